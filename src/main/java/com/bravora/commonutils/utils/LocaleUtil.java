/*
 * Singleton returning the first locale of the system-wide configuration, which ignores any per-app
 * override, or the JVM default when that list is empty.
 */
package com.bravora.commonutils.utils;

import android.content.res.Resources;

import java.util.Locale;

/**
 * 当前界面语言
 */
public class LocaleUtil {
    private static final LocaleUtil sInstance = new LocaleUtil();

    public static LocaleUtil getInstance() {
        return sInstance;
    }

    public Locale getLocale() {
        Locale locale = Resources.getSystem().getConfiguration().getLocales().get(0);
        return locale != null ? locale : Locale.getDefault();
    }
}
