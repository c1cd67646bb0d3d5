/*
 * Binds an ItemInfoHolder's thumbnail, name, date and time views by id, and sends debounced taps
 * on the person-info layout to onClickPersonInfo. unbind reverses this. The clickable layout has
 * no holder field, so this class keeps it itself, which lets unbind detach its listener. Because
 * target is cleared on the first unbind, a second call throws IllegalStateException.
 */
package com.bravora.modulemain.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.commonutils.weight.MultiShapeView;
import com.bravora.modulemain.R;

public class PersonItemRecyclerAdapter$ItemInfoHolder_ViewBinding implements Unbinder {
  private PersonItemRecyclerAdapter.ItemInfoHolder target;

  private View view2131493529;

  @UiThread
  public PersonItemRecyclerAdapter$ItemInfoHolder_ViewBinding(
      final PersonItemRecyclerAdapter.ItemInfoHolder target, View source) {
    this.target = target;

    View view;
    // The typed lookup requires a MultiShapeView at this id. A missing view or a view of another
    // class fails with the quoted field name.
    target.mThumbSv = Utils.findRequiredViewAsType(source, R.id.user_thumb_sv, "field 'mThumbSv'", MultiShapeView.class);
    target.mUserNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'mUserNameTv'", TextView.class);
    target.mLastDateTv = Utils.findRequiredViewAsType(source, R.id.user_last_date_tv, "field 'mLastDateTv'", TextView.class);
    target.mLastTimeTv = Utils.findRequiredViewAsType(source, R.id.user_last_time_tv, "field 'mLastTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_person_info_ll, "method 'onClickPersonInfo'");
    view2131493529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPersonInfo(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonItemRecyclerAdapter.ItemInfoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mThumbSv = null;
    target.mUserNameTv = null;
    target.mLastDateTv = null;
    target.mLastTimeTv = null;

    // This listener is the only one bound, so one removal releases every reference from the views
    // to the holder.
    view2131493529.setOnClickListener(null);
    view2131493529 = null;
  }
}
