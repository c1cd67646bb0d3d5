/*
 * Holds a settings payload as mutable fields with plain getters and setters, extending BaseInfo,
 * and groups related settings into static nested holder classes. The top-level object keeps
 * app-wide values (string lists, ad and pixel-change config lists, int switches, a realIp string)
 * beside nested holders for switches, a reminder pair, a push limit and a host/appid/secret
 * triple. Per-company settings come as two lists, CompanyConfig and CompanyCustomSwitch, whose
 * elements each carry a companyId next to values that share names with top-level fields. No method
 * here validates, copies or looks anything up, and every toString only concatenates the current
 * field values.
 */
package com.dalvafen.http.pojo.cloud;

import com.dalvafen.http.pojo.base.BaseInfo;

import java.io.Serializable;
import java.util.List;

/**
 * Every field starts at its Java default (null for references, 0 for ints) except the two duration
 * fields, so a freshly built instance reports -1 for those and 0 for sslSwitch and IOT4G. Setters
 * store the given reference as is, so a list passed in stays shared with the caller and later
 * changes to it show through the getters.
 */
public class CustomInfo extends BaseInfo {
    /**
     * May be null when never set; code that iterates it needs a null check first.
     */
    private List<String> cloud_pay;
    private List<String> custom_display;
    /**
     * An int, so an absent value reads as 0 and cannot be told apart from an explicit 0.
     */
    private int IOT4G;
    private List<AdvInfo> app_adv;
    private List<ModelPixelChangeConfigInfo> modelPixelChangeConfig;
    private List<EseeidPixelChangeConfig> eseeidPixelChangeConfig;
    /**
     * Stored as a plain string; no format check is made here.
     */
    private String realIp;
    /**
     * Null until set; code reading its switches must check it before dereferencing.
     */
    private AppCustomSwitch appCustomSwitch;
    /**
     * The -1 start value differs from the int default 0, so a reader can tell a never-set value
     * from an explicit 0. Example: a new CustomInfo returns -1 from getMaxPreviewDuration until
     * setMaxPreviewDuration(30) stores 30.
     */
    private int maxPreviewDuration = -1;
    /**
     * Same -1 start value as maxPreviewDuration; CompanyConfig repeats both defaults, so a
     * per-company entry that never receives these values also reports -1.
     */
    private int alarmReplayDurationForNoCloudUser = -1;
    private CloudExpirationReminder cloudExpirationReminder;
    /**
     * Any int passed to the setter is stored; no range check is made.
     */
    private int sslSwitch;
    /**
     * Holder whose only value is a nullable Integer, so both this reference and the value inside
     * it can be null.
     */
    private DeviceAddErrorPushConfig deviceAddErrorPushConfig;
    private CmIotCofig cmIotCofig;
    /**
     * Per-company entries; nothing here checks for duplicate companyId values, so the list may
     * hold several entries for one company.
     */
    private List<CompanyConfig> companyIdAppConfig;
    /**
     * Same per-company shape as companyIdAppConfig but with switch flags; its elements implement
     * Serializable.
     */
    private List<CompanyCustomSwitch> companyIdAppCustomSwitch;

    /**
     * Returns the stored reference itself, not a copy, so callers can change the list in place.
     */
    public List<String> getCloud_pay() {
        return cloud_pay;
    }

    /**
     * Accepts null, which clears the list.
     */
    public void setCloud_pay(List<String> cloud_pay) {
        this.cloud_pay = cloud_pay;
    }

    /**
     * Returns the list by reference; null if never set.
     */
    public List<String> getCustom_display() {
        return custom_display;
    }

    public void setCustom_display(List<String> custom_display) {
        this.custom_display = custom_display;
    }

    public int getIOT4G() {
        return IOT4G;
    }

    public void setIOT4G(int IOT4G) {
        this.IOT4G = IOT4G;
    }

    /**
     * Returns the ad list by reference; elements are whatever AdvInfo objects were stored.
     */
    public List<AdvInfo> getApp_adv() {
        return app_adv;
    }

    public void setApp_adv(List<AdvInfo> app_adv) {
        this.app_adv = app_adv;
    }

