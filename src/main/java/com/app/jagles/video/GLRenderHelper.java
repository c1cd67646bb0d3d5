/*
 * Implements RenderPipe by keeping display state in fields and treating every frame as a fixed
 * 640x360 dark grey image. The state covers split mode, screen count, page, selection, scale,
 * per-split loading, keep-aspect and thumbnail flags, and image-texture paths. capture writes that
 * image as a JPEG, and the recording calls wrap it in a small MP4 file through writeVideo. Capture
 * and record callbacks are posted to the main thread. Views forward surface creation and
 * destruction, and a surface callback set later is replayed the stored size. An ILoadingMask, if
 * set, mirrors split, page and loading changes.
 */
package com.app.jagles.video;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import com.app.jagles.view.ILoadingMask;
import com.bravora.commonutils.pojo.Size;
import com.dalvafen.bussiness.listener.CaptureCallback;
import com.dalvafen.bussiness.listener.RecordCallback;
import com.dalvafen.bussiness.player.RenderPipe;
import com.dalvafen.bussiness.player.listener.OnRenderChangedListener;
import com.dalvafen.bussiness.player.listener.OnSplitModeChangeListener;
import com.dalvafen.bussiness.player.listener.SurfaceCallback;

import java.io.FileOutputStream;

/**
 * 渲染管道: 保存分屏、缩放、加载状态等显示参数, 每个画面显示一帧纯色图像; 截图与录像写出该帧
 */
public class GLRenderHelper implements RenderPipe {
    public static final int FRAME_WIDTH = 640, FRAME_HEIGHT = 360;
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private SurfaceCallback mSurfaceCallback;
    private CaptureCallback mCaptureCallback;
    private RecordCallback mRecordCallback;
    private OnRenderChangedListener mRenderChangedListener;
    private OnSplitModeChangeListener mSplitModeChangeListener;
    private ILoadingMask mLoadingMask;
    /**
     * Unset indices read as false, so a split that was never marked reports no loading, no
     * keep-aspect and no saved thumbnail.
     */
    private final SparseBooleanArray mLoading = new SparseBooleanArray();
    private final SparseBooleanArray mKeepAspect = new SparseBooleanArray();
    private final SparseBooleanArray mThumbSaved = new SparseBooleanArray();
    /**
     * Maps each replace slot to the bitmap cache path last loaded into it; frame arguments are not
     * stored.
     */
    private final SparseArray<String> mImageTextures = new SparseArray<>();
    /**
     * mSplitMode and mScreenCount start at 1, and their setters clamp them to at least 1.
     */
    private int mSplitMode = 1, mScreenCount = 1, mPage, mSelected, mDisplayMode;
    private float mScale = 1f, mForceRatio;
    private float[] mScaleParams;
    private boolean mDoubleClick = true, mChangeScreen = true, mScaleEnabled = true, mScroll = true, mTripleZoom;
    private boolean mCruise, mRecordMic, mOSD = true, mWallMode, mTouchScale = true, mX35, mSingleScreen, mDestroyed;
    /**
     * Non-null only between startRecording and stopRecording; isRecording reads it.
     */
    private String mRecordPath;
    private long mRecordStart;
    private boolean mSurfaceReady;
    private int mSurfaceWidth, mSurfaceHeight;

    public void setILoadingMask(ILoadingMask mask) {
        mLoadingMask = mask;
    }

    /**
     * 由视图在 Surface 可用时调用
     */
    public void onSurfaceCreated(int width, int height) {
        mSurfaceReady = true;
        mSurfaceWidth = width;
        mSurfaceHeight = height;
        if (mSurfaceCallback != null) mSurfaceCallback.onSurfaceCreated(width, height);
    }

    public void onSurfaceDestroyed() {
        mSurfaceReady = false;
    }

    public int getFrameColor() {
        return Color.DKGRAY;
    }

    @Override public void scaleTo(float scale, int frameIndex) { mScale = scale; }
    /**
     * Ceiling of screens divided by split mode, with a minimum of 1: 9 screens at split 4 give
     * (9+3)/4 = 3 pages, and 1 screen gives 1 page.
     */
    @Override public int getPageCount() { return Math.max(1, (mScreenCount + mSplitMode - 1) / Math.max(1, mSplitMode)); }
    @Override public int getPage() { return mPage; }

