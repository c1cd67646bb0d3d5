/*
 * Connects a JALoginEditText's view fields to the child views in its layout through ButterKnife's
 * Unbinder contract. The constructor looks up each field by resource id inside a source view and
 * assigns it. unbind then sets every field and the stored target to null so the views can be
 * released. One binding instance serves one target, and it can be unbound only once.
 */
package com.dalvafen.modulelogin.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvafen.modulelogin.R;

public class JALoginEditText_ViewBinding implements Unbinder {
  private JALoginEditText target;

  @UiThread
  public JALoginEditText_ViewBinding(JALoginEditText target) {
    // Uses the target itself as the search root, so its layout must already be inflated into it
    // before this runs.
    this(target, target);
  }

  @UiThread
  public JALoginEditText_ViewBinding(JALoginEditText target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // field text names the field in that message.
    target.mLabelTv = Utils.findRequiredViewAsType(source, R.id.edit_label, "field 'mLabelTv'", TextView.class);
    target.mAlertIcon = Utils.findRequiredViewAsType(source, R.id.alert_icon, "field 'mAlertIcon'", ImageView.class);
    target.mAlertTv = Utils.findRequiredViewAsType(source, R.id.input_alert_tv, "field 'mAlertTv'", TextView.class);
    target.mAreaGroup = Utils.findRequiredViewAsType(source, R.id.group_area, "field 'mAreaGroup'", Group.class);
    target.mAreaTv = Utils.findRequiredViewAsType(source, R.id.mobile_area_tv, "field 'mAreaTv'", TextView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'mEditText'", EditText.class);
    target.mInnerActionLayout = Utils.findRequiredViewAsType(source, R.id.inner_action_layout, "field 'mInnerActionLayout'", LinearLayout.class);
    // Plain View lookups do no cast, so these two fields accept any view type.
    target.mActionLayout = Utils.findRequiredView(source, R.id.action_layout, "field 'mActionLayout'");
    target.mEyeView = Utils.findRequiredViewAsType(source, R.id.password_eye_cb, "field 'mEyeView'", CheckBox.class);
    target.mClearView = Utils.findRequiredView(source, R.id.clear_input_view, "field 'mClearView'");
    target.mHistoryView = Utils.findRequiredView(source, R.id.history_iv, "field 'mHistoryView'");
    target.mInputLineView = Utils.findRequiredViewAsType(source, R.id.input_line, "field 'mInputLineView'", CheckBox.class);
    target.mBottomTipTv = Utils.findRequiredViewAsType(source, R.id.bottom_tip_tv, "field 'mBottomTipTv'", TextView.class);
    target.mBottomLeftActionTv = Utils.findRequiredViewAsType(source, R.id.bottom_left_action_tv, "field 'mBottomLeftActionTv'", TextView.class);
    target.mBottomRightActionTv = Utils.findRequiredViewAsType(source, R.id.bottom_right_action_tv, "field 'mBottomRightActionTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JALoginEditText target = this.target;
    // A second unbind call is an error, not a silent no-op, because the target reference is
    // cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLabelTv = null;
    target.mAlertIcon = null;
    target.mAlertTv = null;
    target.mAreaGroup = null;
    target.mAreaTv = null;
    target.mEditText = null;
    target.mInnerActionLayout = null;
    target.mActionLayout = null;
    target.mEyeView = null;
    target.mClearView = null;
    target.mHistoryView = null;
    target.mInputLineView = null;
    target.mBottomTipTv = null;
    target.mBottomLeftActionTv = null;
    target.mBottomRightActionTv = null;
  }
}
