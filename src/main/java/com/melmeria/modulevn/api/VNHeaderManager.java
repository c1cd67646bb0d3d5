/*
 * Builds the header map for each VNApiManager request and holds the app id and key used to sign
 * it. createTenantHeader stamps the current time and the next sequence number, then signs a
 * comma-joined string of key, app id, timestamp, path and body MD5 with EncryptUtils.getMACSign
 * under the same key. VNApiManager's constructor supplies the credentials through setAkSk; until
 * that call, the initial field values are used.
 */
package com.melmeria.modulevn.api;

import com.melmeria.modulevn.utils.EncryptUtils;

import java.util.HashMap;
import java.util.Map;

public class VNHeaderManager {

    private String vnAppid = "YOUR_VN_APP_ID";
    private String vnPrivateKey = "YOUR_VN_PRIVATE_KEY";
    private int mVNMsgCount = 0;

    /**
     * Under the lock, the first call returns 1. The counter stops at Integer.MAX_VALUE and keeps
     * returning it, so it never wraps to a negative number.
     */
    public synchronized int getVNMegSeq() {
        return mVNMsgCount < Integer.MAX_VALUE ? ++mVNMsgCount : mVNMsgCount;
    }

    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static VNHeaderManager mInstance = new VNHeaderManager();

    public static VNHeaderManager getInstance() {
        return mInstance;
    }

    public void setAkSk(String appId, String privateKey) {
        vnAppid = appId;
        vnPrivateKey = privateKey;
    }

    public Map<String, String> createTenantHeader(String jsonObjectString, String apiUrl) {
        Map<String, String> headers = new HashMap<>();
        VNSignHeader signHeader = new VNSignHeader();
        String timestamp = String.valueOf(System.currentTimeMillis());
        headers.put("Content-Type", "application/json;charset=utf-8");
        headers.put("appid", vnAppid);
        headers.put("msgSeq", String.valueOf(getVNMegSeq()));
        headers.put("timestamp", timestamp);
        signHeader.setSecretkey(vnPrivateKey);
        signHeader.setAppid(vnAppid);
        signHeader.setTimestamp(timestamp);
        // A path without a leading slash gets one, e.g. "cmiot/x" becomes "/cmiot/x". A null path
        // stays null and appears as "null" in the signed string.
        if (apiUrl != null && !apiUrl.startsWith("/")) apiUrl = "/" + apiUrl;
        signHeader.setApiUrl(apiUrl);
        signHeader.setMd5(EncryptUtils.md5(jsonObjectString));
        // The key appears both inside the signed text and as the MAC key.
        headers.put("signature", EncryptUtils.getMACSign(vnPrivateKey, signHeader.getSecretString()));
        return headers;
    }

    public class VNSignHeader {

        private String secretkey;
        private String appid;
        private String timestamp;
        private String apiUrl;
        private String md5;

        /**
         * The field order and the commas define the signed text, so changing either changes every
         * signature.
         */
        public String getSecretString() {
            return secretkey + "," + appid + "," + timestamp + "," + apiUrl  + "," + md5;
        }

        public void setApiUrl(String apiUrl) {
            this.apiUrl = apiUrl;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }

        public void setSecretkey(String secretkey) {
            this.secretkey = secretkey;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }
    }

}
