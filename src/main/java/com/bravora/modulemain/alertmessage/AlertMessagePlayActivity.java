/*
 * Drives alert playback: initData reads the AlertMessageInfo from the "extra" intent extra and
 * plays it, or finishes when it is absent. Portrait and landscape controls come in pairs, and the
 * handlers keep the two members of each pair in step. mIsVideoPlaying is set on the first frame
 * and cleared when status 3 arrives, and it gates capture and recording. Search results and
 * password changes restart playback through playVideo.
 */
package com.bravora.modulemain.alertmessage;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import java.util.List;

import com.bravora.modulemain.R;
import com.bravora.modulesrc.SrcStringManager;
import com.bravora.modulemain.mvpdisplay.contact.AlertMessageDisplayConfigContact;
import com.dalvafen.http.pojo.message.AlertMessageInfo;
import com.dalvafen.http.pojo.message.AlertMessageList;
import com.dalvafen.http.pojo.message.AlertSimpleInfo;

/**
 * 告警消息播放页的共同部分: 消息中心与推送通知两个入口各自一个子类(各自的布局与标记)
 */
public abstract class AlertMessagePlayActivity<VB extends ViewBinding> extends BaseAlertMessageDisplayActivity<VB> {

    @Override
    protected void initData() {
        super.initData();
        // Stops after the base setup when the screen is already finishing or no device is
        // selected, leaving the listeners unset.
        if (isFinishing() || mConfigPresenter.getSelectDevice() == null) {
            return;
        }
        mMessageInfo = (AlertMessageInfo) getIntent().getSerializableExtra("extra");
        ImageView screenShotIv = findViewById(R.id.alert_message_screen_shot_iv);
        screenShotIv.setOnClickListener(v -> onClickCapture());
        findViewById(R.id.alert_message_screen_shot_land_iv).setOnClickListener(v -> onClickCapture());
        mSoundIv.setOnClickListener(v -> onSoundClicked());
        mSoundLandIv.setOnClickListener(v -> onSoundClicked());
        // The checkbox has already toggled when the click arrives, so isChecked gives the
        // requested state.
        mRecordCb.setOnClickListener(v -> onRecordClicked(mRecordCb.isChecked()));
        mRecordLandCb.setOnClickListener(v -> onRecordClicked(mRecordLandCb.isChecked()));
        if (mMessageInfo != null) {
            playVideo(mMessageInfo);
        } else {
            finish();
        }
    }

    public String getCurrentDeviceUid() {
        // Null when no device is selected.
        return mConfigPresenter.getSelectDevice() == null ? null : mConfigPresenter.getSelectDevice().getUID();
    }

    @Override
    public void requestOrientation(int orientation) {
        setRequestedOrientation(orientation);
    }

    public boolean isRecording() {
        // Reading only the portrait box is enough because every change sets both boxes.
        return mRecordCb.isChecked();
    }

    void onClickCapture() {
        // Capture needs a decoded frame; before the first frame only a wait toast is shown.
        if (!mIsVideoPlaying) {
            showToast(SrcStringManager.SRC_preview_wait_tips);
            return;
        }
        mEventControlPresenter.capture();
    }

    void onSoundClicked() {
        // Flips the saved state and shows it on both icons.
        mIsSoundOn = !mIsSoundOn;
        mEventControlPresenter.enableSound(mIsSoundOn, false, true);
        mSoundIv.setSelected(mIsSoundOn);
        mSoundLandIv.setSelected(mIsSoundOn);
    }

    void onRecordClicked(boolean start) {
        // Before playback starts, both boxes are unchecked, so a click cannot leave a box checked
        // while nothing plays.
        if (!mIsVideoPlaying) {
            mRecordCb.setChecked(false);
            mRecordLandCb.setChecked(false);
            showToast(SrcStringManager.SRC_preview_wait_tips);
            return;
        }
        mRecordCb.setChecked(start);
        mRecordLandCb.setChecked(start);
        if (start) {
            mEventControlPresenter.startRecord();
        } else {
            mEventControlPresenter.stopRecord(true);
        }
    }

    @Override
    protected void onFirstFrame(int screenIndex) {
        hideLoading();
        hideTipsView();
        mIsVideoPlaying = true;
        mLoadVideoSuccess = true;
        // Reapplies the user's saved sound choice to the newly started stream.
        mEventControlPresenter.enableSound(mIsSoundOn, false, false, false);
        updatePlayStatus(1);
    }

