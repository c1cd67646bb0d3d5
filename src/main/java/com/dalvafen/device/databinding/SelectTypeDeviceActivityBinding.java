/*
 * Binds the select_type_device_activity layout, a LinearLayout root with two ImageViews, two
 * LinearLayouts, two TextViews and three Buttons found by ID. Callers get an instance through
 * inflate, which inflates the layout and then delegates, or directly through bind on an existing
 * root. bind searches the nine IDs in a fixed order and throws on the first one missing, so an
 * instance exists only when every field refers to a found view.
 */
package com.dalvafen.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvafen.device.R;

public final class SelectTypeDeviceActivityBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; the public fields are views found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView guideIv;

  @NonNull
  public final ImageView guideWired;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView prompt2Tv;

  @NonNull
  public final TextView promptTv;

  @NonNull
  public final Button sureBtn;

  @NonNull
  public final LinearLayout sureLayout;

  @NonNull
  public final Button wifiBtn;

  @NonNull
  public final Button wiredBtn;

  private SelectTypeDeviceActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView guideIv, @NonNull ImageView guideWired,
      @NonNull LinearLayout infoLayout, @NonNull TextView prompt2Tv, @NonNull TextView promptTv,
      @NonNull Button sureBtn, @NonNull LinearLayout sureLayout, @NonNull Button wifiBtn,
      @NonNull Button wiredBtn) {
    this.rootView = rootView;
    this.guideIv = guideIv;
    this.guideWired = guideWired;
    this.infoLayout = infoLayout;
    this.prompt2Tv = prompt2Tv;
    this.promptTv = promptTv;
    this.sureBtn = sureBtn;
    this.sureLayout = sureLayout;
    this.wifiBtn = wifiBtn;
    this.wiredBtn = wiredBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectTypeDeviceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectTypeDeviceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; the root is attached to it below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.select_type_device_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectTypeDeviceActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so when a lookup returns null the break leaves id at that view
    // and the exception below names it; earlier views in the order are reported first.
    missingId: {
      id = R.id.guide_iv;
      ImageView guideIv = ViewBindings.findChildViewById(rootView, id);
      if (guideIv == null) {
        break missingId;
      }

      id = R.id.guide_wired;
      ImageView guideWired = ViewBindings.findChildViewById(rootView, id);
      if (guideWired == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.prompt2_tv;
      TextView prompt2Tv = ViewBindings.findChildViewById(rootView, id);
      if (prompt2Tv == null) {
        break missingId;
      }

      id = R.id.prompt_tv;
      TextView promptTv = ViewBindings.findChildViewById(rootView, id);
      if (promptTv == null) {
        break missingId;
      }

      // The lookup uses these IDs exactly as spelled, sureBtn here and sure_Layout next, so the
      // layout's IDs must match that spelling and case.
      id = R.id.sureBtn;
      Button sureBtn = ViewBindings.findChildViewById(rootView, id);
      if (sureBtn == null) {
        break missingId;
      }

      id = R.id.sure_Layout;
      LinearLayout sureLayout = ViewBindings.findChildViewById(rootView, id);
      if (sureLayout == null) {
        break missingId;
      }

      id = R.id.wifi_btn;
      Button wifiBtn = ViewBindings.findChildViewById(rootView, id);
      if (wifiBtn == null) {
        break missingId;
      }

      id = R.id.wired_btn;
      Button wiredBtn = ViewBindings.findChildViewById(rootView, id);
      if (wiredBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, and it runs only
      // after all nine lookups succeed.
      return new SelectTypeDeviceActivityBinding((LinearLayout) rootView, guideIv, guideWired,
          infoLayout, prompt2Tv, promptTv, sureBtn, sureLayout, wifiBtn, wiredBtn);
    }
    // Turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
