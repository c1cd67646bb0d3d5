package com.bravora.commonutils.odm;

/**
 * ODM config: build information of the white-label app.
 */
public class JABuildConfig {

    private String appName;
    private String versionName;

    public String getAppName() {
        return appName;
    }

    public String getVersionName() {
        return versionName;
    }
}
