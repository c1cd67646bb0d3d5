/*
 * Binds CloudRebindActivity's cloud recycler view and rebind button into its fields and forwards
 * debounced button clicks to onClickRebind. The binding is built in a constructor and cleared by
 * one unbind call. That call nulls the activity fields and detaches the listener.
 */
package com.bradelor.moduleperson.activity.cloud;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.moduleperson.R;
import com.bravora.commonutils.weight.JARecyclerView;

public class CloudRebindActivity_ViewBinding implements Unbinder {
  private CloudRebindActivity target;

  /**
   * Keeps the button view so its listener can be removed during unbind.
   */
  private View view2131493814;

  @UiThread
  public CloudRebindActivity_ViewBinding(CloudRebindActivity target) {
    // Lookups start at the window's decor view, so setContentView must have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CloudRebindActivity_ViewBinding(final CloudRebindActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.cloud_recyclerview, "field 'mRecyclerView'", JARecyclerView.class);
    // The same view serves both the field and the click method, which is why the error text names
    // both.
    view = Utils.findRequiredView(source, R.id.rebind_btn, "field 'mRebindBtn' and method 'onClickRebind'");
    target.mRebindBtn = Utils.castView(view, R.id.rebind_btn, "field 'mRebindBtn'", Button.class);
    view2131493814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickRebind(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CloudRebindActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the already nulled state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRebindBtn = null;

    view2131493814.setOnClickListener(null);
    view2131493814 = null;
  }
}
