/*
 * Extends the common add-device binding for AddLanDeviceActivity with the title bar's right-hand
 * text and frame. A tap on the text calls onNextClicked, while the frame is only stored. Teardown
 * clears this layer before the parent's.
 */
package com.dalvafen.device.activity.discover;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvafen.device.R;

public class AddLanDeviceActivity_ViewBinding extends AddCommonDeviceActivity_ViewBinding {
  private AddLanDeviceActivity target;

  private View titleRightView;

  @UiThread
  public AddLanDeviceActivity_ViewBinding(AddLanDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddLanDeviceActivity_ViewBinding(final AddLanDeviceActivity target, View source) {
    super(target, source);

    this.target = target;

    // Required lookup: a layout without common_title_right_tv makes the constructor throw, and the
    // description string names both the field and the method in that error.
    View view = Utils.findRequiredView(source, R.id.common_title_right_tv, "field 'mCommonTitleRightTv' and method 'onNextClicked'");
    target.mCommonTitleRightTv = Utils.castView(view, R.id.common_title_right_tv, "field 'mCommonTitleRightTv'", TextView.class);
    titleRightView = view;
    // DebouncingOnClickListener drops a tap that arrives while a previous one is still pending, so
    // a double tap does not call onNextClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClicked();
      }
    });
    target.mCommonTitleRightFl = Utils.findRequiredViewAsType(source, R.id.common_title_right_fl, "field 'mCommonTitleRightFl'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    AddLanDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonTitleRightTv = null;
    target.mCommonTitleRightFl = null;

    // Removing the listener keeps the view from calling into the activity after unbind.
    titleRightView.setOnClickListener(null);
    titleRightView = null;

    super.unbind();
  }
}
