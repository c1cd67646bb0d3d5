/*
 * Routes data requests, identified by an integer tag from RequestTag plus varargs inputs, to one
 * DataAdapter installed by initialize. request is fire-and-forget, while requestForResult also
 * hands a BusCallback to the adapter. initialize must run before any request, since both methods
 * dereference the adapter without a null check.
 */
package com.dalvafen.bussiness.bus;

public class DataBus {

    /**
     * Tags are plain int codes matched only by value, so a new tag needs a number not already in
     * use; numbering does not follow declaration order, e.g. READ_SETTING_TOP_CACHE is 53 though
     * declared among the 40s.
     */
    public static class RequestTag {
        public static final int ADD_DEVICE_WITH_TYPE = 0;
        public static final int ADD_GROUP_DEVICES = 1;
        public static final int DELETE_DEVICE = 2;
        public static final int GET_DEVICE_LIST = 3; //获取设备列表
        public static final int GET_TEMP_DEVICE_LIST = 4; //获取临时设备列表
        public static final int MODIFY_DEVICE = 5;
        public static final int MODIFY_CAMERA = 6;
        public static final int SET_PRIVATE_STORE = 7;
        public static final int GET_PRIVATE_STORE = 8;
        public static final int ADD_GROUP = 9;
        public static final int DELETE_GROUP = 10;
        public static final int MODIFY_GROUP = 11;
        public static final int GET_GROUP_LIST = 12;
        public static final int UPDATE_GROUP_TUTK = 13;

        public static final int GET_DATA_FROM_CACHE = 14;
        public static final int SET_DATA_TO_CACHE = 15;

        public static final int GET_THUMB = 16;
        public static final int UPDATE_THUMB = 17;
        public static final int UPDATE_THUMBS = 18;
        public static final int PUT_FISH_PARAM = 19;

        // 消息相关
        public static final int GET_MSG_READ_COUNT = 20;
        public static final int UPDATE_MSG_READ_COUNT = 21;

        public static final int SAVE_OSS_LOG = 22;
        public static final int READ_OSS_LOG = 23;
        public static final int REMOVE_OSS_LOG = 24;

        public static final int SAVE_PRESET_CACHE = 25;
        public static final int READ_PRESET_CACHE = 26;
        public static final int DEL_PRESET_CACHE = 27;

        // 云存
        public static final int SAVE_CLOUD_VIDEO_INFO = 29;
        public static final int READ_CLOUD_VIDEO_INFO = 30;
        public static final int DEL_CLOUD_VIDEO_INFO = 31;
        public static final int SAVE_GLOBAL_DEVICE_INFO = 32;
        public static final int READ_GLOBAL_DEVICE_INFO = 33;
        public static final int DEL_GLOBAL_DEVICE_INFO = 34;
        public static final int GET_GLOBAL_DEVICE_INFO = 35;
        public static final int HAS_ID_OR_IP_DEVICES = 36;



        //消息推送
        public static final int ADD_TONE = 37;
        public static final int GET_TONE = 38;
        public static final int REMOVE_TONE = 39;

        public static final int ADD_ALARM_MESSAGE_INFO = 40;
        public static final int QUERY_ALARM_MESSAGE_INFO = 41;
        public static final int CLEAR_ALL_ALARM_MESSAGE_INFO = 42;
        public static final int SAVE_SYSTEM_MESSAGE_INFO = 43;

        public static final int READ_SETTING_TOP_CACHE = 53;
        public static final int READ_SYSTEM_MESSAGE_INFO = 44;
        public static final int DELETE_SYSTEM_MESSAGE_INFO = 45;

        public static final int ADD_LOGIN_USER = 50;
        public static final int GET_LOGIN_USER = 51;
        public static final int REMOVE_LOGIN_USER = 52;

        public static final int SET_SETTING_TOP = 54;

        public static final int CANCEL_SETTING_TOP = 55;

        public static final int ADD_AUDIO_ANSWER = 56;
        public static final int GET_AUDIO_ANSWER = 57;
        public static final int REMOVE_AUDIO_ANSWER = 58;
    }

    /**
     * volatile so an adapter set by initialize on one thread is seen by request calls made on
     * other threads.
     */
    private static volatile DataAdapter sAdapter;

    public static void request(int requestTag, Object... inputs) {
        sAdapter.doRequest(requestTag, inputs);
    }

    public static void requestForResult(int requestTag, BusCallback callback, Object... inputs) {
        sAdapter.doRequestForResult(requestTag, callback, inputs);
    }

    /**
     * 初始化操作，仅首次调用生效
     *
     * @param adapter 具体实现的AdapterManager
     */
    public static void initialize(DataAdapter adapter) {
        // Only the first non-null adapter is kept; later calls, even with a different adapter,
        // change nothing.
        if (sAdapter == null) {
            sAdapter = adapter;
        }
    }
}
