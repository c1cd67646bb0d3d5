/*
 * Gives typed access to the views of the device_activity_x35_config_failed layout, so callers read
 * fields instead of searching by id each time. Either inflate overload inflates the layout and
 * passes its root to bind, or a caller can hand bind a root it already inflated. bind looks up
 * every required child in a fixed order and passes the results to the private constructor, so an
 * instance exists only when all of them were found. Instances hold nothing but final view
 * references and share no state with each other.
 */
package com.dalvafen.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvafen.device.R;

/**
 * Every field is final and set once in the constructor, and bind is the only caller of that
 * constructor after its null checks pass, so no field of a returned object is ever null.
 */
public final class DeviceActivityX35ConfigFailedBinding implements ViewBinding {
  /**
   * The outermost view of the layout, exposed through getRoot; bind fills it by casting the view
   * it receives to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomFunLl;

  @NonNull
  public final FrameLayout configHelpFl;

  @NonNull
  public final AppCompatTextView configHelpTv;

  @NonNull
  public final AppCompatTextView consumerTv;

  @NonNull
  public final FrameLayout contactUsFl;

  @NonNull
  public final AppCompatTextView contactUsTv;

  @NonNull
  public final View dividerV;

  @NonNull
  public final AppCompatTextView failedReason1Tv;

  @NonNull
  public final AppCompatTextView failedReason2Tv;

  @NonNull
  public final AppCompatTextView failedReason3Tv;

  @NonNull
  public final AppCompatTextView failedReasonRouter;

  @NonNull
  public final AppCompatTextView failedReasonRouterContent;

  @NonNull
  public final AppCompatTextView firstFailedReAddTv;

  @NonNull
  public final NestedScrollView firstReasonNsv;

  @NonNull
  public final AppCompatTextView hearTv;

  @NonNull
  public final AppCompatTextView otherWayTv;

  @NonNull
  public final AppCompatTextView reAddTv;

  @NonNull
  public final LinearLayout reFailedLl;

  @NonNull
  public final AppCompatTextView reFailedReason1Tv;

  @NonNull
  public final AppCompatTextView reFailedReason2Tv;

  @NonNull
  public final AppCompatTextView reFailedReasonTv;

  /**
   * Declared as a plain TextView, unlike the AppCompatTextView fields, so the matching view in the
   * layout only has to be some TextView for the assignment in bind to succeed.
   */
  @NonNull
  public final TextView waitFlowReachBottomTipTv;

  @NonNull
  public final LinearLayout waitFlowReachLl;

