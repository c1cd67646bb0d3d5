/*
 * Wraps the views of the main_item_x35_include_device_title layout so callers reach them as typed
 * fields instead of repeated id lookups. Either inflate overload builds the view tree and hands
 * its root to bind. bind looks up all nineteen child views by id and passes them, with the root,
 * to the private constructor. Every field is final and set once, so a binding describes exactly
 * one inflated tree. A missing child makes bind throw rather than return a half-filled binding.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravora.commonutils.weight.BatteryView;
import com.bravora.commonutils.weight.ScrollTextView;
import com.bravora.modulemain.R;

/**
 * Binding for main_item_x35_include_device_title: the name row of a device card with its marks, menu and 4G use info.
 */
public final class MainItemX35IncludeDeviceTitleBinding implements ViewBinding {
  /**
   * The view handed to bind, which getRoot returns. bind casts it to LinearLayout, so the layout's
   * top element has to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final BatteryView batteryView;

  @NonNull
  public final TextView tvBatteryInfo;

  @NonNull
  public final TextView shareTv;

  @NonNull
  public final ImageView apIv;

  @NonNull
  public final ImageView serviceIv;

  @NonNull
  public final ScrollTextView x35ItemMoreTv;

  @NonNull
  public final ImageView menuIv;

  @NonNull
  public final AppCompatImageView shareIv;

  @NonNull
  public final ScrollTextView cloudVideoTv;

  @NonNull
  public final ConstraintLayout iot4gUseInfo;

  @NonNull
  public final ScrollTextView iot4gUseInfoContentTv;

  @NonNull
  public final TextView iot4gUseInfoTitleTv;

  @NonNull
  public final ImageView iot4gUseInfoTitleIv;

  @NonNull
  public final ImageView iot4gUseInfoActionIv;

  @NonNull
  public final TextView iot4gUseInfoActionTv;

  @NonNull
  public final ImageView iot4gUseInfoDeIv;

  @NonNull
  public final TextView shareTag;

  @NonNull
  public final LinearLayout linearLayout;

  private MainItemX35IncludeDeviceTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView nameTv, @NonNull BatteryView batteryView, @NonNull TextView tvBatteryInfo, @NonNull TextView shareTv, @NonNull ImageView apIv, @NonNull ImageView serviceIv, @NonNull ScrollTextView x35ItemMoreTv, @NonNull ImageView menuIv, @NonNull AppCompatImageView shareIv, @NonNull ScrollTextView cloudVideoTv, @NonNull ConstraintLayout iot4gUseInfo, @NonNull ScrollTextView iot4gUseInfoContentTv, @NonNull TextView iot4gUseInfoTitleTv, @NonNull ImageView iot4gUseInfoTitleIv, @NonNull ImageView iot4gUseInfoActionIv, @NonNull TextView iot4gUseInfoActionTv, @NonNull ImageView iot4gUseInfoDeIv, @NonNull TextView shareTag, @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.nameTv = nameTv;
    this.batteryView = batteryView;
    this.tvBatteryInfo = tvBatteryInfo;
    this.shareTv = shareTv;
    this.apIv = apIv;
    this.serviceIv = serviceIv;
    this.x35ItemMoreTv = x35ItemMoreTv;
    this.menuIv = menuIv;
    this.shareIv = shareIv;
    this.cloudVideoTv = cloudVideoTv;
    this.iot4gUseInfo = iot4gUseInfo;
    this.iot4gUseInfoContentTv = iot4gUseInfoContentTv;
    this.iot4gUseInfoTitleTv = iot4gUseInfoTitleTv;
    this.iot4gUseInfoTitleIv = iot4gUseInfoTitleIv;
    this.iot4gUseInfoActionIv = iot4gUseInfoActionIv;
    this.iot4gUseInfoActionTv = iot4gUseInfoActionTv;
    this.iot4gUseInfoDeIv = iot4gUseInfoDeIv;
    this.shareTag = shareTag;
    this.linearLayout = linearLayout;
  }

  /**
   * Returns the same object on every call: the view bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment, so the root gets no layout params
   * derived from a parent.
   */
  @NonNull
  public static MainItemX35IncludeDeviceTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemX35IncludeDeviceTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout's own root rather than the
    // parent, and bind gets the right view. A non-null parent still lets the inflater build layout
    // params for the root; the attaching itself is done by addView below.
    View root = inflater.inflate(R.layout.main_item_x35_include_device_title, parent, false);
    // A true flag needs a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child in a fixed order and stops at the first one not found. id is written
   * before each lookup, so when the labelled block is left early it still holds the id that
   * failed. For example, if ap_iv is absent, the checks for name_tv through share_tv pass, id is
   * R.id.ap_iv at the break, and the exception names it; the lookups from service_iv onward never
   * run.
   */
  @NonNull
  public static MainItemX35IncludeDeviceTitleBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labelled block by break skips the return and falls through to the error path;
    // finishing it returns normally.
    missingId: {
      id = R.id.name_tv;
      // findChildViewById searches the views below rootView, so the root itself never matches any
      // of these ids.
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.battery_view;
      BatteryView batteryView = ViewBindings.findChildViewById(rootView, id);
      if (batteryView == null) {
        break missingId;
      }

      id = R.id.tv_battery_info;
      TextView tvBatteryInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryInfo == null) {
        break missingId;
      }

