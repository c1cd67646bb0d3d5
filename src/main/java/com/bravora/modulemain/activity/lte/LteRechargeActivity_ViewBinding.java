/*
 * Finds the recharge screen's web view, progress indicators, error and reload views under a root
 * view, stores them in the activity, and connects three clickable views to it. The back icon and
 * the title back area both call the activity's no-argument onClick(), so they behave the same and
 * neither passes the clicked view; the reload text calls onReload(). unbind() clears the
 * activity's fields and detaches all three listeners, and may run only once.
 */
package com.bravora.modulemain.activity.lte;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.commonutils.weight.HorizontalProgressBar;
import com.bravora.modulemain.R;

public class LteRechargeActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind(), which is how a repeat call is detected.
   */
  private LteRechargeActivity target;

  /**
   * This and the two view fields below keep the clickable views so unbind() can still detach their
   * listeners after the activity's own fields are cleared.
   */
  private View viewBack;

  private View viewReload;

  private View viewTitleBack;

  @UiThread
  public LteRechargeActivity_ViewBinding(LteRechargeActivity target) {
    // Uses the window's decor view as the root; if called before the layout is set, the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LteRechargeActivity_ViewBinding(final LteRechargeActivity target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.iotshop_wv, "field 'mWebView'", WebView.class);
    // HorizontalProgressBar here and the ProgressBar below are separate views under different ids,
    // and both are required.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.horizontal_view, "field 'mProgressBar'", HorizontalProgressBar.class);
    // findRequiredView throws if R.id.back is missing; castView then throws if it is not an
    // ImageView, before any listener is attached.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view passed in as p0 is dropped here, as it is in the title back listener.
        target.onClick();
      }
    });
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
    target.mLayoutLoad = Utils.findRequiredViewAsType(source, R.id.layout_load, "field 'mLayoutLoad'", LinearLayout.class);
    target.mErrorTv = Utils.findRequiredViewAsType(source, R.id.error_tv, "field 'mErrorTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reload_tv, "field 'mReloadTv' and method 'onReload'");
    target.mReloadTv = Utils.castView(view, R.id.reload_tv, "field 'mReloadTv'", TextView.class);
    viewReload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReload();
      }
    });
    target.mWebViewErrorLl = Utils.findRequiredViewAsType(source, R.id.webView_error_ll, "field 'mWebViewErrorLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.common_title_back_fl, "field 'mBackFl' and method 'onClick'");
    target.mBackFl = Utils.castView(view, R.id.common_title_back_fl, "field 'mBackFl'", FrameLayout.class);
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LteRechargeActivity target = this.target;
    // Throws on a second call, since the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mProgressBar = null;
    target.mBack = null;
    target.mProgress = null;
    target.mLayoutLoad = null;
    target.mErrorTv = null;
    target.mReloadTv = null;
    target.mWebViewErrorLl = null;
    target.mBackFl = null;

    // Listeners are cleared through the saved views because the activity's fields were already
    // nulled above.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewReload.setOnClickListener(null);
    viewReload = null;
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
  }
}
