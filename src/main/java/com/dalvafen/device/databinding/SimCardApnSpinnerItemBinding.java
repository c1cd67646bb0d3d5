/*
 * Binds the sim_card_apn_spinner_item layout, whose ConstraintLayout root holds one
 * CheckedTextView found by ID. Besides the private rootView, the root is also exposed as the
 * public field simCardApnRootCl, so both name the same object.
 */
package com.dalvafen.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvafen.device.R;

public final class SimCardApnSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout simCardApnRootCl;

  @NonNull
  public final CheckedTextView simCardApnSpinnerItemInfo;

  private SimCardApnSpinnerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout simCardApnRootCl,
      @NonNull CheckedTextView simCardApnSpinnerItemInfo) {
    this.rootView = rootView;
    this.simCardApnRootCl = simCardApnRootCl;
    this.simCardApnSpinnerItemInfo = simCardApnSpinnerItemInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimCardApnSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimCardApnSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is added to it below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.sim_card_apn_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimCardApnSpinnerItemBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException before the CheckedTextView is searched for.
    ConstraintLayout simCardApnRootCl = (ConstraintLayout) rootView;

    int id;
    // With a single lookup, id can only hold sim_card_apn_spinner_item_info when the break reaches
    // the error below.
    missingId: {
      id = R.id.sim_card_apn_spinner_item_info;
      CheckedTextView simCardApnSpinnerItemInfo = ViewBindings.findChildViewById(rootView, id);
      if (simCardApnSpinnerItemInfo == null) {
        break missingId;
      }

      return new SimCardApnSpinnerItemBinding((ConstraintLayout) rootView, simCardApnRootCl,
          simCardApnSpinnerItemInfo);
    }
    // The missing ID is reported by its full resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
