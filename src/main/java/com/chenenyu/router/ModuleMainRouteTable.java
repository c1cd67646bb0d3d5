/*
 * Adds twenty activity classes to a route map passed in by the caller, each keyed by the exact
 * fully qualified name of the class it maps to. The map is the only state involved: handle mutates
 * it in place and returns nothing, so lookups see these entries only after this call has run. Keys
 * are plain strings matched with equals, so a route string that differs from a key here in
 * spelling or case finds nothing.
 */
package com.chenenyu.router;

import com.bravora.modulemain.activity.MainActivity;
import com.bravora.modulemain.activity.TestActivity;
import com.bravora.modulemain.activity.display.CommonDisplayActivity;
import com.bravora.modulemain.activity.display.NVRDisplayActivity;
import com.bravora.modulemain.activity.display.SingleDisplayActivity;
import com.bravora.modulemain.activity.home.ChangingHomeActivity;
import com.bravora.modulemain.activity.setting.DeviceAPInfoActivity;
import com.bravora.modulemain.activity.setting.DeviceConnectWifiActivity;
import com.bravora.modulemain.activity.setting.DeviceInfoActivity;
import com.bravora.modulemain.activity.setting.DeviceModifyPasswordActivity;
import com.bravora.modulemain.activity.setting.DeviceWifiInfoActivity;
import com.bravora.modulemain.activity.setting.GateWayChannelSettingActivity;
import com.bravora.modulemain.activity.setting.GateWayFirmwareUpgradeActivity;
import com.bravora.modulemain.activity.setting.GateWaySettingActivity;
import com.bravora.modulemain.activity.setting.PIRScheduleActivity;
import com.bravora.modulemain.activity.setting.RecordScheduleActivity;
import com.bravora.modulemain.activity.setting.SingleSettingActivity;
import com.bravora.modulemain.activity.setting.TFCardSettingActivity;
import com.bravora.modulemain.activity.setting.TimeZoneActivity;
import com.bravora.modulemain.activity.share.DeviceShareActivity;

import java.util.Map;

public class ModuleMainRouteTable implements RouteTable {
    @Override
    public void handle(Map<String, Class<?>> routeTable) {
        // The order of these puts does not change lookups; it would matter only if a key repeated,
        // since Map.put keeps the last value written.
        routeTable.put("com.bravora.modulemain.activity.setting.TimeZoneActivity", TimeZoneActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.DeviceConnectWifiActivity", DeviceConnectWifiActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.DeviceWifiInfoActivity", DeviceWifiInfoActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.GateWaySettingActivity", GateWaySettingActivity.class);
        routeTable.put("com.bravora.modulemain.activity.TestActivity", TestActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.SingleSettingActivity", SingleSettingActivity.class);
        routeTable.put("com.bravora.modulemain.activity.display.SingleDisplayActivity", SingleDisplayActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.TFCardSettingActivity", TFCardSettingActivity.class);
        routeTable.put("com.bravora.modulemain.activity.share.DeviceShareActivity", DeviceShareActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.GateWayFirmwareUpgradeActivity", GateWayFirmwareUpgradeActivity.class);
        // Each key repeats the package path of its imported class as a literal, so moving a class
        // to another package without editing its string leaves the old name as its route.
        routeTable.put("com.bravora.modulemain.activity.MainActivity", MainActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.GateWayChannelSettingActivity", GateWayChannelSettingActivity.class);
        routeTable.put("com.bravora.modulemain.activity.display.CommonDisplayActivity", CommonDisplayActivity.class);
        routeTable.put("com.bravora.modulemain.activity.display.NVRDisplayActivity", NVRDisplayActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.RecordScheduleActivity", RecordScheduleActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.PIRScheduleActivity", PIRScheduleActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.DeviceAPInfoActivity", DeviceAPInfoActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.DeviceInfoActivity", DeviceInfoActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.DeviceModifyPasswordActivity", DeviceModifyPasswordActivity.class);
        routeTable.put("com.bravora.modulemain.activity.home.ChangingHomeActivity", ChangingHomeActivity.class);
    }
}
