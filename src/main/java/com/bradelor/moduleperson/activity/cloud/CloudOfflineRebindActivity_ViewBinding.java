/*
 * Binds CloudOfflineRebindActivity's rebind button and device RecyclerView from a view tree into
 * the activity's fields with ButterKnife helpers, and sends clicks on the button to onClickRebind.
 * The constructors do all lookups at once. unbind then reverses the binding a single time, nulling
 * the fields and detaching the button listener.
 */
package com.bradelor.moduleperson.activity.cloud;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.moduleperson.R;

public class CloudOfflineRebindActivity_ViewBinding implements Unbinder {
  private CloudOfflineRebindActivity target;

  /**
   * Holds the button view after binding so unbind can take its click listener off again.
   */
  private View view2131493814;

  @UiThread
  public CloudOfflineRebindActivity_ViewBinding(CloudOfflineRebindActivity target) {
    // The window's decor view is the lookup root, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CloudOfflineRebindActivity_ViewBinding(final CloudOfflineRebindActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming this field and method, if no view with this id exists under source.
    view = Utils.findRequiredView(source, R.id.rebind_btn, "field 'mRebindBtn' and method 'onClickRebind'");
    target.mRebindBtn = Utils.castView(view, R.id.rebind_btn, "field 'mRebindBtn'", Button.class);
    view2131493814 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickRebind(clickedView);
      }
    });
    target.mDeviceRv = Utils.findRequiredViewAsType(source, R.id.cloud_offline_service_rv, "field 'mDeviceRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CloudOfflineRebindActivity target = this.target;
    // The first unbind nulls target, so any later call fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRebindBtn = null;
    target.mDeviceRv = null;

    view2131493814.setOnClickListener(null);
    view2131493814 = null;
  }
}
