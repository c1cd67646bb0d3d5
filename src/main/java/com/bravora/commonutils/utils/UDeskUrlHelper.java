/*
 * Adds user and device fields plus a SHA-1 signature to matching URLs. splicParameters picks a
 * secret by host and reduces the access token's last dash-separated segment to a letter string
 * through getIdByToken and encode. It then appends the custom fields, signs nonce, timestamp and
 * that string with getSignature, and appends those four values. URLs without the marker substring
 * come back unchanged.
 */
package com.bravora.commonutils.utils;

import android.text.TextUtils;

import com.bravora.commonutils.cache.UserCache;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public class UDeskUrlHelper {

    public static String splicParameters(String url, String reqUid) {
        // Only URLs containing the marker get parameters; url must be non-null.
        if (!url.contains("udesk")) {
            return url;
        }
        String secret_key;
        // The regional host variant gets its own secret; every other matching URL uses the second
        // one.
        if (url.contains("udesk.cn")) {
            secret_key = "YOUR_UDESK_CN_SECRET_KEY";
        } else {
            secret_key = "YOUR_UDESK_SECRET_KEY";
        }
        StringBuilder udeskUrl = new StringBuilder(url);
        String web_token = encode(getIdByToken());
        long timestamp = System.currentTimeMillis();
        // The nonce is the same millisecond value as the timestamp, as decimal text.
        String nonce = String.valueOf(timestamp);

        appendParameter(udeskUrl, "c_cf_用户ID", web_token);
        // A null or empty reqUid is sent as -1 in both device fields.
        appendParameter(udeskUrl, "c_cn_当前咨询设备ID", TextUtils.isEmpty(reqUid) ? "-1" : reqUid);
        appendParameter(udeskUrl, "c_cf_最近一次咨询的设备id", TextUtils.isEmpty(reqUid) ? "-1" : reqUid);

        // The hashed nonce, timestamp and web_token must match the values appended below exactly.
        String signature = getSignature(nonce, timestamp, web_token, secret_key);
        appendParameter(udeskUrl, "nonce", nonce);
        appendParameter(udeskUrl, "signature", signature);
        appendParameter(udeskUrl, "timestamp", String.valueOf(timestamp));
        appendParameter(udeskUrl, "web_token", web_token);
        return udeskUrl.toString();
    }

    private static char[] getIdByToken() {
        String token = UserCache.getInstance().getAccessToken();
        if (TextUtils.isEmpty(token))
            return new char[0];

        // Keeps the text after the last '-'; with no dash, lastIndexOf gives -1, so the whole
        // token is kept, e.g. "ab-12x3" gives "12x3".
        return token.substring(token.lastIndexOf("-") + 1).toCharArray();
    }

    private static String getSignature(String nonce, long timestamp, String web_token, String secret_key) {
        // Locale.US keeps %d in ASCII digits on any device locale; the secret is the last, unnamed
        // field.
        String tokenStr = String.format(Locale.US, "nonce=%s&timestamp=%d&web_token=%s&%s", nonce, timestamp, web_token, secret_key);
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            byte[] hash = digest.digest(tokenStr.getBytes(StandardCharsets.UTF_8));
            return bytesToHex(hash).toUpperCase();
        } catch (NoSuchAlgorithmException e) {
            // SHA-1 is an algorithm every Java platform must provide, so this path is not expected
            // to run.
            throw new RuntimeException("Error generating signature", e);
        }
    }

    private static String bytesToHex(byte[] bytes) {
        StringBuilder hexString = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xff maps negative bytes to 0-255; a one-digit result such as 0x0a ->
            // "a" is padded to "0a", so each byte gives two chars, 40 for SHA-1.
            String hex = Integer.toHexString(0xff & b);
            if (hex.length() == 1)
                hexString.append('0');

            hexString.append(hex);
        }
        return hexString.toString();
    }

    private static String encode(char[] token_secret) {
        char[] s = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789".toCharArray();
        StringBuilder openIdStringBuilder = new StringBuilder();

        // Only digit chars are kept, each mapped to the alphabet entry at its value, so 0-9 become
        // A-J and other chars are dropped: "12x3" gives "BCD".
        for (char c : token_secret) {
            String tep = String.valueOf(c);
            if (TextUtils.isDigitsOnly(tep)) {
                openIdStringBuilder.append(s[Integer.parseInt(tep) % s.length]);
            }
        }
        return openIdStringBuilder.toString();
    }

    private static void appendParameter(StringBuilder url, String name, String value) {
        // Scans the whole builder for '?', so the first parameter opens the query and later ones,
        // or all of them on a URL that already has a query, use '&'; values are appended as given.
        if (!url.toString().contains("?")) {
            url.append("?");
        } else {
            url.append("&");
        }
        url.append(name).append("=").append(value);
    }
}
