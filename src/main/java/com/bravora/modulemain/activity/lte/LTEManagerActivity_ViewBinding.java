/*
 * Looks up the manager screen's views under a root view, stores them in the activity's fields, and
 * wires the recharge button and the title back area to the activity's click handlers. The
 * constructor needs the layout already in place, and unbind() undoes the binding once, leaving the
 * activity's view fields null.
 */
package com.bravora.modulemain.activity.lte;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;

public class LTEManagerActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind(); null afterwards marks the binding as cleared.
   */
  private LTEManagerActivity target;

  private View viewRechargeBtn;

  /**
   * The back area is bound only for its click and has no activity field, so this reference is the
   * only way unbind() can reach it.
   */
  private View viewTitleBack;

  @UiThread
  public LTEManagerActivity_ViewBinding(LTEManagerActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window;
    // if setContentView has not run yet the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LTEManagerActivity_ViewBinding(final LTEManagerActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is of another type; the quoted
    // text names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", JARecyclerView.class);
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mErrorLayout'", LinearLayout.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mContentLayout'", FrameLayout.class);
    target.mEmptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'mEmptyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recharge_btn, "field 'mRechargeBtn' and method 'clickRecharge'");
    target.mRechargeBtn = Utils.castView(view, R.id.recharge_btn, "field 'mRechargeBtn'", Button.class);
    viewRechargeBtn = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a fast double tap starts clickRecharge once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRecharge(p0);
      }
    });
    target.otherCardIv = Utils.findRequiredViewAsType(source, R.id.other_card_iv, "field 'otherCardIv'", ImageView.class);
    target.mItemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'mItemLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.common_title_back_fl, "method 'onBackClicked'");
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LTEManagerActivity target = this.target;
    // A second call throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mErrorLayout = null;
    target.mContentLayout = null;
    target.mEmptyTv = null;
    target.mRechargeBtn = null;
    target.otherCardIv = null;
    target.mItemLayout = null;

    // Detaching the listeners removes the references the anonymous listeners hold to the activity.
    viewRechargeBtn.setOnClickListener(null);
    viewRechargeBtn = null;
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
  }
}
