/*
 * Connects a TimePickerDialog to its layout, filling its hour and minute pickers and its cancel
 * and confirm buttons from the given view by resource ID. Cancel clicks call onViewClicked and
 * confirm clicks call onConfirmClicked, and neither receives the clicked view. Both go through
 * debouncing listeners. unbind clears the four fields and both listeners, and it throws if called
 * again.
 */
package com.bravora.modulemain.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.commonutils.weight.TextPickerView;
import com.bravora.modulemain.R;

public class TimePickerDialog_ViewBinding implements Unbinder {
  private TimePickerDialog target;

  private View view2131493055;

  private View view2131493061;

  @UiThread
  public TimePickerDialog_ViewBinding(TimePickerDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimePickerDialog_ViewBinding(final TimePickerDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is not a TextPickerView, naming
    // the field in the message.
    target.mHourTpv = Utils.findRequiredViewAsType(source, R.id.hour_tpv, "field 'mHourTpv'", TextPickerView.class);
    target.mMinTpv = Utils.findRequiredViewAsType(source, R.id.min_tpv, "field 'mMinTpv'", TextPickerView.class);
    view = Utils.findRequiredView(source, R.id.dialog_cancel_btn, "field 'mCancelBtn' and method 'onViewClicked'");
    target.mCancelBtn = Utils.castView(view, R.id.dialog_cancel_btn, "field 'mCancelBtn'", Button.class);
    // Held so unbind can detach the cancel listener; the confirm button is held the same way
    // below.
    view2131493055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_confirm_btn, "field 'mConfirmBtn' and method 'onConfirmClicked'");
    target.mConfirmBtn = Utils.castView(view, R.id.dialog_confirm_btn, "field 'mConfirmBtn'", Button.class);
    view2131493061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TimePickerDialog target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHourTpv = null;
    target.mMinTpv = null;
    target.mCancelBtn = null;
    target.mConfirmBtn = null;

    // The listeners capture the dialog as a final variable, so they must be removed before the
    // buttons stop referring to it.
    view2131493055.setOnClickListener(null);
    view2131493055 = null;
    view2131493061.setOnClickListener(null);
    view2131493061 = null;
  }
}
