/*
 * Wraps a layout whose root is one AppCompatTextView: inflate creates the view from the resource,
 * bind validates it, and getRoot returns the stored view.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.bravora.modulemain.R;

public final class X35MainItemDevSettingSchWeekBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private X35MainItemDevSettingSchWeekBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static X35MainItemDevSettingSchWeekBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the view has no layout params from a container until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X35MainItemDevSettingSchWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for its layout params but always with attach false, then adds the
    // view only on request; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.x35_main_item_dev_setting_sch_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X35MainItemDevSettingSchWeekBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new X35MainItemDevSettingSchWeekBinding((AppCompatTextView) rootView);
  }
}
