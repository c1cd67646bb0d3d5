/*
 * Feeds pictures to the scan page through its album button and reads which page it opens.
 * qrPicture renders text as a 300 by 300 QR bitmap and writes it to a temporary PNG. pick returns
 * that file as the result of the image request, then polls for an activity in the app's own
 * package. A plain-text code must show an error sheet, an expired share code must open nothing,
 * and a share code valid for 600 more seconds must open the power-on page.
 */
package com.dalvafen.device.activity.smartscan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import com.dalvafen.device.R;
import com.dalvafen.device.activity.X35DevPowerOnActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SmartScanActivityTest {

    private static Uri qrPicture(String content) throws Exception {
        // The matrix is requested at the bitmap's size, so each (x, y) maps to exactly one pixel.
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                // Set cells are drawn black and clear cells white, giving the dark-on-light
                // contrast a decoder expects.
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        // A real file is written because the page is handed a file Uri and not the bitmap.
        File file = File.createTempFile("qrcode", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /**
     * 选图后返回图片，返回此后打开的页面（没有时为 null）
     */
    private static String pick(Activity activity, String content) throws Exception {
        activity.findViewById(R.id.album_iv).performClick();
        // The result is attached to a GET_CONTENT image request like the one the album button
        // starts, so it is routed back to the activity.
        shadowOf(activity).receiveResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), Activity.RESULT_OK,
                new Intent().setData(qrPicture(content)));
        String page = null;
        // the picture is decoded off the main thread: give it up to 3 s
        for (int n = 0; n < 30 && page == null; n++) {
            // The first round skips the sleep, and the later 29 rounds sleep 100 ms each, about
            // 2.9 s in all.
            Thread.sleep(n == 0 ? 0 : 100);
            ShadowLooper.idleMainLooper();
            // Every started intent is drained. Only those in the app's own package count, so
            // intents such as the picker are skipped, and the last match wins.
            for (Intent i; (i = shadowOf(activity.getApplication()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getPackageName().equals(activity.getPackageName())) {
                    page = i.getComponent().getClassName();
                }
            }
        }
        return page;
    }

    @Test
    public void albumPictureOfABadCodeShowsTheErrorSheetAndAShareCodeOpensTheSharedDevicePage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Permission to read images is granted so that the album button goes on to request a
        // picture.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        SmartScanActivity activity = Robolectric.buildActivity(SmartScanActivity.class).setup().get();

        pick(activity, "hello there");
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet != null && sheet.isShowing());
        // The sheet is dismissed so that the next pick starts with no dialog open.
        sheet.dismiss();

        // expiredTime is in seconds, as the comparison below shows, and 1000000000 is already
        // past, so the expired code opens no page.
        assertNull(pick(activity, "{\"es\":\"old\",\"expiredTime\":1000000000}"));
        // The current time in seconds plus 600 gives a code that is still valid for ten minutes.
        assertEquals(X35DevPowerOnActivity.class.getName(),
                pick(activity, "{\"es\":\"tok\",\"expiredTime\":" + (System.currentTimeMillis() / 1000 + 600) + "}"));
    }
}
