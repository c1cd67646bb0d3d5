/*
 * Binds the device_activity_x35_auto_connect_ap_failed layout: inflate builds it and passes the
 * root to bind. bind checks for two required descendants, join_tv and then
 * real_sim_card_help_status_icon, and returns a binding holding both or throws naming the first
 * missing id.
 */
package com.dalvafen.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvafen.device.R;

public final class DeviceActivityX35AutoConnectApFailedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView joinTv;

  /**
   * Typed as plain View, so any view class under this id is accepted and no cast can fail for it.
   */
  @NonNull
  public final View realSimCardHelpStatusIcon;

  /**
   * Private: bind creates instances only after both lookups have succeeded.
   */
  private DeviceActivityX35AutoConnectApFailedBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView joinTv, @NonNull View realSimCardHelpStatusIcon) {
    this.rootView = rootView;
    this.joinTv = joinTv;
    this.realSimCardHelpStatusIcon = realSimCardHelpStatusIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceActivityX35AutoConnectApFailedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceActivityX35AutoConnectApFailedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root instead of parent; attaching is handled
    // below.
    View root = inflater.inflate(R.layout.device_activity_x35_auto_connect_ap_failed, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceActivityX35AutoConnectApFailedBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Example: if join_tv is present but the icon is not, id holds
    // R.id.real_sim_card_help_status_icon at the break and the message names that id.
    missingId: {
      id = R.id.join_tv;
      AppCompatTextView joinTv = ViewBindings.findChildViewById(rootView, id);
      if (joinTv == null) {
        break missingId;
      }

      id = R.id.real_sim_card_help_status_icon;
      View realSimCardHelpStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (realSimCardHelpStatusIcon == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DeviceActivityX35AutoConnectApFailedBinding((LinearLayout) rootView, joinTv,
          realSimCardHelpStatusIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
