/*
 * Binds an alarm email address and switches email alarms on or off for the current user, using the
 * access token from UserCache. Each public method makes one EseeUserApi request and reports back
 * through ICallback with the code, a result and a message. Errors go through callError or
 * handlerErrorCode, which map the code to a localized message and post the callback to the main
 * thread. The enable state is cached in a field, so after the first successful read or write
 * isEnable answers without a network call. isEmailFormat is a local check that callers can run
 * before postVerifyCode or bindEmail.
 */
package com.bradelor.moduleperson.pojo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;
import com.dalvafen.http.business.EseeUserApi;
import com.dalvafen.http.pojo.user.AlarmSwitchInfo;
import com.dalvafen.http.pojo.user.BindThirdChannelInfo;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.modulesrc.SrcStringManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 邮箱绑定和设置相关类
 */
public class EmailAlarmMode {
    /**
     * code is 200 on success. On failure it is the HTTP or server code, and a negative value means
     * the request did not reach the server. returnMsg is a localized message only on failure.
     */
    public interface ICallback<T> {
        void callback(int code, T result, String returnMsg);
    }

    private Context context;
    /**
     * The Boolean wrapper allows three states. Null means the state has not been fetched yet,
     * while true or false is the last value the server confirmed.
     */
    private Boolean isEnable = null;
    /**
     * This handler is bound to the main looper, so callbacks posted through it run on the UI
     * thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public EmailAlarmMode(Context context) {
        this.context = context;
    }

    public void postVerifyCode(String email, final ICallback<Void> callback) {
        EseeUserApi.getEMailAlarmBindVerifyCode(getAccessToken(), email, new IHttpObserver<String>() {
            @Override
            public void onHttpSuccess(String tag, String object) {
                // Success calls the callback directly without mHandler. It therefore runs on
                // whatever thread IHttpObserver delivers on, while the error path is posted to the
                // main thread.
                if (callback != null) {
                    callback.callback(200, null, null);
                }
            }

            @Override
            public void onHttpError(String tag, int httpCode, HttpError error) {
                // A negative code means no response arrived, so the message asks the user to check
                // the network. Any other code is reported as a failed send.
                if (httpCode < 0) {
                    callError(callback, httpCode, context.getString(SrcStringManager.SRC_Update_check_network));
                } else {
                    callError(callback, httpCode, context.getString(SrcStringManager.SRC_send_verify_fail));
                }
            }
        });
    }

    public void isEnable(final ICallback<Boolean> callback) {
        // On a cache hit the answer is still posted rather than called inline. The callback
        // therefore always runs later on the main thread, the same way it does after a fetch.
        if (isEnable != null) {
            if (callback != null) {
                mHandler.post(()-> callback.callback(200, isEnable, null));
            }
            return;
        }
        EseeUserApi.getEMailAlarmEnableState(getAccessToken(), new IHttpObserver<AlarmSwitchInfo>() {

            @Override
            public void onHttpSuccess(String tag, AlarmSwitchInfo info) {
                // The switch counts as on only for the value 1. Any other value stores false and
                // caches it for later calls.
                isEnable = info.getAlarmSwitch() == 1;
                if (callback != null) {
                    mHandler.post(()-> callback.callback(200, isEnable, null));
                }
            }

            @Override
            public void onHttpError(String tag, int httpCode, HttpError error) {
                if (httpCode < 0) {
                    callError(callback, httpCode, getCheckNetworkErrorTips(context));
                } else {
                    handlerErrorCode(callback, httpCode);
                }
            }
        });
    }


    public void bindEmail(String email, final ICallback<Void> callback) {
        EseeUserApi.bindEMailAlarmEmail(getAccessToken(), email, new IHttpObserver<String>() {
            @Override
            public void onHttpSuccess(String tag, String object) {
                if (callback != null) {
                    callback.callback(200, null, null);
                }
            }

            @Override
            public void onHttpError(String tag, int httpCode, HttpError error) {
                if (httpCode < 0) {
                    callError(callback, httpCode, getCheckNetworkErrorTips(context));
                } else if (httpCode == 503) {
                    if (callback != null) {
                        callback.callback(httpCode, null, context.getString(SrcStringManager.SRC_verify_code_error));
                    }
                } else {
                    handlerErrorCode(callback, httpCode);
                }
            }
        });
    }

    public void setEnable(boolean isEnable, final ICallback<Void> callback) {

        EseeUserApi.setEMailAlarmEnableState(getAccessToken(), isEnable, new IHttpObserver<String>() {
            @Override
            public void onHttpSuccess(String tag, String object) {
                // This updates the cache only after the server accepts the change. A failed
                // request leaves the earlier cached value, or null, in place.
                EmailAlarmMode.this.isEnable = isEnable;
                if (callback != null) {
                    callback.callback(200, null, null);
                }
            }

            @Override
            public void onHttpError(String tag, int httpCode, HttpError error) {
                if (httpCode < 0) {
                    callError(callback, httpCode, getCheckNetworkErrorTips(context));
                } else {
                    handlerErrorCode(callback, httpCode);
                }
            }
        });
    }

    public void getBoundEmail(final ICallback<String> callback) {

        EseeUserApi.getEMailAlarmBindState(getAccessToken(), new IHttpObserver<BindThirdChannelInfo>() {
            @Override
            public void onHttpSuccess(String tag, BindThirdChannelInfo info) {
                String email = info.getUserName();
                // A status other than 1 means nothing is bound, so the result is an empty string
                // and not whatever user name came back.
                if (info.getStatus() != 1) {
                    // 没有绑定，返回空字符串
                    email = "";
                }
                // The callback is used here without a null check, so callers of getBoundEmail must
                // pass a non-null callback.
                callback.callback(200, email, null);
            }

            @Override
            public void onHttpError(String tag, int httpCode, HttpError error) {
                if (httpCode < 0) {
                    callError(callback, httpCode, getCheckNetworkErrorTips(context));
                } else {
                    handlerErrorCode(callback, httpCode);
                }
            }
        });
    }

    public void unbindEmail(final ICallback<Void> callback) {
        EseeUserApi.unbindEMailAlarmEmail(getAccessToken(), new IHttpObserver<String>() {
            @Override
            public void onHttpSuccess(String tag, String object) {
                if (callback != null) {
                    callback.callback(200, null, null);
                }
            }

            @Override
            public void onHttpError(String tag, int httpCode, HttpError error) {
                if (httpCode < 0) {
                    callError(callback, httpCode, getCheckNetworkErrorTips(context));
                } else {
                    handlerErrorCode(callback, httpCode);
                }
            }
        });
    }

    /**
     * result is always null here. The message comes from the caller, and delivery is posted to the
     * main thread.
     */
    private <T> void callError(ICallback<T> callback, int code, String returnMsg) {
        if (callback != null) {
            mHandler.post(()-> callback.callback(code, null, returnMsg));
        }
    }

