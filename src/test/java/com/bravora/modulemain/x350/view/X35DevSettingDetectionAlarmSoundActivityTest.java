/*
 * Robolectric tests of the alarm-sound page of camera 10000001. Two tests open the page from the
 * battery doorbell detection page through the base class helper and pick the second entry of the
 * duration list dialog. They check that CameraSim's AlarmSoundDurationV2 goes from 10 to 30 and
 * that the row then reads "30s". The third test writes a short WAV file to the app cache and goes
 * from the select-a-tone row to RecordAlarmVoiceActivity. It feeds the file back as that page's
 * content-picker result, then checks the bytes CameraSim received, the custom-ring flag and the
 * file name on the page.
 */
package com.bravora.modulemain.x350.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.app.jagles.sim.CameraSim;
import com.bravora.modulemain.activity.setting.RecordAlarmVoiceActivity;
import com.bravora.modulesrc.SrcStringManager;
import com.dalvafen.eseecloud30.AppHost;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Alarm sound reached from the battery doorbell's detection page: the duration picked in the dialog is
 * written to the camera stand-in; a custom tone chosen from a local sound goes to the camera over the
 * virtual channel and its name comes back to the tone row.
 */
public class X35DevSettingDetectionAlarmSoundActivityTest extends X35SettingTestBase {

    @Test
    public void alarmDurationFromTheDoorbellDetectionPageIsWrittenToTheCamera() throws Exception {
        CameraSim.get("10000001").options.put("MotionRingV2Enabled", true).put("AlarmSoundDurationV2", 10).put("AlarmVolume", 50);
        AppHost host = openFromDoorbellDetection(SrcStringManager.SRC_devicesetting_Alarm_sound_switch);
        assertTrue(host.top() instanceof X35DevSettingDetectionAlarmSoundActivity);
        // Position 1 is the second item of the duration list. From the seeded 10 it yields 30.
        pickInListDialog(host, SrcStringManager.SRC_deviceSetting_Alarm_duration, 1);
        host.settle(3000);
        assertEquals(30, CameraSim.get("10000001").options.getInt("AlarmSoundDurationV2"));
    }

    @Test
    public void alarmDurationWrittenToTheCameraIsShownOnItsRow() throws Exception {
        CameraSim.get("10000001").options.put("MotionRingV2Enabled", true).put("AlarmSoundDurationV2", 10).put("AlarmVolume", 50);
        AppHost host = openFromDoorbellDetection(SrcStringManager.SRC_devicesetting_Alarm_sound_switch);
        pickInListDialog(host, SrcStringManager.SRC_deviceSetting_Alarm_duration, 1);
        host.settle(3000);
        assertTrue(AppHost.texts(host.top().getWindow().getDecorView()).contains("30s"));
    }

    @Test
    public void customToneFromALocalSoundIsSentToTheCamera() throws Exception {
        CameraSim.get("10000001").options.put("MotionRingV2Enabled", true).put("MotionRingCustom", false);
        Application app = RuntimeEnvironment.getApplication();
        // 0.1 s of 16 kHz mono 16-bit WAV: the page resamples it to 800 A-law bytes
        ByteBuffer wav = ByteBuffer.allocate(44 + 3200).order(ByteOrder.LITTLE_ENDIAN);
        // This is the standard 44-byte PCM header: format 1, one channel, 16000 Hz, byte rate
        // 16000 × 2 = 32000, block align 2, 16 bits per sample. The RIFF size is 36 plus the 3200
        // data bytes.
        wav.put("RIFF".getBytes()).putInt(36 + 3200).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(16000).putInt(32000).putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(3200);
        // 1600 samples × 2 bytes = 3200 data bytes, which is 0.1 s at 16 kHz. The ramp i × 20
        // peaks at 31980, inside the signed 16-bit range. 800 output bytes for 0.1 s works out to
        // 8000 one-byte samples a second.
        for (int i = 0; i < 1600; i++) wav.putShort((short) (i * 20));
        File file = new File(app.getCacheDir(), "door.wav");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(wav.array());
        }
        loadDeviceList();
        loadOptions("10000001");
        AppHost host = new AppHost();
        host.start(new Intent(app, X35DevSettingDetectionAlarmSoundActivity.class).putExtra("uid_key", "10000001"));
        host.settle(1000);
        host.tap(host.findText(app.getString(SrcStringManager.SRC_devicesetting_select_a_tone)));
        host.settle(1000);
        assertTrue(host.top() instanceof RecordAlarmVoiceActivity);
        host.tap(host.findId("select_local_audio_tv"));
        // Robolectric's receiveResult matches this intent against the one the recorder page
        // started for a result, so its action and type must equal that request. It then delivers
        // RESULT_OK and the file URI to that page's onActivityResult.
        shadowOf(host.top()).receiveResult(new Intent(Intent.ACTION_GET_CONTENT).setType("audio/*"), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(file)));
        host.tap(host.findId("done_btn"));
        host.settle(3000);
        // done_btn closes the recorder and returns to the alarm-sound page. The tone then goes to
        // CameraSim, and its file name shows on the tone row.
        assertTrue(host.top() instanceof X35DevSettingDetectionAlarmSoundActivity);
        assertEquals(800, CameraSim.get("10000001").receivedFile().length);
        assertTrue(CameraSim.get("10000001").options.getBoolean("MotionRingCustom"));
        assertNotNull(host.findText("door.wav"));
    }
}
