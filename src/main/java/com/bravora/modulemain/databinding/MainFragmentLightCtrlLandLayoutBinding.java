/*
 * Binds the views of main_fragment_light_ctrl_land_layout, whose root is a LinearLayout, to typed
 * final fields: one SeekBar, one FrameLayout and seven TextViews. inflate delegates to bind, which
 * looks up each required ID in field-name order. It then either builds the instance through the
 * private constructor or throws a NullPointerException naming the first ID it did not find.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravora.modulemain.R;

public final class MainFragmentLightCtrlLandLayoutBinding implements ViewBinding {
  /**
   * The root must be a LinearLayout, or the cast in bind throws ClassCastException. Unlike the X35
   * binding, no other field refers to the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lightControlAutoLandTv;

  @NonNull
  public final FrameLayout lightControlBottomLandFl;

  @NonNull
  public final TextView lightControlBrightLandTv;

  @NonNull
  public final TextView lightControlIntelligentLandTv;

  @NonNull
  public final TextView lightControlSwitchOffLandTv;

  @NonNull
  public final TextView lightControlSwitchOnLandTv;

  @NonNull
  public final TextView lightControlTitleLandTv;

  /**
   * This class only holds the reference and sets no listener. Nothing here links its progress to
   * progressNumLandTv.
   */
  @NonNull
  public final SeekBar lightProgressLandSb;

  @NonNull
  public final TextView progressNumLandTv;

  private MainFragmentLightCtrlLandLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lightControlAutoLandTv, @NonNull FrameLayout lightControlBottomLandFl,
      @NonNull TextView lightControlBrightLandTv,
      @NonNull TextView lightControlIntelligentLandTv,
      @NonNull TextView lightControlSwitchOffLandTv,
      @NonNull TextView lightControlSwitchOnLandTv, @NonNull TextView lightControlTitleLandTv,
      @NonNull SeekBar lightProgressLandSb, @NonNull TextView progressNumLandTv) {
    this.rootView = rootView;
    this.lightControlAutoLandTv = lightControlAutoLandTv;
    this.lightControlBottomLandFl = lightControlBottomLandFl;
    this.lightControlBrightLandTv = lightControlBrightLandTv;
    this.lightControlIntelligentLandTv = lightControlIntelligentLandTv;
    this.lightControlSwitchOffLandTv = lightControlSwitchOffLandTv;
    this.lightControlSwitchOnLandTv = lightControlSwitchOnLandTv;
    this.lightControlTitleLandTv = lightControlTitleLandTv;
    this.lightProgressLandSb = lightProgressLandSb;
    this.progressNumLandTv = progressNumLandTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentLightCtrlLandLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentLightCtrlLandLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflated root itself reaches bind. Passing parent still
    // lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.main_fragment_light_ctrl_land_layout, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentLightCtrlLandLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // id is set before each lookup, so after a break it names the view that was missing.
    missingId: {
      id = R.id.light_control_auto_land_tv;
      // The lookup searches only below rootView and casts its result to TextView at assignment, so
      // a view of the wrong class here throws ClassCastException instead of being reported as
      // missing.
      TextView lightControlAutoLandTv = ViewBindings.findChildViewById(rootView, id);
      if (lightControlAutoLandTv == null) {
        break missingId;
      }

      id = R.id.light_control_bottom_land_fl;
      FrameLayout lightControlBottomLandFl = ViewBindings.findChildViewById(rootView, id);
      if (lightControlBottomLandFl == null) {
        break missingId;
      }

      id = R.id.light_control_bright_land_tv;
      TextView lightControlBrightLandTv = ViewBindings.findChildViewById(rootView, id);
      if (lightControlBrightLandTv == null) {
        break missingId;
      }

      id = R.id.light_control_intelligent_land_tv;
      TextView lightControlIntelligentLandTv = ViewBindings.findChildViewById(rootView, id);
      if (lightControlIntelligentLandTv == null) {
        break missingId;
      }

      id = R.id.light_control_switch_off_land_tv;
      TextView lightControlSwitchOffLandTv = ViewBindings.findChildViewById(rootView, id);
      if (lightControlSwitchOffLandTv == null) {
        break missingId;
      }

      id = R.id.light_control_switch_on_land_tv;
      TextView lightControlSwitchOnLandTv = ViewBindings.findChildViewById(rootView, id);
      if (lightControlSwitchOnLandTv == null) {
        break missingId;
      }

      id = R.id.light_control_title_land_tv;
      TextView lightControlTitleLandTv = ViewBindings.findChildViewById(rootView, id);
      if (lightControlTitleLandTv == null) {
        break missingId;
      }

      // Example: if the first seven IDs are present but light_progress_land_sb is absent, id holds
      // R.id.light_progress_land_sb when the break fires, and progress_num_land_tv is never looked
      // up.
      id = R.id.light_progress_land_sb;
      SeekBar lightProgressLandSb = ViewBindings.findChildViewById(rootView, id);
      if (lightProgressLandSb == null) {
        break missingId;
      }

      id = R.id.progress_num_land_tv;
      TextView progressNumLandTv = ViewBindings.findChildViewById(rootView, id);
      if (progressNumLandTv == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The root is cast to LinearLayout here, so a
      // root of any other type throws even though every child was found.
      return new MainFragmentLightCtrlLandLayoutBinding((LinearLayout) rootView,
          lightControlAutoLandTv, lightControlBottomLandFl, lightControlBrightLandTv,
          lightControlIntelligentLandTv, lightControlSwitchOffLandTv, lightControlSwitchOnLandTv,
          lightControlTitleLandTv, lightProgressLandSb, progressNumLandTv);
    }
    // Converts the failing integer ID into its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
