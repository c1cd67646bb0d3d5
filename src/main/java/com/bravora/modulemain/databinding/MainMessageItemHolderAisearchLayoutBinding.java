/*
 * Binds main_message_item_holder_aisearch_layout. Its only exposed view is the LinearLayout root,
 * so bind performs no id lookups. Both inflate overloads end in bind.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bravora.modulemain.R;

public final class MainMessageItemHolderAisearchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private MainMessageItemHolderAisearchLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMessageItemHolderAisearchLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMessageItemHolderAisearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is this layout's root; attaching, if asked, happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.main_message_item_holder_aisearch_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMessageItemHolderAisearchLayoutBinding bind(@NonNull View rootView) {
    // @NonNull does not stop a null at run time, so this check fails with the parameter name
    // before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new MainMessageItemHolderAisearchLayoutBinding((LinearLayout) rootView);
  }
}
