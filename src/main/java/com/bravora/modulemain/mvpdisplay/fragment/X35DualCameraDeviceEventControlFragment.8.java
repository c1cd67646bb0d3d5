package com.bravora.modulemain.mvpdisplay.fragment;

import static com.bravora.modulesrc.SrcStringManager.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioGroup;
import com.app.jagles.util.Memory;
import com.dalvafen.bussiness.bus.ContactBridge;
import com.bravora.commonutils.dialog.CommonCheckDialog;
import com.bravora.commonutils.dialog.CommonTipDialog;
import com.bravora.commonutils.utils.DateUtil;
import com.bravora.commonutils.utils.PermissionUtil;
import com.bravora.modulemain.R;
import com.bravora.modulemain.adapter.DisplayFunctionRecyclerAdapter;
import com.bravora.modulemain.databinding.MainFragmentLenslinkageEventCtrlLayoutX35Binding;
import com.bravora.modulemain.dialog.X35CalendarDialog;
import com.bravora.modulemain.mvpdisplay.activity.CloudServiceActivityV2;
import com.bravora.modulemain.mvpdisplay.contact.EventConfigContact;
import com.bravora.modulemain.mvpdisplay.contact.EventControlContact;
import com.bravora.modulemain.mvpdisplay.presenter.CloudEventControlPresenter;
import com.bravora.modulemain.mvpdisplay.presenter.CommonEventControlPresenter;
import com.bravora.modulemain.mvpdisplay.presenter.X35EventConfigPresenter;
import com.bravora.modulemain.pojo.FunctionViewInfo;
import java.util.ArrayList;
import java.util.List;

