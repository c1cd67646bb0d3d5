// Stand-in for the AnyThink/TopOn ad SDK (com.anythink, not served by the registry): a load error.
package com.anythink.core.api;

public class AdError {

    private final String mCode;
    private final String mDesc;

    public AdError(String code, String desc) {
        mCode = code;
        mDesc = desc;
    }

    public static AdError noFill() {
        return new AdError("4001", "No fill");
    }

    public String getCode() {
        return mCode;
    }

    public String getDesc() {
        return mDesc;
    }

    public String getFullErrorInfo() {
        return "code[ " + mCode + " ],desc[ " + mDesc + " ]";
    }
}