    @Override
    public void stopRecording(boolean saveThumb) {
        // Clearing the path first turns a second call into a no-op. The file is written on the
        // calling thread, then a final onRecording with mSelected and an onRecordStop are posted
        // in that order. saveThumb is ignored.
        String path = mRecordPath;
        mRecordPath = null;
        if (path != null) {
            int duration = (int) (System.currentTimeMillis() - mRecordStart);
            boolean ok = writeVideo(path, duration);
            if (mRecordCallback != null) mMain.post(() -> {
                mRecordCallback.onRecording(duration, mSelected);
                mRecordCallback.onRecordStop(path, ok);
            });
        }
    }

    /**
     * 写出录像文件(MP4): ftyp, 记录时长(毫秒)的 moov/mvhd, mdat 中为纯色画面
     */
    public static boolean writeVideo(String path, int durationMs) {
        // The JPEG is encoded before the file is opened. The file holds a 16-byte ftyp box, a
        // 116-byte moov box wrapping the 108-byte mvhd, and an mdat box of 8 bytes plus the JPEG.
        Bitmap bitmap = Bitmap.createBitmap(FRAME_WIDTH, FRAME_HEIGHT, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.DKGRAY);
        java.io.ByteArrayOutputStream frame = new java.io.ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, frame);
        try (java.io.DataOutputStream out = new java.io.DataOutputStream(new FileOutputStream(path))) {
            // Each box starts with its 32-bit big-endian size, which includes the 8-byte header;
            // DataOutputStream writes ints big-endian. ftyp carries the brand isom and the minor
            // version 0x200.
            out.writeInt(16);
            out.writeBytes("ftypisom");
            out.writeInt(0x200);
            out.writeInt(8 + 108);
            out.writeBytes("moov");
            out.writeInt(108);
            out.writeBytes("mvhd");
            out.write(new byte[12]); // 版本与标志, 创建与修改时间
            out.writeInt(1000); // 时间单位: 毫秒
            out.writeInt(durationMs);
            out.writeInt(0x00010000); // 播放速率 1.0
            out.writeShort(0x0100); // 音量 1.0
            out.write(new byte[10]);
            // The nine ints form the identity matrix, in 16.16 fixed point with 2.30 for the last
            // entry.
            for (int m : new int[]{0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000}) out.writeInt(m);
            // 24 zero bytes of pre-defined fields complete the 108-byte mvhd: 8 + 12 + 4 + 4 + 4 +
            // 2 + 10 + 36 + 24 + 4.
            out.write(new byte[24]);
            out.writeInt(2); // 下一个轨道号
            out.writeInt(8 + frame.size());
            out.writeBytes("mdat");
            frame.writeTo(out);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void startRecording(String outputPath, int streamIndex) {
        // A new call replaces any recording in progress without writing it, and restarts the
        // clock.
        mRecordPath = outputPath;
        mRecordStart = System.currentTimeMillis();
        if (mRecordCallback != null) mMain.post(() -> mRecordCallback.onRecordStart());
    }

    @Override
    public void startRecording(String outputPath, int streamIndex, int maxDuration, int maxSize, float frameRate) {
        // The duration, size and frame-rate limits are not applied.
        startRecording(outputPath, streamIndex);
    }

    @Override
    public void capture(String outputPath, int streamIndex, int shotTypeIfRecording) {
        // Writes synchronously; the posted callback receives the write result with streamIndex and
        // shotTypeIfRecording unchanged.
        Bitmap bitmap = Bitmap.createBitmap(FRAME_WIDTH, FRAME_HEIGHT, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(getFrameColor());
        boolean ok;
        try (FileOutputStream out = new FileOutputStream(outputPath)) {
            ok = bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (Exception e) {
            ok = false;
        }
        final boolean result = ok;
        if (mCaptureCallback != null) mMain.post(() -> mCaptureCallback.onCapture(result, streamIndex, shotTypeIfRecording));
    }

    @Override public float getCurrentScale() { return mScale; }
    @Override public boolean isLoadingShow(int splitIndex) { return mLoading.get(splitIndex); }
    @Override public int getSplitMode() { return mSplitMode; }
    /**
     * Returns true only while scrolling is disabled.
     */
    @Override public boolean scrollIntercept(int dx) { return !mScroll; }
    @Override public boolean cruiseEnable() { return mCruise; }

    @Override
    public boolean cruise(boolean render) {
        // Always returns true. onCruiseStop fires on every call that turns cruise off, even if it
        // was already off.
        mCruise = render;
        if (!render && mRenderChangedListener != null) mRenderChangedListener.onCruiseStop();
        return true;
    }

    @Override
    public void setSplit(int spiltMode) {
        // Values below 1 become 1. The mask receives the current screen count before the split
        // listener is told.
        mSplitMode = Math.max(1, spiltMode);
        if (mLoadingMask != null) mLoadingMask.setSplit(mScreenCount, mSplitMode);
        if (mSplitModeChangeListener != null) mSplitModeChangeListener.onSplitModeChange(mSplitMode);
    }

    @Override public void setBorderColor(int color) { }
    @Override public void setBorderColor(int color, int selectedSplit) { }
    @Override public int getDisplayMode() { return mDisplayMode; }

    @Override
    public void selectScreen(int splitIndex) {
        int old = mSelected;
        mSelected = splitIndex;
        // Fires only when the index changes, and always passes false as the first argument.
        if (mRenderChangedListener != null && old != splitIndex) mRenderChangedListener.onSelectScreenChanged(false, old, splitIndex);
    }

    @Override public int getSelectedScreenIndex() { return mSelected; }

    @Override
    public void showLoading(int splitIndex) {
        // State is kept here as well as on the mask, so isLoadingShow works even when no mask is
        // set.
        mLoading.put(splitIndex, true);
        if (mLoadingMask != null) mLoadingMask.showLoading(splitIndex);
    }

    @Override
    public void dismissLoading(int splitIndex) {
        mLoading.put(splitIndex, false);
        if (mLoadingMask != null) mLoadingMask.hideLoading(splitIndex);
    }

    @Override public void enableDoubleClick(boolean enable) { mDoubleClick = enable; }
    @Override public void enableChangeScreen(boolean enable) { mChangeScreen = enable; }
    @Override public void enableScale(boolean enable) { mScaleEnabled = enable; }
    @Override public void enableTripleCameraZoom(boolean enable) { mTripleZoom = enable; }
    @Override public void resetPosition(boolean animate, int splitIndex) { mScale = 1f; }
    @Override public void scaleScreen(int splitIndex, float... margins) { mScaleParams = margins; }
    @Override public void setScaleParams(float[] margins) { mScaleParams = margins; }
    @Override public void resetScaleScreenInDuration(int splitIndex) { resetScaleScreen(splitIndex); }
    @Override public void resetScaleScreen(int splitIndex) { mScale = 1f; mScaleParams = null; }
    @Override public void recordWithAudio(boolean recordMic) { mRecordMic = recordMic; }
    @Override public void saveThumb(int frameIndex) { mThumbSaved.put(frameIndex, true); }

    @Override
    public float[] getObjectPosition(int splitIndex, boolean isFlip, int missMatchDegree) {
        // Always returns the centre, whatever the arguments.
        return new float[]{0.5f, 0.5f};
    }

    @Override public void enableKeepAspect(boolean override, int splitIndex) { mKeepAspect.put(splitIndex, override); }
    @Override public boolean isKeepAspect(int splitIndex) { return mKeepAspect.get(splitIndex); }

    @Override
    public void setScreenCount(int screenCount) {
        // Only the page count is pushed to the mask here, e.g. 5 screens at split 4 give 2 pages;
        // the split listener is not called.
        mScreenCount = Math.max(1, screenCount);
        if (mLoadingMask != null) mLoadingMask.setPage(getPageCount());
    }

    @Override public void setIsX35Display(boolean isX35) { mX35 = isX35; }
    /**
     * Applies to the currently selected split.
     */
    @Override public void switchFullScreenEnableKeepAspect(boolean enable) { mKeepAspect.put(mSelected, enable); }
    @Override public boolean isThumbSaved(int splitIndex) { return mThumbSaved.get(splitIndex); }
    @Override public void enableScroll(boolean enable) { mScroll = enable; }
    @Override public void setODMForceTextureRatio(float ratio) { mForceRatio = ratio; }

    @Override
    public void setFishEyeParams(int splitIndex, int faceType, float centerX, float centerY, float radius, float vertAngle, float horAngle,
                                 float zoom, int rotate, byte[] param, int paramLen, boolean needPrior) {
        // Only faceType is kept, in mDisplayMode. setDisplayMode and both clean methods also write
        // that field, and the clean methods reset it to 0.
        mDisplayMode = faceType;
    }

    @Override public void cleanFishEyeParamFlag() { mDisplayMode = 0; }
    @Override public void cleanFishEyeParamFlagOnce() { mDisplayMode = 0; }

    @Override
    public void setSurfaceCallback(SurfaceCallback callback) {
        mSurfaceCallback = callback;
        // Replays creation with the stored size when the surface already exists, so a callback set
        // after onSurfaceCreated still hears of it.
        if (mSurfaceReady && callback != null) callback.onSurfaceCreated(mSurfaceWidth, mSurfaceHeight);
    }

    @Override public void setCaptureCallback(CaptureCallback callback) { mCaptureCallback = callback; }
    @Override public void setRecordCallback(RecordCallback callback) { mRecordCallback = callback; }
    @Override public void setOnRenderChangedListener(OnRenderChangedListener listener) { mRenderChangedListener = listener; }
    @Override public void setSplitModeChangeListener(OnSplitModeChangeListener listener) { mSplitModeChangeListener = listener; }
    @Override public void disableOSDTexture() { mOSD = false; }
    @Override public void enableOSDTexture() { mOSD = true; }
    @Override public boolean isRecording() { return mRecordPath != null; }
    @Override public boolean isDestroy() { return mDestroyed; }
    @Override public void handleTouchScale(boolean enable) { mTouchScale = enable; }
    @Override public void loadImageTexture(String bitmapCache, int frame, int replace) { mImageTextures.put(replace, bitmapCache); }
    /** the picture as the whole first texture */
    public void loadImageTexture(String bitmapCache) { loadImageTexture(bitmapCache, 0, 0); }
    /** left part of a real triple-lens picture */
    public void loadImageTextureLeftRealTriple(String bitmapCache) { loadPartOfImageTexture(bitmapCache, 0, 0, true); }
    /** right part of a real triple-lens picture */
    public void loadImageTextureRightRealTriple(String bitmapCache) { loadPartOfImageTexture(bitmapCache, 0, 1, true); }
    /**
     * The part flag and keepAspect are ignored, so the left and right triple-lens loaders simply
     * fill slots 0 and 1.
     */
    @Override public void loadPartOfImageTexture(String bitmapCache, int frame, int replace, boolean keepAspect) { mImageTextures.put(replace, bitmapCache); }
    @Override public void removeImageTexture(int replace) { mImageTextures.remove(replace); }
    @Override public void cleanTexture() { mImageTextures.clear(); }
    @Override public void markSingleScreen(boolean singleScreen) { mSingleScreen = singleScreen; }
    @Override public void setWallMode(boolean flag) { mWallMode = flag; }
    @Override public boolean isWallMode() { return mWallMode; }
    @Override public void setDisplayMode(int splitMode) { mDisplayMode = splitMode; }

    @Override
    public Size getFrameSize(int frameIndex) {
        // Returns the same size for every index, whatever the size of the bound surface.
        return new Size(FRAME_WIDTH, FRAME_HEIGHT);
    }

    public void destroy() {
        // Only sets flags. Listeners and stored state are kept, and a later onSurfaceCreated would
        // mark the surface ready again.
        mDestroyed = true;
        mSurfaceReady = false;
    }
}
