/*
 * Wires an add-device row holder to its layout. The constructor looks up each child view inside
 * the given root, stores it on the holder, and attaches debounced click handlers that call the
 * holder's methods; unbind later reverses all of that. The binding keeps its own references to the
 * two clicked views so it can remove their listeners, and unbind may run only once after
 * construction.
 */
package com.bravora.modulemain.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.modulemain.R;

public class DeviceRecyclerAdapterV2$AddViewHolder_ViewBinding implements Unbinder {
  private DeviceRecyclerAdapterV2.AddViewHolder target;

  private View itemTeachTvView;

  private View itemBgLlView;

  public DeviceRecyclerAdapterV2$AddViewHolder_ViewBinding(DeviceRecyclerAdapterV2.AddViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Required lookup: it throws if item_teach_tv is absent from source, and the quoted text names
    // what needed the view in that error.
    view = Utils.findRequiredView(source, R.id.item_teach_tv, "field 'itemTeachTv' and method 'onTeachClicked'");
    target.itemTeachTv = Utils.castView(view, R.id.item_teach_tv, "field 'itemTeachTv'", TextView.class);
    itemTeachTvView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // released on the main thread, so a quick double tap calls onTeachClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTeachClicked(p0);
      }
    });
    target.itemAddTv = Utils.findRequiredViewAsType(source, R.id.item_add_tv, "field 'itemAddTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_bg_ll, "field 'itemBgLl' and method 'onAClicked'");
    target.itemBgLl = Utils.castView(view, R.id.item_bg_ll, "field 'itemBgLl'", LinearLayout.class);
    itemBgLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAClicked(p0);
      }
    });
    target.itemAddIv = Utils.findRequiredViewAsType(source, R.id.item_add_iv, "field 'itemAddIv'", ImageView.class);
    // Optional lookup: layouts without item_tip_tv leave mOdmItemTipTv null, so holder code must
    // check it before use.
    target.mOdmItemTipTv = Utils.findOptionalViewAsType(source, R.id.item_tip_tv, "field 'mOdmItemTipTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DeviceRecyclerAdapterV2.AddViewHolder target = this.target;
    // Because the first call sets target to null, a second unbind call fails here instead of
    // touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTeachTv = null;
    target.itemAddTv = null;
    target.itemBgLl = null;
    target.itemAddIv = null;
    target.mOdmItemTipTv = null;

    itemTeachTvView.setOnClickListener(null);
    itemTeachTvView = null;
    itemBgLlView.setOnClickListener(null);
    itemBgLlView = null;
  }
}
