/*
 * Holds direct references to the Wi-Fi password dialog's views under a LinearLayout root: cancel
 * and confirm texts, a divider, an eye icon, a password field and a title. Unlike the data
 * bindings beside it, it keeps no variables and never rebinds. bind looks up each view once by id
 * and throws if any is absent. inflate never lets the inflater attach; when asked, it adds the
 * root to the parent itself before binding.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravora.modulemain.R;

public final class X35MainDialogInputWifiPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView cancelTv;

  @NonNull
  public final AppCompatTextView confirmTv;

  @NonNull
  public final View dividerHead;

  @NonNull
  public final AppCompatImageView eyeIv;

  @NonNull
  public final AppCompatEditText pwdEdt;

  @NonNull
  public final AppCompatTextView titleTv;

  private X35MainDialogInputWifiPwdBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView cancelTv, @NonNull AppCompatTextView confirmTv,
      @NonNull View dividerHead, @NonNull AppCompatImageView eyeIv,
      @NonNull AppCompatEditText pwdEdt, @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.confirmTv = confirmTv;
    this.dividerHead = dividerHead;
    this.eyeIv = eyeIv;
    this.pwdEdt = pwdEdt;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X35MainDialogInputWifiPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X35MainDialogInputWifiPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root rather than the parent,
    // which is what bind needs; attaching happens separately below.
    View root = inflater.inflate(R.layout.x35_main_dialog_input_wifi_pwd, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X35MainDialogInputWifiPwdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block: the first null lookup jumps past the return to the error below, with id still
    // holding that view's id, and later views are not checked.
    missingId: {
      id = R.id.cancel_tv;
      AppCompatTextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.confirm_tv;
      AppCompatTextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.divider_head;
      View dividerHead = ViewBindings.findChildViewById(rootView, id);
      if (dividerHead == null) {
        break missingId;
      }

      id = R.id.eye_iv;
      AppCompatImageView eyeIv = ViewBindings.findChildViewById(rootView, id);
      if (eyeIv == null) {
        break missingId;
      }

      id = R.id.pwd_edt;
      AppCompatEditText pwdEdt = ViewBindings.findChildViewById(rootView, id);
      if (pwdEdt == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new X35MainDialogInputWifiPwdBinding((LinearLayout) rootView, cancelTv, confirmTv,
          dividerHead, eyeIv, pwdEdt, titleTv);
    }
    // getResourceName turns the id into its full package:type/name form for the message, so a
    // missing eye icon is reported by its eye_iv entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
