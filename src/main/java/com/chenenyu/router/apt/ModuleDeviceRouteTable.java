/*
 * Registers the device module's screens with a routing table by writing string keys into a map the
 * caller passes in, each key paired with an Activity class. The code only calls put on that map:
 * it never reads, clears or removes entries, and it keeps no state of its own. Most keys are the
 * class's fully qualified name, so a lookup built from Class.getName() finds them. A few keys name
 * a different package or a shortened class name, and only that exact key string resolves to the
 * class. Because a put on an existing key replaces the old value, whichever table writes a shared
 * key last decides the class it maps to.
 */
package com.chenenyu.router.apt;

import com.chenenyu.router.template.RouteTable;
import com.dalvafen.device.activity.AddDeviceHelpActivity;
import com.dalvafen.device.activity.AddPrepareActivity;
import com.dalvafen.device.activity.CloudPromotionActivity;
import com.dalvafen.device.activity.CloudSimAgainFailActivity;
import com.dalvafen.device.activity.CloudSimCardApnActivity;
import com.dalvafen.device.activity.CloudSimCardHelpActivity;
import com.dalvafen.device.activity.CloudSimConfigActivity;
import com.dalvafen.device.activity.CloudSimPairQRCodeActivity;
import com.dalvafen.device.activity.CloudSimPowerOnActivity;
import com.dalvafen.device.activity.CloudSimQuestionActivity;
import com.dalvafen.device.activity.CloudSimSwitchSimActivity;
import com.dalvafen.device.activity.ConnectDeviceHostActivity;
import com.dalvafen.device.activity.ConnectWifiActivityV2;
import com.dalvafen.device.activity.ConnectWifiActivityV4;
import com.dalvafen.device.activity.DeviceCodeActivity;
import com.dalvafen.device.activity.DeviceConnectActivity;
import com.dalvafen.device.activity.DeviceMatchActivity;
import com.dalvafen.device.activity.DeviceNotFoundActivity;
import com.dalvafen.device.activity.PreConnectDeviceActivity;
import com.dalvafen.device.activity.PreViewDeviceVideoActivity;
import com.dalvafen.device.activity.QrPairCodeActivity;
import com.dalvafen.device.activity.QrPairFailedActivity;
import com.dalvafen.device.activity.QrPairOperationActivity;
import com.dalvafen.device.activity.ResetBleDeviceActivity;
import com.dalvafen.device.activity.ResetDeviceActivity;
import com.dalvafen.device.activity.ResetQrPairDeviceActivity;
import com.dalvafen.device.activity.SearchDeviceHelpV2Activity;
import com.dalvafen.device.activity.SearchGuidedActivity;
import com.dalvafen.device.activity.SelectWifiActivity;
import com.dalvafen.device.activity.SelectWifiForQrPairActivity;
import com.dalvafen.device.activity.SelectWifiSetActivity;
import com.dalvafen.device.activity.SelectWifiV2Activity;
import com.dalvafen.device.activity.X35AddMultiNetFailedActivity;
import com.dalvafen.device.activity.X35AutoConnectDeviceApGuideActivity;
import com.dalvafen.device.activity.X35ConfigAPNActivity;
import com.dalvafen.device.activity.X35Connect4GDeviceActivity;
import com.dalvafen.device.activity.X35ConnectDeviceAPGuidedActivity;
import com.dalvafen.device.activity.X35ConnectQrDeviceHostActivity;
import com.dalvafen.device.activity.X35ConnectQrPairDeviceActivity;
import com.dalvafen.device.activity.X35ConnectSpecialMonoDevActivity;
import com.dalvafen.device.activity.X35DevPowerOnActivity;
import com.dalvafen.device.activity.X35DevTamperAlarmActivity;
import com.dalvafen.device.activity.X35DeviceNameActivity;
import com.dalvafen.device.activity.X35GatewayWiredActivity;
import com.dalvafen.device.activity.X35ManualConnectDeviceApGuideActivity;
import com.dalvafen.device.activity.X35QrPairCodeActivity;
import com.dalvafen.device.activity.X35SelectConnectActivity;
import com.dalvafen.device.activity.common.Add4GDeviceFailedActivity;
import com.dalvafen.device.activity.common.AddDeviceGuideTipVoiceV2Activity;
import com.dalvafen.device.activity.common.AddDeviceTypeActivity;
import com.dalvafen.device.activity.common.AddDeviceTypeActivityV2;
import com.dalvafen.device.activity.common.AddDeviceTypeFengKangActivity;
import com.dalvafen.device.activity.common.AddQrPairDeviceTypeActivity;
import com.dalvafen.device.activity.common.ConfirmScanDeviceV4Activity;
import com.dalvafen.device.activity.common.DeviceHotSpotsActivity;
import com.dalvafen.device.activity.connect.ConnectQrDeviceHostActivity;
import com.dalvafen.device.activity.connect.ConnectQrPairDeviceActivity;
import com.dalvafen.device.activity.connect.ConnectQrPairDeviceODMActivity;
import com.dalvafen.device.activity.discover.AddBluetoothDeviceV2Activity;
import com.dalvafen.device.activity.discover.AddCommonDeviceV4Activity;
import com.dalvafen.device.activity.discover.AddLanDeviceActivity;
import com.dalvafen.device.activity.discover.AddLanDeviceActivityV2;
import com.dalvafen.device.activity.guide.X35GuideAddBaseStationActivity;
import com.dalvafen.device.activity.guide.X35GuideChargeActivity;
import com.dalvafen.device.activity.guide.X35GuideLampStatusActivity;
import com.dalvafen.device.activity.guide.X35GuidePIRInfraredEffectiveActivity;
import com.dalvafen.device.activity.guide.X35GuidePlacementActivity;
import com.dalvafen.device.activity.guide.X35GuideStoreInstallCheckActivity;
import com.dalvafen.device.activity.scan.CodeScanActivity;
import com.dalvafen.device.activity.scan.CodeScanV2Activity;
import com.dalvafen.device.activity.scan.CodeScanV3Activity;
import com.dalvafen.device.activity.scan.CodeScanV4Activity;
import com.dalvafen.device.activity.scan.CodeScanV5Activity;
import com.dalvafen.device.activity.server.AddDeviceSuccessV2Activity;
import com.dalvafen.device.activity.server.AddDeviceSuccessV3Activity;
import com.dalvafen.device.activity.server.AddIDDeviceActivity;
import com.dalvafen.device.activity.server.AddIDDeviceV3Activity;
import com.dalvafen.device.activity.server.AddIPDeviceActivity;
import com.dalvafen.device.activity.server.AddIPDeviceV3Activity;
import com.dalvafen.device.activity.server.AddQrPairDeviceSuccessActivity;
import com.dalvafen.device.activity.server.GroupChannelSelectActivity;
import com.dalvafen.device.activity.server.GroupNameInputActivity;
import com.dalvafen.device.activity.smartlink.AboutSmartLinkActivity;
import com.dalvafen.device.activity.smartlink.SmartLinkActivity;
import com.dalvafen.device.activity.smartlink.SmartLinkConnectFailedActivity;
import com.dalvafen.device.activity.smartlink.SmartLinkDeviceActivity;
import com.dalvafen.device.activity.smartlink.WifiInfoSettingActivity;
import com.dalvafen.device.activity.smartscan.SmartScanActivity;
import com.dalvafen.device.activity.wired.SearchWiredDeviceActivity;
import com.dalvafen.device.mvp.activity.X35BaseStationAddChannelActivity;
import com.dalvafen.device.mvp.activity.X35BaseStationMatchActivity;
import com.dalvafen.device.mvp.activity.X35BaseStationPreviewActivity;

