/*
 * Wraps the map_marker_layout layout: a FrameLayout root that is also exposed as markPlaceLayout,
 * plus a titleTv TextView found beneath it. bind throws an exception naming title_tv when that
 * view is absent.
 */
package com.dalvafen.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvafen.map.R;

public final class MapMarkerLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout markPlaceLayout;

  @NonNull
  public final TextView titleTv;

  private MapMarkerLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout markPlaceLayout, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.markPlaceLayout = markPlaceLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that bind receives the inflated root, not the parent; the parent then
    // adds the root only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.map_marker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapMarkerLayoutBinding bind(@NonNull View rootView) {
    // markPlaceLayout is the root itself, so this cast throws before any lookup if the root is not
    // a FrameLayout.
    FrameLayout markPlaceLayout = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new MapMarkerLayoutBinding((FrameLayout) rootView, markPlaceLayout, titleTv);
    }
    // Reached only after the break, with id still set to the title_tv ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
