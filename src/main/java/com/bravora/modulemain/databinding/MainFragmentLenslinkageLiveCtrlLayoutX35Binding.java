/*
 * Binds the views of the main_fragment_lenslinkage_live_ctrl_layout_x35 layout to typed final
 * fields, so callers reach each one without their own lookups. There are two ways in: inflate the
 * layout, optionally attaching it to a parent, or pass an already inflated root to bind. Both end
 * in bind, which looks up every required child by ID and builds the object through the private
 * constructor. That constructor runs only after every lookup has succeeded, so every field of a
 * returned instance is non-null. A layout that lacks any required ID fails with a
 * NullPointerException instead of giving a partial binding.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.commonutils.weight.ScrollTextView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.widget.RuleView;
import com.bravora.modulemain.widget.X35JARemoteSensor;

/**
 * Holds view references only and installs no listeners. Each instance is tied to the one root it
 * was bound from, and binding another inflated copy of the layout gives a separate instance.
 */
public final class MainFragmentLenslinkageLiveCtrlLayoutX35Binding implements ViewBinding {
  /**
   * This is the root passed to bind, cast to FrameLayout; getRoot returns it. displayLiveControlFl
   * refers to this same object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnPztDo;

  @NonNull
  public final Button btnPztSet;

  @NonNull
  public final TextView cloudExpireContentTv;

  /**
   * This list and displayFunctionControlTopRv share the JARecyclerView type but come from distinct
   * IDs, and both are required.
   */
  @NonNull
  public final JARecyclerView displayFunctionControlBottomRv;

  @NonNull
  public final FrameLayout displayFunctionControlCenterFl;

  @NonNull
  public final JARecyclerView displayFunctionControlTopRv;

  @NonNull
  public final AppCompatTextView displayHangupListStyle;

  @NonNull
  public final FrameLayout displayLiveControlFl;

  @NonNull
  public final ImageView displayPlaybackIv;

  @NonNull
  public final LinearLayout displayPlaybackLl;

  @NonNull
  public final AppCompatImageView displayPtzControlCloseListStyle;

  @NonNull
  public final AppCompatTextView displayPtzControlFoldListStyle;

  /**
   * This sensor and displayPtzControlSensorV are the same class with distinct IDs, so the layout
   * must contain both.
   */
  @NonNull
  public final X35JARemoteSensor displayPtzControlSensorListStyle;

  @NonNull
  public final X35JARemoteSensor displayPtzControlSensorV;

  @NonNull
  public final ImageView hidePtzIv;

  @NonNull
  public final FrameLayout holdIntercomTipFl;

  @NonNull
  public final TextView layoutFocusInfo;

  @NonNull
  public final ConstraintLayout layoutPreset;

  @NonNull
  public final TextView layoutPresetTitle;

  @NonNull
  public final ConstraintLayout layoutZoomFocus;

  /**
   * Declared as plain View, so a view of any class under this ID passes the type check at
   * assignment in bind.
   */
  @NonNull
  public final View playLiveControlCurtain;

  @NonNull
  public final Button ptzProClose;

  @NonNull
  public final Button ptzProFocusAdd;

  @NonNull
  public final Button ptzProFocusSub;

  @NonNull
  public final ImageView ptzProOpen;

  @NonNull
  public final EditText ptzProPresetEdit;

  @NonNull
  public final Button ptzProZoomAdd;

  @NonNull
  public final Button ptzProZoomSub;

  /**
   * Bound from the mixed-case ID R.id.ruleView_layout; the field name follows that ID.
   */
  @NonNull
  public final ConstraintLayout ruleViewLayout;

  @NonNull
  public final ImageView showPtzIv;

  @NonNull
  public final FrameLayout talkFl;

  @NonNull
  public final LinearLayout talkHandUpLl;

  @NonNull
  public final ImageView talkIv;

  @NonNull
  public final TextView talkTipsTv;

  /**
   * Bound from R.id.talk_tips_tv_2 as a ScrollTextView. It is a different view from talkTipsTv,
   * which comes from R.id.talk_tips_tv.
   */
  @NonNull
  public final ScrollTextView talkTipsTv2;

