/*
 * Tests the Wi-Fi entry page of the add flow against a stub server. The first test types a network
 * name and password and confirms the dialog. It checks that the next page receives both in its
 * DeviceSetupInfo, makes the stub camera report a scan of the pair code, builds the QR page from
 * that same intent and polls until its next button enables. The page it opens then must carry the
 * camera's ID. The second test checks that a name filling the length limit can still be replaced
 * by typing over it.
 */
package com.dalvafen.device.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.dalvafen.device.R;
import com.dalvafen.device.pojo.DeviceSetupInfo;
import com.dalvafen.http.ModuleHttp;
import com.dalvafen.stubs.server.EseeServer;

import org.junit.After;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class X35ConfigWifiActivityTest {
    private EseeServer mServer;

    @After
    public void stopServer() {
        if (mServer != null) {
            mServer.stop();
        }
    }

    @Test
    public void confirmedWifiGoesToTheDeviceWithItsNameAndPassword() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The server is built and configured directly here, and ModuleHttp is initialised only
        // after it has started.
        mServer = new EseeServer();
        mServer.startAndConfigure();
        ModuleHttp.init(app);
        DeviceSetupInfo setupInfo = new DeviceSetupInfo();
        // The ID starts empty. The QR pairing step must supply it, as the last assertion checks.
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
        // This runs the click's work, which shows the confirm dialog.
        ShadowLooper.idleMainLooper();
        // Accepting the latest dialog is what starts the next page.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_fl).performClick();
        ShadowLooper.idleMainLooper();

        // The start is read from the application's shadow, where it is recorded.
        Intent next = shadowOf(app).getNextStartedActivity();
        DeviceSetupInfo sent = (DeviceSetupInfo) next.getSerializableExtra("INTENT_SETUP_INFO");
        assertEquals("HomeNet", sent.getUserWifi().getSSID());
        assertEquals("secret123", sent.getUserWifi().getPassword());

        // the camera scans the shown code, joins HomeNet and reports the code's session; the page learns its ID
        mServer.cameraScansPairQr("1234567891");
        // The QR page is built from the recorded intent, so it sees exactly the setup info that
        // was sent.
        X35QrPairCodeActivity qrPage = Robolectric.buildActivity(X35QrPairCodeActivity.class, next).setup().get();
        // The QR content carries the network, the password and a session marker in the S:, P: and
        // SESSION: fields.
        assertTrue(qrPage.buildContent().contains("S:HomeNet;P:secret123;SESSION:"));
        // The ID arrives asynchronously, so the loop idles the main looper every 20 ms for up to
        // 15 s of wall time. If the button never enables, the click below still runs and the ID
        // assertion fails.
        long end = System.currentTimeMillis() + 15000;
        while (!qrPage.findViewById(R.id.step_next_tv).isEnabled() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        qrPage.findViewById(R.id.step_next_tv).performClick();
        // The page after the QR step receives the ID the stub camera reported.
        DeviceSetupInfo named = (DeviceSetupInfo) shadowOf(app).getNextStartedActivity().getSerializableExtra("INTENT_SETUP_INFO");
        assertEquals("1234567891", named.getEseeId());
    }

    @Test
    public void typingOverAFullHotspotNameReplacesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        mServer = new EseeServer();
        mServer.startAndConfigure();
        ModuleHttp.init(app);
        DeviceSetupInfo setupInfo = new DeviceSetupInfo();
        setupInfo.setEseeId("");
        setupInfo.setChannelCount(1);
        setupInfo.setSerialId("JAB");
        setupInfo.setTemp(true);
        X35ConfigWifiActivity activity = Robolectric.buildActivity(X35ConfigWifiActivity.class,
                new Intent(app, X35ConfigWifiActivity.class).putExtra("INTENT_SETUP_INFO", setupInfo)).setup().get();

        // "IPC-" plus the name fill the 32 bytes of an SSID: 28 are left for the name
        EditText ssid = activity.findViewById(R.id.ssid_edt);
        ssid.setText("ABCDEFGHIJKLMNOPQRSTUVWXYZab");
        // All 28 characters were kept, so the name is at the limit.
        assertEquals(28, ssid.getText().length());
        // the whole name is selected and a letter typed over it
        ssid.getText().replace(0, ssid.getText().length(), "N");
        // Only the typed letter remains, so a full field does not block replacing its contents.
        assertEquals("N", ssid.getText().toString());
    }
}
