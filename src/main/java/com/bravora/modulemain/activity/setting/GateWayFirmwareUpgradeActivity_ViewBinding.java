/*
 * Connects a GateWayFirmwareUpgradeActivity to its layout: the list, the refresh layout and the
 * upgrade button are found by id under a root view and stored in the activity. A tap on the
 * upgrade button calls onClickUpgrade, and a tap on the title back area calls onClickBack. Both
 * clicked views are kept here, so unbind can remove their listeners after nulling the activity's
 * fields; unbind may run only once.
 */
package com.bravora.modulemain.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;

public class GateWayFirmwareUpgradeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, which checks it to reject a repeated call.
   */
  private GateWayFirmwareUpgradeActivity target;

  private View view2131493600;

  private View view2131492999;

  @UiThread
  public GateWayFirmwareUpgradeActivity_ViewBinding(GateWayFirmwareUpgradeActivity target) {
    // Uses the window's decor view as the search root for all ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GateWayFirmwareUpgradeActivity_ViewBinding(final GateWayFirmwareUpgradeActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", JARecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    // Looked up once, so the same view becomes mUpGradeTv and receives the upgrade listener.
    view = Utils.findRequiredView(source, R.id.one_key_upgrade_tv, "field 'mUpGradeTv' and method 'onClickUpgrade'");
    target.mUpGradeTv = Utils.castView(view, R.id.one_key_upgrade_tv, "field 'mUpGradeTv'", TextView.class);
    view2131493600 = view;
    // Debouncing drops a rapid second tap, so one tap starts onClickUpgrade only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUpgrade(p0);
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
    GateWayFirmwareUpgradeActivity target = this.target;
    // A repeated unbind throws here instead of reaching the nulled listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mUpGradeTv = null;

    view2131493600.setOnClickListener(null);
    view2131493600 = null;
    view2131492999.setOnClickListener(null);
    view2131492999 = null;
  }
}
