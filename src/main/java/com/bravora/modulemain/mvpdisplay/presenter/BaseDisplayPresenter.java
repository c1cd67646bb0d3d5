/*
 * Presenter base class for the live view screen that binds to one device or group by uid, keeps
 * its player and render pipe, and sends snapshots, thumbnails, recording, cruise and full-screen
 * switching to one of the two. The same condition decides in every recording method whether the
 * render pipe or the per-channel player does the work: the render pipe when display mode is above
 * 0, when a lens-linkage device has a crop mode other than 0, or when an LV device has player type
 * 3. Each capture gets a random request code, and it is stored in mCaptureRequest,
 * mCaptureForRecord or the mCaptureRequests map. The capture callback uses that code to find the
 * owner and moves the result to an IO thread and back to the UI thread. setArguments must bind
 * mWrapper, mDevice and mCamera before the capture, record and channel methods run, because those
 * methods use these fields without null checks.
 */
package com.bravora.modulemain.mvpdisplay.presenter;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.SparseArray;

import com.app.jagles.util.DisplayUtil;
import com.app.jagles.util.Memory;
import com.app.jagles.video.GLRenderHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.nordatra.base.log.JALog;
import com.nordatra.base.utils.thread.ThreadUtils;
import com.dalvafen.bussiness.device.base.MonitorCamera;
import com.dalvafen.bussiness.device.base.MonitorDevice;
import com.dalvafen.bussiness.listener.CaptureCallback;
import com.dalvafen.bussiness.listener.RecordCallback;
import com.dalvafen.bussiness.player.DevicePlayer;
import com.dalvafen.bussiness.player.RenderPipe;
import com.dalvafen.bussiness.player.listener.OnRenderedFirstFrameListener;
import com.dalvafen.bussiness.pojo.CaptureRequest;
import com.dalvafen.http.manager.ThumbManager;
import com.dalvafen.http.pojo.device.ThumbInfo;
import com.dalvafen.modulelist.absInterface.DisplayOption;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.manager.GroupListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.dalvafen.modulelist.util.VirtualSplicingUtil;
import com.bravora.commonutils.mvpbase.BasePresenter;
import com.bravora.commonutils.pojo.Size;
import com.bravora.commonutils.utils.BitmapUtil;
import com.bravora.commonutils.utils.FileUtil;
import com.bravora.commonutils.utils.MediaUtil;
import com.bravora.modulemain.mvpdisplay.view.IBaseDisplayPresenter;
import com.bravora.modulemain.mvpdisplay.view.IPlayView;
import com.bravora.modulemain.utils.EseeidPixelChangeConfigUtil;
import com.bravora.modulemain.utils.TripleCameraDeviceBulletPositionUtil;

import java.io.File;
import java.util.Calendar;
import java.util.Random;
import java.util.TimeZone;

/**
 * 画面显示的数据处理与控制的基类
 */

public abstract class BaseDisplayPresenter<V extends IPlayView> extends BasePresenter<V> implements IBaseDisplayPresenter<V>, CaptureCallback, RecordCallback, OnRenderedFirstFrameListener {

    /**
     * 渲染管道Pipe
     */
    protected RenderPipe mRenderPipe;
    /**
     * 封装组后会获取group设备的
     */
    protected DeviceWrapper mWrapper;
    /**
     * 封装组后的真实设备,通过group设备后根据channel关联到下属Device，就是真实设备
     */
    protected MonitorDevice mDevice;
    /**
     * 在group设备根据不同的channel关联到的真实设备对应的camera
     */
    protected MonitorCamera mCamera;
    /**
     * 设备画面显示的播放器封装，包括画面的渲染，声音播放等，管理视频呼叫对讲，录像，抓图，播放控制等
     */
    protected DevicePlayer mPlayer;
    /**
     * 当前选中的通道
     */
    protected int mChannel;
    /**
     * 录像/抓图的异步实体类
     */
    protected CaptureRequest mCaptureRequest, mCaptureForRecord;
    /**
     * 抓图的异步保存
     */
    protected SparseArray<CaptureRequest> mCaptureRequests;
    /**
     * 画面显示的是否被激活
     */
    private boolean mEnabled = true;
    /**
     * VR视频抓图跳转截图任务还没有执行缓存参数
     */
    private int mCaptureCode4OriginPanorama = 0;
    /**
     * 离开页面前，声音播放情况
     */
    private boolean oldAudioState;
    /**
     * 从哪里来
     */
    protected int mFrom;
    //LVList跳转回来的标记
    protected int mDisPlayTag;
    /**
     * 最后一次抓图时间
     */
    private long lastCaptureTime;
    /**
     * 最后一次录像时长
     */
    private int mLastRecordDurationInMillis = 0;
    /**
     * 虚拟全景场景和全景全屏时的渲染器
     */
    protected GLRenderHelper mGLRenderHelper;

    /**
     * 3小屏双鱼眼: VR 全景的渲染器
     */
    protected GLRenderHelper mGLRenderHelper1;

    /**
     * Passes all=true to release, while a reload in setArguments passes false. The player is
     * released before the base presenter detaches.
     */
    @Override
    public void onDetach() {
        release(true);
        super.onDetach();
    }

