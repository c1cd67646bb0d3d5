/*
 * Robolectric tests of the video-record page. The first reaches the page from the storage page of
 * camera 10000001 and writes a work mode picked in the record-mode dialog. The second adds a
 * four-channel device, picks the day-only schedule for channel 0, then reloads options and reopens
 * the page to read it back. The last two use tapTimedRecording to seed camera 10000002 with a
 * daily time range and tap the timed-recording switch. An all-day range opens the time-picker
 * dialog, whose confirm writes the new range; a partial range opens a tip dialog whose cancel
 * leaves the switch checked.
 */
package com.bravora.modulemain.x350.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.app.jagles.sim.CameraSim;
import com.bravora.modulemain.R;
import com.bravora.modulemain.helper.ScheduleHelper;
import com.bravora.modulemain.x350.view.dialog.X35DevSettingSelectTimeDialog;
import com.bravora.modulemain.x350.view.dialog.X35VideoRecordModeDialog;
import com.bravora.modulesrc.SrcStringManager;
import com.dalvafen.eseecloud30.AppHost;
import com.dalvafen.modulelist.manager.DeviceListManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Video-record settings reached from the storage page: the record-mode dialog writes the chosen work mode
 * to the camera stand-in; a channel's record schedule and a camera's timed-recording schedule are written
 * and read back.
 */
public class X35DevSettingVideoRecordActivityTest extends X35SettingTestBase {

    @Test
    public void recordModeDialogWritesTheWorkMode() throws Exception {
        CameraSim.get("10000001").options.put("WorkMode", "BestVideo")
                .put("WorkModes", new org.json.JSONArray().put("BestPower").put("BestVideo"));
        AppHost host = new AppHost();
        Application app = RuntimeEnvironment.getApplication();
        loadDeviceList();
        host.start(new Intent(app, X35DevSettingStorageActivity.class).putExtra("uid_key", "10000001"));
        host.settle(3000);
        host.tap(host.findText(app.getString(R.string.setting_video_record)));
        host.settle(2000);
        assertTrue(host.top() instanceof X35DevSettingVideoRecordActivity);
        host.tap(host.findText(app.getString(com.bravora.modulesrc.SrcStringManager.SRC_deviceSetting_Video_mode)));
        host.settle(500);
        X35VideoRecordModeDialog dialog = (X35VideoRecordModeDialog) ShadowDialog.getLatestDialog();
        androidx.recyclerview.widget.RecyclerView list = dialog.findViewById(R.id.rv_content);
        list.getChildAt(0).performClick();
        dialog.findViewById(R.id.tv_btn_right).performClick();
        host.settle(3000);
        assertEquals("BestPower", CameraSim.get("10000001").options.getString("WorkMode"));
    }

    @Test
    public void channelScheduleIsWrittenAndReadBack() throws Exception {
        // The NVR has four channels, and Channels holds one entry, channel 0, with an all-week,
        // all-day timer schedule.
        addDevice("10000004", "Yard NVR", 4);
        CameraSim.get("10000004").options.put("TimeRecordEnabled", true).put("MotionRecordEnabled", false)
                .put("Channels", new org.json.JSONArray().put(new org.json.JSONObject().put("TimerSchedule", ScheduleHelper.toJson(ScheduleHelper.getWeekAllDayValue()))));
        Application app = RuntimeEnvironment.getApplication();
        loadDeviceList();
        loadOptions("10000004");
        AppHost host = new AppHost();
        host.start(new Intent(app, X35DevSettingVideoRecordActivity.class).putExtra("uid_key", "10000004"));
        host.settle(2000);
        host.tap(host.findText(app.getString(SrcStringManager.SRC_video_schedule)));
        host.settle(500);
        X35VideoRecordModeDialog dialog = (X35VideoRecordModeDialog) ShadowDialog.getLatestDialog();
        ((androidx.recyclerview.widget.RecyclerView) dialog.findViewById(R.id.rv_content)).getChildAt(1).performClick();
        host.settle(3000);
        // The options are read again so that the device's cached values reflect what CameraSim now
        // holds.
        loadOptions("10000004");
        assertEquals(ScheduleHelper.getWeekDayOnlyValue(), DeviceListManager.getDefault().findDevice("10000004").getDevice().getOptions().getTimerSchedule(true, 0));
        // A fresh page instance reads the saved schedule and must label it Day only.
        host.start(new Intent(app, X35DevSettingVideoRecordActivity.class).putExtra("uid_key", "10000004"));
        host.settle(2000);
        assertNotNull(host.findText(app.getString(SrcStringManager.SRC_Devicesetting_Day_only)));
    }

