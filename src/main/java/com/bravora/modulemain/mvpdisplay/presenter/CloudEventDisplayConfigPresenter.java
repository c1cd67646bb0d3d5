/*
 * Backs a screen that shows a device's cloud events. It looks up the device by the uid in its
 * bundle, sets up the RenderPipe after the surface exists and again on device change, builds the
 * bundles that route to the cloud store, service management, migration and download pages, and
 * uploads stat logs. mWrapper and mChannel are set by setArguments and read by nearly every
 * method, so most calls expect setArguments to have found a device first. mRenderPipe stays null
 * until configAfterSurfaceCreate runs, and the methods that drive it do nothing while it is null.
 */
package com.bravora.modulemain.mvpdisplay.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;
import com.dalvafen.bussiness.player.RenderPipe;
import com.dalvafen.http.business.EseeCloudApi;
import com.dalvafen.http.http.response.JAResultListener;
import com.dalvafen.http.log.StatLog;
import com.dalvafen.http.log.ans.EnterCloudManagementPageLogger;
import com.dalvafen.http.pojo.cloud.LocalCloudServiceInfo;
import com.dalvafen.http.pojo.cloud.OrderDetailInfo;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.bravora.commonutils.cache.HabitCache;
import com.bravora.commonutils.mvpbase.BasePresenter;
import com.bravora.commonutils.odm.ReferConstant;
import com.bravora.commonutils.router.RouterUtil;
import com.bravora.commonutils.utils.DateUtil;
import com.bravora.commonutils.utils.ServerErrorCodeToString;
import com.bravora.modulemain.mvpdisplay.contact.CloudEventDisplayConfigContact;
import com.bravora.modulesrc.SrcStringManager;

import java.io.IOException;

public class CloudEventDisplayConfigPresenter extends BasePresenter<CloudEventDisplayConfigContact.IView> implements CloudEventDisplayConfigContact.Presenter {

    private static final String TAG = "CloudEventDisplayPresenter";

    /**
     * Null until configAfterSurfaceCreate stores it; selectChannel, onDeviceChange and
     * switchFullScreen check for null before using it.
     */
    protected RenderPipe mRenderPipe;

    /**
     * Set only in setArguments; stays null if the uid matches no device in DeviceListManager.
     */
    private DeviceWrapper mWrapper;
    /**
     * Current channel: set from the bundle, changed by selectChannel, and put into every outgoing
     * navigation and cloud bundle.
     */
    private int mChannel;

    @Override
    protected void init() {
    }

    @Override
    public void setArguments(Bundle bundle) {
        // Reads the same "uid_key" and "channel" keys that this presenter writes into the bundles
        // it sends to other pages.
        String uid = bundle.getString("uid_key");
        mChannel = bundle.getInt("channel");
        mWrapper = DeviceListManager.getDefault().findDevice(uid);
        // With no matching device the view gets neither a title nor a cloud state.
        if (mWrapper != null){
            getView().showTitle(mWrapper.getNickname());
            // The cloud state is for the selected channel only, so a device can show bought on one
            // channel and not on another.
            getView().showCloudState(mWrapper.getCloud().hasBought(mChannel));
        }
    }

    @Override
    public void selectChannel(int channel) {
        // The channel is recorded even before a pipe exists, so a later configAfterSurfaceCreate
        // selects it.
        this.mChannel = channel;
        if (this.mRenderPipe != null) {
            this.mRenderPipe.selectScreen(channel);
            this.mRenderPipe.resetScaleScreen(channel);
        }
    }