    public List<ModelPixelChangeConfigInfo> getModelPixelChangeConfig() {
        return modelPixelChangeConfig;
    }

    /**
     * Replaces the whole list reference; entries from an earlier list are not merged.
     */
    public void setModelPixelChangeConfig(List<ModelPixelChangeConfigInfo> modelPixelChangeConfig) {
        this.modelPixelChangeConfig = modelPixelChangeConfig;
    }

    /**
     * Returns the list by reference; null if never set.
     */
    public List<EseeidPixelChangeConfig> getEseeidPixelChangeConfig() {
        return eseeidPixelChangeConfig;
    }

    public void setEseeidPixelChangeConfig(List<EseeidPixelChangeConfig> eseeidPixelChangeConfig) {
        this.eseeidPixelChangeConfig = eseeidPixelChangeConfig;
    }

    public String getRealIp() {
        return realIp;
    }

    public void setRealIp(String realIp) {
        this.realIp = realIp;
    }

    /**
     * Returns the nested holder or null; nothing creates a default instance.
     */
    public AppCustomSwitch getAppCustomSwitch() {
        return appCustomSwitch;
    }

    public void setAppCustomSwitch(AppCustomSwitch appCustomSwitch) {
        this.appCustomSwitch = appCustomSwitch;
    }

    /**
     * Returns the initial -1 until setMaxPreviewDuration stores another value.
     */
    public int getMaxPreviewDuration() {
        return maxPreviewDuration;
    }

    /**
     * Stores any int, including negatives other than -1, without checking.
     */
    public void setMaxPreviewDuration(int maxPreviewDuration) {
        this.maxPreviewDuration = maxPreviewDuration;
    }

    public int getAlarmReplayDurationForNoCloudUser() {
        return alarmReplayDurationForNoCloudUser;
    }

    public void setAlarmReplayDurationForNoCloudUser(int alarmReplayDurationForNoCloudUser) {
        this.alarmReplayDurationForNoCloudUser = alarmReplayDurationForNoCloudUser;
    }

    /**
     * Null when no reminder was set.
     */
    public CloudExpirationReminder getCloudExpirationReminder() {
        return cloudExpirationReminder;
    }

    public void setCloudExpirationReminder(CloudExpirationReminder cloudExpirationReminder) {
        this.cloudExpirationReminder = cloudExpirationReminder;
    }

    /**
     * Returns 0 when never set, the int default.
     */
    public int getSslSwitch() {
        return sslSwitch;
    }

    public void setSslSwitch(int sslSwitch) {
        this.sslSwitch = sslSwitch;
    }

    /**
     * Returns null when never set; callers must check before calling getAddErrorTimeLimit on it.
     */
    public DeviceAddErrorPushConfig getDeviceAddErrorPushConfig() {
        return deviceAddErrorPushConfig;
    }

    public void setDeviceAddErrorPushConfig(DeviceAddErrorPushConfig deviceAddErrorPushConfig) {
        this.deviceAddErrorPushConfig = deviceAddErrorPushConfig;
    }

    /**
     * Returns the nested holder or null; its three strings are read through the holder's own
     * getters.
     */
    public CmIotCofig getCmIotCofig() {
        return cmIotCofig;
    }

    public void setCmIotCofig(CmIotCofig cmIotCofig) {
        this.cmIotCofig = cmIotCofig;
    }

    /**
     * Pair of package-private strings A and B reachable through getters and setters; being
     * package-private, classes in the same package can also assign them directly.
     */
    public static class CloudExpirationReminder {
        String A;
        String B;

        public String getA() {
            return A;
        }

        public String getB() {
            return B;
        }

        /**
         * Both setters take a parameter named text, and each assigns only its own field.
         */
        public void setA(String text) {
            A = text;
        }

        public void setB(String text) {
            B = text;
        }

        /**
         * Null fields print as the text null inside the quotes, e.g. A='null'.
         */
        @Override
        public String toString() {
            return "CloudExpirationReminder{" +
                    "A='" + A + '\'' +
                    ", B='" + B + '\'' +
                    '}';
        }
    }

