/*
 * Parses a discovered device's reply into a LanDeviceInfo.
 */
package com.dalvafen.device.activity.discover;

import com.dalvafen.device.activity.base.BaseActivity;
import com.dalvafen.device.pojo.LanDeviceInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 局域网发现设备的页面基类；convertToLanDeviceInfo 把 TaskScanLanDevice 的回复转为 LanDeviceInfo
 */
public abstract class AddCommonDeviceActivity extends BaseActivity {

    /**
     * payload 为设备回复的 JSON 字符串（或 JSONObject），无法解析时返回 null
     */
    public static LanDeviceInfo convertToLanDeviceInfo(Object payload) {
        if (payload == null) {
            return null;
        }
        try {
            // Accepts a JSONObject as is; any other object is parsed from its toString.
            JSONObject json = payload instanceof JSONObject ? (JSONObject) payload : new JSONObject(payload.toString());
            String id = json.optString("id", null);
            // An ID is required; the other fields are optional.
            if (id == null) {
                return null;
            }
            LanDeviceInfo info = new LanDeviceInfo();
            info.setDeviceID(id);
            info.setEseeId(json.optString("eseeid", null));
            info.setModel(json.optString("model", null));
            info.setIp(json.optString("ip", null));
            // Missing numeric fields default to 0, except the channel count, which defaults to 1.
            info.setPort(json.optInt("port"));
            info.setChannelCount(json.optInt("channel", 1));
            info.setDeviceType(json.optInt("type"));
            info.setWired(json.optInt("wired"));
            return info;
        } catch (JSONException e) {
            return null;
        }
    }
}
