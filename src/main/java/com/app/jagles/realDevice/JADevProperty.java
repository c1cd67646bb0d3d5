/*
 * Device property with public string fields for identifiers, address, port and login. JADevice
 * reads eseeId, ddns and password, and clone defers to the superclass.
 */
package com.app.jagles.realDevice;

import com.dalvafen.bussiness.device.common.DevProperty;

/**
 * JA 设备属性: P2P 号、DDNS、账号密码等
 */
public class JADevProperty extends DevProperty {
    public String eseeId;
    public String verify;
    public String ddns;
    public String tutkId;
    public String serialId;
    public String user;
    public String password;
    public String system;
    public String port;

    @Override
    public DevProperty clone() {
        return super.clone();
    }
}
