/*
 * Binds the views of the device_activity_smart_scan layout to typed fields. inflate builds the
 * view tree and passes its root to bind. bind fetches fourteen required descendants by id in field
 * order and returns a binding holding them, or stops at the first missing one and throws an
 * exception naming it. The root must be a FrameLayout and is stored twice, as the private root and
 * as scanRoot.
 */
package com.dalvafen.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvafen.device.R;
import com.bravora.commonutils.weight.MaxLinearLayout;

public final class DeviceActivitySmartScanBinding implements ViewBinding {
  /**
   * Private root of the layout, returned by getRoot; it is the same object as scanRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView albumIv;

  @NonNull
  public final ImageView centerPromptIv;

  @NonNull
  public final ImageView flashLightIv;

  @NonNull
  public final TextView longTimeTipsTv;

  @NonNull
  public final TextView notFoundTv;

  @NonNull
  public final ImageView promptIv;

  /**
   * Declared with the custom MaxLinearLayout type, so the view under prompt_ll must be that class
   * or bind throws ClassCastException when assigning it.
   */
  @NonNull
  public final MaxLinearLayout promptLl;

  @NonNull
  public final LinearLayout promptNewLl;

  @NonNull
  public final TextView promptTv;

  @NonNull
  public final ImageView scanBleIv;

  @NonNull
  public final TextView scanBleTv;

  @NonNull
  public final ImageView scanLineIv;

  @NonNull
  public final FrameLayout scanMarkFl;

  /**
   * Not a separate child: bind fills it by casting rootView, so it and getRoot() refer to one
   * view.
   */
  @NonNull
  public final FrameLayout scanRoot;

  @NonNull
  public final TextView tvOnlineService;

  /**
   * Private: only bind calls this, after every looked-up view has been found non-null.
   */
  private DeviceActivitySmartScanBinding(@NonNull FrameLayout rootView, @NonNull ImageView albumIv,
      @NonNull ImageView centerPromptIv, @NonNull ImageView flashLightIv,
      @NonNull TextView longTimeTipsTv, @NonNull TextView notFoundTv, @NonNull ImageView promptIv,
      @NonNull MaxLinearLayout promptLl, @NonNull LinearLayout promptNewLl,
      @NonNull TextView promptTv, @NonNull ImageView scanBleIv, @NonNull TextView scanBleTv,
      @NonNull ImageView scanLineIv, @NonNull FrameLayout scanMarkFl, @NonNull FrameLayout scanRoot,
      @NonNull TextView tvOnlineService) {
    this.rootView = rootView;
    this.albumIv = albumIv;
    this.centerPromptIv = centerPromptIv;
    this.flashLightIv = flashLightIv;
    this.longTimeTipsTv = longTimeTipsTv;
    this.notFoundTv = notFoundTv;
    this.promptIv = promptIv;
    this.promptLl = promptLl;
    this.promptNewLl = promptNewLl;
    this.promptTv = promptTv;
    this.scanBleIv = scanBleIv;
    this.scanBleTv = scanBleTv;
    this.scanLineIv = scanLineIv;
    this.scanMarkFl = scanMarkFl;
    this.scanRoot = scanRoot;
    this.tvOnlineService = tvOnlineService;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent layout params and no attaching.
   */
  @NonNull
  public static DeviceActivitySmartScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceActivitySmartScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes the inflater return the layout root itself instead of parent,
    // while still using parent for layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.device_activity_smart_scan, parent, false);
    // attachToParent true requires a non-null parent; addView on null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a FrameLayout; other root types fail at the casts with
   * ClassCastException, not with the missing-view exception.
   */
  @NonNull
  public static DeviceActivitySmartScanBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Example: if only not_found_tv and prompt_tv are missing, the break happens at not_found_tv,
    // so the message names it and prompt_tv is never checked.
    missingId: {
      id = R.id.album_iv;
      ImageView albumIv = ViewBindings.findChildViewById(rootView, id);
      if (albumIv == null) {
        break missingId;
      }

      id = R.id.center_prompt_iv;
      ImageView centerPromptIv = ViewBindings.findChildViewById(rootView, id);
      if (centerPromptIv == null) {
        break missingId;
      }

      id = R.id.flash_light_iv;
      ImageView flashLightIv = ViewBindings.findChildViewById(rootView, id);
      if (flashLightIv == null) {
        break missingId;
      }

      id = R.id.long_time_tips_tv;
      TextView longTimeTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (longTimeTipsTv == null) {
        break missingId;
      }

      id = R.id.not_found_tv;
      TextView notFoundTv = ViewBindings.findChildViewById(rootView, id);
      if (notFoundTv == null) {
        break missingId;
      }

      id = R.id.prompt_iv;
      ImageView promptIv = ViewBindings.findChildViewById(rootView, id);
      if (promptIv == null) {
        break missingId;
      }

      id = R.id.prompt_ll;
      MaxLinearLayout promptLl = ViewBindings.findChildViewById(rootView, id);
      if (promptLl == null) {
        break missingId;
      }

      id = R.id.prompt_new_ll;
      LinearLayout promptNewLl = ViewBindings.findChildViewById(rootView, id);
      if (promptNewLl == null) {
        break missingId;
      }

      id = R.id.prompt_tv;
      TextView promptTv = ViewBindings.findChildViewById(rootView, id);
      if (promptTv == null) {
        break missingId;
      }

      id = R.id.scan_ble_iv;
      ImageView scanBleIv = ViewBindings.findChildViewById(rootView, id);
      if (scanBleIv == null) {
        break missingId;
      }

      id = R.id.scan_ble_tv;
      TextView scanBleTv = ViewBindings.findChildViewById(rootView, id);
      if (scanBleTv == null) {
        break missingId;
      }

      id = R.id.scan_line_iv;
      ImageView scanLineIv = ViewBindings.findChildViewById(rootView, id);
      if (scanLineIv == null) {
        break missingId;
      }

      id = R.id.scan_mark_fl;
      FrameLayout scanMarkFl = ViewBindings.findChildViewById(rootView, id);
      if (scanMarkFl == null) {
        break missingId;
      }

      // The root is cast rather than looked up, since findChildViewById searches only beneath the
      // root; this step cannot break out of the block, so it never produces the missing-view
      // exception.
      FrameLayout scanRoot = (FrameLayout) rootView;

      id = R.id.tv_online_service;
      TextView tvOnlineService = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineService == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as scanRoot, so both fields name one
      // view.
      return new DeviceActivitySmartScanBinding((FrameLayout) rootView, albumIv, centerPromptIv,
          flashLightIv, longTimeTipsTv, notFoundTv, promptIv, promptLl, promptNewLl, promptTv,
          scanBleIv, scanBleTv, scanLineIv, scanMarkFl, scanRoot, tvOnlineService);
    }
    // id holds whichever lookup failed last, and getResourceName gives its package:id/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