      id = R.id.share_tv;
      TextView shareTv = ViewBindings.findChildViewById(rootView, id);
      if (shareTv == null) {
        break missingId;
      }

      id = R.id.ap_iv;
      ImageView apIv = ViewBindings.findChildViewById(rootView, id);
      if (apIv == null) {
        break missingId;
      }

      id = R.id.service_iv;
      ImageView serviceIv = ViewBindings.findChildViewById(rootView, id);
      if (serviceIv == null) {
        break missingId;
      }

      id = R.id.x35_item_more_tv;
      ScrollTextView x35ItemMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (x35ItemMoreTv == null) {
        break missingId;
      }

      id = R.id.menu_iv;
      ImageView menuIv = ViewBindings.findChildViewById(rootView, id);
      if (menuIv == null) {
        break missingId;
      }

      id = R.id.share_iv;
      AppCompatImageView shareIv = ViewBindings.findChildViewById(rootView, id);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.cloud_video_tv;
      ScrollTextView cloudVideoTv = ViewBindings.findChildViewById(rootView, id);
      if (cloudVideoTv == null) {
        break missingId;
      }

      id = R.id.iot4g_use_info;
      ConstraintLayout iot4gUseInfo = ViewBindings.findChildViewById(rootView, id);
      if (iot4gUseInfo == null) {
        break missingId;
      }

      id = R.id.iot4g_use_info_content_tv;
      ScrollTextView iot4gUseInfoContentTv = ViewBindings.findChildViewById(rootView, id);
      if (iot4gUseInfoContentTv == null) {
        break missingId;
      }

      id = R.id.iot4g_use_info_title_tv;
      TextView iot4gUseInfoTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (iot4gUseInfoTitleTv == null) {
        break missingId;
      }

      id = R.id.iot4g_use_info_title_iv;
      ImageView iot4gUseInfoTitleIv = ViewBindings.findChildViewById(rootView, id);
      if (iot4gUseInfoTitleIv == null) {
        break missingId;
      }

      id = R.id.iot4g_use_info_action_iv;
      ImageView iot4gUseInfoActionIv = ViewBindings.findChildViewById(rootView, id);
      if (iot4gUseInfoActionIv == null) {
        break missingId;
      }

      id = R.id.iot4g_use_info_action_tv;
      TextView iot4gUseInfoActionTv = ViewBindings.findChildViewById(rootView, id);
      if (iot4gUseInfoActionTv == null) {
        break missingId;
      }

      id = R.id.iot4g_use_info_de_iv;
      ImageView iot4gUseInfoDeIv = ViewBindings.findChildViewById(rootView, id);
      if (iot4gUseInfoDeIv == null) {
        break missingId;
      }

      id = R.id.share_tag;
      TextView shareTag = ViewBindings.findChildViewById(rootView, id);
      if (shareTag == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; any other view type throws
      // ClassCastException here even when all ids were found.
      return new MainItemX35IncludeDeviceTitleBinding((LinearLayout) rootView, nameTv, batteryView, tvBatteryInfo, shareTv, apIv, serviceIv, x35ItemMoreTv, menuIv, shareIv, cloudVideoTv, iot4gUseInfo, iot4gUseInfoContentTv, iot4gUseInfoTitleTv, iot4gUseInfoTitleIv, iot4gUseInfoActionIv, iot4gUseInfoActionTv, iot4gUseInfoDeIv, shareTag, linearLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
