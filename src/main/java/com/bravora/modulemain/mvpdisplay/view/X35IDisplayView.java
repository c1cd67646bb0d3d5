/*
 * The same core display contract as IDisplayView, but every method is abstract, with no defaults.
 * It adds exit, second-render-helper and calendar-dialog hooks, and it is not a subtype of
 * IDisplayView.
 */
package com.bravora.modulemain.mvpdisplay.view;

import android.app.Dialog;
import android.view.View;

import com.app.jagles.video.GLRenderHelper;
import com.dalvafen.bussiness.player.RenderPipe;
import com.bravora.commonutils.mvpbase.IBaseView;
import com.bravora.commonutils.pojo.Size;
import com.bravora.commonutils.weight.GLSurfaceViewOrg;
import com.bravora.modulemain.helper.log.DisplayLogCollector;

/**
 * X35IPC展示页面视图接口
 */
public interface X35IDisplayView extends IBaseView {

    Size getScreenSize();

    int getChannel();

    void setDisplayAspect(float aspect);

    DisplayLogCollector getLogger();

    void showChannelDialog(View v);

    void dismissChannelDialog();

    void showPlayButton();

    void hidePlayButton();

    void onGLRenderHelperInit(GLRenderHelper glRenderHelper);

    void onRenderInit(RenderPipe renderPipe);

    void showCaptureResult(boolean bSucc, boolean needSave2Gallery, boolean isRecord, String... paths);

    void showThumbCaptureResult();

    GLSurfaceViewOrg getGLSurfaceView();

    void showAspectDialog();

    void showRecordStatus(int status);

    void hideRecordStatus();

    boolean isLandscapeDisplay();

    /**
     * Abstract here, so each implementation must state whether it is in playback.
     */
    boolean isPlayBack();

    boolean isPlayButtonShowing();

    boolean isSurfaceCreated();

    void updateDeviceItemAfterExit();

    void onGLRenderHelperInit1(GLRenderHelper glRenderHelper);

    /**
     * The flag is passed to the implementation that builds the dialog.
     */
    Dialog getCalendarDialog(boolean vibrateAlarm);
}
