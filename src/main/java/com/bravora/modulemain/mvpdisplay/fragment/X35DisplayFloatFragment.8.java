package com.bravora.modulemain.mvpdisplay.fragment;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import com.dalvafen.bussiness.bus.ContactBridge;
import com.dalvafen.http.log.stat.EventSourceDefine;
import com.dalvafen.http.log.stat.NewAliStatLog;
import com.dalvafen.modulelist.util.ReportSLSDeviceParamUtils;
import com.bravora.commonutils.odm.ReferConstant;
import com.bravora.commonutils.utils.TimeoutManager;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.MainFragmentDisplayFloatLayoutX35Binding;
import com.bravora.modulemain.dialog.TFPlaybackOffLineDialog;
import com.bravora.modulemain.dialog.X35DevOfflineHelpDialog;
import com.bravora.modulemain.mvpdisplay.activity.X35CommonDisplayActivity;
import com.bravora.modulemain.mvpdisplay.activity.X35DualCameraDeviceDisplayActivity;
import com.bravora.modulemain.mvpdisplay.contact.FloatWidgetContact;
import com.bravora.modulesrc.SrcStringManager;

/**
 * Floating overlay of the X35 display screen; it reports to its presenter and sends play requests
 * to the host through ContactBridge.
 */
public class X35DisplayFloatFragment extends X35DisplayFragment<MainFragmentDisplayFloatLayoutX35Binding> implements FloatWidgetContact.IView, ContactBridge.Bridge, TimeoutManager.TimeoutCallback {

    private X35DevOfflineHelpDialog mHelpDialog;

    private final FloatWidgetContact.Presenter mFloatWidgetPresenter;

    private TFPlaybackOffLineDialog mPlaybackOffLineDialog;

    /**
     * 处理播放失败弹对话框
     */
    public class PlayErrorHolder extends FloatHolder {

        TextView mErrorTv;

