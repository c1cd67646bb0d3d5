/*
 * Builds, reconciles and stores trial-usage records (OnTrialCacheBean) for a device's LTE package
 * and its IoT card, and decides whether the trial has ended. getCacheBean assembles a snapshot
 * from the LTE interface when the package type is 2, from IOTOnTrialTipsTool's stored values when
 * it is -1, and fills -1 otherwise. The create, change and check methods put a bean into
 * IOTOnTrialTipsTool under the device UID (package) or the ICCID (card), then push to listeners
 * and save locally, in that order. The compare methods instead mutate the caller's bean and save
 * it as JSON. isOverOnTrial and overOnTrialStatus share one decision chain: card counts first,
 * then package counts, then the start/stop window, gated by the current network type.
 */
package com.dalvafen.modulelist.util;

import android.text.TextUtils;

import com.nordatra.base.utils.util.JsonUtils;
import com.dalvafen.http.pojo.device.PackageListInfo;
import com.dalvafen.modulelist.absInterface.LTEAPI;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.dalvafen.modulelist.util.IOTOnTrialTipsTool.OnTrialCacheBean;
import com.bravora.commonutils.odm.JAODMManager;

import java.util.ArrayList;
import java.util.List;

public class IOTOnTrialBeanHelper {

    /**
     * Results of overOnTrialStatus: NONE when the trial is not over or the check does not apply,
     * CNT when the trial is used up (card or package), DAY when only the trial's stop time has
     * passed.
     */
    public static final int OVER_ON_TRIAL_STATUS_NONE = 0;
    public static final int OVER_ON_TRIAL_STATUS_CNT = 1;
    public static final int OVER_ON_TRIAL_STATUS_DAY = 2;

    /**
     * Used counts are never read directly but derived as total minus can-use; e.g. total 5 and
     * can-use 2 give used 3.
     */
    public static OnTrialCacheBean getCacheBean(DeviceWrapper wrapper) {
        OnTrialCacheBean bean = new OnTrialCacheBean();
        LTEAPI lteapi = wrapper.getLTE();
        long startTime;
        long stopTime;
        int packageTotalCnt;
        int packageCanUseCnt;
        long packageUseOverTime;
        // Type 2: package values come live from the LTE interface.
        if (lteapi.getPackageType() == 2) {
            stopTime = lteapi.getPackageStopTime();
            startTime = lteapi.getPackageStartTime();
            packageCanUseCnt = lteapi.getPackageCanUseCnt();
            packageUseOverTime = lteapi.getPackageUseOverTime();
            packageTotalCnt = lteapi.getPackageTotalCnt();
        } else if (lteapi.getPackageType() == -1) {
            String uid = wrapper.getUID();
            stopTime = IOTOnTrialTipsTool.getDefault().getStopTime(uid);
            startTime = IOTOnTrialTipsTool.getDefault().getStartTime(uid);
            packageTotalCnt = IOTOnTrialTipsTool.getDefault().getPackageTotalTimes(uid);
            packageCanUseCnt = packageTotalCnt - IOTOnTrialTipsTool.getDefault().getPackageUseTimes(uid);
            packageUseOverTime = IOTOnTrialTipsTool.getDefault().getPackageEndTimes(uid);
        } else {
            // Any other type: -1 marks every value as unknown, so the derived used count becomes
            // -1 - (-1) = 0.
            stopTime = -1;
            startTime = -1;
            packageCanUseCnt = -1;
            packageTotalCnt = -1;
            packageUseOverTime = -1;
        }
        bean.setStartTime(startTime);
        bean.setStopTime(stopTime);
        bean.setPackageEndTimes(packageUseOverTime);
        bean.setPackageTotalTimes(packageTotalCnt);
        bean.setPackageCanUseCnt(packageCanUseCnt);
        bean.setPackageUseTimes(packageTotalCnt - packageCanUseCnt);

        //根据套餐和物联网卡的区别 获取对应的总次数，可用次数，结束时间
        int iotCardCanUseCnt;
        long cardUseOverTime;
        int CardTotalCnt;
        // Card values follow the same type split, but the stored branch is keyed by ICCID instead
        // of UID.
        if (lteapi.getPackageType() == 2) {
            iotCardCanUseCnt = lteapi.getCardCanUseCnt();
            cardUseOverTime = lteapi.getCardUseOverTime();
            CardTotalCnt = lteapi.getCardTotalCnt();
        } else if (lteapi.getPackageType() == -1) {
            String iccId = lteapi.getICCID();
            // Without an ICCID there is no key for stored card data, so all card values fall back
            // to -1.
            if (!TextUtils.isEmpty(iccId)) {
                CardTotalCnt = IOTOnTrialTipsTool.getDefault().getCardTotalTimes(iccId);
                iotCardCanUseCnt = CardTotalCnt - IOTOnTrialTipsTool.getDefault().getCardUseTimes(iccId);
                cardUseOverTime = IOTOnTrialTipsTool.getDefault().getCardEndTimes(iccId);
            } else {
                CardTotalCnt = -1;
                iotCardCanUseCnt = -1;
                cardUseOverTime = -1;
            }
        } else {
            CardTotalCnt = -1;
            iotCardCanUseCnt = -1;
            cardUseOverTime = -1;
        }
        bean.setIotCardEndTimes(cardUseOverTime);
        bean.setIotCardTotalTimes(CardTotalCnt);
        bean.setIotCardCanUseCnt(iotCardCanUseCnt);
        // Same derivation as the package counts: total minus can-use.
        bean.setIotCardUseTimes(CardTotalCnt - iotCardCanUseCnt);
        return bean;
    }

