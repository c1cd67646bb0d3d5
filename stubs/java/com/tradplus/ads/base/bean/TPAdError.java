// Stand-in for the TradPlus ad SDK (com.tradplus.ads, not served by the registry): load/show error.
package com.tradplus.ads.base.bean;

public class TPAdError {

    public static final int NO_FILL = 12;

    private final int mCode;
    private final String mMsg;

    public TPAdError(int code, String msg) {
        mCode = code;
        mMsg = msg;
    }

    public static TPAdError noFill() {
        return new TPAdError(NO_FILL, "no fill");
    }

    public int getErrorCode() {
        return mCode;
    }

    public String getErrorMsg() {
        return mMsg;
    }
}
