/*
 * Checks the server-add steps of Add2ServerActivity through NamingActivity. This minimal subclass
 * borrows the share guide's binding, sets up the SERVER task list and starts its first task in
 * init, and it raises a flag when the tasks end. The test opens it with setup info that names the
 * device, waits for that flag, and expects the account's list to hold exactly this one device
 * under the given nickname.
 */
package com.dalvafen.device.activity.base;

import static com.dalvafen.modulelist.ModelTestSupport.deviceList;
import static com.dalvafen.modulelist.ModelTestSupport.login;
import static com.dalvafen.modulelist.ModelTestSupport.startServer;
import static com.dalvafen.modulelist.ModelTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.bravora.commonutils.cache.UserCache;
import com.dalvafen.device.databinding.ActivityShareToFamilyGuideBinding;
import com.dalvafen.device.dev.DeviceSetupType;
import com.dalvafen.device.pojo.DeviceSetupInfo;
import com.dalvafen.http.pojo.device.DeviceInfo;
import com.dalvafen.http.pojo.device.DeviceListInfo;
import com.dalvafen.stubs.server.EseeServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Add2ServerActivityTest {
    private EseeServer mServer;

    @After
    public void stopServer() {
        if (mServer != null) {
            mServer.stop();
        }
    }

    /** The smallest naming screen: runs the SERVER steps when started. */
    public static class NamingActivity extends Add2ServerActivity<ActivityShareToFamilyGuideBinding> {
        /**
         * This flag is set by onTaskFinish and polled by the test's wait.
         */
        boolean finished;

        @Override
        protected ActivityShareToFamilyGuideBinding bindView() {
            return ActivityShareToFamilyGuideBinding.inflate(getLayoutInflater());
        }

        @Override
        protected void init() {
            // The base init runs first, and only then is the task list chosen and started.
            super.init();
            // The SERVER step set is selected before doFirstTask runs its first step.
            initTask(DeviceSetupType.SERVER);
            doFirstTask();
        }

        @Override
        protected void onTaskFinish() {
            finished = true;
        }
    }

    @Test
    public void namedDeviceIsAddedToTheAccountWithAFreeNick() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        EseeServer server = mServer = startServer();
        String token = login(server, "user@example.com");
        UserCache.getInstance().setAccessToken(token);

        DeviceSetupInfo setupInfo = new DeviceSetupInfo();
        setupInfo.setEseeId("1234567890");
        setupInfo.setChannelCount(1);
        setupInfo.setDeviceNick("Garden");
        NamingActivity activity = Robolectric.buildActivity(NamingActivity.class,
                new Intent(app, NamingActivity.class).putExtra("INTENT_SETUP_INFO", setupInfo)).setup().get();
        waitFor(() -> activity.finished);

        DeviceListInfo list = deviceList(token);
        // mIsFinish is the base class's own flag. It must agree with the subclass hook having run.
        assertTrue(activity.mIsFinish);
        // Exactly one entry shows that the add made no duplicate.
        assertEquals(1, list.getList().size());
        DeviceInfo device = list.getList().get(0);
        assertEquals("1234567890", device.getEseeid());
        assertEquals("Garden", device.getNickname());
    }
}
