/*
 * Sorts a permission result into agree, reject, or reject without a prompt. requestPermission must
 * be called just before the system request so the code and start time are recorded.
 * onRequestPermissionsResult then ignores other codes and picks the callback from whether every
 * result is granted and how fast the answer came.
 */
package com.bravora.commonutils.utils;

import android.content.pm.PackageManager;

/**
 * 权限申请结果分发：同意 / 拒绝 / 拒绝且不再提示（系统不再弹窗）
 */
public class PermissionDetector {
    private DetectListener mListener;
    /**
     * -1 until a request is recorded, so results that arrive before any request match no code.
     */
    private int mRequestCode = -1;
    private long mRequestTime;

    /**
     * 系统直接拒绝（不再弹窗）时结果几乎立即返回，据此判断“不再提示”
     */
    private static final long NO_REMIND_INTERVAL = 300;

    public void setDetectListener(DetectListener listener) {
        mListener = listener;
    }

    public void requestPermission(int requestCode) {
        mRequestCode = requestCode;
        mRequestTime = System.currentTimeMillis();
    }

    public void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        if (mListener == null || requestCode != mRequestCode) {
            return;
        }
        boolean granted = true;
        // An empty results array counts as granted.
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            mListener.onAgree(requestCode);
        } else if (System.currentTimeMillis() - mRequestTime < NO_REMIND_INTERVAL) {
            mListener.onNoRemind(requestCode);
        } else {
            mListener.onReject(requestCode);
        }
    }

    public interface DetectListener {
        void onNoRemind(int requestCode);

        void onAgree(int requestCode);

        void onReject(int requestCode);
    }
}
