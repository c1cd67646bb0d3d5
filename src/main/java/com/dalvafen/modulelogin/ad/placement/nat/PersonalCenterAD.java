/*
 * Serves the personal-center placement from one image-and-text material fetched from a remote
 * service. The material is cached in a preference table named after the class and refetched only
 * when older than 30 minutes. show() inflates a binding, sets the text and loads the image with
 * Glide, then attaches the view. A click uploads a stat event and either shows the inner ad task
 * at once or opens a loading dialog, arms a 2-second timeout and starts the task loading.
 * onTaskADFill settles both outcomes, and the taskTimeout flag keeps a late result from acting
 * after the timeout. The perform* hooks upload the load, fill, show and click loggers in that
 * order.
 */
package com.dalvafen.modulelogin.ad.placement.nat;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.nordatra.base.utils.util.JsonUtils;
import com.dalvafen.bussiness.ad.ADTYPE;
import com.dalvafen.bussiness.ad.IADPlatform;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.http.api.yrService.YRServiceController;
import com.dalvafen.http.log.StatLog;
import com.dalvafen.http.log.ans.ADClickLogger;
import com.dalvafen.http.log.ans.ADFillLogger;
import com.dalvafen.http.log.ans.ADLoadLogger;
import com.dalvafen.http.log.ans.ADShowLogger;
import com.dalvafen.http.pojo.yrService.AlertMessageDetailMaterialInfo;
import com.dalvafen.modulelogin.ad.rule.CommonNativeRule;
import com.dalvafen.modulelogin.ad.rule.PersonalCenterAdRule;
import com.dalvafen.modulelogin.databinding.ActivityPersonalAdBinding;
import com.bravora.commonutils.utils.ViewUtil;
import com.bravora.commonutils.weight.JAToast2;
import com.bravora.commonutils.dialog.X35LoadingDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 广告位描述：个人中心广告
 * 广告类型：个人中心广告
 */
public class PersonalCenterAD extends BaseNativeAD {

    /**
     * Preference table name shared by the material JSON and its save timestamp.
     */
    private final String TABLE = getClass().getSimpleName();

