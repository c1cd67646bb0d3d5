/*
 * Looks up the password dialog's title, password field, eye icon and two buttons in a source view
 * and assigns them to the dialog's fields. Clicks on the eye, cancel and confirm views go through
 * debouncing listeners to the dialog's handler methods. unbind clears those fields and listeners
 * and can run only once; a second call throws IllegalStateException.
 */
package com.dalvafen.device.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvafen.device.R;

public class X35DevicePwdDialog_ViewBinding implements Unbinder {
  private X35DevicePwdDialog target;

  /**
   * Kept so that unbind can detach the click listeners it set on these views.
   */
  private View eyeViewRef;

  private View cancelViewRef;

  private View confirmViewRef;

  public X35DevicePwdDialog_ViewBinding(X35DevicePwdDialog target) {
    // Uses the window's decor view as the search root. findRequiredView throws if an id is absent,
    // so the dialog's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public X35DevicePwdDialog_ViewBinding(final X35DevicePwdDialog target, View source) {
    this.target = target;

    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.x35_device_dialog_pwd_title, "field 'mTitleTv'", TextView.class);
    target.mPwdEd = Utils.findRequiredViewAsType(source, R.id.x35_device_dialog_pwd_edit, "field 'mPwdEd'", EditText.class);
    View view;
    // A single lookup supplies both the field and the click target; castView then checks that the
    // view is an ImageView.
    view = Utils.findRequiredView(source, R.id.x35_device_dialog_pwd_eye, "field 'mEyeIv' and method 'onEyeClicked'");
    target.mEyeIv = Utils.castView(view, R.id.x35_device_dialog_pwd_eye, "field 'mEyeIv'", ImageView.class);
    eyeViewRef = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive before its pending reset
    // runs on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEyeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.x35_device_dialog_pwd_btn_cancel, "field 'mCancelBtn' and method 'onCancelClick'");
    target.mCancelBtn = Utils.castView(view, R.id.x35_device_dialog_pwd_btn_cancel, "field 'mCancelBtn'", Button.class);
    cancelViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.x35_device_dialog_pwd_btn_confirm, "field 'mConfirmBtn' and method 'onConfirmClick'");
    target.mConfirmBtn = Utils.castView(view, R.id.x35_device_dialog_pwd_btn_confirm, "field 'mConfirmBtn'", Button.class);
    confirmViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
  }

  @Override
  public void unbind() {
    X35DevicePwdDialog target = this.target;
    // Clearing target first makes any second unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mPwdEd = null;
    target.mEyeIv = null;
    target.mCancelBtn = null;
    target.mConfirmBtn = null;

    // Removing the listeners stops these views from reaching the dialog once bindings are
    // released.
    eyeViewRef.setOnClickListener(null);
    eyeViewRef = null;
    cancelViewRef.setOnClickListener(null);
    cancelViewRef = null;
    confirmViewRef.setOnClickListener(null);
    confirmViewRef = null;
  }
}