    /**
     * 套餐 创建并缓存到内存及本地
     */
    public static void createPackageOnTrialBeanAndPush(DeviceWrapper wrapper, boolean need2local, boolean needResetEndTimes) {
        // Starts a fresh package bean from the LTE total, start/stop times and order ID, taking
        // the used count from local storage when need2local is true, else 0.
        if (wrapper == null) {
            return;
        }
        LTEAPI lte = wrapper.getLTE();
        OnTrialCacheBean cacheBean = new OnTrialCacheBean();
        cacheBean.setPackageTotalTimes(lte.getPackageTotalCnt());//设置总次数
        if (need2local) {
            //此处获取到的是本地保存的套餐已使用数
            cacheBean.setPackageUseTimes(Math.max(0, IOTOnTrialTipsTool.getDefault().getPackageUseTimes(wrapper.getUID())));
        } else {
            cacheBean.setPackageUseTimes(0);//设置已使用次数
        }
        cacheBean.setStartTime(lte.getPackageStartTime());
        cacheBean.setStopTime(lte.getPackageStopTime());
        cacheBean.setPackageOrderId(lte.getPackageOrderId());
        // Without needResetEndTimes, the end time is left at the new bean's default.
        if (needResetEndTimes) {
            //重置结束时间
            cacheBean.setPackageEndTimes(0);
        }
        // addCache comes first because the push and save calls receive only the UID.
        IOTOnTrialTipsTool.getDefault().addCache(wrapper.getUID(), cacheBean);//内存保存
        IOTOnTrialTipsTool.getDefault().pushWithPack(wrapper.getUID());//提醒监听者
        IOTOnTrialTipsTool.getDefault().saveLocalCache(wrapper.getUID());//本地保存
    }

