/*
 * Serializable holder of ad-free reward settings: a list of NoAdGroupConfig entries plus three int
 * values named noAdTimes, ploy and popupIntervalTimes, each reading 0 when not set.
 */
package com.dalvafen.http.pojo.user;

import java.io.Serializable;
import java.util.List;

/**
 * 文件名称：ADFreeRewardInfo
 */
public class ADFreeRewardInfo implements Serializable {
    /**
     * All four fields are package-private, so same-package code can bypass the accessors; the
     * getter hands back the stored list itself, which may be null.
     */
    List<NoAdGroupConfig> noAdGroupConfig;

    int noAdTimes;

    int ploy;

    int popupIntervalTimes;

    public List<NoAdGroupConfig> getNoAdGroupConfig() {
        return noAdGroupConfig;
    }

    public int getNoAdTimes() {
        return noAdTimes;
    }

    public int getPloy() {
        return ploy;
    }

    public int getPopupIntervalTimes() {
        return popupIntervalTimes;
    }

    public void setNoAdGroupConfig(List<NoAdGroupConfig> noAdGroupConfig) {
        this.noAdGroupConfig = noAdGroupConfig;
    }

    public void setNoAdTimes(int noAdTimes) {
        this.noAdTimes = noAdTimes;
    }

    public void setPloy(int ploy) {
        this.ploy = ploy;
    }

    public void setPopupIntervalTimes(int popupIntervalTimes) {
        this.popupIntervalTimes = popupIntervalTimes;
    }
}
