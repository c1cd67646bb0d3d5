/*
 * Holds a platform configuration of four strings (app secret, app uid, request url, restful token)
 * plus integer platform type and source codes, all set and read through plain accessors. Both the
 * outer class and PlatformConfig are Serializable.
 */
package com.dalvafen.http.pojo;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape, and adding or
 * removing members stops older serialized instances from being read back.
 */
public class GetServiceInfo implements Serializable {

    private PlatformConfig platform_config;
    /**
     * Both codes are ints that read 0 until set, so an explicit 0 looks the same as a value never
     * set.
     */
    private int platform_type;
    private int platform_source;

    /**
     * platform_config is printed through PlatformConfig's inherited Object.toString, so it shows a
     * class name and hash code rather than its settings, or null when unset.
     */
    @Override
    public String toString() {
        return "GetServiceInfo{" +
                "platform_config=" + platform_config +
                ", platform_type=" + platform_type +
                ", platform_source=" + platform_source +
                '}';
    }

    public PlatformConfig getPlatform_config() {
        return platform_config;
    }

    public int getPlatform_source() {
        return platform_source;
    }

    public int getPlatform_type() {
        return platform_type;
    }

    public void setPlatform_config(PlatformConfig platform_config) {
        this.platform_config = platform_config;
    }

    public void setPlatform_source(int platform_source) {
        this.platform_source = platform_source;
    }

    public void setPlatform_type(int platform_type) {
        this.platform_type = platform_type;
    }
    /**
     * Non-static inner class: each instance holds a hidden reference to a GetServiceInfo, is built
     * as outer.new PlatformConfig(), and serializing it writes that enclosing object too.
     */
    public class PlatformConfig implements Serializable {
        private String appSecret;
        private String appUid;
        private String reqUrl;
        private String restfulToken;

        public String getAppSecret() {
            return appSecret;
        }

        public String getAppUid() {
            return appUid;
        }

        public String getReqUrl() {
            return reqUrl;
        }

        public String getRestfulToken() {
            return restfulToken;
        }

        public void setAppSecret(String appSecret) {
            this.appSecret = appSecret;
        }

        public void setAppUid(String appUid) {
            this.appUid = appUid;
        }

        public void setReqUrl(String reqUrl) {
            this.reqUrl = reqUrl;
        }

        public void setRestfulToken(String restfulToken) {
            this.restfulToken = restfulToken;
        }
    }
}
