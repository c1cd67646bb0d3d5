/*
 * Serves DataBus requests for the app. Each request tag maps to fetching the device list, deleting
 * a device, storing or reading an alarm tone, or pinning a device. Every answer goes back through
 * BusCallback.onDataAvailable as a code, an optional JSON string and, for codes other than OK, an
 * IOException. The device list comes from the device controller, is reordered by pin priority and
 * saved per account, and a failed fetch falls back to that saved copy. Saved lists and pins are
 * keyed by the MD5 of the access token, and the database writers are synchronized on the adapter.
 */
package com.dalvafen.eseecloud30;

import android.content.Context;

import com.bravora.commonutils.cache.HabitCache;
import com.bravora.commonutils.cache.UserCache;
import com.dalvafen.bussiness.bus.BusCallback;
import com.dalvafen.bussiness.bus.DataAdapter;
import com.dalvafen.bussiness.bus.DataBus;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.http.business.EseeShareApi;
import com.dalvafen.http.database.gen.DaoSession;
import com.dalvafen.http.database.gen.LocalListInfoDao;
import com.dalvafen.http.database.gen.LocalToneInfoDao;
import com.dalvafen.http.database.gen.SettingTopInfoDao;
import com.dalvafen.http.database.request.DeviceDBDataServer;
import com.dalvafen.http.pojo.base.BaseInfo;
import com.dalvafen.http.pojo.device.DeviceInfo;
import com.dalvafen.http.pojo.device.DeviceListInfo;
import com.dalvafen.http.pojo.device.database.LocalListInfo;
import com.dalvafen.http.pojo.device.database.LocalToneInfo;
import com.dalvafen.http.pojo.device.database.SettingTopInfo;
import com.google.gson.Gson;
import com.nordatra.base.encryption.MD5Utils;
import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * DataBus 的 App 实现: 设备列表取自设备控制器, 失败时取本地数据库中该账号上次的列表
 */
public class AppDataAdapter implements DataAdapter {
    /**
     * Code 0 means success to callers; the device controller reports success as 1, so its results
     * are translated before they reach the callback.
     */
    private static final int CODE_OK = 0;
    private static final int CODE_FAILED = -1;

    private final Context mContext;
    private final Gson mGson = new Gson();

    public AppDataAdapter(Context context) {
        mContext = context.getApplicationContext();
    }

    private DaoSession session() {
        return DeviceDBDataServer.getInstance(mContext).getSession();
    }

    private static String token() {
        return UserCache.getInstance().getAccessToken();
    }

    private static String tokenMD5() {
        // Hash of the current access token, used as the per-account key; a null token throws here,
        // so callers need a logged-in session.
        return MD5Utils.encode(token().getBytes());
    }

    @Override
    public void doRequest(int tag, Object... in) {
        // Without a callback the outcome is discarded.
        doRequestForResult(tag, null, in);
    }

    @Override
    public void doRequestForResult(int tag, BusCallback callback, Object... in) {
        switch (tag) {
            case DataBus.RequestTag.GET_DEVICE_LIST:
                getDeviceList(callback);
                break;
            case DataBus.RequestTag.DELETE_DEVICE:
                deleteDevice((DeviceInfo) in[0], callback);
                break;
            case DataBus.RequestTag.ADD_TONE:
                addTone((LocalToneInfo) in[0]);
                // Local writes run synchronously and answer OK once they return.
                result(callback, CODE_OK, null);
                break;
            case DataBus.RequestTag.GET_TONE:
                getTones((String) in[0], callback);
                break;
            case DataBus.RequestTag.SET_SETTING_TOP:
                setSettingTop((String) in[0]);
                result(callback, CODE_OK, null);
                break;
            default:
                // Unknown tags answer CODE_FAILED.
                result(callback, CODE_FAILED, null);
        }
    }

    private static void result(BusCallback callback, int code, String data) {
        // Data passes through as given; the exception is built only for codes other than OK.
        if (callback != null) callback.onDataAvailable(code, data, code == CODE_OK ? null : new IOException("request failed: " + code));
    }

    private void getDeviceList(BusCallback callback) {
        // 设备控制器: 登录时取自服务器, 本地模式取自本机数据库
        OpenAPIManager.getInstance().getDeviceController().getDeviceList(token(), DeviceListInfo.class, (code, result, e) -> {
            // Code 1 means success from the controller; a null result or list becomes an empty
            // list, serialized as "[]".
            if (code == 1) {
                List<DeviceInfo> list = result != null && result.getList() != null ? result.getList() : new ArrayList<>();
                String json = mGson.toJson(sortByTop(list));
                // Saved after sorting, so the offline copy keeps the pinned order.
                saveLocalList(json);
                // the ad rules and logs read the account's devices here; empty: no device
                HabitCache.setDeviceListCache(list.isEmpty() ? "" : json);
                result(callback, CODE_OK, json);
            } else {
                String local = readLocalList();
                // On failure, a saved list answers OK with that older JSON. With nothing saved, a
                // controller code of 0 becomes -1 so it cannot read as success, and any other code
                // is passed on; for example, -5 stays -5.
                result(callback, local != null ? CODE_OK : code == CODE_OK ? CODE_FAILED : code, local);
            }
        });
    }

