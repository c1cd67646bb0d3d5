/*
 * Holds switches for the personal centre page and its customer styles, plus one nested show
 * switch. Every flag starts false except enableLTEOnTrialPackage, which starts true.
 */
package com.bravora.commonutils.odm.round2;

/**
 * ODM config: personal centre and customer styles.
 */
public class JAMe {

    private boolean lieJuStyle;
    private boolean fNKStyle;
    private boolean lYSStyle;
    /**
     * Starts true, unlike the other flags, so it reads as enabled unless something sets it false.
     */
    private boolean enableLTEOnTrialPackage = true;
    private boolean hideOnlineServiceDeviceList;
    /**
     * Built eagerly, so getYiShunXiangStyle().isEnableShow() never meets a null bean.
     */
    private YiShunXiangStyleBean yiShunXiangStyle = new YiShunXiangStyleBean();

    public boolean isLieJuStyle() {
        return lieJuStyle;
    }

    public boolean isFNKStyle() {
        return fNKStyle;
    }

    public boolean isLYSStyle() {
        return lYSStyle;
    }

    public boolean isEnableLTEOnTrialPackage() {
        return enableLTEOnTrialPackage;
    }

    public boolean isHideOnlineServiceDeviceList() {
        return hideOnlineServiceDeviceList;
    }

    public YiShunXiangStyleBean getYiShunXiangStyle() {
        return yiShunXiangStyle;
    }

    public static class YiShunXiangStyleBean {
        private boolean enableShow;

        public boolean isEnableShow() {
            return enableShow;
        }
    }
}