    /**
     * 套餐 数据更新并缓存至内存及本地
     *
     * @param wrapper      设备
     * @param exsitedBean  已有的数据
     * @param need2Compare 是否需要对比数据更新(false:直接使用已有的缓存信息进行同步，true:会使用本地缓存的信息进行对比同步)
     */
    public static boolean comparePackageOnTrialDataDiff(DeviceWrapper wrapper, OnTrialCacheBean exsitedBean, boolean need2Compare) {
        // Mutates exsitedBean in place and returns true only when the locally stored used count
        // was higher; a changed total alone triggers a push but returns false.
        if (wrapper == null) return false;
        boolean diff = false;
        boolean needSync = false;
        LTEAPI lte = wrapper.getLTE();
        // The total is refreshed from the LTE interface only for package type 2.
        if (lte.getPackageType() == 2) {
            int packageTotalCnt = lte.getPackageTotalCnt();//总的机会数
            if (packageTotalCnt != exsitedBean.getPackageTotalTimes()) {
                needSync = true;//刷新信息到  iot tips 窗口
                exsitedBean.setPackageTotalTimes(packageTotalCnt);
            }
        }
        //再判断 本地自己记录的已用次数，取大的进行同步
        OnTrialCacheBean cacheBean = IOTOnTrialTipsTool.getDefault().loadLocalCache(wrapper.getUID());
        // Takes the larger used count and never lowers it; e.g. existing 1 and stored 3 become 3.
        if (need2Compare && cacheBean != null && cacheBean.getPackageUseTimes() > exsitedBean.getPackageUseTimes()) {
            exsitedBean.setPackageUseTimes(cacheBean.getPackageUseTimes());
            // The stored end time is copied only when it is positive and the counts are exhausted;
            // e.g. used 3, total 3, stored end time > 0 gives a copy.
            if (cacheBean.getPackageEndTimes() > 0
                    && exsitedBean.getPackageUseTimes() >= exsitedBean.getPackageTotalTimes()) {
                //机会使用完毕了，要更新结束时间
                exsitedBean.setPackageEndTimes(cacheBean.getPackageEndTimes());
            }
            diff = true;
            needSync = true;
        }
        if (needSync) {
            //更新窗口信息
            IOTOnTrialTipsTool.getDefault().pushWithPack(wrapper.getUID());
        }
        // Saves exsitedBean as JSON on every call that passes the null check, even when nothing
        // changed.
        IOTOnTrialTipsTool.getDefault().saveLocalCache(wrapper.getUID(), JsonUtils.toJson(exsitedBean, OnTrialCacheBean.class));
        return diff;
    }

    /**
     * 套餐 定时检测数据是否不对或过期，告警
     *
     * @return true 检测到了并做了处理，false 检测不到或无需处理
     */
    public static boolean checkPackageOnTrialExpiredAndSync(DeviceWrapper wrapper, OnTrialCacheBean cacheBean) {
        // Returns true only when the stop time has passed, the bean has a positive total but no
        // end time, and the LTE interface reports a possible trial stop.
        if (wrapper == null || cacheBean == null) return false;
        boolean result = false;
        // The stop time is held in seconds, so it is scaled by 1000 to compare with the current
        // millisecond clock.
        if (System.currentTimeMillis() < cacheBean.getStopTime() * 1000L) {
            //有效期内
            return false;
        }
        if (cacheBean.getPackageTotalTimes() > 0 && cacheBean.getPackageEndTimes() <= 0) {
            LTEAPI lteapi = wrapper.getLTE();
            if (!lteapi.isMaybeTrialStop()) return false;
            //已用量大于试用次数，强制满足
            cacheBean.setPackageUseTimes(cacheBean.getPackageTotalTimes() + 1);
            // This end time is stored in milliseconds.
            cacheBean.setPackageEndTimes(System.currentTimeMillis());
            //同步
            IOTOnTrialTipsTool.getDefault().addCache(wrapper.getUID(), cacheBean);
            IOTOnTrialTipsTool.getDefault().pushWithPack(wrapper.getUID());
            IOTOnTrialTipsTool.getDefault().saveLocalCache(wrapper.getUID());
            result = true;
        }
        return result;
    }

