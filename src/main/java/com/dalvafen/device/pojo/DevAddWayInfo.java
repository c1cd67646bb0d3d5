/*
 * Describes one way to add a device: an icon resource, a title and a subtitle, plus either an
 * AddWay or a ManualAddType. Which of the two is set depends on the constructor used. The one that
 * was not set stays null, so either getWay or getManualAddType returns null.
 */
package com.dalvafen.device.pojo;

public class DevAddWayInfo {

    private int iconResId;
    private String title;
    private String subTitle;
    private AddWay way;
    private ManualAddType manualAddType;

    public enum ManualAddType {
        WIFI,
        LTE,
        NETWORK,
        WIRELESS,
        DASHCAM
    }

    public DevAddWayInfo(int iconResId, String title, String subTitle, AddWay way) {
        this.iconResId = iconResId;
        this.title = title;
        this.subTitle = subTitle;
        this.way = way;
    }

    public DevAddWayInfo(int iconResId, String title, String subTitle, ManualAddType manualAddType) {
        this.iconResId = iconResId;
        this.title = title;
        this.subTitle = subTitle;
        this.manualAddType = manualAddType;
    }

    public enum AddWay {
        QRCODE,
        WLAN,
        LAN,
        IP
    }

    public int getIconResId() {
        return iconResId;
    }

    public ManualAddType getManualAddType(){
        return manualAddType;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public AddWay getWay() {
        return way;
    }
}
