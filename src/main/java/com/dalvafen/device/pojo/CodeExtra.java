/*
 * Parses an extended device code into an immutable object and builds such codes back from their
 * parts. build is the only way to get an instance, since the constructor is private. It matches
 * the trimmed text against PATTERN and returns null on any mismatch. isExtraCode and getDeviceType
 * wrap build, and the instance getters test bits of the parsed ability set.
 */
package com.dalvafen.device.pojo;

import java.io.Serializable;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 扩展设备码：设备 ID 之后带设备类型与能力集，二维码与蓝牙广播名都使用该格式，
 * 形如 "1234567890_31C803"、"1234567890_39000403_R1"：
 * ID、下划线、2 位十六进制设备类型、4 至 8 位十六进制能力集，可选 "_" 加保留数据。
 */
public class CodeExtra implements Serializable {

    /**
     * The groups are: the 6–12 digit ID, a type of exactly two hex digits, 4–8 further hex digits
     * for the ability set, and an optional alphanumeric tail after a second underscore. So 6 to 10
     * hex characters must follow the first underscore; 5 or 11 fail.
     */
    private static final Pattern PATTERN =
            Pattern.compile("^(\\d{6,12})_([0-9A-Fa-f]{2})([0-9A-Fa-f]{4,8})(?:_([0-9A-Za-z]+))?$");

    /**
     * Each flag is a single power-of-two bit of mAbilitySet.
     */
    public static final int ABILITY_4G = 0x1;
    public static final int ABILITY_STA_WIFI = 0x2;
    public static final int ABILITY_SONIC_PAIRING = 0x4;
    public static final int ABILITY_QR_PAIRING = 0x8;
    public static final int ABILITY_FISHEYE = 0x10;
    public static final int ABILITY_LINKVISUAL = 0x20;
    public static final int ABILITY_ONENET = 0x40;
    public static final int ABILITY_NVR_MATCH = 0x80;
    public static final int ABILITY_LIMIT_MATCH = 0x100;
    public static final int ABILITY_BLE_MATCH = 0x200;
    public static final int ABILITY_MULTI_NET = 0x400;
    public static final int ABILITY_5G_WIFI = 0x800;
    public static final int ABILITY_CLOUD_SIM = 0x1000;
    public static final int ABILITY_APN_QR_PAIR = 0x2000;
    public static final int ABILITY_BLUETOOTH = 0x4000;
    public static final int ABILITY_BLUETOOTH_AND_AP = 0x8000;
    public static final int ABILITY_PRESET_MULTI_NET = 0x10000;

    private String mOriginVerifyStr;
    private String mEseeId;
    private int mDeviceType;
    private int mAbilitySet;
    private String mReserveData;

    private CodeExtra() {
    }

    /**
     * 解析扩展设备码，不是该格式时返回 null
     */
    public static CodeExtra build(String code) {
        if (code == null) {
            return null;
        }
        Matcher m = PATTERN.matcher(code.trim());
        if (!m.matches()) {
            return null;
        }
        CodeExtra extra = new CodeExtra();
        // The trimmed text is what getOriginVerifyStr returns, so surrounding spaces are gone.
        extra.mOriginVerifyStr = code.trim();
        extra.mEseeId = m.group(1);
        extra.mDeviceType = Integer.parseInt(m.group(2), 16);
        // Parsed as long because eight hex digits can exceed Integer.MAX_VALUE. The cast keeps the
        // low 32 bits, so FFFFFFFF becomes -1, with every flag set.
        extra.mAbilitySet = (int) Long.parseLong(m.group(3), 16);
        extra.mReserveData = m.group(4);
        return extra;
    }

    public static boolean isExtraCode(String code) {
        return build(code) != null;
    }

    /**
     * 按设备 ID、类型与能力集生成扩展设备码，与 build 互逆
     */
    public static String genExtraCodeWithParams(String uid, int deviceType, int abilityBits) {
        // The type is masked to its low byte and the ability set is padded to eight hex digits,
        // printed unsigned if negative. For example, ("1234567890", 0x31, 0x203) gives
        // "1234567890_3100000203". build accepts the result only if uid is 6–12 digits.
        return String.format(Locale.US, "%s_%02X%08X", uid, deviceType & 0xFF, abilityBits);
    }

    /**
     * 从扩展设备码中取设备类型，不是扩展码时返回 -1
     */
    public static int getDeviceType(String code) {
        CodeExtra extra = build(code);
        // A parsed type lies in 0–255, so -1 never collides with a real type.
        return extra == null ? -1 : extra.mDeviceType;
    }

    public String getEseeId() {
        return mEseeId;
    }

    public int getDeviceType() {
        return mDeviceType;
    }

    public int getAbilitySet() {
        return mAbilitySet;
    }

    public String getOriginVerifyStr() {
        return mOriginVerifyStr;
    }

    public boolean hasReserveData() {
        return mReserveData != null;
    }

    private boolean has(int bit) {
        // For the single-bit flags, this is the same as a non-zero AND.
        return (mAbilitySet & bit) == bit;
    }

    /**
     * 蓝牙广播名中的扩展码：带有蓝牙配网能力
     */
    public boolean isBleExtraCode() {
        return has(ABILITY_BLE_MATCH) || has(ABILITY_BLUETOOTH);
    }

    public boolean apn4GAbility() {
        return has(ABILITY_4G) && has(ABILITY_APN_QR_PAIR);
    }

    public boolean onlyHas4GAbility() {
        // Other bits are ignored. Ability 0x5 gives true; 0x3 gives false, because the STA Wi-Fi
        // bit is set.
        return has(ABILITY_4G) && !has(ABILITY_STA_WIFI);
    }

    public boolean hasAbility4G() {
        return has(ABILITY_4G);
    }

    public boolean hasAbilityStaWifi() {
        return has(ABILITY_STA_WIFI);
    }

    public boolean hasAbilitySonicePairing() {
        return has(ABILITY_SONIC_PAIRING);
    }

    public boolean hasAbilityQrPairing() {
        return has(ABILITY_QR_PAIRING);
    }

    public boolean hasAbilityFisheye() {
        return has(ABILITY_FISHEYE);
    }

    public boolean hasAbilityLinkvisual() {
        return has(ABILITY_LINKVISUAL);
    }

    public boolean hasAbilityOneNet() {
        return has(ABILITY_ONENET);
    }

    public boolean hasAbilityNVRMatch() {
        return has(ABILITY_NVR_MATCH);
    }

    public boolean hasAbilityLimitMatch() {
        return has(ABILITY_LIMIT_MATCH);
    }

    public boolean hasAbilityBleMatch() {
        return has(ABILITY_BLE_MATCH);
    }

    public boolean hasAbilityMultiNet() {
        return has(ABILITY_MULTI_NET);
    }

    public boolean hasAbility5GWiFiMatch() {
        return has(ABILITY_5G_WIFI);
    }

    public boolean hasAbilityCloudSimMatch() {
        return has(ABILITY_CLOUD_SIM);
    }

    public boolean hasAbilityAPNQRPairMatch() {
        return has(ABILITY_APN_QR_PAIR);
    }

    public boolean hasAbilityBlueToothMatch() {
        return has(ABILITY_BLUETOOTH);
    }

    public boolean hasAbilityBlueToothMatchAndAp() {
        return has(ABILITY_BLUETOOTH_AND_AP);
    }

    public boolean hasAbilityPresetMultiNet() {
        return has(ABILITY_PRESET_MULTI_NET);
    }
}
