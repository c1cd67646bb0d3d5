/*
 * Tests the ad placements obtained from ADService after the ODM config is loaded. It checks when
 * an interstitial load is refused by local rules or reaches the SDK and gets no fill, that the
 * server-sent AdShowDetail survives Java serialization, how the EEA consent flow changes whether
 * requests are allowed, and that returning from background starts a hot splash. Each placement
 * test sets HabitCache, UserCache and shared-preference state first, then rebuilds the services
 * with ADService.initialize and ADFactory.init before loading. Failures are captured by a
 * SimpleAdListener that records each onAdFailed message in order, so one list can show a refusal
 * followed by a no fill.
 */
package com.dalvafen.modulelogin.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.dalvafen.bussiness.ad.ADService;
import com.dalvafen.bussiness.ad.ADTYPE;
import com.dalvafen.bussiness.ad.AdListener;
import com.dalvafen.bussiness.ad.IAD;
import com.dalvafen.bussiness.ad.SimpleAdListener;
import com.dalvafen.http.pojo.user.AdShowDetail;
import com.dalvafen.modulelogin.ad.factory.ADFactory;
import com.dalvafen.modulelogin.ad.helper.TriggerScenariosHelper;
import com.dalvafen.modulelogin.ad.placement.BaseAD;
import com.dalvafen.modulelogin.ad.placement.spbidad.BaseSplashBiddingAd;
import com.bravora.commonutils.cache.GlobalCache;
import com.bravora.commonutils.cache.HabitCache;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.helper.ApplicationHelper;
import com.bravora.commonutils.odm.JAODMLoader;
import com.bravora.commonutils.utils.JAGson;
import com.nordatra.ad.tradplus.TradPlusAdPlatform;
import com.nordatra.ad.tradplus.interstitial.TPInterstitialAd;
import com.nordatra.base.utils.app.AppContext;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The shipped ODM config exposes TradPlus; the interstitial placement is obtained through ADService, loads,
 * gets no fill from the SDK and reports the failure to its listener (the caller's fallback).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ADPlacementTest {

    /**
     * Runs after every test, including those that never set the property.
     */
    @After
    public void tearDown() {
        // a system property outlives the test: the region would put every later test in the EEA
        System.clearProperty("ump.region");
    }

    @Test
    public void interstitialNoFillReachesFallback() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        ApplicationHelper.getInstance().init(app);
        // the white-label config the app ships names the TradPlus placements
        JAODMLoader.ensureLoaded(app);
        // The ODM config is loaded before ADManager and the factory are initialised, and both come
        // before obtain builds a placement from that config.
        ADService.initialize(ADManager.initialize(app));
        ADFactory.init(app);

        // For this config, the interstitial type resolves to a TPInterstitialAd, whose placement
        // id is checked next.
        IAD ad = ADService.obtain(app, ADTYPE.INTERSTITIAL);
        assertTrue(ad instanceof TPInterstitialAd);
        assertEquals("tradplus-interstitial", ((TPInterstitialAd) ad).getPlacementId());
        // The listener is attached before load, so rule refusals and SDK failures land in the same
        // list.
        List<String> failed = collectFailures(ad);
        // before the privacy policy is agreed (a fresh install) no ad is loaded: the rule refuses
        ad.load();
        // Idling lets any failure callback posted to the main looper reach the list before it is
        // compared.
        ShadowLooper.idleMainLooper();
        // Compared through List.toString, so both the exact message text and the count matter.
        assertEquals("[不允许加载]", failed.toString());

        HabitCache.setFirstInstall(false);
        // and the interstitial needs a device in the list
        HabitCache.setDeviceListCache("[{\"eseeid\":\"E1001\"}]");
        ad.load();
        ShadowLooper.idleMainLooper();
        // The earlier refusal stays in the list; the second load passes the rules and adds the
        // SDK's no fill message.
        assertEquals("[不允许加载, no fill]", failed.toString());
    }

    @Test
    public void interstitialLoadsWhenNoAdConfigListsNoDeviceModels() {
        Application app = startAfterInstallWithOneDevice();
        // Written straight into the habit_cache preferences, mapping model C1 to E1001, the device
        // in the cached list.
        app.getSharedPreferences("habit_cache", Context.MODE_PRIVATE).edit()
                .putString("device_model_link", "{\"C1\":[\"E1001\"]}").apply();
        // the server's no-ad config switches the device-model rule on but sends no model list
        GlobalCache.getADSetting().putNoAdConfig(ADTYPE.INTERSTITIAL.getName(), "{\"deviceModelStatus\":1}");
        ADService.initialize(ADManager.initialize(app));
        ADFactory.init(app);

        IAD ad = ADService.obtain(app, ADTYPE.INTERSTITIAL);
        List<String> failed = collectFailures(ad);
        ad.load();
        ShadowLooper.idleMainLooper();
        // Only no fill: no rule refused the load, so the request reached the SDK.
        assertEquals("[no fill]", failed.toString());
    }

    @Test
    public void interstitialHeldBackWhileALaterDeviceOfTheModelIsInItsAdFreeDays() {
        Application app = startAfterInstallWithOneDevice();
        // Both E1001 and E1002 now belong to model C1.
        app.getSharedPreferences("habit_cache", Context.MODE_PRIVATE).edit()
                .putString("device_model_link", "{\"C1\":[\"E1001\",\"E1002\"]}").apply();
        // E1001 was bound 30 days ago, E1002 yesterday; the model is ad-free for 3 days after binding
        long now = System.currentTimeMillis() / 1000;
        // Bind times are Unix seconds written as strings: 30 days back is now minus 2592000, and
        // one day back is now minus 86400.
        UserCache.getInstance().setUserDevBindTime("[{\"eseeid\":\"E1001\",\"bindTime\":\"" + (now - 30 * 86400)
                + "\"},{\"eseeid\":\"E1002\",\"bindTime\":\"" + (now - 86400) + "\"}]");
        // One day is inside the 3-day window while 30 days is outside it; the expected refusal
        // shows that the more recent binding decides.
        GlobalCache.getADSetting().putNoAdConfig(ADTYPE.INTERSTITIAL.getName(),
                "{\"deviceModelStatus\":1,\"deviceModel\":[{\"model\":\"C1\",\"type\":2,\"day\":3}]}");
        ADService.initialize(ADManager.initialize(app));
        ADFactory.init(app);

        IAD ad = ADService.obtain(app, ADTYPE.INTERSTITIAL);
        List<String> failed = collectFailures(ad);
        ad.load();
        ShadowLooper.idleMainLooper();
        // A refusal only: the request never reached the SDK, so no no fill follows.
        assertEquals("[不允许加载]", failed.toString());
    }

    @Test
    public void adSettingsWithPositionDetailSurviveJavaSerialization() throws Exception {
        // the ad settings as the server sends them, with the placement's tiering and position details
        AdShowDetail detail = JAGson.getInstance().fromJson("{\"splashAd\":1,"
                + "\"adPositionDetail\":{\"splashAd\":{\"isHit\":1}},"
                + "\"userGroupForTagConfig\":{\"rangeId\":\"r1\",\"splashAd\":[{\"id\":\"r1\",\"labelId\":[3]}]},"
                + "\"config\":{\"splashAd\":{\"noAdConfig\":{\"deviceModelStatus\":1,\"deviceModel\":[{\"model\":\"C1\",\"type\":1}]},"
                + "\"timeIntervalForUserTag\":[{\"labelId\":[3],\"timeInterval\":60}],"
                + "\"closeAdPloyForMoreTimes\":[{\"closeTime\":2,\"ploy\":[{\"rate\":50,\"day\":1}]}],"
                + "\"openPolicy\":[{\"day\":1,\"rate\":50}],"
                + "\"adFreeRewardInfo\":{\"noAdTimes\":2,\"noAdGroupConfig\":[{\"ecpmStart\":1,\"ecpmEnd\":9}]},"
                + "\"triggerScenariosConfig\":[{\"name\":\"hot\",\"show\":1}]}}}", AdShowDetail.class);
        // Round-trips the object in memory; writeObject throws NotSerializableException if any
        // nested config type is not Serializable, which fails the test.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(detail);
        }
        AdShowDetail copy;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            copy = (AdShowDetail) in.readObject();
        }
        // Spot-checks one value from each of three nested parts of the copy.
        assertEquals(1, copy.getAdPositionDetail().getSplashAd().getIsHit());
        assertEquals("r1", copy.getUserGroupForTagConfig().getRangeId());
        assertEquals("C1", copy.getConfig().getSplashAd().getNoAdConfig().getDeviceModel().get(0).getModel());
    }

    @Test
    public void consentIsAskedInEeaBeforeAdsAreRequested() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        ApplicationHelper.getInstance().init(app);
        HabitCache.setFirstInstall(false);
        // Set before the activity and services are built; tearDown removes it.
        System.setProperty("ump.region", "EEA");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ADService.initialize(ADManager.initialize(app));
        // no consent module (platform 9) in this build: the app-level check lets ads through
        assertTrue(ADService.canRequestAdInEEA());

        TradPlusAdPlatform platform = TradPlusAdPlatform.instance();
        boolean[] updated = {false};
        // The callback must run before the method returns, since updated is asserted without
        // idling the looper.
        platform.checkEEAContentInfoUpdate(activity, () -> updated[0] = true);
        assertTrue(updated[0]);
        // Until the consent form has been handled, the platform itself still refuses EEA requests.
        assertFalse(platform.canRequestAdInEEA());

        // Handling the form flips the platform's answer and records in HabitCache that the EEA
        // notice was shown.
        platform.loadAndShowConsentFormIfRequired(activity);
        assertTrue(platform.canRequestAdInEEA());
        assertTrue(HabitCache.isForeignEEAHadShow());
    }

    @Test
    public void backFromBackgroundRequestsHotSplashAndFallsBackOnNoFill() {
        Application app = startAfterInstallWithOneDevice();
        UserCache.getInstance().setAccessToken("token-1");
        ADService.initialize(ADManager.initialize(app));
        ADFactory.init(app);
        // A separate ADManager instance, apart from the one handed to ADService; its background
        // and hot-start flags are read below.
        ADManager manager = new ADManager(app);

        ActivityController<Activity> page = Robolectric.buildActivity(Activity.class).setup();
        // Pausing and stopping the only started activity; the manager must report the background
        // transition straight afterwards.
        page.pause().stop();
        assertTrue(manager.isBackgroundToForeground());
        // Restart and resume bring it back, and the idle runs the work that follows posted to the
        // main looper.
        page.restart().resume();
        ShadowLooper.idleMainLooper();

        assertTrue(manager.isHotStart());
        assertTrue(ADService.obtain(app, ADTYPE.SPLASH_BIDDING_AD) instanceof BaseSplashBiddingAd);
        // the hot splash (the platform's interstitial) was requested, got no fill and handed over
        AdListener inter = ((BaseAD) ADService.obtain(app, ADTYPE.INTERSTITIAL)).mListener;
        assertEquals(BaseSplashBiddingAd.class, inter.getClass().getEnclosingClass());
        // The trigger-scenario run has ended once the no-fill fallback has been handled.
        assertTrue(TriggerScenariosHelper.getInstance().isFinished());
    }

    /** The app past its first install, with its ODM config and one device (E1001) in the list. */
    private static Application startAfterInstallWithOneDevice() {
        // Clears the first-install flag and writes a one-device list, so the fresh-install and
        // no-device rules both pass.
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        ApplicationHelper.getInstance().init(app);
        JAODMLoader.ensureLoaded(app);
        HabitCache.setFirstInstall(false);
        HabitCache.setDeviceListCache("[{\"eseeid\":\"E1001\"}]");
        return app;
    }

    /** The failure messages that reach the placement's listener, in order. */
    private static List<String> collectFailures(IAD ad) {
        List<String> failed = new ArrayList<>();
        // Replaces the placement's listener; only onAdFailed is overridden, so other events are
        // dropped.
        ad.setAdListener(new SimpleAdListener() {
            @Override
            public void onAdFailed(boolean isFake, String msg) {
                failed.add(msg);
            }
        });
        return failed;
    }
}
