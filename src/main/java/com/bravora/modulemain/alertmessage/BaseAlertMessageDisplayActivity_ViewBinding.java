/*
 * Connects the activity's view fields and click handlers to views found by resource id under a
 * root view, and later undoes those links. The constructor runs every lookup in sequence through
 * Butter Knife's `Utils`. Each lookup is required, so a missing view or a view of the wrong type
 * throws. Views that get a click listener are also kept in private fields of this binding, so
 * `unbind()` can detach the listener later. `unbind()` releases everything once, and `target`
 * being null marks the binding as cleared.
 */
package com.bravora.modulemain.alertmessage;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.jagles.view.GLTextureView;
import com.app.jagles.view.JAGLSurfaceView;
import com.google.android.material.card.MaterialCardView;
import com.bravora.commonutils.weight.ScreenshotNotifyView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.widget.CircleProgressBar;
import com.bravora.modulemain.widget.LensLinkageScreenshotNotifyView;
import com.bravora.modulemain.widget.OrderFrameLayout;
import com.bravora.modulemain.widget.SubsectionSeekBar;

public class BaseAlertMessageDisplayActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until `unbind()`. Null here means the bindings were already cleared,
   * and a second `unbind()` call detects that and throws.
   */
  private BaseAlertMessageDisplayActivity target;

  /**
   * This and the fields below keep each view that received a click listener, so `unbind()` can
   * remove it. For the reload, buy-cloud-question, landscape back, landscape download and portrait
   * back views, these fields are the only references, because the activity has no field for them.
   */
  private View fullScreenView;

  private View downloadView;

  private View replayView;

  private View stretchingView;

  private View pauseView;

  private View titleSettingsView;

  private View screenshotView;

  private View tipsBtnView;

  private View screenshotDualCameraView;

  private View reloadView;

  private View buyCloudQuestionView;

  private View titleBackLandView;

  private View downloadLandView;

  private View titleBackView;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole window.
   * The activity's layout must already be set, or the first required lookup fails.
   */
  public BaseAlertMessageDisplayActivity_ViewBinding(BaseAlertMessageDisplayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in the order written. If one fails, the exception leaves earlier fields assigned
   * and earlier listeners attached, and no binding object is returned to call `unbind()` on.
   */
  public BaseAlertMessageDisplayActivity_ViewBinding(BaseAlertMessageDisplayActivity target,
      View source) {
    this.target = target;

    // Reused as a scratch variable for each view that needs both a field and a listener, or only a
    // listener.
    View view;
    // `findRequiredViewAsType` throws if the id is absent or the view is not of the given class.
    // The quoted description names the field in that error message.
    target.mDisplay = Utils.findRequiredViewAsType(source, R.id.alert_message_ja_display, "field 'mDisplay'", JAGLSurfaceView.class);
    target.mDisplayFl = Utils.findRequiredViewAsType(source, R.id.display_area_up_fl, "field 'mDisplayFl'", FrameLayout.class);
    target.mSoundIv = Utils.findRequiredViewAsType(source, R.id.alert_message_voice_iv, "field 'mSoundIv'", ImageView.class);
    target.mSoundLandIv = Utils.findRequiredViewAsType(source, R.id.alert_message_voice_land_iv, "field 'mSoundLandIv'", ImageView.class);
    // Done in two steps because the same view is needed both for the field cast and for the
    // listener. The description names both the field and the method, so a failure message points
    // at either.
    view = Utils.findRequiredView(source, R.id.alert_message_full_screen_iv, "field 'mFullScreenIv' and method 'onFullScreenClicked'");
    target.mFullScreenIv = Utils.castView(view, R.id.alert_message_full_screen_iv, "field 'mFullScreenIv'", ImageView.class);
    fullScreenView = view;
    // `DebouncingOnClickListener` shares one enabled flag across all its instances. A second click
    // arriving before that flag is re-enabled on the main thread is dropped, even if it lands on a
    // different button bound here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the constructor parameter `target`, not `this.target`. The call therefore
        // still reaches the activity after `this.target` is nulled, which is why `unbind()` also
        // removes the listeners.
        target.onFullScreenClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.alert_message_download_iv, "field 'mDownloadIv' and method 'onDownloadClicked'");
    target.mDownloadIv = Utils.castView(view, R.id.alert_message_download_iv, "field 'mDownloadIv'", ImageView.class);
    downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDownloadClicked();
      }
    });
    target.mDurationTv = Utils.findRequiredViewAsType(source, R.id.alert_message_duration_tv, "field 'mDurationTv'", TextView.class);
    target.mProgressTv = Utils.findRequiredViewAsType(source, R.id.alert_message_display_progress_tv, "field 'mProgressTv'", TextView.class);
    target.mProgressSb = Utils.findRequiredViewAsType(source, R.id.alert_message_progress_sb, "field 'mProgressSb'", SubsectionSeekBar.class);
    target.mProgressSbHide = Utils.findRequiredViewAsType(source, R.id.alert_message_progress_sb_hide, "field 'mProgressSbHide'", SeekBar.class);
    // Bound as a plain `View` with no cast, so any view type under this id is accepted.
    target.mDisplayFloatRecordStatusV = Utils.findRequiredView(source, R.id.alert_message_record_status_v, "field 'mDisplayFloatRecordStatusV'");
    target.mDisplayFloatRecordStatusTv = Utils.findRequiredViewAsType(source, R.id.alert_message_record_status_tv, "field 'mDisplayFloatRecordStatusTv'", TextView.class);
    target.mDisplayFloatRecordStatusLl = Utils.findRequiredViewAsType(source, R.id.alert_message_record_status_ll, "field 'mDisplayFloatRecordStatusLl'", LinearLayout.class);
    target.mPlayEndLL = Utils.findRequiredViewAsType(source, R.id.alert_message_play_end_ll, "field 'mPlayEndLL'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.alert_message_replay_tv, "field 'mReplayTv' and method 'onReplayClicked'");
    target.mReplayTv = Utils.castView(view, R.id.alert_message_replay_tv, "field 'mReplayTv'", TextView.class);
    replayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReplayClicked();
      }
    });
    target.mAlertMessageBuyCloudTipsLl = Utils.findRequiredViewAsType(source, R.id.alert_message_buy_cloud_tips_ll, "field 'mAlertMessageBuyCloudTipsLl'", LinearLayout.class);
    target.mRecordCb = Utils.findRequiredViewAsType(source, R.id.alert_message_record_cb, "field 'mRecordCb'", CheckBox.class);
    target.mRecordLandCb = Utils.findRequiredViewAsType(source, R.id.alert_message_record_land_cb, "field 'mRecordLandCb'", CheckBox.class);
    target.mLoadingLL = Utils.findRequiredViewAsType(source, R.id.loading_ll, "field 'mLoadingLL'", LinearLayout.class);
    target.mLoadingTv = Utils.findRequiredViewAsType(source, R.id.loading_tv, "field 'mLoadingTv'", TextView.class);
    target.mDisplayLoadingLl = Utils.findRequiredViewAsType(source, R.id.display_loading_ll, "field 'mDisplayLoadingLl'", LinearLayout.class);
    target.mDisplayLoadingIv = Utils.findRequiredViewAsType(source, R.id.display_loading_iv, "field 'mDisplayLoadingIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.alert_message_stretching_iv, "field 'mStretchingIv' and method 'onStretchingClicked'");
    target.mStretchingIv = Utils.castView(view, R.id.alert_message_stretching_iv, "field 'mStretchingIv'", ImageView.class);
    stretchingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStretchingClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.alert_message_pause_iv, "field 'mPauseIv' and method 'onClickedPause'");
    target.mPauseIv = Utils.castView(view, R.id.alert_message_pause_iv, "field 'mPauseIv'", ImageView.class);
    pauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedPause();
      }
    });
    target.mTitleFl = Utils.findRequiredViewAsType(source, R.id.title_bg_fl, "field 'mTitleFl'", FrameLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_setting_iv, "field 'mTitleSettingsIv' and method 'onSettingClicked'");
    target.mTitleSettingsIv = Utils.castView(view, R.id.title_setting_iv, "field 'mTitleSettingsIv'", ImageView.class);
    titleSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingClicked();
      }
    });
    // This view and the dual-camera screenshot view both call `onScreenshotClicked()` with no
    // argument. The handler cannot tell which of the two was tapped.
    view = Utils.findRequiredView(source, R.id.display_screenshot_snv, "field 'mDisplayScreenshotSnv' and method 'onScreenshotClicked'");
    target.mDisplayScreenshotSnv = Utils.castView(view, R.id.display_screenshot_snv, "field 'mDisplayScreenshotSnv'", ScreenshotNotifyView.class);
    screenshotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScreenshotClicked();
      }
    });
    target.mTipsLl = Utils.findRequiredViewAsType(source, R.id.alert_message_tips_ll, "field 'mTipsLl'", LinearLayout.class);
    target.mTipsTv = Utils.findRequiredViewAsType(source, R.id.alert_message_tips_tv, "field 'mTipsTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.alert_message_tips_btn, "field 'mTipsBtn' and method 'onClickedTipsBtn'");
    target.mTipsBtn = Utils.castView(view, R.id.alert_message_tips_btn, "field 'mTipsBtn'", TextView.class);
    tipsBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedTipsBtn();
      }
    });
    target.mDisplayReLoadLl = Utils.findRequiredViewAsType(source, R.id.display_reload_ll, "field 'mDisplayReLoadLl'", LinearLayout.class);
    target.mReloadTipsTv = Utils.findRequiredViewAsType(source, R.id.reload_tips_tv, "field 'mReloadTipsTv'", TextView.class);
    target.mDownloadFl = Utils.findRequiredViewAsType(source, R.id.download_fl, "field 'mDownloadFl'", FrameLayout.class);
    target.mDownloadProgressCpb = Utils.findRequiredViewAsType(source, R.id.download_progress_cpb, "field 'mDownloadProgressCpb'", CircleProgressBar.class);
    target.mDownloadFlLand = Utils.findRequiredViewAsType(source, R.id.download_fl_land, "field 'mDownloadFlLand'", FrameLayout.class);
    target.mDownloadProgressCpbLand = Utils.findRequiredViewAsType(source, R.id.download_progress_cpb_land, "field 'mDownloadProgressCpbLand'", CircleProgressBar.class);
    target.mDisplayAreaFlFloat = Utils.findRequiredViewAsType(source, R.id.display_area_down_fl, "field 'mDisplayAreaFlFloat'", FrameLayout.class);
    target.mDisplayViewFloat = Utils.findRequiredViewAsType(source, R.id.display_view_float, "field 'mDisplayViewFloat'", GLTextureView.class);
    // The root container is bound as `OrderFrameLayout`. A layout that uses a plain `FrameLayout`
    // for `root_fl` would fail the type check here.
    target.mRootFl = Utils.findRequiredViewAsType(source, R.id.root_fl, "field 'mRootFl'", OrderFrameLayout.class);
    target.mFloatMcv = Utils.findRequiredViewAsType(source, R.id.float_mcv, "field 'mFloatMcv'", MaterialCardView.class);
    target.mContainerMcv = Utils.findRequiredViewAsType(source, R.id.container_mcv, "field 'mContainerMcv'", MaterialCardView.class);
    // A second view routed to the same screenshot handler. Its field type is
    // `LensLinkageScreenshotNotifyView` rather than `ScreenshotNotifyView`.
    view = Utils.findRequiredView(source, R.id.display_screenshot_snv_dual_camera, "field 'mDisplayScreenshotSnvDualCamera' and method 'onScreenshotClicked'");
    target.mDisplayScreenshotSnvDualCamera = Utils.castView(view, R.id.display_screenshot_snv_dual_camera, "field 'mDisplayScreenshotSnvDualCamera'", LensLinkageScreenshotNotifyView.class);
    screenshotDualCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScreenshotClicked();
      }
    });
    // The three trial-timeout views are bound as fields only. No listener is attached to
    // `mOnTrialTimeOutTipsBtn` here, so a click on it does nothing unless the activity sets a
    // listener itself.
    target.mOnTrialTimeOutTipsLayout = Utils.findRequiredViewAsType(source, R.id.alert_message_trial_tips_ll, "field 'mOnTrialTimeOutTipsLayout'", LinearLayout.class);
    target.mOnTrialTimeOutTipsTitle = Utils.findRequiredViewAsType(source, R.id.alert_message_trial_tips_title, "field 'mOnTrialTimeOutTipsTitle'", TextView.class);
    target.mOnTrialTimeOutTipsBtn = Utils.findRequiredViewAsType(source, R.id.alert_message_trial_tips_btn, "field 'mOnTrialTimeOutTipsBtn'", TextView.class);
    // Listener-only binding: the description names just the method, because no activity field
    // receives this view.
    view = Utils.findRequiredView(source, R.id.reload_btn, "method 'onClickedReload'");
    reloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedReload();
      }
    });
    view = Utils.findRequiredView(source, R.id.alert_message_buy_cloud_question_iv, "method 'onClickedBuyCloudQuestion'");
    buyCloudQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedBuyCloudQuestion();
      }
    });
    // The landscape back icon calls the same `onFullScreenClicked()` as the full-screen toggle. A
    // tap on either one reaches identical activity code.
    view = Utils.findRequiredView(source, R.id.title_back_land_iv, "method 'onFullScreenClicked'");
    titleBackLandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFullScreenClicked();
      }
    });
    // The landscape download icon shares `onDownloadClicked()` with the portrait one, so download
    // logic lives in one handler for both orientations.
    view = Utils.findRequiredView(source, R.id.alert_message_download_land_iv, "method 'onDownloadClicked'");
    downloadLandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDownloadClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onBackClicked'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The only handler here that receives the clicked view. The others take no argument.
        target.onBackClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local because the field is cleared next while the activity is still needed for
    // nulling its fields.
    BaseAlertMessageDisplayActivity target = this.target;
    // Guards against a second call. Without it, the nulling below would throw
    // `NullPointerException` on the cleared `target` instead of this clearer message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field nulling. If a later step throws, the binding is still marked as
    // cleared, and a retry hits the guard above rather than repeating work.
    this.target = null;

    // Nulling each field releases the activity's references to the view tree. This covers the
    // field-bound views and leaves the activity holding no views from this binding.
    target.mDisplay = null;
    target.mDisplayFl = null;
    target.mSoundIv = null;
    target.mSoundLandIv = null;
    target.mFullScreenIv = null;
    target.mDownloadIv = null;
    target.mDurationTv = null;
    target.mProgressTv = null;
    target.mProgressSb = null;
    target.mProgressSbHide = null;
    target.mDisplayFloatRecordStatusV = null;
    target.mDisplayFloatRecordStatusTv = null;
    target.mDisplayFloatRecordStatusLl = null;
    target.mPlayEndLL = null;
    target.mReplayTv = null;
    target.mAlertMessageBuyCloudTipsLl = null;
    target.mRecordCb = null;
    target.mRecordLandCb = null;
    target.mLoadingLL = null;
    target.mLoadingTv = null;
    target.mDisplayLoadingLl = null;
    target.mDisplayLoadingIv = null;
    target.mStretchingIv = null;
    target.mPauseIv = null;
    target.mTitleFl = null;
    target.mTitleTv = null;
    target.mTitleSettingsIv = null;
    target.mDisplayScreenshotSnv = null;
    target.mTipsLl = null;
    target.mTipsTv = null;
    target.mTipsBtn = null;
    target.mDisplayReLoadLl = null;
    target.mReloadTipsTv = null;
    target.mDownloadFl = null;
    target.mDownloadProgressCpb = null;
    target.mDownloadFlLand = null;
    target.mDownloadProgressCpbLand = null;
    target.mDisplayAreaFlFloat = null;
    target.mDisplayViewFloat = null;
    target.mRootFl = null;
    target.mFloatMcv = null;
    target.mContainerMcv = null;
    target.mDisplayScreenshotSnvDualCamera = null;
    target.mOnTrialTimeOutTipsLayout = null;
    target.mOnTrialTimeOutTipsTitle = null;
    target.mOnTrialTimeOutTipsBtn = null;

    // Removing each listener drops the anonymous listener's captured reference to the activity.
    // Otherwise a view that outlives this call would still route clicks into the old activity.
    fullScreenView.setOnClickListener(null);
    fullScreenView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
    replayView.setOnClickListener(null);
    replayView = null;
    stretchingView.setOnClickListener(null);
    stretchingView = null;
    pauseView.setOnClickListener(null);
    pauseView = null;
    titleSettingsView.setOnClickListener(null);
    titleSettingsView = null;
    screenshotView.setOnClickListener(null);
    screenshotView = null;
    tipsBtnView.setOnClickListener(null);
    tipsBtnView = null;
    screenshotDualCameraView.setOnClickListener(null);
    screenshotDualCameraView = null;
    reloadView.setOnClickListener(null);
    reloadView = null;
    buyCloudQuestionView.setOnClickListener(null);
    buyCloudQuestionView = null;
    titleBackLandView.setOnClickListener(null);
    titleBackLandView = null;
    downloadLandView.setOnClickListener(null);
    downloadLandView = null;
    titleBackView.setOnClickListener(null);
    // Last of the fourteen listener views, matching the fourteen `setOnClickListener` calls in the
    // constructor, so every listener attached there is removed here.
    titleBackView = null;
  }
}
