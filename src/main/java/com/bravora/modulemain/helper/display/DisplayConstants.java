package com.bravora.modulemain.helper.display;

/**
 * 预览界面的常量
 */
public class DisplayConstants {

    /**
     * 分屏模式下标对应的画面数
     */
    public static final int[] SPLIT_MODE = {1, 4, 9, 16};

    /**
     * 设备回放使用流量 2 分钟后提示(毫秒)
     */
    public static final long USE_TRAFFIC_2_MIN_SHOW_DURATION = 2 * 60 * 1000L;
}
