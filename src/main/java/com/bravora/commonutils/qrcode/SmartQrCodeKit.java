package com.bravora.commonutils.qrcode;

import android.app.Activity;
import android.view.View;

/**
 * QBar 识别组件的位置；SmartScanUtil.qBarCodeKitCanUse() 为 false 时不会使用，这里以 zxing 识别
 */
public class SmartQrCodeKit extends ZxingQrCodeKit {

    public SmartQrCodeKit(Activity activity, View root, ScanResultCallback callback) {
        super(activity, root, true, null, callback);
    }
}
