/*
 * Binds the LAN device list screen of AddLanDevicesActivity: the title text, the right-hand title
 * text and frame, and a list view. Taps on the right-hand title text, not on its frame, call
 * onCompleteClicked. The constructor fills the activity fields, and unbind nulls them, detaches
 * the listener and throws on a second call.
 */
package com.dalvafen.device.activity.server;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvafen.device.R;
import com.bravora.commonutils.weight.JARecyclerView;

public class AddLanDevicesActivity_ViewBinding implements Unbinder {
  private AddLanDevicesActivity target;

  /**
   * Points at the right-hand text view, the only view given a listener.
   */
  private View titleRightView;

  @UiThread
  public AddLanDevicesActivity_ViewBinding(AddLanDevicesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddLanDevicesActivity_ViewBinding(final AddLanDevicesActivity target, View source) {
    this.target = target;

    target.mCommonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'mCommonTitleTv'", TextView.class);
    // One lookup serves both the field and the click handler; the cast below fails if the view is
    // not a TextView.
    View view = Utils.findRequiredView(source, R.id.common_title_right_tv, "field 'mCommonTitleRightTv' and method 'onCompleteClicked'");
    target.mCommonTitleRightTv = Utils.castView(view, R.id.common_title_right_tv, "field 'mCommonTitleRightTv'", TextView.class);
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompleteClicked();
      }
    });
    // The frame is bound only as a field here, unlike the success and IP screens, where the frame
    // carries the listener.
    target.mCommonTitleRightFl = Utils.findRequiredViewAsType(source, R.id.common_title_right_fl, "field 'mCommonTitleRightFl'", FrameLayout.class);
    target.mListRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'mListRv'", JARecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddLanDevicesActivity target = this.target;
    // Guards against reuse: after the first call target is null, so a second call fails here
    // before touching the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonTitleTv = null;
    target.mCommonTitleRightTv = null;
    target.mCommonTitleRightFl = null;
    target.mListRv = null;

    titleRightView.setOnClickListener(null);
    titleRightView = null;
  }
}
