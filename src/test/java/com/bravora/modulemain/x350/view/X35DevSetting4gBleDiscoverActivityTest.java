/*
 * Robolectric tests of X35DevSetting4gBleDiscoverActivity, started with uid 10000001 and the
 * REBOOT order type, with the shadow Bluetooth adapter enabled. One test feeds a scan result named
 * after the uid into the registered scan callback and expects a tip dialog with the restart
 * button. The other taps "not found" and checks that the started BLE guide shows the not-found
 * title.
 */
package com.bravora.modulemain.x350.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;

import com.bravora.commonutils.dialog.CommonTipDialog;
import com.bravora.modulemain.R;
import com.dalvafen.device.helper.BleDeviceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * BLE finder of a nearby 4G camera: a found camera asks to reboot it; "not found" opens the guide.
 */
@RunWith(RobolectricTestRunner.class)
public class X35DevSetting4gBleDiscoverActivityTest {

    /**
     * Bluetooth is enabled before setup so that the activity starts scanning at once; the order
     * type is passed as the enum's ordinal.
     */
    private X35DevSetting4gBleDiscoverActivity start() {
        Context app = RuntimeEnvironment.getApplication();
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        Intent intent = new Intent(app, X35DevSetting4gBleDiscoverActivity.class).putExtra("uid_key", "10000001")
                .putExtra(X35DevSetting4gBleDiscoverActivity.KEY_ORDER_TYPE, BleDeviceHelper.OrderType.REBOOT.ordinal());
        ActivityController<X35DevSetting4gBleDiscoverActivity> controller = Robolectric.buildActivity(X35DevSetting4gBleDiscoverActivity.class, intent).setup();
        return controller.get();
    }

    @Test
    public void foundCameraAsksToRebootIt() {
        X35DevSetting4gBleDiscoverActivity activity = start();
        BluetoothAdapter adapter = ((BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        // Exactly one LE scan must be running before a result is fed in.
        assertEquals(1, shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().size());
        BluetoothDevice device = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        // The advertised name is "JA_" followed by the uid from the intent, which the activity
        // matches against.
        shadowOf(device).setName("JA_10000001");
        ScanCallback callback = shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().iterator().next();
        callback.onScanResult(1, new ScanResult(device, null, -50, 0));
        // The dialog is shown from a posted task, so the looper is idled before ShadowDialog is
        // read.
        ShadowLooper.idleMainLooper();
        CommonTipDialog dialog = (CommonTipDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(com.bravora.modulesrc.SrcStringManager.SRC_deviceSetting_Restart), dialog.mConfirmBtn.getText().toString());
    }

    @Test
    public void notFoundOpensTheGuide() {
        X35DevSetting4gBleDiscoverActivity activity = start();
        activity.findViewById(R.id.not_discover_tv).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(X35DevSettingBleGuideActivity.class.getName(), next.getComponent().getClassName());
        // The guide is built from the captured intent so that it gets the same extras the activity
        // sent.
        X35DevSettingBleGuideActivity guide = Robolectric.buildActivity(X35DevSettingBleGuideActivity.class, next).setup().get();
        assertEquals(guide.getString(R.string.setting_ble_not_found),
                ((android.widget.TextView) guide.findViewById(R.id.title_tv)).getText().toString());
    }
}
