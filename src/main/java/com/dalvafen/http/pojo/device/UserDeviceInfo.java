/*
 * Response holder listing a user's devices, each with a location, last bind time and stored
 * images, plus an STS token string. Three nested types split the data: one for the credential
 * fields, one per device, and one per device image. The image type's getEndpoint normalises the
 * stored endpoint to https on read. Apart from that method, every member simply stores or returns
 * a field.
 */
package com.dalvafen.http.pojo.device;

import java.util.List;

public class UserDeviceInfo {
    private List<UserDeviceInfoBean> list;
    /**
     * Kept as the raw string; UserDeviceImageSTSBean is a separate type, and no field here links
     * the two.
     */
    private String stsToken;

    public List<UserDeviceInfoBean> getList() {
        return list;
    }

    public String getStsToken() {
        return stsToken;
    }

    public void setList(List<UserDeviceInfoBean> list) {
        this.list = list;
    }

    public void setStsToken(String stsToken) {
        this.stsToken = stsToken;
    }

    /**
     * Holds only the three credential strings, with no expiry, bucket or endpoint, unlike the
     * upload bean in UploadFileInfo.
     */
    public static class UserDeviceImageSTSBean {
        /**
         * accessKeyId : YOUR_ACCESS_KEY_ID
         * accessKeySecret : YOUR_ACCESS_KEY_SECRET
         * securityToken : YOUR_SECURITY_TOKEN
         */

        private String accessKeyId;
        private String accessKeySecret;
        private String securityToken;

        public String getAccessKeyId() {
            return accessKeyId;
        }

        public String getAccessKeySecret() {
            return accessKeySecret;
        }

        public String getSecurityToken() {
            return securityToken;
        }

        public void setAccessKeyId(String accessKeyId) {
            this.accessKeyId = accessKeyId;
        }

        public void setAccessKeySecret(String accessKeySecret) {
            this.accessKeySecret = accessKeySecret;
        }

        public void setSecurityToken(String securityToken) {
            this.securityToken = securityToken;
        }
    }


    public static class UserDeviceImageBean {
        /**
         * bucket : sharetest
         * filePath : /000000xxx/deviceInfo/deviceImg.png
         * channel : aliyun
         */

        private String bucket;
        private String filePath;
        private String channel;
        private String endpoint;

        public String getEndpoint() {
            if (this.endpoint == null){
                // 自建CDN 值为null
                // Google 值为 storage.cloud.google.com
                // 阿里云 值为 http://oss-cn-shenzhen.aliyuncs.com
                return null;
            }
            if (this.endpoint.startsWith("http://")){
                return this.endpoint.replace("http://","https://");
            }else if (!this.endpoint.isEmpty() && !this.endpoint.startsWith("https://")){
                return "https://" + this.endpoint;
            }
            return this.endpoint;
        }

        public String getBucket() {
            return bucket;
        }

        public String getChannel() {
            return channel;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setBucket(String bucket) {
            this.bucket = bucket;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public void setEndpoint(String endpoint) {
            this.endpoint = endpoint;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }
    }

    public static class UserDeviceInfoBean {
        /**
         * eseeid : XXXXXXXXXXXXXXX
         * deviceLocation : xxx公司xxx办公室
         * deviceLastBindTime : 1603696940902
         * deviceImg : "{"bucket":"sharetest","filePath":"/000000xxx/deviceInfo/deviceImg.png","channel":"aliyun"}"
         */

        private String eseeid;
        private String deviceLocation;
        /**
         * Stored as the raw long received, with no conversion here.
         */
        private long deviceLastBindTime;
        /**
         * A list, so one device can hold several image entries; null when never set.
         */
        private List<UserDeviceImageBean> deviceImg;

        public List<UserDeviceImageBean> getDeviceImg() {
            return deviceImg;
        }

        public long getDeviceLastBindTime() {
            return deviceLastBindTime;
        }

        public String getDeviceLocation() {
            return deviceLocation;
        }

        public String getEseeid() {
            return eseeid;
        }

        public void setDeviceImg(List<UserDeviceImageBean> deviceImg) {
            this.deviceImg = deviceImg;
        }

        public void setDeviceLastBindTime(long deviceLastBindTime) {
            this.deviceLastBindTime = deviceLastBindTime;
        }

        public void setDeviceLocation(String deviceLocation) {
            this.deviceLocation = deviceLocation;
        }

        public void setEseeid(String eseeid) {
            this.eseeid = eseeid;
        }
    }
}
