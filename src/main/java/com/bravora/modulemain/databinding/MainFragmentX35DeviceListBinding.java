/*
 * Binds main_fragment_x35_device_list, a FrameLayout root holding a single RecyclerView. The
 * inflate overloads build the tree and call bind. bind looks up device_list_rv and returns a
 * binding, or throws a NullPointerException naming that id.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravora.modulemain.R;

/**
 * Binding for main_fragment_x35_device_list: the device list page of the home device tab.
 */
public final class MainFragmentX35DeviceListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView deviceListRv;

  private MainFragmentX35DeviceListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView deviceListRv) {
    this.rootView = rootView;
    this.deviceListRv = deviceListRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentX35DeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentX35DeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; the addView below does when asked, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.main_fragment_x35_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentX35DeviceListBinding bind(@NonNull View rootView) {
    int id;
    // With only one required child, the labeled block still routes a failed lookup to the shared
    // error path below, with id set to R.id.device_list_rv.
    missingId: {
      id = R.id.device_list_rv;
      RecyclerView deviceListRv = ViewBindings.findChildViewById(rootView, id);
      if (deviceListRv == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException at this cast.
      return new MainFragmentX35DeviceListBinding((FrameLayout) rootView, deviceListRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
