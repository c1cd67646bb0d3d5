/*
 * Shows a pairing QR code on the phone for the device to scan, then polls the server until a
 * device ID arrives for that code. initStep marks the setup as QR type, creates a fresh session,
 * draws the code and starts polling. Next stays disabled until a poll returns a non-empty ID,
 * which is saved to the setup info. Polling repeats every 3 seconds on the main looper until
 * success or until the page finishes, and onDestroy drops any pending retry.
 */
package com.dalvafen.device.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.bravora.commonutils.cache.UserCache;
import com.dalvafen.device.R;
import com.dalvafen.device.activity.base.SimpleStepActivity;
import com.dalvafen.device.dev.DeviceSetupType;
import com.dalvafen.device.pojo.CommonWifiInfo;
import com.dalvafen.http.business.EseeDeviceApi;
import com.dalvafen.http.pojo.device.DeviceInfo;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;

import java.util.UUID;

/**
 * 手机显示配网二维码（Wi-Fi 名称与密码、APN、session），设备扫码后响提示音并联网，
 * 按 session 向服务器查到设备 ID 后才能下一步进入设备命名（TaskCollections 的 QR 步骤）
 */
public class X35QrPairCodeActivity extends SimpleStepActivity {

    /**
     * Side length in pixels of the pairing code bitmap, larger than the 500 used for the share
     * code.
     */
    private static final int QR_SIZE = 600;
    /**
     * Delay between session lookups; 3000 ms means about 20 tries per minute while the device is
     * not yet online.
     */
    private static final long QUERY_INTERVAL_MS = 3000;

    /**
     * Main-looper handler, so retries run on the UI thread and can all be cancelled together in
     * onDestroy.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected int getTitleRes() {
        return R.string.device_qr_pair_title;
    }

    @Override
    protected void initStep() {
        mContentTv.setText(R.string.device_qr_pair_content);
        // GENERATE_PAIR_QRCODE
        mSetupInfo.setType(DeviceSetupType.QR);
        // A new random 32-character session, a UUID without its four dashes, is made each time
        // initStep runs; it goes into both the QR content and the lookup.
        mSetupInfo.setQrSession(UUID.randomUUID().toString().replace("-", ""));
        // Disabled first so the user cannot reach naming before a device ID exists.
        mNextTv.setEnabled(false);
        Bitmap bitmap = genQrCode(buildContent());
        // If encoding fails no image is shown, yet polling still starts.
        if (bitmap != null) {
            mStepIv.setImageBitmap(bitmap);
            mStepIv.setVisibility(View.VISIBLE);
        }
        queryIdBySession();
    }

    /**
     * QUERY_ID_BY_SESSION：设备联网上报 session 前服务器返回空 ID，隔几秒再查
     */
    private void queryIdBySession() {
        EseeDeviceApi.getEseeIdBySession(UserCache.getInstance().getAccessToken(), mSetupInfo.getQrSession(),
                new IHttpObserver<DeviceInfo>() {
                    @Override
                    public void onHttpSuccess(String taskId, DeviceInfo result) {
                        // No further poll is scheduled after a non-empty ID arrives.
                        if (result != null && !TextUtils.isEmpty(result.getEseeid())) {
                            mSetupInfo.setEseeId(result.getEseeid());
                            mNextTv.setEnabled(true);
                        } else {
                            // An empty or missing ID is treated like an error and reuses the retry
                            // path.
                            onHttpError(taskId, 0, null);
                        }
                    }

                    @Override
                    public void onHttpError(String taskId, int code, HttpError error) {
                        // isFinishing ends the retry loop once the page is closing.
                        if (!isFinishing()) {
                            mHandler.postDelayed(() -> queryIdBySession(), QUERY_INTERVAL_MS);
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Removes every queued retry so no lookup starts after destruction.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 形如 WIFI:T:WPA;S:ssid;P:password;SESSION:session;;，带 APN 时追加 APN:json;
     */
    String buildContent() {
        // Example: SSID Home, password a;b, session s1 and no APN give
        // WIFI:T:WPA;S:Home;P:a\;b;SESSION:s1;; where the final extra semicolon closes the record.
        StringBuilder sb = new StringBuilder("WIFI:");
        CommonWifiInfo wifi = mSetupInfo == null ? null : mSetupInfo.getUserWifi();
        // Without an SSID the type, name and password fields are all omitted; an empty or null
        // password gives type nopass and an empty P: field.
        if (wifi != null && !TextUtils.isEmpty(wifi.getSSID())) {
            sb.append("T:").append(TextUtils.isEmpty(wifi.getPassword()) ? "nopass" : "WPA").append(';')
                    .append("S:").append(escapeQr(wifi.getSSID())).append(';')
                    .append("P:").append(wifi.getPassword() == null ? "" : escapeQr(wifi.getPassword())).append(';');
        }
        String apn = getIntent().getStringExtra("apn_info");
        if (!TextUtils.isEmpty(apn)) {
            // The APN JSON from the APN step is appended as is.
            sb.append("APN:").append(apn).append(';');
        }
        if (!TextUtils.isEmpty(mSetupInfo.getQrSession())) {
            sb.append("SESSION:").append(mSetupInfo.getQrSession()).append(';');
        }
        return sb.append(';').toString();
    }

    private static String escapeQr(String s) {
        StringBuilder out = new StringBuilder();
        for (char c : s.toCharArray()) {
            // Backslash-escapes the four characters that delimit fields in this format, so a:b,c
            // becomes a\:b\,c.
            if (c == '\\' || c == ';' || c == ',' || c == ':') {
                out.append('\\');
            }
            out.append(c);
        }
        return out.toString();
    }

    private Bitmap genQrCode(String content) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE);
            int[] pixels = new int[QR_SIZE * QR_SIZE];
            for (int y = 0; y < QR_SIZE; y++) {
                for (int x = 0; x < QR_SIZE; x++) {
                    // Row-major fill: pixel (x, y) lands at index y * 600 + x.
                    pixels[y * QR_SIZE + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, QR_SIZE, QR_SIZE, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            // Encoding failure yields null, and initStep then skips showing the image.
            return null;
        }
    }

    @Override
    protected void onNext() {
        startStep(X35DeviceNameActivity.class);
    }
}
