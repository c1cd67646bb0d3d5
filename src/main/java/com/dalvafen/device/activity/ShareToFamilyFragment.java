/*
 * Dialog that shares the selected device with another account, either by account name or by a QR
 * code the other person scans. Both buttons first resolve the device's server-side ID: the
 * selected device comes from a ShareToFamilyViewModel scoped to the host activity, and its UID is
 * matched against the account's device list. The resolved ID then goes to either the account share
 * call or the QR token call, both with permission 1. A successful send, or the done button on the
 * QR page, ends in finishShare, which broadcasts locally and dismisses; errors only show a toast
 * and leave the dialog open.
 */
package com.dalvafen.device.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bravora.commonutils.cache.UserCache;
import com.dalvafen.device.R;
import com.dalvafen.device.databinding.FragmentShareToFamilyBinding;
import com.dalvafen.device.databinding.FragmentShareToFamilyByQrBinding;
import com.dalvafen.device.helper.ShareBroadcastReceiverHelper;
import com.dalvafen.http.business.EseeDeviceApi;
import com.dalvafen.http.business.EseeShareApi;
import com.dalvafen.http.pojo.device.DeviceInfo;
import com.dalvafen.http.pojo.device.DeviceListInfo;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;

import androidx.lifecycle.ViewModelProvider;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 把刚添加的设备分享给家人：输入对方账号分享，或显示分享二维码让对方扫码添加。
 * 分享成功后发出 ACTION_SHARE_TO_FAMILY_FINISH 广播
 */
public class ShareToFamilyFragment extends DialogFragment {

    /**
     * 分享给家人的权限：完整权限
     */
    private static final int SHARE_PERMISSION = 1;
    /**
     * Edge length in pixels of the square share QR bitmap; 500 gives a pixel array of 250,000
     * entries in genQrCode.
     */
    private static final int QR_SIZE = 500;
    /**
     * Lifetime written into the share code, in seconds: 600 s, that is 10 minutes, is added to the
     * current epoch second.
     */
    private static final long SHARE_CODE_VALID_SEC = 600;

