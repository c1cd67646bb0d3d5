/*
 * Connects PresetPositionDialog's annotated fields to the views in its window and routes clicks on
 * four of those views to the dialog's handler methods. The constructor looks up each required
 * view, casts it to the field's type and stores it on the dialog. For each clickable view it also
 * installs a debouncing listener and keeps the view in a field of its own, so the listener can be
 * removed later. unbind undoes all of this: it nulls the dialog's fields and detaches every
 * listener. It may run only once per binding.
 */
package com.bravora.modulemain.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.modulemain.R;

public class PresetPositionDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already undone.
   */
  private PresetPositionDialog target;

  /**
   * Views that received click listeners are held here so unbind can detach them after the dialog's
   * own fields have been nulled.
   */
  private View view2131493056;

  private View view2131493075;

  private View view2131493082;

  private View view2131493080;

  @UiThread
  public PresetPositionDialog_ViewBinding(PresetPositionDialog target) {
    // Searches from the window's decor view, so the dialog's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PresetPositionDialog_ViewBinding(final PresetPositionDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.dialog_cancel_fl, "field 'mCancelFl' and method 'onClickCancelFl'");
    target.mCancelFl = Utils.castView(view, R.id.dialog_cancel_fl, "field 'mCancelFl'", FrameLayout.class);
    view2131493056 = view;
    // The debouncing listener ignores a click that comes before it has re-enabled after the
    // previous one, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancelFl(p0);
      }
    });
    // The title view only needs a typed lookup; no listener is attached.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.dialog_title_tv, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_left_btn, "field 'mLeftBtn' and method 'onClickLeftBtn'");
    target.mLeftBtn = Utils.castView(view, R.id.dialog_left_btn, "field 'mLeftBtn'", Button.class);
    view2131493075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLeftBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_right_btn, "field 'mRightBtn' and method 'onClickRightBtn'");
    target.mRightBtn = Utils.castView(view, R.id.dialog_right_btn, "field 'mRightBtn'", Button.class);
    view2131493082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRightBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_middle_btn, "field 'mMiddleBtn' and method 'onClickMiddleBtn'");
    target.mMiddleBtn = Utils.castView(view, R.id.dialog_middle_btn, "field 'mMiddleBtn'", Button.class);
    view2131493080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMiddleBtn(p0);
      }
    });
    target.mControlTv = Utils.findRequiredViewAsType(source, R.id.dialog_control_tv, "field 'mControlTv'", TextView.class);
    // The edit text gets no listener; the button handlers read its text when they are clicked.
    target.mControlEdt = Utils.findRequiredViewAsType(source, R.id.dialog_control_edit, "field 'mControlEdt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PresetPositionDialog target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the dialog's references to views that are no longer bound.
    target.mCancelFl = null;
    target.mTitleTv = null;
    target.mLeftBtn = null;
    target.mRightBtn = null;
    target.mMiddleBtn = null;
    target.mControlTv = null;
    target.mControlEdt = null;

    // The listener holds the dialog, so it is detached before the view reference is dropped.
    view2131493056.setOnClickListener(null);
    view2131493056 = null;
    view2131493075.setOnClickListener(null);
    view2131493075 = null;
    view2131493082.setOnClickListener(null);
    view2131493082 = null;
    view2131493080.setOnClickListener(null);
    view2131493080 = null;
  }
}
