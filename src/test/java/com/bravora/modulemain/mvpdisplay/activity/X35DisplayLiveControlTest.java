/*
 * Tests the live view's definition, cruise and talk controls. setUp starts a local test server,
 * logs in and adds camera "10000001". openLive opens its card and asserts live play, so each test
 * starts from a playing view. Stream type and talk state are read from the presenter. The cruise
 * action is read from the CameraSim channel options, which shows what actually reached the camera.
 */
package com.bravora.modulemain.mvpdisplay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.app.jagles.sim.CameraSim;
import com.bravora.commonutils.cache.UserCache;
import com.dalvafen.eseecloud30.AppHost;
import com.dalvafen.http.business.EseeDeviceApi;
import com.dalvafen.modulelist.ModelTestSupport;
import com.dalvafen.stubs.server.EseeServer;
import com.nordatra.base.http.inter.IHttpObserver;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


/**
 * The live view's controls on the camera stand-in: definition (main/sub stream), PTZ cruise, and talk with its wave.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class X35DisplayLiveControlTest {
    private EseeServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = new EseeServer(3600);
        mServer.startAndConfigure();
        String account = "ctrl@test.com";
        String token = ModelTestSupport.login(mServer, account);
        UserCache.getInstance().setAccessToken(token);
        ModelTestSupport.call(o -> EseeDeviceApi.userAddDevice(token, "10000001", "admin", "", "Front door", 1, false, (IHttpObserver) o));
    }

    @After
    public void tearDown() {
        if (mServer != null) mServer.stop();
    }

    private AppHost openLive() {
        AppHost host = new AppHost();
        host.start(new Intent(RuntimeEnvironment.getApplication(), X35MainActivity.class));
        host.settle(3000);
        host.tap(host.findId("major_fl"));
        host.settle(2000);
        // Asserting inside the helper makes a failed connect stop the test here, before any
        // control is tapped.
        assertTrue(((X35CommonDisplayActivity) host.top()).isLivePlay());
        return host;
    }

    @Test
    public void definitionSwitchesToSubStream() {
        AppHost host = openLive();
        X35CommonDisplayActivity live = (X35CommonDisplayActivity) host.top();
        host.tap(host.findId("display_definition_btn"));
        host.settle(500);
        // The first tap switches the stream type from 0 to 1 and the label to "SD" while play
        // continues; a second tap goes back to 0.
        assertEquals(1, live.mPresenter.getStreamType());
        assertEquals("SD", ((TextView) host.findId("display_definition_btn")).getText().toString());
        assertTrue(live.isLivePlay());
        host.tap(host.findId("display_definition_btn"));
        host.settle(500);
        assertEquals(0, live.mPresenter.getStreamType());
    }

    @Test
    public void cruiseSendsPtzActionToCamera() throws Exception {
        AppHost host = openLive();
        host.tap(host.findId("display_cruise_btn"));
        host.settle(1000);
        // "cruise" after the first tap and "stop" after the second are read back from the camera's
        // side, not from the app.
        assertEquals("cruise", ptzAction());
        host.tap(host.findId("display_cruise_btn"));
        host.settle(1000);
        assertEquals("stop", ptzAction());
    }

    private static String ptzAction() throws Exception {
        JSONObject options = CameraSim.get("10000001").options;
        // The shared options object's monitor is held while Channels is read.
        synchronized (options) {
            // If Channels is missing, the message prints the whole options object.
            assertNotNull(options.toString(), options.optJSONArray("Channels"));
            // optString gives "" when no PTZAction was written, which fails both equality checks.
            return options.getJSONArray("Channels").getJSONObject(0).optString("PTZAction");
        }
    }

    @Test
    public void talkShowsWaveUntilHangUp() {
        AppHost host = openLive();
        X35CommonDisplayActivity live = (X35CommonDisplayActivity) host.top();
        host.tap(host.findId("display_talk_btn"));
        host.settle(1000);
        assertTrue(live.mPresenter.isTalking());
        View wave = host.findId("display_talk_wave_iv");
        assertEquals(View.VISIBLE, wave.getVisibility());
        // While talking, the button reads "Hang up" and the wave is visible. After the second tap,
        // the wave is GONE.
        assertEquals("Hang up", ((TextView) host.findId("display_talk_btn")).getText().toString());
        host.tap(host.findId("display_talk_btn"));
        host.settle(300);
        assertFalse(live.mPresenter.isTalking());
        assertEquals(View.GONE, wave.getVisibility());
    }
}
