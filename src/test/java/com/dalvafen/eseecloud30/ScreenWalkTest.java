package com.dalvafen.eseecloud30;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dalvafen.stubs.server.EseeServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.util.Collections;

/**
 * A new user's way from the launcher on a phone of 360 by 740 dp, by touches through the window: on each screen every
 * shown control and text is in sight, not 0 px, not covered, and the control that is touched takes the touch.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
public class ScreenWalkTest {
    private EseeServer mServer;
    private AppHost mHost;

    @Before
    public void setUp() throws Exception {
        mServer = new EseeServer();
        mServer.startAndConfigure();
        System.setProperty("ipapi.url", "http://127.0.0.1:9"); // the IP location stays off the outside network
        mHost = new AppHost();
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    @Test
    public void registeringAndTheHomeTabsAndAddingADeviceTakeTouchesOnScreensWithEveryControlInSight() {
        mHost.launch();
        touch(mHost.findId("agree"));
        touch(mHost.findId("register_tv"));
        touch(mHost.findText("Cancel")); // the region list's location prompt
        touch(mHost.findText("Andorra"));
        touch(mHost.findText("Next"));
        mHost.type(mHost.findId("login_edt"), "walk@example.com");
        touch(mHost.findId("protocol_cb"));
        touch(mHost.findId("ok_button"));
        mHost.slide(mHost.findId("gesture_seek_bar"));
        mHost.settle(1000);
        mHost.type(mHost.findId("verify_code_edt"), mServer.lastCode("walk@example.com", 1));
        mHost.type(mHost.findId("psw_edt"), "secret1");
        touch(mHost.findId("ok_button"));
        mHost.settle(3000);
        assertEquals("X35MainActivity", mHost.top().getClass().getSimpleName());
        for (String tab : new String[]{"Messages", "Store", "Me", "Devices"}) {
            touch(mHost.findText(tab));
        }
        touch(mHost.findText("Add Device"));
        touch(mHost.findText("Add Device enter manually"));
        assertEquals("ManualAddTypeActivity", mHost.top().getClass().getSimpleName());
        assertEquals(Collections.emptyList(), ScreenCheck.faults(mHost.roots()));
    }

    /** Checks the shown screen, then touches the control as a finger does. */
    private void touch(View view) {
        assertNotNull(String.valueOf(mHost.texts()), view);
        assertEquals(mHost.top().getClass().getSimpleName(), Collections.emptyList(), ScreenCheck.faults(mHost.roots()));
        assertTrue(ScreenCheck.name(view) + " takes no touch", ScreenCheck.touch(view));
        mHost.settle(300);
    }
}
