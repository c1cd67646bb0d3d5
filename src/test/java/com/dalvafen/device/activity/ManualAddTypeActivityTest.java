/*
 * Drives the manual-add type screen along two paths. In the first, the type list is measured and
 * laid out by hand so that row 0 has a view holder to click, and the started activity must be the
 * power-on guide with an add-way extra of 8. In the second, Bluetooth permissions and an enabled
 * adapter are faked before the activity starts. A hand-built scan result is then fed to every
 * registered LE scan callback, and pressing add on the resulting sheet opens a loading dialog that
 * must close once three seconds of main-looper time have passed.
 */
package com.dalvafen.device.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvafen.device.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ManualAddTypeActivityTest {

    @Test
    public void wifiDeviceGoesToPowerOnGuide() {
        ManualAddTypeActivity activity = Robolectric.buildActivity(ManualAddTypeActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_manual_add_type);
        // The list gets an exact 1080 by 1920 size and layout so that it binds rows before a
        // holder is looked up. Otherwise position 0 may have no holder to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Queued main-thread work runs here, so the click's activity start is recorded before it
        // is read.
        ShadowLooper.idleMainLooper();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DevPowerOnGuideActivity.class.getName(), next.getComponent().getClassName());
        // Without the extra, getIntExtra answers the default 0, so 8 proves that the add way was
        // passed on.
        assertEquals(8, next.getIntExtra("add_device_way_from", 0));
    }

    @Test
    public void nearbyDeviceWithoutAddPageStopsLoadingAfterTheWait() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Permissions and the enabled adapter are set before the activity is built, so its setup
        // can register the scan callbacks that the loop below drives.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.ACCESS_FINE_LOCATION);
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        ManualAddTypeActivity activity = Robolectric.buildActivity(ManualAddTypeActivity.class).setup().get();

        // A camera nearby advertising only its bare ID: it is listed, but no add page can be built for it
        byte[] name = "1234567890".getBytes(StandardCharsets.US_ASCII);
        ByteArrayOutputStream adv = new ByteArrayOutputStream();
        // Advertising data is length, type, then value. The length byte counts the type byte plus
        // the name bytes, here 1 + 10 = 11. Type 0x09 is the complete local name.
        adv.write(name.length + 1);
        adv.write(0x09);
        adv.write(name);
        // ScanRecord.parseFromBytes is a hidden platform method, so it is reached through
        // reflection with a null receiver because it is static.
        ScanRecord record = (ScanRecord) ScanRecord.class.getMethod("parseFromBytes", byte[].class).invoke(null, (Object) adv.toByteArray());
        // In this ScanResult constructor, -60 is the signal strength and 0 the timestamp in
        // nanoseconds.
        ScanResult result = new ScanResult(adapter.getRemoteDevice("11:22:33:44:55:66"), record, -60, 0);
        // Each registered callback gets the result. If the activity registered none, nothing is
        // delivered and the sheet check fails.
        for (ScanCallback callback : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
        ShadowLooper.idleMainLooper();
        // The scan result must have raised a sheet for the device. Its add button is pressed next.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull(sheet);
        sheet.findViewById(R.id.device_add_tv).performClick();
        ShadowLooper.idleMainLooper();
        Dialog loading = ShadowDialog.getLatestDialog();
        // The latest dialog is now a different one, the loading dialog, and it is showing.
        assertTrue(loading != sheet && loading.isShowing());

        // The main looper's clock moves forward 3000 ms, so tasks posted with a delay up to that
        // run without a real sleep.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));

        assertFalse(loading.isShowing());
        activity.finish();
    }
}
