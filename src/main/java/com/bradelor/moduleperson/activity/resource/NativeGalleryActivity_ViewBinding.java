/*
 * Connects NativeGalleryActivity to its layout. The constructor looks up each title-bar,
 * delete-row and pager view by id and stores it in the activity's fields. It also gives the share
 * frame and the delete row debounced click handlers that call back into the activity, and keeps
 * those two views here so unbind can later remove their listeners. unbind is meant to run once
 * after construction: it clears the activity's view fields and both listeners, and a second call
 * throws.
 */
package com.bradelor.moduleperson.activity.resource;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.widget.GalleryViewPager;

public class NativeGalleryActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what marks this binding as already cleared.
   */
  private NativeGalleryActivity target;

  /**
   * Holds the common_title_right2_fl view only so unbind can remove its click listener.
   */
  private View view2495;

  /**
   * Holds the gallery_delete_ll view only so unbind can remove its click listener.
   */
  private View view2483;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * the required lookups throw.
   */
  public NativeGalleryActivity_ViewBinding(NativeGalleryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NativeGalleryActivity_ViewBinding(final NativeGalleryActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.common_title_bg_fl, "field 'mTitleBarLayout'", FrameLayout.class);
    target.mTitleBarBackIv = Utils.findRequiredViewAsType(source, R.id.common_title_back_iv, "field 'mTitleBarBackIv'", ImageView.class);
    target.mTitleBarThemeTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'mTitleBarThemeTv'", TextView.class);
    // This view is both a field and a click target, so it is fetched once and then cast. The
    // description names both uses for the exception thrown if the view is missing.
    view = Utils.findRequiredView(source, R.id.common_title_right2_fl, "field 'mTitleBarFuncFl' and method 'onShareClicked'");
    target.mTitleBarFuncFl = Utils.castView(view, R.id.common_title_right2_fl, "field 'mTitleBarFuncFl'", FrameLayout.class);
    view2495 = view;
    // The debouncing listener drops a repeat click that arrives before it re-enables itself, so a
    // double tap does not run onShareClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClicked(p0);
      }
    });
    target.mTitleBarFuncIv = Utils.findRequiredViewAsType(source, R.id.common_title_right_iv, "field 'mTitleBarFuncIv'", ImageView.class);
    target.mTitleLineV = Utils.findRequiredView(source, R.id.title_line_v, "field 'mTitleLineV'");
    view = Utils.findRequiredView(source, R.id.gallery_delete_ll, "field 'mDeleteLl' and method 'onDeleteClicked'");
    target.mDeleteLl = Utils.castView(view, R.id.gallery_delete_ll, "field 'mDeleteLl'", LinearLayout.class);
    view2483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClicked(p0);
      }
    });
    target.mDeleteIv = Utils.findRequiredViewAsType(source, R.id.delete_iv, "field 'mDeleteIv'", ImageView.class);
    target.mDeleteTv = Utils.findRequiredViewAsType(source, R.id.delete_tv, "field 'mDeleteTv'", TextView.class);
    target.mGalleryVp = Utils.findRequiredViewAsType(source, R.id.gallery_vp, "field 'mGalleryVp'", GalleryViewPager.class);
  }

  @Override
  public void unbind() {
    NativeGalleryActivity target = this.target;
    // The local copy is taken before this.target is cleared, so a second unbind reaches this check
    // and fails instead of touching the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBarLayout = null;
    target.mTitleBarBackIv = null;
    target.mTitleBarThemeTv = null;
    target.mTitleBarFuncFl = null;
    target.mTitleBarFuncIv = null;
    target.mTitleLineV = null;
    target.mDeleteLl = null;
    target.mDeleteIv = null;
    target.mDeleteTv = null;
    target.mGalleryVp = null;

    // Removing the listeners drops the anonymous listeners' reference to the activity. Without it,
    // the views would keep the activity reachable.
    view2495.setOnClickListener(null);
    view2495 = null;
    view2483.setOnClickListener(null);
    view2483 = null;
  }
}
