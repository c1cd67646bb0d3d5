/*
 * Lets a playback fragment run inside the preview screen. It adds the fragment to the activity's
 * container, removes it on return to live, and serves as the fragment's display view. Most view
 * calls are forwarded to the activity (surface, dialogs, record and capture status, orientation).
 * Sound, play-button and keep-call states are only kept here as flags, and many callbacks do
 * nothing. A non-null mPlaybackFragment marks playback as open; mPlaybackStarted is set by a
 * fragment lifecycle callback and cleared when playback closes.
 */
package com.bravora.modulemain.mvpdisplay.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.app.jagles.video.GLRenderHelper;
import com.app.jagles.view.JAGLSurfaceView;
import com.bravora.commonutils.pojo.Size;
import com.bravora.commonutils.weight.GLSurfaceViewOrg;
import com.bravora.modulemain.dialog.X35CalendarDialog;
import com.bravora.modulemain.helper.display.DisplayFunctionViewHelper;
import com.bravora.modulemain.helper.log.DisplayLogCollector;
import com.bravora.modulemain.mvpdisplay.contact.X35SurfaceConfigContact;
import com.bravora.modulemain.mvpdisplay.fragment.X35DualCameraDeviceEventControlFragment;
import com.dalvafen.bussiness.player.RenderPipe;

import java.util.Map;

/**
 * 预览页里的回放: 把回放 Fragment 放进预览页的容器, 并为它提供画面、日历、声音等显示能力
 */
public class X35DisplayFragmentHost implements X35SurfaceConfigContact.IView {
    private static final String TAG_PLAYBACK = "playback";

    private final X35CommonDisplayActivity mActivity;
    private final int mContainerId;
    private X35DualCameraDeviceEventControlFragment mPlaybackFragment;
    private X35CalendarDialog mCalendarDialog;
    private boolean mPlayButtonShowing;
    private boolean mSoundOpen;
    private boolean mKeepCallSoundOpen;
    /**
     * 回放已开始(首次检索已发出)
     */
    private boolean mPlaybackStarted;