    /**
     * Created lazily on the first click that must wait for the inner ad. It is released when the
     * hosting Activity is destroyed.
     */
    X35LoadingDialog loadingDialog;
    final Handler handler = new Handler();
    /**
     * Fires 2 s after a waiting click. It reports failure first, because onTaskADFill ignores
     * calls once taskTimeout is set, and only then blocks results that arrive later.
     */
    Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            onTaskADFill(false);
            taskTimeout = true;
        }
    };
    /**
     * Reset to false on each click. While true, onTaskADFill does nothing.
     */
    boolean taskTimeout;
    /**
     * Inner ad source opened on click. Its aggregation id and platform also fill every logger
     * below.
     */
    final ADTask adTask = new TTInterADTAsk();

    /**
     * In-memory material. When set, it takes precedence over the stored copy.
     */
    private Material material;

    public PersonalCenterAD(Context context, IADPlatform adPlatform) {
        super(context, adPlatform);
        PLACEMENT_NAME = "全屏插屏";
        mRule = new PersonalCenterAdRule(this);
    }

    @Override
    public ADTYPE getAdType() {
        return ADTYPE.PERSONAL_CENTER_AD;
    }

    /**
     * Passing true stamps the current time and returns -1. Passing false returns the stored stamp.
     */
    private long saveOrGetMaterialTimestamp(boolean save) {
        SPUtils preferences = SPUtils.getInstance(TABLE);
        if (save) {
            preferences.put("key_material_timestamp", System.currentTimeMillis());
            return -1;
        } else {
            return preferences.getLong("key_material_timestamp");
        }
    }

    /**
     * A stamp of 0 or less counts as never saved. Otherwise the material is stale after 1,800,000
     * ms; for example, a stamp 31 minutes old gives 1,860,000 > 1,800,000, so it returns true.
     */
    private boolean needUpdateMaterial() {
        long timestamp = saveOrGetMaterialTimestamp(false);
        long timeout = 1000 * 60 * 30;
        return timestamp <= 0 || (System.currentTimeMillis() - timestamp) > timeout;
    }

    /**
     * Passing true serializes the current field, stores it and refreshes the timestamp, then
     * returns null. Passing false returns the field if set, otherwise the stored JSON parsed back
     * into a Material.
     */
    private Material saveOrGetMaterials(boolean save) {
        SPUtils preferences = SPUtils.getInstance(TABLE);
        if (save) {
            String json = JsonUtils.toJson(material);
            preferences.put("key_material", json);
            saveOrGetMaterialTimestamp(true);
            return null;
        } else {
            if (material != null) {
                return material;
            }
            String json = preferences.getString("key_material");
            return JsonUtils.fromJson(json, Material.class);
        }
    }

    private void onAdReady() {
        if (mListener != null) {
            mListener.onAdReady();
        }
    }

    /**
     * A cached material reports ready at once. A stale one also triggers a refetch that may report
     * ready a second time.
     */
    @Override
    public void load() {
        if (!allowLoad()) {
            return;
        }
        if (material == null) {
            material = saveOrGetMaterials(false);
        }

        if (material != null) {
            onAdReady();
        }

        // Fresh material needs no network call.
        if (!needUpdateMaterial()) {
            return;
        }

        Type type = new TypeToken<List<AlertMessageDetailMaterialInfo>>() {
        }.getType();
        OpenAPIManager.getInstance().getYRServiceController().alertMessageDetailBanner(type, "PERSONAL_CENTER",
                new YRServiceController.HttpRequestListener<List<AlertMessageDetailMaterialInfo>>() {
                    @Override
                    public void onResponse(List<AlertMessageDetailMaterialInfo> data) {
                        // Only the first entry for the PERSONAL_CENTER placement with a non-empty
                        // material list is used. From it, only the first material is taken, and
                        // break ends the scan. A null response or no match leaves the current
                        // material as it is.
                        if (data != null) {
                            for (AlertMessageDetailMaterialInfo item : data) {
                                if (item != null && item.getMaterialList() != null && !item.getMaterialList().isEmpty()
                                        && "PERSONAL_CENTER".equals(item.getAdPlacement())) {
                                    Iterator<AlertMessageDetailMaterialInfo.MaterialList> iterator = item.getMaterialList().iterator();
                                    if (iterator.hasNext()) {
                                        AlertMessageDetailMaterialInfo.MaterialList materialList = iterator.next();
                                        material = new Material(materialList.getImageUrl(), materialList.getMaterialText());
                                    }
                                    saveOrGetMaterials(true);
                                    onAdReady();
                                    break;
                                }
                            }
                        }
                    }

                    // Errors are ignored, so any cached material stays in use.
                    @Override
                    public void onError(int code, String msg) {

                    }


                });
    }

    @Override
    public void show() {
        if (!allowShow()) {
            return;
        }
        if (!ViewUtil.isContextAvailable(mContext)) {
            return;
        }
        // Snapshot of the field, so the UI lambda uses the same material even if a response
        // replaces the field meanwhile.
        Material material = this.material;
        if (material == null) {
            return;
        }
        String imageUrl = material.getImageUrl();
        String materialText = material.getMaterialText();
        // At least one of image URL or text must be non-empty to build the view.
        if (TextUtils.isEmpty(imageUrl) && TextUtils.isEmpty(materialText)) {
            return;
        }

        ThreadUtils.runOnUiThread(() -> {
            ActivityPersonalAdBinding binding = ActivityPersonalAdBinding.inflate(LayoutInflater.from(mContext));
            binding.itemTitleTv.setText(materialText);
            Glide.with(mContext).load(imageUrl).into(binding.titleIconIv);
            performAttachView(getConstraintLayout(binding), null);
        });
    }

    /**
     * Returns the root view with a click handler attached. The stat upload runs before the inner
     * ad logic on every click.
     */
    private ConstraintLayout getConstraintLayout(ActivityPersonalAdBinding binding) {
        ConstraintLayout root = binding.getRoot();
        Runnable clickTask = () -> new StatLog("ad_click")
                .putStatItem("ADType", "抖音电商入口")
                .putStatItem("ad_location", "个人中心")
                .putStatItem("screen_orientation", 0)
                .upload();

        root.setOnClickListener(v -> {
            clickTask.run();
            ThreadUtils.runOnUiThread(() -> {
                // A ready task is shown directly. Otherwise the dialog opens (when the context is
                // usable), the timeout is armed, and loading begins. Whichever arrives first, the
                // task result or the timeout, calls onTaskADFill.
                if (adTask.isAdReady()) {
                    taskTimeout = false;
                    onTaskADFill(true);
                } else {
                    if (ViewUtil.isContextAvailable(mContext)) {
                        // The lifecycle hook is registered only when a new dialog is created,
                        // which ties one registration to each dialog.
                        if (loadingDialog == null) {
                            loadingDialog = new X35LoadingDialog(mContext);
                            listenerLoadingContextDestroy(mContext);
                        }
                        if (!loadingDialog.isShowing()) {
                            loadingDialog.show();
                        }
                    }
                    handler.postDelayed(timeoutTask, 2000);
                    taskTimeout = false;
                    adTask.initAndLoadAD();
                }
            });
        });
        return root;
    }

    /**
     * Nothing is registered for a non-Activity context, so such a dialog is never released here.
     */
    private void listenerLoadingContextDestroy(Context context) {
        // Activity 销毁时关闭并释放加载框，避免 dialog 泄露
        if (context instanceof Activity) {
            Application app = ((Activity) context).getApplication();
            app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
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
                    // Callbacks fire for every Activity in the app. Only the one that created the
                    // dialog clears it and unregisters.
                    if (context == activity) {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        loadingDialog = null;
                        ((Activity) context).getApplication().unregisterActivityLifecycleCallbacks(this);
                    }
                }
            });
        }
    }


    /**
     * Acts only while the timeout has not fired. It closes the dialog and cancels the pending
     * timeout so it cannot fire afterwards.
     */
    protected void onTaskADFill(boolean isReady) {
        if (taskTimeout) {
            return;
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        handler.removeCallbacks(timeoutTask);
        if (isReady) {
            adTask.showAd();
        } else {
            // Network availability is checked on a background pool, then the toast is shown on the
            // UI thread. One message is used when the network is up and another when it is down.
            ThreadUtils.getSinglePool().execute(() -> {
                boolean available = NetworkUtils.isAvailable();
                ThreadUtils.runOnUiThread(() -> JAToast2
                        .makeText(mContext, available ? "抖音优惠券走丢了，请稍后再试" : "网络状况不太好，请稍后再试")
                        .show());
            });
        }
    }

    /**
     * Builds a fresh fill logger marked as failed, holding a one-item message list where a null or
     * empty message becomes "". Clearing mRequestTime makes a later show log a duration of 0.
     */
    @Override
    protected void performFailed(boolean isCallback, String msg) {
        if (isCallback) {
            if (mListener != null) {
                mListener.onAdFailed(false, msg);
            }
        }
        createLogger();
        msg = TextUtils.isEmpty(msg) ? "" : msg;
        ADFillLogger adFillLogger = new ADFillLogger();
        adFillLogger.setStatus("失败");
        ArrayList<String> list = new ArrayList<>();
        list.add(msg);
        adFillLogger.setMsg((list));
        adFillLogger.setADType(getAdTypePlacementName());
        adFillLogger.setPlacementId(getPlacementId());
        adFillLogger.setRequestId(mRequestId);
        adFillLogger.setPlatform(adTask.getPlatform());
        adFillLogger.setDuration(elapsedSince(mRequestTime));
        adFillLogger.setAggregationId(adTask.getAggregationId());
        adFillLogger.upload();
        mRequestTime = 0;
        onTaskADFill(false);
    }

    /**
     * Uses the fill logger created in performPreLoad, sets its duration to the time since the
     * request, then prepares the show logger for the next stage.
     */
    @Override
    protected void performLoaded(boolean isCallback) {
        mResultTime = System.currentTimeMillis();
        if (isCallback) {
            if (mListener != null) {
                mListener.onAdReady();
            }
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
        onTaskADFill(true);
    }

    /**
     * Starts a request by stamping its time and id, uploads the load event, and creates the fill
     * logger that performLoaded completes.
     */
    @Override
    protected void performPreLoad() {
        mRequestTime = System.currentTimeMillis();
        mRequestId = requestId();
        CommonNativeRule.performASplashLoaded(getAdType());
        ADLoadLogger adLoadLogger = new ADLoadLogger();
        adLoadLogger.setADType(getAdTypePlacementName());
        adLoadLogger.setPlacementId(getPlacementId());
        adLoadLogger.setRequestId(mRequestId);
        adLoadLogger.setAggregationId(adTask.getAggregationId());
        adLoadLogger.setPlatform(adTask.getPlatform());
        adLoadLogger.upload();
        mADFillLogger = new ADFillLogger();
    }

    /**
     * Duration falls back to 0 when no request time is set, for example after a failure reset it.
     * Both timers are cleared and the click logger is prepared.
     */
    @Override
    protected void performShown(boolean isCallback) {
        if (mADShowLogger != null) {
            mADShowLogger.setADType(getAdTypePlacementName());
            mADShowLogger.setPlacementId(getPlacementId());
            mADShowLogger.setRequestId(mRequestId);
            mADShowLogger.setIsCache(isExposeCache());
            if (mRequestTime == 0) {
                mADShowLogger.setDuration(0);
            } else {
                mADShowLogger.setDuration(System.currentTimeMillis() - mRequestTime);
            }
            mADShowLogger.setAggregationId(adTask.getAggregationId());
            mADShowLogger.setPlatform(adTask.getPlatform());
            mADShowLogger.upload();
        }
        mADClickLogger = new ADClickLogger();
        mResultTime = 0;
        mRequestTime = 0;
        CommonNativeRule.performASplashShown(getAdType());
        createLogger();
    }

    /**
     * Uploads the click logger created in performShown, using the current request id.
     */
    @Override
    protected void performClick(boolean isCallback, String path) {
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

    @Override
    public void destroy() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    /**
     * Contract for the ad source opened on click: load, report readiness, show, and supply the
     * platform and aggregation identifiers used in logs.
     */
    private interface ADTask {
        void initAndLoadAD();

        String getAggregationId();

        String getPlatform();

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
     * Supplies fixed identifiers "6" and a platform name for all loggers of this placement.
     */
    private class TTInterADTAsk extends TTADTask {

        @Override
        public void loadAd() {
        }

        @Override
        public String getAggregationId() {
            return "6";
        }

        @Override
        public String getPlatform() {
            return "穿山甲";
        }

        @Override
        public void showAd() {
        }

        @Override
        public boolean isAdReady() {
            return false;
        }

    }

    /**
     * Image URL and text pair, stored in preferences through JsonUtils.
     */
    private static class Material {

        private String imageUrl;
        private String materialText;

        public Material(String imageUrl, String materialText) {
            this.imageUrl = imageUrl;
            this.materialText = materialText;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getMaterialText() {
            return materialText;
        }

        public void setMaterialText(String materialText) {
            this.materialText = materialText;
        }
    }

}
