/*
 * Gives typed access to the device filter popup: a LinearLayout root holding the device
 * RecyclerView and a plain View for the empty area. bind looks up the two children in order, list
 * first, and throws a NullPointerException naming the first one it cannot find. Both inflate
 * overloads go through bind, so every instance has both references set.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravora.modulemain.R;

/**
 * Binding for main_popup_alert_message_filter_device: the device list of the filter popup and the tap-to-close area.
 */
public final class MainPopupAlertMessageFilterDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvFilterList;

  /**
   * Declared as a plain View, so any widget type with the empty_view ID satisfies the lookup.
   */
  @NonNull
  public final View emptyView;

  private MainPopupAlertMessageFilterDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvFilterList,
      @NonNull View emptyView) {
    this.rootView = rootView;
    this.rvFilterList = rvFilterList;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainPopupAlertMessageFilterDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainPopupAlertMessageFilterDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_popup_alert_message_filter_device, parent, false);
    // parent must be non-null when this is true; the inflation above only borrowed its layout
    // params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainPopupAlertMessageFilterDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_filter_list;
      RecyclerView rvFilterList = ViewBindings.findChildViewById(rootView, id);
      if (rvFilterList == null) {
        break missingId;
      }

      // Checked only after the list lookup has succeeded; if both views were missing, the message
      // would name rv_filter_list.
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      return new MainPopupAlertMessageFilterDeviceBinding((LinearLayout) rootView, rvFilterList, emptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
