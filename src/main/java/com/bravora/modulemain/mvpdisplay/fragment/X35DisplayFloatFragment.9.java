package com.bravora.modulemain.mvpdisplay.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import com.dalvafen.bussiness.bus.ContactBridge;
import com.dalvafen.http.log.stat.EventSourceDefine;
import com.dalvafen.http.log.stat.NewAliStatLog;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.dalvafen.modulelist.util.ReportSLSDeviceParamUtils;
import com.bravora.commonutils.odm.ReferConstant;
import com.bravora.commonutils.router.RouterUtil;
import com.bravora.commonutils.utils.TimeoutManager;
import com.bravora.modulemain.R;
import com.bravora.modulemain.activity.setting.SingleSettingActivityV2;
import com.bravora.modulemain.databinding.MainFragmentDisplayFloatLayoutX35Binding;
import com.bravora.modulemain.dialog.BLEDevRebootDialog;
import com.bravora.modulemain.dialog.TFPlaybackExceptionDialog;
import com.bravora.modulemain.dialog.TFPlaybackLackDialog;
import com.bravora.modulemain.feature.binocular.mvvm.view.X35DevSettingBinocularActivity;
import com.bravora.modulemain.mvpdisplay.contact.FloatWidgetContact;
import com.bravora.modulemain.x350.view.X35DevSettingGatewayActivity;
import com.bravora.modulemain.x350.view.X35DevSettingSingleActivity;
import com.bravora.modulesrc.SrcStringManager;

/**
 * This fragment is the float layer of the X35 display. It shows playback-error help and its
 * upsell, routes to device settings and sends mode-change requests through ContactBridge.
 */
