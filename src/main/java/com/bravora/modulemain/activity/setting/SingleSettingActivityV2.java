package com.bravora.modulemain.activity.setting;

import com.bravora.modulemain.x350.view.X35DevSettingSingleActivity;

/**
 * 全景设备的设置页, 与单个摄像机的设置页相同
 */
public class SingleSettingActivityV2 extends X35DevSettingSingleActivity {
}
