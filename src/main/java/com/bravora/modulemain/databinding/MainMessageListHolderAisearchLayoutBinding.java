/*
 * Binds main_message_list_holder_aisearch_layout, whose root is a NestedScrollView. The root is
 * exposed both through getRoot and the listHolderLayout field. bind does no child lookups; it only
 * null-checks and casts the root.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.bravora.modulemain.R;

public final class MainMessageListHolderAisearchLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Same object as rootView, filled in bind by casting the root.
   */
  @NonNull
  public final NestedScrollView listHolderLayout;

  private MainMessageListHolderAisearchLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView listHolderLayout) {
    this.rootView = rootView;
    this.listHolderLayout = listHolderLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMessageListHolderAisearchLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Returns the root unattached, since no parent is passed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMessageListHolderAisearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is this NestedScrollView; attaching happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.main_message_list_holder_aisearch_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMessageListHolderAisearchLayoutBinding bind(@NonNull View rootView) {
    // Fails with the parameter name on a null root, before either cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself fills this field, so it is cast rather than searched for; a
    // non-NestedScrollView root throws ClassCastException.
    NestedScrollView listHolderLayout = (NestedScrollView) rootView;

    return new MainMessageListHolderAisearchLayoutBinding((NestedScrollView) rootView,
        listHolderLayout);
  }
}
