/*
 * Exercises the local store through EseeUserController and LocalDeviceController: remembered login
 * users, merged per-device info, devices kept locally while BaseAPI is in local mode, and the
 * private store both locally and as a copy of what the server holds. Every controller call reports
 * through a callback. Each test keeps the callback's result in a one-element array, which a lambda
 * can write to, and polls it with waitFor until it is set. Before each test the store's singleton
 * holder is emptied, and after each test local mode is switched off.
 */
package com.dalvafen.http.api;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.dalvafen.http.api.base.BaseAPI;
import com.dalvafen.http.api.device.LocalDeviceController;
import com.dalvafen.http.api.user.EseeUserController;
import com.dalvafen.http.database.request.DeviceDBDataServer;
import com.dalvafen.http.pojo.base.BaseInfo;
import com.dalvafen.http.pojo.device.CacheDeviceInfo;
import com.dalvafen.http.pojo.device.DeviceInfo;
import com.dalvafen.http.pojo.device.DeviceListInfo;
import com.dalvafen.http.pojo.user.PrivateStoreInfo;
import com.dalvafen.http.pojo.user.UsualLoginUserInfo;
import com.dalvafen.http.pojo.user.UsualLoginUserList;
import com.dalvafen.modulelist.ModelTestSupport;
import com.dalvafen.stubs.server.EseeServer;
import com.nordatra.base.utils.app.AppContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * The local store behind the controllers (greenDAO): usual login users and the global device info.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocalStoreTest {

    /**
     * The store is a process singleton opened on the first test's database; each test here gets its own (empty)
     * one, and the local-mode switch it turns on is turned off again even when an assertion fails.
     */
    @Before
    public void setUp() throws Exception {
        // Nulling the static field empties the store's holder; the name must match the field in
        // DeviceDBDataServer or getDeclaredField throws NoSuchFieldException.
        java.lang.reflect.Field instance = DeviceDBDataServer.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void tearDown() {
        BaseAPI.updateLocalAPI(false);
    }

    /**
     * Polls for up to 10000 ms. Each pass runs pending main-looper work, so callbacks posted there
     * can fire, then sleeps 10 ms. On timeout it returns without failing, so a callback that never
     * came shows up as the next assertion failing or a NullPointerException.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    @Test
    public void usualLoginUsersAndGlobalDeviceInfo() throws Exception {
        AppContext.init(RuntimeEnvironment.getApplication());
        EseeUserController users = new EseeUserController();
        // Counts finished adds, so each wait below can target the exact count after its own call.
        int[] added = new int[1];
        users.addLoginUser("a@mail.test", "1", 7, BaseInfo.class, (r, d, e) -> added[0]++);
        waitFor(() -> added[0] == 1);
        users.addLoginUser("b@mail.test", "2", 7, BaseInfo.class, (r, d, e) -> added[0]++);
        waitFor(() -> added[0] == 2);
        // The same name is added again with password 3. The expected list has two entries with a's
        // password now 3, so this add updates the existing entry rather than adding a third.
        users.addLoginUser("a@mail.test", "3", 7, BaseInfo.class, (r, d, e) -> added[0]++);
        waitFor(() -> added[0] == 3);
        List<String> names = new ArrayList<>();
        users.getUsualLoginUsers(UsualLoginUserList.class, (r, list, e) -> {
            for (UsualLoginUserInfo u : list.getList()) names.add(u.getName() + ":" + u.getPassword());
        });
        waitFor(() -> !names.isEmpty());
        // Names and passwords are joined into one string, so both order and content are checked in
        // a single comparison.
        assertEquals("[a@mail.test:3, b@mail.test:2]", names.toString());

        LocalDeviceController devices = new LocalDeviceController();
        // The first save sets serial, firmware and a channel count of 2.
        devices.saveGlobalDeviceInfo("E5001", "SN5", null, "1.0", 2, null);
        // The second save sets only the model and passes nulls and 0 for the rest. The read-back
        // "SN5/C6/1.0/2" shows that nulls and 0 leave the earlier values in place.
        devices.saveGlobalDeviceInfo("E5001", null, "C6", null, 0, null);
        CacheDeviceInfo[] info = new CacheDeviceInfo[1];
        devices.readGlobalDeviceInfo("E5001", CacheDeviceInfo.class, (r, d, e) -> info[0] = d);
        waitFor(() -> info[0] != null);
        assertEquals("SN5/C6/1.0/2", info[0].getSerialId() + "/" + info[0].getModel() + "/" + info[0].getFirmware() + "/" + info[0].getChannelCount());

        // local mode (no account): devices live in the local database
        BaseAPI.updateLocalAPI(true);
        // Holds the result code; the waits below treat 0 as no answer yet.
        int[] done = new int[1];
        // The 2 after the nickname is the channel count, which the later assertion sees as two
        // cameras in the camera list.
        devices.addDeviceWithType(null, "E6001", null, "admin", "pw", "Porch", 0, 2, null, null, 0, null, false, null,
                BaseInfo.class, (r, d, e) -> done[0] = r);
        waitFor(() -> done[0] != 0);
        DeviceListInfo[] list = new DeviceListInfo[1];
        devices.getDeviceList(null, DeviceListInfo.class, (r, d, e) -> list[0] = d);
        waitFor(() -> list[0] != null);
        DeviceInfo local = list[0].getList().get(0);
        assertEquals("E6001/Porch/2", local.getEseeid() + "/" + local.getNickname() + "/" + local.getCameralist().size());
        // Reset so the next wait waits for the modify callback instead of seeing the add's
        // non-zero code.
        done[0] = 0;
        // Renames the device to Gate; only the callback's arrival is checked, not the new name.
        devices.modifyDevice(null, local.getDevice_id(), null, null, null, "Gate", -1, 0, null, false, BaseInfo.class, (r, d, e) -> done[0] = r);
        waitFor(() -> done[0] != 0);
        done[0] = 0;
        devices.deleteDevice(null, local.getDevice_id(), BaseInfo.class, (r, d, e) -> done[0] = r);
        waitFor(() -> done[0] != 0);
        // Cleared so the wait sees the list read after the delete, not the earlier one.
        list[0] = null;
        devices.getDeviceList(null, DeviceListInfo.class, (r, d, e) -> list[0] = d);
        waitFor(() -> list[0] != null);
        // After the delete the local list is empty, not just missing this device.
        assertEquals(0, list[0].getList().size());
        BaseAPI.updateLocalAPI(false);
    }

    /**
     * A device added with 2 channels has its count changed to 4. The reread shows both the count
     * and the camera list at 4, so the cameras are rebuilt to match the count.
     */
    @Test
    public void localDeviceChannelCountChangeRebuildsCameras() throws Exception {
        AppContext.init(RuntimeEnvironment.getApplication());
        LocalDeviceController devices = new LocalDeviceController();
        BaseAPI.updateLocalAPI(true);
        int[] done = new int[1];
        devices.addDeviceWithType(null, "E7001", null, "admin", "pw", "Yard", 0, 2, null, null, 0, null, false, null,
                BaseInfo.class, (r, d, e) -> done[0] = r);
        waitFor(() -> done[0] != 0);
        DeviceListInfo[] list = new DeviceListInfo[1];
        devices.getDeviceList(null, DeviceListInfo.class, (r, d, e) -> list[0] = d);
        waitFor(() -> list[0] != null);
        // It is the only device, since setUp gave this test an empty store.
        long deviceId = list[0].getList().get(0).getDevice_id();
        done[0] = 0;
        // The 4 after -1 is the new channel count; in the other test 0 in this position left the
        // count alone.
        devices.modifyDevice(null, deviceId, null, null, null, null, -1, 4, null, false, BaseInfo.class, (r, d, e) -> done[0] = r);
        waitFor(() -> done[0] != 0);
        list[0] = null;
        devices.getDeviceList(null, DeviceListInfo.class, (r, d, e) -> list[0] = d);
        waitFor(() -> list[0] != null);
        DeviceInfo local = list[0].getList().get(0);
        assertEquals("4/4", local.getChannel_count() + "/" + local.getCameralist().size());
    }

    @Test
    public void privateStoreIsKeptOnThePhoneInLocalModeAndAsCache() throws Exception {
        AppContext.init(RuntimeEnvironment.getApplication());
        LocalDeviceController devices = new LocalDeviceController();
        // One ipList entry with password pw, read back below through PrivateStoreInfo.
        String data = "{\"ipList\":[{\"device_id\":\"-1\",\"pwd\":\"pw\"}]}";
        BaseAPI.updateLocalAPI(true);
        int[] done = new int[1];
        // An empty token is passed because local mode has no account.
        devices.setPrivateStore("", data, BaseInfo.class, (r, d, e) -> done[0] = r);
        waitFor(() -> done[0] != 0);
        PrivateStoreInfo[] store = new PrivateStoreInfo[1];
        devices.getPrivateStore("", false, PrivateStoreInfo.class, (r, d, e) -> store[0] = d);
        waitFor(() -> store[0] != null);
        assertEquals("pw", store[0].getIpList().get(0).getPwd());
        BaseAPI.updateLocalAPI(false);

        // signed in: what the server last gave or took is read from the phone when the cache may be used
        EseeServer server = ModelTestSupport.startServer();
        String token = ModelTestSupport.login(server, "cache@mail.test");
        done[0] = 0;
        // Changing pw to pw2 lets the later read tell the server-side write apart from the
        // local-mode one.
        devices.setPrivateStore(token, data.replace("\"pw\"", "\"pw2\""), BaseInfo.class, (r, d, e) -> done[0] = r);
        waitFor(() -> done[0] != 0);
        // 1 is the success code for this call.
        assertEquals(1, done[0]);
        // The server is stopped before the read. With the cache allowed, pw2 must come from what
        // the phone kept after the write.
        server.stop();
        store[0] = null;
        devices.getPrivateStore(token, true, PrivateStoreInfo.class, (r, d, e) -> store[0] = d);
        waitFor(() -> store[0] != null);
        assertEquals("pw2", store[0].getIpList().get(0).getPwd());
    }
}