    /**
     * Three private strings with accessors; the accessor pair for appid is named
     * getAppId/setAppId, so the property name seen through accessors (appId) differs in case from
     * the field name (appid).
     */
    public static class CmIotCofig {
        private String host;
        private String appid;
        private String secret;

        public String getHost() {
            return host;
        }

        public void setHost(String host) {
            this.host = host;
        }

        /**
         * Reads the field appid.
         */
        public String getAppId() {
            return appid;
        }

        public void setAppId(String appId) {
            this.appid = appId;
        }

        public String getSecret() {
            return secret;
        }

        public void setSecret(String secret) {
            this.secret = secret;
        }

        /**
         * Builds the text from all three fields as stored, in the order host, appid, secret.
         */
        @Override
        public String toString() {
            return "CmIotCofig{" +
                    "host='" + host + '\'' +
                    ", appid='" + appid + '\'' +
                    ", secret='" + secret + '\'' +
                    '}';
        }
    }

    /**
     * Returns the list of per-company durations by reference; null if never set.
     */
    public List<CompanyConfig> getCompanyIdAppConfig() {
        return companyIdAppConfig;
    }

    /**
     * Replaces the whole list; no merge with entries set earlier.
     */
    public void setCompanyIdAppConfig(List<CompanyConfig> companyIdAppConfig) {
        this.companyIdAppConfig = companyIdAppConfig;
    }

    /**
     * This is a static nested class, so it holds no reference to an enclosing CustomInfo and can
     * be created through its no-arg constructor, which applies the field initialisers.
     */
    public static class CompanyConfig {
        /**
         * Same -1 start values as the top-level duration fields, applied by the initialisers when
         * an instance is constructed.
         */
        private int maxPreviewDuration = -1;
        private int alarmReplayDurationForNoCloudUser = -1;
        /**
         * An int, so an entry without an id reads as 0.
         */
        private int companyId;

        /**
         * Returns -1 unless the setter stored another value.
         */
        public int getMaxPreviewDuration() {
            return maxPreviewDuration;
        }

        public void setMaxPreviewDuration(int maxPreviewDuration) {
            this.maxPreviewDuration = maxPreviewDuration;
        }

        public int getAlarmReplayDurationForNoCloudUser() {
            return alarmReplayDurationForNoCloudUser;
        }

        public void setAlarmReplayDurationForNoCloudUser(int alarmReplayDurationForNoCloudUser) {
            this.alarmReplayDurationForNoCloudUser = alarmReplayDurationForNoCloudUser;
        }

        public int getCompanyId() {
            return companyId;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        /**
         * Example: a new instance given companyId 7 prints CompanyConfig{maxPreviewDuration=-1,
         * alarmReplayDurationForNoCloudUser=-1, companyId=7}.
         */
        @Override
        public String toString() {
            return "CompanyConfig{" + "maxPreviewDuration=" + maxPreviewDuration
                    + ", alarmReplayDurationForNoCloudUser=" + alarmReplayDurationForNoCloudUser
                    + ", companyId=" + companyId + '}';
        }
    }

    public List<CompanyCustomSwitch> getCompanyIdAppCustomSwitch() {
        return companyIdAppCustomSwitch;
    }

    /**
     * Replaces the whole list reference; no merge with earlier entries.
     */
    public void setCompanyIdAppCustomSwitch(
            List<CompanyCustomSwitch> companyIdAppCustomSwitch) {
        this.companyIdAppCustomSwitch = companyIdAppCustomSwitch;
    }

    /**
     * Holds one nullable Integer; getAddErrorTimeLimit returns null while the field is unassigned,
     * and unboxing that to int would throw NullPointerException.
     */
    public static class DeviceAddErrorPushConfig {
        private Integer addErrorTimeLimit;

        public Integer getAddErrorTimeLimit() {
            return addErrorTimeLimit;
        }

        @Override
        public String toString() {
            // A null value prints as addErrorTimeLimit=null.
            return "DeviceAddErrorPushConfig{" + "addErrorTimeLimit=" + addErrorTimeLimit + '}';
        }
    }

