/*
 * Connects a ShareSettingTimePickerDialog to its layout: the constructor finds the title text, the
 * cancel and confirm buttons and the year, month and day pickers by resource ID and assigns them
 * to the dialog's fields. Cancel clicks go to onViewClicked and confirm clicks go to
 * onClickConfirm. Each goes through a debouncing listener that ignores a repeat click while one is
 * pending. unbind nulls every bound field and detaches both listeners, and a second call throws
 * IllegalStateException.
 */
package com.bravora.modulemain.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.commonutils.weight.TextPickerView;
import com.bravora.modulemain.R;

public class ShareSettingTimePickerDialog_ViewBinding implements Unbinder {
  private ShareSettingTimePickerDialog target;

  private View view2131493055;

  private View view2131493061;

  @UiThread
  public ShareSettingTimePickerDialog_ViewBinding(ShareSettingTimePickerDialog target) {
    // Binds against the dialog window's decor view, so the content must already be set or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareSettingTimePickerDialog_ViewBinding(final ShareSettingTimePickerDialog target,
      View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.dialog_title_tv, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_cancel_btn, "field 'mCancelBtn' and method 'onViewClicked'");
    target.mCancelBtn = Utils.castView(view, R.id.dialog_cancel_btn, "field 'mCancelBtn'", Button.class);
    // Kept so unbind can remove this listener after the field on the dialog has been cleared.
    view2131493055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_confirm_btn, "field 'mConfirmBtn' and method 'onClickConfirm'");
    target.mConfirmBtn = Utils.castView(view, R.id.dialog_confirm_btn, "field 'mConfirmBtn'", Button.class);
    view2131493061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the cancel handler, the confirm handler receives the clicked view.
        target.onClickConfirm(p0);
      }
    });
    target.yearTpv = Utils.findRequiredViewAsType(source, R.id.year_tpv, "field 'yearTpv'", TextPickerView.class);
    target.monthTpv = Utils.findRequiredViewAsType(source, R.id.month_tpv, "field 'monthTpv'", TextPickerView.class);
    target.dayTpv = Utils.findRequiredViewAsType(source, R.id.day_tpv, "field 'dayTpv'", TextPickerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareSettingTimePickerDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind fails at the check above instead of writing
    // to a released dialog.
    this.target = null;

    target.mTitleTv = null;
    target.mCancelBtn = null;
    target.mConfirmBtn = null;
    target.yearTpv = null;
    target.monthTpv = null;
    target.dayTpv = null;

    // The listeners capture the dialog, so removing them stops the buttons from keeping it
    // reachable.
    view2131493055.setOnClickListener(null);
    view2131493055 = null;
    view2131493061.setOnClickListener(null);
    view2131493061 = null;
  }
}
