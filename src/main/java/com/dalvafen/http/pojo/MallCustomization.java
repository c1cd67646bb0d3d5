/*
 * Bundles per-company mall settings: a storage-card assurance block with store switches, default
 * marketing switches, and lists of cloud store, call store, share-device permission, enabled
 * service, boot page and free-trial popup entries. Each list entry carries its own companyId next
 * to integer switches, styles or codes, read back through plain accessors. The outer class and
 * every nested class implement Serializable; all nested classes are non-static inner classes
 * except ShareDevicePermissionSwitch, which is static and can be built without a
 * MallCustomization.
 */
package com.dalvafen.http.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in the nested classes, so each gets one computed from
 * its structure, and changing members stops data serialized before from being read back.
 */
public class MallCustomization implements Serializable {

    /**
     * This and defaultMarketingSwitches are single objects; the other six settings are lists.
     */
    private StorageCardAssurance storageCardAssurance;
    private DefaultMarketingSwitches defaultMarketingSwitches;
    /**
     * Shares its name with DefaultMarketingSwitches.ossCloudStore, but that one is a List<Integer>
     * while this is a list of OssCloudStore entries.
     */
    private List<OssCloudStore> ossCloudStore;
    /**
     * The field is wechatCallStore with a lower-case c, while the accessors are getWeChatCallStore
     * and setWeChatCallStore, so matching by field name gives wechatCallStore and matching by
     * accessor gives weChatCallStore.
     */
    private List<WeChatCallStore> wechatCallStore;
    private List<ShareDevicePermissionSwitch> shareDevicePermissionSwitch;
    private List<EnabledService> enabledService;
    private List<OssCloudBootPage> ossCloudBootPage;
    private List<HomePopUpForFreeTrialAutoRenewalPackage> homePopUpForFreeTrialAutoRenewalPackage;

    public DefaultMarketingSwitches getDefaultMarketingSwitches() {
        return defaultMarketingSwitches;
    }

    /**
     * Every list getter returns the stored reference itself, so adding to or clearing a returned
     * list changes this object, and a list never set returns null rather than an empty list.
     */
    public List<EnabledService> getEnabledService() {
        return enabledService;
    }

    public List<HomePopUpForFreeTrialAutoRenewalPackage> getHomePopUpForFreeTrialAutoRenewalPackage() {
        return homePopUpForFreeTrialAutoRenewalPackage;
    }

    public List<OssCloudBootPage> getOssCloudBootPage() {
        return ossCloudBootPage;
    }

    public List<OssCloudStore> getOssCloudStore() {
        return ossCloudStore;
    }

    public List<ShareDevicePermissionSwitch> getShareDevicePermissionSwitch() {
        return shareDevicePermissionSwitch;
    }

    public StorageCardAssurance getStorageCardAssurance() {
        return storageCardAssurance;
    }

    public List<WeChatCallStore> getWeChatCallStore() {
        return wechatCallStore;
    }

    public void setDefaultMarketingSwitches(DefaultMarketingSwitches defaultMarketingSwitches) {
        this.defaultMarketingSwitches = defaultMarketingSwitches;
    }

    public void setEnabledService(List<EnabledService> enabledService) {
        this.enabledService = enabledService;
    }

    public void setHomePopUpForFreeTrialAutoRenewalPackage(List<HomePopUpForFreeTrialAutoRenewalPackage> homePopUpForFreeTrialAutoRenewalPackage) {
        this.homePopUpForFreeTrialAutoRenewalPackage = homePopUpForFreeTrialAutoRenewalPackage;
    }

    public void setOssCloudBootPage(List<OssCloudBootPage> ossCloudBootPage) {
        this.ossCloudBootPage = ossCloudBootPage;
    }

    public void setOssCloudStore(List<OssCloudStore> ossCloudStore) {
        this.ossCloudStore = ossCloudStore;
    }

    public void setShareDevicePermissionSwitch(List<ShareDevicePermissionSwitch> shareDevicePermissionSwitch) {
        this.shareDevicePermissionSwitch = shareDevicePermissionSwitch;
    }

    public void setStorageCardAssurance(StorageCardAssurance storageCardAssurance) {
        this.storageCardAssurance = storageCardAssurance;
    }

    public void setWeChatCallStore(List<WeChatCallStore> wechatCallStore) {
        this.wechatCallStore = wechatCallStore;
    }

