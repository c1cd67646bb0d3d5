/*
 * Starts a loopback HTTP server that answers "/cloud/sts" with one list entry whose channel array
 * is empty, and points the app at it through a system property. It builds a temporary one-channel
 * device and binds its camera to a JACloudEvent. Both the record-schedule load and a one-day
 * record search must still call back: the schedule with code 2, the search with code 1. tearDown
 * stops the server and clears the property, so later tests do not reach a closed port.
 */
package com.bravora.modulemain.cloud;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.dalvafen.bussiness.device.base.MonitorCamera;
import com.dalvafen.http.pojo.device.DeviceInfo;
import com.dalvafen.modulelist.ModelTestSupport;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * A channel for which the cloud hands out no token has nothing to list: the schedule and the
 * record search answer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JACloudEventTest {
    /**
     * The server is kept in a field so tearDown can stop it even when an assertion fails.
     */
    private HttpServer mServer;

    @After
    public void tearDown() {
        // The field is null when HttpServer.create threw before it was assigned.
        if (mServer != null) mServer.stop(0);
        System.clearProperty("esee.server");
    }

    @Test
    public void emptyTokenListIsAnswered() throws Exception {
        // the cloud answers the token request with an empty channel list
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Every request under this path gets the same body, whatever the request holds.
        mServer.createContext("/cloud/sts", ex -> {
            byte[] body = "{\"list\":[{\"channel\":[]}]}".getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("Content-Type", "application/json");
            // Passing the exact body length sends a fixed Content-Length, and close ends the
            // exchange after the write.
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        mServer.start();
        // Port 0 lets the system choose a free port, which is then read back from the bound
        // address. The property is set before initApp and before any request.
        System.setProperty("esee.server", "http://127.0.0.1:" + mServer.getAddress().getPort());
        ModelTestSupport.initApp();
        DeviceInfo info = new DeviceInfo();
        info.setEseeid("5000002");
        info.setChannel_count(1);
        // channel_count 1 makes getCamera(0) the device's only channel.
        MonitorCamera camera = DeviceListManager.getDefault().createTemporaryDevice(info).getDevice().getCamera(0);

        JACloudEvent event = new JACloudEvent(false);
        event.bindCamera(camera);
        // A one-element array serves as a holder the lambda can write to. -1 stands for "not
        // called yet", since both expected codes are non-negative.
        int[] schedule = {-1};
        event.loadRecordSchedule((cam, code) -> schedule[0] = code);
        // await polls until the callback has stored a code.
        ModelTestSupport.await(() -> schedule[0] != -1);
        assertEquals(2, schedule[0]);

        int[] search = {-1};
        // A day has 86400 seconds, so dayStart + 86399 is the last second of the same day.
        int dayStart = 1700006400; // 2023-11-15 00:00 GMT
        // The builder sets the range and the listener first; commit starts the search.
        event.newSession().from(dayStart).to(dayStart + 86399).addListener((cam, code) -> search[0] = code).commit();
        ModelTestSupport.await(() -> search[0] != -1);
        assertEquals(1, search[0]);
    }
}