    @Override
    protected void updatePlayStatus(int status) {
        // 1 播放中, 2 暂停, 3 播放结束
        mPauseIv.setImageResource(status == 1 ? R.mipmap.video_ic_playing : R.mipmap.video_ic_pause_1);
        mPauseLandIv.setImageResource(status == 1 ? R.mipmap.video_ic_playing : R.mipmap.video_ic_pause_1);
        // Ending clears the playing flag, which blocks capture and recording, and unchecks both
        // record boxes; status 2 only swaps the icons.
        if (status == 3) {
            mIsVideoPlaying = false;
            mRecordCb.setChecked(false);
            mRecordLandCb.setChecked(false);
        }
    }

    @Override
    protected void changeLandView() {
        // Hides the title bar and the full-screen button and shows the landscape menus;
        // changePortView reverses each of these.
        mTitleCl.setVisibility(View.GONE);
        findViewById(R.id.alert_message_function_menu_ll_land).setVisibility(View.VISIBLE);
        mAlertMessageLandProgressMenu.setVisibility(View.VISIBLE);
        mFullScreenIv.setVisibility(View.GONE);
    }

    @Override
    protected void changePortView() {
        mTitleCl.setVisibility(View.VISIBLE);
        findViewById(R.id.alert_message_function_menu_ll_land).setVisibility(View.GONE);
        mAlertMessageLandProgressMenu.setVisibility(View.GONE);
        mFullScreenIv.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDisplayAreaClicked() {
        // A tap toggles pause only in portrait and only while playing.
        if (mIsVideoPlaying && !isLandscapeDisplay()) {
            onClickedPause();
        }
    }

    @Override
    public void onDisplayAreaFloatClicked() {
        changePipViewLayoutParams(mDisplayAreaFlFloat, mDisplayFl, false);
    }

    @Override
    public void onDisplayAreaTripleFloatClicked() {
        changePipViewLayoutParams(mDisplayAreaTripleFlFloat, mDisplayFl, mDisplayAreaFlFloat, false);
    }

    @Override
    protected void togglePlayInfoView(boolean... show) {
        if (!isLandscapeDisplay()) {
            return;
        }
        // With no argument the menus toggle from the progress menu's current visibility; an
        // argument sets them directly. In portrait this does nothing.
        boolean visible = show.length > 0 ? show[0] : mAlertMessageLandProgressMenu.getVisibility() != View.VISIBLE;
        mAlertMessageLandProgressMenu.setVisibility(visible ? View.VISIBLE : View.GONE);
        findViewById(R.id.alert_message_function_menu_ll_land).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void showTipsView(String tip, String... btnTxtOrAction) {
        // Posted to the UI thread, so callers on any thread can show tips.
        runOnUiThread(() -> {
            hideLoading();
            mTipsTv.setText(tip);
            // The button appears only for a non-empty first extra argument; for example, "Retry"
            // is shown as "Retry>".
            boolean hasBtn = btnTxtOrAction.length > 0 && btnTxtOrAction[0] != null && !btnTxtOrAction[0].isEmpty();
            mTipsBtn.setText(hasBtn ? btnTxtOrAction[0] + ">" : "");
            mTipsBtn.setVisibility(hasBtn ? View.VISIBLE : View.GONE);
            mTipsLl.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void showAlertMessageListResult(boolean hasResult, boolean requestNew, AlertMessageList list) {
        // Only the empty case is handled; returned lists are not displayed by this screen.
        if (!hasResult) {
            showTipsView(getString(SrcStringManager.SRC_message_No_alarm_message_1));
        }
    }

    @Override
    public void showAISearchNoResult(AlertMessageDisplayConfigContact.UIState uiState) {
        showToast(R.string.ai_search_no_result);
    }

    @Override
    public void showAISearchResult(List<AlertSimpleInfo> alertSimpleInfoList, String searchPrompt, AlertMessageDisplayConfigContact.UIState uiState) {
        if (alertSimpleInfoList == null || alertSimpleInfoList.isEmpty()) {
            showAISearchNoResult(uiState);
            return;
        }
        // Only the first search hit is kept and played.
        mSearchResultInfo = alertSimpleInfoList.get(0);
        playVideo(mSearchResultInfo);
    }

    @Override
    public void showCloudActionTips(boolean todayHasCloudRecord, boolean todayHasEventRecordFileCloud, boolean todayHasEventRecordAIFileCloud) {
        // Whatever the flags, the tips bar is shown.
        findViewById(R.id.alert_message_buy_cloud_tips_ll).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCloudActionTips() {
        findViewById(R.id.alert_message_buy_cloud_tips_ll).setVisibility(View.GONE);
    }

    @Override
    public void showSearchCountLimitToast() {
        showToast(R.string.ai_search_count_limit);
    }

    @Override
    public void showSearchError() {
        showToast(R.string.ai_search_error);
    }

    @Override
    protected void onPwdModifySuccess() {
        // Replays the original message after a password change, when one was loaded.
        if (mMessageInfo != null) {
            playVideo(mMessageInfo);
        }
    }
}
