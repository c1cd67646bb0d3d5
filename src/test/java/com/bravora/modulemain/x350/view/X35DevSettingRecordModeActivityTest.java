/*
 * Robolectric tests of the record-mode page of camera 10000001. Each test starts the page, opens a
 * duration dialog and checks the values CameraSim holds after confirm. The first seeds
 * UltraLowPowerMode and opens the custom record-duration dialog. It then opens the max-duration
 * picker through the page's view model, picks the fourth item, and confirms the picker before the
 * custom dialog. This yields NetAPIRecordDuration 60 and NetAPIWakeUpDurationPerEvent 5. The
 * second seeds AutoLongAliveMode with 180 and confirms the duration dialog unchanged, expecting
 * 180 to stay.
 */
package com.bravora.modulemain.x350.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.app.jagles.sim.CameraSim;
import com.bravora.modulemain.R;
import com.bravora.modulemain.x350.model.X35DevSettingRecordDurationVM;
import com.bravora.modulemain.x350.view.dialog.X35VideoCustomRecordDurationDialog;
import com.dalvafen.eseecloud30.AppHost;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Record mode of a low-power camera: the custom record-duration dialog and its max-duration picker write
 * the durations to the camera stand-in.
 */
public class X35DevSettingRecordModeActivityTest extends X35SettingTestBase {

    @Test
    public void customRecordDurationIsWrittenToTheCamera() throws Exception {
        CameraSim.get("10000001").options.put("NetAPIWorkMode", "UltraLowPowerMode").put("NetAPIRecordDuration", 20);
        AppHost host = new AppHost();
        Application app = RuntimeEnvironment.getApplication();
        loadDeviceList();
        host.start(new Intent(app, X35DevSettingRecordModeActivity.class).putExtra("uid_key", "10000001"));
        host.settle(3000);
        host.tap(host.findId("tv_custom_record_duration"));
        host.settle(500);
        androidx.fragment.app.FragmentActivity activity = (androidx.fragment.app.FragmentActivity) host.top();
        // The custom dialog is a fragment found by its tag, so its views are reached through
        // getDialog. The picker opened below is a plain dialog and is taken from ShadowDialog.
        X35VideoCustomRecordDurationDialog custom = (X35VideoCustomRecordDurationDialog)
                activity.getSupportFragmentManager().findFragmentByTag("custom_record_duration");
        // A ViewModelProvider on the same activity returns the instance the page already holds.
        // This call therefore acts as a tap on the max-duration row would.
        new androidx.lifecycle.ViewModelProvider(activity).get(X35DevSettingRecordDurationVM.class).onClickMaxRecordDuration();
        host.settle(500);
        android.app.Dialog picker = ShadowDialog.getLatestDialog();
        androidx.recyclerview.widget.RecyclerView list = picker.findViewById(R.id.rv_content);
        list.getChildAt(3).performClick();
        // The picker is confirmed first, so its choice is in place when the custom dialog's
        // confirm writes both durations.
        picker.findViewById(R.id.tv_btn_right).performClick();
        custom.getDialog().findViewById(R.id.tv_btn_right).performClick();
        host.settle(3000);
        assertEquals(60, CameraSim.get("10000001").options.getInt("NetAPIRecordDuration"));
        assertEquals(5, CameraSim.get("10000001").options.getInt("NetAPIWakeUpDurationPerEvent"));
    }

    @Test
    public void recordDurationConfirmedUnchangedKeepsThreeMinutes() throws Exception {
        CameraSim.get("10000001").options.put("NetAPIWorkMode", "AutoLongAliveMode").put("NetAPIRecordDuration", 180);
        AppHost host = new AppHost();
        Application app = RuntimeEnvironment.getApplication();
        loadDeviceList();
        loadOptions("10000001");
        host.start(new Intent(app, X35DevSettingRecordModeActivity.class).putExtra("uid_key", "10000001"));
        host.settle(3000);
        // With no edit, the dialog's confirm must send back the seeded 180 rather than a default.
        host.tap(host.findId("tv_record_duration"));
        host.settle(500);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn_right).performClick();
        host.settle(3000);
        assertEquals(180, CameraSim.get("10000001").options.getInt("NetAPIRecordDuration"));
    }
}