    /**
     * 卡 创建并缓存到内存及本地 TAG:IOTCard
     *
     * @param wrapper    设备
     * @param need4Local 是否需要从本地缓存中获取已使用次数
     */
    public static void createCardOnTrialBeanAndPush(DeviceWrapper wrapper, boolean need4Local) {
        // Card bean counterpart of the package create: keyed by ICCID, and skipped entirely when
        // there is no ICCID.
        if (wrapper == null) return;
        LTEAPI lte = wrapper.getLTE();
        String iccid = lte.getICCID();
        if (TextUtils.isEmpty(iccid)) return;
        OnTrialCacheBean cacheBean = new OnTrialCacheBean();
        cacheBean.setIotCardTotalTimes(lte.getCardTotalCnt());//设置总次数
        if (need4Local) {
            //此处获取到的是本地保存的物联网卡已使用数
            cacheBean.setIotCardUseTimes(Math.max(0, IOTOnTrialTipsTool.getDefault().getCardUseTimes(iccid)));
        } else {
            cacheBean.setIotCardUseTimes(0);//设置已使用数
        }
        IOTOnTrialTipsTool.getDefault().addCache(iccid, cacheBean);//内存保存物联网卡的信息
        IOTOnTrialTipsTool.getDefault().pushWithCard(iccid);//提醒监听者
        IOTOnTrialTipsTool.getDefault().saveLocalCache(iccid);//本地保存
    }

    /**
     * 更新iccid的时间  TAG:IOTCard
     *
     * @param wrapper  设备
     * @param cacheBean 缓存的信息
     */
    public static void changeCardOnTrialBeanAndPush(DeviceWrapper wrapper, OnTrialCacheBean cacheBean, boolean needResetEndTimes) {
        // Updates the caller's bean with the current card total, fills a missing end time when the
        // card is exhausted, then caches, pushes and saves it under the ICCID.
        if (wrapper == null) return;
        LTEAPI lte = wrapper.getLTE();
        String iccid = lte.getICCID();
        if (TextUtils.isEmpty(iccid)) return;
        cacheBean.setIotCardTotalTimes(lte.getCardTotalCnt());//设置总次数
        if (needResetEndTimes) {
            cacheBean.setPackageEndTimes(0);
        } else {
            // Exhausted means total <= used; e.g. total 3, used 3, no end time gives the current
            // time in seconds.
            if (cacheBean.getIotCardTotalTimes() <= cacheBean.getIotCardUseTimes() && cacheBean.getIotCardEndTimes() <= 0) {
                //已用尽，但无结束时间，记录结束时间
                cacheBean.setIotCardEndTimes(System.currentTimeMillis() / 1000);
            } else if (cacheBean.getIotCardTotalTimes() > cacheBean.getIotCardUseTimes() && cacheBean.getIotCardEndTimes() > 0) {
                //没用完，但有结束时间，重置
                cacheBean.setPackageEndTimes(0);
            }
        }
        //需要更新缓存信息
        IOTOnTrialTipsTool.getDefault().addCache(iccid, cacheBean);//内存保存物联网卡的信息
        // Push and save are given only the ICCID, so they follow addCache.
        IOTOnTrialTipsTool.getDefault().pushWithCard(iccid);//提醒监听者
        IOTOnTrialTipsTool.getDefault().saveLocalCache(iccid);//本地保存
    }

    /**
     * 对iccid相关信息进行同步，使用本地缓存信息对比处理   TAG:IOTCard
     *
     * @param wrapper      设备
     * @param exsitedBean  已有的数据
     * @param need2Compare 是否需要对比数据更新(false:直接使用已有的缓存信息进行同步，true:会使用本地缓存的信息进行对比同步)
     */
    public static boolean compareCardOnTrialDataDiff(DeviceWrapper wrapper, OnTrialCacheBean exsitedBean, boolean need2Compare) {
        // Card counterpart of the package compare: no total refresh, and only a raised used count
        // triggers the push and the true result.
        if (wrapper == null) return false;
        boolean diff = false;
        String iccid = wrapper.getLTE().getICCID();
        if (TextUtils.isEmpty(iccid)) return false;
        //判断 本地自己记录的
        OnTrialCacheBean cacheBean = IOTOnTrialTipsTool.getDefault().loadLocalCache(iccid);
        // The used count is only raised to the stored value, never lowered.
        if (need2Compare && cacheBean != null && cacheBean.getIotCardUseTimes() > exsitedBean.getIotCardUseTimes()) {
            exsitedBean.setIotCardUseTimes(cacheBean.getIotCardUseTimes());
            // As for packages, a stored end time is copied only when it is positive and the counts
            // are exhausted.
            if (cacheBean.getIotCardEndTimes() > 0 && exsitedBean.getIotCardUseTimes() >= exsitedBean.getIotCardTotalTimes()) {
                exsitedBean.setIotCardEndTimes(cacheBean.getIotCardEndTimes());
            }
            diff = true;
        }
        if (diff) {
            //提醒监听者
            IOTOnTrialTipsTool.getDefault().pushWithCard(iccid);
        }
        // Saved as JSON on every call that has an ICCID, whether or not anything changed.
        IOTOnTrialTipsTool.getDefault().saveLocalCache(iccid, JsonUtils.toJson(exsitedBean, OnTrialCacheBean.class));
        return diff;
    }