    @Override
    public void onDeviceChange(int oldSelectChannel) {
        // Repeats the setup from configAfterSurfaceCreate on the stored pipe, using the new
        // mWrapper channel count; without a pipe there is nothing to redo.
        if (mRenderPipe == null) {
            return;
        }
        float[] scaleParams;

        mRenderPipe.setScreenCount(mWrapper.getChannelCount());
        mRenderPipe.setSplit(0);
        mRenderPipe.setBorderColor(0);
        mRenderPipe.selectScreen(mChannel);
        mRenderPipe.enableKeepAspect(!mWrapper.isBinocularDevice(), mChannel);
        mRenderPipe.enableScroll(false);
        mRenderPipe.enableDoubleClick(true);
        mRenderPipe.enableScale(true);
        mRenderPipe.disableOSDTexture();
        // Drops the image texture of the channel that was selected before the change.
        mRenderPipe.removeImageTexture(oldSelectChannel);
        // Close-up devices with the close-up view enabled start zoomed to 2.0 and get the pair {2,
        // 4}; all others start at 1.0 with {1, 2}. The 100 passed to scaleTo is the same in both
        // branches.
        if (mWrapper.isCloseupDevice() && HabitCache.isCloseupViewEnable(mWrapper.getUID())) {
            scaleParams = new float[]{2.0F, 4.0F};
            mRenderPipe.scaleTo(2.0F, 100);
        } else {
            scaleParams = new float[]{1.0F, 2.0F};
            mRenderPipe.scaleTo(1.0F, 100);
        }
        mRenderPipe.setScaleParams(scaleParams);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void configBeforeSurfaceCreate() {
        // Before the surface exists the display defaults to mode 2 (16:9).
        configDisplayAspect(2);
    }

    @Override
    public void configDisplayAspect(int aspectMode, float... customAspect) {
        // 0: 1:1, 1: 4:3, 2: 16:9, 3: custom value
        float aspect = 0.0F;
        // An unknown mode leaves aspect at 0, and so does mode 3 with no custom value; in both
        // cases nothing is cached or shown.
        switch (aspectMode) {
            case 0:
                aspect = 1.0F;
                break;
            case 1:
                aspect = 1.3333334F;
                break;
            case 2:
                aspect = 1.7777778F;
                break;
            case 3:
                if (customAspect.length > 0) {
                    aspect = customAspect[0];
                }
                break;
        }

        if (aspect > 0.0F) {
            // The aspect is written to the device's display cache even when no view is attached.
            mWrapper.getDisplay().getCache().setAspect(aspectMode, aspect);
            if (getView() != null) {
                // The cache keeps a custom 1.0, but a group device shows it as 4:3. For example,
                // configDisplayAspect(3, 1.0f) on a group caches (3, 1.0) and the view receives
                // 1.3333334.
                if (aspectMode == 3 && aspect == 1.0F && mWrapper.isGroup()) {
                    aspect = 1.3333334F;
                }
                getView().setDisplayAspect(aspect);
            }
        }
    }

    @Override
    public void configAfterSurfaceCreate(RenderPipe renderPipe, float... customAspect) {
        // When the view is detached, the pipe is neither configured nor stored, and mRenderPipe
        // keeps its old value.
        if (!isViewAttached()) {
            return;
        }

        float[] factors;

        renderPipe.setScreenCount(mWrapper.getChannelCount());
        renderPipe.setSplit(0);
        renderPipe.setBorderColor(0);
        renderPipe.selectScreen(mChannel);
        renderPipe.enableKeepAspect(!mWrapper.isBinocularDevice(), mChannel);
        renderPipe.enableScroll(false);
        renderPipe.enableDoubleClick(true);
        renderPipe.enableScale(true);
        renderPipe.disableOSDTexture();
        if (mWrapper.isCloseupDevice() && HabitCache.isCloseupViewEnable(mWrapper.getUID())) {
            factors = new float[]{2.0F, 4.0F};
            renderPipe.scaleTo(2.0F, 100);
        } else {
            factors = new float[]{1.0F, 2.0F};
            renderPipe.scaleTo(1.0F, 100);
        }
        renderPipe.setScaleParams(factors);
        // The pipe is stored only after every setting is applied, so the other methods never see
        // it half set up.
        this.mRenderPipe = renderPipe;
    }

    @Override
    public void switchFullScreen() {
        // Binocular devices get keep-aspect turned off in the setup, so full-screen toggling is
        // skipped for them.
        if (mWrapper.isBinocularDevice()) {
            return;
        }

        if (this.mRenderPipe != null) {
            // Flips the current channel's keep-aspect state: a kept aspect switches to stretched
            // full screen, and a stretched one switches back.
            if (this.mRenderPipe.isKeepAspect(mChannel)) {
                this.mRenderPipe.switchFullScreenEnableKeepAspect(false);
            } else {
                mRenderPipe.switchFullScreenEnableKeepAspect(true);
            }
        }
    }

    @Override
    public void goCloudStore(String buttonTag) {
        // Carries the device, the channel, a fixed "from" value and the tag of the button that was
        // tapped into the cloud store page.
        Bundle param = new Bundle();
        param.putString("uid_key", mWrapper.getUID());
        param.putInt("channel", mChannel);
        param.putInt("from", 10);
        param.putString(ReferConstant.REFER_FROM,buttonTag);
        RouterUtil.build("/ModuleDevice/CloudStoreActivity03").with(param).navigation(getContext());
    }

    @Override
    public void goCloudStoreWithGoodsId(String buttonTag) {
        LocalCloudServiceInfo cloudInfo = mWrapper.getCloud().getCloudInfo(mChannel);
        // Without cached service info for the channel there is no goods or order id, so the plain
        // store page opens.
        if (cloudInfo == null || cloudInfo.getServiceInfo() == null) {
            goCloudStore(buttonTag);
            return;
        }
        // A goods id of 0 counts as unknown, so the goods id is fetched from the order details
        // instead.
        if (cloudInfo.getServiceInfo().getGoods_id() != 0) {
            jumpCloudStore(buttonTag,cloudInfo.getServiceInfo().getGoods_id());
        } else {
            EseeCloudApi.getOrderInfo(cloudInfo.getServiceInfo().getOrder_id(), new IHttpObserver<OrderDetailInfo>() {
                @Override
                public void onHttpSuccess(String tag, OrderDetailInfo responseInfo) {
                    // If the view is gone when the order arrives, nothing opens; the error path
                    // falls back to the plain store without this check.
                    if (getView() == null) return;
                    jumpCloudStore(buttonTag, responseInfo.getGoods_id());
                }

                @Override
                public void onHttpError(String tag, int code, HttpError error) {
                    goCloudStore(buttonTag);
                }
            });
        }
    }

    /**
     * Builds the same bundle as goCloudStore plus "goodsId", so the store opens on that item.
     */
    private void jumpCloudStore(String buttonTag, int goodsId) {
        Bundle param = new Bundle();
        param.putString("uid_key", mWrapper.getUID());
        param.putInt("channel", mChannel);
        param.putInt("from", 10);
        param.putString(ReferConstant.REFER_FROM, buttonTag);
        param.putInt("goodsId",goodsId);
        RouterUtil.build("/ModuleDevice/CloudStoreActivity03").with(param).navigation(getContext());
    }

    @Override
    public boolean supportCloud() {
        // Needs all three: cloud support, either an owned device or a shared one allowed to buy,
        // and a purchase on the current channel.
        return mWrapper.getCloud().isSupport() && (!mWrapper.isFromShare() || mWrapper.shareDeviceSupportBuyCloudService()) && mWrapper.getCloud().hasBought(mChannel);
    }

    @Override
    public void gotoPayOrder() {
        Bundle bundle = new Bundle();
        bundle.putString("uid_key",mWrapper.getUID());
        bundle.putInt("channel",mChannel);
        bundle.putInt("from", 50);
        bundle.putString(ReferConstant.REFER_FROM, ReferConstant.CloudStoreV03.REFER_CLOUD_DISPLAY_PAY_ORDER_BUTTON.referTag);
        RouterUtil.build("/ModuleDevice/CloudStoreActivity03").with(bundle).navigation(getContext());
    }

    @Override
    public Bundle configDownloadPage(long configDownloadPage) {
        Bundle bundle = new Bundle();
        // The download type is always 0 here; the long argument is passed on as the selected info
        // time.
        bundle.putInt("key_download_type", 0);
        bundle.putString("uid_key", mWrapper.getUID());
        bundle.putInt("channel", mChannel);
        bundle.putLong("key_select_info_time", configDownloadPage);
        return bundle;
    }

    @Override
    public void handleSettingClick() {
        // Routing depends on both purchase state and expireDay, and only the range 1..29 counts as
        // near expiry. A purchased channel with 10 days left opens the store with tag 2. One with
        // 45 or 0 days opens CloudServiceActivityV2. An unpurchased channel opens the store with
        // tag 2 when expireDay is in 1..29 and with tag 1 otherwise.
        boolean isPurchased = mWrapper.getCloud().hasBought(mChannel);

        if (isPurchased) {
            int expireDay = mWrapper.getCloud().getExpireDay(mChannel);
            if ((expireDay > 0 && expireDay < 30)) {
                Bundle bundle = new Bundle();
                bundle.putInt("from", 49);
                bundle.putString("uid_key", mWrapper.getUID());
                bundle.putInt("channel", this.mChannel);
                bundle.putInt("h5_cloud_service_manager_tag", 2);
                bundle.putString(ReferConstant.REFER_FROM, ReferConstant.CloudStoreV03.REFER_CLOUD_DISPLAY_SERVICE_MANAGER_OPEN_NOW_BUTTON.referTag);
                RouterUtil.build("/ModuleDevice/CloudStoreActivity03").with(bundle).navigation();
                // This return skips the log upload at the end, so the near-expiry purchased case
                // is never logged.
                return;
            } else {
                RouterUtil.build("/ModuleMain/CloudServiceActivityV2").withInt("from", 49).withString("uid_key", mWrapper.getUID()).withInt("channel", mChannel).navigation();
            }
        } else {
            int expireDay = mWrapper.getCloud().getExpireDay(mChannel);
            int h5TagNotPurchased;
            if (expireDay > 0 && expireDay < 30) {
                h5TagNotPurchased = 2;
            } else {
                h5TagNotPurchased = 1;
            }
            Bundle bundle = new Bundle();
            bundle.putInt("from", 49);
            bundle.putString("uid_key", mWrapper.getUID());
            bundle.putInt("channel", this.mChannel);
            bundle.putInt("h5_cloud_service_manager_tag", h5TagNotPurchased);
            bundle.putString(ReferConstant.REFER_FROM, ReferConstant.CloudStoreV03.REFER_CLOUD_DISPLAY_SERVICE_MANAGER_OPEN_NOW_BUTTON.referTag);
            RouterUtil.build("/ModuleDevice/CloudStoreActivity03").with(bundle).navigation();
        }
        // Records whether the channel was bought when the user entered cloud management.
        uploadEnterCloudManagementPageLog(isPurchased);
    }

    private void uploadEnterCloudManagementPageLog(boolean isPurchased) {
        EnterCloudManagementPageLogger logger = new EnterCloudManagementPageLogger();
        logger.setBoughtStatus(isPurchased);
        logger.upload();
    }

    @Override
    public void gotoCloudMigrateIfCan() {
        // The dialog is hidden only inside the callback, and only while the view and context still
        // exist.
        getView().showLoadingDialog();
        mWrapper.getCloud().checkWhetherCanBuyOrNot(new JAResultListener<Integer, Object>() {
            @Override
            public void onResultBack(Integer resultCode, Object data, IOException e) {
                if (getView() == null || getContext() == null) return;
                getView().hideLoadingDialog();

                // For result 1, data is a Boolean saying whether migration is allowed. For -2,
                // data is a server error code that is turned into a message. Any other result
                // shows a network-error toast.
                if (resultCode == 1) {
                    if ((boolean) data) {
                        checkConnect();
                    } else {
                        getView().showToast(SrcStringManager.SRC_devicelist_cloud_other_bound);
                    }
                } else if (resultCode == -2) {
                    getView().showToast(ServerErrorCodeToString.getBackString(getContext(), (Integer) data));
                } else {
                    getView().showToast(SrcStringManager.SRC_cloud_network_anomalies);
                }
            }
        });
    }

    private void checkConnect() {
        // Migration also needs the device online on the current channel; if it is offline only a
        // toast is shown.
        if (mWrapper.getDevice().isConnected(mChannel)) {
            gotoCloudMigrate();
        } else {
            getView().showToast(SrcStringManager.SRC_Playback_migrate_device_offline);
        }
    }

    private void gotoCloudMigrate() {
        RouterUtil.build("/ModulePerson/CloudRebindActivityV2").withString("uid_key", mWrapper.getUID()).navigation(getContext());
    }

    @Override
    public boolean isDualCameraDevice() {
        // A close-up device with the close-up view enabled counts as dual-camera, the same
        // condition isCloseupDevice checks.
        return mWrapper.isDualCameraDevice() ||
                (mWrapper.isCloseupDevice() &&
                        HabitCache.isCloseupViewEnable(mWrapper.getUID()));
    }

    @Override
    public boolean isCloseupDevice() {
        return mWrapper.isCloseupDevice() && HabitCache.isCloseupViewEnable(mWrapper.getUID());
    }

    @Override
    public boolean isTripleCameraDevice() {
        return mWrapper.isTripleCameraDevice();
    }

    @Override
    public Bundle getCloudServiceBundle() {
        // Returns null when no device was resolved, so callers must handle a missing bundle.
        if (getSelectDevice() == null) {
            return null;
        }
        Bundle bundle = new Bundle();
        bundle.putString("uid_key", getSelectDevice().getUID());
        bundle.putInt("channel", getCurrentChannel());
        return bundle;
    }

    @Override
    public void uploadCloudEventEmptyLog(int tab, String refer) {
        if (mWrapper == null) {
            return;
        }
        String type = "";
        // Only tabs 2, 3 and 4 have a label; any other tab leaves type empty and logs nothing.
        switch (tab) {
            case 2:
                type = "该日期未购买云存储";
                break;
            case 3:
                type = "该时间段未检测到人/物移动";
                break;
            case 4:
                type = "云存储正在启动";
                break;
        }
        if (TextUtils.isEmpty(type)) {
            return;
        }
        // report at most once per day for each type
        long rightTime = HabitCache.getCloudEventRightTimes(mWrapper.getUID(),tab);
        // A stored time of 0 means this uid and tab have never been reported. The day comparison
        // uses GMT, so days turn over at GMT midnight rather than local midnight.
        if (rightTime != 0) {
            if (DateUtil.isTheSameDay(rightTime,System.currentTimeMillis(),"GMT")) {
                return;
            }
        }
        // The timestamp is saved before the upload, so the day counts as reported however the
        // upload turns out.
        HabitCache.setCloudEventRightTimes(mWrapper.getUID(),tab);
        // Each event carries the device id, the device type name, the caller's refer position and
        // the tab's label.
        StatLog statLog = new StatLog("CloudRightbtn");
        statLog.putStatItem("DeviceID",mWrapper.getUID());
        statLog.putStatItem("DeviceType",mWrapper.getDeviceTypeName());
        statLog.putStatItem("position",refer);
        statLog.putStatItem("type",type);
        statLog.upload();
    }

    @Override
    public int getCurrentChannel() {
        return mChannel;
    }

    @Override
    public DeviceWrapper getSelectDevice() {
        return mWrapper;
    }
}
