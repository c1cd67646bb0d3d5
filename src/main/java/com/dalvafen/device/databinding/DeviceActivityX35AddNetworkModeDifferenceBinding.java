/*
 * Binds the single required child, know_it_tv, of the
 * device_activity_x35_add_network_mode_difference layout, whose root must be a LinearLayout;
 * inflate builds the tree and bind checks for that child.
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

public final class DeviceActivityX35AddNetworkModeDifferenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView knowItTv;

  private DeviceActivityX35AddNetworkModeDifferenceBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView knowItTv) {
    this.rootView = rootView;
    this.knowItTv = knowItTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceActivityX35AddNetworkModeDifferenceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceActivityX35AddNetworkModeDifferenceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root rather than parent, so bind receives the
    // right view.
    View root = inflater.inflate(R.layout.device_activity_x35_add_network_mode_difference, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceActivityX35AddNetworkModeDifferenceBinding bind(@NonNull View rootView) {
    // With only one lookup there is no labeled block; a missing view throws right here, naming
    // know_it_tv through getResourceName.
    int id = R.id.know_it_tv;
    AppCompatTextView knowItTv = ViewBindings.findChildViewById(rootView, id);
    if (knowItTv == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new DeviceActivityX35AddNetworkModeDifferenceBinding((LinearLayout) rootView, knowItTv);
  }
}