    @Test
    public void timedRecordingScheduleIsWrittenAndReadBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The all-day range 00:00:00–23:59:59 makes the switch tap open the time-picker dialog.
        // The range 08:00–20:30 in the next test opens a CommonTipDialog instead.
        AppHost host = tapTimedRecording("00:00:00", "23:59:59");
        X35DevSettingSelectTimeDialog dialog = (X35DevSettingSelectTimeDialog) ShadowDialog.getLatestDialog();
        // Wheel indexes equal the values shown: hour 8, minute 0, hour 20, minute 30. These give
        // "08:00:00" and "20:30:00" with seconds 00.
        dialog.getStartWheel().setCurrentItem(8);
        dialog.getStartMinuteWheel().setCurrentItem(0);
        dialog.getEndWheel().setCurrentItem(20);
        dialog.getEndMinuteWheel().setCurrentItem(30);
        dialog.getConfirmView().performClick();
        host.settle(2000);
        // After confirm, the page still shows the video schedule row.
        assertNotNull(host.findText(app.getString(SrcStringManager.SRC_video_schedule)));
        loadOptions("10000002");
        // Weekday is kept, but ID is now the string "0" where the seed had the number 0, and the
        // key order differs. The exact string therefore checks the page's own serialization.
        assertEquals("[{\"BeginTime\":\"08:00:00\",\"EndTime\":\"20:30:00\",\"Weekday\":\"0,1,2,3,4,5,6\",\"ID\":\"0\"}]",
                DeviceListManager.getDefault().findDevice("10000002").getDevice().getOptions().getTimeRecordSchedule(false));
    }

    @Test
    public void timedRecordingSwitchIsDrawnOnAgainAfterCancel() throws Exception {
        AppHost host = tapTimedRecording("08:00:00", "20:30:00");
        ((com.bravora.commonutils.dialog.CommonTipDialog) ShadowDialog.getLatestDialog()).mCancelBtn.performClick();
        host.settle(1000);
        // After cancel the switch must be checked again, even though the tap had toggled it.
        assertTrue(((android.widget.CompoundButton) host.findId("cb_setting")).isChecked());
    }

    /** Camera 10000002 records daily from begin to end; opens its Video recording page and taps the Timed recording switch. */
    private AppHost tapTimedRecording(String begin, String end) throws Exception {
        // Camera 10000002 is added to the signed-in account on EseeServer before its options are
        // seeded.
        addDevice("10000002", "Hall", 1);
        CameraSim.get("10000002").options.put("TimeRecordSchedule",
                "[{\"Weekday\":\"0,1,2,3,4,5,6\",\"ID\":0,\"BeginTime\":\"" + begin + "\",\"EndTime\":\"" + end + "\"}]");
        loadDeviceList();
        loadOptions("10000002");
        AppHost host = new AppHost();
        host.start(new Intent(RuntimeEnvironment.getApplication(), X35DevSettingVideoRecordActivity.class).putExtra("uid_key", "10000002"));
        host.settle(1000);
        // cb_setting is the timed-recording switch, and the dialog it opens depends on the seeded
        // range.
        host.tap(host.findId("cb_setting"));
        host.settle(500);
        return host;
    }
}
