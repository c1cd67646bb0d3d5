/*
 * Binds the views of the odm_select_type_device_activity layout, whose top-level element is a
 * LinearLayout, to typed public final fields. Callers either inflate the layout through one of the
 * two inflate overloads or pass an already inflated root to bind. Both paths end in bind, which
 * looks up nine child views by ID in a fixed order and builds the instance only when all of them
 * are found. The private constructor is reached only from bind, so every field of an instance
 * refers to a view that was actually found.
 */
package com.dalvafen.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvafen.device.R;

public final class OdmSelectTypeDeviceActivityBinding implements ViewBinding {
  /**
   * Top-level LinearLayout of the inflated layout, returned by getRoot; the nine public fields are
   * views found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView guideWired;

  @NonNull
  public final LinearLayout methodLl;

  @NonNull
  public final LinearLayout prompt2Ll;

  @NonNull
  public final TextView prompt2Tv;

  @NonNull
  public final TextView promptTv;

  @NonNull
  public final Button sureBtn;

  @NonNull
  public final ImageButton wifiBtn;

  @NonNull
  public final ImageButton wiredBtn;

  @NonNull
  public final LinearLayout wiredLl;

  private OdmSelectTypeDeviceActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView guideWired, @NonNull LinearLayout methodLl,
      @NonNull LinearLayout prompt2Ll, @NonNull TextView prompt2Tv, @NonNull TextView promptTv,
      @NonNull Button sureBtn, @NonNull ImageButton wifiBtn, @NonNull ImageButton wiredBtn,
      @NonNull LinearLayout wiredLl) {
    this.rootView = rootView;
    this.guideWired = guideWired;
    this.methodLl = methodLl;
    this.prompt2Ll = prompt2Ll;
    this.prompt2Tv = prompt2Tv;
    this.promptTv = promptTv;
    this.sureBtn = sureBtn;
    this.wifiBtn = wifiBtn;
    this.wiredBtn = wiredBtn;
    this.wiredLl = wiredLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OdmSelectTypeDeviceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OdmSelectTypeDeviceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching to
    // it is never done by the inflater, only by the explicit addView below when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.odm_select_type_device_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OdmSelectTypeDeviceActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its resource ID in id before searching, and a null result breaks out of
    // this labeled block with id still naming that view. Because the lookups run in the listed
    // order, if both guide_wired and sure_btn are absent, guide_wired is the one reported.
    missingId: {
      id = R.id.guide_wired;
      ImageView guideWired = ViewBindings.findChildViewById(rootView, id);
      if (guideWired == null) {
        break missingId;
      }

      id = R.id.method_ll;
      LinearLayout methodLl = ViewBindings.findChildViewById(rootView, id);
      if (methodLl == null) {
        break missingId;
      }

      id = R.id.prompt2_ll;
      LinearLayout prompt2Ll = ViewBindings.findChildViewById(rootView, id);
      if (prompt2Ll == null) {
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

      id = R.id.sure_btn;
      Button sureBtn = ViewBindings.findChildViewById(rootView, id);
      if (sureBtn == null) {
        break missingId;
      }

      id = R.id.wifi_btn;
      ImageButton wifiBtn = ViewBindings.findChildViewById(rootView, id);
      if (wifiBtn == null) {
        break missingId;
      }

      id = R.id.wired_btn;
      ImageButton wiredBtn = ViewBindings.findChildViewById(rootView, id);
      if (wiredBtn == null) {
        break missingId;
      }

      id = R.id.wired_ll;
      LinearLayout wiredLl = ViewBindings.findChildViewById(rootView, id);
      if (wiredLl == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, and it runs only
      // after all nine lookups succeed.
      return new OdmSelectTypeDeviceActivityBinding((LinearLayout) rootView, guideWired, methodLl,
          prompt2Ll, prompt2Tv, promptTv, sureBtn, wifiBtn, wiredBtn, wiredLl);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full
    // package:type/entry name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
