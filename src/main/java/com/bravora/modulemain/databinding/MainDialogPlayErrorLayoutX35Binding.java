/*
 * Binds main_dialog_play_error_layout_x35, a FrameLayout root with seven required children: four
 * TextViews, two LinearLayouts and an ImageView. Callers inflate it through the two inflate
 * overloads or hand an existing root to bind. bind looks up the children in declaration order and
 * builds the binding only when every one is present. Otherwise it throws a NullPointerException
 * naming the first absent id.
 */
package com.bravora.modulemain.databinding;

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
import com.bravora.modulemain.R;

/**
 * Binding for main_dialog_play_error_layout_x35: the play error dialog (title, tips, buy cloud, confirm, close).
 */
public final class MainDialogPlayErrorLayoutX35Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final LinearLayout tipsLl;

  @NonNull
  public final TextView tip1Tv;

  @NonNull
  public final TextView buyCloudTv;

  @NonNull
  public final LinearLayout foreignBuyCloudLayout;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final ImageView closeIv;

  private MainDialogPlayErrorLayoutX35Binding(@NonNull FrameLayout rootView,
      @NonNull TextView titleTv,
      @NonNull LinearLayout tipsLl,
      @NonNull TextView tip1Tv,
      @NonNull TextView buyCloudTv,
      @NonNull LinearLayout foreignBuyCloudLayout,
      @NonNull TextView confirmTv,
      @NonNull ImageView closeIv) {
    this.rootView = rootView;
    this.titleTv = titleTv;
    this.tipsLl = tipsLl;
    this.tip1Tv = tip1Tv;
    this.buyCloudTv = buyCloudTv;
    this.foreignBuyCloudLayout = foreignBuyCloudLayout;
    this.confirmTv = confirmTv;
    this.closeIv = closeIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDialogPlayErrorLayoutX35Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDialogPlayErrorLayoutX35Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while the parent still supplies layout params. The
    // addView below performs the attach, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.main_dialog_play_error_layout_x35, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDialogPlayErrorLayoutX35Binding bind(@NonNull View rootView) {
    int id;
    // Each step sets id first and then searches. A null result breaks out with id naming that
    // view, skipping every later lookup.
    missingId: {
      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tips_ll;
      LinearLayout tipsLl = ViewBindings.findChildViewById(rootView, id);
      if (tipsLl == null) {
        break missingId;
      }

      // tip1_tv is looked up from the root like every other child, not from tips_ll, so it is
      // found wherever it sits under the root.
      id = R.id.tip1_tv;
      TextView tip1Tv = ViewBindings.findChildViewById(rootView, id);
      if (tip1Tv == null) {
        break missingId;
      }

      id = R.id.buy_cloud_tv;
      TextView buyCloudTv = ViewBindings.findChildViewById(rootView, id);
      if (buyCloudTv == null) {
        break missingId;
      }

      id = R.id.foreign_buy_cloud_layout;
      LinearLayout foreignBuyCloudLayout = ViewBindings.findChildViewById(rootView, id);
      if (foreignBuyCloudLayout == null) {
        break missingId;
      }

      id = R.id.confirm_tv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      // Reached only with all seven views non-null; the root is cast to FrameLayout, and any other
      // root type throws ClassCastException.
      return new MainDialogPlayErrorLayoutX35Binding((FrameLayout) rootView, titleTv, tipsLl, tip1Tv, buyCloudTv, foreignBuyCloudLayout, confirmTv, closeIv);
    }
    // If both buy_cloud_tv and close_iv are missing, buy_cloud_tv is reported because it is looked
    // up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
