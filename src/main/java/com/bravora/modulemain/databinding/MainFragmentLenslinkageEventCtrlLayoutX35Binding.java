/*
 * Gives typed access to the child views of one inflated layout whose root is a FrameLayout, so
 * callers can use the widgets without looking up IDs themselves. Both inflate overloads inflate
 * the layout resource without attaching it, add the root to the parent only when asked, and then
 * pass the root to bind. bind looks up every required child by resource ID and stops at the first
 * one that is absent, throwing a NullPointerException that names that ID. One child is an included
 * sub-layout, which is wrapped in its own binding instead of being held as a view. Every reference
 * is stored once in a final field by the private constructor, and getRoot returns the root for the
 * caller to place or show.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.widget.X35DateTimeBarView;

/**
 * Instances come only from bind, so once a caller holds one, every public field refers to a real
 * view from the same tree.
 */
public final class MainFragmentLenslinkageEventCtrlLayoutX35Binding implements ViewBinding {
  /**
   * Returned by getRoot. It is cast from the plain View given to bind, so a layout whose root is
   * not a FrameLayout fails with a ClassCastException after every child lookup has already
   * succeeded.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A ConstraintLayout Group is a helper with no drawing of its own; changing its visibility
   * applies to the views it references, so the views it covers can be shown or hidden together
   * through this one field.
   */
  @NonNull
  public final Group aiEventTips;

  @NonNull
  public final Group aiEventType;

  @NonNull
  public final AppCompatImageView aiTipsCar;

  @NonNull
  public final AppCompatImageView aiTipsPackage;

  @NonNull
  public final AppCompatImageView aiTipsPet;

  @NonNull
  public final AppCompatImageView aiTipsPrecisionHuman;

  @NonNull
  public final ConstraintLayout dateCl;

  @NonNull
  public final AppCompatTextView dateTv;

  @NonNull
  public final JARecyclerView displayFunctionControlRv;

  @NonNull
  public final AppCompatImageView displayLiveIv;

  @NonNull
  public final LinearLayout displayLiveLl;

  @NonNull
  public final AppCompatTextView displayLiveTv;

  /**
   * Declared as plain View, so any widget type in the layout under this ID satisfies the lookup in
   * bind.
   */
  @NonNull
  public final View diverView;

  @NonNull
  public final ConstraintLayout eventSwitchGuideCl;

  @NonNull
  public final AppCompatImageView eventSwitchGuideIv;

  @NonNull
  public final AppCompatTextView eventSwitchGuideTv;

  @NonNull
  public final AppCompatImageView eventTypeCarChange;

  @NonNull
  public final AppCompatImageView eventTypeHumanChange;

  @NonNull
  public final AppCompatImageView eventTypeMotionChange;

  @NonNull
  public final AppCompatImageView eventTypePackageChange;

  @NonNull
  public final AppCompatImageView eventTypePetChange;

  @NonNull
  public final AppCompatImageView eventTypePrecisionHumanChange;

  @NonNull
  public final AppCompatImageView nextIv;

  @NonNull
  public final AppCompatImageView noCloudIv;

  /**
   * Also a plain View, so bind accepts any widget type here.
   */
  @NonNull
  public final View placeHoldV;

  @NonNull
  public final RadioButton playbackCloudRecordRb;

  @NonNull
  public final FrameLayout playbackContentFl;

  @NonNull
  public final AppCompatImageView playbackDateTimeShowHideIv;

  @NonNull
  public final FrameLayout playbackFunctionFl;

  @NonNull
  public final LinearLayout playbackFunctionLl;

  @NonNull
  public final RadioGroup playbackRecordTypeRg;

  @NonNull
  public final View playbackSearchLoadingV;

  @NonNull
  public final RadioButton playbackTfRecordRb;

  @NonNull
  public final X35DateTimeBarView playbackTimeDtv;

  @NonNull
  public final AppCompatTextView playbackToLiveTv;

  @NonNull
  public final AppCompatImageView previousIv;

  @NonNull
  public final ConstraintLayout recordTypeContainer;

  @NonNull
  public final AppCompatImageView scaleImgLeftIv;

  @NonNull
  public final AppCompatImageView scaleImgRightIv;

