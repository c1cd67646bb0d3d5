package com.bravora.modulemain.listenner;

/**
 * 播放/下载进度回调
 */
public interface OnPlayerPlayListener {

    /**
     * @param time     当前进度
     * @param duration 总时长
     * @param hasFb    是否有后续数据
     */
    void onProgressChanged(int time, int duration, boolean hasFb);
}