public class X35DualCameraDeviceEventControlFragment extends X35DisplayFragment<MainFragmentLenslinkageEventCtrlLayoutX35Binding>
        implements EventConfigContact.IView, EventControlContact.IView, ContactBridge.Bridge, DisplayFunctionRecyclerAdapter.FunctionViewStateListener, RadioGroup.OnCheckedChangeListener {

    private EventConfigContact.Presenter mEventConfigPresenter = new X35EventConfigPresenter();
    /**
     * Points to either the common or the cloud presenter. Other code tells them apart with equals.
     */
    private EventControlContact.Presenter mEventControlPresenter;
    private final EventControlContact.Presenter mCommonEventControlPresenter = new CommonEventControlPresenter();
    private final EventControlContact.Presenter mCloudEventControlPresenter = new CloudEventControlPresenter();

    protected final List<FunctionViewInfo> mUsualFunctionList = new ArrayList<>();

    private boolean mShowTimeBar = true;
    private String mRecordTotalTime;
    private long mStartClickTime;
    private int mClickCount;
    private boolean mIsRecordTotalTimeShow;
    private int mPlayTimeSelectInSec;
    private boolean mShowMsgReplay;
    private int mDateChangePlayTimeInSec;
    private CommonTipDialog mCloudOpenTip, mOtherCardDialog;
    private boolean mOperationCloudService;
    private CommonCheckDialog mNvrTimeSyncTipsDialog;

    /**
     * Any blocking state must be cleared before switching: the leave() gate, the revealed total
     * time, the 4G-card check, and fast-forward. Only then does change2Live run.
     */
    void onLiveClicked(View v) {
        if (!leave()) {
            return;
        }
        if (mIsRecordTotalTimeShow) {
            notifyRecordTime(null);
            mIsRecordTotalTimeShow = false;
        }

        if (mEventConfigPresenter.isLTEDevDisableOtherCard()) {
            showUsingOtherCard();

            return;
        }

        removeDelayRunnable();

        hideErrorPrompt();

        FunctionViewInfo fastForwardInfo = mViewHelper.getFunctionView(90);

        // Fast-forward is switched back to normal playback before going live, so replay mode and
        // the sound state are not left set.
        if (fastForwardInfo.isPressed() && mUsualFunctionList.contains(fastForwardInfo)) {
            mViewHelper.setPressStatus(fastForwardInfo, false, false);

            replayMode(false, true);
        }

        // A forced portrait request is released to unspecified so the live view can follow the
        // sensor again.
        if (getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            mIDisplayView.requestOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }

        //清掉时间位移
        mBinding.playbackTimeDtv.abortScroll();

        Bundle bundle = new Bundle();
        // A null move time tells the float view to clear any timebar offset.
        bundle.putString("timebar_move_time", null);
        bundle.putBoolean("device_channel_signal", true);

        ContactBridge.send(mFloatViewBridge, bundle);

        mEventControlPresenter.enableSound(false, false, false, false);

        mIDisplayView.change2Live();

        mPlayTimeSelectInSec = 0;

        mDateChangePlayTimeInSec = 0;

        if (mShowMsgReplay) {
            mShowMsgReplay = false;
        }

        controlIOT4GTrailTimeTips(true);

        changeIOT4GTrailTipsLocation();

        if (mHandler != null) {
            // Drops any pending message 88 from playback so it cannot act on the live view.
            mHandler.removeMessages(88);
        }
    }

    /**
     * Five taps within 2400 ms of the first tap reveal the total record time. A tap after the
     * window starts a new count of 1. Resetting mStartClickTime to 0 means the next tap always
     * opens a fresh window. Example: taps at 0, 500, 1000, 1500 and 2000 ms show it; a tap at 2500
     * ms restarts the count.
     */
    void onPlayBackContentClicked() {
        long nowTime = System.currentTimeMillis();
        if (nowTime - mStartClickTime > 2400) {
            mStartClickTime = nowTime;
            mClickCount = 1;
        } else {
            mClickCount++;
            if (mClickCount >= 5) {
                mStartClickTime = 0;
                if (mRecordTotalTime != null && !mIsRecordTotalTimeShow) {
                    notifyRecordTime(mRecordTotalTime);
                    mIsRecordTotalTimeShow = true;
                }
            }
        }
    }

    void onDateTimeShowHideClicked(View v) {
        mShowTimeBar = !mShowTimeBar;
        showOrHideTimeBarWithAnimation(mShowTimeBar);
    }

    /**
     * Passing null clears the displayed total time.
     */
    private void notifyRecordTime(String recordTotalTime) {
        Bundle bundle = new Bundle();
        bundle.putString("record_total_time", recordTotalTime);

        ContactBridge.sendByStick(mFloatViewBridge, bundle);
    }

    @Override
    public void showRecordingResult(boolean exist, long duration) {
        // Milliseconds are truncated to whole seconds. Minutes are still printed when hours are
        // set, even if zero. Example: 3,725,900 ms gives 3725 s, shown as 1 h 2 min 5 s.
        int second = (int) (duration / 1000);
        int ss = DateUtil.parseSecond(second);
        int mm = DateUtil.parseMinute(second);
        int hh = DateUtil.parseHour(second);

        String msg = getString(SRC_preview_record_completed);
        if (hh > 0) {
            msg += String.format(getString(cloud_renewal_fee_hour), hh);
        }

        if (mm > 0 || hh > 0) {
            msg += String.format(getString(SRC_min), mm);
        }
        msg += ss + getString(SRC_deviceSetting_videoBackup_startTimeSS);

        showToast(msg);
    }

    /**
     * Sound cannot be turned on while fast-forward (90) is pressed. Turning it off is always
     * allowed. Views 78 and 25 are kept in the same pressed state.
     */
    private void sound(boolean add) {
        if (add) {
            FunctionViewInfo functionInfo = mViewHelper.getFunctionView(90);
            if (functionInfo != null && functionInfo.isPressed()) {
                showToast(getString(SRC_playback_fast_forward_does_not_open_sound));
                return;
            }
        }

        mEventControlPresenter.enableSound(add, false, true);

        mViewHelper.setPressStatus(78, add, false);
        mViewHelper.setPressStatus(25, add, false);
    }

    private void capture() {
        if (!PermissionUtil.isHasSDCardWritePermission(getContext(), true)) {
            requestSDWritePermission();

            return;
        }

        // A capture needs at least 50 MB free (52,428,800 bytes).
        if (!Memory.hasEnoughMemory(1024 * 1024 * 50)) {
            showToast(SRC_play_screenshot_fail);
            return;
        }
        mEventControlPresenter.capture();
    }

    /**
     * Both starting and stopping a recording require write permission. Without it, the request is
     * made and nothing else runs.
     */
    private void record(boolean recording, boolean saveToDB) {
        if (!PermissionUtil.isHasSDCardWritePermission(getContext(), true)) {
            requestSDWritePermission();

            return;
        }

        if (recording) {
            mEventControlPresenter.startRecord();
        } else {
            mEventControlPresenter.stopRecord(saveToDB);
        }

    }

    /**
     * Fast mode turns sound off before switching to mode 1. Mode 0 is sent only when isBack is
     * true. With both flags false, no mode is sent, but the buttons and float view are still reset
     * to not fast.
     */
    private void replayMode(boolean isFast, boolean isBack) {
        if (isFast) {
            FunctionViewInfo soundInfo = mViewHelper.getFunctionView(78);

            if (soundInfo.isPressed()) {
                sound(false);

                showToast(getString(SRC_playback_fast_forward_does_not_open_sound));
            }

            mEventControlPresenter.changeReplayMode(1, mBinding.playbackTimeDtv.getCurrentTimeInSecond());
        } else if (isBack) {
            mEventControlPresenter.changeReplayMode(0, mBinding.playbackTimeDtv.getCurrentTimeInSecond());
        }

        mViewHelper.setPressStatus(90, isFast, false);
        mViewHelper.setPressStatus(91, isFast, false);

        sendReplayState(isFast);

        // After fast-forward ends, sound is restored if the display view reports it was on.
        if (!isFast) {
            if (mIDisplayView != null && mIDisplayView.getSoundStatus()) {
                sound(true);
            }
        }
    }

    @Override
    public void showRecordStatus(int duration) {
        super.showRecordStatus(duration);
        mViewHelper.setPressStatus(75, true, false);
        mViewHelper.setPressStatus(28, true, false);
    }

    @Override
    public void hideRecordStatus() {
        super.hideRecordStatus();
        mViewHelper.setPressStatus(75, false, false);
        mViewHelper.setPressStatus(28, false, false);
    }

    /**
     * Builds the label as minutes' seconds". Examples: 125 gives 2'5", 120 gives 2', 45 gives 45",
     * and 0 or less gives a plain 0. The label is only pushed to the float view while the secret
     * total is already shown.
     */
    private final void showRecordDuration(int duration) {
        StringBuilder sb = new StringBuilder(getString(SRC_src_device_playback_Total_video));
        if (duration <= 0) {
            mRecordTotalTime = sb.append("0").toString();
        } else {
            int temp = duration / 60;
            int second = duration % 60;

            if (temp == 0) {
                mRecordTotalTime = String.format(sb.append("%1$d\"").toString(), second);
            } else if (second == 0) {
                mRecordTotalTime = String.format(sb.append("%1$d'").toString(), temp);
            } else {
                mRecordTotalTime = String.format(sb.append("%1$d'%2$d\"").toString(), temp, second);
            }
        }

        if (mIsRecordTotalTimeShow) {
            notifyRecordTime(mRecordTotalTime);
        }
    }

    private void showCalendarDialog() {
        Dialog dialog = getCalendarDialog(false);

        // A null dialog means no playable time is available. The selected times are reset only
        // when the dialog will actually open.
        if (dialog == null) {
            //可播放时间无值
            return;
        }

        mPlayTimeSelectInSec = 0;

        mDateChangePlayTimeInSec = 0;

        //可播放时间有值
        mEventControlPresenter.loadRecordSchedule();

        X35CalendarDialog calendarDialog = (X35CalendarDialog) dialog;
        calendarDialog.enableLandMode(false);
        calendarDialog.setOnCalendarTimeSelectListener((sure, selectTime) -> {

            if (sure) {
                changeIOTOnTrialStatus();

                mPlayTimeSelectInSec = (int) (selectTime / 1000);
            }

            // The day check is done in GMT. The current position is widened to long before
            // multiplying so the millisecond value cannot overflow int. A same-day pick first
            // tries a seek inside the loaded stream and restarts playback only if the seek is
            // refused. Any other pick, or a cancel, always calls start.
            if (sure && DateUtil.isTheSameDay(mBinding.playbackTimeDtv.getCurrentTimeInSecond() * 1000L, selectTime, "GMT")) {
                if (mEventControlPresenter.seekToTime((int) (selectTime / 1000))) {
                    showPlayPromptOnFloat(null);
                } else {
                    start(selectTime, false);
                }
            } else {
                start(selectTime, false);
            }

            if (mShowMsgReplay) {
                mShowMsgReplay = false;
            }
        });

        calendarDialog.setSelectedTime(mBinding.playbackTimeDtv.getCurrentTimeInSecond());
        calendarDialog.show();
    }

    public void showPlayPromptOnFloat(String msg) {
        showPlayPromptOnFloat(msg, 0);
    }

    private void showPlayPromptOnFloat(String msg, int icon, boolean hide) {
        Bundle tips = new Bundle();
        tips.putString("play_prompt", msg);
        tips.putInt("play_prompt_iv", icon);
        tips.putBoolean("play_prompt_btn", hide);
        // Any non-null message hides the play button, including an empty one. Orientation changes
        // only for non-empty text.
        if (msg != null) {
            tips.putBoolean("play_btn", false);
        }
        ContactBridge.send(mFloatViewBridge, tips);

        if (!TextUtils.isEmpty(msg) && getActivity() != null) {
            int rotation = getActivity().getWindowManager().getDefaultDisplay().getRotation();

            // Rotation 0 or 2 means the display sits at 0 or 180 degrees. Portrait is requested
            // only then, and only if it is not already requested.
            if ((rotation == 0 || rotation == 2) && getActivity().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                mIDisplayView.requestOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    private void showPlayPromptOnFloat(String msg, int icon) {
        showPlayPromptOnFloat(msg, icon, false);
    }

    private void showPlayErrorOnFloat(String msg) {
        Bundle bundle = new Bundle();
        bundle.putString("play_error", msg);
        bundle.putBoolean("bundle_page_playback_tag", true);
        if (msg != null) {
            bundle.putBoolean("play_btn", false);
            // The reconnect option is offered only for the common presenter with exactly the
            // network-error text, and playback is stopped in that case. The non-short-circuit &
            // still evaluates msg.equals, which is reached only when msg is non-null.
            boolean networkError = mEventControlPresenter.equals(mCommonEventControlPresenter) & msg.equals(getString(SRC_Devicelist_Network_error));
            bundle.putBoolean("play_need_connect", networkError);

            if (networkError && msg.equals(getString(SRC_Devicelist_Network_error))) {
                mEventControlPresenter.stopPlay();
            }
        }

        ContactBridge.send(mFloatViewBridge, bundle);

        if (!TextUtils.isEmpty(msg) && getActivity() != null) {
            int rotation = getActivity().getWindowManager().getDefaultDisplay().getRotation();

            if ((rotation == 0 || rotation == 2) && getActivity().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                mIDisplayView.requestOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }


    private void showCloudBuyTipsOnFloat(String hint, String btnTips, boolean hideAd) {
        showCloudBuyTipsOnFloat(null, null, hint, btnTips, hideAd);
    }

    private void showCloudBuyTipsOnFloat(String tips, String jumpTarget, String hint, String btnTips, boolean hideAd) {
        Bundle bundle = new Bundle();
        bundle.putString("bundle_show_cloud_buy_prompt", tips);
        bundle.putString("bundle_show_cloud_buy_prompt_btn", btnTips);
        bundle.putBoolean("bundle_show_cloud_buy_prompt_ad", hideAd);
        // The description and span key are sent only when non-empty. Unlike the prompt methods,
        // portrait is requested even when no text is set.
        if (!TextUtils.isEmpty(hint)) {
            bundle.putString("bundle_show_cloud_buy_prompt_desc", hint);
        }

        if (!TextUtils.isEmpty(jumpTarget)) {
            bundle.putString("bundle_show_cloud_buy_prompt_span_key", jumpTarget);
        }

        ContactBridge.send(mFloatViewBridge, bundle);

        if (getActivity() != null) {
            int rotation = getActivity().getWindowManager().getDefaultDisplay().getRotation();

            if ((rotation == 0 || rotation == 2) && getActivity().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                mIDisplayView.requestOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    private void showCloudUpgradeTipsOnFloat() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("bundle_show_cloud_upgrade_prompt", true);

        ContactBridge.send(mFloatViewBridge, bundle);

        if (getActivity() != null) {
            int rotation = getActivity().getWindowManager().getDefaultDisplay().getRotation();

            if ((rotation == 0 || rotation == 2) && getActivity().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                mIDisplayView.requestOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 matches the cloud service launch in showCloudOpenTip. A successful result
        // stops the cloud-open tip from appearing again.
        if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                mOperationCloudService = true;
            }
        }
    }

    @Override
    public void showBatteryInfo(String status, int battery, boolean charging) {
        showBatteryOnFloat(status, battery, charging);
    }

    @Override
    public void showBatteryReconnectTips() {
        showToast(getString(SRC_preview_wake_camera_prompt), true);
    }

    public void sendReplayState(boolean isFast) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("play_fast", isFast);

        ContactBridge.send(mFloatViewBridge, bundle);
    }

    private void showNvrTimeSyncTipsDialog() {
        // Shown only while the cloud presenter is active and the common presenter reports an NVR
        // device.
        if (mEventControlPresenter.equals(mCloudEventControlPresenter) && mCommonEventControlPresenter.isNvrDevice()) {
            if (!mEventConfigPresenter.isAlertNvrTimeSync()) {
                return;
            }

            // The dialog is built once and reused. Later calls only re-show it if it is hidden.
            if (mNvrTimeSyncTipsDialog == null) {
                mNvrTimeSyncTipsDialog = new CommonCheckDialog(requireContext());
                mNvrTimeSyncTipsDialog.show();
                mNvrTimeSyncTipsDialog.setCancelable(false);
                mNvrTimeSyncTipsDialog.setCanceledOnTouchOutside(false);
                mNvrTimeSyncTipsDialog.setChecked(false, R.mipmap.vr_icon_cloose, R.mipmap.vr_icon_not_choose);
                mNvrTimeSyncTipsDialog.setCheckTextColor(R.color.src_c1, R.color.src_text_c2);
                mNvrTimeSyncTipsDialog.mCheckTv.setText(SRC_do_not_tip_always);
                mNvrTimeSyncTipsDialog.mTitleTv.setVisibility(View.VISIBLE);
                mNvrTimeSyncTipsDialog.mTitleTv.setText(SRC_cloud_tips_cozy);
                mNvrTimeSyncTipsDialog.setTitleTopMargin(8);
                mNvrTimeSyncTipsDialog.mContentTv.setGravity(Gravity.START);
                mNvrTimeSyncTipsDialog.mContentTv.setText(SRC_playback_NVR_Time_synchronization);
                mNvrTimeSyncTipsDialog.setContentMargins(12, 16, 12, 20);
                mNvrTimeSyncTipsDialog.mConfirmBtn.setText(SRC_newbie_guide_text_1);

                mNvrTimeSyncTipsDialog.hideCancelBtn();
                mNvrTimeSyncTipsDialog.setCheckMargins(-1, -1, 9);
                mNvrTimeSyncTipsDialog.setClickListener(new CommonTipDialog.ClickListener() {
                    @Override
                    public void confirm(View v) {

                    }

                    @Override
                    public void cancel(View v) {
                    }

                    @Override
                    public void dismiss(boolean byUser) {
                        // Ticking the box before any dismissal turns this alert off for good.
                        if (mNvrTimeSyncTipsDialog.getChecked()) {
                            mEventConfigPresenter.setAlertNvrTimeSync(false);
                        }
                    }
                });
            }

            if (!mNvrTimeSyncTipsDialog.isShowing()) {
                mNvrTimeSyncTipsDialog.show();
            }
        }
    }

    private void showCloudOpenTip() {

        // Suppressed after the cloud service page has returned OK.
        if (mEventConfigPresenter.isAlertCloudClose() && !mOperationCloudService) {
            if (mCloudOpenTip == null) {
                mCloudOpenTip = new CommonTipDialog(getActivity());
                mCloudOpenTip.show();
                mCloudOpenTip.setCancelable(false);
                mCloudOpenTip.setCanceledOnTouchOutside(false);
                mCloudOpenTip.mTitleTv.setVisibility(View.VISIBLE);
                mCloudOpenTip.mTitleTv.setText(SRC_cloud_tips_cozy);
                mCloudOpenTip.setTitleTopMargin(7.0f);
                mCloudOpenTip.mContentTv.setText(SRC_playback_cloud_service_no_enable);
                mCloudOpenTip.setContentMargins(17.0f, 30.0f, 17.0f, 45.0f);
                mCloudOpenTip.mConfirmBtn.setText(SRC_service_map_Immediately_open);
                mCloudOpenTip.mCancelBtn.setText(SRC_cancel);

            }
            // The listener is set again on every call. Any dismissal turns off the alert,
            // whichever button was used.
            mCloudOpenTip.setClickListener(new CommonTipDialog.ClickListener() {
                @Override
                public void confirm(View v) {
                    Bundle cloudServiceBundle = mEventConfigPresenter.getCloudServiceBundle();

                    Intent intent = new Intent(requireContext(), CloudServiceActivityV2.class);
                    intent.putExtra("uid_key", cloudServiceBundle.getString("uid_key"));
                    intent.putExtra("channel", cloudServiceBundle.getInt("channel"));

                    startActivityForResult(intent, 2);
                }

                @Override
                public void cancel(View v) {

                }

                @Override
                public void dismiss(boolean btn) {
                    mEventConfigPresenter.setAlertCloudClose(false);
                }
            });
            if (!mCloudOpenTip.isShowing()) {
                mCloudOpenTip.show();
            }
        }
    }

    private void showUsingOtherCard() {
        if (mOtherCardDialog == null) {
            mOtherCardDialog = new CommonTipDialog(getActivity());
            mOtherCardDialog.show();
            mOtherCardDialog.hideCancelBtn();
            mOtherCardDialog.mConfirmBtn.setText(SRC_newbie_guide_text_1);
            // The device name is written only when the dialog is first created.
            mOtherCardDialog.mContentTv.setText(String.format(getString(SRC_devicelist_third_party_4G_cards_prompt), mEventConfigPresenter.getDeviceName()));
        }

        if (!mOtherCardDialog.isShowing()) {
            mOtherCardDialog.show();
        }
    }

    /**
     * Does nothing while the fragment is not visible to the user. Any queued message 55 is removed
     * first so only one auto-advance is pending. The cloud presenter waits 500 ms before it fires;
     * the common one fires at once.
     */
    private void autoPlayNext() {

        if (!getUserVisibleHint()) {
            return;
        }

        if (mEventControlPresenter.stopPlay()) {
            hidePlayButton();
        }

        mHandler.removeMessages(55);

        Message message = mHandler.obtainMessage();
        message.what = 55;
        mHandler.sendMessageDelayed(message, mCloudEventControlPresenter.equals(mEventControlPresenter) ? 500 : 0L);
    }

    private void showStopPlayState(){
        mViewHelper.setEnableStatus(false, 87, 60);
    }

}
