/*
 * Binds the scan screen's title bar, prompt and album label onto CodeScanActivity, and wires two
 * tap targets: the light view calls onLightClicked and the album row calls onAlbumClicked. It
 * builds on CaptureActivity_ViewBinding, which binds first in the constructor and is unbound last.
 * Each listener view is kept in its own field so unbind can detach exactly those listeners.
 */
package com.dalvafen.device.activity.scan;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvafen.device.R;
import com.dalvafen.device.zxing.android.CaptureActivity_ViewBinding;

public class CodeScanActivity_ViewBinding extends CaptureActivity_ViewBinding {
  private CodeScanActivity target;

  /**
   * The light and album views are held only so their listeners can be removed; neither is stored
   * on the activity.
   */
  private View lightView;
  private View albumView;

  @UiThread
  public CodeScanActivity_ViewBinding(CodeScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CodeScanActivity_ViewBinding(final CodeScanActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mCommonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'mCommonTitleTv'", TextView.class);
    target.mCommonTitleRightTv = Utils.findRequiredViewAsType(source, R.id.common_title_right_tv, "field 'mCommonTitleRightTv'", TextView.class);
    target.mCommonTitleRightFl = Utils.findRequiredViewAsType(source, R.id.common_title_right_fl, "field 'mCommonTitleRightFl'", FrameLayout.class);
    target.mPromptTv = Utils.findRequiredViewAsType(source, R.id.prompt_tv, "field 'mPromptTv'", TextView.class);
    // album_tv is the label field, while the tap target below is a different view, album_ll.
    target.mAlbumTv = Utils.findRequiredViewAsType(source, R.id.album_tv, "field 'mAlbumTv'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.light_iv, "method 'onLightClicked'");
    lightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLightClicked();
      }
    });
    // Reuses the local variable; lightView already holds the first view, so reassigning it here
    // loses nothing.
    view = Utils.findRequiredView(source, R.id.album_ll, "method 'onAlbumClicked'");
    albumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAlbumClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CodeScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonTitleTv = null;
    target.mCommonTitleRightTv = null;
    target.mCommonTitleRightFl = null;
    target.mPromptTv = null;
    target.mAlbumTv = null;

    // Both listeners are removed before the parent unbinds.
    lightView.setOnClickListener(null);
    lightView = null;
    albumView.setOnClickListener(null);
    albumView = null;

    super.unbind();
  }
}
