/*
 * Tracks cloud-storage services for one device. loadServices fetches the service list from the
 * server, keeps only entries whose device id matches this wrapper's UID, and marks the cache
 * loaded. Every per-channel query (expiry, days left, binding) picks, from the bought subset of
 * that cache, the service with the latest end time on that channel. syncServerCloudStatus2Device
 * turns the unexpired channels into a set session on the device options. mServices is guarded by
 * its own monitor and copied before use, and clearServicesAndGoods resets every device's cache so
 * that the next use refetches it.
 */
package com.dalvafen.modulelist.helper.wrapper;

import android.content.Context;

import com.bravora.commonutils.cache.UserCache;
import com.dalvafen.bussiness.device.option.OptionSessionCallback;
import com.dalvafen.bussiness.device.option.Options;
import com.dalvafen.http.business.EseeCloudApi;
import com.dalvafen.http.http.response.JAResultListener;
import com.dalvafen.http.pojo.base.BaseInfo;
import com.dalvafen.http.pojo.cloud.CloudServiceInfo;
import com.dalvafen.http.pojo.cloud.CloudServiceInfoList;
import com.dalvafen.http.pojo.cloud.GoodsInfo;
import com.dalvafen.http.pojo.cloud.LocalCloudServiceInfo;
import com.dalvafen.http.pojo.cloud.LvCloudServiceInfo;
import com.dalvafen.http.pojo.cloud.LvCloudServiceInfoList;
import com.dalvafen.http.pojo.cloud.TransferableServiceBean;
import com.dalvafen.http.pojo.cloud.VNCloudServiceInfo;
import com.dalvafen.http.pojo.cloud.VNCloudServiceInfoList;
import com.dalvafen.modulelist.absInterface.CloudAPI;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.log.JALog;
import com.nordatra.base.http.inter.IHttpObserver;

import org.json.JSONArray;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 设备的云存服务: 服务列表取自服务器, 按通道计算有效期; 购买走商城(支付由支付页完成)
 */
public class CloudHelper implements CloudAPI {
    /**
     * Result codes passed to listeners; server failures pass the HTTP error code instead of
     * CODE_FAILED.
     */
    public static final int CODE_OK = 0;
    public static final int CODE_FAILED = -1;
    private static final String KEY_BANNER_TYPE = "banner_type";
    /**
     * Seconds per day, because every service time here is in Unix seconds.
     */
    private static final int DAY = 86400;

    private final DeviceWrapper mWrapper;
    /**
     * Holds only this device's services. Every access locks the list itself, because the HTTP
     * callback replaces its contents while UI code reads it.
     */
    private final List<CloudServiceInfo> mServices = new ArrayList<>();
    /**
     * Volatile because the HTTP callback writes them while other threads read. mLoaded stays false
     * until a successful load, so an empty cache is not mistaken for "never bought".
     */
    private volatile boolean mLoaded, mLoading;
    /**
     * Created on first use in getBizCacheSPHelper.
     */
    private CloudSPHelper mSPHelper;

    public CloudHelper(DeviceWrapper wrapper) {
        mWrapper = wrapper;
    }

    /**
     * 清除所有设备已加载的云服务（及商品），下次使用时重新向服务器查询
     */
    public static void clearServicesAndGoods() {
        // Only devices whose cloud helper is this class are reset; other implementations are left
        // alone.
        for (DeviceWrapper wrapper : com.dalvafen.modulelist.manager.DeviceListManager.getDefault().getList()) {
            if (wrapper.getCloud() instanceof CloudHelper) {
                CloudHelper helper = (CloudHelper) wrapper.getCloud();
                synchronized (helper.mServices) {
                    helper.mServices.clear();
                }
                // With mLoaded false, shouldCheckExperienceStatus returns true again and
                // canBuyExperienceCloud refuses until the next successful load.
                helper.mLoaded = false;
            }
        }
    }

    private Options options() {
        return mWrapper.getDevice().getOptions();
    }

    private static String token() {
        return UserCache.getInstance().getAccessToken();
    }

    private static long now() {
        // Converted to seconds so it compares directly with the server's end times.
        return System.currentTimeMillis() / 1000;
    }

    @Override
    public boolean isSupportSuit() {
        // Suits apply only to devices with more than one channel.
        return isSupport() && mWrapper.getChannelCount() > 1;
    }

    @Override
    public boolean isSupportCard() {
        return isSupport() && mWrapper.getLTE().isSupport();
    }

