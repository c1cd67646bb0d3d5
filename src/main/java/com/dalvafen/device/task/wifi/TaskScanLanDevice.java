/*
 * Finds devices on the local network by broadcasting a search datagram each round and collecting
 * replies for a fixed window. Each newly seen device id is published once as its raw JSON reply,
 * optionally filtered on id or eseeid. mFound remembers ids across rounds and is emptied only when
 * a new run begins. The static request helper also serves other tasks for other commands.
 */
package com.dalvafen.device.task.wifi;

import android.content.Context;

import com.dalvafen.device.dev.DeviceSetupTag;
import com.dalvafen.device.task.base.BaseTask;

import org.json.JSONObject;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

/**
 * 局域网搜索设备：向 UDP 端口 SEARCH_PORT 广播 {"cmd":"search"}，设备回复
 * {"cmd":"search","id":"...","eseeid":"...","model":"IPC","ip":"...","port":34567,"channel":1,"type":49,"wired":0}。
 * 每个新设备回调一次（payload 为回复的 JSON 字符串），exec 的第一个参数不为空时只回调该 ID 的设备。
 */
public class TaskScanLanDevice extends BaseTask {

    public static final int SEARCH_PORT = 10008;
    /**
     * Length of each receive window, so every round lasts at least this long.
     */
    static final int RECEIVE_WINDOW_MS = 2000;

    /**
     * Ids already published in the current run.
     */
    private final Set<String> mFound = new HashSet<>();

    public TaskScanLanDevice(Context context, DeviceSetupTag tag, long timeoutMs) {
        super(context, tag, timeoutMs);
    }

    @Override
    public void exec(long delayMs, Object... args) {
        // Clearing only when idle stops the ignored exec of an active run from resetting the found
        // set.
        if (!isRunning()) {
            mFound.clear();
        }
        super.exec(delayMs, args);
    }

    @Override
    protected Object runRound(Object... args) throws Exception {
        String targetId = args != null && args.length > 0 && args[0] instanceof String ? (String) args[0] : null;
        String last = null;
        for (String reply : request(new JSONObject().put("cmd", "search").toString(), "search")) {
            JSONObject json = new JSONObject(reply);
            String id = json.optString("id");
            // Duplicates are checked by id, so replies without an id all share the empty key and
            // only the first is published.
            if ((targetId == null || targetId.equals(id) || targetId.equals(json.optString("eseeid"))) && mFound.add(id)) {
                publish(reply, false);
                last = reply;
            }
        }
        // Returns the last new reply of this round, or null when nothing new arrived.
        return last;
    }

    /**
     * 广播一条请求，在 RECEIVE_WINDOW_MS 内收集 cmd 相同的回复
     */
    static Set<String> request(String message, String cmd) throws Exception {
        Set<String> replies = new HashSet<>();
        // A fresh socket on a free local port for each call; replies come back to this port and
        // the socket closes when the block ends.
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setBroadcast(true);
            byte[] data = message.getBytes(StandardCharsets.UTF_8);
            // Sent to both the broadcast address and loopback; a send failure on either is skipped
            // so the other still goes out.
            for (String host : new String[]{"255.255.255.255", "127.0.0.1"}) {
                try {
                    socket.send(new DatagramPacket(data, data.length, InetAddress.getByName(host), SEARCH_PORT));
                } catch (java.io.IOException ignored) {
                }
            }
            long end = System.currentTimeMillis() + RECEIVE_WINDOW_MS;
            // Datagrams longer than 4096 bytes are cut to the buffer size.
            byte[] buf = new byte[4096];
            while (System.currentTimeMillis() < end) {
                // At least 1 ms, because a socket timeout of 0 would wait without limit.
                socket.setSoTimeout((int) Math.max(1, end - System.currentTimeMillis()));
                DatagramPacket packet = new DatagramPacket(buf, buf.length);
                try {
                    socket.receive(packet);
                } catch (SocketTimeoutException e) {
                    // A timeout means the window is over.
                    break;
                }
                String reply = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8);
                try {
                    // Replies that are not JSON or carry another command are dropped, and
                    // identical replies collapse in the set.
                    if (cmd.equals(new JSONObject(reply).optString("cmd"))) {
                        replies.add(reply);
                    }
                } catch (org.json.JSONException ignored) {
                }
            }
        }
        return replies;
    }
}
