package com.bravora.modulemain.mvpdisplay.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import com.nordatra.base.log.JALog;
import com.nordatra.base.utils.view.DisplayUtil;
import com.dalvafen.bussiness.bus.ContactBridge;
import com.dalvafen.http.log.ans.EnterPlaybackPageLogger;
import com.dalvafen.http.log.stat.EventSourceDefine;
import com.dalvafen.http.log.stat.NewAliStatLog;
import com.dalvafen.modulelist.pojo.list.ADInfo;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.dalvafen.modulelist.util.ReportSLSDeviceParamUtils;
import com.bravora.commonutils.odm.ReferConstant;
import com.bravora.commonutils.router.RouterUtil;
import com.bravora.commonutils.utils.DateUtil;
import com.bravora.modulemain.R;
import com.bravora.modulemain.adapter.DisplayFunctionRecyclerAdapter;
import com.bravora.modulemain.databinding.MainFragmentLenslinkageEventCtrlLayoutX35Binding;
import com.bravora.modulemain.dialog.CloudEventEmptyHelpDialog;
import com.bravora.modulemain.mvpdisplay.contact.EventConfigContact;
import com.bravora.modulemain.mvpdisplay.contact.EventControlContact;
import com.bravora.modulemain.mvpdisplay.presenter.CloudEventControlPresenter;
import com.bravora.modulemain.mvpdisplay.presenter.X35EventConfigPresenter;
import com.bravora.modulemain.pojo.FunctionViewInfo;
import com.bravora.modulesrc.SrcStringManager;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 双镜头设备回放控制器
 */
