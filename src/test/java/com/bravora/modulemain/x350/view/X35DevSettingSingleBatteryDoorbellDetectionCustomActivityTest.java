package com.bravora.modulemain.x350.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.app.jagles.sim.CameraSim;
import com.bravora.modulemain.R;
import com.bravora.modulesrc.SrcStringManager;
import com.dalvafen.eseecloud30.AppHost;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Custom detection reached from the battery doorbell's detection page: the record interval picked in the
 * dialog is sent with the custom work mode when the page is left.
 */
public class X35DevSettingSingleBatteryDoorbellDetectionCustomActivityTest extends X35SettingTestBase {

    @Test
    public void customRecordIntervalIsSentOnLeaving() throws Exception {
        CameraSim.get("10000001").options.put("SleepDuration", 20);
        AppHost host = new AppHost();
        Application app = RuntimeEnvironment.getApplication();
        loadDeviceList();
        loadOptions("10000001");
        host.start(new Intent(app, X35DevSettingSingleBatteryDoorbellDetectionAlarmActivity.class).putExtra("uid_key", "10000001"));
        host.settle(1000);
        host.tap(host.findText(app.getString(SrcStringManager.SRC_deviceSetting_Custom_settings)));
        host.settle(1000);
        assertTrue(host.top() instanceof X35DevSettingSingleBatteryDoorbellDetectionCustomActivity);
        host.tap(host.findText(app.getString(SrcStringManager.SRC_deviceSetting_Recording_interval)));
        host.settle(500);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        androidx.recyclerview.widget.RecyclerView list = dialog.findViewById(R.id.rv_content);
        list.getChildAt(3).performClick();
        host.settle(500);
        host.tap(host.findId("iv_back"));
        host.settle(3000);
        assertEquals(30, CameraSim.get("10000001").options.getInt("SleepDuration"));
        assertEquals("custom", CameraSim.get("10000001").options.getString("DetectWorkMode"));
    }
}
