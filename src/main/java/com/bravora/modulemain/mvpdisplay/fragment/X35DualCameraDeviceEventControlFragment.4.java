package com.bravora.modulemain.mvpdisplay.fragment;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import com.app.hubert.guide.core.Controller;
import com.blankj.utilcode.util.BarUtils;
import com.nordatra.base.utils.view.DisplayUtil;
import com.dalvafen.bussiness.bus.ContactBridge;
import com.dalvafen.bussiness.device.event.EventProperty;
import com.dalvafen.bussiness.player.RenderPipe;
import com.dalvafen.http.log.stat.EventSourceDefine;
import com.dalvafen.http.log.stat.NewAliStatLog;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.dalvafen.modulelist.util.ReportSLSDeviceParamUtils;
import com.bravora.commonutils.cache.HabitCache;
import com.bravora.modulemain.R;
import com.bravora.modulemain.adapter.DisplayFunctionRecyclerAdapter;
import com.bravora.modulemain.databinding.MainFragmentLenslinkageEventCtrlLayoutX35Binding;
import com.bravora.modulemain.mvpdisplay.contact.EventConfigContact;
import com.bravora.modulemain.mvpdisplay.contact.EventControlContact;
import com.bravora.modulemain.mvpdisplay.presenter.CloudEventControlPresenter;
import com.bravora.modulemain.mvpdisplay.presenter.CommonEventControlPresenter;
import com.bravora.modulemain.mvpdisplay.presenter.X35EventConfigPresenter;
import com.bravora.modulemain.pojo.FunctionViewInfo;
import com.bravora.modulesrc.SrcStringManager;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class X35DualCameraDeviceEventControlFragment
                                        extends X35DisplayFragment<MainFragmentLenslinkageEventCtrlLayoutX35Binding>
                                        implements EventConfigContact.IView, EventControlContact.IView
                                        , ContactBridge.Bridge, DisplayFunctionRecyclerAdapter.FunctionViewStateListener, RadioGroup.OnCheckedChangeListener {

    private EventConfigContact.Presenter mEventConfigPresenter = new X35EventConfigPresenter();
    private EventControlContact.Presenter mEventControlPresenter;
    private final EventControlContact.Presenter mCommonEventControlPresenter = new CommonEventControlPresenter();
    private final EventControlContact.Presenter mCloudEventControlPresenter = new CloudEventControlPresenter();
    private boolean mIsCloud;
    private RenderPipe mRenderPipe;
    private boolean mSearchAndPlay;
    private boolean mHasDateChanged = true;

    protected final List<FunctionViewInfo> mUsualFunctionList = new ArrayList<>();
    private DisplayFunctionRecyclerAdapter mUsualFunctionAdapter;

    private NewAliStatLog mAiExposeLog;

    private void hideAIAbstractView() {
        // Nothing to hide when the AI abstract view was never created; the navigation bar color is
        // left alone too.
        if (mIDisplayView.getPlaybackAIAbstractView() == null) {
            return;
        }
        getActivity().getWindow().setNavigationBarColor(Color.WHITE);
        mIDisplayView.getPlaybackAIAbstractView().getRoot().setVisibility(View.GONE);
        mBinding.playbackTimeDtv.setBackgroundResource(R.color.src_c78);
    }

    private void uploadAIExposeLog() {
        // Exposure is reported only while both the record type bar and the AI tips are on screen.
        if (mBinding.recordTypeContainer.getVisibility() != View.VISIBLE || mBinding.aiEventTips.getVisibility() != View.VISIBLE) {
            return;
        }
        final boolean hasCloudFlag = mEventConfigPresenter.getDeviceWrapper().getCloud().hasBought(0);
        final boolean hasCardFlag = !isDeviceNoTFCard();
        // One log object is created lazily and reused. Each call refills its device params and
        // status items before uploading.
        if (mAiExposeLog == null) {
            mAiExposeLog = new NewAliStatLog(EventSourceDefine.AI_ALARM_TYPE_PLAYBACK_FILTER_EXPOSURE, "ConstraintLayout");
        }
        mAiExposeLog.putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mEventConfigPresenter.getDeviceWrapper()))
                .putStatItem("CloudStatus", hasCloudFlag ? 1 : 0)
                .putStatItem("CardStorageStatus", hasCardFlag ? 1 : 0);
        mAiExposeLog.upload();
    }

    private boolean isDeviceNoTFCard() {
        DeviceWrapper deviceWrapper = mEventConfigPresenter.getDeviceWrapper();
        // When the wrapper, device or first camera is missing this returns false, so the report
        // then counts the card as present.
        if (deviceWrapper != null
                && deviceWrapper.getDevice() != null
                && deviceWrapper.getDevice().getCamera(0) != null) {
            String status = deviceWrapper.getDevice().getCamera(0).getOptions().getTFCardStatus();

            return "no_tfcard".equals(status) ||
                    "exception".equals(status) ||
                    "abnormal".equals(status);
        }
        return false;
    }

    private void updateTimeText(String timeText) {
        // No time text is sent in landscape. Otherwise the text goes out now and message 44
        // follows after 1000 ms.
        if (isLandscapeDisplay()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("timebar_move_time", timeText);
        ContactBridge.send(mFloatViewBridge, bundle);
        Message msg = new Message();
        msg.what = 44;
        mHandler.sendMessageDelayed(msg, 1000);
    }

    private int mPlayTimeInSec;
    private int mPlayTimeSelectInSec;

    private int mDateChangePlayTimeInSec;
    private boolean mFirstCreateAndReturnFromLand = false;

    private boolean mSupportChannelSwitch = false;
    private int mFromType;

    private void initAdapter() {
        final int screenWidth = mIDisplayView.getScreenSize().getWidth();

        // List order is button order. 84 is only added for devices that are not real triple-camera
        // ones, 177 only for those that are, and "more" always comes last.
        if (!mEventConfigPresenter.isRealTripleCameraDevice()) {
            mUsualFunctionList.add(mViewHelper.getFunctionView(84));//加速
        }

        FunctionViewInfo functionViewInfo = mViewHelper.getFunctionView(78);//声音
        if (mIDisplayView != null) {
            mIDisplayView.updateSoundStatus(mCloudEventControlPresenter.isEnableEventSound());
            // Both 78 and 25 take the same sound state, read from the cloud presenter's
            // event-sound setting.
            mViewHelper.setPressStatus(78, mIDisplayView.getSoundStatus(), false);
            mViewHelper.setPressStatus(25, mIDisplayView.getSoundStatus(), false);
        }
        mUsualFunctionList.add(functionViewInfo);

        functionViewInfo = mViewHelper.getFunctionView(72);// 清晰度
        mUsualFunctionList.add(functionViewInfo);

        functionViewInfo = mViewHelper.getFunctionView(75);//横竖屏切换
        mUsualFunctionList.add(functionViewInfo);

        if (mEventConfigPresenter.isRealTripleCameraDevice()) {
            functionViewInfo = mViewHelper.getFunctionView(177);//x45e的点位轨迹
            mUsualFunctionList.add(functionViewInfo);
        }

        functionViewInfo = mViewHelper.getFunctionView(81);//更多
        mUsualFunctionList.add(functionViewInfo);
        mUsualFunctionAdapter = new DisplayFunctionRecyclerAdapter(getContext());
        mUsualFunctionAdapter.setViewType(5);
        mUsualFunctionAdapter.setSameMarginLayout(2, screenWidth);

        mUsualFunctionAdapter.setShowOtherStyleImage(isDisplayListStyle());
        mUsualFunctionAdapter.setFunctionViewStateListener(this);
        mUsualFunctionAdapter.setData(mUsualFunctionList);
    }

    private Controller mGuidanceController;
    /**
     * 是否展示 时间条
     */
    private boolean mShowTimeBar = true;
    @Override
    public void handleChangeDisplayLayoutStyle(boolean isListStyle) {
        if (mBinding == null) {
            return;
        }
        if (mEventConfigPresenter.isRealTripleCameraDevice()) {
            mBinding.displayFunctionControlRv.setBackgroundResource(isListStyle ? R.drawable.shape_live_tran_top_bg : R.color.src_white);
            mBinding.diverView.setVisibility(isListStyle ? View.GONE : View.VISIBLE);
            if (mUsualFunctionAdapter != null){
                mUsualFunctionAdapter.setShowOtherStyleImage(!isListStyle);
                mUsualFunctionAdapter.notifyDataSetChanged();
            }
            // Posted so layout has finished before the on-screen position is read. In list style
            // the margin is that y minus the status bar, plus 20 dp: y=600 with a 72 px bar gives
            // 528 px + 20 dp.
            mBinding.eventSwitchGuideCl.post(() -> {

                int[] location = new int[2];
                mBinding.displayFunctionControlRv.getLocationOnScreen(location);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mBinding.eventSwitchGuideCl.getLayoutParams();
                int dis = isListStyle ? location[1] - BarUtils.getStatusBarHeight() : 0;
                layoutParams.topMargin = dis  + (int) DisplayUtil.dp2px(getContext(), 20);
                mBinding.eventSwitchGuideCl.setLayoutParams(layoutParams);
            });


        }
        mBinding.placeHoldV.setVisibility(isListStyle ? View.VISIBLE : View.GONE);
        mBinding.displayLiveLl.setVisibility(isListStyle ? View.GONE : View.VISIBLE);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBinding.playbackContentFl.getLayoutParams();
        // In the non-list layout the time bar fills the leftover height with weight 1. In list
        // style it wraps its content.
        params.height = isListStyle ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
        params.weight = isListStyle ? 0.0f : 1.0f;//时间条是权重为1，横排布局的列表和功能按钮不是1
        // Leaving list style while the time bar is hidden forces it back to shown, with padding,
        // alpha and margin reset.
        if (!isListStyle && !mShowTimeBar) {
            mShowTimeBar = true;
            mBinding.playbackDateTimeShowHideIv.setImageResource(R.mipmap.preview_icon_accept);
            //列表隐藏功能条,处理
            mBinding.displayFunctionControlRv.setPaddingRelative(0, 0, 0, 0);
            mBinding.playbackContentFl.setAlpha(1);
            mBinding.playbackContentFl.setVisibility(View.VISIBLE);
            params.bottomMargin = 0;
        }

        mBinding.playbackContentFl.setLayoutParams(params);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mBinding.recordTypeContainer.getLayoutParams();
        // A 20 dp bottom gap applies only in list style.
        layoutParams.bottomMargin = (int) DisplayUtil.dp2px(mBinding.recordTypeContainer.getContext(), isListStyle ? 20 : 0);
        mBinding.recordTypeContainer.setLayoutParams(layoutParams);
        mBinding.playbackFunctionFl.setVisibility(isListStyle ? View.VISIBLE : View.GONE);
        if (mEventConfigPresenter.devHasAIProService()) {
            configAIAbstractView();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // On landscape, while visible, the current timeline state is packed into a sticky bundle.
        // Its keys are the ones onContactAvailable reads back.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (getUserVisibleHint()) {
                if (mEventControlPresenter != null) {
                    Bundle control = new Bundle();
                    control.putInt("event_type", mEventControlPresenter.equals(mCommonEventControlPresenter) ? 1 : 2);
                    control.putInt("event_time", mBinding.playbackTimeDtv.getCurrentTimeInSecond());
                    control.putFloat("event_scale", mBinding.playbackTimeDtv.getProgress());
                    boolean searching = mBinding.playbackSearchLoadingV.getVisibility() == View.VISIBLE;
                    control.putBoolean("event_searching", searching);
                    // A date change with no play started from the search asks the receiver to
                    // search again on the existing session. Otherwise only the plain date-changed
                    // flag is passed.
                    if (mHasDateChanged && !mSearchAndPlay) {
                        control.putBoolean("event_date_changed_with_play", true);
                    } else {
                        control.putBoolean("event_date_changed", mHasDateChanged);
                    }
                    ContactBridge.sendByStick(this, control);
                    // The searching state travels in the bundle, so the spinner here is dropped.
                    if (searching) {
                        dismissLoadingView();
                    }
                    if (HabitCache.isEnableLandParallel()){
                        FunctionViewInfo y50LandConfig = mViewHelper.getFunctionView(171);//横屏并排
                        if (y50LandConfig != null) {
                            mViewHelper.setPressStatus(y50LandConfig, true, false);
                        }
                    }
                    if (mRenderPipe.isKeepAspect(getChannel())) {
                        mRenderPipe.switchFullScreenEnableKeepAspect(false);
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putBoolean("cruise_show2", false);
                ContactBridge.sendByStick(mFloatViewBridge, bundle);
                mHandler.sendEmptyMessage(44);

                if (mGuidanceController != null) {
                    mGuidanceController.remove();
                    mGuidanceController = null;
                }

            }

            // Cleared on every landscape change, even when not visible. A later rotation therefore
            // does not resend a stale date change.
            mHasDateChanged = false;
        }
        // The presenter hears about every orientation, not only landscape.
        if (getUserVisibleHint()) {
            if (mEventControlPresenter != null) {
                mEventControlPresenter.screenOrientationChange(newConfig.orientation);
            }
        }
    }

    @Override
    public Object onContactAvailable(Bundle bundle) {
        // The event_type key must be handled first. It picks mEventControlPresenter, which the
        // date-change keys further down call into.
        if (bundle.containsKey("event_type")) {
            // Type 1 selects the common presenter and the TF radio button; any other value selects
            // cloud.
            int type = bundle.getInt("event_type", 1);
            mEventControlPresenter = type == 1 ? mCommonEventControlPresenter : mCloudEventControlPresenter;
            mIsCloud = type != 1;
            if (type == 1) {
                if (!mBinding.playbackTfRecordRb.isChecked()) {
                    mBinding.playbackTfRecordRb.setChecked(true);
                }
                if (mEventConfigPresenter.isBatteryDevice()) {
                    bindFastReplayFunction();
                } else {
                    unbindFastReplayFunction();
                }
                // The TF store and call entrances are refreshed only once after the flag is set,
                // then the flag is cleared.
                if (mFirstCreateAndReturnFromLand) {
                    handleTFStoreEntrance();
                    handleWechatCallEntrance();
                    mFirstCreateAndReturnFromLand = false;
                }
            } else {
                if (!mBinding.playbackCloudRecordRb.isChecked()) {
                    mBinding.playbackCloudRecordRb.setChecked(true);
                }
                bindFastReplayFunction();
            }
            mIDisplayView.updateTitleBarRightBtnIcon(mIsCloud, mEventConfigPresenter.hasBought());
        }
        if (bundle.containsKey("event_time")) {
            int timeInSec = bundle.getInt("event_time", -1);
            // Negative values, including the -1 default, are ignored. Seconds become millis, e.g.
            // 3600 becomes 3,600,000.
            if (timeInSec >= 0) {
                showPlayTime(timeInSec * 1000L);
                mBinding.playbackTimeDtv.markCurrentDate();
            }
        }
        if (bundle.containsKey("event_scale")) {
            float scale = bundle.getFloat("event_scale", -1);
            // A negative scale, including the -1 default, leaves the timeline zoom as it is.
            if (scale >= 0) {
                mBinding.playbackTimeDtv.setProgress(scale);
            }
        }
        if (bundle.containsKey("event_date_changed") && bundle.getBoolean("event_date_changed")) {
            List<EventProperty> cloudHistories = mEventControlPresenter.getRecords();
            showSearchResult(cloudHistories, false);
            // With no records there is no result to end the loading state, so it is dismissed
            // here.
            if (cloudHistories == null || cloudHistories.isEmpty()) {
                dismissLoadingView();
            }
        }
        if (bundle.containsKey("event_searching")) {
            if (bundle.getBoolean("event_searching", false)) {
                if (mBinding.playbackSearchLoadingV.getVisibility() != View.VISIBLE) {
                    showLoadingView();
                }
            } else {
                if (mBinding.playbackSearchLoadingV.getVisibility() == View.VISIBLE) {
                    dismissLoadingView();
                }
            }
        }
        if (bundle.containsKey("event_date_changed_with_play") && bundle.getBoolean("event_date_changed_with_play")) {
            // The search-start state is shown before searching again at the timeline's current
            // time.
            onSearchStart(0);
            mEventControlPresenter.searchOnExistSession(true, mBinding.playbackTimeDtv.getCurrentTimeInMillis());
        }
        return null;
    }

    @Override
    public void setEnabled(boolean enabled, boolean largeWindow) {
        super.setEnabled(enabled, largeWindow);
        if (mEventControlPresenter != null) {
            mEventControlPresenter.setEnabled(enabled, largeWindow);
        }
        if (enabled) {
            if (largeWindow) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("play_btn", true);
                // The channel switch button is only requested when switching is supported. On
                // disable it is always turned off.
                if (mSupportChannelSwitch) {
                    bundle.putBoolean("play_channel_switch", true);
                }
                ContactBridge.send(mFloatViewBridge, bundle);
                // Playback only starts once the render surface exists.
                if (isSurfaceCreated()) {
                    start();
                }
                showOrHideTimeBarWithAnimation(true);
                mIDisplayView.updateTitleBarRightBtnIcon(mIsCloud, mEventConfigPresenter.hasBought());
            }
            FunctionViewInfo functionViewInfo = mViewHelper.getFunctionView(90);//隐私模式
            // While privacy mode is pressed, sound that is on gets switched off. Otherwise the
            // large window copies the sound state from the cloud presenter.
            if (mUsualFunctionList.contains(functionViewInfo) && functionViewInfo.isPressed()) {
                FunctionViewInfo soundFunctionViewInfo = mViewHelper.getFunctionView(78);//声音
                if (soundFunctionViewInfo.isPressed()) {
                    sound(!soundFunctionViewInfo.isPressed());
                }
            } else {
                if (mIDisplayView != null && largeWindow) {
                    mIDisplayView.updateSoundStatus(mCloudEventControlPresenter.isEnableEventSound());
                    mViewHelper.setPressStatus(24, mIDisplayView.getSoundStatus(), false);
                    mViewHelper.setPressStatus(25, mIDisplayView.getSoundStatus(), false);
                }
            }
            // Both remembered times are reset each time the fragment is enabled.
            mPlayTimeSelectInSec = 0;
            mDateChangePlayTimeInSec = 0;
        } else {
            if (largeWindow) {
                Bundle bundle = new Bundle();
                bundle.putString("play_prompt", null);
                bundle.putString("play_error", null);
                bundle.putBoolean("play_btn", false);
                bundle.putBoolean("play_channel_switch", false);
                ContactBridge.send(mFloatViewBridge, bundle);
                hidePlayButton();
            }
        }
    }

    @Override
    public void start() {
        //没有播放时间时默认显示当前本地时间
        long startTime = mPlayTimeInSec > 0 ? mPlayTimeInSec * 1000L :
                System.currentTimeMillis() + TimeZone.getDefault().getRawOffset();
        // The view and presenter work below has to run on the UI thread. Any other thread hands
        // the same start time over with runOnUiThread.
        if (Thread.currentThread().getName().equals("main")) {
            start(startTime, true);
        } else {
            getActivity().runOnUiThread(() -> start(startTime, true));
        }
    }

    public void start(long startTime, boolean needSync) {
        showPlayTime(startTime);
        mBinding.playbackTimeDtv.markCurrentDate();
        showStopPlayState();
        hidePlayButton();
        mViewHelper.updateAdapterData(mUsualFunctionAdapter, mUsualFunctionList, true);
        //需要加载当天录制计划的时候，增加回放渲染的播放逻辑控制
        if (needSync && mRenderPipe.getDisplayMode() == 0) {
            mRenderPipe.setSplit(0);
            mRenderPipe.enableScroll(false);
            mRenderPipe.enableDoubleClick(false);
        }
        // These two flags are read by onConfigurationChanged to pick which date-change key goes to
        // the landscape side. Resetting them here marks a fresh same-day search that has not
        // started playing yet.
        mSearchAndPlay = false;
        mHasDateChanged = true;
        // Playback is stopped before the new same-day search, so the new search runs with playback
        // already stopped.
        mEventControlPresenter.stopPlay();
        mEventControlPresenter.searchSameDayRecord(startTime);
        if (needSync) {
            mEventControlPresenter.loadRecordSchedule();
        }
    }

    @Override
    public boolean back(boolean force) {
        if (getUserVisibleHint()) {
            // Back goes to live view only when not forced, when mFromType is none of 5, 6, 7 or
            // 21, and when function 63 is enabled.
            boolean startLive = !force && mFromType != 5
                    && mFromType != 6
                    && mFromType != 7
                    && mFromType != 21
                    && mViewHelper.getFunctionView(63).isEnabled();
            // checkRecording returning false stops the back press. Its prompt differs depending on
            // whether live view would follow.
            if (mEventControlPresenter != null && !mEventControlPresenter.checkRecording(getString(startLive ?
                    SrcStringManager.SRC_preview_close_recording_operate :
                    SrcStringManager.SRC_preview_video_stop))) {
                return false;
            }
            if (startLive) {
                onLiveClicked(mBinding.displayLiveLl);
                // Returning false consumes the back press after switching to live.
                return false;
            }
        }
        return super.back(force);
    }

    @Override
    public boolean leave() {
        // A refused recording check keeps the fragment open, before any AI view teardown.
        if (mEventControlPresenter != null && !mEventControlPresenter.checkRecording(getString(SrcStringManager.SRC_preview_close_recording_operate))) {
            return false;
        }
        if (mEventConfigPresenter.devHasAIProService()) {
            hideAIAbstractView();
        }
        return super.leave();
    }
}
