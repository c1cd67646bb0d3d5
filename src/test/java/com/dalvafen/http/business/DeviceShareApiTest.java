/*
 * Runs a device through its life with two accounts on a stub server. The owner adds it through
 * LocalDeviceController, then the guest is refused when adding it too. The owner renames it and
 * shares it, and the guest accepts the invitation and sees it marked as shared. The guest is
 * refused a delete, while the owner's delete removes the device from both lists. The devices and
 * deviceId helpers wrap getDeviceList in a ServerCalls.Result and block until it answers.
 */
package com.dalvafen.http.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dalvafen.http.api.device.LocalDeviceController;
import com.dalvafen.http.pojo.base.BaseInfo;
import com.dalvafen.http.pojo.device.DeviceInfo;
import com.dalvafen.http.pojo.device.DeviceListInfo;
import com.dalvafen.stubs.server.EseeServer;
import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Device add / modify / delete and sharing to a second account, through the API classes and the controller.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceShareApiTest {
    private EseeServer mServer;

    @After
    public void tearDown() {
        if (mServer != null) mServer.stop();
    }

    /**
     * Renders each device as id/name/channel count, with "shared" replacing the nickname for
     * shared devices, so a whole list compares as one string.
     */
    private List<String> devices(String token) throws Exception {
        ServerCalls.Result<DeviceListInfo> r = new ServerCalls.Result<>();
        EseeDeviceApi.getDeviceList(token, new IHttpObserver<DeviceListInfo>() {
            public void onHttpSuccess(String taskId, DeviceListInfo result) { r.success(result); }
            public void onHttpError(String taskId, int code, HttpError error) { r.fail(error); }
        });
        List<String> out = new ArrayList<>();
        for (DeviceInfo d : r.await().data.getList()) out.add(d.getEseeid() + "/" + (d.isFromShare() ? "shared" : d.getNickname()) + "/" + d.getChannel_count());
        return out;
    }

    private long deviceId(String token) throws Exception {
        ServerCalls.Result<DeviceListInfo> r = new ServerCalls.Result<>();
        EseeDeviceApi.getDeviceList(token, new IHttpObserver<DeviceListInfo>() {
            public void onHttpSuccess(String taskId, DeviceListInfo result) { r.success(result); }
            public void onHttpError(String taskId, int code, HttpError error) { r.fail(error); }
        });
        // Returns the first device's id. The list must not be empty, or get(0) throws, so it is
        // called only while the owner has exactly one device.
        return r.await().data.getList().get(0).getDevice_id();
    }

    @Test
    public void addModifyShareAndDelete() throws Exception {
        mServer = ServerCalls.start(7200);
        String owner = ServerCalls.newAccount(mServer, "owner@mail.test");
        String guest = ServerCalls.newAccount(mServer, "guest@mail.test");

        int[] result = new int[1];
        // The 4 is the channel count, and SN1 the serial, that the later list shows.
        new LocalDeviceController().addDeviceWithType(owner, "E2001", null, "admin", "pw", "Hall", 0, 4, null, "SN1", 0, null,
                false, "owner@mail.test", BaseInfo.class, (code, info, e) -> result[0] = code);
        // Waits for any non-zero code; the next line requires that code to be 1, meaning success.
        ServerCalls.waitFor(() -> result[0] != 0);
        assertEquals(1, result[0]);
        // 4002 is the refusal when a second account adds a device that already has an owner.
        assertEquals(4002, ServerCalls.text(o -> EseeDeviceApi.userAddDevice(guest, "E2001", "admin", "", "Mine", 1, false, o)).error.getAckCode());
        long id = deviceId(owner);
        // Reset so the next wait sees the modify callback's code.
        result[0] = 0;
        // Passing 0 for the channel count leaves it at 4, as the list check below shows.
        new LocalDeviceController().modifyDevice(owner, id, null, null, null, "Garden", -1, 0, null, false, BaseInfo.class, (code, info, e) -> result[0] = code);
        ServerCalls.waitFor(() -> result[0] != 0);
        assertEquals("[E2001/Garden/4]", devices(owner).toString());

        String shareId = ServerCalls.text(o -> EseeShareApi.shareDevice(owner, id, "guest@mail.test", 1, o)).data;
        // Sharing alone adds nothing to the guest's list; the device appears only after
        // acceptance.
        assertEquals("[]", devices(guest).toString());
        String invitation = ServerCalls.text(o -> EseeShareApi.getShareInvitations(guest, o)).data;
        // Pulls the digits of the share_id field out of the invitation JSON. The greedy prefix
        // means the last share_id is taken if there are several. With no match, replaceAll returns
        // the text unchanged and the containment check below fails.
        String sid = invitation.replaceAll(".*\"share_id\":\"(\\d+)\".*", "$1");
        assertTrue(shareId.contains(sid));
        assertEquals(null, ServerCalls.text(o -> EseeShareApi.acceptShare(guest, sid, true, o)).error);
        assertEquals("[E2001/shared/4]", devices(guest).toString());
        // 4003 is the refusal when a guest deletes a shared device.
        assertEquals(4003, ServerCalls.text(o -> EseeDeviceApi.deleteDevice(guest, id, o)).error.getAckCode());

        // The owner's delete succeeds, and the two checks after it show the share is removed for
        // the guest as well.
        assertEquals(null, ServerCalls.text(o -> EseeDeviceApi.deleteDevice(owner, id, o)).error);
        assertEquals("[]", devices(owner).toString());
        assertEquals("[]", devices(guest).toString());
    }
}
