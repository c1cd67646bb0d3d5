/*
 * Drives OfflineCustomerMsgH5Activity's file chooser the way a WebView would. Each test calls
 * openFileChooser5CallBack with a callback that records the answered URIs, delivers a result with
 * receiveResult, and polls until the callback has run. There are three cases. A picked picture
 * comes back as a content URI from the app's fileProvider. An unreadable picture is answered with
 * null. A video capture that returns no data URI is answered with the intent's EXTRA_OUTPUT. The
 * open and accepting helpers hold the setup that the later two tests share.
 */
package com.bradelor.moduleperson.activity.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.bradelor.moduleperson.PersonServer;
import com.bradelor.moduleperson.R;
import com.nordatra.base.utils.app.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OfflineCustomerMsgH5ActivityTest {

    @Test
    public void pageGetsTheCompressedPictureThePersonPicked() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        // The file provider is reset before the activity starts, in the same way open() does it.
        com.bradelor.moduleperson.PersonServer.resetFileProvider();
        // Media and storage permissions are granted in advance, so a permission check on the
        // picking path finds them already granted.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File picture = new File(app.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A real 1600 by 1200 image is written under the name photo.jpg. The file holds PNG
            // data whatever its extension says.
            Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        Intent intent = new Intent(app, OfflineCustomerMsgH5Activity.class)
                .putExtra("after_device_name_h5_url", "http://127.0.0.1/udesk/im");
        OfflineCustomerMsgH5Activity activity = Robolectric.buildActivity(OfflineCustomerMsgH5Activity.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.custom_knowledge_webview);
        // The URL from the extra is loaded unchanged.
        assertEquals("http://127.0.0.1/udesk/im", shadowOf(webView).getLastLoadedUrl());

        AtomicReference<Uri[]> answer = new AtomicReference<>();
        activity.openFileChooser5CallBack(webView, answer::set, new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{"*/*"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return null; }
        });
        // the customer-service style popup offers photo and file
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        // Tapping the photo row starts the picker that is checked next.
        popup.getContentView().findViewById(R.id.photo).performClick();

        // The recorded intent carries the request code that receiveResult needs in order to route
        // the result back to onActivityResult.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        // The answer arrives asynchronously, so the test polls instead of asserting right away.
        PersonServer.waitFor(() -> answer.get() != null);
        assertEquals(1, answer.get().length);
        assertTrue(answer.get()[0].toString().startsWith("content://" + app.getPackageName() + ".fileProvider/"));
    }

    @Test
    public void pageIsAnsweredWhenThePickedPictureCannotBeRead() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OfflineCustomerMsgH5Activity activity = open(app);
        // answer alone would be null both when the callback was given null and when it was never
        // called. The flag tells these two cases apart.
        AtomicBoolean answered = new AtomicBoolean();
        AtomicReference<Uri[]> answer = new AtomicReference<>();
        activity.openFileChooser5CallBack(activity.findViewById(R.id.custom_knowledge_webview), value -> {
            answer.set(value);
            answered.set(true);
        }, accepting("*/*"));
        // The popup is looked up on the application's shadow because the activity has no direct
        // handle to it.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.photo).performClick();

        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File(app.getCacheDir(), "gone.jpg"))));

        PersonServer.waitFor(answered::get);
        assertNull(answer.get());
    }

    @Test
    public void pageGetsTheRecordedVideoWhenTheCameraGivesNoUri() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OfflineCustomerMsgH5Activity activity = open(app);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        AtomicReference<Uri[]> answer = new AtomicReference<>();
        activity.openFileChooser5CallBack(activity.findViewById(R.id.custom_knowledge_webview), answer::set, accepting("video/*"));

        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, capture.getAction());
        // This is the output URI that the activity chose. The test later expects the page to
        // receive exactly this URI.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // the camera app wrote the video to EXTRA_OUTPUT and answers with an empty intent
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, new Intent());

        PersonServer.waitFor(() -> answer.get() != null);
        assertEquals(1, answer.get().length);
        assertEquals(output, answer.get()[0]);
    }

    /**
     * Shared setup: sets up AppContext, resets the file provider, grants media and storage
     * permissions, and builds the activity with the fixed page URL. setup() returns the activity
     * after it has been created, started and resumed.
     */
    private static OfflineCustomerMsgH5Activity open(Context app) throws Exception {
        AppContext.init(app);
        PersonServer.resetFileProvider();
        shadowOf((Application) app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(app, OfflineCustomerMsgH5Activity.class)
                .putExtra("after_device_name_h5_url", "http://127.0.0.1/udesk/im");
        return Robolectric.buildActivity(OfflineCustomerMsgH5Activity.class, intent).setup().get();
    }

    /**
     * Returns chooser parameters for single-file open mode with the one given accept type and
     * capture off. createIntent returns null because the tests never use it.
     */
    private static WebChromeClient.FileChooserParams accepting(String type) {
        return new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{type}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return null; }
        };
    }
}
