/*
 * Writes 5000 random bytes as an alarm sound file, creates a temporary device with id 4000001, and
 * tells the CameraSim device with that id to lose packet 2. A VirtualChannel built on that device
 * with 1024 as the chunk argument sends the file. The test waits until the callback reports and
 * the device holds 5 packets, then checks the rebuilt bytes, the first header, and that packet 2
 * was sent again with type 4.
 */
package com.app.jagles.helper;

import android.app.Application;

import com.app.jagles.sim.CameraSim;
import com.dalvafen.http.pojo.device.DeviceInfo;
import com.dalvafen.modulelist.ModelTestSupport;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * An alarm sound file goes to the device over the virtual channel: it connects, sends the packets
 * with the 12-int header, answers the device's resend request, and the device rebuilds the file.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VirtualChannelTest {

    @Test
    public void alarmSoundIsSent() throws Exception {
        ModelTestSupport.initApp();
        byte[] sound = new byte[5000];
        // The fixed seed 1 makes the bytes the same on every run, so a failure can be repeated.
        new Random(1).nextBytes(sound);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "alarm.g711");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(sound);
        }
        DeviceInfo info = new DeviceInfo();
        info.setEseeid("4000001");
        info.setChannel_count(1);
        DeviceWrapper wrapper = DeviceListManager.getDefault().createTemporaryDevice(info);
        CameraSim.Device device = CameraSim.get("4000001");
        // Marks packet 2 as lost on the device side, which drives the resend checked at the end.
        device.losePackets.add(2);

        VirtualChannel channel = new VirtualChannel.Builder(wrapper.getDevice(), file.getPath(), 1024)
                .setDataType(VirtualChannel.NK_VCON_DATA_ALARM_SOUND_1ST).build();
        // An array cell lets the lambda store the result; it stays null until the callback fires.
        Boolean[] result = new Boolean[1];
        channel.setCallback(ok -> result[0] = ok);
        channel.send();
        // Waits for both the callback and all 5 packets, so the header and file checks below see a
        // finished transfer.
        ModelTestSupport.await(() -> result[0] != null && device.vconPackets.size() == 5);
        assertTrue(result[0]);
        assertArrayEquals(sound, device.receivedFile());

        int[] first = device.vconHeaders.get(0);
        assertEquals(12, first.length);
        // Field 0 must hold this constant, field 3 is the packet type (0 on the first send) and
        // field 5 the file length, 5000.
        assertEquals(1986228078, first[0]);
        assertEquals(0, first[3]);
        assertEquals(5000, first[5]);
        // the lost packet 2 came again as a resend (type 4)
        boolean resent = false;
        // Scans every header for one of type 4 whose field 7 is 2.
        for (int[] h : device.vconHeaders) resent |= h[3] == 4 && h[7] == 2;
        assertTrue(resent);
        channel.release();
    }
}
