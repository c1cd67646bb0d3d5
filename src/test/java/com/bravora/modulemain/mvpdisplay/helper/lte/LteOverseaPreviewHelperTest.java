/*
 * Robolectric test of LteOverseaPreviewHelper. It builds temporary 4G devices that differ only in
 * SIM country, and turns on the overseas-4G close switch in the JAODMManager preview config. It
 * checks that create yields a helper only for the foreign SIM. It then advances the main-looper
 * clock to check that a watch fires once after 120 s and that stopWatch prevents firing.
 */
package com.bravora.modulemain.mvpdisplay.helper.lte;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.bravora.commonutils.odm.JAODMManager;
import com.bravora.commonutils.odm.round2.JAPreviewPlayback;
import com.dalvafen.bussiness.device.option.base.CommonOption;
import com.dalvafen.http.pojo.device.DeviceInfo;
import com.dalvafen.http.pojo.device.SimCardInfo;
import com.dalvafen.modulelist.ModelTestSupport;
import com.dalvafen.modulelist.helper.wrapper.LTEOptionHelper;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

/**
 * The overseas 4G preview limit: only a 4G device with a SIM card from abroad is watched, and the
 * listener hears of the time over once the default 120 s have passed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LteOverseaPreviewHelperTest {

    /**
     * Creates an unlisted device whose options carry an LTE ICCID, which marks it as 4G, with a
     * SIM card whose country is the given code.
     */
    private DeviceWrapper lteDevice(String country) throws Exception {
        DeviceInfo info = new DeviceInfo();
        info.setEseeid("20000001");
        DeviceWrapper wrapper = DeviceListManager.getDefault().createTemporaryDevice(info);
        ((CommonOption) wrapper.getDevice().getOptions()).merge(new JSONObject().put("LTE", new JSONObject().put("ICCID", "8986000000")));
        SimCardInfo sim = new SimCardInfo();
        sim.setCountry(country);
        ((LTEOptionHelper) wrapper.getLTE()).setSimCardInfo(sim);
        return wrapper;
    }

    @Test
    public void previewTimerFiresForOverseasSimOnly() throws Exception {
        ModelTestSupport.initApp();
        JAODMManager.initManager();
        // The preview config may not exist yet after initManager, so one is created before the
        // switch is set.
        if (JAODMManager.mJAODMManager.getJaPreviewPlayback() == null) {
            JAODMManager.mJAODMManager.setJaPreviewPlayback(new JAPreviewPlayback());
        }
        JAODMManager.mJAODMManager.getJaPreviewPlayback().setAbroad4GClose(true);
        assertNull(LteOverseaPreviewHelper.create(RuntimeEnvironment.getApplication(), lteDevice("CN")));

        LteOverseaPreviewHelper helper = LteOverseaPreviewHelper.create(RuntimeEnvironment.getApplication(), lteDevice("DE"));
        assertNotNull(helper);
        int[] fired = new int[1];
        helper.addWatchListener(wrapper -> fired[0]++);
        helper.startWatch("live");
        // At 119 s nothing has fired; 2 s more, 121 s in total, crosses 120 s and fires exactly
        // once.
        ShadowLooper.idleMainLooper(119, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(0, fired[0]);
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(1, fired[0]);

        // A restarted watch that is stopped at once must not fire, even after 200 s.
        helper.startWatch("live");
        helper.stopWatch("stop");
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(1, fired[0]);
    }
}
