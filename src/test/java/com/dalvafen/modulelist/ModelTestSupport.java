/*
 * Shared setup for the device-model tests. It starts an EseeServer, initialises the app singletons
 * the list managers read, registers and signs in an account, and binds devices to it. Each helper
 * issues its HTTP call with an IHttpObserver and then blocks in waitFor, idling the Robolectric
 * main looper until a flag set by the observer turns true, for at most 15 seconds. startAndLogin
 * stores the token in UserCache, and addDevice reads it from there, so startAndLogin must run
 * first.
 */
package com.dalvafen.modulelist;

import android.app.Application;

import com.app.jagles.sim.CameraSim;
import com.bravora.commonutils.cache.UserCache;
import com.dalvafen.bussiness.bus.DataBus;
import com.dalvafen.eseecloud30.AppDataAdapter;
import com.dalvafen.http.ModuleHttp;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.http.business.EseeDeviceApi;
import com.dalvafen.http.business.EseeUserApi;
import com.dalvafen.http.pojo.base.BaseInfo;
import com.dalvafen.http.pojo.device.DeviceListInfo;
import com.dalvafen.http.pojo.user.LoginUserInfo;
import com.dalvafen.stubs.server.EseeServer;
import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;
import com.nordatra.base.utils.app.AppContext;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;
import java.util.function.Function;

import static org.junit.Assert.assertTrue;

/**
 * Test helper for the device model: the stand-in server with a signed-in account, and the app's
 * init calls the model needs.
 */
public class ModelTestSupport {

    /** Runs the main looper until the condition holds (at most 15 s). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Wall-clock deadline; the loop also stops as soon as the condition holds, so a fast
        // answer costs at most one 10 ms sleep.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // Runs the work queued on the main looper so callbacks posted there can flip the
            // condition; the sleep leaves time for work on other threads.
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    /**
     * Same wait, but fails the test with timed out instead of returning quietly when the deadline
     * passes.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        waitFor(done);
        assertTrue("timed out", done.getAsBoolean());
    }

    /** One server call through the app's API: its answer, or null on an error. */
    public static Object call(Function<IHttpObserver<Object>, String> request) throws Exception {
        // One-element arrays, because the anonymous observer can only capture effectively final
        // locals.
        Object[] out = new Object[1];
        boolean[] done = new boolean[1];
        request.apply(new IHttpObserver<Object>() {
            public void onHttpSuccess(String taskId, Object data) {
                out[0] = data;
                done[0] = true;
            }

            public void onHttpError(String taskId, int code, HttpError error) {
                // An error marks the call done but leaves out[0] null; callers see null for a
                // failure, and equally for a successful null body.
                done[0] = true;
            }
        });
        waitFor(() -> done[0]);
        // If the 15 s wait runs out, null is returned without any assertion.
        return out[0];
    }

    /** Starts the server (tokens live an hour) and points the app's http at it. */
    public static EseeServer startServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // 3600 s token lifetime, one hour.
        EseeServer server = new EseeServer(3600);
        server.startAndConfigure();
        ModuleHttp.init(app);
        AppContext.init(app);
        return server;
    }

    /**
     * AppContext and ModuleHttp are set up before the list, API and data-bus singletons, and
     * CameraSim.reset runs on every init so each test starts from a freshly reset camera
     * simulation.
     */
    public static void initApp() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        ModuleHttp.init(app);
        ModuleList.initialize(app);
        OpenAPIManager.initialize(app);
        DataBus.initialize(new AppDataAdapter(app));
        CameraSim.reset();
    }

    /** Starts the server, registers and signs in an account; the token goes into UserCache. */
    public static EseeServer startAndLogin(String account) throws Exception {
        // The no-argument EseeServer constructor is used here, unlike startServer, which sets a
        // 3600 s token lifetime.
        EseeServer server = new EseeServer();
        server.startAndConfigure();
        initApp();
        // addDevice later reads the token from UserCache.
        UserCache.getInstance().setAccessToken(login(server, account));
        return server;
    }

    /** Registers the account through its verification code and signs it in: its access token. */
    public static String login(EseeServer server, String account) throws Exception {
        // One slot serves as both flag and result: null means waiting, an empty string means a
        // step finished, and after login it holds the token.
        Object[] done = new Object[1];
        IHttpObserver<String> ignore = new IHttpObserver<String>() {
            public void onHttpSuccess(String t, String r) { done[0] = ""; }
            // Errors also count as finished, so a failed step does not stop the sequence.
            public void onHttpError(String t, int c, HttpError e) { done[0] = ""; }
        };
        EseeUserApi.sendVerifyCode(account, 1, ignore);
        await(() -> done[0] != null);
        // Cleared before each step so the next await waits for that step's own callback rather
        // than the previous one.
        done[0] = null;
        // The code is read back from the server's record of the last code sent to this account for
        // type 1.
        EseeUserApi.register(account, "pw", server.lastCode(account, 1), "DE", ignore);
        await(() -> done[0] != null);
        done[0] = null;
        EseeUserApi.login(account, "pw", new IHttpObserver<LoginUserInfo>() {
            public void onHttpSuccess(String t, LoginUserInfo r) { done[0] = r.getAccess_token(); }
            public void onHttpError(String t, int c, HttpError e) { done[0] = ""; }
        });
        await(() -> done[0] != null);
        // A failed login yields an empty string rather than an exception.
        return (String) done[0];
    }

    /** The account's device list, as the server answers it. */
    public static DeviceListInfo deviceList(String token) throws InterruptedException {
        DeviceListInfo[] lists = new DeviceListInfo[1];
        EseeDeviceApi.getDeviceList(token, new IHttpObserver<DeviceListInfo>() {
            public void onHttpSuccess(String taskId, DeviceListInfo data) {
                lists[0] = data;
            }

            // Errors are ignored, so a failed request leaves lists[0] null, and the method returns
            // null after the 15 s wait.
            public void onHttpError(String taskId, int code, HttpError error) {
            }
        });
        waitFor(() -> lists[0] != null);
        return lists[0];
    }

    /**
     * Binds a device to the account whose token is in UserCache, as user admin named cam plus its
     * id; an error callback throws AssertionError on whatever thread runs the callback.
     */
    public static void addDevice(String eseeId, String password, int channels) throws InterruptedException {
        boolean[] done = new boolean[1];
        EseeDeviceApi.userAddDevice(UserCache.getInstance().getAccessToken(), eseeId, "admin", password, "cam " + eseeId,
                channels, false, new IHttpObserver<BaseInfo>() {
                    public void onHttpSuccess(String t, BaseInfo r) { done[0] = true; }
                    public void onHttpError(String t, int c, HttpError e) { throw new AssertionError("add failed " + c); }
                });
        await(() -> done[0]);
    }
}
