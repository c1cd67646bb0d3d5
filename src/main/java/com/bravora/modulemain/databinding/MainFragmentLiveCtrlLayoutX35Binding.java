/*
 * Wraps one inflated layout resource in an object whose final fields give typed access to its
 * child views, so callers need no ID lookups of their own. Both inflate methods build the view
 * tree from R.layout.main_fragment_live_ctrl_layout_x35 and pass its root to bind. bind is the
 * only caller of the private constructor. It resolves each required child by resource ID, takes
 * the root itself for one field, and either builds the instance or throws on the first ID that
 * finds nothing. After construction the object holds only these references, all of them views
 * inside the tree returned by getRoot.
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
import com.bravora.modulemain.R;
import com.bravora.modulemain.widget.RuleView;
import com.bravora.modulemain.widget.X35JARemoteSensor;

/**
 * Every public field is final and is set once by the private constructor, so an instance cannot be
 * repointed at other views. Any new view must be added as a field, as a constructor parameter, as
 * an assignment, as a lookup in bind, and as an argument in the constructor call, keeping the same
 * position in the parameter order.
 */
public final class MainFragmentLiveCtrlLayoutX35Binding implements ViewBinding {
  /**
   * Holds the top of the inflated tree and is exposed through getRoot. It is the same object as
   * displayLiveControlFl, because bind passes the one root view into both constructor slots.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Like most fields here, this is typed by the local variable it is read into in bind. If the
   * layout declares a different widget class under this ID, the lookup's result fails a cast when
   * it is assigned, rather than being stored with the wrong type.
   */
  @NonNull
  public final FrameLayout adBannerContainerFl;

  @NonNull
  public final FrameLayout adFloatContainerFl;

  /**
   * Declared as a plain View, so the layout may use any View subclass for ai_bg and the lookup
   * still succeeds. Callers get only the View API unless they cast.
   */
  @NonNull
  public final View aiBg;

  @NonNull
  public final AppCompatImageView aiIcon;

  @NonNull
  public final AppCompatTextView aiStatusDescTv;

  @NonNull
  public final AppCompatTextView aiStatusLabelTv;

  @NonNull
  public final ConstraintLayout aiStatusLayout;

  @NonNull
  public final AppCompatTextView aiStatusTitleTv;

  @NonNull
  public final ImageView alarmingTipsIv;

  @NonNull
  public final LinearLayout alarmingTipsLl;

  @NonNull
  public final FrameLayout binocularDeviceLayout;

  @NonNull
  public final Button btnPztDo;

  @NonNull
  public final Button btnPztSet;

  @NonNull
  public final ImageView callIv;

  @NonNull
  public final LinearLayout callLl;

  @NonNull
  public final LinearLayout callNormalLl;

  @NonNull
  public final LinearLayout callingLl;

  @NonNull
  public final LinearLayout changeVoiceLl;

  @NonNull
  public final ImageView closeAlarmIv;

  @NonNull
  public final View cloudBg;

  @NonNull
  public final TextView cloudExpireContentTv;

  @NonNull
  public final AppCompatImageView cloudIcon;

  @NonNull
  public final ConstraintLayout cloudStatusLayout;

  /**
   * JARecyclerView comes from the shared commonutils module. bind only finds and stores it and
   * sets no adapter or layout manager, so whoever uses this binding must configure it before it
   * shows items.
   */
  @NonNull
  public final JARecyclerView displayFunctionControlBottomRv;

  @NonNull
  public final FrameLayout displayFunctionControlContainer;

  @NonNull
  public final JARecyclerView displayFunctionControlTopRv;

  /**
   * Unlike the other fields, this one is not found by ID. It is the root view cast to FrameLayout,
   * so it always refers to the same object that getRoot returns.
   */
  @NonNull
  public final FrameLayout displayLiveControlFl;

  @NonNull
  public final ImageView displayPlaybackIv;

  @NonNull
  public final LinearLayout displayPlaybackLl;

  /**
   * Typed with the module's own X35JARemoteSensor widget. The layout must declare that exact
   * class, or a subclass, under display_ptz_control_sensor_v, or the typed assignment in bind
   * fails.
   */
  @NonNull
  public final X35JARemoteSensor displayPtzControlSensorV;

