package com.bravora.commonutils.qrcode;

import android.graphics.Bitmap;

/**
 * 二维码识别结果：success 为 false 时 result 为空
 */
public interface ScanResultCallback {
    void onScanResult(boolean success, String result, Bitmap bitmap);
}
