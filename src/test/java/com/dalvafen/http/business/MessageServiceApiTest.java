/*
 * Drives one account through the alarm, cloud, order and 4G card APIs against a local EseeServer.
 * It binds camera E3001, posts two alarm reports straight to the server's HTTP endpoint, then
 * reads the alarms, cloud services, an order and the SIM state back through the app's API classes.
 * Every call blocks in ServerCalls by idling the main looper until its observer fires, so the
 * steps run strictly in order. A second account is then offered the device, and the test checks
 * that the pending share produces a system message but no access to alarms.
 */
package com.dalvafen.http.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dalvafen.http.pojo.cloud.OrderDetailInfo;
import com.dalvafen.http.pojo.message.AlertMessageList;
import com.dalvafen.stubs.server.EseeServer;
import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Alarm and system messages, cloud service state, orders (unpaid) and 4G card state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessageServiceApiTest {
    /**
     * Assigned by the test itself so tearDown can stop it; it stays null if the test throws before
     * the server is created.
     */
    private EseeServer mServer;

    @After
    public void tearDown() {
        // The null check covers a test that failed inside ServerCalls.start before mServer was
        // assigned.
        if (mServer != null) mServer.stop();
    }

    @Test
    public void alarmsSystemMessagesOrdersAndCards() throws Exception {
        // 7200 is the token lifetime in seconds given to EseeServer, two hours, far longer than
        // this test runs.
        mServer = ServerCalls.start(7200);
        String token = ServerCalls.newAccount(mServer, "carl@mail.test");
        ServerCalls.text(o -> EseeDeviceApi.userAddDevice(token, "E3001", "admin", "", "Yard", 2, false, o));
        // the camera reports two alarms
        for (String time : new String[]{"1000", "2000"}) {
            // Plays the camera's side with a raw OkHttp form post instead of an app API; the base
            // URL is read from the esee.server system property, and the response is closed unread.
            new OkHttpClient().newCall(new Request.Builder().url(System.getProperty("esee.server") + "/device/alarm/report")
                    .post(new FormBody.Builder().add("eseeid", "E3001").add("type", "motion").add("time", time).build()).build()).execute().close();
        }
        ServerCalls.Result<AlertMessageList> alarms = new ServerCalls.Result<>();
        // A typed observer is used here instead of ServerCalls.text, so the body arrives already
        // parsed as AlertMessageList.
        EseeDeviceApi.getAlarmMessageList(token, "E3001", 0, 5000, 0, 20, new IHttpObserver<AlertMessageList>() {
            public void onHttpSuccess(String taskId, AlertMessageList result) { alarms.success(result); }
            public void onHttpError(String taskId, int code, HttpError error) { alarms.fail(error); }
        });
        AlertMessageList list = alarms.await().data;
        assertEquals(2, list.getList().size());
        // The report with time 2000 was posted second but comes first, so the list is expected
        // newest first.
        assertEquals(2000, list.getList().get(0).getTime());

        String services = ServerCalls.text(o -> EseeCloudApi.getCloudServiceList(token, o)).data;
        // Counts occurrences of the "chal" key: splitting on it gives one more piece than there
        // are matches, so two services give three pieces, minus one.
        assertEquals(2, services.split("\"chal\"").length - 1);
        ServerCalls.Result<OrderDetailInfo> order = new ServerCalls.Result<>();
        EseeCloudApi.createOrder(token, "E3001", 0, "2", new IHttpObserver<OrderDetailInfo>() {
            public void onHttpSuccess(String taskId, OrderDetailInfo result) { order.success(result); }
            public void onHttpError(String taskId, int code, HttpError error) { order.fail(error); }
        });
        // Status 0 is read right after creation, before anything pays for the order.
        assertEquals(0, order.await().data.getOrder_status());
        assertTrue(ServerCalls.text(o -> EseeCloudApi.getCloudServiceList(token, o)).data.contains("\"cloud_id\":0"));

        ServerCalls.text(o -> EseeIOTApi.buyPackage(token, "8986001", "3", o));
        assertTrue(ServerCalls.text(o -> EseeIOTApi.getSimCardInfo(token, "8986001", o)).data.contains("\"cardStatus\":0"));

        String other = ServerCalls.newAccount(mServer, "dora@mail.test");
        // Extracts the id from the raw JSON with a greedy regex; with the single bound device
        // there is exactly one device_id for it to keep.
        long id = Long.parseLong(ServerCalls.text(o -> EseeDeviceApi.getDeviceList(token, o)).data.replaceAll(".*\"device_id\":(\\d+).*", "$1"));
        ServerCalls.text(o -> EseeShareApi.shareDevice(token, id, "dora@mail.test", 1, o));
        // The invitation text is built from the owner's account and the name Yard given when the
        // device was bound.
        assertTrue(ServerCalls.text(o -> EseeDeviceApi.getSystemMessageList(other, 0, o)).data.contains("carl@mail.test shares Yard"));
        // not accepted yet: no alarms for the guest
        assertEquals(4003, ServerCalls.text(o -> EseeDeviceApi.getAlarmMessageList(other, "E3001", 0, 5000, 0, 20, o)).error.getAckCode());
    }
}
