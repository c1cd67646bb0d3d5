/*
 * Static helpers that build text with clickable policy titles and open policy pages. Each span's
 * click, and each show method, goes through LoginActivityUtils.showProtocol with a title, an
 * address and a boolean, which is true for the two policies and false for the two collection
 * lists. getUserPolicy and getPrivacyPolicy wrap the localized names in 《》 so callers can build
 * text that getProtocolSpanText can match.
 */
package com.dalvafen.modulelogin.business.protocol;

import android.content.Context;

import com.dalvafen.modulelogin.R;
import com.dalvafen.modulelogin.business.util.LoginActivityUtils;
import com.dalvafen.modulelogin.view.SpanText;
import com.bravora.modulesrc.SrcStringManager;

public class ProtocolUtil {
    /**
     * totalText should contain the bracketed titles from getUserPolicy and getPrivacyPolicy, for
     * example "《User Agreement》《Privacy Policy》" as ProtocolTipDialog builds it, so each gets a
     * clickable span in color src_c1.
     */
    public static SpanText getProtocolSpanText(final Context context, String totalText) {
        int color = context.getResources().getColor(R.color.src_c1);
        SpanText spanText = new SpanText(totalText);
        spanText.setSpanText(getUserPolicy(context)).setClickableSpan(color, v -> showUserPolicy(context));
        spanText.setSpanText(getPrivacyPolicy(context)).setClickableSpan(color, v -> showPrivacyPolicy(context));
        return spanText;
    }

    /**
     * Same as getProtocolSpanText but matches the bare policy names without 《》, for texts that do
     * not bracket them.
     */
    public static SpanText getPrivacySpanText(final Context context, String totalText) {
        int color = context.getResources().getColor(R.color.src_c1);
        SpanText spanText = new SpanText(totalText);
        spanText.setSpanText(context.getString(R.string.person_userPolicy)).setClickableSpan(color, v -> showUserPolicy(context));
        spanText.setSpanText(context.getString(R.string.person_privacyPolicy)).setClickableSpan(color, v -> showPrivacyPolicy(context));
        return spanText;
    }

    public static void showUserPolicy(Context context) {
        LoginActivityUtils.showProtocol(context, context.getString(SrcStringManager.SRC_person_userPolicy), "https://download.example/apk/app/Useragreement.html", true);
    }

    public static void showPrivacyPolicy(Context context) {
        // ProtocolActivity compares against this exact address to decide whether a configured
        // privacy URL replaces it, so both must change together.
        LoginActivityUtils.showProtocol(context, context.getString(SrcStringManager.SRC_person_privacyPolicy), "https://download.example/apk/app/privacy_policy/index.html", true);
    }

    public static void showPersonalInfoCollectionList(Context context) {
        // These two lists use literal Chinese titles rather than string resources, so they are not
        // localized.
        LoginActivityUtils.showProtocol(context, "个人信息收集清单", "https://storage.example/apk/list/personal_information_collection.html", false);
    }

    public static void showThirdPartySharedInfoList(Context context) {
        LoginActivityUtils.showProtocol(context, "第三方共享信息清单", "https://storage.example/apk/list/share_information_collection.html", false);
    }

    public static String getPrivacyPolicy(Context context) {
        return "《" + context.getString(R.string.person_privacyPolicy) + "》";
    }

    public static String getUserPolicy(Context context) {
        return "《" + context.getString(R.string.person_userPolicy) + "》";
    }
}