    /**
     * 设备回应过云存能力, 或服务器上已有服务
     */
    @Override
    public boolean isSupport() {
        // Demo and temporary devices never count as supported, even if services are cached for
        // them.
        if (mWrapper.isDemo() || mWrapper.isTemporaryDev()) return false;
        // Any one of three sources suffices: the device reported CloudBound true (null counts as
        // false through Boolean.TRUE.equals), the options hold an OSSCloudSetting object, or the
        // cache holds a bought service.
        return Boolean.TRUE.equals(options().isCloudBound()) || options().optObject("OSSCloudSetting") != null || !getBoughtList().isEmpty();
    }

    @Override
    public void createPromotionService(GoodsInfo goodsInfo, JAResultListener<Integer, BaseInfo> resultListener) {
        // Orders the goods id with the third argument fixed at 0. The listener gets CODE_OK with
        // the reply, or the HTTP code with the error wrapped in an IOException.
        EseeCloudApi.createOrder(token(), mWrapper.getUID(), 0, String.valueOf(goodsInfo.getGoods_id()), new IHttpObserver<BaseInfo>() {
            @Override
            public void onHttpSuccess(String taskId, BaseInfo result) {
                resultListener.onResultBack(CODE_OK, result, null);
            }

            @Override
            public void onHttpError(String taskId, int code, HttpError error) {
                resultListener.onResultBack(code, null, new IOException(error));
            }
        });
    }

    /**
     * 自己的设备且支持云存时可购买
     */
    @Override
    public void checkWhetherCanBuyOrNot(JAResultListener<Integer, Object> resultListener) {
        // Shared devices can never buy, even when cloud storage is supported.
        boolean can = isSupport() && !mWrapper.isFromShare();
        resultListener.onResultBack(can ? CODE_OK : CODE_FAILED, null, null);
    }

    @Override
    public void checkWhetherCanBuyPromotionOrNot(JAResultListener<Integer, Object> resultListener) {
        // Promotions are always refused here.
        resultListener.onResultBack(CODE_FAILED, null, null);
    }

    @Override
    public void checkWhetherCanBuyExperienceOrNot(JAResultListener<Integer, Object> resultListener) {
        resultListener.onResultBack(canBuyExperienceCloud() ? CODE_OK : CODE_FAILED, null, null);
    }

    @Override
    public void updateCloudBannerType(JAResultListener<Integer, Object> resultListener) {
        // Chooses the experience banner when the trial is claimable and saves the choice, so
        // getCloudBannerType can return it later without recomputing.
        int type = canBuyExperienceCloud() ? TYPE_EXPERIENCE_CLOUD_BANNER : TYPE_NORMAL_CLOUD_BANNER;
        getBizCacheSPHelper().putInt(KEY_BANNER_TYPE, type);
        resultListener.onResultBack(CODE_OK, type, null);
    }

    @Override
    public int getCloudBannerType() {
        // Returns the unknown type until updateCloudBannerType has stored a value for this device.
        return getBizCacheSPHelper().getInt(KEY_BANNER_TYPE, TYPE_NORMAL_CLOUD_UNKNOWN);
    }

    /**
     * 有可转移(闲置)的服务时可迁移
     */
    @Override
    public void checkWhetherCanMigrateCloudOrNot(JAResultListener<Integer, Object> resultListener) {
        List<CloudServiceInfo> idle = getIdleServices();
        // The idle list is passed as the result even when it is empty and the code is CODE_FAILED.
        resultListener.onResultBack(idle.isEmpty() ? CODE_FAILED : CODE_OK, idle, null);
    }

    /**
     * 从未购买过服务的自有设备可领取体验
     */
    @Override
    public boolean canBuyExperienceCloud() {
        // mLoaded is required so that an empty list before any load is not read as a device that
        // never bought a service.
        return isSupport() && !mWrapper.isFromShare() && mLoaded && getBoughtList().isEmpty();
    }

    @Override
    public boolean shouldCheckExperienceStatus() {
        // True only while support is known and no successful load has happened yet.
        return isSupport() && !mLoaded;
    }

    @Override
    public boolean isServicesLoaded() {
        return mLoaded;
    }

    @Override
    public boolean isServicesLoading() {
        return mLoading;
    }

    @Override
    public CloudServiceInfoList getOriginalServiceList() {
        // Returns a snapshot copied under the lock, so callers can iterate while a reload replaces
        // mServices.
        CloudServiceInfoList list = new CloudServiceInfoList();
        synchronized (mServices) {
            list.setList(new ArrayList<>(mServices));
            list.setCount(mServices.size());
        }
        return list;
    }

