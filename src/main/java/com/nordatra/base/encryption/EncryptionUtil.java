/*
 * Produces a lower-case hex HMAC-SHA256 of a text, keyed by a secret built from a system property
 * and a numeric key index, so each index gives a different signature. Any failure, including null
 * text, yields an empty string.
 */
package com.nordatra.base.encryption;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 请求签名。原版的签名密钥不在本工程中：这里用工程自定的密钥（系统属性 esee.signSecret，
 * 缺省 "esee-sign"）与密钥序号做 HMAC-SHA256，服务端按同样规则校验。
 */
public class EncryptionUtil {

    public static String encodeWithKey(int key, String text) {
        try {
            // The property is read on every call, and index 3 gives the key "<property value>:3".
            String secret = System.getProperty("esee.signSecret", "esee-sign") + ":" + key;
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] out = mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : out) {
                // Masking with 0xff and formatting with %02x gives two digits per byte, so the
                // 32-byte digest becomes 64 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static String encodeBase64(String text) {
        return Base64Utils.encodeBase64(text);
    }
}
