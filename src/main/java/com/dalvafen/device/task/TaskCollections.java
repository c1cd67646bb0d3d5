/*
 * Holds fixed, ordered step lists for each kind of device setup and hands out single entries
 * through getStep, keyed by a DeviceSetupType, a row index and a column index. Some lists are
 * two-column tables that pair a DeviceSetupTag with an integer, and that integer rises row by row
 * to 100 in the last row of every such table. The other lists are plain tag arrays. The tables are
 * private static final and only read by getStep, which returns null instead of throwing when an
 * index runs past a table.
 */
package com.dalvafen.device.task;

import com.dalvafen.device.dev.DeviceSetupTag;
import com.dalvafen.device.dev.DeviceSetupType;

/**
 * Every member is static, so callers use getStep directly and never need an instance.
 */
public final class TaskCollections {

    /**
     * Each row holds exactly two entries: the DeviceSetupTag in column 0 and a boxed Integer in
     * column 1. So getStep with step 0 yields a tag and with step 1 yields an Integer. Row order
     * is the order the tags are listed in, and the integers strictly increase from 0 to 100.
     */
    private static final Object[][] COMMON_SETUP_STEPS = {
            // 通用 wifi 配对
            {DeviceSetupTag.GET_DEVICE_LIST, 0},
            {DeviceSetupTag.CONNECT_DEVICE_AP, 12},
            {DeviceSetupTag.SEARCH_DEVICE_1, 18},
            {DeviceSetupTag.SEND_WIFI_INFO_TO_DEVICE, 35},
            {DeviceSetupTag.WAIT_FOR_CONNECT_WIFI_AUTO, 38},
            {DeviceSetupTag.SHOW_CONNECT_WIFI, 40},
            {DeviceSetupTag.CONNECT_USER_WIFI, 45},
            {DeviceSetupTag.THIRD_DEVICE_PARAMS_V2, 52},
            {DeviceSetupTag.GET_TUTK_BOND, 54},
            {DeviceSetupTag.GET_APP_ADD_MODE, 57},
            {DeviceSetupTag.CONNECT_DEVICE_2, 62},
            {DeviceSetupTag.GET_DEVICE_SETUP_INFO, 65},
            {DeviceSetupTag.SHOW_PASSWORD_INPUT, 66},
            {DeviceSetupTag.SET_TIMEZONE_FOR_DEVICE, 70},
            {DeviceSetupTag.GENERATE_DEVICE_DETAIL_INFO, 100},
    };

    /**
     * Compared with the common table, this one adds CHECK_NICK_EXIST and SEARCH_DEVICE_ON_SERVER
     * and drops GET_TUTK_BOND and SHOW_PASSWORD_INPUT. The numbers also shift:
     * SEND_WIFI_INFO_TO_DEVICE sits at 40 here instead of 35.
     */
    private static final Object[][] MONOPOLY_SETUP_STEPS = {
            // 单体设备 wifi 配对
            {DeviceSetupTag.GET_DEVICE_LIST, 0},
            {DeviceSetupTag.CONNECT_DEVICE_AP, 12},
            {DeviceSetupTag.SEARCH_DEVICE_1, 18},
            {DeviceSetupTag.CHECK_NICK_EXIST, 35},
            {DeviceSetupTag.SEND_WIFI_INFO_TO_DEVICE, 40},
            {DeviceSetupTag.WAIT_FOR_CONNECT_WIFI_AUTO, 45},
            {DeviceSetupTag.SHOW_CONNECT_WIFI, 48},
            {DeviceSetupTag.CONNECT_USER_WIFI, 50},
            {DeviceSetupTag.THIRD_DEVICE_PARAMS_V2, 58},
            {DeviceSetupTag.GET_APP_ADD_MODE, 66},
            {DeviceSetupTag.SEARCH_DEVICE_ON_SERVER, 70},
            {DeviceSetupTag.CONNECT_DEVICE_2, 75},
            {DeviceSetupTag.GET_DEVICE_SETUP_INFO, 78},
            {DeviceSetupTag.SET_TIMEZONE_FOR_DEVICE, 80},
            {DeviceSetupTag.GENERATE_DEVICE_DETAIL_INFO, 100},
    };