    /**
     * All its fields are Integer or int, both serializable, so default Java serialization can
     * write an instance. No serialVersionUID is declared, so the runtime computes the stream
     * identifier from the class shape, and adding or removing fields alters it.
     */
    public static class CompanyCustomSwitch implements Serializable {
        /**
         * The Integer flags here can be null when unset, while the int flags read 0 when absent,
         * so the two groups differ in how a missing value appears.
         */
        private Integer cloudPlayback;
        /**
         * Ties this entry to a company; uniqueness across the list is not checked.
         */
        private int companyId;
        private int customerSwitch;
        private int definitionStatus;
        private Integer discountUpgradeSwitch;
        private Integer hideBluetoothRestartForOwner;
        private Integer hideBluetoothRestartForSharer;
        private int hideDevEditPwd;
        private int hideInclusiveMultiChannelDevEditPwdInlet;
        private int hotStart;
        private int inclusiveMultiChannelDevEditPwd;
        private Integer modelSwitchConfigStatus;
        private Integer ossCloudGuideForAlarmPage;
        private int videoPlaybackSwitch;
        /**
         * Starts at 1 rather than 0, matching the initialiser in AppCustomSwitch, so an entry with
         * no explicit value reports 1.
         */
        private int signalTest = 1;

        public Integer getCloudPlayback() {
            return cloudPlayback;
        }

        public void setCloudPlayback(Integer cloudPlayback) {
            this.cloudPlayback = cloudPlayback;
        }

        /**
         * Returns 0 for an entry whose id was never set.
         */
        public int getCompanyId() {
            return companyId;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public int getCustomerSwitch() {
            return customerSwitch;
        }

        public void setCustomerSwitch(int customerSwitch) {
            this.customerSwitch = customerSwitch;
        }

        public int getDefinitionStatus() {
            return definitionStatus;
        }

        public void setDefinitionStatus(int definitionStatus) {
            this.definitionStatus = definitionStatus;
        }

        public Integer getDiscountUpgradeSwitch() {
            return discountUpgradeSwitch;
        }

        public void setDiscountUpgradeSwitch(Integer discountUpgradeSwitch) {
            this.discountUpgradeSwitch = discountUpgradeSwitch;
        }

        public Integer getHideBluetoothRestartForOwner() {
            return hideBluetoothRestartForOwner;
        }

        public void setHideBluetoothRestartForOwner(Integer hideBluetoothRestartForOwner) {
            this.hideBluetoothRestartForOwner = hideBluetoothRestartForOwner;
        }

        public Integer getHideBluetoothRestartForSharer() {
            return hideBluetoothRestartForSharer;
        }

        public void setHideBluetoothRestartForSharer(Integer hideBluetoothRestartForSharer) {
            this.hideBluetoothRestartForSharer = hideBluetoothRestartForSharer;
        }

        public int getHideDevEditPwd() {
            return hideDevEditPwd;
        }

        public void setHideDevEditPwd(int hideDevEditPwd) {
            this.hideDevEditPwd = hideDevEditPwd;
        }

        public int getHideInclusiveMultiChannelDevEditPwdInlet() {
            return hideInclusiveMultiChannelDevEditPwdInlet;
        }

        public void setHideInclusiveMultiChannelDevEditPwdInlet(
                int hideInclusiveMultiChannelDevEditPwdInlet) {
            this.hideInclusiveMultiChannelDevEditPwdInlet = hideInclusiveMultiChannelDevEditPwdInlet;
        }

        public int getHotStart() {
            return hotStart;
        }

        public void setHotStart(int hotStart) {
            this.hotStart = hotStart;
        }

        public int getInclusiveMultiChannelDevEditPwd() {
            return inclusiveMultiChannelDevEditPwd;
        }

        public void setInclusiveMultiChannelDevEditPwd(int inclusiveMultiChannelDevEditPwd) {
            this.inclusiveMultiChannelDevEditPwd = inclusiveMultiChannelDevEditPwd;
        }

        public Integer getModelSwitchConfigStatus() {
            return modelSwitchConfigStatus;
        }

        public void setModelSwitchConfigStatus(Integer modelSwitchConfigStatus) {
            this.modelSwitchConfigStatus = modelSwitchConfigStatus;
        }

        public void setOssCloudGuideForAlarmPage(Integer ossCloudGuideForAlarmPage) {
            this.ossCloudGuideForAlarmPage = ossCloudGuideForAlarmPage;
        }

        /**
         * Returns null when unset; unboxing it to int would throw NullPointerException.
         */
        public Integer getOssCloudGuideForAlarmPage() {
            return ossCloudGuideForAlarmPage;
        }

        public int getSignalTest() {
            return signalTest;
        }

        public void setSignalTest(int signalTest) {
            this.signalTest = signalTest;
        }

        public int getVideoPlaybackSwitch() {
            return videoPlaybackSwitch;
        }

        public void setVideoPlaybackSwitch(int videoPlaybackSwitch) {
            this.videoPlaybackSwitch = videoPlaybackSwitch;
        }

        /**
         * Prints every field, in an order that differs from the declaration order; Integer fields
         * that are null print as null.
         */
        @Override
        public String toString() {
            return "CompanyCustomSwitch{" + "companyId=" + companyId + ", hotStart=" + hotStart
                    + ", hideDevEditPwd=" + hideDevEditPwd
                    + ", hideInclusiveMultiChannelDevEditPwdInlet="
                    + hideInclusiveMultiChannelDevEditPwdInlet
                    + ", inclusiveMultiChannelDevEditPwd=" + inclusiveMultiChannelDevEditPwd
                    + ", hideBluetoothRestartForOwner=" + hideBluetoothRestartForOwner
                    + ", hideBluetoothRestartForSharer=" + hideBluetoothRestartForSharer
                    + ", modelSwitchConfigStatus=" + modelSwitchConfigStatus + ", signalTest="
                    + signalTest + ", definitionStatus=" + definitionStatus
                    + ", cloudPlayback=" + cloudPlayback + ", customerSwitch="
                    + customerSwitch + ", videoPlaybackSwitch=" + videoPlaybackSwitch
                    + ", ossCloudGuideForAlarmPage=" + ossCloudGuideForAlarmPage
                    + ", discountUpgradeSwitch=" + discountUpgradeSwitch + '}';
        }
    }

