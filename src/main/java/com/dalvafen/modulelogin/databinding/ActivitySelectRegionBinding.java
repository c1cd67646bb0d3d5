/*
 * Binds the region selection layout: back button, a next action, a content area, the region list
 * container, and a no-network panel with a reload button. bind looks up these six children by ID
 * under a LinearLayout root and returns the binding once all exist. inflate creates the tree and
 * can attach it before binding. A missing ID ends binding with a NullPointerException that carries
 * the resource name.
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
 * Binding of activity_select_region: title bar with next, region list container, no-network view.
 */
public final class ActivitySelectRegionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView commonTitleBackIv;

  @NonNull
  public final TextView nextTv;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final FrameLayout flRegionList;

  @NonNull
  public final LinearLayout llNoNetwork;

  @NonNull
  public final TextView reloadBtn;

  private ActivitySelectRegionBinding(@NonNull LinearLayout rootView, @NonNull ImageView commonTitleBackIv, @NonNull TextView nextTv, @NonNull LinearLayout llContent, @NonNull FrameLayout flRegionList, @NonNull LinearLayout llNoNetwork, @NonNull TextView reloadBtn) {
    this.rootView = rootView;
    this.commonTitleBackIv = commonTitleBackIv;
    this.nextTv = nextTv;
    this.llContent = llContent;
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
  public static ActivitySelectRegionBinding inflate(@NonNull LayoutInflater inflater) {
    // Unattached and with no parent for layout params; the caller adds the root, for example with
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The explicit addView under attachToParent needs a non-null
    // parent, or it throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_select_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectRegionBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup. After a break it points at the view that was missing,
    // not at the last one in the list.
    missingId: {
      id = R.id.common_title_back_iv;
      ImageView commonTitleBackIv = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleBackIv == null) {
        break missingId;
      }

      id = R.id.next_tv;
      TextView nextTv = ViewBindings.findChildViewById(rootView, id);
      if (nextTv == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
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

      // Reached only when all six lookups succeeded.
      return new ActivitySelectRegionBinding((LinearLayout) rootView, commonTitleBackIv, nextTv, llContent, flRegionList, llNoNetwork, reloadBtn);
    }
    // Builds the message from the resource name, for example one ending in reload_btn if that view
    // is gone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
