package com.bravora.modulemain.mvpdisplay.fragment;

import android.os.Handler;
import android.view.View;
import com.nordatra.base.utils.view.DisplayUtil;
import com.dalvafen.bussiness.bus.ContactBridge;
import com.bravora.commonutils.utils.TimeoutManager;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.MainFragmentDisplayFloatLayoutX35Binding;
import com.bravora.modulemain.dialog.IOT4GTrailTimeTipsPopupWindow;
import com.bravora.modulemain.helper.display.ViewHelper;
import com.bravora.modulemain.mvpdisplay.contact.FloatWidgetContact;

public class X35DisplayFloatFragment extends X35DisplayFragment<MainFragmentDisplayFloatLayoutX35Binding> implements FloatWidgetContact.IView, ContactBridge.Bridge, TimeoutManager.TimeoutCallback {
    private Handler mHandler;
    private ViewHelper mPlayPanel;
    private final FloatWidgetContact.Presenter mFloatWidgetPresenter;

    private IOT4GTrailTimeTipsPopupWindow trialTipsTarget;

    private int trialTimeTipsOffset;

    private boolean mIsLandUI;

    @Override
    public boolean isPlayButtonShowing() {
        // The button counts as showing only while the panel is visible and not pressed, so a press
        // hides it from this check at once.
        return null != mPlayPanel && mPlayPanel.isVisible() && !mPlayPanel.isPressed();
    }

    @Override
    public void showSignalNUmber(boolean show, int signalNUmber) {
        ((MainFragmentDisplayFloatLayoutX35Binding) mBinding).displayFloatSignalNumberLl.setVisibility(show ? View.VISIBLE : View.GONE);
        // Readings above 0 or below -99 keep the previous icon, but the dBm text is still updated.
        if (show) {
            // Signal strength in dBm mapped to an icon level
            if (signalNUmber <= 0 && signalNUmber >= -30) {
                ((MainFragmentDisplayFloatLayoutX35Binding) mBinding).displayFloatSignalNumberIv.setImageResource(R.mipmap.ic_wifi_signal_powerful);
            } else if (signalNUmber <= -31 && signalNUmber >= -60) {
                ((MainFragmentDisplayFloatLayoutX35Binding) mBinding).displayFloatSignalNumberIv.setImageResource(R.mipmap.ic_wifi_signal_middle);
            } else if (signalNUmber <= -61 && signalNUmber >= -90) {
                ((MainFragmentDisplayFloatLayoutX35Binding) mBinding).displayFloatSignalNumberIv.setImageResource(R.mipmap.ic_wifi_signal_weak);
            } else if (signalNUmber <= -91 && signalNUmber >= -99) {
                ((MainFragmentDisplayFloatLayoutX35Binding) mBinding).displayFloatSignalNumberIv.setImageResource(R.mipmap.ic_wifi_signal_poor);
            }
            ((MainFragmentDisplayFloatLayoutX35Binding) mBinding).displayFloatSignalNumberTv.setText(String.format("%ddBm", signalNUmber));
        }
    }

    @Override
    public void showPage(int currentPage, int totalPage) {
        // Dual-camera devices and binocular calls leave the page indicator untouched; currentPage
        // is zero-based, so 0 of 3 shows "1/3".
        if (!mFloatWidgetPresenter.getDeviceWrapper().isDualCameraDevice() && !mIDisplayView.isBinocularChannelCalling()) {
            ((MainFragmentDisplayFloatLayoutX35Binding) mBinding).displayFloatPageLl.setVisibility(totalPage > 1 ? View.VISIBLE : View.GONE);
            ((MainFragmentDisplayFloatLayoutX35Binding) mBinding).displayFloatPageTv.setText(currentPage + 1 + "/" + totalPage);
        }
    }

    @Override
    public void showPlayButton() {
        clearFloatContent();
        // Clear the pressed state so isPlayButtonShowing reports true once shown.
        mPlayPanel.setPressed(false);
        mPlayPanel.show();
    }

    @Override
    public void hidePlayButton() {
        mPlayPanel.gone();
    }

    private void updateIOT4GTrailTimeTipsLocation(int scale) {
        if (mIsLandUI){
            return;
        }
        // Offset is the container height plus 55dp at scale 1 or 11dp at scale 2; other scales
        // keep the last offset.
        if (1 == scale) {
            trialTimeTipsOffset = ((MainFragmentDisplayFloatLayoutX35Binding) mBinding).displayFloatFl.getHeight() + (int) DisplayUtil.dp2px(getContext(), 55f);
        } else if (2 == scale) {
            trialTimeTipsOffset = ((MainFragmentDisplayFloatLayoutX35Binding) mBinding).displayFloatFl.getHeight() + (int) DisplayUtil.dp2px(getContext(), 11f);
        }
        // Only tips already on screen are moved.
        if (null != mHandler && null != trialTipsTarget && trialTipsTarget.isShow()) {
            mHandler.post(() -> trialTipsTarget.showTop(trialTimeTipsOffset));
        }
    }

    private void controlIOT4GTrailTimeTips(final int scale, boolean action) {
        // With no handler the countdown is neither paused nor resumed; true resumes it, false
        // pauses it.
        if (null != mHandler) {
            mHandler.post(() -> {
                if (null != trialTipsTarget) {
                    if (action) {
                        trialTipsTarget.resumeCount();
                    } else {
                        trialTipsTarget.pauseCount();
                    }
                }
            });
        }
    }

    private void resetIOT4GTrailTimeTips() {
        if (null != mHandler && null != trialTipsTarget) {
            // The maximum is read from the presenter when the posted task runs, not when it is
            // posted.
            mHandler.post(() -> trialTipsTarget.resetCountWithMax(mFloatWidgetPresenter.getIOTOnTrialPlayOnce()));
        }
    }
}
