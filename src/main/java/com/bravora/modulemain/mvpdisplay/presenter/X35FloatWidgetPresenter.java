package com.bravora.modulemain.mvpdisplay.presenter;

import android.content.Intent;
import android.os.Bundle;

import com.bravora.commonutils.mvpbase.BasePresenter;
import com.bravora.commonutils.mvvmbase.LiveDataBus;
import com.bravora.commonutils.odm.ReferConstant;
import com.bravora.commonutils.router.RouterUtil;
import com.bravora.modulemain.feature.binocular.mvvm.view.X35DevSettingBinocularActivity;
import com.bravora.modulemain.mvpdisplay.contact.FloatWidgetContact;
import com.bravora.modulemain.x350.view.X35DevSetting4gCardManagerActivity;
import com.bravora.modulemain.x350.view.X35DevSettingGatewayActivity;
import com.bravora.modulemain.x350.view.X35DevSettingSingleActivity;
import com.bravora.modulesrc.SrcStringManager;
import com.dalvafen.bussiness.device.option.Options;
import com.dalvafen.bussiness.player.Player;
import com.dalvafen.modulelist.helper.wrapper.ShareHelper;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

/**
 * 播放浮层: 设备与通道状态、权限、云存储/4G 引导, 跳转设置与商城
 */
public class X35FloatWidgetPresenter extends BasePresenter<FloatWidgetContact.IView> implements FloatWidgetContact.Presenter {
    private DeviceWrapper mWrapper;
    private int mChannel;
    /**
     * 本次预览的开始时间
     */
    private long mStartPlayTime;
    /**
     * 用户已关闭云迁移提示
     */
    private boolean mCloudMigrateTipsClosed;

    @Override
    protected void init() {
        mStartPlayTime = System.currentTimeMillis();
    }

    @Override
    public void setArguments(Bundle arguments) {
        mWrapper = DeviceListManager.getDefault().findDevice(arguments.getString("uid_key"));
        mChannel = arguments.getInt("channel", 0);
    }

    @Override
    public DeviceWrapper getDeviceWrapper() {
        return mWrapper;
    }

    @Override
    public String getDeviceUid() {
        return mWrapper == null ? "" : mWrapper.getUID();
    }

    @Override
    public void selectChannel(int channel) {
        mChannel = channel;
    }

    @Override
    public int getSelectChannel() {
        return mChannel;
    }

