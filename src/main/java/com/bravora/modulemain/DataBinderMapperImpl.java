/*
 * Maps this module's layout resources to their data-binding classes and answers the reverse
 * lookups a binding runtime asks a mapper for. INTERNAL_LAYOUT_ID_LOOKUP turns a view's layout
 * resource id into a gap-free index from 1 to 73. That index picks one of two dispatch methods in
 * blocks of 50, and the chosen method checks the root view's tag string before constructing the
 * matching binding. getLayoutId goes the other way, from a tag string back to a resource id, and
 * convertBrIdToString turns a numeric bindable-property id into its name; both read static tables
 * in nested holder classes that are built on first use. collectDependencies returns the other
 * mappers this one declares, and nothing in this file changes any table after its static
 * initializer has run.
 */
package com.bravora.modulemain;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravora.modulemain.databinding.ActivityAiSearchRootBindingImpl;
import com.bravora.modulemain.databinding.DialogFragmentShareToUserBindingImpl;
import com.bravora.modulemain.databinding.DialogOpenNotificationTipBindingImpl;
import com.bravora.modulemain.databinding.DialogTfStorageSpaceBindingImpl;
import com.bravora.modulemain.databinding.MainItemX35RecordingModeBindingImpl;
import com.bravora.modulemain.databinding.MainItemX35RecordingModeGvItemBindingImpl;
import com.bravora.modulemain.databinding.X35MainActivityCommonListBindingImpl;
import com.bravora.modulemain.databinding.X35MainActivityDevSetting4gBleDiscoverBindingImpl;
import com.bravora.modulemain.databinding.X35MainActivityDevSetting4gBleOperateFailBindingImpl;
import com.bravora.modulemain.databinding.X35MainActivityDevSettingBleGuideBindingImpl;
import com.bravora.modulemain.databinding.X35MainActivityDevSettingExcelScheduleBindingImpl;
import com.bravora.modulemain.databinding.X35MainActivityLanSearchAddBindingImpl;
import com.bravora.modulemain.databinding.X35MainActivityNightModeBindingImpl;
import com.bravora.modulemain.databinding.X35MainActivitySettingPrivacyAreaBindingImpl;
import com.bravora.modulemain.databinding.X35MainActivitySettingRecordModeBindingImpl;
import com.bravora.modulemain.databinding.X35MainActivityTimeRecordScheduleBindingImpl;
import com.bravora.modulemain.databinding.X35MainDevSetting4gCardFooterBindingImpl;
import com.bravora.modulemain.databinding.X35MainDevSettingDetectAreaBindingImpl;
import com.bravora.modulemain.databinding.X35MainDevSettingDetectAreaCordonBindingImpl;
import com.bravora.modulemain.databinding.X35MainDevSettingDetectAreaPirBindingImpl;
import com.bravora.modulemain.databinding.X35MainDevSettingLayoutTitleBarBindingImpl;
import com.bravora.modulemain.databinding.X35MainDeviceSettingHeaderBindingImpl;
import com.bravora.modulemain.databinding.X35MainDeviceSettingHeaderCloudStorageBindingImpl;
import com.bravora.modulemain.databinding.X35MainDeviceSettingSectionBindingImpl;
import com.bravora.modulemain.databinding.X35MainDeviceSettingSectionWithDividerBindingImpl;
import com.bravora.modulemain.databinding.X35MainDialogAlarmVolumeBindingImpl;
import com.bravora.modulemain.databinding.X35MainDialogCoolRecordSettingBindingImpl;
import com.bravora.modulemain.databinding.X35MainDialogDelayRecordBindingImpl;
import com.bravora.modulemain.databinding.X35MainDialogDevForceUpdateTipBindingImpl;
import com.bravora.modulemain.databinding.X35MainDialogDevSettingCustomRecordDurationBindingImpl;
import com.bravora.modulemain.databinding.X35MainDialogDevSettingListBindingImpl;
import com.bravora.modulemain.databinding.X35MainDialogDevSettingRecordDurationBindingImpl;
import com.bravora.modulemain.databinding.X35MainDialogDevSettingRecordIntervalBindingImpl;
import com.bravora.modulemain.databinding.X35MainDialogDevSettingSetDevNameBindingImpl;
import com.bravora.modulemain.databinding.X35MainDialogEnergyConsumeTipBindingImpl;
import com.bravora.modulemain.databinding.X35MainDialogFramesBrightnessBindingImpl;
import com.bravora.modulemain.databinding.X35MainDialogFramesNightNodeTipsBindingImpl;
import com.bravora.modulemain.databinding.X35MainDialogFramesVolumeBindingImpl;
import com.bravora.modulemain.databinding.X35MainDialogLightSensLevelBindingImpl;
import com.bravora.modulemain.databinding.X35MainDialogMoveDetectionLevelSettingBindingImpl;
import com.bravora.modulemain.databinding.X35MainDialogPtzAdjustBindingImpl;
import com.bravora.modulemain.databinding.X35MainDialogSpaceDetailBindingImpl;
import com.bravora.modulemain.databinding.X35MainItemBleDeviceFootBindingImpl;
import com.bravora.modulemain.databinding.X35MainItemDevSetting4gcardDataBindingImpl;
import com.bravora.modulemain.databinding.X35MainItemDevSettingAlexaFootBindingImpl;
import com.bravora.modulemain.databinding.X35MainItemDevSettingDialogSelectBindingImpl;
import com.bravora.modulemain.databinding.X35MainItemDevSettingLinkTextBindingImpl;
import com.bravora.modulemain.databinding.X35MainItemDevSettingNightModeCheckBindingImpl;
import com.bravora.modulemain.databinding.X35MainItemDevSettingNightModeGroupBindingImpl;
import com.bravora.modulemain.databinding.X35MainItemDevSettingNightModeImgBindingImpl;
import com.bravora.modulemain.databinding.X35MainItemDevSettingNightModeNormalBindingImpl;
import com.bravora.modulemain.databinding.X35MainItemDevSettingNightModeOnlyImgBindingImpl;
import com.bravora.modulemain.databinding.X35MainItemDevSettingNightModeText2BindingImpl;
import com.bravora.modulemain.databinding.X35MainItemDevSettingNightModeTextBindingImpl;
import com.bravora.modulemain.databinding.X35MainItemDevSettingOnekeycallGuideFlymeBindingImpl;
import com.bravora.modulemain.databinding.X35MainItemDevSettingOnekeycallGuideHeaderBindingImpl;
import com.bravora.modulemain.databinding.X35MainItemDevSettingOnekeycallGuideMiuiBindingImpl;
import com.bravora.modulemain.databinding.X35MainItemDevSettingOnekeycallGuideOppoBindingImpl;
import com.bravora.modulemain.databinding.X35MainItemDevSettingOnekeycallGuideVivoBindingImpl;
import com.bravora.modulemain.databinding.X35MainItemDevSettingSeekBarBindingImpl;
import com.bravora.modulemain.databinding.X35MainItemDevSettingSelectSimpleBindingImpl;
import com.bravora.modulemain.databinding.X35MainItemDevSettingTextCopyBindingImpl;
import com.bravora.modulemain.databinding.X35MainItemDevSettingVideoRecordModeBindingImpl;
import com.bravora.modulemain.databinding.X35MainItemDeviceRebootFootBindingImpl;
import com.bravora.modulemain.databinding.X35MainItemDeviceResetFootBindingImpl;
import com.bravora.modulemain.databinding.X35MainItemDeviceSettingBindingImpl;
import com.bravora.modulemain.databinding.X35MainItemDeviceSettingCheckBindingImpl;
import com.bravora.modulemain.databinding.X35MainItemDeviceSettingCheckboxBindingImpl;
import com.bravora.modulemain.databinding.X35MainItemDeviceSettingImgTitleItemBindingImpl;
import com.bravora.modulemain.databinding.X35MainItemDeviceSettingSigleBindingImpl;
import com.bravora.modulemain.databinding.X35MainItemDeviceSettingSimpleCheckBindingImpl;
import com.bravora.modulemain.databinding.X35MainItemDeviceTimezoneHeadBindingImpl;
import com.bravora.modulemain.databinding.X35MainItemPrivacyAreaBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the data-binding library's mapper base type. Each overridden method either gives a
 * result for one of this module's 73 layouts or returns a neutral value, null or 0, when the input
 * belongs to none of them. The method's own throw statements fire only when a recognized layout
 * arrives with a null tag or a tag that differs from the expected string. The four lookup tables,
 * the 73 index constants and the case labels in the two dispatch methods must stay in step,
 * because each is keyed by values from the others.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Each layout gets an index from 1 to 73 with no gaps. Zero is left unused because
   * SparseIntArray.get returns 0 for an absent key, so getDataBinder treats 0 as not a layout of
   * this module. The index, not the resource id, drives both switch statements. Renumbering
   * therefore means changing the lookup table, the block arithmetic in getDataBinder and the case
   * labels together.
   */
  private static final int LAYOUT_ACTIVITYAISEARCHROOT = 1;

  /**
   * Indices follow the order of the puts in the static block and of the cases in the dispatch
   * methods. That ordering helps when reading, but correctness only needs each index to be unique
   * and to sit in the block its case lives in.
   */
  private static final int LAYOUT_DIALOGFRAGMENTSHARETOUSER = 2;

  private static final int LAYOUT_DIALOGOPENNOTIFICATIONTIP = 3;

  private static final int LAYOUT_DIALOGTFSTORAGESPACE = 4;

  private static final int LAYOUT_MAINITEMX35RECORDINGMODE = 5;

  private static final int LAYOUT_MAINITEMX35RECORDINGMODEGVITEM = 6;

  private static final int LAYOUT_X35MAINACTIVITYCOMMONLIST = 7;

  private static final int LAYOUT_X35MAINACTIVITYDEVSETTING4GBLEDISCOVER = 8;

  private static final int LAYOUT_X35MAINACTIVITYDEVSETTING4GBLEOPERATEFAIL = 9;

  private static final int LAYOUT_X35MAINACTIVITYDEVSETTINGBLEGUIDE = 10;

  private static final int LAYOUT_X35MAINACTIVITYDEVSETTINGEXCELSCHEDULE = 11;

  private static final int LAYOUT_X35MAINACTIVITYLANSEARCHADD = 12;

  private static final int LAYOUT_X35MAINACTIVITYNIGHTMODE = 13;

  private static final int LAYOUT_X35MAINACTIVITYSETTINGPRIVACYAREA = 14;

  private static final int LAYOUT_X35MAINACTIVITYSETTINGRECORDMODE = 15;

  private static final int LAYOUT_X35MAINACTIVITYTIMERECORDSCHEDULE = 16;

  private static final int LAYOUT_X35MAINDEVSETTING4GCARDFOOTER = 17;

  private static final int LAYOUT_X35MAINDEVSETTINGDETECTAREA = 18;

  private static final int LAYOUT_X35MAINDEVSETTINGDETECTAREACORDON = 19;

  private static final int LAYOUT_X35MAINDEVSETTINGDETECTAREAPIR = 20;

  private static final int LAYOUT_X35MAINDEVSETTINGLAYOUTTITLEBAR = 21;

  private static final int LAYOUT_X35MAINDEVICESETTINGHEADER = 22;

  private static final int LAYOUT_X35MAINDEVICESETTINGHEADERCLOUDSTORAGE = 23;

  private static final int LAYOUT_X35MAINDEVICESETTINGSECTION = 24;

  private static final int LAYOUT_X35MAINDEVICESETTINGSECTIONWITHDIVIDER = 25;

  private static final int LAYOUT_X35MAINDIALOGALARMVOLUME = 26;

  private static final int LAYOUT_X35MAINDIALOGCOOLRECORDSETTING = 27;

  private static final int LAYOUT_X35MAINDIALOGDELAYRECORD = 28;

  private static final int LAYOUT_X35MAINDIALOGDEVFORCEUPDATETIP = 29;

  private static final int LAYOUT_X35MAINDIALOGDEVSETTINGCUSTOMRECORDDURATION = 30;

  private static final int LAYOUT_X35MAINDIALOGDEVSETTINGLIST = 31;

  private static final int LAYOUT_X35MAINDIALOGDEVSETTINGRECORDDURATION = 32;

  private static final int LAYOUT_X35MAINDIALOGDEVSETTINGRECORDINTERVAL = 33;

  private static final int LAYOUT_X35MAINDIALOGDEVSETTINGSETDEVNAME = 34;

  private static final int LAYOUT_X35MAINDIALOGENERGYCONSUMETIP = 35;

  private static final int LAYOUT_X35MAINDIALOGFRAMESBRIGHTNESS = 36;

  private static final int LAYOUT_X35MAINDIALOGFRAMESNIGHTNODETIPS = 37;

  private static final int LAYOUT_X35MAINDIALOGFRAMESVOLUME = 38;

  private static final int LAYOUT_X35MAINDIALOGLIGHTSENSLEVEL = 39;

  private static final int LAYOUT_X35MAINDIALOGMOVEDETECTIONLEVELSETTING = 40;

  private static final int LAYOUT_X35MAINDIALOGPTZADJUST = 41;

  private static final int LAYOUT_X35MAINDIALOGSPACEDETAIL = 42;

  private static final int LAYOUT_X35MAINITEMBLEDEVICEFOOT = 43;

  private static final int LAYOUT_X35MAINITEMDEVSETTING4GCARDDATA = 44;

  private static final int LAYOUT_X35MAINITEMDEVSETTINGALEXAFOOT = 45;

  private static final int LAYOUT_X35MAINITEMDEVSETTINGDIALOGSELECT = 46;

  private static final int LAYOUT_X35MAINITEMDEVSETTINGLINKTEXT = 47;

  private static final int LAYOUT_X35MAINITEMDEVSETTINGNIGHTMODECHECK = 48;

  private static final int LAYOUT_X35MAINITEMDEVSETTINGNIGHTMODEGROUP = 49;

  /**
   * Index 50 is the last one handled by internalGetViewDataBinding0, since (50 - 1) / 50 = 0 in
   * integer division.
   */
  private static final int LAYOUT_X35MAINITEMDEVSETTINGNIGHTMODEIMG = 50;

  /**
   * Index 51 starts the second block, since (51 - 1) / 50 = 1. This constant and every later one
   * up to 73 must appear as a case in internalGetViewDataBinding1; a case placed in the first
   * method would never be reached and the call would return null.
   */
  private static final int LAYOUT_X35MAINITEMDEVSETTINGNIGHTMODENORMAL = 51;

  private static final int LAYOUT_X35MAINITEMDEVSETTINGNIGHTMODEONLYIMG = 52;

  private static final int LAYOUT_X35MAINITEMDEVSETTINGNIGHTMODETEXT = 53;

  private static final int LAYOUT_X35MAINITEMDEVSETTINGNIGHTMODETEXT2 = 54;

  private static final int LAYOUT_X35MAINITEMDEVSETTINGONEKEYCALLGUIDEFLYME = 55;

  private static final int LAYOUT_X35MAINITEMDEVSETTINGONEKEYCALLGUIDEHEADER = 56;

  private static final int LAYOUT_X35MAINITEMDEVSETTINGONEKEYCALLGUIDEMIUI = 57;

  private static final int LAYOUT_X35MAINITEMDEVSETTINGONEKEYCALLGUIDEOPPO = 58;

  private static final int LAYOUT_X35MAINITEMDEVSETTINGONEKEYCALLGUIDEVIVO = 59;

  private static final int LAYOUT_X35MAINITEMDEVSETTINGSEEKBAR = 60;

  private static final int LAYOUT_X35MAINITEMDEVSETTINGSELECTSIMPLE = 61;

  private static final int LAYOUT_X35MAINITEMDEVSETTINGTEXTCOPY = 62;

  private static final int LAYOUT_X35MAINITEMDEVSETTINGVIDEORECORDMODE = 63;

  private static final int LAYOUT_X35MAINITEMDEVICEREBOOTFOOT = 64;

  private static final int LAYOUT_X35MAINITEMDEVICERESETFOOT = 65;

  private static final int LAYOUT_X35MAINITEMDEVICESETTING = 66;

  private static final int LAYOUT_X35MAINITEMDEVICESETTINGCHECK = 67;

  private static final int LAYOUT_X35MAINITEMDEVICESETTINGCHECKBOX = 68;

  private static final int LAYOUT_X35MAINITEMDEVICESETTINGIMGTITLEITEM = 69;

  private static final int LAYOUT_X35MAINITEMDEVICESETTINGSIGLE = 70;

  private static final int LAYOUT_X35MAINITEMDEVICESETTINGSIMPLECHECK = 71;

  private static final int LAYOUT_X35MAINITEMDEVICETIMEZONEHEAD = 72;

  /**
   * The highest index, 73, equals the number of layouts, the initial capacity of both layout
   * tables and the count of cases across the two dispatch methods (50 + 23). Adding a layout means
   * a new constant 74, a put in the static block and in InnerLayoutIdLookup, and a case in
   * internalGetViewDataBinding1. That method can take indices up to 100 before the block
   * arithmetic would need a third one.
   */
  private static final int LAYOUT_X35MAINITEMPRIVACYAREA = 73;

  /**
   * Keys are R.layout resource ids and values are the dense indices above. SparseIntArray keeps
   * its keys in a sorted array, finds them by binary search and avoids boxing int keys and values.
   * A capacity of 73 matches the number of puts, so its arrays do not grow while the static block
   * runs.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(73);

  static {
    // This static block runs once, when the class is initialized, and before any getDataBinder
    // call can read the table. If a resource id is left out here, getDataBinder returns null for
    // that layout even though a case for its index exists further down.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bravora.modulemain.R.layout.activity_ai_search_root, LAYOUT_ACTIVITYAISEARCHROOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bravora.modulemain.R.layout.dialog_fragment_share_to_user, LAYOUT_DIALOGFRAGMENTSHARETOUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bravora.modulemain.R.layout.dialog_open_notification_tip, LAYOUT_DIALOGOPENNOTIFICATIONTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bravora.modulemain.R.layout.dialog_tf_storage_space, LAYOUT_DIALOGTFSTORAGESPACE);
    // Index 5 stored here is also the case label that internalGetViewDataBinding0 uses for this
    // layout. (5 - 1) / 50 = 0 keeps it in the first block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bravora.modulemain.R.layout.main_item_x35_recording_mode, LAYOUT_MAINITEMX35RECORDINGMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bravora.modulemain.R.layout.main_item_x35_recording_mode_gv_item, LAYOUT_MAINITEMX35RECORDINGMODEGVITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bravora.modulemain.R.layout.x35_main_activity_common_list, LAYOUT_X35MAINACTIVITYCOMMONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bravora.modulemain.R.layout.x35_main_activity_dev_setting_4g_ble_discover, LAYOUT_X35MAINACTIVITYDEVSETTING4GBLEDISCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bravora.modulemain.R.layout.x35_main_activity_dev_setting_4g_ble_operate_fail, LAYOUT_X35MAINACTIVITYDEVSETTING4GBLEOPERATEFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bravora.modulemain.R.layout.x35_main_activity_dev_setting_ble_guide, LAYOUT_X35MAINACTIVITYDEVSETTINGBLEGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bravora.modulemain.R.layout.x35_main_activity_dev_setting_excel_schedule, LAYOUT_X35MAINACTIVITYDEVSETTINGEXCELSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bravora.modulemain.R.layout.x35_main_activity_lan_search_add, LAYOUT_X35MAINACTIVITYLANSEARCHADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bravora.modulemain.R.layout.x35_main_activity_night_mode, LAYOUT_X35MAINACTIVITYNIGHTMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bravora.modulemain.R.layout.x35_main_activity_setting_privacy_area, LAYOUT_X35MAINACTIVITYSETTINGPRIVACYAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bravora.modulemain.R.layout.x35_main_activity_setting_record_mode, LAYOUT_X35MAINACTIVITYSETTINGRECORDMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bravora.modulemain.R.layout.x35_main_activity_time_record_schedule, LAYOUT_X35MAINACTIVITYTIMERECORDSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bravora.modulemain.R.layout.x35_main_dev_setting_4g_card_footer, LAYOUT_X35MAINDEVSETTING4GCARDFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bravora.modulemain.R.layout.x35_main_dev_setting_detect_area, LAYOUT_X35MAINDEVSETTINGDETECTAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bravora.modulemain.R.layout.x35_main_dev_setting_detect_area_cordon, LAYOUT_X35MAINDEVSETTINGDETECTAREACORDON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bravora.modulemain.R.layout.x35_main_dev_setting_detect_area_pir, LAYOUT_X35MAINDEVSETTINGDETECTAREAPIR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bravora.modulemain.R.layout.x35_main_dev_setting_layout_title_bar, LAYOUT_X35MAINDEVSETTINGLAYOUTTITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bravora.modulemain.R.layout.x35_main_device_setting_header, LAYOUT_X35MAINDEVICESETTINGHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bravora.modulemain.R.layout.x35_main_device_setting_header_cloud_storage, LAYOUT_X35MAINDEVICESETTINGHEADERCLOUDSTORAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bravora.modulemain.R.layout.x35_main_device_setting_section, LAYOUT_X35MAINDEVICESETTINGSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bravora.modulemain.R.layout.x35_main_device_setting_section_with_divider, LAYOUT_X35MAINDEVICESETTINGSECTIONWITHDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bravora.modulemain.R.layout.x35_main_dialog_alarm_volume, LAYOUT_X35MAINDIALOGALARMVOLUME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bravora.modulemain.R.layout.x35_main_dialog_cool_record_setting, LAYOUT_X35MAINDIALOGCOOLRECORDSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bravora.modulemain.R.layout.x35_main_dialog_delay_record, LAYOUT_X35MAINDIALOGDELAYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bravora.modulemain.R.layout.x35_main_dialog_dev_force_update_tip, LAYOUT_X35MAINDIALOGDEVFORCEUPDATETIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bravora.modulemain.R.layout.x35_main_dialog_dev_setting_custom_record_duration, LAYOUT_X35MAINDIALOGDEVSETTINGCUSTOMRECORDDURATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bravora.modulemain.R.layout.x35_main_dialog_dev_setting_list, LAYOUT_X35MAINDIALOGDEVSETTINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bravora.modulemain.R.layout.x35_main_dialog_dev_setting_record_duration, LAYOUT_X35MAINDIALOGDEVSETTINGRECORDDURATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bravora.modulemain.R.layout.x35_main_dialog_dev_setting_record_interval, LAYOUT_X35MAINDIALOGDEVSETTINGRECORDINTERVAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bravora.modulemain.R.layout.x35_main_dialog_dev_setting_set_dev_name, LAYOUT_X35MAINDIALOGDEVSETTINGSETDEVNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bravora.modulemain.R.layout.x35_main_dialog_energy_consume_tip, LAYOUT_X35MAINDIALOGENERGYCONSUMETIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bravora.modulemain.R.layout.x35_main_dialog_frames_brightness, LAYOUT_X35MAINDIALOGFRAMESBRIGHTNESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bravora.modulemain.R.layout.x35_main_dialog_frames_night_node_tips, LAYOUT_X35MAINDIALOGFRAMESNIGHTNODETIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bravora.modulemain.R.layout.x35_main_dialog_frames_volume, LAYOUT_X35MAINDIALOGFRAMESVOLUME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bravora.modulemain.R.layout.x35_main_dialog_light_sens_level, LAYOUT_X35MAINDIALOGLIGHTSENSLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bravora.modulemain.R.layout.x35_main_dialog_move_detection_level_setting, LAYOUT_X35MAINDIALOGMOVEDETECTIONLEVELSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bravora.modulemain.R.layout.x35_main_dialog_ptz_adjust, LAYOUT_X35MAINDIALOGPTZADJUST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bravora.modulemain.R.layout.x35_main_dialog_space_detail, LAYOUT_X35MAINDIALOGSPACEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bravora.modulemain.R.layout.x35_main_item_ble_device_foot, LAYOUT_X35MAINITEMBLEDEVICEFOOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bravora.modulemain.R.layout.x35_main_item_dev_setting_4gcard_data, LAYOUT_X35MAINITEMDEVSETTING4GCARDDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bravora.modulemain.R.layout.x35_main_item_dev_setting_alexa_foot, LAYOUT_X35MAINITEMDEVSETTINGALEXAFOOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bravora.modulemain.R.layout.x35_main_item_dev_setting_dialog_select, LAYOUT_X35MAINITEMDEVSETTINGDIALOGSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bravora.modulemain.R.layout.x35_main_item_dev_setting_link_text, LAYOUT_X35MAINITEMDEVSETTINGLINKTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bravora.modulemain.R.layout.x35_main_item_dev_setting_night_mode_check, LAYOUT_X35MAINITEMDEVSETTINGNIGHTMODECHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bravora.modulemain.R.layout.x35_main_item_dev_setting_night_mode_group, LAYOUT_X35MAINITEMDEVSETTINGNIGHTMODEGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bravora.modulemain.R.layout.x35_main_item_dev_setting_night_mode_img, LAYOUT_X35MAINITEMDEVSETTINGNIGHTMODEIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bravora.modulemain.R.layout.x35_main_item_dev_setting_night_mode_normal, LAYOUT_X35MAINITEMDEVSETTINGNIGHTMODENORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bravora.modulemain.R.layout.x35_main_item_dev_setting_night_mode_only_img, LAYOUT_X35MAINITEMDEVSETTINGNIGHTMODEONLYIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bravora.modulemain.R.layout.x35_main_item_dev_setting_night_mode_text, LAYOUT_X35MAINITEMDEVSETTINGNIGHTMODETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bravora.modulemain.R.layout.x35_main_item_dev_setting_night_mode_text2, LAYOUT_X35MAINITEMDEVSETTINGNIGHTMODETEXT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bravora.modulemain.R.layout.x35_main_item_dev_setting_onekeycall_guide_flyme, LAYOUT_X35MAINITEMDEVSETTINGONEKEYCALLGUIDEFLYME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bravora.modulemain.R.layout.x35_main_item_dev_setting_onekeycall_guide_header, LAYOUT_X35MAINITEMDEVSETTINGONEKEYCALLGUIDEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bravora.modulemain.R.layout.x35_main_item_dev_setting_onekeycall_guide_miui, LAYOUT_X35MAINITEMDEVSETTINGONEKEYCALLGUIDEMIUI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bravora.modulemain.R.layout.x35_main_item_dev_setting_onekeycall_guide_oppo, LAYOUT_X35MAINITEMDEVSETTINGONEKEYCALLGUIDEOPPO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bravora.modulemain.R.layout.x35_main_item_dev_setting_onekeycall_guide_vivo, LAYOUT_X35MAINITEMDEVSETTINGONEKEYCALLGUIDEVIVO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bravora.modulemain.R.layout.x35_main_item_dev_setting_seek_bar, LAYOUT_X35MAINITEMDEVSETTINGSEEKBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bravora.modulemain.R.layout.x35_main_item_dev_setting_select_simple, LAYOUT_X35MAINITEMDEVSETTINGSELECTSIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bravora.modulemain.R.layout.x35_main_item_dev_setting_text_copy, LAYOUT_X35MAINITEMDEVSETTINGTEXTCOPY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bravora.modulemain.R.layout.x35_main_item_dev_setting_video_record_mode, LAYOUT_X35MAINITEMDEVSETTINGVIDEORECORDMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bravora.modulemain.R.layout.x35_main_item_device_reboot_foot, LAYOUT_X35MAINITEMDEVICEREBOOTFOOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bravora.modulemain.R.layout.x35_main_item_device_reset_foot, LAYOUT_X35MAINITEMDEVICERESETFOOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bravora.modulemain.R.layout.x35_main_item_device_setting, LAYOUT_X35MAINITEMDEVICESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bravora.modulemain.R.layout.x35_main_item_device_setting_check, LAYOUT_X35MAINITEMDEVICESETTINGCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bravora.modulemain.R.layout.x35_main_item_device_setting_checkbox, LAYOUT_X35MAINITEMDEVICESETTINGCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bravora.modulemain.R.layout.x35_main_item_device_setting_img_title_item, LAYOUT_X35MAINITEMDEVICESETTINGIMGTITLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bravora.modulemain.R.layout.x35_main_item_device_setting_sigle, LAYOUT_X35MAINITEMDEVICESETTINGSIGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bravora.modulemain.R.layout.x35_main_item_device_setting_simple_check, LAYOUT_X35MAINITEMDEVICESETTINGSIMPLECHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bravora.modulemain.R.layout.x35_main_item_device_timezone_head, LAYOUT_X35MAINITEMDEVICETIMEZONEHEAD);
    // This is the last of 73 puts. The table must list the same 73 layouts that
    // InnerLayoutIdLookup maps in the opposite direction by tag string, so that getLayoutId and
    // getDataBinder agree on which layouts this module owns.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bravora.modulemain.R.layout.x35_main_item_privacy_area, LAYOUT_X35MAINITEMPRIVACYAREA);
  }

  /**
   * Creates the binding for a layout with a single root view. The path runs from resource id to
   * dense index, then from index to dispatch block, and the block method compares the root view's
   * tag with the expected string before constructing the binding. For a view inflated from
   * x35_main_item_privacy_area, the index is 73, the block is (73 - 1) / 50 = 1, and
   * internalGetViewDataBinding1 returns a new X35MainItemPrivacyAreaBindingImpl. Any resource id
   * that is not in the table gives null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // Resource ids from other modules, and layouts without bindings, are absent from the table and
    // come back as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The test is strictly positive because valid indices start at 1, and the static block stores
    // no value below 1.
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts this module owns. An unrelated view without a tag
      // therefore reaches the null return instead of the exception below.
      final Object tag = view.getTag();
      // Every case compares the tag against a string, so a null tag could match none of them.
      // Throwing here keeps a tagless view of a known layout apart from an unknown layout, which
      // returns null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split into blocks of 50 per lookup method
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Only blocks 0 and 1 exist: indices 1 to 50 give 0, and 51 to 73 give 1. An index above 100
      // would give 2, match no case and fall out of the switch to the null return.
      switch(methodIndex) {
        case 0: {
          // The same index is passed on, so the block method switches on the exact value used to
          // choose it.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Indices 51 to 73 land here; an index of 51 computes (51 - 1) / 50 = 1.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unmapped resource ids and for a block number with no method. In both cases the
    // caller gets null rather than an exception.
    return null;
  }

  /**
   * This overload is for layouts whose root is made of several views. For a layout in the table it
   * checks that the first view has a tag and throws if it does not. It has no construction step,
   * so every input that does not throw returns null, including the 73 layouts of this module.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns before views[0] is read, because reading it would otherwise
    // throw.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same lookup as in the single-view overload; 0 means the layout is not one of
    // this module's.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and the other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, whatever the layout id.
    return null;
  }

  /**
   * Maps a root tag string such as "layout/x35_main_item_device_setting_0" back to the R.layout id
   * of that layout. A null tag or an unknown tag gives 0, the same value INTERNAL_LAYOUT_ID_LOOKUP
   * uses for an absent key. Feeding the result of a successful lookup into getDataBinder then
   * yields a positive index for that layout.
   */
  @Override
  public int getLayoutId(String tag) {
    // The early exit also keeps a null tag from reading InnerLayoutIdLookup.sKeys. That read is
    // what triggers the holder class's static initializer.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys runs that nested class's static initializer. The
    // 73-entry map is therefore built on the first non-null lookup, not when this mapper class
    // loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check, because unboxing null would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric bindable-property id into its name: 95 gives "viewModel" and 0 gives "_all".
   * Ids outside 0 to 98 have no entry, so SparseArray.get returns null for them, and this method
   * returns that null as is.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call reads InnerBrLookup.sKeys and so builds the 99-entry table; later calls reuse
    // it.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the seven mappers this one declares as its dependencies. Each call builds a new list
   * with new mapper instances, so callers can change the returned list without affecting later
   * calls. The capacity of 7 matches the number of adds, so the list does not resize.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    // The list keeps the order of these adds, with the androidx base-adapters mapper first and
    // this module's commonutils mapper last.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.bradelor.moduleperson.DataBinderMapperImpl());
    result.add(new com.nordatra.base.log.DataBinderMapperImpl());
    result.add(new com.dalvafen.device.DataBinderMapperImpl());
    result.add(new com.dalvafen.module.mg.DataBinderMapperImpl());
    result.add(new com.linecorp.linesdk.DataBinderMapperImpl());
    result.add(new com.bravora.commonutils.DataBinderMapperImpl());
    return result;
  }

  /**
   * Handles indices 1 to 50, and each case follows one pattern. It compares the expected tag
   * string with equals, constructs the binding on a match, and otherwise throws
   * IllegalArgumentException naming the layout and the tag it received. The string literal is the
   * receiver of equals, so a tag that is not a String fails the comparison instead of causing a
   * cast error.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Every case either returns or throws, so no case can fall through into the next one.
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYAISEARCHROOT: {
        // Only an exact match of the whole string counts, including the "layout/" prefix and the
        // "_0" suffix. A tag that belongs to any other layout of this module is rejected, even
        // though the index pointed here.
        if ("layout/activity_ai_search_root_0".equals(tag)) {
          // The binding receives the component and the root view. The mapper keeps no reference to
          // either, and each successful call creates a new binding object.
          return new ActivityAiSearchRootBindingImpl(component, view);
        }
        // Reached when the index names activity_ai_search_root but the tag is some other string.
        // The message joins the received tag by string concatenation, so its toString appears in
        // the text; getDataBinder has already rejected a null tag before this method is called.
        throw new IllegalArgumentException("The tag for activity_ai_search_root is invalid. Received: " + tag);
      }
      // Index 2: (2 - 1) / 50 = 0, so a view of dialog_fragment_share_to_user always reaches this
      // case through the first block.
      case  LAYOUT_DIALOGFRAGMENTSHARETOUSER: {
        if ("layout/dialog_fragment_share_to_user_0".equals(tag)) {
          return new DialogFragmentShareToUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_share_to_user is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGOPENNOTIFICATIONTIP: {
        if ("layout/dialog_open_notification_tip_0".equals(tag)) {
          return new DialogOpenNotificationTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_open_notification_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTFSTORAGESPACE: {
        if ("layout/dialog_tf_storage_space_0".equals(tag)) {
          return new DialogTfStorageSpaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_tf_storage_space is invalid. Received: " + tag);
      }
      case  LAYOUT_MAINITEMX35RECORDINGMODE: {
        if ("layout/main_item_x35_recording_mode_0".equals(tag)) {
          return new MainItemX35RecordingModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_x35_recording_mode is invalid. Received: " + tag);
      }
      case  LAYOUT_MAINITEMX35RECORDINGMODEGVITEM: {
        if ("layout/main_item_x35_recording_mode_gv_item_0".equals(tag)) {
          return new MainItemX35RecordingModeGvItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_x35_recording_mode_gv_item is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINACTIVITYCOMMONLIST: {
        if ("layout/x35_main_activity_common_list_0".equals(tag)) {
          return new X35MainActivityCommonListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_activity_common_list is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINACTIVITYDEVSETTING4GBLEDISCOVER: {
        if ("layout/x35_main_activity_dev_setting_4g_ble_discover_0".equals(tag)) {
          return new X35MainActivityDevSetting4gBleDiscoverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_activity_dev_setting_4g_ble_discover is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINACTIVITYDEVSETTING4GBLEOPERATEFAIL: {
        if ("layout/x35_main_activity_dev_setting_4g_ble_operate_fail_0".equals(tag)) {
          return new X35MainActivityDevSetting4gBleOperateFailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_activity_dev_setting_4g_ble_operate_fail is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINACTIVITYDEVSETTINGBLEGUIDE: {
        if ("layout/x35_main_activity_dev_setting_ble_guide_0".equals(tag)) {
          return new X35MainActivityDevSettingBleGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_activity_dev_setting_ble_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINACTIVITYDEVSETTINGEXCELSCHEDULE: {
        if ("layout/x35_main_activity_dev_setting_excel_schedule_0".equals(tag)) {
          return new X35MainActivityDevSettingExcelScheduleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_activity_dev_setting_excel_schedule is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINACTIVITYLANSEARCHADD: {
        if ("layout/x35_main_activity_lan_search_add_0".equals(tag)) {
          return new X35MainActivityLanSearchAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_activity_lan_search_add is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINACTIVITYNIGHTMODE: {
        if ("layout/x35_main_activity_night_mode_0".equals(tag)) {
          return new X35MainActivityNightModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_activity_night_mode is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINACTIVITYSETTINGPRIVACYAREA: {
        if ("layout/x35_main_activity_setting_privacy_area_0".equals(tag)) {
          return new X35MainActivitySettingPrivacyAreaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_activity_setting_privacy_area is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINACTIVITYSETTINGRECORDMODE: {
        if ("layout/x35_main_activity_setting_record_mode_0".equals(tag)) {
          return new X35MainActivitySettingRecordModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_activity_setting_record_mode is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINACTIVITYTIMERECORDSCHEDULE: {
        if ("layout/x35_main_activity_time_record_schedule_0".equals(tag)) {
          return new X35MainActivityTimeRecordScheduleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_activity_time_record_schedule is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINDEVSETTING4GCARDFOOTER: {
        if ("layout/x35_main_dev_setting_4g_card_footer_0".equals(tag)) {
          return new X35MainDevSetting4gCardFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_dev_setting_4g_card_footer is invalid. Received: " + tag);
      }
      // Index 18: (18 - 1) / 50 = 0. The closely named cordon (19) and pir (20) layouts have their
      // own cases and tags, so a cordon tag arriving with index 18 throws instead of building the
      // wrong binding.
      case  LAYOUT_X35MAINDEVSETTINGDETECTAREA: {
        if ("layout/x35_main_dev_setting_detect_area_0".equals(tag)) {
          return new X35MainDevSettingDetectAreaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_dev_setting_detect_area is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINDEVSETTINGDETECTAREACORDON: {
        if ("layout/x35_main_dev_setting_detect_area_cordon_0".equals(tag)) {
          return new X35MainDevSettingDetectAreaCordonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_dev_setting_detect_area_cordon is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINDEVSETTINGDETECTAREAPIR: {
        if ("layout/x35_main_dev_setting_detect_area_pir_0".equals(tag)) {
          return new X35MainDevSettingDetectAreaPirBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_dev_setting_detect_area_pir is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINDEVSETTINGLAYOUTTITLEBAR: {
        if ("layout/x35_main_dev_setting_layout_title_bar_0".equals(tag)) {
          return new X35MainDevSettingLayoutTitleBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_dev_setting_layout_title_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINDEVICESETTINGHEADER: {
        if ("layout/x35_main_device_setting_header_0".equals(tag)) {
          return new X35MainDeviceSettingHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_device_setting_header is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINDEVICESETTINGHEADERCLOUDSTORAGE: {
        if ("layout/x35_main_device_setting_header_cloud_storage_0".equals(tag)) {
          return new X35MainDeviceSettingHeaderCloudStorageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_device_setting_header_cloud_storage is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINDEVICESETTINGSECTION: {
        if ("layout/x35_main_device_setting_section_0".equals(tag)) {
          return new X35MainDeviceSettingSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_device_setting_section is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINDEVICESETTINGSECTIONWITHDIVIDER: {
        if ("layout/x35_main_device_setting_section_with_divider_0".equals(tag)) {
          return new X35MainDeviceSettingSectionWithDividerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_device_setting_section_with_divider is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINDIALOGALARMVOLUME: {
        if ("layout/x35_main_dialog_alarm_volume_0".equals(tag)) {
          return new X35MainDialogAlarmVolumeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_dialog_alarm_volume is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINDIALOGCOOLRECORDSETTING: {
        if ("layout/x35_main_dialog_cool_record_setting_0".equals(tag)) {
          return new X35MainDialogCoolRecordSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_dialog_cool_record_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINDIALOGDELAYRECORD: {
        if ("layout/x35_main_dialog_delay_record_0".equals(tag)) {
          return new X35MainDialogDelayRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_dialog_delay_record is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINDIALOGDEVFORCEUPDATETIP: {
        if ("layout/x35_main_dialog_dev_force_update_tip_0".equals(tag)) {
          return new X35MainDialogDevForceUpdateTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_dialog_dev_force_update_tip is invalid. Received: " + tag);
      }
      // Index 30 has a long tag, but it is compared in full like all the others, so a tag that
      // matches only a prefix of it does not count.
      case  LAYOUT_X35MAINDIALOGDEVSETTINGCUSTOMRECORDDURATION: {
        if ("layout/x35_main_dialog_dev_setting_custom_record_duration_0".equals(tag)) {
          return new X35MainDialogDevSettingCustomRecordDurationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_dialog_dev_setting_custom_record_duration is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINDIALOGDEVSETTINGLIST: {
        if ("layout/x35_main_dialog_dev_setting_list_0".equals(tag)) {
          return new X35MainDialogDevSettingListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_dialog_dev_setting_list is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINDIALOGDEVSETTINGRECORDDURATION: {
        if ("layout/x35_main_dialog_dev_setting_record_duration_0".equals(tag)) {
          return new X35MainDialogDevSettingRecordDurationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_dialog_dev_setting_record_duration is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINDIALOGDEVSETTINGRECORDINTERVAL: {
        if ("layout/x35_main_dialog_dev_setting_record_interval_0".equals(tag)) {
          return new X35MainDialogDevSettingRecordIntervalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_dialog_dev_setting_record_interval is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINDIALOGDEVSETTINGSETDEVNAME: {
        if ("layout/x35_main_dialog_dev_setting_set_dev_name_0".equals(tag)) {
          return new X35MainDialogDevSettingSetDevNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_dialog_dev_setting_set_dev_name is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINDIALOGENERGYCONSUMETIP: {
        if ("layout/x35_main_dialog_energy_consume_tip_0".equals(tag)) {
          return new X35MainDialogEnergyConsumeTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_dialog_energy_consume_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINDIALOGFRAMESBRIGHTNESS: {
        if ("layout/x35_main_dialog_frames_brightness_0".equals(tag)) {
          return new X35MainDialogFramesBrightnessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_dialog_frames_brightness is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINDIALOGFRAMESNIGHTNODETIPS: {
        if ("layout/x35_main_dialog_frames_night_node_tips_0".equals(tag)) {
          return new X35MainDialogFramesNightNodeTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_dialog_frames_night_node_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINDIALOGFRAMESVOLUME: {
        if ("layout/x35_main_dialog_frames_volume_0".equals(tag)) {
          return new X35MainDialogFramesVolumeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_dialog_frames_volume is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINDIALOGLIGHTSENSLEVEL: {
        if ("layout/x35_main_dialog_light_sens_level_0".equals(tag)) {
          return new X35MainDialogLightSensLevelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_dialog_light_sens_level is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINDIALOGMOVEDETECTIONLEVELSETTING: {
        if ("layout/x35_main_dialog_move_detection_level_setting_0".equals(tag)) {
          return new X35MainDialogMoveDetectionLevelSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_dialog_move_detection_level_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINDIALOGPTZADJUST: {
        if ("layout/x35_main_dialog_ptz_adjust_0".equals(tag)) {
          return new X35MainDialogPtzAdjustBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_dialog_ptz_adjust is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINDIALOGSPACEDETAIL: {
        if ("layout/x35_main_dialog_space_detail_0".equals(tag)) {
          return new X35MainDialogSpaceDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_dialog_space_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINITEMBLEDEVICEFOOT: {
        if ("layout/x35_main_item_ble_device_foot_0".equals(tag)) {
          return new X35MainItemBleDeviceFootBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_item_ble_device_foot is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINITEMDEVSETTING4GCARDDATA: {
        if ("layout/x35_main_item_dev_setting_4gcard_data_0".equals(tag)) {
          return new X35MainItemDevSetting4gcardDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_item_dev_setting_4gcard_data is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINITEMDEVSETTINGALEXAFOOT: {
        if ("layout/x35_main_item_dev_setting_alexa_foot_0".equals(tag)) {
          return new X35MainItemDevSettingAlexaFootBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_item_dev_setting_alexa_foot is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINITEMDEVSETTINGDIALOGSELECT: {
        if ("layout/x35_main_item_dev_setting_dialog_select_0".equals(tag)) {
          return new X35MainItemDevSettingDialogSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_item_dev_setting_dialog_select is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINITEMDEVSETTINGLINKTEXT: {
        if ("layout/x35_main_item_dev_setting_link_text_0".equals(tag)) {
          return new X35MainItemDevSettingLinkTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_item_dev_setting_link_text is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINITEMDEVSETTINGNIGHTMODECHECK: {
        if ("layout/x35_main_item_dev_setting_night_mode_check_0".equals(tag)) {
          return new X35MainItemDevSettingNightModeCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_item_dev_setting_night_mode_check is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINITEMDEVSETTINGNIGHTMODEGROUP: {
        if ("layout/x35_main_item_dev_setting_night_mode_group_0".equals(tag)) {
          return new X35MainItemDevSettingNightModeGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_item_dev_setting_night_mode_group is invalid. Received: " + tag);
      }
      // Index 50 is the last case of this block. The next index, 51, is handled by
      // internalGetViewDataBinding1, and its case must not be added here.
      case  LAYOUT_X35MAINITEMDEVSETTINGNIGHTMODEIMG: {
        if ("layout/x35_main_item_dev_setting_night_mode_img_0".equals(tag)) {
          return new X35MainItemDevSettingNightModeImgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_item_dev_setting_night_mode_img is invalid. Received: " + tag);
      }
      // Only an index outside 1 to 50 can reach this default, and getDataBinder never routes such
      // an index here. Returning null keeps it consistent with the outer method's null return for
      // unknown layouts.
      default:
      {
        return null;
      }
    }
  }

  /**
   * Handles indices 51 to 73 with the same compare, construct or throw pattern as the first block.
   * Its switch can take indices up to 100 before the division in getDataBinder would produce a
   * block number that has no method.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // All 23 cases here must use constants of 51 or higher, because getDataBinder sends only that
    // range to this method.
    switch(localizedLayoutId) {
      // First case of this block, index 51: (51 - 1) / 50 = 1 routes it here, and getDataBinder
      // never sends it to the first block.
      case  LAYOUT_X35MAINITEMDEVSETTINGNIGHTMODENORMAL: {
        if ("layout/x35_main_item_dev_setting_night_mode_normal_0".equals(tag)) {
          return new X35MainItemDevSettingNightModeNormalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_item_dev_setting_night_mode_normal is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINITEMDEVSETTINGNIGHTMODEONLYIMG: {
        if ("layout/x35_main_item_dev_setting_night_mode_only_img_0".equals(tag)) {
          return new X35MainItemDevSettingNightModeOnlyImgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_item_dev_setting_night_mode_only_img is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINITEMDEVSETTINGNIGHTMODETEXT: {
        if ("layout/x35_main_item_dev_setting_night_mode_text_0".equals(tag)) {
          return new X35MainItemDevSettingNightModeTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_item_dev_setting_night_mode_text is invalid. Received: " + tag);
      }
      // Tags are matched whole, so "night_mode_text2" and "night_mode_text" never match each other
      // despite their shared prefix. Each throws on the other's tag.
      case  LAYOUT_X35MAINITEMDEVSETTINGNIGHTMODETEXT2: {
        if ("layout/x35_main_item_dev_setting_night_mode_text2_0".equals(tag)) {
          return new X35MainItemDevSettingNightModeText2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_item_dev_setting_night_mode_text2 is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINITEMDEVSETTINGONEKEYCALLGUIDEFLYME: {
        if ("layout/x35_main_item_dev_setting_onekeycall_guide_flyme_0".equals(tag)) {
          return new X35MainItemDevSettingOnekeycallGuideFlymeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_item_dev_setting_onekeycall_guide_flyme is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINITEMDEVSETTINGONEKEYCALLGUIDEHEADER: {
        if ("layout/x35_main_item_dev_setting_onekeycall_guide_header_0".equals(tag)) {
          return new X35MainItemDevSettingOnekeycallGuideHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_item_dev_setting_onekeycall_guide_header is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINITEMDEVSETTINGONEKEYCALLGUIDEMIUI: {
        if ("layout/x35_main_item_dev_setting_onekeycall_guide_miui_0".equals(tag)) {
          return new X35MainItemDevSettingOnekeycallGuideMiuiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_item_dev_setting_onekeycall_guide_miui is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINITEMDEVSETTINGONEKEYCALLGUIDEOPPO: {
        if ("layout/x35_main_item_dev_setting_onekeycall_guide_oppo_0".equals(tag)) {
          return new X35MainItemDevSettingOnekeycallGuideOppoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_item_dev_setting_onekeycall_guide_oppo is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINITEMDEVSETTINGONEKEYCALLGUIDEVIVO: {
        if ("layout/x35_main_item_dev_setting_onekeycall_guide_vivo_0".equals(tag)) {
          return new X35MainItemDevSettingOnekeycallGuideVivoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_item_dev_setting_onekeycall_guide_vivo is invalid. Received: " + tag);
      }
      // Index 60: (60 - 1) / 50 = 1, so this case is reached only through the second block.
      case  LAYOUT_X35MAINITEMDEVSETTINGSEEKBAR: {
        if ("layout/x35_main_item_dev_setting_seek_bar_0".equals(tag)) {
          return new X35MainItemDevSettingSeekBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_item_dev_setting_seek_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINITEMDEVSETTINGSELECTSIMPLE: {
        if ("layout/x35_main_item_dev_setting_select_simple_0".equals(tag)) {
          return new X35MainItemDevSettingSelectSimpleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_item_dev_setting_select_simple is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINITEMDEVSETTINGTEXTCOPY: {
        if ("layout/x35_main_item_dev_setting_text_copy_0".equals(tag)) {
          return new X35MainItemDevSettingTextCopyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_item_dev_setting_text_copy is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINITEMDEVSETTINGVIDEORECORDMODE: {
        if ("layout/x35_main_item_dev_setting_video_record_mode_0".equals(tag)) {
          return new X35MainItemDevSettingVideoRecordModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_item_dev_setting_video_record_mode is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINITEMDEVICEREBOOTFOOT: {
        if ("layout/x35_main_item_device_reboot_foot_0".equals(tag)) {
          return new X35MainItemDeviceRebootFootBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_item_device_reboot_foot is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINITEMDEVICERESETFOOT: {
        if ("layout/x35_main_item_device_reset_foot_0".equals(tag)) {
          return new X35MainItemDeviceResetFootBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_item_device_reset_foot is invalid. Received: " + tag);
      }
      // The tag for x35_main_item_device_setting is a prefix of the tags for the check, checkbox
      // and other variants that follow. Exact matching keeps each variant bound to its own class.
      case  LAYOUT_X35MAINITEMDEVICESETTING: {
        if ("layout/x35_main_item_device_setting_0".equals(tag)) {
          return new X35MainItemDeviceSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_item_device_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINITEMDEVICESETTINGCHECK: {
        if ("layout/x35_main_item_device_setting_check_0".equals(tag)) {
          return new X35MainItemDeviceSettingCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_item_device_setting_check is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINITEMDEVICESETTINGCHECKBOX: {
        if ("layout/x35_main_item_device_setting_checkbox_0".equals(tag)) {
          return new X35MainItemDeviceSettingCheckboxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_item_device_setting_checkbox is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINITEMDEVICESETTINGIMGTITLEITEM: {
        if ("layout/x35_main_item_device_setting_img_title_item_0".equals(tag)) {
          return new X35MainItemDeviceSettingImgTitleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_item_device_setting_img_title_item is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINITEMDEVICESETTINGSIGLE: {
        if ("layout/x35_main_item_device_setting_sigle_0".equals(tag)) {
          return new X35MainItemDeviceSettingSigleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_item_device_setting_sigle is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINITEMDEVICESETTINGSIMPLECHECK: {
        if ("layout/x35_main_item_device_setting_simple_check_0".equals(tag)) {
          return new X35MainItemDeviceSettingSimpleCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_item_device_setting_simple_check is invalid. Received: " + tag);
      }
      case  LAYOUT_X35MAINITEMDEVICETIMEZONEHEAD: {
        if ("layout/x35_main_item_device_timezone_head_0".equals(tag)) {
          return new X35MainItemDeviceTimezoneHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_item_device_timezone_head is invalid. Received: " + tag);
      }
      // Index 73 is the last constant; (73 - 1) / 50 = 1 routes it to this method.
      case  LAYOUT_X35MAINITEMPRIVACYAREA: {
        if ("layout/x35_main_item_privacy_area_0".equals(tag)) {
          return new X35MainItemPrivacyAreaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x35_main_item_privacy_area is invalid. Received: " + tag);
      }
      // Only an index that getDataBinder would never route to this block reaches this default, and
      // it gives null like the first block's default.
      default:
      {
        return null;
      }
    }
  }

  /**
   * Holder for the map from tag string to resource id. Because it is a static nested class, it is
   * initialized only when sKeys is first read. getLayoutId pays the cost of building the map, and
   * a process that never calls it never builds it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A HashMap with initial capacity 73 rounds its table up to 128 slots, with a resize threshold
     * of 96 at the default 0.75 load factor. All 73 puts therefore fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(73);

    static {
      // The keys are exactly the strings the dispatch methods compare tags against, so any tag
      // accepted by getDataBinder also resolves here. "layout/activity_ai_search_root_0" maps to
      // R.layout.activity_ai_search_root, which INTERNAL_LAYOUT_ID_LOOKUP then turns into index 1.
      sKeys.put("layout/activity_ai_search_root_0", com.bravora.modulemain.R.layout.activity_ai_search_root);
      sKeys.put("layout/dialog_fragment_share_to_user_0", com.bravora.modulemain.R.layout.dialog_fragment_share_to_user);
      sKeys.put("layout/dialog_open_notification_tip_0", com.bravora.modulemain.R.layout.dialog_open_notification_tip);
      sKeys.put("layout/dialog_tf_storage_space_0", com.bravora.modulemain.R.layout.dialog_tf_storage_space);
      sKeys.put("layout/main_item_x35_recording_mode_0", com.bravora.modulemain.R.layout.main_item_x35_recording_mode);
      sKeys.put("layout/main_item_x35_recording_mode_gv_item_0", com.bravora.modulemain.R.layout.main_item_x35_recording_mode_gv_item);
      sKeys.put("layout/x35_main_activity_common_list_0", com.bravora.modulemain.R.layout.x35_main_activity_common_list);
      sKeys.put("layout/x35_main_activity_dev_setting_4g_ble_discover_0", com.bravora.modulemain.R.layout.x35_main_activity_dev_setting_4g_ble_discover);
      sKeys.put("layout/x35_main_activity_dev_setting_4g_ble_operate_fail_0", com.bravora.modulemain.R.layout.x35_main_activity_dev_setting_4g_ble_operate_fail);
      sKeys.put("layout/x35_main_activity_dev_setting_ble_guide_0", com.bravora.modulemain.R.layout.x35_main_activity_dev_setting_ble_guide);
      sKeys.put("layout/x35_main_activity_dev_setting_excel_schedule_0", com.bravora.modulemain.R.layout.x35_main_activity_dev_setting_excel_schedule);
      sKeys.put("layout/x35_main_activity_lan_search_add_0", com.bravora.modulemain.R.layout.x35_main_activity_lan_search_add);
      sKeys.put("layout/x35_main_activity_night_mode_0", com.bravora.modulemain.R.layout.x35_main_activity_night_mode);
      sKeys.put("layout/x35_main_activity_setting_privacy_area_0", com.bravora.modulemain.R.layout.x35_main_activity_setting_privacy_area);
      sKeys.put("layout/x35_main_activity_setting_record_mode_0", com.bravora.modulemain.R.layout.x35_main_activity_setting_record_mode);
      sKeys.put("layout/x35_main_activity_time_record_schedule_0", com.bravora.modulemain.R.layout.x35_main_activity_time_record_schedule);
      sKeys.put("layout/x35_main_dev_setting_4g_card_footer_0", com.bravora.modulemain.R.layout.x35_main_dev_setting_4g_card_footer);
      sKeys.put("layout/x35_main_dev_setting_detect_area_0", com.bravora.modulemain.R.layout.x35_main_dev_setting_detect_area);
      sKeys.put("layout/x35_main_dev_setting_detect_area_cordon_0", com.bravora.modulemain.R.layout.x35_main_dev_setting_detect_area_cordon);
      sKeys.put("layout/x35_main_dev_setting_detect_area_pir_0", com.bravora.modulemain.R.layout.x35_main_dev_setting_detect_area_pir);
      sKeys.put("layout/x35_main_dev_setting_layout_title_bar_0", com.bravora.modulemain.R.layout.x35_main_dev_setting_layout_title_bar);
      sKeys.put("layout/x35_main_device_setting_header_0", com.bravora.modulemain.R.layout.x35_main_device_setting_header);
      sKeys.put("layout/x35_main_device_setting_header_cloud_storage_0", com.bravora.modulemain.R.layout.x35_main_device_setting_header_cloud_storage);
      sKeys.put("layout/x35_main_device_setting_section_0", com.bravora.modulemain.R.layout.x35_main_device_setting_section);
      sKeys.put("layout/x35_main_device_setting_section_with_divider_0", com.bravora.modulemain.R.layout.x35_main_device_setting_section_with_divider);
      sKeys.put("layout/x35_main_dialog_alarm_volume_0", com.bravora.modulemain.R.layout.x35_main_dialog_alarm_volume);
      sKeys.put("layout/x35_main_dialog_cool_record_setting_0", com.bravora.modulemain.R.layout.x35_main_dialog_cool_record_setting);
      sKeys.put("layout/x35_main_dialog_delay_record_0", com.bravora.modulemain.R.layout.x35_main_dialog_delay_record);
      sKeys.put("layout/x35_main_dialog_dev_force_update_tip_0", com.bravora.modulemain.R.layout.x35_main_dialog_dev_force_update_tip);
      sKeys.put("layout/x35_main_dialog_dev_setting_custom_record_duration_0", com.bravora.modulemain.R.layout.x35_main_dialog_dev_setting_custom_record_duration);
      sKeys.put("layout/x35_main_dialog_dev_setting_list_0", com.bravora.modulemain.R.layout.x35_main_dialog_dev_setting_list);
      sKeys.put("layout/x35_main_dialog_dev_setting_record_duration_0", com.bravora.modulemain.R.layout.x35_main_dialog_dev_setting_record_duration);
      sKeys.put("layout/x35_main_dialog_dev_setting_record_interval_0", com.bravora.modulemain.R.layout.x35_main_dialog_dev_setting_record_interval);
      sKeys.put("layout/x35_main_dialog_dev_setting_set_dev_name_0", com.bravora.modulemain.R.layout.x35_main_dialog_dev_setting_set_dev_name);
      sKeys.put("layout/x35_main_dialog_energy_consume_tip_0", com.bravora.modulemain.R.layout.x35_main_dialog_energy_consume_tip);
      sKeys.put("layout/x35_main_dialog_frames_brightness_0", com.bravora.modulemain.R.layout.x35_main_dialog_frames_brightness);
      sKeys.put("layout/x35_main_dialog_frames_night_node_tips_0", com.bravora.modulemain.R.layout.x35_main_dialog_frames_night_node_tips);
      sKeys.put("layout/x35_main_dialog_frames_volume_0", com.bravora.modulemain.R.layout.x35_main_dialog_frames_volume);
      sKeys.put("layout/x35_main_dialog_light_sens_level_0", com.bravora.modulemain.R.layout.x35_main_dialog_light_sens_level);
      sKeys.put("layout/x35_main_dialog_move_detection_level_setting_0", com.bravora.modulemain.R.layout.x35_main_dialog_move_detection_level_setting);
      sKeys.put("layout/x35_main_dialog_ptz_adjust_0", com.bravora.modulemain.R.layout.x35_main_dialog_ptz_adjust);
      sKeys.put("layout/x35_main_dialog_space_detail_0", com.bravora.modulemain.R.layout.x35_main_dialog_space_detail);
      sKeys.put("layout/x35_main_item_ble_device_foot_0", com.bravora.modulemain.R.layout.x35_main_item_ble_device_foot);
      sKeys.put("layout/x35_main_item_dev_setting_4gcard_data_0", com.bravora.modulemain.R.layout.x35_main_item_dev_setting_4gcard_data);
      sKeys.put("layout/x35_main_item_dev_setting_alexa_foot_0", com.bravora.modulemain.R.layout.x35_main_item_dev_setting_alexa_foot);
      sKeys.put("layout/x35_main_item_dev_setting_dialog_select_0", com.bravora.modulemain.R.layout.x35_main_item_dev_setting_dialog_select);
      sKeys.put("layout/x35_main_item_dev_setting_link_text_0", com.bravora.modulemain.R.layout.x35_main_item_dev_setting_link_text);
      sKeys.put("layout/x35_main_item_dev_setting_night_mode_check_0", com.bravora.modulemain.R.layout.x35_main_item_dev_setting_night_mode_check);
      sKeys.put("layout/x35_main_item_dev_setting_night_mode_group_0", com.bravora.modulemain.R.layout.x35_main_item_dev_setting_night_mode_group);
      sKeys.put("layout/x35_main_item_dev_setting_night_mode_img_0", com.bravora.modulemain.R.layout.x35_main_item_dev_setting_night_mode_img);
      sKeys.put("layout/x35_main_item_dev_setting_night_mode_normal_0", com.bravora.modulemain.R.layout.x35_main_item_dev_setting_night_mode_normal);
      sKeys.put("layout/x35_main_item_dev_setting_night_mode_only_img_0", com.bravora.modulemain.R.layout.x35_main_item_dev_setting_night_mode_only_img);
      sKeys.put("layout/x35_main_item_dev_setting_night_mode_text_0", com.bravora.modulemain.R.layout.x35_main_item_dev_setting_night_mode_text);
      sKeys.put("layout/x35_main_item_dev_setting_night_mode_text2_0", com.bravora.modulemain.R.layout.x35_main_item_dev_setting_night_mode_text2);
      sKeys.put("layout/x35_main_item_dev_setting_onekeycall_guide_flyme_0", com.bravora.modulemain.R.layout.x35_main_item_dev_setting_onekeycall_guide_flyme);
      sKeys.put("layout/x35_main_item_dev_setting_onekeycall_guide_header_0", com.bravora.modulemain.R.layout.x35_main_item_dev_setting_onekeycall_guide_header);
      sKeys.put("layout/x35_main_item_dev_setting_onekeycall_guide_miui_0", com.bravora.modulemain.R.layout.x35_main_item_dev_setting_onekeycall_guide_miui);
      sKeys.put("layout/x35_main_item_dev_setting_onekeycall_guide_oppo_0", com.bravora.modulemain.R.layout.x35_main_item_dev_setting_onekeycall_guide_oppo);
      sKeys.put("layout/x35_main_item_dev_setting_onekeycall_guide_vivo_0", com.bravora.modulemain.R.layout.x35_main_item_dev_setting_onekeycall_guide_vivo);
      sKeys.put("layout/x35_main_item_dev_setting_seek_bar_0", com.bravora.modulemain.R.layout.x35_main_item_dev_setting_seek_bar);
      sKeys.put("layout/x35_main_item_dev_setting_select_simple_0", com.bravora.modulemain.R.layout.x35_main_item_dev_setting_select_simple);
      sKeys.put("layout/x35_main_item_dev_setting_text_copy_0", com.bravora.modulemain.R.layout.x35_main_item_dev_setting_text_copy);
      sKeys.put("layout/x35_main_item_dev_setting_video_record_mode_0", com.bravora.modulemain.R.layout.x35_main_item_dev_setting_video_record_mode);
      sKeys.put("layout/x35_main_item_device_reboot_foot_0", com.bravora.modulemain.R.layout.x35_main_item_device_reboot_foot);
      sKeys.put("layout/x35_main_item_device_reset_foot_0", com.bravora.modulemain.R.layout.x35_main_item_device_reset_foot);
      sKeys.put("layout/x35_main_item_device_setting_0", com.bravora.modulemain.R.layout.x35_main_item_device_setting);
      sKeys.put("layout/x35_main_item_device_setting_check_0", com.bravora.modulemain.R.layout.x35_main_item_device_setting_check);
      sKeys.put("layout/x35_main_item_device_setting_checkbox_0", com.bravora.modulemain.R.layout.x35_main_item_device_setting_checkbox);
      sKeys.put("layout/x35_main_item_device_setting_img_title_item_0", com.bravora.modulemain.R.layout.x35_main_item_device_setting_img_title_item);
      sKeys.put("layout/x35_main_item_device_setting_sigle_0", com.bravora.modulemain.R.layout.x35_main_item_device_setting_sigle);
      sKeys.put("layout/x35_main_item_device_setting_simple_check_0", com.bravora.modulemain.R.layout.x35_main_item_device_setting_simple_check);
      sKeys.put("layout/x35_main_item_device_timezone_head_0", com.bravora.modulemain.R.layout.x35_main_item_device_timezone_head);
      // This is the 73rd and last entry. A layout added to the forward table also needs its tag
      // string here, or getLayoutId returns 0 for it while getDataBinder still accepts its views.
      sKeys.put("layout/x35_main_item_privacy_area_0", com.bravora.modulemain.R.layout.x35_main_item_privacy_area);
    }
  }

  /**
   * Holder for bindable-property names indexed by their numeric id. Like InnerLayoutIdLookup, it
   * is built on first access, which here comes from convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Ids run from 0 to 98 with no gaps, 99 entries in all, matching the capacity. SparseArray
     * keeps its keys sorted, and because the puts come in ascending order each one lands at the
     * end of the key array.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(99);

    static {
      // Id 0 is "_all", a name unlike any property name below. convertBrIdToString(0) returns it
      // rather than null.
      sKeys.put(0, "_all");
      // From here the ids 1 to 98 follow the ASCII order of the names, with uppercase before
      // lowercase. Inserting a name therefore shifts every later id by one, and any code that
      // stores these numbers would have to shift with it.
      sKeys.put(1, "afterV2Tips");
      sKeys.put(2, "alpha");
      sKeys.put(3, "borderIcon");
      sKeys.put(4, "borderIconBottom");
      sKeys.put(5, "btnAction");
      sKeys.put(6, "bundle");
      sKeys.put(7, "buttonText");
      sKeys.put(8, "canEdit");
      sKeys.put(9, "checkable");
      sKeys.put(10, "checked");
      sKeys.put(11, "clickProxy");
      sKeys.put(12, "clickable");
      sKeys.put(13, "cloudCanTransfer");
      sKeys.put(14, "data");
      sKeys.put(15, "desText");
      // "description_1" and "description_2" are stored exactly as declared, underscores included.
      // Lookups return the names character for character.
      sKeys.put(16, "description_1");
      sKeys.put(17, "description_2");
      sKeys.put(18, "devId");
      sKeys.put(19, "devModelText");
      sKeys.put(20, "devName");
      sKeys.put(21, "deviceBaseCapacityText");
      sKeys.put(22, "deviceBaseInfoText");
      sKeys.put(23, "deviceIDText");
      sKeys.put(24, "deviceImgUrl");
      sKeys.put(25, "deviceName");
      sKeys.put(26, "deviceSignalDesc");
      sKeys.put(27, "deviceStatusText");
      sKeys.put(28, "deviceStatusTitle");
      sKeys.put(29, "deviceVersionText");
      sKeys.put(30, "errorDrawable");
      sKeys.put(31, "hasBought");
      sKeys.put(32, "hasNewVersion");
      sKeys.put(33, "image");
      sKeys.put(34, "imgId");
      sKeys.put(35, "info");
      sKeys.put(36, "item");
      sKeys.put(37, "key");
      sKeys.put(38, "level");
      sKeys.put(39, "model");
      sKeys.put(40, "networkRemind");
      sKeys.put(41, "networkType4G");
      // "networkType4G" (41) and "networkType4GTag" (42) are separate entries. Each distinct name
      // gets its own id, even when one name is a prefix of another.
      sKeys.put(42, "networkType4GTag");
      sKeys.put(43, "networkTypeAuto");
      sKeys.put(44, "networkTypeAutoTag");
      sKeys.put(45, "networkTypeWiFi");
      sKeys.put(46, "networkTypeWifiTag");
      sKeys.put(47, "onClickAdd");
      sKeys.put(48, "onClickCancel");
      sKeys.put(49, "onClickConfirm");
      sKeys.put(50, "onProgressChanged");
      sKeys.put(51, "onStopTrackingTouch");
      sKeys.put(52, "option1");
      sKeys.put(53, "option2");
      sKeys.put(54, "option3");
      sKeys.put(55, "option4");
      sKeys.put(56, "option5");
      sKeys.put(57, "placeDrawable");
      sKeys.put(58, "progress");
      sKeys.put(59, "progressStr");
      sKeys.put(60, "rightIconId");
      sKeys.put(61, "rightIconMax");
      sKeys.put(62, "rightIconSubtitle");
      sKeys.put(63, "rightImage");
      sKeys.put(64, "rightText");
      sKeys.put(65, "rightTextBg");
      sKeys.put(66, "rightTextColor");
      sKeys.put(67, "rightTextName");
      sKeys.put(68, "rtlDirection");
      sKeys.put(69, "sensLevel");
      sKeys.put(70, "showBatteryLoading");
      sKeys.put(71, "showCheckBox");
      sKeys.put(72, "showDevModel");
      sKeys.put(73, "showDeviceSignal");
      sKeys.put(74, "showErr");
      sKeys.put(75, "showHelpIcon");
      sKeys.put(76, "showNext");
      sKeys.put(77, "showOfflineBg");
      sKeys.put(78, "showSignalLoading");
      sKeys.put(79, "showSignalWeakTips");
      sKeys.put(80, "showStatus");
      sKeys.put(81, "signalWeak");
      sKeys.put(82, "spannableString");
      sKeys.put(83, "state");
      sKeys.put(84, "storageStatus");
      sKeys.put(85, "subTitle");
      sKeys.put(86, "subTitleOnline");
      sKeys.put(87, "supportSwitchNetworkType");
      sKeys.put(88, "time");
      sKeys.put(89, "title");
      sKeys.put(90, "titleBarName");
      sKeys.put(91, "titleColor");
      sKeys.put(92, "titleRightIcon");
      sKeys.put(93, "titleRightImage");
      sKeys.put(94, "titleRightText");
      // "viewModel" (95), "viewmodel" (96) and "vm" (98) are three separate properties. Names are
      // case-sensitive, and an uppercase M (0x4D) sorts before a lowercase m (0x6D), which is why
      // "viewModel" gets the lower id.
      sKeys.put(95, "viewModel");
      sKeys.put(96, "viewmodel");
      sKeys.put(97, "visibility");
      // The highest id is 98, so convertBrIdToString(99) or any larger id returns null.
      sKeys.put(98, "vm");
    }
  }
}
