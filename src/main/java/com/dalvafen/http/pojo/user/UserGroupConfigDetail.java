/*
 * Groups four lists of ad parameter entries (splash, native, interstitial and splash-insert) with
 * a historical price and a range id, as a serializable bean. Each DetailParameter entry has an id,
 * a name and a list of Double values.
 */
package com.dalvafen.http.pojo.user;

import java.io.Serializable;
import java.util.List;

public class UserGroupConfigDetail implements Serializable {
    private List<DetailParameter> splashAd; // 开屏广告
    private List<DetailParameter> devNative; //设备原生广告
    private List<DetailParameter> devInterstitial; //启动插屏广告
    private List<DetailParameter> splashInsertAd; //开屏插屏广告参数详情
    /**
     * A boxed Double, so an absent value stays null. It is exposed as historyPrice rather than
     * price, so property-based and field-based mapping see different names.
     */
    private Double price; //历史收益
    private String rangeId;

    public List<DetailParameter> getDevInterstitial() {
        return devInterstitial;
    }

    public List<DetailParameter> getDevNative() {
        return devNative;
    }

    public Double getHistoryPrice() {
        return price;
    }

    public String getRangeId() {
        return rangeId;
    }

    public List<DetailParameter> getSplashAd() {
        return splashAd;
    }

    public List<DetailParameter> getSplashInsertAd(){
        return this.splashInsertAd;
    }

    public void setDevInterstitial(List<DetailParameter> devInterstitial) {
        this.devInterstitial = devInterstitial;
    }

    public void setDevNative(List<DetailParameter> devNative) {
        this.devNative = devNative;
    }

    public void setHistoryPrice(Double price) {
        this.price = price;
    }

    public void setRangeId(String rangeId) {
        this.rangeId = rangeId;
    }

    public void setSplashAd(List<DetailParameter> splashAd) {
        this.splashAd = splashAd;
    }

    public void setSplashInsertAd(List<DetailParameter> splashInsertAd){
        this.splashInsertAd = splashInsertAd;
    }

    /**
     * Prints splashAd, devNative, devInterstitial, price and rangeId, with each list rendered
     * through DetailParameter.toString; splashInsertAd is not part of the text.
     */
    @Override
    public String toString() {
        return "UserGroupConfigDetail{" +
                "splashAd=" + splashAd +
                ", devNative=" + devNative +
                ", devInterstitial=" + devInterstitial +
                ", price=" + price +
                ", rangeId='" + rangeId + '\'' +
                '}';
    }

    /**
     * The entry type shared by all four ad lists. The class does not check the length or order of
     * range. This type is separate from the DetailParameter nested in UserGroupForTagConfig.
     */
    public static class DetailParameter implements Serializable {
        String id;
        List<Double> range;
        String name;

        public String getId() {
            return id;
        }

        public List<Double> getRange() {
            return range;
        }

        public String getName() {
            return name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setRange(List<Double> range) {
            this.range = range;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return "DetailParameter{" +
                    "name='" + name + '\'' +
                    ", id='" + id + '\'' +
                    ", range=" + range +
                    '}';
        }
    }
}
