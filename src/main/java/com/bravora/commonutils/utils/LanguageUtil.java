/*
 * Checks whether the UI language is Chinese and names countries in the UI language. Both use the
 * given context's first resource locale, or the system locale from LocaleUtil when the context is
 * null.
 */
package com.bravora.commonutils.utils;

import android.content.Context;

import java.util.Locale;

/**
 * 界面语言判断与按界面语言显示国家名
 */
public class LanguageUtil {

    /**
     * The language of the context's resources is Chinese.
     */
    public static boolean isZh(Context context) {
        if (context == null) {
            return isZh();
        }
        return "zh".equals(context.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    public static boolean isZh() {
        return "zh".equals(LocaleUtil.getInstance().getLocale().getLanguage());
    }

    /**
     * 以当前界面语言显示 ISO 国家码对应的国家/地区名
     */
    public static String getDisplayCountry(Context context, String isoCountryCode) {
        if (isoCountryCode == null) {
            return "";
        }
        Locale locale = context != null ? context.getResources().getConfiguration().getLocales().get(0)
                : LocaleUtil.getInstance().getLocale();
        // An empty language plus the code builds a region-only locale; e.g. "FR" is named France
        // in an English UI and 法国 in a Chinese one.
        return new Locale("", isoCountryCode).getDisplayCountry(locale);
    }
}
