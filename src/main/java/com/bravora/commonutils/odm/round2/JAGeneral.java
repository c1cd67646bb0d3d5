/*
 * Holds the general ODM section: ad platforms, user settings with third-party logins, QR scan
 * credentials, the device ID prefix and the splash ad interval. When the loader builds the
 * defaults, only userSettings is non-null. advert, qbar, IDPerfix and adSetting are then null, so
 * callers check them before use.
 */
package com.bravora.commonutils.odm.round2;

import java.util.List;

/**
 * ODM config: ads, user settings, QR scan key and the device ID prefix.
 */
public class JAGeneral {

    private List<AdvertBean> advert;
    /**
     * Thanks to this default instance, getUserSettings does not return null for the default
     * config. That instance has hideOnlineKf false and thirdparty null.
     */
    private UserSettingsBean userSettings = new UserSettingsBean();
    private QbarBean qbar;
    /**
     * Read and returned under the name IDPerfix exactly as spelt, via getIDPerfix.
     */
    private String IDPerfix;
    private AdSetting adSetting;

    public List<AdvertBean> getAdvert() {
        return advert;
    }

    public UserSettingsBean getUserSettings() {
        return userSettings;
    }

    public QbarBean getQbar() {
        return qbar;
    }

    public String getIDPerfix() {
        return IDPerfix;
    }

    public AdSetting getAdSetting() {
        return adSetting;
    }

    public static class AdvertBean {
        /**
         * Ad platform type.
         */
        private int type;
        private String id;
        private String key;
        private boolean enable;
        private String splash;
        private String nativeId;
        private String interstitialId;
        private String splashSource;
        private String rewardId;

        public int getType() {
            return type;
        }

        public String getId() {
            return id;
        }

        public String getKey() {
            return key;
        }

        public boolean isEnable() {
            return enable;
        }

        public String getSplash() {
            return splash;
        }

        public String getNativeId() {
            return nativeId;
        }

        public String getInterstitialId() {
            return interstitialId;
        }

        public String getSplashSource() {
            return splashSource;
        }

        public String getRewardId() {
            return rewardId;
        }
    }

    public static class UserSettingsBean {
        private boolean hideOnlineKf;
        /**
         * Null in the default instance, so callers offering third-party login must handle a
         * missing list.
         */
        private List<ThirdpartyBean> thirdparty;

        public boolean isHideOnlineKf() {
            return hideOnlineKf;
        }

        public List<ThirdpartyBean> getThirdparty() {
            return thirdparty;
        }

        public static class ThirdpartyBean {
            /**
             * 3: LINE login.
             */
            private int type;
            private String appId;

            public int getType() {
                return type;
            }

            public String getAppId() {
                return appId;
            }
        }
    }

    public static class QbarBean {
        private String id;
        private String key;

        public String getId() {
            return id;
        }

        public String getKey() {
            return key;
        }
    }

    /**
     * Reached only through getAdSetting, which is null in the default config, so callers check it
     * before calling getSplash.
     */
    public static class AdSetting {
        private Splash splash;

        public Splash getSplash() {
            return splash;
        }

        public static class Splash {
            /**
             * A plain int, so 0 in a Splash that does not set it.
             */
            private int intervalSec;

            public int getIntervalSec() {
                return intervalSec;
            }
        }
    }
}
