/*
 * Ad display scenes, each pairing a scene label with the ad type label used for tracking; labels
 * are not unique, e.g. both splash scenes share one tracker label and the two first-page constants
 * share one scene label.
 */
package com.dalvafen.bussiness.ad;

public enum AdScene {
    SPLASH_COLD_START("冷启动开屏", "开屏"),

    SPLASH_HOT_START("热启动开屏", "开屏"),

    DEV_LIST_INTER("列表页插屏", "插屏"),

    FIRST_PAGE_INTER("首页插屏", "插屏"),

    FIRST_PAGE_INTER_NAT_RENDER("首页插屏", "自渲染信息流"),;

    private final String scene;

    private final String trackerAdTypeName;

    AdScene(String scene, String trackerAdTypeName) {
        this.scene = scene;
        this.trackerAdTypeName = trackerAdTypeName;
    }

    public String getScene() {
        return scene;
    }

    public String getTrackerAdTypeName() {
        return trackerAdTypeName;
    }
}
