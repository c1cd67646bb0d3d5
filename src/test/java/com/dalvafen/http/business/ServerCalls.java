package com.dalvafen.http.business;

import com.dalvafen.http.ModuleHttp;
import com.dalvafen.http.pojo.user.LoginUserInfo;
import com.dalvafen.stubs.server.EseeServer;
import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;
import com.nordatra.base.utils.app.AppContext;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Test helper: starts the stand-in server, points the app at it, and waits for observer results.
 */
class ServerCalls {
    static EseeServer start(long tokenTtlSec) throws Exception {
        EseeServer server = new EseeServer(tokenTtlSec);
        server.startAndConfigure();
        ModuleHttp.init(RuntimeEnvironment.getApplication());
        AppContext.init(RuntimeEnvironment.getApplication());
        return server;
    }

    /** Runs the main looper until the condition holds (at most 15 s). */
    static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    /** A call whose answer is read as text (the raw JSON). */
    static Result<String> text(java.util.function.Function<IHttpObserver<String>, String> call) throws Exception {
        Result<String> r = new Result<>();
        call.apply(new IHttpObserver<String>() {
            public void onHttpSuccess(String taskId, String result) { r.success(result); }
            public void onHttpError(String taskId, int code, HttpError error) { r.fail(error); }
        });
        return r.await();
    }

    /** Registers an account through verification code and returns its access token. */
    static String newAccount(EseeServer server, String account) throws Exception {
        text(o -> EseeUserApi.sendVerifyCode(account, 1, o));
        text(o -> EseeUserApi.register(account, "pw", server.lastCode(account, 1), "DE", o));
        Result<LoginUserInfo> r = new Result<>();
        EseeUserApi.login(account, "pw", new IHttpObserver<LoginUserInfo>() {
            public void onHttpSuccess(String taskId, LoginUserInfo result) { r.success(result); }
            public void onHttpError(String taskId, int code, HttpError error) { r.fail(error); }
        });
        return r.await().data.getAccess_token();
    }

    /** Result of one call: the parsed body or the error. */
    static class Result<T> {
        volatile boolean done;
        volatile T data;
        volatile HttpError error;

        void success(T t) {
            data = t;
            done = true;
        }

        void fail(HttpError e) {
            error = e;
            done = true;
        }

        Result<T> await() throws InterruptedException {
            long end = System.currentTimeMillis() + 15000;
            while (!done && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(10);
            }
            if (!done) throw new AssertionError("no answer");
            return this;
        }
    }
}
