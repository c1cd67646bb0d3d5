/*
 * Connects a ShareDeviceDialog to its views: the constructor looks up the device ID text, time
 * text, QR image and share button by resource ID, assigns them to the dialog's fields and routes
 * share-button clicks to onClickShare. unbind undoes this by nulling those fields and detaching
 * the click listener, and it can succeed only once.
 */
package com.bravora.modulemain.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.modulemain.R;

public class ShareDeviceDialog_ViewBinding implements Unbinder {
  private ShareDeviceDialog target;

  private View view2131493085;

  @UiThread
  public ShareDeviceDialog_ViewBinding(ShareDeviceDialog target) {
    // Searches the dialog window's decor view, which holds the whole dialog content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareDeviceDialog_ViewBinding(final ShareDeviceDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or is of another type; the quoted text names the field in that
    // error.
    target.dialogDeviceIDTv = Utils.findRequiredViewAsType(source, R.id.dialog_device_id_tv, "field 'dialogDeviceIDTv'", TextView.class);
    target.dialogTimeTv = Utils.findRequiredViewAsType(source, R.id.dialog_time_tv, "field 'dialogTimeTv'", TextView.class);
    target.dialogQRIv = Utils.findRequiredViewAsType(source, R.id.dialog_qr_iv, "field 'dialogQRIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.dialog_share_btn, "field 'dialogShareBtn' and method 'onClickShare'");
    target.dialogShareBtn = Utils.castView(view, R.id.dialog_share_btn, "field 'dialogShareBtn'", Button.class);
    view2131493085 = view;
    // Debouncing drops a click that arrives while an earlier one is still pending, so a quick
    // double tap calls onClickShare once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShare(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareDeviceDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogDeviceIDTv = null;
    target.dialogTimeTv = null;
    target.dialogQRIv = null;
    target.dialogShareBtn = null;

    // The listener captures the dialog, so removing it stops the button from holding a reference
    // to the dialog.
    view2131493085.setOnClickListener(null);
    view2131493085 = null;
  }
}
