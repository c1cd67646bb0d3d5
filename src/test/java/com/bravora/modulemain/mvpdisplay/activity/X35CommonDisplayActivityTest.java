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

import com.app.jagles.sim.CameraSim;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.router.RouterUtil;
import com.bravora.commonutils.utils.FileUtil;
import com.dalvafen.eseecloud30.AppHost;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.dalvafen.http.business.EseeDeviceApi;
import com.dalvafen.http.business.EseeUserApi;
import com.dalvafen.http.pojo.user.LoginUserInfo;
import com.dalvafen.stubs.server.EseeServer;
import com.nordatra.base.http.error.HttpError;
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
import java.util.concurrent.atomic.AtomicReference;

/**
 * The live view opened from the home's device card: plays the camera stand-in, stops and plays again,
 * saves a snapshot and a recording, and offers a reconnect when the camera is offline.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class X35CommonDisplayActivityTest {
    private EseeServer mServer;

    /** The gallery (MediaStore) of the test device: takes no files. */
    public static class NoGalleryProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() throws Exception {
        Robolectric.setupContentProvider(NoGalleryProvider.class, MediaStore.AUTHORITY);
        mServer = new EseeServer(3600);
        mServer.startAndConfigure();
        String account = "live@test.com";
        call(o -> EseeUserApi.sendVerifyCode(account, 1, o));
        call(o -> EseeUserApi.register(account, "pw", mServer.lastCode(account, 1), "DE", o));
        AtomicReference<LoginUserInfo> login = new AtomicReference<>();
        EseeUserApi.login(account, "pw", new IHttpObserver<LoginUserInfo>() {
            public void onHttpSuccess(String taskId, LoginUserInfo result) { login.set(result); }
            public void onHttpError(String taskId, int code, HttpError error) { login.set(new LoginUserInfo()); }
        });
        waitFor(() -> login.get() != null);
        UserCache.getInstance().setAccessToken(login.get().getAccess_token());
        call(o -> EseeDeviceApi.userAddDevice(login.get().getAccess_token(), "10000001", "admin", "", "Front door", 1, false, o));
    }

    @After
    public void tearDown() {
        if (mServer != null) mServer.stop();
    }

    private AppHost openLive() {
        AppHost host = new AppHost();
        Application app = RuntimeEnvironment.getApplication();
        host.start(new Intent(app, X35MainActivity.class));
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
        assertNotNull(live.getLastCapturePaths());
        assertTrue(new File(live.getLastCapturePaths()[0]).length() > 0);

        host.tap(host.findId("display_record_btn"));
        host.settle(1500);
        assertTrue(live.isRecording());
        assertEquals(View.VISIBLE, host.findId("display_record_tv").getVisibility());
        host.tap(host.findId("display_record_btn"));
        host.settle(1000);
        assertFalse(live.isRecording());
        File[] videos = new File(FileUtil.getDownloadVideo("x")).getParentFile().listFiles((d, n) -> n.endsWith(".mp4"));
        assertTrue(java.util.Arrays.toString(new File(FileUtil.getExternalDownloadDir(null)).list()) + java.util.Arrays.toString(videos),
                videos != null && videos.length == 1 && videos[0].length() > 0);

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
        CameraSim.get("10000001").online = false;
        DeviceListManager.getDefault().findDevice("10000001").getDevice().disconnect();
        host.tap(host.findId("major_fl"));
        host.settle(2000);
        assertTrue(host.top() instanceof X35CommonDisplayActivity);
        View reconnect = host.findId("display_reconnect_btn");
        assertEquals(host.texts().toString() + ((X35CommonDisplayActivity) host.top()).isLivePlay() + CameraSim.get("10000001").online, View.VISIBLE, reconnect.getVisibility());
        CameraSim.get("10000001").online = true;
        host.tap(reconnect);
        host.settle(2000);
        assertTrue(((X35CommonDisplayActivity) host.top()).isLivePlay());
        assertEquals(1, ((X35CommonDisplayActivity) host.top()).getReConnectTimes());
    }

    @Test
    public void dualAndTripleCameraDevicesPlayEveryLens() {
        AppHost host = new AppHost();
        host.start(new Intent(RuntimeEnvironment.getApplication(), X35MainActivity.class));
        host.settle(3000);
        DeviceWrapper wrapper = DeviceListManager.getDefault().findDevice("10000001");
        wrapper.getInfo().setDevicetype(DeviceWrapper.TYPE_BINOCULAR);
        host.tap(host.findId("major_fl"));
        host.settle(2000);
        assertTrue(host.top() instanceof X35DualCameraDeviceDisplayActivity);
        X35CommonDisplayActivity dual = (X35CommonDisplayActivity) host.top();
        assertTrue(dual.isLivePlay());
        assertEquals(1, dual.getLensViews().length);
        assertTrue(dual.getLensViews()[0].isShown());
        host.back();
        host.settle(500);

        // a push opens the device's display by its route
        DeviceListManager.getDefault().findDevice("10000001").getInfo().setDevicetype(DeviceWrapper.TYPE_TRIPLE);
        Bundle bundle = new Bundle();
        bundle.putString("uid_key", "10000001");
        RouterUtil.build("/ModuleMain/X35TripleCameraDeviceDisplayActivity").with(bundle).navigation(host.top());
        host.settle(2000);
        assertTrue(host.top() instanceof X35TripleCameraDeviceDisplayActivity);
        X35TripleCameraDeviceDisplayActivity triple = (X35TripleCameraDeviceDisplayActivity) host.top();
        assertTrue(triple.isLivePlay());
        assertTrue(triple.getLensViews()[1].isShown());
        host.tap(host.findId("display_lens_down_fl"));
        host.settle(1000);
        assertTrue(triple.isLensExpanded(0));
        assertEquals(View.GONE, host.findId("display_lens_down_triple_fl").getVisibility());
    }

    private interface Call {
        String run(IHttpObserver<String> observer) throws Exception;
    }

    private static void call(Call call) throws Exception {
        AtomicReference<Boolean> done = new AtomicReference<>();
        call.run(new IHttpObserver<String>() {
            public void onHttpSuccess(String taskId, String result) { done.set(true); }
            public void onHttpError(String taskId, int code, HttpError error) { done.set(false); }
        });
        waitFor(() -> done.get() != null);
    }

    private static void waitFor(java.util.function.BooleanSupplier ok) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!ok.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }
}
