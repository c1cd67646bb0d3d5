/*
 * Binds the carousel layout: a JAViewPager and a LinearLayout, both required children of a
 * FrameLayout root. inflate inflates the layout and forwards its root to bind, which looks up the
 * pager first, then the LinearLayout, and throws an exception naming whichever is missing first.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravora.commonutils.weight.JAViewPager;
import com.bravora.modulemain.R;

/**
 * Binding for main_item_device_ad_layout: the banner ad carousel of the device list.
 */
public final class MainItemDeviceAdLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final JAViewPager viewPager;

  /**
   * Only a reference to the row; bind adds no children to it, so filling it is left to the caller.
   */
  @NonNull
  public final LinearLayout llDots;

  private MainItemDeviceAdLayoutBinding(@NonNull FrameLayout rootView, @NonNull JAViewPager viewPager, @NonNull LinearLayout llDots) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.llDots = llDots;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemDeviceAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemDeviceAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the returned view is the inflated FrameLayout and not
    // the parent. attachToParent then adds it by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.main_item_device_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemDeviceAdLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_pager;
      JAViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.ll_dots;
      LinearLayout llDots = ViewBindings.findChildViewById(rootView, id);
      if (llDots == null) {
        break missingId;
      }

      return new MainItemDeviceAdLayoutBinding((FrameLayout) rootView, viewPager, llDots);
    }
    // If view_pager is absent, the message names it even when ll_dots is absent too, because the
    // walk stops at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