    /**
     * Inner classes like this one hold a hidden reference to their MallCustomization, so
     * serializing one entry also writes the enclosing object, and construction needs outer.new
     * HomePopUpForFreeTrialAutoRenewalPackage().
     */
    public class HomePopUpForFreeTrialAutoRenewalPackage implements Serializable {
        /**
         * openStatus and companyId are ints that read 0 if never set.
         */
        private int openStatus;
        private int companyId;

        public int getCompanyId() {
            return companyId;
        }

        public int getOpenStatus() {
            return openStatus;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public void setOpenStatus(int openStatus) {
            this.openStatus = openStatus;
        }

    }

    /**
     * companyId is a String here and in OssCloudBootPage but an int in the other company-keyed
     * entries, so comparing entries across lists needs a conversion.
     */
    public class EnabledService implements Serializable {

        private String companyId;
        /**
         * Holds boxed Integer codes, so elements may be null and should be compared with equals;
         * == on Integer objects matches by identity, which for values outside the cached -128 to
         * 127 range can differ from equal values.
         */
        private List<Integer> serviceType;

        public String getCompanyId() {
            return companyId;
        }

        public List<Integer> getServiceType() {
            return serviceType;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public void setServiceType(List<Integer> serviceType) {
            this.serviceType = serviceType;
        }
    }

    /**
     * Holds only a list of integer codes named ossCloudStore; nothing in this class links those
     * codes to OssCloudStore entries.
     */
    public class DefaultMarketingSwitches implements Serializable {
        private List<Integer> ossCloudStore;

        public List<Integer> getOssCloudStore() {
            return ossCloudStore;
        }

        public void setOssCloudStore(List<Integer> ossCloudStore) {
            this.ossCloudStore = ossCloudStore;
        }
    }

    /**
     * orderListSwitch is a single int for the whole block, while the company-keyed values live in
     * the storeSwitch list.
     */
    public class StorageCardAssurance implements Serializable {

        private int orderListSwitch;
        private List<StoreSwitch> storeSwitch;

        public int getOrderListSwitch() {
            return orderListSwitch;
        }

        public List<StoreSwitch> getStoreSwitch() {
            return storeSwitch;
        }

        public void setOrderListSwitch(int orderListSwitch) {
            this.orderListSwitch = orderListSwitch;
        }

        public void setStoreSwitch(List<StoreSwitch> storeSwitch) {
            this.storeSwitch = storeSwitch;
        }
    }

    /**
     * Declared at the MallCustomization level rather than inside StorageCardAssurance, though only
     * StorageCardAssurance.storeSwitch uses it here; constructing one needs a MallCustomization
     * instance.
     */
    public class StoreSwitch implements Serializable {
        private int companyId;
        private int open;

        public int getCompanyId() {
            return companyId;
        }

        public int getOpen() {
            return open;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public void setOpen(int open) {
            this.open = open;
        }
    }

    /**
     * Nine ints: companyId, six store-entrance values (alarm, card playback, cloud playback,
     * index, list, preview), a free-trial switch and a trial count, each reading 0 when unset.
     */
    public class WeChatCallStore implements Serializable {

        private int companyId;
        private int devAlarmStoreEntrance;
        private int devCardPlaybackStoreEntrance;
        private int devCloudPlaybackStoreEntrance;
        private int devIndexStoreEntrance;
        private int devListStoreEntrance;
        private int devPreviewStoreEntrance;
        private int freeTrialSwitch;
        private int freeTrialTimes;

        public int getCompanyId() {
            return companyId;
        }

        public int getDevAlarmStoreEntrance() {
            return devAlarmStoreEntrance;
        }

        public int getDevCardPlaybackStoreEntrance() {
            return devCardPlaybackStoreEntrance;
        }

        public int getDevCloudPlaybackStoreEntrance() {
            return devCloudPlaybackStoreEntrance;
        }

        public int getDevIndexStoreEntrance() {
            return devIndexStoreEntrance;
        }

        public int getDevListStoreEntrance() {
            return devListStoreEntrance;
        }

        public int getDevPreviewStoreEntrance() {
            return devPreviewStoreEntrance;
        }

        public int getFreeTrialSwitch() {
            return freeTrialSwitch;
        }

