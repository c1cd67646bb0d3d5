/*
 * Looks up CloudRebindActivityV2's JARecyclerView and rebind button under a root view and stores
 * them in the activity's fields. Debounced button clicks go to onClickRebind with the clicked
 * view. unbind undoes this once: it nulls both fields and removes the listener, and a second call
 * throws.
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

public class CloudRebindActivityV2_ViewBinding implements Unbinder {
  private CloudRebindActivityV2 target;

  /**
   * Rebind button view, kept beyond the constructor only so unbind can clear its listener.
   */
  private View view2131493814;

  @UiThread
  public CloudRebindActivityV2_ViewBinding(CloudRebindActivityV2 target) {
    // Uses the decor view as root, which requires the activity's layout to be inflated first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CloudRebindActivityV2_ViewBinding(final CloudRebindActivityV2 target, View source) {
    this.target = target;

    View view;
    // A missing view or one that is not a JARecyclerView throws here, before the button is bound.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.cloud_recyclerview, "field 'mRecyclerView'", JARecyclerView.class);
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
    CloudRebindActivityV2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRebindBtn = null;

    // Removing the listener drops the anonymous listener's captured reference to the activity.
    view2131493814.setOnClickListener(null);
    view2131493814 = null;
  }
}
