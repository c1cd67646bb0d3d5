package com.bravora.modulemain.x350.view;

/**
 * NVR 的设置页, 与网关设置页相同的头部与列表
 */
public class X35DevSettingNvrActivity extends X35DevSettingGatewayActivity {
}
