// Stand-in for the camera devices and the JAGLES native P2P/option/record SDK (libJAGLES):
// simulated devices answer connects, keep an option set, store virtual-channel packets and answer record searches.
package com.app.jagles.sim;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeMap;
import java.util.List;
import java.util.Map;

public final class CameraSim {
    public static final int STATUS_CONNECTED = 6;
    public static final int STATUS_CONNECT_FAILED = 2;
    public static final int STATUS_AUTH_FAILED = 10;

    public static final class Device {
        public boolean online = true;
        /** null accepts any password */
        public String password;
        public final JSONObject options = new JSONObject();
        public final List<int[]> vconHeaders = Collections.synchronizedList(new ArrayList<>());
        /** received virtual-channel packets by packet number (a resend replaces the packet) */
        public final Map<Integer, byte[]> vconPackets = new TreeMap<>();
        /** packet numbers the device loses once and then asks to be sent again */
        public final Set<Integer> losePackets = new HashSet<>();
        /** when the TF card was last formatted (seconds): it holds no recordings from before */
        public int formattedAt;
        /** when the camera raised its alarms (seconds): it records a clip around each */
        public final List<Integer> alarms = Collections.synchronizedList(new ArrayList<>());

        public byte[] receivedFile() {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            synchronized (vconPackets) {
                for (byte[] b : vconPackets.values()) out.write(b, 0, b.length);
            }
            return out.toByteArray();
        }
    }

    private static final Map<String, Device> sDevices = new HashMap<>();

    private CameraSim() {
    }

    public static synchronized Device get(String id) {
        Device d = sDevices.get(id);
        if (d == null) {
            sDevices.put(id, d = new Device());
            try {
                d.options.put("DeviceInfo", new JSONObject().put("Version", "1.0.0").put("ID", id)
                                // the device's firmware and model, where the options are read without a channel
                                .put("ChannelFWVersion", "1.0.0").put("ChannelModel", "SIM-IPC"))
                        .put("Channels", new org.json.JSONArray().put(new JSONObject().put("ChannelModel", "SIM-IPC")))
                        .put("supportAudioInput", true).put("supportAudioOutput", true)
                        .put("OutputVolume", 50).put("InputVolume", 50)
                        // a 32 GB TF card (sizes in MB) that holds the recordings the search answers
                        .put("TFCardStatus", "ok").put("TFCardTotalSpace", "30436").put("TFCardLeaveSpace", "21870");
            } catch (Exception ignored) {
            }
        }
        return d;
    }

    public static synchronized void reset() {
        sDevices.clear();
    }

    public static int connect(String id, String password) {
        Device d = get(id);
        if (!d.online) return STATUS_CONNECT_FAILED;
        if (d.password != null && !d.password.equals(password == null ? "" : password)) return STATUS_AUTH_FAILED;
        return STATUS_CONNECTED;
    }

    public static JSONObject readOptions(String id) {
        Device d = get(id);
        synchronized (d.options) {
            try {
                return new JSONObject(d.options.toString());
            } catch (Exception e) {
                return null;
            }
        }
    }

    public static void writeOptions(String id, JSONObject values) {
        Device d = get(id);
        synchronized (d.options) {
            for (java.util.Iterator<String> it = values.keys(); it.hasNext(); ) {
                String k = it.next();
                try {
                    if (k.matches("Channel\\d+") && values.get(k) instanceof JSONObject) {
                        // a channel's settings go to Channels[n], where reading them looks
                        JSONObject from = values.getJSONObject(k);
                        org.json.JSONArray channels = d.options.optJSONArray("Channels");
                        if (channels == null) d.options.put("Channels", channels = new org.json.JSONArray());
                        int n = from.optInt("channel");
                        JSONObject ch = channels.optJSONObject(n);
                        if (ch == null) channels.put(n, ch = new JSONObject());
                        for (java.util.Iterator<String> ci = from.keys(); ci.hasNext(); ) {
                            String ck = ci.next();
                            if (!"channel".equals(ck)) ch.put(ck, from.get(ck));
                        }
                    } else {
                        d.options.put(k, values.get(k));
                    }
                } catch (Exception ignored) {
                }
            }
            String pwd = values.optString("Password", null);
            if (pwd != null) d.password = pwd;
            String wifi = values.optString("WifiSSID");
            if (!wifi.isEmpty()) {
                // the camera joins the Wi-Fi it is given and reports it as its own
                try {
                    d.options.put("WirelessSSID", wifi);
                } catch (Exception ignored) {
                }
            }
            if (values.optBoolean("TFCardFormat")) {
                // formatting empties the card
                d.formattedAt = (int) (System.currentTimeMillis() / 1000);
                try {
                    d.options.put("TFCardStatus", "ok").put("TFCardLeaveSpace", d.options.optString("TFCardTotalSpace", "0"));
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * 接收虚拟通道的包(头: magic, version, fileType, packetType, crc, total, len, packetNo, ...).
     * 返回 0 表示已接收, 1 表示该包丢失需要重发
     */
    public static int sendData(String id, int[] header, byte[] data) {
        Device d = get(id);
        d.vconHeaders.add(header.clone());
        int packetNo = header[7];
        synchronized (d.vconPackets) {
            if (d.losePackets.remove(packetNo)) return 1;
            d.vconPackets.put(packetNo, java.util.Arrays.copyOf(data, Math.min(header[6], data.length)));
        }
        if (header[3] == 2) {
            // 最后一包: 设备改用收到的自定义报警音
            synchronized (d.options) {
                try {
                    d.options.put("MotionRingCustom", true);
                } catch (Exception ignored) {
                }
            }
        }
        return 0;
    }

    /**
     * 录像搜索: 在 [from, to) 内每小时前 10 分钟有一段录像, 每次报警前后各有一段, 从上次格式化起到当前时刻为止, 返回 {start, end, recType}
     */
    public static List<int[]> searchRecord(String id, int channel, int from, int to) {
        List<int[]> list = new ArrayList<>();
        Device d = get(id);
        if (!d.online) return list;
        from = Math.max(from, d.formattedAt);
        to = Math.min(to, (int) (System.currentTimeMillis() / 1000));
        for (int t = from - from % 3600; t < to; t += 3600) {
            int s = Math.max(t, from), e = Math.min(t + 600, to);
            if (s < e) list.add(new int[]{s, e, 1});
        }
        synchronized (d.alarms) {
            for (int a : d.alarms) {
                // 报警录像: 报警前 10 秒到报警后 20 秒, 不与整点的录像重叠
                int s = Math.max(Math.max(a - 10, from), a - a % 3600 + 600), e = Math.min(Math.min(a + 20, to), a - a % 3600 + 3600);
                if (s < e) list.add(new int[]{s, e, 1});
            }
        }
        list.sort((x, y) -> Integer.compare(x[0], y[0]));
        return list;
    }
}
