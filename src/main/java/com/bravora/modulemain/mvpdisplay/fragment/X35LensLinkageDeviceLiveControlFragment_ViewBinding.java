/*
 * Binds the views of a live-control screen to fields of an X35LensLinkageDeviceLiveControlFragment
 * and routes their clicks and touches to that fragment's handler methods, using ButterKnife's
 * Unbinder contract. The constructor does all lookups and listener wiring in one pass over the
 * given root view. It keeps the fragment and every view that received a listener, so unbind() can
 * null the fragment's fields and detach those listeners. The fragment's view fields are usable
 * only between construction and unbind(), and unbind() may run once.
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

public class X35LensLinkageDeviceLiveControlFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind(); a null value here means the bindings were already cleared,
   * and unbind() relies on that to reject a second call.
   */
  private X35LensLinkageDeviceLiveControlFragment target;

  /**
   * Each of these fields keeps one view that got a listener, so unbind() can remove that listener;
   * views bound only to a fragment field are not kept here.
   */
  private View view7f0a08e2;

  private View view7f0a093c;

  private View view7f0a0a35;

  private View view7f0a0a36;

  private View view7f0a0a26;

  private View view7f0a0a27;

  private View view7f0a0969;

  private View view7f0a065c;

  private View view7f0a06bf;

  private View view7f0a0734;

  private View view7f0a096a;

  private View view7f0a072d;

  private View view7f0a00ef;

  /**
   * Every lookup below is required: ButterKnife's Utils throws IllegalStateException with the
   * quoted description if an id is missing from source or the view is not the expected type, so
   * the inflated layout must contain all of these ids.
   */
  public X35LensLinkageDeviceLiveControlFragment_ViewBinding(
      final X35LensLinkageDeviceLiveControlFragment target, View source) {
    this.target = target;

    // Scratch local reused for each view that needs both a fragment field and a listener; its
    // value is copied into the matching view7f0a… field before the next lookup overwrites it.
    View view;
    target.mDisplayLiveControlFl = Utils.findRequiredViewAsType(source, R.id.display_live_control_fl, "field 'mDisplayLiveControlFl'", FrameLayout.class);
    target.mDisplayFunctionControlTopRv = Utils.findRequiredViewAsType(source, R.id.display_function_control_top_rv, "field 'mDisplayFunctionControlTopRv'", RecyclerView.class);
    target.mDisplayPTZControlSensor = Utils.findRequiredViewAsType(source, R.id.display_ptz_control_sensor_v, "field 'mDisplayPTZControlSensor'", X35JARemoteSensor.class);
    target.mZoomFocusLayout = Utils.findRequiredViewAsType(source, R.id.layout_zoom_focus, "field 'mZoomFocusLayout'", ConstraintLayout.class);
    target.mPresetLayout = Utils.findRequiredViewAsType(source, R.id.layout_preset, "field 'mPresetLayout'", ConstraintLayout.class);
    // The view is found untyped first and cast separately because the same untyped reference is
    // needed for the listener and for unbind(); the cast repeats the id only to name the view if
    // the type check fails.
    view = Utils.findRequiredView(source, R.id.ptz_pro_close, "field 'mClosePTZProBtn' and method 'hidePTZProView'");
    target.mClosePTZProBtn = Utils.castView(view, R.id.ptz_pro_close, "field 'mClosePTZProBtn'", Button.class);
    view7f0a08e2 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks across bound views, so a fast
    // double tap on close calls hidePTZProView() once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hidePTZProView();
      }
    });
    view = Utils.findRequiredView(source, R.id.ptz_pro_open, "field 'mOpenPTZProIv' and method 'showPTZProView'");
    target.mOpenPTZProIv = Utils.castView(view, R.id.ptz_pro_open, "field 'mOpenPTZProIv'", ImageView.class);
    view7f0a093c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPTZProView();
      }
    });
    view = Utils.findRequiredView(source, R.id.ptz_pro_zoom_add, "field 'mPtzProZoomAddBtn' and method 'onPTZAdjustTouch'");
    target.mPtzProZoomAddBtn = Utils.castView(view, R.id.ptz_pro_zoom_add, "field 'mPtzProZoomAddBtn'", Button.class);
    view7f0a0a35 = view;
    // The touch listener returns whatever onPTZAdjustTouch returns; if that is true, Android
    // treats the event as consumed and the button's own touch handling does not run.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onPTZAdjustTouch(p0, p1);
      }
    });
    // Zoom add/sub and focus add/sub all call the same onPTZAdjustTouch, so the fragment has only
    // the passed view p0 to tell the four buttons apart.
    view = Utils.findRequiredView(source, R.id.ptz_pro_zoom_sub, "field 'mPtzProZoomSubBtn' and method 'onPTZAdjustTouch'");
    target.mPtzProZoomSubBtn = Utils.castView(view, R.id.ptz_pro_zoom_sub, "field 'mPtzProZoomSubBtn'", Button.class);
    view7f0a0a36 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onPTZAdjustTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.ptz_pro_focus_add, "field 'mPtzProFocusAddBtn' and method 'onPTZAdjustTouch'");
    target.mPtzProFocusAddBtn = Utils.castView(view, R.id.ptz_pro_focus_add, "field 'mPtzProFocusAddBtn'", Button.class);
    view7f0a0a26 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onPTZAdjustTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.ptz_pro_focus_sub, "field 'mPtzProFocusSubBtn' and method 'onPTZAdjustTouch'");
    target.mPtzProFocusSubBtn = Utils.castView(view, R.id.ptz_pro_focus_sub, "field 'mPtzProFocusSubBtn'", Button.class);
    view7f0a0a27 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onPTZAdjustTouch(p0, p1);
      }
    });
    target.mPtzProPresetEdit = Utils.findRequiredViewAsType(source, R.id.ptz_pro_preset_edit, "field 'mPtzProPresetEdit'", EditText.class);
    target.mLayoutFocusInfo = Utils.findRequiredViewAsType(source, R.id.layout_focus_info, "field 'mLayoutFocusInfo'", TextView.class);
    target.mLayoutPresetTitle = Utils.findRequiredViewAsType(source, R.id.layout_preset_title, "field 'mLayoutPresetTitle'", TextView.class);
    target.mDisplayFunctionControlBottomRv = Utils.findRequiredViewAsType(source, R.id.display_function_control_bottom_rv, "field 'mDisplayFunctionControlBottomRv'", RecyclerView.class);
    target.mTalkTipsTv = Utils.findRequiredViewAsType(source, R.id.talk_tips_tv, "field 'mTalkTipsTv'", TextView.class);
    // talk_iv is the only view here with both a click and a touch listener, and its description
    // names both methods so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.talk_iv, "field 'mTalkIv', method 'onTalkClicked', and method 'onTouch'");
    target.mTalkIv = Utils.castView(view, R.id.talk_iv, "field 'mTalkIv'", ImageView.class);
    view7f0a0969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTalkClicked(p0);
      }
    });
    // Android calls this touch listener before click handling; if target.onTouch returns true for
    // an event, the view's own touch processing is skipped and onTalkClicked may then never fire.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    target.mTalkWaveIv = Utils.findRequiredViewAsType(source, R.id.talk_wave_iv, "field 'mTalkWaveIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.show_ptz_iv, "field 'mPtzShowIv' and method 'onShowPTZClicked'");
    target.mPtzShowIv = Utils.castView(view, R.id.show_ptz_iv, "field 'mPtzShowIv'", ImageView.class);
    view7f0a065c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowPTZClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hide_ptz_iv, "field 'mPtzHideIv' and method 'onHidePTZClicked'");
    target.mPtzHideIv = Utils.castView(view, R.id.hide_ptz_iv, "field 'mPtzHideIv'", ImageView.class);
    view7f0a06bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHidePTZClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.talk_hand_up_ll, "field 'mTalkHandUpLl' and method 'onHandUpClicked'");
    target.mTalkHandUpLl = Utils.castView(view, R.id.talk_hand_up_ll, "field 'mTalkHandUpLl'", LinearLayout.class);
    view7f0a0734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHandUpClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.display_playback_ll, "field 'mPlayBackLl' and method 'onPlayBackClicked'");
    target.mPlayBackLl = Utils.castView(view, R.id.display_playback_ll, "field 'mPlayBackLl'", LinearLayout.class);
    view7f0a096a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayBackClicked(p0);
      }
    });
    target.mPlayBackIv = Utils.findRequiredViewAsType(source, R.id.display_playback_iv, "field 'mPlayBackIv'", ImageView.class);
    // Bound as a plain View with no type check, so any view type under this id is accepted.
    target.mLayoutCurtain = Utils.findRequiredView(source, R.id.play_live_control_curtain, "field 'mLayoutCurtain'");
    target.ruleView = Utils.findRequiredViewAsType(source, R.id.vertical_ruleView, "field 'ruleView'", RuleView.class);
    target.mRuleViewText = Utils.findRequiredViewAsType(source, R.id.vertical_ruleView_text, "field 'mRuleViewText'", TextView.class);
    target.mRuleViewLayout = Utils.findRequiredViewAsType(source, R.id.ruleView_layout, "field 'mRuleViewLayout'", ConstraintLayout.class);
    target.mCloudExpireContentTv = Utils.findRequiredViewAsType(source, R.id.cloud_expire_content_tv, "field 'mCloudExpireContentTv'", TextView.class);
    // This button and btn_pzt_set get no fragment field, only a handler; their views are stored
    // here solely so unbind() can remove the listener.
    view = Utils.findRequiredView(source, R.id.btn_pzt_do, "method 'onClickPtzProFastSetCall'");
    view7f0a072d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPtzProFastSetCall();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pzt_set, "method 'onClickPtzProPresetFastSetting'");
    view7f0a00ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPtzProPresetFastSetting();
      }
    });
  }

  /**
   * Releases the bindings: fragment fields are nulled first, then every stored listener is
   * removed, so after this the fragment holds no view references from this binding.
   */
  @Override
  public void unbind() {
    X35LensLinkageDeviceLiveControlFragment target = this.target;
    // A second unbind() fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.mCloudExpireContentTv = null;

    // The anonymous listeners capture the fragment through the final constructor parameter, so
    // removing them breaks the view-to-fragment reference as well as stopping callbacks.
    view7f0a08e2.setOnClickListener(null);
    view7f0a08e2 = null;
    view7f0a093c.setOnClickListener(null);
    view7f0a093c = null;
    view7f0a0a35.setOnTouchListener(null);
    view7f0a0a35 = null;
    view7f0a0a36.setOnTouchListener(null);
    view7f0a0a36 = null;
    view7f0a0a26.setOnTouchListener(null);
    view7f0a0a26 = null;
    view7f0a0a27.setOnTouchListener(null);
    view7f0a0a27 = null;
    view7f0a0969.setOnClickListener(null);
    // talk_iv had two listeners attached, so both the click and the touch listener must be cleared
    // here.
    view7f0a0969.setOnTouchListener(null);
    view7f0a0969 = null;
    view7f0a065c.setOnClickListener(null);
    view7f0a065c = null;
    view7f0a06bf.setOnClickListener(null);
    view7f0a06bf = null;
    view7f0a0734.setOnClickListener(null);
    view7f0a0734 = null;
    view7f0a096a.setOnClickListener(null);
    view7f0a096a = null;
    view7f0a072d.setOnClickListener(null);
    view7f0a072d = null;
    view7f0a00ef.setOnClickListener(null);
    view7f0a00ef = null;
  }
}
