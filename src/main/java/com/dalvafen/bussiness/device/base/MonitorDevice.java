/*
 * Device made of its properties and an ordered list of channel cameras, which it connects, watches
 * and uses to run option sessions and virtual-channel sends. A connect marks the channel
 * connecting, runs the blocking CameraSim call on one worker thread shared by all devices, and
 * applies the result on the main thread. changeStatus then tells the shared Connector and every
 * registered callback that wants connection events. Option sessions need channel 0 connected, and
 * when allowed they connect it first and wait for its final status.
 */
package com.dalvafen.bussiness.device.base;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.app.jagles.sim.CameraSim;
import com.dalvafen.bussiness.device.common.DevProperty;
import com.dalvafen.bussiness.device.dispatcher.DeviceEventCallback;
import com.dalvafen.bussiness.device.dispatcher.VconEventDispatchEntry;
import com.dalvafen.bussiness.device.option.OptionSession;
import com.dalvafen.bussiness.device.option.Options;
import com.dalvafen.bussiness.device.option.base.CommonOption;
import com.dalvafen.bussiness.player.Player;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 设备: 由属性与通道组成, 负责连接、选项会话与虚拟通道.
 * 连接状态: 1连接中, 6已连接, 2连接失败, 3断开, 9超时, 10密码错误, 11离线
 */
public abstract class MonitorDevice {
    /**
     * Idle is a camera's starting status; the others are the connection results listed above.
     */
    public static final int STATUS_IDLE = 0;
    public static final int STATUS_CONNECTING = 1;
    public static final int STATUS_CONNECT_FAILED = 2;
    public static final int STATUS_DISCONNECTED = 3;
    public static final int STATUS_CONNECTED = 6;
    public static final int STATUS_TIMEOUT = 9;
    public static final int STATUS_AUTH_FAILED = 10;
    public static final int STATUS_OFFLINE = 11;

    /**
     * One lazily created background looper for every device, so blocking calls from all devices
     * run one at a time.
     */
    private static Handler sWorker;
    protected static final Handler sMain = new Handler(Looper.getMainLooper());
    /**
     * Shared by all devices, so connect counts and status dispatch are keyed by connect key and
     * not by device.
     */
    private static final Connector sConnector = new Connector();

    protected final DevProperty mProperty;
    protected final List<MonitorCamera> mCameras;
    /**
     * Copy-on-write lets changeStatus iterate while a callback unregisters itself, as the one
     * added by requestOptions does.
     */
    private final List<DeviceEventCallback> mCallbacks = new CopyOnWriteArrayList<>();
    /**
     * A resend is dispatched only while its entry is still here; cancelVcon removes it.
     */
    private final List<VconEventDispatchEntry> mVconEntries = new CopyOnWriteArrayList<>();
    private final List<Player> mPlayers = new ArrayList<>();
    private final CommonOption mOptions;
    private Object mExtra;
    private int mPlayAudioIndex;

    protected MonitorDevice(MonitorDeviceBuilder builder) {
        mProperty = builder.mProperty;
        // The builder's cameras are copied into this device's list and each is pointed at this
        // device before the options are built.
        mCameras = new ArrayList<>(builder.mCameras);
        for (MonitorCamera camera : mCameras) {
            camera.attach(this);
        }
        mOptions = new CommonOption(this);
    }

    /**
     * Synchronized so that concurrent first calls start only one thread.
     */
    protected static synchronized Handler worker() {
        if (sWorker == null) {
            HandlerThread thread = new HandlerThread("MonitorDevice");
            thread.start();
            sWorker = new Handler(thread.getLooper());
        }
        return sWorker;
    }

    /**
     * 连接标识(P2P 号或 DDNS 地址)
     */
    public abstract String getConnectKey();

    protected abstract String getPassword();

    public DevProperty getProperty() {
        return mProperty;
    }

    public Object getExtra() {
        return mExtra;
    }

    public void setExtra(Object extra) {
        mExtra = extra;
    }

    public int getChannelCount() {
        return mCameras.size();
    }

    public MonitorCamera getCamera(int channel) {
        // Out-of-range channels give null. The status queries below treat null as not connected,
        // disconnected and offline.
        return channel >= 0 && channel < mCameras.size() ? mCameras.get(channel) : null;
    }

    public int indexOf(MonitorCamera camera) {
        return mCameras.indexOf(camera);
    }

    public Options getOptions() {
        return mOptions;
    }

