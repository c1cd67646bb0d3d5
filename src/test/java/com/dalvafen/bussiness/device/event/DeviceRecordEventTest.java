/*
 * Checks record search on a simulated one-channel camera. A temporary device is built from a
 * DeviceInfo, its first camera is connected, and an event session covering one day is committed
 * while the test waits for its listener's result code. Once that code is 0, the record list for
 * the day is read back and checked for count, first start time and first duration.
 */
package com.dalvafen.bussiness.device.event;

import android.app.Application;

import com.dalvafen.bussiness.device.base.MonitorCamera;
import com.dalvafen.http.pojo.device.DeviceInfo;
import com.dalvafen.modulelist.ModelTestSupport;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * A record search over a day on the device answers its segments, clamped to the asked range.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceRecordEventTest {

    @Test
    public void recordsAreSearched() throws Exception {
        ModelTestSupport.initApp();
        DeviceInfo info = new DeviceInfo();
        info.setEseeid("5000001");
        info.setChannel_count(1);
        DeviceWrapper wrapper = DeviceListManager.getDefault().createTemporaryDevice(info);
        MonitorCamera camera = wrapper.getDevice().getCamera(0);
        camera.connect();
        ModelTestSupport.await(camera::isConnected);

        int dayStart = 1700006400; // 2023-11-15 00:00 GMT
        // A one-slot array lets the lambda write the result. The value -1 means no answer yet, and
        // the await below polls until the listener overwrites it.
        int[] result = {-1};
        // The end is dayStart + 86399, the last second of the 86400-second day, so the range
        // covers exactly that day and nothing of the next.
        camera.getEvent().newSession().from(dayStart).to(dayStart + 86399)
                .addListener((cam, code) -> result[0] = code).commit();
        ModelTestSupport.await(() -> result[0] != -1);
        assertEquals(0, result[0]);
        // The list is keyed by the day's date string, not by the seconds passed to the session.
        List<EventProperty> records = camera.getEvent().getRecordList("2023-11-15");
        // The simulator must answer 24 segments. The first must begin exactly at dayStart, so the
        // answer is not shifted outside the asked range, and it must last 600 seconds.
        assertEquals(24, records.size());
        assertEquals(dayStart, records.get(0).getStartTime());
        assertEquals(600, records.get(0).getDuration());
    }
}