    /**
     * Drops every device reference and the player. It also clears the player's hang-up listener.
     * Callers must bind again through setArguments before any method that reads mWrapper or
     * mDevice.
     */
    protected void release(boolean all) {
        mRenderPipe = null;
        mWrapper = null;
        mDevice = null;
        mCamera = null;
        if (mPlayer != null) {
            mPlayer.release(all);
            mPlayer.setOnVideoCallDeviceHangUpListener(null);
        }
        mPlayer = null;
    }

    /**
     * Reads uid, origin and display tag from the bundle. When the presenter is already bound to
     * another uid, or when from equals 49, it disables the presenter, releases it partly, binds
     * again, then runs init and enables it. On a first bind mWrapper is still null, so reload is
     * false unless from is 49, and init is not called here.
     */
    @Override
    public final void setArguments(Bundle args) {
        String uid = args.getString("uid_key");
        mFrom = args.getInt("from", 0);
        mDisPlayTag = args.getInt("message_display_tag", 0);

        // Example: bound to uid "A" and given "B", reload is true. Given "A" again with from 0,
        // reload is false and only the references are refreshed.
        boolean reload = (mWrapper != null && !uid.equals(mWrapper.getUID())) || mFrom == 49;

        if (reload) {
            setEnabled(false, true);

            release(false);
        }

        // Single devices are searched first. The group list is only a fallback when no device
        // matches the uid.
        mWrapper = DeviceListManager.getDefault().findDevice(uid);
        if (mWrapper == null) {
            mWrapper = GroupListManager.getDefault().findGroup(uid);
        }

        // If no wrapper or device is found, the method returns before init. After a reload the
        // presenter then stays disabled.
        if (mWrapper == null) return;
        mDevice = mWrapper.getDevice();
        if (mDevice == null) return;
        // The camera is taken for the channel that is currently selected, which setArguments does
        // not reset. It starts at 0.
        mCamera = mDevice.getCamera(mChannel);

        if (reload) {
            init();
            setEnabled(true, true);
        }
    }

    /**
     * Keeps the channel, camera and audio playback index in step. It requires mDevice to be bound
     * already.
     */
    @Override
    public void selectChannel(int channel) {
        mChannel = channel;
        mCamera = mDevice.getCamera(mChannel);
        mDevice.setPlayAudioIndex(channel);
    }

    /**
     * The flag is always stored. This presenter is registered as capture, record and first-frame
     * listener only when enabling, and only once both the pipe and the player exist. Disabling
     * just flips the flag, and onCapture and onRenderedFirstFrame then drop their results.
     */
    @Override
    public void setEnabled(boolean enabled, boolean selectedPage) {
        mEnabled = enabled;

        if (enabled && mRenderPipe != null && mPlayer != null) {
            mRenderPipe.setCaptureCallback(this);
            mRenderPipe.setRecordCallback(this);
            if (mGLRenderHelper != null) {
                mGLRenderHelper.setRecordCallback(this);
            }
            mPlayer.addCaptureCallback(this);
            mPlayer.setRecordCallback(this);
            mPlayer.setOnRenderedFirstFrameListener(this);
        }
    }

    /**
     * The varargs are optional. clickEnable[0] means the sound was turned on by a click and
     * defaults to false. clickEnable[1] allows the logger report and defaults to true. Audio is
     * switched before any early return, so a caller that suppresses reporting still changes the
     * sound.
     */
    @Override
    public void enableSound(boolean enable, boolean allEnable, boolean... clickEnable) {
        if (mPlayer == null) {
            return;
        }
        boolean isSoundOpenByClick = clickEnable.length >= 1 && clickEnable[0];
        // With no second flag, reporting stays on. An explicit false skips the report only.
        boolean shouldReportSound = clickEnable.length < 2 || clickEnable[1];
        mPlayer.enableAudio(enable);
        if (!shouldReportSound) {
            return;
        }
        if (!allEnable) {
            // Option trace against oldAudioState (set by setOldSoundStare): off→off gives 2,
            // off→on by click gives 6, off→on otherwise gives 7, on→on gives 3, on→off with the
            // click flag gives 4, and on→off without it gives 5. When allEnable is true, nothing
            // is reported.
            int option = 2;
            if (oldAudioState || enable) {
                //之前是关闭状态，通过点击开启
                if (!oldAudioState && isSoundOpenByClick) {
                    option = 6;
                } else if (!oldAudioState) {
                    //之前是关闭状态，单独开启
                    option = 7;
                } else {
                    option = enable ?
                            //之前是打开状态，现在也打开
                            3 : //之前是打开状态，现在关闭
                            isSoundOpenByClick ? 4 : 5;
                }
            }
            getView().getLogger().soundOn(option);
        }
    }

