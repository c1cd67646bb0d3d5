package com.dalvafen.modulelist.helper.wrapper;

import android.content.Context;
import android.content.SharedPreferences;

import com.bravora.commonutils.base.RequestCallback;
import com.bravora.commonutils.cache.UserCache;
import com.dalvafen.bussiness.listener.CommandResultListener;
import com.dalvafen.http.business.EseeDeviceApi;
import com.dalvafen.http.pojo.message.AlertMessageInfo;
import com.dalvafen.http.pojo.message.AlertMessageList;
import com.dalvafen.http.pojo.message.AlertSimpleInfo;
import com.dalvafen.modulelist.ModuleList;
import com.dalvafen.modulelist.absInterface.AlarmMessageAPI;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 设备的报警消息: 未读数 = 上次已读时间之后的消息数, 消息列表取自服务器并缓存最近一页
 */
public class AlarmHelper implements AlarmMessageAPI {
    private static final int MAX_UNREAD_QUERY = 100;
    private final DeviceWrapper mWrapper;
    private final SharedPreferences mSp;
    private final AlarmSimpleListHelper mSimpleHelper = new AlarmSimpleListHelper();
    private volatile int mUnreadCount;
    private volatile long mLastThumbTimestamp;
    private AlertMessageList mCache;

    public AlarmHelper(DeviceWrapper wrapper) {
        mWrapper = wrapper;
        mSp = ModuleList.getContext().getSharedPreferences("alarm_" + wrapper.getUID(), Context.MODE_PRIVATE);
    }

    private static String token() {
        return UserCache.getInstance().getAccessToken();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private long lastReadTime() {
        return mSp.getLong("last_read", 0);
    }

    private void request(long start, long end, int index, int count, IHttpObserver<AlertMessageList> observer) {
        request(start, end, index, count, null, observer);
    }

    private void request(long start, long end, int index, int count, String[] types, IHttpObserver<AlertMessageList> observer) {
        EseeDeviceApi.getAlarmMessageList(token(), mWrapper.getUID(), start, end, index, count, types, observer);
    }

    @Override
    public boolean isSupport() {
        return !mWrapper.isDemo() && !mWrapper.isTemporaryDev();
    }

    @Override
    public boolean isSupportContainsShare() {
        return isSupport() && mWrapper.getShare().isAllow(ShareHelper.PERMISSION_ALARM);
    }

    /**
     * 查询未读数, 结果 channel 参数为未读数
     */
    @Override
    public void checkUnreadCount(CommandResultListener listener, boolean forceContains) {
        if (!forceContains && !isSupportContainsShare()) {
            if (listener != null) listener.onCommandResult(mWrapper.getUID(), -1, 0);
            return;
        }
        request(lastReadTime() + 1, now(), 0, MAX_UNREAD_QUERY, new IHttpObserver<AlertMessageList>() {
            @Override
            public void onHttpSuccess(String taskId, AlertMessageList result) {
                mUnreadCount = result == null ? 0 : result.getList_count();
                if (listener != null) listener.onCommandResult(mWrapper.getUID(), 0, mUnreadCount);
            }

            @Override
            public void onHttpError(String taskId, int code, HttpError error) {
                if (listener != null) listener.onCommandResult(mWrapper.getUID(), code, mUnreadCount);
            }
        });
    }

    /**
     * 取通道最新一条报警的图片作为缩略图
     */
    @Override
    public void tryUpdateThumb(CommandResultListener listener, int channel) {
        request(0, now(), 0, 20, new IHttpObserver<AlertMessageList>() {
            @Override
            public void onHttpSuccess(String taskId, AlertMessageList result) {
                mLastThumbTimestamp = System.currentTimeMillis();
                boolean found = false;
                if (result != null && result.getList() != null) {
                    for (AlertMessageInfo info : result.getList()) {
                        if (info.getChannel() == channel && info.getImgUrl() != null) {
                            mSp.edit().putString("thumb_" + channel, info.getImgUrl()).apply();
                            found = true;
                            break;
                        }
                    }
                }
                if (listener != null) listener.onCommandResult(mWrapper.getUID(), found ? 0 : 1, channel);
            }

            @Override
            public void onHttpError(String taskId, int code, HttpError error) {
                if (listener != null) listener.onCommandResult(mWrapper.getUID(), code, channel);
            }
        });
    }

    @Override
    public void updateUnreadCount() {
        checkUnreadCount(null, false);
    }

    @Override
    public int getUnreadCount() {
        return mUnreadCount;
    }

    @Override
    public String getUnreadCountString() {
        int count = mUnreadCount;
        return count <= 0 ? "" : count > 99 ? "99+" : String.valueOf(count);
    }

    @Override
    public void clearUnreadCount(AlertMessageList alertMessageList) {
        long newest = now();
        if (alertMessageList != null && alertMessageList.getList() != null) {
            for (AlertMessageInfo info : alertMessageList.getList()) {
                newest = Math.max(newest, info.getTime());
            }
        }
        mSp.edit().putLong("last_read", newest).apply();
        mUnreadCount = 0;
    }

    @Override
    public void readMessage(AlertMessageInfo alertMessageInfo) {
        if (!alertMessageInfo.isRead()) {
            alertMessageInfo.setRead(true);
            if (mUnreadCount > 0) mUnreadCount--;
        }
    }

    @Override
    public void setPMNode(String messageNode) {
        mSp.edit().putString("pm_node", messageNode).apply();
    }

    @Override
    public String getPMNode() {
        return mSp.getString("pm_node", null);
    }

    @Override
    public void readAllMessage(AlertMessageList alertMessageList) {
        if (alertMessageList != null && alertMessageList.getList() != null) {
            for (AlertMessageInfo info : alertMessageList.getList()) info.setRead(true);
        }
        clearUnreadCount(alertMessageList);
    }

    @Override
    public void getCacheMessage(int serial, int messageIndex, RequestCallback<AlertMessageList> callback) {
        AlertMessageList cache = mCache;
        callback.result(cache != null && cache.getStart() == messageIndex, cache);
    }

    /**
     * 某一天(yyyy-MM-dd, 本地时区)的报警
     */
    @Override
    public void getAlertSimpleMessageListByDay(String date, RequestCallback<List<AlertSimpleInfo>> callback) {
        long start;
        try {
            start = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date).getTime() / 1000;
        } catch (Exception e) {
            callback.result(false, null);
            return;
        }
        request(start, start + 86399, 0, 1000, new IHttpObserver<AlertMessageList>() {
            @Override
            public void onHttpSuccess(String taskId, AlertMessageList result) {
                List<AlertSimpleInfo> list = new ArrayList<>();
                if (result != null && result.getList() != null) {
                    for (AlertMessageInfo info : result.getList()) {
                        AlertSimpleInfo simple = new AlertSimpleInfo();
                        simple.setEseeid(info.getEseeid());
                        simple.setChannel(info.getChannel());
                        simple.setType(info.getType());
                        simple.setTime(info.getTime());
                        simple.setDevTime(info.getDev_time());
                        simple.setTimezone(info.getTimezone());
                        simple.setIsDST(info.getIsDST());
                        simple.setDSTOffset(info.getDSTOffset());
                        simple.setImgUrl(info.getImgUrl());
                        simple.setRead(info.isRead());
                        list.add(simple);
                    }
                }
                mSimpleHelper.handleDeviceTime(list);
                callback.result(true, list);
            }

            @Override
            public void onHttpError(String taskId, int code, HttpError error) {
                callback.result(false, null);
            }
        });
    }

