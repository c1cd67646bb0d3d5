/*
 * Binds the popup_window_image_select layout, a ConstraintLayout root with three TextViews found
 * by ID: camera_tv, cancel_tv and photo_tv. Both inflate overloads lead to bind, and the private
 * constructor is called only after all three views are found.
 */
package com.dalvafen.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvafen.device.R;

public final class PopupWindowImageSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cameraTv;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView photoTv;

  private PopupWindowImageSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cameraTv, @NonNull TextView cancelTv, @NonNull TextView photoTv) {
    this.rootView = rootView;
    this.cameraTv = cameraTv;
    this.cancelTv = cancelTv;
    this.photoTv = photoTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowImageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowImageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params for the root; the root is added to it below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_window_image_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowImageSelectBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run camera_tv, cancel_tv, photo_tv; a null result breaks out with id still set to
    // that view's ID, so with cancel_tv and photo_tv both absent the error names cancel_tv.
    missingId: {
      id = R.id.camera_tv;
      TextView cameraTv = ViewBindings.findChildViewById(rootView, id);
      if (cameraTv == null) {
        break missingId;
      }

      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.photo_tv;
      TextView photoTv = ViewBindings.findChildViewById(rootView, id);
      if (photoTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new PopupWindowImageSelectBinding((ConstraintLayout) rootView, cameraTv, cancelTv,
          photoTv);
    }
    // Converts the saved ID to its resource name so the NullPointerException message identifies
    // which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
