/*
 * Feeds ZxingQrCodeKit synthetic camera preview frames that hold a QR code. It checks that the
 * result callback receives the encoded text exactly once, even when another frame arrives after a
 * successful decode. The kit is driven through onCreate, onResume, onPause and onDestroy. Between
 * resume and pause, the test reads the private camera by reflection, fixes a square preview size
 * and pushes frames through Robolectric's camera shadow.
 */
package com.bravora.commonutils.qrcode;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.hardware.Camera;
import android.widget.FrameLayout;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@SuppressWarnings("deprecation")
public class ZxingQrCodeKitTest {

    @Test
    public void qrCodeInFrontOfTheCameraIsDecodedOnce() throws Exception {
        // A back-facing camera with id 0 is registered with the shadow so the kit has a camera to
        // open.
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, info);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        String[] result = new String[1];
        int[] calls = new int[1];
        ZxingQrCodeKit kit = new ZxingQrCodeKit(activity, root, true, null, (success, text, bitmap) -> {
            calls[0]++;
            result[0] = text;
        });
        kit.onCreate(null);
        kit.onResume();
        // The field is read after onResume, so the preview size can be forced to 400 by 400 to
        // match the frame buffer built below.
        Field field = ZxingQrCodeKit.class.getDeclaredField("mCamera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(kit);
        int size = 400;
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(size, size);
        camera.setParameters(parameters);

        // 只有亮度平面有内容的 NV21 帧
        BitMatrix matrix = new QRCodeWriter().encode("1234567890_31000803", BarcodeFormat.QR_CODE, size, size);
        // An NV21 frame holds a full plane of one byte per pixel followed by half as many chroma
        // bytes: 400 × 400 × 3 / 2 = 240000 bytes. The first 160000 are filled with 0 for dark
        // modules and 255 for light ones.
        byte[] frame = new byte[size * size * 3 / 2];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                frame[y * size + x] = (byte) (matrix.get(x, y) ? 0 : 255);
            }
        }
        // Frames are offered up to 20 times, with a sleep and a looper idle after each, so a
        // result decoded on another thread and posted back can arrive. The loop stops as soon as
        // one call lands.
        for (int i = 0; i < 20 && calls[0] == 0; i++) {
            shadowOf(camera).invokePreviewCallback(frame);
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        // One more frame after success checks that the same code is not reported a second time.
        shadowOf(camera).invokePreviewCallback(frame);
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        kit.onPause();
        kit.onDestroy();

        assertEquals("1234567890_31000803", result[0]);
        assertEquals(1, calls[0]);
    }
}
