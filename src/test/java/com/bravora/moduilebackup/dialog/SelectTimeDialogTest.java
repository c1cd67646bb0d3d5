/*
 * Drives SelectTimeDialog through its first step. In the start-year state with 2024, 2 and 29
 * selected, a click on next_tv should first report onClickConfirm with the state and the three
 * position values, then onHandleNextDone with the start-day state. After that, the positions take
 * hour, minute and second. Clicks are enabled through AppHost before the activity is built, and
 * the qualifier fixes a 360 by 640 dp screen.
 */
package com.bravora.moduilebackup.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;

import com.bravora.modulebackup.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w360dp-h640dp")
public class SelectTimeDialogTest {

    @Test
    public void nextReportsTheChosenDateThenAsksForTheTime() {
        com.dalvafen.eseecloud30.AppHost.enableClicks();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SelectTimeDialog dialog = new SelectTimeDialog(activity);
        List<Integer> confirmed = new ArrayList<>();
        dialog.setListener(new SelectTimeDialog.OnClickListener() {
            public void onClickConfirm(int status) {
                confirmed.add(status);
                confirmed.add(dialog.getValue(SelectTimeDialog.FIRST_POSITION));
                confirmed.add(dialog.getValue(SelectTimeDialog.SECOND_POSITION));
                confirmed.add(dialog.getValue(SelectTimeDialog.THREE_POSITION));
            }

            public void onHandleNextDone(int status) {
                confirmed.add(status);
            }
        });
        dialog.show();
        dialog.updateStatus(SelectTimeDialog.STATUS_START_YEAR, true);
        // The 29th day of month 2 exists in 2024, a leap year, so the value read back at the third
        // position must stay 29.
        dialog.updateSelected(2024, 2, 29);

        dialog.findViewById(R.id.next_tv).performClick();
        // Idling the main looper runs any work the click posted before the list is read.
        ShadowLooper.idleMainLooper();

        assertEquals(SelectTimeDialog.STATUS_START_YEAR, (int) confirmed.get(0));
        assertEquals(2024, (int) confirmed.get(1));
        assertEquals(2, (int) confirmed.get(2));
        assertEquals(29, (int) confirmed.get(3));
        // next step: the start time of day, hours 0-23
        assertEquals(SelectTimeDialog.STATUS_START_DAY, (int) confirmed.get(4));
        // Reading 23 back at the first position shows that it no longer holds a month from 1 to
        // 12.
        dialog.updateSelected(23, 59, 58);
        assertEquals(23, dialog.getValue(SelectTimeDialog.FIRST_POSITION));
    }
}