    /**
     * Starts from SCAN_BT_DEVICE at 0 and, unlike the wifi tables, sends wifi details through
     * SEND_WIFI_INFO_TO_DEVICE_BY_BT.
     */
    private static final Object[][] BLUETOOTH_SETUP_STEPS = {
            // 蓝牙配对
            {DeviceSetupTag.SCAN_BT_DEVICE, 0},  // 扫描蓝牙
            {DeviceSetupTag.CONNECT_BLUETOOTH, 10},
            {DeviceSetupTag.SEND_WIFI_INFO_TO_DEVICE_BY_BT, 30},
            {DeviceSetupTag.GET_APP_ADD_MODE, 50},
            {DeviceSetupTag.CONNECT_DEVICE_2, 80},
            {DeviceSetupTag.SET_PWD_TO_DEVICE, 90},
            {DeviceSetupTag.GENERATE_DEVICE_DETAIL_INFO, 100},
    };

    /**
     * Read for both GATEWAY and TABLENVR, because getStep routes both types to this one table.
     */
    private static final Object[][] GATEWAY_SETUP_STEPS = {
            // 网关
            {DeviceSetupTag.THIRD_DEVICE_PARAMS_V2, 0},
            {DeviceSetupTag.GET_APP_ADD_MODE, 10},
            {DeviceSetupTag.CONNECT_DEVICE_2, 20},
            {DeviceSetupTag.GET_DEVICE_SETUP_INFO, 30},
            {DeviceSetupTag.SHOW_PASSWORD_INPUT, 40},
            {DeviceSetupTag.SET_TIMEZONE_FOR_DEVICE, 60},
            {DeviceSetupTag.GENERATE_DEVICE_DETAIL_INFO, 100},
    };

    // 通用步骤
    private static final DeviceSetupTag[] GEN_NICK_SETUP_STEPS = {
            DeviceSetupTag.GET_DEVICE_LIST,
            DeviceSetupTag.GET_PRIVATE_INFO,
            DeviceSetupTag.CHECK_NICK_EXIST
    };
    /**
     * Repeats the three GEN_NICK tags in the same order, then appends four server-side tags. Index
     * 0 to 2 therefore give the same tag in both arrays.
     */
    private static final DeviceSetupTag[] SERVER_SETUP_STEPS = {
            DeviceSetupTag.GET_DEVICE_LIST,
            DeviceSetupTag.GET_PRIVATE_INFO,
            DeviceSetupTag.CHECK_NICK_EXIST,
            DeviceSetupTag.REMOVE_SHARE_DEVICE,
            DeviceSetupTag.ADD_TO_SERVER,
            DeviceSetupTag.MODIFY_ON_SERVER,
            DeviceSetupTag.DEVICE_CLOUD_PROMOTION
    };

    // ID 收藏通用步骤
    private static final Object[][] ID_SETUP_STEPS = {
            {DeviceSetupTag.CHECK_ID_FORMAT, 7},
            {DeviceSetupTag.GET_DEVICE_LIST, 14},
            {DeviceSetupTag.GET_PRIVATE_INFO, 21},
            {DeviceSetupTag.CHECK_NICK_EXIST, 28},
            {DeviceSetupTag.GET_DEVICE_PRODUCT_INFO, 29},
            {DeviceSetupTag.GET_APP_ADD_MODE, 31},
            {DeviceSetupTag.GET_DEVICE_INFO_V2, 37},
            {DeviceSetupTag.THIRD_DEVICE_PARAMS_V2, 43},
            {DeviceSetupTag.CONFIG_APN_BY_BLE, 58},
            {DeviceSetupTag.CONNECT_DEVICE_2, 63},
            {DeviceSetupTag.CONNECT_DEVICE_2_OLD, 66},
            {DeviceSetupTag.REMOVE_SHARE_DEVICE, 70},
            {DeviceSetupTag.SET_PWD_TO_DEVICE, 75},
            {DeviceSetupTag.ADD_TO_SERVER, 78},
            {DeviceSetupTag.MODIFY_ON_SERVER, 84},
            {DeviceSetupTag.SYNCHRONIZE_BINDING_STATUS, 88},
            {DeviceSetupTag.DEVICE_CLOUD_PROMOTION, 100},
    };

    // IP收藏步骤
    private static final DeviceSetupTag[] IP_SETUP_STEPS = {
            DeviceSetupTag.CHECK_IP_FORMAT,
            DeviceSetupTag.GET_DEVICE_LIST,
            DeviceSetupTag.GET_PRIVATE_INFO,
            DeviceSetupTag.CHECK_IP_EXIST,
            DeviceSetupTag.CHECK_NICK_EXIST,
            DeviceSetupTag.SET_PRIVATE_INFO,
    };

