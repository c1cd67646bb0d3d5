/*
 * Inflates dialog_dev_setting_tf_card_format and keeps typed references to its two action texts,
 * two description texts and the vDiv view. Callers either use an inflate overload, which ends in
 * bind, or call bind on a view they already hold. bind looks up each required id in turn and
 * builds the binding only when all five are found; otherwise it throws a NullPointerException
 * naming the missing id.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravora.modulemain.R;

/**
 * View binding for the TF card format dialog: content, tips and two action buttons.
 */
public final class DialogDevSettingTfCardFormatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionLeftTv;

  @NonNull
  public final TextView actionRightTv;

  @NonNull
  public final TextView desc1Tv;

  @NonNull
  public final TextView desc2Tv;

  @NonNull
  public final View vDiv;

  private DialogDevSettingTfCardFormatBinding(@NonNull LinearLayout rootView, @NonNull TextView actionLeftTv,
      @NonNull TextView actionRightTv, @NonNull TextView desc1Tv, @NonNull TextView desc2Tv, @NonNull View vDiv) {
    this.rootView = rootView;
    this.actionLeftTv = actionLeftTv;
    this.actionRightTv = actionRightTv;
    this.desc1Tv = desc1Tv;
    this.desc2Tv = desc2Tv;
    this.vDiv = vDiv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDevSettingTfCardFormatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDevSettingTfCardFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; with attachToParent true the view is added by hand,
    // and that needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_dev_setting_tf_card_format, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDevSettingTfCardFormatBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching, so a break out of this block leaves id
    // on the first view not found. The order of the lookups decides which id is reported when
    // several are missing.
    missingId: {
      id = R.id.action_left_tv;
      TextView actionLeftTv = ViewBindings.findChildViewById(rootView, id);
      if (actionLeftTv == null) {
        break missingId;
      }
      id = R.id.action_right_tv;
      TextView actionRightTv = ViewBindings.findChildViewById(rootView, id);
      if (actionRightTv == null) {
        break missingId;
      }
      id = R.id.desc1_tv;
      TextView desc1Tv = ViewBindings.findChildViewById(rootView, id);
      if (desc1Tv == null) {
        break missingId;
      }
      id = R.id.desc2_tv;
      TextView desc2Tv = ViewBindings.findChildViewById(rootView, id);
      if (desc2Tv == null) {
        break missingId;
      }
      id = R.id.v_div;
      View vDiv = ViewBindings.findChildViewById(rootView, id);
      if (vDiv == null) {
        break missingId;
      }
      // Reached only when all five views were found; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new DialogDevSettingTfCardFormatBinding((LinearLayout) rootView, actionLeftTv, actionRightTv, desc1Tv, desc2Tv, vDiv);
    }
    // For example, a layout without action_right_tv stops at the second lookup, and that id's
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
