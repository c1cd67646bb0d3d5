/*
 * Binds the person_item_help_text layout, whose root is the content text view itself. bind only
 * casts the root and needs no ID lookup.
 */
package com.bradelor.moduleperson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bradelor.moduleperson.R;

public final class PersonItemHelpTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView helpItemContentTv;

  private PersonItemHelpTextBinding(@NonNull TextView rootView,
      @NonNull TextView helpItemContentTv) {
    this.rootView = rootView;
    this.helpItemContentTv = helpItemContentTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonItemHelpTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonItemHelpTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing true here with a null parent throws at addView. The single-argument inflate avoids
    // that by passing null and false.
    View root = inflater.inflate(R.layout.person_item_help_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonItemHelpTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // helpItemContentTv and rootView refer to the same TextView, so changes through either field
    // affect one view.
    TextView helpItemContentTv = (TextView) rootView;

    return new PersonItemHelpTextBinding((TextView) rootView, helpItemContentTv);
  }
}
