/*
 * Drives live-play states and callbacks for one channel, taken from getPlayAudioIndex. start
 * reports loading and connects the channel if needed; renderFirstFrame then stores a 640x360 frame
 * size and, on the main thread, hides loading and reports playing and the first frame. Captures
 * write a dark grey JPEG. Recording keeps a path and start time, runs a 200 ms progress tick and
 * writes its file through GLRenderHelper.writeVideo. Talk reports a computed level every 100 ms.
 */
package com.app.jagles.player;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.TextureView;

import com.app.jagles.video.GLRenderHelper;
import com.app.jagles.view.GLTextureView;
import com.app.jagles.view.JAGLSurfaceView;

import com.bravora.commonutils.pojo.Size;
import com.dalvafen.bussiness.device.base.MonitorDevice;
import com.dalvafen.bussiness.device.dispatcher.DeviceEventCallback;
import com.dalvafen.bussiness.listener.CaptureCallback;
import com.dalvafen.bussiness.player.DevicePlayer;
import com.dalvafen.bussiness.player.RenderPipe;
import com.dalvafen.bussiness.player.listener.OnPlayStateListener;

import java.io.FileOutputStream;

/**
 * 设备直播播放器: 连接通道后显示一帧纯色画面, 截图写出该帧
 */
public class JADevicePlayer extends DevicePlayer {
    /**
     * FRAME_W and FRAME_H are the size of every captured frame and the base entry in mFrameSizes;
     * a non-zero stream type halves both.
     */
    private static final int FRAME_W = 640, FRAME_H = 360, RECORD_TICK_MS = 200;
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private long mRecordStart;
    private int mRecordFrame;
    private String mRecordPath;
    /**
     * Set by bindSurfaceView and returned by getCurrentRender; it is null until a surface view is
     * bound.
     */
    private RenderPipe mRender;
    /** 双目/三目设备其它镜头的画面 */
    private final java.util.List<GLRenderHelper> mLensRenders = new java.util.ArrayList<>();

    public JADevicePlayer(MonitorDevice device) {
        super(device);
    }

    /**
     * 通道未连接时先连接; 连接后显示画面并回调首帧, 连接失败回调 ERR_AUTH_FAILED / ERR_DISCONNECTED
     */
    @Override
    public boolean start() {
        if (!super.start()) return false;
        final MonitorDevice device = mMonitorDevice;
        final int channel = device.getPlayAudioIndex();
        notifyState(channel, OnPlayStateListener.STATE_LOADING);
        for (GLRenderHelper lens : mLensRenders) lens.showLoading(0);
        if (device.isConnected(channel)) {
            renderFirstFrame(device, channel);
        } else {
            // The listener is registered before connect so that a status reported during connect
            // is not lost. It ignores other channels and the connecting state, and unregisters
            // itself on the first final status.
            device.registerEventCallback(new DeviceEventCallback() {
                @Override
                public void onConnectChanged(MonitorDevice d, int status, int ch) {
                    if (ch != channel || status == MonitorDevice.STATUS_CONNECTING) return;
                    d.unregisterEventCallback(this);
                    if (status == MonitorDevice.STATUS_CONNECTED) {
                        renderFirstFrame(d, channel);
                    } else if (mOnPlayErrorListener != null && !isStopped()) {
                        mOnPlayErrorListener.onPlayError(channel, status == MonitorDevice.STATUS_AUTH_FAILED ? ERR_AUTH_FAILED : ERR_DISCONNECTED);
                    }
                }
            });
            device.connect(channel);
        }
        return true;
    }

    /**
     * 码流: 0 主码流(高清), 1 子码流(标清, 画面尺寸减半)
     */
    @Override
    protected void initProperty() {
        super.initProperty();
        mPropertyValue.put(PROP_STREAM_TYPE, 0);
    }

