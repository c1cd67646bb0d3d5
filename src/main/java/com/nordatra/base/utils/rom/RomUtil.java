package com.nordatra.base.utils.rom;

import android.os.Build;

import java.util.Locale;

/**
 * Tells the phone maker's ROM, which decides the push channel and the push-permission guide.
 */
public class RomUtil {

    public enum ROM {
        MIUI, EMUI, Flyme, ColorOS, FuntouchOS, Other
    }

    private static ROM sRomType;

    public static ROM getRomType() {
        if (sRomType == null) {
            String maker = (Build.MANUFACTURER + " " + Build.BRAND).toLowerCase(Locale.ROOT);
            if (maker.contains("xiaomi") || maker.contains("redmi")) {
                sRomType = ROM.MIUI;
            } else if (maker.contains("huawei") || maker.contains("honor")) {
                sRomType = ROM.EMUI;
            } else if (maker.contains("meizu")) {
                sRomType = ROM.Flyme;
            } else if (maker.contains("oppo") || maker.contains("realme") || maker.contains("oneplus")) {
                sRomType = ROM.ColorOS;
            } else if (maker.contains("vivo")) {
                sRomType = ROM.FuntouchOS;
            } else {
                sRomType = ROM.Other;
            }
        }
        return sRomType;
    }

    /**
     * ROMs that stop background pushes unless the user allows them, so a call device shows the guide.
     */
    public static boolean isCallPushGuideRomType() {
        ROM rom = getRomType();
        return rom != ROM.Other;
    }
}
