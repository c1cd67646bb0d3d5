// Stand-in for Google User Messaging Platform (com.google.android.ump, not served by the registry): entry point. The consent form is not drawn: when one is required it
// counts as agreed and is dismissed at once.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public final class UserMessagingPlatform {

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }

    private static ConsentInformation sInformation;

    private UserMessagingPlatform() {
    }

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (sInformation == null) {
            sInformation = new ConsentInformation();
        }
        return sInformation;
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, OnConsentFormDismissedListener listener) {
        ConsentInformation information = getConsentInformation(activity);
        if (information.mStatus == ConsentInformation.CONSENT_STATUS_UNKNOWN) {
            listener.onConsentFormDismissed(new FormError(1, "consent information not requested"));
            return;
        }
        if (information.mStatus == ConsentInformation.CONSENT_STATUS_REQUIRED) {
            information.mStatus = ConsentInformation.CONSENT_STATUS_OBTAINED;
        }
        listener.onConsentFormDismissed(null);
    }
}
