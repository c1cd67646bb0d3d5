/*
 * Maps codes from devices, the server and account calls to readable text for analytics reporting.
 * Each lookup table is a private static map filled once when the class loads and only read
 * afterwards. Each public converter looks a code up and falls back when it is absent. Depending on
 * the method, the fallback is a fixed unknown label, the code itself or an empty string. The
 * ability decoder instead walks the bits of an int against a name array, and the three account
 * converters share one switch.
 */
package com.bravora.commonutils.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 埋点上报用的编码与文字对照
 */
public class ANSConstant {

    /**
     * Integer device type code to model label; a code not in the map falls back to the unknown
     * label in covertDeviceTypeByCode.
     */
    private static final Map<Integer, String> DEVICE_TYPE = new HashMap<Integer, String>() {
        {
            put(49, "IPCAM");
            put(50, "DVR");
            put(51, "NVR");
            put(52, "LAMP");
            put(53, "FLOORLIGHT");
            put(54, "DOORBELL");
            put(55, "GATEWAY");
            put(56, "7寸屏");
            put(57, "电池机");
            put(65, "门铃电池机");
            put(66, "钱柜门铃");
            put(67, "枪球两目摄像机");
            put(68, "基站门铃");
            put(69, "多目非融合广角摄像机");
            put(70, "常电门铃");
            put(71, "低功耗门锁");
            put(72, "枪球三目摄像机");
            put(73, "低功耗单目门铃");
            put(74, "低功耗双目门铃");
        }
    };

    /**
     * 与CodeExtra的能力位一一对应，下标即位序号
     */
    private static final String[] ABILITY_BITS = {"4G", "WiFi", "SW", "QR", "FE", "LinkVisual", "OneNet", "NVR",
            "SIPC", "BlueTooth4G", "Multi", "5GWiFi", "CloudCard", "APN", "BlueTooth", "BlueToothAP", "PresetMulti"};

    /**
     * Bluetooth provisioning failure codes 1 to 9; any other code is shown by
     * convertBluetoothErrorCode with the number in brackets.
     */
    private static final Map<Integer, String> BLUETOOTH_ERROR = new HashMap<Integer, String>() {
        {
            put(1, "蓝牙连接失败");
            put(2, "蓝牙连接超时");
            put(3, "蓝牙断开");
            put(4, "写入配网信息失败");
            put(5, "设备连接路由器失败");
            put(6, "WiFi密码错误");
            put(7, "未找到WiFi");
            put(8, "设备获取IP失败");
            put(9, "设备连接服务器失败");
        }
    };

    /**
     * Keys are strings, so a result code must be given as text; addDeviceMsg2Content trims it
     * before the lookup, and "0" is the success entry.
     */
    private static final Map<String, String> ADD_DEVICE_MSG = new HashMap<String, String>() {
        {
            put("0", "成功");
            put("1", "设备已被其他账号添加");
            put("2", "设备已添加");
            put("3", "设备不在线");
            put("4", "设备密码错误");
            put("5", "设备ID无效");
            put("6", "添加超时");
            put("7", "网络异常");
            put("8", "服务器错误");
        }
    };

    /**
     * Alert type ids are kept as strings; covertNameByAlertType passes an unknown id through
     * unchanged rather than dropping it.
     */
    private static final Map<String, String> ALERT_TYPE = new HashMap<String, String>() {
        {
            put("1", "移动侦测");
            put("2", "人形侦测");
            put("3", "门铃呼叫");
            put("4", "PIR侦测");
            put("5", "声音侦测");
            put("6", "越线侦测");
            put("7", "区域入侵");
            put("8", "车辆侦测");
            put("9", "宠物侦测");
            put("10", "人脸侦测");
        }
    };

    /**
     * Negative codes are stored as strings, so a lookup must use the exact text such as "-1"; a
     * code like " -1" misses and is returned as it is.
     */
    private static final Map<String, String> PLAYBACK_ERROR = new HashMap<String, String>() {
        {
            put("-1", "连接失败");
            put("-2", "连接超时");
            put("-3", "密码错误");
            put("-4", "设备离线");
            put("-5", "无录像");
            put("-6", "TF卡异常");
            put("-7", "拉流失败");
        }
    };

    /**
     * Keys are four digits with leading zeros, so a tag given as "1" does not match "0001" and
     * tagConvertTitle returns it unchanged.
     */
    private static final Map<String, String> TAG_TITLE = new HashMap<String, String>() {
        {
            put("0001", "设备开机");
            put("0002", "设备进入配网");
            put("0003", "设备收到配网信息");
            put("0004", "设备连接路由器");
            put("0005", "设备获取IP");
            put("0006", "设备连接服务器");
            put("0007", "设备注册成功");
        }
    };

    /**
     * The int is boxed for the lookup; e.g. 52 gives "LAMP", while 60 is absent and gives the
     * unknown label.
     */
    public static String covertDeviceTypeByCode(int code) {
        String type = DEVICE_TYPE.get(code);
        return type == null ? "未知" : type;
    }

