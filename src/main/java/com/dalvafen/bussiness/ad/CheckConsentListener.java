package com.dalvafen.bussiness.ad;

/**
 * Result of the GDPR/CCPA consent check.
 */
public interface CheckConsentListener {

    void onSuccess(boolean isEEA, boolean isGDPR, boolean isCcpaRegion);

    void onFailed();
}
