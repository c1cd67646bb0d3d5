/*
 * Turns a layout resource id and an inflated view into the binding object for that layout, for the
 * two layouts this module lists. A layout id is first mapped through INTERNAL_LAYOUT_ID_LOOKUP to
 * a small private number, and the view's tag must then match the expected string before the
 * matching binding class is built. getLayoutId and convertBrIdToString do reverse lookups, from
 * tag string to layout id and from property id to name. collectDependencies lists the mappers of
 * four other modules.
 */
package com.bravora.commonutils;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravora.commonutils.databinding.DeviceDialogX35OpenFunctionBindingImpl;
import com.bravora.commonutils.databinding.DeviceDialogX35PermissionManagerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The private numbers start at 1, not 0, because SparseIntArray.get returns 0 for an absent key,
   * and the localizedLayoutId > 0 check relies on this to turn away unknown layouts.
   */
  private static final int LAYOUT_DEVICEDIALOGX35OPENFUNCTION = 1;

  private static final int LAYOUT_DEVICEDIALOGX35PERMISSIONMANAGER = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_dialog_x35_open_function, LAYOUT_DEVICEDIALOGX35OPENFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_dialog_x35_permission_manager, LAYOUT_DEVICEDIALOGX35PERMISSIONMANAGER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A view of a known layout that has no tag cannot be matched, so this fails loudly instead
        // of returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DEVICEDIALOGX35OPENFUNCTION: {
          // The tag is compared with equals, so any other object, or any string that differs even
          // in its suffix, reaches the exception below.
          if("layout/device_dialog_x35_open_function_0".equals(tag)) {
            return new DeviceDialogX35OpenFunctionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_dialog_x35_open_function is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEDIALOGX35PERMISSIONMANAGER: {
          if("layout/device_dialog_x35_permission_manager_0".equals(tag)) {
            return new DeviceDialogX35PermissionManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_dialog_x35_permission_manager is invalid. Received: " + tag);
        }
      }
    }
    // An unknown layout id gives null, not an exception.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This overload only checks the first view's tag and never builds a binding, so it returns
    // null in every case that does not throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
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
    // A null tag and an unknown tag both give 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id missing from InnerBrLookup, so only ids 0 and 1 yield
    // a name.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four mappers added below, and each call builds a new list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.nordatra.base.log.DataBinderMapperImpl());
    result.add(new com.dalvafen.map.DataBinderMapperImpl());
    result.add(new com.linecorp.linesdk.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeping the tables in nested classes means each static block runs only when its class is first
   * used, under Java class initialization rules, not when the outer mapper loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/device_dialog_x35_open_function_0", com.bravora.commonutils.R.layout.device_dialog_x35_open_function);
      sKeys.put("layout/device_dialog_x35_permission_manager_0", com.bravora.commonutils.R.layout.device_dialog_x35_permission_manager);
    }
  }
}
