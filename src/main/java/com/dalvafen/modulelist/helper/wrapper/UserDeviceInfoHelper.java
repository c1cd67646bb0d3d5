/*
 * Fetches the account's per-device info using the cached access token. Each returned bean is
 * stored in a static map keyed by its id, and each bean's last bind time is passed on to
 * CloudBootShare. Both getInfo and the refresh write lock the map. Entries are only added or
 * replaced and never removed, so a device missing from a later response keeps its old bean.
 */
package com.dalvafen.modulelist.helper.wrapper;

import com.bravora.commonutils.base.CommonCallBack;
import com.bravora.commonutils.cache.UserCache;
import com.dalvafen.bussiness.cloudBoot.CloudBootShare;
import com.dalvafen.http.business.EseeDeviceApi;
import com.dalvafen.http.pojo.device.UserDeviceInfo;
import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;

import java.util.HashMap;
import java.util.Map;

/**
 * 账号下设备的位置与最近绑定时间, 从服务器刷新后按云id缓存
 */
public class UserDeviceInfoHelper {
    private static final Map<String, UserDeviceInfo.UserDeviceInfoBean> sInfos = new HashMap<>();

    public static UserDeviceInfo.UserDeviceInfoBean getInfo(String eseeId) {
        // Returns null until a refresh has cached this id.
        synchronized (sInfos) {
            return sInfos.get(eseeId);
        }
    }

    public static void refreshUserDeviceInfo(CommonCallBack<UserDeviceInfo> callBack) {
        EseeDeviceApi.getUserDeviceInfo(UserCache.getInstance().getAccessToken(), new IHttpObserver<UserDeviceInfo>() {
            @Override
            public void onHttpSuccess(String taskId, UserDeviceInfo result) {
                if (result != null && result.getList() != null) {
                    synchronized (sInfos) {
                        for (UserDeviceInfo.UserDeviceInfoBean bean : result.getList()) {
                            // If the response holds two beans with the same id, the later one
                            // replaces the earlier one.
                            sInfos.put(bean.getEseeid(), bean);
                            CloudBootShare.updateDeviceLastBindTime(bean.getEseeid(), bean.getDeviceLastBindTime());
                        }
                    }
                }
                // The callback gets the result as received, even when the result or its list is
                // null.
                if (callBack != null) callBack.onSuccess(result);
            }

            @Override
            public void onHttpError(String taskId, int code, HttpError error) {
                // A null error is passed on as a null message.
                if (callBack != null) callBack.onError(code, error == null ? null : error.getMessage());
            }
        });
    }
}
