/*
 * Declares the view side that the display presenter drives. It exposes the GL surface, a log
 * collector, the display type and the orientation, and it receives capture, thumbnail, recording
 * status, recording result and per-channel first-frame callbacks.
 */
package com.bravora.modulemain.mvpdisplay.view;

import com.bravora.commonutils.mvpbase.IBaseView;
import com.bravora.commonutils.weight.GLSurfaceViewOrg;
import com.bravora.modulemain.helper.log.DisplayLogCollector;

/**
 * 播放画面视图: 抓图/录像结果, 录像状态, 首帧
 */
public interface IPlayView extends IBaseView {

    DisplayLogCollector getLogger();

    GLSurfaceViewOrg getGLSurfaceView();

    int getDisplayType();

    boolean isLandscapeDisplay();

    void requestOrientation(int orientation);

    void showCaptureResult(boolean bSucc, boolean needSave2Gallery, boolean isRecord, String... paths);

    void showThumbCaptureResult();

    void showRecordStatus(int status);

    void hideRecordStatus();

    void showRecordingResult(boolean success, long duration);

    void show4FirstFrame(int channel);
}