    /**
     * The callback is registered once for the host's lifetime and is not recursive, so it sees
     * only fragments added directly to the activity's manager.
     */
    public X35DisplayFragmentHost(X35CommonDisplayActivity activity, int containerId) {
        mActivity = activity;
        mContainerId = containerId;
        // 回放页首次创建(按通道选择 TF 卡/云回放)完成后才算回放已创建
        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, Bundle savedInstanceState) {
                // Only the current playback fragment counts; other fragments, such as the float
                // overlay, are ignored.
                if (f == mPlaybackFragment) {
                    mPlaybackStarted = true;
                }
            }
        }, false);
    }

    public X35DualCameraDeviceEventControlFragment getPlaybackFragment() {
        return mPlaybackFragment;
    }

    @Override
    public boolean isPlayBack() {
        return mPlaybackFragment != null;
    }

    /**
     * 预览切到回放: 参数与预览页相同, 另带通道; 从预览切入的来源为 4, 直接进入回放(7、21)的保留原来源
     */
    @Override
    public void change2Playback(int channel, int position) {
        // A second call while playback is open does nothing.
        if (mPlaybackFragment != null) {
            return;
        }
        // Copies the intent extras so the channel and from changes below do not alter the
        // activity's intent.
        Bundle args = mActivity.getIntent().getExtras() != null ? new Bundle(mActivity.getIntent().getExtras()) : new Bundle();
        args.putInt("channel", channel);
        // For example, from 7 or 21 stays as it is, while 0 or any other value becomes 4.
        if (args.getInt("from", 0) != 7 && args.getInt("from", 0) != 21) {
            args.putInt("from", 4);
        }
        X35DualCameraDeviceEventControlFragment fragment = new X35DualCameraDeviceEventControlFragment();
        fragment.setIDisplayView(this);
        fragment.setViewHelper(new DisplayFunctionViewHelper());
        fragment.setArguments(args);
        mPlaybackFragment = fragment;
        mActivity.findViewById(mContainerId).setVisibility(View.VISIBLE);
        // 回放页创建时按通道选择 TF 卡/云回放并开始检索, 画面渲染须先就绪
        fragment.onRenderInit(((JAGLSurfaceView) mActivity.getGLSurfaceView()).getRenderHelper());
        // commitNow attaches the fragment synchronously, so the lifecycle callback can set
        // mPlaybackStarted before this method returns.
        mActivity.getSupportFragmentManager().beginTransaction().add(mContainerId, fragment, TAG_PLAYBACK).commitNow();
    }

    @Override
    public void change2Live() {
        if (mPlaybackFragment == null) {
            return;
        }
        // exit runs before removal, and the fields are reset after the synchronous remove. The
        // activity is told last, so preview restarts with the live controls shown again.
        mPlaybackFragment.exit(true);
        mActivity.getSupportFragmentManager().beginTransaction().remove(mPlaybackFragment).commitNow();
        mPlaybackFragment = null;
        mPlaybackStarted = false;
        mActivity.findViewById(mContainerId).setVisibility(View.GONE);
        mActivity.onPlaybackClosed();
    }

    /**
     * 返回键: 回放中先交给回放页处理; 回放页切回预览时已处理, 否则(从回放入口进入)退出本页
     *
     * @return true 已处理
     */
    public boolean onBackPressed() {
        if (mPlaybackFragment == null) {
            return false;
        }
        // If back(false) returns false, the fragment handled it and true is returned. If it
        // returns true, playback exits and false is returned, so the activity's default back
        // closes the screen.
        if (!mPlaybackFragment.back(false)) {
            return true;
        }
        mPlaybackFragment.exit(true);
        return false;
    }

    @Override
    public void change2LandPlayback() {
        // Only rotates the screen; playback stays open.
        mActivity.requestOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    public void change2LandLive() {
        // Closes playback first, which restarts preview, then asks for landscape.
        change2Live();
        mActivity.requestOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    public Dialog getCalendarDialog(boolean isLand) {
        // One dialog is made lazily and reused; isLand is not used.
        if (mCalendarDialog == null) {
            mCalendarDialog = new X35CalendarDialog(mActivity);
        }
        return mCalendarDialog;
    }

    @Override
    public boolean isPlaybackCreated(boolean isPlaybackCreated1, boolean isPlaybackCreated2) {
        // Both arguments are ignored; the answer is whether the playback fragment's view has been
        // created since playback opened.
        return mPlaybackStarted;
    }

    @Override
    public Context getContext() {
        return mActivity;
    }

    @Override
    public void showLoadingDialog() {
        mActivity.showLoadingDialog();
    }

    @Override
    public void hideLoadingDialog() {
        mActivity.hideLoadingDialog();
    }

    @Override
    public Size getScreenSize() {
        DisplayMetrics metrics = mActivity.getResources().getDisplayMetrics();
        return new Size(metrics.widthPixels, metrics.heightPixels);
    }

    @Override
    public int getChannel() {
        // Reads the preview presenter's channel, so playback follows the channel chosen in
        // preview.
        return mActivity.mPresenter.getCurrentChannel();
    }

    @Override
    public void setDisplayAspect(float aspect) {
        View surface = mActivity.getGLSurfaceView();
        // Skipped for a non-positive aspect or before the surface has a width. For example, width
        // 1080 with aspect 16/9 gives height 607 (607.5 truncated).
        if (aspect > 0 && surface.getWidth() > 0) {
            surface.getLayoutParams().height = (int) (surface.getWidth() / aspect);
            surface.requestLayout();
        }
    }

    @Override
    public DisplayLogCollector getLogger() {
        return mActivity.getLogger();
    }

    @Override
    public void showChannelDialog(View v) {
    }

    @Override
    public void dismissChannelDialog() {
    }

    @Override
    public void showPlayButton() {
        // Only remembered for isPlayButtonShowing; no view is changed.
        mPlayButtonShowing = true;
    }

    @Override
    public void hidePlayButton() {
        mPlayButtonShowing = false;
    }

    @Override
    public boolean isPlayButtonShowing() {
        return mPlayButtonShowing;
    }

    @Override
    public void onGLRenderHelperInit(GLRenderHelper glRenderHelper) {
    }

    @Override
    public void onRenderInit(RenderPipe renderPipe) {
    }

    @Override
    public void showCaptureResult(boolean bSucc, boolean needSave2Gallery, boolean isRecord, String... paths) {
        mActivity.showCaptureResult(bSucc, needSave2Gallery, isRecord, paths);
    }

    @Override
    public void showThumbCaptureResult() {
    }

    @Override
    public GLSurfaceViewOrg getGLSurfaceView() {
        return mActivity.getGLSurfaceView();
    }

    @Override
    public void showAspectDialog() {
    }

    @Override
    public void showRecordStatus(int status) {
        mActivity.showRecordStatus(status);
    }

    @Override
    public void hideRecordStatus() {
        mActivity.hideRecordStatus();
    }

    @Override
    public boolean isLandscapeDisplay() {
        return mActivity.isLandscapeDisplay();
    }

    @Override
    public boolean isSurfaceCreated() {
        // True whenever the activity holds a surface view reference; it does not check the GL
        // surface state.
        return mActivity.getGLSurfaceView() != null;
    }

    @Override
    public void requestOrientation(int orientation) {
        mActivity.requestOrientation(orientation);
    }

    @Override
    public void showTitle(String title) {
        // Sets the activity's window title, not the title text view of the preview layout.
        mActivity.setTitle(title);
    }

    @Override
    public void updateSoundStatus(boolean isOpen) {
        // Kept only for getSoundStatus; the activity's sound button is not updated.
        mSoundOpen = isOpen;
    }

    @Override
    public boolean getSoundStatus() {
        return mSoundOpen;
    }

    @Override
    public void updateKeepCallSoundOpenStatus(boolean isOpen) {
        mKeepCallSoundOpen = isOpen;
    }

    @Override
    public boolean getKeepCallSoundOpenStatus() {
        return mKeepCallSoundOpen;
    }

    @Override
    public void goSettings(Intent intent) {
        mActivity.startActivity(intent);
    }

    @Override
    public void updateDeviceItemAfterExit() {
    }

    @Override
    public void showSettingEntry(boolean isVisible) {
    }

    @Override
    public void setDisplaySplitMode(int mode) {
    }

    @Override
    public void updateChannelDialog(int channelCount) {
    }

    @Override
    public void updateAspectDialog(Map<String, Integer> aspect, int selectedIndex) {
    }

    @Override
    public void keepOriginAspect(boolean isKeep, int channel) {
    }

    @Override
    public void markSingleScreen(boolean isSingle) {
    }

    @Override
    public void updateSecurityLevel() {
    }

    @Override
    public void showNotSupportDialog() {
    }

    @Override
    public void updateSurfaceHelpEnable() {
    }

    @Override
    public void showCloudPromotion(String text, Object data) {
    }
}
