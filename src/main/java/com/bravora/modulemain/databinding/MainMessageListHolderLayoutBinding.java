/*
 * Binds main_message_list_holder_layout: a NestedScrollView root, exposed also as
 * listHolderLayout, and one RoundSelectImageView descendant, aiSearchHolder. inflate builds the
 * tree and passes it to bind. bind searches for the image view by id and, only if it is found,
 * casts the root and builds the instance; otherwise it throws with the missing id's name.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravora.commonutils.weight.RoundSelectImageView;
import com.bravora.modulemain.R;

public final class MainMessageListHolderLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RoundSelectImageView aiSearchHolder;

  /**
   * Same object as rootView; bind assigns it from the root, not by searching.
   */
  @NonNull
  public final NestedScrollView listHolderLayout;

  private MainMessageListHolderLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull RoundSelectImageView aiSearchHolder,
      @NonNull NestedScrollView listHolderLayout) {
    this.rootView = rootView;
    this.aiSearchHolder = aiSearchHolder;
    this.listHolderLayout = listHolderLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMessageListHolderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMessageListHolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned root is this layout's NestedScrollView; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.main_message_list_holder_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMessageListHolderLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // If ai_search_holder is absent, or rootView is not a ViewGroup, the search returns null,
      // and the break leads to an exception naming ai_search_holder.
      id = R.id.ai_search_holder;
      RoundSelectImageView aiSearchHolder = ViewBindings.findChildViewById(rootView, id);
      if (aiSearchHolder == null) {
        break missingId;
      }

      // Done after the lookup, so a missing child is reported before the root's type is checked by
      // the cast.
      NestedScrollView listHolderLayout = (NestedScrollView) rootView;

      return new MainMessageListHolderLayoutBinding((NestedScrollView) rootView, aiSearchHolder,
          listHolderLayout);
    }
    // Reached only via the break above, so id is ai_search_holder here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
