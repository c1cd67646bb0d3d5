/*
 * Hands out ad placements by type and context, switches personalised ads, and runs the EEA consent
 * check and form.
 */
package com.dalvafen.bussiness.ad;

import android.app.Activity;
import android.content.Context;

public interface IADManagerAdapter {

    IAD obtain(Context context, ADTYPE type, boolean needAsync);

    void openPersonAdSwitch(boolean isOpen);

    void checkEEConsentInfoUpdate(Activity activity, CheckConsentListener listener);

    void loadAndShowConsentFormIfRequired(Activity activity);

    boolean canRequestAdInEEA();
}
