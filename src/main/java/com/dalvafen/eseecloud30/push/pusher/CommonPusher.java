/*
 * Base class for each platform pusher. It tracks a registration state, keeps the registration
 * token in the shared UserCache, and listens on the local broadcast bus for two actions. The
 * constructor stores the config's alias as the cached push platform and starts listening for
 * extras broadcasts, which it passes to onRestoreExtra. register() sets the state and adds a
 * receiver for registration-result broadcasts. A result that names this config is reported through
 * handlePushRegLogger, and a non-empty token also goes through onTokenAvailable, which caches it,
 * marks the pusher registered and notifies the callback. unregister() clears the cached token and
 * removes both receivers.
 */
package com.dalvafen.eseecloud30.push.pusher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.nordatra.base.log.JALog;
import com.dalvafen.bussiness.push.IPushFactory;
import com.dalvafen.bussiness.push.IPusher;
import com.dalvafen.bussiness.push.PushCallback;
import com.dalvafen.http.log.collector.PushRegCollector;
import com.dalvafen.http.log.collector.PushRegLogger;
import com.bravora.commonutils.cache.UserCache;

public abstract class CommonPusher implements IPusher {
    /**
     * Action of the local broadcast that carries a registration result; RegReceiver only acts on
     * it when EXTRA_CONFIG_NAME equals this config's getName().
     */
    public static final String ACTION_PUSH_REGISTERED = "action_push_registered";
    
    public static final String EXTRA_CONFIG_NAME = "extra_config_name";
    public static final String EXTRA_REG_ID = "extra_reg_id";
    public static final String EXTRA_REG_PLATFORM = "extra_platform";
    public static final String EXTRA_REG_REASON = "extra_reason";
    
    /**
     * Action whose extras bundle is passed to onRestoreExtra; its receiver is registered in the
     * constructor rather than in register(), so it is already listening before register() is
     * called.
     */
    public static final String ACTION_PUSH_EXTRA = "action_push_extra";
    
    private static final String TAG = "CommonPusher";
    
    private static final int STATE_NONE = 0;
    
    private static final int STATE_REGISTERING = 1;
    
    private static final int STATE_REGISTERED = 2;
    
    private static final int STATE_UNREGISTERED = 3;
    
    /**
     * Holds one of the STATE_ values; volatile so a write on one thread is visible to
     * isRegistered() callers on other threads.
     */
    private volatile int mState = STATE_NONE;
    
    private BroadcastReceiver mReceiver;
    
    private BroadcastReceiver mExtraReceiver;
    
    private final PushConfig mConfig;
    
    private PushCallback mPushCallback;

    private PushRegCollector logger;
    
    /**
     * Creating a pusher overwrites the cached push platform with this config's alias, so the most
     * recently constructed pusher decides what getDefaultPlatform() returns.
     */
    protected CommonPusher(PushConfig config) {
        mConfig = config;

        logger = new PushRegLogger();
        
        UserCache.getInstance().setPushPlatform(config.getAlias());
        
        mExtraReceiver = new ExtraReceiver();
        LocalBroadcastManager.getInstance(config.getContext())
                .registerReceiver(mExtraReceiver, new IntentFilter(ACTION_PUSH_EXTRA));
    }
    
    public static String getDefaultPlatform() {
        return UserCache.getInstance().getPushPlatform();
    }
    
    /**
     * The cached token takes no platform argument, so one value is shared by every pusher
     * instance.
     */
    protected static String getDefaultRegId() {
        return UserCache.getInstance().getPushRegId();
    }
    
    @Override
    public boolean register(PushCallback callback) {
        // A call while registering or registered is refused with false, so at most one RegReceiver
        // is added; after unregister() the state is STATE_UNREGISTERED and a new register() is
        // allowed.
        if (mState == STATE_REGISTERING || mState == STATE_REGISTERED) {
            return false;
        }

        // With a cached token the pusher counts as registered at once; with an empty cache it
        // stays in STATE_REGISTERING until a matching result broadcast arrives.
        mState = TextUtils.isEmpty(getDefaultRegId()) ? STATE_REGISTERING : STATE_REGISTERED;
        // 如果未生成该平台下的token，则需要注册获取
        
        mPushCallback = callback;
        
        // Result broadcasts sent before this point reach no RegReceiver, because
        // LocalBroadcastManager only delivers to receivers already registered.
        mReceiver = new RegReceiver();
        LocalBroadcastManager.getInstance(mConfig.getContext())
                .registerReceiver(mReceiver, new IntentFilter(ACTION_PUSH_REGISTERED));
        // 注册广播，监听注册结果广播
        return true;
    }
    
