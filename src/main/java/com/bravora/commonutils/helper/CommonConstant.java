package com.bravora.commonutils.helper;

/**
 * Build switches shared by the modules.
 */
public class CommonConstant {

    /**
     * Files the user picks or saves stay in the app's private storage (also on Android 10 and lower).
     */
    public static final boolean ODM_USE_APP_PRIVATE_STORAGE_DIR = false;
}
