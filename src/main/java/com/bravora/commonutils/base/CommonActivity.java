package com.bravora.commonutils.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.bravora.commonutils.helper.ApplicationHelper;
import com.bravora.commonutils.odm.JAODMLoader;
import com.bravora.commonutils.odm.JAODMManager;
import com.bravora.commonutils.odm.ListConstants;
import com.bravora.commonutils.utils.StatusBarUtils;

/**
 * Root activity of all modules: ODM config and status bar.
 */
public class CommonActivity extends AppCompatActivity {

    protected JAODMManager mODMManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // before super.onCreate, so that the helper already sees this activity created
        ApplicationHelper.getInstance().init(getApplication());
        super.onCreate(savedInstanceState);
        JAODMLoader.ensureLoaded(getApplicationContext());
        mODMManager = JAODMManager.mJAODMManager;
    }

    /**
     * Immersive status bar in getStatusBarColor(); dark icons on a light colour.
     */
    public void setStatusBar() {
        if (!StatusBarUtils.isStatusBarEnable(this)) {
            return;
        }
        int color = getStatusBarColor();
        StatusBarUtils.setRootViewFitsSystemWindows(this, true);
        StatusBarUtils.setTranslucentStatus(this);
        StatusBarUtils.setStatusBarColor(this, color);
        StatusBarUtils.setStatusBarDarkTheme(this, isLightColor(color));
    }

    protected int getStatusBarColor() {
        return Color.WHITE;
    }

    /**
     * ODM builds paint the title bar (when given) and the status bar in the status bar colour.
     */
    public void setODMColor(View view) {
        if (!ListConstants.ODM_STYLE) {
            return;
        }
        if (view != null) {
            view.setBackgroundColor(getStatusBarColor());
        }
        setStatusBar();
    }

    /**
     * When the content is laid out under the navigation bar, pads the view's bottom by the bar's height.
     */
    public void setNavigationBarPaddingIfNeed(View view) {
        if (view == null) {
            return;
        }
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            int bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
            v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), bottom);
            return insets;
        });
    }

    public String getSourceString(int resId) {
        return getResources().getString(resId);
    }

    private static boolean isLightColor(int color) {
        double darkness = 1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        return darkness < 0.5;
    }
}
