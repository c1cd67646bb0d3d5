/*
 * Looks up four views by id under a root view and writes them straight into the activity's fields;
 * the one-argument constructor uses the window's decor view as that root. unbind() nulls the same
 * four fields after dropping its own reference to the activity.
 */
package com.bradelor.moduleperson.activity.about;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelor.moduleperson.R;

/**
 * Binds AboutActivity's title bar and web view. unbind() clears everything and may run only once.
 */
public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // Without an explicit root the search starts at the decor view, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    // Each lookup needs a view of the given type under that id; the quoted field name is only text
    // for the library's error report.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.person_activity_about_tv_title, "field 'mTitleTv'", TextView.class);
    target.mTitleFl = Utils.findRequiredViewAsType(source, R.id.person_activity_about_fl_title_layout, "field 'mTitleFl'", FrameLayout.class);
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.person_activity_about_iv_back, "field 'mBackIv'", ImageView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.person_activity_about_wv, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // The null target is the only record of an earlier unbind; it is cleared before the fields, so
    // a repeated call throws before touching the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mTitleFl = null;
    target.mBackIv = null;
    target.mWebView = null;
  }
}