    /**
     * The request map is created on first use. A channel of 0 or more captures that one channel. A
     * negative channel captures every channel whose PROP_STREAM_STATE property is true.
     */
    @Override
    public void captureThumb(int channel) {
        if (mCaptureRequests == null) {
            mCaptureRequests = new SparseArray<>();
        }
        if (channel >= 0) {
            captureThumb4Channel(channel);
        } else {
            // 抓拍所有画面
            for (int index = 0; index < mWrapper.getChannelCount(); index++) {
                boolean streamState = (boolean) mPlayer.getProperty().get("PROP_STREAM_STATE", index);
                if (streamState) {
                    captureThumb4Channel(index);
                }
            }
        }
    }

    /**
     * Takes a cache thumbnail for one channel. The name is built from time, camera channel and
     * media key. 52428800 bytes is 50 × 1024 × 1024, and without that much free memory nothing is
     * captured or recorded.
     */
    private void captureThumb4Channel(int channel) {
        // 预留50M内存
        if (!Memory.hasEnoughMemory(52428800)) {
            return;
        }
        // Codes fall in 1..65536 and are never 0, because onCapture ignores a request code of 0.
        int requestCode = new Random().nextInt(65536) + 1;
        MonitorCamera camera = mDevice.getCamera(channel);
        String filePath = FileUtil.getCacheThumbDir() + System.currentTimeMillis()
                + "_" + camera.getChannel() + "_" + mWrapper.getMediaKey(channel) + ".jpeg";
        String path1, path2;
        // 全景设备需要抓取2份图片：原始画面和渲染后的画面
        boolean needCaptureFocusIfPanoramaDev =
                mWrapper.isPanoramaDev()
                        || mWrapper.isPanoramaDev(channel)
                        || (mWrapper.isStandaloneDevMaybe() && mWrapper.getDisplay().getCache().getScene(channel) > 0);
        // Panorama channels get two files. The player writes the original frame to the "_1" path,
        // and that request code is kept as the origin-panorama code. The render pipe writes the
        // rendered view to the plain path. Example: "170_0_key.jpeg" becomes "170_0_key_1.jpeg"
        // for the original.
        if (needCaptureFocusIfPanoramaDev) {
            path1 = filePath.replace(".jpeg", "_1.jpeg");
            path2 = filePath;
            // Only one code is held. When captureThumb covers several panorama channels, only the
            // last one issued is handled as the preload original in onCapture.
            mCaptureCode4OriginPanorama = requestCode;
        } else {
            path1 = filePath;
            path2 = null;
        }
        CaptureRequest request = new CaptureRequest(path1);
        request.code = requestCode;
        mCaptureRequests.put(request.code, request);
        // 3小屏门铃抓拍，按照原长宽比截图，宽度等于原始宽度，高度等于原始高度*3
        Size captureSize = mRenderPipe.getFrameSize(mChannel);
        if (captureSize != null) {
            if (mWrapper.isRealTripleCameraDevice()) {
                captureSize.setHeight(captureSize.getHeight() * 3);
            } else if (mWrapper.isDualCameraDevice()) {
                captureSize.setHeight(captureSize.getHeight() * 2);
            }
        }
        // The false argument asks for the capture output size. The player branch of startRecord
        // passes true for recording.
        Size size = EseeidPixelChangeConfigUtil.getOutputSize(mWrapper, captureSize, false);

        mPlayer.capture(path1, request.code, channel, size.getWidth(), size.getHeight());

        // The rendered copy has its own random code. Both codes go into the map, so the third
        // branch of onCapture finishes each file separately.
        if (path2 != null && mRenderPipe != null) {
            request = new CaptureRequest(path2);
            request.code = new Random().nextInt(65536) + 1;
            mRenderPipe.capture(path2, request.code, channel);
            mCaptureRequests.put(request.code, request);
        }
    }

    /**
     * Two captures less than 1000 ms apart are dropped. Example: accepted at 5000, a call at 5600
     * is ignored, and one at 6000 is accepted (difference 1000 is not below 1000). Only an
     * accepted capture moves lastCaptureTime.
     */
    @Override
    public void capture() {
        //修复快速连续抓拍的问题
        long curTime = System.currentTimeMillis();
        if ((curTime - lastCaptureTime) < 1000L) {
            return;
        }
        lastCaptureTime = curTime;
        getView().getLogger().capture();

        // Initializes the file helper again if the download folder is missing or its path was
        // never set, so the path below resolves.
        if (!new File(FileUtil.getExternalDownloadDir(null)).exists()
                || !FileUtil.isExternalDownloadFilesPathInit()) {
            FileUtil.initialize(getContext());
        }
        String path = FileUtil.getDownloadImage(mWrapper.getMediaKey(mChannel) + "_" + System.currentTimeMillis() + ".jpeg");
        // Triple-camera snapshots go to the temp directory. onCapture splices them and deletes
        // this file when splicing produces new paths.
        if (mWrapper.isTripleCameraDevice()) {

            path = FileUtil.getTempDir(mWrapper.getMediaKey(mChannel) + "_" + System.currentTimeMillis() + ".jpeg");
        }
        mCaptureRequest = new CaptureRequest(path);
        mCaptureRequest.code = new Random().nextInt(65536) + 1;

        // && binds tighter than ||. The result is displayMode > 0, or (lens linkage device and
        // crop mode ≠ 0). The recording methods add the LV/type-3 case to this condition.
        boolean vrOrAutoCapture = mRenderPipe.getDisplayMode() > 0 || (mWrapper.isLensSupportLinkageDevice() || mWrapper.isLensNotSupportLinkageDevice()) && mPlayer.getCropMode() != 0;

        // Type 0 is a player capture of the raw frame at a computed size. Type 1 is a render pipe
        // capture of what is rendered on screen.
        if (!vrOrAutoCapture) {
            mCaptureRequest.type = 0;
            // 3小屏门铃抓拍，按照原长宽比截图，宽度等于原始宽度，高度等于原始高度*3
            Size captureSize = mRenderPipe.getFrameSize(mChannel);
            if (captureSize != null) {
                if (mWrapper.isRealTripleCameraDevice()) {
                    captureSize.setHeight(captureSize.getHeight() * 3);
                } else if (mWrapper.isDualCameraDevice()) {
                    captureSize.setHeight(captureSize.getHeight() * 2);
                }
            }
            Size size = EseeidPixelChangeConfigUtil.getOutputSize(mWrapper, captureSize, false);

            mPlayer.capture(path, mCaptureRequest.code, mChannel, size.getWidth(), size.getHeight());
        } else {
            mCaptureRequest.type = 1;
            mRenderPipe.capture(path, mCaptureRequest.code, mChannel);
        }
    }

