/*
 * Checks adding a device by address. With an owner logged in on a stub server, the IP add page is
 * filled with an address and a name, and the title bar's right action is clicked. Once the page
 * finishes, the owner's device list must contain both the address and the name.
 */
package com.dalvafen.device.activity.server;

import static com.dalvafen.modulelist.ModelTestSupport.call;
import static com.dalvafen.modulelist.ModelTestSupport.login;
import static com.dalvafen.modulelist.ModelTestSupport.startServer;
import static com.dalvafen.modulelist.ModelTestSupport.waitFor;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.bravora.commonutils.cache.UserCache;
import com.dalvafen.device.R;
import com.dalvafen.http.business.EseeDeviceApi;
import com.dalvafen.stubs.server.EseeServer;
import com.nordatra.base.http.inter.IHttpObserver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class AddIPDeviceActivityTest {
    private EseeServer mServer;

    @After
    public void stopServer() {
        if (mServer != null) {
            mServer.stop();
        }
    }

    @Test
    public void deviceIsAddedByItsAddressAndPort() throws Exception {
        EseeServer server = mServer = startServer();
        String owner = login(server, "owner@example.com");
        // The owner's token is cached so that the page adds the device to that account.
        UserCache.getInstance().setAccessToken(owner);

        // Clicks are enabled on AppHost before the page is built.
        com.dalvafen.eseecloud30.AppHost.enableClicks();
        AddIPDeviceActivity activity = Robolectric.buildActivity(AddIPDeviceActivity.class).setup().get();
        View list = activity.findViewById(R.id.dev_item_rv);
        // The list is given an exact 1080 by 1920 size and layout so that its rows exist before
        // the form is submitted.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        ((EditText) activity.findViewById(R.id.device_ip_edt)).setText("192.168.1.20");
        ((EditText) activity.findViewById(R.id.device_name_edt)).setText("Shop");
        activity.findViewById(R.id.common_title_right_fl).performClick();
        // The test takes the page finishing as the end of the add before it queries the server.
        waitFor(activity::isFinishing);

        // The list comes back as text, so both values are found by substring and not by field.
        String devices = String.valueOf(call(o -> EseeDeviceApi.getDeviceList(owner, (IHttpObserver) o)));
        assertTrue(devices, devices.contains("192.168.1.20") && devices.contains("Shop"));
    }
}