  @NonNull
  public final ImageView talkWaveIv;

  /**
   * The field name is taken directly from the ID R.id.textView2.
   */
  @NonNull
  public final TextView textView2;

  @NonNull
  public final RuleView verticalRuleView;

  @NonNull
  public final TextView verticalRuleViewText;

  /**
   * Private, so bind is the only caller. It stores its arguments without checks and relies on bind
   * having already verified each one is non-null.
   */
  private MainFragmentLenslinkageLiveCtrlLayoutX35Binding(@NonNull FrameLayout rootView,
      @NonNull Button btnPztDo, @NonNull Button btnPztSet, @NonNull TextView cloudExpireContentTv,
      @NonNull JARecyclerView displayFunctionControlBottomRv,
      @NonNull FrameLayout displayFunctionControlCenterFl,
      @NonNull JARecyclerView displayFunctionControlTopRv,
      @NonNull AppCompatTextView displayHangupListStyle,
      @NonNull FrameLayout displayLiveControlFl, @NonNull ImageView displayPlaybackIv,
      @NonNull LinearLayout displayPlaybackLl,
      @NonNull AppCompatImageView displayPtzControlCloseListStyle,
      @NonNull AppCompatTextView displayPtzControlFoldListStyle,
      @NonNull X35JARemoteSensor displayPtzControlSensorListStyle,
      @NonNull X35JARemoteSensor displayPtzControlSensorV, @NonNull ImageView hidePtzIv,
      @NonNull FrameLayout holdIntercomTipFl, @NonNull TextView layoutFocusInfo,
      @NonNull ConstraintLayout layoutPreset, @NonNull TextView layoutPresetTitle,
      @NonNull ConstraintLayout layoutZoomFocus, @NonNull View playLiveControlCurtain,
      @NonNull Button ptzProClose, @NonNull Button ptzProFocusAdd, @NonNull Button ptzProFocusSub,
      @NonNull ImageView ptzProOpen, @NonNull EditText ptzProPresetEdit,
      @NonNull Button ptzProZoomAdd, @NonNull Button ptzProZoomSub,
      @NonNull ConstraintLayout ruleViewLayout, @NonNull ImageView showPtzIv,
      @NonNull FrameLayout talkFl, @NonNull LinearLayout talkHandUpLl, @NonNull ImageView talkIv,
      @NonNull TextView talkTipsTv, @NonNull ScrollTextView talkTipsTv2,
      @NonNull ImageView talkWaveIv, @NonNull TextView textView2,
      @NonNull RuleView verticalRuleView, @NonNull TextView verticalRuleViewText) {
    this.rootView = rootView;
    this.btnPztDo = btnPztDo;
    this.btnPztSet = btnPztSet;
    this.cloudExpireContentTv = cloudExpireContentTv;
    this.displayFunctionControlBottomRv = displayFunctionControlBottomRv;
    this.displayFunctionControlCenterFl = displayFunctionControlCenterFl;
    this.displayFunctionControlTopRv = displayFunctionControlTopRv;
    this.displayHangupListStyle = displayHangupListStyle;
    this.displayLiveControlFl = displayLiveControlFl;
    this.displayPlaybackIv = displayPlaybackIv;
    this.displayPlaybackLl = displayPlaybackLl;
    this.displayPtzControlCloseListStyle = displayPtzControlCloseListStyle;
    this.displayPtzControlFoldListStyle = displayPtzControlFoldListStyle;
    this.displayPtzControlSensorListStyle = displayPtzControlSensorListStyle;
    this.displayPtzControlSensorV = displayPtzControlSensorV;
    this.hidePtzIv = hidePtzIv;
    this.holdIntercomTipFl = holdIntercomTipFl;
    this.layoutFocusInfo = layoutFocusInfo;
    this.layoutPreset = layoutPreset;
    this.layoutPresetTitle = layoutPresetTitle;
    this.layoutZoomFocus = layoutZoomFocus;
    this.playLiveControlCurtain = playLiveControlCurtain;
    this.ptzProClose = ptzProClose;
    this.ptzProFocusAdd = ptzProFocusAdd;
    this.ptzProFocusSub = ptzProFocusSub;
    this.ptzProOpen = ptzProOpen;
    this.ptzProPresetEdit = ptzProPresetEdit;
    this.ptzProZoomAdd = ptzProZoomAdd;
    this.ptzProZoomSub = ptzProZoomSub;
    this.ruleViewLayout = ruleViewLayout;
    this.showPtzIv = showPtzIv;
    this.talkFl = talkFl;
    this.talkHandUpLl = talkHandUpLl;
    this.talkIv = talkIv;
    this.talkTipsTv = talkTipsTv;
    this.talkTipsTv2 = talkTipsTv2;
    this.talkWaveIv = talkWaveIv;
    this.textView2 = textView2;
    this.verticalRuleView = verticalRuleView;
    this.verticalRuleViewText = verticalRuleViewText;
  }

