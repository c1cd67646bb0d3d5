/*
 * Holder for a device's online flag; the field name device_id keeps the snake_case spelling,
 * matching the query parameter that MgApiManager sends.
 */
package com.melmeria.module.mg.api.pojo;

/**
 * Online state of an MG device.
 */
public class MGDevOnlineState {

    private String device_id;
    private boolean online;

    public String getDevice_id() {
        return device_id;
    }

    public boolean isOnline() {
        return online;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }
}
