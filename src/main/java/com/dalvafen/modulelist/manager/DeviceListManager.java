/*
 * Keeps the account's device list as a lazily created singleton: a UID-keyed map of wrappers plus
 * an ordered, unmodifiable list snapshot. refresh fetches JSON through DataBus, parses it, then on
 * the main thread merges it into the map. The merge reuses, rebuilds or releases wrappers and
 * notifies the listener of each change. delete and x35Set2Top send their requests and, on success,
 * publish a new snapshot on the main thread. Map and snapshot changes happen under the instance
 * lock, while list readers take the volatile snapshot without locking.
 */
package com.dalvafen.modulelist.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.app.jagles.realDevice.JACamera;
import com.app.jagles.realDevice.JADevProperty;
import com.app.jagles.realDevice.JADevice;
import com.dalvafen.bussiness.bus.DataBus;
import com.dalvafen.bussiness.device.base.MonitorCamera;
import com.dalvafen.bussiness.device.base.MonitorDeviceBuilder;
import com.dalvafen.bussiness.device.common.CamProperty;
import com.dalvafen.http.pojo.device.CameraInfo;
import com.dalvafen.http.pojo.device.DeviceInfo;
import com.dalvafen.modulelist.ModuleList;
import com.dalvafen.modulelist.listener.OnListChangedListener;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 账号下的设备列表. 列表数据经 DataBus(GET_DEVICE_LIST) 从服务器与本地数据库获取, 按 UID 合并为 DeviceWrapper
 */
public class DeviceListManager {
    public static final int CODE_OK = 0;
    public static final int CODE_FAILED = -1;
    private static final String MG_SN = "device_sn";

    /**
     * Volatile so the double-checked creation in getDefault hands other threads a fully built
     * instance.
     */
    private static volatile DeviceListManager sDefault;

    /**
     * Keyed by UID and only touched under the instance lock. LinkedHashMap keeps insertion order.
     */
    private final Map<String, DeviceWrapper> mMap = new LinkedHashMap<>();
    /**
     * Always replaced with a new list rather than edited, so readers iterating it without the lock
     * keep a consistent view.
     */
    private volatile List<DeviceWrapper> mList = new ArrayList<>();
    /**
     * DataBus results are posted here, so merges and listener calls run on the main thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Gson mGson = new Gson();

    public static DeviceListManager getDefault() {
        if (sDefault == null) {
            synchronized (DeviceListManager.class) {
                if (sDefault == null) sDefault = new DeviceListManager();
            }
        }
        return sDefault;
    }

    /**
     * Later updates assign a new list instead of changing the one returned here.
     */
    public List<DeviceWrapper> getList() {
        return mList;
    }

    public int getListSize() {
        return mList.size();
    }

    /**
     * Returns null for a null or unknown UID.
     */
    public synchronized DeviceWrapper findDevice(String eseeId) {
        return eseeId == null ? null : mMap.get(eseeId);
    }

    /**
     * 刷新列表
     *
     * @param flag     刷新来源, 原样回调给 onRefreshCompleted
     * @param listener 回调(主线程)
     */
    public void refresh(int flag, OnListChangedListener listener) {
        // Parse errors and non-zero codes both leave infos null before the result is posted.
        DataBus.requestForResult(DataBus.RequestTag.GET_DEVICE_LIST, (code, data, e) -> {
            List<DeviceInfo> infos = null;
            if (code == CODE_OK && data != null) {
                try {
                    infos = mGson.fromJson(data, new TypeToken<List<DeviceInfo>>() {
                    }.getType());
                } catch (Exception ignored) {
                }
            }
            final List<DeviceInfo> result = infos;
            mHandler.post(() -> {
                // A failed or unparsable response reports changed=false and leaves the list
                // untouched. Note that onRefreshCompleted receives the caller's flag as code, not
                // the request code.
                if (result == null) {
                    if (listener != null) listener.onRefreshCompleted(flag, false);
                    return;
                }
                boolean changed = merge(result, listener);
                if (listener != null) listener.onRefreshCompleted(flag, changed);
            });
        });
    }

