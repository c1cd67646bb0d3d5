/*
 * Abstract base fragment for a video display screen that holds no display logic itself. It passes
 * surface, aspect, toast, dialog, record-status and render-init calls to the injected
 * mIDisplayView, so setIDisplayView must run before any of those are used. It implements
 * OnRenderChangedListener, so render-pipeline callbacks reach the same delegate. Its other hooks
 * are empty or return fixed defaults for subclasses to override. Its only owned state is the tip
 * dialog, which is dismissed and released when the view is destroyed.
 */
package com.bravora.modulemain.mvpdisplay.fragment;

import android.app.Dialog;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.app.jagles.video.GLRenderHelper;
import com.app.jagles.view.GLTextureView;
import com.dalvafen.bussiness.player.RenderPipe;
import com.dalvafen.bussiness.player.listener.OnRenderChangedListener;
import com.bravora.commonutils.dialog.CommonTipDialog;
import com.bravora.commonutils.mvpbase.BaseMVPFragment;
import com.bravora.commonutils.permission.XXPermissionManagerUtil;
import com.bravora.commonutils.pojo.Size;
import com.bravora.commonutils.weight.GLSurfaceViewOrg;
import com.bravora.modulemain.helper.display.DisplayFunctionViewHelper;
import com.bravora.modulemain.helper.log.DisplayLogCollector;
import com.bravora.modulemain.mvpdisplay.contact.X35SurfaceConfigContact;
import com.bravora.modulemain.mvpdisplay.view.X35IDisplayView;
import com.bravora.modulemain.widget.X35LensLinkageSensor;
import com.bravora.modulemain.widget.X35LensLinkageView;

/**
 * 播放显示 Fragment 基类，大部分显示相关调用转交给 mIDisplayView
 */
public abstract class X35DisplayFragment<VB extends ViewBinding> extends BaseMVPFragment<VB> implements OnRenderChangedListener, X35IDisplayView {

    /**
     * Delegate that does the real display work. It stays null until setIDisplayView is called, and
     * each forwarding method dereferences it without a check, so an early call throws
     * NullPointerException.
     */
    protected X35SurfaceConfigContact.IView mIDisplayView;
    /**
     * Helper injected from outside through setViewHelper and kept for subclasses; this class never
     * builds it.
     */
    protected DisplayFunctionViewHelper mViewHelper;

    /**
     * Item positions in the "more" menu, written in hex but consecutive from 0 to 12, so
     * MENU_MORE_SHARE is 12. A new entry needs a value not already listed here.
     */
    protected final int MENU_MORE_ALARM_INDEX = 0x0, MENU_MORE_PTZ_PRESET_INDEX = 0x1, MENU_MORE_CRUISE_INDEX = 0x2,
            MENU_MORE_CLOSEUP_VIEW_INDEX = 0x3, MENU_MORE_CALIBRATION_INDEX = 0x4, MENU_MORE_NIGHT_VISION_INDEX = 0x5,
            MENU_MORE_ACTIVE_DEFENCE_INDEX = 0x6, MENU_MORE_SIREN_INDEX = 0x7
            , MENU_MORE_RED_BLUE_LIGHT_INDEX = 0x8, MENU_MORE_ALBUM_INDEX = 0x9
            , MENU_MORE_SOUND_LIGHT_ALARM_INDEX = 0x0a, MENU_MORE_WHITE_LIGHT_INDEX = 0x0b
            , MENU_MORE_SHARE = 0x0c;

    /**
     * Tip dialog kept so that onDestroyView can close it and drop the reference.
     */
    private CommonTipDialog mSDWriteDialog;

    /**
     * Empty hook, so list versus non-list layout has no effect unless a subclass overrides it.
     */
    public void setDisplayListStyle(boolean isListStyle) {

    }


    @Override
    public void updateDeviceItemAfterExit() {
        mIDisplayView.updateDeviceItemAfterExit();
    }

    /**
     * Declared final so subclasses cannot change how the delegate is injected; the field can also
     * be replaced later by calling this again.
     */
    public final void setIDisplayView(X35SurfaceConfigContact.IView IDisplayView) {
        mIDisplayView = IDisplayView;
    }

    public void setViewHelper(DisplayFunctionViewHelper viewHelper) {
        mViewHelper = viewHelper;
    }

    /**
     * The orientation value is passed to the delegate unchanged.
     */
    public void requestOrientation(int orientation) {
        mIDisplayView.requestOrientation(orientation);
    }

    public void onPipViewLayoutChange() {

    }

