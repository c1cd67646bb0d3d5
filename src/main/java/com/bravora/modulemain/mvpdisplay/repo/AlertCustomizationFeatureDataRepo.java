package com.bravora.modulemain.mvpdisplay.repo;

import androidx.lifecycle.MutableLiveData;

import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;
import com.dalvafen.http.business.EseeDeviceApi;
import com.bravora.commonutils.cache.UserCache;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 告警消息定制功能：哪些设备（按所属厂商定制）在消息日期上显示锁
 */
public class AlertCustomizationFeatureDataRepo {

    private static volatile AlertCustomizationFeatureDataRepo sInstance;

    private final MutableLiveData<Boolean> mIsSupportAlertMessageDateLock = new MutableLiveData<>();
    private final Set<String> mDateLockDevIds = new HashSet<>();

    public static AlertCustomizationFeatureDataRepo getInstance() {
        if (sInstance == null) {
            synchronized (AlertCustomizationFeatureDataRepo.class) {
                if (sInstance == null) {
                    sInstance = new AlertCustomizationFeatureDataRepo();
                }
            }
        }
        return sInstance;
    }

    public MutableLiveData<Boolean> getIsSupportAlertMessageDateLock() {
        return mIsSupportAlertMessageDateLock;
    }

    /**
     * null when the feature list has not arrived yet
     */
    public Boolean getIsSupportDateLockByCompanyId(String uid) {
        if (mIsSupportAlertMessageDateLock.getValue() == null) {
            return null;
        }
        synchronized (mDateLockDevIds) {
            return uid != null && mDateLockDevIds.contains(uid);
        }
    }

    public void requestAlertCustomizationFeature() {
        EseeDeviceApi.getAlertCustomizationFeature(UserCache.getInstance().getAccessToken(), new IHttpObserver<FeatureInfo>() {
            @Override
            public void onHttpSuccess(String taskId, FeatureInfo result) {
                synchronized (mDateLockDevIds) {
                    mDateLockDevIds.clear();
                    if (result != null && result.date_lock_eseeids != null) {
                        mDateLockDevIds.addAll(result.date_lock_eseeids);
                    }
                    mIsSupportAlertMessageDateLock.postValue(!mDateLockDevIds.isEmpty());
                }
            }

            @Override
            public void onHttpError(String taskId, int code, HttpError error) {
            }
        });
    }

    public static class FeatureInfo {
        public List<String> date_lock_eseeids = new ArrayList<>();
    }
}
