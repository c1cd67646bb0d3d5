/*
 * Writes a JPEG snapshot into the download image folder and opens the resource list, which should
 * show a day header and the snapshot. Tapping the snapshot starts NativeGalleryActivity, which is
 * built from the recorded intent and should show 1/1 and the snapshot's path. The share dialog is
 * then opened and its first platform row tapped. The test expects an ACTION_SEND intent to that
 * platform's package, carrying a content URI from the app's fileProvider.
 */
package com.bradelor.moduleperson.activity.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.moduleperson.R;
import com.bravora.commonutils.utils.FileUtil;
import com.nordatra.base.utils.app.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NativeResourcesActivity02Test {

    @Test
    public void savedSnapshotIsListedShownAndShared() throws Exception {
        com.dalvafen.eseecloud30.AppHost.enableClicks();
        AppContext.init(RuntimeEnvironment.getApplication());
        // The file provider is reset before the share step builds its content URI.
        com.bradelor.moduleperson.PersonServer.resetFileProvider();
        String path = FileUtil.getDownloadImage("cam1_1700000000000.jpeg");
        try (FileOutputStream out = new FileOutputStream(path)) {
            // A small 64 by 48 image is enough for the list and the gallery to find a real JPEG at
            // the path.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }

        NativeResourcesActivity02 list = Robolectric.buildActivity(NativeResourcesActivity02.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.resource_recycler_view);
        rv.measure(0, 0);
        // Layout creates the row views that getChildAt reads.
        rv.layout(0, 0, 1080, 1920);
        // the day header and the snapshot
        assertEquals(2, rv.getAdapter().getItemCount());
        // Child 1 is the snapshot because child 0 is the day header.
        rv.getChildAt(1).findViewById(R.id.item_resource_fl).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(NativeGalleryActivity.class.getName(), open.getComponent().getClassName());

        NativeGalleryActivity gallery = Robolectric.buildActivity(NativeGalleryActivity.class, open).setup().get();
        // The title shows the position and the count of images, and with one snapshot both are 1.
        assertEquals("1/1", ((TextView) gallery.findViewById(R.id.common_title_tv)).getText().toString());
        assertEquals(path, gallery.getCurrentPath());
        gallery.findViewById(R.id.common_title_right2_fl).performClick();
        // A DialogFragment is added through a fragment transaction. Idling lets that transaction
        // run, so findFragmentByTag("share") can find it.
        ShadowLooper.idleMainLooper();
        DialogFragment share = (DialogFragment) gallery.getSupportFragmentManager().findFragmentByTag("share");
        assertNotNull(share);
        RecyclerView platforms = share.getView().findViewById(R.id.share_recyclerview);
        // The platform list needs its own layout before its first row exists.
        platforms.measure(0, 0);
        platforms.layout(0, 0, 1080, 400);
        platforms.getChildAt(0).performClick();
        Intent send = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The first platform row is expected to address its intent to this package.
        assertEquals("com.tencent.mm", send.getComponent().getPackageName());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a provider content URI and not a file path.
        assertTrue(stream.toString().startsWith("content://" + RuntimeEnvironment.getApplication().getPackageName() + ".fileProvider/"));
    }
}