    @Override
    public boolean isSurfaceCreated() {
        return mIDisplayView.isSurfaceCreated();
    }

    /**
     * Default is false, so a plain display fragment reports no active call.
     */
    public boolean isCalling() {
        return false;
    }

    public boolean isCloudPlayback() {
        return false;
    }

    @Override
    public void setDisplayAspect(float aspect) {
        mIDisplayView.setDisplayAspect(aspect);

    }

    public void updateAspect(float aspect) {

    }

    public void start() {

    }


    public void exit(boolean isGoto) {

    }

    @Override
    public Size getScreenSize() {
        return mIDisplayView.getScreenSize();
    }

    @Override
    public GLSurfaceViewOrg getGLSurfaceView() {
        return mIDisplayView.getGLSurfaceView();
    }

    public GLTextureView getGLTextureView() {
        return mIDisplayView.getGLTextureView();
    }

    public GLTextureView getGLTextureView1() {
        return mIDisplayView.getGLTextureView1();
    }

    public X35LensLinkageView getLinkageView() {
        return mIDisplayView.getLinkageView();
    }

    public X35LensLinkageSensor getLinkageSensor() {
        return mIDisplayView.getLinkageSensor();
    }

    @Override
    public DisplayLogCollector getLogger() {
        return mIDisplayView.getLogger();
    }

    @Override
    public int getChannel() {
        return mIDisplayView.getChannel();
    }

    public int getDisplayType() {
        return mIDisplayView.getDisplayType();
    }

    @Override
    public void showToast(String toast) {
        mIDisplayView.showToast(toast);
    }

    @Override
    public void showToast(int id) {
        // Only this overload checks isResumed: a resource-id toast is silently dropped while the
        // fragment is paused or stopped, while the other overloads always forward.
        if (!isResumed()){
            return;
        }
        mIDisplayView.showToast(id);
    }

    @Override
    public void showToast(int id, boolean isLong) {
        mIDisplayView.showToast(id, isLong);
    }

    @Override
    public void showToast(String str, boolean globalFlag) {
        mIDisplayView.showToast(str,globalFlag);
    }

    @Override
    public void showToast(String str, boolean isLong, int gravity) {
        mIDisplayView.showToast(str, isLong, gravity);
    }

    @Override
    public void showAspectDialog() {
        mIDisplayView.showAspectDialog();
    }

    @Override
    public void showChannelDialog(View channelView) {
        mIDisplayView.showChannelDialog(channelView);
    }


    @Override
    public void dismissChannelDialog() {
        mIDisplayView.dismissChannelDialog();
    }

    /**
     * Default returns true without any work. Subclasses override it to change how back navigation
     * is handled.
     */
    public boolean back(boolean fromTopBack) {
        return true;
    }

    /**
     * Same default as back: true with no side effects.
     */
    public boolean leave() {

        return true;
    }

    public void cancelCall(boolean full, String starus, int errorCode) {

    }

    /**
     * isBtnEnable is ignored here, so only the enabled flag has any effect in the base class.
     */
    public void setEnabled(boolean enabled, boolean isBtnEnable) {
        //映射为 Fragment 的用户可见状态
        setUserVisibleHint(enabled);
    }

    public boolean isOneKeyCall() {
        return false;
    }

    public boolean isSetEnable() {
        return false;
    }

    public boolean isVideoCall() {
        return false;
    }

    public void setReferModel(int models) {

    }

    public void handleWechatCallEntrance() {

    }

    public void handleTFStoreEntrance() {

    }

    public void handleChangeDisplayLayoutStyle(boolean isListStyle) {

    }

    public void handleCloudBtnCLick() {

    }

    public void handleDownloadBtnCLick() {
    }

    public void handleUploadEnterPlaybackPageLog() {

    }

    /**
     * Default false, so the PTZ controls get no forced-visible state unless a subclass overrides
     * this.
     */
    public boolean isShouldAlwaysShowPTZ() {
        return false;
    }

    public boolean isDisplayListStyle() {
        return false;
    }

    @Override
    public void showPlayButton() {
        mIDisplayView.showPlayButton();
    }

    @Override
    public void hidePlayButton() {
        mIDisplayView.hidePlayButton();
    }

    @Override
    public boolean isPlayButtonShowing() {
        return mIDisplayView.isPlayButtonShowing();
    }

    public boolean isPlayback() {
        return false;
    }

    @Override
    public void showThumbCaptureResult() {
        mIDisplayView.showThumbCaptureResult();
    }

