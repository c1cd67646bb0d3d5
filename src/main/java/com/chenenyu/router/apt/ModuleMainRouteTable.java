/*
 * Registers this module's screen classes in a map supplied by the caller, so that code holding
 * only a string key can get back the Class to open. The single method writes one entry per class
 * into that map and keeps no state of its own. Calling it twice on the same map just writes the
 * same pairs again. Keys are dotted class paths, and most equal the class's real name, but four
 * leave out a package segment. So the key string is what callers must match, not Class.getName().
 * Entries go in through Map.put, so a key that an earlier fill of the same map already added is
 * replaced, and code that fills the map later can replace these entries.
 */
package com.chenenyu.router.apt;

import com.chenenyu.router.template.RouteTable;

import java.util.Map;

/**
 * Implements RouteTable, so an instance can be handed to anything that expects that interface. It
 * declares no fields and no constructor, so every instance behaves the same and can be created
 * freely.
 */
public class ModuleMainRouteTable implements RouteTable {
    /**
     * The map must be non-null and must accept put. A null map throws NullPointerException at the
     * first put, and an unmodifiable map throws UnsupportedOperationException there, so in both
     * cases nothing is added. The method returns nothing; its only effect is the entries it writes
     * into routeTable.
     */
    @Override
    public void handle(Map<String, Class<?>> routeTable) {
        // The key omits the "backup" package segment that the class has. For example, a lookup of
        // "com.bravora.modulemain.activity.VideoBackupExploreActivity" returns the class in
        // activity.backup. Callers depend on this exact string, so moving the class must not
        // change the key.
        routeTable.put("com.bravora.modulemain.activity.VideoBackupExploreActivity", com.bravora.modulemain.activity.backup.VideoBackupExploreActivity.class);
        // A class literal like this one yields the Class object without running the activity's
        // static initializers. Those run only when something later instantiates or otherwise
        // initializes the class, so filling the table does not start any screen code.
        routeTable.put("com.bravora.modulemain.activity.setting.AudioVolumeActivity", com.bravora.modulemain.activity.setting.AudioVolumeActivity.class);
        // The key carries the whole nested package path, so a lookup must pass the full dotted
        // string. For example, get with the full path below finds this class, while
        // get("X35BinocularDeviceFirmwareUpgradeActivity") finds no entry.
        routeTable.put("com.bravora.modulemain.feature.binocular.activity.setting.X35BinocularDeviceFirmwareUpgradeActivity", com.bravora.modulemain.feature.binocular.activity.setting.X35BinocularDeviceFirmwareUpgradeActivity.class);
        routeTable.put("com.bravora.modulemain.x350.view.X35DevSettingNightModeActivity", com.bravora.modulemain.x350.view.X35DevSettingNightModeActivity.class);
        routeTable.put("com.bravora.modulemain.alertmessage.PushAlertMessageDisplayActivity", com.bravora.modulemain.alertmessage.PushAlertMessageDisplayActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.RecordTypeActivity", com.bravora.modulemain.activity.setting.RecordTypeActivity.class);
        routeTable.put("com.bravora.modulemain.mvpdisplay.activity.X35DemoCentreActivity", com.bravora.modulemain.mvpdisplay.activity.X35DemoCentreActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.DeviceSettingLightAlarmActivity", com.bravora.modulemain.activity.setting.DeviceSettingLightAlarmActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.GateWayFirmwareUpgradeActivity", com.bravora.modulemain.activity.setting.GateWayFirmwareUpgradeActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.ScheduleSettingActivity", com.bravora.modulemain.activity.setting.ScheduleSettingActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.AdjustCoordinateActivity", com.bravora.modulemain.activity.setting.AdjustCoordinateActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.DeviceSettingManagerActivity", com.bravora.modulemain.activity.setting.DeviceSettingManagerActivity.class);
        routeTable.put("com.bravora.modulemain.x350.view.X35DevSettingDownloadChanelActivity", com.bravora.modulemain.x350.view.X35DevSettingDownloadChanelActivity.class);
        routeTable.put("com.bravora.modulemain.activity.videodownload.TFCardVideoDownloadActivity", com.bravora.modulemain.activity.videodownload.TFCardVideoDownloadActivity.class);
        routeTable.put("com.bravora.modulemain.mvpdisplay.activity.CloudServiceActivityV2", com.bravora.modulemain.mvpdisplay.activity.CloudServiceActivityV2.class);
        routeTable.put("com.bravora.modulemain.activity.setting.RecordScheduleActivity", com.bravora.modulemain.activity.setting.RecordScheduleActivity.class);
        // The key has the same shape as the explore screen registered first. The string names the
        // activity package, but the class lives in activity.backup, so a key built from this
        // class's getName() would miss the entry.
        routeTable.put("com.bravora.modulemain.activity.VideoBackupConfigActivity", com.bravora.modulemain.activity.backup.VideoBackupConfigActivity.class);
        routeTable.put("com.bravora.modulemain.activity.TempActivity", com.bravora.modulemain.activity.TempActivity.class);
        routeTable.put("com.bravora.modulemain.activity.guide.BindWeChatActivity", com.bravora.modulemain.activity.guide.BindWeChatActivity.class);
        routeTable.put("com.bravora.modulemain.feature.binocular.mvvm.view.X35DevSettingBinocularDetectionAlarmActivity", com.bravora.modulemain.feature.binocular.mvvm.view.X35DevSettingBinocularDetectionAlarmActivity.class);
        routeTable.put("com.bravora.modulemain.activity.videodownload.VideoDownloadProgressActivity", com.bravora.modulemain.activity.videodownload.VideoDownloadProgressActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.GatewayChannelSettingActivityV2", com.bravora.modulemain.activity.setting.GatewayChannelSettingActivityV2.class);
        routeTable.put("com.bravora.modulemain.mvpdisplay.activity.X35DualCameraDeviceDisplayActivity", com.bravora.modulemain.mvpdisplay.activity.X35DualCameraDeviceDisplayActivity.class);
        routeTable.put("com.bravora.modulemain.x350.view.X35DevSetting4gCardManagerActivity", com.bravora.modulemain.x350.view.X35DevSetting4gCardManagerActivity.class);
        routeTable.put("com.bravora.modulemain.mvpdisplay.activity.DoorbellDisplayActivity", com.bravora.modulemain.mvpdisplay.activity.DoorbellDisplayActivity.class);
        routeTable.put("com.bravora.modulemain.mvpdisplay.activity.AlarmDisplayActivity", com.bravora.modulemain.mvpdisplay.activity.AlarmDisplayActivity.class);
        routeTable.put("com.bravora.modulemain.mvpdisplay.activity.X35CommonDisplayActivity", com.bravora.modulemain.mvpdisplay.activity.X35CommonDisplayActivity.class);
        routeTable.put("com.bravora.modulemain.activity.videodownload.CloudVideoDownloadActivity", com.bravora.modulemain.activity.videodownload.CloudVideoDownloadActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.DeviceInfoActivity", com.bravora.modulemain.activity.setting.DeviceInfoActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.GatewaySettingActivityV2", com.bravora.modulemain.activity.setting.GatewaySettingActivityV2.class);
        routeTable.put("com.bravora.modulemain.activity.share.DeviceShareActivity", com.bravora.modulemain.activity.share.DeviceShareActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.AlarmVoiceCustomActivity", com.bravora.modulemain.activity.setting.AlarmVoiceCustomActivity.class);
        routeTable.put("com.bravora.modulemain.feature.binocular.mvpdisplay.activity.X35BinocularMessageCentreActivity", com.bravora.modulemain.feature.binocular.mvpdisplay.activity.X35BinocularMessageCentreActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.DeviceAPInfoActivity", com.bravora.modulemain.activity.setting.DeviceAPInfoActivity.class);
        routeTable.put("com.bravora.modulemain.activity.preset.PresetUsageActivity", com.bravora.modulemain.activity.preset.PresetUsageActivity.class);
        routeTable.put("com.bravora.modulemain.mvpdisplay.activity.OfficialAccountRechargeActivity", com.bravora.modulemain.mvpdisplay.activity.OfficialAccountRechargeActivity.class);
        routeTable.put("com.bravora.modulemain.activity.democenter.ShowDemoCenterActivity", com.bravora.modulemain.activity.democenter.ShowDemoCenterActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.MotionDetectionToneActivity", com.bravora.modulemain.activity.setting.MotionDetectionToneActivity.class);
        // Keys are full paths, so classes with similar simple names get separate entries and never
        // overwrite each other. MainActivity here and X35MainActivity in mvpdisplay.activity are
        // an example.
        routeTable.put("com.bravora.modulemain.activity.MainActivity", com.bravora.modulemain.activity.MainActivity.class);
        routeTable.put("com.bravora.modulemain.activity.lte.LtePackageActivity", com.bravora.modulemain.activity.lte.LtePackageActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.NetworkModeActivity", com.bravora.modulemain.activity.setting.NetworkModeActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.TimerScheduleActivity", com.bravora.modulemain.activity.setting.TimerScheduleActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.PIRScheduleActivity", com.bravora.modulemain.activity.setting.PIRScheduleActivity.class);
        routeTable.put("com.bravora.modulemain.activity.BaseCommonH5Activity", com.bravora.modulemain.activity.BaseCommonH5Activity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.RecordAlarmVoiceActivity", com.bravora.modulemain.activity.setting.RecordAlarmVoiceActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.SingleSettingActivityV2", com.bravora.modulemain.activity.setting.SingleSettingActivityV2.class);
        // This is the third of the four keys that drop the backup segment. Its string ends in
        // activity.VideoBackupExploreByDeviceActivity, while the class sits one package deeper.
        routeTable.put("com.bravora.modulemain.activity.VideoBackupExploreByDeviceActivity", com.bravora.modulemain.activity.backup.VideoBackupExploreByDeviceActivity.class);
        routeTable.put("com.bravora.modulemain.alertmessage.AlertMessageDisplayActivity", com.bravora.modulemain.alertmessage.AlertMessageDisplayActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.TFCardSettingActivity", com.bravora.modulemain.activity.setting.TFCardSettingActivity.class);
        routeTable.put("com.bravora.modulemain.activity.democenter.DemoCenterActivityV2", com.bravora.modulemain.activity.democenter.DemoCenterActivityV2.class);
        // X35MainActivity lives in mvpdisplay.activity, not activity, so its key differs from the
        // MainActivity entry in both package and name.
        routeTable.put("com.bravora.modulemain.mvpdisplay.activity.X35MainActivity", com.bravora.modulemain.mvpdisplay.activity.X35MainActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.CordonHelpActivity", com.bravora.modulemain.activity.setting.CordonHelpActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.MessagePushBitScheduleActivity", com.bravora.modulemain.activity.setting.MessagePushBitScheduleActivity.class);
        routeTable.put("com.bravora.modulemain.mvpdisplay.activity.AnnouncementMessageActivity", com.bravora.modulemain.mvpdisplay.activity.AnnouncementMessageActivity.class);
        routeTable.put("com.bravora.modulemain.mvpdisplay.activity.CloudStoreActivity03", com.bravora.modulemain.mvpdisplay.activity.CloudStoreActivity03.class);
        routeTable.put("com.bravora.modulemain.activity.lte.LteRechargeActivity", com.bravora.modulemain.activity.lte.LteRechargeActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.RecordToneActivity", com.bravora.modulemain.activity.setting.RecordToneActivity.class);
        routeTable.put("com.bravora.modulemain.activity.lte.LTEManagerActivity", com.bravora.modulemain.activity.lte.LTEManagerActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.DeviceVideoOSDSettingActivity", com.bravora.modulemain.activity.setting.DeviceVideoOSDSettingActivity.class);
        // This V2 class and the AddToneActivity registered in activity.setting both stay
        // reachable, each under its own key. A caller picks one by passing the matching string;
        // neither replaces the other.
        routeTable.put("com.bravora.modulemain.mvpdisplay.activity.AddToneActivityV2", com.bravora.modulemain.mvpdisplay.activity.AddToneActivityV2.class);
        routeTable.put("com.bravora.modulemain.activity.setting.TalkModeActivity", com.bravora.modulemain.activity.setting.TalkModeActivity.class);
        routeTable.put("com.bravora.modulemain.alertmessage.AlertMessageHeadGalleryActivity", com.bravora.modulemain.alertmessage.AlertMessageHeadGalleryActivity.class);
        // This is the last key that leaves out the backup package segment. Callers must use the
        // shorter string shown; the real class name, which contains activity.backup, is not a key
        // in this table.
        routeTable.put("com.bravora.modulemain.activity.VideoRecordSearchActivity", com.bravora.modulemain.activity.backup.VideoRecordSearchActivity.class);
        routeTable.put("com.bravora.modulemain.activity.lte.SimCardStatusActivity", com.bravora.modulemain.activity.lte.SimCardStatusActivity.class);
        routeTable.put("com.bravora.modulemain.activity.home.ChangingHomeActivity", com.bravora.modulemain.activity.home.ChangingHomeActivity.class);
        // This key differs from the V2 entry in both package and simple name. Renaming either
        // class without changing its key leaves lookups working, because the Class object comes
        // from the literal, not from the string.
        routeTable.put("com.bravora.modulemain.activity.setting.AddToneActivity", com.bravora.modulemain.activity.setting.AddToneActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.X35GateWayFirmwareUpgradeActivity", com.bravora.modulemain.activity.setting.X35GateWayFirmwareUpgradeActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.CordonSettingActivity", com.bravora.modulemain.activity.setting.CordonSettingActivity.class);
        routeTable.put("com.bravora.modulemain.x350.view.X35DevSettingStorageActivity", com.bravora.modulemain.x350.view.X35DevSettingStorageActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.PrivacyMaskActivity", com.bravora.modulemain.activity.setting.PrivacyMaskActivity.class);
        routeTable.put("com.bravora.modulemain.mvpdisplay.activity.CommonDisplayActivityV3", com.bravora.modulemain.mvpdisplay.activity.CommonDisplayActivityV3.class);
        routeTable.put("com.bravora.modulemain.x350.view.X35DevSettingLightControlActivity", com.bravora.modulemain.x350.view.X35DevSettingLightControlActivity.class);
        // Both DeviceWifiInfoActivityV2 and DeviceWifiInfoActivity, registered below, sit in
        // activity.setting under different names. So two puts add two entries rather than one put
        // replacing the other.
        routeTable.put("com.bravora.modulemain.activity.setting.DeviceWifiInfoActivityV2", com.bravora.modulemain.activity.setting.DeviceWifiInfoActivityV2.class);
        routeTable.put("com.bravora.modulemain.activity.setting.ShutDownActivity", com.bravora.modulemain.activity.setting.ShutDownActivity.class);
        routeTable.put("com.bravora.modulemain.activity.lte.SimCardUnlockActivity", com.bravora.modulemain.activity.lte.SimCardUnlockActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.DeviceModifyPasswordActivity", com.bravora.modulemain.activity.setting.DeviceModifyPasswordActivity.class);
        // The plain version of the Wi-Fi info screen, kept alongside the V2 entry above. Removing
        // one key does not affect lookups of the other.
        routeTable.put("com.bravora.modulemain.activity.setting.DeviceWifiInfoActivity", com.bravora.modulemain.activity.setting.DeviceWifiInfoActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.TimeZoneActivity", com.bravora.modulemain.activity.setting.TimeZoneActivity.class);
        routeTable.put("com.bravora.modulemain.activity.setting.WorkModeActivity", com.bravora.modulemain.activity.setting.WorkModeActivity.class);
        // No key in this method repeats, so the order of the puts does not change which class each
        // key maps to. A map that keeps insertion order would list the entries in this sequence.
        routeTable.put("com.bravora.modulemain.activity.setting.DeviceMotionSettingManagerActivity", com.bravora.modulemain.activity.setting.DeviceMotionSettingManagerActivity.class);
    }
}