  /**
   * Holds a nested binding instead of a view. Its root is the view found under the include's ID,
   * and its own children are reached through the fields of that binding.
   */
  @NonNull
  public final IncludeTfPlaybackCardTipsLayoutBinding tfPlaybackCardTipsLayout;

  /**
   * Only bind calls this constructor. Many parameters share a type, such as AppCompatImageView, so
   * swapping two arguments would still compile while pointing fields at the wrong widgets. The
   * argument order in bind must follow this parameter list exactly.
   */
  private MainFragmentLenslinkageEventCtrlLayoutX35Binding(@NonNull FrameLayout rootView,
      @NonNull Group aiEventTips, @NonNull Group aiEventType, @NonNull AppCompatImageView aiTipsCar,
      @NonNull AppCompatImageView aiTipsPackage, @NonNull AppCompatImageView aiTipsPet,
      @NonNull AppCompatImageView aiTipsPrecisionHuman, @NonNull ConstraintLayout dateCl,
      @NonNull AppCompatTextView dateTv, @NonNull JARecyclerView displayFunctionControlRv,
      @NonNull AppCompatImageView displayLiveIv, @NonNull LinearLayout displayLiveLl,
      @NonNull AppCompatTextView displayLiveTv, @NonNull View diverView,
      @NonNull ConstraintLayout eventSwitchGuideCl, @NonNull AppCompatImageView eventSwitchGuideIv,
      @NonNull AppCompatTextView eventSwitchGuideTv, @NonNull AppCompatImageView eventTypeCarChange,
      @NonNull AppCompatImageView eventTypeHumanChange,
      @NonNull AppCompatImageView eventTypeMotionChange,
      @NonNull AppCompatImageView eventTypePackageChange,
      @NonNull AppCompatImageView eventTypePetChange,
      @NonNull AppCompatImageView eventTypePrecisionHumanChange, @NonNull AppCompatImageView nextIv,
      @NonNull AppCompatImageView noCloudIv, @NonNull View placeHoldV,
      @NonNull RadioButton playbackCloudRecordRb, @NonNull FrameLayout playbackContentFl,
      @NonNull AppCompatImageView playbackDateTimeShowHideIv,
      @NonNull FrameLayout playbackFunctionFl, @NonNull LinearLayout playbackFunctionLl,
      @NonNull RadioGroup playbackRecordTypeRg, @NonNull View playbackSearchLoadingV,
      @NonNull RadioButton playbackTfRecordRb, @NonNull X35DateTimeBarView playbackTimeDtv,
      @NonNull AppCompatTextView playbackToLiveTv, @NonNull AppCompatImageView previousIv,
      @NonNull ConstraintLayout recordTypeContainer, @NonNull AppCompatImageView scaleImgLeftIv,
      @NonNull AppCompatImageView scaleImgRightIv,
      @NonNull IncludeTfPlaybackCardTipsLayoutBinding tfPlaybackCardTipsLayout) {
    // Each field is assigned once here and is final, so the references cannot be changed later.
    // They stay tied to the tree passed to bind.
    this.rootView = rootView;
    this.aiEventTips = aiEventTips;
    this.aiEventType = aiEventType;
    this.aiTipsCar = aiTipsCar;
    this.aiTipsPackage = aiTipsPackage;
    this.aiTipsPet = aiTipsPet;
    this.aiTipsPrecisionHuman = aiTipsPrecisionHuman;
    this.dateCl = dateCl;
    this.dateTv = dateTv;
    this.displayFunctionControlRv = displayFunctionControlRv;
    this.displayLiveIv = displayLiveIv;
    this.displayLiveLl = displayLiveLl;
    this.displayLiveTv = displayLiveTv;
    this.diverView = diverView;
    this.eventSwitchGuideCl = eventSwitchGuideCl;
    this.eventSwitchGuideIv = eventSwitchGuideIv;
    this.eventSwitchGuideTv = eventSwitchGuideTv;
    this.eventTypeCarChange = eventTypeCarChange;
    this.eventTypeHumanChange = eventTypeHumanChange;
    this.eventTypeMotionChange = eventTypeMotionChange;
    this.eventTypePackageChange = eventTypePackageChange;
    this.eventTypePetChange = eventTypePetChange;
    this.eventTypePrecisionHumanChange = eventTypePrecisionHumanChange;
    this.nextIv = nextIv;
    this.noCloudIv = noCloudIv;
    this.placeHoldV = placeHoldV;
    this.playbackCloudRecordRb = playbackCloudRecordRb;
    this.playbackContentFl = playbackContentFl;
    this.playbackDateTimeShowHideIv = playbackDateTimeShowHideIv;
    this.playbackFunctionFl = playbackFunctionFl;
    this.playbackFunctionLl = playbackFunctionLl;
    this.playbackRecordTypeRg = playbackRecordTypeRg;
    this.playbackSearchLoadingV = playbackSearchLoadingV;
    this.playbackTfRecordRb = playbackTfRecordRb;
    this.playbackTimeDtv = playbackTimeDtv;
    this.playbackToLiveTv = playbackToLiveTv;
    this.previousIv = previousIv;
    this.recordTypeContainer = recordTypeContainer;
    this.scaleImgLeftIv = scaleImgLeftIv;
    this.scaleImgRightIv = scaleImgRightIv;
    this.tfPlaybackCardTipsLayout = tfPlaybackCardTipsLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Satisfies the ViewBinding contract by handing back the same root that bind received.
    return rootView;
  }

