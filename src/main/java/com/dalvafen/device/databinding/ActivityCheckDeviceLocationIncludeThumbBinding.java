/*
 * Binds the thumbnail layout to typed view fields. inflate builds the view tree from
 * R.layout.activity_check_device_location_include_thumb and passes its root to bind. bind looks up
 * each required child by id and passes them all to the private constructor, and getRoot returns
 * the top ConstraintLayout. Every field is final and set once, so a binding always refers to the
 * single tree it was made from.
 */
package com.dalvafen.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvafen.device.R;

/**
 * A view binding for the layout activity_check_device_location_include_thumb.
 */
public final class ActivityCheckDeviceLocationIncludeThumbBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; thumbListLayout refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView thumb1DeleteIv;

  @NonNull
  public final ImageFilterView thumb1Image;

  @NonNull
  public final AppCompatImageView thumb2DeleteIv;

  @NonNull
  public final ImageFilterView thumb2Image;

  @NonNull
  public final AppCompatImageView thumb3DeleteIv;

  @NonNull
  public final ImageFilterView thumb3Image;

  @NonNull
  public final ImageFilterView thumbImageAddIv;

  @NonNull
  public final ImageFilterView thumbImageNoneIv;

  /**
   * bind fills this by casting the root view itself rather than looking up a child, so it is the
   * same instance as rootView.
   */
  @NonNull
  public final ConstraintLayout thumbListLayout;

  @NonNull
  public final AppCompatTextView thumbTitleTv;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null.
   */
  private ActivityCheckDeviceLocationIncludeThumbBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView thumb1DeleteIv, @NonNull ImageFilterView thumb1Image,
      @NonNull AppCompatImageView thumb2DeleteIv, @NonNull ImageFilterView thumb2Image,
      @NonNull AppCompatImageView thumb3DeleteIv, @NonNull ImageFilterView thumb3Image,
      @NonNull ImageFilterView thumbImageAddIv, @NonNull ImageFilterView thumbImageNoneIv,
      @NonNull ConstraintLayout thumbListLayout, @NonNull AppCompatTextView thumbTitleTv) {
    this.rootView = rootView;
    this.thumb1DeleteIv = thumb1DeleteIv;
    this.thumb1Image = thumb1Image;
    this.thumb2DeleteIv = thumb2DeleteIv;
    this.thumb2Image = thumb2Image;
    this.thumb3DeleteIv = thumb3DeleteIv;
    this.thumb3Image = thumb3Image;
    this.thumbImageAddIv = thumbImageAddIv;
    this.thumbImageNoneIv = thumbImageNoneIv;
    this.thumbListLayout = thumbListLayout;
    this.thumbTitleTv = thumbTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckDeviceLocationIncludeThumbBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not resolve the root tag's layout parameters against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckDeviceLocationIncludeThumbBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, because attaching here would make inflate return the
    // parent instead of the layout root, and bind needs that root; the add happens separately
    // below.
    View root = inflater.inflate(R.layout.activity_check_device_location_include_thumb, parent, false);
    if (attachToParent) {
      // parent is nullable, so calling with attachToParent true and a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckDeviceLocationIncludeThumbBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks out past the return to the throw below, with id
    // still holding the id that failed. For example, if thumb_2_image is absent, id equals
    // R.id.thumb_2_image when the block exits.
    missingId: {
      id = R.id.thumb_1_delete_iv;
      AppCompatImageView thumb1DeleteIv = ViewBindings.findChildViewById(rootView, id);
      if (thumb1DeleteIv == null) {
        break missingId;
      }

      id = R.id.thumb_1_image;
      ImageFilterView thumb1Image = ViewBindings.findChildViewById(rootView, id);
      if (thumb1Image == null) {
        break missingId;
      }

      id = R.id.thumb_2_delete_iv;
      AppCompatImageView thumb2DeleteIv = ViewBindings.findChildViewById(rootView, id);
      if (thumb2DeleteIv == null) {
        break missingId;
      }

      id = R.id.thumb_2_image;
      ImageFilterView thumb2Image = ViewBindings.findChildViewById(rootView, id);
      if (thumb2Image == null) {
        break missingId;
      }

      id = R.id.thumb_3_delete_iv;
      AppCompatImageView thumb3DeleteIv = ViewBindings.findChildViewById(rootView, id);
      if (thumb3DeleteIv == null) {
        break missingId;
      }

      id = R.id.thumb_3_image;
      ImageFilterView thumb3Image = ViewBindings.findChildViewById(rootView, id);
      if (thumb3Image == null) {
        break missingId;
      }

      id = R.id.thumb_image_add_iv;
      ImageFilterView thumbImageAddIv = ViewBindings.findChildViewById(rootView, id);
      if (thumbImageAddIv == null) {
        break missingId;
      }

      id = R.id.thumb_image_none_iv;
      ImageFilterView thumbImageNoneIv = ViewBindings.findChildViewById(rootView, id);
      if (thumbImageNoneIv == null) {
        break missingId;
      }

      // No lookup and no null check here; the root serves as this view, and id keeps the previous
      // value.
      ConstraintLayout thumbListLayout = (ConstraintLayout) rootView;

      id = R.id.thumb_title_tv;
      AppCompatTextView thumbTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (thumbTitleTv == null) {
        break missingId;
      }

      // The casts assume the layout root is a ConstraintLayout; a root of any other type throws
      // ClassCastException.
      return new ActivityCheckDeviceLocationIncludeThumbBinding((ConstraintLayout) rootView,
          thumb1DeleteIv, thumb1Image, thumb2DeleteIv, thumb2Image, thumb3DeleteIv, thumb3Image,
          thumbImageAddIv, thumbImageNoneIv, thumbListLayout, thumbTitleTv);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so the message names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
