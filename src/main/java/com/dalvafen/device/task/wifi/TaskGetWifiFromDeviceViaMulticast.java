/*
 * Asks a device for the Wi-Fi networks it has scanned, using TaskScanLanDevice's shared UDP
 * request with one request and receive window per round. The first reply whose id matches the
 * requested device is parsed into APHotShotInfo entries, published, and ends the task; with no id
 * given, any reply matches. A round with no match returns null, so the next round asks again.
 */
package com.dalvafen.device.task.wifi;

import android.content.Context;

import com.dalvafen.device.dev.DeviceSetupTag;
import com.dalvafen.device.pojo.APHotShotInfo;
import com.dalvafen.device.task.base.BaseTask;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 手机连在设备热点上时，向设备要它扫描到的 Wi-Fi 列表：广播 {"cmd":"wifi_list","id":"..."}，
 * 设备回复 {"cmd":"wifi_list","id":"...","list":[{"ssid":"...","signal":-50,"freq":2412}]}。
 * 收到列表后回调 List&lt;APHotShotInfo&gt; 并结束。
 */
public class TaskGetWifiFromDeviceViaMulticast extends BaseTask {

    public TaskGetWifiFromDeviceViaMulticast(Context context, DeviceSetupTag tag, long timeoutMs) {
        super(context, tag, timeoutMs);
    }

    @Override
    protected Object runRound(Object... args) throws Exception {
        String deviceId = args != null && args.length > 0 && args[0] instanceof String ? (String) args[0] : null;
        // With a null id, org.json removes the "id" key, so the request carries only the command.
        JSONObject request = new JSONObject().put("cmd", "wifi_list").put("id", deviceId);
        // Replies arrive in a hash set, so when several devices answer, which one is used is
        // arbitrary.
        for (String reply : TaskScanLanDevice.request(request.toString(), "wifi_list")) {
            JSONObject json = new JSONObject(reply);
            if (deviceId != null && !deviceId.equals(json.optString("id"))) {
                continue;
            }
            List<APHotShotInfo> list = new ArrayList<>();
            JSONArray array = json.optJSONArray("list");
            // A reply with no list array gives an empty list, which is still published as the
            // result.
            for (int i = 0; array != null && i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                list.add(new APHotShotInfo(item.optString("ssid"), item.optInt("signal"), item.optInt("freq")));
            }
            publish(list, true);
            finish();
            return list;
        }
        return null;
    }
}
