/*
 * Exercises the Options object of a temporary one-channel device against the camera simulator. A
 * get session, with password use, close-after-finish and device info appended, connects the device
 * by itself and fills both the options and the wrapper's firmware version and model. A set session
 * then writes a new output volume. Both listeners store their code in one shared slot, which is
 * reset to -1 between sessions. The last check reads the simulator's own stored options, so the
 * new value must have reached the device and not only the local copy.
 */
package com.dalvafen.bussiness.device.option;

import android.app.Application;

import com.app.jagles.sim.CameraSim;
import com.dalvafen.bussiness.device.base.MonitorDevice;
import com.dalvafen.http.pojo.device.DeviceInfo;
import com.dalvafen.modulelist.ModelTestSupport;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Options are read from the device (connecting first) and set on it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OptionSessionTest {

    @Test
    public void optionsAreReadAndSet() throws Exception {
        ModelTestSupport.initApp();
        DeviceInfo info = new DeviceInfo();
        info.setEseeid("2000001");
        info.setDevice_user("admin");
        info.setDevice_password("");
        info.setChannel_count(1);
        DeviceWrapper wrapper = DeviceListManager.getDefault().createTemporaryDevice(info);
        Options options = wrapper.getDevice().getOptions();
        // Nothing has been read yet, so the options start out not got.
        assertFalse(options.isGot());

        int[] result = {-1};
        options.newGetSession().usePassword().closeAfterFinish().appendDeviceInfo()
                .addListener((device, code, err, req) -> result[0] = code).commit();
        ModelTestSupport.await(() -> result[0] != -1);
        assertEquals(0, result[0]);
        // The test never calls connect, so channel 0 being connected shows that the get session
        // opened the connection itself.
        assertTrue(wrapper.getDevice().isConnected(0));
        assertTrue(options.isGot());
        assertEquals("1.0.0", wrapper.getFwVersion());
        assertEquals("SIM-IPC", wrapper.getModel());
        // The simulator's starting volume is 50. It is read with the false flag, the same way as
        // after the set.
        assertEquals(Integer.valueOf(50), options.getOutputVolume(false));

        // The slot is reset so the next await waits for the set session's own answer and not the
        // get session's earlier 0.
        result[0] = -1;
        options.newSetSession().usePassword().closeAfterFinish().setOutputVolume(80)
                .addListener((device, code, err, req) -> result[0] = code).commit();
        ModelTestSupport.await(() -> result[0] != -1);
        assertEquals(0, result[0]);
        assertEquals(Integer.valueOf(80), options.getOutputVolume(false));
        // CameraSim keeps options per device ID. Reading OutputVolume there proves that the set
        // was applied on the simulated device.
        assertEquals(80, CameraSim.readOptions("2000001").optInt("OutputVolume"));
    }
}