    @Override
    public boolean isPlaying(int channel) {
        if (mWrapper == null) {
            return false;
        }
        for (Player player : mWrapper.getDevice().getPlayers()) {
            // 出过画面的通道才算在播放
            if (!player.isStopped() && player.getFrameSize(channel) != null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean checkRecording() {
        if (mWrapper == null) {
            return true;
        }
        for (Player player : mWrapper.getDevice().getPlayers()) {
            if (player.isRecording(mChannel)) {
                if (getView() != null) {
                    getView().showToast(SrcStringManager.SRC_preview_close_recording_operate);
                }
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean shouldShowPage() {
        return mWrapper != null && mWrapper.getChannelCount() > 1;
    }

    @Override
    public boolean isShareDevice() {
        return mWrapper != null && mWrapper.isFromShare();
    }

    @Override
    public boolean isGroupDevice() {
        return mWrapper != null && mWrapper.isGroup();
    }

    @Override
    public boolean hasSettingPermission() {
        return mWrapper != null && mWrapper.getShare().isAllow(ShareHelper.PERMISSION_SETTING);
    }

    @Override
    public void goSetting() {
        if (mWrapper == null || getContext() == null) {
            return;
        }
        Class<?> clazz = mWrapper.isNVR() || mWrapper.isGateway() ? X35DevSettingGatewayActivity.class
                : mWrapper.isBinocularDevice() ? X35DevSettingBinocularActivity.class : X35DevSettingSingleActivity.class;
        Intent intent = new Intent(getContext(), clazz);
        intent.putExtra("uid_key", mWrapper.getUID());
        intent.putExtra("channel", mChannel);
        getContext().startActivity(intent);
    }

    @Override
    public boolean supportCloud() {
        return mWrapper != null && mWrapper.getCloud().isSupport();
    }

    @Override
    public boolean hasCloudBought() {
        return mWrapper != null && mWrapper.getCloud().hasBought(mChannel);
    }

    @Override
    public boolean canBuyExperienceCloud() {
        return mWrapper != null && mWrapper.getCloud().canBuyExperienceCloud();
    }

    @Override
    public boolean shouldShowBuyCloudTip() {
        return supportCloud() && !hasCloudBought() && (!isShareDevice() || mWrapper.shareDeviceSupportBuyCloudService());
    }

    @Override
    public boolean supportTFCard2CloudStrategy(int type) {
        // 引导策略由服务端下发, 未下发时不启用
        return false;
    }

    @Override
    public void goCloudStore(String referTag) {
        if (mWrapper == null || getContext() == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("uid_key", mWrapper.getUID());
        bundle.putInt("channel", mChannel);
        bundle.putInt("from", 10);
        bundle.putString(ReferConstant.REFER_FROM, referTag);
        RouterUtil.build("/ModuleDevice/CloudStoreActivity03").with(bundle).navigation(getContext());
    }

    @Override
    public void checkCanShowCloudTransfer() {
        if (mWrapper == null || mCloudMigrateTipsClosed || isShareDevice()) {
            return;
        }
        mWrapper.getCloud().checkWhetherCanMigrateCloudOrNot((resultCode, data, e) ->
                LiveDataBus.getInstance().with("live_data_bus_key_transfer_cloud", Boolean.class)
                        .postValue(resultCode != null && resultCode == 0 && !mCloudMigrateTipsClosed));
    }

    @Override
    public boolean enhanceMigrationTips() {
        // 当前通道没有云存储时迁移后即可使用, 强调显示
        return !hasCloudBought();
    }

    @Override
    public void gotoCloudMigrateIfCan() {
        if (mWrapper == null || getContext() == null || mWrapper.getCloud().getTransferableServices().isEmpty()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("uid_key", mWrapper.getUID());
        bundle.putInt("channel", mChannel);
        RouterUtil.build("/ModulePerson/CloudRebindActivityV2").with(bundle).navigation(getContext());
    }

    @Override
    public void closeCloudMigrateTips() {
        mCloudMigrateTipsClosed = true;
    }

    @Override
    public void signalNumber() {
        if (mWrapper == null) {
            return;
        }
        Options options = mWrapper.getDevice().getOptions();
        options.newGetSession().usePassword().closeAfterFinish().appendWirelessManager()
                .addListener((device, resultCode, errorCode, requestCode) -> {
                    Integer signal = options.getWirelessSignal();
                    if (getView() != null) {
                        getView().showSignalNUmber(resultCode == 0 && signal != null, signal == null ? 0 : signal);
                    }
                }).commit();
    }

    @Override
    public int getIOTOnTrialPlayOnce() {
        return mWrapper == null ? 0 : mWrapper.getLTE().getIOTOnTrialPlayOnce();
    }

    @Override
    public boolean checkAndManagementLte(boolean manage) {
        if (mWrapper == null || !mWrapper.getLTE().isSupport()) {
            return false;
        }
        if (manage && getContext() != null) {
            getContext().startActivity(new Intent(getContext(), X35DevSetting4gCardManagerActivity.class)
                    .putExtra("uid_key", mWrapper.getUID()));
        }
        return true;
    }

    @Override
    public boolean devSupportBLEConfig() {
        return mWrapper != null && mWrapper.isSupportBLEConfig();
    }

    @Override
    public void resetStartPlayTime() {
        mStartPlayTime = System.currentTimeMillis();
    }

    @Override
    public Intent handleOnlineServices() {
        if (getContext() == null) {
            return null;
        }
        return new Intent().setClassName(getContext(), "com.bradelor.moduleperson.activity.help.OfflineCustomerMsgH5Activity");
    }
}
