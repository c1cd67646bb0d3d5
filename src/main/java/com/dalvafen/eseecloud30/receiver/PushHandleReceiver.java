package com.dalvafen.eseecloud30.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalvafen.eseecloud30.push.pusher.PushNotificationManager;

/**
 * Target of the notification PendingIntent: opens the screen of the tapped push.
 */
public class PushHandleReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        PushNotificationManager.getInstance().handleClickNotification(context, intent);
    }
}
