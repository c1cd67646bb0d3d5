/*
 * Holds references to the four views found under the FrameLayout root of
 * main_item_display_uaual_funcition_control_layout_x35, so code that fills the item reads fields
 * instead of searching the tree. Both inflate overloads lead to bind, and bind is the only caller
 * of the private constructor. Binding either finds every view and returns a complete instance, or
 * throws on the first missing one.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravora.modulemain.R;

/**
 * Views of main_item_display_uaual_funcition_control_layout_x35: one function button (icon, text, red dot).
 */
public final class MainItemDisplayUaualFuncitionControlLayoutX35Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView itemFuncIv;

  @NonNull
  public final LinearLayout itemFuncLl;

  @NonNull
  public final TextView itemFuncTv;

  @NonNull
  public final View redDotView;

  /**
   * Private so that an instance can only be made by bind after every lookup succeeded.
   */
  private MainItemDisplayUaualFuncitionControlLayoutX35Binding(@NonNull FrameLayout rootView, @NonNull ImageView itemFuncIv, @NonNull LinearLayout itemFuncLl,
      @NonNull TextView itemFuncTv, @NonNull View redDotView) {
    this.rootView = rootView;
    this.itemFuncIv = itemFuncIv;
    this.itemFuncLl = itemFuncLl;
    this.itemFuncTv = itemFuncTv;
    this.redDotView = redDotView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with a null parent and attach false.
   */
  @NonNull
  public static MainItemDisplayUaualFuncitionControlLayoutX35Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so layout parameters come from parent when it is non-null, then
   * attaches manually only when asked; attach true with a null parent throws NullPointerException.
   */
  @NonNull
  public static MainItemDisplayUaualFuncitionControlLayoutX35Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_item_display_uaual_funcition_control_layout_x35, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order of lookup is item_func_iv, item_func_ll, item_func_tv, red_dot_view; id keeps the last
   * id tried, so the exception text always names the first view in that order that could not be
   * found.
   */
  @NonNull
  public static MainItemDisplayUaualFuncitionControlLayoutX35Binding bind(@NonNull View rootView) {
    int id = R.id.item_func_iv;
    ImageView itemFuncIv = ViewBindings.findChildViewById(rootView, id);
    if (itemFuncIv != null) {
      id = R.id.item_func_ll;
      LinearLayout itemFuncLl = ViewBindings.findChildViewById(rootView, id);
      if (itemFuncLl != null) {
        id = R.id.item_func_tv;
        TextView itemFuncTv = ViewBindings.findChildViewById(rootView, id);
        if (itemFuncTv != null) {
          id = R.id.red_dot_view;
          View redDotView = ViewBindings.findChildViewById(rootView, id);
          if (redDotView != null) {
            // The root is cast rather than looked up; it must be a FrameLayout or
            // ClassCastException is thrown here.
            return new MainItemDisplayUaualFuncitionControlLayoutX35Binding((FrameLayout) rootView, itemFuncIv, itemFuncLl, itemFuncTv, redDotView);
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
