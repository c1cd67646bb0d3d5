/*
 * Builds, for each device the user owns, the list of people it is shared with.
 * requestAllDeviceShareInfoList picks the owned devices from the device list, prunes the cache to
 * them, then sends one share-list request per device. Each reply replaces or removes that device's
 * entry in mShareInfoMap and decrements a counter shared by the round. When the counter reaches
 * zero, all map values are posted to mMineDeviceLiveData. getMineDeviceInfoByDev_id reads the same
 * map.
 */
package com.bradelor.moduleperson.activity.share.vm;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bradelor.moduleperson.pojo.MineDeviceAllShareInfo;
import com.bradelor.moduleperson.pojo.MineDeviceShareInfo;
import com.bravora.commonutils.base.CommonState;
import com.bravora.commonutils.cache.UserCache;
import com.dalvafen.http.business.EseeShareApi;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 我的设备分给了哪些人: 逐个查询自己设备的分享列表
 */
public class MyDeviceShareViewModel extends ViewModel {

    private final MutableLiveData<CommonState<List<MineDeviceAllShareInfo>>> mMineDeviceLiveData = new MutableLiveData<>();
    /**
     * Keyed by device id and written from HTTP callbacks, hence the concurrent map. Entries
     * persist between rounds for devices that are still owned.
     */
    private final Map<Long, MineDeviceAllShareInfo> mShareInfoMap = new ConcurrentHashMap<>();

    public LiveData<CommonState<List<MineDeviceAllShareInfo>>> getMineDeviceLiveData() {
        return mMineDeviceLiveData;
    }

    public MineDeviceAllShareInfo getMineDeviceInfoByDev_id(long devId) {
        return mShareInfoMap.get(devId);
    }

    public void requestAllDeviceShareInfoList(Context context) {
        List<DeviceWrapper> own = new ArrayList<>();
        Set<Long> ownIds = new HashSet<>();
        for (DeviceWrapper wrapper : DeviceListManager.getDefault().getList()) {
            // Owned means not received through a share, with info present and a positive device
            // id.
            if (!wrapper.isFromShare() && wrapper.getInfo() != null && wrapper.getInfo().getDevice_id() > 0) {
                own.add(wrapper);
                ownIds.add(wrapper.getInfo().getDevice_id());
            }
        }
        // Drops devices that are no longer owned. Entries for still-owned devices stay until their
        // reply replaces or removes them.
        mShareInfoMap.keySet().retainAll(ownIds);
        if (own.isEmpty()) {
            // With no owned devices the map has just been emptied by retainAll, so an empty list
            // is posted.
            postResult();
            return;
        }
        // A one-element array so the callbacks can decrement it; each round gets its own counter.
        // With 3 devices it goes 3, 2, 1, 0 and posts once, at 0.
        final int[] left = {own.size()};
        String token = UserCache.getInstance().getAccessToken();
        for (DeviceWrapper wrapper : own) {
            final long devId = wrapper.getInfo().getDevice_id();
            EseeShareApi.getShareList(token, devId, new IHttpObserver<ShareListResult>() {
                @Override
                public void onHttpSuccess(String taskId, ShareListResult result) {
                    MineDeviceAllShareInfo info = new MineDeviceAllShareInfo();
                    info.setDeviceWrapper(wrapper);
                    info.setDeviceId(String.valueOf(devId));
                    List<MineDeviceShareInfo> shares = new ArrayList<>();
                    if (result != null && result.list != null) {
                        for (ShareItem item : result.list) {
                            MineDeviceShareInfo share = new MineDeviceShareInfo();
                            share.setDeviceId(String.valueOf(devId));
                            share.setUserName(item.target);
                            share.setPermission(item.permission);
                            share.setConfirmStatus(item.status);
                            share.setShareId(item.share_id);
                            shares.add(share);
                        }
                    }
                    info.setDeviceShareInfoList(shares);
                    mShareInfoMap.put(devId, info);
                    onOneDone(left);
                }

                @Override
                public void onHttpError(String taskId, int code, HttpError error) {
                    // A failed device is removed, so the posted list leaves it out instead of
                    // showing its previous shares.
                    mShareInfoMap.remove(devId);
                    onOneDone(left);
                }
            });
        }
    }

    private synchronized void onOneDone(int[] left) {
        // Synchronized so the decrement and the zero check stay atomic when replies arrive on
        // different threads.
        if (--left[0] == 0) {
            postResult();
        }
    }

    private void postResult() {
        CommonState<List<MineDeviceAllShareInfo>> state = new CommonState<>();
        // Snapshot of the map values; ConcurrentHashMap gives no particular order, so devices are
        // not in list order.
        state.setStateSuccess(new ArrayList<>(mShareInfoMap.values()));
        // postValue can be called from any thread; the value reaches observers on the main thread.
        mMineDeviceLiveData.postValue(state);
    }

    /**
     * 服务器 /share/list 的返回
     */
    public static class ShareListResult {
        public List<ShareItem> list;
    }

    /**
     * Only target, permission, status and share_id are copied, into userName, permission,
     * confirmStatus and shareId.
     */
    public static class ShareItem {
        public int share_id;
        public String target;
        public int permission;
        public int status;
    }
}
