/*
 * Holds the state every player shares: the start, pause and stop flags, the bound SurfaceView and
 * TextureViews, the crop mode, the audio switch, listener references and a typed property map.
 * Property reads and writes go through a PlayProperty whose operator calls back into getProperty
 * and onPropertyChanged. A caller therefore batches values with getProperty().put(...).commit(),
 * and the map accepts only keys already registered, with a value of the same class. Playback
 * begins with start and can then be paused, resumed and stopped; release drops every view and
 * listener reference, while recording, capture, frame size and stream speed are left to concrete
 * players.
 */
package com.dalvafen.bussiness.player;

import android.view.SurfaceView;
import android.view.TextureView;

import com.dalvafen.bussiness.listener.CaptureCallback;
import com.dalvafen.bussiness.listener.RecordCallback;
import com.dalvafen.bussiness.player.listener.FrameResultListener;
import com.dalvafen.bussiness.player.listener.OnHardwareDisableListener;
import com.dalvafen.bussiness.player.listener.OnPlayCompletionListener;
import com.dalvafen.bussiness.player.listener.OnPlayErrorListener;
import com.dalvafen.bussiness.player.listener.OnPlayStateListener;
import com.dalvafen.bussiness.player.listener.OnRenderedFirstFrameListener;
import com.dalvafen.bussiness.player.listener.OnVideoCallDeviceHangUpListener;
import com.dalvafen.bussiness.player.listener.PlayPropertyOperator;
import com.bravora.commonutils.pojo.Size;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 描述:所有功能
 */
public abstract class Player {
    protected int mFrameCount;
    /**
     * Set by the first start and never cleared here, so pause, resume and stop are refused only
     * until that first start.
     */
    protected boolean mIsStarted;
    /**
     * Starts true so that the first start reports success; it is volatile, while the other flags
     * are not.
     */
    protected volatile boolean mIsStopped = true;
    protected boolean mIsPaused = false;
    protected FrameResultListener mFrameResultListener;
    protected OnPlayStateListener mOnPlayStateListener;
    protected OnPlayCompletionListener mOnPlayCompletionListener;

    protected OnRenderedFirstFrameListener mOnRenderedFirstFrameListener;
    protected List<CaptureCallback> mCaptureCallbackList;

    protected OnVideoCallDeviceHangUpListener mOnVideoCallDeviceHangUpListener;
    protected OnPlayErrorListener mOnPlayErrorListener;
    protected OnHardwareDisableListener mHardwareDisableListener;

    protected SurfaceView mSurfaceView;
    protected TextureView mTextureView, mTextureView1;
    private PlayProperty mPlayProperty;
    /**
     * Only keys present in this map can change through onPropertyChanged, and the value stored for
     * a key fixes the class its later values must have.
     */
    protected Map<String, Object> mPropertyValue;
    protected boolean mAudioEnabled;
    protected int mCropMode = CROP_MODE_ALL;
    /**
     * Defaults to true, while the triple-camera flag defaults to false; the two bindTextureView
     * calls set them.
     */
    protected boolean mIsRealDualCameraDevice = true;
    protected boolean mIsRealTripleCameraDevice;
    protected RecordCallback mRecordCallback;

    /**
     * 屏显
     */
    public static final String PROP_SCREEN_ON = "PROP_SCREEN_ON";
    /**
     * 硬解码
     */
    public static final String PROP_HARDWARE_ON = "PROP_HARDWARE_ON";

    public static final int TYPE_LIVE = 0;
    public static final int TYPE_PLAYBACK = 1;
    public static final int TYPE_HLS = 2;
    public static final int TYPE_CLOUD = 3;
    public static final int TYPE_GIF = 4; //播放Gif

    // 拼接方向没有，可以看做单路或者多路正常显示
    public static final int CHANNEL_SPLICING_DIR_NONE = 0;
    // 竖向拼接显示
    public static final int CHANNEL_SPLICING_DIR_V = 1;
    // 横向拼接显示
    public static final int CHANNEL_SPLICING_DIR_H = 2;

    public static final int CROP_MODE_ALL = 0;
    public static final int CROP_MODE_UP = 1;
    public static final int CROP_MODE_DOWN = 2;
    public static final int CROP_MODE_VERTICAL_2_HORIZONTAL = 3;
    public static final int CROP_MODE_KEEP_HORIZONTAL_ASPECT = 4;
    public static final int CROP_MODE_REAL_TRIPLE_BALL = 5;

