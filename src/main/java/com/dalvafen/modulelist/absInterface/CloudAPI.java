package com.dalvafen.modulelist.absInterface;

import android.content.Context;

import com.dalvafen.bussiness.device.option.OptionSessionCallback;
import com.dalvafen.http.http.response.JAResultListener;
import com.dalvafen.http.pojo.base.BaseInfo;
import com.dalvafen.http.pojo.cloud.ActivityDetailInfo;
import com.dalvafen.http.pojo.cloud.ActivityParticipateInfo;
import com.dalvafen.http.pojo.cloud.CloudServiceInfo;
import com.dalvafen.http.pojo.cloud.CloudServiceInfoList;
import com.dalvafen.http.pojo.cloud.GoodsInfo;
import com.dalvafen.http.pojo.cloud.LocalCloudServiceInfo;
import com.dalvafen.http.pojo.cloud.LvCloudServiceInfo;
import com.dalvafen.http.pojo.cloud.LvCloudServiceInfoList;
import com.dalvafen.http.pojo.cloud.TransferableServiceBean;
import com.dalvafen.http.pojo.cloud.VNCloudServiceInfo;
import com.dalvafen.http.pojo.cloud.VNCloudServiceInfoList;
import com.dalvafen.modulelist.helper.wrapper.CloudSPHelper;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * 云相关
 */
public interface CloudAPI {

    /* 云横幅类型 */
    int TYPE_NORMAL_CLOUD_BANNER = 0;
    int TYPE_EXPERIENCE_CLOUD_BANNER = 1;

    /**
     * Set to -1 so the unknown state stays distinct from the banner types 0 and 1.
     */
    int TYPE_NORMAL_CLOUD_UNKNOWN = -1;

    /**
     * 推广活动能否免费领取
     *
     * @return bool
     */
    default boolean activeFreeAllow(int day) {
        // All activity checks default to false. An implementation that overrides none of them
        // reports every promotion as unavailable for any day value.
        return false;
    }

    /**
     * 推广活动能否领取赠送天数
     *
     * @return bool
     */
    default boolean activeDaysAllow(int day) {
        return false;
    }

    /**
     * 推广活动能否领取足够数次赠送天数
     *
     * @return bool
     */
    default boolean activeAllAllow(int day) {
        return false;
    }

    /**
     * 推广活动能否领取次数够了？
     *
     * @return bool
     */
    default boolean activeReceiveTimesAllow(int day) {
        return false;
    }

    /**
     * 推广活动次数
     *
     * @return times
     */
    default int activityAllowTimes() {
        // Defaults to 0 times, which agrees with the false checks above.
        return 0;
    }

    /**
     * 推广活动首页标题
     *
     * @return string or null
     */
    default String activityIndexTitleText() {
        // The activity text getters default to null, so callers must check for null before
        // display.
        return null;
    }

    /**
     * 推广活动页面标题
     *
     * @return string or null
     */
    default String activityPageTitleText() {
        return null;
    }

    /**
     * 推广活动页面信息
     *
     * @return string or null
     */
    default String activityPageInfoText() {
        return null;
    }

    /**
     * 推广活动页面按钮
     *
     * @return text or null
     */
    default String activityPageButtonText(int day) {
        return null;
    }

    /**
     * 契约
     *
     * @return bool
     */
    default boolean isContract(int leftDay) {
        // Defaults to false for every leftDay value.
        return false;
    }

    /**
     * 查询推广活动的详细信息
     *
     * @param callback callback
     */
    default void queryActiveDetail(JAResultListener<Integer, ActivityDetailInfo> callback) {

    }

    /**
     * 获取推广活动的详细信息
     */
    default ActivityDetailInfo getActivityDetailInfo() {
        // Defaults to null. The default queryActiveDetail never calls its callback, so this stays
        // null unless an implementation overrides both.
        return null;
    }

    /**
     * 广告云
     *
     * @param callback callback
     * @return bool
     */
    default boolean advertCloud(JAResultListener<Integer, Object> callback) {
        // The default returns false without calling the callback. The default
        // createPromotionAdService likewise never calls its listener, so callers must not wait on
        // either unless they are overridden.
        return false;
    }