    @Override
    public void showCaptureResult(boolean succeed, boolean show, boolean isImage, String... url) {
        // The varargs url array is passed on as is, so zero, one or several URLs reach the
        // delegate unchanged.
        mIDisplayView.showCaptureResult(succeed,show,isImage,url);
    }

    @Override
    public int getScene4PanoramaDoubleTap() {
        // Returns a fixed 0 rather than asking the delegate, so panorama double-tap scenes use
        // scene 0 unless overridden.
        return 0;
    }

    /**
     * Defaults to true, so callers that check recording proceed unless a subclass says otherwise.
     */
    public boolean checkRecording() {
        return true;
    }

    @Override
    public void showRecordStatus(final int channel) {
        mIDisplayView.showRecordStatus(channel);
    }

    @Override
    public void hideRecordStatus() {
        mIDisplayView.hideRecordStatus();
    }

    public boolean isForceDemolition() {
        return false;
    }

    @Override
    public boolean isLandscapeDisplay() {
        return mIDisplayView.isLandscapeDisplay();
    }

    @Override
    public boolean isPlayBack() {
        return mIDisplayView.isPlayBack();
    }

    /**
     * Render-pipeline and GL helper init callbacks come through OnRenderChangedListener and go
     * straight to the delegate, so mIDisplayView must already be set when rendering starts.
     */
    @Override
    public void onRenderInit(RenderPipe renderPipe) {
        mIDisplayView.onRenderInit(renderPipe);
    }

    @Override
    public void onGLRenderHelperInit(GLRenderHelper glRenderHelper) {
        mIDisplayView.onGLRenderHelperInit(glRenderHelper);
    }


    /**
     * Second GL helper callback, kept apart from onGLRenderHelperInit so the delegate can tell the
     * two helpers apart.
     */
    @Override
    public void onGLRenderHelperInit1(GLRenderHelper glRenderHelper) {
        mIDisplayView.onGLRenderHelperInit1(glRenderHelper);
    }

    public boolean isFireDetectAlarm() {
        return false;
    }

    public void screenSplitModeChange(int oldScreenMode, int newScreenMode) {

    }

    /**
     * Gesture, zoom, frame-size and cruise callbacks get empty bodies, so subclasses only override
     * the ones they need.
     */
    @Override
    public void onScaleZoomBack(float margin, float xPos, float yPos) {
    }

    @Override
    public void onFrameSizeChange(int change) {

    }

    @Override
    public void onSingleClicked(int loadStatus, int renderCount, int focusRenderCount, int focusModeNum) {

    }

    @Override
    public void onDoubleClicked(int loadStatus, int renderCount, int focusRenderCount, int focusModeNum) {

    }

    @Override
    public void onCruiseStop() {

    }

    @Override
    public void onCustomScaleChange(float oldScaleFactor, boolean isMaxZoom) {

    }

    public void updatePtzPositionAndSizeWhenViewChange() {

    }

    /**
     * Overrides the fragment's permission-result callback with an empty body, so in the base class
     * permission results are not handled or passed to super.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    protected void requestSDWritePermission() {
        // Hands the storage permission check and request to the shared utility using the host
        // activity.
        XXPermissionManagerUtil.checkStoragePermissionAndRequest(getActivity(),true);
    }

    public void showOrHidePtzWhenViewChange(boolean showPtz) {

    }

    /**
     * Multi-screen visibility, paging, selection and scroll callbacks default to doing nothing.
     */
    @Override
    public void onScreenVisibilityChanged(int flag, int[] visibleScreens, int[] invisibleScreens, int[] stopWorkScreens) {

    }

    @Override
    public void onPageChanged(int pageIndex, int iconEnableFlag, int largeRatioScreenIndex, int selectedICon) {

    }

    @Override
    public void onSelectScreenChanged(boolean byUser, int smallRatioScreenIndex, int selectedICon) {

    }

    @Override
    public void onScroll(int direction) {

    }

    @Override
    public void onDestroyView() {
        // The parent's view teardown runs first. The dialog is then dismissed only if it is
        // showing, and the field is cleared so that the dialog does not outlive this view.
        super.onDestroyView();
        if (mSDWriteDialog != null) {
            if (mSDWriteDialog.isShowing()) {
                mSDWriteDialog.dismiss();
            }
            mSDWriteDialog = null;
        }
    }

    @Override
    public Dialog getCalendarDialog(boolean showAdvancedMode) {
        // Returns the dialog built by the delegate as is; this class neither shows nor stores it.
        return mIDisplayView.getCalendarDialog(showAdvancedMode);
    }
}
