/*
 * Gives typed access to the person_item_x35_cloud_rebind_multi_include layout: a check ImageView,
 * a divider View and two TextViews under a root LinearLayout. inflate creates the layout, and bind
 * resolves the four children by id, one after another. The first missing child stops bind with a
 * NullPointerException, so any binding it returns has every field set.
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

/**
 * Holds the views of person_item_x35_cloud_rebind_multi_include.
 */
public final class PersonItemX35CloudRebindMultiIncludeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkIv;

  /**
   * Declared as plain View, so the multi_diver id may sit on any view class.
   */
  @NonNull
  public final View multiDiver;

  @NonNull
  public final TextView orderNameTv;

  @NonNull
  public final TextView timeTv;

  private PersonItemX35CloudRebindMultiIncludeBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkIv, @NonNull View multiDiver, @NonNull TextView orderNameTv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.checkIv = checkIv;
    this.multiDiver = multiDiver;
    this.orderNameTv = orderNameTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonItemX35CloudRebindMultiIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonItemX35CloudRebindMultiIncludeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only supplies layout parameters. attachToParent true
    // requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.person_item_x35_cloud_rebind_multi_include, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonItemX35CloudRebindMultiIncludeBinding bind(@NonNull View rootView) {
    // The checks run in the order check_iv, multi_diver, order_name_tv, time_tv. When two views
    // are missing, only the earlier one is named in the exception.
    int id;
    id = R.id.check_iv;
    ImageView checkIv = ViewBindings.findChildViewById(rootView, id);
    if (checkIv == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.multi_diver;
    View multiDiver = ViewBindings.findChildViewById(rootView, id);
    if (multiDiver == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.order_name_tv;
    TextView orderNameTv = ViewBindings.findChildViewById(rootView, id);
    if (orderNameTv == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.time_tv;
    TextView timeTv = ViewBindings.findChildViewById(rootView, id);
    if (timeTv == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Unlike the v2 item bindings, this root has no field of its own besides getRoot(). The cast
    // throws ClassCastException if the root is not a LinearLayout.
    return new PersonItemX35CloudRebindMultiIncludeBinding((LinearLayout) rootView, checkIv, multiDiver, orderNameTv, timeTv);
  }
}
