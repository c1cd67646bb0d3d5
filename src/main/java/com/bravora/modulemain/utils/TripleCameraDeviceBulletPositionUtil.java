/*
 * Decides whether a triple-camera device's first view window should stick to the right side. Both
 * methods combine a cached right-side flag with the device's video flip and mirror options using
 * XOR, so each true condition swaps the side. The first method also swaps it under a right-to-left
 * locale.
 */
package com.bravora.modulemain.utils;

import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;

import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

import java.util.Locale;

public class TripleCameraDeviceBulletPositionUtil {
    /**
     * 判断三目设备第一视窗是否应该粘贴到右侧
     * @param device 设备
     * @return  是否改变位置
     */
    public static boolean shouldChaneBulletPosition(DeviceWrapper device) {
        if (device == null) {
            return false;
        }
        if (!device.isTripleCameraDevice()) {
            return false;
        }
        // rtl
        boolean isRTL = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL;
        // For these devices only the layout direction counts; the cached flag and the flip and
        // mirror options are ignored.
        if (device.isFakeTripleCameraDevice()) {
            return isRTL;
        }
        Boolean flipSupport = device.getDevice().getOptions().isVideoFlipEnabled(false);
        Boolean mirrorSupport = device.getDevice().getOptions().isVideoMirrorEnabled(false);
        // Flip and mirror count only when both are enabled, and a null option reads as off.
        // Example: cached flag true, both enabled, left-to-right locale gives true ^ true ^ false
        // = false.
        boolean flipMirror = flipSupport != null && flipSupport && mirrorSupport != null && mirrorSupport;
        return device.getDisplay().getCache().isRealTripleDeviceRightBullet() ^ flipMirror ^ isRTL;
    }

    /**
     * 不需要判断RTL
     *
     * @param device 设备
     */
    public static boolean shouldChaneBulletPositionIgnoreRtl(DeviceWrapper device) {
        if (device == null) {
            return false;
        }
        if (!device.isTripleCameraDevice()) {
            return false;
        }
        Boolean flipSupport = device.getDevice().getOptions().isVideoFlipEnabled(false);
        Boolean mirrorSupport = device.getDevice().getOptions().isVideoMirrorEnabled(false);
        boolean flipMirror = flipSupport != null && flipSupport && mirrorSupport != null && mirrorSupport;
        return device.getDisplay().getCache().isRealTripleDeviceRightBullet() ^ flipMirror;
    }
}
