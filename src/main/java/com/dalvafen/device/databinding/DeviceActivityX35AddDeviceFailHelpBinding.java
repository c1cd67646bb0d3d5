/*
 * Binds the views of the device_activity_x35_add_device_fail_help layout to typed fields. inflate
 * builds the tree and passes its root to bind, which looks up four required descendants by id and
 * returns them in a binding, or throws naming the first missing one. The root must be a
 * LinearLayout.
 */
package com.dalvafen.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvafen.device.R;

public final class DeviceActivityX35AddDeviceFailHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AppCompatTextView rather than TextView, so the view under know_it_tv must be an
   * AppCompatTextView instance or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView knowItTv;

  @NonNull
  public final TextView title1Tv;

  @NonNull
  public final TextView title2Tv;

  @NonNull
  public final TextView title3Tv;

  /**
   * Private: built only by bind once all four views are known to be non-null.
   */
  private DeviceActivityX35AddDeviceFailHelpBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView knowItTv, @NonNull TextView title1Tv, @NonNull TextView title2Tv,
      @NonNull TextView title3Tv) {
    this.rootView = rootView;
    this.knowItTv = knowItTv;
    this.title1Tv = title1Tv;
    this.title2Tv = title2Tv;
    this.title3Tv = title3Tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is neither given parent layout params nor
   * attached.
   */
  @NonNull
  public static DeviceActivityX35AddDeviceFailHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceActivityX35AddDeviceFailHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout root rather than parent; the attach step is done
    // separately below.
    View root = inflater.inflate(R.layout.device_activity_x35_add_device_fail_help, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceActivityX35AddDeviceFailHelpBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Example: lookups run know_it_tv, title_1_tv, title_2_tv, title_3_tv; if title_2_tv is
    // missing, id is left at R.id.title_2_tv and title_3_tv is never checked.
    missingId: {
      id = R.id.know_it_tv;
      AppCompatTextView knowItTv = ViewBindings.findChildViewById(rootView, id);
      if (knowItTv == null) {
        break missingId;
      }

      id = R.id.title_1_tv;
      TextView title1Tv = ViewBindings.findChildViewById(rootView, id);
      if (title1Tv == null) {
        break missingId;
      }

      id = R.id.title_2_tv;
      TextView title2Tv = ViewBindings.findChildViewById(rootView, id);
      if (title2Tv == null) {
        break missingId;
      }

      id = R.id.title_3_tv;
      TextView title3Tv = ViewBindings.findChildViewById(rootView, id);
      if (title3Tv == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DeviceActivityX35AddDeviceFailHelpBinding((LinearLayout) rootView, knowItTv,
          title1Tv, title2Tv, title3Tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
