/*
 * Binds SelectLayoutDialog's staggered label and its divider line from the window, and sends
 * clicks on all five layout labels to the single onClickItem handler through debouncing listeners.
 * The staggered label is both a field and a click source. The other four labels are only click
 * sources, so they are held only in this binding. unbind nulls the two dialog fields, detaches all
 * five listeners, and throws if it runs twice.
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

public class SelectLayoutDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are already cleared.
   */
  private SelectLayoutDialog target;

  /**
   * Five clickable labels, stored so unbind can remove their listeners.
   */
  private View view2131493087;

  private View view2131493076;

  private View view2131493057;

  private View view2131493072;

  private View view2131493067;

  @UiThread
  public SelectLayoutDialog_ViewBinding(SelectLayoutDialog target) {
    // Searches from the window's decor view, so the dialog's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectLayoutDialog_ViewBinding(final SelectLayoutDialog target, View source) {
    this.target = target;

    View view;
    // The staggered label is bound and given a listener even though onCreate then hides it; a view
    // set to GONE receives no taps, so this listener only fires if the label is shown again.
    view = Utils.findRequiredView(source, R.id.dialog_staggered_tv, "field 'dialogStaggeredTv' and method 'onClickItem'");
    target.dialogStaggeredTv = Utils.castView(view, R.id.dialog_staggered_tv, "field 'dialogStaggeredTv'", TextView.class);
    view2131493087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    target.lineStaggeredView = Utils.findRequiredView(source, R.id.dialog_staggered_line_view, "field 'lineStaggeredView'");
    // Each of the remaining labels passes itself to onClickItem, which works out the layout type
    // from the view's id.
    view = Utils.findRequiredView(source, R.id.dialog_linear_tv, "method 'onClickItem'");
    view2131493076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_card_tv, "method 'onClickItem'");
    view2131493057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_grid_tv, "method 'onClickItem'");
    view2131493072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_developer_tv, "method 'onClickItem'");
    view2131493067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectLayoutDialog target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The dialog declares only these two bound fields, so only they are cleared.
    target.dialogStaggeredTv = null;
    target.lineStaggeredView = null;

    // All five listeners are removed, including those on labels the dialog never held in a field.
    view2131493087.setOnClickListener(null);
    view2131493087 = null;
    view2131493076.setOnClickListener(null);
    view2131493076 = null;
    view2131493057.setOnClickListener(null);
    view2131493057 = null;
    view2131493072.setOnClickListener(null);
    view2131493072 = null;
    view2131493067.setOnClickListener(null);
    view2131493067 = null;
  }
}
