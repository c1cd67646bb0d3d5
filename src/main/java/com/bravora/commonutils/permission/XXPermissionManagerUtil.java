/*
 * Checks and requests camera and storage runtime permissions for an activity, and every request
 * goes through request(). If all the permissions are already granted, the callback hears at once
 * with allGranted true. Otherwise a FragmentActivity gets a PermissionFragment added under
 * FRAGMENT_TAG; when it starts, the fragment launches the system request, splits the answer into
 * onGranted and onDenied calls, and then removes itself. A plain Activity falls back to
 * ActivityCompat.requestPermissions with request code 0, and the callback is then not used.
 */
package com.bravora.commonutils.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.hjq.permissions.OnPermissionCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Camera and storage permission checks and requests; the result of a request comes back to the
 * callback through a headless fragment of the activity.
 */
public class XXPermissionManagerUtil {

    private static final String FRAGMENT_TAG = "XXPermissionManagerUtil";

    public static boolean isHasCameraPermission(Activity activity) {
        return isGranted(activity, Manifest.permission.CAMERA);
    }

    public static void checkCameraPermissionAndRequest(Activity activity, OnPermissionCallback callback) {
        request(activity, new String[]{Manifest.permission.CAMERA}, callback);
    }

    /**
     * needWrite only changes the set on Android 9 and lower; see getStoragePermissions.
     */
    public static boolean isHasStoragePermission(Activity activity, boolean needWrite) {
        return isGranted(activity, getStoragePermissions(needWrite));
    }

    /**
     * Passes no callback, so the outcome is not reported to the caller.
     */
    public static void checkStoragePermissionAndRequest(Activity activity, boolean needWrite) {
        checkStoragePermissionAndRequest(activity, needWrite, null);
    }

    public static void checkStoragePermissionAndRequest(Activity activity, boolean needWrite, OnPermissionCallback callback) {
        request(activity, getStoragePermissions(needWrite), callback);
    }

    /**
     * Media read permissions from Android 13; below, external storage (and write access when asked,
     * up to Android 9).
     */
    private static String[] getStoragePermissions(boolean needWrite) {
        // From Android 13 (API 33) storage reads go through the media permissions, so needWrite is
        // ignored there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
        }
        // Write access is added only up to Android 9 (API 28); from Android 10 through 12 a true
        // needWrite still yields read only.
        if (needWrite && Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
    }

    /**
     * True only when every listed permission is granted; a null context gives false, and an empty
     * list gives true.
     */
    private static boolean isGranted(Context context, String... permissions) {
        if (context == null) {
            return false;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private static void request(Activity activity, String[] permissions, OnPermissionCallback callback) {
        // A missing or finishing activity cannot host the fragment, so the request is dropped and
        // the callback is not called.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (isGranted(activity, permissions)) {
            if (callback != null) {
                // Reports the whole requested list with allGranted true, without showing any
                // dialog.
                callback.onGranted(Arrays.asList(permissions), true);
            }
            return;
        }
        if (activity instanceof FragmentActivity) {
            PermissionFragment fragment = new PermissionFragment();
            // The fields are set directly, not through arguments, so a fragment the system
            // recreates has mPermissions null. The add uses commitAllowingStateLoss so it still
            // goes through after the activity saved its state.
            fragment.mPermissions = permissions;
            fragment.mCallback = callback;
            ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                    .add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
        } else {
            // Request code 0 sends the answer to the activity's onRequestPermissionsResult; the
            // callback passed in is not used on this path.
            ActivityCompat.requestPermissions(activity, permissions, 0);
        }
    }

    /**
     * Asks for the permissions once it is attached, reports to the callback and removes itself.
     */
    public static class PermissionFragment extends Fragment {
        private String[] mPermissions;
        private OnPermissionCallback mCallback;
        private ActivityResultLauncher<String[]> mLauncher;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Registration has to happen in onCreate, before the fragment reaches STARTED, or the
            // androidx result API rejects it. onResult then receives the system's answer.
            mLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);
        }

        @Override
        public void onStart() {
            super.onStart();
            // A fragment not set up by request(), such as one the system restored, has nothing to
            // ask for and just removes itself.
            if (mPermissions == null) {
                remove();
            } else if (mLauncher != null) {
                // The launcher is cleared before launching, so a later onStart, such as after
                // returning from the system dialog, does not ask a second time.
                ActivityResultLauncher<String[]> launcher = mLauncher;
                mLauncher = null;
                launcher.launch(mPermissions);
            }
        }

        private void onResult(@NonNull Map<String, Boolean> result) {
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            // A permission missing from the result map counts as denied.
            for (String permission : mPermissions) {
                if (Boolean.TRUE.equals(result.get(permission))) {
                    granted.add(permission);
                } else {
                    denied.add(permission);
                }
            }
            if (mCallback != null) {
                if (!granted.isEmpty()) {
                    // allGranted is true only when nothing was denied. With a mixed result both
                    // callbacks run, onGranted first.
                    mCallback.onGranted(granted, denied.isEmpty());
                }
                if (!denied.isEmpty()) {
                    // never stays true only if the rationale check is false for every denied
                    // permission; one denied permission that still allows a rationale makes it
                    // false.
                    boolean never = true;
                    for (String permission : denied) {
                        never &= !shouldShowRequestPermissionRationale(permission);
                    }
                    mCallback.onDenied(denied, never);
                }
            }
            // Removed whether or not a callback is set, so each fragment serves exactly one
            // request.
            remove();
        }

        private void remove() {
            // isAdded skips the transaction when the fragment is already detached.
            if (isAdded()) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
