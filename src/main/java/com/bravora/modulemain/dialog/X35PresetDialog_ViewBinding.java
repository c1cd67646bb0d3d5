/*
 * Wires the views of X35PresetDialog to its fields and click handlers, and later undoes that
 * wiring. The constructor looks up each view by id under a root view and casts it to the field's
 * type. For six clickable views it keeps a reference and attaches a listener that calls the
 * dialog's matching method. unbind must run only once. Afterwards the dialog's view fields are
 * null and those six views have no listener.
 */
package com.bravora.modulemain.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.modulemain.R;

public class X35PresetDialog_ViewBinding implements Unbinder {
  /**
   * Dialog being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private X35PresetDialog target;

  /**
   * This field and the five below hold the clickable views so that unbind can still detach their
   * listeners after the dialog's own fields are nulled.
   */
  private View viewFastCall;

  private View viewFastDel;

  private View viewFastSetting;

  private View viewHelp;

  private View viewClose;

  private View viewEdit;

  public X35PresetDialog_ViewBinding(X35PresetDialog target) {
    // Uses the dialog window's decor view as the search root, so the dialog must already have a
    // window whose content holds every id below.
    this(target, target.getWindow().getDecorView());
  }

  public X35PresetDialog_ViewBinding(final X35PresetDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is absent from source or
    // the view has another type, so the layout and the field types must stay in step.
    target.presetRv = Utils.findRequiredViewAsType(source, R.id.preset_rv, "field 'presetRv'", RecyclerView.class);
    target.presetNormalLayout = Utils.findRequiredViewAsType(source, R.id.preset_normal_fl, "field 'presetNormalLayout'", FrameLayout.class);
    target.presetFastLayout = Utils.findRequiredViewAsType(source, R.id.preset_fast_ll, "field 'presetFastLayout'", LinearLayout.class);
    target.presetNumEt = Utils.findRequiredViewAsType(source, R.id.preset_num_et, "field 'presetNumEt'", EditText.class);
    // The view is found once as a plain View and then cast for the field, so the same instance
    // fills presetFastDelTv and receives the click listener.
    view = Utils.findRequiredView(source, R.id.preset_fast_del_tv, "field 'presetFastDelTv' and method 'onClickFastDel'");
    target.presetFastDelTv = Utils.castView(view, R.id.preset_fast_del_tv, "field 'presetFastDelTv'", TextView.class);
    viewFastDel = view;
    // The debouncing listener ignores a click that arrives before the previous click's re-enable
    // has run on the main thread, so a double tap runs onClickFastDel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFastDel();
      }
    });
    view = Utils.findRequiredView(source, R.id.preset_fast_setting_tv, "field 'presetFastSetTv' and method 'onClickFastSetting'");
    target.presetFastSetTv = Utils.castView(view, R.id.preset_fast_setting_tv, "field 'presetFastSetTv'", TextView.class);
    viewFastSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFastSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.preset_fast_call_tv, "field 'presetFastCallTv' and method 'onClickFastCall'");
    target.presetFastCallTv = Utils.castView(view, R.id.preset_fast_call_tv, "field 'presetFastCallTv'", TextView.class);
    viewFastCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFastCall();
      }
    });
    view = Utils.findRequiredView(source, R.id.preset_right_iv, "field 'presetEditIv' and method 'onEditClicked'");
    target.presetEditIv = Utils.castView(view, R.id.preset_right_iv, "field 'presetEditIv'", ImageView.class);
    viewEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.preset_help_iv, "field 'presetHelpIv' and method 'onHelpClicked'");
    target.presetHelpIv = Utils.castView(view, R.id.preset_help_iv, "field 'presetHelpIv'", ImageView.class);
    viewHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelpClicked();
      }
    });
    target.presetTypeRg = Utils.findRequiredViewAsType(source, R.id.preset_type_rg, "field 'presetTypeRg'", RadioGroup.class);
    target.presetTypeNormalRb = Utils.findRequiredViewAsType(source, R.id.preset_type_normal_rb, "field 'presetTypeNormalRb'", RadioButton.class);
    target.presetTypFastRb = Utils.findRequiredViewAsType(source, R.id.preset_type_fast_rb, "field 'presetTypFastRb'", RadioButton.class);
    // The close icon has no field on the dialog. Only its view is kept here, so that unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.preset_close_iv, "method 'onCloseClicked'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    X35PresetDialog target = this.target;
    // Guards against a second unbind. The target reference is cleared before any field, so a
    // repeat call always reaches this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the dialog's view fields so the dialog holds no views after unbinding. Dialog code
    // that reads them afterwards sees null.
    target.presetRv = null;
    target.presetNormalLayout = null;
    target.presetFastLayout = null;
    target.presetNumEt = null;
    target.presetFastDelTv = null;
    target.presetFastSetTv = null;
    target.presetFastCallTv = null;
    target.presetEditIv = null;
    target.presetHelpIv = null;
    target.presetTypeRg = null;
    target.presetTypeNormalRb = null;
    target.presetTypFastRb = null;

    // Each anonymous listener captures the dialog. Removing the listeners stops these views from
    // referencing it.
    viewFastDel.setOnClickListener(null);
    viewFastDel = null;
    viewFastSetting.setOnClickListener(null);
    viewFastSetting = null;
    viewFastCall.setOnClickListener(null);
    viewFastCall = null;
    viewEdit.setOnClickListener(null);
    viewEdit = null;
    viewHelp.setOnClickListener(null);
    viewHelp = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