  @NonNull
  public final View emptyBg;

  @NonNull
  public final LinearLayout hangupLl;

  @NonNull
  public final ImageView hidePtzIv;

  @NonNull
  public final FrameLayout holdIntercomTipFl;

  @NonNull
  public final ImageView jokerIv;

  @NonNull
  public final LinearLayout jokerLl;

  @NonNull
  public final ImageView jokerWaveIv;

  @NonNull
  public final TextView layoutFocusInfo;

  @NonNull
  public final ConstraintLayout layoutPreset;

  @NonNull
  public final TextView layoutPresetTitle;

  @NonNull
  public final ConstraintLayout layoutZoomFocus;

  @NonNull
  public final LinearLayout messageLl;

  @NonNull
  public final FrameLayout normalDeviceBottomLayout;

  @NonNull
  public final FrameLayout normalDeviceLayout;

  @NonNull
  public final ImageView originalIv;

  @NonNull
  public final LinearLayout originalLl;

  @NonNull
  public final ImageView originalWaveIv;

  @NonNull
  public final Button ptzProClose;

  @NonNull
  public final Button ptzProFocusAdd;

  @NonNull
  public final Button ptzProFocusSub;

  @NonNull
  public final ImageView ptzProOpen;

  /**
   * The only EditText the binding exposes. The binding reads no text from it and sets no input
   * type, so whatever constraints the layout declares are all the checks that apply.
   */
  @NonNull
  public final EditText ptzProPresetEdit;

  @NonNull
  public final Button ptzProZoomAdd;

  @NonNull
  public final Button ptzProZoomSub;

  @NonNull
  public final ConstraintLayout ruleViewLayout;

  @NonNull
  public final LinearLayout serviceStatusContainer;

  @NonNull
  public final JARecyclerView serviceStatusRv;

  @NonNull
  public final ImageView showPtzIv;

  @NonNull
  public final AppCompatTextView statusDescTv;

  @NonNull
  public final AppCompatTextView statusLabelTv;

  @NonNull
  public final AppCompatTextView statusTitleTv;

  @NonNull
  public final LinearLayout talkHandUpLl;

  @NonNull
  public final ImageView talkIv;

  @NonNull
  public final TextView talkTipsTv;

  @NonNull
  public final ImageView talkWaveIv;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final ImageView uncleIv;

  @NonNull
  public final LinearLayout uncleLl;

  @NonNull
  public final ImageView uncleWaveIv;

  /**
   * RuleView comes from this module's widget package. Like the other custom types, it has to be a
   * descendant of the root to be found, because bind searches only below the root.
   */
  @NonNull
  public final RuleView verticalRuleView;

  @NonNull
  public final TextView verticalRuleViewText;

  @NonNull
  public final LinearLayout voiceTypeLl;