    /**
     * 从服务器加载本设备的云服务
     */
    @Override
    public void loadServices(JAResultListener<Integer, CloudServiceInfoList> onResultListener) {
        // Set before the request; both callbacks clear it, so it is true only while a request is
        // in flight.
        mLoading = true;
        EseeCloudApi.getCloudServiceList(token(), new IHttpObserver<CloudServiceInfoList>() {
            @Override
            public void onHttpSuccess(String taskId, CloudServiceInfoList result) {
                synchronized (mServices) {
                    // Cleared before refilling, so a success with a null list leaves the cache
                    // empty but marked loaded.
                    mServices.clear();
                    if (result != null && result.getList() != null) {
                        for (CloudServiceInfo info : result.getList()) {
                            // The request carries only the token, so entries for other devices are
                            // dropped by comparing their esee id with this UID.
                            if (mWrapper.getUID().equals(info.getEsee_id())) mServices.add(info);
                        }
                    }
                }
                mLoaded = true;
                mLoading = false;
                // The listener receives a fresh snapshot, not the live list.
                if (onResultListener != null) onResultListener.onResultBack(CODE_OK, getOriginalServiceList(), null);
            }

            @Override
            public void onHttpError(String taskId, int code, HttpError error) {
                mLoading = false;
                // On error mLoaded and the cached services keep their previous values.
                if (onResultListener != null) onResultListener.onResultBack(code, null, new IOException(error));
            }
        });
    }

    @Override
    public void loadLvServices(JAResultListener<Integer, LvCloudServiceInfoList> onResultListener) {
        LvCloudServiceInfoList list = new LvCloudServiceInfoList();
        list.setList(LvCloudHelper.getServices(mWrapper.getUID()));
        // The list is filled even for devices that are not Lv devices; only the code signals
        // CODE_FAILED for them.
        onResultListener.onResultBack(mWrapper.isLvDevice() ? CODE_OK : CODE_FAILED, list, null);
    }

    @Override
    public void loadVNServices(JAResultListener<Integer, VNCloudServiceInfoList> onResultListener) {
        VNCloudServiceInfoList list = new VNCloudServiceInfoList();
        list.setList(VNCloudHelper.getServices(mWrapper.getUID()));
        // Same pattern as loadLvServices, gated on isVnDevice.
        onResultListener.onResultBack(mWrapper.isVnDevice() ? CODE_OK : CODE_FAILED, list, null);
    }

    @Override
    public List<TransferableServiceBean> getTransferableServices() {
        // Always empty; callers get a new list each time.
        return new ArrayList<>();
    }

    @Override
    public boolean shouldShowCloudBanner() {
        // The banner is decided by channel 0 alone: it shows while that channel has no bought
        // service.
        return isSupport() && !mWrapper.isFromShare() && !hasBought(0);
    }

    @Override
    public boolean shouldShowWechatCallBanner(Context context) {
        return false;
    }

    @Override
    public boolean shouldShowAIBanner() {
        return false;
    }

    @Override
    public boolean shouldShowAIProBanner() {
        return false;
    }

    private List<CloudServiceInfo> getBoughtList() {
        List<CloudServiceInfo> list = new ArrayList<>();
        synchronized (mServices) {
            for (CloudServiceInfo info : mServices) {
                // A service counts as bought when it has a positive cloud id or a positive end
                // time. Entries with neither are invisible to every per-channel query.
                if (info.getCloud_id() > 0 || info.getCloud_endtime() > 0) list.add(info);
            }
        }
        return list;
    }

    /**
     * 已购买但未绑定到通道的服务
     */
    @Override
    public List<CloudServiceInfo> getIdleServices() {
        List<CloudServiceInfo> list = new ArrayList<>();
        for (CloudServiceInfo info : getBoughtList()) {
            // Idle means the bind status is present and equals 0 and the end time is still ahead.
            // A null bind status excludes the entry.
            if (info.getBind_status() != null && info.getBind_status().getStatus() == 0 && info.getCloud_endtime() > now()) list.add(info);
        }
        return list;
    }

    @Override
    public List<LvCloudServiceInfo> getLvIdleServices() {
        List<LvCloudServiceInfo> list = new ArrayList<>();
        for (LvCloudServiceInfo info : LvCloudHelper.getServices(mWrapper.getUID())) {
            // Same idle rule applied to the services held by LvCloudHelper for this UID.
            if (info.getBindStatus() == 0 && info.getEndTime() > now()) list.add(info);
        }
        return list;
    }

    @Override
    public List<VNCloudServiceInfo> getVNIdleServices() {
        List<VNCloudServiceInfo> list = new ArrayList<>();
        for (VNCloudServiceInfo info : VNCloudHelper.getServices(mWrapper.getUID())) {
            // Same idle rule applied to the services held by VNCloudHelper for this UID.
            if (info.getBindStatus() == 0 && info.getEndTime() > now()) list.add(info);
        }
        return list;
    }

