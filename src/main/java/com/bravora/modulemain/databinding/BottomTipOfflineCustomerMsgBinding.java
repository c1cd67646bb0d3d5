/*
 * Wraps the inflated bottom_tip_offline_customer_msg layout, whose root must be a LinearLayout,
 * and returns that root through getRoot. Both inflate overloads inflate the layout, attach it by
 * hand when asked and pass the view to bind. The layout holds no child views, so bind only casts
 * the root and stores it.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravora.modulemain.R;

/**
 * Binding for bottom_tip_offline_customer_msg: the offline customer-service message tip at the bottom of the home page.
 */
public final class BottomTipOfflineCustomerMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private BottomTipOfflineCustomerMsgBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomTipOfflineCustomerMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomTipOfflineCustomerMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that parent only supplies layout params; the attach
    // happens below, and attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.bottom_tip_offline_customer_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomTipOfflineCustomerMsgBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the view is not a LinearLayout.
    return new BottomTipOfflineCustomerMsgBinding((LinearLayout) rootView);
  }
}
