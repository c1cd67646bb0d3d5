/*
 * Shows a looping image banner whose items come from the server under the key
 * "ALARM_VIDEO_UPPER_RIGHT". The items are cached in SharedPreferences along with a save
 * timestamp. load() uses the in-memory list or else the stored JSON, reports ready when that list
 * is non-empty, and asks the server only when the cache is stale; a matching response replaces the
 * list, saves it and reports ready again. show() builds or reuses the banner view on the main
 * thread. A banner click posts a bus event and either shows the ad task or starts loading it
 * behind a loading dialog with a two-second timeout. The perform* overrides upload load, fill,
 * show and click logs tagged with the ad task's platform and aggregation id.
 */
package com.dalvafen.modulelogin.ad.placement.nat;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.reflect.TypeToken;
import com.nordatra.base.utils.thread.ThreadUtils;
import com.nordatra.base.utils.util.JsonUtils;
import com.dalvafen.bussiness.ad.ADTYPE;
import com.dalvafen.bussiness.ad.IADPlatform;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.http.api.yrService.YRServiceController;
import com.dalvafen.http.log.ans.ADClickLogger;
import com.dalvafen.http.log.ans.ADFillLogger;
import com.dalvafen.http.log.ans.ADLoadLogger;
import com.dalvafen.http.log.ans.ADShowLogger;
import com.dalvafen.http.pojo.yrService.AlertMessageDetailMaterialInfo;
import com.dalvafen.modulelogin.ad.bean.AlertTopRightCache;
import com.dalvafen.modulelogin.ad.rule.AlertTopRightRule;
import com.dalvafen.modulelogin.ad.rule.CommonNativeRule;
import com.dalvafen.modulelogin.view.LoopBannerView;
import com.bravora.commonutils.mvvmbase.LiveDataBus;
import com.bravora.commonutils.utils.ViewUtil;
import com.bravora.commonutils.weight.JAToast2;
import com.bravora.commonutils.dialog.X35LoadingDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AlertTopRightBannerAD extends BaseNativeAD {

    /**
     * Names the SharedPreferences store after the runtime simple class name, so a subclass would
     * read and write its own store.
     */
    private final String TABLE = getClass().getSimpleName();

    /**
     * Shared by load(), the response callback and show(); it stays null until it is read from
     * storage or filled from a response.
     */
    List<LoopBannerView.Material> materials;

    public AlertTopRightBannerAD(Context context, IADPlatform platform) {
        super(context, platform);
        mRule = new AlertTopRightRule(this);
        PLACEMENT_NAME = "抖音电商全屏插屏";
    }

    @Override
    public ADTYPE getAdType() {
        return ADTYPE.ALARM_TOP_RIGHT_BANNER;
    }

    /**
     * When saving, this stores the current time and returns -1; otherwise it returns the stored
     * time.
     */
    private long saveOrGetMaterialTimestamp(boolean isSave) {
        SPUtils su = SPUtils.getInstance(TABLE);
        if (isSave) {
            su.put("key_material_timestamp", System.currentTimeMillis());
            return -1;
        }
        return su.getLong("key_material_timestamp");
    }

    // Cached materials are refreshed from the server after 30 minutes
    private boolean needUpdateMaterial() {
        long timestamp = saveOrGetMaterialTimestamp(false);
        // Example: 20 minutes after a save the elapsed time is 1,200,000 ms, which is at most
        // 1,800,000, so no refresh happens. After 31 minutes it refreshes. A timestamp that is not
        // positive, as when nothing has been saved, always forces a refresh.
        if (timestamp > 0 && System.currentTimeMillis() - timestamp <= 30 * 60 * 1000) {
            return false;
        }
        return true;
    }

    /**
     * Saving serialises the current field and restamps it, then returns null. Reading prefers the
     * in-memory list and falls back to parsing the stored JSON.
     */
    private List<LoopBannerView.Material> saveOrGetMaterials(boolean isSave) {
        SPUtils su = SPUtils.getInstance(TABLE);
        if (isSave) {
            // Saving writes whatever the field holds, so callers fill materials before calling
            // this with true.
            su.put("key_material", JsonUtils.toJson(materials));
            saveOrGetMaterialTimestamp(true);
            return null;
        }
        if (materials != null) {
            return materials;
        }
        return JsonUtils.fromJsonToList(su.getString("key_material"), LoopBannerView.Material.class);
    }

    private void onAdReady() {
        if (mListener != null) {
            mListener.onAdReady();
        }
    }

    @Override
    public void load() {
        if (!allowLoad()) {
            return;
        }
        if (materials == null) {
            // The stored copy is read only while the field is still null, so after that the
            // in-memory list wins.
            materials = saveOrGetMaterials(false);
        }
        // Ready is signalled from cached data before any refresh, so a listener can receive
        // onAdReady twice: once here and again after a fresh response.
        if (materials != null && !materials.isEmpty()) {
            onAdReady();
        }
        // A fresh cache ends load() here without a network request.
        if (!needUpdateMaterial()) {
            return;
        }
        Type type = new TypeToken<List<AlertMessageDetailMaterialInfo>>(){}.getType();
        OpenAPIManager.getInstance().getYRServiceController()
                .alertMessageDetailBanner(type, "ALARM_VIDEO_UPPER_RIGHT", new YRServiceController.HttpRequestListener<List<AlertMessageDetailMaterialInfo>>() {
                    @Override
                    public void onResponse(List<AlertMessageDetailMaterialInfo> responseJson) {
                        // Only the first entry with a non-empty material list and the matching
                        // placement key is used, and the loop breaks after it. A null response or
                        // no match leaves the list unchanged, as does an error, so the next stale
                        // load() asks again.
                        if (responseJson != null) {
                            for (AlertMessageDetailMaterialInfo info : responseJson) {
                                if (info != null && info.getMaterialList() != null && !info.getMaterialList().isEmpty()) {
                                    if ("ALARM_VIDEO_UPPER_RIGHT".equals(info.getAdPlacement())) {
                                        if (materials == null) {
                                            materials = new ArrayList<>();
                                        }
                                        // Clearing before adding makes the response replace the
                                        // cached items rather than append to them.
                                        materials.clear();
                                        for (AlertMessageDetailMaterialInfo.MaterialList m: info.getMaterialList()) {
                                            materials.add(new LoopBannerView.Material(m.getImageUrl(), m.getJumpLink()));
                                        }
                                        // Restamping here means loads within the next 30 minutes
                                        // skip the request.
                                        saveOrGetMaterials(true);
                                        onAdReady();
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String message) {

                    }
                });
    }

    @Override
    public void show() {
        if (!allowShow()) {
            return;
        }
        // Checked before switching threads, so nothing is queued for a context that is already
        // unusable.
        if (!ViewUtil.isContextAvailable(mContext)) {
            return;
        }
        ViewUtil.switchMainThread(() -> {
            // A banner whose context is no longer available is destroyed and dropped, so the next
            // block builds a new one on the current mContext.
            if (!ViewUtil.isViewContextAvailable(bannerView)) {
                if (bannerView != null) {
                    bannerView.destroy();
                }
                bannerView = null;
            }
            if (bannerView == null) {
                bannerView = new LoopBannerView(mContext);
                bannerView.setAutoPlay(true);
                bannerView.setInterval(getBannerInterval());
                bannerView.setOnClickListener((LoopBannerView.OnClickListener) material -> {
                    LiveDataBus.getInstance().with("alert_message_ad_click", String.class).postValue("");
                    // adTask.isAdReady() always returns false, so the loading branch is taken.
                    // That branch shows the dialog, schedules timeoutTask after 2,000 ms and
                    // starts loading. taskTimeout is cleared in both branches, and timeoutTask
                    // sets it back to true when it fires.
                    if (adTask.isAdReady()) {
                        taskTimeout = false;
                        adTask.showAd();
                    } else {
                        showLoadingDialog();
                        handler.postDelayed(timeoutTask, 2_000);
                        taskTimeout = false;
                        adTask.initAndLoadAD();
                    }
                });
            }
            // Items are reset on every show, so a reused banner picks up materials refreshed since
            // the last call.
            bannerView.setItems(materials);
            performAttachView(bannerView, null);
        });
    }

    /**
     * Gives the loggers their platform label and aggregation id, and gives the click handler its
     * load, show and ready operations.
     */
    private interface ADTask {
        String getPlatform();
        String getAggregationId();
        void initAndLoadAD();
        void showAd();
        boolean isAdReady();
    }

    private abstract class TTADTask implements ADTask {

        @Override
        public void initAndLoadAD() {

        }

        protected abstract void loadAd();
    }

    /**
     * Supplies the platform label and aggregation id recorded by every perform* logger in this
     * class.
     */
    private class TTInterADTAsk extends TTADTask {

        @Override
        public String getPlatform() {
            return "穿山甲";
        }

        @Override
        public String getAggregationId() {
            return "6";
        }

        @Override
        public void loadAd() {

        }

        @Override
        public boolean isAdReady() {
            return false;
        }

        @Override
        public void showAd() {

        }
    }

    private void dismissLoadingDialog() {
        ThreadUtils.runOnUiThread(() -> {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * The network check runs on a background thread and the toast on the UI thread. With a network
     * available the first message is shown, otherwise the network message.
     */
    private void showLoadFailedTips() {
        final String failedTips = "抖音优惠券走丢了，请稍后再试";
        final String networkTips = "网络状况不太好，请稍后再试";
        ThreadUtils.runOnSingleThread(() -> {
            boolean isNetworkAble = NetworkUtils.isAvailable();
            ThreadUtils.runOnUiThread(() -> JAToast2.makeText(mContext, isNetworkAble ? failedTips : networkTips).show());
        });
    }

    /**
     * The dialog is created once per instance, and the destroy hook is registered only at
     * creation. The isShowing check stops a second show() on repeated clicks.
     */
    private void showLoadingDialog() {
        ThreadUtils.runOnUiThread(() -> {
            if (ViewUtil.isContextAvailable(mContext)) {
                if (loadingDialog == null) {
                    loadingDialog = new X35LoadingDialog(mContext);
                    listenerLoadingContextDestroy(mContext);
                }
                if (!loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
            }
        });
    }

    /**
     * Ties the dialog to its Activity's lifetime; a context that is not an Activity registers
     * nothing.
     */
    private void listenerLoadingContextDestroy(Context context) {
        if (context instanceof Activity) {
            Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

                }

                @Override
                public void onActivityStarted(Activity activity) {

                }

                @Override
                public void onActivityResumed(Activity activity) {

                }

                @Override
                public void onActivityPaused(Activity activity) {

                }

                @Override
                public void onActivityStopped(Activity activity) {

                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    // Callbacks fire for every activity in the application, so only the one that
                    // owns the dialog is handled. Nulling the field lets the next
                    // showLoadingDialog() build a dialog for a live context, and the callback
                    // unregisters itself.
                    if (context == activity) {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        loadingDialog = null;
                        ((Activity) context).getApplication().unregisterActivityLifecycleCallbacks(this);
                    }
                }
            };
            ((Activity) context).getApplication().registerActivityLifecycleCallbacks(callbacks);
        }
    }

    /**
     * The interval comes from AlertTopRightCache and falls back to 3,000 ms when none is set.
     */
    private int getBannerInterval() {
        Integer interval = AlertTopRightCache.getInstance().getInterval();
        return interval == null ? 3_000 : interval;
    }

    @Override
    public void onResume() {}

    @Override
    public void onPause() {}

    @Override
    public void onStop() {}

    @Override
    public void destroy() {}

    @Override
    public void onDestroy() {}

    LoopBannerView bannerView;

    /**
     * A single fixed task whose platform and aggregation id appear in every load, fill, show and
     * click log.
     */
    final ADTask adTask = new TTInterADTAsk();
    /**
     * The no-argument Handler binds to the looper of the thread that constructs this object, so
     * timeoutTask runs there.
     */
    final Handler handler = new Handler();
    boolean taskTimeout;

    X35LoadingDialog loadingDialog;

    /**
     * Runs 2,000 ms after a click that found the ad not ready. It closes the dialog, shows the
     * failure toast and marks the wait as timed out.
     */
    Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            dismissLoadingDialog();
            showLoadFailedTips();
            taskTimeout = true;
        }
    };

    /**
     * Builds a new fill logger instead of reusing mADFillLogger. A null or empty message becomes
     * "" so the message list holds one non-null entry. Clearing mRequestTime afterwards makes a
     * later performShown() log a duration of 0.
     */
    @Override
    protected void performFailed(boolean callBack, String errorMsg) {
        if (callBack && mListener != null) {
            mListener.onAdFailed(false, errorMsg);
        }
        createLogger();
        if (TextUtils.isEmpty(errorMsg)) {
            errorMsg = "";
        }
        ADFillLogger fillLogger = new ADFillLogger();
        fillLogger.setStatus("失败");
        List<String> msgList = new ArrayList<>();
        msgList.add(errorMsg);
        fillLogger.setMsg(msgList);
        fillLogger.setADType(getAdTypePlacementName());
        fillLogger.setPlacementId(getPlacementId());
        fillLogger.setRequestId(mRequestId);
        fillLogger.setPlatform(adTask.getPlatform());
        fillLogger.setDuration(elapsedSince(mRequestTime));
        fillLogger.setAggregationId(adTask.getAggregationId());
        fillLogger.upload();
        mRequestTime = 0;
    }

    /**
     * Completes the fill logger created in performPreLoad() with a success status and the time
     * since the request. It then prepares a fresh show logger for performShown().
     */
    @Override
    protected void performLoaded(boolean callBack) {
        mResultTime = System.currentTimeMillis();
        if (callBack && mListener != null) {
            mListener.onAdReady();
        }
        if (mADFillLogger != null) {
            mADFillLogger.setStatus("成功");
            mADFillLogger.setADType(getAdTypePlacementName());
            mADFillLogger.setPlacementId(getPlacementId());
            mADFillLogger.setRequestId(mRequestId);
            mADFillLogger.setDuration(System.currentTimeMillis() - mRequestTime);
            mADFillLogger.setAggregationId(adTask.getAggregationId());
            mADFillLogger.setPlatform(adTask.getPlatform());
            mADFillLogger.upload();
        }
        mADShowLogger = new ADShowLogger();
        createLogger();
    }

    /**
     * Starts the timer and request id that the later fill, show and click logs share. It also
     * creates the fill logger that performLoaded() finishes.
     */
    @Override
    protected void performPreLoad() {
        mRequestTime = System.currentTimeMillis();
        mRequestId = requestId();
        CommonNativeRule.performASplashLoaded(getAdType());
        ADLoadLogger mADLoadLogger = new ADLoadLogger();
        mADLoadLogger.setADType(getAdTypePlacementName());
        mADLoadLogger.setPlacementId(getPlacementId());
        mADLoadLogger.setRequestId(mRequestId);
        mADLoadLogger.setAggregationId(adTask.getAggregationId());
        mADLoadLogger.setPlatform(adTask.getPlatform());
        mADLoadLogger.upload();
        mADFillLogger = new ADFillLogger();
    }

    @Override
    protected void performShown(boolean callBack) {
        if (mADShowLogger != null) {
            mADShowLogger.setADType(getAdTypePlacementName());
            mADShowLogger.setPlacementId(getPlacementId());
            mADShowLogger.setRequestId(mRequestId);
            mADShowLogger.setIsCache(isExposeCache());
            // A zero mRequestTime means a failure or an earlier show already cleared it, so the
            // duration is logged as 0 rather than the time since the epoch.
            if (mRequestTime == 0) {
                mADShowLogger.setDuration(0);
            } else {
                mADShowLogger.setDuration(System.currentTimeMillis() - mRequestTime);
            }
            mADShowLogger.setAggregationId(adTask.getAggregationId());
            mADShowLogger.setPlatform(adTask.getPlatform());
            mADShowLogger.upload();
        }
        // The click logger is created only here, so clicks are logged only after a show. Both
        // times are reset so the next cycle starts from performPreLoad().
        mADClickLogger = new ADClickLogger();
        mResultTime = 0;
        mRequestTime = 0;
        CommonNativeRule.performASplashShown(getAdType());
        createLogger();
    }

    /**
     * Uploads the click logger prepared in performShown(), filled with the same request id and
     * task tags.
     */
    @Override
    protected void performClick(boolean callBack, String type) {
        if (mADClickLogger != null) {
            mADClickLogger.setADType(getAdTypePlacementName());
            mADClickLogger.setPlacementId(getPlacementId());
            mADClickLogger.setRequestId(mRequestId);
            mADClickLogger.setAggregationId(adTask.getAggregationId());
            mADClickLogger.setPlatform(adTask.getPlatform());
            mADClickLogger.upload();
        }
        createLogger();
    }
}
