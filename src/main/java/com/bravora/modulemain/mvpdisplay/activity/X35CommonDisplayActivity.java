package com.bravora.modulemain.mvpdisplay.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.app.jagles.view.GLTextureView;
import com.app.jagles.view.JAGLSurfaceView;
import com.bravora.commonutils.dialog.X35LoadingDialog;
import com.bravora.commonutils.mvpbase.X35BaseDisplayActivity;
import com.bravora.commonutils.weight.GLSurfaceViewOrg;
import com.bravora.modulemain.R;
import com.bravora.modulemain.helper.log.DisplayLogCollector;
import com.bravora.modulemain.helper.log.DisplayLogger;
import com.bravora.modulemain.mvpdisplay.presenter.X35DisplayPresenter;
import com.bravora.modulesrc.SrcStringManager;
import com.dalvafen.bussiness.player.DevicePlayer;
import com.dalvafen.bussiness.player.listener.OnPlayStateListener;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

import java.util.Locale;

/**
 * 单目设备预览页: 播放/停止, 重连, 声音, 分屏, 抓图, 录像
 * 参数: uid_key 设备ID, channel 通道, from 来源
 */
public class X35CommonDisplayActivity extends X35BaseDisplayActivity implements X35DisplayPresenter.IView, View.OnClickListener {

    protected final X35DisplayPresenter mPresenter = new X35DisplayPresenter();
    protected DisplayLogger mLogger;
    protected DeviceWrapper mWrapper;
    protected JAGLSurfaceView mSurfaceView;
    private TextView mStateTv, mRecordTv;
    private Button mPlayBtn, mSoundBtn, mRecordBtn, mReconnectBtn;
    private X35LoadingDialog mLoadingDialog;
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
        for (int id : new int[]{R.id.display_back_iv, R.id.display_play_btn, R.id.display_sound_btn, R.id.display_split_btn,
                R.id.display_capture_btn, R.id.display_record_btn, R.id.display_reconnect_btn}) {
            findViewById(id).setOnClickListener(this);
        }
        if (mWrapper == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.display_title_tv)).setText(mWrapper.getNickname());
        mLogger.id(mWrapper.getUID());
        mPresenter.setArguments(args);
        mPresenter.selectChannel(Math.min(Math.max(args.getInt("channel", 0), 0), mWrapper.getChannelCount() - 1));
        mPresenter.onAttach(this);
        mPresenter.play();
    }

    @Override
    protected void onDestroy() {
        hideLoadingDialog();
        if (mWrapper != null) {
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
            if (mPresenter.isPlaying()) {
                mPresenter.stop();
            } else {
                mPresenter.play();
            }
        } else if (id == R.id.display_reconnect_btn) {
            setReConnectTimes();
            mLogger.connect();
            mWrapper.getDevice().connect(mPresenter.getCurrentChannel());
            mPresenter.play();
        } else if (id == R.id.display_sound_btn) {
            boolean enable = !mPresenter.isSoundOn();
            mPresenter.enableSound(enable, false, true);
            updateSoundStatus(enable);
        } else if (id == R.id.display_split_btn) {
            mPresenter.setSplit(mPresenter.getSplit() == 1 && mWrapper.getChannelCount() > 1 ? 4 : 1);
        } else if (id == R.id.display_capture_btn) {
            if (mPresenter.isPlaying()) {
                mPresenter.capture();
            }
        } else if (id == R.id.display_record_btn) {
            if (mPresenter.isRecording(mPresenter.getCurrentChannel())) {
                mPresenter.stopRecord(true);
            } else if (mPresenter.isPlaying()) {
                mPresenter.startRecord();
            }
        }
    }

    private void updateSoundStatus(boolean isOpen) {
        mSoundBtn.setText(isOpen ? R.string.main_display_sound_off : R.string.main_display_sound_on);
    }

    public int getReConnectTimes() {
        return mReConnectTimes;
    }

    public void setReConnectTimes() {
        mReConnectTimes++;
    }

    public boolean isPlayBack() {
        return false;
    }

    public String[] getLastCapturePaths() {
        return mLastCapturePaths;
    }

    @Override
    public void showPlayState(int state) {
        mPlayBtn.setText(state == OnPlayStateListener.STATE_STOPPED ? R.string.main_display_play : R.string.main_display_stop);
        if (state == OnPlayStateListener.STATE_LOADING) {
            mReconnectBtn.setVisibility(View.GONE);
            mStateTv.setText(R.string.main_display_connecting);
        } else if (state == OnPlayStateListener.STATE_PLAYING) {
            mLogger.connectFinish();
            mStateTv.setText(null);
        } else if (state == OnPlayStateListener.STATE_STOPPED) {
            mStateTv.setText(null);
            hideRecordStatus();
        }
    }

    @Override
    public void showPlayError(int channel, int errorCode) {
        mPresenter.stop();
        int text = errorCode == DevicePlayer.ERR_AUTH_FAILED ? R.string.main_display_wrong_password
                : errorCode == DevicePlayer.ERR_DISCONNECTED ? R.string.main_display_offline : R.string.main_display_play_failed;
        mStateTv.setText(text);
        mReconnectBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void show4FirstFrame(int channel) {
        mStateTv.setText(null);
        mReconnectBtn.setVisibility(View.GONE);
    }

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
        setRequestedOrientation(orientation == -1 ? ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED : orientation);
    }

    @Override
    public void showCaptureResult(boolean bSucc, boolean needSave2Gallery, boolean isRecord, String... paths) {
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
        int seconds = status / 1000;
        mRecordTv.setVisibility(View.VISIBLE);
        mRecordTv.setText(getString(R.string.main_display_recording,
                String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)));
        mRecordBtn.setText(R.string.main_display_record_stop);
    }

    @Override
    public void hideRecordStatus() {
        mRecordTv.setVisibility(View.GONE);
        mRecordBtn.setText(R.string.main_display_record);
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
        return mWrapper == null ? "" : mWrapper.getUID();
    }

    @Override
    public boolean isLivePlay() {
        return mPresenter.isPlaying();
    }

    @Override
    public boolean isRecording() {
        return mWrapper != null && mPresenter.isRecording(mPresenter.getCurrentChannel());
    }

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