public class X35DisplayFloatFragment extends X35DisplayFragment<MainFragmentDisplayFloatLayoutX35Binding> implements FloatWidgetContact.IView,
        ContactBridge.Bridge, TimeoutManager.TimeoutCallback {

    /**
     * The presenter supplies every cloud and card-strategy flag, the device uid and the device
     * wrapper used in stat maps. It is final, so all holders share one instance.
     */
    private final FloatWidgetContact.Presenter mFloatWidgetPresenter;

    /**
     * These fields hold the most recently built help dialogs. Each help click replaces them.
     */
    private TFPlaybackExceptionDialog mTFPlaybackExceptionDialog;
    private TFPlaybackLackDialog mTFPlaybackLackDialog;

    /**
     * This field stays null until the first reboot prompt and is then kept for reuse.
     */
    private BLEDevRebootDialog mRebootDialog;

    /**
     * This is an inner class, not a static one, so holders can reach the fragment's presenter,
     * dialogs and navigation helpers directly.
     */
    public class FloatHolder {

        /**
         * getClass() returns the runtime class, so each subclass gets its own tag, for example
         * "PlayErrorHolder", without overriding getTag().
         */
        private String mTag = getClass().getSimpleName();

        public FloatHolder(View root) {
        }

        public String getTag() {
            return mTag;
        }
    }

    /**
     * This holder turns taps on the playback-error overlay into help dialogs, store visits, a
     * cloud-mode switch and the matching stat events.
     */
    public class PlayErrorHolder extends FloatHolder {
        public PlayErrorHolder(View root) {
            super(root);
        }

        void onActionClick(View v, int actionTag) {
            Bundle params;
            // actionTag selects the help flow. Tags 1 and 2 are the missing-card case and report
            // Msg 3. Tags 3, 4 and 5 are the card-exception case and report Msg 2. Any other tag
            // does nothing.
            switch (actionTag) {
                case 1:
                    // A fresh dialog is built on every help click and replaces the field. Its
                    // tips, button and listener are all set again below before show().
                    mTFPlaybackLackDialog = new TFPlaybackLackDialog(X35DisplayFloatFragment.this.getContext());
                    // The cloud upsell is offered only when cloud is supported, no cloud plan is
                    // bought and strategy 2 is enabled. Otherwise the dialog gets no tips and a
                    // plain white dismiss button.
                    if (mFloatWidgetPresenter.supportCloud()
                            && !mFloatWidgetPresenter.hasCloudBought()
                            && mFloatWidgetPresenter.supportTFCard2CloudStrategy(2)) {
                        // This check chooses between the free-upgrade and the try-it button text.
                        // The stat events repeat the same check for btn_name and trial_status, so
                        // change them together or the reported button will not match the one
                        // shown.
                        if (mFloatWidgetPresenter.canBuyExperienceCloud()) {
                            mTFPlaybackLackDialog.setTips(true,
                                    X35DisplayFloatFragment.this.getString(SrcStringManager.SRC_playback_not_detected_storage_card_help_tip))
                                    .setActionButton(
                                            X35DisplayFloatFragment.this.getString(SrcStringManager.SRC_playback_card_capacity_free_upgrade),
                                            R.color.src_text_c86, R.drawable.playback_offline_dialog_action_btn_bg);
                        } else {
                            mTFPlaybackLackDialog.setTips(true,
                                    X35DisplayFloatFragment.this.getString(SrcStringManager.SRC_playback_not_detected_storage_card_help_tip))
                                    .setActionButton(
                                            X35DisplayFloatFragment.this.getString(SrcStringManager.SRC_devicesetting_device_offline_try),
                                            R.color.src_text_c86, R.drawable.playback_offline_dialog_action_btn_bg);
                        }
                        mTFPlaybackLackDialog.setListener(() -> {
                            X35DisplayFloatFragment.this.handleCard2CloudGoStore(
                                    ReferConstant.CloudStoreV03.REFER_CARD_PLAYBACK_ERROR_DIALOG_FREE.referTag,
                                    ReferConstant.CloudStoreV03.REFER_CARD_PLAYBACK_ERROR_DIALOG_DEFAULT.referTag
                            );
                            // The listener calls canBuyExperienceCloud again at click time. If the
                            // trial state changes while the dialog is open, the logged btn_name
                            // can differ from the label that was shown.
                            new NewAliStatLog(EventSourceDefine.HELPPAGE_CLICK_BTN, "TextView")
                                    .putStatItem("btn_name", mFloatWidgetPresenter.canBuyExperienceCloud() ? "免费升级" : "去试试")
                                    .putStatItem("Msg", 3)
                                    .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(2))
                                    .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud() ? 1 : 0)
                                    .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper()))
                                    .upload();
                        });
                        // This logs the dialog being shown, not a click. It runs before show(),
                        // once per help click.
                        new NewAliStatLog(EventSourceDefine.HELPPAGE_SHOW_BTN, "TextView")
                                .putStatItem("btn_name", mFloatWidgetPresenter.canBuyExperienceCloud() ? "免费升级" : "去试试")
                                .putStatItem("Msg", 3)
                                .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(2))
                                .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud() ? 1 : 0)
                                .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper()))
                                .upload();
                    } else {
                        mTFPlaybackLackDialog.setTips(false, "")
                                .setActionButton(
                                        X35DisplayFloatFragment.this.getString(SrcStringManager.SRC_newbie_guide_text_1),
                                        R.color.src_white, R.drawable.circle_white_shape_50_bg_press);
                        mTFPlaybackLackDialog.setListener(() -> new NewAliStatLog(EventSourceDefine.HELPPAGE_CLICK_BTN, "TextView")
                                .putStatItem("btn_name", "我知道了")
                                .putStatItem("Msg", 3)
                                .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(2))
                                .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud() ? 1 : 0)
                                .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper()))
                                .upload());
                        new NewAliStatLog(EventSourceDefine.HELPPAGE_SHOW_BTN, "TextView")
                                .putStatItem("btn_name", "我知道了")
                                .putStatItem("Msg", 3)
                                .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(2))
                                .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud() ? 1 : 0)
                                .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper()))
                                .upload();
                    }
                    // show() comes after setTips, setActionButton and setListener, so the dialog
                    // is fully configured when it appears.
                    mTFPlaybackLackDialog.show();
                    // Help-page events report strategy 2 as Status, while card-replay click events
                    // like this one report strategy 1. Keep that split so the two event families
                    // stay comparable.
                    new NewAliStatLog(EventSourceDefine.CARDREPLAY_CLICK_BTN, "TextView")
                            .putStatItem("btn_name", "查看帮助")
                            .putStatItem("Msg", 3)
                            .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(1))
                            .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud() ? 1 : 0)
                            .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper()))
                            .upload();
                    break;
                case 2:
                    // The PAGE refer tags mark a store visit started from the error page itself.
                    // The dialog listeners pass the DIALOG tags so the two entry points stay
                    // apart. The first tag goes with the free variant, the second with the default
                    // one.
                    X35DisplayFloatFragment.this.handleCard2CloudGoStore(
                            ReferConstant.CloudStoreV03.REFER_CARD_PLAYBACK_ERROR_PAGE_FREE.referTag,
                            ReferConstant.CloudStoreV03.REFER_CARD_PLAYBACK_ERROR_PAGE_DEFAULT.referTag
                    );
                    new NewAliStatLog(EventSourceDefine.CARDREPLAY_CLICK_BTN, "TextView")
                            .putStatItem("btn_name", "升级存储方案")
                            .putStatItem("Msg", 3)
                            .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(1))
                            .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud() ? 1 : 0)
                            .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper()))
                            .upload();
                    break;
                case 3:
                    mTFPlaybackExceptionDialog = new TFPlaybackExceptionDialog(X35DisplayFloatFragment.this.getContext());
                    if (mFloatWidgetPresenter.supportCloud()
                            && !mFloatWidgetPresenter.hasCloudBought()
                            && mFloatWidgetPresenter.supportTFCard2CloudStrategy(2)) {
                        if (mFloatWidgetPresenter.canBuyExperienceCloud()) {
                            mTFPlaybackExceptionDialog.setTips(true,
                                    X35DisplayFloatFragment.this.getString(SrcStringManager.SRC_playback_card_abnormal_help_tip_4))
                                    .setActionButton(
                                            X35DisplayFloatFragment.this.getString(SrcStringManager.SRC_playback_card_capacity_free_upgrade),
                                            R.color.src_text_c86, R.drawable.playback_offline_dialog_action_btn_bg);
                        } else {
                            mTFPlaybackExceptionDialog.setTips(true,
                                    X35DisplayFloatFragment.this.getString(SrcStringManager.SRC_playback_card_abnormal_help_tip_4))
                                    .setActionButton(
                                            X35DisplayFloatFragment.this.getString(SrcStringManager.SRC_devicesetting_device_offline_try),
                                            R.color.src_text_c86, R.drawable.playback_offline_dialog_action_btn_bg);
                        }
                        // The exception dialog has two actions. onActionClick is the main button
                        // and onFixActionClick is the secondary fix entry. The lack dialog above
                        // takes a single lambda.
                        mTFPlaybackExceptionDialog.setListener(new TFPlaybackExceptionDialog.IActionListener() {
                            @Override
                            public void onActionClick() {
                                X35DisplayFloatFragment.this.handleCard2CloudGoStore(
                                        ReferConstant.CloudStoreV03.REFER_CARD_PLAYBACK_ERROR_DIALOG_FREE.referTag,
                                        ReferConstant.CloudStoreV03.REFER_CARD_PLAYBACK_ERROR_DIALOG_DEFAULT.referTag
                                );
                                new NewAliStatLog(EventSourceDefine.HELPPAGE_CLICK_BTN, "TextView")
                                        .putStatItem("btn_name", mFloatWidgetPresenter.canBuyExperienceCloud() ? "免费升级" : "去试试")
                                        .putStatItem("Msg", 2)
                                        .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(2))
                                        .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud() ? 1 : 0)
                                        .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper()))
                                        .upload();
                            }

                            @Override
                            public void onFixActionClick() {
                                // Both exception-dialog branches route the fix action to storage
                                // settings the same way: the device uid under uid_key and from =
                                // 23.
                                Bundle bundle = new Bundle();
                                bundle.putString("uid_key", mFloatWidgetPresenter.getDeviceUid());
                                bundle.putInt("from", 23);
                                RouterUtil.navigation("/ModuleMain/X35DevSettingStorageActivity", bundle);
                                //上报阿里sls 统计：点击其他按钮
                                new NewAliStatLog(EventSourceDefine.HELPPAGE_CLICK_BTN, "TextView")
                                        .putStatItem("btn_name", "其他")
                                        .putStatItem("Msg", 2)
                                        .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(2))
                                        .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud() ? 1 : 0)
                                        .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper()))
                                        .upload();
                            }
                        });
                        //上报阿里sls 统计：卡片回放收费弹窗显示，这里来自x35的设备
                        new NewAliStatLog(EventSourceDefine.HELPPAGE_SHOW_BTN, "TextView")
                                .putStatItem("btn_name", mFloatWidgetPresenter.canBuyExperienceCloud() ? "免费升级" : "去试试")
                                .putStatItem("Msg", 2)
                                .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(2))
                                .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud() ? 1 : 0)
                                .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper()))
                                .upload();
                    } else {
                        mTFPlaybackExceptionDialog.setTips(false, "")
                                .setActionButton(
                                        X35DisplayFloatFragment.this.getString(SrcStringManager.SRC_newbie_guide_text_1),
                                        R.color.src_white, R.drawable.circle_white_shape_50_bg_press);
                        // Without the upsell, the main button only logs the click. Closing the
                        // dialog is left to the dialog itself.
                        mTFPlaybackExceptionDialog.setListener(new TFPlaybackExceptionDialog.IActionListener() {
                            @Override
                            public void onActionClick() {
                                //上报阿里sls 统计：点击我知道了按钮
                                new NewAliStatLog(EventSourceDefine.HELPPAGE_CLICK_BTN, "TextView")
                                        .putStatItem("btn_name", "我知道了")
                                        .putStatItem("Msg", 2)
                                        .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(2))
                                        .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud() ? 1 : 0)
                                        .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper()))
                                        .upload();
                            }

                            @Override
                            public void onFixActionClick() {
                                Bundle bundle = new Bundle();
                                bundle.putString("uid_key", mFloatWidgetPresenter.getDeviceUid());
                                bundle.putInt("from", 23);
                                RouterUtil.navigation("/ModuleMain/X35DevSettingStorageActivity", bundle);
                                //上报阿里sls 统计：点击其他按钮
                                new NewAliStatLog(EventSourceDefine.HELPPAGE_CLICK_BTN, "TextView")
                                        .putStatItem("btn_name", "其他")
                                        .putStatItem("Msg", 2)
                                        .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(2))
                                        .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud() ? 1 : 0)
                                        .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper()))
                                        .upload();
                            }
                        });
                        //上报阿里sls 统计：卡片回放收费弹窗显示，这里来自x35的设备
                        new NewAliStatLog(EventSourceDefine.HELPPAGE_SHOW_BTN, "TextView")
                                .putStatItem("btn_name", "我知道了")
                                .putStatItem("Msg", 2)
                                .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(2))
                                .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud() ? 1 : 0)
                                .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper()))
                                .upload();
                    }
                    mTFPlaybackExceptionDialog.show();
                    //上报阿里sls 统计：点击查看帮助按钮，来自x35的
                    new NewAliStatLog(EventSourceDefine.CARDREPLAY_CLICK_BTN, "TextView")
                            .putStatItem("btn_name", "查看帮助")
                            .putStatItem("Msg", 2)
                            .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(1))
                            .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud() ? 1 : 0)
                            .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper()))
                            .upload();
                    break;
                case 4:
                    // This does not open anything directly. It sends bundle_change_2_cloud_mode =
                    // true through ContactBridge, with this fragment as sender, for whichever
                    // receiver handles the mode switch.
                    params = new Bundle();
                    params.putBoolean("bundle_change_2_cloud_mode", true);
                    ContactBridge.send(X35DisplayFloatFragment.this, params);
                    new NewAliStatLog(EventSourceDefine.CARDREPLAY_CLICK_BTN, "TextView")
                            .putStatItem("btn_name", "其他")
                            .putStatItem("Msg", 2)
                            .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(1))
                            .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud() ? 1 : 0)
                            .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper()))
                            .upload();
                    break;
                case 5:
                    X35DisplayFloatFragment.this.handleCard2CloudGoStore(
                            ReferConstant.CloudStoreV03.REFER_CARD_PLAYBACK_ERROR_PAGE_FREE.referTag,
                            ReferConstant.CloudStoreV03.REFER_CARD_PLAYBACK_ERROR_PAGE_DEFAULT.referTag
                    );
                    new NewAliStatLog(EventSourceDefine.CARDREPLAY_CLICK_BTN, "TextView")
                            .putStatItem("btn_name", "升级存储方案")
                            .putStatItem("Msg", 2)
                            .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(1))
                            .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud() ? 1 : 0)
                            .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper()))
                            .upload();
                    break;
            }
        }

        private void showBLEDevRebootDialog(DeviceWrapper hostWrapper) {
            // The reboot dialog is created once and then reused on later calls, so the field keeps
            // its state across calls.
            if (mRebootDialog == null) {
                mRebootDialog = new BLEDevRebootDialog(getActivity());
                mRebootDialog.show();
            }
            // The click listener is set again on every call, so it always uses the presenter's
            // current online-services intent.
            mRebootDialog.setOnClickListener(() -> {
                Intent intent = mFloatWidgetPresenter.handleOnlineServices();
                // A null intent means there is no online-services target, and the click then does
                // nothing.
                if (intent != null) {
                    startActivity(intent);
                }
            });
            // Showing only when not already visible lets repeated calls bring back a dismissed
            // dialog without calling show() on one that is still up.
            if (!mRebootDialog.isShowing()) {
                mRebootDialog.show();
            }
        }

        /**
         * The order of checks sets priority. A panorama device always gets
         * SingleSettingActivityV2, even if it also reports NVR or binocular. NVR wins over
         * binocular. Only a device that is none of these falls through to the channel count.
         */
        private void handleSettingDev(Bundle extras, DeviceWrapper hostWrapper) {
            Class clazz;
            if (hostWrapper.isPanoramaDev()) {
                clazz = SingleSettingActivityV2.class;
            } else if (hostWrapper.isNVR()) {
                clazz = X35DevSettingGatewayActivity.class;
            } else if (hostWrapper.isBinocularDevice()) {
                clazz = X35DevSettingBinocularActivity.class;
            } else {
                // Only a channel count of exactly 1 opens the single-device screen. A count of 0
                // or anything above 1, such as 4, goes to the gateway screen.
                if (hostWrapper.getChannelCount() == 1) {
                    clazz = X35DevSettingSingleActivity.class;
                } else {
                    clazz = X35DevSettingGatewayActivity.class;
                }
            }

            // hostWrapper must be non-null, since it is dereferenced above. The caller's extras
            // are passed on unchanged to whichever settings screen was chosen.
            startActivity(new Intent(requireContext(), clazz).putExtras(extras));
        }

    }

}
