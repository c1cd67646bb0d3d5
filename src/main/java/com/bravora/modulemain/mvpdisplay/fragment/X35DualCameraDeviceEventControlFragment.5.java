package com.bravora.modulemain.mvpdisplay.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;
import com.blankj.utilcode.util.BarUtils;
import com.nordatra.base.log.JALog;
import com.dalvafen.bussiness.bus.ContactBridge;
import com.dalvafen.bussiness.player.RenderPipe;
import com.dalvafen.http.log.stat.EventSourceDefine;
import com.dalvafen.http.log.stat.NewAliStatLog;
import com.dalvafen.modulelist.helper.constant.AIPackageServiceStatus;
import com.dalvafen.modulelist.helper.wrapper.AIPackageAPI;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.dalvafen.modulelist.util.ReportSLSDeviceParamUtils;
import com.bravora.commonutils.cache.HabitCache;
import com.bravora.commonutils.mvvmbase.LiveDataBus;
import com.bravora.commonutils.utils.CountryUtil;
import com.bravora.modulemain.R;
import com.bravora.modulemain.adapter.DisplayFunctionRecyclerAdapter;
import com.bravora.modulemain.databinding.MainFragmentLenslinkageEventCtrlLayoutX35Binding;
import com.bravora.modulemain.dialog.X35CalendarDialog;
import com.bravora.modulemain.mvpdisplay.contact.EventConfigContact;
import com.bravora.modulemain.mvpdisplay.contact.EventControlContact;
import com.bravora.modulemain.mvpdisplay.presenter.CloudEventControlPresenter;
import com.bravora.modulemain.mvpdisplay.presenter.CommonEventControlPresenter;
import com.bravora.modulemain.mvpdisplay.presenter.X35EventConfigPresenter;
import com.bravora.modulemain.pojo.FunctionViewInfo;
import com.bravora.modulesrc.SrcStringManager;
import java.util.ArrayList;
import java.util.List;