    /**
     * 是否支持套餐
     *
     * @return bool
     */
    boolean isSupportSuit();

    /**
     * 是否支持单卡
     *
     * @return bool
     */
    boolean isSupportCard();

    /**
     * 是否支持云相关业务
     *
     * @return bool
     */
    boolean isSupport();

    /**
     * 创建活动服务
     *
     * @param resultListener callback
     */
    default void createPromotionAdService(JAResultListener<Integer, ActivityParticipateInfo> resultListener) {

    }

    /**
     * 根据商品信息创建活动服务
     *
     * @param goodsInfo      套餐信息
     * @param resultListener callback
     */
    void createPromotionService(GoodsInfo goodsInfo, JAResultListener<Integer, BaseInfo> resultListener);

    /**
     * 查询是否可以购买
     *
     * @param resultListener callback
     */
    void checkWhetherCanBuyOrNot(JAResultListener<Integer, Object> resultListener);

    /**
     * 查询是否已经升级（付款），完成云服务创建
     *
     * @param resultListener callback
     */
    void checkWhetherCanBuyPromotionOrNot(JAResultListener<Integer, Object> resultListener);

    /**
     * 查询是否可以开通旧版体验云
     *
     * @param resultListener callback
     */
    void checkWhetherCanBuyExperienceOrNot(JAResultListener<Integer, Object> resultListener);

    /**
     * 更新Cloud banner
     *
     * @param resultListener callback
     */
    void updateCloudBannerType(JAResultListener<Integer, Object> resultListener);

    /**
     * 获取cloud banner类型
     *
     * @return 类型
     */
    int getCloudBannerType();

    /**
     * 查询是否可以迁移云服务
     *
     * @param resultListener callback
     */
    void checkWhetherCanMigrateCloudOrNot(JAResultListener<Integer, Object> resultListener);

    /**
     * 能否购买体验云
     *
     * @return bool
     */
    boolean canBuyExperienceCloud();

    /**
     * 是否需要检查体验云状态
     */
    boolean shouldCheckExperienceStatus();

    /**
     * 是否已经加载好了云服务信息
     *
     * @return bool
     */
    boolean isServicesLoaded();

    /**
     * 是否正在加载云服务信息
     *
     * @return bool
     */
    boolean isServicesLoading();

    /**
     * 拉取原始套餐信息
     *
     * @return 云套餐
     */
    default CloudServiceInfoList getOriginalServiceList() {
        // Returns a new instance on every call and never null. Changes made to it are not kept by
        // the default.
        return new CloudServiceInfoList();
    }

    /**
     * Returns the plain CloudServiceInfoList type, whereas loadVNServices delivers a
     * VNCloudServiceInfoList.
     */
    default CloudServiceInfoList getVNOriginalServiceList() {
        return new CloudServiceInfoList();
    }

    /**
     * 拉取全部云服务信息
     *
     * @param onResultListener callback
     */
    void loadServices(JAResultListener<Integer, CloudServiceInfoList> onResultListener);

    /**
     * Lv and VN counterparts of loadServices, each delivering its own list type to the listener.
     */
    void loadLvServices(JAResultListener<Integer, LvCloudServiceInfoList> onResultListener);

    void loadVNServices(JAResultListener<Integer, VNCloudServiceInfoList> onResultListener);

    /**
     * 获取可以转移的云套餐
     *
     * @return transferable services
     */
    List<TransferableServiceBean> getTransferableServices();

    /**
     * 是否显示云横幅
     *
     * @return bool
     */
    boolean shouldShowCloudBanner();

    /**
     * 是否显示微信通话横幅
     *
     * @param context context
     * @return bool
     */
    boolean shouldShowWechatCallBanner(Context context);

    boolean shouldShowAIBanner();

    boolean shouldShowAIProBanner();

    /**
     * 获取所有空闲的云服务信息
     *
     * @return list
     */
    List<CloudServiceInfo> getIdleServices();

    /**
     * 获取所有空闲的云服务信息
     *
     * @return list
     */
    List<LvCloudServiceInfo> getLvIdleServices();