    /**
     * 是否需要请求横屏
     */
    private boolean shouldInterceptRequestOrientation() {
        // True only for a triple-camera device that is recording on the selected channel while
        // view and context exist. startRecord then locks the orientation.
        return getView() != null && getContext() != null && mWrapper.isTripleCameraDevice() && isRecording(mChannel);
    }

    /**
     * Builds the mp4 path from media key and start time. It records either through the render
     * pipe, with audio following the player's audio switch, or through the player at a computed
     * output size. The routing condition is evaluated at call time, and stopRecord and isRecording
     * must reach the same answer to address the running recorder.
     */
    @Override
    public void startRecord() {
        getView().getLogger().record();

        if (!new File(FileUtil.getExternalDownloadDir(null)).exists()
                || !FileUtil.isExternalDownloadFilesPathInit()) {
            FileUtil.initialize(getContext());
        }
        long curTime = System.currentTimeMillis();
        String path = FileUtil.getDownloadVideo(mWrapper.getMediaKey(mChannel) + "_" + curTime + ".mp4");
        if ((mWrapper.isLvDevice() && mPlayer.getType() == 3) || mRenderPipe.getDisplayMode() > 0 || ((mWrapper.isLensSupportLinkageDevice() || mWrapper.isLensNotSupportLinkageDevice()) && mPlayer.getCropMode() != 0)) {
            mRenderPipe.recordWithAudio(mPlayer.isAudioEnabled());
            mRenderPipe.startRecording(path, mChannel);
        } else {
            int displayType = getView().getDisplayType();
            float floatPartWidth = -1.0f;
            float fullScreenWidth = -1.0f;
            // 门铃分屏录像时候，计算分屏区域比例
            if (mWrapper.isFakeTripleCameraDevice()) {
                floatPartWidth = VirtualSplicingUtil.getVirtualSplicingParams(mWrapper).splitLeftParams.w / 100f;
                fullScreenWidth = VirtualSplicingUtil.getVirtualSplicingParams(mWrapper).fullLeftParams.w / 100f;
            }
            Size captureSize = mRenderPipe.getFrameSize(mChannel);
            if (captureSize != null && mWrapper.isDualCameraDevice()) {
                captureSize.setHeight(captureSize.getHeight() * 2);
            }
            Size size = EseeidPixelChangeConfigUtil.getOutputSize(mWrapper, captureSize, true);
            // For dual-camera devices the height is doubled for getOutputSize, and then the output
            // size is set to 0x0 anyway before it is passed on.
            if (mWrapper.isDualCameraDevice()) {
                size.setWidth(0);
                size.setHeight(0);
            }
            // The third argument is true only for a single-channel device that is not dual-camera.
            mPlayer.startRecording(
                    path, mChannel, mWrapper.getChannelCount() == 1 && !mWrapper.isDualCameraDevice(),
                    size, displayType, floatPartWidth, fullScreenWidth
            );
            // Locks the screen to its current orientation while a triple-camera recording runs.
            // stopRecord undoes this.
            if (shouldInterceptRequestOrientation()) {
                int orientationType = getView().isLandscapeDisplay() ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                getView().requestOrientation(orientationType);
            }
        }
    }

    /**
     * The snapshot flag is passed on to whichever recorder is stopped. The route must match the
     * one taken in startRecord.
     */
    @Override
    public void stopRecord(boolean snapshot) {
        if ((mWrapper.isLvDevice() && mPlayer.getType() == 3) || mRenderPipe.getDisplayMode() > 0 || ((mWrapper.isLensSupportLinkageDevice() || mWrapper.isLensNotSupportLinkageDevice()) && mPlayer.getCropMode() != 0)) {
            mRenderPipe.stopRecording(snapshot);
        } else {
            mPlayer.stopRecording(mChannel, snapshot);
        }
        // -1 is ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, which releases the lock set in
        // startRecord. It is sent after every stop.
        this.getView().requestOrientation(-1);
    }

