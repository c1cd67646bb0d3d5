/*
 * Handles device nicknames: detects emoji-like characters, normalizes whitespace, and makes a
 * nickname unique among the account's other devices. The two list builders collect the nicknames
 * of every device except the one being named. genNewNick adds a counter suffix until the name is
 * not in that list.
 */
package com.dalvafen.device.utils;

import android.text.TextUtils;

import com.dalvafen.http.pojo.device.DeviceInfo;
import com.dalvafen.http.pojo.device.IPDeviceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备昵称的校验、整理与去重
 */
public class NickHandleTool {

    public static boolean isContainEmoji(String s) {
        if (s == null) {
            return false;
        }
        // Walks by code point, so a surrogate pair is tested as one character.
        for (int i = 0; i < s.length(); ) {
            int cp = s.codePointAt(i);
            int type = Character.getType(cp);
            // A lone surrogate, a character of type OTHER_SYMBOL, or a code point in either fixed
            // range counts as a match.
            if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL
                    || (cp >= 0x1F000 && cp <= 0x1FAFF) || (cp >= 0x2600 && cp <= 0x27BF)) {
                return true;
            }
            i += Character.charCount(cp);
        }
        return false;
    }

    /**
     * 去掉首尾空白与换行，连续空白合并为一个空格
     */
    public static String formatNick(String nick) {
        // Example: "  Front\n  door " becomes "Front door".
        return nick == null ? null : nick.trim().replaceAll("\\s+", " ");
    }

    public static boolean isNickExist(String nick, List<String> nicks) {
        return nick != null && nicks != null && nicks.contains(nick);
    }

    /**
     * 在昵称后追加 (1)、(2)… 直到不与已有昵称重复
     */
    public static String genNewNick(String nick, List<String> nicks) {
        String base = nick == null ? "" : nick;
        String result = base;
        // Example: "Cam" with "Cam" and "Cam(1)" taken gives "Cam(2)". The counter always follows
        // the original base, never the previous result, and a null nick is treated as the empty
        // string.
        for (int i = 1; isNickExist(result, nicks); i++) {
            result = base + "(" + i + ")";
        }
        return result;
    }

    /**
     * 账户中其他 IP 设备的昵称
     */
    public static List<String> getIPNickList(String deviceId, List<IPDeviceInfo> ipList) {
        List<String> nicks = new ArrayList<>();
        if (ipList != null) {
            for (IPDeviceInfo info : ipList) {
                // The device with the given id is left out, so its own current name is not counted
                // as a clash; devices with no nickname are skipped.
                if (info != null && !TextUtils.isEmpty(info.getNickname()) && !TextUtils.equals(deviceId, info.getDevice_id())) {
                    nicks.add(info.getNickname());
                }
            }
        }
        return nicks;
    }

    /**
     * 账户中其他设备的昵称
     */
    public static List<String> getCommonNickList(String eseeId, List<DeviceInfo> list) {
        List<String> nicks = new ArrayList<>();
        if (list != null) {
            for (DeviceInfo info : list) {
                // Same rule as getIPNickList, but matched on eseeid.
                if (info != null && !TextUtils.isEmpty(info.getNickname()) && !TextUtils.equals(eseeId, info.getEseeid())) {
                    nicks.add(info.getNickname());
                }
            }
        }
        return nicks;
    }
}
