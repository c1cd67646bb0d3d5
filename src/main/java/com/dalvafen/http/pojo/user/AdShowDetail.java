/*
 * Serializable model of ad display settings: int on/off switches, one per ad placement, plus
 * nested global, group and tag configuration objects, two two-level hit-rule maps and per-position
 * hit flags. Nothing is validated; every int switch reads 0 when absent, object fields read null,
 * and isContentChanged is the only accessor that interprets a value. The getters hand back the
 * stored objects and maps themselves, so changing a returned map changes this object.
 */
package com.dalvafen.http.pojo.user;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 文件名称：AdShowDetail<br>
 * 类的描述：广告属性
 */
public class AdShowDetail implements Serializable {

    /**
     * Read only through isContentChanged; there is no plain int getter for it.
     */
    private int contentChanged; //是否最新内容标识  1 有新数据，0没有改动
    private String contentMd5;
    /**
     * Switch fields hold raw ints; the existing comments give 1 as on and 0 as off, and a field
     * never set stays 0, that is off.
     */
    private int splashInsertAd; //START页面插屏广告 0是否 1是
    private int splashBiddingAd; //START页面竞价广告 0是否 1是
    private int splashAd; //START页面开屏广告 0是否 1是
    private int devTopBanner; //设备列表顶部Banner广告 0是否 1是
    private int topDevInteract; //顶部互动位广告 0是否 1是
    private int devBottomBanner; //设备列表底部Banner广告 0是否 1是
    private int devNative; //设备列表原生广告 0是否 1是
    private int devInterstitial; //设备列表插屏广告 0是否 1是
    private int devListPop; //设备列表点击广告区域进入云存弹窗 0是否 1是
    private int devCloudReward; //云存激励视频 0是否 1是
    private int adFreeReward; //免广激励视频 0是否 1是
    private int bottomPreInteract; //底部预加载互动位广告 0是否 1是
    private int alarmNative; //告警原生广告 0是否 1是
    /**
     * This and the next four switches have getters but are left out of toString, as are
     * contentChanged, contentMd5 and splashBiddingAd, so log output will not show them.
     */
    private int alarmVideoEndAd; //部分用户视频播放完成触发广告开关

    private int helpCenterAd; //帮助中心广告开关
    private int personalCenterEntryAd; //个人中心入口广告开关
    private int closePopupAd; //关闭欢迎弹窗触发广告开关
    private int demoCenterAd; //设备列表演示中心广告开关
    private ConfigDetail config; //所有广告位的全局配置
    private UserGroupConfigDetail userGroupConfig; //群组分层配置
    /**
     * Two-level map from String to String to Integer. Either get returns null for an unknown key,
     * so ratio.get(a).get(b) throws NullPointerException when a is missing, and assigning a
     * missing inner value to an int throws as well.
     */
    private HashMap<String, HashMap<String, Integer>> ratio; //全局命中规则配置
    /**
     * Same two-level shape as ratio but ending in DetailParameter objects; the same null checks
     * apply at each level.
     */
    private HashMap<String, HashMap<String, DetailParameter>> adCustomerParams; //自定义规则的key和配置参数
    private AdPositionDetail adPositionDetail; //广告位分层属性
    private UserGroupForTagConfig userGroupForTagConfig; // 标签分层配置

    /**
     * Nested objects and maps print through their own toString, so the output can be long; null
     * parts print as null.
     */
    @Override
    public String toString() {
        return "AdShowDetail{" +
                "splashInsertAd=" + splashInsertAd +
                ", splashAd=" + splashAd +
                ", devTopBanner=" + devTopBanner +
                ", devBottomBanner=" + devBottomBanner +
                ", devNative=" + devNative +
                ", devInterstitial=" + devInterstitial +
                ", devListPop=" + devListPop +
                ", devCloudReward=" + devCloudReward +
                ", adFreeReward=" + adFreeReward +
                ", topDevInteract=" + topDevInteract +
                ", bottomPreInteract=" + bottomPreInteract +
                ", alarmNative=" + alarmNative +
                ", config=" + config +
                ", userGroupConfig=" + userGroupConfig +
                ", ratio=" + ratio +
                ", adCustomerParams=" + adCustomerParams +
                ", adPositionDetail=" + adPositionDetail +
                ", userGroupForTagConfig=" + userGroupForTagConfig +
                '}';
    }

    /**
     * Returns the stored map itself, so edits through it change this object.
     */
    public HashMap<String, HashMap<String, DetailParameter>> getAdCustomerParams() {
        return this.adCustomerParams;
    }

    public int getAdFreeReward() {
        return this.adFreeReward;
    }

    /**
     * Returns null when no position detail was set; callers must check before reading its
     * PositionDetail parts.
     */
    public AdPositionDetail getAdPositionDetail() {
        return this.adPositionDetail;
    }

    public int getAlarmNative() {
        return this.alarmNative;
    }

    public int getAlarmVideoEndAd() {
        return this.alarmVideoEndAd;
    }

