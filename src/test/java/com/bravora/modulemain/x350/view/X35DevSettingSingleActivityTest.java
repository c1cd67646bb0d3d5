/*
 * Robolectric tests of the device settings page for camera 10000001, opened by openSettings on top
 * of the home page. They check the header and list built from CameraSim options, a rename kept by
 * EseeServer, and the alarm volume, reboot and password written to CameraSim. Further tests cover
 * the storage, SIM card and Wi-Fi pages reached from or over the settings page. Rows near the end
 * of the list must be scrolled into view before they can be found by text or id.
 */
package com.bravora.modulemain.x350.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.SeekBar;

import com.app.jagles.sim.CameraSim;
import com.bravora.commonutils.dialog.CommonTipDialog;
import com.bravora.commonutils.dialog.X35CommonInputDialog;
import com.bravora.modulemain.R;
import com.bravora.modulemain.mvpdisplay.activity.X35MainActivity;
import com.dalvafen.bussiness.device.base.MonitorDevice;
import com.dalvafen.eseecloud30.AppHost;
import com.dalvafen.modulelist.manager.DeviceListManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The device settings page opened from the home's device card: header and list from the camera stand-in's
 * options, rename against the server stand-in, reboot written to the camera.
 */
public class X35DevSettingSingleActivityTest extends X35SettingTestBase {

    /**
     * Starts the home page first, so that back() from settings returns to it. Then it starts the
     * settings page for 10000001 with from = 1. Each start settles 3 s so loading from EseeServer
     * and CameraSim finishes.
     */
    private AppHost openSettings() {
        AppHost host = new AppHost();
        Application app = RuntimeEnvironment.getApplication();
        host.start(new Intent(app, X35MainActivity.class));
        host.settle(3000);
        host.start(new Intent(app, X35DevSettingSingleActivity.class).putExtra("uid_key", "10000001").putExtra("from", 1));
        host.settle(3000);
        return host;
    }

    @Test
    public void showsHeaderAndSettingList() {
        AppHost host = openSettings();
        assertTrue(host.top() instanceof X35DevSettingSingleActivity);
        assertNotNull(host.findText("Front door"));
        assertTrue(host.texts().stream().anyMatch(t -> t.contains("10000001")));
        // firmware and model as the camera reports them; a wired camera shows no network-type choice
        assertTrue(host.texts().stream().anyMatch(t -> t.endsWith("1.0.0")));
        assertTrue(host.texts().stream().anyMatch(t -> t.endsWith("SIM-IPC")));
        assertFalse(host.top().findViewById(R.id.rb_network_auto).isShown());
        androidx.recyclerview.widget.RecyclerView list = host.top().findViewById(R.id.rv_setting);
        // RecyclerView lays out only the rows that fit the 640dp-high screen. Rows near the end
        // exist to findText only after scrolling to the last position and settling.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        host.settle(500);
        assertNotNull(host.findText(RuntimeEnvironment.getApplication().getString(com.bravora.modulesrc.SrcStringManager.SRC_devicesetting_time_set)));
    }

