/*
 * Binds item_alert_message_filter_type, a FrameLayout root holding a LinearLayout and two
 * AppCompatImageViews. It serves callers that inflate that view tree or already hold it. Both
 * inflate overloads route through bind, which resolves type_ll, type_iv and ai_vip_iv in that
 * order and throws on the first one not found.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravora.modulemain.R;

/**
 * Binding for item_alert_message_filter_type: one event-type filter chip with its AI VIP badge.
 */
public final class ItemAlertMessageFilterTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout typeLl;

  @NonNull
  public final AppCompatImageView typeIv;

  @NonNull
  public final AppCompatImageView aiVipIv;

  private ItemAlertMessageFilterTypeBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout typeLl,
      @NonNull AppCompatImageView typeIv,
      @NonNull AppCompatImageView aiVipIv) {
    this.rootView = rootView;
    this.typeLl = typeLl;
    this.typeIv = typeIv;
    this.aiVipIv = aiVipIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlertMessageFilterTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlertMessageFilterTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The root is added with addView only when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_alert_message_filter_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlertMessageFilterTypeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so on a break id names exactly the view that
    // failed, and later lookups are not attempted.
    missingId: {
      id = R.id.type_ll;
      LinearLayout typeLl = ViewBindings.findChildViewById(rootView, id);
      if (typeLl == null) {
        break missingId;
      }

      id = R.id.type_iv;
      AppCompatImageView typeIv = ViewBindings.findChildViewById(rootView, id);
      if (typeIv == null) {
        break missingId;
      }

      id = R.id.ai_vip_iv;
      AppCompatImageView aiVipIv = ViewBindings.findChildViewById(rootView, id);
      if (aiVipIv == null) {
        break missingId;
      }

      // All three children were found; the root must be a FrameLayout or this cast throws
      // ClassCastException.
      return new ItemAlertMessageFilterTypeBinding((FrameLayout) rootView, typeLl, typeIv, aiVipIv);
    }
    // If only ai_vip_iv is missing, the first two lookups succeed and the message ends with the
    // resource name for ai_vip_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
