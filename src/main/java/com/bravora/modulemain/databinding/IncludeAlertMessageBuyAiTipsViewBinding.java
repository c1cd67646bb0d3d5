/*
 * Wraps the include_alert_message_buy_ai_tips_view layout, whose root must be a LinearLayout, and
 * exposes only that root. The inflate overloads inflate the layout, add it to parent by hand when
 * asked and call bind, which casts the root because the layout has no views with ids.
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
 * Binding for include_alert_message_buy_ai_tips_view: the "buy AI" tip strip of the alarm playback page.
 */
public final class IncludeAlertMessageBuyAiTipsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private IncludeAlertMessageBuyAiTipsViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAlertMessageBuyAiTipsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAlertMessageBuyAiTipsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; with attachToParent true a null parent makes the
    // addView below throw.
    View root = inflater.inflate(R.layout.include_alert_message_buy_ai_tips_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAlertMessageBuyAiTipsViewBinding bind(@NonNull View rootView) {
    // A root of any other type throws ClassCastException at this cast.
    return new IncludeAlertMessageBuyAiTipsViewBinding((LinearLayout) rootView);
  }
}
