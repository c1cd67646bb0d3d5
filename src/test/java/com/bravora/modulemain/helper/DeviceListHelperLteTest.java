package com.bravora.modulemain.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.app.jagles.sim.CameraSim;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.modulemain.mvpdisplay.activity.X35MainActivity;
import com.dalvafen.device.cloud.activity.CloudStoreActivity03;
import com.dalvafen.device.cloud.helper.LteDevCloudHelper;
import com.dalvafen.eseecloud30.AppHost;
import com.dalvafen.http.business.EseeDeviceApi;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.dalvafen.modulelist.ModelTestSupport;
import com.dalvafen.stubs.server.EseeServer;
import com.nordatra.base.http.inter.IHttpObserver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


/**
 * A 4G camera on the home list: the list reads its SIM card from the server and shows its data status, whose recharge
 * opens the card's 4G store page; the server refuses cloud for a 4G module it doesn't list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class DeviceListHelperLteTest {
    private EseeServer mServer;

    @After
    public void tearDown() {
        if (mServer != null) mServer.stop();
    }

    @Test
    public void cardDataStatusLeadsToRechargeAndTheServerRefusesCloud() throws Exception {
        mServer = new EseeServer(3600);
        mServer.startAndConfigure();
        String account = "lte@test.com";
        String token = ModelTestSupport.login(mServer, account);
        UserCache.getInstance().setAccessToken(token);
        ModelTestSupport.call(o -> EseeDeviceApi.userAddDevice(token, "10000003", "admin", "", "Field", 1, false, (IHttpObserver) o));
        CameraSim.get("10000003").options.put("LTE", new org.json.JSONObject().put("ICCID", "8986000003"))
                .put("OSSCloudSetting", new org.json.JSONObject().put("Enabled", false));
        mServer.insertSimCard("10000003", "8986000003", "CN", 1024, 1000, 0, 0);

        AppHost host = new AppHost();
        host.start(new Intent(RuntimeEnvironment.getApplication(), X35MainActivity.class));
        host.settle(4000);
        // the 4G camera's module is not on the server's list: no cloud for it
        DeviceWrapper wrapper = DeviceListManager.getDefault().findDevice("10000003");
        assertTrue(wrapper.getCloud().isSupport());
        assertFalse(LteDevCloudHelper.getInstance().isAllowBuyCloud(wrapper));
        // 24 MB left of the card's 1 GB: the card says so, and its recharge opens the card's 4G store page
        host.tap(host.findText("Devicelist Insufficient traffic less 100"));
        host.settle(1500);
        assertTrue(host.top() instanceof CloudStoreActivity03);
        assertEquals(22, host.top().getIntent().getIntExtra("from", 0));
        android.webkit.WebView page = web(host.top().getWindow().getDecorView());
        assertTrue(page.getUrl(), page.getUrl().contains("shop=iot&eseeid=10000003&iccid=8986000003"));
    }

    private static android.webkit.WebView web(android.view.View view) {
        if (view instanceof android.webkit.WebView) return (android.webkit.WebView) view;
        if (!(view instanceof android.view.ViewGroup)) return null;
        for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            android.webkit.WebView found = web(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
