package com.bravora.commonutils.helper;

/**
 * Colour string conversions.
 */
public class ColorHelper {

    /**
     * "#RRGGBB" or "#AARRGGBB" (leading zeros may be missing) to {r, g, b}.
     */
    public static int[] color2Rgb(String hexColor) {
        String hex = hexColor.startsWith("#") ? hexColor.substring(1) : hexColor;
        long value = hex.isEmpty() ? 0 : Long.parseLong(hex, 16);
        return new int[]{(int) (value >> 16) & 0xFF, (int) (value >> 8) & 0xFF, (int) value & 0xFF};
    }
}
