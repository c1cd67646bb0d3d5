/*
 * Holds typed references to the views of the main_item_x35_device_common layout, whose root is a
 * FrameLayout. Callers either inflate the layout through inflate, which hands the new view to
 * bind, or pass an existing view straight to bind. bind finds each required child by id. It wraps
 * the menu, state, title and both LTE blocks in their own nested binding objects and keeps the
 * rest as plain views. It either returns a fully populated instance or throws an exception naming
 * the first id it could not find.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravora.modulemain.R;

public final class MainItemX35DeviceCommonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested binding whose root is the child found under common_menu, so the menu's own views are
   * reached through this object rather than through this class.
   */
  @NonNull
  public final MainItemX35IncludeDeviceMenuBinding commonMenu;

  @NonNull
  public final MainItemX35IncludeDeviceIdStateBinding commonState;

  @NonNull
  public final MainItemX35IncludeDeviceTitleBinding commonTitle;

  /**
   * Same object as the root FrameLayout: bind casts the root instead of looking this view up, so
   * contentFl and getRoot() refer to one view.
   */
  @NonNull
  public final FrameLayout contentFl;

  @NonNull
  public final FrameLayout dynamicFl;

  @NonNull
  public final MainItemLtePackageExpiredBinding lteExpiredContainer;

  @NonNull
  public final MainItemLteUpcomingExpireBinding lteUnComingView;

  @NonNull
  public final FrameLayout majorFl;

  @NonNull
  public final AppCompatImageView playIv;

  @NonNull
  public final LinearLayout thumbnailContentLl;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument was
   * found.
   */
  private MainItemX35DeviceCommonBinding(@NonNull FrameLayout rootView,
      @NonNull MainItemX35IncludeDeviceMenuBinding commonMenu,
      @NonNull MainItemX35IncludeDeviceIdStateBinding commonState,
      @NonNull MainItemX35IncludeDeviceTitleBinding commonTitle,
      @NonNull FrameLayout contentFl, @NonNull FrameLayout dynamicFl,
      @NonNull MainItemLtePackageExpiredBinding lteExpiredContainer,
      @NonNull MainItemLteUpcomingExpireBinding lteUnComingView, @NonNull FrameLayout majorFl,
      @NonNull AppCompatImageView playIv, @NonNull LinearLayout thumbnailContentLl) {
    this.rootView = rootView;
    this.commonMenu = commonMenu;
    this.commonState = commonState;
    this.commonTitle = commonTitle;
    this.contentFl = contentFl;
    this.dynamicFl = dynamicFl;
    this.lteExpiredContainer = lteExpiredContainer;
    this.lteUnComingView = lteUnComingView;
    this.majorFl = majorFl;
    this.playIv = playIv;
    this.thumbnailContentLl = thumbnailContentLl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemX35DeviceCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the new root gets that parent's layout params.
   * Attaching is done separately with addView, so a true attachToParent needs a non-null parent.
   */
  @NonNull
  public static MainItemX35DeviceCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_item_x35_device_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks children in a fixed order: menu, state, title, dynamic, LTE expired, LTE upcoming,
   * major, play, thumbnail. The root must be a FrameLayout or the casts below throw
   * ClassCastException.
   */
  @NonNull
  public static MainItemX35DeviceCommonBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the constructor call and falls through to the error
    // path, with id still set to the view that was not found.
    missingId: {
      id = R.id.common_menu;
      View commonMenu = ViewBindings.findChildViewById(rootView, id);
      if (commonMenu == null) {
        break missingId;
      }
      // The found child becomes the root of a nested binding, so the include's views are only
      // reachable through binding_commonMenu.
      MainItemX35IncludeDeviceMenuBinding binding_commonMenu = MainItemX35IncludeDeviceMenuBinding.bind(commonMenu);

      id = R.id.common_state;
      View commonState = ViewBindings.findChildViewById(rootView, id);
      if (commonState == null) {
        break missingId;
      }
      MainItemX35IncludeDeviceIdStateBinding binding_commonState = MainItemX35IncludeDeviceIdStateBinding.bind(commonState);

      id = R.id.common_title;
      View commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }
      MainItemX35IncludeDeviceTitleBinding binding_commonTitle = MainItemX35IncludeDeviceTitleBinding.bind(commonTitle);

      // No lookup is done for contentFl; the root view itself is used, cast to FrameLayout.
      FrameLayout contentFl = (FrameLayout) rootView;

      id = R.id.dynamic_fl;
      FrameLayout dynamicFl = ViewBindings.findChildViewById(rootView, id);
      if (dynamicFl == null) {
        break missingId;
      }

      id = R.id.lte_expired_container;
      View lteExpiredContainer = ViewBindings.findChildViewById(rootView, id);
      if (lteExpiredContainer == null) {
        break missingId;
      }
      MainItemLtePackageExpiredBinding binding_lteExpiredContainer = MainItemLtePackageExpiredBinding.bind(lteExpiredContainer);

      id = R.id.lte_un_coming_view;
      View lteUnComingView = ViewBindings.findChildViewById(rootView, id);
      if (lteUnComingView == null) {
        break missingId;
      }
      MainItemLteUpcomingExpireBinding binding_lteUnComingView = MainItemLteUpcomingExpireBinding.bind(lteUnComingView);

      id = R.id.major_fl;
      FrameLayout majorFl = ViewBindings.findChildViewById(rootView, id);
      if (majorFl == null) {
        break missingId;
      }

      id = R.id.play_iv;
      AppCompatImageView playIv = ViewBindings.findChildViewById(rootView, id);
      if (playIv == null) {
        break missingId;
      }

      id = R.id.thumbnail_content_ll;
      LinearLayout thumbnailContentLl = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailContentLl == null) {
        break missingId;
      }

      return new MainItemX35DeviceCommonBinding((FrameLayout) rootView, binding_commonMenu,
          binding_commonState, binding_commonTitle, contentFl, dynamicFl, binding_lteExpiredContainer,
          binding_lteUnComingView, majorFl, playIv, thumbnailContentLl);
    }
    // Turns the numeric id into its full resource name, in package:id/name form, for the exception
    // message; for example, a missing play_iv gives a name ending in id/play_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