    @Test
    public void renamesTheDeviceOnTheServer() {
        AppHost host = openSettings();
        host.tap(host.findId("tv_dev_name"));
        // The latest dialog is the rename dialog that the tap just opened. Its confirm sends the
        // new name to EseeServer.
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.et_dev_name);
        name.setText("Garden");
        dialog.findViewById(R.id.tv_confirm).performClick();
        host.settle(3000);
        assertNotNull(host.findText("Garden"));
        // the card on the home page and the page opened again show the new name
        host.back();
        host.settle(500);
        assertTrue(host.top() instanceof X35MainActivity);
        assertNotNull(host.findText("Garden"));
        host = openSettings();
        assertNotNull(host.findText("Garden"));
    }

    @Test
    public void alarmVolumeIsChosenAndWrittenToTheCamera() throws Exception {
        AppHost host = openSettings();
        host.tap(host.findText(RuntimeEnvironment.getApplication().getString(com.bravora.modulesrc.SrcStringManager.SRC_Devicesetting_Alarm_volume_device)));
        host.settle(300);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((SeekBar) dialog.findViewById(R.id.seek_bar)).setProgress(80);
        dialog.findViewById(R.id.tv_confirm).performClick();
        host.settle(3000);
        assertEquals(80, CameraSim.get("10000001").options.getInt("OutputVolume"));
        assertNotNull(host.findText("80"));
    }

    @Test
    public void rebootIsSentToTheCamera() {
        AppHost host = openSettings();
        androidx.recyclerview.widget.RecyclerView list = host.top().findViewById(R.id.rv_setting);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        host.settle(500);
        host.tap(host.findId("tv_reboot"));
        // The cast gives access to the title and confirm-button fields. The title must be the
        // restart description text.
        CommonTipDialog dialog = (CommonTipDialog) ShadowDialog.getLatestDialog();
        assertEquals(RuntimeEnvironment.getApplication().getString(com.bravora.modulesrc.SrcStringManager.SRC_deviceSetting_Restart_describe),
                dialog.mTitleTv.getText().toString());
        dialog.mConfirmBtn.performClick();
        host.settle(3000);
        assertTrue(CameraSim.get("10000001").options.optBoolean("Reboot"));
        // The absence of the setup-fail toast shows the page took CameraSim's answer to the Reboot
        // write as success.
        assertFalse(ShadowToast.showedToast(RuntimeEnvironment.getApplication().getString(com.bravora.modulesrc.SrcStringManager.SRC_devicesetting_setup_fail)));
    }

    @Test
    public void changesTheDevicePassword() {
        AppHost host = openSettings();
        androidx.recyclerview.widget.RecyclerView list = host.top().findViewById(R.id.rv_setting);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        host.settle(500);
        host.tap(host.findText(RuntimeEnvironment.getApplication().getString(com.bravora.modulesrc.SrcStringManager.SRC_setting_password_module)));
        host.settle(300);
        X35CommonInputDialog dialog = (X35CommonInputDialog) ShadowDialog.getLatestDialog();
        dialog.mInputEt.setText("newpass1");
        dialog.mConfirmBtn.performClick();
        host.settle(3000);
        // CameraSim keeps the password in its own field, not in options.
        assertEquals("newpass1", CameraSim.get("10000001").password);
        // the next connection, as after the camera restarts, uses the new password
        MonitorDevice device = DeviceListManager.getDefault().findDevice("10000001").getDevice();
        // Dropping and reopening channel 0 makes the device log in again. isConnected(0) thus
        // checks that the app now holds the new password too.
        device.disconnect();
        device.connect(0);
        host.settle(1000);
        assertTrue(device.isConnected(0));
    }

    @Test
    public void storageItemOpensTheTFCardPageThatFormatsTheCard() throws Exception {
        // The status "no_format" makes the storage page offer formatting. The space values are
        // given as strings.
        CameraSim.get("10000001").options.put("TFCardStatus", "no_format").put("TFCardTotalSpace", "32000").put("TFCardLeaveSpace", "10");
        AppHost host = openSettings();
        androidx.recyclerview.widget.RecyclerView list = host.top().findViewById(R.id.rv_setting);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        host.settle(500);
        host.tap(host.findText(RuntimeEnvironment.getApplication().getString(com.bravora.modulesrc.SrcStringManager.SRC_deviceSetting_Storage_settings)));
        host.settle(2000);
        assertTrue(host.top() instanceof X35DevSettingStorageActivity);
        host.tap(host.findId("tf_format_tv"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.action_right_tv).performClick();
        host.settle(3000);
        // After the format is confirmed, TFCardStatus reads "ok", and the page shows "Status:
        // Normal".
        assertEquals("ok", CameraSim.get("10000001").options.getString("TFCardStatus"));
        assertNotNull(host.findText("Status: Normal"));
    }

    @Test
    public void cardManagerShowsTheSimCardFromTheServer() throws Exception {
        // The page takes the ICCID from the LTE object in the options. The status line is expected
        // to read "No package" for this card.
        CameraSim.get("10000001").options.put("LTE", new org.json.JSONObject().put("ICCID", "8986001"));
        AppHost host = openSettings();
        // The card page is started on top of the settings page in the same host.
        host.start(new Intent(RuntimeEnvironment.getApplication(), X35DevSetting4gCardManagerActivity.class).putExtra("uid_key", "10000001"));
        host.settle(3000);
        assertNotNull(host.findText("ICCID: 8986001"));
        assertNotNull(host.findText("Card status: No package"));
    }

    @Test
    public void wifiInfoShowsTheNetworkAndSendsTheNewOne() throws Exception {
        // WirelessAPs supplies the network names shown as rows, here "home" and "office".
        // WirelessSSID supplies the current network.
        CameraSim.get("10000001").options.put("WirelessEnable", true).put("WirelessSSID", "home").put("WirelessSignal", 80)
                .put("WirelessAPs", "home,office");
        AppHost host = openSettings();
        host.start(new Intent(RuntimeEnvironment.getApplication(), com.bravora.modulemain.activity.setting.DeviceWifiInfoActivity.class)
                .putExtra("uid_key", "10000001"));
        host.settle(3000);
        assertNotNull(host.findText("Current Wi-Fi: home"));
        host.tap(host.findText("office"));
        // The password is typed into the field before the title's right button submits it with the
        // chosen network.
        host.type(host.findId("wifi_info_pwd_edit"), "12345678");
        host.tap(host.findId("common_title_right_fl"));
        host.settle(2000);
        // The chosen network is written under WifiSSID, a different key from the WirelessSSID read
        // above.
        assertEquals("office", CameraSim.get("10000001").options.getString("WifiSSID"));
    }
}
