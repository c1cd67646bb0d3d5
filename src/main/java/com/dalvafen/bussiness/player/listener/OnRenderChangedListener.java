/*
 * Receives render-view events: page and selected-screen changes, frame-size and zoom changes,
 * screen visibility, scroll direction, single and double taps with render counts, and cruise stop.
 * The one method that returns a value, getScene4PanoramaDoubleTap, supplies an int to the caller
 * instead of receiving an event.
 */
package com.dalvafen.bussiness.player.listener;

public interface OnRenderChangedListener {
    void onPageChanged(int pageIndex, int iconEnableFlag, int largeRatioScreenIndex, int selectedICon);

    void onFrameSizeChange(int change);

    void onScreenVisibilityChanged(int flag, int[] visibleScreens, int[] invisibleScreens, int[] stopWorkScreens);

    void onCustomScaleChange(float oldScaleFactor, boolean isMaxZoom);

    void onScaleZoomBack(float margin, float xPos, float yPos);

    void onCruiseStop();

    void onScroll(int direction);

    void onSingleClicked(int loadStatus, int renderCount, int focusRenderCount, int focusModeNum);

    void onDoubleClicked(int loadStatus, int renderCount, int focusRenderCount, int focusModeNum);

    void onSelectScreenChanged(boolean byUser, int smallRatioScreenIndex, int selectedICon);

    int getScene4PanoramaDoubleTap();
}
