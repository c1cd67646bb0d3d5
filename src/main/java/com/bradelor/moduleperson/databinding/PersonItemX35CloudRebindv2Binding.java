/*
 * Gives typed access to the person_item_x35_cloud_rebindv2 layout: a check ImageView, order name
 * and time TextViews, and the root LinearLayout, which is exposed a second time as itemLl. inflate
 * builds the layout and hands it to bind, which checks the children one by one and throws at the
 * first missing id.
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
 * Holds the views of person_item_x35_cloud_rebindv2.
 */
public final class PersonItemX35CloudRebindv2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkIv;

  @NonNull
  public final LinearLayout itemLl;

  @NonNull
  public final TextView orderNameTv;

  @NonNull
  public final TextView timeTv;

  private PersonItemX35CloudRebindv2Binding(@NonNull LinearLayout rootView, @NonNull ImageView checkIv, @NonNull LinearLayout itemLl, @NonNull TextView orderNameTv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.checkIv = checkIv;
    this.itemLl = itemLl;
    this.orderNameTv = orderNameTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonItemX35CloudRebindv2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonItemX35CloudRebindv2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so parent only provides layout parameters. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.person_item_x35_cloud_rebindv2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonItemX35CloudRebindv2Binding bind(@NonNull View rootView) {
    int id;
    id = R.id.check_iv;
    ImageView checkIv = ViewBindings.findChildViewById(rootView, id);
    if (checkIv == null) {
      // Throws straight away with the resource name of check_iv, so later lookups are not
      // attempted.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // itemLl is the root itself, found without a lookup, so getRoot() and itemLl return the same
    // LinearLayout. A root of another type throws ClassCastException here.
    LinearLayout itemLl = (LinearLayout) rootView;
    id = R.id.order_name_tv;
    TextView orderNameTv = ViewBindings.findChildViewById(rootView, id);
    if (orderNameTv == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // This is the last of the three lookups; reaching the return below means all were found.
    id = R.id.time_tv;
    TextView timeTv = ViewBindings.findChildViewById(rootView, id);
    if (timeTv == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new PersonItemX35CloudRebindv2Binding((LinearLayout) rootView, checkIv, itemLl, orderNameTv, timeTv);
  }
}
