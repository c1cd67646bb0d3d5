package com.dalvafen.device.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.dalvafen.device.ModuleDevice;

/**
 * 监听屏幕熄灭与点亮
 */
public class ScreenStatusTool {

    public interface ScreenStatusChange {
        void screenOff();

        void screenOn();
    }

    private BroadcastReceiver mReceiver;

    public void register(ScreenStatusChange listener) {
        Context context = ModuleDevice.getContext();
        if (context == null || mReceiver != null) {
            return;
        }
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                    listener.screenOff();
                } else if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
                    listener.screenOn();
                }
            }
        };
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        context.registerReceiver(mReceiver, filter);
    }

    public void unRegister() {
        Context context = ModuleDevice.getContext();
        if (context != null && mReceiver != null) {
            context.unregisterReceiver(mReceiver);
        }
        mReceiver = null;
    }
}