    /**
     * In the render pipe route the channel argument is ignored, because the pipe reports one
     * recording state.
     */
    @Override
    public boolean isRecording(int channel) {
        if ((mWrapper.isLvDevice() && mPlayer.getType() == 3) || mRenderPipe.getDisplayMode() > 0 || ((mWrapper.isLensSupportLinkageDevice() || mWrapper.isLensNotSupportLinkageDevice()) && mPlayer.getCropMode() != 0)) {
            return mRenderPipe.isRecording();
        } else {
            return mPlayer.isRecording(channel);
        }
    }

    /**
     * Tolerates a null render pipe in the condition and a null player in the loop. In the player
     * route it stops channels 0 through count - 1 without snapshots.
     */
    @Override
    public void stopAllRecord() {
        if ((mWrapper.isLvDevice() && mPlayer.getType() == 3) || (mRenderPipe != null && mRenderPipe.getDisplayMode() > 0) || ((mWrapper.isLensSupportLinkageDevice() || mWrapper.isLensNotSupportLinkageDevice()) && mPlayer.getCropMode() != 0)) {
            mRenderPipe.stopRecording(false);
        } else {
            if (mPlayer != null) {
                for (int i = 0; i < mWrapper.getChannelCount(); i++) {
                    mPlayer.stopRecording(i, false);
                }
            }
        }
    }

    /**
     * Returns true when nothing is recording and the caller may go on. Otherwise it returns false
     * and shows the optional message. The player route checks only the selected channel.
     */
    @Override
    public boolean checkRecording(String message) {
        if ((mWrapper.isLvDevice() && mPlayer.getType() == 3) || (mRenderPipe != null && mRenderPipe.getDisplayMode() > 0) || ((mWrapper.isLensSupportLinkageDevice() || mWrapper.isLensNotSupportLinkageDevice()) && mPlayer.getCropMode() != 0)) {
            if (mRenderPipe.isRecording()) {
                if (message != null) {
                    getView().showToast(message);
                }
                return false;
            }
        } else {
            if (mPlayer.isRecording(mChannel)) {
                if (message != null) {
                    getView().showToast(message);
                }
                return false;
            }
        }
        return true;
    }

    /**
     * With a display mode above 0, the render pipe cruises and its result is returned. Otherwise
     * the camera's PTZ cruises by preset positions in "preset" mode, or plainly in other modes.
     * The method returns true even when the camera has no PTZ.
     */
    @Override
    public boolean startCruise() {
        if (mRenderPipe.getDisplayMode() > 0) {
            return mRenderPipe.cruise(true);
        } else {
            if (null != mCamera.getPTZ()) {
                if ("preset".equals(mCamera.getPTZ().getPTZCruiseMode())) {
                    mCamera.getPTZ().cruiseByPosition();
                } else {
                    mCamera.getPTZ().cruise();
                }
            }
            return true;
        }
    }

    /**
     * Uses the same split as startCruise. The render pipe gets cruise(false), and the PTZ path
     * calls stop.
     */
    @Override
    public void stopCruise() {
        if (mRenderPipe.getDisplayMode() > 0) {
            mRenderPipe.cruise(false);
        } else {
            if (null != mCamera.getPTZ()) {
                mCamera.getPTZ().stop();
            }
        }
    }

