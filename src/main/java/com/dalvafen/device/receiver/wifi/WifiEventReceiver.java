/*
 * Filters network-state broadcasts and calls the listener's connected or disconnected hook,
 * passing along the original intent and its NetworkInfo.
 */
package com.dalvafen.device.receiver.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

/**
 * 接收 WifiManager.NETWORK_STATE_CHANGED_ACTION，把连上与断开转给监听者
 */
public class WifiEventReceiver extends BroadcastReceiver {

    private JAWifiReceiverAbs mListener;

    public void setListener(JAWifiReceiverAbs listener) {
        mListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // With no listener, or for any other action, the broadcast is ignored.
        if (mListener == null || !WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            return;
        }
        NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
        // A broadcast without network info reaches neither callback.
        if (info == null) {
            return;
        }
        if (info.isConnected()) {
            mListener.onWifiConnected(intent, info);
        } else if (info.getState() == NetworkInfo.State.DISCONNECTED) {
            mListener.onWifiDisconnected(intent, info);
        }
    }
}
