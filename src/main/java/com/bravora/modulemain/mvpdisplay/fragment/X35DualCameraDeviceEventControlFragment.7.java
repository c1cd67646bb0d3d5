package com.bravora.modulemain.mvpdisplay.fragment;
import static com.bravora.modulesrc.SrcStringManager.*;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.RadioGroup;
import com.nordatra.base.log.JALog;
import com.dalvafen.bussiness.bus.ContactBridge;
import com.dalvafen.bussiness.device.event.EventProperty;
import com.dalvafen.http.log.stat.EventSourceDefine;
import com.dalvafen.http.log.stat.NewAliStatLog;
import com.dalvafen.modulelist.util.ReportSLSDeviceParamUtils;
import com.bravora.commonutils.utils.DateUtil;
import com.bravora.modulemain.R;
import com.bravora.modulemain.adapter.DisplayFunctionRecyclerAdapter;
import com.bravora.modulemain.databinding.MainFragmentLenslinkageEventCtrlLayoutX35Binding;
import com.bravora.modulemain.dialog.X35CalendarDialog;
import com.bravora.modulemain.helper.CloudEventPlayEmptyHelper;
import com.bravora.modulemain.helper.display.DisplayConstants;
import com.bravora.modulemain.mvpdisplay.activity.X35DualCameraDeviceDisplayActivity;
import com.bravora.modulemain.mvpdisplay.contact.EventConfigContact;
import com.bravora.modulemain.mvpdisplay.contact.EventControlContact;
import com.bravora.modulemain.mvpdisplay.presenter.CloudEventControlPresenter;
import com.bravora.modulemain.mvpdisplay.presenter.CommonEventControlPresenter;
import com.bravora.modulemain.mvpdisplay.presenter.X35EventConfigPresenter;
import com.bravora.modulemain.pojo.FunctionViewInfo;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Event control fragment for the dual-camera device display screen.
 */
