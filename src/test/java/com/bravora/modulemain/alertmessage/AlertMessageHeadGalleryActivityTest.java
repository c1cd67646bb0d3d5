/*
 * Tests the head-photo gallery under Robolectric. Each test assigns the static photoList before
 * building the activity, because the shared static field is how the two photos reach it here. The
 * tests then check the "n/N" page label against the pager, closing through the close icon, the
 * state after a rebuild, and opening on the photo chosen by INTENT_FILE_INDEX.
 */
package com.bravora.modulemain.alertmessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.bravora.modulemain.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/**
 * The head gallery shows "n/N", follows the pages and closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AlertMessageHeadGalleryActivityTest {

    @Test
    public void showsPagesAndCloses() {
        // This runs before the close icon's performClick further down; the other two tests make no
        // clicks and skip it.
        com.dalvafen.eseecloud30.AppHost.enableClicks();
        // Two resource ids mean two pages, so the label starts at "1/2" and the adapter count is
        // 2.
        AlertMessageHeadGalleryActivity.photoList = Arrays.asList(R.mipmap.events_ic_push_car, R.mipmap.events_ic_push_pet);
        ActivityController<AlertMessageHeadGalleryActivity> controller =
                Robolectric.buildActivity(AlertMessageHeadGalleryActivity.class).setup();
        AlertMessageHeadGalleryActivity activity = controller.get();
        TextView pageTv = activity.findViewById(R.id.page_tv);
        // The label shows the zero-based page plus one over the list size, so item 0 of 2 reads
        // "1/2".
        assertEquals("1/2", pageTv.getText().toString());
        assertEquals(2, activity.mGalleryVp.getAdapter().getCount());

        // The assertion comes right after this call with no looper idling, so the label has to
        // follow the page change at once. Page 1 of 2 reads "2/2".
        activity.mGalleryVp.setCurrentItem(1);
        assertEquals("2/2", pageTv.getText().toString());

        activity.findViewById(R.id.window_close_iv).performClick();
        // isFinishing is already true straight after the click.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void keepsPhotosWhenRecreated() {
        // The list is set again here because each test sets up its own photos and does not count
        // on another test having run first.
        AlertMessageHeadGalleryActivity.photoList = Arrays.asList(R.mipmap.events_ic_push_car, R.mipmap.events_ic_push_pet);
        ActivityController<AlertMessageHeadGalleryActivity> controller =
                Robolectric.buildActivity(AlertMessageHeadGalleryActivity.class).setup();
        // a rotation destroys the page and builds it again
        controller.recreate();
        // After recreate, controller.get() returns the rebuilt activity, so the label and pager
        // are read from the new instance and not from the destroyed one.
        TextView pageTv = controller.get().findViewById(R.id.page_tv);
        assertEquals("1/2", pageTv.getText().toString());
        assertEquals(2, controller.get().mGalleryVp.getAdapter().getCount());
    }

    @Test
    public void opensOnGivenPhoto() {
        AlertMessageHeadGalleryActivity.photoList = Arrays.asList(R.mipmap.events_ic_push_car, R.mipmap.events_ic_push_pet);
        // The index is zero-based, so 1 opens the second photo and the label reads "2/2".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlertMessageHeadGalleryActivity.class)
                .putExtra(AlertMessageHeadGalleryActivity.INTENT_FILE_INDEX, 1);
        AlertMessageHeadGalleryActivity activity =
                Robolectric.buildActivity(AlertMessageHeadGalleryActivity.class, intent).setup().get();
        assertEquals(1, activity.mGalleryVp.getCurrentItem());
        assertEquals("2/2", ((TextView) activity.findViewById(R.id.page_tv)).getText().toString());
    }
}
