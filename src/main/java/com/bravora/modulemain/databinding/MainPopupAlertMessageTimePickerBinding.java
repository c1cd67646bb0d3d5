/*
 * Gives typed access to the time picker popup: a LinearLayout root with a title, an all-day label,
 * a WheelView from the com.contrarywind library, cancel and confirm labels and an empty area. The
 * inflate overloads inflate unattached, attach on request, then call bind. bind finds the six
 * children in field order and throws a NullPointerException naming the first one missing.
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
import com.contrarywind.view.WheelView;

/**
 * Binding for main_popup_alert_message_time_picker: hour wheel with title, all-day and buttons.
 */
public final class MainPopupAlertMessageTimePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvAllDay;

  /**
   * Typed as WheelView, so a view of another class under wheel_view fails with ClassCastException
   * inside bind instead of taking the missing-ID path.
   */
  @NonNull
  public final WheelView wheelView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final View emptyView;

  private MainPopupAlertMessageTimePickerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDialogTitle,
      @NonNull TextView tvAllDay,
      @NonNull WheelView wheelView,
      @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm,
      @NonNull View emptyView) {
    this.rootView = rootView;
    this.tvDialogTitle = tvDialogTitle;
    this.tvAllDay = tvAllDay;
    this.wheelView = wheelView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainPopupAlertMessageTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainPopupAlertMessageTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as this layout's root even when a parent
    // is given; the parent supplies only layout params.
    View root = inflater.inflate(R.layout.main_popup_alert_message_time_picker, parent, false);
    if (attachToParent) {
      // Needs parent non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainPopupAlertMessageTimePickerBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID in id before searching, so a break leaves id at the missing view.
    // For example, id is R.id.btn_cancel when the title, all-day label and wheel exist but the
    // cancel label does not.
    missingId: {
      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_all_day;
      TextView tvAllDay = ViewBindings.findChildViewById(rootView, id);
      if (tvAllDay == null) {
        break missingId;
      }

      id = R.id.wheel_view;
      WheelView wheelView = ViewBindings.findChildViewById(rootView, id);
      if (wheelView == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed, so no field of the binding is null.
      return new MainPopupAlertMessageTimePickerBinding((LinearLayout) rootView, tvDialogTitle, tvAllDay, wheelView, btnCancel, btnConfirm, emptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
