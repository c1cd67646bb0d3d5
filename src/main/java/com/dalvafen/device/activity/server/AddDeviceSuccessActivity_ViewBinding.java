/*
 * Binds the add-device success screen onto AddDeviceSuccessActivity: the title bar, the nickname
 * label and edit box, a flow layout, an example-nickname label and an optional test label. A tap
 * on the title bar's right frame calls onCompleteClicked. The constructor is marked for the UI
 * thread, and unbind is allowed once. Subclasses that override unbind are marked to call this
 * version.
 */
package com.dalvafen.device.activity.server;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvafen.device.R;
import com.dalvafen.device.widget.FlowLayout;

public class AddDeviceSuccessActivity_ViewBinding implements Unbinder {
  private AddDeviceSuccessActivity target;

  /**
   * Holds the frame, not the right-hand text, because the listener sits on the frame.
   */
  private View titleRightView;

  @UiThread
  public AddDeviceSuccessActivity_ViewBinding(AddDeviceSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDeviceSuccessActivity_ViewBinding(final AddDeviceSuccessActivity target, View source) {
    this.target = target;

    target.mCommonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'mCommonTitleTv'", TextView.class);
    target.mCommonTitleRightTv = Utils.findRequiredViewAsType(source,  R.id.common_title_right_tv, "field 'mCommonTitleRightTv'", TextView.class);
    // The listener goes on the frame, while mCommonTitleRightTv above is bound only as a field.
    View view = Utils.findRequiredView(source, R.id.common_title_right_fl, "field 'mCommonTitleRightFl' and method 'onCompleteClicked'");
    target.mCommonTitleRightFl = Utils.castView(view, R.id.common_title_right_fl, "field 'mCommonTitleRightFl'", FrameLayout.class);
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompleteClicked();
      }
    });
    target.mNickTv = Utils.findRequiredViewAsType(source, R.id.nick_tv, "field 'mNickTv'", TextView.class);
    target.mNickEdt = Utils.findRequiredViewAsType(source, R.id.nick_edt, "field 'mNickEdt'", EditText.class);
    target.mCommonNickFl = Utils.findRequiredViewAsType(source, R.id.common_nick_fl, "field 'mCommonNickFl'", FlowLayout.class);
    target.mExamNickTv = Utils.findRequiredViewAsType(source, R.id.exam_nick_tv, "field 'mExamNickTv'", TextView.class);
    // Optional lookup: with no test_tv view in the layout, mTextTV is left null, so activity code
    // that uses it has to allow for null.
    target.mTextTV = Utils.findOptionalViewAsType(source, R.id.test_tv, "field 'mTextTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the fields can still be cleared after this.target is set to null.
    AddDeviceSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonTitleTv = null;
    target.mCommonTitleRightTv = null;
    target.mCommonTitleRightFl = null;
    target.mNickTv = null;
    target.mNickEdt = null;
    target.mCommonNickFl = null;
    target.mExamNickTv = null;
    target.mTextTV = null;

    titleRightView.setOnClickListener(null);
    titleRightView = null;
  }
}