    // 摇一摇配对
    private static final DeviceSetupTag[] SHAKE_SETUP_STEPS = {
            DeviceSetupTag.CONNECT_DEVICE_AP,
            DeviceSetupTag.CONNECT_WIFI_Q,
            DeviceSetupTag.SEARCH_DEVICE_1,
            DeviceSetupTag.CONNECT_DEVICE_1,
            DeviceSetupTag.GET_DEVICE_SETUP_INFO,
            DeviceSetupTag.GENERATE_DEVICE_DETAIL_INFO
    };

    // 群组收藏步骤
    private static final DeviceSetupTag[] GROUP_SETUP_STEPS = {
            DeviceSetupTag.GET_GROUP_LIST,
            DeviceSetupTag.CHECK_GP_NAME_EXIST,
            DeviceSetupTag.ADD_GP_TO_SERVER,
            DeviceSetupTag.MODIFY_GP_ON_SERVER,
    };

    // 批量收藏步骤
    private static final DeviceSetupTag[] SYNC_TEMP_SETUP_STEPS = {
            DeviceSetupTag.GET_TEMP_DEVICE_LIST,
            DeviceSetupTag.ADD_TO_SERVER,
            DeviceSetupTag.DELETE_TEMP_DEVICE
    };

    /**
     * Begins at SEND_WIFI_INFO_TO_DEVICE, so it has none of the device-list, AP or search rows
     * that open the common table.
     */
    private static final Object[][] WIRED_SETUP_STEPS = {
            // 有线配对
            {DeviceSetupTag.SEND_WIFI_INFO_TO_DEVICE, 0},
            {DeviceSetupTag.WAIT_FOR_CONNECT_WIFI_AUTO, 10},
            {DeviceSetupTag.SHOW_CONNECT_WIFI, 15},
            {DeviceSetupTag.CONNECT_USER_WIFI, 20},
            {DeviceSetupTag.THIRD_DEVICE_PARAMS_V2, 30},
            {DeviceSetupTag.GET_APP_ADD_MODE, 38},
            {DeviceSetupTag.GET_TUTK_BOND, 40},
            {DeviceSetupTag.SEARCH_DEVICE_2, 45},
            {DeviceSetupTag.CONFIG_APN_BY_BLE, 50},
            {DeviceSetupTag.CONNECT_DEVICE_2, 55},
            {DeviceSetupTag.GET_DEVICE_SETUP_INFO, 65},
            {DeviceSetupTag.SET_TIMEZONE_FOR_DEVICE, 70},
            {DeviceSetupTag.GENERATE_DEVICE_DETAIL_INFO, 100},
    };

    // 二维码配对
    private static final Object[][] QR_SETUP_STEPS = {
            {DeviceSetupTag.GENERATE_PAIR_QRCODE, 10},
            {DeviceSetupTag.QUERY_ID_BY_SESSION, 60},
            {DeviceSetupTag.SEARCH_DEVICE_ON_SERVER, 65},
            {DeviceSetupTag.GET_APP_ADD_MODE, 100},
    };

    // 云卡配对
    private static final Object[][] CLOUD_CARD_STEPS = {
            {DeviceSetupTag.CONNECT_DEVICE_2, 92},
            {DeviceSetupTag.GET_DEVICE_SETUP_INFO, 96},
            {DeviceSetupTag.GET_APP_ADD_MODE, 100},
    };

    // 单体设备扫码收藏步骤
    private static final Object[][] MONOPOLY_SESSION_P2P_STEP = {
            {DeviceSetupTag.GET_DEVICE_LIST, 5},
            {DeviceSetupTag.GET_APP_ADD_MODE, 10},
            {DeviceSetupTag.CONNECT_DEVICE_2, 30},
            {DeviceSetupTag.GENERATE_PAIR_QRCODE, 40},
            {DeviceSetupTag.SEND_SESSION_TO_DEVICE_BY_OPT, 50},
            {DeviceSetupTag.QUERY_ID_BY_SESSION, 60},
            {DeviceSetupTag.SEARCH_DEVICE_ON_SERVER, 99},
            {DeviceSetupTag.MODIFY_ON_SERVER, 100},
    };

