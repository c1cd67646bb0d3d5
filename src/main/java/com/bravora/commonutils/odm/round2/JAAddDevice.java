/*
 * Add-device section; hideScanCode is false unless the ODM file sets it.
 */
package com.bravora.commonutils.odm.round2;

/**
 * ODM config: add-device page.
 */
public class JAAddDevice {

    private boolean hideScanCode;

    public boolean isHideScanCode() {
        return hideScanCode;
    }
}