    @Override
    public void onPropertyChanged(java.util.Map<String, Object> values) {
        super.onPropertyChanged(values);
        // The resize only applies after renderFirstFrame has stored a size for the channel. A
        // stored stream type of 0 keeps 640x360, and any other value gives 320x180.
        if (values.containsKey(PROP_STREAM_TYPE) && mMonitorDevice != null && mFrameSizes.get(mMonitorDevice.getPlayAudioIndex()) != null) {
            int scale = (int) mPropertyValue.get(PROP_STREAM_TYPE) == 0 ? 1 : 2;
            mFrameSizes.put(mMonitorDevice.getPlayAudioIndex(), new Size(FRAME_W / scale, FRAME_H / scale));
        }
    }

    /**
     * 对讲: 设备端没有真实麦克风数据, 以安静环境的音量(约 30 分贝, 小幅起伏)回调音量
     */
    public void enableTalk(boolean enable, com.dalvafen.bussiness.device.talk.TalkingCallback callback) {
        // Removing the pending tick first stops a repeated enable from running two tick loops;
        // disabling just drops the callback.
        mMain.removeCallbacks(mTalkTick);
        mTalkCallback = enable ? callback : null;
        if (enable) {
            mMain.post(mTalkTick);
        }
    }

    public boolean isTalking() {
        return mTalkCallback != null;
    }

    private com.dalvafen.bussiness.device.talk.TalkingCallback mTalkCallback;
    private final Runnable mTalkTick = new Runnable() {
        private int mTick;

        @Override
        public void run() {
            // The loop ends itself once talk is disabled or the player has stopped, and it clears
            // the callback so that isTalking becomes false.
            if (mTalkCallback == null || isStopped()) {
                mTalkCallback = null;
                return;
            }
            // Values swing between 25 and 35. Tick 0 gives 30, and one full cycle takes about 19
            // ticks, roughly 1.9 s at the 100 ms interval.
            mTalkCallback.talking(30 + 5 * Math.sin(mTick++ / 3.0));
            mMain.postDelayed(this, 100);
        }
    };

    private void renderFirstFrame(MonitorDevice device, int channel) {
        // The size is stored at once on the calling thread. The UI work is posted and checks
        // isStopped again, because stop may run before it does.
        mFrameSizes.put(channel, new Size(FRAME_W, FRAME_H));
        mMain.post(() -> {
            if (isStopped()) return;
            if (mRender != null) mRender.dismissLoading(channel);
            for (GLRenderHelper lens : mLensRenders) lens.dismissLoading(0);
            notifyState(channel, OnPlayStateListener.STATE_PLAYING);
            if (mOnRenderedFirstFrameListener != null) mOnRenderedFirstFrameListener.onRenderedFirstFrame(device, channel);
        });
    }

    private void notifyState(int channel, int state) {
        if (mOnPlayStateListener != null) mOnPlayStateListener.onPlayStateChanged(channel, state);
    }

    @Override
    public boolean stop() {
        // Talk is turned off first so that its tick loop ends. STATE_STOPPED is sent only when
        // super.stop succeeded, and it uses channel 0 if no device is set.
        enableTalk(false, null);
        boolean stopped = super.stop();
        if (stopped) notifyState(mMonitorDevice != null ? mMonitorDevice.getPlayAudioIndex() : 0, OnPlayStateListener.STATE_STOPPED);
        return stopped;
    }

    /**
     * 画面由视图的渲染管道显示
     */
    @Override
    public RenderPipe bindSurfaceView(SurfaceView surfaceView) {
        super.bindSurfaceView(surfaceView);
        // Any other SurfaceView gets a standalone helper, so mRender is non-null after binding.
        mRender = surfaceView instanceof JAGLSurfaceView ? ((JAGLSurfaceView) surfaceView).getRenderHelper() : new GLRenderHelper();
        return mRender;
    }

