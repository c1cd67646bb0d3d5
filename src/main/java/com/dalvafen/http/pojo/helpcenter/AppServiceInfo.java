/*
 * Models a platform service configuration read from JSON with Gson: an outer object with a Config
 * and two integer codes, where Config carries an app id, a request address, a chat app id map, an
 * org id, chat credentials and a CustomField of key names. Gson fills the fields by reflection,
 * using @SerializedName where the JSON key differs from the Java field name. All three types
 * implement Serializable, so the parsed object can be passed on with Java serialization as long as
 * its map instance is serializable too.
 */
package com.dalvafen.http.pojo.helpcenter;

import com.google.gson.annotations.SerializedName;
import com.dalvafen.http.pojo.base.BaseInfo;

import java.io.Serializable;
import java.util.Map;

/**
 * The snake_case field names are themselves the JSON keys; renaming a field changes which key Gson
 * binds it to.
 */
public class AppServiceInfo extends BaseInfo implements Serializable {
    //platformConfig	对象			配置
    private Config platform_config;
    //platformType	整型	0:整体客户端；1:局部客户端（UI独立客户端）
    private int platform_type;
    //platformSource	整型	1:海外客户端
    private int platform_source;

    public Config getPlatform_config() {
        return platform_config;
    }

    public void setPlatform_config(Config platform_config) {
        this.platform_config = platform_config;
    }

    /**
     * Per the comment above the field, 0 means a whole client and 1 a partial UI client; the int
     * is returned as received, with no range check.
     */
    public int getPlatform_type() {
        return platform_type;
    }

    public void setPlatform_type(int platform_type) {
        this.platform_type = platform_type;
    }

    public int getPlatform_source() {
        return platform_source;
    }

    public void setPlatform_source(int platform_source) {
        this.platform_source = platform_source;
    }

    @Override
    public String toString() {
        // Embeds Config.toString for platform_config, or the text null when it is absent.
        return "DataBean{" +
                "platform_config=" + platform_config +
                ", platform_type=" + platform_type +
                ", platform_source=" + platform_source +
                '}';
    }

    /**
     * Only oauthClientId and chatAccountKey are renamed, to the JSON keys ocId and caKey; every
     * other field here binds by its own name, so chatSecret must arrive under the key chatSecret.
     */
    public static class Config implements Serializable {
        //支持类型
        private String appId;
        //请求地址
        private String reqUrl;
        //对讲 appID 列表
        private Map<String, String> chatAppIdList;
        //org值
        private String orgId;
        // 用户信息自定义key
        private CustomField customField;
        // OAuth ClientId
        @SerializedName("ocId")
        private String oauthClientId;
        // 聊天平台的Account Key
        @SerializedName("caKey")
        private String chatAccountKey;
        // 聊天平台的Account Secret
        private String chatSecret;

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getReqUrl() {
            return reqUrl;
        }

        public void setReqUrl(String reqUrl) {
            this.reqUrl = reqUrl;
        }

        /**
         * Returns the stored map itself, so changes made through it alter this Config; null if the
         * JSON had no chatAppIdList.
         */
        public Map<String, String> getChatAppIdList() {
            return chatAppIdList;
        }

        public void setChatAppIdList(Map<String, String> chatAppIdList) {
            this.chatAppIdList = chatAppIdList;
        }

        public String getOrgId() {
            return orgId;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public CustomField getCustomField() {
            return customField;
        }

        public void setCustomField(CustomField customField) {
            this.customField = customField;
        }

        public String getOauthClientId() {
            return oauthClientId;
        }

        public void setOauthClientId(String oauthClientId) {
            this.oauthClientId = oauthClientId;
        }

        public String getChatAccountKey() {
            return chatAccountKey;
        }

        public void setChatAccountKey(String chatAccountKey) {
            this.chatAccountKey = chatAccountKey;
        }

        public String getChatSecret() {
            return chatSecret;
        }

        public void setChatSecret(String chatSecret) {
            this.chatSecret = chatSecret;
        }

        @Override
        public String toString() {
            // Lists the fields in a different order from their declaration and nests
            // CustomField.toString; the map prints through its own toString.
            return "Config{" +
                    "appId='" + appId + '\'' +
                    ", reqUrl='" + reqUrl + '\'' +
                    ", orgId='" + orgId + '\'' +
                    ", customField=" + customField +
                    ", chatAppIdList=" + chatAppIdList +
                    ", oauthClientId='" + oauthClientId + '\'' +
                    ", chatAccountKey='" + chatAccountKey + '\'' +
                    ", chatSecret='" + chatSecret + '\'' +
                    '}';
        }
    }

    // 用户信息自定义字段的 key
    public static class CustomField implements Serializable {
        @SerializedName("contact_info")
        private String contact;
        private String saleChannel;
        private String productType;
        /**
         * Gson matches keys case-sensitively, so only OrderId with a capital O fills this field;
         * orderId in the JSON would leave it null.
         */
        @SerializedName("OrderId")
        private String orderId;
        @SerializedName("question_type")
        private String issueType;
        @SerializedName("device_id")
        private String deviceId;
        @SerializedName("user_name")
        private String username;
        @SerializedName("contact_type")
        private String contactType;

        /**
         * Same case rule applies: the key must be exactly TicketFormId.
         */
        @SerializedName("TicketFormId")
        private String ticketFormId;

        /**
         * Returns null when contact_info was missing from the JSON, as does every String getter in
         * this class for its own key.
         */
        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public String getSaleChannel() {
            return saleChannel;
        }

        public void setSaleChannel(String saleChannel) {
            this.saleChannel = saleChannel;
        }

        public String getProductType() {
            return productType;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getIssueType() {
            return issueType;
        }

        public void setIssueType(String issueType) {
            this.issueType = issueType;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getContactType() {
            return contactType;
        }

        public void setContactType(String contactType) {
            this.contactType = contactType;
        }

        public String getTicketFormId() {
            return ticketFormId;
        }

        public void setTicketFormId(String ticketFormId) {
            this.ticketFormId = ticketFormId;
        }

        @Override
        public String toString() {
            // Prints the Java field names, not the JSON keys, so contact here corresponds to
            // contact_info in the payload.
            return "CustomField{" +
                    "contact='" + contact + '\'' +
                    ", saleChannel='" + saleChannel + '\'' +
                    ", productType='" + productType + '\'' +
                    ", orderId='" + orderId + '\'' +
                    ", issueType='" + issueType + '\'' +
                    ", deviceId='" + deviceId + '\'' +
                    ", username='" + username + '\'' +
                    ", contactType='" + contactType + '\'' +
                    ", ticketFormId='" + ticketFormId + '\'' +
                    '}';
        }
    }


}