    /**
     * 合并新的设备信息: 新设备创建, 已有设备更新信息, 不存在的设备释放
     */
    private synchronized boolean merge(List<DeviceInfo> infos, OnListChangedListener listener) {
        boolean changed = false;
        Set<String> uids = new HashSet<>();
        List<DeviceWrapper> list = new ArrayList<>(infos.size());
        for (DeviceInfo info : infos) {
            // Skips null entries, empty UIDs and repeated UIDs, so the first occurrence of a UID
            // decides its data and position.
            if (info == null || TextUtils.isEmpty(info.getEseeid()) || !uids.add(info.getEseeid())) continue;
            DeviceWrapper wrapper = mMap.get(info.getEseeid());
            // Cameras are fixed when a wrapper is built, so a changed channel count rebuilds it.
            // The old wrapper is released first, and the listener sees the new one as added.
            if (wrapper == null || wrapper.getChannelCount() != channelCount(info)) {
                if (wrapper != null) wrapper.release();
                wrapper = createWrapper(info);
                wrapper.setNew(true);
                mMap.put(info.getEseeid(), wrapper);
                changed = true;
                if (listener != null) listener.onDeviceAdded(wrapper);
            } else if (!mGson.toJson(info).equals(mGson.toJson(wrapper.getInfo()))) {
                wrapper.updateInfo(info);
                changed = true;
                if (listener != null) listener.onDeviceInfoChanged(wrapper);
            }
            // Indexes follow the response order of accepted entries. For example, entries A, null,
            // B give A index 0 and B index 1.
            wrapper.setIndex(list.size());
            list.add(wrapper);
        }
        // Iterates over a copy of the keys because entries are removed inside the loop. Every UID
        // absent from this response is released and reported as removed.
        for (String uid : new ArrayList<>(mMap.keySet())) {
            if (!uids.contains(uid)) {
                DeviceWrapper removed = mMap.remove(uid);
                removed.release();
                changed = true;
                if (listener != null) listener.onDeviceRemoved(removed);
            }
        }
        // The new order is published only after the map has been fully updated.
        mList = Collections.unmodifiableList(list);
        return changed;
    }

    /**
     * Takes the larger of the reported count and the camera list size, and at least 1. For
     * example, count 0 with 4 cameras gives 4, and count 0 with no list gives 1.
     */
    private static int channelCount(DeviceInfo info) {
        int count = info.getChannel_count();
        if (info.getCameralist() != null) count = Math.max(count, info.getCameralist().size());
        return Math.max(count, 1);
    }

    private DeviceWrapper createWrapper(DeviceInfo info) {
        JADevProperty property = new JADevProperty();
        property.eseeId = info.getEseeid();
        property.verify = info.getVerify();
        property.user = info.getDevice_user();
        property.password = info.getDevice_password();
        // Prefers tutkid and falls back to tutk_id when tutkid is empty.
        property.tutkId = !TextUtils.isEmpty(info.getTutkid()) ? info.getTutkid() : info.getTutk_id();
        property.serialId = info.getSerial_id();
        property.system = info.getSystem();
        property.port = info.getPort();
        if (info.getThirdDeviceInfo() != null && !TextUtils.isEmpty(info.getThirdDeviceInfo().getThirdDeviceId())) {
            // getAllAlreadyAddMgDeviceIMEI and findMGDeviceByIMEI later read this key.
            property.getThirdProperty().put(MG_SN, info.getThirdDeviceInfo().getThirdDeviceId());
        }
        MonitorDeviceBuilder builder = new MonitorDeviceBuilder().setProperty(property);
        List<MonitorCamera> cameras = new ArrayList<>();
        int count = channelCount(info);
        // One camera per channel, and channels past the camera list get no extra data. For
        // example, count 4 with 2 camera infos leaves channels 2 and 3 without extras.
        for (int i = 0; i < count; i++) {
            CamProperty cam = new CamProperty();
            cam.channel = i;
            if (info.getCameralist() != null && i < info.getCameralist().size()) {
                CameraInfo cameraInfo = info.getCameralist().get(i);
                cam.setExtra(cameraInfo);
            }
            cameras.add(new JACamera(cam));
        }
        builder.add(cameras);
        return new DeviceWrapper(new JADevice(builder), info);
    }