import java.util.Map;

/**
 * Has no fields, so every call to handle makes the same puts with the same values, and running it
 * twice on one map leaves the map as it was after the first run.
 */
public class ModuleDeviceRouteTable implements RouteTable {
    /**
     * Fills collector in place and returns nothing. The caller must pass a non-null map that
     * accepts put: a null map throws NullPointerException on the first put, and an unmodifiable
     * one throws UnsupportedOperationException there. Entries added before that failure stay in
     * the map.
     */
    @Override
    public void handle(Map<String, Class<?>> collector) {
        // Keys are compared as exact strings. Here the key equals the class's full name, for
        // example "com.dalvafen.device.activity.CloudSimCardHelpActivity" for the
        // CloudSimCardHelpActivity imported from that package. The puts are not grouped by
        // package, and no key repeats within this method, so their order never causes one entry to
        // overwrite another.
        collector.put("com.dalvafen.device.activity.CloudSimCardHelpActivity", CloudSimCardHelpActivity.class);
        // The V2 suffix comes after "Activity" in this key and in the class name, unlike
        // SelectWifiV2Activity below. Lookups must copy the spelling exactly, and this key is
        // separate from the plain AddDeviceTypeActivity entry.
        collector.put("com.dalvafen.device.activity.common.AddDeviceTypeActivityV2", AddDeviceTypeActivityV2.class);
        collector.put("com.dalvafen.device.activity.server.AddDeviceSuccessV3Activity", AddDeviceSuccessV3Activity.class);
        collector.put("com.dalvafen.device.activity.server.GroupNameInputActivity", GroupNameInputActivity.class);
        collector.put("com.dalvafen.device.activity.smartscan.SmartScanActivity", SmartScanActivity.class);
        collector.put("com.dalvafen.device.activity.SelectWifiV2Activity", SelectWifiV2Activity.class);
        collector.put("com.dalvafen.device.activity.ResetBleDeviceActivity", ResetBleDeviceActivity.class);
        // The key sits under activity.connect, but the class is imported from
        // com.dalvafen.device.activity. A lookup built from the class's own package does not
        // match this entry.
        collector.put("com.dalvafen.device.activity.connect.X35ConnectQrPairDeviceActivity", X35ConnectQrPairDeviceActivity.class);
        collector.put("com.dalvafen.device.activity.DeviceCodeActivity", DeviceCodeActivity.class);
        collector.put("com.dalvafen.device.activity.X35AddMultiNetFailedActivity", X35AddMultiNetFailedActivity.class);
        collector.put("com.dalvafen.device.activity.smartlink.SmartLinkConnectFailedActivity", SmartLinkConnectFailedActivity.class);
        collector.put("com.dalvafen.device.activity.CloudSimCardApnActivity", CloudSimCardApnActivity.class);
        collector.put("com.dalvafen.device.activity.CloudSimAgainFailActivity", CloudSimAgainFailActivity.class);
        collector.put("com.dalvafen.device.activity.CloudSimPairQRCodeActivity", CloudSimPairQRCodeActivity.class);
        collector.put("com.dalvafen.device.activity.guide.X35GuideLampStatusActivity", X35GuideLampStatusActivity.class);
        // The key path uses activity.connect, while the class comes from
        // com.dalvafen.device.activity. Only the connect form of the name resolves here.
        collector.put("com.dalvafen.device.activity.connect.X35ConnectSpecialMonoDevActivity", X35ConnectSpecialMonoDevActivity.class);
        // Device matching, finding and connecting each have their own key here and below, so a
        // caller picks the screen by the key alone.
        collector.put("com.dalvafen.device.activity.DeviceMatchActivity", DeviceMatchActivity.class);
        collector.put("com.dalvafen.device.activity.server.AddDeviceSuccessV2Activity", AddDeviceSuccessV2Activity.class);
        collector.put("com.dalvafen.device.activity.server.AddIPDeviceActivity", AddIPDeviceActivity.class);
        collector.put("com.dalvafen.device.activity.PreViewDeviceVideoActivity", PreViewDeviceVideoActivity.class);
        collector.put("com.dalvafen.device.activity.SearchDeviceHelpV2Activity", SearchDeviceHelpV2Activity.class);
        collector.put("com.dalvafen.device.activity.smartlink.AboutSmartLinkActivity", AboutSmartLinkActivity.class);
        // The base station screens are imported from the mvp.activity package, and their keys use
        // that same package, so Class.getName() lookups match these entries.
        collector.put("com.dalvafen.device.mvp.activity.X35BaseStationMatchActivity", X35BaseStationMatchActivity.class);
        collector.put("com.dalvafen.device.activity.CloudPromotionActivity", CloudPromotionActivity.class);
        collector.put("com.dalvafen.device.activity.common.AddDeviceTypeActivity", AddDeviceTypeActivity.class);
        collector.put("com.dalvafen.device.activity.X35SelectConnectActivity", X35SelectConnectActivity.class);
        collector.put("com.dalvafen.device.activity.X35DeviceNameActivity", X35DeviceNameActivity.class);
        collector.put("com.dalvafen.device.activity.guide.X35GuidePlacementActivity", X35GuidePlacementActivity.class);
        collector.put("com.dalvafen.device.activity.CloudSimPowerOnActivity", CloudSimPowerOnActivity.class);
        collector.put("com.dalvafen.device.activity.ResetQrPairDeviceActivity", ResetQrPairDeviceActivity.class);
        collector.put("com.dalvafen.device.activity.ConnectWifiActivityV4", ConnectWifiActivityV4.class);
        collector.put("com.dalvafen.device.activity.X35AutoConnectDeviceApGuideActivity", X35AutoConnectDeviceApGuideActivity.class);
        collector.put("com.dalvafen.device.activity.scan.CodeScanV2Activity", CodeScanV2Activity.class);
        // The ODM variant has its own key, separate from ConnectQrPairDeviceActivity a few lines
        // below. Removing either put leaves the other route working but makes its own key
        // unresolvable.
        collector.put("com.dalvafen.device.activity.connect.ConnectQrPairDeviceODMActivity", ConnectQrPairDeviceODMActivity.class);
        collector.put("com.dalvafen.device.activity.ConnectWifiActivityV2", ConnectWifiActivityV2.class);
        collector.put("com.dalvafen.device.activity.discover.AddLanDeviceActivity", AddLanDeviceActivity.class);
        collector.put("com.dalvafen.device.mvp.activity.X35BaseStationAddChannelActivity", X35BaseStationAddChannelActivity.class);
        collector.put("com.dalvafen.device.activity.connect.ConnectQrPairDeviceActivity", ConnectQrPairDeviceActivity.class);
        // The key ends in "X35GuidePIRInfraredEffective", without the "Activity" that the class
        // name carries. A lookup built from X35GuidePIRInfraredEffectiveActivity.class.getName()
        // finds no entry, and only this shorter string resolves to the class.
        collector.put("com.dalvafen.device.activity.guide.X35GuidePIRInfraredEffective", X35GuidePIRInfraredEffectiveActivity.class);
        collector.put("com.dalvafen.device.activity.SelectWifiActivity", SelectWifiActivity.class);
        collector.put("com.dalvafen.device.activity.DeviceNotFoundActivity", DeviceNotFoundActivity.class);
        collector.put("com.dalvafen.device.activity.guide.X35GuideChargeActivity", X35GuideChargeActivity.class);
        collector.put("com.dalvafen.device.activity.guide.X35GuideStoreInstallCheckActivity", X35GuideStoreInstallCheckActivity.class);
        collector.put("com.dalvafen.device.activity.CloudSimQuestionActivity", CloudSimQuestionActivity.class);
        // The key puts the class under activity.common, but GroupChannelSelectActivity is imported
        // from the activity.server package. Only the common form of the name resolves here, while
        // its sibling GroupNameInputActivity is keyed under server.
        collector.put("com.dalvafen.device.activity.common.GroupChannelSelectActivity", GroupChannelSelectActivity.class);
        collector.put("com.dalvafen.device.activity.X35GatewayWiredActivity", X35GatewayWiredActivity.class);
        collector.put("com.dalvafen.device.activity.X35ConnectDeviceAPGuidedActivity", X35ConnectDeviceAPGuidedActivity.class);
        collector.put("com.dalvafen.device.activity.smartlink.SmartLinkActivity", SmartLinkActivity.class);
        collector.put("com.dalvafen.device.activity.ConnectDeviceHostActivity", ConnectDeviceHostActivity.class);
        collector.put("com.dalvafen.device.activity.common.ConfirmScanDeviceV4Activity", ConfirmScanDeviceV4Activity.class);
        collector.put("com.dalvafen.device.activity.common.AddQrPairDeviceTypeActivity", AddQrPairDeviceTypeActivity.class);
        collector.put("com.dalvafen.device.activity.smartlink.WifiInfoSettingActivity", WifiInfoSettingActivity.class);
        // This X35 variant and the plain QrPairCodeActivity further down are separate entries with
        // separate keys, and each key resolves only to its own class.
        collector.put("com.dalvafen.device.activity.X35QrPairCodeActivity", X35QrPairCodeActivity.class);
        collector.put("com.dalvafen.device.activity.server.AddIDDeviceActivity", AddIDDeviceActivity.class);
        collector.put("com.dalvafen.device.activity.common.AddDeviceTypeFengKangActivity", AddDeviceTypeFengKangActivity.class);
        collector.put("com.dalvafen.device.activity.common.Add4GDeviceFailedActivity", Add4GDeviceFailedActivity.class);
        collector.put("com.dalvafen.device.activity.discover.AddCommonDeviceV4Activity", AddCommonDeviceV4Activity.class);
        collector.put("com.dalvafen.device.activity.smartlink.SmartLinkDeviceActivity", SmartLinkDeviceActivity.class);
        collector.put("com.dalvafen.device.activity.server.AddIPDeviceV3Activity", AddIPDeviceV3Activity.class);
        collector.put("com.dalvafen.device.activity.SearchGuidedActivity", SearchGuidedActivity.class);
        collector.put("com.dalvafen.device.activity.AddPrepareActivity", AddPrepareActivity.class);
        collector.put("com.dalvafen.device.activity.server.AddQrPairDeviceSuccessActivity", AddQrPairDeviceSuccessActivity.class);
        // The scan screens are registered as five versions, each under its own key in the scan
        // package. A caller chooses the version by key, and a key without its version suffix maps
        // to CodeScanActivity.
        collector.put("com.dalvafen.device.activity.scan.CodeScanV4Activity", CodeScanV4Activity.class);
        collector.put("com.dalvafen.device.activity.AddDeviceHelpActivity", AddDeviceHelpActivity.class);
        // The key places the class under activity.connect, while the import is from
        // com.dalvafen.device.activity. It is also separate from the plain
        // ConnectQrDeviceHostActivity entry, which is registered under its own connect key.
        collector.put("com.dalvafen.device.activity.connect.X35ConnectQrDeviceHostActivity", X35ConnectQrDeviceHostActivity.class);
        // The common package is used both for keys whose import matches it, as here, and for the
        // GroupChannelSelectActivity key whose class lives elsewhere. Check each import before
        // assuming a key's package.
        collector.put("com.dalvafen.device.activity.common.DeviceHotSpotsActivity", DeviceHotSpotsActivity.class);
        collector.put("com.dalvafen.device.activity.X35DevTamperAlarmActivity", X35DevTamperAlarmActivity.class);
        collector.put("com.dalvafen.device.activity.SelectWifiForQrPairActivity", SelectWifiForQrPairActivity.class);
        // The key places the class under activity.discover, while SearchWiredDeviceActivity is
        // imported from the activity.wired package. A lookup built from the class's own package
        // does not match this entry.
        collector.put("com.dalvafen.device.activity.discover.SearchWiredDeviceActivity", SearchWiredDeviceActivity.class);
        collector.put("com.dalvafen.device.activity.CloudSimSwitchSimActivity", CloudSimSwitchSimActivity.class);
        collector.put("com.dalvafen.device.activity.discover.AddBluetoothDeviceV2Activity", AddBluetoothDeviceV2Activity.class);
        collector.put("com.dalvafen.device.activity.server.AddIDDeviceV3Activity", AddIDDeviceV3Activity.class);
        collector.put("com.dalvafen.device.activity.scan.CodeScanV3Activity", CodeScanV3Activity.class);
        collector.put("com.dalvafen.device.activity.QrPairFailedActivity", QrPairFailedActivity.class);
        collector.put("com.dalvafen.device.activity.QrPairOperationActivity", QrPairOperationActivity.class);
        collector.put("com.dalvafen.device.activity.DeviceConnectActivity", DeviceConnectActivity.class);
        collector.put("com.dalvafen.device.activity.scan.CodeScanV5Activity", CodeScanV5Activity.class);
        collector.put("com.dalvafen.device.activity.QrPairCodeActivity", QrPairCodeActivity.class);
        // This is the third base station entry under mvp.activity. Together with the match and
        // add-channel keys above, these are the only keys in this method outside the activity
        // package tree.
        collector.put("com.dalvafen.device.mvp.activity.X35BaseStationPreviewActivity", X35BaseStationPreviewActivity.class);
        collector.put("com.dalvafen.device.activity.CloudSimConfigActivity", CloudSimConfigActivity.class);
        collector.put("com.dalvafen.device.activity.discover.AddLanDeviceActivityV2", AddLanDeviceActivityV2.class);
        collector.put("com.dalvafen.device.activity.X35DevPowerOnActivity", X35DevPowerOnActivity.class);
        collector.put("com.dalvafen.device.activity.SelectWifiSetActivity", SelectWifiSetActivity.class);
        collector.put("com.dalvafen.device.activity.X35ConfigAPNActivity", X35ConfigAPNActivity.class);
        collector.put("com.dalvafen.device.activity.scan.CodeScanActivity", CodeScanActivity.class);
        collector.put("com.dalvafen.device.activity.X35Connect4GDeviceActivity", X35Connect4GDeviceActivity.class);
        collector.put("com.dalvafen.device.activity.PreConnectDeviceActivity", PreConnectDeviceActivity.class);
        collector.put("com.dalvafen.device.activity.guide.X35GuideAddBaseStationActivity", X35GuideAddBaseStationActivity.class);
        // The plain connect host screen is keyed under activity.connect and imported from that
        // same package, so for this class the key and Class.getName() agree.
        collector.put("com.dalvafen.device.activity.connect.ConnectQrDeviceHostActivity", ConnectQrDeviceHostActivity.class);
        collector.put("com.dalvafen.device.activity.ResetDeviceActivity", ResetDeviceActivity.class);
        collector.put("com.dalvafen.device.activity.X35ManualConnectDeviceApGuideActivity", X35ManualConnectDeviceApGuideActivity.class);
        // This is the last put. Once handle returns, collector holds these entries plus whatever
        // it held before, minus any earlier values under these same keys.
        collector.put("com.dalvafen.device.activity.common.AddDeviceGuideTipVoiceV2Activity", AddDeviceGuideTipVoiceV2Activity.class);
    }
}
