/*
 * Builds a MaterialTipDialog with a title, content and both button texts through its Builder,
 * whose show both creates and displays the dialog. It then checks that the content text reached
 * tv_content, and that a click on tv_positive runs the onPositive lambda and closes the dialog.
 */
package com.bravora.commonutils.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.bravora.commonutils.R;
import com.bravora.commonutils.base.CommonActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MaterialTipDialogTest {

    @Test
    public void positiveButtonCallsBackAndDismisses() {
        CommonActivity activity = Robolectric.buildActivity(CommonActivity.class).setup().get();
        final List<String> clicks = new ArrayList<>();
        MaterialTipDialog dialog = new MaterialTipDialog.Builder(activity)
                .title("Format the card")
                .content("All recordings will be deleted.")
                .negativeText("Cancel")
                .positiveText("Format")
                .onPositive(v -> clicks.add("positive"))
                .show();
        TextView content = dialog.findViewById(R.id.tv_content);
        assertEquals("All recordings will be deleted.", content.getText().toString());
        assertTrue(dialog.isShowing());

        // Only the positive view is clicked and no negative handler is set, so the list must hold
        // exactly one entry.
        dialog.findViewById(R.id.tv_positive).performClick();

        assertEquals("[positive]", clicks.toString());
        assertFalse(dialog.isShowing());
    }
}
