/*
 * Wraps main_item_x35_native_ad, whose only looked-up child is native_ad_container, as a typed
 * binding. inflate builds the tree and passes the root to bind. bind finds the container by id and
 * throws a NullPointerException naming the id if it is absent.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravora.modulemain.R;

/**
 * Binding for main_item_x35_native_ad: the native ad row of the device list.
 */
public final class MainItemX35NativeAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A FrameLayout found by id below the root, so it is never the root itself.
   */
  @NonNull
  public final FrameLayout nativeAdContainer;

  private MainItemX35NativeAdBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout nativeAdContainer) {
    this.rootView = rootView;
    this.nativeAdContainer = nativeAdContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemX35NativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemX35NativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that bind works on the inflated root; a true flag is honoured by addView
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.main_item_x35_native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemX35NativeAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.native_ad_container;
      FrameLayout nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      // The root itself must also be a FrameLayout, or this cast throws.
      return new MainItemX35NativeAdBinding((FrameLayout) rootView, nativeAdContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
