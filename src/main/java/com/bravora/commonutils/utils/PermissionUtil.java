/*
 * Checks and requests the runtime permissions the app's features need, and picks permission names
 * by Android version. Bluetooth uses the nearby-device permissions from Android 12 and location
 * before that. Storage uses media-image access from Android 13 and read or write external storage
 * before that. The request methods pass fixed request codes to Activity.requestPermissions, and
 * the result arrives in the activity's onRequestPermissionsResult. The settings helpers open the
 * system pages where the user can grant what was refused.
 */
package com.bravora.commonutils.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/**
 * 权限检查
 */
public class PermissionUtil {

    /**
     * A grant of either coarse or fine location is enough.
     */
    public static boolean isHasLocationPermission(Context context) {
        return context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Sent with each request so results can be told apart; they must not clash with other request
     * codes used by the same activity.
     */
    public static final int REQUEST_CODE_SD_CARD = 101;
    public static final int REQUEST_CODE_LOCATION = 102;
    public static final int REQUEST_CODE_BLUETOOTH = 108;

    private static boolean granted(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isHasCameraPermission(Context context) {
        return granted(context, Manifest.permission.CAMERA);
    }

    /**
     * Android 12 起为“附近设备”权限，之前只需要定位权限
     */
    public static boolean isHasBlueToothScanPermission(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? granted(context, Manifest.permission.BLUETOOTH_SCAN)
                : isHasLocationPermission(context);
    }

    public static boolean isHasBlueToothConnectPermission(Context context) {
        // Before Android 12 this runtime permission does not exist, so it counts as granted.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.S || granted(context, Manifest.permission.BLUETOOTH_CONNECT);
    }

    public static boolean isHasBlueToothAdvertisePermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.S || granted(context, Manifest.permission.BLUETOOTH_ADVERTISE);
    }

    /**
     * @param readImage 为 true 时只需要读取图片（相册）
     */
    public static boolean isHasSDCardWritePermission(Context context, boolean readImage) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From Android 13 writing needs no permission here, so only reading images is checked,
            // and readImage false gives true.
            return !readImage || granted(context, Manifest.permission.READ_MEDIA_IMAGES);
        }
        // Before Android 13, readImage true checks READ_EXTERNAL_STORAGE and false checks
        // WRITE_EXTERNAL_STORAGE.
        return granted(context, readImage ? Manifest.permission.READ_EXTERNAL_STORAGE : Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static void requestBlueToothOperatePermission(Activity activity) {
        // Before Android 12 only fine location is asked, which satisfies
        // isHasBlueToothScanPermission through isHasLocationPermission.
        activity.requestPermissions(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE}
                : new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CODE_BLUETOOTH);
    }

    public static void requestLocationPermission(Activity activity) {
        // Both are asked so the user can choose precise or approximate location.
        activity.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_CODE_LOCATION);
    }

    public static void requestSDCardWrite(Activity activity, boolean readImage) {
        // From Android 13 READ_MEDIA_IMAGES is asked whatever readImage is.
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES
                : readImage ? Manifest.permission.READ_EXTERNAL_STORAGE : Manifest.permission.WRITE_EXTERNAL_STORAGE;
        activity.requestPermissions(new String[]{permission}, REQUEST_CODE_SD_CARD);
    }

    /**
     * 打开本应用的系统设置页，由用户手动授权
     */
    public static void gotoPermissionPage(Context context) {
        // The package uri selects this app's details page.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static boolean isNotificationEnabled(Context context) {
        // Reflects the app-level notification switch; individual channels are not checked.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * The system page of the app's notifications.
     */
    public static void gotoNotificationSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            gotoPermissionPage(context);
        }
    }
}