        public int getFreeTrialTimes() {
            return freeTrialTimes;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public void setDevAlarmStoreEntrance(int devAlarmStoreEntrance) {
            this.devAlarmStoreEntrance = devAlarmStoreEntrance;
        }

        public void setDevCardPlaybackStoreEntrance(int devCardPlaybackStoreEntrance) {
            this.devCardPlaybackStoreEntrance = devCardPlaybackStoreEntrance;
        }

        public void setDevCloudPlaybackStoreEntrance(int devCloudPlaybackStoreEntrance) {
            this.devCloudPlaybackStoreEntrance = devCloudPlaybackStoreEntrance;
        }

        public void setDevIndexStoreEntrance(int devIndexStoreEntrance) {
            this.devIndexStoreEntrance = devIndexStoreEntrance;
        }

        public void setDevListStoreEntrance(int devListStoreEntrance) {
            this.devListStoreEntrance = devListStoreEntrance;
        }

        public void setDevPreviewStoreEntrance(int devPreviewStoreEntrance) {
            this.devPreviewStoreEntrance = devPreviewStoreEntrance;
        }

        public void setFreeTrialSwitch(int freeTrialSwitch) {
            this.freeTrialSwitch = freeTrialSwitch;
        }

        public void setFreeTrialTimes(int freeTrialTimes) {
            this.freeTrialTimes = freeTrialTimes;
        }
    }

    /**
     * Static, unlike its siblings, so it is created with new
     * MallCustomization.ShareDevicePermissionSwitch() and serializes without an enclosing object;
     * making it non-static would stop that constructor call from compiling.
     */
    public static class ShareDevicePermissionSwitch implements Serializable {
        private int alarmMessagePushSwitch;
        private int cloudPlaybackViewSwitch;
        private int cloudServiceBuySwitch;
        private int companyId;

        public int getAlarmMessagePushSwitch() {
            return alarmMessagePushSwitch;
        }

        public int getCloudPlaybackViewSwitch() {
            return cloudPlaybackViewSwitch;
        }

        public int getCloudServiceBuySwitch() {
            return cloudServiceBuySwitch;
        }

        public int getCompanyId() {
            return companyId;
        }

        public void setAlarmMessagePushSwitch(int alarmMessagePushSwitch) {
            this.alarmMessagePushSwitch = alarmMessagePushSwitch;
        }

        public void setCloudPlaybackViewSwitch(int cloudPlaybackViewSwitch) {
            this.cloudPlaybackViewSwitch = cloudPlaybackViewSwitch;
        }

        public void setCloudServiceBuySwitch(int cloudServiceBuySwitch) {
            this.cloudServiceBuySwitch = cloudServiceBuySwitch;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }
    }

    /**
     * Pairs a String companyId with a url string; neither value is validated or parsed here.
     */
    public class OssCloudBootPage implements Serializable {
        private String companyId;
        private String url;

        public String getCompanyId() {
            return companyId;
        }

        public String getUrl() {
            return url;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public void setUrl(String url) {
            this.url = url;
        }

    }

    /**
     * Four int style and switch settings plus an int companyId, and a boxed
     * enabledMarketingSwitches list; the ints read 0 when unset and the list reads null.
     */
    public class OssCloudStore implements Serializable {
        private int averagePriceStyle;
        private int companyId;
        private List<Integer> enabledMarketingSwitches;
        private int goodsDisplayStyle;
        private int noSlotDeviceServicePurchaseGuideSwitch;
        private int priceDisplayStyle;

        public int getAveragePriceStyle() {
            return averagePriceStyle;
        }

        public int getCompanyId() {
            return companyId;
        }

        public List<Integer> getEnabledMarketingSwitches() {
            return enabledMarketingSwitches;
        }

        public int getGoodsDisplayStyle() {
            return goodsDisplayStyle;
        }

        public int getNoSlotDeviceServicePurchaseGuideSwitch() {
            return noSlotDeviceServicePurchaseGuideSwitch;
        }

        public int getPriceDisplayStyle() {
            return priceDisplayStyle;
        }

        public void setAveragePriceStyle(int averagePriceStyle) {
            this.averagePriceStyle = averagePriceStyle;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        /**
         * Keeps the caller's list as is; a later call replaces it wholesale rather than merging.
         */
        public void setEnabledMarketingSwitches(List<Integer> enabledMarketingSwitches) {
            this.enabledMarketingSwitches = enabledMarketingSwitches;
        }

        public void setGoodsDisplayStyle(int goodsDisplayStyle) {
            this.goodsDisplayStyle = goodsDisplayStyle;
        }

        public void setNoSlotDeviceServicePurchaseGuideSwitch(int noSlotDeviceServicePurchaseGuideSwitch) {
            this.noSlotDeviceServicePurchaseGuideSwitch = noSlotDeviceServicePurchaseGuideSwitch;
        }

        public void setPriceDisplayStyle(int priceDisplayStyle) {
            this.priceDisplayStyle = priceDisplayStyle;
        }
    }
}
