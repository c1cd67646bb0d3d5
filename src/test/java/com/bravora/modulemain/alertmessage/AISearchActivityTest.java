package com.bravora.modulemain.alertmessage;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;

import com.bravora.commonutils.cache.UserCache;
import com.bravora.modulemain.R;
import com.dalvafen.http.ModuleHttp;
import com.dalvafen.http.business.EseeUserApi;
import com.dalvafen.http.pojo.user.LoginUserInfo;
import com.dalvafen.stubs.server.EseeServer;
import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;
import com.nordatra.base.utils.app.AppContext;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * AI search answers while the day's quota lasts (5 searches), then says the quota is used up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AISearchActivityTest {
    private EseeServer mServer;

    @After
    public void tearDown() {
        if (mServer != null) mServer.stop();
    }

    @Test
    public void searchesWithinDailyQuota() throws Exception {
        mServer = new EseeServer(7200);
        mServer.startAndConfigure();
        ModuleHttp.init(RuntimeEnvironment.getApplication());
        AppContext.init(RuntimeEnvironment.getApplication());
        UserCache.getInstance().setAccessToken(login("finn@mail.test"));

        AISearchActivity activity = Robolectric.buildActivity(AISearchActivity.class).setup().get();
        for (int i = 0; i < 6; i++) {
            ((android.widget.EditText) activity.findViewById(R.id.content_edt)).setText("red car " + i);
            activity.findViewById(R.id.message_btn).performClick();
            String expected = i < 5 ? activity.getString(R.string.ai_search_no_result) : activity.getString(R.string.ai_search_count_limit);
            android.widget.TextView messageTv = activity.findViewById(R.id.message_tv);
            waitFor(() -> expected.contentEquals(messageTv.getText()));
            assertEquals(expected, messageTv.getText().toString());
            assertEquals(View.VISIBLE, activity.findViewById(R.id.error_layout).getVisibility());
            messageTv.setText("");
        }
    }

    private String login(String account) throws Exception {
        AtomicReference<Object> r = new AtomicReference<>();
        EseeUserApi.sendVerifyCode(account, 1, observer(r));
        waitFor(() -> r.get() != null);
        r.set(null);
        EseeUserApi.register(account, "pw", mServer.lastCode(account, 1), "DE", observer(r));
        waitFor(() -> r.get() != null);
        AtomicReference<LoginUserInfo> info = new AtomicReference<>();
        EseeUserApi.login(account, "pw", new IHttpObserver<LoginUserInfo>() {
            public void onHttpSuccess(String taskId, LoginUserInfo result) { info.set(result); }
            public void onHttpError(String taskId, int code, HttpError e) { }
        });
        waitFor(() -> info.get() != null);
        return info.get().getAccess_token();
    }

    private static IHttpObserver<String> observer(AtomicReference<Object> r) {
        return new IHttpObserver<String>() {
            public void onHttpSuccess(String taskId, String result) { r.set(result); }
            public void onHttpError(String taskId, int code, HttpError e) { r.set(e); }
        };
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }
}
