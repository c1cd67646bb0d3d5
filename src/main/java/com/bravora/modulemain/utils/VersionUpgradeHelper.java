/*
 * Process-wide static holder for the latest version info and a single listener for upgrade and
 * download events. Each on* method forwards to the current listener and drops the event when none
 * is set. setVersionInfo notifies nobody, and onVersionUpdate forwards info without storing it.
 */
package com.bravora.modulemain.utils;

import com.dalvafen.http.pojo.user.LoginUserInfo;

public class VersionUpgradeHelper {
    private static LoginUserInfo sVersionInfo;
    /**
     * Only one listener at a time: setListener replaces the previous one, and null silences all
     * events.
     */
    private static OnVersionUpdateListener sListener;

    private VersionUpgradeHelper() {

    }

    public static boolean isForceUpdate() {
        // Forced only when info is set and getForce() is exactly 1; any other value means
        // optional.
        return sVersionInfo != null && sVersionInfo.getForce() == 1;
    }

    public static void onVersionUpdate(LoginUserInfo info) {
        if (sListener != null) {
            sListener.onVersionUpdate(info);
        }
    }

    public static void onDownloadSuccess(String path, boolean force, boolean showTip) {
        if (sListener != null) {
            sListener.onDownloadSuccess(path, force, showTip);
        }
    }

    public static void onDownloadFailed(boolean force) {
        if (sListener != null) {
            sListener.onDownloadFailed(force);
        }
    }

    public static void onProgress(int progress) {
        if (sListener != null) {
            sListener.onProgress(progress);
        }
    }

    public static LoginUserInfo getVersionInfo() {
        return sVersionInfo;
    }

    public static void setListener(OnVersionUpdateListener listener) {
        sListener = listener;
    }

    public static void setVersionInfo(LoginUserInfo info) {
        sVersionInfo = info;
    }

    public interface OnVersionUpdateListener {
        void onVersionUpdate(LoginUserInfo versionInfo);

        void onDownloadSuccess(String path, boolean force, boolean showTip);

        void onDownloadFailed(boolean force);

        void onProgress(int progress);
    }
}
