/*
 * Binds the main_item_x35_device_flow layout by inflating it into a given parent and then finding
 * its single required text view, flow_tv, under that parent. The parent becomes the binding's
 * root, so a caller must supply one.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravora.modulemain.R;

public final class MainItemX35DeviceFlowBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView flowTv;

  private MainItemX35DeviceFlowBinding(@NonNull View rootView,
      @NonNull AppCompatTextView flowTv) {
    this.rootView = rootView;
    this.flowTv = flowTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemX35DeviceFlowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check despite @NonNull, so a null parent fails here with the message parent rather
    // than inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.main_item_x35_device_flow, parent);
    // Binds the parent, not the inflated view, since the layout's views now sit directly under
    // parent.
    return bind(parent);
  }

  @NonNull
  public static MainItemX35DeviceFlowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flow_tv;
      AppCompatTextView flowTv = ViewBindings.findChildViewById(rootView, id);
      if (flowTv == null) {
        break missingId;
      }

      // rootView is stored uncast, since it can be any parent that contains flow_tv.
      return new MainItemX35DeviceFlowBinding(rootView, flowTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
