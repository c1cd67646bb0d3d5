package com.bravora.modulemain.x350.view;

import android.app.Application;
import android.content.Intent;

import com.app.jagles.sim.CameraSim;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.modulemain.R;
import com.dalvafen.eseecloud30.AppHost;
import com.dalvafen.http.business.EseeDeviceApi;
import com.dalvafen.modulelist.ModelTestSupport;
import com.dalvafen.modulelist.listener.ListChangedCallback;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.stubs.server.EseeServer;
import com.nordatra.base.http.inter.IHttpObserver;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Shared setup of the settings tests: a fresh camera stand-in, a server stand-in with a logged-in
 * account of the test's own and the camera "10000001" ("Front door") on it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public abstract class X35SettingTestBase {
    protected EseeServer mServer;
    private String mToken;

    @Before
    public void setUp() throws Exception {
        // the camera stand-in is static: a password or card state left by another test would shut this one out
        CameraSim.reset();
        mServer = new EseeServer(3600);
        mServer.startAndConfigure();
        mToken = ModelTestSupport.login(mServer, getClass().getSimpleName().toLowerCase() + "@test.com");
        UserCache.getInstance().setAccessToken(mToken);
        addDevice("10000001", "Front door", 1);
    }

    @After
    public void tearDown() {
        if (mServer != null) mServer.stop();
        CameraSim.reset();
    }

    protected void addDevice(String id, String name, int channels) throws Exception {
        ModelTestSupport.call(o -> EseeDeviceApi.userAddDevice(mToken, id, "admin", "", name, channels, false, (IHttpObserver) o));
    }

    /** the device list from the server, as the home screen loads it */
    protected static void loadDeviceList() throws InterruptedException {
        boolean[] loaded = new boolean[1];
        DeviceListManager.getDefault().refresh(0, new ListChangedCallback() {
            @Override
            public void onRefreshCompleted(int code, boolean changed) {
                loaded[0] = true;
            }
        });
        waitFor(() -> loaded[0]);
    }

    /** the camera's options, as the settings page reads them before opening a sub-page */
    protected static void loadOptions(String id) throws InterruptedException {
        boolean[] loaded = new boolean[1];
        DeviceListManager.getDefault().findDevice(id).getDevice().getOptions().newGetSession().usePassword().closeAfterFinish()
                .appendAlarmSetting().addListener((device, resultCode, errorCode, requestCode) -> loaded[0] = true).commit();
        waitFor(() -> loaded[0]);
    }

    /** Opens the battery doorbell's detection page of "10000001" and on it the entry with the given text. */
    protected static AppHost openFromDoorbellDetection(int entry) throws InterruptedException {
        AppHost host = new AppHost();
        Application app = RuntimeEnvironment.getApplication();
        loadDeviceList();
        loadOptions("10000001");
        host.start(new Intent(app, X35DevSettingSingleBatteryDoorbellDetectionAlarmActivity.class).putExtra("uid_key", "10000001"));
        host.settle(1000);
        host.tap(host.findText(app.getString(entry)));
        host.settle(1000);
        return host;
    }

    /** Taps the row with the given text and picks the item at the position in the list dialog it opens. */
    protected static void pickInListDialog(AppHost host, int row, int position) {
        host.tap(host.findText(RuntimeEnvironment.getApplication().getString(row)));
        host.settle(500);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        androidx.recyclerview.widget.RecyclerView list = dialog.findViewById(R.id.rv_content);
        list.getChildAt(position).performClick();
    }

    protected static void waitFor(java.util.function.BooleanSupplier ok) throws InterruptedException {
        ModelTestSupport.waitFor(ok);
    }
}
