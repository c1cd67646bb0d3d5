/*
 * Finds the reset dialog's two buttons and tip text in a source view and assigns them to the
 * dialog's fields. Debounced clicks, together with the clicked view, go to onCancelClick and
 * onConfirmClick. unbind drops the field references and listeners and is single-use, throwing
 * IllegalStateException if called again.
 */
package com.dalvafen.device.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvafen.device.R;

public class X35ResetDeviceTipsDialog_ViewBinding implements Unbinder {
  private X35ResetDeviceTipsDialog target;

  /**
   * Kept only so unbind can remove the listeners from these buttons.
   */
  private View cancelViewRef;

  private View confirmViewRef;

  public X35ResetDeviceTipsDialog_ViewBinding(X35ResetDeviceTipsDialog target) {
    // Searches the window's decor view, which must already hold the dialog's layout, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public X35ResetDeviceTipsDialog_ViewBinding(final X35ResetDeviceTipsDialog target, View source) {
    this.target = target;

    View view;
    // The error text names both the field and the handler, since one view serves both.
    view = Utils.findRequiredView(source, R.id.x35_device_dialog_device_reset_tips_btn_cancel, "field 'mCancelBtn' and method 'onCancelClick'");
    target.mCancelBtn = Utils.castView(view, R.id.x35_device_dialog_device_reset_tips_btn_cancel, "field 'mCancelBtn'", Button.class);
    cancelViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through because the dialog's handlers take a View parameter.
        target.onCancelClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.x35_device_dialog_device_reset_tips_btn_confirm, "field 'mConfirmBtn' and method 'onConfirmClick'");
    target.mConfirmBtn = Utils.castView(view, R.id.x35_device_dialog_device_reset_tips_btn_confirm, "field 'mConfirmBtn'", Button.class);
    confirmViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick(p0);
      }
    });
    // The tip text has no click handler, so a typed lookup is enough and no reference is kept for
    // unbind.
    target.mTipsTv = Utils.findRequiredViewAsType(source, R.id.x35_device_dialog_device_reset_tips_tv, "field 'mTipsTv'", TextView.class);
  }

  @Override
  public void unbind() {
    X35ResetDeviceTipsDialog target = this.target;
    // A cleared target means unbind already ran, so a repeat call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCancelBtn = null;
    target.mConfirmBtn = null;
    target.mTipsTv = null;

    cancelViewRef.setOnClickListener(null);
    cancelViewRef = null;
    confirmViewRef.setOnClickListener(null);
    confirmViewRef = null;
  }
}
