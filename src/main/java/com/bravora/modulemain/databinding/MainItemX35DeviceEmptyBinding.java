/*
 * Binds the main_item_x35_device_empty layout, a CardView root with one required FrameLayout
 * child, major_fl. inflate creates the view and hands it to bind. bind checks that single child
 * and either returns the binding or throws an exception naming the missing id.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravora.modulemain.R;

public final class MainItemX35DeviceEmptyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The root itself, cast in bind, so contentCv and getRoot() return the same CardView.
   */
  @NonNull
  public final CardView contentCv;

  @NonNull
  public final FrameLayout majorFl;

  private MainItemX35DeviceEmptyBinding(@NonNull CardView rootView, @NonNull CardView contentCv,
      @NonNull FrameLayout majorFl) {
    this.rootView = rootView;
    this.contentCv = contentCv;
    this.majorFl = majorFl;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemX35DeviceEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemX35DeviceEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_item_x35_device_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemX35DeviceEmptyBinding bind(@NonNull View rootView) {
    CardView contentCv = (CardView) rootView;

    // With a single lookup, the missing-id check is written inline rather than through a labeled
    // block as in the other bindings.
    int id = R.id.major_fl;
    FrameLayout majorFl = ViewBindings.findChildViewById(rootView, id);
    if (majorFl == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new MainItemX35DeviceEmptyBinding((CardView) rootView, contentCv, majorFl);
  }
}
