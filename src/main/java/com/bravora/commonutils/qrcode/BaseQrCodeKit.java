/*
 * Base for QR scanners tied to the host page's lifecycle: subclasses drive a camera scan through
 * the abstract lifecycle, flash and resume methods. The shared part decodes a still picture from a
 * content Uri. Both paths end in the static decode helpers, which run zxing's MultiFormatReader
 * with TRY_HARDER and UTF-8 hints.
 */
package com.bravora.commonutils.qrcode;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;

/**
 * 扫码组件的基类：跟随页面生命周期打开相机扫码，也能识别相册里的图片
 */
public abstract class BaseQrCodeKit {

    protected final Activity mActivity;
    protected final View mRoot;
    protected ScanResultCallback mCallback;
    /**
     * Read by subclasses; ZxingQrCodeKit passes touches on its preview view to it.
     */
    protected View.OnTouchListener mOnTouchListener;

    protected BaseQrCodeKit(Activity activity, View root, ScanResultCallback callback) {
        mActivity = activity;
        mRoot = root;
        mCallback = callback;
    }

    public abstract void onCreate(Bundle savedInstanceState);

    public abstract void onResume();

    public abstract void onPause();

    public void onStop() {
    }

    public abstract void onDestroy();

    /**
     * 识别到一个码后暂停识别，调用后继续
     */
    public abstract void prepareScan();

    public abstract boolean isFlash();

    public abstract void toggleFlash();

    public void setOnTouchListener(View.OnTouchListener listener) {
        mOnTouchListener = listener;
    }

    /**
     * Works synchronously on the calling thread. If the Uri or image cannot be read, bitmap stays
     * null and the callback gets failure with null text and bitmap. A readable image without a
     * code reports failure but still passes the bitmap.
     */
    public void scanPicture(Activity activity, Uri uri, ScanResultCallback callback) {
        Bitmap bitmap = null;
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception ignored) {
        }
        String text = bitmap == null ? null : decode(bitmap);
        if (callback != null) {
            callback.onScanResult(text != null, text, bitmap);
        }
    }

    protected static String decode(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // One ARGB int per pixel; for example, 1000x1000 allocates a million-entry array.
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        return decode(new RGBLuminanceSource(w, h, pixels));
    }

    protected static String decode(LuminanceSource source) {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
            return result.getText();
        } catch (NotFoundException e) {
            // No code found becomes null, which callers treat as a failed scan.
            return null;
        }
    }
}
