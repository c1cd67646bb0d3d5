/*
 * Wraps the digital zoom layout's FrameLayout root, its two circle images and its text view. bind
 * only casts the root, and the constructor resolves each child through find, which throws on the
 * first absent id.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.bravora.modulemain.R;

/**
 * Views of main_include_digital_zoom: the digital zoom ruler (two turning circles and the zoom text).
 */
public final class MainIncludeDigitalZoomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout digitalZoomLayout;

  @NonNull
  public final ImageView outerCircle;

  @NonNull
  public final ImageView innerCircle;

  @NonNull
  public final TextView innerText;

  private MainIncludeDigitalZoomBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    // digitalZoomLayout and rootView refer to the same FrameLayout, so the root is exposed under
    // both names.
    this.digitalZoomLayout = rootView;
    // The order matters only for reporting: outer_circle is checked first, so it is the one named
    // when several views are missing.
    this.outerCircle = find(rootView, R.id.outer_circle);
    this.innerCircle = find(rootView, R.id.inner_circle);
    this.innerText = find(rootView, R.id.inner_text);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainIncludeDigitalZoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainIncludeDigitalZoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_include_digital_zoom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainIncludeDigitalZoomBinding bind(@NonNull View rootView) {
    return new MainIncludeDigitalZoomBinding((FrameLayout) rootView);
  }

  private static <T extends View> T find(View rootView, int id) {
    // findViewById on the root can also match the root itself, unlike the child-only lookup used
    // by the other bindings here. The generic T lets each call return its field's type without a
    // cast.
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
