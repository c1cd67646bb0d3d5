/*
 * Binds the views of a landscape live-control screen to fields of an X35LiveControl4LandFragment
 * and sends their clicks and touches to the fragment's handlers, through ButterKnife's Unbinder
 * contract. The constructor looks up and wires every view once from the root view. It keeps the
 * fragment and each listener-bearing view, and unbind() nulls the fields and detaches those
 * listeners, after which a second unbind() throws.
 */
package com.bravora.modulemain.mvpdisplay.fragment;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.widget.RuleView;
import com.bravora.modulemain.widget.X35JARemoteSensor;

public class X35LiveControl4LandFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses null here to detect a repeated call.
   */
  private X35LiveControl4LandFragment target;

  /**
   * Each of these fields holds a view that received a listener, kept only so unbind() can detach
   * it.
   */
  private View view7f0a08aa;

  private View view7f0a096a;

  private View view7f0a0969;

  private View view7f0a0734;

  /**
   * Each lookup throws IllegalStateException naming the quoted field or method if source lacks the
   * id or the view has the wrong type, so the landscape layout must provide all of these ids.
   */
  public X35LiveControl4LandFragment_ViewBinding(final X35LiveControl4LandFragment target,
      View source) {
    this.target = target;

    View view;
    // The back container is both stored on the fragment and given a debounced click listener, so
    // it needs the untyped lookup followed by a cast.
    view = Utils.findRequiredView(source, R.id.title_back_fl, "field 'mTitleBackFl' and method 'onBackClicked'");
    target.mTitleBackFl = Utils.castView(view, R.id.title_back_fl, "field 'mTitleBackFl'", FrameLayout.class);
    view7f0a08aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked(p0);
      }
    });
    // The top list is checked against JARecyclerView, so the fragment's field and the layout's
    // view must be that type or a subclass.
    target.mDisplayFunctionControlTopRv = Utils.findRequiredViewAsType(source, R.id.display_function_control_top_rv, "field 'mDisplayFunctionControlTopRv'", JARecyclerView.class);
    target.mDisplayPTZControlSensor = Utils.findRequiredViewAsType(source, R.id.display_ptz_control_sensor_v, "field 'mDisplayPTZControlSensor'", X35JARemoteSensor.class);
    view = Utils.findRequiredView(source, R.id.playback_iv, "field 'mPlayBackIv' and method 'onPlayBackClicked'");
    target.mPlayBackIv = Utils.castView(view, R.id.playback_iv, "field 'mPlayBackIv'", ImageView.class);
    view7f0a096a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayBackClicked(p0);
      }
    });
    // Gets both a click and a touch listener; if target.onTouch returns true for an event, Android
    // skips the view's own touch processing and onTalkClicked may not run.
    view = Utils.findRequiredView(source, R.id.talk_iv, "field 'mTalkIv', method 'onTalkClicked', and method 'onTouch'");
    target.mTalkIv = Utils.castView(view, R.id.talk_iv, "field 'mTalkIv'", ImageView.class);
    view7f0a0969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTalkClicked(p0);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    target.mTalkWaveIv = Utils.findRequiredViewAsType(source, R.id.talk_wave_iv, "field 'mTalkWaveIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.talk_hand_up_iv, "field 'mTalkHandUpIv' and method 'onHandUpClicked'");
    target.mTalkHandUpIv = Utils.castView(view, R.id.talk_hand_up_iv, "field 'mTalkHandUpIv'", ImageView.class);
    view7f0a0734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHandUpClicked(p0);
      }
    });
    // The rule view and its label use horizontal_ruleView ids, while the container id
    // ruleView_layout matches the other live-control binding.
    target.ruleView = Utils.findRequiredViewAsType(source, R.id.horizontal_ruleView, "field 'ruleView'", RuleView.class);
    target.mRuleViewText = Utils.findRequiredViewAsType(source, R.id.horizontal_ruleView_text, "field 'mRuleViewText'", TextView.class);
    target.mRuleViewLayout = Utils.findRequiredViewAsType(source, R.id.ruleView_layout, "field 'mRuleViewLayout'", ConstraintLayout.class);
    // Bound untyped, so any view under bottom_bg is accepted.
    target.mBottomBg = Utils.findRequiredView(source, R.id.bottom_bg, "field 'mBottomBg'");
  }

  /**
   * Nulls each fragment field bound above, then removes every stored listener; the anonymous
   * listeners hold the fragment, so this also drops that reference.
   */
  @Override
  public void unbind() {
    X35LiveControl4LandFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBackFl = null;
    target.mDisplayFunctionControlTopRv = null;
    target.mDisplayPTZControlSensor = null;
    target.mPlayBackIv = null;
    target.mTalkIv = null;
    target.mTalkWaveIv = null;
    target.mTalkHandUpIv = null;
    target.ruleView = null;
    target.mRuleViewText = null;
    target.mRuleViewLayout = null;
    target.mBottomBg = null;

    view7f0a08aa.setOnClickListener(null);
    view7f0a08aa = null;
    view7f0a096a.setOnClickListener(null);
    view7f0a096a = null;
    // talk_iv carries two listeners and both must be removed.
    view7f0a0969.setOnClickListener(null);
    view7f0a0969.setOnTouchListener(null);
    view7f0a0969 = null;
    view7f0a0734.setOnClickListener(null);
    view7f0a0734 = null;
  }
}
