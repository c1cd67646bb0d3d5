/*
 * Runs live preview for one device channel and can switch to playback inside the same screen.
 * onCreate resolves the device from uid_key, clamps the channel, attaches the presenter and the
 * float overlay, then either starts preview or opens playback, depending on from. User taps in
 * onClick and overlay requests arriving through ContactBridge both end in presenter calls. The
 * presenter reports back through the IView callbacks (play state, errors, record and capture
 * results), which update the buttons, the state text and the overlay. X35DisplayFragmentHost owns
 * the playback fragment; while playback is open, the live controls are hidden and overlay requests
 * are ignored.
 */
package com.bravora.modulemain.mvpdisplay.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.Button;
import android.widget.TextView;

import com.app.jagles.view.GLTextureView;
import com.app.jagles.view.JAGLSurfaceView;
import com.bravora.commonutils.dialog.X35LoadingDialog;
import com.bravora.commonutils.mvpbase.X35BaseDisplayActivity;
import com.bravora.commonutils.weight.GLSurfaceViewOrg;
import com.bravora.modulemain.R;
import com.bravora.modulemain.mvpdisplay.fragment.X35DisplayFloatFragment;
import com.bravora.modulemain.mvpdisplay.helper.lte.LteOverseaPreviewHelper;
import com.bravora.modulemain.utils.TalkingAnimationManager;
import com.bravora.modulemain.helper.log.DisplayLogCollector;
import com.bravora.modulemain.helper.log.DisplayLogger;
import com.bravora.modulemain.mvpdisplay.presenter.X35DisplayPresenter;
import com.bravora.modulesrc.SrcStringManager;
import com.dalvafen.bussiness.bus.ContactBridge;
import com.dalvafen.bussiness.player.DevicePlayer;
import com.dalvafen.bussiness.player.listener.OnPlayStateListener;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

import java.util.Locale;

/**
 * 单目设备预览页: 播放/停止, 重连, 声音, 分屏, 抓图, 录像
 * 参数: uid_key 设备ID, channel 通道, from 来源
 */
public class X35CommonDisplayActivity extends X35BaseDisplayActivity implements X35DisplayPresenter.IView, View.OnClickListener, ContactBridge.Bridge {

