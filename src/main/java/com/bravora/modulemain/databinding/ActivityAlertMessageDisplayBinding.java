/*
 * Gives callers typed, non-null references to a fixed set of views in the
 * activity_alert_message_display layout, plus three nested bindings for included sub-layouts. A
 * caller gets an instance from inflate, which inflates that layout and passes the new root to
 * bind. It can also call bind directly when the view tree already exists. bind looks up each
 * required ID below the root in a fixed order and stops at the first one it cannot find, throwing
 * a NullPointerException that names that ID. So an instance exists only when every lookup
 * succeeded, and all fields are final and set once by the private constructor.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.jagles.view.GLTextureView;
import com.app.jagles.view.JAGLSurfaceView;
import com.google.android.material.card.MaterialCardView;
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.commonutils.weight.ScreenshotNotifyView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.widget.LensLinkageScreenshotNotifyView;
import com.bravora.modulemain.widget.OrderFrameLayout;

/**
 * The class keeps no state beyond the references it is built with. An instance stays tied to the
 * tree it was made from: after inflating the layout again, a new binding is needed, since none of
 * these fields can be reassigned.
 */
public final class ActivityAlertMessageDisplayBinding implements ViewBinding {
  /**
   * The exact View passed to bind, cast to ConstraintLayout there and returned by getRoot. The
   * cast happens only after every ID lookup has passed, so a tree whose root is some other class
   * fails with ClassCastException rather than the missing-ID NullPointerException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding object, not a view: bind wraps the view found at ai_buy_tip_ll with
   * IncludeAlertMessageBuyAiTipsViewBinding.bind. The views inside that included subtree are
   * reached through this object's own fields.
   */
  @NonNull
  public final IncludeAlertMessageBuyAiTipsViewBinding aiBuyTipLl;

  /**
   * Also a nested binding, built by MainX35ItemAiTipsBinding.bind from the view found at ai_tips.
   * Its inner views are reached through its fields, not through this class.
   */
  @NonNull
  public final MainX35ItemAiTipsBinding aiTips;

  @NonNull
  public final NestedScrollView aiTipsSc;

  @NonNull
  public final AppCompatImageView aiVipIv;

  @NonNull
  public final AppCompatTextView alertMessageDisplayProgressTv;

  @NonNull
  public final AppCompatTextView alertMessageDurationTv;

  @NonNull
  public final AppCompatImageView alertMessageFullScreenIv;

  @NonNull
  public final LinearLayout alertMessageFunctionMenuLl;

  @NonNull
  public final LinearLayout alertMessageFunctionMenuLlLand;

  @NonNull
  public final FrameLayout alertMessageFunctionMenuLoadPictureFl;

  /**
   * The only JAGLSurfaceView field here. bind only finds it and does not start or configure it;
   * that is left to the caller.
   */
  @NonNull
  public final JAGLSurfaceView alertMessageJaDisplay;

  @NonNull
  public final LinearLayout alertMessageLandProgressMenu;

  @NonNull
  public final AppCompatImageView alertMessageListLandIv;

  /**
   * alertMessagePauseIv and alertMessagePauseLandIv are separate views bound from separate IDs.
   * Changing the image or visibility of one leaves the other as it was, so code that keeps them in
   * step has to update each.
   */
  @NonNull
  public final AppCompatImageView alertMessagePauseIv;

  @NonNull
  public final AppCompatImageView alertMessagePauseLandIv;

  @NonNull
  public final LinearLayout alertMessagePlayEndLl;

  @NonNull
  public final LinearLayout alertMessagePlayLl;

  /**
   * The three seek bars suffixed Hide, Land and Port are distinct views from three IDs. Nothing in
   * this class mirrors progress or max from one to the others.
   */
  @NonNull
  public final AppCompatSeekBar alertMessageProgressSbHide;

  @NonNull
  public final AppCompatSeekBar alertMessageProgressSbLand;

  @NonNull
  public final AppCompatSeekBar alertMessageProgressSbPort;

  /**
   * The two record checkboxes each keep their own checked state. This class attaches no listener
   * linking them, so a change to one does not reach the other unless the caller copies it.
   */
  @NonNull
  public final CheckBox alertMessageRecordCb;

  @NonNull
  public final CheckBox alertMessageRecordLandCb;

  @NonNull
  public final LinearLayout alertMessageRecordStatusLl;

  @NonNull
  public final TextView alertMessageRecordStatusTv;

  /**
   * Typed as plain View, so any view class under alert_message_record_status_v satisfies the
   * assignment in bind. Callers that need a subclass must cast it themselves.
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
  public final ImageView alertMessageScreenShotIv;

  @NonNull
  public final ImageView alertMessageScreenShotLandIv;

  @NonNull
  public final LinearLayout alertMessageSelectChannelLl;

  @NonNull
  public final TextView alertMessageSelectChannelTv;

  @NonNull
  public final ImageView alertMessageStretchingIv;

  @NonNull
  public final AppCompatTextView alertMessageTrialTipsBtn;

  @NonNull
  public final LinearLayout alertMessageTrialTipsLl;

  @NonNull
  public final AppCompatTextView alertMessageTrialTipsTitle;

  @NonNull
  public final AppCompatImageView alertMessageVoiceIv;

  @NonNull
  public final ImageView alertMessageVoiceLandIv;

  @NonNull
  public final TextView ballCameraTag;

  @NonNull
  public final ShadowLayout bannerAdSl;

  @NonNull
  public final AppCompatImageView calendarIv;

  @NonNull
  public final AppCompatImageView callEntranceIv;

  @NonNull
  public final AppCompatTextView cancelTv;

  @NonNull
  public final AppCompatImageView clearIv;

  @NonNull
  public final MaterialCardView containerMcv;

  /**
   * bind only locates this EditText. No input type, text watcher or listener is set here, so its
   * behaviour comes from the layout and from whatever the caller adds.
   */
  @NonNull
  public final EditText contentEdt;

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
  public final AppCompatTextView displayLoadingTv;