    /**
     * Sends the finished capture to its owner by request code. The manual snapshot comes first,
     * then the record thumbnail, then the thumbnail map. A splicing direction of 1 makes the saved
     * file vertically spliced, and 2 makes it horizontally spliced. Results that arrive while
     * disabled are dropped.
     */
    @Override
    public void onCapture(boolean result, int index, int requestCode) {
        JALog.d("Live", () -> "onCapture() called with: success = [" + result + "], index = [" + index + "], requestCode = [" + requestCode + "] " + isEnabled());
        if (!isEnabled() || requestCode == 0) {
            return;
        }

        if (mCaptureRequest != null && mCaptureRequest.is(requestCode)) {
            // Image work runs on the IO thread, and the view is only touched after switching back
            // to the UI thread.
            ThreadUtils.runOnIoThread(() -> {
                //视频拼接
                int dir = mPlayer.getChannelSplicingDir(index);
                if (dir == 1) {
                    BitmapUtil.saveSplicingVerticalBitmap(mCaptureRequest.getAbsolutePath());
                } else if (dir == 2) {
                    BitmapUtil.saveSplicingHorizontalBitmap(mCaptureRequest.getAbsolutePath());
                }

                String[] paths = {
                        mCaptureRequest.getAbsolutePath()
                };
                if (mWrapper.isTripleCameraDevice()) {
                    int displayType = getView().getDisplayType();
                    boolean shouldChaneBulletPositionIgnoreRtl = TripleCameraDeviceBulletPositionUtil.shouldChaneBulletPositionIgnoreRtl(mWrapper);
                    //门铃拼接，处理成功后删除拼接前的图片，使用处理后的图片
                    String[] tripleCameraPaths = BitmapUtil.handleTripleCameraBitmap(getContext(),
                            mCaptureRequest.getAbsolutePath(),
                            mWrapper.getMediaKey(mChannel), displayType,
                            shouldChaneBulletPositionIgnoreRtl,
                            mWrapper.isRealTripleCameraDevice() ? null : VirtualSplicingUtil.getVirtualSplicingParams(mWrapper));
                    // A null result from the triple-camera handler keeps the original file as the
                    // single result path. Otherwise the original is deleted and the processed
                    // paths are shown.
                    if (tripleCameraPaths != null) {
                        FileUtil.deleteFile(mCaptureRequest.getAbsolutePath());
                        paths = tripleCameraPaths;
                    }
                }
                //由于门铃处理图片时间较长，判空判断移至UI线程之后

                String[] finalPaths = paths;

                ThreadUtils.runOnUiThread(() -> {
                    //必须在UI线程内判断
                    if (getView() == null || mCaptureRequest == null) {
                        return;
                    }
                    getView().showCaptureResult(result, true, false, finalPaths);
                    // Triple-camera results are not added to DCIM here. Clearing mCaptureRequest
                    // afterwards lets the UI-thread check skip any later callback for the same
                    // request.
                    if (result && !mWrapper.isTripleCameraDevice()) {
                        BitmapUtil.updateImageOrVideoToDCIM(getContext(),
                                mCaptureRequest.getAbsolutePath(),
                                false);
                    }
                    mCaptureRequest = null;
                });

            });
        } else if (mCaptureForRecord != null && mCaptureForRecord.is(requestCode)) {
            ThreadUtils.runOnIoThread(() -> {
                //视频拼接
                int dir = mPlayer.getChannelSplicingDir(index);
                if (dir == 1) {
                    BitmapUtil.saveSplicingVerticalBitmap(mCaptureForRecord.getAbsolutePath());
                } else if (dir == 2) {
                    BitmapUtil.saveSplicingHorizontalBitmap(mCaptureForRecord.getAbsolutePath());
                }
                int displayType = getView().getDisplayType();
                // 门铃录像分屏,录像起始截图需要转换为3小屏
                if (mWrapper.isTripleCameraDevice() &&
                        displayType != 0) {
                    boolean shouldChaneBulletPositionIgnoreRtl = TripleCameraDeviceBulletPositionUtil.shouldChaneBulletPositionIgnoreRtl(mWrapper);
                    BitmapUtil.handleTripleCameraRecordThumb(
                            mCaptureForRecord.getAbsolutePath(),
                            displayType,
                            shouldChaneBulletPositionIgnoreRtl,
                            mWrapper.isRealTripleCameraDevice() ? null : VirtualSplicingUtil.getVirtualSplicingParams(mWrapper));
                }
                ThreadUtils.runOnUiThread(() -> {
                    //此判断放在UI线程内部，避免onCapture与APP生命跨越进行判断不准确的问题
                    if (getView() != null && mCaptureForRecord != null) {
                        getView().showCaptureResult(result, false, true, mCaptureForRecord.getAbsolutePath());
                        mCaptureForRecord = null;
                    }
                });
            });
        } else {
            // The entry is removed whether or not the capture succeeded. A failed thumbnail leaves
            // no file handling and is not retried.
            if (mCaptureRequests == null) return;
            CaptureRequest request = mCaptureRequests.get(requestCode);
            mCaptureRequests.remove(requestCode);
            if (result && request != null) {
                //视频拼接
                int dir = mPlayer.getChannelSplicingDir(index);
                if (dir == 1) {
                    BitmapUtil.saveSplicingVerticalBitmap(request.getAbsolutePath());
                } else if (dir == 2) {
                    BitmapUtil.saveSplicingHorizontalBitmap(request.getAbsolutePath());
                }
                getView().showThumbCaptureResult();
                MonitorCamera camera = mDevice.getCamera(index);
                if (camera == null) return;
                // The preload record needs source dimensions. It uses the live frame size when
                // known. Otherwise Glide decodes the file at original size, and the record is kept
                // only if the view still exists and both sides are above 0. The code is reset to 0
                // so a later capture is not mistaken for the original.
                if (requestCode == mCaptureCode4OriginPanorama) {
                    // 全景原图截图，作为预加载缩略图保存
                    Size size = mRenderPipe.getFrameSize(index);
                    if (size != null) {
                        ThumbInfo thumbInfo = new ThumbInfo();
                        thumbInfo.setKey(mWrapper.getMediaKey(index));
                        thumbInfo.setChannel(camera.getChannel());
                        thumbInfo.setPanoramaPreload(true);
                        thumbInfo.setTime(System.currentTimeMillis());
                        thumbInfo.setSourceWidth(size.getWidth());
                        thumbInfo.setSourceHeight(size.getHeight());
                        thumbInfo.setPath(request.getAbsolutePath());
                        ThumbManager.getInstance().putThumb(thumbInfo);
                    } else if (getView() != null) {
                        Glide.with(getContext())
                                .asBitmap()
                                .load(request.getAbsolutePath())
                                .addListener(new RequestListener<Bitmap>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                        if (getView() != null
                                                && resource != null
                                                && resource.getWidth() > 0
                                                && resource.getHeight() > 0) {// 正常设备不可能出现宽高为0
                                            ThumbInfo thumbInfo = new ThumbInfo();
                                            thumbInfo.setKey(mWrapper.getMediaKey(index));
                                            thumbInfo.setChannel(camera.getChannel());
                                            thumbInfo.setPanoramaPreload(true);
                                            thumbInfo.setTime(System.currentTimeMillis());
                                            thumbInfo.setSourceWidth(resource.getWidth());
                                            thumbInfo.setSourceHeight(resource.getHeight());
                                            thumbInfo.setPath(request.getAbsolutePath());
                                            ThumbManager.getInstance().putThumb(thumbInfo);
                                        }
                                        return false;
                                    }
                                })
                                .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                    }
                    mCaptureCode4OriginPanorama = 0;
                } else {
                    // Ordinary thumbnails are registered first. They are then recompressed in
                    // place, at quality 80 for stream type 0 and 20 for any other stream type.
                    ThumbManager.getInstance().putThumb(mWrapper.getMediaKey(index)
                            , camera.getChannel(), request.getAbsolutePath());

                    int streamType = (int) mPlayer.getProperty().get("PROP_STREAM_TYPE", index);
                    int mCachePreviewQuality = streamType == 0 ? 80 : 20;
                    // 压缩要在putThumb之后进行
                    DisplayUtil.compressImage(request.getAbsolutePath(), mCachePreviewQuality);
                }
            }
        }
    }

    /**
     * Posting to the GL surface view moves the update to the UI thread. Duration 0 shows the
     * recording indicator at its start.
     */
    @Override
    public void onRecordStart() {
        getView().getGLSurfaceView().post(new Runnable() {
            @Override
            public void run() {
                getView().showRecordStatus(0);
            }
        });
    }

    /**
     * Callbacks for other channels are ignored. The timer refreshes at most once per second.
     * Example: last 0, so 600 is skipped, 1000 updates, and 2100 updates. A negative interval
     * means a new recording started below the stored value, so it updates at once and resets the
     * baseline.
     */
    @Override
    public void onRecording(final int durationInMillis, int channel) {
        if (channel != mChannel) {
            return;
        }
        //间隔一秒更新
        int intervalDuration = durationInMillis - mLastRecordDurationInMillis;
        if (intervalDuration >= 1000 || intervalDuration < 0) {
            mLastRecordDurationInMillis = durationInMillis;
            getView().getGLSurfaceView().post(new Runnable() {
                @Override
                public void run() {
                    getView().showRecordStatus(durationInMillis);
                }
            });
        }
    }

    /**
     * The file is registered with DCIM even when recording failed. On success it captures a
     * thumbnail through mCaptureForRecord, routed like capture(), which onCapture finishes. The
     * mp4 duration is read before the result is posted.
     */
    @Override
    public void onRecordStop(final String fileName, boolean success) {
        BitmapUtil.updateImageOrVideoToDCIM(getContext(), fileName, true);
        if (!success) {
            getView().getGLSurfaceView().post(new Runnable() {
                @Override
                public void run() {
                    if (getView() != null) {
                        getView().hideRecordStatus();
                    }
                }
            });
            return;
        }
        String path = FileUtil.getCacheThumbDir() + System.currentTimeMillis() + ".jpeg";
        mCaptureForRecord = new CaptureRequest(path);
        mCaptureForRecord.code = new Random().nextInt(65536) + 1;

        boolean vrOrAutoCapture = mRenderPipe.getDisplayMode() > 0 || (mWrapper.isLensSupportLinkageDevice() || mWrapper.isLensNotSupportLinkageDevice()) && mPlayer.getCropMode() != 0;

        if (!vrOrAutoCapture) {
            mCaptureForRecord.type = 0;
            // 3小屏门铃抓拍，按照原长宽比截图，宽度等于原始宽度，高度等于原始高度*3
            Size captureSize = mRenderPipe.getFrameSize(mChannel);
            if (captureSize != null) {
                if (mWrapper.isRealTripleCameraDevice()) {
                    captureSize.setHeight(captureSize.getHeight() * 3);
                } else if (mWrapper.isDualCameraDevice()) {
                    captureSize.setHeight(captureSize.getHeight() * 2);
                }
            }
            Size size = EseeidPixelChangeConfigUtil.getOutputSize(mWrapper, captureSize, false);

            mPlayer.capture(path, mCaptureForRecord.code, mChannel, size.getWidth(), size.getHeight());
        } else {
            mCaptureForRecord.type = 1;
            mRenderPipe.capture(path, mCaptureForRecord.code, mChannel);
        }

        final long mp4Duration = MediaUtil.getVideoTrackDuration(fileName);

        getView().getGLSurfaceView().post(new Runnable() {
            @Override
            public void run() {
                if (getView() != null) {
                    getView().showRecordingResult(true, mp4Duration);
                    getView().hideRecordStatus();
                }
            }
        });
    }

    /**
     * Takes no thumbnail. It shows the video itself as a capture result only when its track
     * duration is above 0.
     */
    @Override
    public void onRecordStopVideoStop(final String fileName) {
        final long mp4Duration = MediaUtil.getVideoTrackDuration(fileName);
        getView().getGLSurfaceView().post(new Runnable() {
            @Override
            public void run() {
                if (getView() != null) {
                    getView().showRecordingResult(true, mp4Duration);
                    getView().hideRecordStatus();

                    if (mp4Duration > 0) {
                        getView().showCaptureResult(true, false, true, fileName);
                    }
                }
            }
        });
    }

    /**
     * Reports the first frame only for the selected channel, while enabled and with a render pipe
     * present.
     */
    @Override
    public void onRenderedFirstFrame(MonitorDevice monitorDevice, int channel) {
        JALog.i("ADD_DEVICE", "onRenderedFirstFrame");
        if (mRenderPipe != null && isEnabled() && mChannel == channel) {
            getView().show4FirstFrame(channel);
        }
    }

    /**
     * Compares the GMT calendar day of now with that of millis, reusing one Calendar. Example: a
     * time stamped late yesterday GMT returns false even if it is today in local time. Months are
     * zero-based, so the log adds 1.
     */
    @Override
    public boolean isOnToday(final long millis) {
        Calendar today = Calendar.getInstance();
        today.setTimeZone(TimeZone.getTimeZone("GMT"));
        int currentYear = today.get(Calendar.YEAR);
        int currentMonth = today.get(Calendar.MONTH);
        int currentDay = today.get(Calendar.DAY_OF_MONTH);
        today.setTimeInMillis(millis);
        int savedYear = today.get(Calendar.YEAR);
        int savedMonth = today.get(Calendar.MONTH);
        int savedDay = today.get(Calendar.DAY_OF_MONTH);
        boolean shouldUpdate = currentYear == savedYear
                && currentMonth == savedMonth
                && currentDay == savedDay;
        JALog.d("BaseDisplayPresenter", () -> "shouldShowThumbRefresh: "
                + millis
                + ", current: " + currentYear + "-" + (currentMonth + 1) + "-" + currentDay
                + ", play: " + savedYear + "-" + (savedMonth + 1) + "-" + savedDay);
        return shouldUpdate;
    }

    /**
     * Toggles keep-aspect full screen for the selected channel. Spliced channels and dual-camera
     * devices are always switched with keep-aspect off, whatever the current state.
     */
    @Override
    public void switchFullScreen() {
        //如果原始长宽比是4:3的话需要拉伸视频，满足全屏适配
        if (mRenderPipe == null) {
            return;
        }
        //视频拼接不支持拉伸全屏
        if (mPlayer != null && mPlayer.getChannelSplicingDir(mChannel) != 0) {
            mRenderPipe.switchFullScreenEnableKeepAspect(false);
            return;
        }
        //双鱼眼不支持拉伸全屏
        if (mWrapper != null && mWrapper.isDualCameraDevice()) {
            mRenderPipe.switchFullScreenEnableKeepAspect(false);
            return;
        }
        if (mRenderPipe.isKeepAspect(mChannel)) {
            //如果长宽比例是4:3的话需要拉伸视频，满足全屏适配
            mRenderPipe.switchFullScreenEnableKeepAspect(false);
        } else {
            mRenderPipe.switchFullScreenEnableKeepAspect(true);
        }
    }

    /**
     * Only a single-channel device with scene 0 or below asks the pipe, and it returns
     * isKeepAspect(0) directly. Every other case counts as full screen.
     */
    @Override
    public boolean isVideoFullScreen() {
        if (mRenderPipe != null) {
            DisplayOption screenOption = mWrapper.getDisplay().getCache();
            if (mWrapper.getChannelCount() == 1 && screenOption.getScene(0) <= 0) {
                return mRenderPipe.isKeepAspect(0);
            }
        }
        //默认情况下为全屏状态
        return true;
    }

    /**
     * Nonzero means the channel's frames are spliced, vertically for 1 or horizontally for 2, as
     * handled in onCapture.
     */
    @Override
    public boolean isChannelSplicing() {
        return mPlayer.getChannelSplicingDir(mChannel) != 0;
    }

    /**
     * For a group, the channel's camera leads to its parent device, whose extra is cast to that
     * device's own wrapper. A plain device returns the bound wrapper.
     */
    protected final DeviceWrapper getRealWrapper(int channel) {
        if (mWrapper.isGroup()) {
            return (DeviceWrapper) mDevice.getCamera(channel).getParentDevice().getExtra();
        } else {
            return mWrapper;
        }
    }

    @Override
    public int getCurrentChannel() {
        return mChannel;
    }

    @Override
    public final boolean isEnabled() {
        return mEnabled;
    }

    /**
     * Stores the audio state from before leaving the page. enableSound reads it to choose the
     * report option.
     */
    @Override
    public void setOldSoundStare(boolean oldState) {
        this.oldAudioState = oldState;
    }
}
