package com.bravora.modulemain.mvpdisplay.fragment;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.RadioGroup;
import com.dalvafen.bussiness.bus.ContactBridge;
import com.dalvafen.http.log.stat.EventSourceDefine;
import com.dalvafen.http.log.stat.NewAliStatLog;
import com.dalvafen.modulelist.util.ReportSLSDeviceParamUtils;
import com.bravora.commonutils.utils.DateUtil;
import com.bravora.modulemain.R;
import com.bravora.modulemain.adapter.DisplayFunctionRecyclerAdapter;
import com.bravora.modulemain.databinding.MainFragmentLenslinkageEventCtrlLayoutX35Binding;
import com.bravora.modulemain.dialog.X35CalendarDialog;
import com.bravora.modulemain.helper.CloudEventPlayEmptyHelper;
import com.bravora.modulemain.mvpdisplay.contact.EventConfigContact;
import com.bravora.modulemain.mvpdisplay.contact.EventControlContact;
import com.bravora.modulemain.mvpdisplay.presenter.CloudEventControlPresenter;
import com.bravora.modulemain.mvpdisplay.presenter.CommonEventControlPresenter;
import com.bravora.modulemain.mvpdisplay.presenter.X35EventConfigPresenter;
import com.bravora.modulemain.pojo.FunctionViewInfo;
import com.bravora.modulesrc.SrcStringManager;
import java.util.ArrayList;
import java.util.List;

/**
 * Playback fragment that switches between a cloud event-control presenter and a common (TF card)
 * one and keeps exactly one as mEventControlPresenter. It also implements the config and control
 * view callbacks that show the empty, error and loading states.
 */