    /**
     * Options are kept for the whole device; every channel reads the same ones.
     */
    public Options getOptions(int channel) {
        return mOptions;
    }

    public Connector getConnector() {
        return sConnector;
    }

    public void registerEventCallback(DeviceEventCallback callback) {
        if (callback != null && !mCallbacks.contains(callback)) mCallbacks.add(callback);
    }

    public void unregisterEventCallback(DeviceEventCallback callback) {
        mCallbacks.remove(callback);
    }

    public boolean isConnected(int channel) {
        MonitorCamera camera = getCamera(channel);
        return camera != null && camera.getStatus() == STATUS_CONNECTED;
    }

    public boolean isConnecting(int channel) {
        MonitorCamera camera = getCamera(channel);
        return camera != null && camera.getStatus() == STATUS_CONNECTING;
    }

    public boolean isDisconnected(int channel) {
        MonitorCamera camera = getCamera(channel);
        // True for a missing channel, for a channel never connected (idle), and after disconnect.
        return camera == null || camera.getStatus() == STATUS_IDLE || camera.getStatus() == STATUS_DISCONNECTED;
    }

    public boolean isAuthFailed(int channel) {
        MonitorCamera camera = getCamera(channel);
        return camera != null && camera.getStatus() == STATUS_AUTH_FAILED;
    }

    public boolean isOffline(int channel) {
        MonitorCamera camera = getCamera(channel);
        if (camera == null) return true;
        int status = camera.getStatus();
        // Connecting, connected, disconnected, idle and auth-failed channels are not offline.
        return status == STATUS_CONNECT_FAILED || status == STATUS_TIMEOUT || status == STATUS_OFFLINE;
    }

    public void connect() {
        for (int i = 0; i < mCameras.size(); i++) {
            connect(i);
        }
    }

    /**
     * 连接 first 到 last (含) 的通道, 超出通道数的忽略
     */
    public void connect(int first, int last) {
        // Clamped at both ends: with 3 cameras, first -2 and last 5 connect channels 0, 1 and 2.
        for (int i = Math.max(0, first); i <= last && i < mCameras.size(); i++) {
            connect(i);
        }
    }

    /**
     * 连接通道, 结果通过 DeviceEventCallback.onConnectChanged 在主线程回调
     */
    public void connect(int channel) {
        MonitorCamera camera = getCamera(channel);
        // Calls for a channel already connecting or connected are dropped, so at most one attempt
        // per channel is in flight.
        if (camera == null || camera.getStatus() == STATUS_CONNECTING || camera.getStatus() == STATUS_CONNECTED) {
            return;
        }
        // Marked connecting before posting, so a second connect in the meantime returns above.
        camera.setStatus(STATUS_CONNECTING);
        // Counted at the start of the attempt, whether or not it later succeeds.
        sConnector.countConnect(getConnectKey());
        final String key = getConnectKey();
        final String password = getPassword();
        worker().post(() -> {
            int status = CameraSim.connect(key, password);
            sMain.post(() -> {
                // A status that changed during the attempt, for example to disconnected by
                // disconnect(), makes the late result be dropped.
                if (camera.getStatus() != STATUS_CONNECTING) return;
                changeStatus(channel, status);
            });
        });
    }

    public void disconnect() {
        for (int i = 0; i < mCameras.size(); i++) {
            // Channels already idle or disconnected are skipped, so callbacks only see real
            // changes.
            if (!isDisconnected(i)) changeStatus(i, STATUS_DISCONNECTED);
        }
    }

    private void changeStatus(int channel, int status) {
        // Callers pass in-range channels only; an unknown channel would make getCamera return null
        // here.
        getCamera(channel).setStatus(status);
        sConnector.dispatchStatus(getConnectKey(), status, channel);
        for (DeviceEventCallback callback : mCallbacks) {
            // Only callbacks whose onRegisterParamGet mask has the EVENT_CONNECTION bit are told.
            if ((callback.onRegisterParamGet() & DeviceEventCallback.EVENT_CONNECTION) != 0) {
                callback.onConnectChanged(this, status, channel);
            }
        }
    }

