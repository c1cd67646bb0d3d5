/*
 * Binds the landscape live-control fragment's layout into its fields and connects eight clickable
 * views to handlers for back, call, message, voice change, three voice choices and hangup. The
 * three voice icons share one handler, onVoiceClicked, which receives the tapped view to tell them
 * apart. unbind clears the fourteen fields and then detaches all eight listeners; after that, the
 * binding throws if it is unbound again.
 */
package com.bravora.modulemain.feature.binocular.mvpdisplay.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;

public class X35BinocularDeviceLiveControl4LandFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind and is null afterwards, which is how a repeated unbind is
   * detected.
   */
  private X35BinocularDeviceLiveControl4LandFragment target;

  private View titleBackFlClickView;

  private View callIvClickView;

  private View messageIvClickView;

  private View changeVoiceIvClickView;

  /**
   * uncle, original and joker each get their own click-view field even though they call the same
   * handler, since each view carries its own listener that unbind must remove.
   */
  private View uncleIvClickView;

  private View originalIvClickView;

  private View jokerIvClickView;

  private View hangUpIvClickView;

  public X35BinocularDeviceLiveControl4LandFragment_ViewBinding(final X35BinocularDeviceLiveControl4LandFragment target,
      View source) {
    this.target = target;

    View view;
    // The title back frame is bound first, both as the mTitleBackFl field and as the click target
    // for onBackClicked.
    view = Utils.findRequiredView(source, R.id.title_back_fl, "field 'mTitleBackFl' and method 'onBackClicked'");
    target.mTitleBackFl = Utils.castView(view, R.id.title_back_fl, "field 'mTitleBackFl'", FrameLayout.class);
    titleBackFlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked(p0);
      }
    });
    // The project's JARecyclerView type is cast here, so the layout at this id must hold that
    // class or a subclass.
    target.mDisplayFunctionControlTopRv = Utils.findRequiredViewAsType(source, R.id.display_function_control_top_rv, "field 'mDisplayFunctionControlTopRv'", JARecyclerView.class);
    view = Utils.findRequiredView(source, R.id.call_iv, "field 'mCallIv' and method 'onCallClicked'");
    target.mCallIv = Utils.castView(view, R.id.call_iv, "field 'mCallIv'", ImageView.class);
    callIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_iv, "field 'mMessageIv' and method 'onMessage'");
    target.mMessageIv = Utils.castView(view, R.id.message_iv, "field 'mMessageIv'", ImageView.class);
    messageIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMessage(p0);
      }
    });
    target.mCallNormalLl = Utils.findRequiredViewAsType(source, R.id.call_normal_ll, "field 'mCallNormalLl'", LinearLayout.class);
    // mCallNormalLl and mCallingFl are bound as fields only, with no listeners, so unbind just
    // nulls them.
    target.mCallingFl = Utils.findRequiredViewAsType(source, R.id.calling_fl, "field 'mCallingFl'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.change_voice_iv, "field 'mChangeVoiceIv' and method 'onChangeVoiceClicked'");
    target.mChangeVoiceIv = Utils.castView(view, R.id.change_voice_iv, "field 'mChangeVoiceIv'", ImageView.class);
    changeVoiceIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeVoiceClicked(p0);
      }
    });
    target.mVoiceTypeFl = Utils.findRequiredViewAsType(source, R.id.voice_type_fl, "field 'mVoiceTypeFl'", FrameLayout.class);
    // Each voice icon is paired with a wave image bound right after it; only the icons take
    // clicks.
    view = Utils.findRequiredView(source, R.id.uncle_iv, "field 'mUncleIv' and method 'onVoiceClicked'");
    target.mUncleIv = Utils.castView(view, R.id.uncle_iv, "field 'mUncleIv'", ImageView.class);
    uncleIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The same onVoiceClicked runs for the uncle, original and joker icons; p0 is the tapped
        // icon, so tapping original_iv passes the view also stored in mOriginalIv.
        target.onVoiceClicked(p0);
      }
    });
    target.mUncleWaveIv = Utils.findRequiredViewAsType(source, R.id.uncle_wave_iv, "field 'mUncleWaveIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.original_iv, "field 'mOriginalIv' and method 'onVoiceClicked'");
    target.mOriginalIv = Utils.castView(view, R.id.original_iv, "field 'mOriginalIv'", ImageView.class);
    originalIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVoiceClicked(p0);
      }
    });
    target.mOriginalWaveIv = Utils.findRequiredViewAsType(source, R.id.original_wave_iv, "field 'mOriginalWaveIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.joker_iv, "field 'mJokerIv' and method 'onVoiceClicked'");
    target.mJokerIv = Utils.castView(view, R.id.joker_iv, "field 'mJokerIv'", ImageView.class);
    jokerIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVoiceClicked(p0);
      }
    });
    target.mJokerWaveIv = Utils.findRequiredViewAsType(source, R.id.joker_wave_iv, "field 'mJokerWaveIv'", ImageView.class);
    // hangup_iv gets a listener but no field, so hangUpIvClickView is the binding's only reference
    // to it.
    view = Utils.findRequiredView(source, R.id.hangup_iv, "method 'onHangUpClicked'");
    hangUpIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHangUpClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    X35BinocularDeviceLiveControl4LandFragment target = this.target;
    // Throws on a second call because the first call nulled target on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBackFl = null;
    target.mDisplayFunctionControlTopRv = null;
    target.mCallIv = null;
    target.mMessageIv = null;
    target.mCallNormalLl = null;
    target.mCallingFl = null;
    target.mChangeVoiceIv = null;
    target.mVoiceTypeFl = null;
    target.mUncleIv = null;
    target.mUncleWaveIv = null;
    target.mOriginalIv = null;
    target.mOriginalWaveIv = null;
    target.mJokerIv = null;
    target.mJokerWaveIv = null;

    // All eight stored click views are detached, including hangUpIvClickView, which has no
    // matching field on the fragment.
    titleBackFlClickView.setOnClickListener(null);
    titleBackFlClickView = null;
    callIvClickView.setOnClickListener(null);
    callIvClickView = null;
    messageIvClickView.setOnClickListener(null);
    messageIvClickView = null;
    changeVoiceIvClickView.setOnClickListener(null);
    changeVoiceIvClickView = null;
    uncleIvClickView.setOnClickListener(null);
    uncleIvClickView = null;
    originalIvClickView.setOnClickListener(null);
    originalIvClickView = null;
    jokerIvClickView.setOnClickListener(null);
    jokerIvClickView = null;
    hangUpIvClickView.setOnClickListener(null);
    hangUpIvClickView = null;
  }
}
