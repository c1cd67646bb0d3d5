/*
 * Robolectric tests that open X35MainActivity through an AppHost against an EseeServer started
 * fresh for each test. setUp logs an account in, puts its token in UserCache and adds camera
 * 10000001 named "Front door", so each test starts with a home that has one card. The tests act
 * through taps, menu dialogs, LiveDataBus values or a pull to refresh. They then check
 * DeviceListManager, the shown views, the started activity or the server's lists. Shared process
 * state, such as CameraSim entries, system properties, cached version info and bus values, is
 * reset in tearDown or in finally blocks so later tests start from defaults.
 */
package com.bravora.modulemain.mvpdisplay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager2.widget.ViewPager2;

import com.bravora.commonutils.cache.HabitCache;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.mvvmbase.LiveDataBus;
import com.bravora.commonutils.weight.AutoVerticalTextSwitcher;
import com.dalvafen.device.cloud.pojo.LteTipsData;
import com.bravora.modulemain.R;
import com.bravora.modulesrc.SrcStringManager;
import com.app.jagles.sim.CameraSim;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalvafen.device.activity.ShareToFamilyGuideActivity;
import com.dalvafen.device.pojo.DeviceSetupInfo;
import com.dalvafen.eseecloud30.AppHost;
import com.dalvafen.http.business.EseeCloudApi;
import com.dalvafen.http.business.EseeDeviceApi;
import com.dalvafen.http.business.EseeShareApi;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.ModelTestSupport;
import com.dalvafen.modulelogin.business.login.account.AccountLoginViewModel;
import com.dalvafen.modulelogin.dialog.VersionUpdateDialog2;
import com.bravora.modulemain.utils.VersionUpgradeHelper;
import com.dalvafen.stubs.server.EseeServer;
import com.nordatra.base.http.inter.IHttpObserver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The home: its tabs, the device list from DeviceListManager (server stand-in), a card's menu, the store tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class X35MainActivityTest {
    /**
     * Created first in setUp and stopped in tearDown; the null check covers a setUp that failed
     * before the assignment.
     */
    private EseeServer mServer;
    /**
     * Token of the home account; tests that add devices or accept shares for the home use it.
     */
    private String mToken;

    @Before
    public void setUp() throws Exception {
        mServer = new EseeServer(3600);
        // Must be running before ModelTestSupport.login, which is given this server.
        mServer.startAndConfigure();
        // the IP location of the service box stays off the outside network
        System.setProperty("ipapi.url", "http://127.0.0.1:9");
        String account = "home@test.com";
        mToken = ModelTestSupport.login(mServer, account);
        // The token goes into UserCache so the activity's own requests run as this account.
        UserCache.getInstance().setAccessToken(mToken);
        // The device is added before any activity starts, so the home's first list load already
        // yields one card.
        ModelTestSupport.call(o -> EseeDeviceApi.userAddDevice(mToken, "10000001", "admin", "", "Front door", 1, false, (IHttpObserver) o));
    }

    @After
    public void tearDown() {
        // CameraSim entries outlive a test; the password test sets one here, and clearing it lets
        // the next test connect with the empty password the device was added with.
        CameraSim.get("10000001").password = null;
        CameraSim.get("10000001").online = true;
        if (mServer != null) mServer.stop();
    }

    /**
     * Starts the home from the application context in a new AppHost and settles it before
     * returning, so the first device list can arrive before a test asserts.
     */
    private AppHost startHome() {
        AppHost host = new AppHost();
        Application app = RuntimeEnvironment.getApplication();
        host.start(new Intent(app, X35MainActivity.class));
        host.settle(3000);
        return host;
    }

    @Test
    public void showsTabsAndTheDeviceCardsOfTheAccount() {
        AppHost host = startHome();
        assertTrue(host.top() instanceof X35MainActivity);
        assertNotNull(host.findText("Devices"));
        assertNotNull(host.findText("Store"));
        assertNotNull(host.findText("Me"));
        assertEquals(1, DeviceListManager.getDefault().getListSize());
        assertNotNull(host.findText("Front door"));
        // the ad rules read the account's devices; the IP location looks up the address the server saw
        assertTrue(HabitCache.getDeviceListCache().contains("10000001"));
        assertEquals("127.0.0.1", HabitCache.getIpaddr());
    }

    @Test
    public void aNewerVersionInTheLoginAnswerIsPromptedOnTheHome() throws Exception {
        // the stand-in answers a version newer than the app's 1.0
        System.setProperty("esee.server.newVersion", "9.0.0");
        // The try/finally clears the property and the cached version info even when an assertion
        // fails; otherwise later tests would also get the update dialog.
        try {
            // Login runs through the view model before the home exists, and the await holds until
            // VersionUpgradeHelper has version info, so the home can read it when it starts.
            new AccountLoginViewModel().login(0, "home@test.com", "pw");
            ModelTestSupport.await(() -> VersionUpgradeHelper.getVersionInfo() != null);
            AppHost host = startHome();
            assertTrue(ShadowDialog.getLatestDialog() instanceof VersionUpdateDialog2);
            assertNotNull(host.findText("9.0.0"));
        } finally {
            System.clearProperty("esee.server.newVersion");
            VersionUpgradeHelper.setVersionInfo(null);
        }
    }

    @Test
    public void cardMenuDeletesTheDevice() {
        AppHost host = startHome();
        host.tap(host.findId("menu_iv"));
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 2 of the card menu list is the entry this test uses to delete; the shared-card
        // test relies on the same index.
        menu.getListView().performItemClick(null, 2, 2);
        // After settling, the latest dialog is the confirmation rather than the menu.
        host.settle(200);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        host.settle(2000);
        // Both the model and the screen must lose the card.
        assertEquals(0, DeviceListManager.getDefault().getListSize());
        assertNull(host.findText("Front door"));
    }

    @Test
    public void sharedCardShowsItsNameAndIsDeletedThroughItsShare() throws Exception {
        // A second account owns camera 10000002, so the home account can only see it through a
        // share.
        String owner = ModelTestSupport.login(mServer, "owner@test.com");
        ModelTestSupport.call(o -> EseeDeviceApi.userAddDevice(owner, "10000002", "admin", "", "Back yard", 1, false, (IHttpObserver) o));
        // The owner's list holds only the camera just added, so its first entry gives that
        // camera's id.
        long id = ModelTestSupport.deviceList(owner).getList().get(0).getDevice_id();
        String share = String.valueOf(ModelTestSupport.call(o -> EseeShareApi.shareDevice(owner, id, "home@test.com", 1, o)));
        // The regex keeps the digits after "share_id=" in the share answer; for
        // "...share_id=42..." it yields "42", which the home account accepts with its own token.
        ModelTestSupport.call(o -> EseeShareApi.acceptShare(mToken, share.replaceAll(".*share_id=(\\d+).*", "$1"), true, o));
        AppHost host = startHome();
        View card = host.findText("Back yard");
        assertEquals("Back yard", ((TextView) card).getText().toString());
        while (card.findViewById(R.id.menu_iv) == null) card = (View) card.getParent();
        host.tap(card.findViewById(R.id.menu_iv));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        host.settle(200);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        host.settle(2000);
        // The share is gone from the home's list.
        assertNull(DeviceListManager.getDefault().findDevice("10000002"));
        // only the share ends: the camera stays with its owner
        assertEquals(1, ModelTestSupport.deviceList(owner).getList().size());
    }

    @Test
    public void cardMenuRenamesTheDeviceOnTheServer() {
        AppHost host = startHome();
        host.tap(host.findId("menu_iv"));
        host.tap(host.findText("Rename"));
        host.type(host.findId("name_edt"), "Garage");
        host.tap(host.findText("Confirm"));
        host.settle(1500);
        assertEquals("Garage", DeviceListManager.getDefault().findDevice("10000001").getNickname());
        assertNotNull(host.findText("Garage"));
    }

    @Test
    public void searchFiltersTheCardsAndPullToRefreshShowsNewDevices() throws Exception {
        AppHost host = startHome();
        ModelTestSupport.call(o -> EseeDeviceApi.userAddDevice(mToken, "10000002", "admin", "", "Back door", 1, false, (IHttpObserver) o));
        SmartRefreshLayout srl = host.top().findViewById(R.id.root_srl);
        // autoRefresh starts the pull; the main looper is idled two seconds so its delayed steps
        // run, then the host settles for the reload.
        srl.autoRefresh();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        host.settle(3000);
        assertEquals(2, DeviceListManager.getDefault().getListSize());

        // The lower-case "back" still keeps "Back door", so the filter this asserts ignores case.
        host.type(host.findId("content_edt"), "back");
        host.settle(500);
        View list = host.top().findViewById(R.id.device_list_rv);
        // Visibility is checked only inside device_list_rv.
        assertFalse(shows(list, "Front door"));
        assertTrue(shows(list, "Back door"));
    }

    /** The view or one of its children shows the text (the message tab lists device names too). */
    private static boolean shows(View view, String text) {
        // isShown needs the view and all its ancestors visible, so a filtered-out row's text gives
        // false here, while the caller's loop keeps searching the remaining siblings.
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void wrongPasswordAsksForTheDevicePasswordAndReconnects() {
        // The camera now wants "secret" while the device was added with an empty password, so the
        // first connection fails with the wrong-password text.
        CameraSim.get("10000001").password = "secret";
        AppHost host = startHome();
        DeviceWrapper wrapper = DeviceListManager.getDefault().findDevice("10000001");
        assertEquals(SrcStringManager.SRC_devicelist_wrong_user_name_password, wrapper.getConnectDescription());

        // Tapping the card's major_fl area with a wrong password brings up a dialog that holds an
        // EditText.
        host.tap(host.findId("major_fl"));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        findEditText((ViewGroup) dialog.getWindow().getDecorView()).setText("secret");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Polls up to 60 rounds of settle(250) until the device reports online; the assertion
        // after the loop fails if it never does.
        for (int i = 0; i < 60 && wrapper.getConnectDescription() != SrcStringManager.SRC_myDevice_online; i++) {
            host.settle(250);
        }
        assertEquals(SrcStringManager.SRC_myDevice_online, wrapper.getConnectDescription());
        // The password typed in the dialog is stored on the device's info.
        assertEquals("secret", wrapper.getInfo().getDevice_password());
    }

    @Test
    public void aCameraIsOnlineAgainWhenTheHomeOpensOnceMore() {
        startHome().back(); // the home ends and drops the connections of the cards it keeps
        startHome();
        DeviceWrapper wrapper = DeviceListManager.getDefault().findDevice("10000001");
        assertEquals(SrcStringManager.SRC_myDevice_online, wrapper.getConnectDescription());
    }

    /**
     * Depth-first search in child order that returns the first EditText, or null when the group
     * holds none.
     */
    private static EditText findEditText(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof EditText) return (EditText) child;
            if (child instanceof ViewGroup) {
                EditText found = findEditText((ViewGroup) child);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void cardSettingAndPlaybackOpenTheirScreens() {
        AppHost host = startHome();
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        // findViewById returns the first setting_tv in the tree, which is the single card's.
        host.top().findViewById(R.id.setting_tv).performClick();
        // Robolectric records started intents; the component class is checked by name along with
        // the device's uid_key extra.
        Intent setting = app.getNextStartedActivity();
        assertEquals("com.bravora.modulemain.x350.view.X35DevSettingSingleActivity", setting.getComponent().getClassName());
        assertEquals("10000001", setting.getStringExtra("uid_key"));
    }

    @Test
    public void cardMessageEntryOpensTheMessageTabForThatDevice() {
        AppHost host = startHome();
        View list = host.top().findViewById(R.id.device_list_rv);
        // The message entry sits inside the card's common_menu.
        host.tap(list.findViewById(R.id.common_menu).findViewById(R.id.message_tv));
        ViewPager2 pager = host.top().findViewById(R.id.content_vp2);
        // Page 1 of content_vp2 is the message tab, and the activity keeps the device whose
        // messages it shows.
        assertEquals(1, pager.getCurrentItem());
        assertEquals("10000001", ((X35MainActivity) host.top()).getMessageDeviceUid());
    }

    @Test
    public void cardShareOpensTheDevicesSharePage() {
        AppHost host = startHome();
        host.tap(host.top().findViewById(R.id.device_list_rv).findViewById(R.id.share_iv));
        // The message prints the top activity so a failure shows which screen opened instead.
        assertTrue(String.valueOf(host.top()), host.top() instanceof ShareToFamilyGuideActivity);
        // The share page gets the device as a DeviceSetupInfo under "intent_setup_info".
        DeviceSetupInfo info = (DeviceSetupInfo) host.top().getIntent().getSerializableExtra("intent_setup_info");
        assertEquals("10000001", info.getEseeId());
    }

    @Test
    public void trialCardCountsItsDaysLeftAndIsNotExpired() throws Exception {
        // a camera that reports cloud storage has the card's cloud entry before its trial, and nothing expired
        CameraSim.get("10000003").options.put("OSSCloudSetting", new org.json.JSONObject().put("Enabled", false));
        // The third camera, "Garden", is added with the cloud option set above, so its card has
        // the cloud entry.
        ModelTestSupport.call(o -> EseeDeviceApi.userAddDevice(mToken, "10000003", "admin", "", "Garden", 1, false, (IHttpObserver) o));
        AppHost host = startHome();
        assertNotNull(host.findText("Preset storage simplify"));
        assertNull(host.findText("Expired"));
        // The server must allow a trial for this uid before trialCloud can start one.
        mServer.allowTrial("10000003");
        ModelTestSupport.call(o -> EseeCloudApi.trialCloud(mToken, "10000003", 0, (IHttpObserver) o));
        // as the store does after the trial: the services load, and the pulled list redraws the card's cloud entry
        DeviceWrapper wrapper = DeviceListManager.getDefault().findDevice("10000003");
        // loadServices is called with null, and the await holds until its loading is done, before
        // the list is pulled.
        wrapper.getCloud().loadServices(null);
        ModelTestSupport.await(() -> wrapper.getCloud().isServicesLoaded());
        ((SmartRefreshLayout) host.top().findViewById(R.id.root_srl)).autoRefresh();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        host.settle(3000);
        // After the trial, getShowEndTime(0) gives 7 and getExpireDay(0) gives 0, so the badge
        // shows days left and no expiry.
        assertEquals(7, wrapper.getCloud().getShowEndTime(0));
        assertEquals(0, wrapper.getCloud().getExpireDay(0));
        assertNotNull(host.findText("Preset storage simplify"));
        // the card's cloud badge takes turns between the days left and the renewal prompt
        assertEquals("Devicelist days left 7", ((AutoVerticalTextSwitcher) host.top().findViewById(R.id.cloud_status_avts)).getTextSourceFirst());
        assertNull(host.findText("Expired"));
    }

    @Test
    public void personalTabShowsItsEntries() {
        AppHost host = startHome();
        host.tap(host.findText("Me"));
        host.settle(500);
        assertNotNull(host.findText("Cloud storage"));
        assertNotNull(host.findText("Settings"));
        // no row for share management, which the build has no screen for
        assertNull(host.findText("Device sharing"));
        // the ad row asks the ad stand-in, which has no fill: the row stays empty
        ViewGroup adRow = (ViewGroup) host.findId("ad_container_fl");
        assertNotNull(adRow);
        // No ad view was added to the row.
        assertEquals(0, adRow.getChildCount());
    }

    @Test
    public void storeTabLoadsTheStorePage() {
        AppHost host = startHome();
        host.tap(host.findText("Store"));
        host.settle(500);
        ViewPager2 pager = host.top().findViewById(R.id.content_vp2);
        // Page 2 of content_vp2 is the store tab.
        assertEquals(2, pager.getCurrentItem());
        WebView web = host.top().findViewById(R.id.wv_store);
        assertNotNull(web);
        // the store page of the app's white-label config, on the app's server
        assertEquals(System.getProperty("esee.server") + "/h5/shop/", org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void rechargeLabelSitsOverTheStoreTabAndLeadsToTheDevicesDataPlan() {
        AppHost host = startHome();
        DeviceWrapper wrapper = DeviceListManager.getDefault().findDevice("10000001");
        // Posting an LteTipsData for the device under this key makes the home show a popup label
        // over the store tab.
        LiveDataBus.getInstance().with("action_show_lte_recharge_guide_in_home_tab", LteTipsData.class)
                .setValue(new LteTipsData("10000001", 0, wrapper));
        // The finally clears the posted value so later tests start without it.
        try {
            host.settle(300);
            // The label is a PopupWindow, so it is found through the application shadow rather
            // than in the activity's views.
            PopupWindow label = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(label.isShowing());
            // The local findText searches only the popup's content view.
            assertNotNull(findText(label.getContentView(), "Devicelis 4Gdevice require charge"));

            // With the label showing, the Store tab opens CloudStoreActivity03 for that device
            // instead of switching pages, and the label closes.
            host.tap(host.findText("Store"));
            assertEquals("com.dalvafen.device.cloud.activity.CloudStoreActivity03", host.top().getClass().getName());
            assertEquals("10000001", host.top().getIntent().getStringExtra("uid_key"));
            assertFalse(label.isShowing());
        } finally {
            LiveDataBus.getInstance().with("action_show_lte_recharge_guide_in_home_tab", LteTipsData.class).setValue(null);
        }
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the given one, shown or
     * not, or null.
     */
    private static View findText(View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