    /**
     * Holds app-wide switch values under the same names as most CompanyCustomSwitch fields, but it
     * carries no companyId and does not implement Serializable.
     */
    public static class AppCustomSwitch {
        /**
         * 设备通道修改密码，专业版特殊处理
         * 0，弹出 ； 1，隐藏
         */
        private int hideDevEditPwd;
        /**
         * 设备通道修改密码，建议在列表修改密码
         * 0，不强制 ； 1，强制
         */
        private int inclusiveMultiChannelDevEditPwd;
        /**
         * Integer, so null when unset, unlike the int flags above that read 0.
         */
        private Integer hideBluetoothRestartForOwner;
        private Integer hideBluetoothRestartForSharer;
        /**
         * 做设备更新返回显示开机广告
         * 0,不显示 ； 1,显示
         */
        private int hotStart = 0;
        /**
         * 配网信号测试
         * 0，隐藏；1，显示
         */
        private int signalTest = 1;
        /**
         * 通道开关
         * 0，正常
         * 1，隐藏
         */
        private int hideInclusiveMultiChannelDevEditPwdInlet;
        /**
         * 模组配置开关
         */
        private Integer modelSwitchConfigStatus;
        /**
         * 清晰度开关
         * 0，不显示；1，显示
         */
        private int definitionStatus;
        /**
         * App云回放开关状态
         * 关闭：0，开启：1
         */
        private Integer cloudPlayback;

        public int getHideDevEditPwd() {
            return hideDevEditPwd;
        }

        public void setHideDevEditPwd(int hideDevEditPwd) {
            this.hideDevEditPwd = hideDevEditPwd;
        }

        public int getInclusiveMultiChannelDevEditPwd() {
            return inclusiveMultiChannelDevEditPwd;
        }

        public void setInclusiveMultiChannelDevEditPwd(int inclusiveMultiChannelDevEditPwd) {
            this.inclusiveMultiChannelDevEditPwd = inclusiveMultiChannelDevEditPwd;
        }