    @Override
    public List<CloudServiceInfo> getIdleServicesForAddingDevice() {
        return getIdleServices();
    }

    @Override
    public List<CloudServiceInfo> getChannelServices(int channel) {
        List<CloudServiceInfo> list = new ArrayList<>();
        for (CloudServiceInfo info : getBoughtList()) {
            // Matches the service's chal field exactly against the channel index.
            if (info.getChal() == channel) list.add(info);
        }
        return list;
    }

    @Override
    public CloudSPHelper getBizCacheSPHelper() {
        // Built on first use and then reused. The preference file is keyed by UID, so recreating
        // it would reach the same data.
        if (mSPHelper == null) mSPHelper = new CloudSPHelper(mWrapper.getUID());
        return mSPHelper;
    }

    private CloudServiceInfo latest(int channel) {
        CloudServiceInfo latest = null;
        for (CloudServiceInfo info : getChannelServices(channel)) {
            // Uses a strict greater-than, so on equal end times the earlier entry in the list
            // wins. Returns null when the channel has no bought service.
            if (latest == null || info.getCloud_endtime() > latest.getCloud_endtime()) latest = info;
        }
        return latest;
    }

    @Override
    public boolean isExpired(int channel) {
        CloudServiceInfo info = latest(channel);
        // A channel with no service is not expired. An end time equal to now already counts as
        // expired.
        return info != null && info.getCloud_endtime() <= now();
    }

    @Override
    public boolean hasBought(int channel) {
        return latest(channel) != null;
    }

    @Override
    public boolean hasBound(int channel) {
        CloudServiceInfo info = latest(channel);
        // Bound means the latest service's bind status equals 1; a null status counts as unbound.
        return info != null && info.getBind_status() != null && info.getBind_status().getStatus() == 1;
    }

    @Override
    public int getEndTime(int channel) {
        CloudServiceInfo info = latest(channel);
        // Returns 0 when the channel has no service, which getShowEndTime and getExpireDay treat
        // specially.
        return info == null ? 0 : info.getCloud_endtime();
    }

    /**
     * 剩余天数, 已过期为负
     */
    @Override
    public int getShowEndTime(int channel) {
        int end = getEndTime(channel);
        // Rounds toward positive infinity. An end 1.5 days ahead gives 2, an end 0.5 days past
        // gives 0, and an end 1.5 days past gives -1.
        return end == 0 ? 0 : (int) Math.ceil((end - now()) / (double) DAY);
    }

    /**
     * 已过期天数, 服务未到期为 0; 未购买时按结束时间 0 计, 远超任何提醒天数
     */
    @Override
    public int getExpireDay(int channel) {
        int end = getEndTime(channel);
        // An end 25 hours past gives ceil(1.04) = 2. With no service the end is 0, so the result
        // is the number of days since the epoch.
        return end > now() ? 0 : (int) Math.ceil((now() - end) / (double) DAY);
    }

    @Override
    public int getCloudDay(int channel) {
        CloudServiceInfo info = latest(channel);
        return info == null ? 0 : info.getCloud_days();
    }

    @Override
    public boolean isYearPackage(int channel) {
        CloudServiceInfo info = latest(channel);
        // A package of 365 days or more counts as yearly.
        return info != null && info.getCloud_length() >= 365;
    }

    @Override
    public boolean isFreeService(int channel) {
        CloudServiceInfo info = latest(channel);
        return info != null && info.getIs_free() == 1;
    }

    @Override
    public LocalCloudServiceInfo getCloudInfo(int channel) {
        CloudServiceInfo info = latest(channel);
        if (info == null) return null;
        LocalCloudServiceInfo local = new LocalCloudServiceInfo();
        // Seconds left, which can be negative; each derived field is clamped at 0.
        long left = info.getCloud_endtime() - now();
        local.setChannel(channel);
        local.setServiceInfo(info);
        local.setFree(info.getIs_free() == 1);
        local.setCircleDay(info.getCloud_days());
        local.setStartTime(info.getCloud_starttime());
        local.setEndTime(info.getCloud_endtime());
        // For example, 90000 seconds left gives 1 day, and 90000 % 86400 / 3600 gives 1 hour.
        local.setCurrentLeftDay((int) Math.max(0, left / DAY));
        local.setCurrentLeftHour((int) Math.max(0, left % DAY / 3600));
        // Equals the current left days, because only the latest service on the channel is
        // considered.
        local.setTotalLeftDay((int) Math.max(0, left / DAY));
        local.setUsingPackageTotalDay(info.getCloud_length());
        return local;
    }

