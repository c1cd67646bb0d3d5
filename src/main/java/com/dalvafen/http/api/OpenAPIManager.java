/*
 * Keeps one process-wide set of API controllers plus a local-mode flag stored in the "api_info"
 * preferences, and reacts to token-related result codes delivered to APIResultHandler. The
 * constructor reads the stored flag, hands it and a new APIResultHandler to BaseAPI, then creates
 * the user, device and service controllers. The handler refreshes the access token on certain
 * codes, with at most one request in flight and none within 3 seconds of the previous attempt. A
 * refresh failing with ack code 630 posts an invalid-token message, which clears cached user state
 * and prompts the user to return to login.
 */
package com.dalvafen.http.api;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;
import com.dalvafen.http.api.base.BaseAPI;
import com.dalvafen.http.api.base.BaseDeviceController;
import com.dalvafen.http.api.base.BaseUserController;
import com.dalvafen.http.api.device.LocalDeviceController;
import com.dalvafen.http.api.user.EseeUserController;
import com.dalvafen.http.api.yrService.YRServiceController;
import com.dalvafen.http.business.EseeUserApi;
import com.dalvafen.http.pojo.user.TokenInfoBean;
import com.dalvafen.juanhttp.R;
import com.bravora.commonutils.cache.HabitCache;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.dialog.CommonTipDialog;
import com.bravora.commonutils.helper.ApplicationHelper;
import com.bravora.commonutils.router.RouterUtil;
import com.bravora.modulesrc.SrcStringManager;

import java.util.List;

public class OpenAPIManager {
    private static final String TAG = "OpenAPIManager";
    public static final String ACTION_UPDATE_TOKEN = "action_update_token";
    public static final String KEY_EXTRA_TOKEN = "key_extra_token";
    public static final String ACK_SUCCESS = "200";

    private static final String API_INFO = "api_info";
    private static final int INVALID_TOKEN = -9999;
    private static final String KEY_LOCAL_MODE = "local_mode";
    /**
     * Volatile so that the double-checked locking in initialize never lets another thread see a
     * partly constructed instance.
     */
    private static volatile OpenAPIManager mAPIManager;
    private Context mContext;

    private BaseUserController mUserController;
    private BaseDeviceController mDeviceController;
    private YRServiceController mYRServiceController;

    /**
     * Only the context from the first successful call is kept; later calls return the existing
     * instance and ignore their argument.
     */
    public static OpenAPIManager initialize(Context context) {
        if (mAPIManager == null) {
            synchronized (OpenAPIManager.class) {
                if (mAPIManager == null) {
                    mAPIManager = new OpenAPIManager(context);
                }
            }
        }
        return mAPIManager;
    }

    /**
     * The stored local-mode flag is read from preferences before any controller is created, so
     * BaseAPI is configured first.
     */
    public OpenAPIManager(Context context) {
        mContext = context;

        BaseAPI.updateLocalAPI(isPrivateLocalMode());
        BaseAPI.updateHandler(new APIResultHandler(context));
        mUserController = new EseeUserController();
        mDeviceController = new LocalDeviceController();
        mYRServiceController = new YRServiceController();
    }

    /**
     * apply() writes to disk asynchronously, but SharedPreferences updates its in-memory copy at
     * once, so isLocalMode reflects the new value immediately.
     */
    public void enableLocalAPI(boolean localMode) {
        BaseAPI.updateLocalAPI(localMode);
        enableLocalMode(localMode);
    }

    public boolean isLocalMode() {
        return isPrivateLocalMode();
    }

    /**
     * Returns false when the key has never been written.
     */
    private boolean isPrivateLocalMode() {
        SharedPreferences sp = mContext.getSharedPreferences(API_INFO, Context.MODE_PRIVATE);
        boolean isLocalMode = sp.getBoolean(KEY_LOCAL_MODE, false);
        return isLocalMode;
    }

