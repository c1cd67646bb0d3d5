package com.bravora.modulemain.x350.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.app.jagles.sim.CameraSim;
import com.bravora.modulesrc.SrcStringManager;
import com.dalvafen.eseecloud30.AppHost;

import org.junit.Test;

/**
 * Custom detection reached from the battery doorbell's detection page: the record interval picked in the
 * dialog is sent with the custom work mode when the page is left.
 */
public class X35DevSettingSingleBatteryDoorbellDetectionCustomActivityTest extends X35SettingTestBase {

    @Test
    public void customRecordIntervalIsSentOnLeaving() throws Exception {
        CameraSim.get("10000001").options.put("SleepDuration", 20);
        AppHost host = openFromDoorbellDetection(SrcStringManager.SRC_deviceSetting_Custom_settings);
        assertTrue(host.top() instanceof X35DevSettingSingleBatteryDoorbellDetectionCustomActivity);
        pickInListDialog(host, SrcStringManager.SRC_deviceSetting_Recording_interval, 3);
        host.settle(500);
        host.tap(host.findId("iv_back"));
        host.settle(3000);
        assertEquals(30, CameraSim.get("10000001").options.getInt("SleepDuration"));
        assertEquals("custom", CameraSim.get("10000001").options.getString("DetectWorkMode"));
    }
}
