/*
 * Binds the device_activity_x35_auto_connect_device_ap_guide layout: inflate builds it and passes
 * its root to bind. bind looks up three required descendants by id, ap_name_tv, connect_loading_iv
 * and content_tv, and returns a binding holding them, or throws naming the first one missing. The
 * root must be a LinearLayout.
 */
package com.dalvafen.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvafen.device.R;

public final class DeviceActivityX35AutoConnectDeviceApGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like contentTv, typed as AppCompatTextView, so the views under these ids must be of that class
   * or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView apNameTv;

  @NonNull
  public final ImageView connectLoadingIv;

  @NonNull
  public final AppCompatTextView contentTv;

  /**
   * Private: instances come only from bind after all three lookups succeed.
   */
  private DeviceActivityX35AutoConnectDeviceApGuideBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView apNameTv, @NonNull ImageView connectLoadingIv,
      @NonNull AppCompatTextView contentTv) {
    this.rootView = rootView;
    this.apNameTv = apNameTv;
    this.connectLoadingIv = connectLoadingIv;
    this.contentTv = contentTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceActivityX35AutoConnectDeviceApGuideBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceActivityX35AutoConnectDeviceApGuideBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root rather than parent while still taking layout
    // params from parent.
    View root = inflater.inflate(R.layout.device_activity_x35_auto_connect_device_ap_guide, parent, false);
    // A true attachToParent requires a non-null parent; addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceActivityX35AutoConnectDeviceApGuideBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Example: if ap_name_tv is found but connect_loading_iv is missing, id stays
    // R.id.connect_loading_iv and content_tv is never looked up.
    missingId: {
      id = R.id.ap_name_tv;
      AppCompatTextView apNameTv = ViewBindings.findChildViewById(rootView, id);
      if (apNameTv == null) {
        break missingId;
      }

      id = R.id.connect_loading_iv;
      ImageView connectLoadingIv = ViewBindings.findChildViewById(rootView, id);
      if (connectLoadingIv == null) {
        break missingId;
      }

      id = R.id.content_tv;
      AppCompatTextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new DeviceActivityX35AutoConnectDeviceApGuideBinding((LinearLayout) rootView, apNameTv,
          connectLoadingIv, contentTv);
    }
    // getResourceName gives the failed id as package:id/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
