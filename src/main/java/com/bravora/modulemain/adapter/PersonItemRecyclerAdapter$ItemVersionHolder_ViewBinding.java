/*
 * Binds the six display views of an ItemVersionHolder and its cancel frame. It attaches debounced
 * click listeners to the cancel frame and to the whole version row, and each one calls a different
 * holder method. The two clicked views are stored so that unbind can remove their listeners after
 * it clears every holder field. unbind works only once: the target is nulled first, and a repeat
 * call throws IllegalStateException.
 */
package com.bravora.modulemain.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.commonutils.weight.HorizontalProgressBar;
import com.bravora.modulemain.R;

public class PersonItemRecyclerAdapter$ItemVersionHolder_ViewBinding implements Unbinder {
  private PersonItemRecyclerAdapter.ItemVersionHolder target;

  private View view2131493183;

  private View view2131493470;

  @UiThread
  public PersonItemRecyclerAdapter$ItemVersionHolder_ViewBinding(
      final PersonItemRecyclerAdapter.ItemVersionHolder target, View source) {
    this.target = target;

    View view;
    target.mItemIv = Utils.findRequiredViewAsType(source, R.id.person_item_iv, "field 'mItemIv'", ImageView.class);
    // The progress bar is looked up as HorizontalProgressBar, so the layout must use that class at
    // this id.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.update_progressBar, "field 'mProgressBar'", HorizontalProgressBar.class);
    target.mVersionTextTv = Utils.findRequiredViewAsType(source, R.id.current_version_tv, "field 'mVersionTextTv'", TextView.class);
    target.mVersionTv = Utils.findRequiredViewAsType(source, R.id.current_version_right_tv, "field 'mVersionTv'", TextView.class);
    target.mRedDotIv = Utils.findRequiredViewAsType(source, R.id.update_red_circle_iv, "field 'mRedDotIv'", ImageView.class);
    target.mArrorIv = Utils.findRequiredViewAsType(source, R.id.version_arrow_iv, "field 'mArrorIv'", ImageView.class);
    // The cancel frame is both a field and a click target. One lookup supplies both the cast and
    // the listener.
    view = Utils.findRequiredView(source, R.id.download_cancel_fl, "field 'mCancelFl' and method 'onClickCancel'");
    target.mCancelFl = Utils.castView(view, R.id.download_cancel_fl, "field 'mCancelFl'", FrameLayout.class);
    view2131493183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel(p0);
      }
    });
    // The version row is clickable but is not a holder field, so only its listener is wired.
    view = Utils.findRequiredView(source, R.id.item_version_ll, "method 'onClickVersion'");
    view2131493470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVersion(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonItemRecyclerAdapter.ItemVersionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemIv = null;
    target.mProgressBar = null;
    target.mVersionTextTv = null;
    target.mVersionTv = null;
    target.mRedDotIv = null;
    target.mArrorIv = null;
    target.mCancelFl = null;

    // Both listeners are detached, so the views no longer reach the cleared holder.
    view2131493183.setOnClickListener(null);
    view2131493183 = null;
    view2131493470.setOnClickListener(null);
    view2131493470 = null;
  }
}
