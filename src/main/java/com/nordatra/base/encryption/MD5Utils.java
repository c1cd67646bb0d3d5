/*
 * Hashes bytes with MD5 into 32 hex characters, in lower case by default or upper case on request.
 * Null data or a missing algorithm throws inside the try and yields an empty string.
 */
package com.nordatra.base.encryption;

import java.security.MessageDigest;

/**
 * MD5摘要，输出32位十六进制
 */
public class MD5Utils {

    public static String encode(byte[] data) {
        return encode(data, false);
    }

    public static String encode(byte[] data, boolean upperCase) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data);
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format(upperCase ? "%02X" : "%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
