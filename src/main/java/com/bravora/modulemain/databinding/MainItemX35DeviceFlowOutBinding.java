/*
 * Binds the main_item_x35_device_flow_out layout by inflating it into a given parent and then
 * finding its one required text view, flow_out_tv, under that parent. The parent serves as the
 * binding's root, so inflate refuses a null parent.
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

public final class MainItemX35DeviceFlowOutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView flowOutTv;

  private MainItemX35DeviceFlowOutBinding(@NonNull View rootView,
      @NonNull AppCompatTextView flowOutTv) {
    this.rootView = rootView;
    this.flowOutTv = flowOutTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemX35DeviceFlowOutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null parent attaches the views to it, which is why bind is handed
    // parent and the inflater's return value is ignored.
    inflater.inflate(R.layout.main_item_x35_device_flow_out, parent);
    return bind(parent);
  }

  @NonNull
  public static MainItemX35DeviceFlowOutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flow_out_tv;
      AppCompatTextView flowOutTv = ViewBindings.findChildViewById(rootView, id);
      if (flowOutTv == null) {
        break missingId;
      }

      return new MainItemX35DeviceFlowOutBinding(rootView, flowOutTv);
    }
    // Reached only when flow_out_tv is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
