/*
 * Binds the views of the native banner ad unit layout to typed fields, so callers use them without
 * looking up ids. inflate builds the layout without attaching it, adds it to the parent only when
 * asked, and passes the root to bind. bind looks up each of the eleven required child views by id.
 * When all are found, it hands them and the root, cast to ConstraintLayout, to the private
 * constructor. If any lookup fails it throws NullPointerException naming the first missing id, so
 * a layout that drops or renames a view fails at bind time and not at first use.
 */
package com.nordatra.ad.tradplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordatra.ad.tradplus.R;
import com.lihang.ShadowLayout;

public final class TpNativeBannerAdUnitBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the inflated root itself, unlike rootCl, which is a child found
   * by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootCl;

  @NonNull
  public final FrameLayout tpAdChoicesContainer;

  @NonNull
  public final LinearLayout tpLlNativebanner;

  @NonNull
  public final ImageView tpMopubNativeMainImage;

  @NonNull
  public final TextView tpNativeAdChoice;

  @NonNull
  public final ShadowLayout tpNativeAdChoiceSl;

  @NonNull
  public final TextView tpNativeCtaBtn;

  @NonNull
  public final ShadowLayout tpNativeCtaSl;

  @NonNull
  public final ImageView tpNativeIconImage;

  @NonNull
  public final TextView tpNativeText;

  @NonNull
  public final TextView tpNativeTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private TpNativeBannerAdUnitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootCl, @NonNull FrameLayout tpAdChoicesContainer,
      @NonNull LinearLayout tpLlNativebanner, @NonNull ImageView tpMopubNativeMainImage,
      @NonNull TextView tpNativeAdChoice, @NonNull ShadowLayout tpNativeAdChoiceSl,
      @NonNull TextView tpNativeCtaBtn, @NonNull ShadowLayout tpNativeCtaSl,
      @NonNull ImageView tpNativeIconImage, @NonNull TextView tpNativeText,
      @NonNull TextView tpNativeTitle) {
    this.rootView = rootView;
    this.rootCl = rootCl;
    this.tpAdChoicesContainer = tpAdChoicesContainer;
    this.tpLlNativebanner = tpLlNativebanner;
    this.tpMopubNativeMainImage = tpMopubNativeMainImage;
    this.tpNativeAdChoice = tpNativeAdChoice;
    this.tpNativeAdChoiceSl = tpNativeAdChoiceSl;
    this.tpNativeCtaBtn = tpNativeCtaBtn;
    this.tpNativeCtaSl = tpNativeCtaSl;
    this.tpNativeIconImage = tpNativeIconImage;
    this.tpNativeText = tpNativeText;
    this.tpNativeTitle = tpNativeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TpNativeBannerAdUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TpNativeBannerAdUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the root afterwards, because inflating with
    // attach true would return the parent instead of the layout's root, and bind needs the root.
    View root = inflater.inflate(R.layout.tp_native_banner_ad_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TpNativeBannerAdUnitBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each null result breaks out of this labeled block with id still holding the failed lookup,
    // so the code after the block runs only on failure; a full pass returns from inside the block.
    missingId: {
      id = R.id.root_cl;
      ConstraintLayout rootCl = ViewBindings.findChildViewById(rootView, id);
      if (rootCl == null) {
        break missingId;
      }

      id = R.id.tp_ad_choices_container;
      FrameLayout tpAdChoicesContainer = ViewBindings.findChildViewById(rootView, id);
      if (tpAdChoicesContainer == null) {
        break missingId;
      }

      id = R.id.tp_ll_nativebanner;
      LinearLayout tpLlNativebanner = ViewBindings.findChildViewById(rootView, id);
      if (tpLlNativebanner == null) {
        break missingId;
      }

      id = R.id.tp_mopub_native_main_image;
      ImageView tpMopubNativeMainImage = ViewBindings.findChildViewById(rootView, id);
      if (tpMopubNativeMainImage == null) {
        break missingId;
      }

      id = R.id.tp_native_ad_choice;
      TextView tpNativeAdChoice = ViewBindings.findChildViewById(rootView, id);
      if (tpNativeAdChoice == null) {
        break missingId;
      }

      id = R.id.tp_native_ad_choice_sl;
      ShadowLayout tpNativeAdChoiceSl = ViewBindings.findChildViewById(rootView, id);
      if (tpNativeAdChoiceSl == null) {
        break missingId;
      }

      id = R.id.tp_native_cta_btn;
      TextView tpNativeCtaBtn = ViewBindings.findChildViewById(rootView, id);
      if (tpNativeCtaBtn == null) {
        break missingId;
      }

      id = R.id.tp_native_cta_sl;
      ShadowLayout tpNativeCtaSl = ViewBindings.findChildViewById(rootView, id);
      if (tpNativeCtaSl == null) {
        break missingId;
      }

      id = R.id.tp_native_icon_image;
      ImageView tpNativeIconImage = ViewBindings.findChildViewById(rootView, id);
      if (tpNativeIconImage == null) {
        break missingId;
      }

      id = R.id.tp_native_text;
      TextView tpNativeText = ViewBindings.findChildViewById(rootView, id);
      if (tpNativeText == null) {
        break missingId;
      }

      id = R.id.tp_native_title;
      TextView tpNativeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tpNativeTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new TpNativeBannerAdUnitBinding((ConstraintLayout) rootView, rootCl,
          tpAdChoicesContainer, tpLlNativebanner, tpMopubNativeMainImage, tpNativeAdChoice,
          tpNativeAdChoiceSl, tpNativeCtaBtn, tpNativeCtaSl, tpNativeIconImage, tpNativeText,
          tpNativeTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows a
    // readable view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
