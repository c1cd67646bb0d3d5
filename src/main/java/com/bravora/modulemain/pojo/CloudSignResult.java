/*
 * Holds two strings, a signed link and a splicing link, which are fixed at construction. The class
 * has getters only and its fields are final, so an instance never changes.
 */
package com.bravora.modulemain.pojo;

/**
 * 云录像链接签名结果: 签名后的链接, 以及多路设备拼接用的链接
 */
public class CloudSignResult {
    private final String mSignedResult;
    private final String mSplicingResult;

    public CloudSignResult(String signedResult, String splicingResult) {
        mSignedResult = signedResult;
        mSplicingResult = splicingResult;
    }

    public String getSignedResult() {
        return mSignedResult;
    }

    public String getSplicingResult() {
        return mSplicingResult;
    }
}
