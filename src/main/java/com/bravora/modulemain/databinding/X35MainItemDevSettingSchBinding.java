/*
 * Wraps a layout whose root is a single AppCompatCheckedTextView; the inflate overloads build it,
 * and bind checks the view and stores it for getRoot.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.viewbinding.ViewBinding;

import com.bravora.modulemain.R;

public final class X35MainItemDevSettingSchBinding implements ViewBinding {
  @NonNull
  private final AppCompatCheckedTextView rootView;

  private X35MainItemDevSettingSchBinding(@NonNull AppCompatCheckedTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatCheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static X35MainItemDevSettingSchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X35MainItemDevSettingSchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that layout params come from it, but attaching is done by hand
    // below; when attachToParent is true the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.x35_main_item_dev_setting_sch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X35MainItemDevSettingSchBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root isn't an AppCompatCheckedTextView.
    return new X35MainItemDevSettingSchBinding((AppCompatCheckedTextView) rootView);
  }
}
