/*
 * Carries the full parameter set for one ad placement. It holds app ids and slot ids grouped under
 * the prefixes appid, spid, nbid and inid, each repeated with suffixes for several networks, along
 * with display and frequency settings, device blacklists, ad-free rules in a nested NoAdConfig,
 * and several nested policy lists. Setters store values as given and getters return them
 * unchanged, with two exceptions: getQuickAppJump and getDeviceBlackStatus turn a missing value
 * into 1. Wrapper-typed fields stay null when unset, while primitive ones read 0. ConfigDetail
 * keeps instances of this class in its placement slots.
 */
package com.dalvafen.http.pojo.user;

import com.dalvafen.http.annotation.NoMergerStatus;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DetailParameter implements Serializable {

    /**
     * Every id below is kept as the raw string it was given, or null when unset; this class never
     * chooses between the unsuffixed id and its suffixed variants, which is left to whoever reads
     * them.
     */
    private String appid;
    private String appid_gdt;
    private String appid_ks;                //快手APPID
    private String appid_bd;                //百度APPID
    private String appid_tt;                //头条APPID
    private String appname_tt;              //头条APPname
    private String appkey;                  //APPKEY
    private String spid;
    private String spid_gdt;
    private String spid_ks;                 //快手开屏广告 spid
    private String spid_bd;                 //百度开屏广告 spid
    private String spid_tt;                 //头条开屏SDK专用id
    private String nbid;                    //信息流banner
    private String nbid2;                   //第二组
    private String nbid_gdt;
    private String nbid_ks;
    private String nbid_bd;
    private String nbid_tt;
    private String inid;                    //插屏浮层
    private String inid_gdt;
    private String inid_ks;
    private String inid_bd;
    private String inid_tt;
    private String reid;                    //激励视频
    private String sp_src;

    private Integer bigSmallImg;            // 信息图，1是大图、2是小图
    /**
     * limitNum, ecpm and the other Integer fields below have no default, so their getters return
     * null when unset; unboxing that result into an int throws NullPointerException, so callers
     * must check for null first.
     */
    private Integer limitNum;
    private Integer ecpm;
    private Integer noDeviceIsGetAd;        // 0无设备时不获取广告 1无设备时获取广告
    private Integer payCloudIsGetAd;
    private String icon;
    private String iconRedirectUri;
    /**
     * deviceBlackList (a set) and deviceInBlackList (a map) are separate fields with separate
     * accessors; nothing here copies one into the other, and toString shows only the set.
     */
    private Set<String> deviceBlackList;
    private Map<String,Integer> deviceInBlackList;
    private Integer deviceBlackStatus;      //为空时按1处理
    /**
     * Because adFormats is a primitive int, an unset value reads 0 rather than null; the same
     * holds for contentRecommend (0) and coefficientOfArup (0.0).
     */
    private int adFormats;                  //广告格式
    private Integer timeInterval;
    private List<TimeIntervalForUserTag> timeIntervalForUserTag;
    private NoAdConfig noAdConfig;
    @NoMergerStatus
    private int interstitialPloy = 2;

    /**
     * 1 有插屏放插屏，有banner放banner
     * 2 只放插屏
     */
    @NoMergerStatus
    private int adShowStyle;
    private Integer closeAdPloy;            //关闭广告策略
    private Integer openAdInterval;
    private List<CloseAdPloyForMoreTimes> closeAdPloyForMoreTimes;       //多次触发关闭策略list
    private List<OpenPolicy> openPolicy;
    private Integer coverIntervalTime;      //覆盖广告间隔时长
    private Integer coverMaxTimes;          //覆盖广告展示最大次数
    private String gAppId;                  //网盟ID
    private String gsid;                    //预览页底部三方广告id
    private List<Integer> popupPage;        //需要弹窗的页面
    private double coefficientOfArup;
    private ADFreeRewardInfo adFreeRewardInfo;
    private List<TriggerScenariosConfig> triggerScenariosConfig;   //触发场景配置
    private int contentRecommend;                   //内容推荐开关
    private Integer quickAppJump;                   //快应用跳转开关
    /**
     * Unlike the other Integer-backed getters, this returns a primitive and is never null. An
     * unset field yields 1, while after setQuickAppJump(0) it yields 0.
     */
    public int getQuickAppJump() {
        if (quickAppJump == null) {
            return 1;
        }
        return quickAppJump;
    }

    /**
     * Takes an Integer but stores into an int field, so the argument is unboxed first. Passing
     * null throws NullPointerException and leaves adShowStyle unchanged. Before any call the field
     * holds 0, which is neither of the documented values 1 and 2.
     */
    public void setAdShowStyle(Integer adShowStyle) {
        this.adShowStyle = adShowStyle;
    }
    /**
     * Returns a primitive, substituting 1 when the field is null. The value passed to
     * setDeviceBlackStatus is stored unchanged, so setting null brings back this default. If the
     * result is given to NoAdConfig.DevBlackListSwitch.get, an unset status maps to ENABLE and
     * every stored value other than 1 maps to DISABLE.
     */
    public int getDeviceBlackStatus() {
        if(deviceBlackStatus == null)return 1;
        return deviceBlackStatus;
    }
    @Override
    public String toString() {
        // Omits deviceInBlackList, triggerScenariosConfig, contentRecommend and quickAppJump, so
        // they never show in this output. String fields are wrapped in single quotes, which makes
        // an unset id print as 'null'.
        return "DetailParameter{" +
                "appid='" + appid + '\'' +
                ", appid_gdt='" + appid_gdt + '\'' +
                ", appid_ks='" + appid_ks + '\'' +
                ", appid_bd='" + appid_bd + '\'' +
                ", appid_tt='" + appid_tt + '\'' +
                ", appname_tt='" + appname_tt + '\'' +
                ", appkey='" + appkey + '\'' +
                ", spid='" + spid + '\'' +
                ", spid_gdt='" + spid_gdt + '\'' +
                ", spid_ks='" + spid_ks + '\'' +
                ", spid_bd='" + spid_bd + '\'' +
                ", spid_tt='" + spid_tt + '\'' +
                ", nbid='" + nbid + '\'' +
                ", nbid2='" + nbid2 + '\'' +
                ", nbid_gdt='" + nbid_gdt + '\'' +
                ", nbid_ks='" + nbid_ks + '\'' +
                ", nbid_bd='" + nbid_bd + '\'' +
                ", nbid_tt='" + nbid_tt + '\'' +
                ", inid='" + inid + '\'' +
                ", inid_gdt='" + inid_gdt + '\'' +
                ", inid_ks='" + inid_ks + '\'' +
                ", inid_bd='" + inid_bd + '\'' +
                ", inid_tt='" + inid_tt + '\'' +
                ", reid='" + reid + '\'' +
                ", sp_src='" + sp_src + '\'' +
                ", bigSmallImg=" + bigSmallImg +
                ", limitNum=" + limitNum +
                ", ecpm=" + ecpm +
                ", noDeviceIsGetAd=" + noDeviceIsGetAd +
                ", payCloudIsGetAd=" + payCloudIsGetAd +
                ", icon='" + icon + '\'' +
                ", iconRedirectUri='" + iconRedirectUri + '\'' +
                ", deviceBlackList=" + deviceBlackList +
                ", deviceBlackStatus=" + deviceBlackStatus +
                ", adFormats=" + adFormats +
                ", timeInterval=" + timeInterval +
                ", timeIntervalForUserTag=" + timeIntervalForUserTag +
                ", noAdConfig=" + noAdConfig +
                ", interstitialPloy=" + interstitialPloy +
                ", adShowStyle=" + adShowStyle +
                ", closeAdPloy=" + closeAdPloy +
                ", openAdInterval=" + openAdInterval +
                ", closeAdPloyForMoreTimes=" + closeAdPloyForMoreTimes +
                ", openPolicy=" + openPolicy +
                ", coverIntervalTime=" + coverIntervalTime +
                ", coverMaxTimes=" + coverMaxTimes +
                ", gAppId='" + gAppId + '\'' +
                ", gsid='" + gsid + '\'' +
                ", popupPage=" + popupPage +
                ", coefficientOfArup=" + coefficientOfArup +
                ", adFreeRewardInfo=" + adFreeRewardInfo +
                '}';
    }

    public int getAdFormats() {
        return adFormats;
    }

    public ADFreeRewardInfo getAdFreeRewardInfo() {
        return adFreeRewardInfo;
    }

    /**
     * Reads 0 until setAdShowStyle runs; since that setter unboxes its argument, this field can
     * never hold null.
     */
    public int getAdShowStyle() {
        return adShowStyle;
    }

    public String getAppid() {
        return appid;
    }

    public String getAppid_bd() {
        return appid_bd;
    }

    public String getAppid_gdt() {
        return appid_gdt;
    }

    public String getAppid_ks() {
        return appid_ks;
    }

    public String getAppid_tt() {
        return appid_tt;
    }

    public String getAppkey() {
        return appkey;
    }

    public String getAppname_tt() {
        return appname_tt;
    }

    public Integer getBigSmallImg() {
        return bigSmallImg;
    }

    public Integer getCloseAdPloy() {
        return closeAdPloy;
    }

    /**
     * List, set and map getters return the very object that was set, or null if none was, so
     * changes made through the result are visible in this object.
     */
    public List<CloseAdPloyForMoreTimes> getCloseAdPloyForMoreTimes() {
        return closeAdPloyForMoreTimes;
    }

    public double getCoefficientOfArup() {
        return coefficientOfArup;
    }

    public int getContentRecommend() {
        return contentRecommend;
    }

    public Integer getCoverIntervalTime() {
        return coverIntervalTime;
    }

    public Integer getCoverMaxTimes() {
        return coverMaxTimes;
    }

    public Set<String> getDeviceBlackList() {
        return deviceBlackList;
    }

    public Map<String, Integer> getDeviceInBlackList() {
        return deviceInBlackList;
    }

    public Integer getEcpm() {
        return ecpm;
    }

    public String getGsid() {
        return gsid;
    }

    public String getIcon() {
        return icon;
    }

    public String getIconRedirectUri() {
        return iconRedirectUri;
    }

    public String getInid() {
        return inid;
    }

    public String getInid_bd() {
        return inid_bd;
    }

    public String getInid_gdt() {
        return inid_gdt;
    }

    public String getInid_ks() {
        return inid_ks;
    }

    public String getInid_tt() {
        return inid_tt;
    }

    /**
     * Returns 2 unless setInterstitialPloy has stored another value.
     */
    public int getInterstitialPloy() {
        return interstitialPloy;
    }

    public Integer getLimitNum() {
        return limitNum;
    }

    public String getNbId2() {
        return nbid2;
    }

    public String getNbid() {
        return nbid;
    }

    public String getNbid_bd() {
        return nbid_bd;
    }

    public String getNbid_gdt() {
        return nbid_gdt;
    }

    public String getNbid_ks() {
        return nbid_ks;
    }

    public String getNbid_tt() {
        return nbid_tt;
    }

    /**
     * Returns the nested ad-free rules or null; the customer, device-model and new-user switches
     * live there, not in this class.
     */
    public NoAdConfig getNoAdConfig() {
        return noAdConfig;
    }

    public Integer getNoDeviceIsGetAd() {
        return noDeviceIsGetAd;
    }

    public Integer getOpenAdInterval() {
        return openAdInterval;
    }

    public List<OpenPolicy> getOpenPolicy() {
        return openPolicy;
    }

    public Integer getPayCloudIsGetAd() {
        return payCloudIsGetAd;
    }

    public List<Integer> getPopupPage() {
        return popupPage;
    }

    public String getReid() {
        return reid;
    }

    public String getSp_src() {
        return sp_src;
    }

    public String getSpid() {
        return spid;
    }

    public String getSpid_bd() {
        return spid_bd;
    }

    public String getSpid_gdt() {
        return spid_gdt;
    }

    public String getSpid_ks() {
        return spid_ks;
    }

    public String getSpid_tt() {
        return spid_tt;
    }

    public Integer getTimeInterval() {
        return timeInterval;
    }

    public List<TimeIntervalForUserTag> getTimeIntervalForUserTag() {
        return timeIntervalForUserTag;
    }

    public List<TriggerScenariosConfig> getTriggerScenariosConfig() {
        return triggerScenariosConfig;
    }

    public String getgAppId() {
        return gAppId;
    }

    /**
     * Any int is accepted without a range check.
     */
    public void setAdFormats(int adFormats) {
        this.adFormats = adFormats;
    }

    public void setAdFreeRewardInfo(ADFreeRewardInfo adFreeRewardInfo) {
        this.adFreeRewardInfo = adFreeRewardInfo;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setAppid_bd(String appid_bd) {
        this.appid_bd = appid_bd;
    }

    public void setAppid_gdt(String appid_gdt) {
        this.appid_gdt = appid_gdt;
    }

    public void setAppid_ks(String appid_ks) {
        this.appid_ks = appid_ks;
    }

    public void setAppid_tt(String appid_tt) {
        this.appid_tt = appid_tt;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public void setAppname_tt(String appname_tt) {
        this.appname_tt = appname_tt;
    }

    public void setBigSmallImg(Integer bigSmallImg) {
        this.bigSmallImg = bigSmallImg;
    }

    public void setCloseAdPloy(Integer closeAdPloy) {
        this.closeAdPloy = closeAdPloy;
    }

    /**
     * Stores the caller's list without copying it, so later edits the caller makes to that list
     * also change this object; the same holds for the other collection setters.
     */
    public void setCloseAdPloyForMoreTimes(List<CloseAdPloyForMoreTimes> closeAdPloyForMoreTimes) {
        this.closeAdPloyForMoreTimes = closeAdPloyForMoreTimes;
    }

    /**
     * Kept as a double, so fractional factors survive; when never set, the getter returns 0.0.
     */
    public void setCoefficientOfArup(double coefficientOfArup) {
        this.coefficientOfArup = coefficientOfArup;
    }

    public void setContentRecommend(int contentRecommend) {
        this.contentRecommend = contentRecommend;
    }

    public void setCoverIntervalTime(Integer coverIntervalTime) {
        this.coverIntervalTime = coverIntervalTime;
    }

    public void setCoverMaxTimes(Integer coverMaxTimes) {
        this.coverMaxTimes = coverMaxTimes;
    }

    public void setDeviceBlackList(Set<String> deviceBlackList) {
        this.deviceBlackList = deviceBlackList;
    }

    /**
     * Null is accepted here and makes getDeviceBlackStatus report 1.
     */
    public void setDeviceBlackStatus(Integer deviceBlackStatus) {
        this.deviceBlackStatus = deviceBlackStatus;
    }

    public void setDeviceInBlackList(Map<String, Integer> deviceInBlackList) {
        this.deviceInBlackList = deviceInBlackList;
    }

    public void setEcpm(Integer ecpm) {
        this.ecpm = ecpm;
    }

    public void setGsid(String gsid) {
        this.gsid = gsid;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIconRedirectUri(String iconRedirectUri) {
        this.iconRedirectUri = iconRedirectUri;
    }

    public void setInid(String inid) {
        this.inid = inid;
    }

    public void setInid_bd(String inid_bd) {
        this.inid_bd = inid_bd;
    }

    public void setInid_gdt(String inid_gdt) {
        this.inid_gdt = inid_gdt;
    }

    public void setInid_ks(String inid_ks) {
        this.inid_ks = inid_ks;
    }

    public void setInid_tt(String inid_tt) {
        this.inid_tt = inid_tt;
    }

    /**
     * Overwrites the initial 2 with any int, without a range check.
     */
    public void setInterstitialPloy(int interstitialPloy) {
        this.interstitialPloy = interstitialPloy;
    }

    public void setLimitNum(Integer limitNum) {
        this.limitNum = limitNum;
    }

    public void setNbId2(String nbid2) {
        this.nbid2 = nbid2;
    }

    public void setNbid(String nbid) {
        this.nbid = nbid;
    }

    public void setNbid_bd(String nbid_bd) {
        this.nbid_bd = nbid_bd;
    }

    public void setNbid_gdt(String nbid_gdt) {
        this.nbid_gdt = nbid_gdt;
    }

    public void setNbid_ks(String nbid_ks) {
        this.nbid_ks = nbid_ks;
    }

    public void setNbid_tt(String nbid_tt) {
        this.nbid_tt = nbid_tt;
    }

    public void setNoAdConfig(NoAdConfig noAdConfig) {
        this.noAdConfig = noAdConfig;
    }

    public void setNoDeviceIsGetAd(Integer noDeviceIsGetAd) {
        this.noDeviceIsGetAd = noDeviceIsGetAd;
    }

    public void setOpenAdInterval(Integer openAdInterval) {
        this.openAdInterval = openAdInterval;
    }

    public void setOpenPolicy(List<OpenPolicy> openPolicy) {
        this.openPolicy = openPolicy;
    }

    public void setPayCloudIsGetAd(Integer payCloudIsGetAd) {
        this.payCloudIsGetAd = payCloudIsGetAd;
    }

    public void setPopupPage(List<Integer> popupPage) {
        this.popupPage = popupPage;
    }

    /**
     * Null is stored as is; the getter, not this setter, turns it into 1.
     */
    public void setQuickAppJump(Integer quickAppJump) {
        this.quickAppJump = quickAppJump;
    }

    public void setReid(String reid) {
        this.reid = reid;
    }

    public void setSp_src(String sp_src) {
        this.sp_src = sp_src;
    }

    public void setSpid(String spid) {
        this.spid = spid;
    }

    public void setSpid_bd(String spid_bd) {
        this.spid_bd = spid_bd;
    }

    public void setSpid_gdt(String spid_gdt) {
        this.spid_gdt = spid_gdt;
    }

    public void setSpid_ks(String spid_ks) {
        this.spid_ks = spid_ks;
    }

    public void setSpid_tt(String spid_tt) {
        this.spid_tt = spid_tt;
    }

    public void setTimeInterval(Integer timeInterval) {
        this.timeInterval = timeInterval;
    }

    public void setTriggerScenariosConfig(List<TriggerScenariosConfig> triggerScenariosConfig) {
        this.triggerScenariosConfig = triggerScenariosConfig;
    }

    public void setgAppId(String gAppId) {
        this.gAppId = gAppId;
    }
}
