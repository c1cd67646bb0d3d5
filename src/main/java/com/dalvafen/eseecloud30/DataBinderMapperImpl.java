/*
 * Serves as the data-binding mapper for this module, and owns no layout bindings of its own. Its
 * layout table is empty, so both getDataBinder overloads return null and getLayoutId returns 0 for
 * every tag. Actual bindings come from the seven mappers returned by collectDependencies. Beyond
 * that, it only translates variable ids from BR back to their names.
 */
package com.dalvafen.eseecloud30;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Built empty with capacity 0. SparseIntArray.get returns 0 for a missing key, so the "> 0"
   * checks below never pass for any layoutId.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Only a layout listed in the table must carry a tag. Because the table is empty, the method
    // falls through and returns null for every view.
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returning null means "not my layout". A merged mapper can then try the dependency mappers.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // The null and empty checks must run first, because the next step reads views[0]. An empty
    // array would otherwise throw ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked, because the first root is the one a multi-root
    // layout's tag would be read from.
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the lookup. That keeps the result consistent with an unknown
    // tag, where 0 also means no layout.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an absent key, and unboxing that into the int result would
    // throw NullPointerException. The ternary turns it into 0 instead.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id without an entry. For example, 99, or any negative
    // id, yields null rather than a name.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 7 matches the seven mappers added below, so the list never has to grow. Each
    // call builds fresh instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.bradelor.moduleperson.DataBinderMapperImpl());
    result.add(new com.nordatra.base.log.DataBinderMapperImpl());
    result.add(new com.dalvafen.device.DataBinderMapperImpl());
    result.add(new com.linecorp.linesdk.DataBinderMapperImpl());
    result.add(new com.bravora.commonutils.DataBinderMapperImpl());
    result.add(new com.bravora.modulemain.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class, so the 99-entry table is filled only the first time convertBrIdToString
   * touches sKeys, not when the outer class loads. Entries mirror BR one to one.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(99);

    static {
      // Id 0 maps to "_all", the same name as the BR field, so it can be converted back like any
      // other id.
      sKeys.put(0, "_all");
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
      // The two case variants, viewModel and viewmodel, keep separate entries here, just as they
      // do in BR.
      sKeys.put(95, "viewModel");
      sKeys.put(96, "viewmodel");
      sKeys.put(97, "visibility");
      // This last entry, 98, fills the table to 99 entries, matching the capacity above.
      sKeys.put(98, "vm");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Has no entries, so getLayoutId returns 0 for every non-null tag. A layout added to this
     * module would need an entry here to resolve.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);

    static {
    }
  }
}
