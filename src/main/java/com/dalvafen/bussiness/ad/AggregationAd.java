/*
 * Ad aggregation platforms, each mapped to the display label returned by getPlatformName.
 */
package com.dalvafen.bussiness.ad;

public enum  AggregationAd {

    TAKU("taku"),

    TRADPLUS("tradplus"),

    GROMORE("gromore"),

    JUAN("自有广告"),

    ADMOB("admob"),

    TOPON_FOREIGN("topon海外"),;


    private final String platformName;

    AggregationAd(String platformName) {
        this.platformName = platformName;
    }

    public String getPlatformName() {
        return platformName;
    }
}
