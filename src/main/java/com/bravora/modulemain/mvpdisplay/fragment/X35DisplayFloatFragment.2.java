package com.bravora.modulemain.mvpdisplay.fragment;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import com.nordatra.base.utils.view.DisplayUtil;
import com.dalvafen.bussiness.bus.ContactBridge;
import com.dalvafen.http.log.stat.EventSourceDefine;
import com.dalvafen.http.log.stat.NewAliStatLog;
import com.dalvafen.modulelist.util.ReportSLSDeviceParamUtils;
import com.bravora.commonutils.odm.JAODMManager;
import com.bravora.commonutils.utils.TimeoutManager;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.MainFragmentDisplayFloatLayoutX35Binding;
import com.bravora.modulemain.helper.display.ViewHelper;
import com.bravora.modulemain.mvpdisplay.activity.X35CommonDisplayActivity;
import com.bravora.modulemain.mvpdisplay.activity.X35DualCameraDeviceDisplayActivity;
import com.bravora.modulemain.mvpdisplay.activity.X35TripleCameraDeviceDisplayActivity;
import com.bravora.modulemain.mvpdisplay.contact.FloatWidgetContact;
import com.bravora.modulesrc.SrcStringManager;

/**
 * Overlay fragment driven by ContactBridge bundles. Each recognised key in a bundle is handled on
 * its own, in the order written in onContactAvailable. One bundle may carry several keys, and all
 * of them are applied.
 */
