/*
 * Connects X35PresetHintDialog's title, name editor, image, layout, and cancel and confirm buttons
 * to the dialog's fields, searching under the given root view. Each button gets a debouncing
 * listener that calls onClickCancel or onClickConfirm. unbind may run only once. It nulls every
 * bound field and then detaches both listeners, so the buttons no longer reference the dialog.
 */
package com.bravora.modulemain.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.modulemain.R;

public class X35PresetHintDialog_ViewBinding implements Unbinder {
  private X35PresetHintDialog target;

  /**
   * These two fields keep the button views outside the dialog's own fields, so unbind can still
   * reach them after nulling mCancelTv and mConfirmTv.
   */
  private View viewCancel;

  private View viewConfirm;

  public X35PresetHintDialog_ViewBinding(X35PresetHintDialog target) {
    // The root is the dialog window's decor view, so the window must exist and contain every id
    // below.
    this(target, target.getWindow().getDecorView());
  }

  public X35PresetHintDialog_ViewBinding(final X35PresetHintDialog target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if an id is missing or the view has another type, and the message
    // carries the field name.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.main_preset_dialog_title_tv, "field 'mTitleTv'", TextView.class);
    target.mPresetEditLl = Utils.findRequiredViewAsType(source, R.id.main_preset_dialog_preset_ll, "field 'mPresetEditLl'", LinearLayout.class);
    target.mPresetEditEt = Utils.findRequiredViewAsType(source, R.id.main_preset_dialog_name_et, "field 'mPresetEditEt'", EditText.class);
    target.mPresetIv = Utils.findRequiredViewAsType(source, R.id.main_preset_dialog_preset_iv, "field 'mPresetIv'", ImageView.class);
    // One lookup serves both the field and the listener, so mCancelTv and viewCancel are the same
    // view.
    view = Utils.findRequiredView(source, R.id.main_preset_dialog_cancel_tv, "field 'mCancelTv' and method 'onClickCancel'");
    target.mCancelTv = Utils.castView(view, R.id.main_preset_dialog_cancel_tv, "field 'mCancelTv'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.main_preset_dialog_confirm_tv, "field 'mConfirmTv' and method 'onClickConfirm'");
    target.mConfirmTv = Utils.castView(view, R.id.main_preset_dialog_confirm_tv, "field 'mConfirmTv'", TextView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirm();
      }
    });
  }

  @Override
  public void unbind() {
    X35PresetHintDialog target = this.target;
    // this.target is cleared before the fields, so a repeat call reaches this check and throws
    // instead of touching null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mPresetEditLl = null;
    target.mPresetEditEt = null;
    target.mPresetIv = null;
    target.mCancelTv = null;
    target.mConfirmTv = null;

    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
