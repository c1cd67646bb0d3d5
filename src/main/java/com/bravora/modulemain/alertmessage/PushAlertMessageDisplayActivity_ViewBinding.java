/*
 * Binds the views of the alert-message display screen to fields of its activity, and sends their
 * clicks and touches to the activity's handler methods, on top of the bindings the base binder
 * makes. The constructor lets the base class bind first. It then looks up each view by resource id
 * under a source view and stores it on the target. Interactive views get listeners that call back
 * into the target, and each such view is also kept in a private field of this binder. unbind
 * reverses this: it nulls the target fields it set, detaches each listener it added, and then lets
 * the base binder clear its own work. unbind must follow construction and can succeed only once.
 */
package com.bravora.modulemain.alertmessage;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;

/**
 * One instance covers both the shared views bound by the base binder and the push-specific views
 * bound here, so callers create and unbind only this class.
 */
public class PushAlertMessageDisplayActivity_ViewBinding extends BaseAlertMessageDisplayActivity_ViewBinding {
  /**
   * Kept only between construction and unbind; unbind treats a null value as proof that the
   * bindings were already cleared, and throws.
   */
  private PushAlertMessageDisplayActivity target;

  /**
   * Each field of this kind retains one view that was given a listener, so that unbind can detach
   * it later. Views that only fill a target field and get no listener have no field here.
   */
  private View view7f0a00e3;

  private View view7f0a00fa;

  private View view7f0a02b7;

  private View view7f0a010d;

  private View view7f0a02c5;

  private View view7f0a08ef;

  private View view7f0a0234;

  private View view7f0a0121;

  private View view7f0a0b50;

  private View view7f0a0b4d;

  private View view7f0a0b53;

  private View view7f0a0b55;

  private View view7f0a0b51;

  private View view7f0a0b4c;

  private View view7f0a0b4e;

  private View view7f0a015c;

  private View view7f0a095d;

  private View view7f0a02ee;

  private View view7f0a0629;

  private View view7f0a03d9;

  private View view7f0a0564;

  private View view7f0a0bbd;

  private View view7f0a0b01;

  private View view7f0a08d7;

  private View view7f0a0467;

  private View view7f0a00a1;

  private View view7f0a038b;

  private View view7f0a00a4;

  private View view7f0a0386;

  private View view7f0a0ab5;

