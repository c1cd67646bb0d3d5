/*
 * Shows a CommonTipDialog on a live CommonActivity, sets its content and a ClickListener, and
 * presses the confirm button to check the order of the callbacks. The expected list shows the
 * dialog first dismisses itself, reporting a user dismissal, and only then calls confirm.
 */
package com.bravora.commonutils.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.bravora.commonutils.base.CommonActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommonTipDialogTest {

    @Test
    public void confirmCallsBackAndCloses() {
        CommonActivity activity = Robolectric.buildActivity(CommonActivity.class).setup().get();
        final List<String> calls = new ArrayList<>();
        CommonTipDialog dialog = new CommonTipDialog(activity);
        dialog.show();
        dialog.mContentTv.setText("Delete the device?");
        dialog.setClickListener(new CommonTipDialog.ClickListener() {
            @Override
            public void confirm(View view) {
                calls.add("confirm");
            }

            @Override
            public void dismiss(boolean isUserDismiss) {
                calls.add("dismiss " + isUserDismiss);
            }
        });
        assertTrue(dialog.isShowing());

        // performClick runs the click handler synchronously, so the checks that follow need no
        // looper idling.
        dialog.mConfirmBtn.performClick();

        assertFalse(dialog.isShowing());
        assertEquals("[dismiss true, confirm]", calls.toString());
    }
}
