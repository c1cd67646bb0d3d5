/*
 * Central holder for the parsed configuration objects of the app's sections: add device, device
 * kinds, build config, cloud store, daylight, general, help, index, login/register/forgot, me,
 * preview/playback and config info. initManager creates the single instance in the public static
 * field mJAODMManager. Other code then fills each section through its setter and reads it through
 * its getter, and every section is null until set. getLineLogin searches the general section's
 * user settings for the third-party entry of type 3. No locking is used.
 */
package com.bravora.commonutils.odm;

import com.bravora.commonutils.odm.round2.JAAddDevice;
import com.bravora.commonutils.odm.round2.JACloudStore;
import com.bravora.commonutils.odm.round2.JAGeneral;
import com.bravora.commonutils.odm.round2.JAIndex;
import com.bravora.commonutils.odm.round2.JALoginRegisterForgot;
import com.bravora.commonutils.odm.round2.JAMe;
import com.bravora.commonutils.odm.round2.JAPreviewPlayback;

import java.util.List;

public class JAODMManager {

    /**
     * Public and mutable: null until initManager runs, and any code can read or replace it.
     */
    public static JAODMManager mJAODMManager;
    private JAAddDevice jaAddDevice;
    private JAAddDeviceKinds jaAddDeviceKinds;
    private JABuildConfig jaBuildConfig;
    private JACloudStore jaCloudStore;
    private JADayLight jaDayLight;
    private JAGeneral jaGeneral;
    private JAHelp jaHelp;
    private JAIndex jaIndex;
    private JALoginRegisterForgot jaLoginRegisterForgot;
    private JAMe jaMe;
    private JAPreviewPlayback jaPreviewPlayback;
    private JAODMConfigInfo jaodmConfigInfo;

    /**
     * Creates the instance only when none exists, so repeated calls keep the first instance and
     * its sections.
     */
    public static void initManager() {
        if (mJAODMManager == null) {
            mJAODMManager = new JAODMManager();
        }
    }


    /**
     * Reads through the static mJAODMManager, not through this, so it needs initManager to have
     * run and jaGeneral with its user settings to be set. Only IndexOutOfBoundsException is
     * caught; a null along that chain is not.
     */
    public JAGeneral.UserSettingsBean.ThirdpartyBean getLineLogin() {
        try {
            final List<JAGeneral.UserSettingsBean.ThirdpartyBean> thirdparty
                    = JAODMManager.mJAODMManager.getJaGeneral().getUserSettings().getThirdparty();
            // A null or empty third-party list falls through to the null return.
            if (thirdparty != null && !thirdparty.isEmpty()) {
                for (JAGeneral.UserSettingsBean.ThirdpartyBean thirdpartyBean : thirdparty) {
                    // The first entry with type 3 wins: for types [1, 3, 3] it returns the second
                    // entry.
                    if (thirdpartyBean.getType() == 3) {
                        return thirdpartyBean;
                    }
                }
            }
        } catch (IndexOutOfBoundsException ex) {
            ex.printStackTrace();
        }
        // Reached when there is no list, no type 3 entry, or a caught index exception.
        return null;
    }

    /**
     * Like every getter here, it returns null until the matching setter has stored a section.
     */
    public JAAddDevice getJaAddDevice() {
        return jaAddDevice;
    }

    public JAAddDeviceKinds getJaAddDeviceKinds() {
        return jaAddDeviceKinds;
    }

    public JABuildConfig getJaBuildConfig() {
        return jaBuildConfig;
    }

    public JACloudStore getJaCloudStore() {
        return jaCloudStore;
    }

    public JADayLight getJaDayLight() {
        return jaDayLight;
    }

    public JAGeneral getJaGeneral() {
        return jaGeneral;
    }

    public JAHelp getJaHelp() {
        return jaHelp;
    }

    public JAIndex getJaIndex() {
        return jaIndex;
    }

    public JALoginRegisterForgot getJaLoginRegisterForgot() {
        return jaLoginRegisterForgot;
    }

    public JAMe getJaMe() {
        return jaMe;
    }


    public JAPreviewPlayback getJaPreviewPlayback() {
        return jaPreviewPlayback;
    }

    public JAODMConfigInfo getJaodmConfigInfo() {
        return jaodmConfigInfo;
    }

    /**
     * Each setter replaces the whole section object with the given reference, null included,
     * without copying it.
     */
    public void setJaAddDevice(JAAddDevice jaAddDevice) {
        this.jaAddDevice = jaAddDevice;
    }

    public void setJaAddDeviceKinds(JAAddDeviceKinds jaAddDeviceKinds) {
        this.jaAddDeviceKinds = jaAddDeviceKinds;
    }

    public void setJaBuildConfig(JABuildConfig jaBuildConfig) {
        this.jaBuildConfig = jaBuildConfig;
    }

    public void setJaCloudStore(JACloudStore jaCloudStore) {
        this.jaCloudStore = jaCloudStore;
    }

    public void setJaDayLight(JADayLight jaDayLight) {
        this.jaDayLight = jaDayLight;
    }

    public void setJaGeneral(JAGeneral jaGeneral) {
        this.jaGeneral = jaGeneral;
    }

    public void setJaHelp(JAHelp jaHelp) {
        this.jaHelp = jaHelp;
    }

    public void setJaIndex(JAIndex jaIndex) {
        this.jaIndex = jaIndex;
    }

    public void setJaLoginRegisterForgot(JALoginRegisterForgot jaLoginRegisterForgot) {
        this.jaLoginRegisterForgot = jaLoginRegisterForgot;
    }

    public void setJaMe(JAMe jaMe) {
        this.jaMe = jaMe;
    }

    public void setJaPreviewPlayback(JAPreviewPlayback jaPreviewPlayback) {
        this.jaPreviewPlayback = jaPreviewPlayback;
    }

    public void setJaodmConfigInfo(JAODMConfigInfo jaodmConfigInfo) {
        this.jaodmConfigInfo = jaodmConfigInfo;
    }
}
