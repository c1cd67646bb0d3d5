/*
 * Groups the coarse and fine location permissions so they can be requested together.
 */
package com.bravora.commonutils.utils;

import android.Manifest;

/**
 * 各功能所需的权限组
 */
public class PermissionManager {
    public static final String[] PERMISSION_LOCATION = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};
}