  /**
   * Private, so instances only come from bind, which passes a non-null view for every parameter.
   * The order of the parameters must match the argument order in bind exactly; several
   * neighbouring parameters share a type, so swapping two would still compile but would bind the
   * wrong views.
   */
  private MainFragmentLiveCtrlLayoutX35Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout adBannerContainerFl, @NonNull FrameLayout adFloatContainerFl,
      @NonNull View aiBg, @NonNull AppCompatImageView aiIcon,
      @NonNull AppCompatTextView aiStatusDescTv, @NonNull AppCompatTextView aiStatusLabelTv,
      @NonNull ConstraintLayout aiStatusLayout, @NonNull AppCompatTextView aiStatusTitleTv,
      @NonNull ImageView alarmingTipsIv, @NonNull LinearLayout alarmingTipsLl,
      @NonNull FrameLayout binocularDeviceLayout, @NonNull Button btnPztDo, @NonNull Button btnPztSet,
      @NonNull ImageView callIv, @NonNull LinearLayout callLl, @NonNull LinearLayout callNormalLl,
      @NonNull LinearLayout callingLl, @NonNull LinearLayout changeVoiceLl,
      @NonNull ImageView closeAlarmIv, @NonNull View cloudBg, @NonNull TextView cloudExpireContentTv,
      @NonNull AppCompatImageView cloudIcon, @NonNull ConstraintLayout cloudStatusLayout,
      @NonNull JARecyclerView displayFunctionControlBottomRv,
      @NonNull FrameLayout displayFunctionControlContainer,
      @NonNull JARecyclerView displayFunctionControlTopRv, @NonNull FrameLayout displayLiveControlFl,
      @NonNull ImageView displayPlaybackIv, @NonNull LinearLayout displayPlaybackLl,
      @NonNull X35JARemoteSensor displayPtzControlSensorV, @NonNull View emptyBg,
      @NonNull LinearLayout hangupLl, @NonNull ImageView hidePtzIv,
      @NonNull FrameLayout holdIntercomTipFl, @NonNull ImageView jokerIv,
      @NonNull LinearLayout jokerLl, @NonNull ImageView jokerWaveIv,
      @NonNull TextView layoutFocusInfo, @NonNull ConstraintLayout layoutPreset,
      @NonNull TextView layoutPresetTitle, @NonNull ConstraintLayout layoutZoomFocus,
      @NonNull LinearLayout messageLl, @NonNull FrameLayout normalDeviceBottomLayout,
      @NonNull FrameLayout normalDeviceLayout, @NonNull ImageView originalIv,
      @NonNull LinearLayout originalLl, @NonNull ImageView originalWaveIv,
      @NonNull Button ptzProClose, @NonNull Button ptzProFocusAdd, @NonNull Button ptzProFocusSub,
      @NonNull ImageView ptzProOpen, @NonNull EditText ptzProPresetEdit,
      @NonNull Button ptzProZoomAdd, @NonNull Button ptzProZoomSub,
      @NonNull ConstraintLayout ruleViewLayout, @NonNull LinearLayout serviceStatusContainer,
      @NonNull JARecyclerView serviceStatusRv, @NonNull ImageView showPtzIv,
      @NonNull AppCompatTextView statusDescTv, @NonNull AppCompatTextView statusLabelTv,
      @NonNull AppCompatTextView statusTitleTv, @NonNull LinearLayout talkHandUpLl,
      @NonNull ImageView talkIv, @NonNull TextView talkTipsTv, @NonNull ImageView talkWaveIv,
      @NonNull TextView textView2, @NonNull ImageView uncleIv, @NonNull LinearLayout uncleLl,
      @NonNull ImageView uncleWaveIv, @NonNull RuleView verticalRuleView,
      @NonNull TextView verticalRuleViewText, @NonNull LinearLayout voiceTypeLl) {
    // Plain field assignments with no checks; non-nullness is guaranteed only by bind's null tests
    // before this call, not by the @NonNull annotations, which are not enforced at run time.
    this.rootView = rootView;
    this.adBannerContainerFl = adBannerContainerFl;
    this.adFloatContainerFl = adFloatContainerFl;
    this.aiBg = aiBg;
    this.aiIcon = aiIcon;
    this.aiStatusDescTv = aiStatusDescTv;
    this.aiStatusLabelTv = aiStatusLabelTv;
    this.aiStatusLayout = aiStatusLayout;
    this.aiStatusTitleTv = aiStatusTitleTv;
    this.alarmingTipsIv = alarmingTipsIv;
    this.alarmingTipsLl = alarmingTipsLl;
    this.binocularDeviceLayout = binocularDeviceLayout;
    this.btnPztDo = btnPztDo;
    this.btnPztSet = btnPztSet;
    this.callIv = callIv;
    this.callLl = callLl;
    this.callNormalLl = callNormalLl;
    this.callingLl = callingLl;
    this.changeVoiceLl = changeVoiceLl;
    this.closeAlarmIv = closeAlarmIv;
    this.cloudBg = cloudBg;
    this.cloudExpireContentTv = cloudExpireContentTv;
    this.cloudIcon = cloudIcon;
    this.cloudStatusLayout = cloudStatusLayout;
    this.displayFunctionControlBottomRv = displayFunctionControlBottomRv;
    this.displayFunctionControlContainer = displayFunctionControlContainer;
    this.displayFunctionControlTopRv = displayFunctionControlTopRv;
    this.displayLiveControlFl = displayLiveControlFl;
    this.displayPlaybackIv = displayPlaybackIv;
    this.displayPlaybackLl = displayPlaybackLl;
    this.displayPtzControlSensorV = displayPtzControlSensorV;
    this.emptyBg = emptyBg;
    this.hangupLl = hangupLl;
    this.hidePtzIv = hidePtzIv;
    this.holdIntercomTipFl = holdIntercomTipFl;
    this.jokerIv = jokerIv;
    this.jokerLl = jokerLl;
    this.jokerWaveIv = jokerWaveIv;
    this.layoutFocusInfo = layoutFocusInfo;
    this.layoutPreset = layoutPreset;
    this.layoutPresetTitle = layoutPresetTitle;
    this.layoutZoomFocus = layoutZoomFocus;
    this.messageLl = messageLl;
    this.normalDeviceBottomLayout = normalDeviceBottomLayout;
    this.normalDeviceLayout = normalDeviceLayout;
    this.originalIv = originalIv;
    this.originalLl = originalLl;
    this.originalWaveIv = originalWaveIv;
    this.ptzProClose = ptzProClose;
    this.ptzProFocusAdd = ptzProFocusAdd;
    this.ptzProFocusSub = ptzProFocusSub;
    this.ptzProOpen = ptzProOpen;
    this.ptzProPresetEdit = ptzProPresetEdit;
    this.ptzProZoomAdd = ptzProZoomAdd;
    this.ptzProZoomSub = ptzProZoomSub;
    this.ruleViewLayout = ruleViewLayout;
    this.serviceStatusContainer = serviceStatusContainer;
    this.serviceStatusRv = serviceStatusRv;
    this.showPtzIv = showPtzIv;
    this.statusDescTv = statusDescTv;
    this.statusLabelTv = statusLabelTv;
    this.statusTitleTv = statusTitleTv;
    this.talkHandUpLl = talkHandUpLl;
    this.talkIv = talkIv;
    this.talkTipsTv = talkTipsTv;
    this.talkWaveIv = talkWaveIv;
    this.textView2 = textView2;
    this.uncleIv = uncleIv;
    this.uncleLl = uncleLl;
    this.uncleWaveIv = uncleWaveIv;
    this.verticalRuleView = verticalRuleView;
    this.verticalRuleViewText = verticalRuleViewText;
    this.voiceTypeLl = voiceTypeLl;
  }

  /**
   * Satisfies ViewBinding with the narrower FrameLayout return type, so callers can use
   * FrameLayout methods without a cast. It returns the same instance each time and never
   * re-inflates.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching. Because no parent is given, the inflater has
   * no container from which to generate layout params for the root, so its layout_width and
   * layout_height attributes do not become params until it is added somewhere.
   */
  @NonNull
  public static MainFragmentLiveCtrlLayoutX35Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it lets the inflater build the root's layout params even if
   * attachToParent is false. When attachToParent is true, parent must not be null, because it is
   * used directly for addView.
   */
  @NonNull
  public static MainFragmentLiveCtrlLayoutX35Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when the caller asked to attach. The inflater then
    // returns the inflated root itself rather than the parent, which is the view bind expects to
    // receive.
    View root = inflater.inflate(R.layout.main_fragment_live_ctrl_layout_x35, parent, false);
    // Attaching here, after inflation, gives the same end result as letting the inflater attach
    // it, but keeps root pointing at the new layout's top view. The view is added at the end of
    // parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // If any required view is missing, bind throws after the root may already have been added to
    // parent above. The caller then gets no binding, but the half-used tree stays attached.
    return bind(root);
  }

  /**
   * Accepts any view, but the constructor call casts it to FrameLayout, so a root of another class
   * fails with ClassCastException once every lookup has succeeded. It can also be called on a view
   * that was inflated elsewhere, for example by a fragment, without inflating again.
   */
  @NonNull
  public static MainFragmentLiveCtrlLayoutX35Binding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its ID.
    int id;
    // Labeled block used as a forward jump: any break leaves the block and falls through to the
    // error path below, skipping construction. The variable id always holds the last ID tried,
    // which is the one the error message reports.
    missingId: {
      // The ID is stored in id before each lookup so that, if this lookup fails, the throw below
      // names this resource. For example, if ad_banner_container_fl is missing, id still holds
      // that value when the break happens, and the message ends with its resource name.
      id = R.id.ad_banner_container_fl;
      // findChildViewById searches only the root's descendants, not the root itself, and gives
      // null when the root is not a ViewGroup. In that case the very first check fails and the
      // error names ad_banner_container_fl, whatever else the layout contains.
      FrameLayout adBannerContainerFl = ViewBindings.findChildViewById(rootView, id);
      // Each null check stops at the first absent view, so views later in the order are not looked
      // up at all. Adding a missing ID to the layout may therefore reveal a different missing ID
      // on the next run.
      if (adBannerContainerFl == null) {
        break missingId;
      }

      id = R.id.ad_float_container_fl;
      FrameLayout adFloatContainerFl = ViewBindings.findChildViewById(rootView, id);
      if (adFloatContainerFl == null) {
        break missingId;
      }

      id = R.id.ai_bg;
      View aiBg = ViewBindings.findChildViewById(rootView, id);
      if (aiBg == null) {
        break missingId;
      }

      id = R.id.ai_icon;
      AppCompatImageView aiIcon = ViewBindings.findChildViewById(rootView, id);
      if (aiIcon == null) {
        break missingId;
      }

      id = R.id.ai_status_desc_tv;
      AppCompatTextView aiStatusDescTv = ViewBindings.findChildViewById(rootView, id);
      if (aiStatusDescTv == null) {
        break missingId;
      }

      id = R.id.ai_status_label_tv;
      AppCompatTextView aiStatusLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (aiStatusLabelTv == null) {
        break missingId;
      }

      id = R.id.ai_status_layout;
      ConstraintLayout aiStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (aiStatusLayout == null) {
        break missingId;
      }

      id = R.id.ai_status_title_tv;
      AppCompatTextView aiStatusTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (aiStatusTitleTv == null) {
        break missingId;
      }

      id = R.id.alarming_tips_iv;
      ImageView alarmingTipsIv = ViewBindings.findChildViewById(rootView, id);
      if (alarmingTipsIv == null) {
        break missingId;
      }

      id = R.id.alarming_tips_ll;
      LinearLayout alarmingTipsLl = ViewBindings.findChildViewById(rootView, id);
      if (alarmingTipsLl == null) {
        break missingId;
      }

      id = R.id.binocular_device_layout;
      FrameLayout binocularDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (binocularDeviceLayout == null) {
        break missingId;
      }

      id = R.id.btn_pzt_do;
      Button btnPztDo = ViewBindings.findChildViewById(rootView, id);
      if (btnPztDo == null) {
        break missingId;
      }

      id = R.id.btn_pzt_set;
      Button btnPztSet = ViewBindings.findChildViewById(rootView, id);
      if (btnPztSet == null) {
        break missingId;
      }

      id = R.id.call_iv;
      ImageView callIv = ViewBindings.findChildViewById(rootView, id);
      if (callIv == null) {
        break missingId;
      }

      id = R.id.call_ll;
      LinearLayout callLl = ViewBindings.findChildViewById(rootView, id);
      if (callLl == null) {
        break missingId;
      }

      id = R.id.call_normal_ll;
      LinearLayout callNormalLl = ViewBindings.findChildViewById(rootView, id);
      if (callNormalLl == null) {
        break missingId;
      }

      id = R.id.calling_ll;
      LinearLayout callingLl = ViewBindings.findChildViewById(rootView, id);
      if (callingLl == null) {
        break missingId;
      }

      id = R.id.change_voice_ll;
      LinearLayout changeVoiceLl = ViewBindings.findChildViewById(rootView, id);
      if (changeVoiceLl == null) {
        break missingId;
      }

      id = R.id.close_alarm_iv;
      ImageView closeAlarmIv = ViewBindings.findChildViewById(rootView, id);
      if (closeAlarmIv == null) {
        break missingId;
      }

      id = R.id.cloud_bg;
      View cloudBg = ViewBindings.findChildViewById(rootView, id);
      if (cloudBg == null) {
        break missingId;
      }

      id = R.id.cloud_expire_content_tv;
      TextView cloudExpireContentTv = ViewBindings.findChildViewById(rootView, id);
      if (cloudExpireContentTv == null) {
        break missingId;
      }

      id = R.id.cloud_icon;
      AppCompatImageView cloudIcon = ViewBindings.findChildViewById(rootView, id);
      if (cloudIcon == null) {
        break missingId;
      }

      id = R.id.cloud_status_layout;
      ConstraintLayout cloudStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (cloudStatusLayout == null) {
        break missingId;
      }

      id = R.id.display_function_control_bottom_rv;
      JARecyclerView displayFunctionControlBottomRv = ViewBindings.findChildViewById(rootView, id);
      if (displayFunctionControlBottomRv == null) {
        break missingId;
      }

      id = R.id.display_function_control_container;
      FrameLayout displayFunctionControlContainer = ViewBindings.findChildViewById(rootView, id);
      if (displayFunctionControlContainer == null) {
        break missingId;
      }

      id = R.id.display_function_control_top_rv;
      JARecyclerView displayFunctionControlTopRv = ViewBindings.findChildViewById(rootView, id);
      if (displayFunctionControlTopRv == null) {
        break missingId;
      }

      // The root cannot be fetched with findChildViewById, since that searches only below the
      // root, so it is cast directly. id is not updated here, and a failed cast throws
      // ClassCastException immediately instead of taking the missing-ID path.
      FrameLayout displayLiveControlFl = (FrameLayout) rootView;

      // The lookups go on in the same pattern after the root assignment. A failure from this point
      // names display_playback_iv or a later ID, never the root.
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

      // The assignment to a local of the custom sensor type checks the found view's class. A
      // mismatch throws ClassCastException here and does not lead to the NullPointerException
      // below.
      id = R.id.display_ptz_control_sensor_v;
      X35JARemoteSensor displayPtzControlSensorV = ViewBindings.findChildViewById(rootView, id);
      if (displayPtzControlSensorV == null) {
        break missingId;
      }

      id = R.id.empty_bg;
      View emptyBg = ViewBindings.findChildViewById(rootView, id);
      if (emptyBg == null) {
        break missingId;
      }

      id = R.id.hangup_ll;
      LinearLayout hangupLl = ViewBindings.findChildViewById(rootView, id);
      if (hangupLl == null) {
        break missingId;
      }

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

      id = R.id.joker_iv;
      ImageView jokerIv = ViewBindings.findChildViewById(rootView, id);
      if (jokerIv == null) {
        break missingId;
      }

      id = R.id.joker_ll;
      LinearLayout jokerLl = ViewBindings.findChildViewById(rootView, id);
      if (jokerLl == null) {
        break missingId;
      }

      id = R.id.joker_wave_iv;
      ImageView jokerWaveIv = ViewBindings.findChildViewById(rootView, id);
      if (jokerWaveIv == null) {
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

      id = R.id.message_ll;
      LinearLayout messageLl = ViewBindings.findChildViewById(rootView, id);
      if (messageLl == null) {
        break missingId;
      }

      id = R.id.normal_device_bottom_layout;
      FrameLayout normalDeviceBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (normalDeviceBottomLayout == null) {
        break missingId;
      }

      id = R.id.normal_device_layout;
      FrameLayout normalDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (normalDeviceLayout == null) {
        break missingId;
      }

      id = R.id.original_iv;
      ImageView originalIv = ViewBindings.findChildViewById(rootView, id);
      if (originalIv == null) {
        break missingId;
      }

      id = R.id.original_ll;
      LinearLayout originalLl = ViewBindings.findChildViewById(rootView, id);
      if (originalLl == null) {
        break missingId;
      }

      id = R.id.original_wave_iv;
      ImageView originalWaveIv = ViewBindings.findChildViewById(rootView, id);
      if (originalWaveIv == null) {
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

      // Resource IDs are used exactly as the layout declares them, mixed case included. Renaming
      // ruleView_layout in the XML changes the generated R.id name and must be mirrored here, or
      // the code no longer compiles.
      id = R.id.ruleView_layout;
      ConstraintLayout ruleViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (ruleViewLayout == null) {
        break missingId;
      }

      id = R.id.service_status_container;
      LinearLayout serviceStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (serviceStatusContainer == null) {
        break missingId;
      }

      id = R.id.service_status_rv;
      JARecyclerView serviceStatusRv = ViewBindings.findChildViewById(rootView, id);
      if (serviceStatusRv == null) {
        break missingId;
      }

      id = R.id.show_ptz_iv;
      ImageView showPtzIv = ViewBindings.findChildViewById(rootView, id);
      if (showPtzIv == null) {
        break missingId;
      }

      id = R.id.status_desc_tv;
      AppCompatTextView statusDescTv = ViewBindings.findChildViewById(rootView, id);
      if (statusDescTv == null) {
        break missingId;
      }

      id = R.id.status_label_tv;
      AppCompatTextView statusLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (statusLabelTv == null) {
        break missingId;
      }

      id = R.id.status_title_tv;
      AppCompatTextView statusTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTitleTv == null) {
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

      id = R.id.talk_wave_iv;
      ImageView talkWaveIv = ViewBindings.findChildViewById(rootView, id);
      if (talkWaveIv == null) {
        break missingId;
      }

      // textView2 is looked up like any other required view. Removing it from the layout makes
      // bind throw at this point, even though the layout name suggests nothing about its role.
      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.uncle_iv;
      ImageView uncleIv = ViewBindings.findChildViewById(rootView, id);
      if (uncleIv == null) {
        break missingId;
      }

      id = R.id.uncle_ll;
      LinearLayout uncleLl = ViewBindings.findChildViewById(rootView, id);
      if (uncleLl == null) {
        break missingId;
      }

      id = R.id.uncle_wave_iv;
      ImageView uncleWaveIv = ViewBindings.findChildViewById(rootView, id);
      if (uncleWaveIv == null) {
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

      // This is the last lookup. Reaching the return below means that every earlier null check
      // passed and every local is non-null.
      id = R.id.voice_type_ll;
      LinearLayout voiceTypeLl = ViewBindings.findChildViewById(rootView, id);
      if (voiceTypeLl == null) {
        break missingId;
      }

      // Passes the root twice: once cast to FrameLayout for rootView and once as
      // displayLiveControlFl. The arguments follow the constructor's parameter order one to one.
      return new MainFragmentLiveCtrlLayoutX35Binding((FrameLayout) rootView, adBannerContainerFl,
          adFloatContainerFl, aiBg, aiIcon, aiStatusDescTv, aiStatusLabelTv, aiStatusLayout,
          aiStatusTitleTv, alarmingTipsIv, alarmingTipsLl, binocularDeviceLayout, btnPztDo,
          btnPztSet, callIv, callLl, callNormalLl, callingLl, changeVoiceLl, closeAlarmIv, cloudBg,
          cloudExpireContentTv, cloudIcon, cloudStatusLayout, displayFunctionControlBottomRv,
          displayFunctionControlContainer, displayFunctionControlTopRv, displayLiveControlFl,
          displayPlaybackIv, displayPlaybackLl, displayPtzControlSensorV, emptyBg, hangupLl,
          hidePtzIv, holdIntercomTipFl, jokerIv, jokerLl, jokerWaveIv, layoutFocusInfo,
          layoutPreset, layoutPresetTitle, layoutZoomFocus, messageLl, normalDeviceBottomLayout,
          normalDeviceLayout, originalIv, originalLl, originalWaveIv, ptzProClose, ptzProFocusAdd,
          ptzProFocusSub, ptzProOpen, ptzProPresetEdit, ptzProZoomAdd, ptzProZoomSub,
          ruleViewLayout, serviceStatusContainer, serviceStatusRv, showPtzIv, statusDescTv,
          statusLabelTv, statusTitleTv, talkHandUpLl, talkIv, talkTipsTv, talkWaveIv, textView2,
          uncleIv, uncleLl, uncleWaveIv, verticalRuleView, verticalRuleViewText, voiceTypeLl);
    }
    // Reached only through a break, when id is the first ID that found nothing. getResourceName
    // turns the int into a readable package:type/name string, which makes the message useful
    // without a table of IDs.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the failure as a NullPointerException, not a checked exception, so callers are not
    // forced to handle it. A layout that lacks a required view fails as soon as it is bound, not
    // later when the missing field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