    /**
     * 获取所有空闲的云服务信息
     *
     * @return list
     */
    List<VNCloudServiceInfo> getVNIdleServices();

    /**
     * 获取所有空闲的云服务信息 添加设备用的
     *
     * @return list
     */
    List<CloudServiceInfo> getIdleServicesForAddingDevice();

    /**
     * 获取通道的云服务信息
     *
     * @param channel channel
     * @return list
     */
    List<CloudServiceInfo> getChannelServices(int channel);

    /**
     * 云业务数据
     *
     * @return 业务数据
     */
    CloudSPHelper getBizCacheSPHelper();

    /**
     * 查看云服务是否已经过期
     *
     * @param channel channel
     * @return bool
     */
    boolean isExpired(int channel);

    /**
     * 查看是否已经购买了云服务
     *
     * @return bool
     */
    boolean hasBought(int channel);

    /**
     * 查看是否已经开通云服务
     *
     * @return bool
     */
    boolean hasBound(int channel);

    /**
     * 获取云到期时间
     *
     * @param channel channel
     * @return 时间
     */
    int getEndTime(int channel);

    /**
     * 返回用于显示的云服务过期时间
     *
     * @param channel channel
     * @return 时间
     */
    int getShowEndTime(int channel);

    /**
     * 云服务剩余天数
     */
    int getExpireDay(int channel);

    /**
     * 购买周期（天）
     *
     * @param channel channel
     * @return cloud durations
     */
    int getCloudDay(int channel);

    /**
     * 服务判断是否为包年
     */
    boolean isYearPackage(int channel);

    /**
     * 是否为免费云服务
     *
     * @param channel 通道索引
     * @return bool
     */
    boolean isFreeService(int channel);

    /**
     * 获取cloud服务信息
     *
     * @param channel channel
     * @return cloud info
     */
    LocalCloudServiceInfo getCloudInfo(int channel);

    /**
     * 查询云状态
     *
     * @param channel         通道
     * @param infoListener    info listener
     */
    void queryCloudInfo(int channel, JAResultListener<Integer, LocalCloudServiceInfo> infoListener);

    /**
     * 获取使用中的套餐
     *
     * @param channel 通道
     */
    LocalCloudServiceInfo getUsingPackageInfo(int channel);

    /**
     * 在云购买或续费
     *
     * @param operateFree 是否开启免费云
     * @param isEnterprisePackage 是否使用升级版体验云
     * @param onResultListener result listener
     * @param onSessionCallback session callback
     * @return 是否能够继续申请
     */
    boolean operate(boolean operateFree, boolean isEnterprisePackage,
                    JAResultListener<Integer, BaseInfo> onResultListener,
                    OptionSessionCallback onSessionCallback);

    /**
     * 购买或续费套餐
     *
     * @param buy             购买还是续费
     * @param channel         渠道索引
     * @param isExperienced 是否是体验云
     * @param serviceId     服务ID
     * @param serviceInfoListener service info listener
     * @param sessionCallback session callback
     */
    void operate(boolean buy, int channel, boolean isExperienced, Integer serviceId,
                 JAResultListener<Integer, BaseInfo> serviceInfoListener,
                 OptionSessionCallback sessionCallback);

    /**
     * 同步云服务到设备端
     *
     * @param sessionCallback session callback
     */
    void syncServerCloudStatus2Device(OptionSessionCallback sessionCallback);

    /**
     * 查询套餐列表原价
     *
     * @param goodsInfoListener result listener
     */
    void getCloudServicePrice(JAResultListener<Integer, GoodsInfo> goodsInfoListener);

    /**
     * 获取已购买服务的通道
     *
     * @param useFirstChannel useFirstChannel
     * @return json array
     */
    JSONArray getBoughtChannel(boolean useFirstChannel);

    /**
     * 返回通道下标
     *
     * @return index
     */
    int findFirstBoughtChannel();

    List<Integer> getBizMarketingSwitches();

    void uploadBannerExposeLog(Map<String, Object> params);

    void uploadBannerClickLog(Map<String, Object> params);

}
