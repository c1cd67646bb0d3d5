/*
 * Connects a CardViewNVRHolder to its item layout. The parent bindings run first, and then this
 * class finds the play icon, the update-failure row and its text, and the card view. Clicks on the
 * update-failure row go to onUpdateFailClicked and clicks on the card go to onBgClicked. unbind
 * reverses this: it clears this level's fields and listeners, then hands off to the parent, and it
 * may run only once after construction.
 */
package com.bravora.modulemain.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.modulemain.R;

public class DeviceRecyclerAdapterV2$CardViewNVRHolder_ViewBinding extends DeviceRecyclerAdapterV2$CommonDeviceViewHolder_ViewBinding {
  private DeviceRecyclerAdapterV2.CardViewNVRHolder target;

  private View view7f0b0221;

  /**
   * This field is private to this class, so it is separate from the parent binding's field of the
   * same name, which holds a different view.
   */
  private View view7f0b0147;

  public DeviceRecyclerAdapterV2$CardViewNVRHolder_ViewBinding(
      final DeviceRecyclerAdapterV2.CardViewNVRHolder target, View source) {
    // Base lookups run before anything here, so this layout must also contain every view the
    // parent bindings require, or construction throws.
    super(target, source);

    this.target = target;

    View view;
    target.itemPlayIv = Utils.findRequiredViewAsType(source, R.id.item_play_iv, "field 'itemPlayIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.update_fail_layout, "field 'updateFailLayout' and method 'onUpdateFailClicked'");
    target.updateFailLayout = Utils.castView(view, R.id.update_fail_layout, "field 'updateFailLayout'", LinearLayout.class);
    view7f0b0221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdateFailClicked(p0);
      }
    });
    target.updateFailTv = Utils.findRequiredViewAsType(source, R.id.update_fail_tv, "field 'updateFailTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_card_view, "method 'onBgClicked'");
    view7f0b0147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBgClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceRecyclerAdapterV2.CardViewNVRHolder target = this.target;
    // A second call fails here, before any field is cleared or the parent's unbind is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemPlayIv = null;
    target.updateFailLayout = null;
    target.updateFailTv = null;

    // Removing the listeners stops the captured holder from being called once its fields are null.
    view7f0b0221.setOnClickListener(null);
    view7f0b0221 = null;
    view7f0b0147.setOnClickListener(null);
    view7f0b0147 = null;

    super.unbind();
  }
}
