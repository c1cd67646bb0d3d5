/*
 * Handles QR decode results and opens the confirmation page for a device ID, or shows an
 * invalid-code toast and resumes scanning.
 */
package com.dalvafen.device.activity.scan;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bravora.commonutils.router.RouterUtil;
import com.dalvafen.bussiness.utils.DeviceTool;
import com.dalvafen.device.R;
import com.dalvafen.device.activity.common.ConfirmScanDeviceActivity;
import com.dalvafen.device.pojo.CodeExtra;
import com.dalvafen.device.zxing.android.CaptureActivity;

import java.util.HashMap;

/**
 * 扫描设备上的二维码：设备 ID 或扩展码进入确认页，其他内容提示无效后继续扫描
 */
public class CodeScanActivity extends CaptureActivity {

    TextView mCommonTitleTv;
    TextView mCommonTitleRightTv;
    FrameLayout mCommonTitleRightFl;
    TextView mPromptTv;
    TextView mAlbumTv;

    @Override
    protected void onStart() {
        super.onStart();
        // Sets up the title only once, while it is still empty, so later onStart calls do not bind
        // it again.
        if (mCommonTitleTv != null && mCommonTitleTv.getText().length() == 0) {
            bindBack();
            mCommonTitleTv.setText(R.string.device_code_scan_title);
            mCommonTitleRightFl.setVisibility(View.GONE);
        }
    }

    @Override
    protected void handleDecode(String result) {
        String id = null;
        // Tries three readings in order: an extended code, a plain device ID, and then an ID taken
        // from an SSID-style string.
        CodeExtra extra = CodeExtra.build(result);
        if (extra != null) {
            id = extra.getEseeId();
        } else if (DeviceTool.isEseeId(result)) {
            id = result;
        } else {
            id = DeviceTool.getEseeIdFromSSID(result);
        }
        // No usable ID means the code is rejected and scanning resumes on this page.
        if (id == null) {
            showToast(R.string.SRC_addDevice_fails_qrcodeInvalid);
            restartScan();
            return;
        }
        // The "u" and "p" entries become the user and password extras; the confirmation page
        // defaults them when missing.
        HashMap<String, String> pwdMap = DeviceTool.getExtraPwd(result);
        Intent intent = new Intent(this, ConfirmScanDeviceActivity.class);
        intent.putExtra("key_content_data", id);
        intent.putExtra("key_content_user", pwdMap.get("u"));
        intent.putExtra("key_code_pwd", pwdMap.get("p"));
        startActivity(intent);
        // Closes the scanner, so back from the confirmation page skips it.
        finish();
    }

    void onLightClicked() {
        // Switches the flash through the scanner kit.
        mQrCodeKit.toggleFlash();
    }

    void onAlbumClicked() {
        openAlbum();
    }
}