    /**
     * View binding for the account form; it is cleared in onDestroyView, so async callbacks check
     * it for null before touching views.
     */
    private FragmentShareToFamilyBinding mBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentShareToFamilyBinding.inflate(inflater, container, false);
        mBinding.shareTitleTv.setText(R.string.device_share_family_title);
        mBinding.shareAccountEt.setHint(R.string.device_share_family_account);
        mBinding.shareSendTv.setText(R.string.device_share_family_send);
        mBinding.shareByQrTv.setText(R.string.device_share_family_by_qr);
        // Both buttons go through findDeviceId first, so nothing is shared until the server-side
        // device ID is known.
        mBinding.shareSendTv.setOnClickListener(v -> findDeviceId(this::shareToAccount));
        mBinding.shareByQrTv.setOnClickListener(v -> findDeviceId(this::showShareQrCode));
        return mBinding.getRoot();
    }

    /**
     * Continuation called with the server's numeric device ID once findDeviceId has matched it.
     */
    private interface DeviceIdCallback {
        void onDeviceId(long deviceId);
    }

    /**
     * 从账户设备列表中取得该设备在服务器上的 ID
     */
    private void findDeviceId(DeviceIdCallback callback) {
        // Scoped to the activity, so the device chosen on the host screen is visible here; a null
        // selection leaves eseeId null, which TextUtils.equals matches only against a null ID.
        ShareToFamilyViewModel viewModel = new ViewModelProvider(requireActivity()).get(ShareToFamilyViewModel.class);
        DeviceWrapper wrapper = viewModel.getSelectedDevice();
        String eseeId = wrapper == null ? null : wrapper.getUID();
        // The whole account device list is fetched on every tap, and the result arrives
        // asynchronously, possibly after the dialog has closed.
        EseeDeviceApi.getDeviceList(UserCache.getInstance().getAccessToken(), new IHttpObserver<DeviceListInfo>() {
            @Override
            public void onHttpSuccess(String taskId, DeviceListInfo data) {
                // Guards against a response that arrives after the fragment was detached or its
                // view destroyed.
                if (!isAdded() || mBinding == null) {
                    return;
                }
                if (data != null && data.getList() != null) {
                    for (DeviceInfo info : data.getList()) {
                        // Entries that the account itself received by sharing are skipped; the
                        // first matching own entry wins and ends the loop.
                        if (TextUtils.equals(eseeId, info.getEseeid()) && !info.isFromShare()) {
                            callback.onDeviceId(info.getDevice_id());
                            return;
                        }
                    }
                }
                // Reached when the list is null or empty, or holds no own entry with this UID.
                toast(getString(R.string.SRC_device_share_noExist));
            }

            @Override
            public void onHttpError(String taskId, int code, HttpError error) {
                // Falls back to the numeric code as text when no HttpError is supplied.
                toast(error == null ? String.valueOf(code) : error.getMessage());
            }
        });
    }

    private void shareToAccount(long deviceId) {
        // Trimmed, so an account made only of spaces counts as empty and just moves focus to the
        // field without a request.
        String account = mBinding.shareAccountEt.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            mBinding.shareAccountEt.requestFocus();
            return;
        }
        EseeShareApi.shareDevice(UserCache.getInstance().getAccessToken(), deviceId, account, SHARE_PERMISSION,
                new IHttpObserver<Object>() {
                    @Override
                    public void onHttpSuccess(String taskId, Object data) {
                        // Only isAdded is checked here, because toast and finishShare do not touch
                        // the binding.
                        if (!isAdded()) {
                            return;
                        }
                        toast(getString(R.string.device_share_family_success));
                        finishShare();
                    }

                    @Override
                    public void onHttpError(String taskId, int code, HttpError error) {
                        toast(error == null ? String.valueOf(code) : error.getMessage());
                    }
                });
    }

    private void showShareQrCode(long deviceId) {
        EseeShareApi.getQRCodeShareToken(UserCache.getInstance().getAccessToken(), deviceId, SHARE_PERMISSION,
                new IHttpObserver<String>() {
                    @Override
                    public void onHttpSuccess(String taskId, String token) {
                        if (!isAdded() || mBinding == null) {
                            return;
                        }
                        // The QR page replaces the form's children inside the same dialog root
                        // rather than opening a new dialog, so the account field and send button
                        // are gone after this.
                        FragmentShareToFamilyByQrBinding qrBinding = FragmentShareToFamilyByQrBinding.inflate(getLayoutInflater());
                        qrBinding.shareQrTitleTv.setText(R.string.device_share_family_by_qr);
                        qrBinding.shareQrDoneTv.setText(R.string.device_step_done);
                        // genQrCode returns null if encoding fails, which leaves the image view
                        // empty.
                        qrBinding.shareQrIv.setImageBitmap(genQrCode(buildShareCode(token)));
                        // Sharing by QR counts as finished when the user taps done, without any
                        // server confirmation that the code was scanned.
                        qrBinding.shareQrDoneTv.setOnClickListener(v -> finishShare());
                        ViewGroup root = (ViewGroup) mBinding.getRoot();
                        root.removeAllViews();
                        root.addView(qrBinding.getRoot());
                    }

                    @Override
                    public void onHttpError(String taskId, int code, HttpError error) {
                        toast(error == null ? String.valueOf(code) : error.getMessage());
                    }
                });
    }

    /**
     * 扫码页按 es 读分享 token，按 expiredTime（秒）判断过期；与服务器的有效期一致为 10 分钟
     */
    static String buildShareCode(String token) {
        try {
            // Example: at epoch second 1,000,000 the code is a JSON object with es set to the
            // token and expiredTime 1000600.
            return new JSONObject().put("es", token).put("expiredTime", System.currentTimeMillis() / 1000 + SHARE_CODE_VALID_SEC).toString();
        } catch (JSONException e) {
            // If building the JSON fails, the bare token is encoded instead, with no expiry.
            return token;
        }
    }

    private static Bitmap genQrCode(String content) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE);
            int[] pixels = new int[QR_SIZE * QR_SIZE];
            // Row-major fill: index i maps to x = i % 500 and y = i / 500, so i = 501 is the pixel
            // at (1, 1).
            for (int i = 0; i < pixels.length; i++) {
                pixels[i] = matrix.get(i % QR_SIZE, i / QR_SIZE) ? Color.BLACK : Color.WHITE;
            }
            return Bitmap.createBitmap(pixels, QR_SIZE, QR_SIZE, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            // Encoding failure yields null instead of an exception; the caller passes it straight
            // to setImageBitmap.
            return null;
        }
    }

    /**
     * Shared end of both share paths; the broadcast is skipped once the fragment has no context,
     * but the dismiss still runs.
     */
    private void finishShare() {
        if (getContext() != null) {
            LocalBroadcastManager.getInstance(getContext())
                    .sendBroadcast(new Intent(ShareBroadcastReceiverHelper.ACTION_SHARE_TO_FAMILY_FINISH));
        }
        // Allows dismissing after state is saved, because this can run from a network callback
        // while the host is in the background.
        dismissAllowingStateLoss();
    }

    /**
     * Silently drops the message when detached, which lets error callbacks call it without their
     * own guard.
     */
    private void toast(String message) {
        if (getContext() != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released here because the fragment can outlive its view; the null checks in the
        // callbacks depend on this.
        mBinding = null;
    }
}
