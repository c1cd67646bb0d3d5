/*
 * Holds the views of a city list item: a LinearLayout root with two TextViews, found once so
 * callers can use the fields directly. Both inflate overloads end in bind, which also serves views
 * inflated elsewhere. bind looks up each child by id and builds the holder only when all of them
 * exist; otherwise it throws with the name of the missing id. The fields are final, so an instance
 * never changes.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravora.modulemain.R;

public final class MainActivityCityListItem1LayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cityKeyTv;

  @NonNull
  public final TextView cityNameTv;

  private MainActivityCityListItem1LayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cityKeyTv, @NonNull TextView cityNameTv) {
    this.rootView = rootView;
    this.cityKeyTv = cityKeyTv;
    this.cityNameTv = cityNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityCityListItem1LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityCityListItem1LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the item root rather than the parent, so bind receives
    // the right view; attaching is done by hand below.
    View root = inflater.inflate(R.layout.main_activity_city_list_item1_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityCityListItem1LayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    // Lookups run in order and each miss breaks out of this block to the shared error path, so if
    // both views are missing only the key view's id is reported.
    missingId: {
      id = R.id.city_key_tv;
      TextView cityKeyTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cityKeyTv == null) {
        break missingId;
      }

      id = R.id.city_name_tv;
      TextView cityNameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cityNameTv == null) {
        break missingId;
      }

      return new MainActivityCityListItem1LayoutBinding((LinearLayout) rootView, cityKeyTv,
          cityNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
