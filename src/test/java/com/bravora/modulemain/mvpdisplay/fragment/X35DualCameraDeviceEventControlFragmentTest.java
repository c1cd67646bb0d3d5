/*
 * Robolectric tests of the device playback screen against a local EseeServer and the CameraSim
 * camera. openPlayback is the shared setup that each of the three playback tests calls first. It
 * logs in, adds the camera and optionally gives it a cloud trial. It then loads the device list,
 * the cloud services and the camera options, opens X35CommonDisplayActivity and waits until the
 * time bar has blocks. The tests then drive the time bar with synthetic touches, and wait with
 * idle, which keeps the main looper and the background network calls both moving.
 * aFunctionThatGainsAnIconTakesTapsAgain checks the function-row adapter alone.
 */
package com.bravora.modulemain.mvpdisplay.fragment;

import static com.dalvafen.modulelist.ModelTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.jagles.sim.CameraSim;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.modulemain.R;
import com.bravora.modulemain.adapter.DisplayFunctionRecyclerAdapter;
import com.bravora.modulemain.pojo.FunctionViewInfo;
import com.bravora.modulemain.dialog.X35CalendarDialog;
import com.bravora.modulemain.mvpdisplay.activity.X35CommonDisplayActivity;
import com.bravora.modulemain.widget.X35DateTimeBarView;
import com.dalvafen.http.business.EseeCloudApi;
import com.dalvafen.modulelist.ModelTestSupport;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.listener.ListChangedCallback;
import com.dalvafen.stubs.server.EseeServer;
import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;


