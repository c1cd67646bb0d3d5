/*
 * Connects a ChangingHomeActivity to its layout: the constructor finds each required view by id
 * under a root view, stores it in the activity's fields, and attaches click listeners that call
 * the activity's onClickChange and onClickBack. This object also keeps the two clicked views, so
 * unbind can remove their listeners. unbind clears every bound field on the activity and may run
 * only once, because it nulls the target that it checks.
 */
package com.bravora.modulemain.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;

public class ChangingHomeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here is how a second unbind is
   * detected.
   */
  private ChangingHomeActivity target;

  private View view2131493322;

  private View view2131492999;

  @UiThread
  public ChangingHomeActivity_ViewBinding(ChangingHomeActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangingHomeActivity_ViewBinding(final ChangingHomeActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", JARecyclerView.class);
    target.mTitleLogoIv = Utils.findRequiredViewAsType(source, R.id.home_item_title_logo_iv, "field 'mTitleLogoIv'", ImageView.class);
    target.mTitleLogoBgIv = Utils.findRequiredViewAsType(source, R.id.home_item_title_logo_bg_iv, "field 'mTitleLogoBgIv'", ImageView.class);
    // Looked up once as a plain View, so the same instance fills the typed field and receives the
    // listener.
    view = Utils.findRequiredView(source, R.id.home_item_title_change_btn, "field 'mTitleChangeBtn' and method 'onClickChange'");
    target.mTitleChangeBtn = Utils.castView(view, R.id.home_item_title_change_btn, "field 'mTitleChangeBtn'", Button.class);
    view2131493322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChange(p0);
      }
    });
    target.mTitleDesTv = Utils.findRequiredViewAsType(source, R.id.home_item_title_des_tv, "field 'mTitleDesTv'", TextView.class);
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
    ChangingHomeActivity target = this.target;
    // Guards against a repeated unbind, which would otherwise fail later on the already-nulled
    // listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTitleLogoIv = null;
    target.mTitleLogoBgIv = null;
    target.mTitleChangeBtn = null;
    target.mTitleDesTv = null;

    view2131493322.setOnClickListener(null);
    view2131493322 = null;
    view2131492999.setOnClickListener(null);
    view2131492999 = null;
  }
}
