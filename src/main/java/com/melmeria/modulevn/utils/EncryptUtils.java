/*
 * Gives both VN signature digests as lower-case hex: MD5 over the UTF-8 bytes of the content, and
 * HMAC-SHA256 keyed with the UTF-8 bytes of a key. Any exception inside either method yields an
 * empty string instead.
 */
package com.melmeria.modulevn.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Digests for the VN request signature: MD5 of the body and HMAC-SHA256 of the sign string, both
 * as lower-case hex.
 */
public class EncryptUtils {

    public static String md5(String content) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // Null content is hashed as the empty string, so md5(null) equals md5("").
            return toHex(digest.digest((content == null ? "" : content).getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            return "";
        }
    }

    public static String getMACSign(String key, String content) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            // A null key or content throws inside the try and gives "", as does a missing
            // algorithm.
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return toHex(mac.doFinal(content.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            return "";
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // For hex output, the Formatter treats a byte as unsigned, so each byte gives exactly
            // two digits; for example, -1 becomes "ff".
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
