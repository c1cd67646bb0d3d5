/*
 * Forwards the system's screen-off and screen-on broadcasts to a listener through a receiver.
 * register installs the receiver once on the application context. Further calls are ignored until
 * unRegister removes it, after which register can attach a new listener.
 */
package com.dalvafen.device.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * 监听屏幕熄灭与点亮
 */
public class ScreenStatusTool {

    public interface ScreenStatusChange {
        void screenOff();

        void screenOn();
    }

    private BroadcastReceiver mReceiver;
    private Context mContext;

    public void register(ScreenStatusChange listener, Context context) {
        // A second register while one is active keeps the first listener.
        if (context == null || mReceiver != null) {
            return;
        }
        // The application context keeps the receiver from holding on to an activity.
        mContext = context.getApplicationContext();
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
        mContext.registerReceiver(mReceiver, filter);
    }

    public void unRegister() {
        if (mContext != null && mReceiver != null) {
            mContext.unregisterReceiver(mReceiver);
        }
        // Fields are cleared even when nothing was registered, so repeated calls do nothing more.
        mReceiver = null;
        mContext = null;
    }
}