    @Override
    public void refreshAlertMessage(int messageIndex, int pageSize, int alarmType, String[] types, List<Integer> messageTypeArray,
                                    RequestCallback<AlertMessageList> callback) {
        // 调用方传入 (开始时间, 结束时间, 分页时间或条数, 告警类型): 分页时间晚于开始时间时作为本页的结束时间
        request(messageIndex, alarmType > messageIndex ? alarmType : pageSize, 0, 0, types, new IHttpObserver<AlertMessageList>() {
            @Override
            public void onHttpSuccess(String taskId, AlertMessageList result) {
                if (result != null) {
                    result.setDevName(mWrapper.getNickname());
                    result.setCacheTime(System.currentTimeMillis());
                    mCache = result;
                }
                callback.result(result != null, result);
            }

            @Override
            public void onHttpError(String taskId, int code, HttpError error) {
                callback.result(false, null);
            }
        });
    }

    /**
     * 推送节点取自设备选项
     */
    @Override
    public void updatePMNodeIfNeed() {
        if (getPMNode() != null) return;
        Object node = mWrapper.getDevice().getOptions().optObject("PushNode");
        if (node instanceof String) setPMNode((String) node);
    }

    @Override
    public AlarmSimpleListHelper getAlertSimpleHelper() {
        return mSimpleHelper;
    }

    @Override
    public long getLastUpdateMessageThumbTimestamp() {
        return mLastThumbTimestamp;
    }

    @Override
    public void setPMTimestamp(long timestamp) {
        mSp.edit().putLong("pm_timestamp", timestamp).apply();
    }

    /**
     * 在缓存的消息中查找, 结果为 {是否存在, 位置}
     */
    @Override
    public void checkExistMessage(String di_cn, String alert_id, RequestCallback<int[]> callback) {
        AlertMessageList cache = mCache;
        if (cache != null && cache.getList() != null) {
            for (int i = 0; i < cache.getList().size(); i++) {
                if (String.valueOf(cache.getList().get(i).getId()).equals(alert_id)) {
                    callback.result(true, new int[]{1, i});
                    return;
                }
            }
        }
        callback.result(true, new int[]{0, -1});
    }
}
