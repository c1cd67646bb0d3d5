/*
 * Pairs a CustomInfo.CompanyCustomSwitch with a CustomInfo.CompanyConfig. Both start null, and the
 * setters store the references as given.
 */
package com.dalvafen.modulelist.pojo;

import com.dalvafen.http.pojo.cloud.CustomInfo;

public class CustomConfigInfo {

    private CustomInfo.CompanyCustomSwitch mCustomSwitch;
    private CustomInfo.CompanyConfig mConfig;

    @Override
    public String toString() {
        // Renders both fields through their own toString, and an unset field prints as null.
        return "CustomConfigInfo{" +
                "mCustomSwitch=" + mCustomSwitch +
                ", mConfig=" + mConfig +
                '}';
    }

    public CustomInfo.CompanyConfig getConfig() {
        return mConfig;
    }

    public CustomInfo.CompanyCustomSwitch getCustomSwitch() {
        return mCustomSwitch;
    }

    public void setConfig(CustomInfo.CompanyConfig config) {
        mConfig = config;
    }

    public void setCustomSwitch(CustomInfo.CompanyCustomSwitch customSwitch) {
        mCustomSwitch = customSwitch;
    }
}
