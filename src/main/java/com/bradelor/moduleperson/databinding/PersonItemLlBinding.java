/*
 * Binds the person_item_ll layout: a LinearLayout root with an arrow image and a title text. bind
 * finds the two children by ID and also exposes the root as helpItemLl, so a caller can reach the
 * row container through a named field as well as through getRoot.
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

public final class PersonItemLlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView helpArrowIv;

  /**
   * Holds the same LinearLayout as rootView; it is not found by ID.
   */
  @NonNull
  public final LinearLayout helpItemLl;

  @NonNull
  public final TextView helpTitleTv;

  private PersonItemLlBinding(@NonNull LinearLayout rootView, @NonNull ImageView helpArrowIv,
      @NonNull LinearLayout helpItemLl, @NonNull TextView helpTitleTv) {
    this.rootView = rootView;
    this.helpArrowIv = helpArrowIv;
    this.helpItemLl = helpItemLl;
    this.helpTitleTv = helpTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonItemLlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonItemLlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.person_item_ll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonItemLlBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run help_arrow_iv then help_title_tv. The cast for helpItemLl between them runs
      // only once the arrow is found.
      id = R.id.help_arrow_iv;
      ImageView helpArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (helpArrowIv == null) {
        break missingId;
      }

      LinearLayout helpItemLl = (LinearLayout) rootView;

      id = R.id.help_title_tv;
      TextView helpTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (helpTitleTv == null) {
        break missingId;
      }

      return new PersonItemLlBinding((LinearLayout) rootView, helpArrowIv, helpItemLl,
          helpTitleTv);
    }
    // Reached only by a break. id then holds the ID whose lookup returned null, e.g. help_title_tv
    // when the arrow was found but the title wasn't.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
