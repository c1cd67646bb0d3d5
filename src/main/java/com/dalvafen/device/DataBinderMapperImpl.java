/*
 * Maps this module's fifteen data-binding layouts to their binding classes and back. A layout
 * resource id is first turned into a local index from 1 to 15 through INTERNAL_LAYOUT_ID_LOOKUP.
 * The root view's tag is then checked against the expected layout string, and the matching binding
 * class is built. getLayoutId runs the reverse path, from a tag string to a resource id, through
 * InnerLayoutIdLookup. Unknown ids and tags give null or 0, and collectDependencies lists the
 * other mappers that can handle those; all tables are filled once in static initializers and only
 * read afterwards.
 */
package com.dalvafen.device;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalvafen.device.databinding.ActivityCheckSignalBindingImpl;
import com.dalvafen.device.databinding.ActivityPirExplainGuideBindingImpl;
import com.dalvafen.device.databinding.ActivityShareToFamilyGuideBindingImpl;
import com.dalvafen.device.databinding.DeviceActivityCheckDeviceLocationBindingImpl;
import com.dalvafen.device.databinding.DeviceDialogAddDeviceErrorBindingImpl;
import com.dalvafen.device.databinding.DeviceDialogQuitAddingDeviceBindingImpl;
import com.dalvafen.device.databinding.DeviceDialogScanBleDeviceBindingImpl;
import com.dalvafen.device.databinding.DeviceDialogX35BleListBindingImpl;
import com.dalvafen.device.databinding.DeviceDialogX35BleListOdmBindingImpl;
import com.dalvafen.device.databinding.DeviceDialogX35OpenBltBindingImpl;
import com.dalvafen.device.databinding.DeviceDialogX35WifiListBindingImpl;
import com.dalvafen.device.databinding.DialogNearbyEquipmentPermissionBindingImpl;
import com.dalvafen.device.databinding.FragmentShareToFamilyBindingImpl;
import com.dalvafen.device.databinding.FragmentShareToFamilyByQrBindingImpl;
import com.dalvafen.device.databinding.X35MainActivityCommonGuideBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 so that 0, which SparseIntArray.get returns for a missing key, can
   * mean a layout this mapper does not own.
   */
  private static final int LAYOUT_ACTIVITYCHECKSIGNAL = 1;

  private static final int LAYOUT_ACTIVITYPIREXPLAINGUIDE = 2;

  private static final int LAYOUT_ACTIVITYSHARETOFAMILYGUIDE = 3;

  private static final int LAYOUT_DEVICEACTIVITYCHECKDEVICELOCATION = 4;

  private static final int LAYOUT_DEVICEDIALOGADDDEVICEERROR = 5;

  private static final int LAYOUT_DEVICEDIALOGQUITADDINGDEVICE = 6;

  private static final int LAYOUT_DEVICEDIALOGSCANBLEDEVICE = 7;

  private static final int LAYOUT_DEVICEDIALOGX35BLELIST = 8;

  private static final int LAYOUT_DEVICEDIALOGX35BLELISTODM = 9;

  private static final int LAYOUT_DEVICEDIALOGX35OPENBLT = 10;

  private static final int LAYOUT_DEVICEDIALOGX35WIFILIST = 11;

  private static final int LAYOUT_DIALOGNEARBYEQUIPMENTPERMISSION = 12;

  private static final int LAYOUT_FRAGMENTSHARETOFAMILY = 13;

  private static final int LAYOUT_FRAGMENTSHARETOFAMILYBYQR = 14;

  private static final int LAYOUT_X35MAINACTIVITYCOMMONGUIDE = 15;

  /**
   * Keys are R.layout resource ids and values are the local indices above; a capacity of 15
   * matches the fifteen entries, so the array does not need to grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    // Each put pairs one layout with its index; a layout added here also needs a case in
    // getDataBinder and a tag entry in InnerLayoutIdLookup, otherwise no binding is built for it
    // and its tag resolves to 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_signal, LAYOUT_ACTIVITYCHECKSIGNAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pir_explain_guide, LAYOUT_ACTIVITYPIREXPLAINGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_to_family_guide, LAYOUT_ACTIVITYSHARETOFAMILYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_activity_check_device_location, LAYOUT_DEVICEACTIVITYCHECKDEVICELOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_dialog_add_device_error, LAYOUT_DEVICEDIALOGADDDEVICEERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_dialog_quit_adding_device, LAYOUT_DEVICEDIALOGQUITADDINGDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_dialog_scan_ble_device, LAYOUT_DEVICEDIALOGSCANBLEDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_dialog_x35_ble_list, LAYOUT_DEVICEDIALOGX35BLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_dialog_x35_ble_list_odm, LAYOUT_DEVICEDIALOGX35BLELISTODM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_dialog_x35_open_blt, LAYOUT_DEVICEDIALOGX35OPENBLT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_dialog_x35_wifi_list, LAYOUT_DEVICEDIALOGX35WIFILIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_nearby_equipment_permission, LAYOUT_DIALOGNEARBYEQUIPMENTPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share_to_family, LAYOUT_FRAGMENTSHARETOFAMILY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share_to_family_by_qr, LAYOUT_FRAGMENTSHARETOFAMILYBYQR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x35_main_activity_common_guide, LAYOUT_X35MAINACTIVITYCOMMONGUIDE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_check_signal gives 1 and selects the first case, while a
    // layout id from another module gives 0 and the method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the root view's tag is checked; it must equal the layout string ending in _0 for the
      // selected case, and a null tag throws before any case is tried.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHECKSIGNAL: {
          // equals is called on the string constant, so a tag of another type simply compares
          // false; any tag that does not match throws below instead of returning null.
          if ("layout/activity_check_signal_0".equals(tag)) {
            return new ActivityCheckSignalBindingImpl(component, view);
          }
          // The message carries the received tag, which shows which layout string the view
          // actually had.
          throw new IllegalArgumentException("The tag for activity_check_signal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPIREXPLAINGUIDE: {
          if ("layout/activity_pir_explain_guide_0".equals(tag)) {
            return new ActivityPirExplainGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pir_explain_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHARETOFAMILYGUIDE: {
          if ("layout/activity_share_to_family_guide_0".equals(tag)) {
            return new ActivityShareToFamilyGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_to_family_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEACTIVITYCHECKDEVICELOCATION: {
          if ("layout/device_activity_check_device_location_0".equals(tag)) {
            return new DeviceActivityCheckDeviceLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_activity_check_device_location is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEDIALOGADDDEVICEERROR: {
          if ("layout/device_dialog_add_device_error_0".equals(tag)) {
            return new DeviceDialogAddDeviceErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_dialog_add_device_error is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEDIALOGQUITADDINGDEVICE: {
          if ("layout/device_dialog_quit_adding_device_0".equals(tag)) {
            return new DeviceDialogQuitAddingDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_dialog_quit_adding_device is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEDIALOGSCANBLEDEVICE: {
          if ("layout/device_dialog_scan_ble_device_0".equals(tag)) {
            return new DeviceDialogScanBleDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_dialog_scan_ble_device is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEDIALOGX35BLELIST: {
          if ("layout/device_dialog_x35_ble_list_0".equals(tag)) {
            return new DeviceDialogX35BleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_dialog_x35_ble_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEDIALOGX35BLELISTODM: {
          if ("layout/device_dialog_x35_ble_list_odm_0".equals(tag)) {
            return new DeviceDialogX35BleListOdmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_dialog_x35_ble_list_odm is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEDIALOGX35OPENBLT: {
          if ("layout/device_dialog_x35_open_blt_0".equals(tag)) {
            return new DeviceDialogX35OpenBltBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_dialog_x35_open_blt is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEDIALOGX35WIFILIST: {
          if ("layout/device_dialog_x35_wifi_list_0".equals(tag)) {
            return new DeviceDialogX35WifiListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_dialog_x35_wifi_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEARBYEQUIPMENTPERMISSION: {
          if ("layout/dialog_nearby_equipment_permission_0".equals(tag)) {
            return new DialogNearbyEquipmentPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_nearby_equipment_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHARETOFAMILY: {
          if ("layout/fragment_share_to_family_0".equals(tag)) {
            return new FragmentShareToFamilyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_share_to_family is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHARETOFAMILYBYQR: {
          if ("layout/fragment_share_to_family_by_qr_0".equals(tag)) {
            return new FragmentShareToFamilyByQrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_share_to_family_by_qr is invalid. Received: " + tag);
        }
        case  LAYOUT_X35MAINACTIVITYCOMMONGUIDE: {
          if ("layout/x35_main_activity_common_guide_0".equals(tag)) {
            return new X35MainActivityCommonGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for x35_main_activity_common_guide is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, since each of the
    // fifteen cases either returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for known layouts; for any layout this
      // method never builds a binding and ends with null or an exception.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // For example, the tag layout/fragment_share_to_family_0 gives
    // R.layout.fragment_share_to_family, while a tag from another module's layout is not a key and
    // gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check guards the unboxing, since HashMap.get returns null for a missing key.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so only ids 0 and 1 yield names here: 1
    // gives viewModel, and any other id, such as 2, gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list of new mapper instances; a capacity of 4 matches the four
    // entries added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // Each entry is another module's mapper, returned as a dependency for layouts and ids this one
    // does not hold; the first is the androidx base adapters mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.nordatra.base.log.DataBinderMapperImpl());
    result.add(new com.linecorp.linesdk.DataBinderMapperImpl());
    result.add(new com.bravora.commonutils.DataBinderMapperImpl());
    return result;
  }

  /**
   * Placed in a nested class so the table is built on first use, which under Java class
   * initialization is the first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 2 matches the two entries put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Also a nested holder, so this map is filled on the first getLayoutId call with a non-null tag,
   * because a null tag returns before the map is read.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      // Keys are the same tag strings that getDataBinder compares against, so a tag accepted there
      // resolves here to the layout id that selects it.
      sKeys.put("layout/activity_check_signal_0", R.layout.activity_check_signal);
      sKeys.put("layout/activity_pir_explain_guide_0", R.layout.activity_pir_explain_guide);
      sKeys.put("layout/activity_share_to_family_guide_0", R.layout.activity_share_to_family_guide);
      sKeys.put("layout/device_activity_check_device_location_0", R.layout.device_activity_check_device_location);
      sKeys.put("layout/device_dialog_add_device_error_0", R.layout.device_dialog_add_device_error);
      sKeys.put("layout/device_dialog_quit_adding_device_0", R.layout.device_dialog_quit_adding_device);
      sKeys.put("layout/device_dialog_scan_ble_device_0", R.layout.device_dialog_scan_ble_device);
      sKeys.put("layout/device_dialog_x35_ble_list_0", R.layout.device_dialog_x35_ble_list);
      sKeys.put("layout/device_dialog_x35_ble_list_odm_0", R.layout.device_dialog_x35_ble_list_odm);
      sKeys.put("layout/device_dialog_x35_open_blt_0", R.layout.device_dialog_x35_open_blt);
      sKeys.put("layout/device_dialog_x35_wifi_list_0", R.layout.device_dialog_x35_wifi_list);
      sKeys.put("layout/dialog_nearby_equipment_permission_0", R.layout.dialog_nearby_equipment_permission);
      sKeys.put("layout/fragment_share_to_family_0", R.layout.fragment_share_to_family);
      sKeys.put("layout/fragment_share_to_family_by_qr_0", R.layout.fragment_share_to_family_by_qr);
      sKeys.put("layout/x35_main_activity_common_guide_0", R.layout.x35_main_activity_common_guide);
    }
  }
}
