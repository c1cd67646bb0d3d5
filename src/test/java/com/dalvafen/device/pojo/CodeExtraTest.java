/*
 * Checks that an extended code generated for a device ID, type and ability flags parses back into
 * the same values, and that strings not in that format are not parsed.
 */
package com.dalvafen.device.pojo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CodeExtraTest {

    @Test
    public void extendedCodeFromTheOfflineHelpParsesBackIntoIdTypeAndAbilities() {
        // 电池机：4G、5 GHz、蓝牙与多网络标志
        String code = CodeExtra.genExtraCodeWithParams("1234567890", 57, 0x1 | 0x800 | 0x4000 | 0x403);
        // Builds from the generated string; the ID, type, abilities and original string must all
        // survive the round trip.
        CodeExtra extra = CodeExtra.build(code);
        assertEquals("1234567890", extra.getEseeId());
        assertEquals(57, extra.getDeviceType());
        assertTrue(extra.hasAbility4G() && extra.hasAbility5GWiFiMatch() && extra.hasAbilityBlueToothMatch());
        assertTrue(extra.hasAbilityMultiNet() && extra.hasAbilityStaWifi());
        // Other abilities are set alongside 4G, so the device is not 4G-only.
        assertFalse(extra.onlyHas4GAbility());
        assertEquals(code, extra.getOriginVerifyStr());
        // A bare ten-digit ID and a Wi-Fi QR string are both rejected with null rather than a
        // partial result.
        assertNull(CodeExtra.build("1234567890"));
        assertNull(CodeExtra.build("WIFI:T:WPA;S:home;P:pw;;"));
    }
}
