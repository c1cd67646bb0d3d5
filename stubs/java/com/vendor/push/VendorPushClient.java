// Stand-in for the vendor push SDKs (FCM, Huawei HMS, Honor, JPush, Meizu Flyme, Xiaomi MiPush, Umeng):
// register hands back a token for the platform on the main thread, and deliver() lets a test or the start
// command post a message as the vendor's receiver would; push() is the vendor's service sending to a token.
package com.vendor.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class VendorPushClient {

    public interface TokenListener {
        void onToken(String platform, String token);
    }

    public interface MessageListener {
        void onMessage(String platform, String title, String message, String content);
    }

    private static final Map<String, String> sTokens = new HashMap<>();
    private static final Set<String> sStopped = new HashSet<>();
    private static MessageListener sMessageListener;

    private VendorPushClient() {
    }

    public static void register(Context context, String platform, String appId, TokenListener listener) {
        String token = sTokens.get(platform);
        if (token == null) {
            token = platform.toLowerCase() + "_" + Integer.toHexString((context.getPackageName() + appId).hashCode());
            sTokens.put(platform, token);
        }
        String t = token;
        new Handler(Looper.getMainLooper()).post(() -> listener.onToken(platform, t));
    }

    public static void unregister(String platform) {
        sTokens.remove(platform);
    }

    public static String getToken(String platform) {
        return sTokens.get(platform);
    }

    public static void setStopped(String platform, boolean stopped) {
        if (stopped) {
            sStopped.add(platform);
        } else {
            sStopped.remove(platform);
        }
    }

    public static boolean isStopped(String platform) {
        return sStopped.contains(platform);
    }

    public static void setMessageListener(MessageListener listener) {
        sMessageListener = listener;
    }

    /**
     * A message arrives through the platform's channel; dropped when that platform is stopped or not registered.
     */
    public static boolean deliver(String platform, String title, String message, String content) {
        if (sMessageListener == null || !sTokens.containsKey(platform) || sStopped.contains(platform)) {
            return false;
        }
        sMessageListener.onMessage(platform, title, message, content);
        return true;
    }

    /**
     * The vendor's service sends a message to a token (from any thread): it arrives on the main thread through
     * the platform that holds the token, as deliver() does.
     */
    public static void push(String token, String title, String message, String content) {
        for (Map.Entry<String, String> e : new HashMap<>(sTokens).entrySet()) {
            if (e.getValue().equals(token)) {
                new Handler(Looper.getMainLooper()).post(() -> deliver(e.getKey(), title, message, content));
            }
        }
    }
}
