package com.bravora.commonutils.odm;

import com.nordatra.base.utils.util.JsonUtils;

/**
 * ODM configuration handed to the H5 pages.
 */
public class ODMUtil {

    /**
     * The cloud store section as JSON ("{}" when there is none).
     */
    public static String getJaCloudStoreStr() {
        JAODMManager manager = JAODMManager.mJAODMManager;
        if (manager == null || manager.getJaCloudStore() == null) {
            return "{}";
        }
        return JsonUtils.toJson(manager.getJaCloudStore());
    }
}