    /**
     * initProperty runs here, before any subclass constructor body, so subclasses can add keys to
     * mPropertyValue in their own constructors.
     */
    public Player() {
        mCaptureCallbackList = new ArrayList<>();
        initProperty();
    }

    /**
     * 获取当前正在展示的Render
     *
     * @return
     */
    public RenderPipe getCurrentRender() {
        // Throws when no SurfaceView is bound; with one bound, this base version returns null.
        if (mSurfaceView == null) {
            throw new IllegalArgumentException("Exec bindSurfaceView() before!");
        }
        return null;
    }

    /**
     * Both built-in properties start as Boolean false, so only Boolean values are accepted for
     * them later.
     */
    protected void initProperty() {
        mPropertyValue = new HashMap<>();
        mPropertyValue.put(PROP_SCREEN_ON, false);
        mPropertyValue.put(PROP_HARDWARE_ON, false);

        mPlayProperty = new PlayProperty();
        // The operator forwards both directions to this player's overridable methods, so a
        // subclass's override of getProperty or onPropertyChanged also serves PlayProperty calls.
        mPlayProperty.setOnPropertyOperator(new PlayPropertyOperator() {
            @Override
            public void onPropertyChanged(Map<String, Object> values) {
                Player.this.onPropertyChanged(values);
            }

            @Override
            public Object get(String property, int channel) {
                return Player.this.getProperty(property, channel);
            }
        });
    }

    public void addCaptureCallback(CaptureCallback callback) {
        // Duplicate registrations are ignored, with equality following the callback's equals.
        // After release the list is null, so callbacks can be added only before release.
        if (!mCaptureCallbackList.contains(callback)) {
            mCaptureCallbackList.add(callback);
        }
    }

    /**
     * Keys with no registered value are skipped silently. Example: with PROP_SCREEN_ON holding
     * false, committing true stores true, but committing the Integer 1 throws
     * IllegalArgumentException, and keys handled before the failing one keep their new values.
     */
    public void onPropertyChanged(Map<String, Object> values) {
        Set<String> keys = values.keySet();
        Object newValue, oldValue;
        for (String key : keys) {
            if ((oldValue = mPropertyValue.get(key)) != null) {
                newValue = values.get(key);
                if (oldValue.getClass() != newValue.getClass()) {
                    throw new IllegalArgumentException("value of " + key + " is illegal");
                }

                mPropertyValue.put(key, newValue);
            }
        }
    }

    /**
     * The channel argument is ignored here, so every channel sees the same value.
     */
    protected Object getProperty(String property, int channel) {
        return mPropertyValue.get(property);
    }

    public int getFrameCount() {
        return mFrameCount;
    }

    public final boolean isPaused() {
        return mIsPaused;
    }

    public final boolean isStopped() {
        return mIsStopped;
    }

    public PlayProperty getProperty() {
        return mPlayProperty;
    }

    /**
     * 绑定SurfaceView
     *
     * @param surfaceView
     */
    public RenderPipe bindSurfaceView(SurfaceView surfaceView) {
        // Only stores the view, which getCurrentRender and DevicePlayer.release then rely on; this
        // base version returns null.
        mSurfaceView = surfaceView;
        return null;
    }

    public void bindTextureView(TextureView textureView, boolean isRealDualCameraDevice) {
        mTextureView = textureView;
        mIsRealDualCameraDevice = isRealDualCameraDevice;
    }

    /**
     * 绑定第二个TextureView
     *
     * @param textureView1
     * @param isRealTripleCameraDevice
     */
    public void bindTextureView1(TextureView textureView1, boolean isRealTripleCameraDevice) {
        mTextureView1 = textureView1;
        mIsRealTripleCameraDevice = isRealTripleCameraDevice;
    }


    public void setCropMode(int cropMode) {
        mCropMode = cropMode;
    }

    public int getCropMode() {
        return mCropMode;
    }

    /**
     * Base answer is no splicing for every channel.
     */
    public int getChannelSplicingDir(int channel) {
        return CHANNEL_SPLICING_DIR_NONE;
    }

    /**
     * 播放器开始
     */
    public boolean start() {
        // Reports true when the player was stopped or had never been started, and false when it
        // was already running. Example: a new player returns true, a second call returns false,
        // and a call after stop returns true again; the pause flag is left as it is.
        boolean result = mIsStopped;
        mIsStopped = false;
        if (!mIsStarted) {
            mIsStarted = true;
            result = true;
        }

        return result;
    }