    /**
     * 判断卡次数是否存在过期，若过期修改对应信息
     *
     * @param wrapper  设备
     * @param cacheBean 需要判断过期的bean
     */
    @Deprecated
    public static boolean checkCardOnTrialExpiredAndSync(DeviceWrapper wrapper, OnTrialCacheBean cacheBean) {
        // Forces the card to exhausted when a possible trial stop is reported, the card has a
        // positive total with no end time, and at least two bought packages are type 2 with status
        // 2.
        if (wrapper == null || cacheBean == null) return false;
        boolean result = false;
        LTEAPI lte = wrapper.getLTE();
        //判断缓存前提
        String iccid = lte.getICCID();
        if (TextUtils.isEmpty(iccid)) return false;
        if (!lte.isMaybeTrialStop()) return false;
        //判断是否已用尽
        if (cacheBean.getIotCardTotalTimes() > 0 && cacheBean.getIotCardEndTimes() <= 0) {
            //只计算扣除模式的
            List<PackageListInfo> usingList = new ArrayList<>();
            // A null list is tolerated and counts as zero matching packages.
            List<PackageListInfo> boughtPackageList = lte.getCurrentBoughtPackageList(true);
            long usingMaxStopTime = 0;
            if (boughtPackageList != null) {
                for (PackageListInfo packageInfo : boughtPackageList) {
                    if (packageInfo.getPackageType() == 2
                            && packageInfo.getStatus() == 2) {
                        //只判断扣取模式的
                        usingList.add(packageInfo);
                        if (packageInfo.getStopTime() > usingMaxStopTime) {
                            usingMaxStopTime = packageInfo.getStopTime();
                        }
                    }
                }
            }
            // One matching package is not enough; two or more are required.
            if (usingList.size() >= 2) {
                // Only a card with uses left is forced to exhausted, by setting used to total + 1
                // and the end time in seconds.
                if (cacheBean.getIotCardTotalTimes() > cacheBean.getIotCardUseTimes()) {
                    //判定为用尽
                    cacheBean.setIotCardUseTimes(cacheBean.getIotCardTotalTimes() + 1);
                    cacheBean.setIotCardEndTimes(System.currentTimeMillis() / 1000);
                    //同步
                    IOTOnTrialTipsTool.getDefault().addCache(iccid, cacheBean);
                    IOTOnTrialTipsTool.getDefault().pushWithCard(iccid);
                    IOTOnTrialTipsTool.getDefault().saveLocalCache(iccid);
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * Returns false early for groups, unsupported LTE, a package usable after the trial, or the
     * feature switch being off.
     */
    public static boolean isOverOnTrial(DeviceWrapper wrapper) {
        if (wrapper.isGroup()) {
            return false;
        }
        if (!wrapper.getLTE().isSupport()) return false;
        if (wrapper.getLTE().hasCanUsePackAfterOnTrial()) return false;//试用到期后有套餐，无需显示
        if (!JAODMManager.mJAODMManager.getJaMe().isEnableLTEOnTrialPackage()) return false;//模块开关
        //卡先判
        OnTrialCacheBean bean = getCacheBean(wrapper);
        boolean isOver = false;
        if (bean.getIotCardTotalTimes() > 0) {
            // Over only when no uses remain and an end time has been recorded; e.g. total 3,
            // can-use 0, end time > 0 gives true.
            if (bean.getIotCardCanUseCnt() > 0
                    || bean.getIotCardEndTimes() <= 0) {
                //数据未过期
                isOver = false;
            } else {
                isOver = true;
            }
        } else {
            if (bean.getPackageTotalTimes() > 0) {
                if (bean.getPackageCanUseCnt() > 0
                        || bean.getPackageEndTimes() <= 0) {
                    //数据未过期
                    isOver = false;
                } else {
                    isOver = true;
                }
            } else {
                // With no start or stop time the trial is treated as not started; otherwise the
                // stop time in seconds is compared with now/1000.
                if (bean.getStartTime() <= 0 || bean.getStopTime() <= 0) {
                    //未开通，可能处于领取中
                    isOver = false;
                } else if (System.currentTimeMillis() / 1000L > bean.getStopTime()) {
                    isOver = true;
                } else {
                    isOver = false;
                }
            }
        }
        String curNetWorkType = wrapper.tryGetDeviceCurNetWorkV2();
        // The result is reported only when the current network type is empty or "Gsm"; any other
        // type gives false.
        if (TextUtils.isEmpty(curNetWorkType) || "Gsm".equals(curNetWorkType)) {
            return isOver;
        }
        return false;//当前设备走的不是流量
    }

    /**
     * Same decision chain as isOverOnTrial, but reports why the trial is over: exhausted counts
     * give CNT, a passed stop time gives DAY.
     */
    public static int overOnTrialStatus(DeviceWrapper wrapper) {
        if (wrapper.isGroup()) {
            return OVER_ON_TRIAL_STATUS_NONE;
        }
        if (!wrapper.getLTE().isSupport()) {
            return OVER_ON_TRIAL_STATUS_NONE;
        }
        if (wrapper.getLTE().hasCanUsePackAfterOnTrial()) {
            return OVER_ON_TRIAL_STATUS_NONE;
        }//试用到期后有套餐，无需显示

        if (!JAODMManager.mJAODMManager.getJaMe().isEnableLTEOnTrialPackage()) {
            return OVER_ON_TRIAL_STATUS_NONE;
        }

        //卡先判
        OnTrialCacheBean bean = getCacheBean(wrapper);

        int overOnTrialStatus = OVER_ON_TRIAL_STATUS_NONE;

        // Card counts take priority here too; unknown (-1) totals fall through to the package
        // checks.
        if (bean.getIotCardTotalTimes() > 0) {

            if (bean.getIotCardCanUseCnt() > 0
                    || bean.getIotCardEndTimes() <= 0) {
                overOnTrialStatus = OVER_ON_TRIAL_STATUS_NONE;
            } else {
                overOnTrialStatus = OVER_ON_TRIAL_STATUS_CNT;
            }
        } else {
            if (bean.getPackageTotalTimes() > 0) {
                if (bean.getPackageCanUseCnt() > 0
                        || bean.getPackageEndTimes() <= 0) {
                    //数据未过期
                    overOnTrialStatus = OVER_ON_TRIAL_STATUS_NONE;
                } else {
                    overOnTrialStatus = OVER_ON_TRIAL_STATUS_CNT;
                }
            } else {
                // With no start or stop time the result is NONE; otherwise a passed stop time,
                // compared in seconds, gives DAY.
                if (bean.getStartTime() <= 0 || bean.getStopTime() <= 0) {
                    //未开通，可能处于领取中
                    overOnTrialStatus = OVER_ON_TRIAL_STATUS_NONE;
                } else if (System.currentTimeMillis() / 1000L > bean.getStopTime()) {
                    overOnTrialStatus = OVER_ON_TRIAL_STATUS_DAY;
                } else {
                    overOnTrialStatus = OVER_ON_TRIAL_STATUS_NONE;
                }
            }
        }
        // As in isOverOnTrial, any network type other than empty or "Gsm" gives NONE.
        String curNetWorkType = wrapper.tryGetDeviceCurNetWorkV2();
        if (TextUtils.isEmpty(curNetWorkType) || "Gsm".equals(curNetWorkType)) {
            return overOnTrialStatus;
        }
        return OVER_ON_TRIAL_STATUS_NONE;//当前设备走的不是流量
    }
}
