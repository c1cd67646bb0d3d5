/*
 * Checks that the BLE scan controller turns an advertisement carrying an extended code into a scan
 * result. The test starts a scan and hand-builds the advertising bytes, then feeds them to every
 * callback registered with the shadow scanner. It releases the controller and reads back the
 * reported ID, type and manufacturer bytes.
 */
package com.dalvafen.device.receiver.bluetooth.controller;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;

import com.dalvafen.device.pojo.CodeExtra;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BLEScanControllerTest {

    @Test
    public void nearbyDeviceAdvertisingItsExtendedCodeIsReportedWithIdTypeAndSeq() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        // The adapter is enabled first so that startScan registers a callback with the scanner.
        shadowOf(adapter).setEnabled(true);
        List<BLEScanController.ScanInfo> found = new ArrayList<>();
        BLEScanController controller = BLEScanController.getInstance(app);
        controller.startScan(new BLEScanController.OnScanCallback() {
            @Override
            public void scanResult(BLEScanController.ScanInfo info) {
                found.add(info);
            }

            @Override
            public void scanFailed(int errCode) {
            }
        });

        byte[] name = CodeExtra.genExtraCodeWithParams("1234567890", 68, 0x4000).getBytes(StandardCharsets.US_ASCII);
        ByteArrayOutputStream adv = new ByteArrayOutputStream();
        // Each advertising structure starts with a length byte that counts the type byte plus the
        // payload, hence the name length plus one. 0x09 is the complete local name type.
        adv.write(name.length + 1);
        adv.write(0x09);
        adv.write(name);
        // A manufacturer-specific structure (type 0xFF) of length 6: two bytes of company ID, then
        // 7, 9 and 20. The assertions read these back as sequence 7, UUID extra data 9 and LTE
        // signal 20.
        adv.write(new byte[]{6, (byte) 0xFF, 0x34, 0x12, 7, 9, 20});
        // parseFromBytes is not public API, so it is called by reflection.
        ScanRecord record = (ScanRecord) ScanRecord.class.getMethod("parseFromBytes", byte[].class).invoke(null, (Object) adv.toByteArray());
        ScanResult result = new ScanResult(adapter.getRemoteDevice("11:22:33:44:55:66"), record, -60, 0);
        // Delivers the result to every registered callback, as the system scanner would.
        for (ScanCallback callback : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
            callback.onScanResult(ScanSettingsCallbackType.ALL, result);
        }
        controller.release();

        // Exactly one report is expected for the single advertisement.
        assertEquals(1, found.size());
        BLEScanController.ScanInfo info = found.get(0);
        assertEquals("1234567890", info.getDeviceId());
        assertEquals(68, info.getDeviceType());
        assertEquals(7, info.getSeq());
        assertEquals(9, info.getUUIDExtraData());
        assertEquals(20, info.getLteSignal());
    }

    private static final class ScanSettingsCallbackType {
        static final int ALL = android.bluetooth.le.ScanSettings.CALLBACK_TYPE_ALL_MATCHES;
    }
}
