/*
 * Holds eighteen ad-placement slots, each a DetailParameter with the ids and display rules for one
 * placement such as the splash, banner, interstitial or reward positions. Apart from its accessors
 * and a partial toString, the class has no logic. Getters return the stored object itself and
 * setters keep the given reference, so one DetailParameter can be shared and changed through any
 * holder that points at it. The class is Serializable, and its slot type DetailParameter
 * implements Serializable as well.
 */
package com.dalvafen.http.pojo.user;

import java.io.Serializable;

public class ConfigDetail implements Serializable {

    /**
     * No slot has an initializer, so any placement that was never set reads back as null; callers
     * must check each getter's result before reading parameters from it.
     */
    private DetailParameter adFreeReward;
    private DetailParameter alarmNative;
    private DetailParameter alarmVideoEndAd;
    private DetailParameter bottomPreInteract;   //预览底部三方平台
    private DetailParameter closePopupAd;
    private DetailParameter demoCenterAd;      //设备广场页
    private DetailParameter devBottomBanner;
    private DetailParameter devCloudReward;
    private DetailParameter devInterstitial;   //弹窗插屏
    private DetailParameter devListPop;
    private DetailParameter devNative;
    private DetailParameter devTopBanner;      //预览顶部banner
    private DetailParameter helpCenterAd;      //帮助中心
    private DetailParameter personalCenterEntryAd;  //个人中心页面三方相关
    private DetailParameter splashAd;             //开屏广告
    private DetailParameter splashBiddingAd;
    private DetailParameter splashInsertAd;      //穿插开屏广告
    private DetailParameter topDevInteract;    //三方互动广告

    @Override
    public String toString() {
        // Prints twelve of the eighteen slots. alarmVideoEndAd, closePopupAd, demoCenterAd,
        // helpCenterAd, personalCenterEntryAd and splashBiddingAd are left out, so a log line from
        // this method never shows them. Each listed slot is rendered through
        // DetailParameter.toString, and an empty slot appears as the text null.
        return "ConfigDetail{" +
                "splashInsertAd=" + splashInsertAd +
                ", splashAd=" + splashAd +
                ", devTopBanner=" + devTopBanner +
                ", devBottomBanner=" + devBottomBanner +
                ", devNative=" + devNative +
                ", devInterstitial=" + devInterstitial +
                ", devListPop=" + devListPop +
                ", adFreeReward=" + adFreeReward +
                ", devCloudReward=" + devCloudReward +
                ", topDevInteract=" + topDevInteract +
                ", bottomPreInteract=" + bottomPreInteract +
                ", alarmNative=" + alarmNative +
                '}';
    }

    /**
     * Getters hand back the stored DetailParameter, not a copy, so changes made through the result
     * also change what this holder reports.
     */
    public DetailParameter getAdFreeReward() {
        return adFreeReward;
    }

    public DetailParameter getAlarmNative() {
        return alarmNative;
    }

    /**
     * Nothing in this class assigns alarmVideoEndAd, so this returns null unless the field is
     * filled by some path other than the setters below.
     */
    public DetailParameter getAlarmVideoEndAd() {
        return alarmVideoEndAd;
    }

    public DetailParameter getBottomPreInteract() {
        return bottomPreInteract;
    }

    public DetailParameter getClosePopupAd() {
        return closePopupAd;
    }

    public DetailParameter getDemoCenterAd() {
        return demoCenterAd;
    }

    public DetailParameter getDevBottomBanner() {
        return devBottomBanner;
    }

    public DetailParameter getDevCloudReward() {
        return devCloudReward;
    }

    public DetailParameter getDevInterstitial() {
        return devInterstitial;
    }

    public DetailParameter getDevListPop() {
        return devListPop;
    }

    public DetailParameter getDevNative() {
        return devNative;
    }

    public DetailParameter getDevTopBanner() {
        return devTopBanner;
    }

    public DetailParameter getHelpCenterAd() {
        return helpCenterAd;
    }

    public DetailParameter getPersonalCenterEntryAd() {
        return personalCenterEntryAd;
    }

    public DetailParameter getSplashAd() {
        return splashAd;
    }

    public DetailParameter getSplashBiddingAd() {
        return splashBiddingAd;
    }

    public DetailParameter getSplashInsertAd() {
        return splashInsertAd;
    }

    public DetailParameter getTopDevInteract() {
        return topDevInteract;
    }

    /**
     * Each setter stores the reference as given and accepts null, which empties the slot; no check
     * stops the same DetailParameter from being placed in several slots.
     */
    public void setAdFreeReward(DetailParameter adFreeReward) {
        this.adFreeReward = adFreeReward;
    }

    public void setAlarmNative(DetailParameter alarmNative) {
        this.alarmNative = alarmNative;
    }

    public void setBottomPreInteract(DetailParameter bottomPreInteract) {
        this.bottomPreInteract = bottomPreInteract;
    }

    public void setClosePopupAd(DetailParameter closePopupAd) {
        this.closePopupAd = closePopupAd;
    }

    public void setDemoCenterAd(DetailParameter demoCenterAd) {
        this.demoCenterAd = demoCenterAd;
    }

    public void setDevBottomBanner(DetailParameter devBottomBanner) {
        this.devBottomBanner = devBottomBanner;
    }

    public void setDevCloudReward(DetailParameter devCloudReward) {
        this.devCloudReward = devCloudReward;
    }

    public void setDevInterstitial(DetailParameter devInterstitial) {
        this.devInterstitial = devInterstitial;
    }

    public void setDevListPop(DetailParameter devListPop) {
        this.devListPop = devListPop;
    }

    public void setDevNative(DetailParameter devNative) {
        this.devNative = devNative;
    }

    public void setDevTopBanner(DetailParameter devTopBanner) {
        this.devTopBanner = devTopBanner;
    }

    public void setHelpCenterAd(DetailParameter helpCenterAd) {
        this.helpCenterAd = helpCenterAd;
    }

    public void setPersonalCenterEntryAd(DetailParameter personalCenterEntryAd) {
        this.personalCenterEntryAd = personalCenterEntryAd;
    }

    public void setSplashAd(DetailParameter splashAd) {
        this.splashAd = splashAd;
    }

    public void setSplashBiddingAd(DetailParameter splashBiddingAd) {
        this.splashBiddingAd = splashBiddingAd;
    }

    public void setSplashInsertAd(DetailParameter splashInsertAd) {
        this.splashInsertAd = splashInsertAd;
    }

    public void setTopDevInteract(DetailParameter topDevInteract) {
        this.topDevInteract = topDevInteract;
    }


}