    private synchronized void saveLocalList(String json) {
        LocalListInfoDao dao = session().getLocalListInfoDao();
        // Find-or-create keeps one row per token hash, overwritten on each successful fetch.
        LocalListInfo info = dao.queryBuilder().where(LocalListInfoDao.Properties.TokenMD5.eq(tokenMD5())).limit(1).unique();
        if (info == null) {
            info = new LocalListInfo();
            info.setTokenMD5(tokenMD5());
        }
        info.setDeviceList(json);
        dao.insertOrReplace(info);
    }

    private synchronized String readLocalList() {
        LocalListInfo info = session().getLocalListInfoDao().queryBuilder()
                .where(LocalListInfoDao.Properties.TokenMD5.eq(tokenMD5())).limit(1).unique();
        // Null when this account has never saved a list.
        return info != null ? info.getDeviceList() : null;
    }

    /**
     * 设备的自定义报警音; 有记录时 code 为 1
     */
    private void getTones(String eseeId, BusCallback callback) {
        List<LocalToneInfo> tones = session().getLocalToneInfoDao().queryBuilder()
                .where(LocalToneInfoDao.Properties.Eseeid.eq(eseeId)).list();
        // No rows answer code 0 with "[]"; any rows answer 1 with the JSON array.
        if (callback != null) callback.onDataAvailable(tones.isEmpty() ? CODE_OK : 1, mGson.toJson(tones), null);
    }

    /**
     * 记下设备某通道的自定义报警音, 替换该通道原有的记录
     */
    private synchronized void addTone(LocalToneInfo tone) {
        // Deleting first keeps at most one tone per eseeid and channel.
        session().getLocalToneInfoDao().queryBuilder().where(LocalToneInfoDao.Properties.Eseeid.eq(tone.getEseeid()),
                LocalToneInfoDao.Properties.ChannelIndex.eq(tone.getChannelIndex())).buildDelete().executeDeleteWithoutDetachingEntities();
        session().getLocalToneInfoDao().insert(tone);
    }

    /**
     * 分享来的设备只能取消该分享, 自己的设备从账号删除
     */
    private void deleteDevice(DeviceInfo info, BusCallback callback) {
        // A shared device is removed by cancelling the share through the share API; the account's
        // own devices go through the device controller.
        if (info.isFromShare()) {
            EseeShareApi.cancelShare(token(), info.getShare_id(), new IHttpObserver<BaseInfo>() {
                @Override
                public void onHttpSuccess(String taskId, BaseInfo result) {
                    result(callback, CODE_OK, null);
                }

                @Override
                public void onHttpError(String taskId, int code, HttpError error) {
                    // An HTTP error code of 0 is mapped to -1 so it is not taken as success.
                    result(callback, code == CODE_OK ? CODE_FAILED : code, null);
                }
            });
            return;
        }
        // Same translation as the list fetch: 1 becomes OK, 0 becomes -1, and other codes pass
        // through.
        OpenAPIManager.getInstance().getDeviceController().deleteDevice(token(), info.getDevice_id(), BaseInfo.class,
                (code, result, e) -> result(callback, code == 1 ? CODE_OK : code == CODE_OK ? CODE_FAILED : code, null));
    }

    /**
     * 置顶: 该设备的优先级为当前最高
     */
    private synchronized void setSettingTop(String connectKey) {
        SettingTopInfoDao dao = session().getSettingTopInfoDao();
        String user = tokenMD5();
        List<SettingTopInfo> tops = dao.queryBuilder().where(SettingTopInfoDao.Properties.UserName.eq(user)).list();
        SettingTopInfo found = null;
        int max = 0;
        for (SettingTopInfo top : tops) {
            // Scans all of this account's pins for the highest priority and for an existing row
            // with this key.
            max = Math.max(max, top.getSettingTopPriority());
            if (connectKey.equals(top.getConnectKey())) found = top;
        }
        if (found == null) found = new SettingTopInfo(null, false, user, connectKey, 0);
        // Example: pins at 2 and 5 give this key priority 6, moving it ahead of them; the first
        // pin of an account gets 1.
        found.setSettingTopPriority(max + 1);
        dao.insertOrReplace(found);
    }

    private List<DeviceInfo> sortByTop(List<DeviceInfo> list) {
        List<SettingTopInfo> tops = session().getSettingTopInfoDao().queryBuilder()
                .where(SettingTopInfoDao.Properties.UserName.eq(tokenMD5()))
                .orderDesc(SettingTopInfoDao.Properties.SettingTopPriority).list();
        List<DeviceInfo> sorted = new ArrayList<>();
        // Pinned devices come first in descending priority, then the rest in their original order:
        // list A, B, C with B pinned at 5 and C at 2 gives B, C, A.
        for (SettingTopInfo top : tops) {
            for (DeviceInfo info : list) {
                // The contains check keeps a device from being added twice if several pin rows
                // share its key.
                if (top.getConnectKey().equals(info.getEseeid()) && !sorted.contains(info)) sorted.add(info);
            }
        }
        for (DeviceInfo info : list) {
            if (!sorted.contains(info)) sorted.add(info);
        }
        return sorted;
    }
}
