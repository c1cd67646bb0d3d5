/*
 * Holds the ODM config section with the store address and the push platform entries and their
 * credentials. getId and getKey return the same fields as getAppId and getAppKey.
 */
package com.bravora.commonutils.odm;

import com.dalvafen.http.api.base.BaseAPI;

import java.util.List;

/**
 * ODM config: store address and the push platforms the build enables.
 */
public class JAODMConfigInfo {

    private String storeURL;
    private List<PushManagerBean> pushManager;

    /**
     * A path ("/...") is a page of the app's server (BaseAPI.getHost()).
     */
    public String getStoreURL() {
        // Example: "/store" becomes BaseAPI.getHost() followed by "/store". A value that does not
        // start with a slash, or null, is returned unchanged.
        return storeURL != null && storeURL.startsWith("/") ? BaseAPI.getHost() + storeURL : storeURL;
    }

    public List<PushManagerBean> getPushManager() {
        // Null when no ODM file set it, because the loader's default instance leaves this field
        // unset.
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
