/*
 * Abstract data-binding type for device_dialog_x35_open_function. Its static inflate and bind
 * methods leave it to DataBindingUtil and ViewDataBinding to create or find the concrete binding
 * for that layout id, then cast the result to this type. No DataBindingComponent is passed in any
 * path.
 */
package com.bravora.commonutils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravora.commonutils.R;

public abstract class DeviceDialogX35OpenFunctionBinding extends ViewDataBinding {

  protected DeviceDialogX35OpenFunctionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DeviceDialogX35OpenFunctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root serves only as the source of the inflated view's LayoutParams.
    return DataBindingUtil.inflate(inflater, R.layout.device_dialog_x35_open_function, root, attachToRoot, null);
  }

  @NonNull
  public static DeviceDialogX35OpenFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root layout_* attributes are not turned into
    // LayoutParams.
    return DataBindingUtil.inflate(inflater, R.layout.device_dialog_x35_open_function, null, false, null);
  }

  public static DeviceDialogX35OpenFunctionBinding bind(@NonNull View view) {
    // Looks up or creates the binding for an already inflated view of this layout. The cast throws
    // if the view belongs to another layout's binding type.
    return ((DeviceDialogX35OpenFunctionBinding) bind(null, view, R.layout.device_dialog_x35_open_function));
  }
}
