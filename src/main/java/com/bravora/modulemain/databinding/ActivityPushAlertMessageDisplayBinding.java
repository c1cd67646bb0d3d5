/*
 * Binds the views of R.layout.activity_push_alert_message_display to typed final fields, so
 * callers reach each view without calling findViewById themselves. Control starts in either
 * inflate overload, which inflates the layout and hands its root to bind; bind can also be called
 * directly on a root inflated elsewhere. bind looks up every required id under the root in a fixed
 * order. Only when all of them are found does it call the private constructor, which stores the
 * root and each view. If any id is absent, no binding is created and bind throws a
 * NullPointerException naming the first missing resource.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.jagles.view.GLTextureView;
import com.app.jagles.view.JAGLSurfaceView;
import com.google.android.material.card.MaterialCardView;
import com.lihang.ShadowLayout;
import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.commonutils.weight.ScreenshotNotifyView;
import com.bravora.commonutils.weight.ScrollTextView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.widget.LensLinkageLoadingView;
import com.bravora.modulemain.widget.LensLinkageScreenshotNotifyView;
import com.bravora.modulemain.widget.OrderFrameLayout;

/**
 * Immutable holder: every field is final and assigned once in the private constructor, so a
 * binding always refers to the single view tree that bind checked. It fulfils ViewBinding only
 * through getRoot and tracks no lifecycle, so while a binding object stays reachable, every view
 * it references stays reachable too.
 */
public final class ActivityPushAlertMessageDisplayBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and handed out by getRoot. Its type is FrameLayout
   * because bind casts the root to that class; a layout whose top element is another view class
   * fails that cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView alertMessageCheckPlaybackTv;

  @NonNull
  public final AppCompatImageView alertMessageDefinitionLandIv;

  @NonNull
  public final AppCompatImageView alertMessageDefinitionLiveIv;

  @NonNull
  public final LinearLayout alertMessageDisplayBottomLiveLl;

  @NonNull
  public final FrameLayout alertMessageDisplayBottomPlaybackFl;

  @NonNull
  public final AppCompatTextView alertMessageDisplayProgressTv;

  @NonNull
  public final AppCompatTextView alertMessageDurationTv;

  @NonNull
  public final AppCompatImageView alertMessageFullScreenIv;

  @NonNull
  public final AppCompatImageView alertMessageFullScreenLiveIv;

  @NonNull
  public final FrameLayout alertMessageFunctionMenuFl;

  /**
   * Similar names with different declared types: the _fl_land id must hold a FrameLayout and the
   * _ll_land id a LinearLayout. Exchanging those ids in the layout would make bind throw
   * ClassCastException rather than report a missing view.
   */
  @NonNull
  public final FrameLayout alertMessageFunctionMenuFlLand;

  @NonNull
  public final LinearLayout alertMessageFunctionMenuLlLand;

  /**
   * Declared as JAGLSurfaceView, so the view under R.id.alert_message_ja_display must be that
   * class or a subclass of it.
   */
  @NonNull
  public final JAGLSurfaceView alertMessageJaDisplay;

  @NonNull
  public final LinearLayout alertMessageLandProgressMenu;

  /**
   * Declared as the platform CheckBox, so any subclass under the id is accepted, including
   * AppCompatCheckBox, which AppCompat inflation substitutes for a CheckBox element.
   */
  @NonNull
  public final CheckBox alertMessageLiveRecordCb;

  @NonNull
  public final AppCompatImageView alertMessageLiveScreenShotIv;

  @NonNull
  public final AppCompatImageView alertMessagePauseIv;

  @NonNull
  public final AppCompatImageView alertMessagePauseLandIv;

  @NonNull
  public final LinearLayout alertMessagePlayEndLl;

  @NonNull
  public final LinearLayout alertMessagePortMenu;

  /**
   * The _hide, _land and _port seek bars are three separate required views. Setting progress on
   * one does not reach the others unless calling code copies the value across.
   */
  @NonNull
  public final AppCompatSeekBar alertMessageProgressSbHide;

  @NonNull
  public final AppCompatSeekBar alertMessageProgressSbLand;

  @NonNull
  public final AppCompatSeekBar alertMessageProgressSbPort;

  @NonNull
  public final CheckBox alertMessageRecordCb;

  @NonNull
  public final CheckBox alertMessageRecordLandCb;

  @NonNull
  public final LinearLayout alertMessageRecordStatusLl;

  @NonNull
  public final AppCompatTextView alertMessageRecordStatusTv;

  /**
   * Typed as plain View, the widest type in this class, so bind accepts whatever view class the
   * layout places under R.id.alert_message_record_status_v. Callers get only View methods unless
   * they cast.
   */
  @NonNull
  public final View alertMessageRecordStatusV;

  @NonNull
  public final AppCompatTextView alertMessageReplayBigTv;

  @NonNull
  public final AppCompatTextView alertMessageReplayTv;

  @NonNull
  public final AppCompatImageView alertMessageSaveIv;

  @NonNull
  public final AppCompatImageView alertMessageScreenShotIv;

  @NonNull
  public final AppCompatImageView alertMessageScreenShotLandIv;

  @NonNull
  public final AppCompatImageView alertMessageSirenLandIv;

  @NonNull
  public final AppCompatImageView alertMessageStretchingIv;

  @NonNull
  public final AppCompatTextView alertMessageTrialTipsBtn;

  @NonNull
  public final LinearLayout alertMessageTrialTipsLl;

  @NonNull
  public final AppCompatTextView alertMessageTrialTipsTitle;

  @NonNull
  public final AppCompatImageView alertMessageVoiceIv;

  @NonNull
  public final AppCompatImageView alertMessageVoiceLandIv;

  @NonNull
  public final AppCompatImageView alertMessageVoiceLiveIv;

  @NonNull
  public final AppCompatTextView ballCameraTag;

  @NonNull
  public final ShadowLayout bannerAdSl;

  @NonNull
  public final AppCompatTextView cloudBuyGotoBuyTv;

  @NonNull
  public final RelativeLayout cloudBuyTipsRl;

  @NonNull
  public final AppCompatTextView cloudBuyTipsTv;

  @NonNull
  public final MaterialCardView containerMcv;

  @NonNull
  public final FrameLayout displayAreaDownFl;

  @NonNull
  public final FrameLayout displayAreaDownTripleFl;

  @NonNull
  public final FrameLayout displayAreaUpFl;

  @NonNull
  public final AppCompatImageView displayLoadingIv;

  @NonNull
  public final LinearLayout displayLoadingLl;

  @NonNull
  public final LinearLayout displayReloadLl;

  /**
   * This field and the next use two distinct notify view types from different packages, and each
   * is looked up under its own id and required independently.
   */
  @NonNull
  public final ScreenshotNotifyView displayScreenshotSnv;

  @NonNull
  public final LensLinkageScreenshotNotifyView displayScreenshotSnvDualCamera;

  /**
   * displayViewFloat and displayViewFloatTriple are separate GLTextureView instances under
   * separate ids; neither can stand in for the other when bind checks them.
   */
  @NonNull
  public final GLTextureView displayViewFloat;

  @NonNull
  public final GLTextureView displayViewFloatTriple;

  /**
   * Also typed as plain View, so only the presence of R.id.diver_view matters to bind, never its
   * class.
   */
  @NonNull
  public final View diverView;

  @NonNull
  public final JARecyclerView eventListRv;

  @NonNull
  public final MaterialCardView floatMcv;

  @NonNull
  public final MaterialCardView floatTripleMcv;

  @NonNull
  public final LinearLayout guideTipsLl;

  @NonNull
  public final ConstraintLayout liveFunctionCl;

  @NonNull
  public final View liveStatusV;

  @NonNull
  public final LensLinkageLoadingView loadingClvFloat;

  @NonNull
  public final LinearLayout loadingSkeletonLl;

  @NonNull
  public final AppCompatTextView moreEventsTv;

  @NonNull
  public final ScrollTextView oneKeyCallGuideInfoTv;

  @NonNull
  public final ConstraintLayout oneKeyCallLayout;

  @NonNull
  public final ScrollTextView oneKeyCallSettingGuideTv;

  @NonNull
  public final AppCompatImageView oneKeyCallTipsClose;

  /**
   * bind only resolves this container view; it does not add, find or start any fragment inside it.
   */
  @NonNull
  public final FragmentContainerView playThumbGalleryFragmentContainer;

  @NonNull
  public final AppCompatTextView reloadBtn;

  @NonNull
  public final AppCompatTextView reloadTipsTv;

  /**
   * An OrderFrameLayout found by id below the root. The lookup in bind searches only descendants
   * of rootView, so this is always a different object from rootView.
   */
  @NonNull
  public final OrderFrameLayout rootFl;

  @NonNull
  public final AppCompatImageView sirenIv;

  @NonNull
  public final AppCompatTextView sirenNumTv;

  @NonNull
  public final AppCompatTextView sirenTv;

  @NonNull
  public final AppCompatImageView smallScreenHideIv;

  @NonNull
  public final AppCompatImageView smallScreenShowIv;

  @NonNull
  public final LinearLayout surfaceTypeLiveLand;

  @NonNull
  public final LinearLayout surfaceTypeLl;

  @NonNull
  public final AppCompatTextView surfaceTypeTv;

  @NonNull
  public final FrameLayout talkFlLand;

  @NonNull
  public final AppCompatImageView talkHandUpIvLand;

  @NonNull
  public final AppCompatTextView talkHandUpTv;

  @NonNull
  public final AppCompatImageView talkIv;

  @NonNull
  public final AppCompatImageView talkIvLand;

  @NonNull
  public final AppCompatTextView talkTipsTv;

  @NonNull
  public final AppCompatTextView talkTv;

  @NonNull
  public final AppCompatImageView talkWaveIv;

  @NonNull
  public final AppCompatImageView talkWaveIvLand;

  @NonNull
  public final ConstraintLayout talkingCl;

  @NonNull
  public final AppCompatImageView talkingIv;

  @NonNull
  public final FragmentContainerView thumbGalleryFragmentContainer;

  @NonNull
  public final AppCompatTextView timeTv;

  @NonNull
  public final AppCompatImageView titleBackIv;

  @NonNull
  public final AppCompatImageView titleBackLandIv;

  @NonNull
  public final ConstraintLayout titleBgCl;

  @NonNull
  public final AppCompatImageView titleSettingIv;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final LinearLayout viewCompleteRecordLl;

  /**
   * Private, so the only way to get an instance is bind, either directly or through inflate, which
   * guarantees every argument was found and is non-null. Parameters run in the same order as the
   * fields, and the call at the end of bind passes them by position. Adding, removing or
   * reordering a view means changing the fields, this list, the assignments and that call
   * together. Because many parameters share a type, a swapped pair would still compile and
   * silently bind the wrong views.
   */
  private ActivityPushAlertMessageDisplayBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView alertMessageCheckPlaybackTv,
      @NonNull AppCompatImageView alertMessageDefinitionLandIv,
      @NonNull AppCompatImageView alertMessageDefinitionLiveIv,
      @NonNull LinearLayout alertMessageDisplayBottomLiveLl,
      @NonNull FrameLayout alertMessageDisplayBottomPlaybackFl,
      @NonNull AppCompatTextView alertMessageDisplayProgressTv,
      @NonNull AppCompatTextView alertMessageDurationTv,
      @NonNull AppCompatImageView alertMessageFullScreenIv,
      @NonNull AppCompatImageView alertMessageFullScreenLiveIv,
      @NonNull FrameLayout alertMessageFunctionMenuFl,
      @NonNull FrameLayout alertMessageFunctionMenuFlLand,
      @NonNull LinearLayout alertMessageFunctionMenuLlLand,
      @NonNull JAGLSurfaceView alertMessageJaDisplay,
      @NonNull LinearLayout alertMessageLandProgressMenu, @NonNull CheckBox alertMessageLiveRecordCb,
      @NonNull AppCompatImageView alertMessageLiveScreenShotIv,
      @NonNull AppCompatImageView alertMessagePauseIv,
      @NonNull AppCompatImageView alertMessagePauseLandIv, @NonNull LinearLayout alertMessagePlayEndLl,
      @NonNull LinearLayout alertMessagePortMenu,
      @NonNull AppCompatSeekBar alertMessageProgressSbHide,
      @NonNull AppCompatSeekBar alertMessageProgressSbLand,
      @NonNull AppCompatSeekBar alertMessageProgressSbPort, @NonNull CheckBox alertMessageRecordCb,
      @NonNull CheckBox alertMessageRecordLandCb,
      @NonNull LinearLayout alertMessageRecordStatusLl,
      @NonNull AppCompatTextView alertMessageRecordStatusTv, @NonNull View alertMessageRecordStatusV,
      @NonNull AppCompatTextView alertMessageReplayBigTv,
      @NonNull AppCompatTextView alertMessageReplayTv, @NonNull AppCompatImageView alertMessageSaveIv,
      @NonNull AppCompatImageView alertMessageScreenShotIv,
      @NonNull AppCompatImageView alertMessageScreenShotLandIv,
      @NonNull AppCompatImageView alertMessageSirenLandIv,
      @NonNull AppCompatImageView alertMessageStretchingIv,
      @NonNull AppCompatTextView alertMessageTrialTipsBtn,
      @NonNull LinearLayout alertMessageTrialTipsLl,
      @NonNull AppCompatTextView alertMessageTrialTipsTitle,
      @NonNull AppCompatImageView alertMessageVoiceIv,
      @NonNull AppCompatImageView alertMessageVoiceLandIv,
      @NonNull AppCompatImageView alertMessageVoiceLiveIv, @NonNull AppCompatTextView ballCameraTag,
      @NonNull ShadowLayout bannerAdSl, @NonNull AppCompatTextView cloudBuyGotoBuyTv,
      @NonNull RelativeLayout cloudBuyTipsRl, @NonNull AppCompatTextView cloudBuyTipsTv,
      @NonNull MaterialCardView containerMcv, @NonNull FrameLayout displayAreaDownFl,
      @NonNull FrameLayout displayAreaDownTripleFl, @NonNull FrameLayout displayAreaUpFl,
      @NonNull AppCompatImageView displayLoadingIv, @NonNull LinearLayout displayLoadingLl,
      @NonNull LinearLayout displayReloadLl, @NonNull ScreenshotNotifyView displayScreenshotSnv,
      @NonNull LensLinkageScreenshotNotifyView displayScreenshotSnvDualCamera,
      @NonNull GLTextureView displayViewFloat, @NonNull GLTextureView displayViewFloatTriple,
      @NonNull View diverView, @NonNull JARecyclerView eventListRv,
      @NonNull MaterialCardView floatMcv, @NonNull MaterialCardView floatTripleMcv,
      @NonNull LinearLayout guideTipsLl, @NonNull ConstraintLayout liveFunctionCl,
      @NonNull View liveStatusV, @NonNull LensLinkageLoadingView loadingClvFloat,
      @NonNull LinearLayout loadingSkeletonLl, @NonNull AppCompatTextView moreEventsTv,
      @NonNull ScrollTextView oneKeyCallGuideInfoTv, @NonNull ConstraintLayout oneKeyCallLayout,
      @NonNull ScrollTextView oneKeyCallSettingGuideTv,
      @NonNull AppCompatImageView oneKeyCallTipsClose,
      @NonNull FragmentContainerView playThumbGalleryFragmentContainer,
      @NonNull AppCompatTextView reloadBtn, @NonNull AppCompatTextView reloadTipsTv,
      @NonNull OrderFrameLayout rootFl, @NonNull AppCompatImageView sirenIv,
      @NonNull AppCompatTextView sirenNumTv, @NonNull AppCompatTextView sirenTv,
      @NonNull AppCompatImageView smallScreenHideIv,
      @NonNull AppCompatImageView smallScreenShowIv,
      @NonNull LinearLayout surfaceTypeLiveLand, @NonNull LinearLayout surfaceTypeLl,
      @NonNull AppCompatTextView surfaceTypeTv, @NonNull FrameLayout talkFlLand,
      @NonNull AppCompatImageView talkHandUpIvLand, @NonNull AppCompatTextView talkHandUpTv,
      @NonNull AppCompatImageView talkIv, @NonNull AppCompatImageView talkIvLand,
      @NonNull AppCompatTextView talkTipsTv, @NonNull AppCompatTextView talkTv,
      @NonNull AppCompatImageView talkWaveIv, @NonNull AppCompatImageView talkWaveIvLand,
      @NonNull ConstraintLayout talkingCl, @NonNull AppCompatImageView talkingIv,
      @NonNull FragmentContainerView thumbGalleryFragmentContainer,
      @NonNull AppCompatTextView timeTv, @NonNull AppCompatImageView titleBackIv,
      @NonNull AppCompatImageView titleBackLandIv, @NonNull ConstraintLayout titleBgCl,
      @NonNull AppCompatImageView titleSettingIv, @NonNull AppCompatTextView titleTv,
      @NonNull LinearLayout viewCompleteRecordLl) {
    // Plain reference stores with no checks or copies; the non-null guarantee rests entirely on
    // bind having checked each view first.
    this.rootView = rootView;
    this.alertMessageCheckPlaybackTv = alertMessageCheckPlaybackTv;
    this.alertMessageDefinitionLandIv = alertMessageDefinitionLandIv;
    this.alertMessageDefinitionLiveIv = alertMessageDefinitionLiveIv;
    this.alertMessageDisplayBottomLiveLl = alertMessageDisplayBottomLiveLl;
    this.alertMessageDisplayBottomPlaybackFl = alertMessageDisplayBottomPlaybackFl;
    this.alertMessageDisplayProgressTv = alertMessageDisplayProgressTv;
    this.alertMessageDurationTv = alertMessageDurationTv;
    this.alertMessageFullScreenIv = alertMessageFullScreenIv;
    this.alertMessageFullScreenLiveIv = alertMessageFullScreenLiveIv;
    this.alertMessageFunctionMenuFl = alertMessageFunctionMenuFl;
    this.alertMessageFunctionMenuFlLand = alertMessageFunctionMenuFlLand;
    this.alertMessageFunctionMenuLlLand = alertMessageFunctionMenuLlLand;
    this.alertMessageJaDisplay = alertMessageJaDisplay;
    this.alertMessageLandProgressMenu = alertMessageLandProgressMenu;
    this.alertMessageLiveRecordCb = alertMessageLiveRecordCb;
    this.alertMessageLiveScreenShotIv = alertMessageLiveScreenShotIv;
    this.alertMessagePauseIv = alertMessagePauseIv;
    this.alertMessagePauseLandIv = alertMessagePauseLandIv;
    this.alertMessagePlayEndLl = alertMessagePlayEndLl;
    this.alertMessagePortMenu = alertMessagePortMenu;
    this.alertMessageProgressSbHide = alertMessageProgressSbHide;
    this.alertMessageProgressSbLand = alertMessageProgressSbLand;
    this.alertMessageProgressSbPort = alertMessageProgressSbPort;
    this.alertMessageRecordCb = alertMessageRecordCb;
    this.alertMessageRecordLandCb = alertMessageRecordLandCb;
    this.alertMessageRecordStatusLl = alertMessageRecordStatusLl;
    this.alertMessageRecordStatusTv = alertMessageRecordStatusTv;
    this.alertMessageRecordStatusV = alertMessageRecordStatusV;
    this.alertMessageReplayBigTv = alertMessageReplayBigTv;
    this.alertMessageReplayTv = alertMessageReplayTv;
    this.alertMessageSaveIv = alertMessageSaveIv;
    this.alertMessageScreenShotIv = alertMessageScreenShotIv;
    this.alertMessageScreenShotLandIv = alertMessageScreenShotLandIv;
    this.alertMessageSirenLandIv = alertMessageSirenLandIv;
    this.alertMessageStretchingIv = alertMessageStretchingIv;
    this.alertMessageTrialTipsBtn = alertMessageTrialTipsBtn;
    this.alertMessageTrialTipsLl = alertMessageTrialTipsLl;
    this.alertMessageTrialTipsTitle = alertMessageTrialTipsTitle;
    this.alertMessageVoiceIv = alertMessageVoiceIv;
    this.alertMessageVoiceLandIv = alertMessageVoiceLandIv;
    this.alertMessageVoiceLiveIv = alertMessageVoiceLiveIv;
    this.ballCameraTag = ballCameraTag;
    this.bannerAdSl = bannerAdSl;
    this.cloudBuyGotoBuyTv = cloudBuyGotoBuyTv;
    this.cloudBuyTipsRl = cloudBuyTipsRl;
    this.cloudBuyTipsTv = cloudBuyTipsTv;
    this.containerMcv = containerMcv;
    this.displayAreaDownFl = displayAreaDownFl;
    this.displayAreaDownTripleFl = displayAreaDownTripleFl;
    this.displayAreaUpFl = displayAreaUpFl;
    this.displayLoadingIv = displayLoadingIv;
    this.displayLoadingLl = displayLoadingLl;
    this.displayReloadLl = displayReloadLl;
    this.displayScreenshotSnv = displayScreenshotSnv;
    this.displayScreenshotSnvDualCamera = displayScreenshotSnvDualCamera;
    this.displayViewFloat = displayViewFloat;
    this.displayViewFloatTriple = displayViewFloatTriple;
    this.diverView = diverView;
    this.eventListRv = eventListRv;
    this.floatMcv = floatMcv;
    this.floatTripleMcv = floatTripleMcv;
    this.guideTipsLl = guideTipsLl;
    this.liveFunctionCl = liveFunctionCl;
    this.liveStatusV = liveStatusV;
    this.loadingClvFloat = loadingClvFloat;
    this.loadingSkeletonLl = loadingSkeletonLl;
    this.moreEventsTv = moreEventsTv;
    this.oneKeyCallGuideInfoTv = oneKeyCallGuideInfoTv;
    this.oneKeyCallLayout = oneKeyCallLayout;
    this.oneKeyCallSettingGuideTv = oneKeyCallSettingGuideTv;
    this.oneKeyCallTipsClose = oneKeyCallTipsClose;
    this.playThumbGalleryFragmentContainer = playThumbGalleryFragmentContainer;
    this.reloadBtn = reloadBtn;
    this.reloadTipsTv = reloadTipsTv;
    this.rootFl = rootFl;
    this.sirenIv = sirenIv;
    this.sirenNumTv = sirenNumTv;
    this.sirenTv = sirenTv;
    this.smallScreenHideIv = smallScreenHideIv;
    this.smallScreenShowIv = smallScreenShowIv;
    this.surfaceTypeLiveLand = surfaceTypeLiveLand;
    this.surfaceTypeLl = surfaceTypeLl;
    this.surfaceTypeTv = surfaceTypeTv;
    this.talkFlLand = talkFlLand;
    this.talkHandUpIvLand = talkHandUpIvLand;
    this.talkHandUpTv = talkHandUpTv;
    this.talkIv = talkIv;
    this.talkIvLand = talkIvLand;
    this.talkTipsTv = talkTipsTv;
    this.talkTv = talkTv;
    this.talkWaveIv = talkWaveIv;
    this.talkWaveIvLand = talkWaveIvLand;
    this.talkingCl = talkingCl;
    this.talkingIv = talkingIv;
    this.thumbGalleryFragmentContainer = thumbGalleryFragmentContainer;
    this.timeTv = timeTv;
    this.titleBackIv = titleBackIv;
    this.titleBackLandIv = titleBackLandIv;
    this.titleBgCl = titleBgCl;
    this.titleSettingIv = titleSettingIv;
    this.titleTv = titleTv;
    this.viewCompleteRecordLl = viewCompleteRecordLl;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower FrameLayout return type (a covariant return),
   * so callers get the root without a cast. Every call returns the same object stored by the
   * constructor.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for the case with no parent: it passes null and false, so LayoutInflater builds no
   * LayoutParams from the root's layout_ attributes. The caller must attach the returned root
   * itself.
   */
  @NonNull
  public static ActivityPushAlertMessageDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one call. When a parent is given, LayoutInflater uses it
   * to build the root's LayoutParams from its layout_ attributes. If attachToParent is true,
   * parent has to be non-null, because it is dereferenced directly.
   */
  @NonNull
  public static ActivityPushAlertMessageDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asks to attach. With true,
    // LayoutInflater would return the parent instead of the inflated root, and bind needs the
    // layout's own root to search and to cast.
    View root = inflater.inflate(R.layout.activity_push_alert_message_display, parent, false);
    if (attachToParent) {
      // The root is appended as the parent's last child before bind runs. If bind then throws, the
      // root has already been added to the parent.
      parent.addView(root);
    }
    // A missing view surfaces here as the NullPointerException thrown by bind; inflate adds no
    // handling of its own.
    return bind(root);
  }

  /**
   * Resolves every required view under rootView or throws. Lookups go through
   * ViewBindings.findChildViewById, which walks the children of rootView and their subtrees but
   * never matches rootView itself. A rootView that is not a ViewGroup therefore finds nothing and
   * fails at the first id. Each call runs all lookups again and returns a new binding.
   */
  @NonNull
  public static ActivityPushAlertMessageDisplayBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id still in "id" for the error message.
    int id;
    // Labeled block used as a single exit for failures: each break jumps past the return to the
    // error code after the block, while the success path returns from inside it. The label shares
    // its name with the String declared after the block; Java keeps labels and variables in
    // separate namespaces, so they do not clash.
    missingId: {
      id = R.id.alert_message_check_playback_tv;
      // The target type comes from the variable: findChildViewById is generic, so the cast to
      // AppCompatTextView happens at this assignment. A view of an unrelated class under this id
      // throws ClassCastException, not the NullPointerException used for missing ids. A plain
      // TextView element becomes AppCompatTextView only when inflation goes through AppCompat's
      // view factory.
      AppCompatTextView alertMessageCheckPlaybackTv = ViewBindings.findChildViewById(rootView, id);
      // A null result means no descendant carries this id. At this point id holds
      // R.id.alert_message_check_playback_tv, so the exception names that resource.
      if (alertMessageCheckPlaybackTv == null) {
        break missingId;
      }

      id = R.id.alert_message_definition_land_iv;
      // If two descendants share an id, findChildViewById returns the first match it meets while
      // going through the root's children in order. Only that view is bound, and the other copy
      // cannot be reached through this binding.
      AppCompatImageView alertMessageDefinitionLandIv = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageDefinitionLandIv == null) {
        break missingId;
      }

      id = R.id.alert_message_definition_live_iv;
      AppCompatImageView alertMessageDefinitionLiveIv = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageDefinitionLiveIv == null) {
        break missingId;
      }

      id = R.id.alert_message_display_bottom_live_ll;
      LinearLayout alertMessageDisplayBottomLiveLl = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageDisplayBottomLiveLl == null) {
        break missingId;
      }

      id = R.id.alert_message_display_bottom_playback_fl;
      // A failure at any later step discards everything found so far. Earlier results are locals
      // of this block and go out of scope with it, so a failed bind leaves no partial binding
      // behind.
      FrameLayout alertMessageDisplayBottomPlaybackFl = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageDisplayBottomPlaybackFl == null) {
        break missingId;
      }

      id = R.id.alert_message_display_progress_tv;
      AppCompatTextView alertMessageDisplayProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageDisplayProgressTv == null) {
        break missingId;
      }

      id = R.id.alert_message_duration_tv;
      AppCompatTextView alertMessageDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageDurationTv == null) {
        break missingId;
      }

      id = R.id.alert_message_full_screen_iv;
      // Each lookup starts again from rootView and walks the tree. The cost of one bind call
      // therefore grows with both the number of required ids and the size of the view tree.
      AppCompatImageView alertMessageFullScreenIv = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageFullScreenIv == null) {
        break missingId;
      }

      id = R.id.alert_message_full_screen_live_iv;
      AppCompatImageView alertMessageFullScreenLiveIv = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageFullScreenLiveIv == null) {
        break missingId;
      }

      id = R.id.alert_message_function_menu_fl;
      FrameLayout alertMessageFunctionMenuFl = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageFunctionMenuFl == null) {
        break missingId;
      }

      id = R.id.alert_message_function_menu_fl_land;
      FrameLayout alertMessageFunctionMenuFlLand = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageFunctionMenuFlLand == null) {
        break missingId;
      }

      id = R.id.alert_message_function_menu_ll_land;
      LinearLayout alertMessageFunctionMenuLlLand = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageFunctionMenuLlLand == null) {
        break missingId;
      }

      id = R.id.alert_message_ja_display;
      // The one lookup typed as JAGLSurfaceView. If the layout puts another element under this id,
      // the assignment here throws ClassCastException.
      JAGLSurfaceView alertMessageJaDisplay = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageJaDisplay == null) {
        break missingId;
      }

      id = R.id.alert_message_land_progress_menu;
      LinearLayout alertMessageLandProgressMenu = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageLandProgressMenu == null) {
        break missingId;
      }

      id = R.id.alert_message_live_record_cb;
      // Any CheckBox subclass satisfies this assignment, so changing the XML element to a subclass
      // does not require changing this class.
      CheckBox alertMessageLiveRecordCb = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageLiveRecordCb == null) {
        break missingId;
      }

      id = R.id.alert_message_live_screen_shot_iv;
      AppCompatImageView alertMessageLiveScreenShotIv = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageLiveScreenShotIv == null) {
        break missingId;
      }

      id = R.id.alert_message_pause_iv;
      AppCompatImageView alertMessagePauseIv = ViewBindings.findChildViewById(rootView, id);
      if (alertMessagePauseIv == null) {
        break missingId;
      }

      // Views hidden with GONE or INVISIBLE are still found by id, so a view that is only hidden
      // in some state still passes this check. Only leaving it out of the layout makes the break
      // fire.
      id = R.id.alert_message_pause_land_iv;
      AppCompatImageView alertMessagePauseLandIv = ViewBindings.findChildViewById(rootView, id);
      if (alertMessagePauseLandIv == null) {
        break missingId;
      }

      id = R.id.alert_message_play_end_ll;
      LinearLayout alertMessagePlayEndLl = ViewBindings.findChildViewById(rootView, id);
      if (alertMessagePlayEndLl == null) {
        break missingId;
      }

      id = R.id.alert_message_port_menu;
      LinearLayout alertMessagePortMenu = ViewBindings.findChildViewById(rootView, id);
      if (alertMessagePortMenu == null) {
        break missingId;
      }

      id = R.id.alert_message_progress_sb_hide;
      AppCompatSeekBar alertMessageProgressSbHide = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageProgressSbHide == null) {
        break missingId;
      }

      // Example of the reporting order: if both alert_message_progress_sb_land and
      // alert_message_progress_sb_port were absent, this break fires first. The exception then
      // names only the _land id, and the _port id is reported only after the first one is
      // restored.
      id = R.id.alert_message_progress_sb_land;
      AppCompatSeekBar alertMessageProgressSbLand = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageProgressSbLand == null) {
        break missingId;
      }

      id = R.id.alert_message_progress_sb_port;
      AppCompatSeekBar alertMessageProgressSbPort = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageProgressSbPort == null) {
        break missingId;
      }

      id = R.id.alert_message_record_cb;
      CheckBox alertMessageRecordCb = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageRecordCb == null) {
        break missingId;
      }

      id = R.id.alert_message_record_land_cb;
      // alert_message_record_cb and alert_message_record_land_cb are separate required ids. Every
      // version of the layout chosen by configuration must contain both, because bind runs the
      // same checks whichever version was inflated.
      CheckBox alertMessageRecordLandCb = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageRecordLandCb == null) {
        break missingId;
      }

      id = R.id.alert_message_record_status_ll;
      LinearLayout alertMessageRecordStatusLl = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageRecordStatusLl == null) {
        break missingId;
      }

      id = R.id.alert_message_record_status_tv;
      AppCompatTextView alertMessageRecordStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageRecordStatusTv == null) {
        break missingId;
      }

      id = R.id.alert_message_record_status_v;
      // Because the target type is View, this lookup can fail only when the id is absent, never
      // because of the view's class.
      View alertMessageRecordStatusV = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageRecordStatusV == null) {
        break missingId;
      }

      id = R.id.alert_message_replay_big_tv;
      AppCompatTextView alertMessageReplayBigTv = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageReplayBigTv == null) {
        break missingId;
      }

      id = R.id.alert_message_replay_tv;
      AppCompatTextView alertMessageReplayTv = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageReplayTv == null) {
        break missingId;
      }

      id = R.id.alert_message_save_iv;
      AppCompatImageView alertMessageSaveIv = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageSaveIv == null) {
        break missingId;
      }

      id = R.id.alert_message_screen_shot_iv;
      AppCompatImageView alertMessageScreenShotIv = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageScreenShotIv == null) {
        break missingId;
      }

      id = R.id.alert_message_screen_shot_land_iv;
      AppCompatImageView alertMessageScreenShotLandIv = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageScreenShotLandIv == null) {
        break missingId;
      }

      id = R.id.alert_message_siren_land_iv;
      AppCompatImageView alertMessageSirenLandIv = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageSirenLandIv == null) {
        break missingId;
      }

      id = R.id.alert_message_stretching_iv;
      AppCompatImageView alertMessageStretchingIv = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageStretchingIv == null) {
        break missingId;
      }

      id = R.id.alert_message_trial_tips_btn;
      AppCompatTextView alertMessageTrialTipsBtn = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageTrialTipsBtn == null) {
        break missingId;
      }

      id = R.id.alert_message_trial_tips_ll;
      LinearLayout alertMessageTrialTipsLl = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageTrialTipsLl == null) {
        break missingId;
      }

      id = R.id.alert_message_trial_tips_title;
      AppCompatTextView alertMessageTrialTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageTrialTipsTitle == null) {
        break missingId;
      }

      id = R.id.alert_message_voice_iv;
      AppCompatImageView alertMessageVoiceIv = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageVoiceIv == null) {
        break missingId;
      }

      id = R.id.alert_message_voice_land_iv;
      AppCompatImageView alertMessageVoiceLandIv = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageVoiceLandIv == null) {
        break missingId;
      }

      id = R.id.alert_message_voice_live_iv;
      AppCompatImageView alertMessageVoiceLiveIv = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageVoiceLiveIv == null) {
        break missingId;
      }

      id = R.id.ball_camera_tag;
      AppCompatTextView ballCameraTag = ViewBindings.findChildViewById(rootView, id);
      if (ballCameraTag == null) {
        break missingId;
      }

      id = R.id.banner_ad_sl;
      // The cast target is the ShadowLayout class from com.lihang, so the element under this id
      // must be that library's view or a subclass of it.
      ShadowLayout bannerAdSl = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdSl == null) {
        break missingId;
      }

      id = R.id.cloud_buy_goto_buy_tv;
      AppCompatTextView cloudBuyGotoBuyTv = ViewBindings.findChildViewById(rootView, id);
      if (cloudBuyGotoBuyTv == null) {
        break missingId;
      }

      id = R.id.cloud_buy_tips_rl;
      RelativeLayout cloudBuyTipsRl = ViewBindings.findChildViewById(rootView, id);
      if (cloudBuyTipsRl == null) {
        break missingId;
      }

      id = R.id.cloud_buy_tips_tv;
      AppCompatTextView cloudBuyTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (cloudBuyTipsTv == null) {
        break missingId;
      }

      id = R.id.container_mcv;
      MaterialCardView containerMcv = ViewBindings.findChildViewById(rootView, id);
      if (containerMcv == null) {
        break missingId;
      }

      id = R.id.display_area_down_fl;
      FrameLayout displayAreaDownFl = ViewBindings.findChildViewById(rootView, id);
      if (displayAreaDownFl == null) {
        break missingId;
      }

      id = R.id.display_area_down_triple_fl;
      FrameLayout displayAreaDownTripleFl = ViewBindings.findChildViewById(rootView, id);
      if (displayAreaDownTripleFl == null) {
        break missingId;
      }

      id = R.id.display_area_up_fl;
      FrameLayout displayAreaUpFl = ViewBindings.findChildViewById(rootView, id);
      if (displayAreaUpFl == null) {
        break missingId;
      }

      id = R.id.display_loading_iv;
      AppCompatImageView displayLoadingIv = ViewBindings.findChildViewById(rootView, id);
      if (displayLoadingIv == null) {
        break missingId;
      }

      id = R.id.display_loading_ll;
      LinearLayout displayLoadingLl = ViewBindings.findChildViewById(rootView, id);
      if (displayLoadingLl == null) {
        break missingId;
      }

      id = R.id.display_reload_ll;
      LinearLayout displayReloadLl = ViewBindings.findChildViewById(rootView, id);
      if (displayReloadLl == null) {
        break missingId;
      }

      id = R.id.display_screenshot_snv;
      ScreenshotNotifyView displayScreenshotSnv = ViewBindings.findChildViewById(rootView, id);
      if (displayScreenshotSnv == null) {
        break missingId;
      }

      id = R.id.display_screenshot_snv_dual_camera;
      // The second notify view type. It is checked separately from display_screenshot_snv just
      // above, so providing one of the two never satisfies the other.
      LensLinkageScreenshotNotifyView displayScreenshotSnvDualCamera = ViewBindings.findChildViewById(rootView, id);
      if (displayScreenshotSnvDualCamera == null) {
        break missingId;
      }

      id = R.id.display_view_float;
      GLTextureView displayViewFloat = ViewBindings.findChildViewById(rootView, id);
      if (displayViewFloat == null) {
        break missingId;
      }

      id = R.id.display_view_float_triple;
      // Same declared type as display_view_float above but a different id, so each GLTextureView
      // must appear under its own id.
      GLTextureView displayViewFloatTriple = ViewBindings.findChildViewById(rootView, id);
      if (displayViewFloatTriple == null) {
        break missingId;
      }

      id = R.id.diver_view;
      // Typed as View like alert_message_record_status_v, so this check concerns presence alone.
      View diverView = ViewBindings.findChildViewById(rootView, id);
      if (diverView == null) {
        break missingId;
      }

      id = R.id.event_list_rv;
      JARecyclerView eventListRv = ViewBindings.findChildViewById(rootView, id);
      if (eventListRv == null) {
        break missingId;
      }

      id = R.id.float_mcv;
      MaterialCardView floatMcv = ViewBindings.findChildViewById(rootView, id);
      if (floatMcv == null) {
        break missingId;
      }

      id = R.id.float_triple_mcv;
      MaterialCardView floatTripleMcv = ViewBindings.findChildViewById(rootView, id);
      if (floatTripleMcv == null) {
        break missingId;
      }

      id = R.id.guide_tips_ll;
      LinearLayout guideTipsLl = ViewBindings.findChildViewById(rootView, id);
      if (guideTipsLl == null) {
        break missingId;
      }

      id = R.id.live_function_cl;
      ConstraintLayout liveFunctionCl = ViewBindings.findChildViewById(rootView, id);
      if (liveFunctionCl == null) {
        break missingId;
      }

      id = R.id.live_status_v;
      // Another plain View lookup: any view class under R.id.live_status_v is accepted.
      View liveStatusV = ViewBindings.findChildViewById(rootView, id);
      if (liveStatusV == null) {
        break missingId;
      }

      id = R.id.loading_clv_float;
      LensLinkageLoadingView loadingClvFloat = ViewBindings.findChildViewById(rootView, id);
      if (loadingClvFloat == null) {
        break missingId;
      }

      id = R.id.loading_skeleton_ll;
      LinearLayout loadingSkeletonLl = ViewBindings.findChildViewById(rootView, id);
      if (loadingSkeletonLl == null) {
        break missingId;
      }

      id = R.id.more_events_tv;
      AppCompatTextView moreEventsTv = ViewBindings.findChildViewById(rootView, id);
      if (moreEventsTv == null) {
        break missingId;
      }

      id = R.id.one_key_call_guide_info_tv;
      // ScrollTextView is required under two ids, this one and one_key_call_setting_guide_tv
      // below. Both casts need that exact class or a subclass of it.
      ScrollTextView oneKeyCallGuideInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (oneKeyCallGuideInfoTv == null) {
        break missingId;
      }

      id = R.id.one_key_call_layout;
      ConstraintLayout oneKeyCallLayout = ViewBindings.findChildViewById(rootView, id);
      if (oneKeyCallLayout == null) {
        break missingId;
      }

      id = R.id.one_key_call_setting_guide_tv;
      ScrollTextView oneKeyCallSettingGuideTv = ViewBindings.findChildViewById(rootView, id);
      if (oneKeyCallSettingGuideTv == null) {
        break missingId;
      }

      id = R.id.one_key_call_tips_close;
      AppCompatImageView oneKeyCallTipsClose = ViewBindings.findChildViewById(rootView, id);
      if (oneKeyCallTipsClose == null) {
        break missingId;
      }

      id = R.id.play_thumb_gallery_fragment_container;
      // Only the container view is resolved here. Any fragment placed in it is managed outside
      // this class.
      FragmentContainerView playThumbGalleryFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (playThumbGalleryFragmentContainer == null) {
        break missingId;
      }

      id = R.id.reload_btn;
      AppCompatTextView reloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (reloadBtn == null) {
        break missingId;
      }

      id = R.id.reload_tips_tv;
      AppCompatTextView reloadTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (reloadTipsTv == null) {
        break missingId;
      }

      id = R.id.root_fl;
      // The search never matches rootView itself, so R.id.root_fl has to sit on a descendant.
      // Putting that id on the top-level element would make this break fire.
      OrderFrameLayout rootFl = ViewBindings.findChildViewById(rootView, id);
      if (rootFl == null) {
        break missingId;
      }

      id = R.id.siren_iv;
      AppCompatImageView sirenIv = ViewBindings.findChildViewById(rootView, id);
      if (sirenIv == null) {
        break missingId;
      }

      id = R.id.siren_num_tv;
      AppCompatTextView sirenNumTv = ViewBindings.findChildViewById(rootView, id);
      if (sirenNumTv == null) {
        break missingId;
      }

      id = R.id.siren_tv;
      AppCompatTextView sirenTv = ViewBindings.findChildViewById(rootView, id);
      if (sirenTv == null) {
        break missingId;
      }

      id = R.id.small_screen_hide_iv;
      AppCompatImageView smallScreenHideIv = ViewBindings.findChildViewById(rootView, id);
      if (smallScreenHideIv == null) {
        break missingId;
      }

      id = R.id.small_screen_show_iv;
      AppCompatImageView smallScreenShowIv = ViewBindings.findChildViewById(rootView, id);
      if (smallScreenShowIv == null) {
        break missingId;
      }

      id = R.id.surface_type_live_land;
      LinearLayout surfaceTypeLiveLand = ViewBindings.findChildViewById(rootView, id);
      if (surfaceTypeLiveLand == null) {
        break missingId;
      }

      id = R.id.surface_type_ll;
      LinearLayout surfaceTypeLl = ViewBindings.findChildViewById(rootView, id);
      if (surfaceTypeLl == null) {
        break missingId;
      }

      id = R.id.surface_type_tv;
      AppCompatTextView surfaceTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (surfaceTypeTv == null) {
        break missingId;
      }

      id = R.id.talk_fl_land;
      FrameLayout talkFlLand = ViewBindings.findChildViewById(rootView, id);
      if (talkFlLand == null) {
        break missingId;
      }

      id = R.id.talk_hand_up_iv_land;
      AppCompatImageView talkHandUpIvLand = ViewBindings.findChildViewById(rootView, id);
      if (talkHandUpIvLand == null) {
        break missingId;
      }

      id = R.id.talk_hand_up_tv;
      AppCompatTextView talkHandUpTv = ViewBindings.findChildViewById(rootView, id);
      if (talkHandUpTv == null) {
        break missingId;
      }

      id = R.id.talk_iv;
      AppCompatImageView talkIv = ViewBindings.findChildViewById(rootView, id);
      if (talkIv == null) {
        break missingId;
      }

      id = R.id.talk_iv_land;
      AppCompatImageView talkIvLand = ViewBindings.findChildViewById(rootView, id);
      if (talkIvLand == null) {
        break missingId;
      }

      id = R.id.talk_tips_tv;
      AppCompatTextView talkTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (talkTipsTv == null) {
        break missingId;
      }

      id = R.id.talk_tv;
      AppCompatTextView talkTv = ViewBindings.findChildViewById(rootView, id);
      if (talkTv == null) {
        break missingId;
      }

      id = R.id.talk_wave_iv;
      AppCompatImageView talkWaveIv = ViewBindings.findChildViewById(rootView, id);
      if (talkWaveIv == null) {
        break missingId;
      }

      id = R.id.talk_wave_iv_land;
      AppCompatImageView talkWaveIvLand = ViewBindings.findChildViewById(rootView, id);
      if (talkWaveIvLand == null) {
        break missingId;
      }

      id = R.id.talking_cl;
      // Declared as ConstraintLayout, as are live_function_cl, one_key_call_layout and
      // title_bg_cl. The cast accepts ConstraintLayout or its subclasses only.
      ConstraintLayout talkingCl = ViewBindings.findChildViewById(rootView, id);
      if (talkingCl == null) {
        break missingId;
      }

      id = R.id.talking_iv;
      AppCompatImageView talkingIv = ViewBindings.findChildViewById(rootView, id);
      if (talkingIv == null) {
        break missingId;
      }

      id = R.id.thumb_gallery_fragment_container;
      // A second FragmentContainerView, distinct from play_thumb_gallery_fragment_container. Both
      // are required, even though bind touches neither one's fragments.
      FragmentContainerView thumbGalleryFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (thumbGalleryFragmentContainer == null) {
        break missingId;
      }

      id = R.id.time_tv;
      AppCompatTextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.title_back_iv;
      AppCompatImageView titleBackIv = ViewBindings.findChildViewById(rootView, id);
      if (titleBackIv == null) {
        break missingId;
      }

      id = R.id.title_back_land_iv;
      AppCompatImageView titleBackLandIv = ViewBindings.findChildViewById(rootView, id);
      if (titleBackLandIv == null) {
        break missingId;
      }

      id = R.id.title_bg_cl;
      ConstraintLayout titleBgCl = ViewBindings.findChildViewById(rootView, id);
      if (titleBgCl == null) {
        break missingId;
      }

      id = R.id.title_setting_iv;
      AppCompatImageView titleSettingIv = ViewBindings.findChildViewById(rootView, id);
      if (titleSettingIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.view_complete_record_ll;
      LinearLayout viewCompleteRecordLl = ViewBindings.findChildViewById(rootView, id);
      // The last lookup. Reaching the return below means every id above resolved to a non-null
      // view of its declared type.
      if (viewCompleteRecordLl == null) {
        break missingId;
      }

      // The cast of rootView to FrameLayout is the only check on the root's own type, and it runs
      // only after every child lookup has succeeded. So a layout with a root of another class and
      // a missing child reports the missing id, not the cast failure. Arguments follow the
      // constructor's parameter order exactly.
      return new ActivityPushAlertMessageDisplayBinding((FrameLayout) rootView,
          alertMessageCheckPlaybackTv, alertMessageDefinitionLandIv, alertMessageDefinitionLiveIv,
          alertMessageDisplayBottomLiveLl, alertMessageDisplayBottomPlaybackFl,
          alertMessageDisplayProgressTv, alertMessageDurationTv, alertMessageFullScreenIv,
          alertMessageFullScreenLiveIv, alertMessageFunctionMenuFl, alertMessageFunctionMenuFlLand,
          alertMessageFunctionMenuLlLand, alertMessageJaDisplay, alertMessageLandProgressMenu,
          alertMessageLiveRecordCb, alertMessageLiveScreenShotIv, alertMessagePauseIv,
          alertMessagePauseLandIv, alertMessagePlayEndLl, alertMessagePortMenu,
          alertMessageProgressSbHide, alertMessageProgressSbLand, alertMessageProgressSbPort,
          alertMessageRecordCb, alertMessageRecordLandCb, alertMessageRecordStatusLl,
          alertMessageRecordStatusTv, alertMessageRecordStatusV, alertMessageReplayBigTv,
          alertMessageReplayTv, alertMessageSaveIv, alertMessageScreenShotIv,
          alertMessageScreenShotLandIv, alertMessageSirenLandIv, alertMessageStretchingIv,
          alertMessageTrialTipsBtn, alertMessageTrialTipsLl, alertMessageTrialTipsTitle,
          alertMessageVoiceIv, alertMessageVoiceLandIv, alertMessageVoiceLiveIv, ballCameraTag,
          bannerAdSl, cloudBuyGotoBuyTv, cloudBuyTipsRl, cloudBuyTipsTv, containerMcv,
          displayAreaDownFl, displayAreaDownTripleFl, displayAreaUpFl, displayLoadingIv,
          displayLoadingLl, displayReloadLl, displayScreenshotSnv, displayScreenshotSnvDualCamera,
          displayViewFloat, displayViewFloatTriple, diverView, eventListRv, floatMcv,
          floatTripleMcv, guideTipsLl, liveFunctionCl, liveStatusV, loadingClvFloat,
          loadingSkeletonLl, moreEventsTv, oneKeyCallGuideInfoTv, oneKeyCallLayout,
          oneKeyCallSettingGuideTv, oneKeyCallTipsClose, playThumbGalleryFragmentContainer,
          reloadBtn, reloadTipsTv, rootFl, sirenIv, sirenNumTv, sirenTv, smallScreenHideIv,
          smallScreenShowIv, surfaceTypeLiveLand, surfaceTypeLl, surfaceTypeTv, talkFlLand,
          talkHandUpIvLand, talkHandUpTv, talkIv, talkIvLand, talkTipsTv, talkTv, talkWaveIv,
          talkWaveIvLand, talkingCl, talkingIv, thumbGalleryFragmentContainer, timeTv, titleBackIv,
          titleBackLandIv, titleBgCl, titleSettingIv, titleTv, viewCompleteRecordLl);
    }
    // Reached only through a break. getResourceName turns the integer id into its full name in
    // package:type/entry form, using the Resources of rootView's context.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate are not forced to handle
    // it. The message is the fixed prefix followed by the resource name, for example ending in
    // id/alert_message_check_playback_tv when the first lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
