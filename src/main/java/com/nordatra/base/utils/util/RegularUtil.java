/*
 * Checks user input strings against fixed patterns. The containment tests use find and pass if any
 * one character matches, while the format tests use matches over the whole string. Every method
 * returns false for null input.
 */
package com.nordatra.base.utils.util;

import java.util.regex.Pattern;

/**
 * 输入内容的正则校验
 */
public class RegularUtil {

    /**
     * Covers only the CJK range U+4E00 to U+9FA5; Chinese punctuation and characters outside that
     * range do not count.
     */
    private static final Pattern CHINESE = Pattern.compile("[\\u4e00-\\u9fa5]");
    private static final Pattern ANGLE = Pattern.compile("[<>]");
    /**
     * 设备端不支持的特殊字符
     */
    private static final Pattern UNSUPPORTED_SPECIAL = Pattern.compile("[\"'\\\\&%+\\s]");
    /**
     * 设备密码只允许英文、数字与设备支持的特殊字符
     */
    private static final Pattern DEV_PWD = Pattern.compile("^[A-Za-z0-9~!@#$^*()_\\-=\\[\\]{}|;:,./?`]*$");
    /**
     * Any character other than an ASCII letter, a digit, an underscore or an ideograph in that
     * range counts as special, spaces included; for example, a_b has none and a-b has one.
     */
    private static final Pattern SPECIAL = Pattern.compile("[^A-Za-z0-9_\\u4e00-\\u9fa5]");
    private static final Pattern MAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    /**
     * An optional leading plus, then 6 to 15 digits with no spaces or dashes; for example,
     * +1234567 passes and 0170-123 fails.
     */
    private static final Pattern MOBILE = Pattern.compile("^\\+?\\d{6,15}$");

    public static boolean isContainChinese(String s) {
        return s != null && CHINESE.matcher(s).find();
    }

    public static boolean isContainAngle(String s) {
        return s != null && ANGLE.matcher(s).find();
    }

    public static boolean isContainUnsupportedSpecialChar(String s) {
        return s != null && UNSUPPORTED_SPECIAL.matcher(s).find();
    }

    public static boolean isDevPwdMatchCorrect(String s) {
        // The pattern matches the whole string, and its * also lets an empty string pass.
        return s != null && DEV_PWD.matcher(s).matches();
    }

    /**
     * 只含 ASCII 可见字符时可以直接放进 URL 参数
     */
    public static boolean isURLEncodeSupport(String s) {
        if (s == null) {
            return false;
        }
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // Rejects space (0x20), control characters and anything past '~' (0x7E), which
            // includes all non-ASCII; an empty string passes.
            if (c < 0x21 || c > 0x7e) {
                return false;
            }
        }
        return true;
    }

    public static boolean isContainSpecialChar(String s) {
        return s != null && SPECIAL.matcher(s).find();
    }

    public static boolean checkMailFormat(String s) {
        return s != null && MAIL.matcher(s).matches();
    }

    public static boolean isMobilePhoneNumber(String s) {
        return s != null && MOBILE.matcher(s).matches();
    }
}
