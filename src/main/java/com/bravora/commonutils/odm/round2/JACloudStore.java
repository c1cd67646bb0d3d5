package com.bravora.commonutils.odm.round2;

/**
 * ODM config: cloud store page.
 */
public class JACloudStore {

    private boolean enable = true;

    public boolean isEnable() {
        return enable;
    }
}
