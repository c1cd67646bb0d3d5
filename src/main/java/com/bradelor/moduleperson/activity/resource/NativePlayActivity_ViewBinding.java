/*
 * Connects NativePlayActivity's player screen to its layout. The constructor fetches the time
 * labels, seek bar, operate bars, surface and title-bar views by id into the activity's fields. It
 * attaches debounced click handlers to seven views, and those handlers route taps to the play,
 * screen-change, surface, share and back methods. Each clicked view is also kept in a field of
 * this class so unbind can detach its listener. unbind clears every view field on the activity and
 * all seven listeners, and it throws if called a second time.
 */
package com.bradelor.moduleperson.activity.resource;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.widget.SimpleSurfaceView;

public class NativePlayActivity_ViewBinding implements Unbinder {
  private NativePlayActivity target;

  /**
   * The seven view fields here hold every view that gets a click listener. view2486 is the only
   * one that is not also stored on the activity.
   */
  private View view2803;

  private View view895;

  private View view900;

  private View view1286;

  private View view2495;

  private View view2500;

  private View view2486;

  /**
   * Uses the window's decor view as the lookup root, so setContentView must have run first or the
   * required lookups throw.
   */
  public NativePlayActivity_ViewBinding(NativePlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NativePlayActivity_ViewBinding(final NativePlayActivity target, View source) {
    this.target = target;

    View view;
    target.mCurrentTimeTv = Utils.findRequiredViewAsType(source, R.id.current_time_tv, "field 'mCurrentTimeTv'", TextView.class);
    target.mProgressSb = Utils.findRequiredViewAsType(source, R.id.progress_sb, "field 'mProgressSb'", SeekBar.class);
    target.mTotalTimeTv = Utils.findRequiredViewAsType(source, R.id.total_time_tv, "field 'mTotalTimeTv'", TextView.class);
    target.mOperateBarLl = Utils.findRequiredViewAsType(source, R.id.operate_bar_ll, "field 'mOperateBarLl'", LinearLayout.class);
    // Fetched as a plain View first because it is needed both as the mPlayPauseIv field and as a
    // click target.
    view = Utils.findRequiredView(source, R.id.play_pause_iv, "field 'mPlayPauseIv' and method 'onPlayClicked'");
    target.mPlayPauseIv = Utils.castView(view, R.id.play_pause_iv, "field 'mPlayPauseIv'", ImageView.class);
    view2803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onPlayClicked takes no view argument. The play/pause icon and the center play button
        // therefore reach the same handler, and the activity cannot tell which one was tapped.
        target.onPlayClicked();
      }
    });
    // The screen icon's handler receives the clicked view, unlike the play handlers.
    view = Utils.findRequiredView(source, R.id.screen_iv, "field 'mScreenIv' and method 'onChangeScreen'");
    target.mScreenIv = Utils.castView(view, R.id.screen_iv, "field 'mScreenIv'", ImageView.class);
    view895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeScreen(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.center_play, "field 'mCenterPlay' and method 'onPlayClicked'");
    target.mCenterPlay = Utils.castView(view, R.id.center_play, "field 'mCenterPlay'", ImageView.class);
    view900 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayClicked();
      }
    });
    target.mOperateBarFl = Utils.findRequiredViewAsType(source, R.id.operate_bar_fl, "field 'mOperateBarFl'", FrameLayout.class);
    target.mScreenRl = Utils.findRequiredViewAsType(source, R.id.screen_rl, "field 'mScreenRl'", RelativeLayout.class);
    // The display frame is bound as a FrameLayout. Any tap on it goes to onSurfaceClick with no
    // view argument.
    view = Utils.findRequiredView(source, R.id.display_ll, "field 'mDisplayLl' and method 'onSurfaceClick'");
    target.mDisplayLl = Utils.castView(view, R.id.display_ll, "field 'mDisplayLl'", FrameLayout.class);
    view1286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSurfaceClick();
      }
    });
    target.mVideoSurface = Utils.findRequiredViewAsType(source, R.id.video_preview_sv, "field 'mVideoSurface'", SimpleSurfaceView.class);
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.common_title_bg_fl, "field 'mTitleLayout'", FrameLayout.class);
    // Two title-bar frames, common_title_right2_fl and common_title_right_fl, both route to
    // onShareClicker with the tapped view. The handler can tell them apart by that view.
    view = Utils.findRequiredView(source, R.id.common_title_right2_fl, "field 'mRightLayout' and method 'onShareClicker'");
    target.mRightLayout = Utils.castView(view, R.id.common_title_right2_fl, "field 'mRightLayout'", FrameLayout.class);
    view2495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClicker(p0);
      }
    });
    target.mTitleBarThemeTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'mTitleBarThemeTv'", TextView.class);
    target.mTitleBarFuncIv = Utils.findRequiredViewAsType(source, R.id.common_title_right_iv, "field 'mTitleBarFuncIv'", ImageView.class);
    target.mTitleLine = Utils.findRequiredView(source, R.id.common_title_bottom_line, "field 'mTitleLine'");
    target.mTitleBackIv = Utils.findRequiredViewAsType(source, R.id.common_title_back_iv, "field 'mTitleBackIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.common_title_right_fl, "field 'mRightTxtLayout' and method 'onShareClicker'");
    target.mRightTxtLayout = Utils.castView(view, R.id.common_title_right_fl, "field 'mRightTxtLayout'", FrameLayout.class);
    view2500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClicker(p0);
      }
    });
    target.mRightTxtTv = Utils.findRequiredViewAsType(source, R.id.common_title_right_tv, "field 'mRightTxtTv'", TextView.class);
    // The back frame has no field on the activity. It is looked up only to attach onBackClicked,
    // and it still throws if missing.
    view = Utils.findRequiredView(source, R.id.common_title_back_fl, "method 'onBackClicked'");
    view2486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NativePlayActivity target = this.target;
    // this.target doubles as the bound flag, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCurrentTimeTv = null;
    target.mProgressSb = null;
    target.mTotalTimeTv = null;
    target.mOperateBarLl = null;
    target.mPlayPauseIv = null;
    target.mScreenIv = null;
    target.mCenterPlay = null;
    target.mOperateBarFl = null;
    target.mScreenRl = null;
    target.mDisplayLl = null;
    target.mVideoSurface = null;
    target.mTitleLayout = null;
    target.mRightLayout = null;
    target.mTitleBarThemeTv = null;
    target.mTitleBarFuncIv = null;
    target.mTitleLine = null;
    target.mTitleBackIv = null;
    target.mRightTxtLayout = null;
    target.mRightTxtTv = null;

    // Clears listeners on all seven kept views, including the back frame that only this class
    // references.
    view2803.setOnClickListener(null);
    view2803 = null;
    view895.setOnClickListener(null);
    view895 = null;
    view900.setOnClickListener(null);
    view900 = null;
    view1286.setOnClickListener(null);
    view1286 = null;
    view2495.setOnClickListener(null);
    view2495 = null;
    view2500.setOnClickListener(null);
    view2500 = null;
    view2486.setOnClickListener(null);
    view2486 = null;
  }
}
