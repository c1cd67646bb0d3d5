/*
 * Serializable data holder for one SIM card's state: its package, flow usage, validity times,
 * identifiers and recharge options. Apart from the TipsType lookup, every method only reads or
 * writes a single field, so nothing is validated or derived and values come back exactly as
 * stored. Several int fields start at sentinel values (-1, -2) rather than 0, so a field that was
 * never filled in can be told apart from a genuine 0. Two nested Serializable types carry the
 * recharge entry settings and a mini-program target with an id and a path.
 */
package com.dalvafen.http.pojo.device;

import java.io.Serializable;

public class SimCardInfo implements Serializable {
    /**
     * Maps the integer renewal-tip codes 1, 2 and 3 to constants. The int field tipsType below
     * keeps the raw code, and get converts it to a constant.
     */
    public enum TipsType {
        NO_TIPS(1),//无提示
        ONLY_TIPS(2),//只提示
        TIPS_INTERCEPT(3);//提示并拦截

        /**
         * Code that get compares against. No getter exposes it, and it is not the ordinal: NO_TIPS
         * has ordinal 0 but code 1.
         */
        private int type;
        TipsType(int type){
            this.type = type;
        }

        /**
         * Linear search over values(). It returns null for any code outside 1..3, for example
         * get(0) or get(4), so callers must null-check the result. get(1) yields NO_TIPS.
         */
        public static TipsType get(int type){
            for(TipsType tipsType : values()){
                if (tipsType.type == type){
                    return tipsType;
                }
            }
            return null;
        }
    }
    private int allPackageFlowStatus;
    private int allPackageTimeStatus;
    /**
     * The -1 default separates "never set" from 0. isAuthCard, packageType, iotCardTotalTimes and
     * showPackageDurationMethod follow the same pattern, while customerId uses -2.
     */
    private int allowExternalCards = -1;
    private int automaticRenewalOrder;
    private int cardStatus;
    /**
     * The three flow amounts are stored independently. Nothing here keeps totalFlow equal to
     * usedFlow plus notUsedFlow, so callers must not assume it.
     */
    private float usedFlow;
    private float notUsedFlow;
    private float totalFlow;
    private String packageId;
    /**
     * startTime, stopTime and showStopTime are raw longs stored as given; this class does no
     * conversion or ordering check between them.
     */
    private long startTime;
    private long stopTime;
    private long showStopTime;
    private int channelType;
    private String phoneNum;
    private String iccid;
    private int canRecharge;
    private int isOnLine;
    private int isAuthCard = -1;//是否是认证的卡片 0：不是，1：是，-1：未返回该字段
    /**
     * Reached through getReChargeBean/setReChargeBean, whose names differ from the field's, so a
     * search for an accessor named after rechargeType finds none.
     */
    private ReChargeBean rechargeType;
    /**
     * Only a getter (getMiniProgramConfig) exists in this class, so this field can be filled only
     * by writing it directly, never through a setter.
     */
    private MiniProgramConfig rechargeTypeMiniProgram;
    private int isUnlimited;//是否是无限流量卡
    private String country;
    private int lifeTimePackage;
    private int customerId = -2;//客户ID -2：未返回
    private int openLimitTraffic;
    private int packageType = -1;//流量套餐版本
    private int packageTotalTimes = 0;//套餐总时长
    private String packageOrderId = "";//套餐订单ID
    private int spChannel;//运营商渠道
    private int packageStatus;//套餐状态
    private String packageName;//套餐名称
    private int iotCardTotalTimes = -1;//有限时长卡总时间
    /**
     * The default 1 equals NO_TIPS's code, so TipsType.get(getTipsType()) yields NO_TIPS on an
     * object whose tip type was never set.
     */
    private int tipsType = 1;//续费提示类型，见 TipsType
    private int contractLimits = 0;//是否限制最低套餐
    /**
     * Accessed as getSpeedLimited/setSpeedLimited, not getSpeedLimit.
     */
    private int speedLimit;
    private int showPackageDurationMethod = -1;//是否展示时长和单位，-1未设置
    private int isLimitTraffic;//是否限速流量套餐

