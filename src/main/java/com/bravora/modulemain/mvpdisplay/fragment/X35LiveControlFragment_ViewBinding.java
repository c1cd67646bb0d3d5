/*
 * Attaches the views of a live-control layout to fields of X35LiveControlFragment and routes their
 * clicks and touches to the fragment's handler methods. The constructor looks up each view by
 * resource id inside the given source view. It casts the view to the field's type and, for
 * interactive views, installs a listener that calls back into the fragment. Each view that
 * received a listener is also kept in a private field, because unbind needs it to remove that
 * listener. unbind may run once after construction: it nulls the bound fragment fields, clears the
 * listeners, and throws if called again.
 */
package com.bravora.modulemain.mvpdisplay.fragment;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.modulemain.R;
import com.bravora.modulemain.widget.RuleView;
import com.bravora.modulemain.widget.X35JARemoteSensor;

/**
 * Implements ButterKnife's Unbinder, so the fragment's owner releases every view reference and
 * listener through a single unbind call.
 */
public class X35LiveControlFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bound views; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private X35LiveControlFragment target;

  /**
   * The view-typed fields below exist only so unbind can reach each view that got a listener; the
   * same view objects are also assigned to fragment fields, which unbind clears separately.
   */
  private View ptzProCloseView;

  private View ptzProOpenView;

  private View ptzProZoomAddView;

  private View ptzProZoomSubView;

  private View ptzProFocusAddView;

  private View ptzProFocusSubView;

  private View talkIvView;

  private View showPtzIvView;

  private View hidePtzIvView;

  private View talkHandUpLlView;

  private View displayPlaybackLlView;

  /**
   * This field and btnPztSetView hold views that have no fragment field at all, so the binding's
   * reference is the only way to detach their listeners.
   */
  private View btnPztDoView;

  private View btnPztSetView;

  /**
   * Every lookup here is required: ButterKnife's findRequiredView throws when the id is absent
   * from source, using the quoted description to name the field or method. A layout missing any of
   * these ids therefore fails during binding rather than leaving a null field.
   */
  public X35LiveControlFragment_ViewBinding(final X35LiveControlFragment target, View source) {
    this.target = target;

    target.mDisplayLiveControlFl = Utils.findRequiredViewAsType(source, R.id.display_live_control_fl, "field 'mDisplayLiveControlFl'", FrameLayout.class);
    target.mDisplayFunctionControlTopRv = Utils.findRequiredViewAsType(source, R.id.display_function_control_top_rv, "field 'mDisplayFunctionControlTopRv'", RecyclerView.class);
    target.mDisplayPTZControlSensor = Utils.findRequiredViewAsType(source, R.id.display_ptz_control_sensor_v, "field 'mDisplayPTZControlSensor'", X35JARemoteSensor.class);
    target.mZoomFocusLayout = Utils.findRequiredViewAsType(source, R.id.layout_zoom_focus, "field 'mZoomFocusLayout'", ConstraintLayout.class);
    target.mPresetLayout = Utils.findRequiredViewAsType(source, R.id.layout_preset, "field 'mPresetLayout'", ConstraintLayout.class);
    // Reused for each view that needs both a field and a listener: it is found once, cast into the
    // fragment field, then stored in a private field for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.ptz_pro_close, "field 'mClosePTZProBtn' and method 'hidePTZProView'");
    target.mClosePTZProBtn = Utils.castView(view, R.id.ptz_pro_close, "field 'mClosePTZProBtn'", Button.class);
    ptzProCloseView = view;
    // DebouncingOnClickListener filters rapid repeated clicks across the views it is attached to,
    // so a fast double tap does not run the handler twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.hidePTZProView();
      }
    });
    view = Utils.findRequiredView(source, R.id.ptz_pro_open, "field 'mOpenPTZProIv' and method 'showPTZProView'");
    target.mOpenPTZProIv = Utils.castView(view, R.id.ptz_pro_open, "field 'mOpenPTZProIv'", ImageView.class);
    ptzProOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showPTZProView();
      }
    });
    view = Utils.findRequiredView(source, R.id.ptz_pro_zoom_add, "field 'mPtzProZoomAddBtn' and method 'onPTZAdjustTouch'");
    target.mPtzProZoomAddBtn = Utils.castView(view, R.id.ptz_pro_zoom_add, "field 'mPtzProZoomAddBtn'", Button.class);
    ptzProZoomAddView = view;
    // A touch listener instead of a click listener: the boolean from onPTZAdjustTouch goes
    // straight back to Android. Returning true for the down event is what makes Android keep
    // delivering the later move and up events to this handler, so the fragment can follow the
    // press and release of the button.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onPTZAdjustTouch(v,event);
      }
    });
    // The four zoom and focus buttons share one handler, so onPTZAdjustTouch must tell them apart
    // through the v argument it receives.
    view = Utils.findRequiredView(source, R.id.ptz_pro_zoom_sub, "field 'mPtzProZoomSubBtn' and method 'onPTZAdjustTouch'");
    target.mPtzProZoomSubBtn = Utils.castView(view, R.id.ptz_pro_zoom_sub, "field 'mPtzProZoomSubBtn'", Button.class);
    ptzProZoomSubView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onPTZAdjustTouch(v,event);
      }
    });
    view = Utils.findRequiredView(source, R.id.ptz_pro_focus_add, "field 'mPtzProFocusAddBtn' and method 'onPTZAdjustTouch'");
    target.mPtzProFocusAddBtn = Utils.castView(view, R.id.ptz_pro_focus_add, "field 'mPtzProFocusAddBtn'", Button.class);
    ptzProFocusAddView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onPTZAdjustTouch(v,event);
      }
    });
    view = Utils.findRequiredView(source, R.id.ptz_pro_focus_sub, "field 'mPtzProFocusSubBtn' and method 'onPTZAdjustTouch'");
    target.mPtzProFocusSubBtn = Utils.castView(view, R.id.ptz_pro_focus_sub, "field 'mPtzProFocusSubBtn'", Button.class);
    ptzProFocusSubView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onPTZAdjustTouch(v,event);
      }
    });
    // These views get no listener, so they need no private field and are only cleared on the
    // fragment during unbind.
    target.mPtzProPresetEdit = Utils.findRequiredViewAsType(source, R.id.ptz_pro_preset_edit, "field 'mPtzProPresetEdit'", EditText.class);
    target.mLayoutFocusInfo = Utils.findRequiredViewAsType(source, R.id.layout_focus_info, "field 'mLayoutFocusInfo'", TextView.class);
    target.mLayoutPresetTitle = Utils.findRequiredViewAsType(source, R.id.layout_preset_title, "field 'mLayoutPresetTitle'", TextView.class);
    target.mDisplayFunctionControlBottomRv = Utils.findRequiredViewAsType(source, R.id.display_function_control_bottom_rv, "field 'mDisplayFunctionControlBottomRv'", RecyclerView.class);
    target.mTalkTipsTv = Utils.findRequiredViewAsType(source, R.id.talk_tips_tv, "field 'mTalkTipsTv'", TextView.class);
    // talk_iv gets both a click and a touch listener. On Android, a touch listener that returns
    // true for an event stops the view's own handling of that event, and that handling is where
    // clicks come from. Whether onTalkClicked ever fires therefore depends on what the fragment's
    // onTouch returns.
    view = Utils.findRequiredView(source, R.id.talk_iv, "field 'mTalkIv', method 'onTalkClicked', and method 'onTouch'");
    target.mTalkIv = Utils.castView(view, R.id.talk_iv, "field 'mTalkIv'", ImageView.class);
    talkIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTalkClicked(v);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouch(v,event);
      }
    });
    target.mTalkWaveIv = Utils.findRequiredViewAsType(source, R.id.talk_wave_iv, "field 'mTalkWaveIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.show_ptz_iv, "field 'mPtzShowIv' and method 'onShowPTZClicked'");
    target.mPtzShowIv = Utils.castView(view, R.id.show_ptz_iv, "field 'mPtzShowIv'", ImageView.class);
    showPtzIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShowPTZClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hide_ptz_iv, "field 'mPtzHideIv' and method 'onHidePTZClicked'");
    target.mPtzHideIv = Utils.castView(view, R.id.hide_ptz_iv, "field 'mPtzHideIv'", ImageView.class);
    hidePtzIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHidePTZClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.talk_hand_up_ll, "field 'mTalkHandUpLl' and method 'onHandUpClicked'");
    target.mTalkHandUpLl = Utils.castView(view, R.id.talk_hand_up_ll, "field 'mTalkHandUpLl'", LinearLayout.class);
    talkHandUpLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHandUpClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.display_playback_ll, "field 'mPlayBackLl' and method 'onPlayBackClicked'");
    target.mPlayBackLl = Utils.castView(view, R.id.display_playback_ll, "field 'mPlayBackLl'", LinearLayout.class);
    displayPlaybackLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlayBackClicked(v);
      }
    });
    target.mPlayBackIv = Utils.findRequiredViewAsType(source, R.id.display_playback_iv, "field 'mPlayBackIv'", ImageView.class);
    // Bound without a cast, so mLayoutCurtain's declared type must accept a plain View.
    target.mLayoutCurtain = Utils.findRequiredView(source, R.id.play_live_control_curtain, "field 'mLayoutCurtain'");
    target.ruleView = Utils.findRequiredViewAsType(source, R.id.vertical_ruleView, "field 'ruleView'", RuleView.class);
    target.mRuleViewText = Utils.findRequiredViewAsType(source, R.id.vertical_ruleView_text, "field 'mRuleViewText'", TextView.class);
    target.mRuleViewLayout = Utils.findRequiredViewAsType(source, R.id.ruleView_layout, "field 'mRuleViewLayout'", ConstraintLayout.class);
    target.mAdFloatContainerFl = Utils.findRequiredViewAsType(source, R.id.ad_float_container_fl, "field 'mAdFloatContainerFl'", FrameLayout.class);
    target.mAdBannerContainerFl = Utils.findRequiredViewAsType(source, R.id.ad_banner_container_fl, "field 'mAdBannerContainerFl'", FrameLayout.class);
    target.mCloudExpireContentTv = Utils.findRequiredViewAsType(source, R.id.cloud_expire_content_tv, "field 'mCloudExpireContentTv'", TextView.class);
    // Listener-only binding: the fragment keeps no field for this button, and
    // onClickPtzProFastSetCall takes no View argument.
    view = Utils.findRequiredView(source, R.id.btn_pzt_do, "method 'onClickPtzProFastSetCall'");
    btnPztDoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPtzProFastSetCall();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pzt_set, "method 'onClickPtzProPresetFastSetting'");
    btnPztSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPtzProPresetFastSetting();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before this.target is cleared, so the lines below can still reach the
    // fragment.
    X35LiveControlFragment target = this.target;
    // A second call finds target null and throws, instead of silently doing nothing or hitting
    // already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields releases its hold on the view hierarchy, while the fragment
    // object itself may live on.
    target.mDisplayLiveControlFl = null;
    target.mDisplayFunctionControlTopRv = null;
    target.mDisplayPTZControlSensor = null;
    target.mZoomFocusLayout = null;
    target.mPresetLayout = null;
    target.mClosePTZProBtn = null;
    target.mOpenPTZProIv = null;
    target.mPtzProZoomAddBtn = null;
    target.mPtzProZoomSubBtn = null;
    target.mPtzProFocusAddBtn = null;
    target.mPtzProFocusSubBtn = null;
    target.mPtzProPresetEdit = null;
    target.mLayoutFocusInfo = null;
    target.mLayoutPresetTitle = null;
    target.mDisplayFunctionControlBottomRv = null;
    target.mTalkTipsTv = null;
    target.mTalkIv = null;
    target.mTalkWaveIv = null;
    target.mPtzShowIv = null;
    target.mPtzHideIv = null;
    target.mTalkHandUpLl = null;
    target.mPlayBackLl = null;
    target.mPlayBackIv = null;
    target.mLayoutCurtain = null;
    target.ruleView = null;
    target.mRuleViewText = null;
    target.mRuleViewLayout = null;
    target.mAdFloatContainerFl = null;
    target.mAdBannerContainerFl = null;
    target.mCloudExpireContentTv = null;

    // Each listener is an anonymous class holding the fragment, so removing it breaks the
    // view-to-fragment reference. These fields are non-null here because the constructor's
    // required lookups either set them or threw.
    ptzProCloseView.setOnClickListener(null);
    ptzProCloseView = null;
    ptzProOpenView.setOnClickListener(null);
    ptzProOpenView = null;
    ptzProZoomAddView.setOnTouchListener(null);
    ptzProZoomAddView = null;
    ptzProZoomSubView.setOnTouchListener(null);
    ptzProZoomSubView = null;
    ptzProFocusAddView.setOnTouchListener(null);
    ptzProFocusAddView = null;
    ptzProFocusSubView.setOnTouchListener(null);
    ptzProFocusSubView = null;
    // talkIvView carries two listeners, so both the click and the touch listener are cleared.
    talkIvView.setOnClickListener(null);
    talkIvView.setOnTouchListener(null);
    talkIvView = null;
    showPtzIvView.setOnClickListener(null);
    showPtzIvView = null;
    hidePtzIvView.setOnClickListener(null);
    hidePtzIvView = null;
    talkHandUpLlView.setOnClickListener(null);
    talkHandUpLlView = null;
    displayPlaybackLlView.setOnClickListener(null);
    displayPlaybackLlView = null;
    btnPztDoView.setOnClickListener(null);
    btnPztDoView = null;
    btnPztSetView.setOnClickListener(null);
    btnPztSetView = null;
  }
}
