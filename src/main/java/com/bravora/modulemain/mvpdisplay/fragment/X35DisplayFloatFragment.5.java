package com.bravora.modulemain.mvpdisplay.fragment;
import static com.bravora.modulesrc.SrcStringManager.*;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import com.nordatra.base.utils.view.DisplayUtil;
import com.dalvafen.bussiness.bus.ContactBridge;
import com.dalvafen.bussiness.device.option.Options;
import com.dalvafen.device.cloud.log.CloudStorageMigrationTipsLogger;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.bravora.commonutils.cache.HabitCache;
import com.bravora.commonutils.router.RouterUtil;
import com.bravora.commonutils.utils.TimeoutManager;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.MainFragmentDisplayFloatLayoutX35Binding;
import com.bravora.modulemain.dialog.IOT4GTrailTimeTipsPopupWindow;
import com.bravora.modulemain.dialog.X35LteCardExceptionDialog;
import com.bravora.modulemain.mvpdisplay.contact.FloatWidgetContact;

/**
 * Display fragment that draws play errors and tips in a float area over the video. It also acts as
 * a bridge sender for user actions.
 */
public class X35DisplayFloatFragment extends X35DisplayFragment<MainFragmentDisplayFloatLayoutX35Binding>
        implements FloatWidgetContact.IView, ContactBridge.Bridge, TimeoutManager.TimeoutCallback {

    private FloatHolder mFloatHolder;

    private Handler mHandler;
    private boolean mIsLandUI;
    private final FloatWidgetContact.Presenter mFloatWidgetPresenter;
    protected DeviceWrapper mDeviceWrapper;
    protected Options mDeviceOption;

    private IOT4GTrailTimeTipsPopupWindow trialTipsTarget;
    private boolean mPreviewAffectSecurity;

    /**
     * Shows an error overlay over the display. The exact error text decides the button label, the
     * click action and the extra views. needLeftButton is passed to the holder, and needRightBtn
     * sets the default visibility of the main button.
     */
    private void showPlayError(String error, boolean needLeftButton, boolean needRightBtn) {
        if (mHandler == null) {
            return;
        }
        // Every view change runs inside the posted task on mHandler; with no handler the error is
        // dropped and nothing is shown.
        mHandler.post(() -> {
            // Only one float view exists at a time, so the old content is removed before the error
            // layout is added.
            clearFloatContent();
            View content = addFloatContent(R.layout.main_layout_display_float_play_error_x35);
            // If no view could be added, the task stops here: the float area stays empty and
            // mFloatHolder keeps its previous value.
            if (content == null) {
                return;
            }

            PlayErrorHolder errorHolder = new PlayErrorHolder(content, needLeftButton);
            errorHolder.mErrorTv.setText(error);
            // This is the default button visibility. Some branches below override it, for example
            // the doorbell delay and the firmware notice.
            errorHolder.mErrorBtn.setVisibility(needRightBtn ? View.VISIBLE : View.GONE);


            // Both relative and absolute padding are set so that 30dp applies in either layout
            // direction.
            int padding = (int) DisplayUtil.dp2px(getContext(), 30);
            errorHolder.mErrorTv.setPaddingRelative(padding, 0, padding, 0);
            errorHolder.mErrorTv.setPadding(padding, 0, padding, 0);
            errorHolder.mErrorDescTv.setVisibility(View.GONE);
            // A trial timeout arrives as the literal prefix followed by the text to show. An empty
            // or null error never counts as trial mode.
            boolean isTrialMode = !TextUtils.isEmpty(error) && error.startsWith("iot_on_trail_count_timeout");
            // 匹配关于4G卡状态关键字
            boolean isLteKeyword = getString(SRC_devicelist_abnormal_data_plan).equals(error)
                    || getString(SRC_devicesetting_no_traffic).equals(error)
                    || getString(SRC_devicesetting_4G_card_package_expired).equals(error)
                    || getString(SRC_devicesetting_lock_card).equals(error);
            if (isTrialMode) {
                // 试用模式超时，去掉前缀后显示
                String trialError = error.substring("iot_on_trail_count_timeout".length());
                errorHolder.mErrorTv.setText(trialError);
                errorHolder.mErrorBtn.setText(SRC_palyback_keep_playing);
                errorHolder.mErrorBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle mBundle = new Bundle();
                        mBundle.putBoolean("iot_on_trail_count_play", true);
                        ContactBridge.send(X35DisplayFloatFragment.this, mBundle);
                        if (null != trialTipsTarget) {
                            // After the user chooses to keep playing, the trial countdown restarts
                            // from the presenter's single-play allowance.
                            trialTipsTarget.resetCountWithMax(mFloatWidgetPresenter.getIOTOnTrialPlayOnce());
                        }
                    }
                });
            } else if (isLteKeyword) {
                // 对应关键字才进行4G卡套餐状态处理
                errorHolder.mErrorBtn.setText(SRC_devicesetting_see_details);
                // LTE设备播放提示布局设置
                if (mFloatWidgetPresenter.checkAndManagementLte(false)) {
                    // 4G设备异常情况显示查看详情并进入详情页面，只有为4G设备时候才进行查看详情功能
                    errorHolder.mErrorBtn.setOnClickListener(v -> {
                        mFloatWidgetPresenter.checkAndManagementLte(true);
                    });
                }
            } else if (getString(SRC_playback_camera_dormant).equals(error)) {
                errorHolder.mErrorBtn.setText(SRC_preview_wake_up_camera);
                errorHolder.mErrorBtn.setOnClickListener(v -> {
                    Bundle mBundle = new Bundle();
                    mBundle.putBoolean("play_prompt_conn", true);
                    ContactBridge.send(X35DisplayFloatFragment.this, mBundle);
                });
            } else if (getString(SRC_preview_video_turnedoff_turn_check).equals(error)) {
                errorHolder.mErrorBtn.setText(SRC_preview_Go_open);
                errorHolder.mErrorBtn.setOnClickListener(v -> {
                    mFloatWidgetPresenter.goSetting();
                });
            } else if (getString(SRC_device_password_error).equals(error)) {
                String help = getString(SRC_help);
                errorHolder.mErrorBtn.setText(help);
                errorHolder.mErrorBtn.setOnClickListener(v -> {
                    showPlayErrorDialog(help, getString(mFloatWidgetPresenter.isShareDevice() ? SRC_adddevice_change_device_password_add : SRC_adddevice_delete_reset_add));
                });
            } else if (getString(SRC_preview_password_wrong_enter_correct).equals(error)) {
                errorHolder.mErrorBtn.setText(SRC_login_wrong_password_enter_again);
                errorHolder.mErrorBtn.setOnClickListener(v -> {
                    showInputPasswordDialog();
                });
            } else if (getString(SRC_playback_not_detected_storage_card).equals(error)) {
                errorHolder.mStartActionTv.setText(getString(SRC_devicelist_Offline_help_view));
                // Start and end action tags tell which action each button stands for. A tag of -1
                // means the end action is hidden.
                errorHolder.mStartActionTag = 1;
                if (mFloatWidgetPresenter.supportCloud() && !mFloatWidgetPresenter.hasCloudBought()
                        && mFloatWidgetPresenter.supportTFCard2CloudStrategy(1)) {
                    errorHolder.mEndActionTv.setText(getString(SRC_playback_selected_date_no_recording_upgrade_storage));

                    errorHolder.mEndActionTv.setTextColor(getContext().getResources().getColor(R.color.src_text_c86));
                    errorHolder.mEndActionTv.setBackgroundResource(R.drawable.playback_offline_dialog_action_btn_bg);
                    errorHolder.mEndActionTv.setVisibility(View.VISIBLE);
                    errorHolder.mEndActionTag = 2;
                    errorHolder.mEndActionTv.setPadding((int) DisplayUtil.dp2px(getContext(), 20),
                            (int) DisplayUtil.dp2px(getContext(), 7),
                            (int) DisplayUtil.dp2px(getContext(), 20),
                            (int) DisplayUtil.dp2px(getContext(), 7));
                } else {
                    errorHolder.mEndActionTv.setText("");
                    errorHolder.mEndActionTv.setVisibility(View.GONE);
                    errorHolder.mEndActionTag = -1;
                }
                errorHolder.mErrorBtn.setVisibility(View.GONE);

                errorHolder.mActionLayout.setVisibility(View.VISIBLE);
                // The storage card branches must return here. The shared tail at the end of this
                // task hides mActionLayout, which these branches need visible.
                mFloatHolder = errorHolder;
                return;
            } else if (getString(SRC_Devicesetting_Memory_card_exception).equals(error)) {
                errorHolder.mStartActionTv.setText(getString(SRC_devicelist_Offline_help_view));
                errorHolder.mStartActionTag = 3;
                if (mFloatWidgetPresenter.supportCloud()) {
                    if (mFloatWidgetPresenter.hasCloudBought()) {
                        errorHolder.mErrorTv.setText(getString(SRC_playback_memory_card_exception_read_fail));

                        errorHolder.mStartActionTv.setText(getString(SRC_video_Cloud_Playback));
                        errorHolder.mStartActionTag = 4;
                        errorHolder.mEndActionTv.setText(getString(SRC_devicelist_Offline_help_view));
                        errorHolder.mEndActionTag = 3;
                        errorHolder.mEndActionTv.setVisibility(View.VISIBLE);
                        errorHolder.mErrorDescTv.setText(getString(SRC_playback_tf_recommend_storage_playback));
                        errorHolder.mErrorDescTv.setVisibility(View.VISIBLE);
                    } else {
                        if (mFloatWidgetPresenter.supportTFCard2CloudStrategy(1)) {
                            errorHolder.mErrorTv.setText(getString(SRC_Devicesetting_Memory_card_exception));
                            errorHolder.mStartActionTv.setText(getString(SRC_devicelist_Offline_help_view));
                            errorHolder.mStartActionTag = 3;
                            errorHolder.mEndActionTv.setText(getString(SRC_playback_selected_date_no_recording_upgrade_storage));

                            errorHolder.mEndActionTag = 5;
                            errorHolder.mEndActionTv.setTextColor(getContext().getResources().getColor(R.color.src_text_c86));
                            errorHolder.mEndActionTv.setBackgroundResource(R.drawable.playback_offline_dialog_action_btn_bg);
                            errorHolder.mEndActionTv.setVisibility(View.VISIBLE);
                            errorHolder.mEndActionTv.setPadding((int) DisplayUtil.dp2px(getContext(), 20),
                                    (int) DisplayUtil.dp2px(getContext(), 7),
                                    (int) DisplayUtil.dp2px(getContext(), 20),
                                    (int) DisplayUtil.dp2px(getContext(), 7));
                            errorHolder.mErrorDescTv.setText(getString(SRC_playback_card_abnormal_tip));
                            errorHolder.mErrorDescTv.setVisibility(View.VISIBLE);
                        } else {
                            errorHolder.mErrorTv.setText(getString(SRC_playback_memory_card_exception_read_fail));
                            errorHolder.mEndActionTv.setVisibility(View.GONE);
                            errorHolder.mEndActionTag = 3;
                            errorHolder.mErrorDescTv.setVisibility(View.GONE);
                        }
                    }
                } else {
                    errorHolder.mErrorTv.setText(getString(SRC_playback_memory_card_exception_read_fail));
                    errorHolder.mEndActionTv.setVisibility(View.GONE);
                    errorHolder.mEndActionTag = 3;
                    errorHolder.mErrorDescTv.setVisibility(View.GONE);
                }
                errorHolder.mErrorBtn.setVisibility(View.GONE);
                errorHolder.mActionLayout.setVisibility(View.VISIBLE);
                mFloatHolder = errorHolder;
                // Returns early for the same reason as the no-card branch, so the action layout
                // stays visible.
                return;
            } else if (getString(SRC_playback_Cloud_not_activated).equals(error)) {
                errorHolder.mErrorBtn.setText(SRC_buy_now);
                errorHolder.mErrorBtn.setOnClickListener(v -> {
                    Bundle mBundle = new Bundle();
                    mBundle.putInt("bundle_show_tfcard_or_cloud_error_click", 3);
                    ContactBridge.send(X35DisplayFloatFragment.this, mBundle);
                });
            } else if (getString(SRC_playback_have_cloud_can_migrate).equals(error)) {
                errorHolder.mErrorBtn.setText(SRC_playback_Migrate_now);
                // With enhanced migration tips the button uses the gradient background and c64
                // text. Otherwise it uses the selector background and white text.
                Drawable drawable = mFloatWidgetPresenter.enhanceMigrationTips() ?
                        requireContext().getDrawable(R.drawable.main_item_x35_event_select_gradient) :
                        requireContext().getDrawable(R.drawable.main_item_x35_event_selector_16);
                int textColor = mFloatWidgetPresenter.enhanceMigrationTips() ?
                        requireContext().getResources().getColor(R.color.src_text_c64) :
                        requireContext().getResources().getColor(R.color.src_white);
                errorHolder.mErrorBtn.setBackground(drawable);
                errorHolder.mErrorBtn.setTextColor(textColor);
                errorHolder.mErrorBtn.setOnClickListener(v -> {
                    Bundle mBundle = new Bundle();
                    mBundle.putInt("bundle_show_tfcard_or_cloud_error_click", 2);
                    ContactBridge.send(X35DisplayFloatFragment.this, mBundle);
                });
                // A migration-tip log is uploaded every time this error is displayed on the
                // playback page.
                CloudStorageMigrationTipsLogger logger = new CloudStorageMigrationTipsLogger();
                logger.tipPosition("设备回放页");
                logger.upload();
            } else if (getString(SRC_devicelist_not_supported).equals(error)) {
                errorHolder.mErrorBtn.setText(SRC_devicesetting_see_details);
                errorHolder.mErrorBtn.setOnClickListener(v -> {
                    showLimitOtherCardDialog();
                });
            } else if (getString(SRC_preview_fail_to_play_channel_full).equals(error)) {
                //通道已满
                errorHolder.mErrorBtn.setText(SRC_preview_Reconnect);
            } else if (getString(SRC_preview_video_played_onwatched_affect_informa_security).equals(error)) {
                errorHolder.mErrorBtn.setText(SRC_palyback_keep_playing);
                errorHolder.mErrorBtn.setOnClickListener(v -> {
                    Bundle mBundle = new Bundle();
                    mBundle.putBoolean("bundle_replay_action", true);
                    ContactBridge.send(X35DisplayFloatFragment.this, mBundle);
                    // Continuing playback clears the security-warning flag.
                    mPreviewAffectSecurity = false;
                });
            } else if (getString(SRC_devicelist_Trial_days_exhausted).equals(error)
                    || getString(SRC_devicelist_number_trial_been_exhausted).equals(error)) {
                //试用 到期/次数 已用完
                dismissIOT4GTrailTimeTips(0);
                // Any running trial-time popup is dismissed before the purchase prompt is shown.
                errorHolder.mErrorBtn.setText(SRC_preview_Purchase_Package);
                errorHolder.mErrorBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle mBundle = new Bundle();
                        mBundle.putBoolean("iot_on_trail_recharge", true);
                        ContactBridge.send(X35DisplayFloatFragment.this, mBundle);
                    }
                });
            } else if (getString(SRC_message_doorbell_Liveview_someone).equals(error)) {
                DeviceWrapper deviceWrapper = mFloatWidgetPresenter.getDeviceWrapper();
                // mDeviceOption is refreshed from the presenter's current device before the work
                // mode is read.
                mDeviceOption = deviceWrapper.getDevice().getOptions();
                String mDeviceDoorbellWorkingMode = mDeviceOption.getDetectWorkModeType(true);
                boolean hasPermission = mFloatWidgetPresenter.hasSettingPermission();
                if (!hasPermission) {
                    errorHolder.mErrorBtn.setVisibility(View.GONE);
                } else if ("realtime".equals(mDeviceDoorbellWorkingMode) && !mDeviceWrapper.isBatterySingleDoorBellDev() && !mDeviceWrapper.isBatteryDualDoorBellDev()) {
                    errorHolder.mErrorBtn.setVisibility(View.GONE);
                    // Milliseconds since real-time mode was turned on for this device, read from
                    // the cached time.
                    long hours2b2ndError = System.currentTimeMillis() - HabitCache.getDoorBellTurnOnRealTimeTime(mDeviceWrapper.getUID());
                    // The "not woken up" button appears only after more than 4 hours: 1000 * 60 *
                    // 60 * 4 = 14,400,000 ms.
                    if (hours2b2ndError > 1000 * 60 * 60 * 4) {
                        errorHolder.mErrorBtn.setVisibility(View.VISIBLE);
                        errorHolder.mErrorBtn.setText(getString(SRC_preview_doorbell_not_wokenup));

                        errorHolder.mErrorBtn.setOnClickListener(v -> {
                            showPlayErrorDialog(true);
                        });
                    }
                    errorHolder.mErrorTv.setText(getString(SRC_preview_mode_remotely_set));
                } else {
                    // Reached when the user has setting permission and the real-time case above
                    // does not apply. This includes battery doorbells in real-time mode.
                    errorHolder.mErrorBtn.setText(R.string.devicelist_to_set);
                    errorHolder.mErrorBtn.setOnClickListener(v -> {
                        String deviceName = mFloatWidgetPresenter.getDeviceWrapper().getNickname();
                        String deviceUid = mFloatWidgetPresenter.getDeviceUid();

                        // Navigation to the settings page happens only when both the nickname and
                        // the uid are available.
                        if (null != deviceName && null != deviceUid) {
                            Bundle extras = new Bundle();
                            extras.putString("uid_key", mFloatWidgetPresenter.getDeviceUid());
                            RouterUtil.navigation("/ModuleMain/X35DevSettingBinocularDetectionAlarmActivity", extras);
                        }
                    });
                }
            } else if (getString(R.string.preview_single_ring_set_power_save_tip).equals(error)) {
                // This tip is only kept while channel 0 is playing. Otherwise the float content is
                // cleared and mFloatHolder is not updated.
                if (!mFloatWidgetPresenter.isPlaying(0)) {
                    hidePlayError();
                    return;
                }
                DeviceWrapper deviceWrapper = mFloatWidgetPresenter.getDeviceWrapper();
                mDeviceOption = deviceWrapper.getDevice().getOptions();
                boolean hasPermission = mFloatWidgetPresenter.hasSettingPermission();
                if (!hasPermission) {
                    errorHolder.mErrorBtn.setVisibility(View.GONE);
                } else {
                    errorHolder.mErrorBtn.setText(R.string.devicelist_to_set);
                    errorHolder.mErrorBtn.setOnClickListener(v -> {
                        String deviceName = mFloatWidgetPresenter.getDeviceWrapper().getNickname();
                        String deviceUid = mFloatWidgetPresenter.getDeviceUid();

                        if (null != deviceName && null != deviceUid) {
                            Bundle extras = new Bundle();
                            extras.putString("uid_key", mFloatWidgetPresenter.getDeviceUid());
                            RouterUtil.navigation("/ModuleMain/X35DevSettingSingleBatteryDoorbellDetectionAlarmActivity", extras);
                        }
                    });
                }
            } else if (getString(SRC_preview_doorbell_offline_check).equals(error)) {
                // The offline doorbell message uses a transparent background, and its text is
                // pushed 100dp down.
                errorHolder.mRootLl.setBackgroundColor(getResources().getColor(R.color.src_trans));

                LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) errorHolder.mErrorTv.getLayoutParams();
                mLayoutParams.topMargin = (int) DisplayUtil.dp2px(getContext(), 100);
                errorHolder.mErrorTv.setLayoutParams(mLayoutParams);
                errorHolder.mErrorBtn.setText(SRC_preview_Doorbell_still_offline);
                errorHolder.mErrorBtn.setOnClickListener(v -> {
                    showPlayErrorDialog(false);
                });
            } else if (getString(SRC_devicelist_not_supported).equals(error)) {
                errorHolder.mErrorBtn.setText(SRC_devicesetting_see_details);
                errorHolder.mErrorBtn.setOnClickListener(v -> {
                    Bundle mBundle = new Bundle();
                    mBundle.putInt("play_error", 5);
                    ContactBridge.send(X35DisplayFloatFragment.this, mBundle);
                });
            } else if (getString(SRC_devicelist_Card_status_abnormal_4G).equals(error)) {
                // 锁卡
                errorHolder.mErrorBtn.setText(SRC_devicesetting_see_details);
                errorHolder.mErrorIv.setVisibility(View.VISIBLE);
                errorHolder.mErrorIv.setImageResource(R.mipmap.card_icon_lock_card);
                errorHolder.mErrorBtn.setOnClickListener(v -> {
                    // The context is null once the fragment is detached, so the tap is ignored.
                    Context context = getContext();
                    if (context == null) {
                        return;
                    }
                    new X35LteCardExceptionDialog(context, mDeviceWrapper);
                });
            } else if (getString(SRC_devicelist_lte_recharge_remind).equals(error)) {
                if (mFloatWidgetPresenter.devSupportBLEConfig()) {
                    errorHolder.mErrorBtn.setText(SRC_devicelist_go_to_reboot);
                }
                // The recharge reminder replaces the 30dp padding with 2dp. It also uses 13sp text
                // with 1.2x line spacing to fit longer text.
                padding = (int) DisplayUtil.dp2px(getContext(), 2);
                errorHolder.mErrorTv.setPaddingRelative(padding, 0, padding, 0);
                errorHolder.mErrorTv.setPadding(padding, 0, padding, 0);
                errorHolder.mErrorTv.setTextSize(13);
                errorHolder.mErrorTv.setLineSpacing(0, 1.2f);
            } else if (getString(SRC_preview_seem_left).equals(error)) {
                errorHolder.mErrorBtn.setText(SRC_preview_seem_left_kepp_play);
                // 手动更新开始时间
                mFloatWidgetPresenter.resetStartPlayTime();
            } else if (getString(R.string.device_data_exhausted_recharge_live_view).equals(error)
                    || getString(R.string.device_data_exhausted_recharge_resume_recording).equals(error)) {
                errorHolder.mErrorIv.setVisibility(View.GONE);
                errorHolder.mErrorBtn.setText(getString(R.string.devicelist_keep_life_go_recharge));
                errorHolder.mErrorBtn.setOnClickListener(v -> {
                    Bundle mBundle = new Bundle();
                    mBundle.putInt("iot_on_trail_recharge", 0);
                    ContactBridge.send(X35DisplayFloatFragment.this, mBundle);
                });
                errorHolder.mRefreshBtn.setVisibility(View.VISIBLE);
                errorHolder.mRefreshBtn.setOnClickListener(v -> {
                    Bundle mBundle = new Bundle();
                    mBundle.putBoolean("refresh_limit_traffic", true);
                    ContactBridge.send(X35DisplayFloatFragment.this, mBundle);
                });
            } else if (null != mDeviceWrapper && !mFloatWidgetPresenter.isGroupDevice()) {
                // 单通道非低功耗设备固件升级中时，提示等待并可重连

                boolean isBindMode = mDeviceWrapper.getChannelCount() == 1 && !mDeviceWrapper.isLvDevice();
                boolean isRTCUpdateRestart = HabitCache.isDevFirmwareUpdating(mDeviceWrapper.getUID());
                // A negative index from findFirstBoughtChannel means no channel has bought cloud
                // storage.
                boolean isBindCloud = mDeviceWrapper.getCloud().findFirstBoughtChannel() < 0 ? false : true;
                boolean isCloudPlayback = isCloudPlayback();
                // 横屏不显示RTC 固件升级、云回看可以操作
                if (!mIsLandUI && isBindMode && isRTCUpdateRestart && (!isPlayBack() || !isCloudPlayback || !isBindCloud)) {
                    errorHolder.mErrorTv.setText(getString(R.string.deviceSetting_firmware_updating_wait));
                    errorHolder.mErrorBtn.setVisibility(View.VISIBLE);
                    errorHolder.mErrorBtn.setText(R.string.preview_Reconnect);
                    errorHolder.mErrorIv.setVisibility(View.VISIBLE);
                    errorHolder.mErrorIv.setImageResource(R.mipmap.playback_icon_firm_updating);
                    errorHolder.mErrorBtn.setOnClickListener(v -> {
                        Bundle mBundle = new Bundle();
                        mBundle.putBoolean("bundle_replay_action", true);
                        ContactBridge.send(X35DisplayFloatFragment.this, mBundle);
                    });
                }
            }
            // Shared tail for every branch that did not return early. The action row is hidden and
            // the new holder becomes the current float holder.
            errorHolder.mActionLayout.setVisibility(View.GONE);
            mFloatHolder = errorHolder;
        });
    }

    /**
     * Hiding an error only clears the float content. mFloatHolder is left unchanged.
     */
    private void hidePlayError() {
        clearFloatContent();
    }

    /**
     * Base type for the view held in the float area. The tag is the runtime subclass name, so a
     * PlayTipHolder gives "PlayTipHolder".
     */
    public class FloatHolder {
        private String mTag;

        public FloatHolder(View itemView) {
            mTag = getClass().getSimpleName();
        }

        public String getTag() {
            return mTag;
        }
    }

    /**
     * Shows a text tip in the float area. If a tip is already shown it is reused, otherwise any
     * other float content is replaced.
     */
    public void showPlayPrompt(String content, int type) {
        // The play button is hidden first so it does not overlap the tip.
        hidePlayButton();

        PlayTipHolder tipHolder;
        // Reusing the current tip holder avoids clearing and re-inflating the view; only the text
        // and icon are updated.
        if (mFloatHolder instanceof PlayTipHolder) {
            tipHolder = (PlayTipHolder) mFloatHolder;
        } else {
            clearFloatContent();
            View view = addFloatContent(R.layout.main_layout_display_float_play_tip_x35);
            // If no view could be added, tipHolder stays null and the text and icon updates below
            // are skipped.
            if (view != null) {
                tipHolder = new PlayTipHolder(view);
                mFloatHolder = tipHolder;
            } else {
                tipHolder = null;
            }
        }

        if (tipHolder != null) {
            tipHolder.mTipTv.setText(content);
            tipHolder.checkTextLine(4, 10f);

            // A negative type hides the icon. Zero selects the default package icon. Any other
            // value is used directly as a drawable resource id.
            if (type < 0) {
                tipHolder.mTipIv.setVisibility(View.GONE);
            } else {
                type = type == 0 ? R.mipmap.icon_video_package : type;
                tipHolder.mTipIv.setImageResource(type);
            }
        }
    }

}
