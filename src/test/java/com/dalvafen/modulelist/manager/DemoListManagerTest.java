/*
 * Feeds DemoListManager one parsed demo section with three entries over two eseeids. It checks the
 * sizes the manager reports for the whole list and for the section, and that the 3000001 wrapper
 * is a demo carrying both of its channels. Finally it checks that this wrapper's device connects
 * on channel 0.
 */
package com.dalvafen.modulelist.manager;

import android.app.Application;

import com.dalvafen.http.pojo.device.VideoDemoListInfo;
import com.dalvafen.modulelist.ModelTestSupport;
import com.dalvafen.modulelist.listener.ListChangedCallback;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Demo sections from the server become demo devices, one per P2P id, and they connect.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DemoListManagerTest {

    @Test
    public void demoDevicesAreListed() throws Exception {
        ModelTestSupport.initApp();
        String json = "[{\"section_name\":\"home\",\"section_data\":["
                + "{\"shareid\":1,\"desc\":\"garden\",\"ddns_mode\":0,\"eseeid\":\"3000001\",\"channelid\":0,\"demo_mode\":0},"
                + "{\"shareid\":2,\"desc\":\"garage\",\"ddns_mode\":0,\"eseeid\":\"3000001\",\"channelid\":1,\"demo_mode\":0},"
                + "{\"shareid\":3,\"desc\":\"shop\",\"ddns_mode\":0,\"eseeid\":\"3000002\",\"channelid\":0,\"demo_mode\":0}]}]";
        // TypeToken keeps the generic List type so Gson builds VideoDemoListInfo elements.
        List<VideoDemoListInfo> sections = new Gson().fromJson(json, new TypeToken<List<VideoDemoListInfo>>() {
        }.getType());
        DemoListManager manager = new DemoListManager();
        boolean[] done = new boolean[1];
        manager.mergeDeviceList(sections, new ListChangedCallback() {
            @Override
            public void onRefreshCompleted(int code, boolean changed) {
                done[0] = true;
            }
        });
        // Asserted right after the call with no looper wait, so the callback must have run
        // synchronously inside mergeDeviceList.
        assertTrue(done[0]);
        assertEquals(3, manager.getList().size());
        assertEquals(3, manager.getVideoDemoBySection("home").size());

        DeviceWrapper demo = manager.findDevice("3000001");
        assertTrue(demo.isDemo());
        // Two entries share eseeid 3000001, with channelid 0 and 1, which gives the count of 2.
        assertEquals(2, demo.getChannelCount());
        // Channel 1 maps to the entry whose channelid is 1, the garage entry.
        assertEquals("garage", demo.getDemoInfo(1).getDesc());
        demo.getDevice().connect(0);
        // await fails the test if channel 0 is not connected within 15 s.
        ModelTestSupport.await(() -> demo.getDevice().isConnected(0));
    }
}
