/*
 * A Robolectric test that opens the home through an AppHost with camera 10000001 added. It then
 * takes the simulated camera offline and opens its live view. The test checks that the float
 * fragment's error button offers offline help, opens X35DevOfflineHelpDialog with the Wi-Fi steps,
 * and shows the reconnect button once the dialog closes. The server is started inside the test and
 * stopped in tearDown.
 */
package com.bravora.modulemain.mvpdisplay.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.app.jagles.sim.CameraSim;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.modulemain.dialog.X35DevOfflineHelpDialog;
import com.bravora.modulemain.mvpdisplay.activity.X35CommonDisplayActivity;
import com.bravora.modulemain.mvpdisplay.activity.X35MainActivity;
import com.dalvafen.eseecloud30.AppHost;
import com.dalvafen.http.business.EseeDeviceApi;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.ModelTestSupport;
import com.dalvafen.stubs.server.EseeServer;
import com.nordatra.base.http.inter.IHttpObserver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;


/**
 * The float layer of the live view: an offline camera's error offers the offline help, which opens the help dialog
 * with the Wi-Fi camera's steps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class X35DisplayFloatFragmentTest {
    /**
     * Started inside the test; the null check in tearDown covers a test that failed before
     * starting it.
     */
    private EseeServer mServer;

    @After
    public void tearDown() {
        if (mServer != null) mServer.stop();
    }

    @Test
    public void offlineCameraOffersOfflineHelp() throws Exception {
        mServer = new EseeServer(3600);
        mServer.startAndConfigure();
        String account = "float@test.com";
        String token = ModelTestSupport.login(mServer, account);
        UserCache.getInstance().setAccessToken(token);
        ModelTestSupport.call(o -> EseeDeviceApi.userAddDevice(token, "10000001", "admin", "", "Front door", 1, false, (IHttpObserver) o));

        AppHost host = new AppHost();
        host.start(new Intent(RuntimeEnvironment.getApplication(), X35MainActivity.class));
        host.settle(3000);
        // The camera is marked offline before the disconnect, so the live view's connection
        // attempt fails.
        CameraSim.get("10000001").online = false;
        DeviceListManager.getDefault().findDevice("10000001").getDevice().disconnect();
        // Tapping the card's major_fl area opens the live view.
        host.tap(host.findId("major_fl"));
        host.settle(2000);
        assertTrue(host.top() instanceof X35CommonDisplayActivity);
        assertNotNull(((X35CommonDisplayActivity) host.top()).getFloatFragment());

        TextView help = (TextView) host.findId("display_float_play_error_btn");
        // The assertion message lists the texts on screen, to show what was there if the button is
        // missing.
        assertNotNull(host.texts().toString(), help);
        // The button text must equal the offline-help string resource.
        assertEquals(host.top().getString(com.bravora.modulesrc.SrcStringManager.SRC_devicelist_Offline_help_view), help.getText().toString());
        host.tap(help);
        host.settle(500);
        assertTrue(ShadowDialog.getLatestDialog() instanceof X35DevOfflineHelpDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(host.texts().toString(), host.findText("Devicelist offline help wifi 1"));
        // Closing the dialog leaves the live view showing its reconnect button.
        host.tap(host.findId("close_iv"));
        host.settle(300);
        assertEquals(false, ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, host.findId("display_reconnect_btn").getVisibility());
    }
}
