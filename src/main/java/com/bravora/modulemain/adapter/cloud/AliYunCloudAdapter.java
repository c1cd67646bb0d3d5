/*
 * OSS variant: the object URL is built the same way, and the signature appends the access key id,
 * an absolute expiry and the STS security token as query parameters.
 */
package com.bravora.modulemain.adapter.cloud;

import com.dalvafen.http.pojo.cloud.StsChannelInfo;

/**
 * 阿里云 OSS 的云录像: 对象地址为 bucket.endpoint/key, 签名参数 OSSAccessKeyId
 */
public class AliYunCloudAdapter extends CloudServiceAdapter {

    @Override
    protected String getObjectUrl(StsChannelInfo token, String key) {
        return "https://" + token.getBucket() + "." + token.getEndpoint() + "/" + key;
    }

    @Override
    protected String sign(StsChannelInfo token, String url, int expireSeconds) {
        // Expires is now in epoch seconds plus expireSeconds, so a current time of 1,000,000 with
        // a 300-second expiry gives 1,000,300.
        return url + "?OSSAccessKeyId=" + token.getAccessKeyId() + "&Expires=" + (System.currentTimeMillis() / 1000 + expireSeconds)
                + "&security-token=" + token.getSecurityToken();
    }
}
