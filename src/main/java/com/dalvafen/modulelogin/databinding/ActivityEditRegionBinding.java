/*
 * Binds the region-editing layout's views by ID so the screen can use them as typed fields.
 * inflate creates the view tree, can add it to a parent, and passes the root to bind. bind looks
 * up each required child and builds the binding only if it finds all of them. A missing child
 * stops the lookup with a NullPointerException that names the resource, so the layout file and
 * this class must keep the same IDs and view types.
 */
package com.dalvafen.modulelogin.databinding;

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

import com.dalvafen.modulelogin.R;

/**
 * Binding of activity_edit_region: title bar with confirm, remind text, region list container, no-network view.
 */
public final class ActivityEditRegionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView commonTitleBackIv;

  @NonNull
  public final TextView commonTitleTv;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView remindText2;

  @NonNull
  public final FrameLayout flRegionList;

  @NonNull
  public final LinearLayout llNoNetwork;

  @NonNull
  public final TextView reloadBtn;

  private ActivityEditRegionBinding(@NonNull LinearLayout rootView, @NonNull ImageView commonTitleBackIv, @NonNull TextView commonTitleTv, @NonNull TextView confirmTv, @NonNull LinearLayout llContent, @NonNull TextView remindText2, @NonNull FrameLayout flRegionList, @NonNull LinearLayout llNoNetwork, @NonNull TextView reloadBtn) {
    this.rootView = rootView;
    this.commonTitleBackIv = commonTitleBackIv;
    this.commonTitleTv = commonTitleTv;
    this.confirmTv = confirmTv;
    this.llContent = llContent;
    this.remindText2 = remindText2;
    this.flRegionList = flRegionList;
    this.llNoNetwork = llNoNetwork;
    this.reloadBtn = reloadBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditRegionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's XML layout attributes are not turned into layout params
    // for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached; parent is used only to build its layout params. The
    // root is then added by hand when asked, so attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_edit_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditRegionBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID tried. Breaking out of this block therefore leaves it on the
    // first missing view, and the message below names that view.
    missingId: {
      id = R.id.common_title_back_iv;
      ImageView commonTitleBackIv = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleBackIv == null) {
        break missingId;
      }

      id = R.id.common_title_tv;
      TextView commonTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleTv == null) {
        break missingId;
      }

      id = R.id.confirm_tv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.remind_text2;
      TextView remindText2 = ViewBindings.findChildViewById(rootView, id);
      if (remindText2 == null) {
        break missingId;
      }

      id = R.id.fl_region_list;
      FrameLayout flRegionList = ViewBindings.findChildViewById(rootView, id);
      if (flRegionList == null) {
        break missingId;
      }

      id = R.id.ll_no_network;
      LinearLayout llNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (llNoNetwork == null) {
        break missingId;
      }

      id = R.id.reload_btn;
      TextView reloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (reloadBtn == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded.
      return new ActivityEditRegionBinding((LinearLayout) rootView, commonTitleBackIv, commonTitleTv, confirmTv, llContent, remindText2, flRegionList, llNoNetwork, reloadBtn);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
