/*
 * Keeps direct references to the pop_lte_shopline_tips view tree, a FrameLayout root and its
 * tab_cloud_movement TextView, so callers reach the label without further lookups. Every inflate
 * path ends in bind, which resolves the child by id and stops at once when it is absent.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravora.modulemain.R;

/**
 * Binding for pop_lte_shopline_tips: the store label over the store tab.
 */
public final class PopLteShoplineTipsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tabCloudMovement;

  private PopLteShoplineTipsBinding(@NonNull FrameLayout rootView, @NonNull TextView tabCloudMovement) {
    this.rootView = rootView;
    this.tabCloudMovement = tabCloudMovement;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLteShoplineTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLteShoplineTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and added afterwards, so with attachToParent true a null parent
    // makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.pop_lte_shopline_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLteShoplineTipsBinding bind(@NonNull View rootView) {
    TextView tabCloudMovement = ViewBindings.findChildViewById(rootView, R.id.tab_cloud_movement);
    if (tabCloudMovement == null) {
      // Fails at bind time with the id's resource name in the message instead of building a
      // binding whose field is null.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tab_cloud_movement)));
    }
    // The cast requires the layout's root element to be a FrameLayout.
    return new PopLteShoplineTipsBinding((FrameLayout) rootView, tabCloudMovement);
  }
}
