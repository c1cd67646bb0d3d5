/*
 * Robolectric tests for the web-page activity's JS bridge download path. Each test opens the
 * activity on a local page URL and calls JSBridge.downloadFileByUrl as the page script would. It
 * then drains the main looper and checks what reached the shadow DownloadManager, and whether a
 * toast was shown or the loading dialog was left open. The first test builds its own Intent with
 * the top-bar and title extras; the other two share openPage.
 */
package com.melmeria.module.mg.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.dalvafen.module.mg.R;
import com.nordatra.base.utils.app.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * A plain Application replaces the app's own class for these tests, so app-wide setup such as
 * AppContext.init has to be done by each test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MgCommonH5ActivityTest {

    @Test
    public void pageDownloadGoesToTheDownloadManager() {
        Application app = RuntimeEnvironment.getApplication();
        // Done before the activity is built, because the plain Application does none of the app's
        // own startup.
        AppContext.init(app);
        // Granted up front so the activity finds both media permissions already held when it
        // starts.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        // The "data" extra is the page URL; the assertion below expects the WebView to have loaded
        // exactly this string.
        Intent intent = new Intent(app, MgCommonH5Activity.class)
                .putExtra("data", "http://127.0.0.1/mg/device.html")
                .putExtra("has_top_bar", true)
                .putExtra("title", "MG");
        // setup() drives the activity through create, start and resume, so the page load has been
        // requested by the time get() returns.
        MgCommonH5Activity activity = Robolectric.buildActivity(MgCommonH5Activity.class, intent).setup().get();
        // The shadow WebView only records the last URL passed to it, so this checks the extra
        // reached the WebView without any network.
        assertEquals("http://127.0.0.1/mg/device.html",
                shadowOf((WebView) activity.findViewById(R.id.custom_knowledge_webview)).getLastLoadedUrl());

        // JSBridge is an inner class, so it is bound to this activity with activity.new.
        activity.new JSBridge().downloadFileByUrl("http://127.0.0.1/mg/record_001.mp4");
        // Runs the tasks posted to the main thread, so anything the bridge queued there has
        // happened before the DownloadManager is checked.
        ShadowLooper.idleMainLooper();

        ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        // Takes request id 1 if present, else id 0, so the check holds whichever first id the
        // shadow hands out.
        DownloadManager.Request request = downloads.getRequest(1) != null ? downloads.getRequest(1) : downloads.getRequest(0);
        assertEquals("http://127.0.0.1/mg/record_001.mp4", shadowOf(request).getUri().toString());
        // completion ends the loading state
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 1L));
        // Nothing is asserted after this, so the test only needs handling of the completion
        // broadcast not to throw.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void failedDownloadShowsNoSuccessToast() {
        MgCommonH5Activity activity = openPage();
        activity.new JSBridge().downloadFileByUrl("http://127.0.0.1/mg/record_002.mp4");
        ShadowLooper.idleMainLooper();

        Application app = RuntimeEnvironment.getApplication();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        // Same id choice as in the first test: 1 if that request exists, otherwise 0.
        long id = downloads.getRequest(1) != null ? 1 : 0;
        // Marks the shadow request as failed, so a status query for this download reports
        // STATUS_FAILED instead of success.
        shadowOf(downloads.getRequest(id)).setStatus(DownloadManager.STATUS_FAILED);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        ShadowLooper.idleMainLooper();

        // Robolectric resets toast records between tests, so zero here means the failure path
        // showed no toast at all.
        assertEquals(0, ShadowToast.shownToastCount());
        // getLatestDialog gives null if no dialog was ever shown, so this line also requires that
        // the loading dialog was opened before being closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void refusedDownloadUrlClosesTheLoadingDialog() {
        MgCommonH5Activity activity = openPage();
        // the download manager takes only http(s): a page's blob: link throws after the dialog is shown
        activity.new JSBridge().downloadFileByUrl("blob:https://mg.example/5c1f");
        ShadowLooper.idleMainLooper();

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Same setup as the first test without the top-bar and title extras; returns the resumed
     * activity.
     */
    private MgCommonH5Activity openPage() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        Intent intent = new Intent(app, MgCommonH5Activity.class)
                .putExtra("data", "http://127.0.0.1/mg/device.html");
        return Robolectric.buildActivity(MgCommonH5Activity.class, intent).setup().get();
    }
}
