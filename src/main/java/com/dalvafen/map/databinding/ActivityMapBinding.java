/*
 * Gives typed access to the two FrameLayout containers in the activity_map layout, which sit under
 * a LinearLayout root. The inflate methods build the view tree and hand it to bind, which looks up
 * both containers and throws an exception naming the first ID it cannot find.
 */
package com.dalvafen.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvafen.map.R;

public final class ActivityMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout mapFullContainer;

  @NonNull
  public final FrameLayout mapSmallContainer;

  private ActivityMapBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout mapFullContainer,
      @NonNull FrameLayout mapSmallContainer) {
    this.rootView = rootView;
    this.mapFullContainer = mapFullContainer;
    this.mapSmallContainer = mapSmallContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root rather than the parent, while the
    // parent still supplies layout params; attachToParent true requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.activity_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID being looked up, so after a break it names the lookup that failed; the
    // lookups run in field order.
    missingId: {
      id = R.id.map_full_container;
      FrameLayout mapFullContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapFullContainer == null) {
        break missingId;
      }

      id = R.id.map_small_container;
      FrameLayout mapSmallContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapSmallContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new ActivityMapBinding((LinearLayout) rootView, mapFullContainer, mapSmallContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
