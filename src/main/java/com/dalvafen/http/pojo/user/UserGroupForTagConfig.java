/*
 * Follows the ad list layout of UserGroupConfigDetail, with four DetailParameter lists and a range
 * id. It has no price, and its entries are keyed by integer label ids instead of Double ranges.
 * Like the other beans, it has plain accessors and serializes as a whole.
 */
package com.dalvafen.http.pojo.user;

import java.io.Serializable;
import java.util.List;

public class UserGroupForTagConfig implements Serializable {
    private List<DetailParameter> splashAd; // 开屏广告
    private List<DetailParameter> devNative; //设备原生广告
    private List<DetailParameter> devInterstitial; //启动插屏广告
    private List<DetailParameter> splashInsertAd; //开屏插屏广告参数详情
    private String rangeId;

    public List<DetailParameter> getDevInterstitial() {
        return devInterstitial;
    }

    public List<DetailParameter> getDevNative() {
        return devNative;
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

    public void setRangeId(String rangeId) {
        this.rangeId = rangeId;
    }

    public void setSplashAd(List<DetailParameter> splashAd) {
        this.splashAd = splashAd;
    }

    public void setSplashInsertAd(List<DetailParameter> splashInsertAd){
        this.splashInsertAd = splashInsertAd;
    }

    @Override
    public String toString() {
        return "UserGroupConfigDetail{" +
                "splashAd=" + splashAd +
                ", devNative=" + devNative +
                ", devInterstitial=" + devInterstitial +
                ", rangeId='" + rangeId + '\'' +
                '}';
    }

    /**
     * A nested type of its own: code that uses both config classes must qualify DetailParameter,
     * since the two types share a simple name but have different fields.
     */
    public static class DetailParameter implements Serializable {
        String id;
        /**
         * Integer label ids; the class neither removes duplicates nor checks the values, and the
         * list stays null when unset.
         */
        List<Integer> labelId;
        String name;

        public String getId() {
            return id;
        }

        public List<Integer> getLabelId() {
            return labelId;
        }

        public String getName() {
            return name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLabelId(List<Integer> labelId) {
            this.labelId = labelId;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return "DetailParameter{" +
                    "name='" + name + '\'' +
                    ", id='" + id + '\'' +
                    ", range=" + labelId +
                    '}';
        }
    }
}
