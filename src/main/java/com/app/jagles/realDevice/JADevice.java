/*
 * Device whose connect key and password come from a JADevProperty, and whose live players are
 * JADevicePlayer instances attached to it before they are returned.
 */
package com.app.jagles.realDevice;

import android.text.TextUtils;

import com.app.jagles.player.JADevicePlayer;
import com.dalvafen.bussiness.device.base.MonitorDevice;
import com.dalvafen.bussiness.device.base.MonitorDeviceBuilder;
import com.dalvafen.bussiness.player.Player;

/**
 * 账号下的 JA 设备
 */
public class JADevice extends MonitorDevice {
    public JADevice(MonitorDeviceBuilder builder) {
        super(builder);
    }

    private JADevProperty property() {
        // Assumes the builder supplied a JADevProperty; any other property type fails here with a
        // ClassCastException.
        return (JADevProperty) mProperty;
    }

    @Override
    public String getConnectKey() {
        JADevProperty p = property();
        // A null or empty eseeId falls back to ddns, which is returned as is, even if it is empty.
        return !TextUtils.isEmpty(p.eseeId) ? p.eseeId : p.ddns;
    }

    @Override
    protected String getPassword() {
        return property().password;
    }

    @Override
    public Player createLivePlayer(String tag) {
        JADevicePlayer player = new JADevicePlayer(this);
        attachPlayer(player);
        return player;
    }
}
