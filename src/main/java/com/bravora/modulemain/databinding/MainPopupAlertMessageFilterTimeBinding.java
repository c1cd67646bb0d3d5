/*
 * Gives typed access to the time filter popup, whose LinearLayout root holds an included day-tab
 * layout, a time row, a purchase tip, cancel and confirm labels and an empty area. The inflate
 * overloads inflate without attaching, optionally add the root to the parent, then call bind. bind
 * resolves the children in a fixed order, and for the included layout it builds a nested
 * IncludeDateWeekLayoutBinding from the found view. A missing child ends binding with a
 * NullPointerException that names it.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravora.modulemain.R;

/**
 * Binding for main_popup_alert_message_filter_time: day tabs, time row, buy tip and the two buttons.
 */
public final class MainPopupAlertMessageFilterTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a View, built from the view carrying common_date; callers reach
   * the included layout's children through it.
   */
  @NonNull
  public final IncludeDateWeekLayoutBinding commonDate;

  @NonNull
  public final FrameLayout timeFl;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView buyTipsTv;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final View emptyView;

  private MainPopupAlertMessageFilterTimeBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeDateWeekLayoutBinding commonDate,
      @NonNull FrameLayout timeFl,
      @NonNull TextView tvTime,
      @NonNull TextView buyTipsTv,
      @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm,
      @NonNull View emptyView) {
    this.rootView = rootView;
    this.commonDate = commonDate;
    this.timeFl = timeFl;
    this.tvTime = tvTime;
    this.buyTipsTv = buyTipsTv;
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
  public static MainPopupAlertMessageFilterTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainPopupAlertMessageFilterTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_popup_alert_message_filter_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainPopupAlertMessageFilterTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.common_date;
      // Found as a plain View because an include's ID is applied to the included root; the typed
      // access comes from the nested bind that follows.
      View commonDate = ViewBindings.findChildViewById(rootView, id);
      if (commonDate == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything the nested bind throws surfaces before
      // time_fl and the later views are checked.
      IncludeDateWeekLayoutBinding binding_commonDate = IncludeDateWeekLayoutBinding.bind(commonDate);

      id = R.id.time_fl;
      FrameLayout timeFl = ViewBindings.findChildViewById(rootView, id);
      if (timeFl == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.buy_tips_tv;
      TextView buyTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (buyTipsTv == null) {
        break missingId;
      }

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

      // Reached only when all seven children were found; the root cast requires the layout's top
      // element to be a LinearLayout.
      return new MainPopupAlertMessageFilterTimeBinding((LinearLayout) rootView, binding_commonDate, timeFl, tvTime, buyTipsTv, tvCancel, tvConfirm, emptyView);
    }
    // id still holds the ID of the failed lookup; for example, it is R.id.tv_cancel when the first
    // four views exist but the cancel label does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
