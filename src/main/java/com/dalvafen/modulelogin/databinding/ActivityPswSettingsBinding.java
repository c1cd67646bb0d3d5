/*
 * Binds the password settings layout: a FrameLayout root holding the title bar, a subtitle, two
 * JALoginEditText inputs, an OK button and a result overlay. inflate produces the view tree and
 * passes it to bind. bind checks seven child IDs in order and builds the binding from them, or
 * throws a NullPointerException naming the first one that is absent.
 */
package com.dalvafen.modulelogin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvafen.modulelogin.R;
import com.dalvafen.modulelogin.view.JALoginEditText;

/**
 * Binding of activity_psw_settings: code input (and new password for the password screen), OK button, result overlay.
 */
public final class ActivityPswSettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView commonTitleBackIv;

  @NonNull
  public final TextView subTitleTv;

  @NonNull
  public final JALoginEditText verifyCodeEdt;

  @NonNull
  public final JALoginEditText pswEdt;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final FrameLayout resultLayout;

  @NonNull
  public final TextView resultView;

  private ActivityPswSettingsBinding(@NonNull FrameLayout rootView, @NonNull ImageView commonTitleBackIv, @NonNull TextView subTitleTv, @NonNull JALoginEditText verifyCodeEdt, @NonNull JALoginEditText pswEdt, @NonNull TextView okButton, @NonNull FrameLayout resultLayout, @NonNull TextView resultView) {
    this.rootView = rootView;
    this.commonTitleBackIv = commonTitleBackIv;
    this.subTitleTv = subTitleTv;
    this.verifyCodeEdt = verifyCodeEdt;
    this.pswEdt = pswEdt;
    this.okButton = okButton;
    this.resultLayout = resultLayout;
    this.resultView = resultView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPswSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPswSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. When attachToParent is true, the root is then added to parent, which must
    // be non-null.
    View root = inflater.inflate(R.layout.activity_psw_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPswSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in order. The first null breaks out with id still naming that view and
    // skips the rest.
    missingId: {
      id = R.id.common_title_back_iv;
      ImageView commonTitleBackIv = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleBackIv == null) {
        break missingId;
      }

      id = R.id.sub_title_tv;
      TextView subTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTv == null) {
        break missingId;
      }

      id = R.id.verify_code_edt;
      JALoginEditText verifyCodeEdt = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeEdt == null) {
        break missingId;
      }

      id = R.id.psw_edt;
      JALoginEditText pswEdt = ViewBindings.findChildViewById(rootView, id);
      if (pswEdt == null) {
        break missingId;
      }

      id = R.id.ok_button;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.result_layout;
      FrameLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.result_view;
      TextView resultView = ViewBindings.findChildViewById(rootView, id);
      if (resultView == null) {
        break missingId;
      }

      // Built only after every lookup has returned a view, so no field of the binding is null.
      return new ActivityPswSettingsBinding((FrameLayout) rootView, commonTitleBackIv, subTitleTv, verifyCodeEdt, pswEdt, okButton, resultLayout, resultView);
    }
    // Resolves the numeric ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
