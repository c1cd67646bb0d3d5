// Stand-in for the cameras on the phone's local network: answers the UDP search broadcast of TaskScanLanDevice
// and the Wi-Fi list request of TaskGetWifiFromDeviceViaMulticast (port 10008, JSON) for the devices it is given.
package com.app.jagles.sim;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class LanSearchSim {
    public static final int PORT = 10008;

    private final List<JSONObject> mDevices = new ArrayList<>();
    private final List<String> mNearbyWifi = new ArrayList<>();
    private DatagramSocket mSocket;

    /** Adds a device that answers the search: its LAN id, cloud id, model and channel count. */
    public synchronized LanSearchSim add(String id, String eseeId, String model, int channels) {
        try {
            mDevices.add(new JSONObject().put("cmd", "search").put("id", id).put("eseeid", eseeId).put("model", model)
                    .put("ip", "127.0.0.1").put("port", 34567).put("channel", channels).put("type", 49).put("wired", 0));
        } catch (Exception ignored) {
        }
        return this;
    }

    /** Adds a Wi-Fi network that the devices report as nearby. */
    public synchronized LanSearchSim addNearbyWifi(String ssid) {
        mNearbyWifi.add(ssid);
        return this;
    }

    public void start() throws Exception {
        mSocket = new DatagramSocket(PORT, InetAddress.getByName("127.0.0.1"));
        Thread thread = new Thread(() -> {
            byte[] buf = new byte[2048];
            while (!mSocket.isClosed()) {
                try {
                    DatagramPacket packet = new DatagramPacket(buf, buf.length);
                    mSocket.receive(packet);
                    JSONObject request = new JSONObject(new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8));
                    for (String reply : answer(request)) {
                        byte[] data = reply.getBytes(StandardCharsets.UTF_8);
                        mSocket.send(new DatagramPacket(data, data.length, packet.getSocketAddress()));
                    }
                } catch (Exception ignored) {
                }
            }
        }, "lan-search-sim");
        thread.setDaemon(true);
        thread.start();
    }

    private synchronized List<String> answer(JSONObject request) throws Exception {
        List<String> replies = new ArrayList<>();
        String cmd = request.optString("cmd");
        for (JSONObject device : mDevices) {
            if ("search".equals(cmd)) {
                replies.add(device.toString());
            } else if ("wifi_list".equals(cmd) && device.optString("id").equals(request.optString("id"))) {
                JSONArray list = new JSONArray();
                for (String ssid : mNearbyWifi) list.put(new JSONObject().put("ssid", ssid).put("signal", -50).put("freq", 2412));
                replies.add(new JSONObject().put("cmd", "wifi_list").put("id", device.optString("id")).put("list", list).toString());
            }
        }
        return replies;
    }

    public void stop() {
        if (mSocket != null) mSocket.close();
    }
}