    /**
     * This maps a server code to a localized message: 594 means requests are too frequent, 306
     * means a bad address format, and every other code gets the weak-network text. Codes that fall
     * to the default branch are also logged so they can be investigated.
     */
    private <T> void handlerErrorCode(ICallback<T> callback, int code) {
        String tips;
        switch (code) {
            case 594:
                tips = context.getString(SrcStringManager.SRC_often);
                break;
            case 306://地址格式错误
                tips = context.getString(SrcStringManager.SRC_person_email_address_format_error);
                break;
            case -1:
                tips = context.getString(SrcStringManager.SRC_cloud_network_weakness_prompt);
                break;
            default:
                tips = context.getString(SrcStringManager.SRC_cloud_network_weakness_prompt);
                Log.e("ERROR", "handlerErrorCode: " + code);
                break;
        }
        if (callback != null) {
            mHandler.post(()-> callback.callback(code, null, tips));
        }
    }

    private String getCheckNetworkErrorTips(Context context) {
        return context.getString(SrcStringManager.SRC_Update_check_network);
    }

    private String getAccessToken() {
        return UserCache.getInstance().getAccessToken();
    }

    public boolean isEmailFormat(String email) {
        if (TextUtils.isEmpty(email)) {
            return false;
        }
        Pattern pattern = Pattern.compile("^[A-Za-z\\d]+([-_.][A-Za-z\\d]+)*@([A-Za-z\\d]+[-.])+[A-Za-z\\d]{2,}$");
        Matcher matcher = pattern.matcher(email);

        return matcher.matches();
    }

    /**
     * Returns null until the first successful fetch in isEnable(ICallback) or setEnable; a
     * successful setEnable updates it.
     */
    public Boolean isEnable() {
        return isEnable;
    }
}
