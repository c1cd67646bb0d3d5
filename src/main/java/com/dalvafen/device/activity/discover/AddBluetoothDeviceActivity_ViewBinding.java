/*
 * Adds the prompt view for AddBluetoothDeviceActivity on top of what
 * AddCommonDeviceActivity_ViewBinding binds, and sends prompt taps to onPromptClicked. unbind
 * clears this layer, then hands off to the parent.
 */
package com.dalvafen.device.activity.discover;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvafen.device.R;

public class AddBluetoothDeviceActivity_ViewBinding extends AddCommonDeviceActivity_ViewBinding {
  private AddBluetoothDeviceActivity target;

  private View promptView;

  @UiThread
  public AddBluetoothDeviceActivity_ViewBinding(AddBluetoothDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBluetoothDeviceActivity_ViewBinding(final AddBluetoothDeviceActivity target, View source) {
    // The parent binds its own views first, using the same activity and root.
    super(target, source);

    // This class keeps its own target, separate from the parent's private one, so each layer
    // checks for a repeated unbind on its own.
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.prompt_tv, "field 'mPromptTv' and method 'onPromptClicked'");
    target.mPromptTv = Utils.castView(view, R.id.prompt_tv, "field 'mPromptTv'", TextView.class);
    promptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPromptClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddBluetoothDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPromptTv = null;

    promptView.setOnClickListener(null);
    promptView = null;

    // Called last, so the parent clears its fields after this layer's fields are cleared.
    super.unbind();
  }
}
