/*
 * Connects a DeviceAPInfoActivity to its layout: the list, refresh layout, alert bar and bottom
 * button are found by id under a root view and stored in the activity. Clicks on the bottom button
 * call onClickModify, and clicks on the title back area call onClickBack. The two clicked views
 * are also kept here, so unbind can detach their listeners after it clears the activity's fields.
 */
package com.bravora.modulemain.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;

public class DeviceAPInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here marks the bindings as already released.
   */
  private DeviceAPInfoActivity target;

  private View view2131492938;

  private View view2131492999;

  @UiThread
  public DeviceAPInfoActivity_ViewBinding(DeviceAPInfoActivity target) {
    // Binds against the window's decor view, so ids are searched across the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceAPInfoActivity_ViewBinding(final DeviceAPInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", JARecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mAlertLl = Utils.findRequiredViewAsType(source, R.id.alert_ll, "field 'mAlertLl'", LinearLayout.class);
    // One lookup serves both the mModifyTv field and the click listener.
    view = Utils.findRequiredView(source, R.id.bottom_tv, "field 'mModifyTv' and method 'onClickModify'");
    target.mModifyTv = Utils.castView(view, R.id.bottom_tv, "field 'mModifyTv'", TextView.class);
    view2131492938 = view;
    // The debouncing listener ignores a rapid second tap, so a double tap does not send the
    // password twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickModify(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.common_title_back_fl, "method 'onClickBack'");
    view2131492999 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceAPInfoActivity target = this.target;
    // unbind may run only once; a repeat call throws here instead of failing later on the nulled
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mAlertLl = null;
    target.mModifyTv = null;

    view2131492938.setOnClickListener(null);
    view2131492938 = null;
    view2131492999.setOnClickListener(null);
    view2131492999 = null;
  }
}
