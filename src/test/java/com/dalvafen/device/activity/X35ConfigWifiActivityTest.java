package com.dalvafen.device.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.dalvafen.device.R;
import com.dalvafen.device.pojo.DeviceSetupInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class X35ConfigWifiActivityTest {

    @Test
    public void confirmedWifiGoesToTheDeviceWithItsNameAndPassword() {
        Application app = RuntimeEnvironment.getApplication();
        DeviceSetupInfo setupInfo = new DeviceSetupInfo();
        setupInfo.setEseeId("");
        setupInfo.setChannelCount(1);
        setupInfo.setSerialId("JAB");
        setupInfo.setAddDeviceWayFrom(8);
        setupInfo.setConfigMode(DeviceSetupInfo.CONFIG_MODE_WIFI);
        X35ConfigWifiActivity activity = Robolectric.buildActivity(X35ConfigWifiActivity.class,
                new Intent(app, X35ConfigWifiActivity.class).putExtra("INTENT_SETUP_INFO", setupInfo)
                        .putExtra("add_device_way_from", 8)).setup().get();

        ((EditText) activity.findViewById(R.id.ssid_edt)).setText("HomeNet");
        ((EditText) activity.findViewById(R.id.pwd_edt)).setText("secret123");
        activity.findViewById(R.id.next_tv).performClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_fl).performClick();
        ShadowLooper.idleMainLooper();

        Intent next = shadowOf(app).getNextStartedActivity();
        DeviceSetupInfo sent = (DeviceSetupInfo) next.getSerializableExtra("INTENT_SETUP_INFO");
        assertEquals("HomeNet", sent.getUserWifi().getSSID());
        assertEquals("secret123", sent.getUserWifi().getPassword());
    }
}
