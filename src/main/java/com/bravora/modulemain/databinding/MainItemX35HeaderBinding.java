/*
 * Binds main_item_x35_header, a layout whose root is itself an ImageView with no children to look
 * up. Both inflate overloads inflate it and pass the root to bind, which only casts it. No
 * missing-view check exists, so bind fails only when the root is not an ImageView.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravora.modulemain.R;

/**
 * Binding for main_item_x35_header: the header image row of the device list.
 */
public final class MainItemX35HeaderBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private MainItemX35HeaderBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemX35HeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to parent only when attachToParent is true; a null parent with true throws
   * NullPointerException at addView.
   */
  @NonNull
  public static MainItemX35HeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_item_x35_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if rootView is not an ImageView.
   */
  @NonNull
  public static MainItemX35HeaderBinding bind(@NonNull View rootView) {
    return new MainItemX35HeaderBinding((ImageView) rootView);
  }
}