    // 4G 蓝牙网关 扫码收藏步骤
    private static final Object[][] MONOPOLY_4G_BLE_BLUE_GATEWAY_SESSION_P2P_STEP = {
            {DeviceSetupTag.GET_DEVICE_LIST, 5},
            {DeviceSetupTag.GET_APP_ADD_MODE, 10},
            {DeviceSetupTag.CONFIG_APN_BY_BLE, 20},  // 蓝牙配置APN
            {DeviceSetupTag.CONNECT_DEVICE_2, 30},
            {DeviceSetupTag.GENERATE_PAIR_QRCODE, 40},
            {DeviceSetupTag.SEND_SESSION_TO_DEVICE_BY_OPT, 50},
            {DeviceSetupTag.QUERY_ID_BY_SESSION, 60},
            {DeviceSetupTag.SEARCH_DEVICE_ON_SERVER, 99},
            {DeviceSetupTag.MODIFY_ON_SERVER, 100},
    };

    /**
     * Looks up one entry from the table picked by setupType. For two-column tables, subTask picks
     * the row and step picks the column. For plain arrays, subTask is the index and step is
     * ignored. The caller must cast the result to DeviceSetupTag or Integer. For example,
     * getStep(COMMON, 3, 0) gives SEND_WIFI_INFO_TO_DEVICE and getStep(COMMON, 3, 1) gives 35.
     */
    public static Object getStep(DeviceSetupType setupType, int subTask, int step) {
        // Stays null when the type has no case or an index is out of range, so null is the only
        // signal of either.
        Object taskStep = null;
        try {
            // A null setupType makes the enum switch throw NullPointerException, which the catch
            // below does not handle.
            switch (setupType) {
                case COMMON:
                    taskStep = COMMON_SETUP_STEPS[subTask][step];
                    break;
                case BLUETOOTH:
                    taskStep = BLUETOOTH_SETUP_STEPS[subTask][step];
                    break;
                case MONOPOLY:
                    taskStep = MONOPOLY_SETUP_STEPS[subTask][step];
                    break;
                case GATEWAY:
                // TABLENVR falls through to the GATEWAY case, so both types read identical rows.
                case TABLENVR:
                    taskStep = GATEWAY_SETUP_STEPS[subTask][step];
                    break;
                case WIRED:
                    taskStep = WIRED_SETUP_STEPS[subTask][step];
                    break;
                case GEN_NICK:
                    // Plain arrays return the tag itself, so getStep(GEN_NICK, 1, 5) yields
                    // GET_PRIVATE_INFO even though step is 5.
                    taskStep = GEN_NICK_SETUP_STEPS[subTask];
                    break;
                case SERVER:
                    taskStep = SERVER_SETUP_STEPS[subTask];
                    break;
                case ID:
                // LAN falls through to ID and shares its seventeen-row table.
                case LAN:
                    taskStep = ID_SETUP_STEPS[subTask][step];
                    break;
                case IP:
                    taskStep = IP_SETUP_STEPS[subTask];
                    break;
                case SHAKE:
                    taskStep = SHAKE_SETUP_STEPS[subTask];
                    break;
                case GROUP:
                    taskStep = GROUP_SETUP_STEPS[subTask];
                    break;
                case SYNC_TEMP:
                    taskStep = SYNC_TEMP_SETUP_STEPS[subTask];
                    break;
                case QR:
                    taskStep = QR_SETUP_STEPS[subTask][step];
                    break;
                case CLOUD_CARD:
                    taskStep = CLOUD_CARD_STEPS[subTask][step];
                    break;
                case MONOPOLY_SESSION_P2P:
                    taskStep = MONOPOLY_SESSION_P2P_STEP[subTask][step];
                    break;
                case MONOPOLY_4G_BLE_BLUE_GATEWAY_SESSION_P2P:
                    taskStep = MONOPOLY_4G_BLE_BLUE_GATEWAY_SESSION_P2P_STEP[subTask][step];
                    break;
                // Any type without a case leaves taskStep null.
                default:
            }
        } catch (IndexOutOfBoundsException ex) {
            // ArrayIndexOutOfBoundsException is a subclass of IndexOutOfBoundsException, so this
            // catches a negative index, a subTask past the last row (QR with subTask 4), and a
            // step of 2 or more on two-column tables. It prints the trace and lets null be
            // returned.
            ex.printStackTrace();
        }
        // Returns null or the table element as stored. The element is not copied, but tags and
        // boxed integers cannot be changed through it.
        return taskStep;
    }

}
