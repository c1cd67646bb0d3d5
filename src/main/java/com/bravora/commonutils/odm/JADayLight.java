package com.bravora.commonutils.odm;

/**
 * ODM config: daylight saving time switch of the device settings.
 */
public class JADayLight {

    private boolean enable;

    public boolean isEnable() {
        return enable;
    }
}
