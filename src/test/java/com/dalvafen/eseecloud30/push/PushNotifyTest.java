package com.dalvafen.eseecloud30.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.bravora.commonutils.cache.UserCache;
import com.bravora.modulemain.alertmessage.PushAlertMessageDisplayActivity;
import com.bravora.modulemain.mvpdisplay.activity.X35MainActivity;
import com.dalvafen.eseecloud30.AppHost;
import com.dalvafen.eseecloud30.receiver.PushHandleReceiver;
import com.dalvafen.modulelist.ModelTestSupport;
import com.dalvafen.stubs.server.EseeServer;
import com.vendor.push.VendorPushClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * An alarm push arriving while the home is open becomes a notification on the "push" channel;
 * tapping it opens the alarm's playback page.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotifyTest {
    private EseeServer mServer;

    @After
    public void tearDown() {
        if (mServer != null) mServer.stop();
    }

    @Test
    public void alarmPushNotifiesAndTapOpensAlarmPage() throws Exception {
        System.setProperty("ipapi.url", "http://127.0.0.1:9");
        mServer = ModelTestSupport.startAndLogin("push2@mail.test");
        ModelTestSupport.addDevice("3000003", "pw", 1);
        Application app = RuntimeEnvironment.getApplication();
        AppHost host = new AppHost();
        host.start(new Intent(app, X35MainActivity.class));
        host.settle(3000);
        // the Application chose and registered the pusher; the home bound its token to the account
        assertTrue(JAPushFactory.getInstance().getPusher().isRegistered());
        assertTrue(UserCache.getInstance().isBindPush());

        long time = System.currentTimeMillis() / 1000 - 600;
        assertTrue(VendorPushClient.deliver("JPUSH", "Door", "Motion detected", "3000003:human:0:" + time + ":" + time + "::0"));
        List<Notification> shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("push", shown.get(0).getChannelId());
        // the message tab shows its "new message" tip
        host.settle(300);
        assertTrue(host.top().findViewById(com.bravora.modulemain.R.id.news_tv).isShown());

        Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        new PushHandleReceiver().onReceive(app, tap);
        host.settle(2000);
        assertTrue(String.valueOf(host.top()), host.top() instanceof PushAlertMessageDisplayActivity);
        assertEquals("3000003", ((PushAlertMessageDisplayActivity) host.top()).getCurrentDeviceUid());
    }
}
