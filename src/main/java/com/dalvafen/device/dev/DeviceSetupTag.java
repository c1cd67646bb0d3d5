/*
 * Enumerates the steps of adding, configuring and binding a device, each optionally carrying a
 * readable Chinese label. toString returns that label when there is one and otherwise falls back
 * to the constant's declared name.
 */
package com.dalvafen.device.dev;

import android.text.TextUtils;

/**
 * 设备添加中的标签说明
 */
public enum DeviceSetupTag {
	SCAN_AP_DEVICE, // 扫描热点
	SCAN_BT_DEVICE, // 扫描蓝牙设备
	GET_NEAR_AP_BY_BT,// 通过蓝牙获取附近AP

	/*1 热点连接*/
	CONNECT_DEVICE_AP("连接热点"), // 连接设备热点
	CONNECT_BLUETOOTH("连接蓝牙"), //连接蓝牙
	SEARCH_DEVICE_1("热点获取设备信息"),
	CONNECT_DEVICE_1("局域网直连"),
	SEND_WIFI_INFO_TO_DEVICE("配网"), // 给设备发送WIFI信息
	SEND_WIFI_INFO_TO_DEVICE_BY_BT("蓝牙配网"),
	WAIT_FOR_CONNECT_WIFI_AUTO("等待自动连接WiFi"),

	CONNECT_WIFI_Q("连接WiFi for Android Q"),
	SHOW_CONNECT_WIFI("请求连接WiFi for Android Q"),
	CONNECT_USER_WIFI("连接WiFi"),

	/*2 搜索设备*/
	SEARCH_DEVICE_2("组播搜索设备"),

	SEARCH_DEVICE_ON_SERVER("服务器轮询设备"),

	SWITCH_2_LINKVISUAL("切换设备至LinkVisual"),

	QUERY_ID_BY_SESSION("通过session查询eseeid"),

	/*3 添加设备流程*/
	GET_APP_ADD_MODE("获取App的添加模式"),
	CONNECT_DEVICE_2("预连接"),

	CONNECT_DEVICE_2_OLD("旧密码预连接"),

	GET_DEVICE_SETUP_INFO("获取远程配置"),

	SHOW_PASSWORD_INPUT("输入密码"),
	SET_TIMEZONE_FOR_DEVICE("设置时区"),// 设置设备时区
	SET_PWD_TO_DEVICE("设置设备密码"), // 发送密码

	/*4 绑定设备流程*/
	SYNCHRONIZE_BINDING_STATUS("同步绑定状态"), // APP与服务器同步绑定状态
	GENERATE_DEVICE_DETAIL_INFO("生成detail"),

	/*5 入网后配置APN*/
	CONFIG_APN_BY_BLE("蓝牙配置APN"),

	GET_DEVICE_LIST("获取设备列表"), //获取设备列表

	CHECK_NICK_EXIST,//判断设备昵称是否存在
	GET_DEVICE_INFO,//获取设备信息
	GET_DEVICE_INFO_V2("获取设备信息（带三元组）"),//获取设备信息
	GET_TUTK_BOND("获取TUTK绑定"),//获取各个平台的UID的Bond状态
	REMOVE_SHARE_DEVICE,//移除分享设备
	ADD_TO_SERVER,//添加设备到服务器
	MODIFY_ON_SERVER,//修改服务器上设备信息
	GET_TEMP_DEVICE_LIST,//获取临时设备列表
	DELETE_TEMP_DEVICE,//删除临时设备
	CHECK_ID_FORMAT,//判断输入ID格式
	CHECK_IP_FORMAT,//判断输入IP格式
	CHECK_IP_EXIST,//判断IP是否存在
	GET_PRIVATE_INFO,//获取与服务器交互时的private数据
	SET_PRIVATE_INFO,//设置与服务器交互时的private数据
	LINKVISUAL_BIND("LinkVisual设备绑定"),
	DEVICE_CLOUD_PROMOTION,//设备云存储推广
	GET_DEVICE_PRODUCT_INFO,//获取设备产品信息
	THIRD_DEVICE_PARAMS_V2("获取三方平台参数V2"),//TUTK等三方平台详细参数V2
	GENERATE_PAIR_QRCODE("生成扫码配二维码"),// 生成扫码配二维码
	CHECK_GP_FORMAT,//判断输入分组名称格式
	GET_GROUP_LIST,//获取分组列表
	CHECK_GP_NAME_EXIST,//判断分组名称是否存在
	ADD_GP_TO_SERVER,//添加分组到服务器
	MODIFY_GP_ON_SERVER,//修改服务器上分组数据
	SET_WIFI_TO_DEVICE,
	SEND_SESSION_TO_DEVICE_BY_OPT("通过P2P发送SESSION数据给设备"),


	;


	/**
	 * Readable label for the step. It stays null for constants declared without an argument, such
	 * as SCAN_AP_DEVICE or CHECK_NICK_EXIST.
	 */
	private String name;

	/**
	 * Used by the unlabelled constants. It leaves name null, so toString falls back to the
	 * constant name.
	 */
	DeviceSetupTag() {
	}

	DeviceSetupTag(String name) {
		this.name = name;
	}

	/**
	 * Falls back to Enum.toString, which gives the declared name, when the label is null or empty.
	 * For example, GET_DEVICE_INFO prints "GET_DEVICE_INFO", while GET_DEVICE_INFO_V2 prints its
	 * Chinese label.
	 */
	@Override
	public String toString() {
		String re;
		if (TextUtils.isEmpty(name)) {
			re = super.toString();
		} else {
			re = name;
		}
		return re;
	}

}
