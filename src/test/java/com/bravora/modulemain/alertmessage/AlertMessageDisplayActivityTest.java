package com.bravora.modulemain.alertmessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.bravora.modulemain.mvpdisplay.activity.X35MainActivity;
import com.bravora.modulemain.mvpdisplay.presenter.CloudEventControlPresenter;
import com.bravora.modulemain.mvpdisplay.presenter.CommonEventControlPresenter;
import com.dalvafen.eseecloud30.AppHost;
import com.dalvafen.device.cloud.activity.CloudStoreActivity03;
import com.dalvafen.device.cloud.fragment.CloudStoreFragment;
import com.dalvafen.modulelist.ModelTestSupport;
import com.dalvafen.stubs.server.EseeServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * A tap on an alarm in the message tab opens its playback page, which finds the recording around the
 * alarm (cloud from the stand-in server, else the camera's TF card) and plays it.
 */
@RunWith(RobolectricTestRunner.class)
public class AlertMessageDisplayActivityTest {
    private static final String ESEE_ID = "3000002";
    private EseeServer mServer;
    private AppHost mHost;

    @After
    public void tearDown() {
        if (mServer != null) mServer.stop();
    }

    @Test
    public void playsTFCardRecording() throws Exception {
        AlertMessageDisplayActivity page = openFromMessageTab(false);
        assertTrue(page.mEventControlPresenter instanceof CommonEventControlPresenter);
        assertFalse(page.mEventControlPresenter instanceof CloudEventControlPresenter);
        // pause stops the progress, a second tap plays on
        page.onClickedPause();
        int paused = page.mProgressSbPort.getProgress();
        mHost.settle(3000);
        assertEquals(paused, page.mProgressSbPort.getProgress());
        page.onClickedPause();
        await(mHost, () -> page.mProgressSbPort.getProgress() > paused);
    }

    @Test
    public void playsCloudRecording() throws Exception {
        AlertMessageDisplayActivity page = openFromMessageTab(true);
        assertTrue(page.mEventControlPresenter instanceof CloudEventControlPresenter);
        // the server keeps a clip around the alarm; the page plays from it
        assertTrue(page.mPlayDurationInSec > 0);
    }

    private AlertMessageDisplayActivity openFromMessageTab(boolean cloud) throws Exception {
        mServer = ModelTestSupport.startAndLogin("mia@mail.test");
        ModelTestSupport.addDevice(ESEE_ID, "pw", 1);
        long now = System.currentTimeMillis() / 1000;
        // the camera stand-in keeps the first 10 minutes of every hour on its card
        long alarm = Math.min(now - now % 3600 + 120, now - 180);
        if (alarm % 3600 >= 600) alarm = alarm - alarm % 3600 + 120;
        new OkHttpClient().newCall(new Request.Builder().url(System.getProperty("esee.server") + "/device/alarm/report")
                .post(new FormBody.Builder().add("eseeid", ESEE_ID).add("type", "human").add("time", String.valueOf(alarm)).build())
                .build()).execute().close();
        // from the home: the message tab lists the alarm, a tap opens its playback page
        System.setProperty("ipapi.url", "http://127.0.0.1:9");
        AppHost host = mHost = new AppHost();
        host.start(new Intent(RuntimeEnvironment.getApplication(), X35MainActivity.class));
        host.settle(3000);
        host.tap(host.findText("Messages"));
        String row = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date(alarm * 1000L));
        await(host, () -> host.findText(row) != null);
        if (cloud) { // the store's free trial, taken after the alarm page has read the device's services
            host.tap(host.findText(row));
            await(host, () -> host.top() instanceof AlertMessageDisplayActivity);
            host.back();
            mServer.allowTrial(ESEE_ID);
            host.start(new Intent(RuntimeEnvironment.getApplication(), CloudStoreActivity03.class).putExtra("from", 33));
            ((CloudStoreFragment.JSBridge) shadowOf((WebView) host.findId("cloud_store_wv")).getJavascriptInterface("androidNative"))
                    .trialDevice(ESEE_ID, 0, "", false);
            await(host, () -> host.findText("Confirm") != null);
            host.tap(host.findText("Confirm"));
            host.back();
        }
        host.tap(host.findText(row));
        await(host, () -> host.top() instanceof AlertMessageDisplayActivity);
        AlertMessageDisplayActivity page = (AlertMessageDisplayActivity) host.top();
        await(host, () -> page.mIsVideoPlaying && page.mProgressSbPort.getProgress() >= 2);
        return page;
    }

    private static void await(AppHost host, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            host.settle(100);
        }
        assertTrue("timed out on " + host.texts(), done.getAsBoolean());
    }
}