  @NonNull
  public final AppCompatTextView displayPlaybackTv;

  @NonNull
  public final LinearLayout displayReloadLl;

  /**
   * The two screenshot notify fields use different classes: ScreenshotNotifyView from the
   * commonutils package and LensLinkageScreenshotNotifyView from this module. Both are required,
   * so a tree lacking either cannot be bound.
   */
  @NonNull
  public final ScreenshotNotifyView displayScreenshotSnv;

  @NonNull
  public final LensLinkageScreenshotNotifyView displayScreenshotSnvDualCamera;

  /**
   * displayViewFloat and displayViewFloatTriple are two separate GLTextureView instances, distinct
   * from the JAGLSurfaceView above. Each is bound from its own ID.
   */
  @NonNull
  public final GLTextureView displayViewFloat;

  @NonNull
  public final GLTextureView displayViewFloatTriple;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final AppCompatTextView errorMessageBtn;

  @NonNull
  public final LinearLayout filerTypeLl;

  @NonNull
  public final ImageView filterIv;

  @NonNull
  public final AppCompatTextView filterTimeTv;

  /**
   * A JARecyclerView, while msgRecyclerview is a plain RecyclerView. No adapter or layout manager
   * is set on either here, and a RecyclerView shows no items until the caller attaches both.
   */
  @NonNull
  public final JARecyclerView filterTypeRecyclerview;

  @NonNull
  public final AppCompatTextView filterTypeToast;

  @NonNull
  public final MaterialCardView floatMcv;

  @NonNull
  public final MaterialCardView floatTripleMcv;

  /**
   * The third nested binding, built by ItemAiCardDetailBinding.bind from the view found at
   * item_ai_card.
   */
  @NonNull
  public final ItemAiCardDetailBinding itemAiCard;

  @NonNull
  public final NestedScrollView listHolderLayout;

  @NonNull
  public final AppCompatTextView messageBtn;

  @NonNull
  public final LinearLayout messageListLl;

  @NonNull
  public final AppCompatTextView messageTv;

  @NonNull
  public final TextView msgDateTv;

  @NonNull
  public final RecyclerView msgRecyclerview;

  @NonNull
  public final SmartRefreshLayout msgSwipeRefresh;

  @NonNull
  public final ImageView msgTimezoneDiffTip;

  @NonNull
  public final AppCompatTextView newsTv;

  @NonNull
  public final ImageView nextIv;

  @NonNull
  public final ImageView noAlertMessageIv;

  @NonNull
  public final LinearLayout noAlertMessageLl;

  @NonNull
  public final TextView noAlertMessageTv;

  @NonNull
  public final AppCompatImageView picIv;

  /**
   * playThumbGalleryFragmentContainer and thumbGalleryFragmentContainer are only looked up here.
   * Placing fragments into them is left to the caller's FragmentManager.
   */
  @NonNull
  public final FragmentContainerView playThumbGalleryFragmentContainer;

  @NonNull
  public final ImageView previousIv;

  @NonNull
  public final TextView reloadBtn;

  @NonNull
  public final TextView reloadTipsTv;

  /**
   * Not the binding's root despite its name. getRoot returns rootView, and this OrderFrameLayout
   * is a descendant found under it by the ID root_fl.
   */
  @NonNull
  public final OrderFrameLayout rootFl;

  @NonNull
  public final LinearLayout searchContainerLl;

  /**
   * Plain View type, like alertMessageRecordStatusV, so its lookup in bind can fail only by
   * absence, never by a class mismatch.
   */
  @NonNull
  public final View shadeView;

  @NonNull
  public final ImageView smallScreenHideIv;

  @NonNull
  public final ImageView smallScreenShowIv;

  @NonNull
  public final FragmentContainerView thumbGalleryFragmentContainer;

  @NonNull
  public final AppCompatImageView titleBackIv;

  @NonNull
  public final ImageView titleBackLandIv;

  /**
   * A ConstraintLayout found below the root, and a different object from rootView even though both
   * share that class.
   */
  @NonNull
  public final ConstraintLayout titleBgCl;

  @NonNull
  public final AppCompatImageView titleChangeDeviceIv;

  @NonNull
  public final AppCompatImageView titleSettingIv;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final TextView tvLimitTrafficTip;

  /**
   * Its resource ID is R.id.typeIv, in camel case, while the other fields use snake_case IDs. A
   * layout edit has to keep that exact spelling, or bind will report typeIv as missing.
   */
  @NonNull
  public final AppCompatImageView typeIv;

  @NonNull
  public final LinearLayout typeLl;

  @NonNull
  public final FrameLayout typeSearchFl;