    /**
     * 执行选项会话: 需要时先连接通道0
     */
    public void requestOptions(OptionSession<?> session) {
        // Channel 0 stands for the whole device's connection when running sessions.
        if (isConnected(0)) {
            // The session executes on the worker, and finish gets its result with status 0.
            worker().post(() -> session.finish(session.execute(this), 0));
        } else if (!session.isAutoConnect()) {
            // A session that may not connect fails at once, reporting the disconnected status.
            session.finish(OptionSession.RESULT_FAILED, STATUS_DISCONNECTED);
        } else {
            registerEventCallback(new DeviceEventCallback() {
                @Override
                public void onConnectChanged(MonitorDevice device, int status, int channel) {
                    // The session sees every status change passed to this callback, on any
                    // channel, before filtering.
                    session.notifyConnectStatus(channel, status);
                    // Waits for the first final status of channel 0; other channels and the
                    // connecting step are ignored.
                    if (channel != 0 || status == STATUS_CONNECTING) return;
                    unregisterEventCallback(this);
                    if (status == STATUS_CONNECTED) {
                        worker().post(() -> session.finish(session.execute(MonitorDevice.this), 0));
                    } else {
                        // Auth failure gets its own result; failed, timeout, offline and
                        // disconnected all become RESULT_FAILED.
                        session.finish(status == STATUS_AUTH_FAILED ? OptionSession.RESULT_AUTH_FAILED : OptionSession.RESULT_FAILED, status);
                    }
                }
            });
            // Called after the callback is registered so the result cannot be missed. If channel 0
            // is already connecting, this returns early and the callback waits for that attempt.
            connect(0);
        }
    }

    /**
     * 读取设备选项, sections 为空时读取全部
     */
    public JSONObject readOptions(Collection<String> sections, boolean usePassword) {
        JSONObject all = CameraSim.readOptions(getConnectKey());
        // A null read is returned as it is, and an empty section set returns everything.
        if (all == null || sections.isEmpty()) return all;
        JSONObject part = new JSONObject();
        for (Iterator<String> it = all.keys(); it.hasNext(); ) {
            String k = it.next();
            // Keeps the named sections and every top-level value that is not a JSON object. From
            // {"a":{...},"b":{...},"v":1} with sections [a] the result is {"a":{...},"v":1}.
            if (sections.contains(k) || !(all.opt(k) instanceof JSONObject)) {
                try {
                    part.put(k, all.opt(k));
                } catch (Exception ignored) {
                }
            }
        }
        return part;
    }

    public int writeOptions(JSONObject values, boolean usePassword) {
        // Writes only while channel 0 is connected, and otherwise reports failure without touching
        // the device.
        if (!isConnected(0)) return OptionSession.RESULT_FAILED;
        CameraSim.writeOptions(getConnectKey(), values);
        return OptionSession.RESULT_OK;
    }

    /**
     * 虚拟通道发送数据, 返回 0 表示已发送
     */
    public int sendData(int[] header, byte[] data, int channel, VconEventDispatchEntry entry) {
        // -1 means the channel was not connected; nothing is sent.
        if (!isConnected(channel)) return -1;
        // The entry stays registered after the send, so a later resend can reach it until
        // cancelVcon.
        if (entry != null && !mVconEntries.contains(entry)) mVconEntries.add(entry);
        int ret = CameraSim.sendData(getConnectKey(), header, data);
        // A return of 1 is handled as packet loss. The header is cloned so that the caller reusing
        // its array cannot change the values posted for the resend event.
        if (ret == 1 && entry != null) {
            // 设备丢包, 请求重发
            final int[] h = header.clone();
            worker().post(() -> {
                if (mVconEntries.contains(entry)) {
                    entry.dispatchVconResendEvent(0, 0, 0, h[7], h[3], h[5]);
                }
            });
        }
        // Any send on a connected channel reports 0 here, whatever value CameraSim returned.
        return 0;
    }

    public void cancelVcon(VconEventDispatchEntry entry) {
        mVconEntries.remove(entry);
    }

    public synchronized void attachPlayer(Player player) {
        if (!mPlayers.contains(player)) mPlayers.add(player);
    }

    /**
     * Returns a copy, so callers can walk it without holding the device lock while players are
     * attached or detached.
     */
    public synchronized List<Player> getPlayers() {
        return new ArrayList<>(mPlayers);
    }

    public synchronized void detachPlayer(int surfaceHash, Player player) {
        mPlayers.remove(player);
    }

    public abstract Player createLivePlayer(String tag);

    public void setPlayAudioIndex(int index) {
        mPlayAudioIndex = index;
    }

    public int getPlayAudioIndex() {
        return mPlayAudioIndex;
    }
}