  /**
   * Searches the window's decor view. The activity's content view must therefore already be set,
   * otherwise every required lookup below fails and the constructor throws.
   */
  public PushAlertMessageDisplayActivity_ViewBinding(PushAlertMessageDisplayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Searches for every id under source, so any root that contains the whole layout will work.
   */
  public PushAlertMessageDisplayActivity_ViewBinding(PushAlertMessageDisplayActivity target,
      View source) {
    // The base binder runs before any lookup here, so its fields on the target are already set
    // when this constructor continues.
    super(target, source);

    this.target = target;

    // A scratch variable that each lookup overwrites. The listeners never read it; they read the
    // constructor's target parameter, so reusing it is harmless.
    View view;
    // Utils.findRequiredViewAsType throws IllegalStateException when the id has no view under
    // source, and puts the quoted description into the message. A view of the wrong class also
    // fails here, at bind time, instead of at first use.
    target.mDisplayBottomLiveLl = Utils.findRequiredViewAsType(source, R.id.alert_message_display_bottom_live_ll, "field 'mDisplayBottomLiveLl'", LinearLayout.class);
    target.mDisplayBottomPlaybackLl = Utils.findRequiredViewAsType(source, R.id.alert_message_display_bottom_playback_ll, "field 'mDisplayBottomPlaybackLl'", LinearLayout.class);
    // A view that needs both a field and a handler is fetched untyped first. castView then checks
    // its class for the field, and the untyped reference is kept in the retained field for unbind.
    view = Utils.findRequiredView(source, R.id.alert_message_screen_shot_land_iv, "field 'mScreenShotLandIv' and method 'onClickCapture'");
    target.mScreenShotLandIv = Utils.castView(view, R.id.alert_message_screen_shot_land_iv, "field 'mScreenShotLandIv'", ImageView.class);
    view7f0a00e3 = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag among all its instances and
    // re-enables it by posting to the main thread. A quick double tap, even across two debounced
    // views, therefore calls at most one handler per main-loop pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the constructor's target parameter, not this.target. Nulling
        // this.target in unbind does not release the activity; only removing the listener does.
        target.onClickCapture();
      }
    });
    // onSoundClicked is bound to three views: this one, alert_message_voice_iv and
    // alert_message_voice_land_iv. The handler gets no view argument, so it cannot tell which one
    // was tapped.
    view = Utils.findRequiredView(source, R.id.alert_message_voice_live_iv, "field 'mSoundLiveIv' and method 'onSoundClicked'");
    target.mSoundLiveIv = Utils.castView(view, R.id.alert_message_voice_live_iv, "field 'mSoundLiveIv'", ImageView.class);
    view7f0a02c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSoundClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.alert_message_definition_live_iv, "field 'mDefinitionLiveIv' and method 'onDefinitionClicked'");
    target.mDefinitionLiveIv = Utils.castView(view, R.id.alert_message_definition_live_iv, "field 'mDefinitionLiveIv'", ImageView.class);
    view7f0a00fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed along because onDefinitionClicked also serves
        // alert_message_definition_land_iv, and the argument is the only way the handler can tell
        // the two apart.
        target.onDefinitionClicked(p0);
      }
    });
    // onSirenClicked is also bound to siren_ll further down, so landscape and portrait siren
    // controls end in the same handler.
    view = Utils.findRequiredView(source, R.id.alert_message_siren_land_iv, "field 'mSirenLandIv' and method 'onSirenClicked'");
    target.mSirenLandIv = Utils.castView(view, R.id.alert_message_siren_land_iv, "field 'mSirenLandIv'", ImageView.class);
    view7f0a08ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSirenClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.alert_message_definition_land_iv, "field 'mDefinitionLandIv' and method 'onDefinitionClicked'");
    target.mDefinitionLandIv = Utils.castView(view, R.id.alert_message_definition_land_iv, "field 'mDefinitionLandIv'", ImageView.class);
    view7f0a015c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDefinitionClicked(p0);
      }
    });
    // Fetched with type checking only; no listener is set, so no retained field is kept and unbind
    // only nulls the target field.
    target.mDownloadLandIv = Utils.findRequiredViewAsType(source, R.id.alert_message_download_land_iv, "field 'mDownloadLandIv'", ImageView.class);
    target.mTalkFlLand = Utils.findRequiredViewAsType(source, R.id.talk_fl_land, "field 'mTalkFlLand'", FrameLayout.class);
    target.mSurfaceTypeLiveLlLand = Utils.findRequiredViewAsType(source, R.id.surface_type_live_land, "field 'mSurfaceTypeLiveLlLand'", LinearLayout.class);
    target.mSurfaceTypePlaybackLlLand = Utils.findRequiredViewAsType(source, R.id.surface_type_playback_land, "field 'mSurfaceTypePlaybackLlLand'", LinearLayout.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    target.mSurfaceTypeLl = Utils.findRequiredViewAsType(source, R.id.surface_type_ll, "field 'mSurfaceTypeLl'", LinearLayout.class);
    // Plain findRequiredView with no cast, so mLiveStatusV is only known to be a View; the same
    // holds for mFloatStatusV and mDiverView.
    target.mLiveStatusV = Utils.findRequiredView(source, R.id.live_status_v, "field 'mLiveStatusV'");
    target.mSurfaceTypeTv = Utils.findRequiredViewAsType(source, R.id.surface_type_tv, "field 'mSurfaceTypeTv'", TextView.class);
    target.mFloatStatusV = Utils.findRequiredView(source, R.id.float_live_status_v, "field 'mFloatStatusV'");
    target.mFloatSurfaceTypeTv = Utils.findRequiredViewAsType(source, R.id.float_surface_type_tv, "field 'mFloatSurfaceTypeTv'", TextView.class);
    // Closing the floating window is reached only through this view, which is both stored on the
    // target and retained here for unbind.
    view = Utils.findRequiredView(source, R.id.close_float_iv, "field 'mCloseFloatIv' and method 'onClickedCloseFloatWindow'");
    target.mCloseFloatIv = Utils.castView(view, R.id.close_float_iv, "field 'mCloseFloatIv'", ImageView.class);
    view7f0a010d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedCloseFloatWindow();
      }
    });
    target.mFloatSurfaceTypeLl = Utils.findRequiredViewAsType(source, R.id.float_surface_type_ll, "field 'mFloatSurfaceTypeLl'", LinearLayout.class);
    target.mFunctionMenuFl = Utils.findRequiredViewAsType(source, R.id.alert_message_function_menu_fl, "field 'mFunctionMenuFl'", FrameLayout.class);
    target.mFunctionMenuFlLand = Utils.findRequiredViewAsType(source, R.id.alert_message_function_menu_fl_land, "field 'mFunctionMenuFlLand'", FrameLayout.class);
    target.mLoadingSkeletonLl = Utils.findRequiredViewAsType(source, R.id.loading_skeleton_ll, "field 'mLoadingSkeletonLl'", LinearLayout.class);
    target.mEventListRv = Utils.findRequiredViewAsType(source, R.id.event_list_rv, "field 'mEventListRv'", JARecyclerView.class);
    // A ConstraintLayout is accepted here; castView throws if the layout declares this id on a
    // different view class.
    view = Utils.findRequiredView(source, R.id.one_key_call_layout, "field 'mOneKeyCallTipsLayout' and method 'onOneKeyCallTipsClicked'");
    target.mOneKeyCallTipsLayout = Utils.castView(view, R.id.one_key_call_layout, "field 'mOneKeyCallTipsLayout'", ConstraintLayout.class);
    view7f0a08d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOneKeyCallTipsClicked();
      }
    });
    // The whole tips container is clickable, so a tap anywhere inside it that no child consumes
    // reaches onCloudBuyTipsClicked.
    view = Utils.findRequiredView(source, R.id.cloud_buy_tips_rl, "field 'mCloudBuyTipsRl' and method 'onCloudBuyTipsClicked'");
    target.mCloudBuyTipsRl = Utils.castView(view, R.id.cloud_buy_tips_rl, "field 'mCloudBuyTipsRl'", RelativeLayout.class);
    view7f0a00a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloudBuyTipsClicked();
      }
    });
    target.mGuideTipsLl = Utils.findRequiredViewAsType(source, R.id.guide_tips_ll, "field 'mGuideTipsLl'", LinearLayout.class);
    target.mLiveFunctionLl = Utils.findRequiredViewAsType(source, R.id.live_function_ll, "field 'mLiveFunctionLl'", LinearLayout.class);
    target.mTalkTv = Utils.findRequiredViewAsType(source, R.id.talk_tv, "field 'mTalkTv'", TextView.class);
    target.mTalkIv = Utils.findRequiredViewAsType(source, R.id.talk_iv, "field 'mTalkIv'", ImageView.class);
    target.mTalkingFl = Utils.findRequiredViewAsType(source, R.id.talking_fl, "field 'mTalkingFl'", FrameLayout.class);
    // talking_iv gets both a click listener and a touch listener, which is why unbind clears both
    // on its retained field.
    view = Utils.findRequiredView(source, R.id.talking_iv, "field 'mTalkingIv', method 'onTalkingClicked', and method 'onTalkingTouched'");
    target.mTalkingIv = Utils.castView(view, R.id.talking_iv, "field 'mTalkingIv'", ImageView.class);
    view7f0a03d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTalkingClicked(p0);
      }
    });
    // On Android, when onTouch returns true the view skips its own touch handling. The click
    // listener above then fires only for gestures where onTalkingTouched returns false.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        // The return value decides consumption per event. Returning true on the down event but
        // false on the up event, for example, still blocks the click, because the view never saw
        // the press start.
        return target.onTalkingTouched(p0, p1);
      }
    });
    // onHangUpClicked is also bound to talk_hand_up_iv_land, so portrait and landscape hang-up
    // controls share one handler.
    view = Utils.findRequiredView(source, R.id.talk_hand_up_ll, "field 'mTalkingHandUpLl' and method 'onHangUpClicked'");
    target.mTalkingHandUpLl = Utils.castView(view, R.id.talk_hand_up_ll, "field 'mTalkingHandUpLl'", LinearLayout.class);
    view7f0a0386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHangUpClicked();
      }
    });
    target.mTalkTipsTv = Utils.findRequiredViewAsType(source, R.id.talk_tips_tv, "field 'mTalkTipsTv'", TextView.class);
    target.mTalkWaveIv = Utils.findRequiredViewAsType(source, R.id.talk_wave_iv, "field 'mTalkWaveIv'", ImageView.class);
    // The landscape talk button shares onTalkingTouched with talking_iv, but its clicks go to
    // onTalkClicked rather than onTalkingClicked. A change to either handler affects both
    // orientations differently.
    view = Utils.findRequiredView(source, R.id.talk_iv_land, "field 'mTalkIvLand', method 'onTalkClicked', and method 'onTalkingTouched'");
    target.mTalkIvLand = Utils.castView(view, R.id.talk_iv_land, "field 'mTalkIvLand'", ImageView.class);
    view7f0a0564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTalkClicked();
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTalkingTouched(p0, p1);
      }
    });
    // The same handler as talk_hand_up_ll; since no view is passed, onHangUpClicked cannot tell
    // which orientation was used.
    view = Utils.findRequiredView(source, R.id.talk_hand_up_iv_land, "field 'mTalkingHandUpIvLand' and method 'onHangUpClicked'");
    target.mTalkingHandUpIvLand = Utils.castView(view, R.id.talk_hand_up_iv_land, "field 'mTalkingHandUpIvLand'", ImageView.class);
    view7f0a038b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHangUpClicked();
      }
    });
    target.mTalkWaveIvLand = Utils.findRequiredViewAsType(source, R.id.talk_wave_iv_land, "field 'mTalkWaveIvLand'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.siren_ll, "field 'mSirenLl' and method 'onSirenClicked'");
    target.mSirenLl = Utils.castView(view, R.id.siren_ll, "field 'mSirenLl'", LinearLayout.class);
    view7f0a0bbd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSirenClicked();
      }
    });
    // onTalkClicked is also the click handler of talk_iv_land, so this view and the landscape talk
    // button behave alike on click.
    view = Utils.findRequiredView(source, R.id.talk_ll, "field 'mTalkLl' and method 'onTalkClicked'");
    target.mTalkLl = Utils.castView(view, R.id.talk_ll, "field 'mTalkLl'", LinearLayout.class);
    view7f0a0b50 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTalkClicked();
      }
    });
    target.mSirenNumTv = Utils.findRequiredViewAsType(source, R.id.siren_num_tv, "field 'mSirenNumTv'", TextView.class);
    // The second entry point to onClickCapture, next to alert_message_screen_shot_land_iv; both
    // call it without arguments.
    view = Utils.findRequiredView(source, R.id.alert_message_screen_shot_ll, "field 'mScreenShotLl' and method 'onClickCapture'");
    target.mScreenShotLl = Utils.castView(view, R.id.alert_message_screen_shot_ll, "field 'mScreenShotLl'", LinearLayout.class);
    view7f0a0121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCapture();
      }
    });
    // onClickRecord is also bound to alert_message_record_land_cb below.
    view = Utils.findRequiredView(source, R.id.alert_message_record_ll, "field 'mRecordLl' and method 'onClickRecord'");
    target.mRecordLl = Utils.castView(view, R.id.alert_message_record_ll, "field 'mRecordLl'", LinearLayout.class);
    view7f0a0b01 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRecord();
      }
    });
    target.mRecordTv = Utils.findRequiredViewAsType(source, R.id.alert_message_record_tv, "field 'mRecordTv'", TextView.class);
    // A TextView used as a button; the save action is reached only through this view.
    view = Utils.findRequiredView(source, R.id.alert_message_save_tv, "field 'mSaveTv' and method 'onClickSave'");
    target.mSaveTv = Utils.castView(view, R.id.alert_message_save_tv, "field 'mSaveTv'", TextView.class);
    view7f0a0467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSave();
      }
    });
    target.mBottomFunctionLl = Utils.findRequiredViewAsType(source, R.id.bottom_function_ll, "field 'mBottomFunctionLl'", LinearLayout.class);
    // mMoreEventTv is stored on the target as well as retained here, so the activity can change
    // its text or visibility while the click still goes to onClickMoreEvent.
    view = Utils.findRequiredView(source, R.id.more_events_tv, "field 'mMoreEventTv' and method 'onClickMoreEvent'");
    target.mMoreEventTv = Utils.castView(view, R.id.more_events_tv, "field 'mMoreEventTv'", TextView.class);
    view7f0a095d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMoreEvent();
      }
    });
    target.mDiverView = Utils.findRequiredView(source, R.id.diver_view, "field 'mDiverView'");
    view = Utils.findRequiredView(source, R.id.alert_message_check_playback_tv, "field 'mCheckPlaybackTv' and method 'onClickCheckPlayback'");
    target.mCheckPlaybackTv = Utils.castView(view, R.id.alert_message_check_playback_tv, "field 'mCheckPlaybackTv'", TextView.class);
    view7f0a02ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCheckPlayback();
      }
    });
    // The call-notify text and the one-key call layout each have their own handler,
    // onCallTipsClicked and onOneKeyCallTipsClicked.
    view = Utils.findRequiredView(source, R.id.alert_message_call_notify_tv, "field 'mCallNotifyTv' and method 'onCallTipsClicked'");
    target.mCallNotifyTv = Utils.castView(view, R.id.alert_message_call_notify_tv, "field 'mCallNotifyTv'", TextView.class);
    view7f0a0234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallTipsClicked();
      }
    });
    // From here on the views get only handlers and no target field. The retained field is the only
    // reference this code keeps, and it lets unbind detach them.
    view = Utils.findRequiredView(source, R.id.alert_message_full_screen_live_iv, "method 'onFullScreenClicked'");
    view7f0a0b4d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFullScreenClicked();
      }
    });
    // This view, alert_message_full_screen_live_iv and title_back_land_iv all call
    // onFullScreenClicked without passing the view.
    view = Utils.findRequiredView(source, R.id.alert_message_full_screen_iv, "method 'onFullScreenClicked'");
    view7f0a0b53 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFullScreenClicked();
      }
    });
    // The landscape back arrow goes to the same handler as both full-screen buttons, not to a
    // separate back handler.
    view = Utils.findRequiredView(source, R.id.title_back_land_iv, "method 'onFullScreenClicked'");
    view7f0a0b55 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFullScreenClicked();
      }
    });
    // Closing the one-key call tips has its own handler, separate from onOneKeyCallTipsClicked on
    // one_key_call_layout.
    view = Utils.findRequiredView(source, R.id.one_key_call_tips_close, "method 'onOneKeyCallTipsCloseClicked'");
    view7f0a02b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOneKeyCallTipsCloseClicked();
      }
    });
    // Only a click listener is set, so any state change of this view itself is not reported here;
    // it just calls onClickRecord like alert_message_record_ll.
    view = Utils.findRequiredView(source, R.id.alert_message_record_land_cb, "method 'onClickRecord'");
    view7f0a0b51 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRecord();
      }
    });
    view = Utils.findRequiredView(source, R.id.display_goto_buy_tv, "method 'clickGotoBuyV2'");
    view7f0a0629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed to clickGotoBuyV2, unlike most handlers here, which take no
        // arguments.
        target.clickGotoBuyV2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alert_message_stretching_iv, "method 'onStretchingClicked'");
    view7f0a0ab5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStretchingClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.alert_message_voice_iv, "method 'onSoundClicked'");
    view7f0a0b4c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSoundClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.alert_message_voice_land_iv, "method 'onSoundClicked'");
    view7f0a0b4e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSoundClicked();
      }
    });
    // The last lookup. If it fails, the target fields assigned above stay set, and unbind is not
    // reached through a binder that never finished construction.
    view = Utils.findRequiredView(source, R.id.display_area_down_fl, "method 'onDisplayAreaFloatClicked'");
    view7f0a00a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDisplayAreaFloatClicked();
      }
    });
  }

  /**
   * Clears this class's bindings before the base binder's, the reverse of the order in which the
   * constructor bound them.
   */
  @Override
  public void unbind() {
    PushAlertMessageDisplayActivity target = this.target;
    // A second call throws, because the first call set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so that even a call that fails partway still leaves the binder
    // marked as unbound.
    this.target = null;

    // Nulls each target field the constructor assigned, so the activity no longer holds these
    // views. Fields set by the base binder are left to super.unbind.
    target.mDisplayBottomLiveLl = null;
    target.mDisplayBottomPlaybackLl = null;
    target.mScreenShotLandIv = null;
    target.mSoundLiveIv = null;
    target.mDefinitionLiveIv = null;
    target.mSirenLandIv = null;
    target.mDefinitionLandIv = null;
    target.mDownloadLandIv = null;
    target.mTalkFlLand = null;
    target.mSurfaceTypeLiveLlLand = null;
    target.mSurfaceTypePlaybackLlLand = null;
    target.mTimeTv = null;
    target.mSurfaceTypeLl = null;
    target.mLiveStatusV = null;
    target.mSurfaceTypeTv = null;
    target.mFloatStatusV = null;
    target.mFloatSurfaceTypeTv = null;
    target.mCloseFloatIv = null;
    target.mFloatSurfaceTypeLl = null;
    target.mFunctionMenuFl = null;
    target.mFunctionMenuFlLand = null;
    target.mLoadingSkeletonLl = null;
    target.mEventListRv = null;
    target.mOneKeyCallTipsLayout = null;
    target.mCloudBuyTipsRl = null;
    target.mGuideTipsLl = null;
    target.mLiveFunctionLl = null;
    target.mTalkTv = null;
    target.mTalkIv = null;
    target.mTalkingFl = null;
    target.mTalkingIv = null;
    target.mTalkingHandUpLl = null;
    target.mTalkTipsTv = null;
    target.mTalkWaveIv = null;
    target.mTalkIvLand = null;
    target.mTalkingHandUpIvLand = null;
    target.mTalkWaveIvLand = null;
    target.mSirenLl = null;
    target.mTalkLl = null;
    target.mSirenNumTv = null;
    target.mScreenShotLl = null;
    target.mRecordLl = null;
    target.mRecordTv = null;
    target.mSaveTv = null;
    target.mBottomFunctionLl = null;
    target.mMoreEventTv = null;
    target.mDiverView = null;
    target.mCheckPlaybackTv = null;
    target.mCallNotifyTv = null;

    // Removing each listener breaks the link from the view to its anonymous listener, which holds
    // the activity. Dropping the retained field then releases the view from this binder.
    view7f0a00e3.setOnClickListener(null);
    view7f0a00e3 = null;
    view7f0a02c5.setOnClickListener(null);
    view7f0a02c5 = null;
    view7f0a00fa.setOnClickListener(null);
    view7f0a00fa = null;
    view7f0a08ef.setOnClickListener(null);
    view7f0a08ef = null;
    view7f0a015c.setOnClickListener(null);
    view7f0a015c = null;
    view7f0a010d.setOnClickListener(null);
    view7f0a010d = null;
    view7f0a08d7.setOnClickListener(null);
    view7f0a08d7 = null;
    view7f0a00a1.setOnClickListener(null);
    view7f0a00a1 = null;
    // talking_iv and talk_iv_land are the only views with touch listeners, so only their fields
    // need setOnTouchListener(null) as well.
    view7f0a03d9.setOnClickListener(null);
    view7f0a03d9.setOnTouchListener(null);
    view7f0a03d9 = null;
    view7f0a0386.setOnClickListener(null);
    view7f0a0386 = null;
    // Clears both listeners of talk_iv_land, matching the pair installed on it in the constructor.
    view7f0a0564.setOnClickListener(null);
    view7f0a0564.setOnTouchListener(null);
    view7f0a0564 = null;
    view7f0a038b.setOnClickListener(null);
    view7f0a038b = null;
    view7f0a0bbd.setOnClickListener(null);
    view7f0a0bbd = null;
    view7f0a0b50.setOnClickListener(null);
    view7f0a0b50 = null;
    view7f0a0121.setOnClickListener(null);
    view7f0a0121 = null;
    view7f0a0b01.setOnClickListener(null);
    view7f0a0b01 = null;
    view7f0a0467.setOnClickListener(null);
    view7f0a0467 = null;
    view7f0a095d.setOnClickListener(null);
    view7f0a095d = null;
    view7f0a02ee.setOnClickListener(null);
    view7f0a02ee = null;
    view7f0a0234.setOnClickListener(null);
    view7f0a0234 = null;
    // These views had only handlers and no target field, so this is the only cleanup they get.
    view7f0a0b4d.setOnClickListener(null);
    view7f0a0b4d = null;
    view7f0a0b53.setOnClickListener(null);
    view7f0a0b53 = null;
    view7f0a0b55.setOnClickListener(null);
    view7f0a0b55 = null;
    view7f0a02b7.setOnClickListener(null);
    view7f0a02b7 = null;
    view7f0a0b51.setOnClickListener(null);
    view7f0a0b51 = null;
    view7f0a0629.setOnClickListener(null);
    view7f0a0629 = null;
    view7f0a0ab5.setOnClickListener(null);
    view7f0a0ab5 = null;
    view7f0a0b4c.setOnClickListener(null);
    view7f0a0b4c = null;
    view7f0a0b4e.setOnClickListener(null);
    view7f0a0b4e = null;
    // The last listener view; after this line this binder holds no views.
    view7f0a00a4.setOnClickListener(null);
    view7f0a00a4 = null;

    // Runs last so the base binder clears its own fields and listeners only after this class's
    // cleanup.
    super.unbind();
  }
}
