/*
 * Holds upload results as a list of file paths plus an STS token string. A nested bean holds the
 * temporary storage credentials and target: key id, secret, security token, expiry, bucket,
 * domain, channel and endpoint. Only getEndpoint does any work: it rewrites the stored endpoint to
 * an https URL on read and leaves the field itself untouched.
 */
package com.dalvafen.http.pojo.device;

import java.util.List;

public class UploadFileInfo {
    private List<String> filePath;
    /**
     * Kept as the raw string. No field links it to DeviceImageUploadSTSBean, which is a separate
     * type for the credential fields.
     */
    private String stsToken;


    public List<String> getFilePath() {
        return filePath;
    }

    public String getStsToken() {
        return stsToken;
    }

    public void setFilePath(List<String> filePath) {
        this.filePath = filePath;
    }

    public void setStsToken(String stsToken) {
        this.stsToken = stsToken;
    }

    public static class DeviceImageUploadSTSBean {
        /**
         * accessKeyId : YOUR_ACCESS_KEY_ID
         * accessKeySecret : YOUR_ACCESS_KEY_SECRET
         * securityToken : YOUR_SECURITY_TOKEN
         * expiration : 1605948352000
         * bucket : sharetest
         * domain : http://127.0.0.1
         * channel : aliyun
         */

        private String accessKeyId;
        private String accessKeySecret;
        private String securityToken;
        /**
         * A raw long stored as given; nothing here compares it with the current time.
         */
        private long expiration;
        private String bucket;
        private String domain;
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

        public String getAccessKeyId() {
            return accessKeyId;
        }

        public String getAccessKeySecret() {
            return accessKeySecret;
        }

        public String getBucket() {
            return bucket;
        }

        public String getChannel() {
            return channel;
        }

        public String getDomain() {
            return domain;
        }

        public long getExpiration() {
            return expiration;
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

        public void setBucket(String bucket) {
            this.bucket = bucket;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        /**
         * Stores the raw value; the https rewrite happens only in getEndpoint, so the field keeps
         * whatever form was set.
         */
        public void setEndpoint(String endpoint) {
            this.endpoint = endpoint;
        }

        public void setExpiration(long expiration) {
            this.expiration = expiration;
        }

        public void setSecurityToken(String securityToken) {
            this.securityToken = securityToken;
        }
    }

}
