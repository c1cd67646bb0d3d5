/*
 * Binds the device's push token to the backend and turns alarm pushes on or off per device id, as
 * a lazily created singleton over PushSystem. register and unregister both go through operatePush,
 * which picks one of three EseeUserApi calls by platform type. Only after the server answers with
 * a change other than -1 does it record the binding in the inherited fields and in UserCache.
 * Per-device state lives in mMappingMap: enablePush writes it before its request and rolls it back
 * on error, checkMappingStatus overwrites it with the server's status, and isMapped reads it.
 */
package com.dalvafen.modulelogin.push;

import android.text.TextUtils;

import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;
import com.nordatra.base.log.JALog;
import com.dalvafen.bussiness.push.IPushFactory;
import com.dalvafen.bussiness.push.IPusher;
import com.dalvafen.bussiness.push.PushHttpCallback;
import com.dalvafen.bussiness.push.PushSystem;
import com.dalvafen.http.business.EseeDeviceApi;
import com.dalvafen.http.business.EseeUserApi;
import com.dalvafen.http.pojo.PushResp;
import com.bravora.commonutils.cache.UserCache;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class JAPushSystem extends PushSystem {

    private static final String TAG = "JAPushSystem";

    /**
     * These are the values enablePush stores; checkMappingStatus stores the server's raw status
     * instead, so isMapped treats any value other than 1 as not mapped.
     */
    private static final int STATE_ENABLED = 1;
    private static final int STATE_DISABLED = 0;

    /**
     * Created on the first getDefault call and reused after that.
     */
    private static JAPushSystem sInstance;

    /**
     * Maps a device id to its last known push state. A missing key means the state is unknown, and
     * isMapped then returns null.
     */
    private final Map<String, Integer> mMappingMap = new HashMap<>();

    public static JAPushSystem getDefault() {
        if (sInstance == null) {
            sInstance = new JAPushSystem();
        }
        return sInstance;
    }

    private JAPushSystem() {
        super();
    }

    @Override
    public Set<IPushFactory.PlatformType> getRequirePlatforms() {
        // Builds a new set on each call, holding eight platform types.
        Set<IPushFactory.PlatformType> requireSet = new HashSet<>();
        requireSet.add(IPushFactory.PlatformType.FCM);
        requireSet.add(IPushFactory.PlatformType.HMS);
        requireSet.add(IPushFactory.PlatformType.HONOR);
        requireSet.add(IPushFactory.PlatformType.JPUSH);
        requireSet.add(IPushFactory.PlatformType.MEIZU);
        requireSet.add(IPushFactory.PlatformType.MI);
        requireSet.add(IPushFactory.PlatformType.OPPO);
        requireSet.add(IPushFactory.PlatformType.VIVO);
        return requireSet;
    }

    @Override
    public void setEnabled(boolean enabled) {
    }

    @Override
    public void register(IPusher pusher) {
        // Does nothing once a bind has succeeded or when there is no pusher, so a second pusher
        // can't replace the first until unregister runs.
        if (mIsRegistered || pusher == null) {
            return;
        }
        // With no registration id yet, only the platform is remembered and no request is sent;
        // register must be called again once the id exists.
        if (TextUtils.isEmpty(pusher.getRegId())) {
            mBindingPushPlatform = pusher.getPlatformType();
            return;
        }

        operatePush(true, pusher);
    }

    @Override
    public void unregister() {
        if (!mIsRegistered || mRegisteredPusher == null) {
            return;
        }

        // Cleared before the request, so local state reads unregistered even if the unbind call
        // fails; mRegisteredPusher is kept.
        mIsRegistered = false;
        operatePush(false, mRegisteredPusher);
    }

    private void operatePush(final boolean bind, final IPusher pusher) {
        JALog.d(TAG, () -> "# operatePush act:" + bind + ", pusher:" + pusher.getPlatform());
        IHttpObserver<PushResp> pushObserver = new IHttpObserver<PushResp>() {
            @Override
            public void onHttpSuccess(String s, PushResp resp) {
                JALog.d(TAG, () -> "# operatePush called with: change = [" + resp.getChange() + "]");
                // A change of -1 means the call had no effect; any other value, 0 included, counts
                // as success. On unbind only the cache is cleared here, because mIsRegistered was
                // already reset.
                if (resp.getChange() != -1) {
                    if (bind) {
                        mIsRegistered = true;
                        mRegisteredPusher = pusher;
                    }
                    UserCache userCache = UserCache.getInstance();
                    if (userCache != null) {
                        if (bind) {
                            userCache.setBindPush(true);
                            userCache.setPushPlatform(pusher.getPlatform());
                        } else {
                            userCache.setBindPush(false);
                            userCache.setPushPlatform("");
                        }
                    }
                }
            }

            @Override
            public void onHttpError(String s, int i, HttpError httpError) {
                JALog.i(TAG, "# operatePush onHttpError:" + httpError);
            }
        };
        // Honor, OPPO and vivo get a service type and use separate bind and unbind endpoints, and
        // unbind sends no registration id. Every other platform, such as FCM, stays at -1 and goes
        // through the generic pushOperation call with the platform name and id.
        int spt = -1;
        switch (pusher.getPlatformType()) {
            case HONOR:
                spt = 9;
                break;
            case OPPO:
                spt = 6;
                break;
            case VIVO:
                spt = 7;
                break;
        }

        String accessToken = UserCache.getInstance().getAccessToken();
        if (spt == -1) {
            EseeUserApi.pushOperation(accessToken, bind, pusher.getPlatform(), pusher.getRegId(), pushObserver);
        } else {
            if (bind) {
                EseeUserApi.bindPushToService(accessToken, spt, pusher.getRegId(), pushObserver);
            } else {
                EseeUserApi.unBindPushFromService(accessToken, spt, pushObserver);
            }
        }
    }

    private void enablePush(final String uid, final boolean enable, final PushHttpCallback callback) {
        // Skips the request when the known state already equals the wanted one. For example,
        // mapping a device stored as 1 sends nothing, and the callback is never called.
        final Integer preState = mMappingMap.get(uid);
        if (preState != null && (preState == STATE_ENABLED) == enable) {
            return;
        }
        // Written before the response, so isMapped shows the new state at once and repeated calls
        // don't resend.
        mMappingMap.put(uid, enable ? STATE_ENABLED : STATE_DISABLED);

        EseeDeviceApi.enablePush(UserCache.getInstance().getAccessToken(), uid, enable, new IHttpObserver<String>() {

            @Override
            public void onHttpSuccess(String tag, String s) {
                if (callback != null) {
                    callback.onComplete(true);
                }
            }

            @Override
            public void onHttpError(String tag, int code, HttpError error) {
                // Puts back the previous state, or removes the entry if there was none, so a
                // failed call leaves the map as it was.
                if (preState != null) {
                    mMappingMap.put(uid, preState);
                } else {
                    mMappingMap.remove(uid);
                }
                if (callback != null) {
                    callback.onComplete(false);
                }
            }
        });
    }

    @Override
    public void mapping(String uid) {
        enablePush(uid, true, null);
    }

    @Override
    public void mapping(String uid, PushHttpCallback callback) {
        enablePush(uid, true, callback);
    }

    @Override
    public void unMapping(String uid) {
        enablePush(uid, false, null);
    }

    @Override
    public void unMapping(String uid, PushHttpCallback callback) {
        enablePush(uid, false, callback);
    }

    @Override
    public Boolean getEnabledState(PushHttpCallback callback) {
        return null;
    }

    @Override
    public Boolean isMapped(String uid) {
        Integer integer = mMappingMap.get(uid);
        if (integer != null) {
            // A null result means the device was never set or checked.
            return integer == STATE_ENABLED;
        }
        return null;
    }

    @Override
    public void checkMappingStatus(final String uid, final PushHttpCallback callback) {
        // The id is sent as a one-element JSON array string, for example ["abc"] for uid abc.
        EseeDeviceApi.getPushStatus(UserCache.getInstance().getAccessToken(), "[\"" + uid + "\"]", new IHttpObserver<String>() {
            @Override
            public void onHttpSuccess(String tag, String s) {
                try {
                    // Only the first element of data is read. The map is updated only when that
                    // element's eseeid equals the requested uid, and it then stores the raw
                    // status.
                    JSONObject deviceJson = new JSONObject(s).getJSONArray("data").getJSONObject(0);
                    final String devID = deviceJson.getString("eseeid");
                    final int status = deviceJson.getInt("status");
                    if (TextUtils.equals(devID, uid)) {
                        mMappingMap.put(uid, status);
                    }
                } catch (JSONException e) {
                }
                // Reports true even when parsing failed or the ids differed, because the
                // JSONException is swallowed above.
                if (callback != null) {
                    callback.onComplete(true);
                }
            }

            @Override
            public void onHttpError(String tag, int code, HttpError error) {
                if (callback != null) {
                    callback.onComplete(false);
                }
            }
        });
    }
}