public class X35DualCameraDeviceEventControlFragment
        extends X35DisplayFragment<MainFragmentLenslinkageEventCtrlLayoutX35Binding> implements EventConfigContact.IView,
        EventControlContact.IView, ContactBridge.Bridge, DisplayFunctionRecyclerAdapter.FunctionViewStateListener,
        RadioGroup.OnCheckedChangeListener {

    /**
     * 主要交互的presenter
     */
    private EventConfigContact.Presenter mEventConfigPresenter = new X35EventConfigPresenter();

    /**
     * 事件录像控制presenter
     */
    private final EventControlContact.Presenter mCommonEventControlPresenter = new CommonEventControlPresenter();
    private final EventControlContact.Presenter mCloudEventControlPresenter = new CloudEventControlPresenter();
    private EventControlContact.Presenter mEventControlPresenter;

    // 常用功能列表
    protected final List<FunctionViewInfo> mUsualFunctionList = new ArrayList<>();

    private boolean mHasShowTFCardGuideTip = false;

    private boolean mShowMsgReplay;

    /**
     * 当前展示的视频是否是云存储
     */
    private boolean mIsCloud;

    //拖动选择的播放时间（秒）
    private int mPlayTimeSelectInSec;

    //日期切换后的播放时间（秒）
    private int mDateChangePlayTimeInSec;


    /**
     * If leave() refuses, the radio group is put back on the other button and nothing else
     * changes.
     */
    private void selectPlayMode(boolean selectIsCloud) {
        if (!leave()) {
            // 无法离开当前模式时恢复选择：选择云存则恢复到TF卡录像
            ((MainFragmentLenslinkageEventCtrlLayoutX35Binding) mBinding).playbackRecordTypeRg.check(
                    selectIsCloud ? R.id.playback_tf_record_rb : R.id.playback_cloud_record_rb);
            return;
        }
        EventControlContact.Presenter selectEventCtrlPresenter = selectIsCloud ? mCloudEventControlPresenter : mCommonEventControlPresenter;
        // When the fragment is not visible, only the presenter is remembered. mIsCloud and the
        // whole UI stay unchanged until a later visible selection.
        if (!getUserVisibleHint()) {
            mEventControlPresenter = selectEventCtrlPresenter;
            return;
        }
        // This must stay before updateTitleBarRightBtnIcon, which reads mIsCloud.
        mIsCloud = selectIsCloud;

        if (selectIsCloud) {
            //TF 不需要检查
            if (mHandler != null) {
                // Pending messages 88 and 99 are dropped only when switching to cloud.
                mHandler.removeMessages(88);
                mHandler.removeMessages(99);
            }
            if (mIDisplayView != null) {
                mIDisplayView.refreshDeviceSignalStatus(true);
            }
        }

        // The result is dereferenced without a null check, so function view 90 must exist.
        FunctionViewInfo functionViewInfo = mViewHelper.getFunctionView(90);
        // 播放模式改变，修改“倍速播发”控制为“正常播放”
        if (functionViewInfo.isPressed()
                && mUsualFunctionList.contains(functionViewInfo)) {
            // 将其他的控制也设置为未按压的
            mViewHelper.setPressStatus(functionViewInfo, false, false);
            // Function view 91 is released together with 90 before normal replay is restored.
            mViewHelper.setPressStatus(91, false, false);
            replayMode(false, true);
        }
        X35CalendarDialog dialog = (X35CalendarDialog) getCalendarDialog(true);
        if (dialog != null) {
            dialog.loadRecordSchedule(null);
        }
        showRecordDuration(0); // 切换录像的时候底部时间栏的录像时长要跟着清空
        // 切换录像类型的时候隐藏loading和错误提示，时间条里面的缓存块也要清空
        dismissLoadingView();
        hideErrorPrompt();
        mIDisplayView.updateTitleBarRightBtnIcon(mIsCloud, mEventConfigPresenter.hasBought());
        if (mBinding != null) {
            ((MainFragmentLenslinkageEventCtrlLayoutX35Binding) mBinding).playbackTimeDtv.clearBlock();
        }

        if (selectIsCloud) {
            // 云存储时不显示TF卡状态提示
            hideTFPlaybackUsageLayout();
            showNormalCloudLayout();
            if (mEventControlPresenter != null) {
                // 关闭当前播放的声音
                mEventControlPresenter.enableSound(false, false, false, false);
            }
            if (!mEventConfigPresenter.isGroup()) {
                closeTFBannerAd();
                mEventConfigPresenter.loadCloudBannerAd();
            }
            bindFastReplayFunction();
        } else {
            // 显示/隐藏TF卡录像引导文案
            checkTFPlaybackUsageLayout();
            showNormalTFCardLayout();
            if (!mEventConfigPresenter.isGroup()) {
                closeCloudBannerAd();
                mEventConfigPresenter.loadTFBannerAd();
            }
            if (mEventConfigPresenter.isBatteryDevice()) {
                bindFastReplayFunction();
            } else {
                unbindFastReplayFunction();
            }
        }
        // Both presenters are muted whichever mode is chosen, not only the one being left.
        mCommonEventControlPresenter.enableSound(false, false);
        mCloudEventControlPresenter.enableSound(false, false);

        // The previously active presenter is disabled. On the first selection there is none, so
        // the presenter not being selected is disabled instead. The message-replay flag is cleared
        // only when a previous presenter existed.
        if (mEventControlPresenter != null) {
            mEventControlPresenter.setEnabled(false, true);
            if (mShowMsgReplay) {
                mShowMsgReplay = false;
            }
        } else if (selectEventCtrlPresenter.equals(mCommonEventControlPresenter)) {
            mCloudEventControlPresenter.setEnabled(false, true);
        } else {
            mCommonEventControlPresenter.setEnabled(false, true);
        }
        mEventControlPresenter = selectEventCtrlPresenter;
        // Replay mode 1 means fast replay. The second argument is true for cloud, or for TF when
        // fast replay is on.
        boolean replayFast = selectEventCtrlPresenter.getCurrentReplayMode() == 1;
        replayMode(replayFast, selectIsCloud || replayFast);
        setEnabled(true, true);
        // Both remembered play times are reset so a stale drag or date position does not carry
        // into the new mode.
        mPlayTimeSelectInSec = 0;
        mDateChangePlayTimeInSec = 0;
        // Play mode 1 is cloud and 2 is TF card.
        mEventConfigPresenter.setPlayMode(selectIsCloud ? 1 : 2);
        // The guide flag is reset each time the entrance is shown, so the tip can appear again.
        if (mIDisplayView != null && mEventConfigPresenter.showTFCardStoreEntrance()) {
            // 每次选择TF卡录像时均展示气泡
            mIDisplayView.showPlayBackCardServicePopWindow(!selectIsCloud, false);
            mHasShowTFCardGuideTip = false;
        }
        if (mIDisplayView != null && mEventConfigPresenter.showWechatCallEntrance(selectIsCloud)) {
            mIDisplayView.showWechatVideoCallPopWindow(true, selectIsCloud);
            uploadWechatCallExposeLog(selectIsCloud);
        }
        handleUploadEnterPlaybackPageLog();
    }

    @Override
    public void showCloudCanMigration() {
        // 检测到有可迁移的云存
        handleNoCloud();
        showPlayErrorOnFloat(getString(SrcStringManager.SRC_playback_have_cloud_can_migrate));
    }

    @Override
    public void showNoCloudAndBuy() {
        handleNoCloud();
        // 显示开通云存提示和立即开通按钮
        showCloudBuyTipsOnFloat(getString(SrcStringManager.SRC_playback_Open_cloud_benefits),
                getString(SrcStringManager.SRC_deviceSetting_Open_now), false);
    }

    @Override
    public void showCloudDisabledWithShare() {
        // 共享设备，云存不可用
        showPlayPromptOnFloat(getString(SrcStringManager.SRC_playback_share_device_video), R.mipmap.icon_video_package);
        handleNoCloud();
    }

    @Override
    public void showCloudNotBoughtWithShare() {
        // 共享设备，没有购买云存
        showPlayPromptOnFloat(getString(R.string.playback_share_device_not_open_cloud), R.mipmap.icon_video_package);
        handleNoCloud();
    }

    @Override
    public void showCloudDisabledAndOpen() {
        // 云存未开通，显示开通提示
        showCloudOpenTip();
    }

    /**
     * INVISIBLE rather than GONE keeps the record-type bar's space so the layout does not shift.
     */
    @Override
    public void showUsingOtherCardError() {
        // 使用了不支持的存储卡
        hidePlayButton();
        dismissLoadingView();
        showPlayErrorOnFloat(getString(SrcStringManager.SRC_devicelist_not_supported));
        ((MainFragmentLenslinkageEventCtrlLayoutX35Binding) mBinding).recordTypeContainer.setVisibility(View.INVISIBLE);
    }

    /**
     * The human-event toggle is hidden in cloud mode and shown in TF mode, as in
     * showNormalTFCardLayout.
     */
    @Override
    public void showNormalCloudLayout() {
        // 显示正常的云录像模式
        showPlayPromptOnFloat(null);
        ((MainFragmentLenslinkageEventCtrlLayoutX35Binding) mBinding).recordTypeContainer.setVisibility(View.VISIBLE);
        ((MainFragmentLenslinkageEventCtrlLayoutX35Binding) mBinding).eventTypeHumanChange.setVisibility(View.GONE);
    }

    /**
     * Shared by all no-cloud states. It hides the record-type bar but leaves the play button and
     * loading view alone, unlike handleNoTFCard.
     */
    private void handleNoCloud() {
        // 对于无云存的情况，切回竖屏
        mIDisplayView.requestOrientation(1);
        ((MainFragmentLenslinkageEventCtrlLayoutX35Binding) mBinding).recordTypeContainer.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showNoTFCard() {
        // 无sd卡，连同隐藏播放控制条一起
        handleNoTFCard();
        showPlayErrorOnFloat(getString(SrcStringManager.SRC_playback_not_detected_storage_card));
        // 上送回放加载结果
        new NewAliStatLog(EventSourceDefine.CARDREPLAY_LOAD, "ConstraintLayout")
                .putStatItem("LoadStatus", false)
                .putStatItem("Msg", 3)
                .putStatItem("Status", mEventConfigPresenter.supportTFCard2CloudStrategy(1))
                .putStatItem("trial_status", mEventConfigPresenter.canBuyExperienceCloud() ? 1 : 0)
                .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mEventConfigPresenter.getDeviceWrapper()))
                .upload();
        // 显示/隐藏TF卡录像引导文案
        checkTFPlaybackUsageLayout();
    }

    @Override
    public void showTFCardError() {
        // 存储卡异常，连同隐藏播放控制条一起
        handleNoTFCard();
        showPlayErrorOnFloat(getString(SrcStringManager.SRC_Devicesetting_Memory_card_exception));
        // 显示/隐藏TF卡录像引导文案
        checkTFPlaybackUsageLayout();
        // Msg codes in these load logs are 2 for card error, 3 for no card, and 4 for no
        // recording.
        new NewAliStatLog(EventSourceDefine.CARDREPLAY_LOAD, "ConstraintLayout")
                .putStatItem("LoadStatus", false)
                .putStatItem("Msg", 2)
                .putStatItem("Status", mEventConfigPresenter.supportTFCard2CloudStrategy(1))
                .putStatItem("trial_status", mEventConfigPresenter.canBuyExperienceCloud() ? 1 : 0)
                .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mEventConfigPresenter.getDeviceWrapper()))
                .upload();
    }

    /**
     * A prompt is shown instead of an error, and no load result is logged.
     */
    @Override
    public void showNoTFCardWithCloud() {
        handleNoTFCard();
        showPlayPromptOnFloat(getString(SrcStringManager.SRC_playback_no_video));
    }

    @Override
    public void showNoTFCardWithBuyCloud() {
        // 无sd卡，连同隐藏播放控制条一起
        handleNoTFCard();
        // 显示/隐藏TF卡录像引导文案
        checkTFPlaybackUsageLayout();
        showPlayErrorOnFloat(getString(SrcStringManager.SRC_playback_not_detected_storage_card));
        // 上送回放加载结果
        new NewAliStatLog(EventSourceDefine.CARDREPLAY_LOAD, "ConstraintLayout")
                .putStatItem("LoadStatus", false)
                .putStatItem("Msg", 3)
                .putStatItem("Status", mEventConfigPresenter.supportTFCard2CloudStrategy(1))
                .putStatItem("trial_status", mEventConfigPresenter.canBuyExperienceCloud() ? 1 : 0)
                .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mEventConfigPresenter.getDeviceWrapper()))
                .upload();
    }

    @Override
    public void showNormalTFCardLayout() {
        // 显示正常的TF卡录像模式
        showPlayPromptOnFloat(null);
        ((MainFragmentLenslinkageEventCtrlLayoutX35Binding) mBinding).recordTypeContainer.setVisibility(View.VISIBLE);
        ((MainFragmentLenslinkageEventCtrlLayoutX35Binding) mBinding).eventTypeHumanChange.setVisibility(View.VISIBLE);
    }

    /**
     * Requests orientation 1 like handleNoCloud, and also hides the play button and loading view.
     */
    private void handleNoTFCard() {
        mIDisplayView.requestOrientation(1);
        hidePlayButton();
        dismissLoadingView();
        ((MainFragmentLenslinkageEventCtrlLayoutX35Binding) mBinding).recordTypeContainer.setVisibility(View.INVISIBLE);
    }

    /**
     * mEventControlPresenter is dereferenced without a check, so a mode must already have been
     * selected. The cloud status is evaluated at the timeline's current time.
     */
    @Override
    public void showNoRecord() {
        // 显示无录像
        if (mIsCloud) {
            int status = CloudEventPlayEmptyHelper.getDeviceCurrentStatus(mEventControlPresenter.getDeviceWrapper(), mEventControlPresenter.getCurrentChannel(), ((MainFragmentLenslinkageEventCtrlLayoutX35Binding) mBinding).playbackTimeDtv.getCurrentTimeInMillis());
            switch (status) {
                case 1: {
                    int expire = CloudEventPlayEmptyHelper.getCloudLeftDay(mEventControlPresenter.getDeviceWrapper(), mEventControlPresenter.getCurrentChannel());
                    // A positive day count is passed both as a format argument and as separate
                    // text. Zero or below shows the expiry text without a count.
                    if (expire > 0) {
                        showCloudBuyTipsOnFloat(getResources().getString(SrcStringManager.SRC_cloud_playback_will_expire, expire), expire + "", getString(SrcStringManager.SRC_cloud_expiration_record_be_deleted), getString(SrcStringManager.SRC_deviceSetting_Open_now), false);
                    } else {
                        showCloudBuyTipsOnFloat(getString(SrcStringManager.SRC_cloud_expiration_record_be_deleted), getString(SrcStringManager.SRC_deviceSetting_Open_now), false);
                    }
                }
                break;
                // Cases 2 to 4 also upload an empty-event log with the same status code. Cases 5
                // and 6 do not.
                case 2: { // 无可回看的录像(此情况为无购买服务)
                    showCloudEventEmptyFloatTips(getString(SrcStringManager.SRC_cloud_not_purchased_date) + "\n"
                            + getString(SrcStringManager.SRC_cloud_no_video_upload_cloud), R.mipmap.icon_video_package, 7);
                    mEventConfigPresenter.uploadCloudEventEmptyLog(2, "设备回放页");
                }
                break;
                case 3: { //无可回看的录像(此情况为该时间段无人形移动)
                    showCloudEventEmptyFloatTips(getString(SrcStringManager.SRC_cloud_no_person_object_movement) + "\n"
                            + getString(SrcStringManager.SRC_cloud_no_video_upload_cloud), R.mipmap.icon_video_package, 8);
                    mEventConfigPresenter.uploadCloudEventEmptyLog(3, "设备回放页");
                }
                break;
                case 4: { //云存启动中
                    showCloudEventEmptyFloatTips(getString(SrcStringManager.SRC_cloud_is_starting) + "\n"
                            + getString(SrcStringManager.SRC_cloud_start_please_wait), R.mipmap.playback_icon_start, 9);
                    mEventConfigPresenter.uploadCloudEventEmptyLog(4, "设备回放页");
                }
                break;
                case 5: { // 当天没有录像上传
                    showCloudEventEmptyFloatTips(getString(SrcStringManager.SRC_cloud_no_video_upload_this_Date), R.mipmap.icon_video_package, 10);
                }
                break;
                case 6: {
                    showCloudUpgradeTips();
                }
                break;
                default:
                    // 显示提示：此时间无可回看视频
                    showPlayPromptOnFloat(getString(SrcStringManager.SRC_playback_no_video_this_time));
                    break;
            }
        } else {
            // 根据云存空档情况选择提示文案
            int freeDay = mEventConfigPresenter.supportTFPlaybackCloudEmpty();
            // freeDay 0 uses text 1, and 1 to 29 uses text 2. Everything else, such as -1 or 30,
            // uses text 3 with the package icon.
            if (freeDay == 0) {
                showTFEventEmptyFloatTips(getString(SrcStringManager.SRC_playback_selected_date_no_recording_1), -1, 12);
            } else if (freeDay > 0 && freeDay < 30) {
                showTFEventEmptyFloatTips(getString(SrcStringManager.SRC_playback_selected_date_no_recording_2), -1, 13);
            } else {
                showTFEventEmptyFloatTips(getString(SrcStringManager.SRC_playback_selected_date_no_recording_3), R.mipmap.icon_video_package, 11);
            }
            // 上送回放加载结果
            new NewAliStatLog(EventSourceDefine.CARDREPLAY_LOAD, "ConstraintLayout")
                    .putStatItem("LoadStatus", false)
                    .putStatItem("Msg", 4)
                    .putStatItem("Status", mEventConfigPresenter.supportTFCard2CloudStrategy(1))
                    .putStatItem("trial_status", mEventConfigPresenter.canBuyExperienceCloud() ? 1 : 0)
                    .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mEventConfigPresenter.getDeviceWrapper()))
                    .upload();
        }
        // This runs for both cloud and TF after the prompt is chosen.
        showStopPlayState();
        // 录像检查不通过时停止录像
        if (!mEventControlPresenter.checkRecording(null)) {
            mEventControlPresenter.stopRecord(false);
        }
    }

    @Override
    public void onSeekSuccess(int realPlayTime) {
        ((MainFragmentLenslinkageEventCtrlLayoutX35Binding) mBinding).playbackTimeDtv.setCurrentTime(realPlayTime);
    }

    @Override
    public void showLoading() {
        showLoadingView();
    }

    private void showLoadingView() {
        // The bar slides from fully off one edge to fully off the other. For example, width 100
        // and screen height 1920 give -100 to 2020. The distance uses the screen height, not the
        // width.
        int width = ((MainFragmentLenslinkageEventCtrlLayoutX35Binding) mBinding).playbackSearchLoadingV.getLayoutParams().width;
        TranslateAnimation animation = new TranslateAnimation(-width,
                getScreenSize().getHeight() + width, 0, 0);
        animation.setDuration(2000);
        animation.setRepeatMode(TranslateAnimation.RESTART);
        // The animation repeats forever, so dismissLoadingView must clear it as well as hide the
        // view.
        animation.setRepeatCount(TranslateAnimation.INFINITE);

        animation.start();
        ((MainFragmentLenslinkageEventCtrlLayoutX35Binding) mBinding).playbackSearchLoadingV.setVisibility(View.VISIBLE);
        ((MainFragmentLenslinkageEventCtrlLayoutX35Binding) mBinding).playbackSearchLoadingV.setAnimation(animation);
    }

    private void dismissLoadingView() {
        ((MainFragmentLenslinkageEventCtrlLayoutX35Binding) mBinding).playbackSearchLoadingV.setVisibility(View.GONE);
        ((MainFragmentLenslinkageEventCtrlLayoutX35Binding) mBinding).playbackSearchLoadingV.clearAnimation();
    }

    @Override
    public void restart() {
        // Restart simply re-runs start.
        start();
    }

    @Override
    public void onSearchStart(int searchTime) {
        // searchTime is in seconds and is compared with the start of the timeline's current day in
        // milliseconds. Searches for any other day return before the loading view appears.
        long cureentDate = DateUtil.getTheDateStartTime((((MainFragmentLenslinkageEventCtrlLayoutX35Binding) mBinding).playbackTimeDtv.getCurrentTimeInMillis()));
        // The int is widened to long before multiplying. Seconds times 1000 in int arithmetic
        // overflows past about 2147483 seconds, and real timestamps such as 1700000000 s need the
        // long result 1700000000000 ms.
        if ((long) searchTime * 1000 != cureentDate) {
            // 非当前播放的日期内容发生改变了，直接返回不处理，连loading都不显示
            return;
        }
        showLoading();

        // 切换录像的时候底部时间栏的录像时长要跟着清空
        showRecordDuration(0);
        ((MainFragmentLenslinkageEventCtrlLayoutX35Binding) mBinding).playbackTimeDtv.clearBlock();

        hideErrorPrompt();
    }

    @Override
    public boolean searchOnSameDay(int time) {
        long cureentDate = DateUtil.getTheDateStartTime((((MainFragmentLenslinkageEventCtrlLayoutX35Binding) mBinding).playbackTimeDtv.getCurrentTimeInMillis()));
        // Same long widening as in onSearchStart. Both sides are reduced to a day start, so any
        // two times on the same day compare equal.
        return DateUtil.getTheDateStartTime((long) time * 1000) == cureentDate;
    }


}
