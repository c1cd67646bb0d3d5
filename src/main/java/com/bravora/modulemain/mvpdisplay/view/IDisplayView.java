/*
 * The contract a presenter uses to drive a camera display screen: screen size and channel, aspect,
 * render setup callbacks, capture and record status, and the play button. Many methods have
 * default bodies that do nothing or return null, false or 0, so an implementation overrides only
 * what its screen supports. Callers of getters such as getGLTextureView, getLinkageView or
 * getLtePreviewHelper must expect null.
 */
package com.bravora.modulemain.mvpdisplay.view;

import android.view.View;

import com.app.jagles.video.GLRenderHelper;
import com.app.jagles.view.GLTextureView;
import com.dalvafen.bussiness.player.RenderPipe;
import com.bravora.commonutils.mvpbase.IBaseView;
import com.bravora.commonutils.pojo.Size;
import com.bravora.commonutils.weight.GLSurfaceViewOrg;
import com.bravora.modulemain.databinding.IncludePlaybackAiAbstractViewBinding;
import com.bravora.modulemain.helper.log.DisplayLogCollector;
import com.bravora.modulemain.mvpdisplay.helper.lte.LteOverseaPreviewHelper;
import com.bravora.modulemain.widget.X35LensLinkageSensor;
import com.bravora.modulemain.widget.X35LensLinkageView;

import javax.annotation.Nullable;

/**
 * IPC展示页面视图接口
 */
public interface IDisplayView extends IBaseView {

    Size getScreenSize();

    int getChannel();

    /**
     * The aspect is a width-to-height float that the view applies to its display surface.
     */
    void setDisplayAspect(float aspect);

    DisplayLogCollector getLogger();

    void showChannelDialog(View v);

    void dismissChannelDialog();

    void showPlayButton();

    void hidePlayButton();

    void onGLRenderHelperInit(GLRenderHelper glRenderHelper);

    void onRenderInit(RenderPipe renderPipe);

    /**
     * bSucc reports success; the varargs carry the saved file paths, and there may be none.
     */
    void showCaptureResult(boolean bSucc, boolean needSave2Gallery, boolean isRecord, String... paths);

    void showThumbCaptureResult();

    GLSurfaceViewOrg getGLSurfaceView();

    void showAspectDialog();

    void showRecordStatus(int status);

    void hideRecordStatus();

    boolean isLandscapeDisplay();

    /**
     * Live view is assumed unless a playback screen overrides this.
     */
    default boolean isPlayBack() {
        return false;
    }

    boolean isPlayButtonShowing();

    boolean isSurfaceCreated();

    /**
     * Both texture getters return null unless overridden, so callers must check before rendering.
     */
    default GLTextureView getGLTextureView() {
        return null;
    }

    default GLTextureView getGLTextureView1() {
        return null;
    }

    /**
     * Zero is the display type when an implementation does not override this.
     */
    default int getDisplayType() {
        return 0;
    }

    default X35LensLinkageView getLinkageView() {
        return null;
    }

    default X35LensLinkageSensor getLinkageSensor() {
        return null;
    }

    default void checkShowZoomBar() {

    }

    default void requestOrientation(int orientation) {

    }

    default int selectTriplePtzIndex() {
        return 0;
    }

    default void onGLRenderHelperInit1(GLRenderHelper glRenderHelper) {
    }

    default void setInstallMode(int mode, boolean defaultDisplayMode) {
    }

    default void setDisplayMode(int mode) {
    }

    default void setPwmBrightness(boolean lightOn, int brightness) {
    }

    default void showAdjustPwmBrightnessDialog(boolean show) {
    }

    default void dismissDisplayModeWindow() {
    }

    default void updateTitleBarRightBtnIcon(boolean isCloud, boolean hasBought) {
    }

    default void showDisplayModeWindow(View view) {
    }

    default boolean isBinocularChannelCalling() {
        return false;
    }

    /**
     * Marked Nullable; only screens with that helper return one.
     */
    @Nullable
    default LteOverseaPreviewHelper getLtePreviewHelper(){
        return null;
    }

    default void changeDisplayLayoutStyle() {
    }

    default void showWechatVideoCallPopWindow(boolean show, boolean isCloud) {
    }

    default void showPlaybackAIAbstractView(String time, String desc, String imageUrl) {

    }

    default void showPlayBackCardServicePopWindow(boolean show, boolean showEventGuide) {

    }

    default IncludePlaybackAiAbstractViewBinding getPlaybackAIAbstractView() {
        return null;
    }
}