public class X35DualCameraDeviceEventControlFragment extends X35DisplayFragment<MainFragmentLenslinkageEventCtrlLayoutX35Binding>
        implements EventConfigContact.IView, EventControlContact.IView, ContactBridge.Bridge, DisplayFunctionRecyclerAdapter.FunctionViewStateListener, RadioGroup.OnCheckedChangeListener {

    /**
     * 事件配置相关
     */
    private EventConfigContact.Presenter mEventConfigPresenter = new X35EventConfigPresenter();

    /**
     * 事件相关
     */
    //用于控制当前正在被操作的Event Control
    private EventControlContact.Presenter mEventControlPresenter;
    //云服务Event Control
    private final EventControlContact.Presenter mCloudEventControlPresenter = new CloudEventControlPresenter();

    protected SimpleDateFormat mDateFormat;
    private Date mSelectedDate;
    private int mDateChangePlayTimeInSec;
    private boolean mShowMsgReplay;

    private boolean mDisplayListStyle = true;
    private boolean mIsCloud;

    private boolean mIsShowOrHideTimeBarAnimation;
    private ObjectAnimator mShowHideAnimator;

    private int mReferModel;

    private CloudEventEmptyHelpDialog mCloudEventEmptyHelpDialog;

    /**
     * 显示云的事件为空的帮助对话框
     */
    private void showCloudEventEmptyDialog() {
        // The dialog and its link listener are created once and reused on later calls.
        if (mCloudEventEmptyHelpDialog == null) {
            mCloudEventEmptyHelpDialog = new CloudEventEmptyHelpDialog(getContext());
            //支持在对话框中跳转页面。
            mCloudEventEmptyHelpDialog.setLinkTextListener(new CloudEventEmptyHelpDialog.ILinkTextListener() {
                @Override
                public void goCloudManagePage() {
                    Bundle bundle = mEventConfigPresenter.getCloudServiceBundle();
                    // With no cloud service bundle, the link does nothing.
                    if (bundle != null) {
                        RouterUtil.build("/ModuleMain/CloudServiceActivityV2").with(bundle).navigation();
                    }
                }

                @Override
                public void goCloudEventMoreHelpPage() {
                    goCloudEventEmptyHelpPage(-1);
                }
            });
        }
        mCloudEventEmptyHelpDialog.show();
    }

    /**
     * 加入动画展示或隐藏时间操作条
     */
    private void showOrHideTimeBarWithAnimation(final boolean hope) {
        // Runs after the next layout pass so the heights are measured. If the content has no
        // height yet, the call does nothing.
        mBinding.playbackContentFl.post(()->{
            final int viewH = mBinding.playbackContentFl.getHeight();
            if (viewH <= 0) {
                return;
            }
            // Spare height left once three 16:9 panes at the root width are stacked, less 54dp
            // above and below. Example: width 1080 and height 2200 give 1080*9/16*3 = 1821 and a
            // gap of 379; at 3x density, 2*162 px leaves 55.
            int diffSize = mBinding.getRoot().getHeight() - mBinding.getRoot().getWidth() * 9 / 16 * 3;
            if (diffSize > 0) {
                //减去上下各54dp的预留空间
                diffSize -= (int) (DisplayUtil.dp2px((mBinding.getRoot().getContext()), 54f)) * 2;
            }
            if (diffSize < 0) {
                diffSize = 0;
            }
            // When no gap is left, or the content is no taller than the gap, the padding of the
            // function list is not animated.
            if (diffSize == 0 || viewH <= diffSize) {
                diffSize = 0;
            }
            //控制View的边距
            final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mBinding.playbackContentFl.getLayoutParams();
            if (hope && (layoutParams.bottomMargin == 0)) {
                //已经显示则不再处理
                return;
            }
            if (!hope && (layoutParams.bottomMargin == viewH)) {
                //已经隐藏则不再处理
                return;
            }
            if (hope) {
                // Made visible before animating so the fade-in can be seen.
                mBinding.playbackContentFl.setVisibility(View.VISIBLE);
            }
            if (mShowHideAnimator != null && mShowHideAnimator.isRunning()) {
                //如果上次动画还没执行完毕，先取消
                mShowHideAnimator.cancel();
            }
            final int finalDiffSize = diffSize;
            mShowHideAnimator = new ObjectAnimator();
            mShowHideAnimator.addUpdateListener(animation -> {
                //根据执行的比例改变View底部边距
                Integer value = (Integer) animation.getAnimatedValue();
                // The same params object is mutated on every frame; setLayoutParams makes the new
                // margin take effect.
                layoutParams.bottomMargin = value;
                mBinding.playbackContentFl.setLayoutParams(layoutParams);
                float animatedFraction = animation.getAnimatedFraction();
                if (hope) {
                    mBinding.playbackContentFl.setAlpha(0f + animatedFraction);
                    if (finalDiffSize > 0) {
                        // The gap is split one third on top and two thirds on the bottom,
                        // shrinking to zero as the bar appears. With a gap of 55, this starts at
                        // 18 on top and 36 on the bottom.
                        mBinding.displayFunctionControlRv.setPaddingRelative(0, (int)(finalDiffSize / 3.0f * (1f - animatedFraction)), 0, (int)(finalDiffSize / 3.0f * 2.0f * (1f - animatedFraction)));
                    }
                } else {
                    mBinding.playbackContentFl.setAlpha(1f - animatedFraction);
                    if (finalDiffSize > 0) {
                        mBinding.displayFunctionControlRv.setPaddingRelative(0, (int)(finalDiffSize / 3.0f * animatedFraction), 0, (int)(finalDiffSize / 3.0f * 2.0f * animatedFraction));
                    }
                }
            });
            mShowHideAnimator.addListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationCancel(Animator animation) {
                    // Dropping the listeners here keeps the cancelled run from applying its own
                    // end state, so only the animation that replaced it sets the icon, visibility
                    // and padding.
                    super.onAnimationCancel(animation);
                    //清除所有监听器
                    animation.removeAllListeners();
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    //正在执行动画
                    mIsShowOrHideTimeBarAnimation = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    //清除所有监听器
                    animation.removeAllListeners();
                    //恢复状态
                    mIsShowOrHideTimeBarAnimation = false;
                    //根据当前时间条显示状态切换对应的提示图标
                    if (layoutParams.bottomMargin == 0) {
                        //收起
                        mBinding.playbackDateTimeShowHideIv.setImageResource(R.mipmap.preview_icon_accept);
                    } else {
                        //展开
                        mBinding.playbackDateTimeShowHideIv.setImageResource(R.mipmap.preview_icon_commence);
                    }
                    if (!hope) {
                        // The bar stays INVISIBLE rather than GONE, so it keeps its place in the
                        // layout. The padding is pinned to the full one-third and two-thirds split
                        // of the gap.
                        mBinding.playbackContentFl.setVisibility(View.INVISIBLE);
                        mBinding.playbackContentFl.setAlpha(0f);
                        if (finalDiffSize > 0) {
                            //隐藏的时候同步调整底部按钮视图的内边距
                            mBinding.displayFunctionControlRv.setPaddingRelative(0, (int)(finalDiffSize / 3.0f), 0, (int)(finalDiffSize / 3.0f * 2.0f));
                        }
                        //隐藏事件切换引导
                        mBinding.eventSwitchGuideCl.setVisibility(View.GONE);
                    } else {
                        mBinding.playbackContentFl.setAlpha(1f);
                        if (finalDiffSize > 0) {
                            //显示的时候清除底部按钮视图的内边距
                            mBinding.displayFunctionControlRv.setPaddingRelative(0, 0, 0, 0);
                        }
                    }
                }
            });
            mShowHideAnimator.setDuration(1000);
            //设置动画自动取消
            mShowHideAnimator.setAutoCancel(true);
            //设置动画目标
            mShowHideAnimator.setTarget(mBinding.playbackContentFl);
            //设置属性值变化过程
            if (hope) {
                // Showing brings the bottom margin back to 0. Hiding drives it to minus the
                // content height, which pushes the content out of view.
                mShowHideAnimator.setIntValues(layoutParams.bottomMargin, 0);
            } else {
                mShowHideAnimator.setIntValues(layoutParams.bottomMargin, -viewH);
            }
            mShowHideAnimator.start();
        });
    }

    //展示TF卡转存入口引导
    @Override
    public void handleTFStoreEntrance() {
        // The TF popup receives the opposite of whether the cloud control is the active one.
        boolean needCloud3Switch = mEventControlPresenter == mCloudEventControlPresenter;
        if (null != mIDisplayView && mEventConfigPresenter.showTFCardStoreEntrance()) {
            mIDisplayView.showPlayBackCardServicePopWindow(!needCloud3Switch, false);
        }
    }

    //展示微信通话入口引导
    @Override
    public void handleWechatCallEntrance() {
        boolean needCloud3Switch = mEventControlPresenter == mCloudEventControlPresenter;
        // Exposure is logged only when the popup is actually shown.
        if (null != mIDisplayView && mEventConfigPresenter.showWechatCallEntrance(needCloud3Switch)) {
            mIDisplayView.showWechatVideoCallPopWindow(true, needCloud3Switch);
            uploadWechatCallExposeLog(needCloud3Switch);
        }
    }

    public boolean canShowTFCardGuideTip() {
        boolean needCloudSwitch = mEventControlPresenter == mCloudEventControlPresenter;
        // The guide tip is never offered while the cloud control is active.
        return mEventConfigPresenter.showSwitch() && mEventConfigPresenter.showGuideTip() && !needCloudSwitch;
    }

    @Override
    public void closeCloudBannerAd() {

    }

    @Override
    public void closeTFBannerAd() {

    }

    @Override
    public void onFunctionViewLayout(View v, FunctionViewInfo info, int position) {

    }

    @Override
    public boolean onFunctionViewTouch(View v, FunctionViewInfo info, int position, MotionEvent event) {
        return false;
    }

    @Override
    public void unbindInstallModeFunction() {

    }

    @Override
    public void bindAspectFunction() {

    }

    @Override
    public void bindCloudServiceFunction() {

    }

    @Override
    public void unbindCloudServiceFunction() {

    }

    @Override
    public void bindPanoramaFunction() {

    }

    @Override
    public void unbindPanoramaFunction() {

    }

    @Override
    public void bindCruiseFunction() {

    }

    @Override
    public void unbindCruiseFunction() {

    }

    @Override
    public void bindChangeChannelFunction() {

    }

    @Override
    public boolean isDisplayListStyle() {
        // The stored list-style flag is kept but ignored unless the device is a real triple-camera
        // device.
        if (!mEventConfigPresenter.isRealTripleCameraDevice()) {
            //非三目设备不使用列表样式
            return false;
        }
        return mDisplayListStyle;
    }

    @Override
    public void setDisplayListStyle(final boolean listStyle) {
        mDisplayListStyle = listStyle;
    }

    @Override
    public void setReferModel(int referModel) {
        mReferModel = referModel;
    }

    @Override
    public void handleUploadEnterPlaybackPageLog() {
        // Groups are never logged. A refer model of 0 means nothing is pending, and it is reset
        // after upload so each entry is logged once.
        if (mEventConfigPresenter.isGroup() || mReferModel == 0) {
            return;
        }

        DeviceWrapper wrapper = mEventConfigPresenter.getDeviceWrapper();
        // The device counts as having cloud status when at least one channel has a bought cloud
        // service.
        boolean isCloudStatus = wrapper.getCloud().findFirstBoughtChannel() >= 0;
        String referModel;
        String playbackType;

        // 2 and 3 map to the alarm message and device card pages; every other non-zero value is
        // reported as the preview page.
        if (mReferModel == 2) {
            referModel = "警报消息页";
        } else if (mReferModel == 3) {
            referModel = "设备卡片页";
        } else {
            referModel = "设备预览页";
        }
        if (mIsCloud) {
            playbackType = "云录像";
        } else {
            playbackType = "卡录像";
        }
        EnterPlaybackPageLogger enterPlaybackPageLogger = new EnterPlaybackPageLogger();
        enterPlaybackPageLogger.DeviceType(wrapper.getDeviceTypeName());
        enterPlaybackPageLogger.Model(wrapper.getModel());
        enterPlaybackPageLogger.DeviceID(wrapper.getUID());
        enterPlaybackPageLogger.ChannelCnt(wrapper.getChannelCount());
        enterPlaybackPageLogger.setPlaybackType(playbackType);
        enterPlaybackPageLogger.setReferModel(referModel);
        enterPlaybackPageLogger.setCloudStatus(isCloudStatus);
        enterPlaybackPageLogger.upload();

        new NewAliStatLog(EventSourceDefine.ENTER_PLAYBACK_PAGE, "X35DualCameraDeviceEventControlFragment").putStatItem("playback_type", playbackType).putStatItem("refermodel", referModel).putStatItem("CloudStatus", isCloudStatus).putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(wrapper)).upload();

        mReferModel = 0;
    }


    //上报微信通话曝光
    private void uploadWechatCallExposeLog(boolean isCloudStatus) {
        int deviceType = mEventConfigPresenter.getDeviceWrapper().getWechatCall().getSupportWechatCallDeviceType();
        // button_name is 5 when the cloud control is active and 4 otherwise.
        new NewAliStatLog(EventSourceDefine.WECHAT_CALL_BANNER_SHOW, "FrameLayout").putStatItem("button_name", isCloudStatus ? 5 : 4)
                .putStatItem("DeviceType", deviceType)
                .upload();
    }

    private void onPreviousOrNextDayClicked(boolean isNextDay) {
        // Today is the latest day that can be chosen, so moving forward from it is ignored.
        if (isNextDay && DateUtil.getDateBetweenToDay(mSelectedDate) == 0) {
            return;
        }

        // If leaving the current playback is refused, the date and playback stay unchanged.
        if (!leave()) {
            return;
        }

        removeDelayRunnable();

        mDateChangePlayTimeInSec = 0;
        if (mShowMsgReplay) {
            mShowMsgReplay = false;
        }

        // Date-change state is already reset before this check, but with no control presenter the
        // date itself is not moved.
        if (mEventControlPresenter == null) {
            JALog.e("DEVICE_PREVIEW", "DualCameraEvent: EventControl is NULL!");
            return;
        }

        //切换IOT试用状态
        changeIOTOnTrialStatus();

        // Shifts by exactly 86,400,000 ms. The product fits in an int, and updateSelectedDate then
        // trims the result to what the date format holds.
        long selectTime = mSelectedDate.getTime() + (isNextDay ? 1 : -1) * (1000 * 24 * 60 * 60);
        updateSelectedDate(selectTime);

        // A specific playback time for the new day takes priority; otherwise playback starts at
        // the selected day's time.
        long obtainSpecifiedPlaybackTime = obtainSpecifiedPlaybackTime(mSelectedDate.getTime());
        if (obtainSpecifiedPlaybackTime > 0L) {
            start(obtainSpecifiedPlaybackTime, false);
        } else {
            start(mSelectedDate.getTime(), false);
        }

        new NewAliStatLog(EventSourceDefine.DATE_FILTER_BUTTON_CLICK, "TextView").putStatItem("BtnName", "日期筛选").putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mEventConfigPresenter.getDeviceWrapper())).upload();

    }

    private void updateSelectedDate(long time) {
        String dayStr = mDateFormat.format(time);
        // Formatting and then parsing back drops any part of the time the format pattern does not
        // keep.
        mSelectedDate = mDateFormat.parse(dayStr, new ParsePosition(0));
        if (DateUtil.getDateBetweenToDay(mSelectedDate) == 0) {
            mBinding.dateTv.setText(getString(SrcStringManager.SRC_MJRefreshHeaderDateTodayText));
            // The next-day arrow is dimmed on today, matching the guard in
            // onPreviousOrNextDayClicked.
            mBinding.nextIv.setAlpha(0.5f);
        } else {
            mBinding.dateTv.setText(dayStr.substring(4));
            mBinding.nextIv.setAlpha(1f);
        }
    }

    private void checkTFPlaybackUsageLayout() {
        if (mEventConfigPresenter.supportTFPlaybackUsageRemind()) {
            // The banner show event is logged only when the layout goes from GONE to VISIBLE, so
            // repeated checks do not log it again.
            if (mBinding.tfPlaybackCardTipsLayout.includeTfPlaybackCardTipsLayoutRoot.getVisibility() == View.GONE) {
                new NewAliStatLog(EventSourceDefine.CARDREPLAY_SHOW_BOTTOMBANNER, "ConstraintLayout").putStatItem("trial_status", mEventConfigPresenter.canBuyExperienceCloud() ? 1 : 0).putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mEventConfigPresenter.getDeviceWrapper())).upload();
            }
            mBinding.tfPlaybackCardTipsLayout.includeTfPlaybackCardTipsLayoutRoot.setVisibility(View.VISIBLE);
        } else {
            hideTFPlaybackUsageLayout();
        }
    }

    private void hideTFPlaybackUsageLayout() {
        mBinding.tfPlaybackCardTipsLayout.includeTfPlaybackCardTipsLayoutRoot.setVisibility(View.GONE);
    }

    private void handleCard2CloudGoStore(String experienceReferFrom, String paidReferFrom) {
        // The experience refer tag is used while a trial cloud plan can still be bought; otherwise
        // the paid one is used.
        RouterUtil.build("/ModuleDevice/CloudStoreActivity03").with(mEventControlPresenter.getCloudStoreBundle()).withString(ReferConstant.REFER_FROM, mEventConfigPresenter.canBuyExperienceCloud() ? experienceReferFrom : paidReferFrom).navigation();
    }

    @Override
    public boolean isPlayback() {
        return true;
    }

    @Override
    public boolean isCloudPlayback() {
        return mIsCloud;
    }

    @Override
    public String bridgeTag() {
        return "event";
    }

    @Override
    public void hideIOTOnTrialTips(final DeviceWrapper wrapper, final int type, final boolean withReset) {

    }

    private void showBatteryOnFloat(final String status, final int battery, final boolean isCharging) {

    }

    @Override
    public void requestSDWritePermissions() {

    }

    @Override
    public void startBrowserWithIntent(final Uri uri) {

    }

    @Override
    public void showCloudBannerAd(final View adView, final View closeView) {

    }

    @Override
    public void showTFBannerAd(final View adView, final View closeView) {

    }

    @Override
    public void clickBannerAd(final ADInfo.DataBean dataBean, final int position) {

    }

}
