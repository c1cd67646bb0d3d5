/*
 * Post-add step that offers this app's system notification settings and, on done, returns to the
 * main screen and closes, like the other final steps.
 */
package com.dalvafen.device.activity;

import android.content.Intent;
import android.provider.Settings;

import com.dalvafen.device.R;
import com.dalvafen.device.activity.base.SimpleStepActivity;

/**
 * 添加成功后引导打开通知权限，完成后回到主页
 */
public class X35NotificationPermissionsActivity extends SimpleStepActivity {

    @Override
    protected int getTitleRes() {
        return R.string.device_notification_title;
    }

    @Override
    protected void initStep() {
        mContentTv.setText(getString(R.string.device_notification_content, getEseeId()));
        mNextTv.setText(R.string.device_step_done);
        showOther(R.string.device_notification_open, v -> {
            // Passes the package name so the settings screen opens on this app's own notification
            // page; the user comes back here with back.
            Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
            startActivity(intent);
        });
    }

    @Override
    protected void onNext() {
        backToMain(1, true, 0);
        finish();
    }
}
