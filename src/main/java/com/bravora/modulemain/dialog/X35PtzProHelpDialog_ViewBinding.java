/*
 * Binds X35PtzProHelpDialog's help text view and confirm button under a root view. Tapping confirm
 * calls onConfirmClicked through a debouncing listener. unbind may run only once; it clears infoTv
 * and the listener, and a second call throws.
 */
package com.bravora.modulemain.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.modulemain.R;

public class X35PtzProHelpDialog_ViewBinding implements Unbinder {
  private X35PtzProHelpDialog target;

  private View viewConfirm;

  public X35PtzProHelpDialog_ViewBinding(X35PtzProHelpDialog target) {
    // The search root is the dialog window's decor view, so the layout must already be in that
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public X35PtzProHelpDialog_ViewBinding(final X35PtzProHelpDialog target, View source) {
    this.target = target;

    View view;
    target.infoTv = Utils.findRequiredViewAsType(source, R.id.ptz_pro_help_dec, "field 'infoTv'", TextView.class);
    // The confirm button has no field on the dialog. viewConfirm is its only reference here, kept
    // so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.ptz_pro_help_confirm, "method 'onConfirmClicked'");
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
    X35PtzProHelpDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infoTv = null;

    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