    public int getBottomPreInteract() {
        return this.bottomPreInteract;
    }

    public int getClosePopupAd() {
        return this.closePopupAd;
    }

    /**
     * The ConfigDetail is stored and returned unchanged; this class reads nothing inside it.
     */
    public ConfigDetail getConfig() {
        return this.config;
    }

    public String getContentMd5() {
        return this.contentMd5;
    }

    public int getDemoCenterAd() {
        return this.demoCenterAd;
    }

    public int getDevBottomBanner() {
        return this.devBottomBanner;
    }

    public int getDevCloudReward() {
        return this.devCloudReward;
    }

    public int getDevInterstitial() {
        return this.devInterstitial;
    }

    public int getDevListPop() {
        return this.devListPop;
    }

    public int getDevNative() {
        return this.devNative;
    }

    public int getDevTopBanner() {
        return this.devTopBanner;
    }

    public int getHelpCenterAd() {
        return this.helpCenterAd;
    }

    public int getPersonalCenterEntryAd() {
        return this.personalCenterEntryAd;
    }

    /**
     * Like getAdCustomerParams, hands out the stored map; its values are boxed Integers that may
     * be null.
     */
    public HashMap<String, HashMap<String, Integer>> getRatio() {
        return this.ratio;
    }

    public int getSplashAd() {
        return this.splashAd;
    }

    public int getSplashBiddingAd() {
        return this.splashBiddingAd;
    }

    public int getSplashInsertAd() {
        return this.splashInsertAd;
    }

    public int getTopDevInteract() {
        return this.topDevInteract;
    }

    public UserGroupConfigDetail getUserGroupConfig() {
        return this.userGroupConfig;
    }

    public UserGroupForTagConfig getUserGroupForTagConfig() {
        return this.userGroupForTagConfig;
    }

    /**
     * True only when contentChanged is exactly 1: 1 gives true, while 0, an unset field (0) or any
     * other code such as 2 gives false.
     */
    public boolean isContentChanged() {
        return 1 == contentChanged;
    }

    public void setAdCustomerParams(HashMap<String, HashMap<String, DetailParameter>> adCustomerParams) {
        this.adCustomerParams = adCustomerParams;
    }

    public void setAdFreeReward(int adFreeReward) {
        this.adFreeReward = adFreeReward;
    }

    public void setAdPositionDetail(AdPositionDetail adPositionDetail) {
        this.adPositionDetail = adPositionDetail;
    }

    public void setAlarmNative(int alarmNative) {
        this.alarmNative = alarmNative;
    }

    public void setBottomPreInteract(int bottomPreInteract) {
        this.bottomPreInteract = bottomPreInteract;
    }

    public void setClosePopupAd(int closePopupAd) {
        this.closePopupAd = closePopupAd;
    }

    public void setConfig(ConfigDetail config) {
        this.config = config;
    }

    /**
     * Accepts any int; only 1 later makes isContentChanged report true.
     */
    public void setContentChanged(int contentChanged) {
        this.contentChanged = contentChanged;
    }

    public void setContentMd5(String contentMd5) {
        this.contentMd5 = contentMd5;
    }

    public void setDemoCenterAd(int demoCenterAd) {
        this.demoCenterAd = demoCenterAd;
    }

    public void setDevBottomBanner(int devBottomBanner) {
        this.devBottomBanner = devBottomBanner;
    }

    public void setDevCloudReward(int devCloudReward) {
        this.devCloudReward = devCloudReward;
    }

    public void setDevInterstitial(int devInterstitial) {
        this.devInterstitial = devInterstitial;
    }

    public void setDevListPop(int devListPop) {
        this.devListPop = devListPop;
    }

    public void setDevNative(int devNative) {
        this.devNative = devNative;
    }

    public void setDevTopBanner(int devTopBanner) {
        this.devTopBanner = devTopBanner;
    }

    public void setHelpCenterAd(int helpCenterAd) {
        this.helpCenterAd = helpCenterAd;
    }

    public void setPersonalCenterEntryAd(int personalCenterEntryAd) {
        this.personalCenterEntryAd = personalCenterEntryAd;
    }

    public void setRatio(HashMap<String, HashMap<String, Integer>> ratio) {
        this.ratio = ratio;
    }

    public void setSplashAd(int splashAd) {
        this.splashAd = splashAd;
    }

    /**
     * splashBiddingAd can be set and read but, unlike splashAd and splashInsertAd, does not appear
     * in toString output.
     */
    public void setSplashBiddingAd(int splashBiddingAd) {
        this.splashBiddingAd = splashBiddingAd;
    }

    public void setSplashInsertAd(int splashInsertAd) {
        this.splashInsertAd = splashInsertAd;
    }

    public void setTopDevInteract(int topDevInteract) {
        this.topDevInteract = topDevInteract;
    }

    /**
     * Stores the given reference as is; null is accepted and later returned by getUserGroupConfig.
     */
    public void setUserGroupConfig(UserGroupConfigDetail userGroupConfig) {
        this.userGroupConfig = userGroupConfig;
    }
}
