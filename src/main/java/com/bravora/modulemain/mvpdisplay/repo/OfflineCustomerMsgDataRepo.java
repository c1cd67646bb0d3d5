package com.bravora.modulemain.mvpdisplay.repo;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;
import com.nordatra.base.utils.app.AppContext;
import com.dalvafen.http.business.EseeDeviceApi;
import com.dalvafen.http.pojo.message.OfflineCustomerMsgInfo;
import com.bravora.commonutils.cache.UserCache;

/**
 * 离线客服消息：有未读客服回复时给出消息，看过后清除
 */
public class OfflineCustomerMsgDataRepo {

    private static final String SP_NAME = "customer_message_cache";
    private static final String KEY_READ_TIME = "read_time_";

    private static volatile OfflineCustomerMsgDataRepo sInstance;

    private final MutableLiveData<OfflineCustomerMsgInfo> mUnReadCustomerMsgInfo = new MutableLiveData<>();

    public static OfflineCustomerMsgDataRepo getInstance() {
        if (sInstance == null) {
            synchronized (OfflineCustomerMsgDataRepo.class) {
                if (sInstance == null) {
                    sInstance = new OfflineCustomerMsgDataRepo();
                }
            }
        }
        return sInstance;
    }

    /**
     * 无未读时为null
     */
    public MutableLiveData<OfflineCustomerMsgInfo> getUnReadCustomerMsgInfo() {
        return mUnReadCustomerMsgInfo;
    }

    private SharedPreferences sp() {
        return AppContext.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public void requestServiceMessage() {
        EseeDeviceApi.getOfflineCustomerMessage(UserCache.getInstance().getAccessToken(), new IHttpObserver<OfflineCustomerMsgInfo>() {
            @Override
            public void onHttpSuccess(String taskId, OfflineCustomerMsgInfo result) {
                long readTime = sp().getLong(KEY_READ_TIME + UserCache.getInstance().getUserId(), 0);
                mUnReadCustomerMsgInfo.postValue(result != null && result.getLastTime() > readTime ? result : null);
            }

            @Override
            public void onHttpError(String taskId, int code, HttpError error) {
            }
        });
    }

    public void clearUnReadMessage() {
        OfflineCustomerMsgInfo info = mUnReadCustomerMsgInfo.getValue();
        if (info != null) {
            sp().edit().putLong(KEY_READ_TIME + UserCache.getInstance().getUserId(), info.getLastTime()).apply();
        }
        mUnReadCustomerMsgInfo.setValue(null);
    }
}
