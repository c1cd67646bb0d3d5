/*
 * A popup with a brightness slider and a turn-off-light icon that sends the user's input to
 * whichever live-control fragment is set as current, and closes itself after five seconds without
 * interaction. Showing the popup, moving the slider or tapping the icon each removes and re-posts
 * one shared hide runnable on the main-thread handler, so the timeout always counts from the
 * latest interaction, and dismiss cancels it. setCurrentFragment must be called before the user
 * interacts, or brightness changes go nowhere. setPwmLightness pushes the device state back into
 * the slider and into the fragment given to setLiveControlFragment.
 */
package com.bravora.modulemain.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.nordatra.base.utils.thread.ThreadUtils;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.MainAdjustBrightnessLayoutBinding;
import com.bravora.modulemain.mvpdisplay.fragment.X35DisplayFragment;
import com.bravora.modulemain.mvpdisplay.fragment.X35LensLinkageDeviceLiveControl4LandFragment;
import com.bravora.modulemain.mvpdisplay.fragment.X35LensLinkageDeviceLiveControlFragment;
import com.bravora.modulemain.mvpdisplay.fragment.X35LiveControl4LandFragment;
import com.bravora.modulemain.mvpdisplay.fragment.X35LiveControlFragment;

/**
 *  调节亮度弹窗
 *
 */
public class AdjustBrightnessPopupWindow extends PopupWindow {

    /**
     * Milliseconds of inactivity before the popup hides itself.
     */
    private static final int HIDE_DELAY_TIME = 5000;

    private Context mContext;
    private MainAdjustBrightnessLayoutBinding mBinding;
    /**
     * One runnable reused as the token for removeCallbacks, so re-posting replaces the pending
     * timer instead of stacking a second one.
     */
    private Runnable mHideRunnable = null;
    /**
     * Target of user brightness changes; while null or not added, adjustBrightness does nothing.
     */
    private X35DisplayFragment mCurrentDisplayFragment;

    /**
     * Fragment that setPwmLightness updates when the device reports its light state.
     */
    private X35DisplayFragment mLiveControlFragment;
    private X35DisplayFragment mLiveControl4LandFragment;

    public AdjustBrightnessPopupWindow(Context context) {
        super(context);
        mContext = context;
        init();
    }

    private void init(){
        // A default ColorDrawable has color 0, so the window background is fully transparent.
        setBackgroundDrawable(new ColorDrawable());
        mBinding = MainAdjustBrightnessLayoutBinding.inflate(LayoutInflater.from(mContext));
        // Every slider move is sent as a brightness setting (turnOff false) and restarts the hide
        // timer.
        mBinding.progressBar.setOnProgressChangeListener(progress -> {
            adjustBrightness(false, progress);
            // Removing before posting restarts the timer, so the popup stays open for five seconds
            // after the latest change.
            if (null != mHideRunnable) {
                ThreadUtils.getMainThreadHandler().removeCallbacks(mHideRunnable);
                ThreadUtils.getMainThreadHandler().postDelayed(mHideRunnable, HIDE_DELAY_TIME);
            }
        });
        mBinding.ivTurnOffLight.setOnClickListener(v->{
            // Turning off still passes the current slider value along with turnOff true.
            adjustBrightness(true, mBinding.progressBar.getProgress());
            if (null != mHideRunnable) {
                ThreadUtils.getMainThreadHandler().removeCallbacks(mHideRunnable);
                ThreadUtils.getMainThreadHandler().postDelayed(mHideRunnable, HIDE_DELAY_TIME);
            }
        });
        setContentView(mBinding.getRoot());
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Not focusable, so the popup does not take key focus from the screen beneath it.
        setFocusable(false);
        setAnimationStyle(R.style.PopupAnimation);
        mHideRunnable = () -> dismiss();
    }

    private void adjustBrightness(boolean turnOff, int progress) {
        if (mBinding == null) {
            return;
        }
        // Dispatch is by runtime type to the four fragment classes that have
        // closeOrSetPwmBrightness; any other X35DisplayFragment subtype is ignored.
        if (mCurrentDisplayFragment != null && mCurrentDisplayFragment.isAdded()) {
            if (mCurrentDisplayFragment instanceof X35LiveControlFragment) {
                ((X35LiveControlFragment) mCurrentDisplayFragment).closeOrSetPwmBrightness(turnOff, progress);
            } else if (mCurrentDisplayFragment instanceof X35LiveControl4LandFragment) {
                ((X35LiveControl4LandFragment) mCurrentDisplayFragment).closeOrSetPwmBrightness(turnOff, progress);
            }else if (mCurrentDisplayFragment instanceof X35LensLinkageDeviceLiveControlFragment) {
                ((X35LensLinkageDeviceLiveControlFragment) mCurrentDisplayFragment).closeOrSetPwmBrightness(turnOff, progress);
            }else if (mCurrentDisplayFragment instanceof X35LensLinkageDeviceLiveControl4LandFragment) {
                ((X35LensLinkageDeviceLiveControl4LandFragment) mCurrentDisplayFragment).closeOrSetPwmBrightness(turnOff, progress);
            }
        }
    }

    /**
     * 更新进度条和图标
     */
    public void setPwmLightness(boolean isOpen, int brightness) {
        // The slider is updated even when no live-control fragment is attached.
        if (mBinding != null) {
            mBinding.progressBar.setProgress(brightness);
        }
        if (mLiveControlFragment == null || !mLiveControlFragment.isAdded()) {
            return;
        }

        if (mLiveControlFragment instanceof X35LiveControlFragment) {
            ((X35LiveControlFragment) mLiveControlFragment).updatePwmLightStatus(false);
            // When the light is reported off, the fragment is also told to dismiss its brightness
            // dialog.
            if (!isOpen) {
                ((X35LiveControlFragment) mLiveControlFragment).dismissBrightnessDialog();
            }
        }else if (mLiveControlFragment instanceof X35LensLinkageDeviceLiveControlFragment){
            ((X35LensLinkageDeviceLiveControlFragment) mLiveControlFragment).updatePwmLightStatus(false);
            if (!isOpen) {
                ((X35LensLinkageDeviceLiveControlFragment) mLiveControlFragment).dismissBrightnessDialog();
            }
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Each show restarts the five-second hide timer.
        super.showAtLocation(parent, gravity, x, y);
        if (null != mHideRunnable) {
            ThreadUtils.getMainThreadHandler().removeCallbacks(mHideRunnable);
            ThreadUtils.getMainThreadHandler().postDelayed(mHideRunnable, HIDE_DELAY_TIME);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (null != mHideRunnable) {
            // Cancels a pending hide after a manual dismiss; when the runnable itself calls
            // dismiss, this removal has nothing left to cancel.
            ThreadUtils.getMainThreadHandler().removeCallbacks(mHideRunnable);
        }
    }

    public void setCurrentFragment(X35DisplayFragment currentDisplayFragment){
        this.mCurrentDisplayFragment = currentDisplayFragment;
    }

    /**
     * The first argument becomes the fragment that setPwmLightness updates.
     */
    public void setLiveControlFragment(X35DisplayFragment landscapeScreenFragment, X35DisplayFragment liveControl4LandFragment){
        this.mLiveControlFragment = landscapeScreenFragment;
        mLiveControl4LandFragment = liveControl4LandFragment;
    }

}
