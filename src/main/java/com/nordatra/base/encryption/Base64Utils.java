/*
 * Encodes and decodes UTF-8 text as Base64 without line breaks. Null passes through as null, and
 * decodeBase64 returns text that isn't valid Base64 unchanged.
 */
package com.nordatra.base.encryption;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class Base64Utils {

    public static String encodeBase64(String text) {
        if (text == null) return null;
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decodeBase64(String text) {
        if (text == null) return null;
        try {
            return new String(Base64.decode(text, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return text;
        }
    }
}
