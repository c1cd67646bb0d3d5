/*
 * Binds the gallery activity's page label and pager from its layout, and makes the close button
 * call onCLickClose; unbind undoes both. Lookups throw when an id is missing, so the one-argument
 * constructor works only after the activity has set its content view.
 */
package com.bravora.modulemain.alertmessage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.moduleperson.widget.GalleryViewPager;
import com.bravora.modulemain.R;

public class AlertMessageHeadGalleryActivity_ViewBinding implements Unbinder {
  private AlertMessageHeadGalleryActivity target;

  /**
   * Kept only so unbind can remove the close button's listener; the activity holds no field for
   * that view.
   */
  private View windowCloseIvView;

  public AlertMessageHeadGalleryActivity_ViewBinding(AlertMessageHeadGalleryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AlertMessageHeadGalleryActivity_ViewBinding(final AlertMessageHeadGalleryActivity target,
      View source) {
    this.target = target;

    target.mPageTv = Utils.findRequiredViewAsType(source, R.id.page_tv, "field 'mPageTv'", TextView.class);
    target.mGalleryVp = Utils.findRequiredViewAsType(source, R.id.gallery_vp, "field 'mGalleryVp'", GalleryViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.window_close_iv, "method 'onCLickClose'");
    windowCloseIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLickClose();
      }
    });
  }

  @Override
  public void unbind() {
    AlertMessageHeadGalleryActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPageTv = null;
    target.mGalleryVp = null;

    windowCloseIvView.setOnClickListener(null);
    windowCloseIvView = null;
  }
}
