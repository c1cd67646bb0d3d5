/*
 * MonitorCamera subclass that adds no behaviour; it passes its property to the superclass.
 */
package com.app.jagles.realDevice;

import com.dalvafen.bussiness.device.base.MonitorCamera;
import com.dalvafen.bussiness.device.common.CamProperty;

public class JACamera extends MonitorCamera {
    public JACamera(CamProperty property) {
        super(property);
    }
}
