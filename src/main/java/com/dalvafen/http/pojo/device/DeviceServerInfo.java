/*
 * Pairs a device serial string with a server string. Both start null until their setters run, and
 * the class is Serializable so an instance can be written out whole.
 */
package com.dalvafen.http.pojo.device;

import java.io.Serializable;

public class DeviceServerInfo implements Serializable {
    private String deviceSn;
    private String server;

    @Override
    public String toString() {
        // Both values are quoted, so a null field prints as 'null' rather than being left out.
        return "DeviceServerInfo{" +
                "deviceSn='" + deviceSn + '\'' +
                ", server='" + server + '\'' +
                '}';
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public String getServer() {
        return server;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public void setServer(String server) {
        this.server = server;
    }
}
