package com.bravora.modulemain.mvpdisplay.presenter;

import com.app.jagles.player.JADevicePlayer;
import com.app.jagles.view.GLTextureView;
import com.dalvafen.bussiness.device.talk.TalkingCallback;
import com.dalvafen.bussiness.player.DevicePlayer;
import com.dalvafen.bussiness.player.listener.OnPlayErrorListener;
import com.dalvafen.bussiness.player.listener.OnPlayStateListener;
import com.bravora.modulemain.mvpdisplay.view.IPlayView;

/**
 * 直播画面: 创建设备播放器并绑定画面, 播放/停止, 播放错误回调给页面重连
 */
public class X35DisplayPresenter extends BaseDisplayPresenter<X35DisplayPresenter.IView> implements OnPlayErrorListener, OnPlayStateListener {
    /**
     * 当前通道的播放状态, 见 OnPlayStateListener
     */
    private int mPlayState = STATE_STOPPED;

    public interface IView extends IPlayView {

        void showPlayState(int state);

        /**
         * 双目/三目设备其它镜头的画面, 单目设备为空
         */
        GLTextureView[] getLensViews();

        void showPlayError(int channel, int errorCode);
    }

    @Override
    protected void init() {
        if (mDevice == null || getView() == null || mPlayer != null) {
            return;
        }
        mDevice.setPlayAudioIndex(mChannel);
        mPlayer = (DevicePlayer) mDevice.createLivePlayer(String.valueOf(getView().getGLSurfaceView().hashCode()));
        mRenderPipe = mPlayer.bindSurfaceView(getView().getGLSurfaceView());
        mRenderPipe.setScreenCount(mWrapper.getChannelCount());
        mRenderPipe.setSplit(1);
        mRenderPipe.selectScreen(mChannel);
        GLTextureView[] lensViews = getView().getLensViews();
        if (lensViews != null && lensViews.length > 0) {
            mPlayer.bindTextureView(lensViews[0], mWrapper.isDualCameraDevice() || mWrapper.isRealTripleCameraDevice());
            if (lensViews.length > 1) {
                mPlayer.bindTextureView1(lensViews[1], mWrapper.isRealTripleCameraDevice());
            }
        }
        mPlayer.setOnPlayErrorListener(this);
        mPlayer.setOnPlayerStateListener(this);
        setEnabled(true, true);
    }

    public boolean hasDevice() {
        return mPlayer != null;
    }

    public void play() {
        if (mPlayer == null) {
            return;
        }
        getView().getLogger().startLive();
        mRenderPipe.showLoading(mChannel);
        mPlayer.start();
    }

    public void stop() {
        if (mPlayer == null) {
            return;
        }
        if (isRecording(mChannel)) {
            stopRecord(false);
        }
        getView().getLogger().stopLive();
        mPlayer.stop();
    }

    /**
     * 正在连接或已出画面
     */
    public boolean isPlaying() {
        return mPlayer != null && !mPlayer.isStopped() && mPlayState != STATE_STOPPED;
    }

    public boolean isSoundOn() {
        return mPlayer != null && mPlayer.isAudioEnabled();
    }

    /**
     * 分屏: 1 或 4 画面
     */
    public void setSplit(int split) {
        if (mRenderPipe != null) {
            mRenderPipe.setSplit(split);
            getView().getLogger().spilt(split);
        }
    }

    public int getSplit() {
        return mRenderPipe == null ? 1 : mRenderPipe.getSplitMode();
    }

    /**
     * 清晰度: 0 高清(主码流), 1 标清(子码流)
     */
    public void changeStream(int streamType) {
        if (mPlayer == null) {
            return;
        }
        mPlayer.getProperty().put(DevicePlayer.PROP_STREAM_TYPE, streamType).commit();
        getView().getLogger().switchStream();
    }

    public int getStreamType() {
        return mPlayer == null ? 0 : (int) mPlayer.getProperty().get(DevicePlayer.PROP_STREAM_TYPE, mChannel);
    }

    /**
     * 对讲, 音量回调给 callback (对讲波纹动画)
     */
    public void enableTalk(boolean enable, TalkingCallback callback) {
        if (mPlayer instanceof JADevicePlayer && (!enable || isPlaying())) {
            ((JADevicePlayer) mPlayer).enableTalk(enable, callback);
        }
    }

    public boolean isTalking() {
        return mPlayer instanceof JADevicePlayer && ((JADevicePlayer) mPlayer).isTalking();
    }

    @Override
    public void onPlayError(int channel, int errorCode) {
        if (getView() != null) {
            mRenderPipe.dismissLoading(channel);
            getView().showPlayError(channel, errorCode);
        }
    }

    @Override
    public void onPlayStateChanged(int channel, int state) {
        if (channel == mChannel) {
            mPlayState = state;
        }
        if (getView() != null && channel == mChannel) {
            getView().showPlayState(state);
        }
    }
}
