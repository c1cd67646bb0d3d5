package com.dalvafen.eseecloud30.push;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.nordatra.base.log.JALog;
import com.dalvafen.bussiness.push.IPushFactory;
import com.dalvafen.bussiness.push.IPusher;
import com.dalvafen.eseecloud30.push.pusher.FCMConfig;
import com.dalvafen.eseecloud30.push.pusher.HWConfig;
import com.dalvafen.eseecloud30.push.pusher.HonorConfig;
import com.dalvafen.eseecloud30.push.pusher.JConfig;
import com.dalvafen.eseecloud30.push.pusher.MeizuConfig;
import com.dalvafen.eseecloud30.push.pusher.MiConfig;
import com.dalvafen.eseecloud30.push.pusher.OppoConfig;
import com.dalvafen.eseecloud30.push.pusher.PushConfig;
import com.dalvafen.eseecloud30.push.pusher.PushNotificationManager;
import com.dalvafen.eseecloud30.push.pusher.UmengConfig;
import com.dalvafen.eseecloud30.push.pusher.VivoConfig;
import com.dalvafen.modulelogin.push.JAPushSystem;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.helper.ApplicationHelper;
import com.vendor.push.VendorPushClient;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

/**
 * Chooses the push platform of the device (vendor channels first, JPush last as it is always
 * there), registers it, binds its token to the account and turns incoming pushes into
 * notifications.
 */
public class JAPushFactory implements IPushFactory, ApplicationHelper.PushServiceListener {

    private static final String TAG = "JAPushFactory";

    private static JAPushFactory sInstance;

    private final List<PushConfig> mConfigs = Arrays.asList(new HWConfig(), new HonorConfig(), new MiConfig(),
            new OppoConfig(), new VivoConfig(), new MeizuConfig(), new FCMConfig(), new UmengConfig(), new JConfig());

    private Context mContext;

    private IPusher mPusher;

    public static synchronized JAPushFactory getInstance() {
        if (sInstance == null) {
            sInstance = new JAPushFactory();
        }
        return sInstance;
    }

    @Override
    public IPusher create(Context context, Set<PlatformType> requirePlatforms) {
        for (PushConfig config : mConfigs) {
            if (requirePlatforms.contains(config.getPlatformType()) && config.isCompleted(context)) {
                JALog.i(TAG, "create: " + config);
                return config.config(context);
            }
        }
        return null;
    }

    /**
     * Application start: notification channels, then the pusher of this device and its registration.
     */
    public void init(Context context) {
        mContext = context.getApplicationContext();
        PushNotificationManager.createNotificationBuilder(mContext);
        PushNotificationManager.createNotificationBuilderOneKeyCall(mContext);
        PushNotificationManager.createNotificationBuilderDemolishAlarm(mContext);
        ApplicationHelper.setPushServiceListener(this);
        VendorPushClient.setMessageListener((platform, title, message, content) -> onMessage(title, message, content));
        mPusher = create(mContext, JAPushSystem.getDefault().getRequirePlatforms());
        if (mPusher != null) {
            mPusher.register(pusher -> bindPush());
        }
    }

    public IPusher getPusher() {
        return mPusher;
    }

    /**
     * Binds the token to the signed-in account. Called when the token arrives and again when the home opens.
     */
    @Override
    public void bindPush() {
        if (mPusher != null && mPusher.isRegistered()
                && !TextUtils.isEmpty(UserCache.getInstance().getAccessToken())) {
            JAPushSystem.getDefault().register(mPusher);
        }
    }

    /**
     * Unbinds on logout, before the token is cleared.
     */
    @Override
    public void unBindPush(String token) {
        if (!TextUtils.isEmpty(token)) {
            JAPushSystem.getDefault().unregister();
        }
        PushNotificationManager.getInstance().clearAllNotification();
    }

    /**
     * An incoming push: alert content is "eseeid:type:channel:time:devtime:tz:dst", a system
     * message is JSON. The current screen decides: notify, open the alert at once, or ignore.
     */
    public void onMessage(String title, String message, String content) {
        if (mContext == null || TextUtils.isEmpty(content)) {
            return;
        }
        if (content.startsWith("{")) {
            PushNotificationManager.getInstance().showNotification(mContext, title, message, content, "system", null);
            return;
        }
        // the message tab shows its "new message" tip
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("notification_arrived"));
        String[] items = content.split(":");
        String eseeId = items[0];
        String type = items.length > 1 ? items[1] : "";
        final boolean[] handled = {false};
        PushNotificationManager.getInstance().handlePushNotify(eseeId, type, message, new PushNotificationManager.PushCallback() {
            @Override
            public void sendNotify(String eseeId, String type, String msg, Object extra, boolean sameDevice) {
                handled[0] = true;
                PushNotificationManager.getInstance().showNotification(mContext, title, msg, content, eseeId, null);
            }

            @Override
            public void pushNotify(String eseeId, String type, String msg, Object extra) {
                handled[0] = true;
                PushNotificationManager.getInstance().handleClickNotification(mContext, content);
            }

            @Override
            public void ignore(String eseeId, String type, String msg, Object extra) {
                handled[0] = true;
                JALog.i(TAG, "ignore push: " + content);
            }
        }, content);
        // The home page is not running: the push goes to the notification shade.
        if (!handled[0]) {
            PushNotificationManager.getInstance().showNotification(mContext, title, message, content, eseeId, null);
        }
    }
}
