package com.bravora.modulemain.x350.view;

/**
 * 网关/NVR 某一通道(extra channel)的设置页, 与网关设置页相同的头部与列表
 */
public class X35DevSettingGwChannelSettingActivity extends X35DevSettingGatewayActivity {
}
