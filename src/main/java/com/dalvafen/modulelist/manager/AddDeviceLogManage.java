/*
 * Collects timing records for the add-device flow in two in-memory JSON arrays: one of page-name
 * and duration objects, and one of step objects that callers build themselves. initialize must run
 * before getInstance, which returns null until then. Calling initialize again replaces the
 * instance and discards both arrays.
 */
package com.dalvafen.modulelist.manager;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddDeviceLogManage {

    private static AddDeviceLogManage addDeviceLogManage;
    private static Context mContext;
    private JSONArray mPageJsonArray;
    private JSONArray mApStepJsonArray;

    public static void initialize(Context context) {
        mContext = context;

        addDeviceLogManage = new AddDeviceLogManage();
        addDeviceLogManage.init();
    }

    public void init() {
        mPageJsonArray = new JSONArray();
        mApStepJsonArray = new JSONArray();
    }

    /**
     * Appends an object with key P holding the page name and key S holding the duration. If put
     * throws a JSONException, the trace is printed and that record is dropped.
     */
    public void setPageTime(String pageName, long timeConsuming) {
        try {
            JSONObject pageJsonObject = new JSONObject();
            pageJsonObject.put("P", pageName);
            pageJsonObject.put("S", timeConsuming);
            mPageJsonArray.put(pageJsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setApStepJsonArray(JSONObject jsonObject) {
        try {
            mApStepJsonArray.put(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static AddDeviceLogManage getInstance() {
        return addDeviceLogManage;
    }

    public JSONArray getApStepJsonArray() {
        return mApStepJsonArray;
    }

    public JSONArray getPageJson() {
        return mPageJsonArray;
    }
}
