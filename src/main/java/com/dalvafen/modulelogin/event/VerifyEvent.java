/*
 * Process-wide listener registry for verification events, created lazily under a lock. Callers
 * post a string key with any arguments, and each registered listener receives them.
 */
package com.dalvafen.modulelogin.event;

import java.util.ArrayList;
import java.util.List;

/**
 * 验证码相关事件：请求短信（人机验证通过后）、获取验证码失败
 */
public class VerifyEvent {
    public static final String EVENT_REQUEST_SMS = "event_request_sms";
    public static final String EVENT_CODE_FAIL = "event_code_fail";

    private static VerifyEvent sInstance;
    private final List<OnEventListener> mListeners = new ArrayList<>();

    public static synchronized VerifyEvent getInstance() {
        if (sInstance == null) {
            sInstance = new VerifyEvent();
        }
        return sInstance;
    }

    public synchronized void addListener(OnEventListener listener) {
        // Adding the same listener twice has no effect, so it is called once per post.
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public synchronized void removeListener(OnEventListener listener) {
        mListeners.remove(listener);
    }

    public void post(String key, Object... objects) {
        List<OnEventListener> listeners;
        synchronized (this) {
            // Dispatch iterates over a copy taken under the lock, so a listener may add or remove
            // listeners inside onEvent. Callbacks run on the posting thread, outside the lock.
            listeners = new ArrayList<>(mListeners);
        }
        for (OnEventListener listener : listeners) {
            listener.onEvent(key, objects);
        }
    }

    public interface OnEventListener {
        void onEvent(String key, Object... objects);
    }
}
