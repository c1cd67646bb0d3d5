// Stand-in for Google User Messaging Platform (com.google.android.ump, not served by the registry): consent state. The user's region comes from the system property
// "ump.region" ("EEA" needs a form; anything else, or none, needs no consent); a shown form counts as agreed.
package com.google.android.ump;

import android.app.Activity;

public class ConsentInformation {

    public static final int CONSENT_STATUS_UNKNOWN = 0;
    public static final int CONSENT_STATUS_NOT_REQUIRED = 1;
    public static final int CONSENT_STATUS_REQUIRED = 2;
    public static final int CONSENT_STATUS_OBTAINED = 3;

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    int mStatus = CONSENT_STATUS_UNKNOWN;

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                         OnConsentInfoUpdateSuccessListener success, OnConsentInfoUpdateFailureListener failure) {
        if (mStatus != CONSENT_STATUS_OBTAINED) {
            mStatus = "EEA".equals(System.getProperty("ump.region")) ? CONSENT_STATUS_REQUIRED : CONSENT_STATUS_NOT_REQUIRED;
        }
        success.onConsentInfoUpdateSuccess();
    }

    public int getConsentStatus() {
        return mStatus;
    }

    public boolean canRequestAds() {
        return mStatus == CONSENT_STATUS_NOT_REQUIRED || mStatus == CONSENT_STATUS_OBTAINED;
    }
}