    /**
     * Created together with the activity so it exists before onAttach; the fragment host reads it
     * directly to get the current channel.
     */
    protected final X35DisplayPresenter mPresenter = new X35DisplayPresenter();
    protected DisplayLogger mLogger;
    protected DeviceWrapper mWrapper;
    protected JAGLSurfaceView mSurfaceView;
    private TextView mStateTv, mRecordTv;
    private Button mPlayBtn, mSoundBtn, mRecordBtn, mReconnectBtn;
    private X35LoadingDialog mLoadingDialog;
    private TalkingAnimationManager mTalkingAnimation;
    /**
     * 海外4G卡设备的预览时长限制, 其它设备为空
     */
    private LteOverseaPreviewHelper mLtePreviewHelper;
    /**
     * Local cruise toggle that only the cruise button flips; it is not read back from the
     * presenter.
     */
    private boolean mCruising;
    /**
     * 回放: 在本页容器中显示回放 Fragment
     */
    private X35DisplayFragmentHost mFragmentHost;
    /**
     * 画面浮层: 播放按钮, 播放错误(重连/离线帮助), 录像状态
     */
    protected X35DisplayFloatFragment mFloatFragment;
    /**
     * 重连次数
     */
    private int mReConnectTimes;
    /**
     * 最后一次抓图/录像保存的文件
     */
    private String[] mLastCapturePaths;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_common_display_x35);
        // The host is built first so the playback button listener and isPlayBack() can use it even
        // when the device lookup below fails.
        mFragmentHost = new X35DisplayFragmentHost(this, R.id.display_playback_fl);
        findViewById(R.id.display_playback_btn).setOnClickListener(v -> change2Playback());
        // A missing extras bundle is replaced by an empty one, so the getString and getInt calls
        // below return their defaults.
        Bundle args = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        mWrapper = DeviceListManager.getDefault().findDevice(args.getString("uid_key"));
        mLogger = new DisplayLogger(this);
        mSurfaceView = findViewById(R.id.display_surface);
        mStateTv = findViewById(R.id.display_state_tv);
        mRecordTv = findViewById(R.id.display_record_tv);
        mPlayBtn = findViewById(R.id.display_play_btn);
        mSoundBtn = findViewById(R.id.display_sound_btn);
        mRecordBtn = findViewById(R.id.display_record_btn);
        mReconnectBtn = findViewById(R.id.display_reconnect_btn);
        // Listeners are attached before the device check, so all of these views must exist in the
        // layout even when the screen closes right away.
        for (int id : new int[]{R.id.display_back_iv, R.id.display_play_btn, R.id.display_sound_btn, R.id.display_split_btn,
                R.id.display_capture_btn, R.id.display_record_btn, R.id.display_reconnect_btn, R.id.display_definition_btn,
                R.id.display_cruise_btn, R.id.display_talk_btn}) {
            findViewById(id).setOnClickListener(this);
        }
        // Without a device nothing else is set up; onDestroy still runs and checks mWrapper before
        // touching the presenter's streams.
        if (mWrapper == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.display_title_tv)).setText(mWrapper.getNickname());
        mLogger.id(mWrapper.getUID());
        mPresenter.setArguments(args);
        // Clamps the requested channel to 0..channelCount-1: on a 4-channel device, channel 5
        // becomes 3 and channel -1 becomes 0.
        mPresenter.selectChannel(Math.min(Math.max(args.getInt("channel", 0), 0), mWrapper.getChannelCount() - 1));
        // Attached only after its arguments and channel are set, so the presenter starts with the
        // channel already chosen.
        mPresenter.onAttach(this);
        addFloatFragment(args);
        // create returns null for devices without the preview time limit, and every later use
        // checks for null.
        mLtePreviewHelper = LteOverseaPreviewHelper.create(this, mWrapper);
        if (mLtePreviewHelper != null) {
            // When the allowed preview time runs out, preview stops and the overlay gets a
            // play_error text with play_need_connect set to true.
            mLtePreviewHelper.addWatchListener(wrapper -> {
                mPresenter.stop();
                sendToFloat("play_error", getString(SrcStringManager.SRC_preview_seem_left), true);
            });
        }
        // 从回放入口(设备卡片的回放、告警消息的完整录像)进入时直接显示回放
        int from = args.getInt("from", 0);
        // Any other from value, including the default 0, starts live preview.
        if (from == 7 || from == 21) {
            change2Playback();
        } else {
            mPresenter.play();
        }
    }

    @Override
    protected void onDestroy() {
        // This also runs after an early finish; the dialog and helper are guarded, and presenter
        // recording and stream calls happen only when a device was found.
        hideLoadingDialog();
        ContactBridge.unregister(this);
        if (mLtePreviewHelper != null) {
            mLtePreviewHelper.release();
        }
        if (mWrapper != null) {
            // Recordings are stopped before the stream itself.
            mPresenter.stopAllRecord();
            mPresenter.stop();
        }
        mPresenter.onDetach();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.display_back_iv) {
            finish();
        } else if (id == R.id.display_play_btn) {
            // Toggles on the presenter's own playing state rather than on a local flag.
            if (mPresenter.isPlaying()) {
                mPresenter.stop();
            } else {
                mPresenter.play();
            }
        } else if (id == R.id.display_reconnect_btn) {
            // Counts the attempt, logs it, asks the device to connect the current channel, then
            // restarts preview; overlay reconnect requests reuse this path through
            // onClick(mReconnectBtn).
            setReConnectTimes();
            mLogger.connect();
            mWrapper.getDevice().connect(mPresenter.getCurrentChannel());
            mPresenter.play();
        } else if (id == R.id.display_definition_btn) {
            // Flips between stream types 0 and 1, and the label is set from the new type.
            int streamType = mPresenter.getStreamType() == 0 ? 1 : 0;
            mPresenter.changeStream(streamType);
            ((Button) v).setText(streamType == 0 ? R.string.main_display_hd : R.string.main_display_sd);
        } else if (id == R.id.display_cruise_btn) {
            mCruising = !mCruising;
            if (mCruising) {
                mPresenter.startCruise();
            } else {
                mPresenter.stopCruise();
            }
            ((Button) v).setText(mCruising ? R.string.main_display_cruise_stop : R.string.main_display_cruise);
        } else if (id == R.id.display_talk_btn) {
            // Requests the opposite of the presenter's current talk state.
            enableTalk(!mPresenter.isTalking());
        } else if (id == R.id.display_sound_btn) {
            // The label is set from the requested value, not read back from the presenter.
            boolean enable = !mPresenter.isSoundOn();
            mPresenter.enableSound(enable, false, true);
            updateSoundStatus(enable);
        } else if (id == R.id.display_split_btn) {
            // Switches between 1 and 4 views, and single-channel devices stay at 1. For example,
            // split 1 on a 4-channel device becomes 4, and split 4 becomes 1.
            mPresenter.setSplit(mPresenter.getSplit() == 1 && mWrapper.getChannelCount() > 1 ? 4 : 1);
        } else if (id == R.id.display_capture_btn) {
            // A screenshot is taken only while playing; otherwise the tap does nothing.
            if (mPresenter.isPlaying()) {
                mPresenter.capture();
            }
        } else if (id == R.id.display_record_btn) {
            // A recording on the current channel is stopped first; a new recording starts only
            // while playing.
            if (mPresenter.isRecording(mPresenter.getCurrentChannel())) {
                mPresenter.stopRecord(true);
            } else if (mPresenter.isPlaying()) {
                mPresenter.startRecord();
            }
        }
    }

    /**
     * commitNow adds the overlay synchronously, and the activity registers on ContactBridge only
     * after the overlay is added.
     */
    private void addFloatFragment(Bundle args) {
        mFloatFragment = new X35DisplayFloatFragment();
        mFloatFragment.setIDisplayView(mFragmentHost);
        mFloatFragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().add(R.id.display_float_container, mFloatFragment).commitNow();
        ContactBridge.register(this);
    }

    /**
     * The overlay counts as shown only while it has a view; calls into it are skipped before that
     * view exists and after it is destroyed.
     */
    private boolean isFloatShown() {
        return mFloatFragment != null && mFloatFragment.getView() != null;
    }

    public LteOverseaPreviewHelper getLtePreviewHelper() {
        return mLtePreviewHelper;
    }

    public X35DisplayFloatFragment getFloatFragment() {
        return mFloatFragment;
    }

    /**
     * 浮层的操作: 播放/停止, 重连(唤醒)
     */
    @Override
    public Object onContactAvailable(Bundle bundle) {
        // Returning null leaves the bundle unhandled, so overlay requests are dropped during
        // playback or when there is no device; true marks a request as handled.
        if (mWrapper == null || isPlayBack()) {
            return null;
        }
        if (bundle.containsKey("play_action")) {
            if (bundle.getBoolean("play_action")) {
                mPresenter.play();
            } else {
                mPresenter.stop();
            }
            return true;
        }
        // An overlay reconnect goes through exactly the same steps as the reconnect button.
        if (bundle.containsKey("play_prompt_conn")) {
            onClick(mReconnectBtn);
            return true;
        }
        return null;
    }

    /**
     * Booleans are sent bare; any other value, including null, is sent as a string together with
     * play_need_connect. For example, show4FirstFrame sends play_error as null with
     * play_need_connect false.
     */
    private void sendToFloat(String key, Object value, boolean needConnect) {
        Bundle bundle = new Bundle();
        if (value instanceof Boolean) {
            bundle.putBoolean(key, (Boolean) value);
        } else {
            bundle.putString(key, (String) value);
            bundle.putBoolean("play_need_connect", needConnect);
        }
        ContactBridge.send(this, bundle);
    }

    /**
     * 对讲: 对讲中按音量显示波纹动画
     */
    private void enableTalk(boolean enable) {
        ImageView waveIv = findViewById(R.id.display_talk_wave_iv);
        // The animation manager is made on the first enable and kept afterwards; its show()
        // callback animates the wave view according to the talk volume.
        if (enable && mTalkingAnimation == null) {
            mTalkingAnimation = new TalkingAnimationManager() {
                @Override
                protected void animationEnd(Animation animation) {
                }

                @Override
                protected void show(int collectDataTime, float result, float lastShow) {
                    waveIv.startAnimation(transformAnimation(lastShow, result, collectDataTime));
                }
            };
        }
        mPresenter.enableTalk(enable, mTalkingAnimation);
        // The state is read back from the presenter, so the wave and the button follow the actual
        // talk state even if enabling did not take effect.
        boolean talking = mPresenter.isTalking();
        waveIv.setVisibility(talking ? View.VISIBLE : View.GONE);
        if (talking) {
            waveIv.startAnimation(mTalkingAnimation.startDefaultAnimation());
        } else {
            waveIv.clearAnimation();
        }
        ((Button) findViewById(R.id.display_talk_btn)).setText(talking ? R.string.main_display_talk_stop : R.string.main_display_talk);
    }

    private void updateSoundStatus(boolean isOpen) {
        // The label names the next action: while sound is open, the button shows the "off" text.
        mSoundBtn.setText(isOpen ? R.string.main_display_sound_off : R.string.main_display_sound_on);
    }

    public int getReConnectTimes() {
        return mReConnectTimes;
    }

    /**
     * Adds one to the counter; it takes no value.
     */
    public void setReConnectTimes() {
        mReConnectTimes++;
    }

    public boolean isPlayBack() {
        return mFragmentHost != null && mFragmentHost.isPlayBack();
    }

    public X35DisplayFragmentHost getFragmentHost() {
        return mFragmentHost;
    }

    /**
     * 停止预览, 隐藏预览控制, 切到回放
     */
    private void change2Playback() {
        // Ignored when there is no device or when playback is already open.
        if (mWrapper == null || isPlayBack()) {
            return;
        }
        // A false result from the recording check leaves preview running and untouched.
        if (!mPresenter.checkRecording(getString(SrcStringManager.SRC_preview_close_recording_operate))) {
            return;
        }
        mPresenter.stop();
        setLiveControlsVisible(false);
        // Playback opens on the preview's current channel at position 0.
        mFragmentHost.change2Playback(mPresenter.getCurrentChannel(), 0);
    }

    /**
     * 回放关闭后恢复预览
     */
    void onPlaybackClosed() {
        // Called by the host after it removes the playback fragment; preview restarts on the same
        // presenter and channel.
        setLiveControlsVisible(true);
        mPresenter.play();
    }

    /**
     * Hides the parent rows of the play, capture and definition buttons, plus the playback entry
     * button itself.
     */
    private void setLiveControlsVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        ((View) findViewById(R.id.display_play_btn).getParent()).setVisibility(visibility);
        ((View) findViewById(R.id.display_capture_btn).getParent()).setVisibility(visibility);
        ((View) findViewById(R.id.display_definition_btn).getParent()).setVisibility(visibility);
        findViewById(R.id.display_playback_btn).setVisibility(visibility);
    }

    @Override
    public void onBackPressed() {
        // The host consumes back while playback handles it; otherwise the default back finishes
        // the screen.
        if (mFragmentHost != null && mFragmentHost.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    public String[] getLastCapturePaths() {
        return mLastCapturePaths;
    }

    @Override
    public void showPlayState(int state) {
        // The play label appears only for STATE_STOPPED; loading and playing both show the stop
        // label.
        mPlayBtn.setText(state == OnPlayStateListener.STATE_STOPPED ? R.string.main_display_play : R.string.main_display_stop);
        if (state == OnPlayStateListener.STATE_LOADING) {
            mReconnectBtn.setVisibility(View.GONE);
            mStateTv.setText(R.string.main_display_connecting);
        } else if (state == OnPlayStateListener.STATE_PLAYING) {
            // Each time playing starts, the log marks the connect as finished and the LTE watch
            // starts in live mode.
            mLogger.connectFinish();
            if (mLtePreviewHelper != null) {
                mLtePreviewHelper.startWatch("live", false);
            }
            mStateTv.setText(null);
        } else if (state == OnPlayStateListener.STATE_STOPPED) {
            mStateTv.setText(null);
            hideRecordStatus();
            // Once talk has been used on this screen, every stop also turns talk off.
            if (mTalkingAnimation != null) {
                enableTalk(false);
            }
            if (mLtePreviewHelper != null) {
                mLtePreviewHelper.stopWatch("stop");
            }
        }
        // The overlay gets play_state true for any state except stopped, and it shows its play
        // button only when stopped.
        if (isFloatShown()) {
            sendToFloat("play_state", state != OnPlayStateListener.STATE_STOPPED, false);
            if (state == OnPlayStateListener.STATE_STOPPED) {
                mFloatFragment.showPlayButton();
            } else {
                mFloatFragment.hidePlayButton();
            }
        }
    }

    @Override
    public void showPlayError(int channel, int errorCode) {
        // Any error stops preview and shows the reconnect button.
        mPresenter.stop();
        mStateTv.setText(null);
        mReconnectBtn.setVisibility(View.VISIBLE);
        // 错误提示在浮层: 离线时给出离线帮助, 其它错误给出重连
        boolean offline = errorCode == DevicePlayer.ERR_DISCONNECTED || errorCode == DevicePlayer.ERR_FAILED_OFFLINE;
        int error = offline ? SrcStringManager.SRC_devicelist_Device_offline_1
                : errorCode == DevicePlayer.ERR_AUTH_FAILED ? SrcStringManager.SRC_device_password_error : R.string.main_display_play_failed;
        sendToFloat("play_error", getString(error), !offline);
    }

    @Override
    public void show4FirstFrame(int channel) {
        // The first frame clears the state text, hides the reconnect button and sends a null
        // play_error to the overlay.
        mStateTv.setText(null);
        mReconnectBtn.setVisibility(View.GONE);
        sendToFloat("play_error", null, false);
    }

    /**
     * Single-lens preview has no extra lens views, so this returns null.
     */
    @Override
    public GLTextureView[] getLensViews() {
        return null;
    }

    @Override
    public DisplayLogCollector getLogger() {
        return mLogger;
    }

    @Override
    public GLSurfaceViewOrg getGLSurfaceView() {
        return mSurfaceView;
    }

    @Override
    public int getDisplayType() {
        return 0;
    }

    @Override
    public boolean isLandscapeDisplay() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    public void requestOrientation(int orientation) {
        // -1 maps to SCREEN_ORIENTATION_UNSPECIFIED; other values pass through as ActivityInfo
        // orientation constants.
        setRequestedOrientation(orientation == -1 ? ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED : orientation);
    }

    @Override
    public void showCaptureResult(boolean bSucc, boolean needSave2Gallery, boolean isRecord, String... paths) {
        // Recording results are ignored here; only screenshots show a toast, and only successful
        // ones update mLastCapturePaths.
        if (isRecord) {
            return;
        }
        if (bSucc) {
            mLastCapturePaths = paths;
        }
        showToast(bSucc ? SrcStringManager.SRC_play_screenshot_success : SrcStringManager.SRC_play_screenshot_fail);
    }

    @Override
    public void showThumbCaptureResult() {
    }

    @Override
    public void showRecordStatus(int status) {
        // status is the elapsed time in milliseconds. For example, 75000 gives 75 s, shown as
        // 01:15; Locale.US keeps ASCII digits.
        int seconds = status / 1000;
        mRecordTv.setVisibility(View.VISIBLE);
        mRecordTv.setText(getString(R.string.main_display_recording,
                String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)));
        mRecordBtn.setText(R.string.main_display_record_stop);
        if (isFloatShown()) {
            mFloatFragment.showRecordStatus(status);
        }
    }

    @Override
    public void hideRecordStatus() {
        mRecordTv.setVisibility(View.GONE);
        mRecordBtn.setText(R.string.main_display_record);
        if (isFloatShown()) {
            mFloatFragment.hideRecordStatus();
        }
    }

    @Override
    public void showRecordingResult(boolean success, long duration) {
        if (success) {
            showToast(R.string.main_display_record_saved);
        }
    }

    @Override
    public android.content.Context getContext() {
        return this;
    }

    @Override
    public void showLoadingDialog() {
        // Created once and then reused; it is not shown while the activity is finishing or while
        // it is already showing.
        if (mLoadingDialog == null) {
            mLoadingDialog = new X35LoadingDialog(this);
        }
        if (!mLoadingDialog.isShowing() && !isFinishing()) {
            mLoadingDialog.show();
        }
    }

    @Override
    public void hideLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public String getCurrentDeviceId() {
        // Returns an empty string when no device was found.
        return mWrapper == null ? "" : mWrapper.getUID();
    }

    @Override
    public boolean isLivePlay() {
        return mPresenter.isPlaying();
    }

    @Override
    public boolean isRecording() {
        // Returns false without asking the presenter when there is no device.
        return mWrapper != null && mPresenter.isRecording(mPresenter.getCurrentChannel());
    }

    /**
     * Call features are not offered on this screen: the three call checks return false, and
     * cancelCall does nothing.
     */
    @Override
    public boolean isOneKeyCalling() {
        return false;
    }

    @Override
    public boolean isVideoCalling() {
        return false;
    }

    @Override
    public boolean isTalkCalling() {
        return false;
    }

    @Override
    public void cancelCall(boolean isVideoCall, String eseeId, int reason) {
    }
}
