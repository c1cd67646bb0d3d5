/*
 * Tests the power-on page in two entry modes. With a share-token extra, made by the owner's
 * account on a stub server, pressing next must add the shared device to the family account, which
 * is checked through the family's device list. With a setup-info extra, next must start nothing
 * until the select row is clicked, and after that it starts the Wi-Fi config page.
 */
package com.dalvafen.device.activity;

import static com.dalvafen.modulelist.ModelTestSupport.call;
import static com.dalvafen.modulelist.ModelTestSupport.deviceList;
import static com.dalvafen.modulelist.ModelTestSupport.login;
import static com.dalvafen.modulelist.ModelTestSupport.startServer;
import static com.dalvafen.modulelist.ModelTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.bravora.commonutils.cache.UserCache;
import com.dalvafen.device.R;
import com.dalvafen.device.pojo.DeviceSetupInfo;
import com.dalvafen.http.pojo.device.DeviceListInfo;
import com.dalvafen.http.business.EseeDeviceApi;
import com.dalvafen.http.business.EseeShareApi;
import com.dalvafen.stubs.server.EseeServer;
import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;


@RunWith(RobolectricTestRunner.class)
public class X35DevPowerOnActivityTest {
    private EseeServer mServer;

    @After
    public void stopServer() {
        if (mServer != null) {
            mServer.stop();
        }
    }

    @Test
    public void sharedDeviceIsAddedWithTheShareCode() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        EseeServer server = mServer = startServer();
        String owner = login(server, "owner@example.com");
        String family = login(server, "family@example.com");
        call(o -> EseeDeviceApi.userAddDevice(owner, "1234567890", "admin", "", "Door", 1, false, (IHttpObserver) o));
        // The owner's list is fetched to learn the device_id the server assigned, which the
        // share-token request needs.
        DeviceListInfo own = deviceList(owner);
        String[] token = new String[1];
        // An inline observer keeps only the success data. An error leaves token[0] null, so the
        // wait below never sees a token.
        EseeShareApi.getQRCodeShareToken(owner, own.getList().get(0).getDevice_id(), 1, new IHttpObserver<String>() {
            public void onHttpSuccess(String taskId, String data) {
                token[0] = data;
            }

            public void onHttpError(String taskId, int code, HttpError error) {
            }
        });
        waitFor(() -> token[0] != null);
        // The cached user switches to the family account, so the page adds the device for that
        // account.
        UserCache.getInstance().setAccessToken(family);

        X35DevPowerOnActivity activity = Robolectric.buildActivity(X35DevPowerOnActivity.class,
                new Intent(app, X35DevPowerOnActivity.class).putExtra("bundle_share_device_token", token[0])).setup().get();
        activity.findViewById(R.id.next_tv).performClick();
        // The add request gets 1.5 s of wall time to complete before the family list is read.
        long shown = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > shown);
        String devices = String.valueOf(call(o -> EseeDeviceApi.getDeviceList(family, (IHttpObserver) o)));
        assertTrue(devices, devices.contains("1234567890"));
    }

    @Test
    public void nextGoesOnToTheWifiPageOnlyOnceThePromptSoundIsTicked() {
        Application app = RuntimeEnvironment.getApplication();
        DeviceSetupInfo setupInfo = new DeviceSetupInfo();
        setupInfo.setEseeId("1234567893");
        setupInfo.setChannelCount(1);
        setupInfo.setAddDeviceWayFrom(2);
        X35DevPowerOnActivity activity = Robolectric.buildActivity(X35DevPowerOnActivity.class,
                new Intent(app, X35DevPowerOnActivity.class).putExtra("INTENT_SETUP_INFO", setupInfo)).setup().get();

        activity.findViewById(R.id.next_tv).performClick();
        ShadowLooper.idleMainLooper();
        // Before the tick, next starts no activity at all.
        assertNull(shadowOf(app).getNextStartedActivity());
        // Clicking select_ll ticks the prompt-sound box, so the second next goes on.
        activity.findViewById(R.id.select_ll).performClick();
        activity.findViewById(R.id.next_tv).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(X35ConfigWifiActivity.class.getName(), next.getComponent().getClassName());
    }
}
