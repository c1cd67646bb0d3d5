/*
 * Exercises DeviceListManager.getDefault against a signed-in account with three bound devices,
 * whose simulated cameras are set up to end online, offline and with a wrong password. refresh
 * wraps the manager's callback in a blocking wait and returns its changed flag. It is called once
 * for a load from the server and again after the server is stopped, when the list must still hold
 * three devices and report no change.
 */
package com.dalvafen.modulelist.manager;

import android.app.Application;

import com.app.jagles.sim.CameraSim;
import com.bravora.modulesrc.SrcStringManager;
import com.dalvafen.modulelist.ModelTestSupport;
import com.dalvafen.modulelist.listener.ListChangedCallback;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.dalvafen.stubs.server.EseeServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The device list loads from the account on the server, falls back to the local database, and
 * each device connects and shows online, offline or wrong password.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceListManagerTest {
    private EseeServer mServer;

    @After
    public void tearDown() {
        if (mServer != null) mServer.stop();
    }

    /**
     * result[0] records that the callback arrived and result[1] keeps its changed argument; await
     * fails the test if no callback arrives within 15 s.
     */
    private boolean refresh(int flag) throws InterruptedException {
        boolean[] result = new boolean[2];
        DeviceListManager.getDefault().refresh(flag, new ListChangedCallback() {
            @Override
            public void onRefreshCompleted(int code, boolean changed) {
                result[0] = true;
                result[1] = changed;
            }
        });
        ModelTestSupport.await(() -> result[0]);
        return result[1];
    }

    @Test
    public void listLoadsAndDevicesConnect() throws Exception {
        mServer = ModelTestSupport.startAndLogin("list@mail.test");
        ModelTestSupport.addDevice("1000001", "pw1", 1);
        ModelTestSupport.addDevice("1000002", "pw2", 4);
        ModelTestSupport.addDevice("1000003", "bad", 1);
        // 1000002 is switched offline and 1000003 is given a password other than the bad one bound
        // to the account, so the three connects end in three different states.
        CameraSim.get("1000002").online = false;
        CameraSim.get("1000003").password = "good";

        // Flag 0 on an empty manager: the first load from the server counts as a change.
        assertTrue(refresh(0));
        DeviceListManager manager = DeviceListManager.getDefault();
        assertEquals(3, manager.getListSize());
        // 4 channels, as passed to addDevice for 1000002.
        assertEquals(4, manager.findDevice("1000002").getChannelCount());

        for (DeviceWrapper wrapper : manager.getList()) {
            wrapper.getDevice().getCamera(0).connect();
        }
        // Waits until each device's description has left 0, meaning an outcome has been recorded
        // for all three.
        ModelTestSupport.await(() -> manager.findDevice("1000001").getConnectDescription() != 0
                && manager.findDevice("1000002").getConnectDescription() != 0
                && manager.findDevice("1000003").getConnectDescription() != 0);
        assertEquals(SrcStringManager.SRC_myDevice_online, manager.findDevice("1000001").getConnectDescription());
        assertTrue(manager.findDevice("1000001").getDevice().isConnected(0));
        assertEquals(SrcStringManager.SRC_myDevice_offline, manager.findDevice("1000002").getConnectDescription());
        assertEquals(SrcStringManager.SRC_devicelist_wrong_user_name_password, manager.findDevice("1000003").getConnectDescription());

        // server gone: the account's last list comes from the local database, unchanged
        mServer.stop();
        mServer = null;
        // Flag 1 with the server stopped: the list from the earlier load still has three devices,
        // and the callback reports no change.
        assertFalse(refresh(1));
        assertEquals(3, manager.getListSize());
    }
}