    @Override
    public void unregister() {
        // Because the token is shared, clearing it here makes the next register() of any pusher
        // start in STATE_REGISTERING.
        UserCache.getInstance().setPushRegId("");

        mState = STATE_UNREGISTERED;
        
        // The null checks make repeated unregister() calls harmless; the extras receiver is not
        // recreated by register(), since only the constructor creates it.
        if (mReceiver != null) {
            LocalBroadcastManager.getInstance(
                    mConfig.getContext()).unregisterReceiver(mReceiver);
            mReceiver = null;
        }
        
        if (mExtraReceiver != null) {
            LocalBroadcastManager.getInstance(
                    mConfig.getContext()).unregisterReceiver(mExtraReceiver);
            mExtraReceiver = null;
        }
    }
    
    @Override
    public final boolean isRegistered() {
        return mState == STATE_REGISTERED;
    }
    
    protected void onRestoreExtra(Bundle extras) {
    
    }
    
    @Override
    public void deleteAlias(String alias, String group, PushCallback callback) {

    }

    @Override
    public void setAlias(String sn,String group, PushCallback callback) {

    }

    /**
     * Reports one registration attempt. A non-empty regId gives Result 1 with the token; otherwise
     * it gives Result 0 with an empty token, and a null reason becomes an empty message. Example:
     * regId "" with reason null uploads Result 0, Tk "", Msg "".
     */
    protected void handlePushRegLogger(String platform, String regId, String result) {
        if (logger != null) {
            int success = TextUtils.isEmpty(regId) ? 0 : 1;
            logger.Result(success);
            logger.Platform(platform);
            logger.Tk(success == 0 ? "" : regId);
            logger.Msg(result == null ? "" : result);
            logger.upload();
        }
    }

    protected final PushConfig getConfig() {
        return mConfig;
    }
    
    /**
     * An empty regId falls back to the subclass's getRegId(); the log line prints getRegId(), not
     * the argument.
     */
    protected final void onTokenAvailable(String regId) {
        JALog.i(TAG, "onTokenAvailable: ---->> " + getConfig().getName()
                + "  regid:" + getRegId());

        UserCache.getInstance().setPushRegId(TextUtils.isEmpty(regId) ? getRegId() : regId);

        // The state is set after the token is cached and before the callback runs, so the callback
        // sees both the new token and isRegistered() as true.
        mState = STATE_REGISTERED;
        
        if (mPushCallback != null) {
            mPushCallback.onPusherAvailable(this);
        }
    }
    
    @Override
    public final String getPlatform() {
        return mConfig.getAlias();
    }
    
    @Override
    public IPushFactory.PlatformType getPlatformType() {
        return mConfig.getPlatformType();
    }
    
    private class RegReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context c, Intent i) {
            String action = i.getAction();
            if (action == null || mConfig == null) {
                return;
            }
            if (ACTION_PUSH_REGISTERED.equals(action)) {
                String configName = i.getStringExtra(EXTRA_CONFIG_NAME);
                String regId = i.getStringExtra(EXTRA_REG_ID);

                // Every pusher's receiver hears the same action, so the config name selects the
                // right one. An empty token is still logged but leaves the state unchanged.
                if (mConfig.getName().equals(configName)) {
                    if(!TextUtils.isEmpty(regId)){
                        onTokenAvailable(regId);
                    }
                    handlePushRegLogger(i.getStringExtra(EXTRA_REG_PLATFORM), regId, i.getStringExtra(EXTRA_REG_REASON));
                }
            }
        }
    }
    
    private class ExtraReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context c, Intent i) {
            String action = i.getAction();
            // Intents without extras are ignored, so onRestoreExtra never receives a null bundle.
            Bundle bundle = i.getExtras();
            if (action == null || bundle == null) {
                return;
            }
            if (ACTION_PUSH_EXTRA.equals(action)) {
                onRestoreExtra(bundle);
            }
        }
    }
    
}