    /**
     * Bit i of abilitySet selects ABILITY_BITS[i], so names come out in bit order and bits 17 to
     * 31 are ignored. For example, 35 (binary 100011) sets bits 0, 1 and 5 and gives [4G, WiFi,
     * LinkVisual]; 0 gives an empty list.
     */
    public static List<String> coverDeviceAbilityBySet(int abilitySet) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < ABILITY_BITS.length; i++) {
            if ((abilitySet & (1 << i)) != 0) {
                list.add(ABILITY_BITS[i]);
            }
        }
        return list;
    }

    /**
     * 服务端能力编号转为文字
     */
    public static List<String> cap2Content(List<Integer> caps) {
        // A null list gives an empty list; null entries are skipped and each other number becomes
        // "cap_" plus its value, e.g. [3, null, 12] gives [cap_3, cap_12].
        List<String> list = new ArrayList<>();
        if (caps == null) {
            return list;
        }
        for (Integer cap : caps) {
            if (cap != null) {
                list.add("cap_" + cap);
            }
        }
        return list;
    }

    public static String convertBluetoothErrorCode(int code) {
        String msg = BLUETOOTH_ERROR.get(code);
        // An unmapped code such as 12 gives the unknown-error label followed by "(12)", which
        // keeps the raw code visible in reports.
        return msg == null ? "未知错误(" + code + ")" : msg;
    }

    public static String addDeviceMsg2Content(String code) {
        // A null or empty code returns the unknown-error label at once; otherwise surrounding
        // spaces are trimmed, so " 3 " maps like "3".
        if (TextUtils.isEmpty(code)) {
            return "未知错误";
        }
        String msg = ADD_DEVICE_MSG.get(code.trim());
        return msg == null ? "未知错误" : msg;
    }

    public static String tagConvertTitle(String tag) {
        // HashMap accepts a null key, so a null tag finds nothing and null is returned.
        String title = TAG_TITLE.get(tag);
        return title == null ? tag : title;
    }

    public static List<String> covertNameByAlertType(List<String> types) {
        // Null input gives an empty list; otherwise each entry yields exactly one output, so size
        // and order match the input, and a null or unknown type is kept as it is.
        List<String> list = new ArrayList<>();
        if (types == null) {
            return list;
        }
        for (String type : types) {
            String name = ALERT_TYPE.get(type);
            list.add(name == null ? type : name);
        }
        return list;
    }

    /**
     * 列表中的元素按toString转为文字，空元素跳过
     */
    public static List<String> convertListStringByRule(List<?> source) {
        List<String> list = new ArrayList<>();
        if (source == null) {
            return list;
        }
        for (Object item : source) {
            // Null items and items whose toString is empty are dropped, e.g. [1, null, "", "a"]
            // gives ["1", "a"].
            if (item != null && !TextUtils.isEmpty(item.toString())) {
                list.add(item.toString());
            }
        }
        return list;
    }

    public static String playbackErrorCode2Content(String code) {
        // A null or empty code gives an empty string rather than the code; an unknown code is
        // returned unchanged.
        if (TextUtils.isEmpty(code)) {
            return "";
        }
        String msg = PLAYBACK_ERROR.get(code);
        return msg == null ? code : msg;
    }

    /**
     * @param isCamera 设备自身（true）还是中继/路由（false）的信号
     * @param value    信号强度百分比
     */
    public static String getSignalDescByValue(boolean isCamera, Integer value) {
        String prefix = isCamera ? "设备信号" : "路由信号";
        // Null or negative is unknown; 70 and above is strong, 40 to 69 medium and 0 to 39 weak,
        // with values above 100 still strong. E.g. isCamera false with 55 gives the router prefix
        // plus the medium label.
        if (value == null || value < 0) {
            return prefix + "未知";
        }
        if (value >= 70) {
            return prefix + "强";
        }
        return prefix + (value >= 40 ? "中" : "弱");
    }

    public static String loginMsg2Content(String msg) {
        // Login, registration and password-reset results share one code table, so a change in
        // accountMsg2Content affects all three.
        return accountMsg2Content(msg);
    }

    public static String regMsg2Content(String msg) {
        return accountMsg2Content(msg);
    }

    public static String forgetPwdMsg2Content(String msg) {
        return accountMsg2Content(msg);
    }

    private static String accountMsg2Content(String msg) {
        // The emptiness check must come first because a switch on a null String throws
        // NullPointerException; any code not listed is returned as the original text.
        if (TextUtils.isEmpty(msg)) {
            return "";
        }
        switch (msg) {
            case "0":
                return "成功";
            case "-1":
                return "网络异常";
            case "1004":
                return "账号或密码错误";
            case "1005":
                return "账号不存在";
            case "1006":
                return "账号已存在";
            case "1009":
                return "验证码错误";
            default:
                return msg;
        }
    }

    /**
     * 网关设置操作结果
     */
    public static String getOptCode2Content(int code, int optStatus, int connectStatus) {
        // No lookup is done: the three numbers are joined, e.g. (0, 1, 2) gives
        // "code:0,opt:1,connect:2".
        return "code:" + code + ",opt:" + optStatus + ",connect:" + connectStatus;
    }
}