  /**
   * Private, so bind is the only way to get an instance; it stores each argument as given and
   * checks nothing itself, relying on bind having rejected nulls.
   */
  private DeviceActivityX35ConfigFailedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomFunLl, @NonNull FrameLayout configHelpFl,
      @NonNull AppCompatTextView configHelpTv, @NonNull AppCompatTextView consumerTv,
      @NonNull FrameLayout contactUsFl, @NonNull AppCompatTextView contactUsTv,
      @NonNull View dividerV, @NonNull AppCompatTextView failedReason1Tv,
      @NonNull AppCompatTextView failedReason2Tv, @NonNull AppCompatTextView failedReason3Tv,
      @NonNull AppCompatTextView failedReasonRouter,
      @NonNull AppCompatTextView failedReasonRouterContent,
      @NonNull AppCompatTextView firstFailedReAddTv, @NonNull NestedScrollView firstReasonNsv,
      @NonNull AppCompatTextView hearTv, @NonNull AppCompatTextView otherWayTv,
      @NonNull AppCompatTextView reAddTv, @NonNull LinearLayout reFailedLl,
      @NonNull AppCompatTextView reFailedReason1Tv, @NonNull AppCompatTextView reFailedReason2Tv,
      @NonNull AppCompatTextView reFailedReasonTv, @NonNull TextView waitFlowReachBottomTipTv,
      @NonNull LinearLayout waitFlowReachLl) {
    this.rootView = rootView;
    this.bottomFunLl = bottomFunLl;
    this.configHelpFl = configHelpFl;
    this.configHelpTv = configHelpTv;
    this.consumerTv = consumerTv;
    this.contactUsFl = contactUsFl;
    this.contactUsTv = contactUsTv;
    this.dividerV = dividerV;
    this.failedReason1Tv = failedReason1Tv;
    this.failedReason2Tv = failedReason2Tv;
    this.failedReason3Tv = failedReason3Tv;
    this.failedReasonRouter = failedReasonRouter;
    this.failedReasonRouterContent = failedReasonRouterContent;
    this.firstFailedReAddTv = firstFailedReAddTv;
    this.firstReasonNsv = firstReasonNsv;
    this.hearTv = hearTv;
    this.otherWayTv = otherWayTv;
    this.reAddTv = reAddTv;
    this.reFailedLl = reFailedLl;
    this.reFailedReason1Tv = reFailedReason1Tv;
    this.reFailedReason2Tv = reFailedReason2Tv;
    this.reFailedReasonTv = reFailedReasonTv;
    this.waitFlowReachBottomTipTv = waitFlowReachBottomTipTv;
    this.waitFlowReachLl = waitFlowReachLl;
  }

  /**
   * Returns the same view bind received, which is the one to place on screen, for example with
   * setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout attributes get no parent to resolve against and the
   * view is attached nowhere; the caller must add it to a hierarchy.
   */
  @NonNull
  public static DeviceActivityX35ConfigFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceActivityX35ConfigFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build layout params for the root;
    // attaching is always refused here and done by addView instead, so root is the layout itself
    // rather than the parent. When attachToParent is true, parent must be non-null because addView
    // is called on it directly.
    View root = inflater.inflate(R.layout.device_activity_x35_config_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a view is missing the exception is thrown after root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Requires rootView to be a LinearLayout, otherwise the cast passed to the constructor throws
   * ClassCastException even when every child is present.
   */
  @NonNull
  public static DeviceActivityX35ConfigFailedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is assigned before each lookup and never after it, which is what leaves the failing id in
    // place at a break; assigning it after the lookup would make the message name the previous
    // view instead.
    missingId: {
      id = R.id.bottom_fun_ll;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself, and the result is cast to the declared type, so a view with the right
      // id but an incompatible class throws ClassCastException rather than reaching the null
      // check.
      LinearLayout bottomFunLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomFunLl == null) {
        break missingId;
      }

      id = R.id.config_help_fl;
      FrameLayout configHelpFl = ViewBindings.findChildViewById(rootView, id);
      if (configHelpFl == null) {
        break missingId;
      }

      id = R.id.config_help_tv;
      AppCompatTextView configHelpTv = ViewBindings.findChildViewById(rootView, id);
      if (configHelpTv == null) {
        break missingId;
      }

      id = R.id.consumer_tv;
      AppCompatTextView consumerTv = ViewBindings.findChildViewById(rootView, id);
      if (consumerTv == null) {
        break missingId;
      }

      id = R.id.contact_us_fl;
      FrameLayout contactUsFl = ViewBindings.findChildViewById(rootView, id);
      if (contactUsFl == null) {
        break missingId;
      }

      id = R.id.contact_us_tv;
      AppCompatTextView contactUsTv = ViewBindings.findChildViewById(rootView, id);
      if (contactUsTv == null) {
        break missingId;
      }

      id = R.id.divider_v;
      View dividerV = ViewBindings.findChildViewById(rootView, id);
      if (dividerV == null) {
        break missingId;
      }

      id = R.id.failed_reason_1_tv;
      AppCompatTextView failedReason1Tv = ViewBindings.findChildViewById(rootView, id);
      if (failedReason1Tv == null) {
        break missingId;
      }

      id = R.id.failed_reason_2_tv;
      AppCompatTextView failedReason2Tv = ViewBindings.findChildViewById(rootView, id);
      if (failedReason2Tv == null) {
        break missingId;
      }

      id = R.id.failed_reason_3_tv;
      AppCompatTextView failedReason3Tv = ViewBindings.findChildViewById(rootView, id);
      if (failedReason3Tv == null) {
        break missingId;
      }

      id = R.id.failed_reason_router;
      AppCompatTextView failedReasonRouter = ViewBindings.findChildViewById(rootView, id);
      if (failedReasonRouter == null) {
        break missingId;
      }

      id = R.id.failed_reason_router_content;
      AppCompatTextView failedReasonRouterContent = ViewBindings.findChildViewById(rootView, id);
      if (failedReasonRouterContent == null) {
        break missingId;
      }

      id = R.id.first_failed_re_add_tv;
      AppCompatTextView firstFailedReAddTv = ViewBindings.findChildViewById(rootView, id);
      if (firstFailedReAddTv == null) {
        break missingId;
      }

      id = R.id.first_reason_nsv;
      NestedScrollView firstReasonNsv = ViewBindings.findChildViewById(rootView, id);
      if (firstReasonNsv == null) {
        break missingId;
      }

      id = R.id.hear_tv;
      AppCompatTextView hearTv = ViewBindings.findChildViewById(rootView, id);
      if (hearTv == null) {
        break missingId;
      }

      id = R.id.other_way_tv;
      AppCompatTextView otherWayTv = ViewBindings.findChildViewById(rootView, id);
      if (otherWayTv == null) {
        break missingId;
      }

      id = R.id.re_add_tv;
      AppCompatTextView reAddTv = ViewBindings.findChildViewById(rootView, id);
      if (reAddTv == null) {
        break missingId;
      }

      id = R.id.re_failed_ll;
      LinearLayout reFailedLl = ViewBindings.findChildViewById(rootView, id);
      if (reFailedLl == null) {
        break missingId;
      }

      id = R.id.re_failed_reason_1_tv;
      AppCompatTextView reFailedReason1Tv = ViewBindings.findChildViewById(rootView, id);
      if (reFailedReason1Tv == null) {
        break missingId;
      }

      id = R.id.re_failed_reason_2_tv;
      AppCompatTextView reFailedReason2Tv = ViewBindings.findChildViewById(rootView, id);
      if (reFailedReason2Tv == null) {
        break missingId;
      }

      id = R.id.re_failed_reason_tv;
      AppCompatTextView reFailedReasonTv = ViewBindings.findChildViewById(rootView, id);
      if (reFailedReasonTv == null) {
        break missingId;
      }

      id = R.id.wait_flow_reach_bottom_tip_tv;
      TextView waitFlowReachBottomTipTv = ViewBindings.findChildViewById(rootView, id);
      if (waitFlowReachBottomTipTv == null) {
        break missingId;
      }

      id = R.id.wait_flow_reach_ll;
      LinearLayout waitFlowReachLl = ViewBindings.findChildViewById(rootView, id);
      if (waitFlowReachLl == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; this return is the only path out of the
      // block that does not fall through to the throw.
      return new DeviceActivityX35ConfigFailedBinding((LinearLayout) rootView, bottomFunLl,
          configHelpFl, configHelpTv, consumerTv, contactUsFl, contactUsTv, dividerV,
          failedReason1Tv, failedReason2Tv, failedReason3Tv, failedReasonRouter,
          failedReasonRouterContent, firstFailedReAddTv, firstReasonNsv, hearTv, otherWayTv, reAddTv,
          reFailedLl, reFailedReason1Tv, reFailedReason2Tv, reFailedReasonTv,
          waitFlowReachBottomTipTv, waitFlowReachLl);
    }
    // Example: if failed_reason_2_tv and hear_tv are both absent, the lookups stop at
    // failed_reason_2_tv, id still holds that value, and only its name goes into the message;
    // getResourceName itself throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException from bind and from both inflate overloads,
    // since they call bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
