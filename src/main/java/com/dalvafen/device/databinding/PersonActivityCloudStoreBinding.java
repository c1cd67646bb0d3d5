/*
 * Wraps the person_activity_cloud_store layout, whose root is a FrameLayout, with no child lookups
 * at all: rootView and rootLayout both hold that same root view, obtained through inflate or bind.
 */
package com.dalvafen.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvafen.device.R;

public final class PersonActivityCloudStoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout rootLayout;

  private PersonActivityCloudStoreBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonActivityCloudStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonActivityCloudStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; adding the root to it happens below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.person_activity_cloud_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonActivityCloudStoreBinding bind(@NonNull View rootView) {
    // A null root fails at once with a NullPointerException whose message is just rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException for any root that is not a FrameLayout; the same object
    // is cast again for the constructor, so both fields are one view.
    FrameLayout rootLayout = (FrameLayout) rootView;

    return new PersonActivityCloudStoreBinding((FrameLayout) rootView, rootLayout);
  }
}
