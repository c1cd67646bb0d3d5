package com.bravora.modulemain.helper.display;

/**
 * 预览界面的常量
 */
public class DisplayConstants {

    /**
     * 分屏模式下标对应的画面数
     */
    public static final int[] SPLIT_MODE = {1, 4, 9, 16};
}
