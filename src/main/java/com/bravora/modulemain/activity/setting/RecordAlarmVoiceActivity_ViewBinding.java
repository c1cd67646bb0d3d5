/*
 * Binds the record, play, done and local-audio views of a RecordAlarmVoiceActivity into its fields
 * and sends clicks to play, complete, selectLocalAudio and onClickBack through debounced
 * listeners. unbind nulls those fields and detaches the four listeners, and it may run only once.
 */
package com.bravora.modulemain.activity.setting;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.modulemain.R;

public class RecordAlarmVoiceActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings are already gone.
   */
  private RecordAlarmVoiceActivity target;

  /**
   * One stored view for each of the four click listeners, kept only so unbind can detach it.
   */
  private View view7f0b004d;

  private View view7f0b006b;

  private View view7f0b0c7e;

  private View view7f0b0341;

  public RecordAlarmVoiceActivity_ViewBinding(RecordAlarmVoiceActivity target) {
    // Looks views up from the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RecordAlarmVoiceActivity_ViewBinding(final RecordAlarmVoiceActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRecordTipTv = Utils.findRequiredViewAsType(source, R.id.record_tip_tv, "field 'mRecordTipTv'", TextView.class);
    target.mRecordIv = Utils.findRequiredViewAsType(source, R.id.record_iv, "field 'mRecordIv'", ImageView.class);
    target.mVoiceRecordFl = Utils.findRequiredViewAsType(source, R.id.voice_record_fl, "field 'mVoiceRecordFl'", FrameLayout.class);
    // Found once, then cast to Button; the cast throws if the layout holds another view type under
    // this id.
    view = Utils.findRequiredView(source, R.id.play_btn, "field 'mPlayBtn' and method 'play'");
    target.mPlayBtn = Utils.castView(view, R.id.play_btn, "field 'mPlayBtn'", Button.class);
    view7f0b004d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.play();
      }
    });
    view = Utils.findRequiredView(source, R.id.done_btn, "field 'mDoneBtn' and method 'complete'");
    target.mDoneBtn = Utils.castView(view, R.id.done_btn, "field 'mDoneBtn'", Button.class);
    view7f0b006b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.complete();
      }
    });
    // The surrounding layout is bound without a listener; clicks reach selectLocalAudio only
    // through the text view below.
    target.mSelectAudioRl = Utils.findRequiredViewAsType(source, R.id.select_local_audio_rl, "field 'mSelectAudioRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.select_local_audio_tv, "field 'mSelectLocalAudioTv' and method 'selectLocalAudio'");
    target.mSelectLocalAudioTv = Utils.castView(view, R.id.select_local_audio_tv, "field 'mSelectLocalAudioTv'", TextView.class);
    view7f0b0c7e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectLocalAudio();
      }
    });
    target.mDurationTv = Utils.findRequiredViewAsType(source, R.id.record_duration_tv, "field 'mDurationTv'", TextView.class);
    // The back frame has no activity field and is stored here only for unbind.
    view = Utils.findRequiredView(source, R.id.common_title_back_fl, "method 'onClickBack'");
    view7f0b0341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickBack(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RecordAlarmVoiceActivity target = this.target;
    // Calling unbind again throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecordTipTv = null;
    target.mRecordIv = null;
    target.mVoiceRecordFl = null;
    target.mPlayBtn = null;
    target.mDoneBtn = null;
    target.mSelectAudioRl = null;
    target.mSelectLocalAudioTv = null;
    target.mDurationTv = null;

    // Listeners are detached so these views no longer call the activity after unbinding.
    view7f0b004d.setOnClickListener(null);
    view7f0b004d = null;
    view7f0b006b.setOnClickListener(null);
    view7f0b006b = null;
    view7f0b0c7e.setOnClickListener(null);
    view7f0b0c7e = null;
    view7f0b0341.setOnClickListener(null);
    view7f0b0341 = null;
  }
}
