package com.bravora.modulemain.mvpdisplay.activity;

/**
 * 全景设备预览页: 与单目预览相同的播放控制, 画面为设备原始全景画面
 */
public class CommonDisplayActivityV3 extends X35CommonDisplayActivity {
}
