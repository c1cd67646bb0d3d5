/*
 * Binds the real SIM card help layout: a status icon and status text, six numbered help texts, a
 * text view named for APN, and four plain views. inflate builds the tree from
 * R.layout.activity_real_sim_card_help and passes the root to bind. bind resolves all thirteen
 * children in a fixed order and calls the private constructor only when every one is found. The
 * final fields then stay tied to that one tree, and getRoot returns its ConstraintLayout.
 */
package com.dalvafen.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvafen.device.R;

/**
 * A view binding for the layout activity_real_sim_card_help.
 */
public final class ActivityRealSimCardHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View realSimCardHelpStatusIcon;

  @NonNull
  public final TextView realSimCardHelpStatusInfo;

  @NonNull
  public final TextView realSimCardHelpText1;

  @NonNull
  public final TextView realSimCardHelpText2;

  @NonNull
  public final TextView realSimCardHelpText3;

  @NonNull
  public final TextView realSimCardHelpText4;

  @NonNull
  public final TextView realSimCardHelpText5;

  @NonNull
  public final TextView realSimCardHelpText6;

  @NonNull
  public final TextView realSimCardHelpTurnToApn;

  /**
   * view through view4 are also plain View, holding only what the View type offers.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  /**
   * Private; bind is the sole caller, and only after all thirteen lookups succeed.
   */
  private ActivityRealSimCardHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull View realSimCardHelpStatusIcon, @NonNull TextView realSimCardHelpStatusInfo,
      @NonNull TextView realSimCardHelpText1, @NonNull TextView realSimCardHelpText2,
      @NonNull TextView realSimCardHelpText3, @NonNull TextView realSimCardHelpText4,
      @NonNull TextView realSimCardHelpText5, @NonNull TextView realSimCardHelpText6,
      @NonNull TextView realSimCardHelpTurnToApn, @NonNull View view, @NonNull View view2,
      @NonNull View view3, @NonNull View view4) {
    this.rootView = rootView;
    this.realSimCardHelpStatusIcon = realSimCardHelpStatusIcon;
    this.realSimCardHelpStatusInfo = realSimCardHelpStatusInfo;
    this.realSimCardHelpText1 = realSimCardHelpText1;
    this.realSimCardHelpText2 = realSimCardHelpText2;
    this.realSimCardHelpText3 = realSimCardHelpText3;
    this.realSimCardHelpText4 = realSimCardHelpText4;
    this.realSimCardHelpText5 = realSimCardHelpText5;
    this.realSimCardHelpText6 = realSimCardHelpText6;
    this.realSimCardHelpTurnToApn = realSimCardHelpTurnToApn;
    this.view = view;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealSimCardHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealSimCardHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the inflater returns the layout root for bind; the parent add is
    // separate and optional.
    View root = inflater.inflate(R.layout.activity_real_sim_card_help, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealSimCardHelpBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: lookups run top to bottom, and the first one that returns null breaks to the
    // throw with id still set to it. For example, if real_sim_card_help_text_4 is absent, texts 1
    // to 3 have been found, and the error names text_4 even if later views are missing too.
    missingId: {
      id = R.id.real_sim_card_help_status_icon;
      View realSimCardHelpStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (realSimCardHelpStatusIcon == null) {
        break missingId;
      }

      id = R.id.real_sim_card_help_status_info;
      TextView realSimCardHelpStatusInfo = ViewBindings.findChildViewById(rootView, id);
      if (realSimCardHelpStatusInfo == null) {
        break missingId;
      }

      id = R.id.real_sim_card_help_text_1;
      TextView realSimCardHelpText1 = ViewBindings.findChildViewById(rootView, id);
      if (realSimCardHelpText1 == null) {
        break missingId;
      }

      id = R.id.real_sim_card_help_text_2;
      TextView realSimCardHelpText2 = ViewBindings.findChildViewById(rootView, id);
      if (realSimCardHelpText2 == null) {
        break missingId;
      }

      id = R.id.real_sim_card_help_text_3;
      TextView realSimCardHelpText3 = ViewBindings.findChildViewById(rootView, id);
      if (realSimCardHelpText3 == null) {
        break missingId;
      }

      id = R.id.real_sim_card_help_text_4;
      TextView realSimCardHelpText4 = ViewBindings.findChildViewById(rootView, id);
      if (realSimCardHelpText4 == null) {
        break missingId;
      }

      id = R.id.real_sim_card_help_text_5;
      TextView realSimCardHelpText5 = ViewBindings.findChildViewById(rootView, id);
      if (realSimCardHelpText5 == null) {
        break missingId;
      }

      id = R.id.real_sim_card_help_text_6;
      TextView realSimCardHelpText6 = ViewBindings.findChildViewById(rootView, id);
      if (realSimCardHelpText6 == null) {
        break missingId;
      }

      id = R.id.real_sim_card_help_turn_to_apn;
      TextView realSimCardHelpTurnToApn = ViewBindings.findChildViewById(rootView, id);
      if (realSimCardHelpTurnToApn == null) {
        break missingId;
      }

      // The four plain views come last, so a missing one is reported only when all nine text views
      // before it exist.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with a different root type throws
      // ClassCastException here.
      return new ActivityRealSimCardHelpBinding((ConstraintLayout) rootView,
          realSimCardHelpStatusIcon, realSimCardHelpStatusInfo, realSimCardHelpText1,
          realSimCardHelpText2, realSimCardHelpText3, realSimCardHelpText4, realSimCardHelpText5,
          realSimCardHelpText6, realSimCardHelpTurnToApn, view, view2, view3, view4);
    }
    // Runs only after a break. getResourceName gives the id's full resource name, so the
    // NullPointerException message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
