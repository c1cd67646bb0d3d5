/*
 * Declares one device's view of its 4G card and data plans: card identity, package type, counts
 * and times, flow figures, traffic-limit flags and recharge targets. Alongside these getters it
 * declares operations that refresh or sync that state, such as checkMobileTraffic,
 * judgePackageListChange and syncFreeUseInfo, which report their outcome as an integer code
 * through a CommandResultListener rather than a return value. Callers read the getters, trigger a
 * refresh through one of these listener methods when the data may be stale, and read the getters
 * again once the listener reports.
 */
package com.dalvafen.modulelist.absInterface;

import com.dalvafen.http.pojo.device.SimCardInfo;

import com.dalvafen.http.pojo.device.PackageListInfo;

import java.util.List;

/**
 * 4G(LTE) 卡与套餐信息
 */
public interface LTEAPI {
    boolean isSupport();

    /**
     * 4G卡为海外(非中国大陆)卡
     */
    boolean isOverseasSimCard();

    String getICCID();

    /**
     * 套餐类型, 2为试用套餐, -1未知
     */
    int getPackageType();

    String getPackageName();

    long getPackageStartTime();

    long getPackageStopTime();

    boolean hasKnowPackageStopTime();

    int getPackageTotalCnt();

    int getPackageCanUseCnt();

    long getPackageUseOverTime();

    String getPackageOrderId();

    int getCardTotalCnt();

    int getCardCanUseCnt();

    long getCardUseOverTime();

    boolean isMaybeTrialStop();

    /**
     * The valid flag is passed straight through, so implementations decide which bought packages
     * it keeps; getPackList selects by channel instead.
     */
    List<PackageListInfo> getCurrentBoughtPackageList(boolean valid);

    boolean hasCanUsePackAfterOnTrial();

    /** 试用中的套餐名，没有试用套餐时为空串 */
    String getOnTrailPackName();

    /** 试用播放一次后本地减去一次可用次数（card: 按卡计次） */
    void decrementPackCanUseCnt(boolean card);

    /** 试用时单次可播放的秒数，未知为 -1 */
    int getIOTOnTrialPlayOnce();

    /**
     * Returns a boxed Boolean, so null is a third possible value besides true and false; test it
     * with Boolean.TRUE.equals, because unboxing a null here throws NullPointerException.
     */
    Boolean isLimitTraffic();

    /**
     * Boxed like isLimitTraffic, so the same null check is needed before using the result as a
     * condition.
     */
    Boolean isOpenLimitTraffic();

    boolean isLimitByUsingOtherCard();

    boolean isPreSpeedLimited();

    boolean isCardStateException();

    // 4G卡与流量套餐(服务器查询的卡信息 SimCardInfo)

    int getSpChannel();

    int getCardStatus();

    SimCardInfo.TipsType getTipsType();

    boolean canRecharge();

    boolean isLockCard();

    boolean isUnlimited();

    boolean lifeTimePackage();

    boolean hasPaidPackageType();

    boolean hasValidPackageBoughtByTime();

    boolean hasKnowPackageTotalFlow();

    boolean isFlowPackageException();

    boolean isNoFlow();

    boolean isExpired();

    /**
     * Flow getters return floats and the time getters return longs; the unit of each is fixed by
     * the implementation, so compare them only with values from the same implementation.
     */
    long getFlowStopTime();

    float getUsedFlow();

    float getUnUsedFlow();

    float getAllFlow();

    float getLeftFlow();

    int getLteRemainDay();

    int getLteExpiredDay();

    List<PackageListInfo> getPackList(int channel);

    List<String> getTelephoneCustomer();

    long getLteOptionCloseOrClickTime();

    void saveLteOptionCloseOrClickTime();

    /**
     * 保存卡信息(ICCID)到本地, 设备离线时仍可显示4G卡管理
     */
    void trySaveData();

    /**
     * 从服务器查询卡的流量信息, 结果 0 成功
     */
    void checkMobileTraffic(com.dalvafen.bussiness.listener.CommandResultListener listener, boolean force);

    /**
     * 充值卡的充值页地址（服务器卡信息 rechargeType，type 1），无则为空
     */
    String getRechargeUrl();

    /**
     * 公众号充值页地址（rechargeType，type 2），无则为空
     */
    String getOfficialAccountRechargeUrl();

    /**
     * 充值页是否在应用内打开（browserType 2）
     */
    boolean useEmbeddedBrowser2Recharge();

    /**
     * 充值小程序，无则为 null
     */
    com.dalvafen.http.pojo.device.SimCardInfo.MiniProgramConfig getRechargeMiniProgram();

    /**
     * 重新读取设备的限流状态
     */
    void refreshLimitTrafficState(com.dalvafen.bussiness.listener.CommandResultListener listener);

    long getFlowStartTime();

    /** 剩余流量占总流量的比例(0~1), 总流量未知为 0 */
    float getLeftFlowPercent();

    /** 卡上有按卡计次的试用 */
    boolean isMaybeOnTrialOnCard();

    boolean containAutomaticRenewOrder();

    /**
     * 刷新已购套餐列表, 结果 1 为列表有变化, 0 无变化, 负数失败。fixFromCache 时只按时间修正缓存
     */
    void judgePackageListChange(boolean fixFromCache, com.dalvafen.bussiness.listener.CommandResultListener listener);

    /**
     * 查询按时间仍有效的已购套餐, 结果为有效套餐数, 负数失败
     */
    void queryValidPackageBoughtByTime(com.dalvafen.bussiness.listener.CommandResultListener listener);

    /**
     * 重新读取设备的试用次数, 结果 7 为试用已用完, 2 为次数已更新, 0 无需同步
     */
    void syncFreeUseInfo(boolean force, com.dalvafen.bussiness.listener.CommandResultListener listener);

    /**
     * 把服务器的限流开关写到设备
     */
    void syncLimitTraffic2Device(com.dalvafen.bussiness.listener.CommandResultListener listener);
}
