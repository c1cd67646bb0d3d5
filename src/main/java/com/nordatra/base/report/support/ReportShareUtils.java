/*
 * Persists report state in a private SharedPreferences file: the first-init timestamp, a device
 * id, and the custom super properties as one JSON string. initialize must run first; until then
 * every getter returns its default ("" or -1) and every setter does nothing. Setters use commit,
 * so each write completes before the method returns.
 */
package com.nordatra.base.report.support;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 报送属性持久化类
 */
public class ReportShareUtils {

    private static final String SAVE_KEY = "sls_report";                                        //SharedPreference 存储键值对
    /**
     * Both are set together by initialize; one shared Editor is reused for every write, and each
     * write ends with its own commit.
     */
    private static SharedPreferences mSP;
    private static SharedPreferences.Editor mEditor;

    //SLS
    private static final String SLS_REPORT_FIRST_INIT_TIME = "sls_report_first_init_time";                //日志记录生成时间
    private static final String KEY_SLS_REPORT_PHONE_DEVICE_ID = "sls_report_phone_device_id";
    private static final String KEY_SLS_REPORT_CUSTOM_COMMON_PARAMS = "sls_report_custom_common_params";

    public static void initialize(Context context) {
        mSP = context.getSharedPreferences(SAVE_KEY, Context.MODE_PRIVATE);
        mEditor = mSP.edit();
    }

    //------------------------------首次安装统计-----------------------

    /**
     * 设置首次初始化上报统计的时间戳(毫秒数)
     */
    public static void setFirstInitTime() {
        if (checkInvalid()) return;
        mEditor.putLong(SLS_REPORT_FIRST_INIT_TIME, System.currentTimeMillis()).commit();
    }

    /**
     * 返回首次初始化上报统计的时间戳，未记录时返回 -1
     */
    public static long getFirstInitTime() {
        if (checkInvalid()) return -1;
        // -1 is the not-recorded marker that isFirstDay in EventCommonParamManager tests with <=
        // 0.
        return mSP.getLong(SLS_REPORT_FIRST_INIT_TIME, -1);
    }



    //------------------------------设备ID与自定义超级属性-----------------------

    public static void setPhoneDeviceID(String id) {
        if (checkInvalid()) {
            return;
        }
        mEditor.putString(KEY_SLS_REPORT_PHONE_DEVICE_ID, id).commit();
    }

    public static String getPhoneDeviceID() {
        if (checkInvalid()) {
            return "";
        }
        // Defaults to "", the same value returned before initialize, so callers cannot tell an
        // unset id from missing storage.
        return mSP.getString(KEY_SLS_REPORT_PHONE_DEVICE_ID, "");
    }

    public static void setCustomCommonParamsJson(String json) {
        if (checkInvalid()) {
            return;
        }
        mEditor.putString(KEY_SLS_REPORT_CUSTOM_COMMON_PARAMS, json).commit();
    }

    public static String getCustomCommonParamsJson() {
        if (checkInvalid()) {
            return "";
        }
        return mSP.getString(KEY_SLS_REPORT_CUSTOM_COMMON_PARAMS, "");
    }

    private static boolean checkInvalid() {
        // Both fields are checked, though initialize always sets them together.
        if (mSP == null || mEditor == null) {
            return true;
        }
        return false;
    }


}
