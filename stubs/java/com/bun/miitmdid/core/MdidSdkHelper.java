// Stand-in for the MSA OAID SDK (com.bun.miitmdid.core.MdidSdkHelper). There is no MSA service under the
// JVM: the ids are reported unsupported, unless the system property "msa.oaid" names an OAID (a test device).
package com.bun.miitmdid.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

public final class MdidSdkHelper {

    public static final int SDK_VERSION_CODE = 20220815;

    /** InitSdk result: the ids come through the listener. */
    public static final int INIT_INFO_RESULT_DELAY = 1008610;
    /** InitCert was not given a certificate. */
    public static final int INIT_ERROR_CERT_ERROR = 1008616;

    private static boolean sCertOk;

    private MdidSdkHelper() {
    }

    public static boolean InitCert(Context context, String cert) {
        sCertOk = !TextUtils.isEmpty(cert);
        return sCertOk;
    }

    public static void setGlobalTimeout(long timeoutMs) {
    }

    public static int InitSdk(Context context, boolean isLogOn, boolean isGetOAID, boolean isGetVAID, boolean isGetAAID,
                              IIdentifierListener listener) {
        if (!sCertOk) {
            return INIT_ERROR_CERT_ERROR;
        }
        final String oaid = System.getProperty("msa.oaid");
        new Handler(Looper.getMainLooper()).post(() -> listener.onSupport(new IdSupplier() {
            @Override
            public boolean isSupported() {
                return !TextUtils.isEmpty(oaid);
            }

            @Override
            public String getOAID() {
                return oaid;
            }

            @Override
            public String getVAID() {
                return null;
            }

            @Override
            public String getAAID() {
                return null;
            }
        }));
        return INIT_INFO_RESULT_DELAY;
    }
}
