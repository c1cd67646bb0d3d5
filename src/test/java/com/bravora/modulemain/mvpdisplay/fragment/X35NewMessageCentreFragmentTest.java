/*
 * Robolectric test of the message-centre fragment against a local EseeServer. It posts two alarms
 * of different types for one camera and loads the device list. It then hosts the fragment in an
 * AppCompatActivity and reads the texts of the list's first row. After that it applies the type
 * filter and then switches to another date tab to reach the empty state. Every wait combines
 * looper idling with a 15 s wall-clock limit, because results come from real network threads.
 */
package com.bravora.modulemain.mvpdisplay.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bravora.modulemain.R;
import com.dalvafen.modulelist.ModelTestSupport;
import com.dalvafen.modulelogin.ad.ADManager;
import com.dalvafen.modulelist.listener.ListChangedCallback;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.stubs.server.EseeServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The message tab lists today's alarm messages of the account's camera, by device, from the stand-in
 * server; the type filter narrows them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class X35NewMessageCentreFragmentTest {
    private EseeServer mServer;

    @After
    public void tearDown() {
        if (mServer != null) mServer.stop();
    }

    @Test
    public void listsTodaysAlarmsPerDevice() throws Exception {
        // One alarm is posted 120 s ago as "human" and one 60 s ago as "md"; the filter step later
        // tells them apart by their HH:mm:ss times.
        mServer = ModelTestSupport.startAndLogin("hana@mail.test");
        ModelTestSupport.addDevice("3000001", "pw", 1);
        long now = System.currentTimeMillis() / 1000;
        for (long time : new long[]{now - 120, now - 60}) {
            new OkHttpClient().newCall(new Request.Builder().url(System.getProperty("esee.server") + "/device/alarm/report")
                    .post(new FormBody.Builder().add("eseeid", "3000001").add("type", time == now - 60 ? "md" : "human")
                            .add("time", String.valueOf(time)).build()).build()).execute().close();
        }
        boolean[] loaded = new boolean[1];
        DeviceListManager.getDefault().refresh(0, new ListChangedCallback() {
            @Override
            public void onRefreshCompleted(int code, boolean changed) {
                loaded[0] = true;
            }
        });
        ModelTestSupport.await(() -> loaded[0]);

        // Initialised before the fragment is added, as the fragment reads it while being created.
        ADManager.initialize(RuntimeEnvironment.getApplication());
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup so that AppCompat views inflate with the app's attributes.
        controller.get().setTheme(R.style.AppTheme);
        controller.setup();
        AppCompatActivity activity = controller.get();
        X35NewMessageCentreFragment fragment = new X35NewMessageCentreFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        RecyclerView rv = fragment.requireView().findViewById(R.id.message_list_rv);
        // opening the tab pulls to refresh, which runs on animations: let the clock move while waiting
        long end = System.currentTimeMillis() + 15000;
        while (!(rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        // On failure, the message includes the empty-state tip and button texts, which show why
        // the list stayed empty.
        assertEquals("tips: " + ((TextView) fragment.requireView().findViewById(R.id.message_tv)).getText()
                + " / " + ((TextView) fragment.requireView().findViewById(R.id.message_btn)).getText(), 1, rv.getAdapter().getItemCount());
        // Child views exist only after a measure and layout, so both are forced before the row's
        // texts are read.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        StringBuilder texts = new StringBuilder();
        collect(rv.getChildAt(0), texts);
        assertTrue(texts.toString(), texts.toString().contains("cam 3000001"));
        // the device's card counts both of today's alarms
        assertTrue(texts.toString(), texts.toString().contains("(2)"));
        // the type filter (all, someone active, motion) narrows the list to the motion alarm
        SimpleDateFormat hms = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        assertTrue(texts.toString(), texts.toString().contains(hms.format(new Date((now - 120) * 1000))));
        RecyclerView types = fragment.requireView().findViewById(R.id.filter_type_recyclerview);
        types.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        types.layout(0, 0, 1080, 200);
        // Child 2 of the filter row is taken as the motion filter, the third after "all" and
        // "someone active".
        types.getChildAt(2).performClick();
        end = System.currentTimeMillis() + 15000;
        // Keeps relaying out and re-reading the first row until the 120-s-old alarm's time
        // disappears or 15 s pass.
        do {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 1920);
            texts.setLength(0);
            if (rv.getChildCount() > 0) collect(rv.getChildAt(0), texts);
        } while (texts.toString().contains(hms.format(new Date((now - 120) * 1000))) && System.currentTimeMillis() < end);
        assertTrue(texts.toString(), texts.toString().contains(hms.format(new Date((now - 60) * 1000))));
        assertFalse(texts.toString(), texts.toString().contains(hms.format(new Date((now - 120) * 1000))));
        // yesterday's tab has no alarms: the list gives way to the empty tip
        View tip = fragment.requireView().findViewById(R.id.event_ll);
        ((android.view.ViewGroup) fragment.requireView().findViewById(R.id.date_ll)).getChildAt(5).performClick();
        end = System.currentTimeMillis() + 15000;
        while (!tip.isShown() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertTrue(tip.isShown());
        assertEquals(0, rv.getAdapter().getItemCount());
    }

    /**
     * Walks the view tree depth-first and appends every TextView's text followed by '|', so that
     * assertions can search one string; views that are neither TextView nor ViewGroup add nothing.
     */
    private static void collect(View view, StringBuilder out) {
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        } else if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