        /**
         * Returns null when unset; callers testing it with == against an int unbox it and would
         * throw NullPointerException.
         */
        public Integer getHideBluetoothRestartForOwner() {
            return hideBluetoothRestartForOwner;
        }

        public void setHideBluetoothRestartForOwner(Integer hideBluetoothRestartForOwner) {
            this.hideBluetoothRestartForOwner = hideBluetoothRestartForOwner;
        }

        public Integer getHideBluetoothRestartForSharer() {
            return hideBluetoothRestartForSharer;
        }

        public void setHideBluetoothRestartForSharer(Integer hideBluetoothRestartForSharer) {
            this.hideBluetoothRestartForSharer = hideBluetoothRestartForSharer;
        }

        public int getHotStart() {
            return hotStart;
        }

        public void setHotStart(int hotStart) {
            this.hotStart = hotStart;
        }

        public int getSignalTest() {
            return signalTest;
        }

        public void setSignalTest(int signalTest) {
            this.signalTest = signalTest;
        }

        public int getHideInclusiveMultiChannelDevEditPwdInlet() {
            return hideInclusiveMultiChannelDevEditPwdInlet;
        }

        public void setHideInclusiveMultiChannelDevEditPwdInlet(
                int hideInclusiveMultiChannelDevEditPwdInlet) {
            this.hideInclusiveMultiChannelDevEditPwdInlet = hideInclusiveMultiChannelDevEditPwdInlet;
        }

        /**
         * Returns null unless the field has been assigned.
         */
        public Integer getModelSwitchConfigStatus() {
            return modelSwitchConfigStatus;
        }

        public int getDefinitionStatus() {
            return definitionStatus;
        }

        public void setDefinitionStatus(int definitionStatus) {
            this.definitionStatus = definitionStatus;
        }

        /**
         * Returns null when unset, distinct from an explicit 0.
         */
        public Integer getCloudPlayback() {
            return cloudPlayback;
        }

        public void setCloudPlayback(Integer cloudPlayback) {
            this.cloudPlayback = cloudPlayback;
        }

        /**
         * Example: a new instance prints hotStart=0, signalTest=1, 0 for the other int flags and
         * null for each unset Integer field.
         */
        @Override
        public String toString() {
            return "AppCustomSwitch{" + "hotStart=" + hotStart + ", signalTest=" + signalTest
                    + ", hideDevEditPwd=" + hideDevEditPwd
                    + ", hideInclusiveMultiChannelDevEditPwdInlet="
                    + hideInclusiveMultiChannelDevEditPwdInlet
                    + ", inclusiveMultiChannelDevEditPwd=" + inclusiveMultiChannelDevEditPwd
                    + ", hideBluetoothRestartForOwner=" + hideBluetoothRestartForOwner
                    + ", hideBluetoothRestartForSharer=" + hideBluetoothRestartForSharer
                    + ", modelSwitchConfigStatus=" + modelSwitchConfigStatus
                    + ", definitionStatus=" + definitionStatus + ", cloudPlayback="
                    + cloudPlayback + '}';
        }
    }


    /**
     * Nested holders and lists print through their own toString, so a null holder prints as null
     * and a list prints its elements in brackets.
     */
    @Override
    public String toString() {
        return "CustomInfo{" + "custom_display=" + custom_display + ", cloud_pay=" + cloud_pay
                + ", IOT4G=" + IOT4G + ", app_adv=" + app_adv
                + ", modelPixelChangeConfig=" + modelPixelChangeConfig
                + ", eseeidPixelChangeConfig=" + eseeidPixelChangeConfig
                + ", realIp='" + realIp + '\'' + ", appCustomSwitch=" + appCustomSwitch
                + ", maxPreviewDuration=" + maxPreviewDuration
                + ", alarmReplayDurationForNoCloudUser=" + alarmReplayDurationForNoCloudUser
                + ", cloudExpirationReminder=" + cloudExpirationReminder
                + ", sslSwitch=" + sslSwitch
                + ", deviceAddErrorPushConfig=" + deviceAddErrorPushConfig
                + ", cmIotCofig=" + cmIotCofig
                + ", companyIdAppConfig=" + companyIdAppConfig + '}';
    }
}
