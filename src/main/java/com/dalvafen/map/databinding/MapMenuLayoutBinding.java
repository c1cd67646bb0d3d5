/*
 * Wraps the map_menu_layout layout, giving typed access to two ImageButtons under a FrameLayout
 * root. inflate builds the tree and passes it to bind, which looks up the full-screen button
 * before the location button and stops at the first one missing, naming its ID in a
 * NullPointerException.
 */
package com.dalvafen.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvafen.map.R;

public final class MapMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton fullScreenIb;

  @NonNull
  public final ImageButton locationIb;

  private MapMenuLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageButton fullScreenIb,
      @NonNull ImageButton locationIb) {
    this.rootView = rootView;
    this.fullScreenIb = fullScreenIb;
    this.locationIb = locationIb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root, not the parent, must reach bind, so attach is false here and the parent
    // adds the root afterwards only when asked; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.map_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapMenuLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.full_screen_ib;
      ImageButton fullScreenIb = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenIb == null) {
        break missingId;
      }

      // Reassigning id before each lookup keeps the error message pointing at the button that was
      // not found: if only location_ib is absent, the first lookup succeeds and the message names
      // location_ib.
      id = R.id.location_ib;
      ImageButton locationIb = ViewBindings.findChildViewById(rootView, id);
      if (locationIb == null) {
        break missingId;
      }

      return new MapMenuLayoutBinding((FrameLayout) rootView, fullScreenIb, locationIb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
