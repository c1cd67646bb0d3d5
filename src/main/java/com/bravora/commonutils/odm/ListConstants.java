package com.bravora.commonutils.odm;

/**
 * UI style and build switches shared by all modules.
 */
public class ListConstants {

    /**
     * X35 screens and dialogs (the current UI style).
     */
    public static final boolean X35_STYLE_ENABLED = true;

    /**
     * ODM (white label) title bar colours.
     */
    public static final boolean ODM_STYLE = false;

    /**
     * ODM customer LIEJU: NVRs get no settings permission item.
     */
    public static final boolean ODM_STYLE_LIEJU = false;

    /**
     * Nearby-device scan without BLE; set by the manual add screen before it opens the scan.
     */
    public static boolean ODM_BLE_NEARBY_SCAN_STYLE = false;

    /**
     * targetSdkVersion the app is built with.
     */
    public static final int CONFIG_TARGET_SDK_VERSION = 33;
}
