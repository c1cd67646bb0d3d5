/*
 * Wraps the map_marker_info_layout layout, whose root is itself a TextView, so titleTv and the
 * root are the same view object.
 */
package com.dalvafen.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvafen.map.R;

public final class MapMarkerInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView titleTv;

  private MapMarkerInfoLayoutBinding(@NonNull TextView rootView, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MapMarkerInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapMarkerInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the TextView itself for bind; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.map_marker_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapMarkerInfoLayoutBinding bind(@NonNull View rootView) {
    // With no child lookup there is no missing-ID case; a null root is the only failure checked
    // here, and a root that is not a TextView fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView titleTv = (TextView) rootView;

    return new MapMarkerInfoLayoutBinding((TextView) rootView, titleTv);
  }
}
