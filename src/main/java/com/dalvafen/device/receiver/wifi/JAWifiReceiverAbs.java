/*
 * Base listener for WifiEventReceiver with empty callbacks, so a subclass overrides only the
 * connect or disconnect event it needs.
 */
package com.dalvafen.device.receiver.wifi;

import android.content.Intent;
import android.net.NetworkInfo;

/**
 * Wi-Fi 连接状态的回调，子类只覆写关心的方法
 */
public abstract class JAWifiReceiverAbs {

    public void onWifiConnected(Intent intent, NetworkInfo info) {
    }

    public void onWifiDisconnected(Intent intent, NetworkInfo info) {
    }
}
