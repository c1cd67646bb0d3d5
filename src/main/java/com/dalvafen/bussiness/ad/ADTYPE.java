/*
 * Ad slot types, each carrying the string key returned by getName; get maps a key back to its
 * constant by a linear scan over values().
 */
package com.dalvafen.bussiness.ad;

/**
 * Ad Type
 */
public enum ADTYPE {
    // splash
    SPLASH_BIDDING_AD("splash_bidding_ad"),
    SPLASH("splash"),

    // native
    NATIVE("native"),

    //alarm
    ALARM_NATIVE("alarm_native"),

    ALARM_TOP_RIGHT_BANNER("alarm_top_right_banner"),

    // Personal Center
    PERSONAL_CENTER_AD("personal_center"),

    // logout
    LOGOUT_NATIVE("logout_native"),

    // interstitial
    INTERSTITIAL("interstitial"),

    // first screen interstitial ad
    FIRST_SCREEN_INTER("first_screen_inter"),

    // reward ad (cloud)
    CLOUD_REWARD("cloud_reward"),

    // reward ad (Ad free)
    AD_FREE_REWARD("ad_free_reward"),

    DEV_INTERACT("dev_interact"),

    // pre interact
    PRE_INTERACT("pre_interact"),

    DEMO_CENTRE_NATIVE("demo_centre_native"),

    HELP_CENTER_NATIVE("help_center_native");


    private String name;

    ADTYPE(String name) {
        this.name = name;
    }

    /**
     * The match is case-sensitive on the stored key; an unknown key or null returns null, since
     * getName().equals(null) is false, so callers must null-check the result.
     */
    public static ADTYPE get(String name) {
        for (ADTYPE adtype : ADTYPE.values()) {
            if (adtype.getName().equals(name)) {
                return adtype;
            }
        }
        return null;
    }

    public String getName() {
        return name;
    }
}
