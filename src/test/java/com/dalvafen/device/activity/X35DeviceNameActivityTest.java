/*
 * Checks that the name typed on the naming page reaches the account. A user is logged in on a stub
 * server and the page opens with setup info for one device. A name is typed and next is clicked.
 * The account's device list is then polled until it holds an entry, and the first entry must carry
 * that name.
 */
package com.dalvafen.device.activity;

import static com.dalvafen.modulelist.ModelTestSupport.login;
import static com.dalvafen.modulelist.ModelTestSupport.startServer;
import static com.dalvafen.modulelist.ModelTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.bravora.commonutils.cache.UserCache;
import com.dalvafen.device.R;
import com.dalvafen.device.pojo.DeviceSetupInfo;
import com.dalvafen.http.business.EseeDeviceApi;
import com.dalvafen.http.pojo.device.DeviceListInfo;
import com.dalvafen.stubs.server.EseeServer;
import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class X35DeviceNameActivityTest {
    private EseeServer mServer;

    @After
    public void stopServer() {
        if (mServer != null) {
            mServer.stop();
        }
    }

    @Test
    public void typedNameIsAddedToTheAccount() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        EseeServer server = mServer = startServer();
        String token = login(server, "namer@example.com");
        // The page reads the current user from UserCache, so the token is set before it opens.
        UserCache.getInstance().setAccessToken(token);

        DeviceSetupInfo setupInfo = new DeviceSetupInfo();
        setupInfo.setEseeId("1234567890");
        setupInfo.setChannelCount(1);
        setupInfo.setDeviceUser("admin");
        setupInfo.setDevicePassword("");
        X35DeviceNameActivity activity = Robolectric.buildActivity(X35DeviceNameActivity.class,
                new Intent(app, X35DeviceNameActivity.class).putExtra("INTENT_SETUP_INFO", setupInfo)).setup().get();
        // The page gets 2 s of wall time to finish its work started on open before the name is
        // typed.
        long settle = System.currentTimeMillis() + 2000;
        waitFor(() -> System.currentTimeMillis() > settle);
        ((EditText) activity.findViewById(R.id.name_edt)).setText("Porch");
        activity.findViewById(R.id.next_tv).performClick();

        DeviceListInfo[] lists = new DeviceListInfo[1];
        // Each round sends a fresh list request, sleeps 200 ms and idles the main looper so queued
        // work runs. The loop stops once a list with at least one entry has arrived.
        waitFor(() -> {
            EseeDeviceApi.getDeviceList(token, new IHttpObserver<DeviceListInfo>() {
                public void onHttpSuccess(String taskId, DeviceListInfo data) {
                    lists[0] = data;
                }

                public void onHttpError(String taskId, int code, HttpError error) {
                }
            });
            try {
                Thread.sleep(200);
            } catch (InterruptedException ignore) {
            }
            ShadowLooper.idleMainLooper();
            // A successful answer with an empty list keeps the loop going, since the add may not
            // have landed yet.
            return lists[0] != null && !lists[0].getList().isEmpty();
        });
        assertEquals("Porch", lists[0].getList().get(0).getNickname());
    }
}
