/*
 * Binds the call-control fragment's views from its layout into its fields and routes five
 * clickable views to its hangup, answer, preview, talk and message handlers. Only the clickable
 * views are also kept in private fields here, so unbind can detach their listeners after clearing
 * the fragment's fields.
 */
package com.bravora.modulemain.feature.binocular.mvpdisplay.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.modulemain.R;

public class X35BinocularCallControlFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind reads it once and throws if it is
   * already null.
   */
  private X35BinocularCallControlFragment target;

  private View hangUpIvClickView;

  private View answerIvClickView;

  private View goPreviewTvClickView;

  private View talkIngIvClickView;

  private View messageLlClickView;

  /**
   * source is the root searched for every id below; any id missing from it, or holding a view of
   * the wrong type, makes the lookup throw.
   */
  public X35BinocularCallControlFragment_ViewBinding(final X35BinocularCallControlFragment target,
      View source) {
    this.target = target;

    View view;
    target.mCallingTv = Utils.findRequiredViewAsType(source, R.id.calling_tv, "field 'mCallingTv'", TextView.class);
    target.mCallingIv = Utils.findRequiredViewAsType(source, R.id.calling_iv, "field 'mCallingIv'", ImageView.class);
    target.mHandUpLl = Utils.findRequiredViewAsType(source, R.id.hangup_ll, "field 'mHandUpLl'", LinearLayout.class);
    // The hangup icon is both a field and a click target: one lookup with a description naming
    // both, then a cast for the field.
    view = Utils.findRequiredView(source, R.id.hangup_iv, "field 'mHandUpIv' and method 'onHandUpClicked'");
    target.mHandUpIv = Utils.castView(view, R.id.hangup_iv, "field 'mHandUpIv'", ImageView.class);
    hangUpIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHandUpClicked(p0);
      }
    });
    target.mHandUpTv = Utils.findRequiredViewAsType(source, R.id.hangup_tv, "field 'mHandUpTv'", TextView.class);
    target.mAnswerLl = Utils.findRequiredViewAsType(source, R.id.answer_ll, "field 'mAnswerLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.answer_iv, "field 'mAnswerIv' and method 'onAnswerClicked'");
    target.mAnswerIv = Utils.castView(view, R.id.answer_iv, "field 'mAnswerIv'", ImageView.class);
    answerIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAnswerClicked(p0);
      }
    });
    target.mAnswerTv = Utils.findRequiredViewAsType(source, R.id.answer_tv, "field 'mAnswerTv'", TextView.class);
    target.mTalkHandUpFl = Utils.findRequiredViewAsType(source, R.id.talk_hand_up_fl, "field 'mTalkHandUpFl'", FrameLayout.class);
    target.mTalkWaveIv = Utils.findRequiredViewAsType(source, R.id.talk_wave_iv, "field 'mTalkWaveIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.go_preview_tv, "field 'mGoPreviewTv' and method 'onGoPreviewClicked'");
    target.mGoPreviewTv = Utils.castView(view, R.id.go_preview_tv, "field 'mGoPreviewTv'", TextView.class);
    goPreviewTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoPreviewClicked(p0);
      }
    });
    // talk_ing_iv and message_ll are wired only for clicks, so the fragment gets no field for
    // them, and unbind reaches them only through these click views.
    view = Utils.findRequiredView(source, R.id.talk_ing_iv, "method 'onTalkHandUpClicked'");
    talkIngIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onTalkHandUpClicked handles the talk icon and is distinct from onHandUpClicked on the
        // hangup icon.
        target.onTalkHandUpClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_ll, "method 'onMessageClicked'");
    messageLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMessageClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    X35BinocularCallControlFragment target = this.target;
    // Guards against a second unbind; the binding cannot be reused after it has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCallingTv = null;
    target.mCallingIv = null;
    target.mHandUpLl = null;
    target.mHandUpIv = null;
    target.mHandUpTv = null;
    target.mAnswerLl = null;
    target.mAnswerIv = null;
    target.mAnswerTv = null;
    target.mTalkHandUpFl = null;
    target.mTalkWaveIv = null;
    target.mGoPreviewTv = null;

    // Each listener captured the fragment, so setting it to null frees that reference, and nulling
    // the field frees the view.
    hangUpIvClickView.setOnClickListener(null);
    hangUpIvClickView = null;
    answerIvClickView.setOnClickListener(null);
    answerIvClickView = null;
    goPreviewTvClickView.setOnClickListener(null);
    goPreviewTvClickView = null;
    talkIngIvClickView.setOnClickListener(null);
    talkIngIvClickView = null;
    messageLlClickView.setOnClickListener(null);
    messageLlClickView = null;
  }
}
