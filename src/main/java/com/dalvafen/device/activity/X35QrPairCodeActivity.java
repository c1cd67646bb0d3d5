package com.dalvafen.device.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.dalvafen.device.R;
import com.dalvafen.device.activity.base.SimpleStepActivity;
import com.dalvafen.device.pojo.CommonWifiInfo;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * 手机显示配网二维码（Wi-Fi 名称与密码、APN），设备扫码后响提示音，下一步进入设备命名
 */
public class X35QrPairCodeActivity extends SimpleStepActivity {

    private static final int QR_SIZE = 600;

    @Override
    protected int getTitleRes() {
        return R.string.device_qr_pair_title;
    }

    @Override
    protected void initStep() {
        mContentTv.setText(R.string.device_qr_pair_content);
        Bitmap bitmap = genQrCode(buildContent());
        if (bitmap != null) {
            mStepIv.setImageBitmap(bitmap);
            mStepIv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 形如 WIFI:T:WPA;S:ssid;P:password;;，带 APN 时追加 APN:json;
     */
    String buildContent() {
        StringBuilder sb = new StringBuilder("WIFI:");
        CommonWifiInfo wifi = mSetupInfo == null ? null : mSetupInfo.getUserWifi();
        if (wifi != null && !TextUtils.isEmpty(wifi.getSSID())) {
            sb.append("T:").append(TextUtils.isEmpty(wifi.getPassword()) ? "nopass" : "WPA").append(';')
                    .append("S:").append(wifi.getSSID()).append(';')
                    .append("P:").append(wifi.getPassword() == null ? "" : wifi.getPassword()).append(';');
        }
        String apn = getIntent().getStringExtra("apn_info");
        if (!TextUtils.isEmpty(apn)) {
            sb.append("APN:").append(apn).append(';');
        }
        return sb.append(';').toString();
    }

    private Bitmap genQrCode(String content) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE);
            int[] pixels = new int[QR_SIZE * QR_SIZE];
            for (int y = 0; y < QR_SIZE; y++) {
                for (int x = 0; x < QR_SIZE; x++) {
                    pixels[y * QR_SIZE + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, QR_SIZE, QR_SIZE, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            return null;
        }
    }

    @Override
    protected void onNext() {
        startStep(X35DeviceNameActivity.class);
    }
}
