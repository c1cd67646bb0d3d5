/*
 * Binds RecordScheduleDialog's fields and click handlers to the views in its window: two title
 * labels, the from and to labels, cancel and confirm controls, seven day rows, and two seven-item
 * lists of views and labels. Each clickable view gets a debouncing listener and is kept in a field
 * here so unbind can detach it. The from and to labels share one handler, which receives the
 * clicked view as its argument. The list fields are filled in the order sun, mon, tue, wed, thu,
 * fri, sat, the same order in which the day rows map to onOneClicked through onSevenClicked.
 * unbind nulls the fields, removes the listeners and throws if it is called a second time.
 */
package com.bravora.modulemain.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.modulemain.R;

public class RecordScheduleDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated call is detected.
   */
  private RecordScheduleDialog target;

  /**
   * Eleven clickable views are held for unbind: from, to, cancel, confirm and the seven day rows.
   */
  private View view2131493213;

  private View view2131493829;

  private View view2131492945;

  private View view2131493016;

  private View view2131493779;

  private View view2131493554;

  private View view2131493839;

  private View view2131493893;

  private View view2131493799;

  private View view2131493209;

  private View view2131493706;

  @UiThread
  public RecordScheduleDialog_ViewBinding(RecordScheduleDialog target) {
    // Uses the window's decor view as the search root, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordScheduleDialog_ViewBinding(final RecordScheduleDialog target, View source) {
    this.target = target;

    View view;
    target.fromTitleTv = Utils.findRequiredViewAsType(source, R.id.from_title_tv, "field 'fromTitleTv'", TextView.class);
    target.toTitleTv = Utils.findRequiredViewAsType(source, R.id.to_title_tv, "field 'toTitleTv'", TextView.class);
    // from_tv and to_tv are both bound to onFormOrToClicked, so the handler has only the passed
    // view to tell which label was tapped.
    view = Utils.findRequiredView(source, R.id.from_tv, "field 'fromTv' and method 'onFormOrToClicked'");
    target.fromTv = Utils.castView(view, R.id.from_tv, "field 'fromTv'", TextView.class);
    view2131493213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFormOrToClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_tv, "field 'toTv' and method 'onFormOrToClicked'");
    target.toTv = Utils.castView(view, R.id.to_tv, "field 'toTv'", TextView.class);
    view2131493829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFormOrToClicked(p0);
      }
    });
    // Cancel and confirm only need a handler, so the dialog has no fields for them and their views
    // are held only in this binding.
    view = Utils.findRequiredView(source, R.id.cancel_iv, "method 'onCancelClicked'");
    view2131492945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_iv, "method 'onConfirmClicked'");
    view2131493016 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClicked(p0);
      }
    });
    // The day rows call no-argument handlers, so the clicked view is not passed on; for example,
    // sun_ll calls onOneClicked and sat_ll calls onSevenClicked.
    view = Utils.findRequiredView(source, R.id.sun_ll, "method 'onOneClicked'");
    view2131493779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOneClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mon_ll, "method 'onTwoClicked'");
    view2131493554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTwoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tue_ll, "method 'onThreeClicked'");
    view2131493839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onThreeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.wed_ll, "method 'onFourClicked'");
    view2131493893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFourClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.thu_ll, "method 'onFiveClicked'");
    view2131493799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFiveClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fri_ll, "method 'onSixClicked'");
    view2131493209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSixClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.sat_ll, "method 'onSevenClicked'");
    view2131493706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSevenClicked();
      }
    });
    // listOf keeps the order of its arguments, so viewList.get(0) is the sun_v view and get(6) is
    // sat_v; if any lookup fails it throws before the field is assigned.
    target.viewList = Utils.listOf(
        Utils.findRequiredView(source, R.id.sun_v, "field 'viewList'"), 
        Utils.findRequiredView(source, R.id.mon_v, "field 'viewList'"), 
        Utils.findRequiredView(source, R.id.tue_v, "field 'viewList'"), 
        Utils.findRequiredView(source, R.id.wed_v, "field 'viewList'"), 
        Utils.findRequiredView(source, R.id.thu_v, "field 'viewList'"), 
        Utils.findRequiredView(source, R.id.fri_v, "field 'viewList'"), 
        Utils.findRequiredView(source, R.id.sat_v, "field 'viewList'"));
    // Uses the same order as viewList, so an index selects matching entries: index 1 is mon_v
    // there and mon_tv here, and the mon_ll row calls onTwoClicked.
    target.textViewList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.sun_tv, "field 'textViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.mon_tv, "field 'textViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tue_tv, "field 'textViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.wed_tv, "field 'textViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.thu_tv, "field 'textViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.fri_tv, "field 'textViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.sat_tv, "field 'textViewList'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordScheduleDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields the dialog declares are cleared here; cancel and confirm have no fields and show
    // up only in the listener removal below.
    target.fromTitleTv = null;
    target.toTitleTv = null;
    target.fromTv = null;
    target.toTv = null;
    target.viewList = null;
    target.textViewList = null;

    // Each stored view's listener holds the dialog, so it is detached before the view reference is
    // dropped.
    view2131493213.setOnClickListener(null);
    view2131493213 = null;
    view2131493829.setOnClickListener(null);
    view2131493829 = null;
    view2131492945.setOnClickListener(null);
    view2131492945 = null;
    view2131493016.setOnClickListener(null);
    view2131493016 = null;
    view2131493779.setOnClickListener(null);
    view2131493779 = null;
    view2131493554.setOnClickListener(null);
    view2131493554 = null;
    view2131493839.setOnClickListener(null);
    view2131493839 = null;
    view2131493893.setOnClickListener(null);
    view2131493893 = null;
    view2131493799.setOnClickListener(null);
    view2131493799 = null;
    view2131493209.setOnClickListener(null);
    view2131493209 = null;
    view2131493706.setOnClickListener(null);
    view2131493706 = null;
  }
}
