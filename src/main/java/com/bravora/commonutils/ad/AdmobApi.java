/*
 * Calls optional libraries by reflection, so this code compiles and runs whether or not those
 * libraries are on the classpath. registerAdApi hands a WebView to a static registration method
 * and then loosens cookie and media settings. launchUrlWithReflection builds a default custom tab
 * intent and opens a URI with it.
 */
package com.bravora.commonutils.ad;

import android.content.Context;
import android.net.Uri;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.nordatra.base.log.JALog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 通过反射调用 Admob 及 Custom Tabs 相关接口，依赖库不存在时不做处理
 */
public class AdmobApi {

    public static void registerAdApi(WebView webView, WebSettings webSettings) {
        try {
            Class<?> clazz = Class.forName("com.google.android.gms.ads.MobileAds");
            Method method = clazz.getMethod("registerWebView", WebView.class);
            // The receiver is null because the method being called is static.
            method.invoke(null, webView);
            // These settings change only if registration succeeds; a missing class or method
            // leaves the catch block before they are reached.
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
            webSettings.setMediaPlaybackRequiresUserGesture(false);
        } catch (ClassNotFoundException | IllegalAccessException | NoSuchMethodException
                | InvocationTargetException ignored) { }
    }

    public static void launchUrlWithReflection(Context context, Uri uri) {
        try {
            Class<?> intent_c = Class.forName("androidx.browser.customtabs.CustomTabsIntent");
            Class<?> builder_c = Class
                    .forName("androidx.browser.customtabs.CustomTabsIntent$Builder");
            // newInstance uses the public no-argument constructor, so the builder keeps its
            // default options.
            Object builder = builder_c.newInstance();
            Object intent = builder_c.getMethod("build").invoke(builder);
            Method launchUrl = intent_c
                    .getMethod("launchUrl", Context.class, Uri.class);
            launchUrl.invoke(intent, context, uri);
        } catch (Exception e) {
            // Any failure, including a missing library, is only logged, and getMessage may be
            // null.
            JALog.e("admobApi", e.getMessage());
        }
    }
}