        /**
         * 用户点击查看帮助按钮对应的事件
         */
        void onHelpClicked() {
            // getString and the dialogs need an attached context, so a click after the fragment is
            // detached does nothing.
            if (getContext() == null) {
                return;
            }
            // When set, the help button becomes a retry button: hide the error, reset the
            // reconnect count on either host activity, then ask the host to play.
            if (isNeedConnect) {
                hidePlayError();
                if (getActivity() instanceof X35CommonDisplayActivity) {
                    ((X35CommonDisplayActivity) getActivity()).setReConnectTimes();
                } else if (getActivity() instanceof X35DualCameraDeviceDisplayActivity) {
                    ((X35DualCameraDeviceDisplayActivity) getActivity()).setReConnectTimes();
                }
                Bundle bundle = new Bundle();
                bundle.putBoolean("play_action", true);
                ContactBridge.send(X35DisplayFloatFragment.this, bundle);
            } else {
                // The branch is chosen by comparing the shown error text with localized strings,
                // so changing a message set on mErrorTv changes which action runs.
                if (getString(SrcStringManager.SRC_Preview_connect_number_full).equals(mErrorTv.getText().toString())) {
                    showPlayErrorDialog(getString(SrcStringManager.SRC_help), getString(SrcStringManager.SRC_Preview_connect_number_full_help));
                } else if (getString(SrcStringManager.SRC_devicelist_lte_recharge_remind).equals(mErrorTv.getText().toString())) {//lte无可用流量相关问题
                    // Without BLE config the user is told to reboot the device; otherwise the
                    // settings flow opens with action 9 for this UID.
                    if (!mFloatWidgetPresenter.devSupportBLEConfig()) {
                        showBLEDevRebootDialog(mFloatWidgetPresenter.getDeviceWrapper());
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("uid_key", mFloatWidgetPresenter.getDeviceWrapper().getUID());
                        bundle.putInt("action", 9);
                        handleSettingDev(bundle, mFloatWidgetPresenter.getDeviceWrapper());
                    }
                } else if (getString(SrcStringManager.SRC_preview_seem_left).equals(mErrorTv.getText().toString())) {
                    // Same play request as the retry path, but the error stays visible and the
                    // reconnect count is not reset.
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("play_action", true);
                    ContactBridge.send(X35DisplayFloatFragment.this, bundle);
                } else if (getString(SrcStringManager.SRC_devicesetting_device_offline_not_view)
                        .equals(mErrorTv.getText().toString())) {
                    mPlaybackOffLineDialog = new TFPlaybackOffLineDialog(getContext());
                    // The cloud upsell appears only when cloud is supported, not yet bought, and
                    // strategy 2 applies; every other case gets a plain acknowledge button.
                    if (mFloatWidgetPresenter.supportCloud() && !mFloatWidgetPresenter.hasCloudBought()
                            && mFloatWidgetPresenter.supportTFCard2CloudStrategy(2)) {
                        if (mFloatWidgetPresenter.canBuyExperienceCloud()) {
                            mPlaybackOffLineDialog.setTips(true, getString(SrcStringManager.SRC_devicesetting_device_offline_not_view_3))
                                    .setActionButton(getString(SrcStringManager.SRC_playback_card_capacity_free_upgrade)
                                            , R.color.src_text_c86, R.drawable.playback_offline_dialog_action_btn_bg);
                        } else {
                            mPlaybackOffLineDialog.setTips(true, getString(SrcStringManager.SRC_devicesetting_device_offline_not_view_3))
                                    .setActionButton(getString(SrcStringManager.SRC_devicesetting_device_offline_try),
                                            R.color.src_text_c86, R.drawable.playback_offline_dialog_action_btn_bg);
                        }
                        mPlaybackOffLineDialog.setListener(() -> {
                            handleCard2CloudGoStore(
                                    ReferConstant.CloudStoreV03.REFER_CARD_PLAYBACK_ERROR_DIALOG_FREE.referTag,
                                    ReferConstant.CloudStoreV03.REFER_CARD_PLAYBACK_ERROR_DIALOG_DEFAULT.referTag);
                            // This runs at click time, so the label and trial status are read
                            // again then, not taken from when the dialog was built.
                            new NewAliStatLog(EventSourceDefine.HELPPAGE_CLICK_BTN, "TextView")
                                    .putStatItem("btn_name", mFloatWidgetPresenter.canBuyExperienceCloud() ? "免费升级" : "去试试")
                                    .putStatItem("Msg", 1)
                                    .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(2))
                                    .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud() ? 1 : 0)
                                    .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper()))
                                    .upload();
                        });
                        // The show event is logged when the dialog is set up, separately from the
                        // click event logged in the listener.
                        new NewAliStatLog(EventSourceDefine.HELPPAGE_SHOW_BTN, "TextView")
                                .putStatItem("btn_name", mFloatWidgetPresenter.canBuyExperienceCloud() ? "免费升级" : "去试试")
                                .putStatItem("Msg", 1)
                                .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(2))
                                .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud() ? 1 : 0)
                                .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper()))
                                .upload();

                    } else {
                        mPlaybackOffLineDialog.setTips(false, "")
                                .setActionButton(getString(SrcStringManager.SRC_newbie_guide_text_1),
                                        R.color.src_white, R.drawable.circle_white_shape_50_bg_press);
                        // The acknowledge variant has no action beyond closing.
                        mPlaybackOffLineDialog.setListener(null);
                        new NewAliStatLog(EventSourceDefine.HELPPAGE_SHOW_BTN, "TextView")
                                .putStatItem("btn_name", "我知道了")
                                .putStatItem("Msg", 1)
                                .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(2))
                                .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud() ? 1 : 0)
                                .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper()))
                                .upload();
                    }
                    mPlaybackOffLineDialog.show();
                    // Logged for every offline-playback help click, whichever variant was shown;
                    // this event reports strategy 1 rather than 2.
                    new NewAliStatLog(EventSourceDefine.CARDREPLAY_CLICK_BTN, "TextView")
                            .putStatItem("btn_name", "查看帮助")
                            .putStatItem("Msg", 1)
                            .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(1))
                            .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud() ? 1 : 0)
                            .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper()))
                            .upload();
                } else {
                    // The buy-cloud tip is offered only during playback.
                    boolean showBuyCloudRefreshBtn = mFloatWidgetPresenter.shouldShowBuyCloudTip() && isPlayBack();
                    mHelpDialog = new X35DevOfflineHelpDialog(getContext())
                            .setShowBuyCLoudTips(showBuyCloudRefreshBtn)
                            .setChannel(mFloatWidgetPresenter.getSelectChannel())
                            .setDeviceWrapper(mFloatWidgetPresenter.getDeviceWrapper());
                    // The pop log is sent only when the buy-cloud tip is part of the dialog.
                    if (showBuyCloudRefreshBtn) {
                        uploadDeviceOfflineHelpPopLog();
                    }
                    mHelpDialog.setOnBuyCloudClickListener(() -> mFloatWidgetPresenter.goCloudStore(ReferConstant.CloudStoreV03.REFER_PLAYBACK_DEVICE_OFFLINE_BUTTON.referTag));
                }
            }
        }

        public PlayErrorHolder(View parent) {
            super(parent);
        }

        /**
         * Only read by onHelpClicked; while true, the help click retries instead of showing help.
         */
        private boolean isNeedConnect;
    }

    public class FloatHolder {

        /**
         * Uses the runtime class, so a PlayErrorHolder instance is tagged "PlayErrorHolder", not
         * "FloatHolder".
         */
        private String mTag = getClass().getSimpleName();

        public FloatHolder(View parent) {
        }

        public String getTag() {
            return mTag;
        }
    }

}
