package com.bravora.modulemain.mvpdisplay.repo;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import com.nordatra.base.http.inter.IHttpObserver;
import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.utils.app.AppContext;
import com.dalvafen.http.business.EseeDeviceApi;
import com.dalvafen.http.pojo.message.SystemMessageInfo;
import com.bravora.commonutils.base.RequestCallback;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.modulemain.pojo.UnReadSystemMessageInfo;

import java.util.List;

/**
 * 系统消息：拉取列表，按上次已读时间统计未读数
 */
public class SysMessageDataRepo {

    private static final String SP_NAME = "sys_message_cache";
    private static final String KEY_READ_TIME = "last_read_time_";

    private static volatile SysMessageDataRepo sInstance;

    private final MutableLiveData<UnReadSystemMessageInfo> mUnReadSystemMessageInfo = new MutableLiveData<>();
    private final MutableLiveData<SystemMessageInfo> mSystemMessageInfo = new MutableLiveData<>();

    public static SysMessageDataRepo getInstance() {
        if (sInstance == null) {
            synchronized (SysMessageDataRepo.class) {
                if (sInstance == null) {
                    sInstance = new SysMessageDataRepo();
                }
            }
        }
        return sInstance;
    }

    public MutableLiveData<UnReadSystemMessageInfo> getUnReadSystemMessageInfo() {
        return mUnReadSystemMessageInfo;
    }

    public MutableLiveData<SystemMessageInfo> getSystemMessageInfo() {
        return mSystemMessageInfo;
    }

    private SharedPreferences sp() {
        return AppContext.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 已读的最新消息时间（秒），之后的消息为未读
     */
    public long getLastUnReadMessageTime() {
        return sp().getLong(KEY_READ_TIME + UserCache.getInstance().getUserId(), 0);
    }

    /**
     * @param countUnread 是否统计未读
     * @param start       列表起始位置
     */
    public void requestSystemMessages(boolean countUnread, int start, RequestCallback<SystemMessageInfo> callback) {
        EseeDeviceApi.getSystemMessageList(UserCache.getInstance().getAccessToken(), start, new IHttpObserver<SystemMessageInfo>() {
            @Override
            public void onHttpSuccess(String taskId, SystemMessageInfo result) {
                if (result != null) {
                    mSystemMessageInfo.postValue(result);
                    if (countUnread) {
                        updateUnread(result.getList());
                    }
                }
                if (callback != null) {
                    callback.result(result != null, result);
                }
            }

            @Override
            public void onHttpError(String taskId, int code, HttpError error) {
                if (callback != null) {
                    callback.result(false, null);
                }
            }
        });
    }

    private void updateUnread(List<SystemMessageInfo.ListBean> list) {
        UnReadSystemMessageInfo info = new UnReadSystemMessageInfo();
        long readTime = getLastUnReadMessageTime();
        int count = 0;
        if (list != null) {
            for (SystemMessageInfo.ListBean bean : list) {
                if (info.getLastMessageInfo() == null || bean.getCreateTime() > info.getLastMessageInfo().getCreateTime()) {
                    info.setLastMessageInfo(bean);
                }
                if (bean.getCreateTime() > readTime) {
                    count++;
                }
            }
        }
        info.setUnReadCount(count);
        mUnReadSystemMessageInfo.postValue(info);
    }

    /**
     * 全部标为已读：已读时间记为最新一条消息的时间
     */
    public void clearUnReadMessage() {
        UnReadSystemMessageInfo info = mUnReadSystemMessageInfo.getValue();
        long readTime = Math.max(getLastUnReadMessageTime(), System.currentTimeMillis() / 1000);
        if (info != null && info.getLastMessageInfo() != null) {
            readTime = Math.max(readTime, info.getLastMessageInfo().getCreateTime());
        }
        sp().edit().putLong(KEY_READ_TIME + UserCache.getInstance().getUserId(), readTime).apply();
        UnReadSystemMessageInfo cleared = new UnReadSystemMessageInfo();
        cleared.setLastMessageInfo(info == null ? null : info.getLastMessageInfo());
        mUnReadSystemMessageInfo.setValue(cleared);
    }
}
