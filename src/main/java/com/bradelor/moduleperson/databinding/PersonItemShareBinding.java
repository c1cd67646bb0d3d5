/*
 * Gives typed access to the person_item_share layout: a platform ImageView and TextView under a
 * root LinearLayout that is also exposed as itemPlatformLl. inflate hands the new layout to bind,
 * which finds the two children by id and throws, naming the first one missing.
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

public final class PersonItemShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemPlatformIv;

  @NonNull
  public final LinearLayout itemPlatformLl;

  @NonNull
  public final TextView itemPlatformTv;

  private PersonItemShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemPlatformIv, @NonNull LinearLayout itemPlatformLl, @NonNull TextView itemPlatformTv) {
    this.rootView = rootView;
    this.itemPlatformIv = itemPlatformIv;
    this.itemPlatformLl = itemPlatformLl;
    this.itemPlatformTv = itemPlatformTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonItemShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonItemShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only lends layout parameters. attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.person_item_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonItemShareBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id set to the missing view, which the code after this block
    // names in its exception.
    missingId: {
      id = R.id.item_platform_iv;
      ImageView itemPlatformIv = ViewBindings.findChildViewById(rootView, id);
      if (itemPlatformIv == null) {
        break missingId;
      }

      // No lookup is made here: the root itself serves as itemPlatformLl. A root that is not a
      // LinearLayout throws ClassCastException here, before the text view is checked.
      LinearLayout itemPlatformLl = (LinearLayout) rootView;

      id = R.id.item_platform_tv;
      TextView itemPlatformTv = ViewBindings.findChildViewById(rootView, id);
      if (itemPlatformTv == null) {
        break missingId;
      }

      return new PersonItemShareBinding((LinearLayout) rootView, itemPlatformIv, itemPlatformLl, itemPlatformTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
