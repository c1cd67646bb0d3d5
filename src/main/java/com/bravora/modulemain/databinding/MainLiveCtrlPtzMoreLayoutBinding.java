/*
 * Wraps the inflated main_live_ctrl_ptz_more_layout tree, whose FrameLayout root holds five
 * ImageViews, five LinearLayouts, four TextViews and three plain Views. inflate builds the tree
 * and hands it to bind. bind resolves the seventeen descendants by id in a fixed order and stops
 * at the first one that is absent, so a binding object never exists with a null field. getRoot and
 * flPtzMore return the same FrameLayout.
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

public final class MainLiveCtrlPtzMoreLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same FrameLayout as rootView. bind fills it by casting the root, not by an id
   * lookup.
   */
  @NonNull
  public final FrameLayout flPtzMore;

  @NonNull
  public final ImageView ivPtzMoreArrowBottom;

  @NonNull
  public final ImageView ivPtzMoreCheck;

  @NonNull
  public final ImageView ivPtzMoreCruise;

  @NonNull
  public final ImageView ivPtzMoreGesture;

  @NonNull
  public final ImageView ivPtzMoreSpeed;

  @NonNull
  public final LinearLayout llPtzMore;

  @NonNull
  public final LinearLayout llPtzMoreCheck;

  @NonNull
  public final LinearLayout llPtzMoreCruise;

  @NonNull
  public final LinearLayout llPtzMoreGesture;

  @NonNull
  public final LinearLayout llPtzMoreSpeed;

  @NonNull
  public final TextView tvPtzMoreCheck;

  @NonNull
  public final TextView tvPtzMoreCruise;

  @NonNull
  public final TextView tvPtzMoreGesture;

  @NonNull
  public final TextView tvPtzMoreSpeed;

  /**
   * Typed only as View, so callers need a cast for any widget-specific method.
   */
  @NonNull
  public final View view01;

  @NonNull
  public final View view02;

  @NonNull
  public final View view04;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * it only stores the references.
   */
  private MainLiveCtrlPtzMoreLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flPtzMore, @NonNull ImageView ivPtzMoreArrowBottom,
      @NonNull ImageView ivPtzMoreCheck, @NonNull ImageView ivPtzMoreCruise,
      @NonNull ImageView ivPtzMoreGesture, @NonNull ImageView ivPtzMoreSpeed,
      @NonNull LinearLayout llPtzMore, @NonNull LinearLayout llPtzMoreCheck,
      @NonNull LinearLayout llPtzMoreCruise, @NonNull LinearLayout llPtzMoreGesture,
      @NonNull LinearLayout llPtzMoreSpeed, @NonNull TextView tvPtzMoreCheck,
      @NonNull TextView tvPtzMoreCruise, @NonNull TextView tvPtzMoreGesture,
      @NonNull TextView tvPtzMoreSpeed, @NonNull View view01, @NonNull View view02,
      @NonNull View view04) {
    this.rootView = rootView;
    this.flPtzMore = flPtzMore;
    this.ivPtzMoreArrowBottom = ivPtzMoreArrowBottom;
    this.ivPtzMoreCheck = ivPtzMoreCheck;
    this.ivPtzMoreCruise = ivPtzMoreCruise;
    this.ivPtzMoreGesture = ivPtzMoreGesture;
    this.ivPtzMoreSpeed = ivPtzMoreSpeed;
    this.llPtzMore = llPtzMore;
    this.llPtzMoreCheck = llPtzMoreCheck;
    this.llPtzMoreCruise = llPtzMoreCruise;
    this.llPtzMoreGesture = llPtzMoreGesture;
    this.llPtzMoreSpeed = llPtzMoreSpeed;
    this.tvPtzMoreCheck = tvPtzMoreCheck;
    this.tvPtzMoreCruise = tvPtzMoreCruise;
    this.tvPtzMoreGesture = tvPtzMoreGesture;
    this.tvPtzMoreSpeed = tvPtzMoreSpeed;
    this.view01 = view01;
    this.view02 = view02;
    this.view04 = view04;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainLiveCtrlPtzMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so placing getRoot() in the hierarchy is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainLiveCtrlPtzMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that root stays the layout's own FrameLayout; the parent, if
    // given, only provides layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.main_live_ctrl_ptz_more_layout, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainLiveCtrlPtzMoreLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is taken directly because ViewBindings.findChildViewById searches only beneath
      // the given view and would not return rootView itself. The cast throws ClassCastException if
      // the root is not a FrameLayout.
      FrameLayout flPtzMore = (FrameLayout) rootView;

      // From here each lookup sets id before searching, so a break leaves id holding the first
      // missing view. For example, if iv_ptz_more_check is absent, the message names it and no
      // later id is tried.
      id = R.id.iv_ptz_more_arrow_bottom;
      ImageView ivPtzMoreArrowBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivPtzMoreArrowBottom == null) {
        break missingId;
      }

      id = R.id.iv_ptz_more_check;
      ImageView ivPtzMoreCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivPtzMoreCheck == null) {
        break missingId;
      }

      id = R.id.iv_ptz_more_cruise;
      ImageView ivPtzMoreCruise = ViewBindings.findChildViewById(rootView, id);
      if (ivPtzMoreCruise == null) {
        break missingId;
      }

      id = R.id.iv_ptz_more_gesture;
      ImageView ivPtzMoreGesture = ViewBindings.findChildViewById(rootView, id);
      if (ivPtzMoreGesture == null) {
        break missingId;
      }

      id = R.id.iv_ptz_more_speed;
      ImageView ivPtzMoreSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivPtzMoreSpeed == null) {
        break missingId;
      }

      // Unlike flPtzMore, ll_ptz_more is searched for like the other descendants.
      id = R.id.ll_ptz_more;
      LinearLayout llPtzMore = ViewBindings.findChildViewById(rootView, id);
      if (llPtzMore == null) {
        break missingId;
      }

      id = R.id.ll_ptz_more_check;
      LinearLayout llPtzMoreCheck = ViewBindings.findChildViewById(rootView, id);
      if (llPtzMoreCheck == null) {
        break missingId;
      }

      id = R.id.ll_ptz_more_cruise;
      LinearLayout llPtzMoreCruise = ViewBindings.findChildViewById(rootView, id);
      if (llPtzMoreCruise == null) {
        break missingId;
      }

      id = R.id.ll_ptz_more_gesture;
      LinearLayout llPtzMoreGesture = ViewBindings.findChildViewById(rootView, id);
      if (llPtzMoreGesture == null) {
        break missingId;
      }

      id = R.id.ll_ptz_more_speed;
      LinearLayout llPtzMoreSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llPtzMoreSpeed == null) {
        break missingId;
      }

      id = R.id.tv_ptz_more_check;
      TextView tvPtzMoreCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvPtzMoreCheck == null) {
        break missingId;
      }

      id = R.id.tv_ptz_more_cruise;
      TextView tvPtzMoreCruise = ViewBindings.findChildViewById(rootView, id);
      if (tvPtzMoreCruise == null) {
        break missingId;
      }

      id = R.id.tv_ptz_more_gesture;
      TextView tvPtzMoreGesture = ViewBindings.findChildViewById(rootView, id);
      if (tvPtzMoreGesture == null) {
        break missingId;
      }

      id = R.id.tv_ptz_more_speed;
      TextView tvPtzMoreSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvPtzMoreSpeed == null) {
        break missingId;
      }

      // These three lookups assign to plain View, so they fail only when the id is absent, never
      // on a type mismatch as the typed lookups above can.
      id = R.id.view_01;
      View view01 = ViewBindings.findChildViewById(rootView, id);
      if (view01 == null) {
        break missingId;
      }

      id = R.id.view_02;
      View view02 = ViewBindings.findChildViewById(rootView, id);
      if (view02 == null) {
        break missingId;
      }

      id = R.id.view_04;
      View view04 = ViewBindings.findChildViewById(rootView, id);
      if (view04 == null) {
        break missingId;
      }

      // All seventeen searched views and the root are non-null at this point, which the @NonNull
      // fields rely on.
      return new MainLiveCtrlPtzMoreLayoutBinding((FrameLayout) rootView, flPtzMore,
          ivPtzMoreArrowBottom, ivPtzMoreCheck, ivPtzMoreCruise, ivPtzMoreGesture, ivPtzMoreSpeed,
          llPtzMore, llPtzMoreCheck, llPtzMoreCruise, llPtzMoreGesture, llPtzMoreSpeed,
          tvPtzMoreCheck, tvPtzMoreCruise, tvPtzMoreGesture, tvPtzMoreSpeed, view01, view02,
          view04);
    }
    // Reached only through a break. id is the first absent view, and getResourceName gives its
    // full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
