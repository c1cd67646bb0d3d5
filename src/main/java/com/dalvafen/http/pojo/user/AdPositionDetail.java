/*
 * Serializable holder of hit flags for two positions named splashAd and splashInsertAd, each a
 * nested PositionDetail whose only state is an int isHit.
 */
package com.dalvafen.http.pojo.user;

import java.io.Serializable;

/**
 * 文件名称：AdPositionDetail<br>
 * 类的描述：位置分层属性
 */
public class AdPositionDetail implements Serializable {
    private PositionDetail splashAd;
    private PositionDetail splashInsertAd;

    /**
     * Delegates to PositionDetail.toString for each position; an unset position prints as null.
     */
    @Override
    public String toString() {
        return "AdPositionDetail{" +
                "splashAd=" + splashAd +
                ", splashInsertAd=" + splashInsertAd +
                '}';
    }

    public PositionDetail getSplashAd() {
        return this.splashAd;
    }

    public PositionDetail getSplashInsertAd() {
        return this.splashInsertAd;
    }

    public void setSplashAd(PositionDetail splashAd) {
        this.splashAd = splashAd;
    }

    public void setSplashInsertAd(PositionDetail splashInsertAd) {
        this.splashInsertAd = splashInsertAd;
    }

    /**
     * Wraps one int flag that reads 0 until set; nothing here turns it into a boolean, so callers
     * compare getIsHit() with 1.
     */
    public static class PositionDetail implements Serializable {

        private int isHit; //是否命中 0:默认值，1:命中

        @Override
        public String toString() {
            return "PositionDetail{" +
                    "isHit=" + isHit +
                    '}';
        }

        public int getIsHit() {
            return this.isHit;
        }

        public void setIsHit(int isHit) {
            this.isHit = isHit;
        }
    }
}
