/*
 * Scans QR codes from the legacy Camera preview. onCreate puts a full-size SurfaceView at the back
 * of the root ViewGroup; onResume opens the camera and starts preview with this class as frame
 * callback; onPause and onDestroy release it. Each accepted frame is decoded on a new thread while
 * mDecoding keeps decodes from overlapping. A hit, or any frame when not continuous, sets mPaused
 * and posts the result to the callback on the main thread; prepareScan clears mPaused to scan
 * again.
 */
package com.bravora.commonutils.qrcode;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.google.zxing.PlanarYUVLuminanceSource;

/**
 * 用 zxing 识别相机预览帧：onCreate 在根布局最底层加入预览 SurfaceView，onResume 打开后置相机，
 * 每一帧在后台线程解码，识别到后回调并暂停，直到 prepareScan
 */
@SuppressWarnings("deprecation")
public class ZxingQrCodeKit extends BaseQrCodeKit implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private final boolean mContinuous;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private SurfaceView mSurfaceView;
    private Camera mCamera;
    /**
     * volatile because the decode thread writes these flags while preview frames read them on
     * another thread.
     */
    private volatile boolean mDecoding;
    private volatile boolean mPaused;
    private boolean mFlash;

    /**
     * @param continuous 识别失败的帧是否继续识别下一帧
     * @param finderView 扫描框（可为空）
     */
    public ZxingQrCodeKit(Activity activity, View root, boolean continuous, View finderView, ScanResultCallback callback) {
        super(activity, root, callback);
        mContinuous = continuous;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The null check stops a repeated onCreate from adding a second preview. A root that is
        // not a ViewGroup leaves mSurfaceView null, and onResume then does nothing.
        if (mSurfaceView == null && mRoot instanceof ViewGroup) {
            mSurfaceView = new SurfaceView(mActivity);
            mSurfaceView.getHolder().addCallback(this);
            mSurfaceView.setOnTouchListener((v, event) -> mOnTouchListener != null && mOnTouchListener.onTouch(v, event));
            ((ViewGroup) mRoot).addView(mSurfaceView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public void onResume() {
        if (mSurfaceView == null || mCamera != null) {
            return;
        }
        try {
            // Camera.open() gives the first back-facing camera or null if there is none; a
            // RuntimeException, for a camera in use or not permitted, also leaves it null.
            mCamera = Camera.open();
        } catch (RuntimeException e) {
            mCamera = null;
        }
        if (mCamera != null) {
            try {
                // This can fail while the surface does not exist yet; surfaceCreated sets the
                // display again once it does.
                mCamera.setPreviewDisplay(mSurfaceView.getHolder());
            } catch (Exception ignored) {
            }
            mCamera.setPreviewCallback(this);
            mCamera.startPreview();
        }
    }

    @Override
    public void onPause() {
        releaseCamera();
    }

    @Override
    public void onDestroy() {
        releaseCamera();
        // With the callback cleared, a result posted after destroy does nothing.
        mCallback = null;
    }

    private void releaseCamera() {
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
            // Releasing the camera turns the torch off, so the flag is reset to match.
            mFlash = false;
        }
    }

    @Override
    public void prepareScan() {
        mPaused = false;
    }

    @Override
    public boolean isFlash() {
        return mFlash;
    }

    @Override
    public void toggleFlash() {
        if (mCamera == null) {
            return;
        }
        // Only flips between torch and off; it does nothing while the camera is closed.
        Camera.Parameters parameters = mCamera.getParameters();
        mFlash = !mFlash;
        parameters.setFlashMode(mFlash ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        mCamera.setParameters(parameters);
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (mDecoding || mPaused || data == null || camera == null) {
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        // Luminance needs one byte per pixel; for example, 640x480 needs at least 307200 bytes,
        // and NV21 frames carry 460800.
        if (size == null || data.length < size.width * size.height) {
            return;
        }
        // Set before the thread starts, so later frames are skipped until this decode ends.
        mDecoding = true;
        new Thread(() -> {
            String text = decode(new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0,
                    size.width, size.height, false));
            // In continuous mode a miss just frees the decoder for the next frame. Otherwise a
            // miss is reported as a failure and pauses scanning like a hit.
            if (text == null && mContinuous) {
                mDecoding = false;
                return;
            }
            // Paused before mDecoding is cleared, so no frame slips in between the two.
            mPaused = true;
            mDecoding = false;
            // Posted to the main thread; camera results carry no bitmap.
            mMainHandler.post(() -> {
                if (mCallback != null) {
                    mCallback.onScanResult(text != null, text, null);
                }
            });
        }, "qr-decode").start();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Covers the case where onResume opened the camera before the surface existed.
        if (mCamera != null) {
            try {
                mCamera.setPreviewDisplay(holder);
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
