/*
 * Runs the rewards upload screen end to end against a server started by PersonServer. It starts
 * the activity with a GoodReviewEditingInfo extra and taps the first upload slot. It answers the
 * image-pick request with a PNG file, then waits until the adapter holds the image path. Finally
 * it enters the mail text and submits, expecting the activity to finish and start
 * AppRewardsSuccessActivity.
 */
package com.bravora.modulemain.activity.rewards;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.moduleperson.PersonServer;
import com.bravora.modulemain.R;
import com.bravora.modulemain.pojo.UploadItem;
import com.dalvafen.http.pojo.device.GoodReviewDeviceInfo;
import com.dalvafen.http.pojo.device.GoodReviewEditingInfo;
import com.dalvafen.http.pojo.device.ListAppActivitiesInfo;
import com.dalvafen.stubs.server.EseeServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppRewardsUploadActivityTest {
    /**
     * Kept in a field so tearDown can stop the server whether the test passes or fails.
     */
    private EseeServer mServer;

    @After
    public void tearDown() {
        if (mServer != null) mServer.stop();
    }

    @Test
    public void screenshotAndMailAreSubmitted() throws Exception {
        mServer = PersonServer.startWithUser("reviewer@example.com");
        Application app = RuntimeEnvironment.getApplication();
        // The media read permissions are granted up front, so the slot click leads straight to the
        // pick request read below.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        File screenshot = new File(app.getCacheDir(), "review.png");
        try (FileOutputStream out = new FileOutputStream(screenshot)) {
            // A blank 400 by 800 bitmap, compressed as a PNG at quality 100, gives a real image
            // file to return as the picked result.
            Bitmap.createBitmap(400, 800, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The editing info carries the activity info, the selected platform and the device that
        // the screen reads from its intent extra.
        GoodReviewEditingInfo info = new GoodReviewEditingInfo();
        ListAppActivitiesInfo.ActivityInfo activityInfo = new ListAppActivitiesInfo.ActivityInfo();
        activityInfo.setTitle("Review us");
        activityInfo.setActivity_code("rate2026");
        info.setActivityInfo(activityInfo);
        ListAppActivitiesInfo.Platform platform = new ListAppActivitiesInfo.Platform();
        platform.setName("Google Play");
        info.setSelectedPlatform(platform);
        GoodReviewDeviceInfo device = new GoodReviewDeviceInfo();
        device.setDeviceId("123456");
        device.setCompanyId("7");
        info.setDeviceInfo(device);
        Intent intent = new Intent(app, AppRewardsUploadActivity.class).putExtra("editing_good_review_info", info).putExtra("from", 1);
        AppRewardsUploadActivity activity = Robolectric.buildActivity(AppRewardsUploadActivity.class, intent).setup().get();

        RecyclerView slots = activity.findViewById(R.id.recyclerViewUpload);
        // The RecyclerView is measured and laid out by hand at 1080 by 300 so it creates a first
        // item view to click.
        slots.measure(0, 0);
        slots.layout(0, 0, 1080, 300);
        slots.getChildAt(0).performClick();
        // The slot click requests an image for a result. The same intent is answered with
        // RESULT_OK and the file URI as its data.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(screenshot)));
        UploadAdapterAccess slotsAdapter = new UploadAdapterAccess(slots);
        // waitFor polls until the adapter's first item has a path, since that happens only after
        // the result is handled.
        PersonServer.waitFor(() -> slotsAdapter.first().getImagePath() != null);

        ((EditText) activity.findViewById(R.id.et_content)).setText("reviewer@example.com");
        activity.findViewById(R.id.btn_submit).performClick();
        // The activity finishing is the signal that submission completed. Only after that is the
        // started success screen read from the shadow.
        PersonServer.waitFor(activity::isFinishing);
        assertEquals(AppRewardsSuccessActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Reads the first item by casting the adapter to UploadAdapter, so any other adapter would
     * fail with a ClassCastException.
     */
    private static class UploadAdapterAccess {
        private final RecyclerView mRecyclerView;

        UploadAdapterAccess(RecyclerView recyclerView) {
            mRecyclerView = recyclerView;
        }

        UploadItem first() {
            return ((com.bravora.modulemain.adapter.UploadAdapter) mRecyclerView.getAdapter()).getItem(0);
        }
    }
}
