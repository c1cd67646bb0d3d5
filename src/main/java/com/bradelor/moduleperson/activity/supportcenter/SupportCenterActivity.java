/*
 * Opens the server's support page inside the help page by overriding its title and URL.
 * intentMessagePush builds the intent used when a support push is tapped. getHelpUrl turns the
 * intent extras into query parameters on the host name plus SUPPORT_PATH.
 */
package com.bradelor.moduleperson.activity.supportcenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.activity.help.HelpAndFeedBackActivity;
import com.dalvafen.http.api.VRCamOpenApi;

/**
 * 互助中心: the support centre H5 page of the server, opened on a section (go_uri, e.g. the chat
 * "HelpCenter_Chat") for a device or a company, from the help entries and from support pushes.
 */
public class SupportCenterActivity extends HelpAndFeedBackActivity {
    public static final String SUPPORT_PATH = "/h5/support/";
    public static final String EXTRA_GO_URI = "go_uri";
    public static final String EXTRA_COMPANY_ID = "company_id";
    public static final String EXTRA_ESEE_ID = "esee_id";
    public static final String EXTRA_IS_CHAT_MESSAGE = "is_chat_message";
    public static final String EXTRA_IS_MESSAGE_PUSH = "is_message_push";

    /**
     * Opened from a tapped support push (a reply of the company's service).
     */
    public static Intent intentMessagePush(Context context, String companyId, String goUri, boolean isChatMessage) {
        Intent intent = new Intent(context, SupportCenterActivity.class);
        intent.putExtra(EXTRA_COMPANY_ID, companyId);
        intent.putExtra(EXTRA_GO_URI, goUri);
        intent.putExtra(EXTRA_IS_CHAT_MESSAGE, isChatMessage);
        // Marks the push origin; getHelpUrl forwards it as is_message_push=1.
        intent.putExtra(EXTRA_IS_MESSAGE_PUSH, true);
        return intent;
    }

    @Override
    protected int getTitleRes() {
        return R.string.person_support_center;
    }

    @Override
    protected String getHelpUrl() {
        Intent intent = getIntent();
        // The base is the API host joined with SUPPORT_PATH, so the host must not end in a slash
        // or the path gets a double slash.
        Uri.Builder builder = Uri.parse(VRCamOpenApi.getHostName() + SUPPORT_PATH).buildUpon();
        // String extras are added only when non-empty. For example, go_uri=X and company_id=7 give
        // .../h5/support/?go_uri=X&company_id=7.
        for (String key : new String[]{EXTRA_GO_URI, EXTRA_COMPANY_ID, EXTRA_ESEE_ID}) {
            String value = intent.getStringExtra(key);
            if (!TextUtils.isEmpty(value)) {
                builder.appendQueryParameter(key, value);
            }
        }
        // Flags are sent as "1" only when true; false or absent flags are left out of the URL
        // entirely.
        for (String key : new String[]{EXTRA_IS_CHAT_MESSAGE, EXTRA_IS_MESSAGE_PUSH, "is_on_line_service", "feedback", "is_scan_to_help"}) {
            if (intent.getBooleanExtra(key, false)) {
                builder.appendQueryParameter(key, "1");
            }
        }
        // extra_action is read from a nested bundle, not from the intent's own extras.
        Bundle extra = intent.getBundleExtra("extra_bundle");
        if (extra != null && !TextUtils.isEmpty(extra.getString("extra_action"))) {
            builder.appendQueryParameter("extra_action", extra.getString("extra_action"));
        }
        // appendQueryParameter encoded each value, so values with spaces or & are safe in the URL.
        return builder.build().toString();
    }
}
