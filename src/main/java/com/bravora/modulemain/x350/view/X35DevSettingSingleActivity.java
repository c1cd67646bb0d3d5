package com.bravora.modulemain.x350.view;

/**
 * 单个摄像机的设置页, 与网关设置页相同的头部与列表
 */
public class X35DevSettingSingleActivity extends X35DevSettingGatewayActivity {
}
