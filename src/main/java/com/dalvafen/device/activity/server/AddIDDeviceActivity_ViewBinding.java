/*
 * Extends the AddIPDeviceActivity binding for AddIDDeviceActivity with one more text view whose
 * taps call onOtherClicked. Everything the parent binds stays bound.
 */
package com.dalvafen.device.activity.server;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvafen.device.R;

public class AddIDDeviceActivity_ViewBinding extends AddIPDeviceActivity_ViewBinding {
  private AddIDDeviceActivity target;

  private View otherView;

  @UiThread
  public AddIDDeviceActivity_ViewBinding(AddIDDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddIDDeviceActivity_ViewBinding(final AddIDDeviceActivity target, View source) {
    super(target, source);

    this.target = target;

    // Required: the constructor throws if other_tv is missing, and by then the parent has already
    // bound its views.
    View view = Utils.findRequiredView(source, R.id.other_tv, "field 'mOtherTv' and method 'onOtherClicked'");
    target.mOtherTv = Utils.castView(view, R.id.other_tv, "field 'mOtherTv'", TextView.class);
    otherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOtherClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddIDDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOtherTv = null;

    otherView.setOnClickListener(null);
    otherView = null;

    // Meets the parent's @CallSuper contract and releases the title bar and list bindings.
    super.unbind();
  }
}
