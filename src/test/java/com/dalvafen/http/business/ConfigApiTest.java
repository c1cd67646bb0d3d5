/*
 * Starts the stub server through ServerCalls and checks several configuration calls. Each call's
 * outcome is captured in a ServerCalls.Result, whose await blocks until the observer reports. A
 * device is added to a fresh account so the ownership lookup and custom app config have a device
 * to answer about. A marketing item is posted straight to the server and then read back through
 * SLApiManager and ShoplineItemHelper.
 */
package com.dalvafen.http.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dalvafen.http.pojo.device.VideoDemoListInfo;
import com.dalvafen.http.pojo.user.RegionListBean;
import com.dalvafen.http.shopline.api.SLApiManager;
import com.dalvafen.http.shopline.api.SLResponseListener;
import com.dalvafen.http.shopline.model.ShoplineData;
import com.dalvafen.http.shopline.model.ShoplineItemHelper;
import com.dalvafen.stubs.server.EseeServer;
import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Region list, company/help-centre config, demo list and the ShopLine marketing list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfigApiTest {
    /**
     * Stopped in tearDown so a failed assertion still shuts the server down.
     */
    private EseeServer mServer;

    @After
    public void tearDown() {
        if (mServer != null) mServer.stop();
    }

    @Test
    public void regionsCompanyDemosAndMarketing() throws Exception {
        // The argument is the token lifetime in seconds, as EseeUserApiTest shows by reading back
        // an expire_in of 7200.
        mServer = ServerCalls.start(7200);
        // start publishes the stub's base URL here, and the first region's app API domain is
        // expected to equal it.
        String server = System.getProperty("esee.server");
        ServerCalls.Result<RegionListBean> regions = new ServerCalls.Result<>();
        EseeUserApi.getRegionList(new IHttpObserver<RegionListBean>() {
            public void onHttpSuccess(String taskId, RegionListBean result) { regions.success(result); }
            public void onHttpError(String taskId, int code, HttpError error) { regions.fail(error); }
        });
        List<RegionListBean.RegionBean> list = regions.await().data.getRegionList();
        // More than 200 regions, so the full region table is returned rather than a short sample.
        assertTrue(list.size() > 200);
        assertEquals(server, list.get(0).getAppApiDomain());

        String token = ServerCalls.newAccount(mServer, "erin@mail.test");
        // The add's own result is not checked; it only gives the following calls a device to look
        // up.
        ServerCalls.text(o -> EseeDeviceApi.userAddDevice(token, "E4001", "admin", "", "Shop", 1, false, o));
        assertTrue(ServerCalls.text(o -> EseeDeviceApi.getDeviceBelongV2(token, "[\"E4001\"]", o)).data.contains("E4001"));
        // Passing null for the first two arguments still returns config containing an app_adv
        // entry for the device.
        assertTrue(ServerCalls.text(o -> EseeCloudApi.customApp(null, null, "E4001", o)).data.contains("app_adv"));
        ServerCalls.Result<List<VideoDemoListInfo>> demos = new ServerCalls.Result<>();
        EseeDeviceApi.getVideoDemoToList("1.0", "en", new IHttpObserver<List<VideoDemoListInfo>>() {
            public void onHttpSuccess(String taskId, List<VideoDemoListInfo> result) { demos.success(result); }
            public void onHttpError(String taskId, int code, HttpError error) { demos.fail(error); }
        });
        assertEquals(1, demos.await().data.size());

        // Posted with a plain OkHttp client straight to the stub, bypassing the app's HTTP layer,
        // so the marketing list below has one banner-store item to return.
        new OkHttpClient().newCall(new Request.Builder().url(server + "/api/out/marketing/set").post(new FormBody.Builder()
                .add("shopId", "s1").add("position", ShoplineItemHelper.POSITION_BANNER_STORE).add("title", "Sale")
                .add("image", "img.png").add("link", "https://shop/1").build()).build()).execute().close();
        ServerCalls.Result<List<ShoplineData>> marketing = new ServerCalls.Result<>();
        SLApiManager.getInstance().getMarketingList("s1", new SLResponseListener<List<ShoplineData>>() {
            public void onSuccess(List<ShoplineData> data) { marketing.success(data); }
            // The failure code string is dropped; only the message is kept, wrapped in an
            // HttpError.
            public void onFailure(String code, String message) { marketing.fail(new HttpError(message)); }
        });
        assertEquals(1, marketing.await().data.size());
        // The helper is queried with no arguments after the list call, and is expected to return
        // the item posted above.
        assertEquals("Sale", ShoplineItemHelper.getItemBannerStoreItem().getTitle());
    }
}
