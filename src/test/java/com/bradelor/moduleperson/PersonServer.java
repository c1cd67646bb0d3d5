/*
 * Starts an EseeServer and initialises ModuleHttp and AppContext with the Robolectric application.
 * It then registers and logs in an account through EseeUserApi, and stores the token and name in
 * UserCache. Each async API call is made synchronous by waitFor, which idles the main looper until
 * a flag set by the observer turns true. The verify code is read from the server after
 * sendVerifyCode and before register. resetFileProvider clears FileProvider's static root cache by
 * reflection.
 */
package com.bradelor.moduleperson;

import com.bravora.commonutils.cache.UserCache;
import com.dalvafen.http.ModuleHttp;
import com.dalvafen.http.business.EseeUserApi;
import com.dalvafen.http.pojo.user.LoginUserInfo;
import com.dalvafen.stubs.server.EseeServer;
import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;
import com.nordatra.base.utils.app.AppContext;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Test helper of the person screens: starts the stand-in server and logs a new account in, as the
 * login screen would leave it in UserCache.
 */
public class PersonServer {

    public static EseeServer startWithUser(String account) throws Exception {
        EseeServer server = new EseeServer();
        server.startAndConfigure();
        ModuleHttp.init(RuntimeEnvironment.getApplication());
        AppContext.init(RuntimeEnvironment.getApplication());
        // The same 1 is passed to lastCode next, so it reads the code sent by this call.
        await(o -> EseeUserApi.sendVerifyCode(account, 1, o));
        String code = server.lastCode(account, 1);
        // The same password has to be used for the login below.
        await(o -> EseeUserApi.register(account, "pw123456", code, "DE", o));
        AtomicReference<LoginUserInfo> info = new AtomicReference<>();
        AtomicReference<Boolean> done = new AtomicReference<>(false);
        // Login uses its own observer because it needs the LoginUserInfo; an error only ends the
        // wait and leaves info null.
        EseeUserApi.login(account, "pw123456", new IHttpObserver<LoginUserInfo>() {
            public void onHttpSuccess(String tag, LoginUserInfo result) { info.set(result); done.set(true); }
            public void onHttpError(String tag, int code, HttpError error) { done.set(true); }
        });
        waitFor(done::get);
        // The token from the login result becomes the access token of the cached user.
        UserCache.getInstance().setAccessToken(info.get().getAccess_token());
        UserCache.getInstance().setUserName(account);
        return server;
    }

    private static void await(java.util.function.Function<IHttpObserver<String>, String> call) {
        AtomicReference<Boolean> done = new AtomicReference<>(false);
        call.apply(new IHttpObserver<String>() {
            public void onHttpSuccess(String tag, String result) { done.set(true); }
            // Any server error throws AssertionError inside the callback instead of setting the
            // flag.
            public void onHttpError(String tag, int code, HttpError error) { throw new AssertionError("server: " + code); }
        });
        waitFor(done::get);
    }

    /**
     * FileProvider keeps its roots in a static cache; each Robolectric test has other data dirs.
     */
    public static void resetFileProvider() throws Exception {
        // sCache is a private static field, so it is reached by reflection; clearing it makes
        // FileProvider build its roots again from the current test's directories.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /** Runs the main looper until the condition holds (at most 15 s). */
    public static void waitFor(java.util.function.BooleanSupplier condition) {
        // Checks every 10 ms; an interrupt returns at once, without the final check.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
        // One last idle runs any callbacks already posted, then a condition that is still false
        // throws "timed out".
        ShadowLooper.idleMainLooper();
        if (!condition.getAsBoolean()) throw new AssertionError("timed out");
    }
}