    @Override
    public void bindTextureView(TextureView textureView, boolean isRealDualCameraDevice) {
        super.bindTextureView(textureView, isRealDualCameraDevice);
        // Each bound GLTextureView adds its helper here; start and renderFirstFrame show and hide
        // loading on split 0 of every helper in the list.
        if (textureView instanceof GLTextureView) mLensRenders.add(((GLTextureView) textureView).getRenderHelper());
    }

    @Override
    public void bindTextureView1(TextureView textureView1, boolean isRealTripleCameraDevice) {
        super.bindTextureView1(textureView1, isRealTripleCameraDevice);
        if (textureView1 instanceof GLTextureView) mLensRenders.add(((GLTextureView) textureView1).getRenderHelper());
    }

    @Override
    public RenderPipe getCurrentRender() {
        // mRender is returned either way; super.getCurrentRender is only called when no texture
        // view is bound.
        if (mTextureView == null) super.getCurrentRender();
        return mRender;
    }

    @Override
    public int getType() {
        return TYPE_LIVE;
    }

    @Override
    public int getRecordingDuration(int frameIndex) {
        return mRecordPath == null ? 0 : (int) (System.currentTimeMillis() - mRecordStart);
    }

    @Override
    public boolean isRecording(int frameIndex) {
        return mRecordPath != null;
    }

    @Override
    public int getAllStreamSpeed() {
        return isStopped() ? 0 : 64;
    }

    @Override
    public void capture(String savePath, int channel, int type) {
        // Forwards with index 0, so callbacks get 0 as their second argument and channel as their
        // third; the size arguments do not change the frame that is written.
        capture(savePath, channel, 0, FRAME_H, FRAME_W);
    }

    private static boolean writeFrame(String path) {
        // Returns the result of compress, or false if the file cannot be opened or the write
        // throws.
        Bitmap bitmap = Bitmap.createBitmap(FRAME_W, FRAME_H, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.DKGRAY);
        try (FileOutputStream out = new FileOutputStream(path)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void capture(String savePath, int channel, int index, int height, int width) {
        // The file is written synchronously on the calling thread; only the callbacks are posted.
        boolean ok = writeFrame(savePath);
        // 调用方传入 (路径, 请求码, 通道, 宽, 高): 回调 (结果, 通道, 请求码)
        mMain.post(() -> {
            // 截图完成前播放器可能已释放
            if (mCaptureCallbackList == null) return;
            for (CaptureCallback callback : mCaptureCallbackList) {
                callback.onCapture(ok, index, channel);
            }
        });
    }

    @Override
    public void startRecording(String path, int frame, boolean recordMic, Size size, int framerate, float widthZoom, float lengthZoom) {
        // The mic, size, frame-rate and zoom arguments are ignored. The tick first runs 200 ms
        // later and repeats until mRecordPath is cleared.
        mRecordPath = path;
        mRecordFrame = frame;
        mRecordStart = System.currentTimeMillis();
        if (mRecordCallback != null) mRecordCallback.onRecordStart();
        mMain.postDelayed(mRecordTick, RECORD_TICK_MS);
    }

    /**
     * 录像中定时回调已录时长
     */
    private final Runnable mRecordTick = new Runnable() {
        @Override
        public void run() {
            if (mRecordPath == null) return;
            if (mRecordCallback != null) mRecordCallback.onRecording(getRecordingDuration(mRecordFrame), mRecordFrame);
            mMain.postDelayed(this, RECORD_TICK_MS);
        }
    };

    @Override
    public boolean stopRecording(int frame, boolean result) {
        String path = mRecordPath;
        // The path and duration are read before mRecordPath is cleared, because
        // getRecordingDuration returns 0 once it is null. When nothing is recording, the method
        // returns false and fires no callback.
        int duration = getRecordingDuration(frame);
        mRecordPath = null;
        mMain.removeCallbacks(mRecordTick);
        if (path == null) return false;
        // 录像文件保存所录时长的纯色画面
        boolean ok = GLRenderHelper.writeVideo(path, duration);
        if (mRecordCallback != null) mRecordCallback.onRecordStop(path, ok);
        return ok;
    }
}
