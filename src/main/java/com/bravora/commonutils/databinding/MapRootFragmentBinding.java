/*
 * Holds the views of the map_root_fragment layout: its root FrameLayout, the map container frame
 * and the network error text. inflate builds the view tree and passes its root to bind, which
 * casts the root and finds the two children by id. The private constructor only stores what bind
 * found.
 */
package com.bravora.commonutils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bravora.commonutils.R;

public final class MapRootFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final TextView mapNetErrorTv;

  private MapRootFragmentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout mapContainer,
      @NonNull TextView mapNetErrorTv) {
    this.rootView = rootView;
    this.mapContainer = mapContainer;
    this.mapNetErrorTv = mapNetErrorTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapRootFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which is what bind needs; attaching is then done by hand.
    View root = inflater.inflate(R.layout.map_root_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapRootFragmentBinding bind(@NonNull View rootView) {
    return new MapRootFragmentBinding((FrameLayout) rootView, rootView.findViewById(R.id.map_container),
        rootView.findViewById(R.id.map_net_error_tv));
  }
}
