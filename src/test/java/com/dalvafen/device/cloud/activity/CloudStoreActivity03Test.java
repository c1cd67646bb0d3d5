package com.dalvafen.device.cloud.activity;

import static com.dalvafen.modulelist.ModelTestSupport.call;
import static com.dalvafen.modulelist.ModelTestSupport.login;
import static com.dalvafen.modulelist.ModelTestSupport.startServer;
import static com.dalvafen.modulelist.ModelTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.bravora.commonutils.cache.UserCache;
import com.dalvafen.device.R;
import com.dalvafen.device.cloud.fragment.CloudStoreFragment;
import com.dalvafen.http.business.EseeCloudApi;
import com.dalvafen.http.business.EseeDeviceApi;
import com.dalvafen.stubs.server.EseeServer;
import com.nordatra.base.http.inter.IHttpObserver;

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

    @Before
    public void setUp() throws Exception {
        // Each test gets its own server, so state such as an allowed trial does not carry over
        // between tests; tearDown stops it.
        mServer = startServer();
        mToken = login(mServer, "buyer@example.com");
        // The token goes into the user cache because the activity builds the store URL with it,
        // and the first test compares that URL against this same token.
        UserCache.getInstance().setAccessToken(mToken);
        // Binds DEVICE to the account before any test runs, so the order and trial calls below
        // refer to a device the server already knows.
        call(o -> EseeDeviceApi.userAddDevice(mToken, DEVICE, "admin", "", "Door", 1, false, (IHttpObserver) o));
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    /**
     * Builds the activity through its full lifecycle with a from extra of 33, then returns the
     * store WebView from its layout.
     */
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
        // Runs the tasks queued on the main looper, so the javascript: URL the bridge produces is
        // loaded before it is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(lastUrl(webView), lastUrl(webView).startsWith("javascript:getODM("));
    }

    @Test
    public void buyingReportsUnpaid() throws Exception {
        // Creates a real order on the server, so the bridge receives an order number the server
        // recognises; the call result is a map.
        Map<?, ?> order = (Map<?, ?>) call(o -> EseeCloudApi.createOrder(mToken, DEVICE, 0, "2", (IHttpObserver) o));
        String orderNum = String.valueOf(order.get("order_num"));
        WebView webView = openStore();

        ((CloudStoreFragment.JSBridge) bridge(webView)).evocateAliPay(orderNum, "");
        // The bridge answers asynchronously, so the test polls until the page is told about the
        // failure. The exact form it expects is payment_failed with the quoted order number.
        waitFor(() -> lastUrl(webView).startsWith("javascript:payment_failed"));
        assertEquals("javascript:payment_failed(\"" + orderNum + "\")", lastUrl(webView));
    }

    @Test
    public void freeTrialBindsOnlyWhenServerAllows() throws Exception {
        WebView webView = openStore();
        CloudStoreFragment.JSBridge jsBridge = (CloudStoreFragment.JSBridge) bridge(webView);

        jsBridge.trialDevice(DEVICE, 0, "", false);
        // The waitFor below only passes once this deadline is reached, so it works as a fixed
        // one-second pause for the refused trial request to finish.
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
        String refused = String.valueOf(call(o -> EseeCloudApi.getCloudServiceList(mToken, (IHttpObserver) o)));
        // The server has not yet allowed a trial, so no service in the list may be marked free.
        assertFalse(refused, refused.contains("is_free=1"));

        mServer.allowTrial(DEVICE);
        jsBridge.trialDevice(DEVICE, 0, "", false);
        String[] list = new String[1];
        // Polls the service list until the free entry appears. A failed request counts as not yet,
        // and the one-element array carries the last list out of the lambda for the assertions.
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
