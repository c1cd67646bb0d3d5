/*
 * Declares the presenter contract for a live display page bound to a view of type V. It takes page
 * arguments, switches channel, toggles sound, captures snapshots and thumbnails, starts and stops
 * recordings and cruise, and reports full-screen, splicing and enabled state.
 */
package com.bravora.modulemain.mvpdisplay.view;

import android.os.Bundle;

import com.bravora.commonutils.mvpbase.IBasePresenter;
import com.bravora.commonutils.mvpbase.IBaseView;

/**
 * 画面显示控制: 通道选择, 声音, 抓图, 录像, 巡航
 */
public interface IBaseDisplayPresenter<V extends IBaseView> extends IBasePresenter<V> {

    void setArguments(Bundle args);

    void selectChannel(int channel);

    void setEnabled(boolean enabled, boolean selectedPage);

    /**
     * clickEnable is a varargs parameter, so callers may leave it out.
     */
    void enableSound(boolean enable, boolean allEnable, boolean... clickEnable);

    void captureThumb(int channel);

    void capture();

    void startRecord();

    void stopRecord(boolean snapshot);

    boolean isRecording(int channel);

    void stopAllRecord();

    boolean checkRecording(String message);

    boolean startCruise();

    void stopCruise();

    boolean isOnToday(long millis);

    void switchFullScreen();

    boolean isVideoFullScreen();

    boolean isChannelSplicing();

    int getCurrentChannel();

    boolean isEnabled();

    void setOldSoundStare(boolean oldState);
}