import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Playback from the live view: the day's events on the camera stand-in's TF card or in the stand-in
 * server's cloud, shown on the timeline; seeking by dragging it, and switching the day.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class X35DualCameraDeviceEventControlFragmentTest {
    /**
     * Camera id shared by openPlayback's server calls, the CameraSim options and the display
     * intent.
     */
    private static final String ESEE_ID = "10000077";
    private EseeServer mServer;

    /**
     * Stops the server only if a test started one, so the adapter-only test, which starts none,
     * still tears down without error.
     */
    @After
    public void tearDown() {
        if (mServer != null) mServer.stop();
    }

    /**
     * Builds a one-item function row in a bare activity, lays it out, gives the item its icon and
     * text afterwards, and checks that one tap on the rebound row still reaches the listener
     * exactly once.
     */
    @Test
    public void aFunctionThatGainsAnIconTakesTapsAgain() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        DisplayFunctionRecyclerAdapter adapter = new DisplayFunctionRecyclerAdapter(activity);
        adapter.setViewType(DisplayFunctionRecyclerAdapter.TYPE_USUAL_X35);
        FunctionViewInfo function = new FunctionViewInfo(84);
        List<FunctionViewInfo> functions = new ArrayList<>();
        functions.add(function);
        adapter.setData(functions);
        List<Integer> clicked = new ArrayList<>();
        adapter.setFunctionViewStateListener(new DisplayFunctionRecyclerAdapter.FunctionViewStateListener() {
            public void onFunctionViewLayout(View itemView, FunctionViewInfo info, int index) { }
            public boolean onFunctionViewTouch(View itemView, FunctionViewInfo info, int index, MotionEvent event) { return false; }
            // Records the tapped item's key, so the assertion counts deliveries rather than views.
            public boolean onFunctionViewClicked(View itemView, FunctionViewInfo info, int index) { clicked.add(info.getKey()); return false; }
        });
        rv.setAdapter(adapter);
        activity.setContentView(rv);
        // The first layout binds the item while it still has no icon or text, which is the state
        // the later refresh must recover from.
        layoutRow(rv);

        // the function's icon and text come later, and the page refreshes its list
        function.setImageResId(R.drawable.state_in_service_bg).setContentResId(R.string.cloud_storage);
        adapter.notifyDataSetChanged();
        layoutRow(rv);
        rv.getChildAt(0).findViewById(R.id.item_func_ll).performClick();
        assertEquals(1, clicked.size());
    }

    /**
     * Idles the main looper first so that posted adapter updates are applied, then forces a
     * 1080×300 exact measure and layout so that child 0 exists for findViewById and performClick.
     */
    private static void layoutRow(RecyclerView rv) {
        ShadowLooper.idleMainLooper();
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 300);
    }

    /**
     * Shared setup; cloud adds a reported alarm and a cloud trial, and from is passed to the
     * display as its "from" extra. It returns once the playback fragment's time bar holds blocks.
     * Each await blocks until the previous asynchronous step reports back, because later steps
     * read what it loaded.
     */
    private X35DualCameraDeviceEventControlFragment openPlayback(boolean cloud, int from) throws Exception {
        mServer = ModelTestSupport.startAndLogin("pb@mail.test");
        // the camera reports cloud storage, so the playback page may offer its cloud tab
        CameraSim.get(ESEE_ID).options.put("OSSCloudSetting", new org.json.JSONObject().put("Enabled", false));
        ModelTestSupport.addDevice(ESEE_ID, "pw", 1);
        if (cloud) {
            // The alarm is dated 600 s before now so that it falls on today's timeline.
            long now = System.currentTimeMillis() / 1000;
            new OkHttpClient().newCall(new Request.Builder().url(System.getProperty("esee.server") + "/device/alarm/report")
                    .post(new FormBody.Builder().add("eseeid", ESEE_ID).add("time", String.valueOf(now - 600)).build())
                    .build()).execute().close();
            mServer.allowTrial(ESEE_ID);
            boolean[] taken = new boolean[1];
            EseeCloudApi.trialCloud(UserCache.getInstance().getAccessToken(), ESEE_ID, 0, new IHttpObserver<String>() {
                public void onHttpSuccess(String t, String r) { taken[0] = true; }
                // Any trial error fails the test straight from the callback instead of leaving
                // await to run until it gives up.
                public void onHttpError(String t, int c, HttpError e) { throw new AssertionError("trial " + c); }
            });
            await(() -> taken[0]);
        }
        boolean[] loaded = new boolean[1];
        DeviceListManager.getDefault().refresh(0, new ListChangedCallback() {
            @Override
            public void onRefreshCompleted(int code, boolean changed) {
                loaded[0] = true;
            }
        });
        await(() -> loaded[0]);
        // The same flag is reused for each step, so it must be reset before the next call or the
        // following await would pass at once.
        loaded[0] = false;
        DeviceListManager.getDefault().findDevice(ESEE_ID).getCloud().loadServices((code, list, e) -> loaded[0] = true);
        await(() -> loaded[0]);
        // the camera's options, as the home list reads them
        loaded[0] = false;
        DeviceListManager.getDefault().findDevice(ESEE_ID).getDevice().getOptions().newGetSession().usePassword().closeAfterFinish()
                .appendOSSCloudSetting().addListener((device, resultCode, errorCode, requestCode) -> loaded[0] = true).commit();
        await(() -> loaded[0]);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), X35CommonDisplayActivity.class).putExtra("uid_key", ESEE_ID).putExtra("from", from);
        X35CommonDisplayActivity live = Robolectric.buildActivity(X35CommonDisplayActivity.class, intent).setup().get();
        // With from 0 the display opens live and the playback button is tapped; the day-switch
        // test passes 7 and expects playback to be open already.
        if (from == 0) {
            live.findViewById(R.id.display_playback_btn).performClick();
        }
        assertTrue(live.isPlayBack());
        X35DualCameraDeviceEventControlFragment fragment = live.getFragmentHost().getPlaybackFragment();
        if (cloud) {
            RadioButton cloudTab = fragment.requireView().findViewById(R.id.playback_cloud_record_rb);
            assertEquals(View.VISIBLE, cloudTab.getVisibility());
        }
        X35DateTimeBarView timeBar = fragment.requireView().findViewById(R.id.playback_time_dtv);
        // The time bar starts empty and fills once the day's records arrive; every caller relies
        // on that before it seeks or switches day.
        await(() -> !timeBar.isBlockEmpty());
        return fragment;
    }

    @Test
    public void tfPlaybackListsTheDaysEventsAndSeeks() throws Exception {
        // live -> Playback of a cloud-capable camera with no plan: both tabs, the card's timeline
        X35DualCameraDeviceEventControlFragment fragment = openPlayback(false, 0);
        assertFalse(fragment.isCloudPlayback());
        assertEquals(View.VISIBLE, fragment.requireView().findViewById(R.id.playback_cloud_record_rb).getVisibility());
        X35DateTimeBarView timeBar = fragment.requireView().findViewById(R.id.playback_time_dtv);
        // the card keeps the first 10 minutes of every hour up to now: drag back to 5 minutes past the last hour that has them
        int now = timeBar.getCurrentTimeInSecond();
        // Picks 5 minutes past the latest full hour, stepping back one more hour when fewer than
        // 360 s of the current hour have passed. For example, now%3600 = 1000 gives now - 700;
        // now%3600 = 200 gives now - 3500.
        int target = now - now % 3600 + 300 - (now % 3600 < 360 ? 3600 : 0);
        // The bar spans one day, 86400 s, across its width, so a 1080 px bar gives 80 s per pixel,
        // and 700 s back is a drag of 8.75 px.
        float secondsPerPixel = 86400f / timeBar.getWidth();
        drag(timeBar, (now - target) / secondsPerPixel);
        idle(1500);
        int seekTo = timeBar.getCurrentTimeInSecond();
        // The assertion allows 120 s of drift, since the landing point depends on pixel rounding
        // and on how far playback has moved by the time it is read.
        assertTrue(seekTo + " " + target, Math.abs(seekTo - target) < 120);
        idle(3000);
        // A later reading must exceed the seek point, which shows that playback runs after the
        // seek.
        assertTrue(timeBar.getCurrentTimeInSecond() > seekTo);
        // back returns to live view
        X35CommonDisplayActivity live = (X35CommonDisplayActivity) fragment.requireActivity();
        live.onBackPressed();
        assertFalse(live.isPlayBack());
        assertFalse(live.isFinishing());
    }

    @Test
    public void cloudPlaybackListsEventsFromTheServer() throws Exception {
        // with a plan, live -> Playback opens the cloud tab
        X35DualCameraDeviceEventControlFragment fragment = openPlayback(true, 0);
        assertTrue(fragment.isCloudPlayback());
    }

    @Test
    public void switchingDayShowsThatDaysEventsAndTheCalendar() throws Exception {
        // the device card's playback entry opens the display in playback
        X35DualCameraDeviceEventControlFragment fragment = openPlayback(false, 7);
        X35DateTimeBarView timeBar = fragment.requireView().findViewById(R.id.playback_time_dtv);
        // Dividing seconds by 86400 gives a day index, so the check after tapping "previous"
        // expects exactly one day less.
        int today = timeBar.getCurrentTimeInSecond() / 86400;
        fragment.requireView().findViewById(R.id.previous_iv).performClick();
        idle(500);
        assertEquals(today - 1, timeBar.getCurrentTimeInSecond() / 86400);
        await(() -> !timeBar.isBlockEmpty());
        // the calendar lists the days with recordings
        fragment.requireView().findViewById(R.id.date_tv).performClick();
        X35CalendarDialog calendar = (X35CalendarDialog) fragment.getCalendarDialog(true);
        // The calendar loads its recording days asynchronously; two or more days are expected,
        // given the day switched to above.
        await(() -> calendar.isShowing() && calendar.getRecordDays().size() >= 2);
    }

    /**
     * Sends a down at x=0, a move and an up at x=dx, all at y=10 and 50 ms apart, into the view's
     * own touch handling.
     */
    private static void drag(View view, float dx) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, dx, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, dx, 10, 0));
    }

    /**
     * Waits in real time while running main-looper tasks in 100 ms slices, so that both the
     * simulated clock and real background threads such as HTTP calls advance.
     */
    private static void idle(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }
}
