/*
 * Accepts exactly 15 ASCII digits whose Luhn sum is a multiple of ten.
 */
package com.dalvafen.device.helper;

/**
 * IMEI 校验：15 位数字，最后一位为 Luhn 校验位
 */
public class IMEIValidator {

    public static boolean isValidIMEI(String imei) {
        if (imei == null || !imei.matches("\\d{15}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 15; i++) {
            int d = imei.charAt(i) - '0';
            // Odd indexes (the 2nd, 4th and so on) are doubled, then reduced by 9 if above 9. For
            // example, 8 becomes 16, then 7.
            if (i % 2 == 1) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
        }
        return sum % 10 == 0;
    }
}
