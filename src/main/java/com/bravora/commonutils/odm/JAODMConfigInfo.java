package com.bravora.commonutils.odm;

import java.util.List;

/**
 * ODM config: store address and the push platforms the build enables.
 */
public class JAODMConfigInfo {

    private String storeURL;
    private List<PushManagerBean> pushManager;

    public String getStoreURL() {
        return storeURL;
    }

    public List<PushManagerBean> getPushManager() {
        return pushManager;
    }

    public static class PushManagerBean {
        private String type;
        private boolean pushEnable;
        private String appId;
        private String appKey;
        private String appSecret;

        public String getType() {
            return type;
        }

        public boolean isPushEnable() {
            return pushEnable;
        }

        public String getAppId() {
            return appId;
        }

        public String getAppKey() {
            return appKey;
        }

        public String getId() {
            return appId;
        }

        public String getKey() {
            return appKey;
        }

        public String getAppSecret() {
            return appSecret;
        }
    }
}
