/*
 * Wraps main_item_x35_person_ad so its ad_container_fl child can be reached as a typed field.
 * inflate passes the new root to bind, which does one lookup and builds the binding. If that child
 * is missing, bind throws a NullPointerException carrying the id's resource name.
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
 * Binding for main_item_x35_person_ad: the ad row of the personal centre.
 */
public final class MainItemX35PersonAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adContainerFl;

  private MainItemX35PersonAdBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adContainerFl) {
    this.rootView = rootView;
    this.adContainerFl = adContainerFl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemX35PersonAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemX35PersonAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is this layout's root, not the parent;
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.main_item_x35_person_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemX35PersonAdBinding bind(@NonNull View rootView) {
    // With a single child the check is written directly instead of through a labelled block; a
    // missing id still ends in the same NullPointerException message.
    FrameLayout adContainerFl = ViewBindings.findChildViewById(rootView, R.id.ad_container_fl);
    if (adContainerFl == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ad_container_fl)));
    }
    return new MainItemX35PersonAdBinding((FrameLayout) rootView, adContainerFl);
  }
}
