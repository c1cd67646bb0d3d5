/*
 * Binds the title bar and the device list of AddIPDeviceActivity and sends taps on the title bar's
 * right frame to onCompleteClicked. It is also the base of AddIDDeviceActivity_ViewBinding, whose
 * constructor runs this one first and whose unbind calls this one last. unbind may run once, and
 * the @CallSuper mark asks overriders to chain to it.
 */
package com.dalvafen.device.activity.server;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvafen.device.R;
import com.bravora.commonutils.weight.JARecyclerView;

public class AddIPDeviceActivity_ViewBinding implements Unbinder {
  private AddIPDeviceActivity target;

  /**
   * Kept apart from the activity's field so the listener can still be removed after the activity's
   * reference is cleared.
   */
  private View titleRightView;

  @UiThread
  public AddIPDeviceActivity_ViewBinding(AddIPDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddIPDeviceActivity_ViewBinding(final AddIPDeviceActivity target, View source) {
    this.target = target;

    target.mCommonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'mCommonTitleTv'", TextView.class);
    target.mCommonTitleRightTv = Utils.findRequiredViewAsType(source, R.id.common_title_right_tv, "field 'mCommonTitleRightTv'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.common_title_right_fl, "field 'mCommonTitleRightFl' and method 'onCompleteClicked'");
    target.mCommonTitleRightFl = Utils.castView(view, R.id.common_title_right_fl, "field 'mCommonTitleRightFl'", FrameLayout.class);
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompleteClicked();
      }
    });
    // Found under the same root as the title bar; a missing dev_item_rv makes construction fail.
    target.mDevItemRv = Utils.findRequiredViewAsType(source, R.id.dev_item_rv, "field 'mDevItemRv'", JARecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddIPDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonTitleTv = null;
    target.mCommonTitleRightTv = null;
    target.mCommonTitleRightFl = null;
    target.mDevItemRv = null;

    // Runs after the target fields are nulled; the order does not matter, since both steps only
    // drop references.
    titleRightView.setOnClickListener(null);
    titleRightView = null;
  }
}
