/*
 * Connects a DeviceWifiInfoActivity to its layout: the constructor finds the list, the refresh
 * layout, the right-hand title area and its text, the SSID edit box and two SSID tip texts by id,
 * and stores them in the activity. Only the right title area gets a click listener, which calls
 * onClickNext. That view is kept here, so unbind can remove its listener after nulling every bound
 * field; unbind may be called only once.
 */
package com.bravora.modulemain.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;

public class DeviceWifiInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value makes a second unbind throw.
   */
  private DeviceWifiInfoActivity target;

  private View view2131493008;

  @UiThread
  public DeviceWifiInfoActivity_ViewBinding(DeviceWifiInfoActivity target) {
    // Binds against the window's decor view, covering every view in the activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceWifiInfoActivity_ViewBinding(final DeviceWifiInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", JARecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    // One lookup provides both the mTitleRightFl field and the view that gets the onClickNext
    // listener.
    view = Utils.findRequiredView(source, R.id.common_title_right_fl, "field 'mTitleRightFl' and method 'onClickNext'");
    target.mTitleRightFl = Utils.castView(view, R.id.common_title_right_fl, "field 'mTitleRightFl'", FrameLayout.class);
    view2131493008 = view;
    // The debouncing listener ignores a rapid repeat tap, so onClickNext runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext(p0);
      }
    });
    // The remaining views are found with their type checked by the lookup; none of them gets a
    // listener.
    target.mTitleRightTv = Utils.findRequiredViewAsType(source, R.id.common_title_right_tv, "field 'mTitleRightTv'", TextView.class);
    target.mSSidEdt = Utils.findRequiredViewAsType(source, R.id.wifi_info_ssid_edit, "field 'mSSidEdt'", EditText.class);
    target.mSSidTipTv = Utils.findRequiredViewAsType(source, R.id.wifi_info_ssid_tip_tv, "field 'mSSidTipTv'", TextView.class);
    target.mSSidSelectTipTv = Utils.findRequiredViewAsType(source, R.id.wifi_info_ssid_select_tv, "field 'mSSidSelectTipTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceWifiInfoActivity target = this.target;
    // Rejects a second unbind before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mTitleRightFl = null;
    target.mTitleRightTv = null;
    target.mSSidEdt = null;
    target.mSSidTipTv = null;
    target.mSSidSelectTipTv = null;

    view2131493008.setOnClickListener(null);
    view2131493008 = null;
  }
}