  /**
   * Narrows the View return type declared by ViewBinding to FrameLayout, so callers need no cast
   * to use container methods.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent. The inflater then has no container from which to build layout params for
   * the root, so the root carries none until the caller adds it somewhere.
   */
  @NonNull
  public static MainFragmentLenslinkageLiveCtrlLayoutX35Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentLenslinkageLiveCtrlLayoutX35Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. Passing parent still
    // lets the inflater build layout params for the root. Attaching separately with addView makes
    // bind receive the inflated root itself, because inflate returns the parent when it attaches.
    View root = inflater.inflate(R.layout.main_fragment_lenslinkage_live_ctrl_layout_x35, parent, false);
    // If attachToParent is true and parent is null, parent.addView throws a NullPointerException,
    // so a caller passing true must also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated root. The root must be a FrameLayout, or the casts below throw
   * ClassCastException, and every required ID must appear among its descendants.
   */
  @NonNull
  public static MainFragmentLenslinkageLiveCtrlLayoutX35Binding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // id is assigned before each lookup, so when a lookup returns null and break leaves the block,
    // id still names the missing view. The return inside the block is reached only when every
    // lookup succeeds.
    missingId: {
      // Lookups run in field-name order, not layout order, and the reported ID is the first
      // missing one in this order. For example, if both talk_iv and btn_pzt_do are absent,
      // btn_pzt_do is reported.
      id = R.id.btn_pzt_do;
      // findChildViewById searches the root's children and their descendants, never the root
      // itself, and it returns the first match in child order. It returns null for every ID if the
      // root is not a ViewGroup. Its generic result is cast at assignment, so a view of the wrong
      // class under this ID throws ClassCastException instead of being reported as missing.
      Button btnPztDo = ViewBindings.findChildViewById(rootView, id);
      if (btnPztDo == null) {
        break missingId;
      }

      id = R.id.btn_pzt_set;
      Button btnPztSet = ViewBindings.findChildViewById(rootView, id);
      if (btnPztSet == null) {
        break missingId;
      }

      id = R.id.cloud_expire_content_tv;
      TextView cloudExpireContentTv = ViewBindings.findChildViewById(rootView, id);
      if (cloudExpireContentTv == null) {
        break missingId;
      }

      id = R.id.display_function_control_bottom_rv;
      JARecyclerView displayFunctionControlBottomRv = ViewBindings.findChildViewById(rootView, id);
      if (displayFunctionControlBottomRv == null) {
        break missingId;
      }

      id = R.id.display_function_control_center_fl;
      FrameLayout displayFunctionControlCenterFl = ViewBindings.findChildViewById(rootView, id);
      if (displayFunctionControlCenterFl == null) {
        break missingId;
      }

      id = R.id.display_function_control_top_rv;
      JARecyclerView displayFunctionControlTopRv = ViewBindings.findChildViewById(rootView, id);
      if (displayFunctionControlTopRv == null) {
        break missingId;
      }

      id = R.id.display_hangup_list_style;
      AppCompatTextView displayHangupListStyle = ViewBindings.findChildViewById(rootView, id);
      if (displayHangupListStyle == null) {
        break missingId;
      }

      // The root is used directly, with no lookup, because findChildViewById never returns the
      // root itself. This cast throws ClassCastException if the root is not a FrameLayout.
      FrameLayout displayLiveControlFl = (FrameLayout) rootView;

      id = R.id.display_playback_iv;
      ImageView displayPlaybackIv = ViewBindings.findChildViewById(rootView, id);
      if (displayPlaybackIv == null) {
        break missingId;
      }

      id = R.id.display_playback_ll;
      LinearLayout displayPlaybackLl = ViewBindings.findChildViewById(rootView, id);
      if (displayPlaybackLl == null) {
        break missingId;
      }

      id = R.id.display_ptz_control_close_list_style;
      AppCompatImageView displayPtzControlCloseListStyle = ViewBindings.findChildViewById(rootView, id);
      if (displayPtzControlCloseListStyle == null) {
        break missingId;
      }

      id = R.id.display_ptz_control_fold_list_style;
      AppCompatTextView displayPtzControlFoldListStyle = ViewBindings.findChildViewById(rootView, id);
      if (displayPtzControlFoldListStyle == null) {
        break missingId;
      }

      id = R.id.display_ptz_control_sensor_list_style;
      X35JARemoteSensor displayPtzControlSensorListStyle = ViewBindings.findChildViewById(rootView, id);
      if (displayPtzControlSensorListStyle == null) {
        break missingId;
      }

      id = R.id.display_ptz_control_sensor_v;
      X35JARemoteSensor displayPtzControlSensorV = ViewBindings.findChildViewById(rootView, id);
      if (displayPtzControlSensorV == null) {
        break missingId;
      }

      // Example: if every ID up to display_ptz_control_sensor_v is present but hide_ptz_iv is
      // absent, id holds R.id.hide_ptz_iv at this point. The lookup returns null, the break skips
      // all later lookups, and the exception message ends with the resource name containing
      // hide_ptz_iv.
      id = R.id.hide_ptz_iv;
      ImageView hidePtzIv = ViewBindings.findChildViewById(rootView, id);
      if (hidePtzIv == null) {
        break missingId;
      }

      id = R.id.hold_intercom_tip_fl;
      FrameLayout holdIntercomTipFl = ViewBindings.findChildViewById(rootView, id);
      if (holdIntercomTipFl == null) {
        break missingId;
      }

      id = R.id.layout_focus_info;
      TextView layoutFocusInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutFocusInfo == null) {
        break missingId;
      }

