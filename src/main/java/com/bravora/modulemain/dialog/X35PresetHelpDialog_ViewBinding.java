/*
 * Binds X35PresetHelpDialog's two text views and its confirm button under a root view. A tap on
 * confirm calls onConfirmClicked through a debouncing listener. unbind clears both fields and the
 * button's listener and may be called only once; a second call throws.
 */
package com.bravora.modulemain.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.modulemain.R;

public class X35PresetHelpDialog_ViewBinding implements Unbinder {
  private X35PresetHelpDialog target;

  /**
   * Kept only so unbind can remove the confirm button's listener, because the dialog has no field
   * for that button.
   */
  private View viewConfirm;

  public X35PresetHelpDialog_ViewBinding(X35PresetHelpDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public X35PresetHelpDialog_ViewBinding(final X35PresetHelpDialog target, View source) {
    this.target = target;

    View view;
    target.presetTextTv1 = Utils.findRequiredViewAsType(source, R.id.preset_text_tv1, "field 'presetTextTv1'", TextView.class);
    target.presetTextTv2 = Utils.findRequiredViewAsType(source, R.id.preset_text_tv2, "field 'presetTextTv2'", TextView.class);
    // A missing id throws, and the message names the method this view was meant to trigger.
    view = Utils.findRequiredView(source, R.id.confirm_btn, "method 'onConfirmClicked'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClicked();
      }
    });
  }

  @Override
  public void unbind() {
    X35PresetHelpDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.presetTextTv1 = null;
    target.presetTextTv2 = null;

    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
