/*
 * Drives the live view from the home list through AppHost against a local test server. setUp
 * registers a provider on MediaStore's authority that stores nothing, then logs in and adds camera
 * "10000001" named "Front door". The tests tap views by id name or text and let the looper run for
 * given times with settle. They check snapshot and recording files, the play toggle, reconnect for
 * an offline camera, leaving playback with back, the dual and triple lens pages, and a timed stop
 * for a 4G camera with a foreign SIM. CameraSim.get(id) holds per-camera state (online, options)
 * that the tests change before the app connects.
 */
package com.bravora.modulemain.mvpdisplay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.app.jagles.sim.CameraSim;
import com.app.jagles.view.JAGLSurfaceView;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.odm.JAODMManager;
import com.bravora.commonutils.router.RouterUtil;
import com.bravora.commonutils.utils.FileUtil;
import com.bravora.commonutils.utils.MediaUtil;
import com.dalvafen.eseecloud30.AppHost;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.dalvafen.http.business.EseeDeviceApi;
import com.dalvafen.modulelist.ModelTestSupport;
import com.dalvafen.stubs.server.EseeServer;
import com.nordatra.base.http.inter.IHttpObserver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

/**
 * The live view opened from the home's device card: plays the camera stand-in, stops and plays again,
 * saves a snapshot and a recording whose time runs and whose file holds its length, and offers a reconnect when the camera is offline.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = AppHost.ShadowRecordingRetriever.class)
public class X35CommonDisplayActivityTest {
    private EseeServer mServer;

    /** The gallery (MediaStore) of the test device: takes no files. */
    public static class NoGalleryProvider extends ContentProvider {
        /**
         * Returning true makes the provider usable; all other methods answer null or 0.
         */
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) { return null; }
        @Override public String getType(Uri uri) { return null; }
        /**
         * Gallery inserts get a null Uri back. The snapshot and the recording are still checked
         * through their own files further down.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] selectionArgs) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) { return 0; }
    }

    @Before
    public void setUp() throws Exception {
        // The provider is registered before any activity starts, so every gallery call in these
        // tests reaches it.
        Robolectric.setupContentProvider(NoGalleryProvider.class, MediaStore.AUTHORITY);
        mServer = new EseeServer(3600);
        mServer.startAndConfigure();
        String account = "live@test.com";
        String token = ModelTestSupport.login(mServer, account);
        // The token goes into UserCache so the app's own requests run as this account.
        UserCache.getInstance().setAccessToken(token);
        ModelTestSupport.call(o -> EseeDeviceApi.userAddDevice(token, "10000001", "admin", "", "Front door", 1, false, (IHttpObserver) o));
    }

    @After
    public void tearDown() {
        if (mServer != null) mServer.stop();
    }

    /**
     * findId matches the first view with that id name. With the single device added in setUp, that
     * is its card. Tests that add more devices use tapCard instead.
     */
    private AppHost openLive() {
        AppHost host = new AppHost();
        Application app = RuntimeEnvironment.getApplication();
        host.start(new Intent(app, X35MainActivity.class));
        // 3000 ms lets the home list load before the card is tapped; 2000 ms then lets the live
        // view connect.
        host.settle(3000);
        host.tap(host.findId("major_fl"));
        host.settle(2000);
        return host;
    }

    @Test
    public void cardOpensLiveViewThatPlaysSnapshotsAndRecords() {
        AppHost host = openLive();
        assertTrue(host.top() instanceof X35CommonDisplayActivity);
        X35CommonDisplayActivity live = (X35CommonDisplayActivity) host.top();
        assertNotNull(host.findText("Front door"));
        assertTrue(live.isLivePlay());

        host.tap(host.findId("display_capture_btn"));
        host.settle(1000);
        // getLastCapturePaths is null until a snapshot is saved; its first path must name a
        // non-empty file.
        assertNotNull(live.getLastCapturePaths());
        assertTrue(new File(live.getLastCapturePaths()[0]).length() > 0);

        host.tap(host.findId("display_record_btn"));
        // After 2500 ms of recording, the time label must have moved past a value ending in
        // "00:00".
        host.settle(2500);
        assertTrue(live.isRecording());
        assertEquals(View.VISIBLE, host.findId("display_record_tv").getVisibility());
        String shown = ((TextView) host.findId("display_record_tv")).getText().toString();
        assertFalse(shown, shown.endsWith("00:00"));
        // The second tap on the record button stops the recording and writes the file.
        host.tap(host.findId("display_record_btn"));
        host.settle(1000);
        assertFalse(live.isRecording());
        // getDownloadVideo("x") is used only for its parent directory. Exactly one .mp4 must be
        // there, and the message lists the download directory and the videos found.
        File[] videos = new File(FileUtil.getDownloadVideo("x")).getParentFile().listFiles((d, n) -> n.endsWith(".mp4"));
        assertTrue(java.util.Arrays.toString(new File(FileUtil.getExternalDownloadDir(null)).list()) + java.util.Arrays.toString(videos),
                videos != null && videos.length == 1 && videos[0].length() > 0);
        // The track must last at least 1000, against the 2500 ms that ran while recording.
        assertTrue(MediaUtil.getVideoTrackDuration(videos[0].getPath()) >= 1000);

        // The same button stops live play and then starts it again.
        host.tap(host.findId("display_play_btn"));
        host.settle(500);
        assertFalse(live.isLivePlay());
        host.tap(host.findId("display_play_btn"));
        host.settle(1000);
        assertTrue(live.isLivePlay());
    }

    @Test
    public void offlineCameraShowsReconnect() {
        AppHost host = new AppHost();
        host.start(new Intent(RuntimeEnvironment.getApplication(), X35MainActivity.class));
        host.settle(3000);
        // The camera goes offline and the device disconnects before the card is tapped, so the
        // live view opens against a camera that does not answer.
        CameraSim.get("10000001").online = false;
        DeviceListManager.getDefault().findDevice("10000001").getDevice().disconnect();
        host.tap(host.findId("major_fl"));
        host.settle(2000);
        assertTrue(host.top() instanceof X35CommonDisplayActivity);
        View reconnect = host.findId("display_reconnect_btn");
        // The message joins the screen texts, the play state and the camera's online flag, to show
        // why the reconnect button was hidden.
        assertEquals(host.texts().toString() + ((X35CommonDisplayActivity) host.top()).isLivePlay() + CameraSim.get("10000001").online, View.VISIBLE, reconnect.getVisibility());
        // The camera comes back before the tap, so the first reconnect succeeds and
        // getReConnectTimes reads 1.
        CameraSim.get("10000001").online = true;
        host.tap(reconnect);
        host.settle(2000);
        assertTrue(((X35CommonDisplayActivity) host.top()).isLivePlay());
        assertEquals(1, ((X35CommonDisplayActivity) host.top()).getReConnectTimes());
    }

    @Test
    public void backLeavesTheOfflineCamerasPlayback() {
        AppHost host = new AppHost();
        host.start(new Intent(RuntimeEnvironment.getApplication(), X35MainActivity.class));
        host.settle(3000);
        CameraSim.get("10000001").online = false;
        DeviceListManager.getDefault().findDevice("10000001").getDevice().disconnect();
        host.tap(host.findText("Playback"));
        host.settle(2000);
        X35CommonDisplayActivity page = (X35CommonDisplayActivity) host.top();
        assertEquals(View.VISIBLE, host.findId("display_playback_fl").getVisibility());
        // A single back from the offline playback page must finish the activity.
        host.back();
        assertTrue(page.isFinishing());
    }

    @Test
    public void dualAndTripleCameraDevicesPlayEveryLens() throws Exception {
        // the dual-lens camera reports its second lens in its channel options, the triple-lens one its type to the cloud
        CameraSim.get("10000004").options.getJSONArray("Channels").getJSONObject(0).put("ChannelBinocularDeviceV2", true);
        ModelTestSupport.call(o -> EseeDeviceApi.userAddDevice(UserCache.getInstance().getAccessToken(), "10000004", "admin", "", "Pair", 1, false, (IHttpObserver) o));
        // The server records the triple type before the add, so the cloud reports that type for
        // the device.
        mServer.cameraRegisters("10000003", DeviceWrapper.TYPE_TRIPLE);
        ModelTestSupport.call(o -> EseeDeviceApi.userAddDevice(UserCache.getInstance().getAccessToken(), "10000003", "admin", "", "Yard", 1, false, (IHttpObserver) o));
        AppHost host = new AppHost();
        host.start(new Intent(RuntimeEnvironment.getApplication(), X35MainActivity.class));
        host.settle(3000);
        tapCard(host, "Pair");
        assertTrue(host.top() instanceof X35DualCameraDeviceDisplayActivity);
        X35CommonDisplayActivity dual = (X35CommonDisplayActivity) host.top();
        assertTrue(dual.isLivePlay());
        // The dual page has one extra lens view besides its GL surface.
        assertEquals(1, dual.getLensViews().length);
        assertTrue(dual.getLensViews()[0].isShown());
        // Loading is hidden on both views, so each lens has shown video.
        assertFalse(((JAGLSurfaceView) dual.getGLSurfaceView()).getRenderHelper().isLoadingShow(0));
        assertFalse(dual.getLensViews()[0].getRenderHelper().isLoadingShow(0));
        // back plus settle returns to the list before the next card is tapped.
        host.back();
        host.settle(500);

        tapCard(host, "Yard");
        assertTrue(host.top() instanceof X35TripleCameraDeviceDisplayActivity);
        X35TripleCameraDeviceDisplayActivity triple = (X35TripleCameraDeviceDisplayActivity) host.top();
        assertTrue(triple.isLivePlay());
        assertTrue(triple.getLensViews()[1].isShown());
        assertFalse(triple.getLensViews()[1].getRenderHelper().isLoadingShow(0));
        // Tapping the lower area expands lens 0 and hides the triple frame.
        host.tap(host.findId("display_area_down_fl"));
        host.settle(1000);
        assertTrue(triple.isLensExpanded(0));
        assertEquals(View.GONE, host.findId("display_area_down_triple_fl").getVisibility());
    }

    private static void tapCard(AppHost host, String name) {
        // the cards below the screen are laid out once the list is scrolled to them
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) host.findId("device_list_rv");
        // The list scrolls to its last item so cards below the screen get laid out and can be
        // found by text.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        host.settle(500);
        View card = host.findText(name);
        while (card.findViewById(com.bravora.modulemain.R.id.major_fl) == null) card = (View) card.getParent();
        host.tap(card.findViewById(com.bravora.modulemain.R.id.major_fl));
        host.settle(2000);
    }

    @Test
    public void liveViewOfA4GCameraWithASimFromAbroadStopsAfterTwoMinutes() throws Exception {
        // The SIM card inserted on the server carries country "DE" and the same ICCID the camera
        // reports in its LTE options.
        ModelTestSupport.call(o -> EseeDeviceApi.userAddDevice(UserCache.getInstance().getAccessToken(), "10000002", "admin", "", "Field", 1, false, (IHttpObserver) o));
        CameraSim.get("10000002").options.put("LTE", new org.json.JSONObject().put("ICCID", "8949000002"));
        mServer.insertSimCard("10000002", "8949000002", "DE", 5120, 100, 0, 0);
        AppHost host = new AppHost();
        host.start(new Intent(RuntimeEnvironment.getApplication(), X35MainActivity.class));
        host.settle(3000);
        // a build whose customisation limits the live view of 4G cameras with a SIM card from abroad
        JAODMManager.mJAODMManager.getJaPreviewPlayback().setAbroad4GClose(true);
        try {
            Bundle bundle = new Bundle();
            bundle.putString("uid_key", "10000002");
            // The live view opens through its router path with the device id under "uid_key", not
            // through a card.
            RouterUtil.build("/ModuleMain/X35CommonDisplayActivity").with(bundle).navigation(host.top());
            host.settle(2000);
            X35CommonDisplayActivity live = (X35CommonDisplayActivity) host.top();
            assertTrue(live.isLivePlay());
            // Play is still running after 110 s and has stopped after 120 s in total, so the limit
            // falls between the two. That agrees with two minutes.
            ShadowLooper.idleMainLooper(110, java.util.concurrent.TimeUnit.SECONDS);
            assertTrue(live.isLivePlay());
            ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS);
            host.settle(300);
            assertFalse(live.isLivePlay());
            assertNotNull(host.findText(live.getString(com.bravora.modulesrc.SrcStringManager.SRC_preview_seem_left)));
        } finally {
            JAODMManager.mJAODMManager.getJaPreviewPlayback().setAbroad4GClose(false);
        }
    }
}
