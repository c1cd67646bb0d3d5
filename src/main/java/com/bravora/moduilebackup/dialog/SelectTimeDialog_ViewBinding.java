/*
 * Looks up SelectTimeDialog's title, three pickers and its cancel and next texts by id in a source
 * view and stores them in the dialog's fields. It also routes debounced clicks on the cancel and
 * next texts to onCancel and onViewClicked. Those two views are also kept here, so unbind can
 * detach their listeners after clearing the dialog's fields.
 */
package com.bravora.moduilebackup.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.moduilebackup.weight.SampleTextPickerView;
import com.bravora.modulebackup.R;

/**
 * Binds SelectTimeDialog's title, three pickers and the cancel and next texts. unbind() clears
 * everything and may run only once.
 */
public class SelectTimeDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how a second unbind call is
   * detected.
   */
  private SelectTimeDialog target;

  /**
   * The cancel view, kept only so unbind can remove its click listener.
   */
  private View view1a2b;

  private View view1a2c;

  @UiThread
  public SelectTimeDialog_ViewBinding(SelectTimeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectTimeDialog_ViewBinding(final SelectTimeDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.timerFirstStpv = Utils.findRequiredViewAsType(source, R.id.timer_first_stpv, "field 'timerFirstStpv'", SampleTextPickerView.class);
    target.timerSecondStpv = Utils.findRequiredViewAsType(source, R.id.timer_second_stpv, "field 'timerSecondStpv'", SampleTextPickerView.class);
    target.timerThreeStpv = Utils.findRequiredViewAsType(source, R.id.timer_three_stpv, "field 'timerThreeStpv'", SampleTextPickerView.class);
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onCancel'");
    target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    view1a2b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_tv, "field 'nextTv' and method 'onViewClicked'");
    target.nextTv = Utils.castView(view, R.id.next_tv, "field 'nextTv'", TextView.class);
    view1a2c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectTimeDialog target = this.target;
    // A second unbind fails here instead of touching view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.timerFirstStpv = null;
    target.timerSecondStpv = null;
    target.timerThreeStpv = null;
    target.cancelTv = null;
    target.nextTv = null;

    view1a2b.setOnClickListener(null);
    view1a2b = null;
    view1a2c.setOnClickListener(null);
    view1a2c = null;
  }
}
