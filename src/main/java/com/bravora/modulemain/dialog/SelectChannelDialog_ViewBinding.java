/*
 * Binds SelectChannelDialog's recycler view, selection label, confirm label and divider line from
 * its window, and sends confirm clicks to onClickConfirm through a debouncing listener. Only the
 * confirm view gets a field of its own in this binding, because it is the only view whose listener
 * must later be detached. unbind clears the dialog's four fields and that listener, and throws if
 * the binding has already been cleared.
 */
package com.bravora.modulemain.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;

public class SelectChannelDialog_ViewBinding implements Unbinder {
  private SelectChannelDialog target;

  private View view2131493062;

  @UiThread
  public SelectChannelDialog_ViewBinding(SelectChannelDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectChannelDialog_ViewBinding(final SelectChannelDialog target, View source) {
    this.target = target;

    View view;
    // The typed lookup casts to JARecyclerView, so binding fails unless the view with this id is
    // of that class.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", JARecyclerView.class);
    target.mSelectTv = Utils.findRequiredViewAsType(source, R.id.select_channel_tv, "field 'mSelectTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_confirm_tv, "field 'mConfirmTv' and method 'onClickConfirm'");
    target.mConfirmTv = Utils.castView(view, R.id.dialog_confirm_tv, "field 'mConfirmTv'", TextView.class);
    view2131493062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirm(p0);
      }
    });
    // The divider is bound as a plain View, so it can be of any view type.
    target.mSelectLine = Utils.findRequiredView(source, R.id.select_line, "field 'mSelectLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectChannelDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSelectTv = null;
    target.mConfirmTv = null;
    target.mSelectLine = null;

    // The listener is removed before the reference is dropped, because it refers back to the
    // dialog.
    view2131493062.setOnClickListener(null);
    view2131493062 = null;
  }
}
