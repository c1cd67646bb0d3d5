/*
 * Checks that the device password dialog rejects a password containing Chinese characters and
 * keeps showing, then accepts a plain password, passes it on and closes.
 */
package com.dalvafen.device.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DevicePwdDialogTest {

    @Test
    public void passwordWithChineseIsRejectedAndAPlainOneIsHandedOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Gives the host activity an AppCompat theme before the dialog is created from it.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        DevicePwdDialog dialog = new DevicePwdDialog(activity);
        // The lambda cannot assign locals, so user and password are captured in this array. Index
        // 1 stays null until the listener runs.
        String[] result = new String[2];
        dialog.setOnClickBtnListener((user, pwd) -> {
            result[0] = user;
            result[1] = pwd;
        });
        dialog.show();

        dialog.mPwdEt.setText("密码123");
        dialog.mCommitBtn.performClick();
        ShadowLooper.idleMainLooper();
        // A null password shows the listener was never called for the Chinese input.
        assertNull(result[1]);
        assertTrue(dialog.isShowing());

        dialog.mPwdEt.setText("abc123");
        dialog.mCommitBtn.performClick();
        ShadowLooper.idleMainLooper();
        // No user name is typed; the listener receives admin from the dialog itself.
        assertEquals("admin", result[0]);
        assertEquals("abc123", result[1]);
        assertFalse(dialog.isShowing());
    }
}
