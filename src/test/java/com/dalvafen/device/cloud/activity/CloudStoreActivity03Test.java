package com.dalvafen.device.cloud.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.bravora.commonutils.cache.UserCache;
import com.dalvafen.device.R;
import com.dalvafen.device.cloud.fragment.CloudStoreFragment;
import com.dalvafen.http.ModuleHttp;
import com.dalvafen.http.business.EseeCloudApi;
import com.dalvafen.http.business.EseeDeviceApi;
import com.dalvafen.http.business.EseeUserApi;
import com.dalvafen.http.pojo.user.LoginUserInfo;
import com.dalvafen.stubs.server.EseeServer;
import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;
import com.nordatra.base.utils.app.AppContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CloudStoreActivity03Test {

    private static final String DEVICE = "1234567890";
    private EseeServer mServer;
    private String mToken;

    private static Object call(java.util.function.Function<IHttpObserver<Object>, String> request) throws Exception {
        Object[] out = new Object[1];
        boolean[] done = new boolean[1];
        request.apply(new IHttpObserver<Object>() {
            public void onHttpSuccess(String taskId, Object data) {
                out[0] = data;
                done[0] = true;
            }

            public void onHttpError(String taskId, int code, HttpError error) {
                done[0] = true;
            }
        });
        waitFor(() -> done[0]);
        return out[0];
    }

    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        mServer = new EseeServer(3600);
        mServer.startAndConfigure();
        ModuleHttp.init(app);
        AppContext.init(app);
        String account = "buyer@example.com";
        call(o -> EseeUserApi.sendVerifyCode(account, 1, (IHttpObserver) o));
        call(o -> EseeUserApi.register(account, "pw", mServer.lastCode(account, 1), "DE", (IHttpObserver) o));
        LoginUserInfo[] info = new LoginUserInfo[1];
        EseeUserApi.login(account, "pw", new IHttpObserver<LoginUserInfo>() {
            public void onHttpSuccess(String taskId, LoginUserInfo data) {
                info[0] = data;
            }

            public void onHttpError(String taskId, int code, HttpError error) {
            }
        });
        waitFor(() -> info[0] != null);
        mToken = info[0].getAccess_token();
        UserCache.getInstance().setAccessToken(mToken);
        call(o -> EseeDeviceApi.userAddDevice(mToken, DEVICE, "admin", "", "Door", 1, false, (IHttpObserver) o));
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    private WebView openStore() {
        CloudStoreActivity03 activity = Robolectric.buildActivity(CloudStoreActivity03.class,
                new Intent(RuntimeEnvironment.getApplication(), CloudStoreActivity03.class).putExtra("from", 33)).setup().get();
        return activity.findViewById(R.id.cloud_store_wv);
    }

    private static Object bridge(WebView webView) {
        return shadowOf(webView).getJavascriptInterface("androidNative");
    }

    private static String lastUrl(WebView webView) {
        return shadowOf(webView).getLastLoadedUrl();
    }

    @Test
    public void storePageLoadsFromServerAndBridgeAnswers() throws Exception {
        WebView webView = openStore();
        String url = lastUrl(webView);
        assertTrue(url, url.startsWith(System.getProperty("esee.server") + "/h5/cloud/?access_token=" + mToken));
        assertTrue(url, url.contains("&page=cloud"));

        ((CloudStoreFragment.JSBridge) bridge(webView)).getODMData();
        ShadowLooper.idleMainLooper();
        assertTrue(lastUrl(webView), lastUrl(webView).startsWith("javascript:getODM("));
    }

    @Test
    public void buyingReportsUnpaid() throws Exception {
        Map<?, ?> order = (Map<?, ?>) call(o -> EseeCloudApi.createOrder(mToken, DEVICE, 0, "2", (IHttpObserver) o));
        String orderNum = String.valueOf(order.get("order_num"));
        WebView webView = openStore();

        ((CloudStoreFragment.JSBridge) bridge(webView)).evocateAliPay(orderNum, "");
        waitFor(() -> lastUrl(webView).startsWith("javascript:payment_failed"));
        assertEquals("javascript:payment_failed(\"" + orderNum + "\")", lastUrl(webView));
    }

    @Test
    public void freeTrialBindsOnlyWhenServerAllows() throws Exception {
        WebView webView = openStore();
        CloudStoreFragment.JSBridge jsBridge = (CloudStoreFragment.JSBridge) bridge(webView);

        jsBridge.trialDevice(DEVICE, 0, "", false);
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
        String refused = String.valueOf(call(o -> EseeCloudApi.getCloudServiceList(mToken, (IHttpObserver) o)));
        assertFalse(refused, refused.contains("is_free=1"));

        mServer.allowTrial(DEVICE);
        jsBridge.trialDevice(DEVICE, 0, "", false);
        String[] list = new String[1];
        waitFor(() -> {
            try {
                list[0] = String.valueOf(call(o -> EseeCloudApi.getCloudServiceList(mToken, (IHttpObserver) o)));
            } catch (Exception e) {
                return false;
            }
            return list[0].contains("is_free=1");
        });
        assertNotNull(list[0]);
        assertTrue(list[0], list[0].contains("is_free=1"));
    }
}
