/*
 * Base activity for QR scanning. It builds the camera scanning kit over the capture_root view,
 * forwards each lifecycle step to the kit, and hands every decoded string to the subclass's
 * handleDecode. Images picked through the system content chooser go to the same handler. A failed
 * live scan restarts scanning without notice, while a failed picked image shows a toast.
 */
package com.dalvafen.device.zxing.android;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.bravora.commonutils.qrcode.BaseQrCodeKit;
import com.bravora.commonutils.qrcode.ZxingQrCodeKit;
import com.dalvafen.device.R;
import com.dalvafen.device.activity.base.BaseActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 相机扫码页的基类：在 capture_root 中显示相机预览（zxing 解码），识别结果交给 handleDecode；
 * 也可以从相册选择图片识别
 */
public abstract class CaptureActivity extends BaseActivity {

    /**
     * Request code that marks the album result in onActivityResult.
     */
    private static final int REQUEST_ALBUM = 0x2001;

    protected BaseQrCodeKit mQrCodeKit;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.device_activity_code_scan);
        // Binding here lets subclasses use ButterKnife fields from the shared layout; the unbinder
        // is released in onDestroy.
        mUnbinder = ButterKnife.bind(this);
        mQrCodeKit = new ZxingQrCodeKit(this, findViewById(R.id.capture_root), true, null,
                (success, result, bitmap) -> {
                    if (success) {
                        handleDecode(result);
                    } else {
                        // A failed live decode rearms the scanner instead of reporting an error.
                        mQrCodeKit.prepareScan();
                    }
                });
        mQrCodeKit.onCreate(savedInstanceState);
    }

    protected abstract void handleDecode(String result);

    /**
     * 继续扫描下一个码
     */
    protected void restartScan() {
        // Subclasses call this after handling a result, since a successful decode does not rearm
        // the scanner here.
        mQrCodeKit.prepareScan();
    }

    protected void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_ALBUM);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or missing data does nothing.
        if (requestCode == REQUEST_ALBUM && resultCode == RESULT_OK && data != null) {
            Uri uri = data.getData();
            mQrCodeKit.scanPicture(this, uri, (success, result, bitmap) -> {
                if (success) {
                    handleDecode(result);
                } else {
                    showToast(R.string.adddevice_scan_qr_code_failed);
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mQrCodeKit.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mQrCodeKit.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mQrCodeKit.onStop();
    }

    @Override
    protected void onDestroy() {
        // The kit is torn down before the base activity's own destruction.
        mQrCodeKit.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroy();
    }
}
