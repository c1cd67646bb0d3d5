/*
 * Configures HTTPS on an OkHttp builder. It looks up the platform's default X509 trust manager and
 * builds a TLS socket factory around it. When both are found they are installed together, because
 * OkHttp's sslSocketFactory overload needs the matching trust manager. A hostname verifier is set
 * in every case, and it hands each check to the JDK default verifier.
 */
package com.nordatra.base.http.util;

import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

@SuppressWarnings({"TrustAllX509TrustManager"})
public class HttpsUtil {

    /**
     * 设置https证书及主机名校验
     */
    public static void getHttpsOkHttpClientBuilder(OkHttpClient.Builder builder) throws Exception {
        // Index 0 holds the socket factory and index 1 the trust manager; both stay null when
        // setup fails, and then the builder keeps its existing TLS settings.
        Object[] sslSocketFactory = createSSLSocketFactory();
        if (sslSocketFactory[0] != null && sslSocketFactory[1] != null) {
            builder.sslSocketFactory((SSLSocketFactory) sslSocketFactory[0], (X509TrustManager) sslSocketFactory[1]);
        }
        // Runs even when the socket factory was not replaced, so every client built from this
        // builder uses the delegating verifier.
        builder.hostnameVerifier(getUnSafeHostnameVerifier());
    }

    private static Object[] createSSLSocketFactory() {
        // Both slots are filled only at the end of the try block, so any exception or a missing
        // trust manager leaves both null rather than half set.
        Object[] ssfFactory = new Object[2];
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trust anchors.
            tmf.init((KeyStore) null);
            X509TrustManager trustManager = null;
            // Takes the first X509TrustManager that is offered; any further ones are ignored.
            for (TrustManager tm : tmf.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) tm;
                    break;
                }
            }
            if (trustManager == null) {
                return ssfFactory;
            }
            SSLContext sc = SSLContext.getInstance("TLS");
            // A null KeyManager array means no client certificate is presented.
            sc.init(null, new TrustManager[]{trustManager}, new SecureRandom());
            SSLSocketFactory socketFactory = sc.getSocketFactory();
            ssfFactory[0] = socketFactory;
            ssfFactory[1] = trustManager;
        } catch (Exception ignored) {

        }
        return ssfFactory;
    }

    public static UnSafeHostnameVerifier getUnSafeHostnameVerifier() {
        return new UnSafeHostnameVerifier();
    }

    // The check is delegated on each call, so it always follows whatever default
    // HttpsURLConnection holds at that moment.
    private static class UnSafeHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }

}
