/*
 * Binds main_item_lte_package_expired, whose root is a FrameLayout holding a TextView and a view
 * with id recharge_now. Both inflate overloads inflate the layout and pass its root to bind, which
 * looks up the two children and throws on the first one missing. The root is stored twice, as
 * rootView and as expiredContainer.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravora.modulemain.R;

/**
 * Binding for main_item_lte_package_expired: the banner of an expired 4G package.
 */
public final class MainItemLtePackageExpiredBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final FrameLayout expiredContainer;

  @NonNull
  public final TextView messageLteTip;

  @NonNull
  public final View rechargeNow;

  private MainItemLtePackageExpiredBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout expiredContainer, @NonNull TextView messageLteTip, @NonNull View rechargeNow) {
    this.rootView = rootView;
    this.expiredContainer = expiredContainer;
    this.messageLteTip = messageLteTip;
    this.rechargeNow = rechargeNow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemLtePackageExpiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached and calls addView only when attachToParent is true; a null parent with
   * true throws NullPointerException.
   */
  @NonNull
  public static MainItemLtePackageExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_item_lte_package_expired, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemLtePackageExpiredBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup break to the single throw below, with id still
    // holding the id of the view that was not found.
    missingId: {
      id = R.id.message_lte_tip;
      TextView messageLteTip = ViewBindings.findChildViewById(rootView, id);
      if (messageLteTip == null) {
        break missingId;
      }

      id = R.id.recharge_now;
      View rechargeNow = ViewBindings.findChildViewById(rootView, id);
      if (rechargeNow == null) {
        break missingId;
      }

      // Taken from the root itself, so it cannot be missing; a root that is not a FrameLayout
      // throws ClassCastException here and on the next line.
      FrameLayout expiredContainer = (FrameLayout) rootView;
      return new MainItemLtePackageExpiredBinding((FrameLayout) rootView, expiredContainer, messageLteTip, rechargeNow);
    }
    // Reached only by a break, for example when message_lte_tip resolves but recharge_now does
    // not, so the message names recharge_now.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