    @Override
    public String toString() {
        // Lists every field, though not in declaration order. A null string prints inside quotes
        // as 'null', e.g. packageId='null'. rechargeType prints through ReChargeBean.toString,
        // while MiniProgramConfig has no toString of its own and prints in the default Object
        // form.
        return "SimCardInfo{" +
                "allowExternalCards=" + allowExternalCards +
                ", cardStatus=" + cardStatus +
                ", usedFlow=" + usedFlow +
                ", notUsedFlow=" + notUsedFlow +
                ", totalFlow=" + totalFlow +
                ", packageId='" + packageId + '\'' +
                ", startTime=" + startTime +
                ", stopTime=" + stopTime +
                ", showStopTime=" + showStopTime +
                ", channelType=" + channelType +
                ", phoneNum='" + phoneNum + '\'' +
                ", iccid='" + iccid + '\'' +
                ", canRecharge=" + canRecharge +
                ", isOnLine=" + isOnLine +
                ", isAuthCard=" + isAuthCard +
                ", rechargeType=" + rechargeType +
                ", rechargeTypeMiniProgram=" + rechargeTypeMiniProgram +
                ", isUnlimited=" + isUnlimited +
                ", country='" + country + '\'' +
                ", lifeTimePackage=" + lifeTimePackage +
                ", customerId=" + customerId +
                ", openLimitTraffic=" + openLimitTraffic +
                ", packageType=" + packageType +
                ", packageTotalTimes=" + packageTotalTimes +
                ", packageOrderId='" + packageOrderId + '\'' +
                ", spChannel=" + spChannel +
                ", packageStatus=" + packageStatus +
                ", automaticRenewalOrder=" + automaticRenewalOrder +
                ", packageName='" + packageName + '\'' +
                ", allPackageFlowStatus=" + allPackageFlowStatus +
                ", allPackageTimeStatus=" + allPackageTimeStatus +
                ", iotCardTotalTimes=" + iotCardTotalTimes +
                ", tipsType=" + tipsType +
                ", contractLimits=" + contractLimits +
                ", speedLimit=" + speedLimit +
                ", showPackageDurationMethod=" + showPackageDurationMethod +
                ", isLimitTraffic=" + isLimitTraffic +
                '}';
    }

    public int getAllPackageFlowStatus() {
        return allPackageFlowStatus;
    }

    public int getAllPackageTimeStatus() {
        return allPackageTimeStatus;
    }

    public int getAllowExternalCards() {
        return allowExternalCards;
    }

    public int getAutomaticRenewalOrder() {
        return automaticRenewalOrder;
    }

    public int getCanRecharge() {
        return canRecharge;
    }

    public int getCardStatus() {
        return cardStatus;
    }

    public int getChannelType() {
        return channelType;
    }

    public int getContractLimits() {
        return contractLimits;
    }

    public String getCountry() {
        return country;
    }

    public int getCustomerId() {
        return customerId;
    }

    public String getIccid() {
        return iccid;
    }

    public int getIotCardTotalTimes() {
        return iotCardTotalTimes;
    }

    public int getIsAuthCard() {
        return isAuthCard;
    }

    public int getIsLimitTraffic() {
        return isLimitTraffic;
    }

    public int getIsOnLine() {
        return isOnLine;
    }

    public int getIsUnlimited() {
        return isUnlimited;
    }

    public int getLifeTimePackage() {
        return lifeTimePackage;
    }

    /**
     * Returns rechargeTypeMiniProgram, which is null until something writes that field directly.
     */
    public MiniProgramConfig getMiniProgramConfig() {
        return rechargeTypeMiniProgram;
    }

    public float getNotUsedFlow() {
        return notUsedFlow;
    }

    public int getOpenLimitTraffic() {
        return openLimitTraffic;
    }