    private void enableLocalMode(boolean localMode) {
        SharedPreferences sp = mContext.getSharedPreferences(API_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(KEY_LOCAL_MODE, localMode);
        editor.apply();
    }

    /**
     * Returns null until initialize has run; clearUserCache depends on this being non-null.
     */
    public static OpenAPIManager getInstance() {
        return mAPIManager;
    }

    public BaseDeviceController getDeviceController() {
        return mDeviceController;
    }

    public BaseUserController getUserController() {
        return mUserController;
    }

    public YRServiceController getYRServiceController() {
        return mYRServiceController;
    }

    public static class APIResultHandler extends Handler {
        public static final String INTENT_INVALID_TOKEN = "intent_invalid_token";
        private Context context;
        /**
         * Guards against overlapping refresh requests; volatile because the HTTP callbacks that
         * clear it may run on another thread.
         */
        private volatile boolean isLoggingIn = false;
        private static final long REFRESH_TIME_INTERVAL = 3000L;
        /**
         * Starts at 0, so the first qualifying code triggers a refresh once elapsedRealtime
         * exceeds 3000 ms since boot.
         */
        private long lastRefreshTime = 0L;
        private static final String LOGIN_CLASS_NAME = "com.dalvafen.modulelogin.business.MainLoginActivity";
        private CommonTipDialog mTokenInvalidTipDialog;

        private APIResultHandler(Context context) {
            this.context = context;
        }

        @Override
        public void handleMessage(Message msg) {
            // Example: a refresh starts at elapsedRealtime 10000; code 305 at 12500 gives 2500,
            // not above 3000, so it is ignored, while a code at 13001 refreshes.
            switch (msg.what) {
                // server error codes that call for a token refresh
                case 302:
                case 305:
                case 3002:
                case 3003:
                    long currentTime = SystemClock.elapsedRealtime();
                    if (currentTime - lastRefreshTime > REFRESH_TIME_INTERVAL) {
                        refreshToken();
                    }
                    break;
                // Internal code with no server meaning, posted by the refresh error callback
                // below.
                case INVALID_TOKEN:
                    handleInvalidToken();
                    break;
                default:
                    break;
            }
        }

        private void refreshToken() {
            if (isLoggingIn) {
                return;
            }
            isLoggingIn = true;
            // Stamped when the attempt starts, not on success, so a failed refresh still blocks
            // retries for the interval.
            lastRefreshTime = SystemClock.elapsedRealtime();
            String token = UserCache.getInstance().getAccessToken();
            EseeUserApi.refreshLoginToken(token, false, new IHttpObserver<TokenInfoBean>() {
                @Override
                public void onHttpSuccess(String api, TokenInfoBean result) {
                    UserCache.getInstance().setAccessToken(result.accessToken);
                    // Stores an absolute expiry in epoch seconds: if now is 1000000 s and
                    // accessTokenExpire is 7200, expireIn becomes 1007200.
                    long expireIn = System.currentTimeMillis() / 1000 + result.accessTokenExpire;
                    UserCache.getInstance().setExpireIn(expireIn);

                    // Listeners registered for ACTION_UPDATE_TOKEN through LocalBroadcastManager
                    // receive the new token in KEY_EXTRA_TOKEN.
                    Intent updateBroadcast = new Intent(ACTION_UPDATE_TOKEN);
                    updateBroadcast.putExtra(KEY_EXTRA_TOKEN, result.accessToken);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(updateBroadcast);
                    isLoggingIn = false;
                }

                @Override
                public void onHttpError(String api, int code, HttpError error) {
                    // Only ack code 630 escalates to the invalid-token flow; any other error just
                    // clears the flag so a later code can retry after the interval.
                    if (error.getAckCode() == 630) {
                        // Posted to this same handler, so handleInvalidToken runs on the handler's
                        // looper rather than inside the HTTP callback.
                        sendEmptyMessage(INVALID_TOKEN);
                    }
                    isLoggingIn = false;
                }
            });
        }

        private void handleInvalidToken() {
            // A dialog that is still showing and attached to an activity means the prompt is
            // already up, so nothing repeats; a stale reference is dropped.
            if (mTokenInvalidTipDialog != null) {
                if (null != mTokenInvalidTipDialog.getOwnerActivity() && mTokenInvalidTipDialog.isShowing()) {
                    return;
                } else {
                    mTokenInvalidTipDialog = null;
                }
            }

            // User data is cleared before any check, so it happens even when no activity is
            // available or the login screen is already in front.
            clearUserCache();
            final Context topActivityContext = getTopActivityContext();

            if (topActivityContext != null) {
                // Compares the runtime class name; when the login activity is already on top, no
                // dialog is shown.
                if (!(topActivityContext.getClass().getName().equals(LOGIN_CLASS_NAME))) {
                    showPromptDialog(topActivityContext, new CommonTipDialog.ClickListener() {
                        @Override
                        public void confirm(View view) {
                            // Checked again at confirm time through the task list; a null or empty
                            // name from a failed lookup still leads to navigation.
                            String className = getTopActivityName();
                            if (TextUtils.isEmpty(className) || !LOGIN_CLASS_NAME.equals(className)) {
                                ApplicationHelper.getInstance().finishAllActivity();
                                // All activities are finished before routing, and the extra tells
                                // the login screen it was opened because the token became invalid.
                                RouterUtil.build("/ModuleLogin/MainLoginActivity")
                                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                        .withBoolean(INTENT_INVALID_TOKEN, true).navigation(topActivityContext);
                            }
                        }

                        @Override
                        public void cancel(View view) {

                        }

                        @Override
                        public void dismiss(boolean isManual) {

                        }
                    });
                }
            }
        }

        /**
         * The push unbind uses the current token, so it must run before the token is blanked
         * below.
         */
        public static void clearUserCache() {
            UserCache userCache = UserCache.getInstance();

            String userToken = userCache.getAccessToken();
            ApplicationHelper.PushServiceListener pushListener = ApplicationHelper.getPushServiceListener();
            if (pushListener != null) {
                pushListener.unBindPush(userToken);
            }

            userCache.setUserName("");
            userCache.setExpireIn(0L);
            userCache.setAccessToken("");
            userCache.setUserPassword("");
            userCache.setBindMobile(null);
            userCache.setBindMail(null);
            userCache.setRegionCode("");
            userCache.setWeChatToken("");
            userCache.setWeChatBindState(-1);
            userCache.setAppStatement(1);

            HabitCache.setDeviceListCache("");
            HabitCache.setSingleDevice(false);
            HabitCache.setNotRemindPromo(false);

            userCache.setUsualLoginName("");

            // Also resets the persisted local-mode flag and BaseAPI's mode; throws a
            // NullPointerException if initialize was never called.
            OpenAPIManager.getInstance().enableLocalAPI(false);
        }

        /**
         * Reads the first entry of getRunningTasks(1); any exception, including an empty list,
         * yields null.
         */
        private String getTopActivityName() {
            String topActivityName = null;

            try {
                ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                List<ActivityManager.RunningTaskInfo> taskInfos = activityManager.getRunningTasks(1);
                topActivityName = (taskInfos.get(0).topActivity).getClassName();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return topActivityName;
        }

        /**
         * Returns null when ApplicationHelper has no current activity or the lookup throws.
         */
        private Context getTopActivityContext() {
            Activity currentActivity = null;
            try {
                currentActivity = ApplicationHelper.getInstance().getCurrentActivity();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return currentActivity;
        }

        /**
         * The dialog is shown before its texts are set, and it cannot be cancelled by back or
         * outside touch, so with the cancel button hidden, confirm is the only way out.
         */
        private void showPromptDialog(Context topActivity, CommonTipDialog.ClickListener clickListener) {
            mTokenInvalidTipDialog = new CommonTipDialog(topActivity);
            mTokenInvalidTipDialog.setCancelable(false);
            mTokenInvalidTipDialog.setCanceledOnTouchOutside(false);
            mTokenInvalidTipDialog.show();
            mTokenInvalidTipDialog.mContentTv.setText(SrcStringManager.SRC_myDevice_error_alert_userTonkenInvalid);
            mTokenInvalidTipDialog.mConfirmBtn.setText(SrcStringManager.SRC_confirm);
            mTokenInvalidTipDialog.mConfirmBtn.setTextColor(topActivity.getResources().getColor(R.color.src_c11));
            mTokenInvalidTipDialog.hideCancelBtn();
            mTokenInvalidTipDialog.setClickListener(clickListener);
        }
    }
}