    /**
     * 创建不在列表中的临时设备(如添加设备过程中)
     */
    public DeviceWrapper createTemporaryDevice(DeviceInfo info) {
        return createTemporaryDevice(info, true);
    }

    public DeviceWrapper createTemporaryDevice(DeviceInfo info, boolean temp) {
        // Sets the temp flag on the caller's own info object. The wrapper that is built is never
        // put into the map or the list.
        info.setTemp(temp);
        return createWrapper(info);
    }

    /**
     * 删除设备, 服务器与本地删除成功后从列表移除
     */
    public void delete(DeviceWrapper wrapper, OnListChangedListener listener) {
        // The wrapper's info is the request argument, and the result is handled on the main
        // thread.
        DataBus.requestForResult(DataBus.RequestTag.DELETE_DEVICE, (code, data, e) -> mHandler.post(() -> {
            if (code == CODE_OK) {
                synchronized (this) {
                    // Drops the wrapper from the map by UID and from a copied snapshot. release
                    // runs after the lock is left.
                    mMap.remove(wrapper.getUID());
                    List<DeviceWrapper> list = new ArrayList<>(mList);
                    list.remove(wrapper);
                    mList = Collections.unmodifiableList(list);
                }
                wrapper.release();
                if (listener != null) listener.onDeviceRemoved(wrapper);
            }
            // onCommandResult gets the request code whether or not the deletion succeeded.
            if (listener != null) listener.onCommandResult(code);
        }), wrapper.getInfo());
    }

    /**
     * 置顶设备
     */
    public void x35Set2Top(DeviceWrapper wrapper, OnListChangedListener listener) {
        DataBus.requestForResult(DataBus.RequestTag.SET_SETTING_TOP, (code, data, e) -> mHandler.post(() -> {
            if (code == CODE_OK) {
                synchronized (this) {
                    List<DeviceWrapper> list = new ArrayList<>(mList);
                    // Moves the wrapper to the front only if it is still in the list, then
                    // renumbers every index to match the new order.
                    if (list.remove(wrapper)) list.add(0, wrapper);
                    for (int i = 0; i < list.size(); i++) list.get(i).setIndex(i);
                    mList = Collections.unmodifiableList(list);
                }
            }
            // Any non-zero code is reported as CODE_FAILED, and changed is always false.
            if (listener != null) listener.onRefreshCompleted(code == CODE_OK ? CODE_OK : CODE_FAILED, false);
        }), wrapper.getUID());
    }

    /**
     * 保存 UID 与型号的对应关系
     */
    public void saveDeviceModelLink() {
        Context context = ModuleList.getContext();
        // Returns without saving when ModuleList has no context.
        if (context == null) return;
        // UIDs with an empty model keep any value stored earlier, and apply writes the preferences
        // asynchronously.
        SharedPreferences.Editor editor = context.getSharedPreferences("device_model_link", Context.MODE_PRIVATE).edit();
        for (DeviceWrapper wrapper : mList) {
            String model = wrapper.getModel();
            if (!TextUtils.isEmpty(model)) editor.putString(wrapper.getUID(), model);
        }
        editor.apply();
    }

    public List<String> getAllAlreadyAddMgDeviceIMEI() {
        List<String> list = new ArrayList<>();
        for (DeviceWrapper wrapper : mList) {
            // Collects the third-party ids that createWrapper stored under device_sn, skipping
            // devices that have none.
            String imei = wrapper.getDevice().getProperty().getThirdProperty().get(MG_SN);
            if (!TextUtils.isEmpty(imei)) list.add(imei);
        }
        return list;
    }

    public DeviceWrapper findMGDeviceByIMEI(String imei) {
        for (DeviceWrapper wrapper : mList) {
            // Returns the first wrapper whose stored id equals imei. A null imei matches nothing.
            if (imei != null && imei.equals(wrapper.getDevice().getProperty().getThirdProperty().get(MG_SN))) {
                return wrapper;
            }
        }
        return null;
    }
}