  @NonNull
  public static MainFragmentLenslinkageEventCtrlLayoutX35Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater has no parent to build LayoutParams for the root.
    // The root's layout_ attributes from the XML therefore have no effect until the caller adds
    // the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentLenslinkageEventCtrlLayoutX35Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when a parent is given. The parent is still
    // passed so that LayoutParams matching its type are created from the root's layout_
    // attributes.
    View root = inflater.inflate(R.layout.main_fragment_lenslinkage_event_ctrl_layout_x35, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView. If bind throws, the root has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static MainFragmentLenslinkageEventCtrlLayoutX35Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block serves as an early exit. Each break jumps past the return to the code
    // after the block, and at that point id still holds the ID that failed. For example, if both
    // date_cl and date_tv were absent, the lookup would stop at date_cl, which is checked first,
    // and the message would name date_cl.
    missingId: {
      // id is updated before each lookup so that the shared error path after the block always
      // knows which lookup failed.
      id = R.id.ai_event_tips;
      // findChildViewById searches the descendants of rootView and returns null when rootView is
      // not a ViewGroup. The generic result is checked against the declared type on assignment, so
      // a view of an unexpected class under this ID causes a ClassCastException instead of a
      // break.
      Group aiEventTips = ViewBindings.findChildViewById(rootView, id);
      if (aiEventTips == null) {
        break missingId;
      }

      id = R.id.ai_event_type;
      Group aiEventType = ViewBindings.findChildViewById(rootView, id);
      if (aiEventType == null) {
        break missingId;
      }

      id = R.id.ai_tips_car;
      AppCompatImageView aiTipsCar = ViewBindings.findChildViewById(rootView, id);
      if (aiTipsCar == null) {
        break missingId;
      }

      id = R.id.ai_tips_package;
      AppCompatImageView aiTipsPackage = ViewBindings.findChildViewById(rootView, id);
      if (aiTipsPackage == null) {
        break missingId;
      }

      id = R.id.ai_tips_pet;
      AppCompatImageView aiTipsPet = ViewBindings.findChildViewById(rootView, id);
      if (aiTipsPet == null) {
        break missingId;
      }

      id = R.id.ai_tips_precision_human;
      AppCompatImageView aiTipsPrecisionHuman = ViewBindings.findChildViewById(rootView, id);
      if (aiTipsPrecisionHuman == null) {
        break missingId;
      }

      id = R.id.date_cl;
      ConstraintLayout dateCl = ViewBindings.findChildViewById(rootView, id);
      if (dateCl == null) {
        break missingId;
      }

      id = R.id.date_tv;
      AppCompatTextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.display_function_control_rv;
      // The declared type is the custom recycler class, so the widget in the layout under this ID
      // must be that class or a subclass of it.
      JARecyclerView displayFunctionControlRv = ViewBindings.findChildViewById(rootView, id);
      if (displayFunctionControlRv == null) {
        break missingId;
      }

      id = R.id.display_live_iv;
      AppCompatImageView displayLiveIv = ViewBindings.findChildViewById(rootView, id);
      if (displayLiveIv == null) {
        break missingId;
      }

      id = R.id.display_live_ll;
      LinearLayout displayLiveLl = ViewBindings.findChildViewById(rootView, id);
      if (displayLiveLl == null) {
        break missingId;
      }

      id = R.id.display_live_tv;
      AppCompatTextView displayLiveTv = ViewBindings.findChildViewById(rootView, id);
      if (displayLiveTv == null) {
        break missingId;
      }

      id = R.id.diver_view;
      // A plain View type here means the lookup succeeds for whatever widget carries this ID.
      View diverView = ViewBindings.findChildViewById(rootView, id);
      if (diverView == null) {
        break missingId;
      }

      id = R.id.event_switch_guide_cl;
      ConstraintLayout eventSwitchGuideCl = ViewBindings.findChildViewById(rootView, id);
      if (eventSwitchGuideCl == null) {
        break missingId;
      }

      id = R.id.event_switch_guide_iv;
      AppCompatImageView eventSwitchGuideIv = ViewBindings.findChildViewById(rootView, id);
      if (eventSwitchGuideIv == null) {
        break missingId;
      }

      id = R.id.event_switch_guide_tv;
      AppCompatTextView eventSwitchGuideTv = ViewBindings.findChildViewById(rootView, id);
      if (eventSwitchGuideTv == null) {
        break missingId;
      }

      id = R.id.event_type_car_change;
      AppCompatImageView eventTypeCarChange = ViewBindings.findChildViewById(rootView, id);
      if (eventTypeCarChange == null) {
        break missingId;
      }

      id = R.id.event_type_human_change;
      AppCompatImageView eventTypeHumanChange = ViewBindings.findChildViewById(rootView, id);
      if (eventTypeHumanChange == null) {
        break missingId;
      }

      id = R.id.event_type_motion_change;
      AppCompatImageView eventTypeMotionChange = ViewBindings.findChildViewById(rootView, id);
      if (eventTypeMotionChange == null) {
        break missingId;
      }

      id = R.id.event_type_package_change;
      AppCompatImageView eventTypePackageChange = ViewBindings.findChildViewById(rootView, id);
      if (eventTypePackageChange == null) {
        break missingId;
      }

      id = R.id.event_type_pet_change;
      AppCompatImageView eventTypePetChange = ViewBindings.findChildViewById(rootView, id);
      if (eventTypePetChange == null) {
        break missingId;
      }

      id = R.id.event_type_precision_human_change;
      AppCompatImageView eventTypePrecisionHumanChange = ViewBindings.findChildViewById(rootView, id);
      if (eventTypePrecisionHumanChange == null) {
        break missingId;
      }

      id = R.id.next_iv;
      AppCompatImageView nextIv = ViewBindings.findChildViewById(rootView, id);
      if (nextIv == null) {
        break missingId;
      }

      id = R.id.no_cloud_iv;
      AppCompatImageView noCloudIv = ViewBindings.findChildViewById(rootView, id);
      if (noCloudIv == null) {
        break missingId;
      }

      id = R.id.place_hold_v;
      // This is typed as a plain View as well, so only its presence is checked, not its class.
      View placeHoldV = ViewBindings.findChildViewById(rootView, id);
      if (placeHoldV == null) {
        break missingId;
      }

      id = R.id.playback_cloud_record_rb;
      RadioButton playbackCloudRecordRb = ViewBindings.findChildViewById(rootView, id);
      if (playbackCloudRecordRb == null) {
        break missingId;
      }

      id = R.id.playback_content_fl;
      FrameLayout playbackContentFl = ViewBindings.findChildViewById(rootView, id);
      if (playbackContentFl == null) {
        break missingId;
      }

      id = R.id.playback_date_time_show_hide_iv;
      AppCompatImageView playbackDateTimeShowHideIv = ViewBindings.findChildViewById(rootView, id);
      if (playbackDateTimeShowHideIv == null) {
        break missingId;
      }

      id = R.id.playback_function_fl;
      FrameLayout playbackFunctionFl = ViewBindings.findChildViewById(rootView, id);
      if (playbackFunctionFl == null) {
        break missingId;
      }

      id = R.id.playback_function_ll;
      LinearLayout playbackFunctionLl = ViewBindings.findChildViewById(rootView, id);
      if (playbackFunctionLl == null) {
        break missingId;
      }

      id = R.id.playback_record_type_rg;
      // RadioGroup is expected here. Both radio buttons are looked up separately below, each by
      // its own ID.
      RadioGroup playbackRecordTypeRg = ViewBindings.findChildViewById(rootView, id);
      if (playbackRecordTypeRg == null) {
        break missingId;
      }

      id = R.id.playback_search_loading_v;
      View playbackSearchLoadingV = ViewBindings.findChildViewById(rootView, id);
      if (playbackSearchLoadingV == null) {
        break missingId;
      }

      id = R.id.playback_tf_record_rb;
      RadioButton playbackTfRecordRb = ViewBindings.findChildViewById(rootView, id);
      if (playbackTfRecordRb == null) {
        break missingId;
      }

      id = R.id.playback_time_dtv;
      // The custom bar view is matched by ID and class, the same way as the standard widgets.
      X35DateTimeBarView playbackTimeDtv = ViewBindings.findChildViewById(rootView, id);
      if (playbackTimeDtv == null) {
        break missingId;
      }

      id = R.id.playback_to_live_tv;
      AppCompatTextView playbackToLiveTv = ViewBindings.findChildViewById(rootView, id);
      if (playbackToLiveTv == null) {
        break missingId;
      }

      id = R.id.previous_iv;
      AppCompatImageView previousIv = ViewBindings.findChildViewById(rootView, id);
      if (previousIv == null) {
        break missingId;
      }

      id = R.id.record_type_container;
      ConstraintLayout recordTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (recordTypeContainer == null) {
        break missingId;
      }

      id = R.id.scale_img_left_iv;
      AppCompatImageView scaleImgLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (scaleImgLeftIv == null) {
        break missingId;
      }

      id = R.id.scale_img_right_iv;
      AppCompatImageView scaleImgRightIv = ViewBindings.findChildViewById(rootView, id);
      if (scaleImgRightIv == null) {
        break missingId;
      }

      id = R.id.tf_playback_card_tips_layout;
      // The include tag's ID is the ID of the sub-layout's root. That root is fetched here as a
      // plain View and then handed to the nested binding.
      View tfPlaybackCardTipsView = ViewBindings.findChildViewById(rootView, id);
      if (tfPlaybackCardTipsView == null) {
        break missingId;
      }
      // The nested bind runs outside the break path. Anything it throws passes straight to the
      // caller and never reaches the message built below.
      IncludeTfPlaybackCardTipsLayoutBinding tfPlaybackCardTipsLayout = IncludeTfPlaybackCardTipsLayoutBinding.bind(tfPlaybackCardTipsView);

      // This line is reached only when every lookup above returned a view. The cast is what
      // requires the root to be a FrameLayout. The arguments are listed in the same order as the
      // constructor parameters.
      return new MainFragmentLenslinkageEventCtrlLayoutX35Binding((FrameLayout) rootView, aiEventTips,
          aiEventType, aiTipsCar, aiTipsPackage, aiTipsPet, aiTipsPrecisionHuman, dateCl, dateTv,
          displayFunctionControlRv, displayLiveIv, displayLiveLl, displayLiveTv, diverView,
          eventSwitchGuideCl, eventSwitchGuideIv, eventSwitchGuideTv, eventTypeCarChange,
          eventTypeHumanChange, eventTypeMotionChange, eventTypePackageChange, eventTypePetChange,
          eventTypePrecisionHumanChange, nextIv, noCloudIv, placeHoldV, playbackCloudRecordRb,
          playbackContentFl, playbackDateTimeShowHideIv, playbackFunctionFl, playbackFunctionLl,
          playbackRecordTypeRg, playbackSearchLoadingV, playbackTfRecordRb, playbackTimeDtv,
          playbackToLiveTv, previousIv, recordTypeContainer, scaleImgLeftIv, scaleImgRightIv,
          tfPlaybackCardTipsLayout);
    }
    // Turns the numeric ID into its full resource name, for example
    // "com.bravora.modulemain:id/date_tv", so the message names the view from the layout file
    // instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a layout that lacks a required view fails at bind time, with the
    // resource name in the message, instead of leaving a null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
