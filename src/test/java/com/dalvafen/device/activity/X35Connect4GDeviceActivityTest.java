/*
 * Checks that the secondary action on the 4G connect page starts the multi-network failure help
 * page. That page, built from the same intent, must show the tip about inserting a SIM card.
 */
package com.dalvafen.device.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.dalvafen.device.R;
import com.dalvafen.device.pojo.DeviceSetupInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class X35Connect4GDeviceActivityTest {

    @Test
    public void failedConnectOpensThe4GFailureHelp() {
        Application app = RuntimeEnvironment.getApplication();
        DeviceSetupInfo setupInfo = new DeviceSetupInfo();
        setupInfo.setEseeId("1234567892");
        setupInfo.setChannelCount(1);
        X35Connect4GDeviceActivity activity = Robolectric.buildActivity(X35Connect4GDeviceActivity.class,
                new Intent(app, X35Connect4GDeviceActivity.class).putExtra("INTENT_SETUP_INFO", setupInfo)).setup().get();

        // Clicking the alternate action and idling the looper records the started help activity.
        activity.findViewById(R.id.step_other_tv).performClick();
        ShadowLooper.idleMainLooper();
        Intent help = shadowOf(app).getNextStartedActivity();
        assertEquals(X35AddMultiNetFailedActivity.class.getName(), help.getComponent().getClassName());
        // The recorded intent is reused to build the failure page, so it gets exactly the extras
        // that were passed.
        X35AddMultiNetFailedActivity failed = Robolectric.buildActivity(X35AddMultiNetFailedActivity.class, help).setup().get();
        String simTip = ((TextView) failed.findViewById(R.id.check_sim_operate_tv)).getText().toString();
        // The check uses contains rather than equals because the tip view may hold more text than
        // this one string. The actual text is the failure message.
        assertTrue(simTip, simTip.contains(app.getString(R.string.adddeevice_fail_check_insert_sim_card)));
    }
}
