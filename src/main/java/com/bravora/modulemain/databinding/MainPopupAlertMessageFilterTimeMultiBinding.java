/*
 * Gives typed access to the multi-day time filter popup: a LinearLayout root with a container, an
 * included day-tab layout wrapped in its own binding, cancel and confirm labels and an empty area.
 * Both inflate overloads end in bind, which resolves the children in declaration order and throws
 * a NullPointerException naming the first one missing. A returned binding therefore has every
 * field set.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravora.modulemain.R;

/**
 * Binding for main_popup_alert_message_filter_time_multi: day tabs for picking several days, and the buttons.
 */
public final class MainPopupAlertMessageFilterTimeMultiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child found under container_ll; it is a different view from the root that getRoot returns,
   * since the lookup never matches the root itself.
   */
  @NonNull
  public final LinearLayout containerLl;

  @NonNull
  public final IncludeDateWeekLayoutBinding commonDate;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final View emptyView;

  private MainPopupAlertMessageFilterTimeMultiBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLl,
      @NonNull IncludeDateWeekLayoutBinding commonDate,
      @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm,
      @NonNull View emptyView) {
    this.rootView = rootView;
    this.containerLl = containerLl;
    this.commonDate = commonDate;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainPopupAlertMessageFilterTimeMultiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainPopupAlertMessageFilterTimeMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here whatever the flag, so the result is this layout's root, which bind
    // requires. Attaching happens next when asked, and a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.main_popup_alert_message_filter_time_multi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainPopupAlertMessageFilterTimeMultiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container_ll;
      LinearLayout containerLl = ViewBindings.findChildViewById(rootView, id);
      if (containerLl == null) {
        break missingId;
      }

      id = R.id.common_date;
      // The include's ID lands on the included root, so it is fetched as a View and handed to
      // IncludeDateWeekLayoutBinding.bind for typed access.
      View commonDate = ViewBindings.findChildViewById(rootView, id);
      if (commonDate == null) {
        break missingId;
      }
      IncludeDateWeekLayoutBinding binding_commonDate = IncludeDateWeekLayoutBinding.bind(commonDate);

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // All five children were found; rootView is cast to LinearLayout here, which throws
      // ClassCastException for any other root type.
      return new MainPopupAlertMessageFilterTimeMultiBinding((LinearLayout) rootView, containerLl, binding_commonDate, tvCancel, tvConfirm, emptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
