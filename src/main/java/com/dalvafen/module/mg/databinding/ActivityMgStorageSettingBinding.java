/*
 * Gives typed access to the activity_mg_storage_setting layout: a toolbar with a back icon and a
 * title, an exception tips text and two SettingItemView rows, all under a ConstraintLayout root.
 * The inflate overloads lead into bind, which resolves each required child by id and returns a
 * binding only when all six are found; otherwise it throws with the missing resource name.
 */
package com.dalvafen.module.mg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvafen.module.mg.R;
import com.bravora.commonutils.weight.SettingItemView;

public final class ActivityMgStorageSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView exceptionTipsTv;

  @NonNull
  public final SettingItemView itemLocalStorageSpace;

  @NonNull
  public final SettingItemView itemTfCardFormat;

  @NonNull
  public final ImageView toolBarBackIv;

  @NonNull
  public final ConstraintLayout toolBarLayout;

  @NonNull
  public final TextView toolBarTitleTv;

  private ActivityMgStorageSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView exceptionTipsTv, @NonNull SettingItemView itemLocalStorageSpace,
      @NonNull SettingItemView itemTfCardFormat, @NonNull ImageView toolBarBackIv,
      @NonNull ConstraintLayout toolBarLayout, @NonNull TextView toolBarTitleTv) {
    this.rootView = rootView;
    this.exceptionTipsTv = exceptionTipsTv;
    this.itemLocalStorageSpace = itemLocalStorageSpace;
    this.itemTfCardFormat = itemTfCardFormat;
    this.toolBarBackIv = toolBarBackIv;
    this.toolBarLayout = toolBarLayout;
    this.toolBarTitleTv = toolBarTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMgStorageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, which leaves placing the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMgStorageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params even when nothing is attached; the manual addView needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mg_storage_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMgStorageSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path; id is assigned
    // before each search, so after the break it holds the id of the view that was not found.
    missingId: {
      id = R.id.exception_tips_tv;
      TextView exceptionTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (exceptionTipsTv == null) {
        break missingId;
      }

      id = R.id.item_local_storage_space;
      SettingItemView itemLocalStorageSpace = ViewBindings.findChildViewById(rootView, id);
      if (itemLocalStorageSpace == null) {
        break missingId;
      }

      id = R.id.item_tf_card_format;
      SettingItemView itemTfCardFormat = ViewBindings.findChildViewById(rootView, id);
      if (itemTfCardFormat == null) {
        break missingId;
      }

      id = R.id.tool_bar_back_iv;
      ImageView toolBarBackIv = ViewBindings.findChildViewById(rootView, id);
      if (toolBarBackIv == null) {
        break missingId;
      }

      id = R.id.tool_bar_layout;
      // toolBarLayout is a nested ConstraintLayout looked up by id like any other child; it is
      // distinct from the root, which comes from the argument and is not looked up.
      ConstraintLayout toolBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolBarLayout == null) {
        break missingId;
      }

      id = R.id.tool_bar_title_tv;
      TextView toolBarTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (toolBarTitleTv == null) {
        break missingId;
      }

      // Casting the given root to ConstraintLayout throws ClassCastException if bind receives a
      // view of another type, such as the root of a different layout.
      return new ActivityMgStorageSettingBinding((ConstraintLayout) rootView, exceptionTipsTv,
          itemLocalStorageSpace, itemTfCardFormat, toolBarBackIv, toolBarLayout, toolBarTitleTv);
    }
    // This is reached only after a break, so the message names the first missing view, for example
    // item_tf_card_format when that row is absent, even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
