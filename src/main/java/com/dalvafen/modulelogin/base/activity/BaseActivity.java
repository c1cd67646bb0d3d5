/*
 * Base activity that adds a main-thread Handler and one helper for the status and navigation bars.
 * The helper clears fullscreen, gives the navigation bar a white style when the X35 flag is on,
 * and then styles the status bar through StatusBarUtils if it is enabled.
 */
package com.dalvafen.modulelogin.base.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import com.bravora.commonutils.base.CommonActivity;
import com.bravora.commonutils.odm.ListConstants;
import com.bravora.commonutils.utils.StatusBarUtils;

public class BaseActivity extends CommonActivity {
    /**
     * Handler on the main looper, so posted work runs on the UI thread.
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper());

    @SuppressLint("ObsoleteSdkInt")
    protected void showSystemStatus(boolean dark) {
        WindowManager.LayoutParams attrs = getWindow().getAttributes();

        // Clearing FLAG_FULLSCREEN brings back the status bar before it is styled.
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(attrs);
        if (ListConstants.X35_STYLE_ENABLED) {
            // This flag is needed for the window to draw its own system bar colours, so the white
            // navigation bar colour takes effect.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // The platform call only exists from Android 10 on, hence the version check.
                getWindow().setNavigationBarContrastEnforced(false);
            }
            getWindow().setNavigationBarColor(0xFFFFFFFF);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Light navigation-bar icons are available from Android 8.0 on; OR-ing keeps the
                // other visibility flags.
                int flag = getWindow().getDecorView().getSystemUiVisibility();
                flag |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                getWindow().getDecorView().setSystemUiVisibility(flag);
            }
        }
        // The navigation bar styling above still applies when the status bar is disabled.
        if (!StatusBarUtils.isStatusBarEnable(this)) {
            return;
        }
        StatusBarUtils.setRootViewFitsSystemWindows(this, true);
        StatusBarUtils.setTranslucentStatus(this);
        // dark = true pairs a white status bar with setStatusBarDarkTheme(true); false gives black
        // with false.
        StatusBarUtils.setStatusBarColor(this, dark ? 0xFFFFFFFF : 0xFF000000);
        StatusBarUtils.setStatusBarDarkTheme(this, dark);
    }

}