public class X35DualCameraDeviceEventControlFragment extends X35DisplayFragment<MainFragmentLenslinkageEventCtrlLayoutX35Binding>
        implements EventConfigContact.IView, EventControlContact.IView, ContactBridge.Bridge,
        DisplayFunctionRecyclerAdapter.FunctionViewStateListener, RadioGroup.OnCheckedChangeListener {

    /**
     * mEventControlPresenter always points at one of the two presenters below, chosen by the
     * record-type tab.
     */
    private EventConfigContact.Presenter mEventConfigPresenter = new X35EventConfigPresenter();
    private NewAliStatLog mAiExposeLog;
    private final EventControlContact.Presenter mCommonEventControlPresenter = new CommonEventControlPresenter();
    private final EventControlContact.Presenter mCloudEventControlPresenter = new CloudEventControlPresenter();
    protected final List<FunctionViewInfo> mUsualFunctionList = new ArrayList<>();
    private DisplayFunctionRecyclerAdapter mUsualFunctionAdapter;


    private EventControlContact.Presenter mEventControlPresenter;
    private boolean mIsShowOrHideTimeBarAnimation;

    private int mPlayTimeSelectInSec;//选中的时间戳 秒级
    private int mDateChangePlayTimeInSec;//日历改变时间戳

    private RenderPipe mRenderPipe;
    private int mMSgPlayTimeEndInSec;
    private boolean mShowMsgReplay;


    private boolean mFirstCreateAndReturnFromLand = false;

    //默认首次是第一次
    private boolean mFirstShowSwitchEventGuideTip = true;

    private boolean mHasShowTFCardGuideTip = false;

    @Override
    public void exit(boolean stop) {
        if (stop) {
            mEventControlPresenter.stopAllRecord();
        }
        // The current time bar second is stored so playback can resume there.
        if (mEventControlPresenter != null && mBinding != null) {
            mEventControlPresenter.rememberLastBackToTime(mBinding.playbackTimeDtv.getCurrentTimeInSecond());
        }
    }

    @Override
    public void onRenderInit(RenderPipe renderPipe) {
        mRenderPipe = renderPipe;
        super.onRenderInit(renderPipe);
    }

    @Override
    public void onSelectScreenChanged(boolean isSelect, int preIndex, int selectIndex) {
        if (isSelect) {
            removeDelayRunnable();
            hideErrorPrompt();
            dismissLoadingView();
            showRecordDuration(0);
            if (mBinding != null) {
                mBinding.playbackTimeDtv.clearBlock();
            }

            // Passing null clears the calendar's record schedule for the newly selected screen.
            Dialog dialog = getCalendarDialog(true);
            if (dialog != null) {
                ((X35CalendarDialog) dialog).loadRecordSchedule(null);
            }
            // The message-replay flag is cleared only when a message end time was set.
            if (mShowMsgReplay && mMSgPlayTimeEndInSec != 0) {
                mShowMsgReplay = false;
            }
        }
        // Both presenters follow the selected channel so either can become active without
        // reselecting.
        mCommonEventControlPresenter.selectChannel(selectIndex);
        mCloudEventControlPresenter.selectChannel(selectIndex);
        mEventConfigPresenter.selectChannel(selectIndex, mIDisplayView.isPlaybackCreated(false, true), isSelect);
        mBinding.playbackTimeDtv.abortScroll();
        mPlayTimeSelectInSec = 0;
        mDateChangePlayTimeInSec = 0;
        // True only when this screen is deselected after playback was already created.
        mFirstCreateAndReturnFromLand = !isSelect && mIDisplayView.isPlaybackCreated(false, true);
    }

    private void removeDelayRunnable() {
        if (mHandler != null) {
            mHandler.removeMessages(33);
            mHandler.removeMessages(55);
        }

        // Sticky bundle, so a receiver that registers later still gets the stop signal.
        Bundle bundle = new Bundle();
        bundle.putBoolean("event_event_stop", true);
        ContactBridge.sendByStick(this, bundle);
    }

    @Override
    public void unbindDownloadVideoFunction() {
        mViewHelper.unbindView(84, mUsualFunctionList);
    }

    @Override
    public void bindDownloadVideoFunction() {
        // No-op without an adapter, or when download is already listed, so it is never added
        // twice.
        if (mUsualFunctionAdapter == null) {
            return;
        }

        FunctionViewInfo downloadVideoFunction =
                mViewHelper.getFunctionView(84);
        int downloadVideoPosition = mUsualFunctionList.indexOf(downloadVideoFunction);
        if (downloadVideoPosition >= 0) {
            return;
        }

        FunctionViewInfo fastReplay =
                mViewHelper.getFunctionView(90);
        int refPosition =
                mUsualFunctionList.indexOf(fastReplay) > -1 ? 1 : 0;
        mViewHelper.bindView(84, mUsualFunctionList,
                refPosition, false, mUsualFunctionAdapter);
    }

    @Override
    public void bindFastReplayFunction() {
        FunctionViewInfo fastReplay =
                mViewHelper.getFunctionView(90);
        int fastReplayPosition = mUsualFunctionList.indexOf(fastReplay);
        if (fastReplayPosition <= -1) {
            // Fast replay always goes to the front and is added only when absent.
            mViewHelper.bindView(90, mUsualFunctionList,
                    0, false, mUsualFunctionAdapter);
        }
    }

    @Override
    public void unbindFastReplayFunction() {
        FunctionViewInfo fastReplay =
                mViewHelper.getFunctionView(90);
        int fastReplayPosition = mUsualFunctionList.indexOf(fastReplay);
        if (fastReplayPosition >= 0) {
            mViewHelper.unbindView(90, mUsualFunctionList);
        }
    }

    @Override
    public void setEventBlockColor(int type, int color) {
        mBinding.playbackTimeDtv.putBlockColor(type, color);
    }

    @Override
    public void configAITypeViews(DeviceWrapper deviceWrapper) {
        configAITypeViews(false, deviceWrapper);
    }

    public void configAITypeViews(boolean needAIType, DeviceWrapper deviceWrapper) {
        AIPackageAPI aiHelper = deviceWrapper.getAIHelper();
        AIPackageServiceStatus aiServiceState = aiHelper.getAISimpleState(0);
        // The AI type filter shows when the service is in use, or when the caller asks for it and
        // the service is anything but not activated. Mainland China hides the package entry.
        if ((needAIType && aiServiceState != AIPackageServiceStatus.NOT_ACTIVATED) || aiServiceState == AIPackageServiceStatus.IN_SERVICE) {
            boolean isAISC = deviceWrapper.getAIHelper().isAIPro(0);
            mBinding.aiEventType.setVisibility(View.VISIBLE);
            mBinding.aiEventTips.setVisibility(View.GONE);
            mBinding.eventTypePackageChange.setVisibility(CountryUtil.isInChineseMainland(getContext()) ? View.GONE : View.VISIBLE);
            mBinding.aiTipsPackage.setVisibility(isAISC || CountryUtil.isInChineseMainland(getContext()) ? View.GONE : View.VISIBLE);
        } else if (aiServiceState == AIPackageServiceStatus.NOT_SUPPORTED) {
            mBinding.aiEventType.setVisibility(View.GONE);
            mBinding.aiEventTips.setVisibility(View.GONE);
            mBinding.eventTypePackageChange.setVisibility(View.GONE);
            mBinding.aiTipsPackage.setVisibility(View.GONE);
        } else {
            // Not activated or other states show the filter with tips and prepare an exposure log.
            mAiExposeLog = new NewAliStatLog(EventSourceDefine.AI_ALARM_TYPE_PLAYBACK_FILTER_EXPOSURE, "ConstraintLayout");
            mBinding.aiEventType.setVisibility(View.VISIBLE);
            mBinding.aiEventTips.setVisibility(View.VISIBLE);
            mBinding.eventTypePackageChange.setVisibility(CountryUtil.isInChineseMainland(getContext()) ? View.GONE : View.VISIBLE);
            mBinding.aiTipsPackage.setVisibility(CountryUtil.isInChineseMainland(getContext()) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Returns false for the toggle keys (90, 75, 78) and whenever an action is blocked. Returns
     * true for the rest, including keys not listed.
     */
    @Override
    public boolean onFunctionViewClicked(View v, FunctionViewInfo info, int position) {
        boolean isHandled = true;
        switch (info.getKey()) {
            case 177:
                // Ignored while the time bar animation runs.
                if (mIsShowOrHideTimeBarAnimation) {
                    isHandled = false;
                    break;
                }
                if (shouldInterceptRequestOrientation()) {
                    isHandled = false;
                    break;
                }

                mIDisplayView.changeDisplayLayoutStyle();
                break;
            case 90:
                if (mEventControlPresenter.isSupportFastMode()) {
                    replayMode(!info.isPressed(), true);
                    if (mShowMsgReplay) {
                        mShowMsgReplay = false;
                    }
                    if (info.isPressed()) {
                        //统计埋点
                        NewAliStatLog newAliStatLog = new NewAliStatLog(EventSourceDefine.SPEED_PLAYBACK_BUTTON_CLICK, "TextView");
                        newAliStatLog.putStatItem("BtnName", "倍速播放").putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mEventConfigPresenter.getDeviceWrapper())).upload();
                    }
                } else {
                    showAsTopWindow(v, getString(SrcStringManager.SRC_playback_device_not_support_speed_playback));
                }
                isHandled = false;
                break;
            case 72:
                capture();
                break;
            case 75:
                record(!info.isPressed(), true);
                isHandled = false;
                break;
            case 78:
                if (mIDisplayView != null) {
                    mIDisplayView.updateSoundStatus(!info.isPressed());
                }
                sound(!info.isPressed());
                mCloudEventControlPresenter.saveEnableEventSound(info.isPressed());
                isHandled = false;
                break;
            case 84:
                gotoDownload();
                break;
            case 81:
                if (shouldInterceptRequestOrientation()) {
                    isHandled = false;
                    break;
                }

                mIDisplayView.requestOrientation(6);
                mIDisplayView.requestOrientation(-1);
                break;
        }
        return isHandled;
    }

    private boolean shouldInterceptRequestOrientation() {
        if (mEventControlPresenter == null) {
            return false;
        }

        // Blocks only triple-camera devices while checkRecording reports false. With no active
        // presenter nothing is blocked.
        return mEventControlPresenter.getDeviceWrapper().isTripleCameraDevice() && !mEventControlPresenter.checkRecording(getString(SrcStringManager.SRC_preview_close_recording_operate));
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        boolean cloud = (checkedId == R.id.playback_cloud_record_rb);
        EventControlContact.Presenter presenter = cloud ? mCloudEventControlPresenter : mCommonEventControlPresenter;
        //切到卡录像时隐藏切换提示
        if (!cloud && mBinding.eventSwitchGuideCl.getVisibility() == View.VISIBLE) {
            mBinding.eventSwitchGuideCl.setVisibility(View.GONE);
        }
        // The guide tip is hidden before this check, so switching back to the card tab hides it
        // even when no mode change follows.
        if (presenter.equals(mEventControlPresenter)) {
            return;
        }
        selectPlayMode(cloud);
    }

    @Override
    public void updatePlayModeSwitch(boolean support, int playMode, int index, String deviceDualName) {
        // Effectively final copy for the log lambda, since playMode is reassigned below.
        int mode = playMode;
        JALog.d("event", () -> "updatePlayModeSwitch() called with: showSwitch = [" + support + "], playMode = [" + mode + "], channel = [" + index + "]");
        if (!getUserVisibleHint() && mBinding != null) {
            mBinding.playbackTimeDtv.clearBlock();
        }
        if (mBinding != null) {
            mBinding.playbackTfRecordRb.setText(deviceDualName);
        }
        mBinding.playbackCloudRecordRb.setVisibility(support ? View.VISIBLE : View.GONE);
        if (!support) {
            // Without cloud support only the card tab is shown, so card mode (2) is forced.
            playMode = 2;
        } else {
            mBinding.noCloudIv.setVisibility(mEventConfigPresenter.hasBought() ? View.GONE : View.VISIBLE);
        }
        //showGuideTip   有tab就执行展示
        if (mFirstShowSwitchEventGuideTip && support && mEventConfigPresenter.showGuideTip()) {
            int eventGuideTipTimes = HabitCache.getEventGuideTipTimes();
            // In card mode the tab group gets a highlighted guide page. In cloud mode a text tip
            // points to the other tab instead.
            if (playMode == 2) {
                mHasShowTFCardGuideTip = true;

                showCanSwitchEventTabTips();
            } else {
                //否则展示文字 请到卡录像查看
                showCanSwitchCardEventTips();
            }
            mFirstShowSwitchEventGuideTip = false;
            HabitCache.saveEventGuideTipTimes(eventGuideTipTimes + 1);
        }
        int currentCheckedId = mBinding.playbackRecordTypeRg.getCheckedRadioButtonId();
        int checkedId;
        // If the wanted tab is not yet checked, only the check is changed and the method returns.
        // The restart and switch below run only when the right tab was already checked.
        if (playMode == 2) {
            if (currentCheckedId != R.id.playback_tf_record_rb) {
                mBinding.playbackTfRecordRb.setChecked(true);
                return;
            }
            checkedId = R.id.playback_tf_record_rb;
        } else {
            if (currentCheckedId != R.id.playback_cloud_record_rb) {
                mBinding.playbackCloudRecordRb.setChecked(true);
                return;
            }
            checkedId = R.id.playback_cloud_record_rb;
        }
        // Re-checking the tab that is already selected causes no switch, so playback is restarted
        // explicitly, and only while the fragment is visible.
        if (currentCheckedId == checkedId && getUserVisibleHint()) {
            restart();
        }
        // Called directly because no check change happened. It returns early when the matching
        // presenter is already active.
        onCheckedChanged(mBinding.playbackRecordTypeRg, checkedId);
    }

    private void showCanSwitchCardEventTips() {
        mBinding.eventSwitchGuideCl.setVisibility(View.VISIBLE);

        // The tip wording depends on whether the tab label equals the card-storage string.
        boolean toCardSdf = getResources().getString(SrcStringManager.SRC_playback_Card_storage_simplify)
                .equals(mBinding.playbackTfRecordRb.getText().toString());

        mBinding.eventSwitchGuideTv.setText(getString(toCardSdf ? R.string.playback_button_click_switch_card : R.string.playback_button_switch_device_video));

    }

    private Controller mGuidanceController;

    private void showCanSwitchEventTabTips() {
        HighlightOptions highlightOptions2 =
                new HighlightOptions.Builder().setOnHighlightDrewListener((canvas, rectF) -> {
                            Paint paint = new Paint();
                            paint.setColor(Color.parseColor("#F0F0F5"));
                            paint.setStyle(Paint.Style.STROKE);
                            paint.setStrokeWidth(20);
                            paint.setAntiAlias(true);
                            // With CLEAR the paint colour is ignored. The 20 px stroke, inset by
                            // 3, erases a rounded ring around the highlighted tab group.
                            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                            canvas.drawRoundRect(rectF.left + 3, rectF.top + 3, rectF.right - 3, rectF.bottom - 3, 50, 50, paint);
                        }
                ).build();

        GuidePage eventTabGuideTip =
                GuidePage.newInstance()
                        .setEverywhereCancelable(false)
                        .setLayoutRes(R.layout.guide_page_event_switch_tag_tip_common)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(final View view, Controller controller) {
                                ViewTreeObserver guidViewObserver = view.getViewTreeObserver();
                                guidViewObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                    @Override
                                    public void onGlobalLayout() {
                                        int h = view.getHeight();
                                        // The inflated guide view can report height 0 on early
                                        // passes. The listener stays attached until a real height
                                        // appears, then removes itself so the setup runs once.
                                        if (h <= 0) {
                                            return;
                                        }
                                        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                        TextView confirmBtn = view.findViewById(R.id.event_switch_guild_confirm);
                                        confirmBtn.setOnClickListener(v -> {
                                            if (mGuidanceController != null) {
                                                mGuidanceController.remove();
                                                mGuidanceController = null;
                                            }
                                        });
                                        ImageView directionIcon = view.findViewById(R.id.event_switch_guild_control);
                                        // Runs after the tab group's next layout pass so that its
                                        // screen location and button width are measured.
                                        mBinding.playbackRecordTypeRg.post(() -> {
                                            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mBinding.playbackRecordTypeRg.getLayoutParams();

                                            int[] outLocation = new int[2];
                                            mBinding.playbackRecordTypeRg.getLocationOnScreen(outLocation);
                                            // Top margin for the arrow icon is the tab group's
                                            // screen y, minus the status bar, plus the group's
                                            // layout height and 17. For example, y 300, status bar
                                            // 60 and height 100 give 357. This uses
                                            // LayoutParams.height, not the measured height, so a
                                            // wrap_content group adds -2 instead.
                                            int topDiff = outLocation[1] - BarUtils.getStatusBarHeight();
                                            int controlViewNeedTopMargin = topDiff + lp.height + 17;
                                            ViewGroup.MarginLayoutParams controlP = (ViewGroup.MarginLayoutParams) directionIcon.getLayoutParams();
                                            controlP.topMargin = controlViewNeedTopMargin;
                                            // Right margin is the group's own right margin plus
                                            // the width of the card tab button. For example, 16
                                            // plus 200 gives 216.
                                            controlP.rightMargin = (int) ((float) lp.rightMargin + mBinding.playbackTfRecordRb.getWidth());
                                            directionIcon.setLayoutParams(controlP);
                                        });
                                    }
                                });

                            }
                        })
                        .addHighLightWithOptions(mBinding.playbackRecordTypeRg,
                                HighLight.Shape.ROUND_RECTANGLE, 50, 8, highlightOptions2);
        mGuidanceController =
                NewbieGuide.with(X35DualCameraDeviceEventControlFragment.this)
                        .addGuidePage(eventTabGuideTip)
                        .alwaysShow(true)
                        .setOnGuideChangedListener(new OnGuideChangedListener() {
                            @Override
                            public void onShowed(Controller controller) {
                                // Observers of this key get true while the guide is on screen and
                                // false once it is removed.
                                LiveDataBus.getInstance().with("show_guide_page_switch_event_tag", Boolean.class).postValue(true);
                            }

                            @Override
                            public void onRemoved(Controller controller) {
                                mGuidanceController = null;
                                LiveDataBus.getInstance().with("show_guide_page_switch_event_tag", Boolean.class).postValue(false);
                            }
                        }).setLabel("COMMON_EVENT_SWITCH_GUIDE")
                        .build();

        // The controller is built even when hidden but is shown only while the fragment is
        // visible.
        if (getUserVisibleHint()) {
            mGuidanceController.show();
        }
    }

}
