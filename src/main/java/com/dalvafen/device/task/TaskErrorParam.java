package com.dalvafen.device.task;

import com.dalvafen.http.pojo.base.BaseInfo;

/**
 * Holds an error code, normally one of Constants, together with a BaseInfo. Both are plain fields
 * with no checks on set.
 */
public class TaskErrorParam {

    /**
     * Null until setBaseInfo is called, so getBaseInfo may return null.
     */
    private BaseInfo baseInfo;
    /**
     * Defaults to 0, which matches none of the Constants values because they are all negative.
     */
    private int code;

    public BaseInfo getBaseInfo() {
        return baseInfo;
    }

    public int getCode() {
        return code;
    }

    public void setBaseInfo(BaseInfo baseInfo) {
        this.baseInfo = baseInfo;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Codes are negative and grouped by area: permissions and GPS, then cloud id and account, IP,
     * device name, group, connection and link visual. They run from -1 to -42, while
     * DATABASE_ERROR and NETWORK_ERROR sit far apart at -9999 and -9998. Compare against these
     * names rather than literal numbers so that a caller stays in step with this table.
     */
    public static class Constants {
        public static final int NO_WIFI_PERMISSION = -1; // 申请不到 wifi 权限
        public static final int NO_LOCATION_PERMISSION = -2; // 申请不到 定位 权限

        public static final int GPS_DISABLED = -3; // 使用 wifi 配对时，手机未打开 GPS

        public static final int EMPTY_CLOUD_ID = -4; // cloud id 传入参数为空
        public static final int ILLEGAL_CLOUD_ID = -5; // cloud id 非法
        public static final int PASSWORD_LENGTH_MORE_THAN_20 = -6; // 账号密码长度超过 20
        public static final int ILLEGAL_PASSWORD = -7; // 账号密码包含非法字符
        public static final int USER_LENGTH_MORE_THAN_20 = -8; // 账号用户名长度超过 20
        public static final int ILLEGAL_USER = -9; // 账号用户名包含非法字符

        public static final int EMPTY_IP_ADDR = -10; // ipaddress 传入参数为空
        public static final int ILLEGAL_IP_ADDR = -11; // ipaddress 非法
        public static final int ILLEGAL_PORT = -12; // 端口号 非法
        public static final int IP_ADDR_EXIST = -13; // ip 收藏，相同 ipaddress 已存在
        public static final int ILLEGAL_DEVICE_NAME = -14; // 设备名称包含非法字符串
        public static final int DEVICE_NAME_LENGTH_MORE_THAN_15 = -15; // 设备名称长度超过最大值
        public static final int DEVICE_NAME_EXIST = -16; // 设备昵称已经存在

        public static final int EMPTY_GROUP_NAME = -17; // 群组名称不能为空
        public static final int GROUP_NAME_LENGTH_MORE_THAN_15 = -18; // 群组名称长度大于15 个字符
        public static final int ILLEGAL_GROUP_NAME = -19; // 群组名称非法
        public static final int GROUP_NAME_EXIST = -20; // 群组已存在
        public static final int UNSUPPORTED_PASSWORD = -21; // 不支持的密码参数类型
        public static final int WIFI_DISABLED = -22; // 使用 wifi 配对时，手机未打开 wifi

        public static final int EMPTY_PASSWORD = -23; // 密码为空
        public static final int CONNECT_PASSWORD_ERROR = -24; // 设备返回密码错误
        public static final int CONNECT_NO_NETWORK_FOR_LONG_TIME = -25; // 长时间无网络连接
        public static final int CONNECT_ON_DEVICE_AP = -26; // 手机连接在设备热点上
        public static final int NO_WIFI_CONNECT_FOR_LONG_TIME = -27; // 长时间未连接 wifi
        public static final int REPEAT_CONNECT_DEVICE_AP = -28; // 重复连接设备热点
        public static final int WIFI_POSSIBLY_CONNECTED = -29; // 手机可能已连接 wifi
        public static final int CONNECTED_ON_OTHER_AP = -30; // 手机连接在其他热点上
        public static final int USER_REFUSE_WIFI_REQUEST = -31; // 用户拒绝连接 wifi
        public static final int CONNECT_DEVICE_TIMEOUT = -32; // 连接设备超时
        public static final int REQUEST_THIRDPARAM_EMPTY = -41; // 三方参数为空
        public static final int ILLEGAL_PARAMS = -33; // 传入参数非法
        public static final int LINKVISUAL_BIND_FAILURE_1 = -42; // link visual sdk 配网绑定失败
        public static final int LINKVISUAL_BIND_FAILURE_2 = -34; // link visual sdk 配网绑定失败
        public static final int LINKVISUAL_UPLOAD_THIRD_FAILURE = -35; // link visual sdk 上传三方参数失败
        public static final int LINKVISUAL_UPDATE_STATUS_FAILURE = -36; // link visual sdk 修正三方绑定状态失败
        public static final int REQUEST_THIRDPARAM_OTHER_DEVICE_TYPE = -37; // 三方参数返回其他设备类型

        public static final int LINKVISUAL_BIND_OUT_OF_TIME_WINDOW = -38;
        public static final int LINKVISUAL_BIND_BUT_MONOPOLIZED = -39;
        public static final int APN_BLE_CONNECT_ERROR = -40; // 蓝牙配置APN 出错
        public static final int DATABASE_ERROR = -9999; // 操作数据库异常
        public static final int NETWORK_ERROR = -9998; // 网络异常
    }
}