  /**
   * The last field, and bind looks it up last. If only this view is absent, every earlier lookup
   * still runs before the throw.
   */
  @NonNull
  public final LinearLayout viewCompleteRecordLl;

  private ActivityAlertMessageDisplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeAlertMessageBuyAiTipsViewBinding aiBuyTipLl,
      @NonNull MainX35ItemAiTipsBinding aiTips, @NonNull NestedScrollView aiTipsSc,
      @NonNull AppCompatImageView aiVipIv,
      @NonNull AppCompatTextView alertMessageDisplayProgressTv,
      @NonNull AppCompatTextView alertMessageDurationTv,
      @NonNull AppCompatImageView alertMessageFullScreenIv,
      @NonNull LinearLayout alertMessageFunctionMenuLl,
      @NonNull LinearLayout alertMessageFunctionMenuLlLand,
      @NonNull FrameLayout alertMessageFunctionMenuLoadPictureFl,
      @NonNull JAGLSurfaceView alertMessageJaDisplay,
      @NonNull LinearLayout alertMessageLandProgressMenu,
      @NonNull AppCompatImageView alertMessageListLandIv,
      @NonNull AppCompatImageView alertMessagePauseIv,
      @NonNull AppCompatImageView alertMessagePauseLandIv,
      @NonNull LinearLayout alertMessagePlayEndLl, @NonNull LinearLayout alertMessagePlayLl,
      @NonNull AppCompatSeekBar alertMessageProgressSbHide,
      @NonNull AppCompatSeekBar alertMessageProgressSbLand,
      @NonNull AppCompatSeekBar alertMessageProgressSbPort,
      @NonNull CheckBox alertMessageRecordCb, @NonNull CheckBox alertMessageRecordLandCb,
      @NonNull LinearLayout alertMessageRecordStatusLl,
      @NonNull TextView alertMessageRecordStatusTv, @NonNull View alertMessageRecordStatusV,
      @NonNull AppCompatTextView alertMessageReplayBigTv,
      @NonNull AppCompatTextView alertMessageReplayTv,
      @NonNull AppCompatImageView alertMessageSaveIv, @NonNull ImageView alertMessageScreenShotIv,
      @NonNull ImageView alertMessageScreenShotLandIv,
      @NonNull LinearLayout alertMessageSelectChannelLl,
      @NonNull TextView alertMessageSelectChannelTv,
      @NonNull ImageView alertMessageStretchingIv,
      @NonNull AppCompatTextView alertMessageTrialTipsBtn,
      @NonNull LinearLayout alertMessageTrialTipsLl,
      @NonNull AppCompatTextView alertMessageTrialTipsTitle,
      @NonNull AppCompatImageView alertMessageVoiceIv,
      @NonNull ImageView alertMessageVoiceLandIv, @NonNull TextView ballCameraTag,
      @NonNull ShadowLayout bannerAdSl, @NonNull AppCompatImageView calendarIv,
      @NonNull AppCompatImageView callEntranceIv, @NonNull AppCompatTextView cancelTv,
      @NonNull AppCompatImageView clearIv, @NonNull MaterialCardView containerMcv,
      @NonNull EditText contentEdt, @NonNull FrameLayout displayAreaDownFl,
      @NonNull FrameLayout displayAreaDownTripleFl, @NonNull FrameLayout displayAreaUpFl,
      @NonNull AppCompatImageView displayLoadingIv, @NonNull LinearLayout displayLoadingLl,
      @NonNull AppCompatTextView displayLoadingTv, @NonNull AppCompatTextView displayPlaybackTv,
      @NonNull LinearLayout displayReloadLl,
      @NonNull ScreenshotNotifyView displayScreenshotSnv,
      @NonNull LensLinkageScreenshotNotifyView displayScreenshotSnvDualCamera,
      @NonNull GLTextureView displayViewFloat, @NonNull GLTextureView displayViewFloatTriple,
      @NonNull LinearLayout errorLayout, @NonNull AppCompatTextView errorMessageBtn,
      @NonNull LinearLayout filerTypeLl, @NonNull ImageView filterIv,
      @NonNull AppCompatTextView filterTimeTv, @NonNull JARecyclerView filterTypeRecyclerview,
      @NonNull AppCompatTextView filterTypeToast, @NonNull MaterialCardView floatMcv,
      @NonNull MaterialCardView floatTripleMcv, @NonNull ItemAiCardDetailBinding itemAiCard,
      @NonNull NestedScrollView listHolderLayout, @NonNull AppCompatTextView messageBtn,
      @NonNull LinearLayout messageListLl, @NonNull AppCompatTextView messageTv,
      @NonNull TextView msgDateTv, @NonNull RecyclerView msgRecyclerview,
      @NonNull SmartRefreshLayout msgSwipeRefresh, @NonNull ImageView msgTimezoneDiffTip,
      @NonNull AppCompatTextView newsTv, @NonNull ImageView nextIv,
      @NonNull ImageView noAlertMessageIv, @NonNull LinearLayout noAlertMessageLl,
      @NonNull TextView noAlertMessageTv, @NonNull AppCompatImageView picIv,
      @NonNull FragmentContainerView playThumbGalleryFragmentContainer,
      @NonNull ImageView previousIv, @NonNull TextView reloadBtn, @NonNull TextView reloadTipsTv,
      @NonNull OrderFrameLayout rootFl, @NonNull LinearLayout searchContainerLl,
      @NonNull View shadeView, @NonNull ImageView smallScreenHideIv,
      @NonNull ImageView smallScreenShowIv,
      @NonNull FragmentContainerView thumbGalleryFragmentContainer,
      @NonNull AppCompatImageView titleBackIv, @NonNull ImageView titleBackLandIv,
      @NonNull ConstraintLayout titleBgCl, @NonNull AppCompatImageView titleChangeDeviceIv,
      @NonNull AppCompatImageView titleSettingIv, @NonNull AppCompatTextView titleTv,
      @NonNull TextView tvLimitTrafficTip, @NonNull AppCompatImageView typeIv,
      @NonNull LinearLayout typeLl, @NonNull FrameLayout typeSearchFl,
      @NonNull LinearLayout viewCompleteRecordLl) {
    // The assignments copy each argument into the field of the same name, one to one, with no
    // checks of their own. The null checks have already happened in bind before the constructor
    // runs.
    this.rootView = rootView;
    this.aiBuyTipLl = aiBuyTipLl;
    this.aiTips = aiTips;
    this.aiTipsSc = aiTipsSc;
    this.aiVipIv = aiVipIv;
    this.alertMessageDisplayProgressTv = alertMessageDisplayProgressTv;
    this.alertMessageDurationTv = alertMessageDurationTv;
    this.alertMessageFullScreenIv = alertMessageFullScreenIv;
    this.alertMessageFunctionMenuLl = alertMessageFunctionMenuLl;
    this.alertMessageFunctionMenuLlLand = alertMessageFunctionMenuLlLand;
    this.alertMessageFunctionMenuLoadPictureFl = alertMessageFunctionMenuLoadPictureFl;
    this.alertMessageJaDisplay = alertMessageJaDisplay;
    this.alertMessageLandProgressMenu = alertMessageLandProgressMenu;
    this.alertMessageListLandIv = alertMessageListLandIv;
    this.alertMessagePauseIv = alertMessagePauseIv;
    this.alertMessagePauseLandIv = alertMessagePauseLandIv;
    this.alertMessagePlayEndLl = alertMessagePlayEndLl;
    this.alertMessagePlayLl = alertMessagePlayLl;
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
    this.alertMessageSelectChannelLl = alertMessageSelectChannelLl;
    this.alertMessageSelectChannelTv = alertMessageSelectChannelTv;
    this.alertMessageStretchingIv = alertMessageStretchingIv;
    this.alertMessageTrialTipsBtn = alertMessageTrialTipsBtn;
    this.alertMessageTrialTipsLl = alertMessageTrialTipsLl;
    this.alertMessageTrialTipsTitle = alertMessageTrialTipsTitle;
    this.alertMessageVoiceIv = alertMessageVoiceIv;
    this.alertMessageVoiceLandIv = alertMessageVoiceLandIv;
    this.ballCameraTag = ballCameraTag;
    this.bannerAdSl = bannerAdSl;
    this.calendarIv = calendarIv;
    this.callEntranceIv = callEntranceIv;
    this.cancelTv = cancelTv;
    this.clearIv = clearIv;
    this.containerMcv = containerMcv;
    this.contentEdt = contentEdt;
    this.displayAreaDownFl = displayAreaDownFl;
    this.displayAreaDownTripleFl = displayAreaDownTripleFl;
    this.displayAreaUpFl = displayAreaUpFl;
    this.displayLoadingIv = displayLoadingIv;
    this.displayLoadingLl = displayLoadingLl;
    this.displayLoadingTv = displayLoadingTv;
    this.displayPlaybackTv = displayPlaybackTv;
    this.displayReloadLl = displayReloadLl;
    this.displayScreenshotSnv = displayScreenshotSnv;
    this.displayScreenshotSnvDualCamera = displayScreenshotSnvDualCamera;
    this.displayViewFloat = displayViewFloat;
    this.displayViewFloatTriple = displayViewFloatTriple;
    this.errorLayout = errorLayout;
    this.errorMessageBtn = errorMessageBtn;
    this.filerTypeLl = filerTypeLl;
    this.filterIv = filterIv;
    this.filterTimeTv = filterTimeTv;
    this.filterTypeRecyclerview = filterTypeRecyclerview;
    this.filterTypeToast = filterTypeToast;
    this.floatMcv = floatMcv;
    this.floatTripleMcv = floatTripleMcv;
    // Stores the binding object for item_ai_card rather than the raw view bind found, matching the
    // field's ItemAiCardDetailBinding type.
    this.itemAiCard = itemAiCard;
    this.listHolderLayout = listHolderLayout;
    this.messageBtn = messageBtn;
    this.messageListLl = messageListLl;
    this.messageTv = messageTv;
    this.msgDateTv = msgDateTv;
    this.msgRecyclerview = msgRecyclerview;
    this.msgSwipeRefresh = msgSwipeRefresh;
    this.msgTimezoneDiffTip = msgTimezoneDiffTip;
    this.newsTv = newsTv;
    this.nextIv = nextIv;
    this.noAlertMessageIv = noAlertMessageIv;
    this.noAlertMessageLl = noAlertMessageLl;
    this.noAlertMessageTv = noAlertMessageTv;
    this.picIv = picIv;
    this.playThumbGalleryFragmentContainer = playThumbGalleryFragmentContainer;
    this.previousIv = previousIv;
    this.reloadBtn = reloadBtn;
    this.reloadTipsTv = reloadTipsTv;
    this.rootFl = rootFl;
    this.searchContainerLl = searchContainerLl;
    this.shadeView = shadeView;
    this.smallScreenHideIv = smallScreenHideIv;
    this.smallScreenShowIv = smallScreenShowIv;
    this.thumbGalleryFragmentContainer = thumbGalleryFragmentContainer;
    this.titleBackIv = titleBackIv;
    this.titleBackLandIv = titleBackLandIv;
    this.titleBgCl = titleBgCl;
    this.titleChangeDeviceIv = titleChangeDeviceIv;
    this.titleSettingIv = titleSettingIv;
    this.titleTv = titleTv;
    this.tvLimitTrafficTip = tvLimitTrafficTip;
    this.typeIv = typeIv;
    this.typeLl = typeLl;
    this.typeSearchFl = typeSearchFl;
    this.viewCompleteRecordLl = viewCompleteRecordLl;
  }

  /**
   * Narrows ViewBinding's return type to ConstraintLayout, so callers can use the root without a
   * cast, for example in setContentView(binding.getRoot()).
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object on every call; no new view is created.
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, the form suited to setContentView. With a null
   * parent, LayoutInflater has no parent to build LayoutParams for the layout root's layout_
   * attributes, so the container that later receives the view decides them.
   */
  @NonNull
  public static ActivityAlertMessageDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument form with null and false, so both inflate paths end in the
    // same bind.
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets LayoutInflater build LayoutParams for the root from that parent even
   * when attachToParent is false. This matches what adapters and fragments usually need.
   */
  @NonNull
  public static ActivityAlertMessageDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, with any attaching done by hand below. With true,
    // LayoutInflater would return the parent instead of the layout's own root, and bind would then
    // search the wrong tree.
    View root = inflater.inflate(R.layout.activity_alert_message_display, parent, false);
    // Precondition: attachToParent true needs a non-null parent. With parent null, the addView
    // call below dereferences null and throws NullPointerException before any binding is made.
    if (attachToParent) {
      // The view is attached before bind runs. If bind then throws for a missing ID, the inflated
      // root remains a child of parent even though no binding is returned.
      parent.addView(root);
    }
    // bind searches below root, so the result is the same whether or not root was just attached to
    // parent.
    return bind(root);
  }

  /**
   * Builds a binding for a tree that already exists. rootView must be a ConstraintLayout whose
   * descendants carry every ID checked below. One missing ID or one wrong view class makes the
   * whole call fail, and no partial binding is returned.
   */
  @NonNull
  public static ActivityAlertMessageDisplayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labelled block: each failed lookup breaks out of it to the throw that follows, and only the
    // path where all lookups succeed reaches the return inside. Java keeps label names apart from
    // variable names, so the String named missingId after the block does not clash with this
    // label.
    missingId: {
      // id is set before each lookup and left holding the ID just tried. After a break it names
      // exactly the view that was missing, and the code after the block reads it for the message.
      id = R.id.ai_buy_tip_ll;
      // ViewBindings.findChildViewById searches the descendants of rootView and returns null when
      // none matches, so the root's own ID is never a match.
      View aiBuyTipLl = ViewBindings.findChildViewById(rootView, id);
      if (aiBuyTipLl == null) {
        break missingId;
      }
      // For an included layout, the found view is handed to that layout's own binding class. Any
      // exception its bind raises passes straight out of this method, since nothing here catches
      // it.
      IncludeAlertMessageBuyAiTipsViewBinding binding_aiBuyTipLl = IncludeAlertMessageBuyAiTipsViewBinding.bind(aiBuyTipLl);

      // Same pattern as ai_buy_tip_ll: the raw view is found first, then wrapped in its binding,
      // and only the wrapper is passed to the constructor.
      id = R.id.ai_tips;
      View aiTips = ViewBindings.findChildViewById(rootView, id);
      if (aiTips == null) {
        break missingId;
      }
      MainX35ItemAiTipsBinding binding_aiTips = MainX35ItemAiTipsBinding.bind(aiTips);

      id = R.id.ai_tips_sc;
      // For typed lookups, the generic result is cast to the local variable's type on assignment.
      // A view with the right ID but an unrelated class therefore ends bind with
      // ClassCastException, not the NullPointerException after the block.
      NestedScrollView aiTipsSc = ViewBindings.findChildViewById(rootView, id);
      if (aiTipsSc == null) {
        break missingId;
      }

      // Example: if the tree lacks ai_vip_iv, the three lookups above succeed, id becomes
      // R.id.ai_vip_iv, and the null check breaks out. The message then reads "Missing required
      // view with ID: " followed by that resource's full name, of the form package:id/ai_vip_iv.
      id = R.id.ai_vip_iv;
      AppCompatImageView aiVipIv = ViewBindings.findChildViewById(rootView, id);
      if (aiVipIv == null) {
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
      AppCompatImageView alertMessageFullScreenIv = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageFullScreenIv == null) {
        break missingId;
      }

      id = R.id.alert_message_function_menu_ll;
      LinearLayout alertMessageFunctionMenuLl = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageFunctionMenuLl == null) {
        break missingId;
      }

      id = R.id.alert_message_function_menu_ll_land;
      LinearLayout alertMessageFunctionMenuLlLand = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageFunctionMenuLlLand == null) {
        break missingId;
      }

      id = R.id.alert_message_function_menu_load_picture_fl;
      FrameLayout alertMessageFunctionMenuLoadPictureFl = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageFunctionMenuLoadPictureFl == null) {
        break missingId;
      }

      id = R.id.alert_message_ja_display;
      JAGLSurfaceView alertMessageJaDisplay = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageJaDisplay == null) {
        break missingId;
      }

      id = R.id.alert_message_land_progress_menu;
      LinearLayout alertMessageLandProgressMenu = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageLandProgressMenu == null) {
        break missingId;
      }

      id = R.id.alert_message_list_land_iv;
      AppCompatImageView alertMessageListLandIv = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageListLandIv == null) {
        break missingId;
      }

      id = R.id.alert_message_pause_iv;
      AppCompatImageView alertMessagePauseIv = ViewBindings.findChildViewById(rootView, id);
      if (alertMessagePauseIv == null) {
        break missingId;
      }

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

      id = R.id.alert_message_play_ll;
      LinearLayout alertMessagePlayLl = ViewBindings.findChildViewById(rootView, id);
      if (alertMessagePlayLl == null) {
        break missingId;
      }

      // The three seek bars are looked up one after another. If more than one is absent, the
      // message names alert_message_progress_sb_hide, because lookups run in this order and stop
      // at the first miss.
      id = R.id.alert_message_progress_sb_hide;
      AppCompatSeekBar alertMessageProgressSbHide = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageProgressSbHide == null) {
        break missingId;
      }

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
      TextView alertMessageRecordStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageRecordStatusTv == null) {
        break missingId;
      }

      id = R.id.alert_message_record_status_v;
      // The local is a plain View, so no cast can fail here; this step fails only when the ID is
      // not found.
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
      ImageView alertMessageScreenShotIv = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageScreenShotIv == null) {
        break missingId;
      }

      id = R.id.alert_message_screen_shot_land_iv;
      ImageView alertMessageScreenShotLandIv = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageScreenShotLandIv == null) {
        break missingId;
      }

      id = R.id.alert_message_select_channel_ll;
      LinearLayout alertMessageSelectChannelLl = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageSelectChannelLl == null) {
        break missingId;
      }

      id = R.id.alert_message_select_channel_tv;
      TextView alertMessageSelectChannelTv = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageSelectChannelTv == null) {
        break missingId;
      }

      id = R.id.alert_message_stretching_iv;
      ImageView alertMessageStretchingIv = ViewBindings.findChildViewById(rootView, id);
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
      ImageView alertMessageVoiceLandIv = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageVoiceLandIv == null) {
        break missingId;
      }

      id = R.id.ball_camera_tag;
      TextView ballCameraTag = ViewBindings.findChildViewById(rootView, id);
      if (ballCameraTag == null) {
        break missingId;
      }

      id = R.id.banner_ad_sl;
      ShadowLayout bannerAdSl = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdSl == null) {
        break missingId;
      }

      id = R.id.calendar_iv;
      AppCompatImageView calendarIv = ViewBindings.findChildViewById(rootView, id);
      if (calendarIv == null) {
        break missingId;
      }

      id = R.id.call_entrance_iv;
      AppCompatImageView callEntranceIv = ViewBindings.findChildViewById(rootView, id);
      if (callEntranceIv == null) {
        break missingId;
      }

      // Example of the ordering: if both cancel_tv and clear_iv are absent, only cancel_tv is
      // reported. Adding cancel_tv back then exposes clear_iv on the next run.
      id = R.id.cancel_tv;
      AppCompatTextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.clear_iv;
      AppCompatImageView clearIv = ViewBindings.findChildViewById(rootView, id);
      if (clearIv == null) {
        break missingId;
      }

      id = R.id.container_mcv;
      MaterialCardView containerMcv = ViewBindings.findChildViewById(rootView, id);
      if (containerMcv == null) {
        break missingId;
      }

      id = R.id.content_edt;
      EditText contentEdt = ViewBindings.findChildViewById(rootView, id);
      if (contentEdt == null) {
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

      id = R.id.display_loading_tv;
      AppCompatTextView displayLoadingTv = ViewBindings.findChildViewById(rootView, id);
      if (displayLoadingTv == null) {
        break missingId;
      }

      id = R.id.display_playback_tv;
      AppCompatTextView displayPlaybackTv = ViewBindings.findChildViewById(rootView, id);
      if (displayPlaybackTv == null) {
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

      // The two screenshot notify lookups use different target classes. A view of the wrong one of
      // those classes under either ID fails at the assignment with ClassCastException.
      id = R.id.display_screenshot_snv_dual_camera;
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
      GLTextureView displayViewFloatTriple = ViewBindings.findChildViewById(rootView, id);
      if (displayViewFloatTriple == null) {
        break missingId;
      }

      id = R.id.error_layout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.error_message_btn;
      AppCompatTextView errorMessageBtn = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageBtn == null) {
        break missingId;
      }

      id = R.id.filer_type_ll;
      LinearLayout filerTypeLl = ViewBindings.findChildViewById(rootView, id);
      if (filerTypeLl == null) {
        break missingId;
      }

      id = R.id.filter_iv;
      ImageView filterIv = ViewBindings.findChildViewById(rootView, id);
      if (filterIv == null) {
        break missingId;
      }

      id = R.id.filter_time_tv;
      AppCompatTextView filterTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (filterTimeTv == null) {
        break missingId;
      }

      id = R.id.filter_type_recyclerview;
      JARecyclerView filterTypeRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (filterTypeRecyclerview == null) {
        break missingId;
      }

      id = R.id.filter_type_toast;
      AppCompatTextView filterTypeToast = ViewBindings.findChildViewById(rootView, id);
      if (filterTypeToast == null) {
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

      // The third and last included layout. It follows the same find, null-check and wrap steps as
      // ai_buy_tip_ll and ai_tips.
      id = R.id.item_ai_card;
      View itemAiCard = ViewBindings.findChildViewById(rootView, id);
      if (itemAiCard == null) {
        break missingId;
      }
      ItemAiCardDetailBinding binding_itemAiCard = ItemAiCardDetailBinding.bind(itemAiCard);

      id = R.id.list_holder_layout;
      NestedScrollView listHolderLayout = ViewBindings.findChildViewById(rootView, id);
      if (listHolderLayout == null) {
        break missingId;
      }

      id = R.id.message_btn;
      AppCompatTextView messageBtn = ViewBindings.findChildViewById(rootView, id);
      if (messageBtn == null) {
        break missingId;
      }

      id = R.id.message_list_ll;
      LinearLayout messageListLl = ViewBindings.findChildViewById(rootView, id);
      if (messageListLl == null) {
        break missingId;
      }

      id = R.id.message_tv;
      AppCompatTextView messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.msg_date_tv;
      TextView msgDateTv = ViewBindings.findChildViewById(rootView, id);
      if (msgDateTv == null) {
        break missingId;
      }

      id = R.id.msg_recyclerview;
      RecyclerView msgRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (msgRecyclerview == null) {
        break missingId;
      }

      id = R.id.msg_swipe_refresh;
      SmartRefreshLayout msgSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (msgSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.msg_timezone_diff_tip;
      ImageView msgTimezoneDiffTip = ViewBindings.findChildViewById(rootView, id);
      if (msgTimezoneDiffTip == null) {
        break missingId;
      }

      id = R.id.news_tv;
      AppCompatTextView newsTv = ViewBindings.findChildViewById(rootView, id);
      if (newsTv == null) {
        break missingId;
      }

      id = R.id.next_iv;
      ImageView nextIv = ViewBindings.findChildViewById(rootView, id);
      if (nextIv == null) {
        break missingId;
      }

      id = R.id.no_alert_message_iv;
      ImageView noAlertMessageIv = ViewBindings.findChildViewById(rootView, id);
      if (noAlertMessageIv == null) {
        break missingId;
      }

      id = R.id.no_alert_message_ll;
      LinearLayout noAlertMessageLl = ViewBindings.findChildViewById(rootView, id);
      if (noAlertMessageLl == null) {
        break missingId;
      }

      id = R.id.no_alert_message_tv;
      TextView noAlertMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (noAlertMessageTv == null) {
        break missingId;
      }

      id = R.id.pic_iv;
      AppCompatImageView picIv = ViewBindings.findChildViewById(rootView, id);
      if (picIv == null) {
        break missingId;
      }

      id = R.id.play_thumb_gallery_fragment_container;
      FragmentContainerView playThumbGalleryFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (playThumbGalleryFragmentContainer == null) {
        break missingId;
      }

      id = R.id.previous_iv;
      ImageView previousIv = ViewBindings.findChildViewById(rootView, id);
      if (previousIv == null) {
        break missingId;
      }

      id = R.id.reload_btn;
      TextView reloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (reloadBtn == null) {
        break missingId;
      }

      id = R.id.reload_tips_tv;
      TextView reloadTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (reloadTipsTv == null) {
        break missingId;
      }

      // Looked up like any other child. Since the root itself is never searched, root_fl has to be
      // on a descendant, not on rootView.
      id = R.id.root_fl;
      OrderFrameLayout rootFl = ViewBindings.findChildViewById(rootView, id);
      if (rootFl == null) {
        break missingId;
      }

      id = R.id.search_container_ll;
      LinearLayout searchContainerLl = ViewBindings.findChildViewById(rootView, id);
      if (searchContainerLl == null) {
        break missingId;
      }

      id = R.id.shade_view;
      View shadeView = ViewBindings.findChildViewById(rootView, id);
      if (shadeView == null) {
        break missingId;
      }

      id = R.id.small_screen_hide_iv;
      ImageView smallScreenHideIv = ViewBindings.findChildViewById(rootView, id);
      if (smallScreenHideIv == null) {
        break missingId;
      }

      id = R.id.small_screen_show_iv;
      ImageView smallScreenShowIv = ViewBindings.findChildViewById(rootView, id);
      if (smallScreenShowIv == null) {
        break missingId;
      }

      id = R.id.thumb_gallery_fragment_container;
      FragmentContainerView thumbGalleryFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (thumbGalleryFragmentContainer == null) {
        break missingId;
      }

      id = R.id.title_back_iv;
      AppCompatImageView titleBackIv = ViewBindings.findChildViewById(rootView, id);
      if (titleBackIv == null) {
        break missingId;
      }

      id = R.id.title_back_land_iv;
      ImageView titleBackLandIv = ViewBindings.findChildViewById(rootView, id);
      if (titleBackLandIv == null) {
        break missingId;
      }

      id = R.id.title_bg_cl;
      ConstraintLayout titleBgCl = ViewBindings.findChildViewById(rootView, id);
      if (titleBgCl == null) {
        break missingId;
      }

      id = R.id.title_change_device_iv;
      AppCompatImageView titleChangeDeviceIv = ViewBindings.findChildViewById(rootView, id);
      if (titleChangeDeviceIv == null) {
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

      id = R.id.tv_limit_traffic_tip;
      TextView tvLimitTrafficTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitTrafficTip == null) {
        break missingId;
      }

      // Uses the camel-case ID R.id.typeIv; a layout using type_iv instead would stop here with
      // typeIv reported missing.
      id = R.id.typeIv;
      AppCompatImageView typeIv = ViewBindings.findChildViewById(rootView, id);
      if (typeIv == null) {
        break missingId;
      }

      id = R.id.type_ll;
      LinearLayout typeLl = ViewBindings.findChildViewById(rootView, id);
      if (typeLl == null) {
        break missingId;
      }

      id = R.id.type_search_fl;
      FrameLayout typeSearchFl = ViewBindings.findChildViewById(rootView, id);
      if (typeSearchFl == null) {
        break missingId;
      }

      // Final lookup. Passing it means every required view and all three nested bindings were
      // found.
      id = R.id.view_complete_record_ll;
      LinearLayout viewCompleteRecordLl = ViewBindings.findChildViewById(rootView, id);
      if (viewCompleteRecordLl == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The ConstraintLayout cast of
      // rootView happens here, so a wrong root class surfaces only once all IDs are present. The
      // argument list must stay in the constructor's parameter order, and the three nested
      // bindings go where the constructor expects binding objects, not the raw views found for
      // them.
      return new ActivityAlertMessageDisplayBinding((ConstraintLayout) rootView, binding_aiBuyTipLl,
          binding_aiTips, aiTipsSc, aiVipIv, alertMessageDisplayProgressTv, alertMessageDurationTv,
          alertMessageFullScreenIv, alertMessageFunctionMenuLl, alertMessageFunctionMenuLlLand,
          alertMessageFunctionMenuLoadPictureFl, alertMessageJaDisplay, alertMessageLandProgressMenu,
          alertMessageListLandIv, alertMessagePauseIv, alertMessagePauseLandIv,
          alertMessagePlayEndLl, alertMessagePlayLl, alertMessageProgressSbHide,
          alertMessageProgressSbLand, alertMessageProgressSbPort, alertMessageRecordCb,
          alertMessageRecordLandCb, alertMessageRecordStatusLl, alertMessageRecordStatusTv,
          alertMessageRecordStatusV, alertMessageReplayBigTv, alertMessageReplayTv,
          alertMessageSaveIv, alertMessageScreenShotIv, alertMessageScreenShotLandIv,
          alertMessageSelectChannelLl, alertMessageSelectChannelTv, alertMessageStretchingIv,
          alertMessageTrialTipsBtn, alertMessageTrialTipsLl, alertMessageTrialTipsTitle,
          alertMessageVoiceIv, alertMessageVoiceLandIv, ballCameraTag, bannerAdSl, calendarIv,
          callEntranceIv, cancelTv, clearIv, containerMcv, contentEdt, displayAreaDownFl,
          displayAreaDownTripleFl, displayAreaUpFl, displayLoadingIv, displayLoadingLl,
          displayLoadingTv, displayPlaybackTv, displayReloadLl, displayScreenshotSnv,
          displayScreenshotSnvDualCamera, displayViewFloat, displayViewFloatTriple, errorLayout,
          errorMessageBtn, filerTypeLl, filterIv, filterTimeTv, filterTypeRecyclerview,
          filterTypeToast, floatMcv, floatTripleMcv, binding_itemAiCard, listHolderLayout,
          messageBtn, messageListLl, messageTv, msgDateTv, msgRecyclerview, msgSwipeRefresh,
          msgTimezoneDiffTip, newsTv, nextIv, noAlertMessageIv, noAlertMessageLl, noAlertMessageTv,
          picIv, playThumbGalleryFragmentContainer, previousIv, reloadBtn, reloadTipsTv, rootFl,
          searchContainerLl, shadeView, smallScreenHideIv, smallScreenShowIv,
          thumbGalleryFragmentContainer, titleBackIv, titleBackLandIv, titleBgCl,
          titleChangeDeviceIv, titleSettingIv, titleTv, tvLimitTrafficTip, typeIv, typeLl,
          typeSearchFl, viewCompleteRecordLl);
    }
    // Runs only after a break, when id holds the ID that failed. getResourceName turns that int
    // into a readable name for the message and throws Resources.NotFoundException if rootView's
    // resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // No object is built on this path, so a caller cannot get a partial binding. Example: a tree
    // missing only title_tv yields "Missing required view with ID: " followed by a name of the
    // form package:id/title_tv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