    @Override
    public void queryCloudInfo(int channel, JAResultListener<Integer, LocalCloudServiceInfo> infoListener) {
        // Reloads from the server first and then reads the channel from the refreshed cache. An
        // error passes its code through with null info.
        loadServices((code, list, e) -> infoListener.onResultBack(code, code == CODE_OK ? getCloudInfo(channel) : null, e));
    }

    @Override
    public LocalCloudServiceInfo getUsingPackageInfo(int channel) {
        LocalCloudServiceInfo info = getCloudInfo(channel);
        // Null when there is no service or the latest one has expired.
        return info != null && !isExpired(channel) ? info : null;
    }

    /**
     * 绑定/解绑云服务: 把状态写入设备
     */
    @Override
    public boolean operate(boolean operateFree, boolean isEnterprisePackage, JAResultListener<Integer, BaseInfo> onResultListener,
                           OptionSessionCallback onSessionCallback) {
        // The flags are ignored. When supported, it starts the device session and reports CODE_OK
        // at once. The session outcome reaches only onSessionCallback.
        if (!isSupport()) return false;
        syncServerCloudStatus2Device(onSessionCallback);
        if (onResultListener != null) onResultListener.onResultBack(CODE_OK, null, null);
        return true;
    }

    @Override
    public void operate(boolean buy, int channel, boolean isExperienced, Integer serviceId, JAResultListener<Integer, BaseInfo> serviceInfoListener,
                        OptionSessionCallback sessionCallback) {
        // Buying requires a cached bought service on the channel; buy=false always proceeds. The
        // remaining arguments are not read.
        boolean ok = !buy || hasBought(channel);
        if (ok) syncServerCloudStatus2Device(sessionCallback);
        if (serviceInfoListener != null) serviceInfoListener.onResultBack(ok ? CODE_OK : CODE_FAILED, null, null);
    }

    /**
     * 把各通道的云存有效状态下发给设备
     */
    @Override
    public void syncServerCloudStatus2Device(OptionSessionCallback sessionCallback) {
        // All unexpired channels, not just the first, because useFirstChannel is false.
        JSONArray bound = getBoughtChannel(false);
        // CloudBound is true when at least one channel is unexpired. For example, a 4-channel
        // device with live services on channels 0 and 2 sends CloudChannels [0,2]. The session
        // uses the password and closes when done.
        options().newSetSession().usePassword().closeAfterFinish().set("CloudBound", bound.length() > 0)
                .set("CloudChannels", bound).addListener(sessionCallback).commit();
    }

    @Override
    public void getCloudServicePrice(JAResultListener<Integer, GoodsInfo> goodsInfoListener) {
        EseeCloudApi.getGoodsList(token(), mWrapper.getUID(), new IHttpObserver<GoodsInfo>() {
            @Override
            public void onHttpSuccess(String taskId, GoodsInfo result) {
                goodsInfoListener.onResultBack(CODE_OK, result, null);
            }

            @Override
            public void onHttpError(String taskId, int code, HttpError error) {
                goodsInfoListener.onResultBack(code, null, new IOException(error));
            }
        });
    }

    /**
     * 有未过期服务的通道
     */
    @Override
    public JSONArray getBoughtChannel(boolean useFirstChannel) {
        JSONArray array = new JSONArray();
        // Iterates over 0..channelCount-1. Each hasBought and isExpired call rescans the cache.
        for (int ch = 0; ch < mWrapper.getChannelCount(); ch++) {
            if (hasBought(ch) && !isExpired(ch)) {
                array.put(ch);
                // Stops after the first match when only the first channel is wanted.
                if (useFirstChannel) break;
            }
        }
        return array;
    }

    @Override
    public int findFirstBoughtChannel() {
        JSONArray array = getBoughtChannel(true);
        // Returns -1 when no channel has an unexpired service.
        return array.length() > 0 ? array.optInt(0) : -1;
    }

    @Override
    public List<Integer> getBizMarketingSwitches() {
        return new ArrayList<>();
    }

    @Override
    public void uploadBannerExposeLog(Map<String, Object> params) {
        // Only written to the local log; nothing is uploaded here.
        JALog.i("CloudHelper", "banner expose " + mWrapper.getUID() + " " + params);
    }

    @Override
    public void uploadBannerClickLog(Map<String, Object> params) {
        JALog.i("CloudHelper", "banner click " + mWrapper.getUID() + " " + params);
    }
}
