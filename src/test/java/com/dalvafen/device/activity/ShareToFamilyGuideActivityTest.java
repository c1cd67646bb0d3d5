/*
 * Tests the guide that invites a family member to share a newly added device, against a stub
 * server started in each test and stopped in the @After hook. Each test logs in an owner and a
 * family account. sendFromGuideToFamily then registers a device for the owner, opens the guide
 * with setup info holding an empty device list, opens the share fragment and sends an invitation
 * to the family account. Successful sends are checked by listing the family account's invitations,
 * and the dismiss test checks that the guide stays open. The third test passes a plain
 * DeviceListInfo instead of the DeviceTempListInfo used elsewhere.
 */
package com.dalvafen.device.activity;

import static com.dalvafen.modulelist.ModelTestSupport.call;
import static com.dalvafen.modulelist.ModelTestSupport.login;
import static com.dalvafen.modulelist.ModelTestSupport.startServer;
import static com.dalvafen.modulelist.ModelTestSupport.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.bravora.commonutils.cache.UserCache;
import com.dalvafen.device.R;
import com.dalvafen.device.pojo.DeviceSetupInfo;
import com.dalvafen.device.pojo.DeviceTempListInfo;
import com.dalvafen.http.business.EseeDeviceApi;
import com.dalvafen.http.business.EseeShareApi;
import com.dalvafen.http.pojo.device.DeviceListInfo;
import com.dalvafen.stubs.server.EseeServer;
import com.nordatra.base.http.inter.IHttpObserver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ShareToFamilyGuideActivityTest {
    /**
     * The server is kept in a field so that stopServer can stop it even when a test fails partway.
     */
    private EseeServer mServer;

    @After
    public void stopServer() {
        if (mServer != null) {
            mServer.stop();
        }
    }

    @Test
    public void newDeviceIsSharedToTheFamilyMembersAccount() throws Exception {
        // Assigning to the field as well lets the @After hook stop this server.
        EseeServer server = mServer = startServer();
        String owner = login(server, "owner@example.com");
        String family = login(server, "family@example.com");
        ShareToFamilyGuideActivity activity = sendFromGuideToFamily(owner, new DeviceTempListInfo());
        // Finishing of the activity is the test's sign that the share was sent.
        waitFor(activity::isFinishing);

        // The observer from call is cast to the raw IHttpObserver the API takes. String.valueOf
        // turns the result, whatever its type or null, into text for the contains check.
        String invitations = String.valueOf(call(o -> EseeShareApi.getShareInvitations(family, (IHttpObserver) o)));
        assertTrue(activity.isFinishing());
        assertTrue(invitations, invitations.contains("owner@example.com"));
    }

    @Test
    public void closingTheShareDialogWhileItLoadsKeepsTheGuideOpen() throws Exception {
        EseeServer server = mServer = startServer();
        String owner = login(server, "owner@example.com");
        // The family account must exist for the invitation target, but its token is not needed in
        // this test.
        login(server, "family@example.com");
        ShareToFamilyGuideActivity activity = sendFromGuideToFamily(owner, new DeviceTempListInfo());
        // The fragment is found by the tag share_to_user, the same one the helper uses.
        ShareToFamilyFragment fragment = (ShareToFamilyFragment) activity.getSupportFragmentManager().findFragmentByTag("share_to_user");
        // the user closes the dialog before the account's devices have loaded
        fragment.dismiss();
        // Waiting 1.5 s of wall time lets any late answer for the dismissed fragment arrive. The
        // guide must still not be finishing afterwards.
        long answered = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > answered);

        assertFalse(activity.isFinishing());
    }

    @Test
    public void guideTakesThePlainDeviceListItIsGiven() throws Exception {
        EseeServer server = mServer = startServer();
        String owner = login(server, "owner@example.com");
        String family = login(server, "family@example.com");
        // The guide must also work when given the plain list type rather than the temp subtype.
        ShareToFamilyGuideActivity activity = sendFromGuideToFamily(owner, new DeviceListInfo());
        waitFor(activity::isFinishing);

        String invitations = String.valueOf(call(o -> EseeShareApi.getShareInvitations(family, (IHttpObserver) o)));
        assertTrue(invitations, invitations.contains("owner@example.com"));
    }

    /** The owner's new device opens the guide, which sends an invitation to family@example.com. */
    private static ShareToFamilyGuideActivity sendFromGuideToFamily(String owner, DeviceListInfo list) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The device is registered on the server under the owner's account before the guide opens
        // for it.
        call(o -> EseeDeviceApi.userAddDevice(owner, "1234567890", "admin", "", "Door", 1, false, (IHttpObserver) o));
        // The owner's token is put in UserCache, so the guide and the fragment act as the owner.
        UserCache.getInstance().setAccessToken(owner);

        DeviceSetupInfo setupInfo = new DeviceSetupInfo();
        setupInfo.setEseeId("1234567890");
        setupInfo.setChannelCount(1);
        // The list gets an empty, non-null entry list before it is placed in the setup info.
        list.setList(new ArrayList<>());
        setupInfo.setDeviceList(list);
        // The setup info reaches the guide as the intent_setup_info extra.
        ShareToFamilyGuideActivity activity = Robolectric.buildActivity(ShareToFamilyGuideActivity.class,
                new Intent(app, ShareToFamilyGuideActivity.class).putExtra("intent_setup_info", setupInfo)).setup().get();

        activity.findViewById(R.id.invite_family_tv).performClick();
        // Idling the main looper lets the fragment transaction commit before the fragment is
        // looked up by tag.
        ShadowLooper.idleMainLooper();
        ShareToFamilyFragment fragment = (ShareToFamilyFragment) activity.getSupportFragmentManager().findFragmentByTag("share_to_user");
        ((EditText) fragment.getView().findViewById(R.id.share_account_et)).setText("family@example.com");
        fragment.getView().findViewById(R.id.share_send_tv).performClick();
        return activity;
    }
}
