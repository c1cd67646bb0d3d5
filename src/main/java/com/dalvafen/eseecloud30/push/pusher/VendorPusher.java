/*
 * Drives VendorPushClient for one channel. Registration uses the config's name and app id, keeps
 * the token the client returns, and hands it on as a local broadcast. Unregister, enable, disable,
 * the stopped check and getRegId all key the client by getConfig().getName(), so two configs with
 * one name would share client state.
 */
package com.dalvafen.eseecloud30.push.pusher;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dalvafen.bussiness.push.PushCallback;
import com.vendor.push.VendorPushClient;

/**
 * Pusher of a vendor SDK: the SDK's token comes back as the ACTION_PUSH_REGISTERED broadcast that
 * CommonPusher listens for, tagged with this config's name.
 */
public abstract class VendorPusher extends CommonPusher {

    /**
     * Token from the latest client callback in this process; null before that and after
     * unregister, when getRegId asks the client instead.
     */
    private String mRegId;

    protected VendorPusher(PushConfig config) {
        super(config);
    }

    @Override
    public boolean register(PushCallback callback) {
        // If the base class declines registration, the client is never contacted and false is
        // returned.
        if (!super.register(callback)) {
            return false;
        }
        final Context context = getConfig().getContext();
        // The broadcast carries the config name, token and platform so the receiver can tell which
        // pusher the token belongs to.
        VendorPushClient.register(context, getConfig().getName(), getConfig().getAPPID(), (platform, token) -> {
            mRegId = token;
            Intent intent = new Intent(ACTION_PUSH_REGISTERED);
            intent.putExtra(EXTRA_CONFIG_NAME, getConfig().getName());
            intent.putExtra(EXTRA_REG_ID, token);
            intent.putExtra(EXTRA_REG_PLATFORM, getPlatform());
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        });
        return true;
    }

    @Override
    public void unregister() {
        VendorPushClient.unregister(getConfig().getName());
        // The cached token is cleared before the base class unregisters, so getRegId no longer
        // returns it.
        mRegId = null;
        super.unregister();
    }

    @Override
    public String getRegId() {
        // Falls back to the client's stored token, e.g. after a restart before the callback fires
        // again.
        return mRegId != null ? mRegId : VendorPushClient.getToken(getConfig().getName());
    }

    @Override
    public void enable() {
        // Enable and disable set the client's stopped flag for this name, which isPushStopped
        // reads back.
        VendorPushClient.setStopped(getConfig().getName(), false);
    }

    @Override
    public void disable() {
        VendorPushClient.setStopped(getConfig().getName(), true);
    }

    @Override
    public boolean isPushStopped(Context context) {
        return VendorPushClient.isStopped(getConfig().getName());
    }

    @Override
    public void cancelNotify(int notifyId) {
        NotificationManager manager = (NotificationManager) getConfig().getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // getSystemService can return null, in which case nothing is cancelled.
        if (manager != null) {
            manager.cancel(notifyId);
        }
    }
}
