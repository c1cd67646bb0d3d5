/*
 * Binds the person_item_help_img layout, whose root is itself the image view, so no child lookup
 * is needed and bind can't report a missing ID.
 */
package com.bradelor.moduleperson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bradelor.moduleperson.R;

public final class PersonItemHelpImgBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView helpItemIv;

  private PersonItemHelpImgBinding(@NonNull ImageView rootView, @NonNull ImageView helpItemIv) {
    this.rootView = rootView;
    this.helpItemIv = helpItemIv;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonItemHelpImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonItemHelpImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.person_item_help_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonItemHelpImgBinding bind(@NonNull View rootView) {
    // Explicit null check, so a null argument fails here with the message rootView rather than
    // later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // helpItemIv and the root are the same ImageView. The cast throws ClassCastException if the
    // layout's root is another view type.
    ImageView helpItemIv = (ImageView) rootView;

    return new PersonItemHelpImgBinding((ImageView) rootView, helpItemIv);
  }
}