    /**
     * 暂停
     */
    public boolean pause() {
        // Only a started, running and unpaused player can pause; any other state returns false and
        // changes nothing.
        if (mIsStarted && !mIsStopped && !mIsPaused) {
            mIsPaused = true;
            return true;
        }

        return false;
    }

    public boolean stop() {
        // Stopping also clears the pause flag, so after a later start the player runs rather than
        // staying paused.
        if (mIsStarted && !mIsStopped) {
            mIsStopped = true;
            mIsPaused = false;
            return true;
        }

        return false;
    }

    /**
     * 播放器恢复
     */
    public boolean resume() {
        // Mirrors pause: it succeeds only from the paused state of a started, running player.
        if (mIsStarted && !mIsStopped && mIsPaused) {
            mIsPaused = false;
            return true;
        }

        return false;
    }

    /**
     * 播放器释放
     *
     * @param must 是否必须释放
     */
    public void release(boolean must) {
        // The must flag is not read here. Views and listeners are dropped so that nothing is
        // called back through them after release, and the capture list becomes null rather than
        // empty.
        mSurfaceView = null;
        mTextureView = null;
        mTextureView1 = null;
        mOnPlayStateListener = null;
        mOnRenderedFirstFrameListener = null;
        mCaptureCallbackList = null;
        mRecordCallback = null;

        mFrameResultListener = null;
        mOnPlayErrorListener = null;
        mOnPlayCompletionListener = null;
        mHardwareDisableListener = null;
        mOnVideoCallDeviceHangUpListener = null;
    }

    /**
     * 返回播放源类型
     *
     * @return
     */
    public abstract int getType();

    public abstract int getRecordingDuration(int frameIndex);

    public abstract boolean isRecording(int frameIndex);

    /**
     * 获取视频数据流总速率
     *
     * @return
     */
    public abstract int getAllStreamSpeed();

    /**
     * 获取每帧尺寸
     *
     * @param channel 通道
     * @return
     */
    public abstract Size getFrameSize(int channel);

    /**
     * 音频使能开关
     *
     * @param enable
     */
    public void enableAudio(boolean enable) {
        // Only stores the flag, which isAudioEnabled reads back.
        mAudioEnabled = enable;
    }

    public boolean isAudioEnabled() {
        return mAudioEnabled;
    }

    public abstract void capture(String savePath, int channel, int type);

    public abstract void capture(String savePath, int channel, int index, int height, int width);

    /**
     * 开始录像
     *
     * @param path      录像保存路径
     * @param frame     抓拍/视频帧
     * @param recordMic 录音
     * @param size      录像尺寸
     * @param framerate 帧率
     * @param widthZoom 横向缩放比
     * @param lengthZoom    竖向缩放比
     */
    public abstract void startRecording(final String path, int frame, final boolean recordMic, Size size, int framerate, float widthZoom, float lengthZoom);

    /**
     * 停止录像
     *
     * @param frame  视频帧
     * @param result true表示录像成功，false表示录像失败
     */
    public abstract boolean stopRecording(int frame, boolean result);

    // region 监听器

    /**
     * 设置播放器状态监听器
     *
     * @param listener
     */
    public final void setOnPlayerStateListener(OnPlayStateListener listener) {
        mOnPlayStateListener = listener;
    }

    /**
     * 设置第一帧渲染监听器
     *
     * @param listener
     */
    public final void setOnRenderedFirstFrameListener(OnRenderedFirstFrameListener listener) {
        mOnRenderedFirstFrameListener = listener;
    }

    /**
     * 设置录像录音监听器
     *
     * @param callback
     */
    public final void setRecordCallback(RecordCallback callback) {
        mRecordCallback = callback;
    }

    /**
     * 设置渲染帧监听器
     *
     * @param listener
     */
    public void setFrameResultListener(FrameResultListener listener) {
        mFrameResultListener = listener;
    }

    public void setOnPlayCompletionListener(OnPlayCompletionListener listener) {
        mOnPlayCompletionListener = listener;
    }

    public void setOnPlayErrorListener(OnPlayErrorListener listener) {
        mOnPlayErrorListener = listener;
    }

    public void setOnHardwareDisableListener(OnHardwareDisableListener listener) {
        mHardwareDisableListener = listener;
    }

    /**
     * 设置视频通话设备挂断监听器
     *
     * @param listener 视频通话设备挂断监听器
     */
    public void setOnVideoCallDeviceHangUpListener(OnVideoCallDeviceHangUpListener listener) {
        mOnVideoCallDeviceHangUpListener = listener;
    }
    // endregion
}
