package com.dalvafen.eseecloud30.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.mvpbase.X35BaseDisplayActivity;
import com.bravora.modulemain.alertmessage.PushAlertMessageDisplayActivity;
import com.bravora.modulemain.mvpdisplay.activity.X35MainActivity;
import com.dalvafen.eseecloud30.AppHost;
import com.dalvafen.modulelist.ModelTestSupport;
import com.dalvafen.modulelogin.push.JAPushSystem;
import com.dalvafen.stubs.server.EseeServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * A camera's alarm, pushed by the cloud while the home is open, becomes a notification on the "push" channel;
 * tapping it opens the alarm's playback page.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotifyTest {
    private EseeServer mServer;

    @After
    public void tearDown() {
        // unbound as at logout, so the next test's account binds its own token
        JAPushSystem.getDefault().unregister();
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

        // the camera reports an alarm of ten minutes ago; the cloud pushes it to the account's bound token
        long time = System.currentTimeMillis() / 1000 - 600;
        new OkHttpClient().newCall(new Request.Builder().url(System.getProperty("esee.server") + "/device/alarm/report")
                .post(new FormBody.Builder().add("eseeid", "3000003").add("type", "human").add("time", String.valueOf(time)).build())
                .build()).execute().close();
        host.settle(300);
        List<Notification> shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("push", shown.get(0).getChannelId());
        assertEquals("cam 3000003", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        // the message tab shows its "new message" tip
        assertTrue(host.top().findViewById(com.bravora.modulemain.R.id.news_tv).isShown());

        // the system sends the tapped notification's intent to the app's receiver
        shown.get(0).contentIntent.send();
        host.settle(2000);
        assertTrue(String.valueOf(host.top()), host.top() instanceof PushAlertMessageDisplayActivity);
        assertEquals("3000003", ((PushAlertMessageDisplayActivity) host.top()).getCurrentDeviceUid());
    }

    @Test
    public void tapOnAlarmOfOtherCameraOpensAlarmPageFromLiveView() throws Exception {
        System.setProperty("ipapi.url", "http://127.0.0.1:9");
        mServer = ModelTestSupport.startAndLogin("push3@mail.test");
        ModelTestSupport.addDevice("3000004", "pw", 1);
        ModelTestSupport.addDevice("3000005", "pw", 1);
        Application app = RuntimeEnvironment.getApplication();
        AppHost host = new AppHost();
        host.start(new Intent(app, X35MainActivity.class));
        host.settle(3000);
        // the user watches one camera live, without recording
        host.tap(host.findId("major_fl"));
        host.settle(2000);
        assertTrue(String.valueOf(host.top()), host.top() instanceof X35BaseDisplayActivity);
        X35BaseDisplayActivity live = (X35BaseDisplayActivity) host.top();
        assertFalse(live.isRecording());
        String other = "3000004".equals(live.getCurrentDeviceId()) ? "3000005" : "3000004";

        // the other camera reports an alarm of ten minutes ago; tapping its notification opens the alarm page
        long time = System.currentTimeMillis() / 1000 - 600;
        new OkHttpClient().newCall(new Request.Builder().url(System.getProperty("esee.server") + "/device/alarm/report")
                .post(new FormBody.Builder().add("eseeid", other).add("type", "human").add("time", String.valueOf(time)).build())
                .build()).execute().close();
        host.settle(300);
        List<Notification> shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, shown.size());
        shown.get(0).contentIntent.send();
        host.settle(2000);
        assertTrue(String.valueOf(host.top()), host.top() instanceof PushAlertMessageDisplayActivity);
        assertEquals(other, ((PushAlertMessageDisplayActivity) host.top()).getCurrentDeviceUid());
    }
}