public class X35DisplayFloatFragment extends X35DisplayFragment<MainFragmentDisplayFloatLayoutX35Binding> implements FloatWidgetContact.IView,
        ContactBridge.Bridge, TimeoutManager.TimeoutCallback {

    private ViewHelper mPlayPanel;
    private Animation mFastReplyAnimation;
    private Handler mHandler;
    private boolean mIsLandUI;
    private boolean mIsChannelPanelShow;
    private boolean mIsPlaybackPage;
    private boolean mPreviewAffectSecurity;
    /**
     * -1 means no float-visibility timeout task id has been assigned.
     */
    private int mFloatVisibleTimeout = -1;
    private boolean mIsFloatPanelShow;
    private boolean mIsPlayShow;

    private final FloatWidgetContact.Presenter mFloatWidgetPresenter;

    private FloatHolder mFloatHolder;

    @Override
    public Object onContactAvailable(Bundle bundle) {

        // This runs for every bundle, even a query, before any key is dispatched. The mobile-data
        // tip margin is only recomputed when the playback state actually changes and the view
        // binding still exists.
        boolean isPlaybackPage = isCurrentlyInSinglePlaybackMode();

        if (mIsPlaybackPage != isPlaybackPage) {
            mIsPlaybackPage = isPlaybackPage;
            if (mBinding != null) {
                updateMobileDataTipsBottomMargin();
            }
        }

        // A bundle holding this key is a query. It returns the stored flag at once, so no other
        // key in that bundle is processed. Every other bundle ends by returning null.
        if (bundle.containsKey("preview_security_status")) {
            return mPreviewAffectSecurity;
        } else if (bundle.containsKey("play_prompt")) {
            String prompt = bundle.getString("play_prompt", null);
            int promptIvRes = bundle.getInt("play_prompt_iv", 0);
            if (prompt != null) {
                showPlayPrompt(prompt, promptIvRes);
                if (isPortrait()) {
                    mIDisplayView.requestOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            } else {
                hidePlayPrompt();
            }

            if (mFloatHolder instanceof PlayTipHolder) {
                PlayTipHolder playTipHolder = (PlayTipHolder) this.mFloatHolder;

                if (bundle.getBoolean("play_prompt_btn", false)) {
                    playTipHolder.mReconnectBtn.setVisibility(View.VISIBLE);
                    playTipHolder.mTipBtn.setVisibility(View.GONE);
                } else {
                    playTipHolder.mReconnectBtn.setVisibility(View.GONE);
                }
                // A value of -1 means the tip text colour is left as it is. Cases 1 to 4 and the
                // default set -1, and the others set a colour resource.
                int btnTextColorRes = 0;

                if (playTipHolder.mDescIv != null) {
                    playTipHolder.mDescIv.setVisibility(View.GONE);
                }
                if (playTipHolder.mSubTipTv != null) {
                    playTipHolder.mSubTipTv.setVisibility(View.GONE);
                }

                // getInt with no default gives 0 when the key is absent. So a prompt without an
                // error type falls to the else branch and hides the tip button.
                int needShowTFCardOrCloudErrorType = bundle.getInt("bundle_show_tfcard_or_cloud_error_type");
                if (needShowTFCardOrCloudErrorType > 0) {
                    playTipHolder.mReconnectBtn.setVisibility(View.GONE);
                    playTipHolder.mTipBtn.setVisibility(View.VISIBLE);
                    playTipHolder.mTipBtn.setBackgroundResource(R.drawable.main_shape_float_play_btn_bg);
                    // prompt is reused here as the text of the tip button
                    switch (needShowTFCardOrCloudErrorType) {
                        case 1:
                            btnTextColorRes = -1;
                            prompt = getString(SrcStringManager.SRC_playbcak_go_to_now);
                            // Without setting permission the go-to button is hidden, but its text
                            // and listener are still set below.
                            if (!mFloatWidgetPresenter.hasSettingPermission()) {
                                playTipHolder.mTipBtn.setVisibility(View.GONE);
                            }
                            break;
                        case 2:
                            btnTextColorRes = -1;
                            prompt = getString(SrcStringManager.SRC_playback_Migrate_now);
                            break;
                        case 3:
                            btnTextColorRes = -1;
                            prompt = getString(SrcStringManager.SRC_playback_go_buy_cloud);
                            break;
                        case 4:
                            btnTextColorRes = -1;
                            prompt = getString(SrcStringManager.SRC_service_map_Immediately_open);
                            break;
                        case 7:
                        case 8:
                        case 9:
                            prompt = getString(SrcStringManager.SRC_devicelist_Offline_help_view);
                            btnTextColorRes = R.color.src_white;
                            break;
                        // Type 10 hides the tip button and moves the click onto the question-mark
                        // icon. That click sends the same error-click key and type as the button
                        // would.
                        case 10:
                            btnTextColorRes = R.color.src_white;
                            playTipHolder.mTipBtn.setVisibility(View.GONE);
                            if (playTipHolder.mDescIv != null) {
                                playTipHolder.mDescIv.setVisibility(View.VISIBLE);
                                playTipHolder.mDescIv.setImageResource(R.mipmap.alarm_icon_question_mark);
                                playTipHolder.mDescIv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("bundle_show_tfcard_or_cloud_error_click", needShowTFCardOrCloudErrorType);
                                        ContactBridge.send(X35DisplayFloatFragment.this, bundle);
                                    }
                                });
                            }
                            prompt = "";
                            break;
                        case 11:
                            playTipHolder.mTipBtn.setVisibility(View.GONE);
                            btnTextColorRes = R.color.src_white;
                            prompt = "";
                            break;
                        case 12:
                            btnTextColorRes = R.color.src_white;
                            if (playTipHolder.mSubTipTv != null) {
                                playTipHolder.mSubTipTv.setText(getString(SrcStringManager.SRC_playback_selected_date_no_recording_tip_2));
                                playTipHolder.mSubTipTv.setVisibility(View.VISIBLE);
                            }
                            if (playTipHolder.mTipBtn != null) {
                                // The button text depends on whether an experience cloud plan can
                                // be bought. Type 13 always uses the upgrade-storage text.
                                prompt = getString(mFloatWidgetPresenter.canBuyExperienceCloud() ? SrcStringManager.SRC_playback_card_capacity_free_upgrade : SrcStringManager.SRC_playback_selected_date_no_recording_upgrade_storage);
                                playTipHolder.mTipBtn.setBackgroundResource(R.drawable.playback_offline_dialog_action_btn_bg);
                                playTipHolder.mTipBtn.setTextColor(getResources().getColor(R.color.src_text_c86));
                                playTipHolder.mTipBtn.setPadding((int) DisplayUtil.dp2px(getContext(), 25), (int) DisplayUtil.dp2px(getContext(), 7),
                                        (int) DisplayUtil.dp2px(getContext(), 23), (int) DisplayUtil.dp2px(getContext(), 7));
                                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) playTipHolder.mTipBtn.getLayoutParams();
                                params.height = (int) DisplayUtil.dp2px(getContext(), 35);
                                params.topMargin = (int) DisplayUtil.dp2px(getContext(), 16);
                                playTipHolder.mTipBtn.setLayoutParams(params);
                                break;
                            } else {
                                prompt = "";
                            }
                            break;
                        case 13:
                            btnTextColorRes = R.color.src_white;
                            if (playTipHolder.mSubTipTv != null) {
                                playTipHolder.mSubTipTv.setText(getString(SrcStringManager.SRC_playback_selected_date_no_recording_tip_1));
                                playTipHolder.mSubTipTv.setVisibility(View.VISIBLE);
                            }
                            if (playTipHolder.mTipBtn != null) {
                                prompt = getString(SrcStringManager.SRC_playback_selected_date_no_recording_upgrade_storage);
                                playTipHolder.mTipBtn.setTextColor(getResources().getColor(R.color.src_text_c86));
                                playTipHolder.mTipBtn.setBackgroundResource(R.drawable.playback_offline_dialog_action_btn_bg);
                                playTipHolder.mTipBtn.setPadding((int) DisplayUtil.dp2px(getContext(), 25), (int) DisplayUtil.dp2px(getContext(), 7),
                                        (int) DisplayUtil.dp2px(getContext(), 23), (int) DisplayUtil.dp2px(getContext(), 7));
                                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) playTipHolder.mTipBtn.getLayoutParams();
                                params.height = (int) DisplayUtil.dp2px(getContext(), 35);
                                params.topMargin = (int) DisplayUtil.dp2px(getContext(), 16);
                                playTipHolder.mTipBtn.setLayoutParams(params);
                                break;
                            } else {
                                prompt = "";
                            }
                            break;
                        default:
                            prompt = "";
                            btnTextColorRes = -1;
                            break;
                    }
                    playTipHolder.mTipBtn.setText(prompt);
                    // The error type is sent back with the click so the receiver can tell which
                    // action was requested.
                    playTipHolder.mTipBtn.setOnClickListener(v -> {
                        Bundle bundle1 = new Bundle();
                        bundle1.putInt("bundle_show_tfcard_or_cloud_error_click", needShowTFCardOrCloudErrorType);
                        ContactBridge.send(X35DisplayFloatFragment.this, bundle1);
                    });
                    if (btnTextColorRes != -1) {
                        playTipHolder.mTipTv.setTextColor(requireContext().getResources().getColor(btnTextColorRes));
                    }
                } else {
                    playTipHolder.mTipBtn.setVisibility(View.GONE);
                }
            }
        }

        // Only stored here. It is read when a play error decides whether to hide the play panel.
        if (bundle.containsKey("play_btn")) {
            mIsPlayShow = bundle.getBoolean("play_btn", false);
        }
        if (bundle.containsKey("play_state")) {
            boolean isPlaying = bundle.getBoolean("play_state", false);

            mPlayPanel.setPressed(isPlaying);
        }
        if (bundle.containsKey("play_error")) {
            String error = bundle.getString("play_error", null);
            if (error != null) {
                boolean needConnect = bundle.getBoolean("play_need_connect", false);

                if (getActivity() instanceof X35CommonDisplayActivity) {
                    // After more than one reconnect, the error is replaced with an offline text,
                    // and the reconnect button is dropped. Playback pages get the "offline, cannot
                    // view" text. This only happens for these three activity types; any other host
                    // keeps the original error.
                    if (((X35CommonDisplayActivity) getActivity()).getReConnectTimes() > 1) {
                        if (bundle.getBoolean("bundle_page_playback_tag", false)) {
                            error = getString(SrcStringManager.SRC_devicesetting_device_offline_not_view);
                        } else {
                            error = getString(SrcStringManager.SRC_devicelist_Device_offline_1);
                        }
                        needConnect = false;
                    }
                } else if (getActivity() instanceof X35DualCameraDeviceDisplayActivity) {
                    if (((X35DualCameraDeviceDisplayActivity) getActivity()).getReConnectTimes() > 1) {
                        if (bundle.getBoolean("bundle_page_playback_tag", false)) {
                            error = getString(SrcStringManager.SRC_devicesetting_device_offline_not_view);
                        } else {
                            error = getString(SrcStringManager.SRC_devicelist_Device_offline_1);
                        }
                        needConnect = false;
                    }
                } else if (getActivity() instanceof X35TripleCameraDeviceDisplayActivity) {
                    if (((X35TripleCameraDeviceDisplayActivity) getActivity()).getReConnectTimes() > 1) {
                        if (bundle.getBoolean("bundle_page_playback_tag", false)) {
                            error = getString(SrcStringManager.SRC_devicesetting_device_offline_not_view);
                        } else {
                            error = getString(SrcStringManager.SRC_devicelist_Device_offline_1);
                        }
                        needConnect = false;
                    }
                }

                // This check runs after the offline override. A full channel, an exhausted trial
                // or a trial count timeout always shows the reconnect button, whatever the
                // reconnect count.
                if (getString(SrcStringManager.SRC_preview_fail_to_play_channel_full).equals(error)
                        || getString(SrcStringManager.SRC_devicelist_number_trial_been_exhausted).equals(error)
                        || error.contains("iot_on_trail_count_timeout")) {
                    needConnect = true;
                }

                showPlayError(error, needConnect, bundle.getBoolean("play_error_btn", true));

                // Compared against the final error text. The offline replacement chosen above for
                // playback pages also triggers this upload.
                if (TextUtils.equals(error, getString(SrcStringManager.SRC_devicesetting_device_offline_not_view))) {
                    new NewAliStatLog(EventSourceDefine.CARDREPLAY_LOAD, "ConstraintLayout")
                            .putStatItem("LoadStatus", false)
                            .putStatItem("Msg", 1)
                            .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(1))
                            .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud() ? 1 : 0)
                            .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper()))
                            .upload();
                }
                // The play panel is hidden while a reconnect button is shown, unless an earlier
                // "play_btn" bundle asked to keep it.
                if (mPlayPanel != null && needConnect && !mIsPlayShow) {
                    mPlayPanel.setVisibility(View.GONE, true);
                }
                if (isPortrait()) {
                    mIDisplayView.requestOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            } else {
                hidePlayError();
            }
        }
        if (bundle.containsKey("bat_status")) {
            showBatteryInfo(bundle.getString("bat_status"), bundle.getInt("bat_val", 0), bundle.getBoolean("bat_charging", false));
        }
        if (bundle.containsKey("float_display_visibility")) {
            boolean show = bundle.getBoolean("float_display_visibility");
            // Toggling is skipped when the panel is already in the requested state.
            if (mIsFloatPanelShow != show) {
                togglePlayViewVisibility(show);
            }
        }
        if (bundle.containsKey("float_display_action")) {
            boolean illuminate = bundle.getBoolean("float_display_action");
            // Nothing happens until a timeout task id exists. True runs the task and false cancels
            // it.
            if (mFloatVisibleTimeout != -1) {
                if (illuminate) {
                    TimeoutManager.getInstance().doTask(mFloatVisibleTimeout);
                } else {
                    TimeoutManager.getInstance().cancelTask(mFloatVisibleTimeout);
                }
            }
        }
        if (bundle.containsKey("play_fast")) {
            boolean show = bundle.getBoolean("play_fast");

            mBinding.displayFloatFastLl.setVisibility(show ? View.VISIBLE : View.GONE);
            if (show) {
                mBinding.displayFloatFastIv.startAnimation(mFastReplyAnimation);
            } else {
                mBinding.displayFloatFastIv.clearAnimation();
            }
        }
        if (bundle.containsKey("bundle_show_relay_and_play_next_prompt")) {
            Boolean isShow = bundle.getBoolean("bundle_show_relay_and_play_next_prompt", false);
            if (isShow) {
                showReplayAndPlayNextPrompt();
            } else {
                hideReplayAndPlayNextPrompt();
            }
        }
        if (bundle.containsKey("bundle_show_cloud_buy_prompt")) {
            String titleText = bundle.getString("bundle_show_cloud_buy_prompt", null);
            String btnText = bundle.getString("bundle_show_cloud_buy_prompt_btn", null);
            Boolean isAd = bundle.getBoolean("bundle_show_cloud_buy_prompt_ad", false);
            String descText = bundle.getString("bundle_show_cloud_buy_prompt_desc", null);
            String spanKey = bundle.getString("bundle_show_cloud_buy_prompt_span_key", null);
            // The cloud buy prompt is shown if either the title or the description is present. It
            // is hidden only when both are null.
            if (titleText != null || descText != null) {
                showCloudBuyPrompt(titleText, spanKey, descText, btnText, isAd);
                if (isPortrait()) {
                    mIDisplayView.requestOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            } else {
                hideCloudBuyPrompt();
            }
        }

        // The value is ignored; the key being present is enough to show the upgrade prompt.
        if (bundle.containsKey("bundle_show_cloud_upgrade_prompt")) {
            showCloudUpgradePrompt();
            if (isPortrait()) {
                mIDisplayView.requestOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }

        if (bundle.containsKey("play_channel_switch")) {
            mIsChannelPanelShow = bundle.getBoolean("play_channel_switch");
            if (mIsChannelPanelShow) {
                // The requested state is stored even when not applied. In landscape the channel
                // strip only appears while the float panel is shown.
                if (!mIsLandUI || mIsFloatPanelShow) {
                    mBinding.displayFloatChnLl.setVisibility(View.VISIBLE);
                }
            } else {
                mBinding.displayFloatChnLl.setVisibility(View.GONE);
            }
        }

        if (bundle.containsKey("record_total_time")) {
            String recordTotalTime = bundle.getString("record_total_time");
            if (recordTotalTime != null) {
                if (mBinding.displayRecordTotalTimeLl.getVisibility() != View.VISIBLE) {
                    mBinding.displayRecordTotalTimeLl.setVisibility(View.VISIBLE);

                }
                mBinding.displayRecordTotalTimeTv.setText(recordTotalTime);
            } else {
                mBinding.displayRecordTotalTimeLl.setVisibility(View.GONE);
            }
        }
        if (bundle.containsKey("timebar_move_time")) {
            String timebarMoveTime = bundle.getString("timebar_move_time");
            if (timebarMoveTime != null) {
                if (mBinding.displayTimebarMoveTimeLl.getVisibility() != View.VISIBLE) {
                    mBinding.displayTimebarMoveTimeLl.setVisibility(View.VISIBLE);
                }
                mBinding.displayTimebarMoveTimeTv.setText(timebarMoveTime);
            } else {
                mBinding.displayTimebarMoveTimeLl.setVisibility(View.GONE);
            }
        }

        // While the zoom ruler moves, only the value text is shown and both circles are hidden.
        if (bundle.containsKey("ruleview_value")) {
            String value = bundle.getString("ruleview_value");
            if (mBinding.commonZoom.digitalZoomLayout.getVisibility() != View.VISIBLE) {
                mBinding.commonZoom.digitalZoomLayout.setVisibility(View.VISIBLE);
            }
            mBinding.commonZoom.innerCircle.setVisibility(View.GONE);
            mBinding.commonZoom.outerCircle.setVisibility(View.GONE);
            mBinding.commonZoom.innerText.setText(value);
        }
        if (bundle.containsKey("ruleview_complete_value")) {
            String value = bundle.getString("ruleview_complete_value");

            // Posted so it runs after the current message. mBinding is checked again because the
            // view may have been destroyed by then.
            mHandler.post(() -> {
                if (mBinding == null) {
                    return;
                }
                if (!TextUtils.isEmpty(value)) {
                    mBinding.commonZoom.innerText.setText(value);
                }
                // The circles and animation come back only if the zoom layout is still visible. A
                // force stop or hide in between suppresses them.
                if (mBinding.commonZoom.digitalZoomLayout.getVisibility() == View.VISIBLE) {
                    mBinding.commonZoom.digitalZoomLayout.setVisibility(View.VISIBLE);
                    mBinding.commonZoom.innerCircle.setVisibility(View.VISIBLE);
                    mBinding.commonZoom.outerCircle.setVisibility(View.VISIBLE);
                    zoomAnimation();
                }
            });
        }
        if (bundle.containsKey("ruleview_force_stop")) {
            cancelZoomAnimationAndHide();
        }
        if (bundle.containsKey("device_channel_signal")) {
            boolean needShowWeakSignal = bundle.getBoolean("device_channel_signal", false);
            // The signal key is ignored unless the LieJu style is active.
            if (JAODMManager.mJAODMManager.getJaMe().isLieJuStyle()) {
                if (needShowWeakSignal) {
                    // 获取信号值进行展示
                    mFloatWidgetPresenter.signalNumber();
                } else {
                    mBinding.displayFloatSignalNumberLl.setVisibility(View.GONE);
                }
            }
        }
        if (bundle.containsKey("iot_on_trail_show_tips")) {
            String tips = bundle.getString("iot_on_trail_show_tips", "");
            boolean isLandTips = bundle.getBoolean("iot_on_trail_show_tips_config", false);
            // The tips type defaults to 1 when absent, here and for the dismiss, count and
            // location keys below.
            int tips_type = bundle.getInt("iot_on_trail_show_tips_TYPE", 1);
            mHandler.post(() -> showIOTOnTrialTips(mFloatWidgetPresenter.getDeviceWrapper(), tips, isLandTips, tips_type));
        }
        if (bundle.containsKey("iot_on_trail_dismiss_tips")) {
            int tips_type = bundle.getInt("iot_on_trail_show_tips_TYPE", 1);
            dismissIOT4GTrailTimeTips(tips_type);
        }
        if (bundle.containsKey("iot_on_trail_count")) {
            // This defaults to true, so a count bundle without a boolean value sends the start
            // message.
            boolean sendStartMsg = bundle.getBoolean("iot_on_trail_count", true);
            int tips_type = bundle.getInt("iot_on_trail_show_tips_TYPE", 1);
            controlIOT4GTrailTimeTips(tips_type, sendStartMsg);
        }
        if (bundle.containsKey("iot_on_trail_tips_location_change")) {
            int tips_type = bundle.getInt("iot_on_trail_show_tips_TYPE", 1);
            updateIOT4GTrailTimeTipsLocation(tips_type);
        }
        if (bundle.containsKey("iot_on_trail_reset")) {
            resetIOT4GTrailTimeTips();
        }
        if (bundle.containsKey("enable_4G_use_too_fast_tips")) {
            boolean show = bundle.getBoolean("enable_4G_use_too_fast_tips");
            // The whole 4G-too-fast key is ignored when there is no handler.
            if (mHandler != null) {
                if (show) {
                    mHandler.post(() -> {
                        if (mBinding != null) {
                            mBinding.display4gUseTooFastTisLl.setVisibility(View.VISIBLE);
                        }
                    });
                    // The tip hides itself 3000 ms after being shown. Both steps are posted to the
                    // same handler, so the show runs first.
                    mHandler.postDelayed(() -> {
                        if (mBinding != null) {
                            mBinding.display4gUseTooFastTisLl.setVisibility(View.GONE);
                        }
                    }, 3000);
                } else {
                    mHandler.post(() -> {
                        if (mBinding != null) {
                            mBinding.display4gUseTooFastTisLl.setVisibility(View.GONE);
                        }
                    });
                }
            }
        }
        if (bundle.containsKey("preview_location_map")) {
            changePreviewLocationMapIconStatus(bundle.getBoolean("preview_location_map", false));
        }

        return null;
    }

    /**
     * Base for the views placed in the float area. The constructor does not keep the view.
     */
    public class FloatHolder {

        public FloatHolder(View view) {

        }

        /**
         * getClass() resolves at runtime, so each subclass reports its own simple name as its tag.
         */
        private String mTag = this.getClass().getSimpleName();

        public String getTag() {
            return this.mTag;
        }
    }

}
