/*
 * Wraps include_display_title_layout, whose root must be a LinearLayout, holding just that root
 * for getRoot. The inflate overloads inflate the layout, attach it to parent when asked and pass
 * it to bind. Unlike the other root-only bindings here, bind first rejects a null view.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bravora.modulemain.R;

/**
 * Binding of the include_display_title_layout include. The layout has no views with ids, so only
 * the root is held.
 */
public final class IncludeDisplayTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private IncludeDisplayTitleLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDisplayTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDisplayTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params; attachToParent true with a null parent fails at the
    // addView below.
    View root = inflater.inflate(R.layout.include_display_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDisplayTitleLayoutBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would be stored and later
    // returned by getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-LinearLayout root throws ClassCastException here.
    return new IncludeDisplayTitleLayoutBinding((LinearLayout) rootView);
  }
}
