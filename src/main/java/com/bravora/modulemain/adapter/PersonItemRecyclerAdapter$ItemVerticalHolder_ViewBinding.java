/*
 * Binds the icon and title views of an ItemVerticalHolder by id and sends debounced taps on the
 * row layout to onClickItem. unbind clears both fields and removes that listener, and it throws if
 * it is called twice.
 */
package com.bravora.modulemain.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.modulemain.R;

public class PersonItemRecyclerAdapter$ItemVerticalHolder_ViewBinding implements Unbinder {
  private PersonItemRecyclerAdapter.ItemVerticalHolder target;

  private View view2131493626;

  @UiThread
  public PersonItemRecyclerAdapter$ItemVerticalHolder_ViewBinding(
      final PersonItemRecyclerAdapter.ItemVerticalHolder target, View source) {
    this.target = target;

    View view;
    target.mItemIv = Utils.findRequiredViewAsType(source, R.id.person_item_iv, "field 'mItemIv'", ImageView.class);
    target.mItemTv = Utils.findRequiredViewAsType(source, R.id.person_item_title_tv, "field 'mItemTv'", TextView.class);
    // The row layout is not stored on the holder, only here, which lets unbind reach it to remove
    // the listener.
    view = Utils.findRequiredView(source, R.id.person_item_ll, "method 'onClickItem'");
    view2131493626 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonItemRecyclerAdapter.ItemVerticalHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemIv = null;
    target.mItemTv = null;

    view2131493626.setOnClickListener(null);
    view2131493626 = null;
  }
}
