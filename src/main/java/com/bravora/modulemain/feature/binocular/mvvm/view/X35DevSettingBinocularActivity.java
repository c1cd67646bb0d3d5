package com.bravora.modulemain.feature.binocular.mvvm.view;

import com.bravora.modulemain.x350.view.X35DevSettingGatewayActivity;

/**
 * 双目摄像机的设置页, 与网关设置页相同的头部与列表
 */
public class X35DevSettingBinocularActivity extends X35DevSettingGatewayActivity {
}
