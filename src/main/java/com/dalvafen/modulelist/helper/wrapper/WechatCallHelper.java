/*
 * Answers call-service queries for one device wrapper. The per-channel status is derived from
 * per-instance purchased service records, which updateServices sets. A static store list shared by
 * all instances, set by updateStores, is matched against the device's owning company from the help
 * center cache to answer the two entrance switches. Each update replaces its list whole. Each list
 * is read under the same lock as its writer: the instance lock for services and the class lock for
 * stores.
 */
package com.dalvafen.modulelist.helper.wrapper;

import android.content.Context;

import com.dalvafen.http.pojo.MallCustomization;
import com.dalvafen.http.pojo.helpcenter.SupportCenterInfo;
import com.dalvafen.modulelist.cache.helpcenter.HelpCenterInfoCache;
import com.dalvafen.modulelist.pojo.WechatCallInfo;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 微信通话服务: 已购服务(秒级起止时间)与经销商商城的入口开关
 */
public class WechatCallHelper implements WechatCallAPI {
    private static final List<MallCustomization.WeChatCallStore> sStores = new ArrayList<>();
    private final DeviceWrapper mWrapper;
    private final List<WechatCallInfo> mServices = new ArrayList<>();

    public WechatCallHelper(DeviceWrapper wrapper) {
        mWrapper = wrapper;
    }

    public static synchronized void updateStores(List<MallCustomization.WeChatCallStore> stores) {
        sStores.clear();
        if (stores != null) sStores.addAll(stores);
    }

    public synchronized void updateServices(List<WechatCallInfo> services) {
        mServices.clear();
        if (services != null) mServices.addAll(services);
    }

    @Override
    public int getSupportWechatCallDeviceType() {
        // Returns 0 when the wrapper does not support calls.
        return mWrapper.isSupportCallDevice() ? mWrapper.getDeviceType() : 0;
    }

    @Override
    public synchronized WechatCallServiceStatus getWechatCallSimpleState(int channel) {
        if (!mWrapper.isSupportCallDevice()) return WechatCallServiceStatus.NOT_SUPPORTED;
        // Service times are compared in seconds, so the millisecond clock is divided by 1000.
        long now = System.currentTimeMillis() / 1000;
        WechatCallServiceStatus status = WechatCallServiceStatus.NOT_ACTIVATED;
        for (WechatCallInfo info : mServices) {
            if (info.getChannel() != channel) continue;
            // Start is inclusive and end is exclusive, and the first record in force returns at
            // once. For example, with now=1000, a record with start 900 and end 1000 is not in
            // service.
            if (info.getStarttime() <= now && info.getEndtime() > now) return WechatCallServiceStatus.IN_SERVICE;
            // Any record for the channel that is not current makes it EXPIRED, even one whose
            // start is still in the future. A channel with no record stays NOT_ACTIVATED.
            status = WechatCallServiceStatus.EXPIRED;
        }
        return status;
    }

    @Override
    public boolean isWechatCallIsService(int channel) {
        return getWechatCallSimpleState(channel) == WechatCallServiceStatus.IN_SERVICE;
    }

    /**
     * Returns null when the help center cache has no company for the UID, or when no store has
     * that company id. Otherwise the first store with a matching id is used.
     */
    private static synchronized MallCustomization.WeChatCallStore store(Context context, String uid) {
        SupportCenterInfo.DeviceBelongListBean belong = HelpCenterInfoCache.getInstance().cache(context).getSingleDeviceCompanyInfo(uid);
        if (belong == null) return null;
        for (MallCustomization.WeChatCallStore store : sStores) {
            if (store.getCompanyId() == belong.getCompany_id()) return store;
        }
        return null;
    }

    @Override
    public boolean getDevCardPlaybackStoreEntrance(Context context, String uid) {
        MallCustomization.WeChatCallStore store = store(context, uid);
        // Only a flag value of exactly 1 opens the entrance.
        return store != null && store.getDevCardPlaybackStoreEntrance() == 1;
    }

    @Override
    public boolean getDevCloudPlaybackStoreEntrance(Context context, String uid) {
        MallCustomization.WeChatCallStore store = store(context, uid);
        return store != null && store.getDevCloudPlaybackStoreEntrance() == 1;
    }
}