    public String getPackageId() {
        return packageId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPackageOrderId() {
        return packageOrderId;
    }

    public int getPackageStatus() {
        return packageStatus;
    }

    public int getPackageTotalTimes() {
        return packageTotalTimes;
    }

    public int getPackageType() {
        return packageType;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    /**
     * Returns rechargeType, which is null unless setReChargeBean or a direct field write supplied
     * it.
     */
    public ReChargeBean getReChargeBean() {
        return rechargeType;
    }

    public int getShowPackageDurationMethod() {
        return showPackageDurationMethod;
    }

    public long getShowStopTime() {
        return showStopTime;
    }

    public int getSpChannel() {
        return spChannel;
    }

    public int getSpeedLimited() {
        return speedLimit;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getStopTime() {
        return stopTime;
    }

    /**
     * Returns the raw int code; pass it to TipsType.get for the constant, keeping in mind that
     * unknown codes give null.
     */
    public int getTipsType() {
        return tipsType;
    }

    public float getTotalFlow() {
        return totalFlow;
    }

    public float getUsedFlow() {
        return usedFlow;
    }

    /**
     * Setters store their values unchecked. For example, setTipsType(7) is accepted and later maps
     * to null through TipsType.get.
     */
    public void setAllPackageFlowStatus(int allPackageFlowStatus) {
        this.allPackageFlowStatus = allPackageFlowStatus;
    }

    public void setAllPackageTimeStatus(int allPackageTimeStatus) {
        this.allPackageTimeStatus = allPackageTimeStatus;
    }

    public void setAllowExternalCards(int allowExternalCards) {
        this.allowExternalCards = allowExternalCards;
    }

    public void setAutomaticRenewalOrder(int automaticRenewalOrder) {
        this.automaticRenewalOrder = automaticRenewalOrder;
    }

    public void setCanRecharge(int canRecharge) {
        this.canRecharge = canRecharge;
    }

    public void setCardStatus(int cardStatus) {
        this.cardStatus = cardStatus;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public void setContractLimits(int contractLimits) {
        this.contractLimits = contractLimits;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public void setIotCardTotalTimes(int iotCardTotalTimes) {
        this.iotCardTotalTimes = iotCardTotalTimes;
    }

    public void setIsAuthCard(int isAuthCard) {
        this.isAuthCard = isAuthCard;
    }

    public void setIsLimitTraffic(int isLimitTraffic) {
        this.isLimitTraffic = isLimitTraffic;
    }

    public void setIsOnLine(int isOnLine) {
        this.isOnLine = isOnLine;
    }

    public void setIsUnlimited(int isUnlimited) {
        this.isUnlimited = isUnlimited;
    }

    public void setLifeTimePackage(int lifeTimePackage) {
        this.lifeTimePackage = lifeTimePackage;
    }

    public void setNotUsedFlow(float notUsedFlow) {
        this.notUsedFlow = notUsedFlow;
    }

    public void setOpenLimitTraffic(int openLimitTraffic) {
        this.openLimitTraffic = openLimitTraffic;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * Passing null replaces the empty-string default, so later reads of getPackageOrderId can
     * return null.
     */
    public void setPackageOrderId(String packageOrderId) {
        this.packageOrderId = packageOrderId;
    }

    public void setPackageStatus(int packageStatus) {
        this.packageStatus = packageStatus;
    }

    public void setPackageTotalTimes(int packageTotalTimes) {
        this.packageTotalTimes = packageTotalTimes;
    }

    public void setPackageType(int packageType) {
        this.packageType = packageType;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setReChargeBean(ReChargeBean reChargeBean) {
        this.rechargeType = reChargeBean;
    }

    public void setShowPackageDurationMethod(int showPackageDurationMethod) {
        this.showPackageDurationMethod = showPackageDurationMethod;
    }

    public void setShowStopTime(long showStopTime) {
        this.showStopTime = showStopTime;
    }

    public void setSpChannel(int spChannel) {
        this.spChannel = spChannel;
    }

    public void setSpeedLimited(int speedLimited) {
        this.speedLimit = speedLimited;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStopTime(long stopTime) {
        this.stopTime = stopTime;
    }

    public void setTipsType(int tipsType) {
        this.tipsType = tipsType;
    }

    public void setTotalFlow(float totalFlow) {
        this.totalFlow = totalFlow;
    }

    public void setUsedFlow(float usedFlow) {
        this.usedFlow = usedFlow;
    }

    /**
     * Recharge entry settings as a plain Serializable holder. Its three fields are stored and
     * returned without any checks.
     */
    public static class ReChargeBean implements Serializable {
        /**
         * type : 充值按钮显示类型
         * goTo :	充值页地址
         * browserType: 打开充值页的浏览器类型
         */

        private int type;
        private String goTo;
        private int browserType;

        @Override
        public String toString() {
            // goTo is quoted, so a null goTo prints as goTo='null'.
            return "ReChargeBean{" +
                    "type=" + type +
                    ", goTo='" + goTo + '\'' +
                    ", browserType=" + browserType +
                    '}';
        }

        public int getBrowserType() {
            return browserType;
        }

        public String getGoTo() {
            return goTo;
        }

        public int getType() {
            return type;
        }

        public void setBrowserType(int browserType) {
            this.browserType = browserType;
        }

        public void setGoTo(String goTo) {
            this.goTo = goTo;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Exposes getters only. Nothing in this class sets config or miniProgramType, so values arrive
     * only by direct field writes, and getConfig returns null until then.
     */
    public static class MiniProgramConfig implements Serializable {

        /**
         * config : {"id":"gh_xxxxxxxxxxxx","path":"pages/index/index?id=5"}
         * miniProgramType : 1
         */

        private Config config;
        private int miniProgramType;

        public Config getConfig() {
            return config;
        }

        public int getMiniProgramType() {
            return miniProgramType;
        }

        /**
         * Read-only from outside, like its parent: id and path have no setters and stay null until
         * written directly.
         */
        public static class Config implements Serializable {
            /**
             * id : gh_xxxxxxxxxxxx
             * path : pages/index/index?id=5
             */

            private String id;
            private String path;

            public String getId() {
                return id;
            }

            public String getPath() {
                return path;
            }
        }
    }
}
