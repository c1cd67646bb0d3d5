/*
 * Binds the person_item_help_icon_text layout: a LinearLayout root with two text views, one for
 * content and one for an icon. Callers get an instance only through inflate or bind, and the
 * fields are final, so the views found at bind time stay fixed for the binding's lifetime.
 */
package com.bradelor.moduleperson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradelor.moduleperson.R;

public final class PersonItemHelpIconTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView helpItemContentTv;

  @NonNull
  public final TextView helpItemIconTv;

  private PersonItemHelpIconTextBinding(@NonNull LinearLayout rootView,
      @NonNull TextView helpItemContentTv, @NonNull TextView helpItemIconTv) {
    this.rootView = rootView;
    this.helpItemContentTv = helpItemContentTv;
    this.helpItemIconTv = helpItemIconTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonItemHelpIconTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonItemHelpIconTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching, then calling addView when attachToParent is true, keeps the
    // parent's layout params while handing bind the item's own root; inflating with attach set to
    // true would return the parent instead.
    View root = inflater.inflate(R.layout.person_item_help_icon_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonItemHelpIconTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.help_item_content_tv;
      TextView helpItemContentTv = ViewBindings.findChildViewById(rootView, id);
      if (helpItemContentTv == null) {
        break missingId;
      }

      id = R.id.help_item_icon_tv;
      TextView helpItemIconTv = ViewBindings.findChildViewById(rootView, id);
      if (helpItemIconTv == null) {
        break missingId;
      }

      return new PersonItemHelpIconTextBinding((LinearLayout) rootView, helpItemContentTv,
          helpItemIconTv);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names the
    // view, e.g. help_item_icon_tv when only the content view was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
