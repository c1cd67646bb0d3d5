package com.dalvafen.http.pojo.device;

import java.io.Serializable;

/**
 * 第三方平台接入参数
 */
public class ThirdParamLinkVisual implements Serializable, Cloneable {
    private String configId;
    private String appKey;
    private String appSecret;
    private String serialNum;

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getConfigId() { return configId; }
    public void setConfigId(String configId) { this.configId = configId; }
    public String getAppKey() { return appKey; }
    public void setAppKey(String appKey) { this.appKey = appKey; }
    public String getAppSecret() { return appSecret; }
    public void setAppSecret(String appSecret) { this.appSecret = appSecret; }
    public String getSerialNum() { return serialNum; }
    public void setSerialNum(String serialNum) { this.serialNum = serialNum; }
}