public class X35DualCameraDeviceEventControlFragment extends X35DisplayFragment<MainFragmentLenslinkageEventCtrlLayoutX35Binding>
    implements EventConfigContact.IView, EventControlContact.IView, ContactBridge.Bridge
                                       , DisplayFunctionRecyclerAdapter.FunctionViewStateListener
                                       , RadioGroup.OnCheckedChangeListener {
    private int mDateChangePlayTimeInSec;
    private EventControlContact.Presenter mEventControlPresenter;
    private boolean mIsCloud;
    private int mMSgPlayTimeEndInSec;
    private int mMsgPlayTimeStartInSec;
    private int mPlayTimeInSec;
    private boolean mSearchAndPlay;
    private Date mSelectedDate;
    private boolean mShowMsgReplay;
    private EventConfigContact.Presenter mEventConfigPresenter = new X35EventConfigPresenter();
    private final EventControlContact.Presenter mCommonEventControlPresenter = new CommonEventControlPresenter();
    private final EventControlContact.Presenter mCloudEventControlPresenter = new CloudEventControlPresenter();
    protected final List<FunctionViewInfo> mUsualFunctionList = new ArrayList<>();
    private boolean mHasDateChanged = true;

    // IView
    @Override
    public void showSearchResult(boolean success, List<EventProperty> events, int from) {
        // Results that arrive while the fragment is hidden are dropped, and the loading view is
        // left as it is.
        if (!getUserVisibleHint()) {
            return;
        }

        dismissLoadingView();

        // A from of 0 carries no day to match, so nothing more is done after the loading view
        // closes.
        if (from == 0) {
            return;
        }

        long searchedTime = mBinding.playbackTimeDtv.getCurrentTimeInMillis();

        // These are the midnights 24 hours before and after the searched day; for example, a day
        // starting at 86,400,000 ms gives last = 0 and next = 172,800,000.
        long last = DateUtil.getTheDateStartTime(searchedTime) - (24 * 60 * 60 * 1000);
        long next = DateUtil.getTheDateStartTime(searchedTime) + (24 * 60 * 60 * 1000);

        // from is in seconds; the cast to long comes before the multiply because current epoch
        // seconds times 1000 overflows an int.
        long theDateStartTime = DateUtil.getTheDateStartTime(((long)from * 1000));
        // Results are routed by day: the searched day starts playback, the previous day and the
        // next day only redraw the timeline blocks, and results for any other day are dropped.
        if (theDateStartTime == DateUtil.getTheDateStartTime(searchedTime)) {
            // An empty or failed result for the searched day shows the empty state. Cloud playback
            // also loads the record schedule for the calendar.
            if (!success || events == null || events.isEmpty()) {
                if (mIsCloud) {
                    mEventControlPresenter.loadRecordSchedule();
                }
                showEmpty();
                return;
            }

            // 显示录像时长
            showRecordDuration(getTotalDuration(events));
            mIDisplayView.requestOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            // 标记已搜索过本日历史录像
            mHasDateChanged = true;
            // 拿到搜索结果直接显示摘要
            showSearchResult(events, true);

            // A requested play time wins over the bound window, the drag check and the date-change
            // time. It is reset to 0 after use so later searches fall back to the default choice.
            if (mPlayTimeInSec > 0) {
                // 如果消息回放模式, 需要找到消息触发时的录像开始时间以及结束时间
                if (mShowMsgReplay) {
                    mMsgPlayTimeStartInSec = mPlayTimeInSec;
                    EventProperty msgPlayEvent = mEventControlPresenter.findEvent(mPlayTimeInSec);
                    if (msgPlayEvent == null) {
                        // The list is known to be non-empty here, so when the time is on no event,
                        // message replay ends at the last event of the day.
                        msgPlayEvent = events.get(events.size() - 1);
                    }
                    if (msgPlayEvent != null) {
                        mMSgPlayTimeEndInSec = msgPlayEvent.getEndTime();
                    }
                }

                // 如果请求回放的时间点有录像, 那么直接回放该时间点
                EventControlContact.Presenter presenter = mEventControlPresenter;
                presenter.startPlay(mPlayTimeInSec);
                mSearchAndPlay = true;
                mPlayTimeInSec = 0;

                return;
            }

            // 看看是否当前绑定的窗口需要播放录像
            long bindingPlaybackTime = obtainSpecifiedPlaybackTime(mBinding.playbackTimeDtv.getCurrentTimeInMillis());

            if (bindingPlaybackTime > 0) {
                long nowTime = System.currentTimeMillis();
                TimeZone timeZone = TimeZone.getTimeZone("GMT");
                long currentTimeMillis = bindingPlaybackTime;
                // Playback switches stage when the bound time is not on the same GMT day as now.
                boolean switchNormalStage = !DateUtil.isTheSameDay(nowTime, currentTimeMillis, timeZone.getID());

                EventControlContact.Presenter presenter = mEventControlPresenter;
                presenter.startPlay((int) (currentTimeMillis / 1000), switchNormalStage);
                mSearchAndPlay = true;
                return;
            }

            // 用户正在拖动进度时不自动播放
            if (mBinding.playbackTimeDtv.isMove()) {
                return;
            }

            // 若此时是录像搜索且时间文本不为当前时间, 说明需要搜索对应日期的录像并播放对应的时刻
            if (mDateChangePlayTimeInSec > 0) {
                EventControlContact.Presenter presenter = mEventControlPresenter;
                presenter.startPlay(mDateChangePlayTimeInSec);
                mDateChangePlayTimeInSec = 0;
                return;
            }

            // 当天自动播放最后的录像片段, 否则播放第一段
            int defaultPosition = mEventControlPresenter.isOnToday(events.get(0).getStartTime() * 1000L)
                                ? events.size() - 1
                                : 0;
            // Playback defaults to the last segment when the first event falls on today, and to
            // the first segment on any other day. getStartTime is in seconds, so it is scaled to
            // ms for isOnToday.
            int playTime = events.get(defaultPosition).getFinalStartTimePoint();

            // 找到自动播放的起始播放点
            showPlayTime((long) playTime * 1000);

            EventControlContact.Presenter presenter = mEventControlPresenter;
            presenter.startPlay(playTime);
            mSearchAndPlay = true;
            // 找到自动播放的点后, 顺便搜索前一天的录像
            presenter.preSearchSameDayRecord(last);
        } else if (theDateStartTime == last) {
            // The previous-day result redraws every record the presenter holds, then continues the
            // chain with the next day.
            mBinding.playbackTimeDtv.setBlock(mEventControlPresenter.getRecords());
            EventControlContact.Presenter presenter = mEventControlPresenter;
            presenter.preSearchSameDayRecord(next);
        } else if (theDateStartTime == next){
            // This is the last step of the chain; for cloud playback the calendar schedule is
            // loaded only after all three days have been searched.
            mBinding.playbackTimeDtv.setBlock(mEventControlPresenter.getRecords());
            if (mIsCloud) {
                mEventControlPresenter.loadRecordSchedule();
            }
        }
    }

    /**
     * This sums getDuration over all events. It returns 0 for an empty list, but it is only called
     * with a non-empty list.
     */
    private int getTotalDuration(final List<EventProperty> events) {
        int total = 0;
        for (EventProperty property : events) {
            total += property.getDuration();
        }
        return total;
    }

    private void showEmpty() {
        // The empty state always forces portrait; a successful search goes back to the unspecified
        // orientation.
        mIDisplayView.requestOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (mIsCloud) {
            int currentChannel = mEventControlPresenter.getCurrentChannel();
            long playStartTime = mBinding.playbackTimeDtv.getCurrentTimeInMillis();
            // Status codes 1 to 6 come from the helper; any other value shows the generic no-video
            // prompt without the prompt button. Error types 7 to 10 tell the float view which
            // cloud case it is showing.
            switch (CloudEventPlayEmptyHelper.getDeviceCurrentStatus(mEventControlPresenter.getDeviceWrapper(), currentChannel, playStartTime)) {
                case 1:
                    int cloudLeftDay = CloudEventPlayEmptyHelper.getCloudLeftDay(mEventControlPresenter.getDeviceWrapper(), currentChannel);
                    if (cloudLeftDay > 0) {
                        showCloudBuyTipsOnFloat(getResources().getString(SRC_cloud_playback_will_expire, cloudLeftDay),
                                cloudLeftDay + "", getString(SRC_cloud_expiration_record_be_deleted),
                                getString(SRC_deviceSetting_Open_now), false);
                    } else {
                        showCloudBuyTipsOnFloat(getString(SRC_cloud_expiration_record_be_deleted),
                                getString(SRC_deviceSetting_Open_now), false);
                    }
                    break;
                case 2:
                    showCloudEventEmptyFloatTips(getString(SRC_cloud_not_purchased_date) + "\n" + getString(SRC_cloud_no_video_upload_cloud), R.mipmap.icon_video_package, 7);
                    mEventConfigPresenter.uploadCloudEventEmptyLog(2, "设备回放页");
                    break;
                case 3:
                    showCloudEventEmptyFloatTips(getString(SRC_cloud_no_person_object_movement) + "\n" + getString(SRC_cloud_no_video_upload_cloud), R.mipmap.icon_video_package, 8);
                    mEventConfigPresenter.uploadCloudEventEmptyLog(3, "设备回放页");
                    break;
                case 4:
                    showCloudEventEmptyFloatTips(getString(SRC_cloud_is_starting) + "\n" + getString(SRC_cloud_start_please_wait), R.mipmap.playback_icon_start, 9);
                    mEventConfigPresenter.uploadCloudEventEmptyLog(4, "设备回放页");
                    break;
                case 5:
                    showCloudEventEmptyFloatTips(getString(SRC_cloud_no_video_upload_this_Date), R.mipmap.icon_video_package, 10);
                    break;
                case 6:
                    showCloudUpgradeTips();
                    break;
                default:
                    Bundle bundle = new Bundle();
                    bundle.putString("play_prompt", getString(SRC_playback_no_video));
                    bundle.putBoolean("play_btn", false);
                    ContactBridge.send(mFloatViewBridge, bundle);
                    break;
            }
        }else {
            // 0 days, 1 to 29 days, and anything else (negative or 30 and over) each get their own
            // prompt and error type, 12, 13 and 11.
            int tfTimeOverDay = mEventConfigPresenter.supportTFPlaybackCloudEmpty();
            if (tfTimeOverDay == 0) {
                showTFEventEmptyFloatTips(getString(SRC_playback_selected_date_no_recording_1), -1, 12);
            } else if (tfTimeOverDay > 0 && tfTimeOverDay < 30){
                showTFEventEmptyFloatTips(getString(SRC_playback_selected_date_no_recording_2), -1, 13);
            } else {
                showTFEventEmptyFloatTips(getString(SRC_playback_selected_date_no_recording_3), R.mipmap.icon_video_package, 11);
            }

            //上传sls使用数据
            new NewAliStatLog(EventSourceDefine.CARDREPLAY_LOAD, "ConstraintLayout")
                    .putStatItem("LoadStatus", false)
                    .putStatItem("Msg", 4)
                    .putStatItem("Status", mEventConfigPresenter.supportTFCard2CloudStrategy(1))
                    .putStatItem("trial_status", mEventConfigPresenter.canBuyExperienceCloud() ? 1 : 0)
                    .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mEventConfigPresenter.getDeviceWrapper()))
                    .upload();
        }
        // Function views 87 and 60 are disabled only if controls are currently enabled.
        if (mViewHelper.isSetEnable()) {
            mViewHelper.setEnableStatus(false, 87, 60);
        }
        showNvrTimeSyncTipsDialog();
    }

    private void showCloudEventEmptyFloatTips(String promptContent, int promptImg, int errOnType) {
        Bundle bundle = new Bundle();
        bundle.putString("play_prompt", promptContent);
        bundle.putInt("play_prompt_iv", promptImg);
        bundle.putBoolean("play_prompt_btn", true);
        bundle.putInt("bundle_show_tfcard_or_cloud_error_type", errOnType);
        bundle.putBoolean("play_btn", false);
        ContactBridge.send(mFloatViewBridge, bundle);
    }

    private void showTFEventEmptyFloatTips(String promptContent, int promptImg, int errOnType){
        Bundle bundle = new Bundle();
        bundle.putString("play_prompt", promptContent);
        bundle.putInt("play_prompt_iv", promptImg);
        bundle.putBoolean("play_prompt_btn", true);
        bundle.putInt("bundle_show_tfcard_or_cloud_error_type", errOnType);
        bundle.putBoolean("play_btn", false);
        ContactBridge.send(mFloatViewBridge, bundle);
    }

    /**
     * Null or empty lists return before the loading view is dismissed. Fixed one-second spacing
     * and the error-prompt reset apply only to the cloud presenter.
     */
    private void showSearchResult(List<EventProperty> eventList, boolean smooth) {
        if (eventList == null || eventList.isEmpty()) {
            return;
        }

        dismissLoadingView();

        // Update view to display {@link Block}
        mBinding.playbackTimeDtv.setFixOneSecondInterval(mEventControlPresenter.equals(mCloudEventControlPresenter));
        mBinding.playbackTimeDtv.setBlock(mEventControlPresenter.getRecords());

        if (mEventControlPresenter.equals(mCloudEventControlPresenter)) {
            // 如果指定的播放时间无录像, 进度条默认显示绘制录像块的最后时间
            if (mPlayTimeInSec > 0) {
                // If the requested time is on no block, it is moved to the start of the last
                // event. Because this runs before the mPlayTimeInSec check in the search handler,
                // startPlay and findEvent there use the corrected time.
                EventProperty event = mEventControlPresenter.findEvent(mPlayTimeInSec);
                if (event == null) {
                    // 当前指定的播放时间不在录像块上
                    mPlayTimeInSec = eventList.get(eventList.size() - 1).getStartTime();
                }
            }

            if (smooth) {
                hideErrorPrompt();
            }
        }
    }

    @Override
    public void showRecordSchedule(List<EventProperty> recordSchedule, int channel) {
        // The calendar dialog may not exist; when it does, it is expected to be an
        // X35CalendarDialog.
        Dialog dialog = getCalendarDialog(true);
        if (dialog != null) {
            ((X35CalendarDialog) dialog).loadRecordSchedule(recordSchedule);
        }
        JALog.d("TAG_CLOUD_EVENT", () -> "showRecordSchedule: " + channel);
    }

    @Override
    public void show4FirstFrame(int channel) {
        // A first frame that arrives after the fragment has left the resumed state pauses
        // playback. The play button is shown only if the pause succeeded.
        if (!isResumed()) {
            if (mEventControlPresenter.pausePlay()) {
                showPlayButton();
            }
            return;
        }

        // The first frame after an error clears both float messages and re-enables the controls.
        if (!mViewHelper.isSetEnable()) {
            showPlayErrorOnFloat(null);
            showPlayPromptOnFloat(null);
            mViewHelper.setEnableStatus(true);
            hidePlayButton();
        }

        // 根据当前功能栏的声音按钮状态进行开关
        FunctionViewInfo soundVI = mViewHelper.getFunctionView(78);
        // The sound follows the pressed state of function view 78 on every first frame.
        mEventControlPresenter.enableSound(soundVI.isPressed(), false);

        if (getUserVisibleHint()) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("play_btn", true);
            bundle.putBoolean("play_state", true);
            ContactBridge.send(mFloatViewBridge, bundle);
        }

        // Message 77 is sent at once and message 88 after the traffic delay, for device
        // (non-cloud) playback only.
        if (mHandler != null && !mIsCloud) {
            // 非云回放时发送消息, 并延时发送流量使用提示消息
            mHandler.sendEmptyMessage(77);
            mHandler.sendEmptyMessageDelayed(88, DisplayConstants.USE_TRAFFIC_2_MIN_SHOW_DURATION);
        }
        if (!mIsCloud){
            checkShouldShowSignalWeakTips();
            checkTFPlaybackUsageLayout();
        }

    }

    @Override
    public void showPlayTime(long dateTime) {
        // This converts ms to whole seconds, for example 1,700,000,000,500 ms gives 1,700,000,000.
        int time = (int) (dateTime / 1000);
        if (mBinding != null) {
            mBinding.playbackTimeDtv.setCurrentTime(time);
        }

        // The selected date follows playback whenever the played time crosses into another GMT
        // day.
        if (!DateUtil.isTheSameDay(mSelectedDate.getTime(), dateTime, "GMT")) {
            updateSelectedDate(dateTime);
        }

        // In message replay on the common presenter, playback stops once the reported second
        // equals the end of the message event.
        if (mEventControlPresenter.equals(mCommonEventControlPresenter) && mShowMsgReplay && mMSgPlayTimeEndInSec == time) {
            mEventControlPresenter.stopPlay();
            Bundle bundle = new Bundle();
            bundle.putBoolean("bundle_show_relay_and_play_next_prompt", true);
            ContactBridge.send(mFloatViewBridge, bundle);
        }
    }

    @Override
    public void showPlayCompleted(boolean arrivedLastRecord) {

        if (arrivedLastRecord) {
            showStopPlayState();
            showPlayButton();
            showToast(SRC_cloud_video_play_over);

            if (!mEventControlPresenter.checkRecording(null)) {
                mEventControlPresenter.stopRecord(false);
            }

            Bundle bundle = new Bundle();
            bundle.putBoolean("play_btn", true);
            bundle.putBoolean("play_fast", false);
            ContactBridge.send(mFloatViewBridge, bundle);

        } else {
            // When a segment ends in message replay, the user is prompted instead of auto-playing
            // the next one.
            if (mShowMsgReplay) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("bundle_show_relay_and_play_next_prompt", true);
                ContactBridge.send(mFloatViewBridge, bundle);
            } else {
                autoPlayNext();
            }
        }
    }

    @Override
    public void showExpirePlayCompleted(boolean expiredOrExperience, boolean isFreePackage) {

        showStopPlayState();

        showCloudBuyTipsOnFloat(expiredOrExperience ?
                        getString(SRC_playback_cloud_expired_lost_benefits) :
                        getString(SRC_playback_cloud_expire_benefits), getString(SRC_cloud_immediately_renewal),
                isFreePackage);

        if (!mEventControlPresenter.checkRecording(null)) {
            mEventControlPresenter.stopRecord(false);
        }

        // If the repeat function (90) is pressed and listed, both 90 and 91 are released and
        // replay mode is turned off.
        FunctionViewInfo repeatInfo = mViewHelper.getFunctionView(90);
        if (repeatInfo.isPressed() && mUsualFunctionList.contains(repeatInfo)) {
            mViewHelper.setPressStatus(repeatInfo, false, false);
            mViewHelper.setPressStatus(91, false, false);
            replayMode(false, true);
        }
    }

    @Override
    public void showCloudUpgradeTips() {
        showStopPlayState();
        showCloudUpgradeTipsOnFloat();

        if (!mEventControlPresenter.checkRecording(null)) {
            mEventControlPresenter.stopRecord(false);
        }

        // Same release of the repeat functions as for expired playback.
        FunctionViewInfo repeatInfo = mViewHelper.getFunctionView(90);
        if (repeatInfo.isPressed() && mUsualFunctionList.contains(repeatInfo)) {
            mViewHelper.setPressStatus(repeatInfo, false, false);
            mViewHelper.setPressStatus(91, false, false);
            replayMode(false, true);
        }
    }

    @Override
    public void showPlayError(int errorCode, int index) {
        // Errors for a channel other than the current one are ignored.
        if (mEventControlPresenter == null
            || mEventControlPresenter.getCurrentChannel() != index) {
            return;
        }

        mEventControlPresenter.recordPlotLog(errorCode, false);

        // Codes -70, -100 and -140 skip to the next segment and return early, so controls stay
        // enabled and recordings keep running.
        if (errorCode == -70) {
            // 视频文件错误, 播放下一个
            showToast(SRC_cloud_video_corrupt);
            autoPlayNext();
            return;
        }

        if (errorCode == -100) {
            // 视频片段过期, 播放下一个
            showToast(SRC_cloud_recording_expired);
            autoPlayNext();
            return;
        }

        if (errorCode == -140) {
            // 视频buffering失败, 播放下一个
            showToast(SRC_playback_cloud_video_buffering_failed);
            autoPlayNext();
            return;
        }

        String errorTips;
        // Dormant (-60) clears the float error first and hides the play button before showing its
        // own text.
        if (errorCode == -60) {
            showPlayErrorOnFloat(null);
            hidePlayButton();
            showPlayErrorOnFloat(getString(SRC_playback_camera_dormant));
        } else {
            switch (errorCode) {
                case -150:
                    errorTips = getString(SRC_devicesetting_device_offline_not_view);
                    if (mCloudEventControlPresenter.equals(mEventControlPresenter)) {
                        // 如果直接收到设备不在线, 优先检查是否在录像
                        FunctionViewInfo recordVI = mViewHelper.getFunctionView(27);
                        if (recordVI.isPressed()) {
                            record(false, false);
                        }
                    }
                    // An offline error ends message replay mode.
                    if(mShowMsgReplay){
                        mShowMsgReplay = false;
                    }
                    break;
                case -40:
                    errorTips = getString(SRC_preview_no_video_service_off);
                    break;
                case -30:
                    errorTips = getString(SRC_preview_fail_to_play_channel_full);
                    break;
                case -20:
                    if (mEventConfigPresenter.isShareDevice()) {
                        errorTips = getString(SRC_device_password_error);
                    } else if (mEventConfigPresenter.isMonopolyDevice()) {
                        errorTips = getString(SRC_device_password_error);
                    } else {
                        errorTips = getString(SRC_preview_password_wrong_enter_correct);
                    }
                    break;
                case -220:
                    int timeout = mEventConfigPresenter.getIOTOnTrialCanUseTime();
                    if (timeout <= 0) {
                        errorTips = getString(SRC_devicelist_number_trial_been_exhausted);
                    } else {
                        errorTips = "iot_on_trail_count_timeout" + getString(SRC_preview_trial_playback_over, "" + timeout);
                    }
                    break;
                case -250:
                    errorTips = getString(SRC_devicelist_lte_recharge_remind);
                    break;
                default:
                    errorTips = getString(SRC_Devicelist_Network_error);

                    if (mCloudEventControlPresenter.equals(mEventControlPresenter)) {
                        // 如果遇到未知错误, 优先检查是否在录像
                        if (mViewHelper.getFunctionView(75).isPressed()) {
                            record(false, false);
                        }
                    }
                    // An unknown error also ends message replay mode.
                    if(mShowMsgReplay){
                        mShowMsgReplay = false;
                    }

                    break;
            }

            showPlayErrorOnFloat(errorTips);
        }
        // Every path that reaches here disables views 87 and 60 and stops all recording on the
        // common presenter, whichever presenter is active.
        dismissLoadingView();

        // 错误状态下需要禁用部分控件
        mViewHelper.setEnableStatus(false, 87, 60);
        // 停止所有录像
        mCommonEventControlPresenter.stopAllRecord();

        if (getActivity() != null &&
                getActivity() instanceof X35DualCameraDeviceDisplayActivity) {
            X35DualCameraDeviceDisplayActivity cameraDisplayActivity = (X35DualCameraDeviceDisplayActivity) getActivity();
            cameraDisplayActivity.updateSecurityLevelVisibility(false);
        }
    }

    @Override
    public void hideErrorPrompt() {
        showPlayErrorOnFloat(null);
        showPlayPromptOnFloat(null);
    }

    @Override
    public void handleHideLastPlayBack() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("play_back_to_time_hide", true);
        ContactBridge.send(mFloatViewBridge, bundle);
    }

}
