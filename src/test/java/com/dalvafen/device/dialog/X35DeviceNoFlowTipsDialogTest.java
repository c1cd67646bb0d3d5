/*
 * Checks where the no-data dialog for a 4G device sends the user when confirmed, which depends on
 * the recharge information attached to the device's SIM card.
 */
package com.dalvafen.device.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.bravora.modulemain.mvpdisplay.activity.OfficialAccountRechargeActivity;
import com.dalvafen.device.cloud.activity.CloudStoreActivity03;
import com.dalvafen.http.pojo.device.DeviceInfo;
import com.dalvafen.http.pojo.device.SimCardInfo;
import com.dalvafen.modulelist.helper.wrapper.LTEOptionHelper;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class X35DeviceNoFlowTipsDialogTest {

    /**
     * Builds a temporary one-channel device with ID 1234567890 whose SIM card can recharge and
     * carries the given recharge bean. It shows the dialog, taps confirm, and returns the intent
     * of the activity that tap started.
     */
    private static Intent rechargeFor(SimCardInfo.ReChargeBean recharge) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DeviceInfo info = new DeviceInfo();
        info.setEseeid("1234567890");
        info.setChannel_count(1);
        DeviceWrapper wrapper = DeviceListManager.getDefault().createTemporaryDevice(info);
        SimCardInfo card = new SimCardInfo();
        card.setCanRecharge(1);
        card.setReChargeBean(recharge);
        ((LTEOptionHelper) wrapper.getLTE()).setSimCardInfo(card);

        X35DeviceNoFlowTipsDialog dialog = new X35DeviceNoFlowTipsDialog(activity, wrapper);
        dialog.show();
        dialog.mConfirmBtn.performClick();
        ShadowLooper.idleMainLooper();
        // Returns null if confirming started nothing, so the callers' getComponent calls would
        // then fail.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void rechargeOpensStoreOrOfficialAccountPage() {
        // With no recharge bean, the tap opens the cloud store with a from extra of 22.
        Intent store = rechargeFor(null);
        assertEquals(CloudStoreActivity03.class.getName(), store.getComponent().getClassName());
        assertEquals(22, store.getIntExtra("from", 0));

        SimCardInfo.ReChargeBean official = new SimCardInfo.ReChargeBean();
        // A bean of type 2 with a goTo address instead opens the official-account recharge page,
        // keyed by the device ID under uid_key.
        official.setType(2);
        official.setGoTo("https://recharge.example/official");
        Intent page = rechargeFor(official);
        assertEquals(OfficialAccountRechargeActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("1234567890", page.getStringExtra("uid_key"));
    }
}