      id = R.id.layout_preset;
      ConstraintLayout layoutPreset = ViewBindings.findChildViewById(rootView, id);
      if (layoutPreset == null) {
        break missingId;
      }

      id = R.id.layout_preset_title;
      TextView layoutPresetTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutPresetTitle == null) {
        break missingId;
      }

      id = R.id.layout_zoom_focus;
      ConstraintLayout layoutZoomFocus = ViewBindings.findChildViewById(rootView, id);
      if (layoutZoomFocus == null) {
        break missingId;
      }

      // Unlike the typed lookups around it, this assignment cannot fail its type check, because
      // every view is a View.
      id = R.id.play_live_control_curtain;
      View playLiveControlCurtain = ViewBindings.findChildViewById(rootView, id);
      if (playLiveControlCurtain == null) {
        break missingId;
      }

      id = R.id.ptz_pro_close;
      Button ptzProClose = ViewBindings.findChildViewById(rootView, id);
      if (ptzProClose == null) {
        break missingId;
      }

      id = R.id.ptz_pro_focus_add;
      Button ptzProFocusAdd = ViewBindings.findChildViewById(rootView, id);
      if (ptzProFocusAdd == null) {
        break missingId;
      }

      id = R.id.ptz_pro_focus_sub;
      Button ptzProFocusSub = ViewBindings.findChildViewById(rootView, id);
      if (ptzProFocusSub == null) {
        break missingId;
      }

      id = R.id.ptz_pro_open;
      ImageView ptzProOpen = ViewBindings.findChildViewById(rootView, id);
      if (ptzProOpen == null) {
        break missingId;
      }

      id = R.id.ptz_pro_preset_edit;
      EditText ptzProPresetEdit = ViewBindings.findChildViewById(rootView, id);
      if (ptzProPresetEdit == null) {
        break missingId;
      }

      id = R.id.ptz_pro_zoom_add;
      Button ptzProZoomAdd = ViewBindings.findChildViewById(rootView, id);
      if (ptzProZoomAdd == null) {
        break missingId;
      }

      id = R.id.ptz_pro_zoom_sub;
      Button ptzProZoomSub = ViewBindings.findChildViewById(rootView, id);
      if (ptzProZoomSub == null) {
        break missingId;
      }

      id = R.id.ruleView_layout;
      ConstraintLayout ruleViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (ruleViewLayout == null) {
        break missingId;
      }

      id = R.id.show_ptz_iv;
      ImageView showPtzIv = ViewBindings.findChildViewById(rootView, id);
      if (showPtzIv == null) {
        break missingId;
      }

      id = R.id.talk_fl;
      FrameLayout talkFl = ViewBindings.findChildViewById(rootView, id);
      if (talkFl == null) {
        break missingId;
      }

      id = R.id.talk_hand_up_ll;
      LinearLayout talkHandUpLl = ViewBindings.findChildViewById(rootView, id);
      if (talkHandUpLl == null) {
        break missingId;
      }

      id = R.id.talk_iv;
      ImageView talkIv = ViewBindings.findChildViewById(rootView, id);
      if (talkIv == null) {
        break missingId;
      }

      id = R.id.talk_tips_tv;
      TextView talkTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (talkTipsTv == null) {
        break missingId;
      }

      id = R.id.talk_tips_tv_2;
      ScrollTextView talkTipsTv2 = ViewBindings.findChildViewById(rootView, id);
      if (talkTipsTv2 == null) {
        break missingId;
      }

      id = R.id.talk_wave_iv;
      ImageView talkWaveIv = ViewBindings.findChildViewById(rootView, id);
      if (talkWaveIv == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.vertical_ruleView;
      RuleView verticalRuleView = ViewBindings.findChildViewById(rootView, id);
      if (verticalRuleView == null) {
        break missingId;
      }

      id = R.id.vertical_ruleView_text;
      TextView verticalRuleViewText = ViewBindings.findChildViewById(rootView, id);
      if (verticalRuleViewText == null) {
        break missingId;
      }

      // Reached only after all lookups succeed. rootView is cast again for the root field, so it
      // and displayLiveControlFl are one object. Arguments are positional, and many neighbouring
      // arguments share a type, so the compiler would not catch a reordering against the
      // constructor.
      return new MainFragmentLenslinkageLiveCtrlLayoutX35Binding((FrameLayout) rootView, btnPztDo,
          btnPztSet, cloudExpireContentTv, displayFunctionControlBottomRv,
          displayFunctionControlCenterFl, displayFunctionControlTopRv, displayHangupListStyle,
          displayLiveControlFl, displayPlaybackIv, displayPlaybackLl,
          displayPtzControlCloseListStyle, displayPtzControlFoldListStyle,
          displayPtzControlSensorListStyle, displayPtzControlSensorV, hidePtzIv, holdIntercomTipFl,
          layoutFocusInfo, layoutPreset, layoutPresetTitle, layoutZoomFocus, playLiveControlCurtain,
          ptzProClose, ptzProFocusAdd, ptzProFocusSub, ptzProOpen, ptzProPresetEdit, ptzProZoomAdd,
          ptzProZoomSub, ruleViewLayout, showPtzIv, talkFl, talkHandUpLl, talkIv, talkTipsTv,
          talkTipsTv2, talkWaveIv, textView2, verticalRuleView, verticalRuleViewText);
    }
    // getResourceName turns the integer ID into its package:type/entry name. It throws
    // Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with a missing
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
