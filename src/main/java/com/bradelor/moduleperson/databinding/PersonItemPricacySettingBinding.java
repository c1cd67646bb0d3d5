/*
 * Gives typed access to the person_item_pricacy_setting layout: a root LinearLayout holding a
 * divider View, an icon ImageView, an inner LinearLayout, and three TextViews for title, value and
 * status. inflate builds the layout and hands it to bind. bind resolves the six children by id and
 * returns a binding only when all six were found. The fields are final, so a binding keeps
 * pointing at the same views for its whole life.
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

public final class PersonItemPricacySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class with id divder_line satisfies the lookup.
   */
  @NonNull
  public final View divderLine;

  @NonNull
  public final ImageView itemIconIv;

  @NonNull
  public final LinearLayout privacySettingItemLl;

  @NonNull
  public final TextView privacySettingItemStatusTv;

  @NonNull
  public final TextView privacySettingItemTitleTv;

  @NonNull
  public final TextView privacySettingItemValueTv;

  private PersonItemPricacySettingBinding(@NonNull LinearLayout rootView, @NonNull View divderLine, @NonNull ImageView itemIconIv, @NonNull LinearLayout privacySettingItemLl, @NonNull TextView privacySettingItemStatusTv, @NonNull TextView privacySettingItemTitleTv, @NonNull TextView privacySettingItemValueTv) {
    this.rootView = rootView;
    this.divderLine = divderLine;
    this.itemIconIv = itemIconIv;
    this.privacySettingItemLl = privacySettingItemLl;
    this.privacySettingItemStatusTv = privacySettingItemStatusTv;
    this.privacySettingItemTitleTv = privacySettingItemTitleTv;
    this.privacySettingItemValueTv = privacySettingItemValueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonItemPricacySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonItemPricacySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only supplies layout parameters. With attachToParent
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.person_item_pricacy_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonItemPricacySettingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order divider, icon, inner layout, status, title, value. The first null
    // breaks out with id still set to that view's id, so only the first missing view is reported.
    missingId: {
      id = R.id.divder_line;
      View divderLine = ViewBindings.findChildViewById(rootView, id);
      if (divderLine == null) {
        break missingId;
      }

      id = R.id.item_icon_iv;
      ImageView itemIconIv = ViewBindings.findChildViewById(rootView, id);
      if (itemIconIv == null) {
        break missingId;
      }

      id = R.id.privacy_setting_item_ll;
      // The inner LinearLayout is searched for among the root's descendants, so it is never the
      // same view as getRoot().
      LinearLayout privacySettingItemLl = ViewBindings.findChildViewById(rootView, id);
      if (privacySettingItemLl == null) {
        break missingId;
      }

      id = R.id.privacy_setting_item_status_tv;
      TextView privacySettingItemStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (privacySettingItemStatusTv == null) {
        break missingId;
      }

      id = R.id.privacy_setting_item_title_tv;
      TextView privacySettingItemTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (privacySettingItemTitleTv == null) {
        break missingId;
      }

      id = R.id.privacy_setting_item_value_tv;
      TextView privacySettingItemValueTv = ViewBindings.findChildViewById(rootView, id);
      if (privacySettingItemValueTv == null) {
        break missingId;
      }

      return new PersonItemPricacySettingBinding((LinearLayout) rootView, divderLine, itemIconIv, privacySettingItemLl, privacySettingItemStatusTv, privacySettingItemTitleTv, privacySettingItemValueTv);
    }
    // The message uses the resource name of the id that failed. For example, it names the title
    // TextView when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
