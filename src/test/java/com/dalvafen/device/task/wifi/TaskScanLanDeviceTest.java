/*
 * Checks that a LAN search task reports a device answering on the local network exactly once, even
 * though the test keeps running for several seconds.
 */
package com.dalvafen.device.task.wifi;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.app.jagles.sim.LanSearchSim;
import com.dalvafen.device.dev.DeviceSetupTag;
import com.dalvafen.device.listener.OnTaskChangedListener;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TaskScanLanDeviceTest {

    @Test
    public void deviceAnsweringTheSearchOnTheLocalNetworkIsReportedOnce() throws Exception {
        // Simulated device that answers the search with ID 1234567890.
        LanSearchSim device = new LanSearchSim().add("A1B2C3", "1234567890", "IPC", 1);
        device.start();
        List<String> found = new ArrayList<>();
        TaskScanLanDevice task = new TaskScanLanDevice(RuntimeEnvironment.getApplication(), DeviceSetupTag.SEARCH_DEVICE_2, 2500);
        task.setCallback(new OnTaskChangedListener() {
            @Override
            public boolean onTaskTimeout(DeviceSetupTag tag, Object payload, long durationMs) {
                return false;
            }

            @Override
            public void onTaskChanged(DeviceSetupTag tag, Object payload, boolean finished) {
                // Each report's payload is a JSON string; the assertion reads its eseeid field.
                found.add((String) payload);
            }

            @Override
            public void onTaskError(DeviceSetupTag tag, Object payload) {
            }
        });
        task.exec(0, (Object) null);
        long end = System.currentTimeMillis() + 6000;
        // Sleeps in real time while draining the main looper, so callbacks the task posts from
        // other threads reach the listener.
        while (System.currentTimeMillis() < end) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        // The task and the simulated device are released before the assertions, so a failing
        // assertion does not leave the search running.
        task.release();
        device.stop();
        // Repeated answers from the same device during the six seconds must not produce repeated
        // reports.
        assertEquals(1, found.size());
        assertEquals("1234567890", new JSONObject(found.get(0)).getString("eseeid"));
    }
}
