/*
 * Binds the person_item_help_image_text layout, a LinearLayout root holding a content text view
 * and an image view. inflate builds the hierarchy from the layout resource and hands it to bind.
 * bind can also be called on a view inflated elsewhere, as long as its root is a LinearLayout
 * containing both IDs.
 */
package com.bradelor.moduleperson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradelor.moduleperson.R;

public final class PersonItemHelpImageTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView helpItemContentTv;

  @NonNull
  public final ImageView helpItemIv;

  private PersonItemHelpImageTextBinding(@NonNull LinearLayout rootView,
      @NonNull TextView helpItemContentTv, @NonNull ImageView helpItemIv) {
    this.rootView = rootView;
    this.helpItemContentTv = helpItemContentTv;
    this.helpItemIv = helpItemIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonItemHelpImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for an unattached view: the same as passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonItemHelpImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.person_item_help_image_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonItemHelpImageTextBinding bind(@NonNull View rootView) {
    int id;
    // help_item_content_tv is checked before help_item_iv, so when both are absent the exception
    // names help_item_content_tv.
    missingId: {
      id = R.id.help_item_content_tv;
      TextView helpItemContentTv = ViewBindings.findChildViewById(rootView, id);
      if (helpItemContentTv == null) {
        break missingId;
      }

      id = R.id.help_item_iv;
      ImageView helpItemIv = ViewBindings.findChildViewById(rootView, id);
      if (helpItemIv == null) {
        break missingId;
      }

      // The cast happens only after both children are found, so a root of another type throws
      // ClassCastException here rather than the missing-view error.
      return new PersonItemHelpImageTextBinding((LinearLayout) rootView, helpItemContentTv,
          helpItemIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
