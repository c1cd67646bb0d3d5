package com.bravora.modulemain.mvpdisplay.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ConvertUtils;
import com.nordatra.base.utils.view.DisplayUtil;
import com.dalvafen.bussiness.bus.ContactBridge;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.dalvafen.modulelist.util.IOTOnTrialTipsTool;
import com.bravora.commonutils.utils.StatusBarUtils;
import com.bravora.commonutils.utils.TimeoutManager;
import com.bravora.modulemain.databinding.MainFragmentDisplayFloatLayoutX35Binding;
import com.bravora.modulemain.dialog.IOT4GTrailTimeTipsPopupWindow;
import com.bravora.modulemain.helper.display.ViewHelper;
import com.bravora.modulemain.mvpdisplay.activity.X35CommonDisplayActivity;
import com.bravora.modulemain.mvpdisplay.contact.FloatWidgetContact;
import com.bravora.modulesrc.SrcStringManager;

public class X35DisplayFloatFragment extends X35DisplayFragment<MainFragmentDisplayFloatLayoutX35Binding>
        implements FloatWidgetContact.IView, ContactBridge.Bridge, TimeoutManager.TimeoutCallback {

    private Handler mHandler;
    private boolean mIsChannelPanelShow;
    private boolean mIsLandUI;
    private boolean mIsPlaybackPage;
    private boolean mIsSurfaceViewHalfScreenStyle;
    private ViewHelper mPlayPanel;
    private AnimatorSet mRuleViewAnimatorSet;
    private int mFloatVisibleTimeout = -1;
    private int mRecordVisibleTimeout = -1;
    private boolean mIsFloatPanelShow;
    private boolean mIsBatteryShow;
    private boolean mIsPlayShow;
    private final FloatWidgetContact.Presenter mFloatWidgetPresenter;
    private boolean canZoomAnimation;

    /**
     * Runs only while canZoomAnimation is true. The flag stays false from the call until the set
     * ends or is cancelled, so calls made during a running animation are dropped.
     */
    private void zoomAnimation() {
        if (!canZoomAnimation) {
            return;
        }
        canZoomAnimation = false;
        if (null != mBinding) {
            // The animator set is built once and reused on later calls until
            // cancelZoomAnimationAndHide() clears it.
            if (mRuleViewAnimatorSet == null) {
                ObjectAnimator upAnimator = ObjectAnimator.ofFloat(mBinding.commonZoom.innerCircle,
                        "rotation", 0f, 180);
                ObjectAnimator downAnimator = ObjectAnimator.ofFloat(mBinding.commonZoom.outerCircle,
                        "rotation", 0f, -180);

                mRuleViewAnimatorSet = new AnimatorSet();
                // Both circles turn together for 1500 ms in opposite directions: inner 0 to 180
                // degrees, outer 0 to -180.
                mRuleViewAnimatorSet.play(upAnimator).with(downAnimator);
                mRuleViewAnimatorSet.setDuration(1500);
                mRuleViewAnimatorSet.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        canZoomAnimation = false;
                        if (null != mBinding) {
                            mBinding.commonZoom.digitalZoomLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (null != mBinding) {
                            mBinding.commonZoom.digitalZoomLayout.setVisibility(View.GONE);
                        }
                        canZoomAnimation = true;
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        if (null != mBinding) {
                            mBinding.commonZoom.digitalZoomLayout.setVisibility(View.GONE);
                        }
                        canZoomAnimation = true;
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
            }
            mRuleViewAnimatorSet.start();
        }
    }

    @Override
    public void updateOnTrialTips(int kbs) {
        if (kbs > 0) {
            if (mHandler != null) {
                // Only a positive kbs value reaches the counter. The check and the timeout run on
                // mHandler's thread.
                mHandler.post(() -> {
                    if (trialTipsTarget != null && trialTipsTarget.count()) {
                        handleTrialTimeout();
                    }
                });
            }
        }
    }

    @Override
    public void showToast(int resId) {
        mIDisplayView.showToast(resId);
    }

    @Override
    public void showToast(String content) {
        mIDisplayView.showToast(content);
    }


    private void changeLand() {
        mIsLandUI = true;

        if (null != getContext()) {
            TimeoutManager.getInstance().doTask(mFloatVisibleTimeout);

            //调整录像状态布局位置
            setViewTopMargin(mBinding.displayFloatRecordStatusLl, (int) DisplayUtil.dp2px(getContext(), 50));

            //改变底部浮层位置
            setViewBottomMargin(mBinding.displayFloatPageLl, (int) DisplayUtil.dp2px(getContext(), 6));
            setViewBottomMargin(mBinding.displayFloatChnLl, (int) DisplayUtil.dp2px(getContext(), 135));
            setViewBottomMargin(mBinding.displayFloatFastLl, (int) DisplayUtil.dp2px(getContext(), 135));
            setViewBottomMargin(mBinding.displayRecordTotalTimeLl, (int) DisplayUtil.dp2px(getContext(), 129));
            setViewBottomMargin(mBinding.displayTimebarMoveTimeLl, (int) DisplayUtil.dp2px(getContext(), 129));

            //修改信号布局上边界偏移量
            setViewTopMargin(mBinding.displayFloatSignalNumberLl, (int) DisplayUtil.dp2px(getContext(), 60));

            //设置4G使用过快提示布局位置
            setLand4GUseTooFastLlMargin();

            DeviceWrapper deviceWrapper = mFloatWidgetPresenter.getDeviceWrapper();
            //移动4G流量提示布局位置
            ViewGroup.MarginLayoutParams mobileDataTipsLlParams = (ViewGroup.MarginLayoutParams) mBinding.mobileDataTipsLl.getLayoutParams();
            // In landscape the mobile data tip sits 10dp from the bottom on dual-camera devices
            // and 69dp on all others.
            if (null != deviceWrapper && deviceWrapper.isDualCameraDevice()) {
                mobileDataTipsLlParams.bottomMargin = (int) DisplayUtil.dp2px(getContext(), 10);
            } else {
                mobileDataTipsLlParams.bottomMargin = (int) DisplayUtil.dp2px(getContext(), 69);
            }
            mBinding.mobileDataTipsLl.setLayoutParams(mobileDataTipsLlParams);
        }

        // The battery view is hidden in landscape. mIsBatteryShow records that it was visible, so
        // changePort() restores it only in that case.
        if (mBinding.displayFloatBatteryLl.getVisibility() == View.VISIBLE) {
            mIsBatteryShow = true;
            mBinding.displayFloatBatteryLl.setVisibility(View.GONE);
        }

        // Entering landscape forces the float panel visible if it was hidden.
        if (!mIsFloatPanelShow) {
            togglePlayViewVisibility(true);
        }
    }

    private void changePort() {
        mIsLandUI = false;
        if (null != getContext()) {
            TimeoutManager.getInstance().doTask(mFloatVisibleTimeout);

            //调整录像状态布局位置
            setViewTopMargin(mBinding.displayFloatRecordStatusLl, (int) DisplayUtil.dp2px(getContext(), mIsSurfaceViewHalfScreenStyle ? 114 : 10));

            setViewBottomMargin(mBinding.displayFloatPageLl, (int) DisplayUtil.dp2px(getContext(), mIsSurfaceViewHalfScreenStyle ? 60 : 15));
            setViewBottomMargin(mBinding.displayFloatChnLl, (int) DisplayUtil.dp2px(getContext(), 15));
            setViewBottomMargin(mBinding.displayRecordTotalTimeLl, (int) DisplayUtil.dp2px(getContext(), 15));
            setViewBottomMargin(mBinding.displayFloatFastLl, (int) DisplayUtil.dp2px(getContext(), 15));

            setViewTopMargin(mBinding.displayFloatSignalNumberLl, (int) DisplayUtil.dp2px(getContext(), mIsSurfaceViewHalfScreenStyle ? 130 : 60));
            setViewTopMargin(mBinding.mobileDataTipsLl, (int) DisplayUtil.dp2px(getContext(), mIsSurfaceViewHalfScreenStyle ? 70 : 10));
            updateMobileDataTipsBottomMargin();

            DeviceWrapper deviceWrapper = mFloatWidgetPresenter.getDeviceWrapper();
            // Timebar offset is 30dp by default, 100dp for dual-camera devices and 150dp for real
            // triple-camera devices.
            int offset = 30;
            if (null != deviceWrapper && deviceWrapper.isDualCameraDevice()) {
                offset = deviceWrapper.isRealTripleCameraDevice() ? 150 : 100;
            }
            setViewBottomMargin(mBinding.displayTimebarMoveTimeLl, (int) DisplayUtil.dp2px(getContext(), offset));
        }

        setPortraitSomeViewInFrame();

        if (mIsBatteryShow) {
            mIsBatteryShow = false;
            mBinding.displayFloatBatteryLl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateSurfaceViewHalfScreenStyle(boolean isHalfScreen) {
        mIsSurfaceViewHalfScreenStyle = isHalfScreen;
        if ((getContext() != null) && (null != mBinding)) {
            // The half-screen flag is stored even without a device wrapper, so a later
            // changePort() still uses it. Only the margin updates are skipped.
            if (null == mFloatWidgetPresenter.getDeviceWrapper()) {
                return;
            }
            setViewTopMargin(mBinding.displayFloatRecordStatusLl, (int) DisplayUtil.dp2px(getContext(), mIsSurfaceViewHalfScreenStyle ? 114 : 10));
            setViewBottomMargin(mBinding.displayFloatPageLl, (int) DisplayUtil.dp2px(getContext(), mIsSurfaceViewHalfScreenStyle ? 60 : 15));
            setViewTopMargin(mBinding.displayFloatSignalNumberLl, (int) DisplayUtil.dp2px(getContext(), mIsSurfaceViewHalfScreenStyle ? 130 : 60));
            setViewTopMargin(mBinding.mobileDataTipsLl, (int) DisplayUtil.dp2px(getContext(), mIsSurfaceViewHalfScreenStyle ? 70 : 10));
            //半屏时还需加上状态栏高度
            setViewTopMargin(mBinding.transferCloudLl, ConvertUtils.dp2px(mIsSurfaceViewHalfScreenStyle ? 70 : 10)
                    + (mIsSurfaceViewHalfScreenStyle ? StatusBarUtils.getStatusBarHeight(requireContext()) : 0));
            updateMobileDataTipsBottomMargin();
        }
    }

    private boolean isCurrentlyInSinglePlaybackMode() {
        // Returns false when the host is not an X35CommonDisplayActivity.
        if (getActivity() instanceof X35CommonDisplayActivity) {
            return ((X35CommonDisplayActivity) getActivity()).isPlayBack();
        }
        return false;
    }

    /**
     * 竖屏时，设置4G使用过快提示布局的位置
     */
    private void setPortraitSomeViewInFrame() {
        if (null != mBinding) {
            // Posted so the container has been measured before its width and height are read. The
            // deferred task checks isDetached() because it can run after the fragment has gone.
            mBinding.displayFloatFl.post(() -> {
                if (isDetached()) {
                    return;
                }
                DeviceWrapper deviceWrapper = mFloatWidgetPresenter.getDeviceWrapper();
                if (null == deviceWrapper) {
                    return;
                }

                if (mIsSurfaceViewHalfScreenStyle) {
                    if (null != mBinding) {
                        int ffHeight = mBinding.displayFloatFl.getHeight();

                        //宽高比 16：9
                        float aspectRatio = 16 * 1.0f / 9;
                        //view 宽度自适应 拿到高度
                        int viewHeight = (int) (mBinding.displayFloatFl.getWidth() * 1.0f / aspectRatio);

                        // Example: a 1080 px wide container gives viewHeight 1080 / (16/9) = 607.
                        // With ffHeight 1920 the offset is 960 - 303 = 657 px. A container of
                        // height 0 gives 0 or less, so 90dp is used instead. The result is applied
                        // as the bottom margin.
                        int topMargin = ffHeight / 2 - viewHeight / 2;
                        if (topMargin <= 0 || topMargin > ffHeight) {
                            topMargin = (int) DisplayUtil.dp2px(getContext(), 90);
                        }

                        if (null != mBinding) {
                            setViewBottomMargin(mBinding.display4gUseTooFastTisLl, topMargin);
                        }
                    }
                } else {
                    if (null != mBinding) {
                        setViewBottomMargin(mBinding.display4gUseTooFastTisLl, (int) DisplayUtil.dp2px(getContext(), 10));
                    }
                }
            });
        }
    }

    /**
     * 设置4G使用过快提示布局位置
     */
    private void setLand4GUseTooFastLlMargin() {
        if (null != mBinding) {
            mBinding.displayFloatFl.post(() -> {
                if (isDetached()) {
                    return;
                }

                if (null != mBinding) {
                    int flHeight = mBinding.displayFloatFl.getHeight();
                    int llHeight = mBinding.display4gUseTooFastTisLl.getHeight();

                    // Example: container 1080 px and tip 100 px give 490 px. Any smaller result is
                    // raised to 135dp. The value is set as the bottom margin.
                    int topMargin = (flHeight - llHeight) / 2;
                    topMargin = Math.max(topMargin, (int) DisplayUtil.dp2px(getContext(), 135));
                    setViewBottomMargin(mBinding.display4gUseTooFastTisLl, topMargin);
                }
            });
        }
    }


    private void setViewTopMargin(View view, int topMargin) {
        // The cast requires the view's parent to be a FrameLayout, otherwise it throws
        // ClassCastException. setLayoutParams() requests a new layout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        params.topMargin = topMargin;
        view.setLayoutParams(params);
    }

    private void setViewBottomMargin(View view, int bottomMargin) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        params.bottomMargin = bottomMargin;
        view.setLayoutParams(params);
    }

    @Override
    public void onSelectScreenChanged(boolean byUser, int oldScreenIndex, int newScreenIndex) {
        mFloatWidgetPresenter.selectChannel(newScreenIndex);
        // The label is one-based: screen index 0 is shown as channel 1.
        mBinding.displayFloatChnTv.setText(getString(SrcStringManager.SRC_channel) + " " + (newScreenIndex + 1));
    }

    @Override
    public void onSingleClicked(int pageCount, int currentPage, int screenMode, int screenIndex) {
        togglePlayViewVisibility();
    }

    @Override
    public void onPageChanged(int pageCount, int currentPage, int screenMode, int screenIndex) {
        showPage(currentPage, pageCount);
    }

    /**
     * With no argument this toggles the panel; the first argument, if given, forces it shown or
     * hidden. Only a toggle to visible calls doTask on the float timeout. The new state is always
     * broadcast through ContactBridge.
     */
    private void togglePlayViewVisibility(boolean... show) {
        int status = -1;
        if (show.length > 0) {
            status = show[0] ? View.VISIBLE : View.GONE;
        }
        if (status < 0) {
            status = mIsFloatPanelShow ? View.GONE : View.VISIBLE;
            if (status == View.VISIBLE) {
                TimeoutManager.getInstance().doTask(mFloatVisibleTimeout);
            }
        }
        mIsFloatPanelShow = status == View.VISIBLE;

        // The play panel follows the new state only when mIsPlayShow is set and the panel is
        // pressed. When mIsPlayShow is false it is always hidden.
        if (mIsPlayShow) {
            if (mPlayPanel.isPressed()) {
                mPlayPanel.setVisibility(status, true);
            }
        } else {
            mPlayPanel.setVisibility(View.GONE, true);
        }

        // The channel panel follows the float panel only in landscape with channels enabled.
        // Hiding it also dismisses the channel dialog.
        if (mIsLandUI && mIsChannelPanelShow) {
            mBinding.displayFloatChnLl.setVisibility(status);
            if (status == View.GONE) {
                dismissChannelDialog();
            }
        }

        Bundle b = new Bundle();
        b.putBoolean("float_display_visibility", mIsFloatPanelShow);
        ContactBridge.send(this, b);
    }

    @Override
    public void onTimeout(final int tag) {
        if (mHandler == null) {
            return;
        }
        // The callback is re-posted to mHandler so the view changes run on the handler's thread.
        // Tags are matched against the stored timeout ids, which start at -1.
        mHandler.post(() -> {
            if (tag == mFloatVisibleTimeout) {
                if (isDetached()) {
                    return;
                }
                togglePlayViewVisibility(false);
            } else if (tag == mRecordVisibleTimeout) {
                if (null == mBinding) {
                    return;
                }
                // 录像状态指示闪烁
                mBinding.displayFloatRecordStatusV.setVisibility(mBinding.displayFloatRecordStatusV.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
            }
        });
    }

    /**
     * cancel() runs the listener's cancel callback, which hides the zoom layout and sets
     * canZoomAnimation back to true. Only then is the set dropped, so the next zoomAnimation()
     * builds a fresh one.
     */
    private void cancelZoomAnimationAndHide() {
        if (mRuleViewAnimatorSet != null) {
            mRuleViewAnimatorSet.cancel();
            mRuleViewAnimatorSet = null;
        }
        if (null != mBinding) {
            mBinding.commonZoom.digitalZoomLayout.setVisibility(View.GONE);
        }
    }

    private void updateMobileDataTipsBottomMargin() {
        if ((getContext() != null) && (null != mBinding)) {
            // In landscape the margin set by changeLand() is left unchanged. Portrait uses 15dp on
            // the playback page and 69dp elsewhere.
            if (mIsLandUI) {
                return;
            }
            ViewGroup.MarginLayoutParams mobileDataTipsLlParams = (ViewGroup.MarginLayoutParams) mBinding.mobileDataTipsLl.getLayoutParams();
            if (mIsPlaybackPage) {
                //回播页面位置往下移动
                mobileDataTipsLlParams.bottomMargin = (int) DisplayUtil.dp2px(getContext(), 15);
            } else {
                mobileDataTipsLlParams.bottomMargin = (int) DisplayUtil.dp2px(getContext(), 69);
            }
            mBinding.mobileDataTipsLl.setLayoutParams(mobileDataTipsLlParams);
        }
    }

    private int trialTimeTipsOffset;
    private IOT4GTrailTimeTipsPopupWindow trialTipsTarget;


    public void showIOTOnTrialTips(DeviceWrapper wrapper, String info, boolean isLand, int type) {
        if (wrapper == null || getContext() == null || getActivity() == null) {
            return;
        }

        // The popup is created once and then reused. Tapping it broadcasts a recharge request
        // through ContactBridge.
        if (trialTipsTarget == null) {
            trialTipsTarget = new IOT4GTrailTimeTipsPopupWindow(getActivity(), mBinding.displayFloatFl);
            trialTipsTarget.setLayoutClickListener((v) -> {
                Bundle b = new Bundle();
                b.putInt("iot_on_trail_recharge", 1);
                ContactBridge.send(this, b);
            });
            trialTipsTarget.enableLog();
            trialTipsTarget.resumeCount();
        }

        // Nothing is re-shown while the popup is already visible. Landscape uses a fixed 50dp
        // offset.
        if (trialTipsTarget != null && !trialTipsTarget.isShow()) {
            trialTipsTarget.setDeviceWrapper(wrapper);

            if (isLand || mIsLandUI) {
                trialTipsTarget.showWithCount((int) DisplayUtil.dp2px(getContext(), 50), mFloatWidgetPresenter.getIOTOnTrialPlayOnce());
            } else {
                //支持联动镜头和不支持联动
                if (mFloatWidgetPresenter.getDeviceWrapper().isLensSupportLinkageDevice() || mFloatWidgetPresenter.getDeviceWrapper().isLensNotSupportLinkageDevice()) {
                    // For linkage-lens devices the offset is the container height plus 55dp for
                    // type 1 or plus 11dp for type 2. Any other type keeps the previous
                    // trialTimeTipsOffset.
                    if (1 == type) {
                        trialTimeTipsOffset = mBinding.displayFloatFl.getHeight() + (int) DisplayUtil.dp2px(getContext(), 55);
                    } else if (2 == type) {
                        trialTimeTipsOffset = mBinding.displayFloatFl.getHeight() + (int) DisplayUtil.dp2px(getContext(), 11);
                    }
                } else {
                    trialTimeTipsOffset = mBinding.displayFloatFl.getHeight() - (int) DisplayUtil.dp2px(getContext(), 77);
                }
                trialTipsTarget.showWithCount(trialTimeTipsOffset, mFloatWidgetPresenter.getIOTOnTrialPlayOnce());
            }
            trialTipsTarget.updateInfo(info);
            trialTipsTarget.resumeCount();
        }
    }

    private void handleTrialTimeout() {
        // Stops tips counting for "preview_with_playback" before broadcasting the timeout.
        IOTOnTrialTipsTool.getDefault().setTipsTimeCounting("preview_with_playback", false);

        Bundle b = new Bundle();
        b.putBoolean("iot_on_trail_count_timeout", true);
        ContactBridge.send(this, b);
    }

    private void dismissIOT4GTrailTimeTips(int type) {
        if (mHandler != null) {
            // Dismissal is posted to mHandler and skipped when no handler exists.
            mHandler.post(() -> {
                if (trialTipsTarget != null) {
                    IOTOnTrialTipsTool.getDefault().setTipsTimeCounting("preview_with_playback", false);
                    trialTipsTarget.dismissImmediately();
                }
            });
        }
    }
}
