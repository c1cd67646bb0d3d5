/*
 * Plays back the recording behind one alert message and manages every overlay around it. init
 * measures the screen, binds views and hands the intent extras to four presenters, and
 * afterPresenterInited picks the cloud or the common event presenter as mEventControlPresenter.
 * playVideo always begins with a same-day search on the cloud presenter. showSearchResult then
 * turns the hits into a start second and a clip length, and showNoRecord falls back once to a TF
 * card search before it shows failure tips. Each showPlayTime call advances progress by one second
 * until the clip length is reached, which brings up the completed layout, upgrade prompts and the
 * trial countdown. Subclasses supply the orientation layouts, tip views and first-frame handling,
 * while this class arranges the picture-in-picture frames for multi-lens devices and routes
 * recharge and store navigation.
 */
package com.bravora.modulemain.alertmessage;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Insets;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewbinding.ViewBinding;

import com.app.jagles.video.GLRenderHelper;
import com.app.jagles.view.GLTextureView;
import com.app.jagles.view.ILoadingMask;
import com.app.jagles.view.JAGLSurfaceView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.nordatra.base.utils.phone.StatusBarCompatUtil;
import com.nordatra.base.utils.view.DisplayUtil;
import com.dalvafen.bussiness.device.base.MonitorDevice;
import com.dalvafen.bussiness.device.dispatcher.DeviceEventCallback;
import com.dalvafen.bussiness.device.event.EventProperty;
import com.dalvafen.bussiness.player.RenderPipe;
import com.dalvafen.bussiness.player.listener.OnRenderChangedListener;
import com.dalvafen.http.log.ans.MessageCenterPlotLogger;
import com.dalvafen.http.log.stat.EventSourceDefine;
import com.dalvafen.http.pojo.message.AlertMessageInfo;
import com.dalvafen.http.pojo.message.AlertSimpleInfo;
import com.dalvafen.modulelist.absInterface.LTEAPI;
import com.dalvafen.modulelist.listener.ListChangedCallback;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.dalvafen.modulelogin.util.WeChatMiniProgramUtil;
import com.lihang.ShadowLayout;
import com.bravora.commonutils.cache.HabitCache;
import com.bravora.commonutils.dialog.CommonTipDialog;
import com.bravora.commonutils.dialog.X35CommonInputDialog;
import com.bravora.commonutils.mvpbase.BaseMVPActivity;
import com.bravora.commonutils.mvvmbase.LiveDataBus;
import com.bravora.commonutils.odm.JAODMManager;
import com.bravora.commonutils.odm.ReferConstant;
import com.bravora.commonutils.pojo.Size;
import com.bravora.commonutils.pojo.ThumbInfo;
import com.bravora.commonutils.router.RouterUtil;
import com.bravora.commonutils.utils.DateUtil;
import com.bravora.commonutils.utils.FileUtil;
import com.bravora.commonutils.utils.Interval;
import com.bravora.commonutils.utils.StatusBarUtils;
import com.bravora.commonutils.utils.TimeoutManager;
import com.bravora.commonutils.weight.GLSurfaceViewOrg;
import com.bravora.commonutils.weight.ScreenshotNotifyView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.dialog.IOT4GTrailTimeTipsPopupWindow;
import com.bravora.modulemain.dialog.X35PlayErrorDialog;
import com.bravora.modulemain.helper.DeviceListHelper;
import com.bravora.modulemain.helper.log.AlertMessageLogCollector;
import com.bravora.modulemain.helper.log.AlertMessageLogger;
import com.bravora.modulemain.helper.log.DisplayLogCollector;
import com.bravora.modulemain.helper.log.DisplayLogger;
import com.bravora.modulemain.manager.DataTrafficManager;
import com.bravora.modulemain.mvpdisplay.activity.OfficialAccountRechargeActivity;
import com.bravora.modulemain.mvpdisplay.contact.AlertMessageDisplayConfigContact;
import com.bravora.modulemain.mvpdisplay.contact.EventControlContact;
import com.bravora.modulemain.mvpdisplay.presenter.AlertMessageDisplayConfigPresenter;
import com.bravora.modulemain.mvpdisplay.presenter.CloudEventControlPresenter;
import com.bravora.modulemain.mvpdisplay.presenter.CommonEventControlPresenter;
import com.bravora.modulemain.widget.LensLinkageScreenshotNotifyView;
import com.bravora.modulemain.widget.OrderFrameLayout;
import com.bravora.modulemain.x350.view.X35DevSetting4gCardManagerActivity;
import com.bravora.modulesrc.SrcStringManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * VB is only handed to the MVP base. Views are still looked up by id in initViewFirst, so every
 * layout a subclass inflates must contain all the ids used there.
 */
public abstract class BaseAlertMessageDisplayActivity<VB extends ViewBinding> extends BaseMVPActivity<VB> implements EventControlContact.IView,
        AlertMessageDisplayConfigContact.IView, GifControlContact.IView {

    /**
     * These tags are passed to beforeGotoOtherPage just before the page leaves for settings,
     * playback, TF card settings or exit. The base hook is empty, so any reaction to them lives in
     * subclasses.
     */
    protected final static String PAGE_TAG_SETTING = "Setting";
    protected final static String PAGE_TAG_PLAY_BACK = "PlayBack";
    protected final static String PAGE_TAG_TF_CARD_SETTING = "TfCardSetting";
    protected final static String PAGE_TAG_EXIT = "Exit";

    /**
     * Portrait height of the main display frame. It stays 0 until updateDisplayRelativeLayout
     * computes it, and setDisplayAspect uses that 0 to force the first layout pass. The
     * picture-in-picture methods also use it as the portrait height of the large frame.
     */
    protected int mDisplayAreaHeight = 0;

    /**
     * Set only inside the render pipe's surface callback and reported through isSurfaceCreated.
     */
    private boolean mIsSurfaceCreated = false;

    protected boolean mIsSoundOn = true;

    protected boolean mIsPause = false;

    /**
     * Set by goPlayback. After that, both playVideo overloads return at once, so no new search can
     * start while the page is navigating away.
     */
    protected boolean mIsFinished = false;

    protected boolean mIsFullScreen = false;

    /**
     * Gates pause, stretch and the small progress bar shown after the controls fade out. It is
     * cleared on completion, on TF card errors and when no record is found.
     */
    protected boolean mIsVideoPlaying = false;

    /**
     * updateSmallScreenVisibility does nothing until this is true. reconnectedAutoPlay clears it
     * while playback restarts.
     */
    protected boolean mLoadVideoSuccess = false;

    /**
     * Seconds of the clip shown so far. showPlayTime advances it by one on each call,
     * resetPlayProgress sets it back to 0, and reconnectedAutoPlay adds it to mPlayTimeInSec to
     * resume at the same point.
     */
    protected int mPlayProgress = 0;

    /**
     * Holds the first pipe passed to onRenderInit. Later pipes are ignored, so the surface
     * callback and click listener are wired only once.
     */
    protected RenderPipe mRenderPipe;

    /**
     * Render helpers for the floating dual-lens view and the third-lens view. They are replaced on
     * each init callback and used by changeScaleEnabled to switch pinch-scaling.
     */
    private GLRenderHelper mGLRenderHelper;

    private GLRenderHelper mGLRenderHelper1;

    private DisplayLogCollector mLogger;

    /**
     * Alarm instant in milliseconds plus the raw offset of its time zone. Dividing it by 1000
     * gives the local-clock seconds that are compared against event start and end times.
     */
    protected long mAlarmTimeInMillis;

    /**
     * Length of the clip to play, in seconds. 0 means no playable clip was found: showSearchResult
     * treats 0 as no record, and trySearchTFCardRecord requires 0 before it falls back to the TF
     * card.
     */
    protected int mPlayDurationInSec;

    /**
     * Second at which playback of the clip starts, on the same local clock as the event times.
     * goPlayback derives it from mAlarmTimeInMillis when it is still 0.
     */
    protected int mPlayTimeInSec;

    /**
     * Frame that currently shows the large picture. It decides which renderer may pinch-scale and
     * where the small frames go. The fake-triple layout sets it to null when mDisplayFl is the
     * small frame.
     */
    protected FrameLayout mCurrentBigLayout;

    /**
     * Small frames of the multi-lens layouts, assigned only by the changePipViewLayoutParams
     * variants. updateSmallScreenTopMargin and updateSmallScreenVisibility dereference them, so
     * one of those variants must run first.
     */
    protected FrameLayout mCurrentSmallLayoutLeft;
    protected FrameLayout mCurrentSmallLayoutRight;

    protected AlertSimpleInfo mSearchResultInfo;

    protected AlertMessageInfo mMessageInfo;

    protected ThumbInfo mThumbInfo;

    /**
     * Always stored in portrait orientation: width is the short side and height the long side,
     * whatever the rotation at init.
     */
    protected Size mScreenSize;

    protected final AlertMessageDisplayConfigContact.Presenter mConfigPresenter = new AlertMessageDisplayConfigPresenter();

    protected final EventControlContact.Presenter mCommonEventControlPresenter = new CommonEventControlPresenter();

    protected final EventControlContact.Presenter mCloudEventControlPresenter = new CloudEventControlPresenter();

    protected final AlertMessageGifControlPresenter mGifControlPresenter = new AlertMessageGifControlPresenter();

    /**
     * Points at mCloudEventControlPresenter or mCommonEventControlPresenter, never at another
     * object. Several methods compare it by equals to tell which storage source is active.
     */
    protected EventControlContact.Presenter mEventControlPresenter;

    private final DeviceListHelper mListHelper = new DeviceListHelper();

    protected Animation mLoadingAnimation;

    /*******************************************锁************************************************/

    protected boolean mShouldCancelRequest;

    /*******************************************上视图************************************************/
    JAGLSurfaceView mDisplay;

    /**
     * Main render frame and the initial large frame. The picture-in-picture code resizes it and
     * reorders it with the floating frames.
     */
    FrameLayout mDisplayFl;

    /**
     * Created on the first showOpenAlarmDialog call and reused afterwards.
     */
    private CommonTipDialog mOpenAlarmDialog;

    /*******************************************下视图************************************************/
    protected ValueAnimator mPlayDisappearAnimation;

    LinearLayout mAlertMessageLandProgressMenu;

    ImageView mSoundIv;
    ImageView mSoundLandIv;

    ImageView mFullScreenIv;

    TextView mDurationTv;
    TextView mProgressTv;

    /**
     * All three bars mirror the same progress value. initView swallows their touches, so they are
     * for display only; the thin hide bar is the one shown after the controls fade out.
     */
    SeekBar mProgressSbPort;
    SeekBar mProgressSbLand;
    SeekBar mProgressSbHide;

    /**
     * Overlay shown on pause, completion and GIF end. showPlayCompletedTipsView and
     * showGifCompletedTipsView decide which of the children below are visible.
     */
    LinearLayout mPlayEndLL;
    LinearLayout mViewCompleteVideoLl;
    TextView mReplayBigTv;
    TextView mReplayTv;
    LinearLayout mAlertMessageBuyCloudTipsLl;

    LinearLayout mAlertMessageBuyCloudTipsContentLl;

    LinearLayout mAlertMessageBuyCloudLl;

    TextView mAlertMessageBuyCloudTv;

    TextView mAlertMessageBuyCloudTitleTv;

    TextView mAlertMessageReplayTv;
    ConstraintLayout mAlertMessageReplayLayout;
    ConstraintLayout mAlertMessageCompleteVideoLayout;

    TextView mDisplayFloatRecordStatusTv;
    LinearLayout mDisplayFloatRecordStatusLl;
    View mDisplayFloatRecordStatusV;
    /**
     * Blinking alpha animation for the record indicator. It is built in initAnimation, started in
     * showRecordStatus and cancelled in hideRecordStatus.
     */
    private ObjectAnimator mRecordingAnimator;

    /**
     * The checked state of mRecordCb counts as "recording in progress". exit, onSettingClicked and
     * onScreenshotClicked refuse to proceed while it is checked.
     */
    CheckBox mRecordCb;
    CheckBox mRecordLandCb;

    /**
     * Full black loading cover with text, used when no thumbnail exists. The spinner below is used
     * instead when a thumbnail is already shown.
     */
    FrameLayout mLoadingFL;
    TextView mLoadingTv;

    LinearLayout mDisplayLoadingLl;
    ImageView mDisplayLoadingIv;
    ImageView mStretchingIv;
    ImageView mPauseIv;
    ImageView mPauseLandIv;

    /*******************************************标题栏************************************************/

    ConstraintLayout mTitleCl;
    TextView mTitleTv;

    ImageView mTitleSettingsIv;

    protected SimpleDateFormat mRecordOSDFormat;

    /*******************************************提示栏************************************************/

    ScreenshotNotifyView mDisplayScreenshotSnv;
    LinearLayout mTipsLl;
    TextView mTipsTv;
    TextView mTipsBtn;
    TextView mRefreshBtn;
    /**
     * Trial countdown popup, created on the first showIOTOnTrialTips call. The offset below is 0
     * until that first call measures it.
     */
    protected IOT4GTrailTimeTipsPopupWindow trialTipsTarget;
    protected int trialTimeTipsOffset = 0;

    protected int screenShotCnt;

    protected int recordingCnt;

    protected int playCompleteCnt;
    protected int chooseTimeCnt;

    /**
     * Set in exit. The GIF callbacks check it so they do nothing once the page has started to
     * close.
     */
    protected boolean hasBeginExit;

    protected boolean hasSendOnTrialDecrement = false;

    /**
     * Makes recordLogInfoAndUpload upload the playback log at most once. init resets it to false;
     * playVideo does not, so a retry on the same page does not upload again.
     */
    protected boolean hasUpLoadPlotLog;

    /**
     * Task id handed to TimeoutManager. The task runs when progress is 0 and is cancelled in
     * reconnectedAutoPlay.
     */
    protected int mDisappearTag;

    LinearLayout mDisplayReLoadLl;
    TextView mReloadTipsTv;

    TextView mReloadBtn;

    protected AlertMessageLogCollector mAlertMessageLogger;

    public static final int HIDE_FUNCTION_TIME = 5000;

    /**
     * Created once in initViewFirst. Its layout follows the rotation through
     * changedBannerAdOrientation.
     */
    protected AlertMessageBannerAdHelper bannerAdHelper;

    LinearLayout mOnTrialTimeOutTipsLayout;
    TextView mOnTrialTimeOutTipsTitle;
    TextView mOnTrialTimeOutTipsBtn;

    /*******************************************浮动窗************************************************/

    FrameLayout mDisplayAreaFlFloat;

    FrameLayout mDisplayAreaTripleFlFloat;

    GLTextureView mDisplayViewFloat;

    MaterialCardView mFloatMcv;

    OrderFrameLayout mRootFl;

    MaterialCardView mContainerMcv;
    ImageView mTitleBackIv;
    ImageView mTitleBackLandIv;

    /**
     * Last menu state passed to updateSmallScreenTopMargin. In landscape it selects a top margin
     * of 65 dp for the small frames when true and 15 dp when false.
     */
    private boolean mIsMenuShow = true;

    GLTextureView mDisplayViewFloatTriple;
    MaterialCardView mFloatTripleMcv;

    TextView mBallCameraTagTv;

    LensLinkageScreenshotNotifyView mDisplayScreenshotSnvDualCamera;
    ImageView mSmallScreenHideIv;
    ImageView mSmallScreenShowIv;

    /**
     * Threshold in milliseconds used by showLoadFailTips to decide whether a missing recording
     * should already exist.
     */
    public static final int PUSH_TIME_60_SECOND = 60000;

    /**
     * Registers all four presenters with the base lifecycle, including the event presenter that
     * afterPresenterInited later disables.
     */
    @Override
    protected void addPresenters() {
        addToPresenters(this.mConfigPresenter);
        addToPresenters(this.mCloudEventControlPresenter);
        addToPresenters(this.mCommonEventControlPresenter);
        addToPresenters(this.mGifControlPresenter);
    }

    /**
     * Measures the real display, normalises the size to portrait, binds views and only then reads
     * the intent. initViewFirst needs mScreenSize to size the buy-cloud tip, so the measuring must
     * come first.
     */
    @Override
    protected void init() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        // These starting values are overwritten in both branches below.
        mScreenSize = new Size(1080, 1920);
        boolean isLandscapDisplay = isLandscapeDisplay();
        // Swaps the axes in landscape so the width is always the short side. For example, real
        // metrics of 2400 by 1080 in landscape give a width of 1080 and a height of 2400.
        if (isLandscapDisplay) {
            mScreenSize.setWidth(displayMetrics.heightPixels);
            mScreenSize.setHeight(displayMetrics.widthPixels);
        } else {
            mScreenSize.setWidth(displayMetrics.widthPixels);
            mScreenSize.setHeight(displayMetrics.heightPixels);
        }
        initViewFirst();

        // Clears the plot logger and the upload flag so this page reports its load outcome exactly
        // once.
        MessageCenterPlotLogger.clean();
        hasUpLoadPlotLog = false;
        initBase(getIntent());
    }

    /**
     * Looks up every view by id and wires the click handlers. Each handler only forwards to an
     * overridable method, so subclasses change behaviour without rebinding views.
     */
    private void initViewFirst() {
        mDisplay = findViewById(R.id.alert_message_ja_display);
        mDisplayFl = findViewById(R.id.display_area_up_fl);
        mAlertMessageLandProgressMenu = findViewById(R.id.alert_message_land_progress_menu);
        mSoundIv = findViewById(R.id.alert_message_voice_iv);
        mSoundLandIv = findViewById(R.id.alert_message_voice_land_iv);
        mFullScreenIv = findViewById(R.id.alert_message_full_screen_iv);
        mDurationTv = findViewById(R.id.alert_message_duration_tv);
        mProgressTv = findViewById(R.id.alert_message_display_progress_tv);
        mProgressSbPort = findViewById(R.id.alert_message_progress_sb_port);
        mProgressSbLand = findViewById(R.id.alert_message_progress_sb_land);
        mProgressSbHide = findViewById(R.id.alert_message_progress_sb_hide);
        mDisplayFloatRecordStatusV = findViewById(R.id.alert_message_record_status_v);
        mDisplayFloatRecordStatusTv = findViewById(R.id.alert_message_record_status_tv);
        mDisplayFloatRecordStatusLl = findViewById(R.id.alert_message_record_status_ll);
        mPlayEndLL = findViewById(R.id.alert_message_play_end_ll);
        mViewCompleteVideoLl = findViewById(R.id.view_complete_record_ll);
        mReplayBigTv = findViewById(R.id.alert_message_replay_big_tv);
        mReplayTv = findViewById(R.id.alert_message_replay_tv);
        mAlertMessageBuyCloudTipsLl = findViewById(R.id.display_float_cloud_buy_tips_ll);
        mAlertMessageBuyCloudTipsContentLl = findViewById(R.id.display_float_cloud_buy_tips_content_ll);
        mAlertMessageBuyCloudLl = findViewById(R.id.display_float_goto_buy_ll);
        mAlertMessageBuyCloudTv = findViewById(R.id.display_float_goto_buy_tv);
        mAlertMessageBuyCloudTitleTv = findViewById(R.id.display_float_cloud_buy_tips_tv);
        mAlertMessageReplayTv = findViewById(R.id.display_float_replay_tv);
        mAlertMessageReplayLayout = findViewById(R.id.display_float_replay_layout);
        mAlertMessageCompleteVideoLayout = findViewById(R.id.display_float_complete_video_layout);
        mRecordCb = findViewById(R.id.alert_message_record_cb);
        mRecordLandCb = findViewById(R.id.alert_message_record_land_cb);
        mLoadingFL = findViewById(R.id.loading_fl);
        mLoadingTv = findViewById(R.id.loading_tv);
        mDisplayLoadingLl = findViewById(R.id.display_loading_ll);
        mDisplayLoadingIv = findViewById(R.id.display_loading_iv);
        mStretchingIv = findViewById(R.id.alert_message_stretching_iv);
        mPauseIv = findViewById(R.id.alert_message_pause_iv);
        mPauseLandIv = findViewById(R.id.alert_message_pause_land_iv);
        mTitleCl = findViewById(R.id.title_bg_cl);
        mTitleTv = findViewById(R.id.title_tv);
        mTitleSettingsIv = findViewById(R.id.title_setting_iv);
        mDisplayScreenshotSnv = findViewById(R.id.display_screenshot_snv);
        mTipsLl = findViewById(R.id.alert_message_tips_ll);
        mTipsTv = findViewById(R.id.alert_message_tips_tv);
        mTipsBtn = findViewById(R.id.alert_message_tips_btn);
        mRefreshBtn = findViewById(R.id.alert_message_refresh_btn);
        mDisplayReLoadLl = findViewById(R.id.display_reload_ll);
        mReloadTipsTv = findViewById(R.id.reload_tips_tv);
        mDisplayAreaFlFloat = findViewById(R.id.display_area_down_fl);
        mDisplayAreaTripleFlFloat = findViewById(R.id.display_area_down_triple_fl);
        mDisplayViewFloat = findViewById(R.id.display_view_float);
        mDisplayViewFloatTriple = findViewById(R.id.display_view_float_triple);
        mRootFl = findViewById(R.id.root_fl);
        mFloatMcv = findViewById(R.id.float_mcv);
        mContainerMcv = findViewById(R.id.container_mcv);
        mFloatTripleMcv = findViewById(R.id.float_triple_mcv);
        mOnTrialTimeOutTipsLayout = findViewById(R.id.alert_message_trial_tips_ll);
        mOnTrialTimeOutTipsTitle = findViewById(R.id.alert_message_trial_tips_title);
        mOnTrialTimeOutTipsBtn = findViewById(R.id.alert_message_trial_tips_btn);
        mTitleBackIv = findViewById(R.id.title_back_iv);
        mTitleBackLandIv = findViewById(R.id.title_back_land_iv);
        mReloadBtn = findViewById(R.id.reload_btn);
        mDisplayScreenshotSnvDualCamera = findViewById(R.id.display_screenshot_snv_dual_camera);
        mBallCameraTagTv = findViewById(R.id.ball_camera_tag);
        mSmallScreenHideIv = findViewById(R.id.small_screen_hide_iv);
        mSmallScreenShowIv = findViewById(R.id.small_screen_show_iv);

        // The tip, refresh and reload buttons dispatch to onClickedTipsBtn, onClickedRefreshBtn
        // and onClickedReload. Those decide what to do from the current tip text and the message
        // being shown.
        mTipsBtn.setOnClickListener(v-> onClickedTipsBtn());
        mRefreshBtn.setOnClickListener(v-> onClickedRefreshBtn());
        mReloadBtn.setOnClickListener(v-> onClickedReload());

        mPauseIv.setOnClickListener(v->onClickedPause());
        mPauseLandIv.setOnClickListener(v->onClickedPause());
        mTitleBackIv.setOnClickListener(this::onBackClicked);
        mTitleSettingsIv.setOnClickListener(v->onSettingClicked());

        mStretchingIv.setOnClickListener(v->onStretchingClicked());

        // 查看完整录像
        mViewCompleteVideoLl.setOnClickListener(v-> goPlayback());
        // 重播
        mReplayBigTv.setOnClickListener(v->onReplayClicked());
        mReplayTv.setOnClickListener(v->onReplayClicked());

        // The overlay replay button replays like the small ones, then uploads a click log carrying
        // the current clip length.
        mAlertMessageReplayLayout.setOnClickListener(v-> {
            onReplayClicked();
            // 上传该日志
            mConfigPresenter.uploadClickAlarmPlaybackCloudLog("重播", mPlayDurationInSec);
        });

        mAlertMessageCompleteVideoLayout.setOnClickListener(v-> {
            goPlayback();
            // 上传该日志
            mConfigPresenter.uploadClickAlarmPlaybackCloudLog("查看完整回放", mPlayDurationInSec);
        });

        mDisplayScreenshotSnv.setOnClickListener(v -> onScreenshotClicked());
        mDisplayScreenshotSnvDualCamera.setOnClickListener(v -> onScreenshotClicked());
        mFullScreenIv.setOnClickListener(v-> onFullScreenClicked());
        mTitleBackLandIv.setOnClickListener(v-> onFullScreenClicked());

        // 进行升级购买事件上报
        mAlertMessageBuyCloudLl.setOnClickListener(v-> {
            if (isLandscapeDisplay()) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            boolean isFreeTrail = mConfigPresenter.existFreeTrailPackage();
            // 立即跳购买页面
            mConfigPresenter.goCloudStore(isFreeTrail ? ReferConstant.CloudStoreV03.REFER_ALERT_MESSAGE_CLOUD_FREE.referTag : ReferConstant.CloudStoreV03.REFER_ALERT_MESSAGE_CLOUD_SPECIAL.referTag);
            // 上传该日志
            mConfigPresenter.uploadClickAlarmPlaybackCloudLog(isFreeTrail ? "免费升级" : "特惠升级", mPlayDurationInSec);
        });

        mSmallScreenHideIv.setOnClickListener(v-> updateSmallScreenVisibility(false));
        mSmallScreenShowIv.setOnClickListener(v-> updateSmallScreenVisibility(true));

        // Fixes the tip content to the screen's short side, so it keeps the portrait width after
        // rotation.
        ViewGroup.LayoutParams layoutParams = mAlertMessageBuyCloudTipsContentLl.getLayoutParams();
        layoutParams.width = mScreenSize.getWidth();
        mAlertMessageBuyCloudTipsContentLl.setLayoutParams(layoutParams);

        // mDisplayFl starts as the large frame until a picture-in-picture method reassigns it.
        mCurrentBigLayout = mDisplayFl;
        // The ad helper is built once and given the end-of-play views it has to lay out against.
        // Every call still preloads the ad.
        if (bannerAdHelper == null) {
            // 这里要单独加载广告的布局
            ShadowLayout adLayout = (ShadowLayout) findViewById(R.id.banner_ad_sl);
            bannerAdHelper = new AlertMessageBannerAdHelper(adLayout);
            bannerAdHelper.attachContrastView(mPlayEndLL,
                    mAlertMessageBuyCloudTipsLl,
                    mReplayTv,
                    mReplayBigTv);
        }
        bannerAdHelper.preload(this);
    }

    /**
     * Closes the page when the uid in the extras matches no known device. Otherwise it configures
     * the presenters and seeds the alert log with the device's id, model, channel count and cloud
     * status.
     */
    protected void initBase(Intent intent) {
        mAlertMessageLogger = new AlertMessageLogger();
        if (intent != null && intent.getExtras() != null) {
            String uid = intent.getExtras().getString("uid_key");
            if (DeviceListManager.getDefault().findDevice(uid) == null) {
                finish();
                return;
            }
            // The config presenter gets the original extras. The other three get a copy that also
            // carries the display tag.
            mConfigPresenter.setArguments(intent.getExtras());
            // Copies the intent so the tag is not added to the activity's own intent.
            Intent intentWithTag = new Intent(intent);
            intentWithTag.putExtra("message_display_tag", getDisplayViewTag());
            mCloudEventControlPresenter.setArguments(intentWithTag.getExtras());
            mCommonEventControlPresenter.setArguments(intentWithTag.getExtras());
            mGifControlPresenter.setArguments(intentWithTag.getExtras());
            // Marks the battery device busy while the page is open. exit sets it back to false.
            mConfigPresenter.handleBatteryBusyStatus(true);

            // 这里将一些基本参数进行传递
            mAlertMessageLogger.DeviceID(mConfigPresenter.getSelectDevice().getInfo().getEseeid());
            mAlertMessageLogger.DeviceModule(mConfigPresenter.getSelectDevice().getModel());
            mAlertMessageLogger.ChannelCnt(mConfigPresenter.getSelectDevice().getChannelCount());
            mAlertMessageLogger.CloudStatus(mConfigPresenter.hasBoughtCloud());
        }
    }

    /**
     * Forwarded to the presenters as message_display_tag and to gotoCompleteVideo.
     */
    protected abstract int getDisplayViewTag();

    /**
     * Switches off whichever event presenter is not chosen and points mEventControlPresenter at
     * the other one. initData runs before initView so mLogger exists before any view work.
     */
    @Override
    protected void afterPresenterInited() {
        if(HabitCache.enableCloudStore()) {
            this.mCommonEventControlPresenter.setEnabled(false, false);
            this.mEventControlPresenter = this.mCloudEventControlPresenter;
        } else {
            this.mCloudEventControlPresenter.setEnabled(false, false);
            this.mEventControlPresenter = this.mCommonEventControlPresenter;
        }
        initData();
        initView();
    }

    /**
     * The record indicator blinks through alpha 0, 1, 0 once a second and repeats until cancelled.
     */
    protected void initAnimation() {
        mLoadingAnimation = AnimationUtils.loadAnimation(this, R.anim.previre_talk_loading_anim);
        mRecordingAnimator = ObjectAnimator.ofFloat(mDisplayFloatRecordStatusV, "alpha", 0.0F, 1.0F, 0.0F);
        mRecordingAnimator.setDuration(1000);
        mRecordingAnimator.setRepeatMode(ObjectAnimator.RESTART);
        mRecordingAnimator.setRepeatCount(ObjectAnimator.INFINITE);
    }

    /**
     * Uses a transparent-then-white status bar with dark icons. The portrait system-UI listener
     * calls this again whenever the bars reappear.
     */
    private void initStatusBar() {
        StatusBarCompatUtil.setStatusBarFullTransparent(this);
        StatusBarCompatUtil.setStatusBarColor(this ,Color.WHITE);
        StatusBarUtils.setStatusBarDarkTheme(this, true);
    }

    /**
     * In portrait the display frame gets a 16:9 height from the screen width. For example, a width
     * of 1080 gives 1080 / 1.777… = 607.5, stored as 607. In landscape the frame fills the parent.
     */
    protected void updateDisplayRelativeLayout() {
        ViewGroup.LayoutParams layoutParams = mDisplayFl.getLayoutParams();
        if (isLandscapeDisplay()) {
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            mDisplayAreaHeight = (int) (mScreenSize.getWidth() / (16f / 9f));
            layoutParams.height = mDisplayAreaHeight;
            mDisplay.setNewViewAspect(1.0f);
        }
        mDisplayFl.setLayoutParams(layoutParams);
    }

    /**
     * Returns early when no device was selected, for example when initBase closed the page, so
     * none of the listeners below are installed.
     */
    protected void initView() {
        if (mConfigPresenter.getSelectDevice() == null) {
            return;
        }
        initStatusBar();
        initAnimation();

        mLoadingFL.setBackgroundColor(getResources().getColor(R.color.src_black));

        // Returning true from each touch listener consumes every touch, so the bars show progress
        // but cannot be dragged to seek.
        mProgressSbHide.setOnTouchListener((v, event) -> true);
        mProgressSbPort.setOnTouchListener((v, event) -> true);
        mProgressSbLand.setOnTouchListener((v, event) -> true);

        // Reads the persisted stretch choice that onStretchingClicked saves.
        mIsFullScreen = HabitCache.isEnableLandFullScreen();
        // The stretch button is hidden on dual-camera devices.
        mStretchingIv.setVisibility(mConfigPresenter.getSelectDevice().isDualCameraDevice() ? View.GONE : View.VISIBLE);
        mStretchingIv.setImageResource(mIsFullScreen ? R.mipmap.horizontal_btn_adaptation : R.mipmap.horizontal_btn_stretching);

        // Only showLoading reacts to the render view's mask callbacks. It skips finishing pages
        // and goes through runOnUiThread before touching views; isLoadingShow always reports
        // false.
        mDisplay.setILoadingMask(new ILoadingMask() {
            @Override
            public void setSplit(int channelCount, int splitMode) {

            }

            @Override
            public void setPage(int pageCount) {

            }

            @Override
            public void showLoading(int screenIndex) {
                if (isFinishing()) {
                    return;
                }

                runOnUiThread(() -> BaseAlertMessageDisplayActivity.this.showLoading());
            }

            @Override
            public void hideLoading(int screenIndex) {

            }

            @Override
            public boolean isLoadingShow(int screenIndex) {
                return false;
            }
        });
    }

    /**
     * The logger created here is what getLogger hands to the presenters.
     */
    protected void initData() {
        mLogger = new DisplayLogger(this);
    }

    /**
     * While stretch mode is on, switchFullScreen is called on every orientation change before the
     * layout is switched.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 手动切换全屏
        if (mIsFullScreen) {
            mConfigPresenter.switchFullScreen();
        }

        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {  // 纵向
            changePort();
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {  // 横向
            // Dual-camera devices in landscape turn off aspect keeping for channel 0, the only
            // channel getChannel reports.
            if (mConfigPresenter.getSelectDevice().isDualCameraDevice()) {
                if (mRenderPipe.isKeepAspect(getChannel())) {
                    mRenderPipe.switchFullScreenEnableKeepAspect(false);
                }
            }
            changeLand();
        }
    }

    /**
     * Enters immersive landscape. The window is allowed to draw under the system bars, system-bar
     * insets are removed, the status bar view is dropped, and then the subclass layout and the
     * banner ad adapt.
     */
    protected void changeLand() {
        //设置横屏
        WindowManager.LayoutParams attr = getWindow().getAttributes();
        attr.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(attr);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        // 系统栏状态变化时重新进入沉浸式全屏
        decorView.setOnSystemUiVisibilityChangeListener(visibility -> decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE));
        // 清除系统窗口边距
        decorView.setOnApplyWindowInsetsListener((v, insets) -> {
            int pt = insets.getSystemWindowInsetTop();
            int pb = insets.getSystemWindowInsetBottom();
            int pl = insets.getSystemWindowInsetLeft();
            int pr = insets.getSystemWindowInsetRight();
            if ((pt > 0) || (pl > 0) || (pr > 0) || (pb > 0)) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    insets = insets.replaceSystemWindowInsets(pl, 0, pr, pb);
                } else {
                    insets = new WindowInsets.Builder(insets).setSystemWindowInsets(Insets.of(0, 0, 0, 0)).build();
                }
            }
            return insets;
        });

        StatusBarCompatUtil.removeStatusBarView(this);
        StatusBarCompatUtil.setStatusBarColor(this, getResources().getColor(R.color.src_trans));
        changeLandView();
        // 刷新横竖屏效果
        changedBannerAdOrientation(false);
    }

    /**
     * 由于竖屏可以切换显示区的UI，这里需要做对应UI拆分
     */
    protected abstract void changeLandView();

    /**
     * Reverses changeLand. The fullscreen and no-limits flags are cleared and the insets listener
     * removed so normal system insets apply again, then the portrait layout and the banner ad
     * follow.
     */
    protected void changePort() {
        //设置竖屏
        WindowManager.LayoutParams attr = getWindow().getAttributes();
        attr.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(attr);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        // Whenever system UI visibility changes, the bars are restored, the status bar style is
        // reapplied and the title bar is shown.
        decorView.setOnSystemUiVisibilityChangeListener(visibility -> {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            initStatusBar();
            mTitleCl.setVisibility(View.VISIBLE);
        });
        decorView.setOnApplyWindowInsetsListener(null);
        changePortView();
        changedBannerAdOrientation(true);
    }

    protected abstract void changePortView();

    /**
     * Chooses its action by comparing the displayed tip and button text with localized resource
     * strings, and the first match wins. Any change to the wording showTipsView displays therefore
     * changes which branch runs.
     */
    void onClickedTipsBtn() {
        if (mTipsTv.getText().equals(getString(SrcStringManager.SRC_message_No_alarm_message_1))) {
            mConfigPresenter.handleNoMessage();
            // 无报警消息
        } else if (mTipsBtn.getText().equals(getString(SrcStringManager.SRC_message_View_playback_video) + ">")) {
            // 查看回放
            goPlayback();
        } else if (mTipsTv.getText().equals(getString(SrcStringManager.SRC_alarm_tf_exception))) { // SD卡异常，无视频

            beforeGotoOtherPage(PAGE_TAG_TF_CARD_SETTING);
            mConfigPresenter.gotoTfCardSetting();
        } else if (mTipsTv.getText().equals(getString(SrcStringManager.SRC_playback_No_TFcard_found))) { // 未找到TF卡
            showPlayErrorDialog(mTipsTv.getText().toString(), getString(SrcStringManager.SRC_playback_check_following_questions),
                    getString(SrcStringManager.SRC_playback_check_following_questions_1), getString(SrcStringManager.SRC_playback_check_following_questions_2),
                    getString(SrcStringManager.SRC_playback_check_following_questions_3));
        } else if (mTipsTv.getText().equals(getString(SrcStringManager.SRC_device_password_error))) { // 设备密码错误，请重新输入

            // For a wrong device password, shared devices and monopoly devices get a help dialog,
            // and every other device gets the password input dialog.
            if (mConfigPresenter.getSelectDevice().isFromShare()) {
                // 该分支无跳转
                showPlayErrorDialog(getString(SrcStringManager.SRC_help),
                        getString(SrcStringManager.SRC_adddevice_change_device_password_add));
            } else if (!mConfigPresenter.getSelectDevice().isMonopolyDevice()) {
                showInputPasswordDialog();
            } else {
                // 该分支无跳转
                showPlayErrorDialog(getString(SrcStringManager.SRC_help),
                        getString(SrcStringManager.SRC_adddevice_delete_reset_add));
            }
        } else if (mTipsTv.getText().equals(getString(SrcStringManager.SRC_message_Video_loading_failed))) { // 视频加载失败

            // 重新点播放
            if (mMessageInfo != null) {
                playVideo(mMessageInfo);
            } else if (mSearchResultInfo != null) {
                playVideo(mSearchResultInfo);
            }
        } else if (mTipsBtn.getText().equals(getString(R.string.devicelist_keep_life_go_recharge) + ">")) {
            mConfigPresenter.goIOTStore("");
        }
    }

    void onClickedRefreshBtn() {
        mCommonEventControlPresenter.refreshLimitTrafficState();
    }

    /**
     * Hides the reload prompt and zeroes the current presenter's search cache time before
     * replaying. playVideo then switches to the cloud presenter and starts a new search.
     */
    void onClickedReload() {
        hideDisplayReloadTipsView();
        this.mEventControlPresenter.setSearchCacheTime(0);
        // 重新点播放
        if (mMessageInfo != null) {
            playVideo(mMessageInfo);
        } else if (mSearchResultInfo != null) {
            playVideo(mSearchResultInfo);
        }
    }

    /**
     * Copies the shown thumbnail into the download folder under a name built from the device id
     * and the alert time. A GIF saves its first frame path, and nothing happens when no source
     * path exists.
     */
    protected void savePhoto() {
        if(mThumbInfo == null) return;
        String originFilePath;
        if("image/gif".equals(mThumbInfo.getMimeType())){
            // 取第一张保存
            if(mThumbInfo.getGIFIncludePathList() == null || mThumbInfo.getGIFIncludePathList().isEmpty()) {
                originFilePath = null;
            }else {
                originFilePath = mThumbInfo.getGIFIncludePathList().get(0);
            }
        }else {
            originFilePath = mThumbInfo.getFilePath();
        }

        if(TextUtils.isEmpty(originFilePath)) return;

        // 优先判断APP外部目录是否存在，如果不存在，要重新创建初始化一下
        if (!new File(FileUtil.getExternalDownloadDir(null)).exists()
                || !FileUtil.isExternalDownloadFilesPathInit()) {
            FileUtil.initialize(this);
        }

        String fileName = "";

        // getTime is multiplied by 1000 so the name carries milliseconds; an id of "ID" with time
        // 1234 gives "ID_1234000.jpeg". If that file already exists, the success toast is shown
        // without copying and without counting a save.
        if(mMessageInfo != null){
            fileName = FileUtil.getDownloadImage(
                    mMessageInfo.getEseeid() + "_"+ (mMessageInfo.getTime() * 1000) + ".jpeg");
        }else if(mSearchResultInfo != null){
            fileName = FileUtil.getDownloadImage(
                    mSearchResultInfo.getEseeid() + "_"+ (mSearchResultInfo.getTime() * 1000) + ".jpeg");
        }

        File file = new File(fileName);
        if(file.exists()){
            showToast(SrcStringManager.SRC_save_success);
            return;
        }

        boolean isSuccess = FileUtil.copyFile(originFilePath, fileName, false);
        showToast(isSuccess ? SrcStringManager.SRC_save_success : SrcStringManager.SRC_setting_save_failed);

        mAlertMessageLogger.SaveNum();
    }

    /**
     * When no clip start is known, the alarm second is used; 3,600,500 ms becomes 3600.
     * mIsFinished is set and playback is stopped before navigating, and the complete-video page is
     * told whether the cloud presenter was active.
     */
    protected void goPlayback() {
        if(mPlayTimeInSec == 0){
            mPlayTimeInSec = (int) (mAlarmTimeInMillis / 1000);
        }
        mIsFinished = true;
        mEventControlPresenter.stopPlay(true);
        beforeGotoOtherPage(PAGE_TAG_PLAY_BACK);
        mConfigPresenter.gotoCompleteVideo(mPlayTimeInSec, mEventControlPresenter.equals(mCloudEventControlPresenter), getDisplayViewTag());
    }

    /**
     * 暂停播放
     */
    void onDisplayPaused(boolean showToastWhenNotPlaying) {
        if (mIsVideoPlaying || !showToastWhenNotPlaying) {
            if (!mIsPause) {
                mEventControlPresenter.pausePlay();
                mIsPause = true;
                // Pausing shows the end overlay but hides its replay, complete-video and buy-cloud
                // parts, so only the pause state is visible.
                mPlayEndLL.setVisibility(View.VISIBLE);
                mViewCompleteVideoLl.setVisibility(View.GONE);
                mReplayBigTv.setVisibility(View.GONE);
                mReplayTv.setVisibility(View.GONE);
                mAlertMessageBuyCloudTipsLl.setVisibility(View.GONE);
            } else {
                // Resuming calls startPlay with the clip's start second. mPlayProgress is not
                // reset here.
                mEventControlPresenter.startPlay(mPlayTimeInSec);
                mIsPause = false;
                mPlayEndLL.setVisibility(View.GONE);
            }
            mPauseIv.setImageResource(mIsPause ? R.mipmap.video_ic_pause_1 : R.mipmap.video_ic_playing);
            mPauseLandIv.setImageResource(mIsPause ? R.mipmap.video_ic_pause_1 : R.mipmap.video_ic_playing);

            // Reports 2 for paused and 1 for playing. showPlayCompleted and handleTrialTimeout
            // report 3.
            updatePlayStatus(mIsPause ? 2 : 1);
        } else {
            showToast(SrcStringManager.SRC_preview_wait_tips);
        }
    }

    protected abstract void updatePlayStatus(int status);

    void onClickedPause() {
        onDisplayPaused(true);
    }

    /**
     * Stretch only works while a video is playing and not paused, and is silently ignored during
     * channel splicing. The new state is persisted so initView restores it next time.
     */
    void onStretchingClicked() {
        if (!mIsVideoPlaying || mIsPause) {
            showToast(SrcStringManager.SRC_preview_wait_tips);
            return;
        }

        if (mEventControlPresenter.isChannelSplicing()) {
            return;
        }

        mConfigPresenter.switchFullScreen();
        mIsFullScreen = !mIsFullScreen;
        HabitCache.setEnableLandFullScreen(mIsFullScreen);
        mStretchingIv.setImageResource(mIsFullScreen ? R.mipmap.horizontal_btn_adaptation : R.mipmap.horizontal_btn_stretching);
    }

    /**
     * Restarts the clip from its first second. If the trial popup had timed out, it also resets
     * the popup to the per-play allowance, clears the decrement flag and hides the timeout layout.
     */
    void onReplayClicked() {
        resetPlayProgress();
        mEventControlPresenter.startPlay(mPlayTimeInSec);
        if (this.trialTipsTarget != null && this.trialTipsTarget.hasTimeOut()) {
            hasSendOnTrialDecrement = false;
            this.trialTipsTarget.resetCountWithMax(this.mConfigPresenter.getIOTOnTrialPlayOnce());
            mOnTrialTimeOutTipsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Lays the banner ad out for the new orientation; does nothing when no helper exists.
     */
    protected void changedBannerAdOrientation(boolean isPortrait) {
        if (bannerAdHelper != null) {
            if (isPortrait) {
                bannerAdHelper.changePortrait();
            } else {
                bannerAdHelper.changeLandscape();
            }
        }
    }

    /**
     * 打开本地资源页
     */
    public void onScreenshotClicked() {
        // Opening the local resource page is refused while recording. Both screenshot thumbnails
        // are hidden before the page opens.
        if (mRecordCb.isChecked()) {
            showToast(getString(SrcStringManager.SRC_preview_close_recording_operate));
            return;
        }
        mDisplayScreenshotSnv.setVisibility(View.GONE);
        mDisplayScreenshotSnvDualCamera.setVisibility(View.GONE);
        RouterUtil.navigation("/ModulePerson/NativeResourcesActivity02");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Sets the counter, the text and all three bars back to zero, and hides the thin bar until the
     * controls fade again.
     */
    protected void resetPlayProgress() {
        mPlayProgress = 0;
        String time = sec2Str(0);
        mProgressTv.setText(time);
        mProgressSbPort.setProgress(mPlayProgress);
        mProgressSbLand.setProgress(mPlayProgress);
        mProgressSbHide.setProgress(mPlayProgress);
        mProgressSbHide.setVisibility(View.GONE);
    }

    /**
     * Only requests the opposite orientation. The layout change itself happens in
     * onConfigurationChanged.
     */
    void onFullScreenClicked() {
        if (isLandscapeDisplay()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    public final void onBackClicked(View v) {
        exit();
    }

    @Override
    public void onBackPressed() {
        exit();
    }

    /**
     * Refused while recording. Otherwise it runs the exit hook, releases the battery busy mark set
     * in initBase and closes the page.
     */
    private void exit() {
        if (!mRecordCb.isChecked()) {
            hasBeginExit = true;
            beforeGotoOtherPage(PAGE_TAG_EXIT);
            mConfigPresenter.handleBatteryBusyStatus(false);

            finish();
        } else {
            showToast(getString(SrcStringManager.SRC_preview_video_stop));
        }
    }

    /**
     * Refused while recording. Otherwise it opens settings with the push section revealed and
     * counts the visit in the alert log.
     */
    void onSettingClicked() {
        if (mRecordCb.isChecked()) {
            showToast(getString(SrcStringManager.SRC_preview_close_recording_operate));
            return;
        }

        goSetting(true);
        mAlertMessageLogger.SettingNum();
    }

    /**
     * 跳转设置里的报警推送控制
     */
    protected void goSetting(boolean revealPush) {
        // revealPush is forwarded as is; the alarm-off dialog passes false.
        beforeGotoOtherPage(PAGE_TAG_SETTING);
        mConfigPresenter.goSetting(revealPush);
    }

    /**
     * Hook called with one of the PAGE_TAG_* values before the page leaves; the base version does
     * nothing.
     */
    protected void beforeGotoOtherPage(String targetTag) {

    }

    @Override
    public void dismissChannelDialog() {

    }

    @Override
    public void showChannelDialog(View anchor) {

    }

    /**
     * This page always works on channel 0.
     */
    @Override
    public int getChannel() {
        return 0;
    }

    @Override
    public void restart() {

    }

    /**
     * Without a thumbnail, the full black cover with the "loading video" text replaces the
     * spinner. With a thumbnail, the small spinner over it replaces the cover.
     */
    @Override
    public void showLoading() {
        if(mThumbInfo == null){
            if (mDisplayLoadingLl.getVisibility() == View.VISIBLE) {
                mDisplayLoadingLl.setVisibility(View.GONE);
                mDisplayLoadingIv.clearAnimation();
            }
            mLoadingFL.setVisibility(View.VISIBLE);
            mLoadingTv.setVisibility(View.VISIBLE);
            String loadingStr = getString(SrcStringManager.SRC_message_Loading_video);
            mLoadingTv.setText(loadingStr);
        } else {
            if (mLoadingFL.getVisibility() == View.VISIBLE) {
                mLoadingFL.setVisibility(View.GONE);
            }
            mDisplayLoadingLl.setVisibility(View.VISIBLE);
            mDisplayLoadingIv.startAnimation(mLoadingAnimation);
        }
    }

    /**
     * Hides whichever loading style is visible and stops the spinner animation.
     */
    public void hideLoading() {
        if (mLoadingFL.getVisibility() == View.VISIBLE) {
            mLoadingFL.setVisibility(View.GONE);
        }
        if(mDisplayLoadingLl.getVisibility() == View.VISIBLE){
            mDisplayLoadingLl.setVisibility(View.GONE);
            mDisplayLoadingIv.clearAnimation();
        }
    }

    /**
     * Several cloud states with no usable recording share showNoRecord, which may still fall back
     * to the TF card.
     */
    @Override
    public void showNoCloudAndBuy() {
        showNoRecord();
    }

    @Override
    public void handleHideLastPlayBack() {

    }

    @Override
    public void showCloudDisabledWithShare() {
        showNoRecord();
    }

    @Override
    public void showCloudNotBoughtWithShare() {
        showNoRecord();
    }

    /**
     * Only adds a message to the plot log, and only before the log has been uploaded. It does not
     * upload or change the UI.
     */
    @Override
    public void showCloudAboveDayCycle() {
        if (!hasUpLoadPlotLog) {
            MessageCenterPlotLogger.get().Msg("已超出存储周期");
        }
    }

    @Override
    public void showCloudDisabledAndOpen() {

    }

    @Override
    public void showNormalCloudLayout() {

    }

    @Override
    public void showCloudCanMigration() {
        showNoRecord();
    }

    @Override
    public void showNoTFCard() {
        // TFStatus receives false for a missing card here and true for a card error below.
        handleNoTFCardOrTFCardError();
        mAlertMessageLogger.TFStatus(false);
    }

    @Override
    public void showTFCardError() {
        handleNoTFCardOrTFCardError();
        mAlertMessageLogger.TFStatus(true);
    }

    /**
     * Stops loading and marks playback as stopped. With cloud bought it shows the load-failure tip
     * and switches to the cloud presenter; without cloud and without a thumbnail it shows the
     * no-video tip. Either way it logs "no recording" once.
     */
    private void handleNoTFCardOrTFCardError() {
        hideLoading();
        mIsVideoPlaying = false;
        if (mConfigPresenter.hasBoughtCloud()) {
            showLoadFailTips();
            mEventControlPresenter = mCloudEventControlPresenter;
        } else if (mThumbInfo == null) {
            showTipsView(getString(SrcStringManager.SRC_message_no_alarm_video),
                    getString(SrcStringManager.SRC_message_View_playback_video));
        }
        recordLogInfoAndUpload(false, false, "无录像");
    }

    @Override
    public void showNoTFCardWithCloud() {
        showNoRecord();
    }

    @Override
    public void showNoTFCardWithBuyCloud() {
        hideLoading();
        mIsVideoPlaying = false;
        // The no-photo tip appears only when there is no thumbnail and no GIF that could be loaded
        // instead.
        if(mThumbInfo == null && (!shouldLoadMessageGif() || mGifControlPresenter == null)) {
            showTipsView(getString(SrcStringManager.SRC_alarmMessage_no_alarm_photo), "");
        }
        mAlertMessageLogger.TFStatus(false);
        recordLogInfoAndUpload(false, false, "无TF卡无云存");
    }

    @Override
    public void showTFCardForceFormatTips(boolean shouldShow, boolean formatResult, boolean timeOut) {

    }

    @Override
    public void showUsingOtherCardError() {

    }

    @Override
    public void showNormalTFCardLayout() {
        mAlertMessageLogger.TFStatus(true);
    }

    /**
     * When no TF fallback search was started, it either hands over to the record-snapshot hook or
     * shows the failure tips, then logs the outcome once. needStopPlay is called in every case.
     */
    @Override
    public void showNoRecord() {
        // A true result means a TF card search is now running, so the failure UI waits for that
        // search's own result. On that second pass the common presenter is already active, so no
        // further fallback happens.
        if (!trySearchTFCardRecord()) {
            if (onNoRecordRecSnapshotIntercept()) {
                onInterceptRecSnapshot();
            } else {
                showLoadFailTips();
                hideLoading();
            }
            mIsVideoPlaying = false;
            recordLogInfoAndUpload(false, false, "无录像");
        }
        needStopPlay();
    }

    protected void onInterceptRecSnapshot() {

    }

    /**
     * 无录像时，支持录像抓图且可能有TF卡的设备由子类拦截处理
     */
    protected boolean onNoRecordRecSnapshotIntercept() {
        Boolean enabledRecord = mConfigPresenter.hasTFCard();
        if (mConfigPresenter != null
                && mConfigPresenter.getSelectDevice() != null
                && mConfigPresenter.getSelectDevice().canRecPicRecord()) {
            if (enabledRecord == null || enabledRecord) {
                return true;
            }
        }
        return false;
    }

    /**
     * Hook that returns false here. When a subclass returns true, showSearchResult stops before it
     * sets up and starts playback.
     */
    protected boolean needStopPlay() {
        return false;
    }

    /**
     * Writes the result and both load flags, then uploads the log. This happens only once per
     * page, guarded by hasUpLoadPlotLog.
     */
    protected void recordLogInfoAndUpload(boolean hasRecordTFCard, boolean hasRecordCloud, String result) {
        if (!hasUpLoadPlotLog) {
            MessageCenterPlotLogger.get().Msg(result);
            MessageCenterPlotLogger.get().cardLoadStatus(hasRecordTFCard);
            MessageCenterPlotLogger.get().cloudLoadStatus(hasRecordCloud);
            mConfigPresenter.uploadANSPlayPlotLog();
            hasUpLoadPlotLog = true;
        }
    }

    /**
     * Nothing is shown without a handled time, which also covers entries opened from a search
     * result. An alert handled over 60 s ago gets a per-type "no video" tip when no thumbnail is
     * shown. A newer alert, for example 30 s old, gets an "uploading" or "recording" wait tip with
     * reload, shown as the reload prompt when a thumbnail exists.
     */
    protected void showLoadFailTips() {
        if (mMessageInfo != null && mMessageInfo.getHandledTime() != null) {
            long alertTime = mMessageInfo.getHandledTime().time();
            if (System.currentTimeMillis() - alertTime > PUSH_TIME_60_SECOND) {
                if (mThumbInfo == null) {
                    if ("one_key_call".equals(mMessageInfo.getType())) {
                        showTipsView(getString(SrcStringManager.SRC_call_device_called_in), "");
                    } else if ("call_no_answer".equals(mMessageInfo.getType())) {
                        showTipsView(getString(SrcStringManager.SRC_call_is_not_answered), "");
                    } else {
                        showTipsView(getString(SrcStringManager.SRC_message_no_alarm_video),
                                getString(SrcStringManager.SRC_message_View_playback_video));
                    }
                }
            } else {
                if (mConfigPresenter.hasBoughtCloud()) {
                    if (mThumbInfo != null) {
                        showDisplayReloadTipsView(getString(SrcStringManager.SRC_Uploading_video_wait));
                    } else {
                        showTipsView(getString(SrcStringManager.SRC_Uploading_video_wait),
                                getString(SrcStringManager.SRC_me_cloudStore_reload));
                    }
                } else {
                    if (mThumbInfo != null) {
                        showDisplayReloadTipsView(getString(SrcStringManager.SRC_Recording_video_wait));
                    } else {
                        showTipsView(getString(SrcStringManager.SRC_Recording_video_wait),
                                getString(SrcStringManager.SRC_me_cloudStore_reload));
                    }
                }
            }
        }
    }

    /**
     * Switches from the cloud to the common presenter and searches the alarm day again. It does so
     * only when the cloud search produced no clip and the common presenter reports enabled after
     * being switched on just above.
     */
    protected boolean trySearchTFCardRecord() {
        this.mCommonEventControlPresenter.setEnabled(true, false);
        if (mPlayDurationInSec == 0 &&
                this.mCommonEventControlPresenter.isEnabled() &&
                this.mEventControlPresenter.equals(this.mCloudEventControlPresenter)) {

            // The cloud presenter is disabled before the switch.
            this.mEventControlPresenter.setEnabled(false, false);
            this.mEventControlPresenter = this.mCommonEventControlPresenter;

            // Sets dormancy to false on the selected device's display cache before the TF card
            // search starts.
            mConfigPresenter.getSelectDevice().getDisplay().getCache().setDormancy(false);

            this.mEventControlPresenter.searchSameDayRecord(mAlarmTimeInMillis, true);

            return true;
        }
        return false;
    }

    @Override
    public void onSearchStart(int type) {
        showLoading();
    }

    /**
     * Ignores results once the page is finishing or requests were cancelled. A hit becomes a start
     * second and a clip length, and a zero length falls back to showNoRecord.
     */
    @Override
    public void showSearchResult(boolean hasRecord, List<EventProperty> searchResults, int type) {
        if (isFinishing() || mShouldCancelRequest) { // 请求取消
            return;
        }
        if (hasRecord && searchResults != null && !searchResults.isEmpty()) {
            mPlayTimeInSec = calcPlayDurationAndPlayTime(searchResults);
            if(mPlayDurationInSec == 0){
                showNoRecord();
                return;
            }

            if (needStopPlay()) {
                return;
            }

            updateVideoDuration(mPlayDurationInSec);

            // Each bar's maximum equals the clip length in seconds, so progress equal to the
            // length fills the bar.
            mProgressSbPort.setMax(mPlayDurationInSec);
            mProgressSbLand.setMax(mPlayDurationInSec);
            mProgressSbHide.setMax(mPlayDurationInSec);
            mDurationTv.setText(sec2Str(mPlayDurationInSec));
            mEventControlPresenter.startPlay(mPlayTimeInSec);
        } else {
            showNoRecord();
        }
    }

    /**
     * Turns the alarm time into seconds and looks up the event containing it. The event counts as
     * containing the alarm when start <= alarm < end; otherwise the nearest-event rules below are
     * used. mPlayDurationInSec is reset first so a failed match leaves 0.
     */
    private int calcPlayDurationAndPlayTime(List<EventProperty> searchResults){
        int alarmTime = (int) (mAlarmTimeInMillis / 1000);
        mPlayDurationInSec = 0;

        EventProperty targetEvent = mEventControlPresenter.findEvent(alarmTime);
        if(targetEvent == null
                || targetEvent.getStartTime() > alarmTime
                || alarmTime >= targetEvent.getEndTime()){
            return calcPlayDurationAndPlayTimeWhileNotFound(targetEvent, searchResults, alarmTime);
        }

        return calcPlayDurationAndPlayTimeWhileFound(targetEvent, searchResults, alarmTime);
    }

    /**
     * The alarm lies inside targetEvent. The clip first runs from the alarm to the event end, and
     * the cap depends on the active source: the TF card or cloud maximum, or no cap for binocular
     * devices.
     */
    private int calcPlayDurationAndPlayTimeWhileFound(EventProperty targetEvent, List<EventProperty> searchResults, int alarmTime){
        int maxDuration;
        mPlayDurationInSec = targetEvent.getEndTime() - alarmTime;
        if(mEventControlPresenter.equals(mCommonEventControlPresenter)){
            maxDuration = mConfigPresenter.getTFCardRecordMaxDuration();
        }else {
            maxDuration = mConfigPresenter.getCloudRecordMaxDuration();
        }
        if(mConfigPresenter.getSelectDevice().isBinocularDevice()) {
            maxDuration = Integer.MAX_VALUE;
        }
        // 只有TF需要累计
        if(mEventControlPresenter.equals(mCommonEventControlPresenter)){
            int nextIndex = targetEvent.getIndex() + 1;
            EventProperty preEvent = targetEvent;
            int consequentCnt = 1;
            while (nextIndex < searchResults.size()){
                EventProperty tmpEvent = searchResults.get(nextIndex);
                if(Interval.isConsequent(preEvent.getStartTime(), preEvent.getEndTime(), tmpEvent.getStartTime(), tmpEvent.getEndTime())) {
                    preEvent = tmpEvent;
                    consequentCnt++;
                    mPlayDurationInSec += tmpEvent.getDuration();
                    if(mPlayDurationInSec >= maxDuration) {
                        // 连续录像累计超过最大时长，使用TF卡最大录像时长
                        mPlayDurationInSec = mConfigPresenter.getTFCardRecordMaxDuration();
                        return alarmTime;
                    }
                    nextIndex++;
                }else {
                    break;
                }
            }
            // 结束时只有一个的情况，需继续往后面播放
            if(consequentCnt != 1) return alarmTime;
        }

        // For a single event, a short event plays whole and a long one plays its last cap seconds.
        // With a 60 s cap, alarm 120 in [100,160) plays 60 s from 100; in [70,160), 90 s long, it
        // plays 60 s from 160 − 60 = 100.
        if(mPlayDurationInSec >= maxDuration){
            // 超过最大时长，使用标准播放时长
            mPlayDurationInSec = maxDuration;
        }else {
            // 事件时长在标准播放时长内
            if(targetEvent.getDuration() <= maxDuration){
                mPlayDurationInSec = targetEvent.getDuration();
                alarmTime = targetEvent.getStartTime();
            }else { // 事件时长超过指定播放时长
                mPlayDurationInSec = maxDuration;
                alarmTime = targetEvent.getEndTime() - mPlayDurationInSec;
            }
        }

        return alarmTime;
    }

    /**
     * Runs when the alarm is outside the found event or no event was found. An event starting
     * within 5 s of the alarm is used first, then a preceding event ending within 5 s of the
     * resulting time overrides it. When neither matches, the length stays 0 and the caller treats
     * it as no record.
     */
    private int calcPlayDurationAndPlayTimeWhileNotFound(EventProperty targetEvent, List<EventProperty> searchResults, int alarmTime){
        int maxDuration;
        if(mEventControlPresenter.equals(mCommonEventControlPresenter)){
            maxDuration = mConfigPresenter.getTFCardRecordMaxDuration();
        }else {
            maxDuration = mConfigPresenter.getCloudRecordMaxDuration();
        }
        boolean fixCount = mConfigPresenter.getSelectDevice().isBinocularDevice();
        if(fixCount) {
            maxDuration = Integer.MAX_VALUE;
        }
        int offset = 0;
        if(targetEvent != null) {
            // Cloud searches replace the event with the closest match from the presenter's
            // modified index list, which may be null.
            if(mEventControlPresenter.equals(mCloudEventControlPresenter)){
                // 在修正事件中找寻，最相近的事件
                targetEvent = ((CloudEventControlPresenter)mEventControlPresenter).getModifyIndexEvent(targetEvent);
            }

            if(targetEvent != null){
                // offset points at the event just before the target in searchResults. With no
                // target it stays 0, so the first event is checked.
                offset = targetEvent.getIndex() - 1;
                if(Math.abs(targetEvent.getStartTime() - alarmTime) <= 5) {
                    mPlayDurationInSec = Math.min(targetEvent.getDuration(), maxDuration);
                    alarmTime = targetEvent.getStartTime();
                }
            }
        }


        if(offset >= 0 && searchResults != null && offset < searchResults.size()){
            EventProperty preEvent = searchResults.get(offset);
            // Example: alarm 200 and a target [203,230] at index 4 give 27 s from 203. If
            // searchResults[3] ends at 201, which is within 5 s of 203, that earlier event plays
            // instead, whole or as its last cap seconds.
            if(Math.abs(preEvent.getEndTime() - alarmTime) <= 5){
                if(preEvent.getDuration() <= maxDuration){
                    mPlayDurationInSec = preEvent.getDuration();
                    alarmTime = preEvent.getStartTime();
                }else {
                    // 时长超过，指定播放时长
                    mPlayDurationInSec = maxDuration;
                    alarmTime = preEvent.getEndTime() - mPlayDurationInSec;
                }
            }
        }

        return alarmTime;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Data traffic tracking covers exactly the time the page is in the foreground.
        startDataTraffic();
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopDataTraffic();
    }

    protected void startDataTraffic() {
        // Skipped for devices or channels that do not support traffic reporting.
        if (!DataTrafficManager.isSupportUploadDataTraffic(mConfigPresenter.getSelectDevice(), mConfigPresenter.getSelectedChannel()))
            return;
        DataTrafficManager.getInstance().enterPage(mConfigPresenter.getSelectDevice().getUID(),
                mConfigPresenter.getSelectedChannel(), EventSourceDefine.DATA_TRAFFIC_ALARM_VIEW);
    }

    protected void stopDataTraffic() {
        // Null checks allow onPause to run even when the page closed before a device was selected.
        if (mConfigPresenter != null
                && mConfigPresenter.getSelectDevice() != null)
            DataTrafficManager.getInstance().leavePage(mConfigPresenter.getSelectDevice().getUID(), EventSourceDefine.DATA_TRAFFIC_ALARM_VIEW);
    }

    @Override
    public void onSeekSuccess(int second) {

    }

    /**
     * Progress comes from mPlayProgress, which advances by one on each call. With a clip length of
     * 3, the calls show 0, 1 and 2, and the call at 3 triggers completion before the counter moves
     * to 4.
     */
    @Override
    public void showPlayTime(long second) {
        if (isFinishing()) {
            return;
        }
        mProgressSbPort.setProgress(mPlayProgress);
        mProgressSbLand.setProgress(mPlayProgress);
        mProgressSbHide.setProgress(mPlayProgress);
        String time = sec2Str(mPlayProgress);
        mProgressTv.setText(time);
        // The hide task for the play controls runs on the first tick.
        if (mPlayProgress == 0) {
            TimeoutManager.getInstance().doTask(mDisappearTag);
        }
        if (mPlayProgress >= mPlayDurationInSec) {
            showPlayCompleted(true);
        } else {
            // 更新，在线试用的显示
            updateOnTrialTips();
        }
        mPlayProgress += 1;
    }

    /**
     * Stops playback and sound, then picks the end overlay. The upgrade prompt needs the
     * presenter's prompt flag, a single-channel device that is neither binocular nor a battery
     * dual doorbell, and the discount switch in the device's custom config.
     */
    @Override
    public void showPlayCompleted(boolean completedTips) {
        playCompleteCnt++;
        mEventControlPresenter.stopPlay(true);
        mEventControlPresenter.enableSound(false, false);
        mIsVideoPlaying = false;
        DeviceWrapper deviceWrapper = mConfigPresenter.getSelectDevice();
        boolean showUpgrade = mConfigPresenter.shouldPromptBuyCloud() && deviceWrapper.getChannelCount() == 1
                && !deviceWrapper.isBinocularDevice()
                && !deviceWrapper.isBatteryDualDoorBellDev()
                && deviceWrapper.getCustomConfig().discountUpgradeSwitchEnable();
        showPlayCompletedTipsView(showUpgrade, mConfigPresenter.shouldShowCompleteVideoWhenBuyCloud());
        checkStopRecord(true);
        updatePlayStatus(3);
        mProgressSbHide.setVisibility(View.GONE);
        updateOnTrialTips();
    }

    /**
     * Stops recording when checkRecording(null) returns false. On multi-channel devices it also
     * disables scrolling on the render pipe.
     */
    protected void checkStopRecord(boolean showPrompt) {
        if (!mEventControlPresenter.checkRecording(null)) {
            mEventControlPresenter.stopRecord(showPrompt);
            if (mConfigPresenter.getSelectDevice().getChannelCount() > 1) {
                mRenderPipe.enableScroll(false);
            }
        }
    }

    /**
     * Error codes -10, -140 and -150 show the no-video tip when no thumbnail is shown, and -260
     * shows a tip with the recharge button. Every code hides the loading view.
     */
    @Override
    public void showPlayError(int errorCode, int channel) {
        switch (errorCode) {
            case -10:
            case -140:
            case -150:
                if (mThumbInfo == null) {
                    showTipsView(getString(SrcStringManager.SRC_message_no_alarm_video),
                            getString(SrcStringManager.SRC_message_View_playback_video));
                }
                break;
            case -260:
                showTipsView(getString(R.string.device_data_exhausted_recharge_view_alert),
                        getString(R.string.devicelist_keep_life_go_recharge));
                break;
            default:
                break;
        }
        hideLoading();
    }

    @Override
    public void hideErrorPrompt() {
        hideTipsView();
    }

    @Override
    public void showThumbCaptureResult() {

    }

    /**
     * Skipped once the page is finishing; otherwise the subclass handles the first frame.
     */
    @Override
    public void show4FirstFrame(int screenIndex) {
        if (isFinishing()) {
            return;
        }
        onFirstFrame(screenIndex);
    }

    /**
     * 处理第一帧图像
     *
     * @param screenIndex
     */
    protected abstract void onFirstFrame(int screenIndex);

    @Override
    public void showRecordSchedule(List<EventProperty> recordList, int channel) {

    }

    /**
     * The recording time arrives in milliseconds and is cut to whole seconds. Hours appear only
     * when non-zero, minutes when minutes or hours are non-zero so a zero minute still shows after
     * an hour, and seconds are always shown.
     */
    @Override
    public void showRecordingResult(boolean fromSdCard, long finalRecTime) {
        int second = (int) (finalRecTime / 1000);

        int sec = DateUtil.parseSecond(second);
        int minute = DateUtil.parseMinute(second);
        int hour = DateUtil.parseHour(second);

        String promptStr = getString(SrcStringManager.SRC_preview_record_completed);
        if(hour > 0){
            promptStr += String.format(getString(SrcStringManager.cloud_renewal_fee_hour), hour);
        }
        if(minute > 0 || hour > 0){
            promptStr += String.format(getString(SrcStringManager.SRC_min), minute);
        }
        promptStr += sec + getString(SrcStringManager.SRC_deviceSetting_videoBackup_startTimeSS);
        showToast(promptStr);
    }

    /**
     * 根据AlertMessageDisplayActivity的方向，判断应该使用哪个布局
     */
    @Override
    public boolean isLandscapeDisplay() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Only the first pipe is accepted. Once its surface exists, the presenter is configured,
     * scaling is turned off unless mDisplayFl is the large frame, and the event presenter is
     * enabled so playback can begin. configBeforeSurfaceCreate runs after the listeners are
     * installed.
     */
    @Override
    public void onRenderInit(RenderPipe pipe) {
        if (mRenderPipe == null) {
            mRenderPipe = pipe;
            pipe.setSurfaceCallback((width, height) -> {
                mIsSurfaceCreated = true;
                mConfigPresenter.configAfterSurfaceCreate(pipe);
                if (mDisplayFl != mCurrentBigLayout) {
                    pipe.enableScale(false);
                }
                mEventControlPresenter.setEnabled(true, true);
            });
            pipe.setOnRenderChangedListener(new OnRenderChangedListener() {
                @Override
                public void onPageChanged(int newViewMode, int newSplitMode, int channel, int count) {

                }

                @Override
                public void onFrameSizeChange(int w) {

                }

                @Override
                public void onScreenVisibilityChanged(int changeMode, int[] stickScreens, int[] showScreens, int[] hideScreens) {

                }

                @Override
                public void onCustomScaleChange(float scale, boolean useFixed) {

                }

                @Override
                public void onScaleZoomBack(float eventX, float eventY, float scale) {

                }

                @Override
                public void onCruiseStop() {

                }

                @Override
                public void onScroll(int distance) {

                }

                @Override
                public void onSingleClicked(int i, int i1, int i2, int i3) {
                    // A single tap on the main display runs the subclass tap hook, then toggles
                    // the play info overlay.
                    onDisplayAreaClicked();
                    togglePlayInfoView();
                }

                @Override
                public void onDoubleClicked(int i, int i1, int i2, int i3) {

                }

                @Override
                public void onSelectScreenChanged(boolean requestByUser, int oldScreenIndex, int newScreenIndex) {

                }

                @Override
                public int getScene4PanoramaDoubleTap() {
                    return 0;
                }
            });
            mConfigPresenter.configBeforeSurfaceCreate();
        }
    }

    /**
     * The floating renderer may scale only while its frame is the large one, and a tap on it goes
     * to onDisplayAreaFloatClicked. The helper is replaced on every call.
     */
    @Override
    public void onGLRenderHelperInit(GLRenderHelper helper) {
        this.mGLRenderHelper = helper;
        if (mDisplayAreaFlFloat != mCurrentBigLayout) {
            helper.enableScale(false);
        }
        this.mGLRenderHelper.setOnRenderChangedListener(new OnRenderChangedListener() {
            @Override
            public void onPageChanged(int i, int i1, int i2, int i3) {

            }

            @Override
            public void onFrameSizeChange(int i) {

            }

            @Override
            public void onScreenVisibilityChanged(int changeMode, int[] stickScreens, int[] showScreens, int[] hideScreens) {

            }

            @Override
            public void onCustomScaleChange(float v, boolean b) {

            }

            @Override
            public void onScaleZoomBack(float v, float v1, float v2) {

            }

            @Override
            public void onCruiseStop() {

            }

            @Override
            public void onScroll(int i) {

            }

            @Override
            public void onSingleClicked(int i, int i1, int i2, int i3) {

                onDisplayAreaFloatClicked();
            }

            @Override
            public void onDoubleClicked(int i, int i1, int i2, int i3) {

            }

            @Override
            public void onSelectScreenChanged(boolean b, int i, int i1) {

            }

            @Override
            public int getScene4PanoramaDoubleTap() {
                return 0;
            }
        });
    }

    /**
     * Same wiring for the third-lens renderer, whose taps go to onDisplayAreaTripleFloatClicked.
     */
    @Override
    public void onGLRenderHelperInit1(GLRenderHelper helper) {
        this.mGLRenderHelper1 = helper;
        if (mDisplayAreaTripleFlFloat != mCurrentBigLayout) {
            helper.enableScale(false);
        }
        mGLRenderHelper1.setOnRenderChangedListener(new OnRenderChangedListener() {
            @Override
            public void onPageChanged(int newViewMode, int newSplitMode, int channel, int count) {

            }

            @Override
            public void onFrameSizeChange(int w) {

            }

            @Override
            public void onScreenVisibilityChanged(int changeMode, int[] stickScreens, int[] showScreens, int[] hideScreens) {

            }

            @Override
            public void onCustomScaleChange(float scale, boolean useFixed) {

            }

            @Override
            public void onScaleZoomBack(float eventX, float eventY, float scale) {

            }

            @Override
            public void onCruiseStop() {

            }

            @Override
            public void onScroll(int distance) {

            }

            @Override
            public void onSingleClicked(int i, int i1, int i2, int i3) {
                onDisplayAreaTripleFloatClicked();
            }

            @Override
            public void onDoubleClicked(int i, int i1, int i2, int i3) {

            }

            @Override
            public void onSelectScreenChanged(boolean requestByUser, int oldScreenIndex, int newScreenIndex) {

            }

            @Override
            public int getScene4PanoramaDoubleTap() {
                return 0;
            }
        });
    }

    protected abstract void onDisplayAreaClicked();

    public abstract void onDisplayAreaFloatClicked();

    public abstract void onDisplayAreaTripleFloatClicked();

    /**
     * Called with no arguments from the render tap, which lets the subclass decide whether to show
     * or hide.
     */
    protected abstract void togglePlayInfoView(boolean... show);

    @Override
    public void showTitle(String name) {
        if (mTitleTv != null) {
            mTitleTv.setText(name);
        }
    }

    @Override
    public void showSettingEntry(boolean show) {
        if (mTitleSettingsIv != null) {
            mTitleSettingsIv.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public GLSurfaceViewOrg getGLSurfaceView() {
        return mDisplay;
    }

    /**
     * Returns null for devices that are not dual camera; the triple view below likewise needs a
     * triple-camera device.
     */
    @Override
    public GLTextureView getGLTextureView() {
        return mConfigPresenter.getSelectDevice().isDualCameraDevice() ? mDisplayViewFloat : null;
    }

    @Override
    public GLTextureView getGLTextureView1() {
        return mConfigPresenter.getSelectDevice().isTripleCameraDevice() ? mDisplayViewFloatTriple : null;
    }

    /**
     * Lays the frame out again when the aspect actually changed, or on the first call, while
     * mDisplayAreaHeight is still 0.
     */
    @Override
    public void setDisplayAspect(float aspectScreen) {
        if (mDisplay != null && (mDisplay.setViewAspect(aspectScreen) || mDisplayAreaHeight == 0)) {
            mDisplay.requestLayout();
            updateDisplayRelativeLayout();
        }
    }

    @Override
    public DisplayLogCollector getLogger() {
        return mLogger;
    }

    @Override
    public Size getScreenSize() {
        return null;
    }

    @Override
    public boolean isSurfaceCreated() {
        return mIsSurfaceCreated;
    }

    @Override
    public void showAspectDialog() {

    }

    /**
     * Does nothing when no progress was shown. With an upgrade prompt, the replay buttons hide.
     * When the complete-video link is visible, the small replay button is used; otherwise the big
     * one is.
     */
    protected void showPlayCompletedTipsView(boolean canRecharge, boolean lookVideo) {
        if (mPlayProgress != 0) {
            mPlayEndLL.setVisibility(View.VISIBLE);
            if (canRecharge) {
                mAlertMessageBuyCloudTitleTv.setText(getString(SrcStringManager.SRC_alarmMessage_free_alert_end));
                boolean isFreeTrail = mConfigPresenter.existFreeTrailPackage();
                mAlertMessageBuyCloudTv.setText(isFreeTrail ? getString(R.string.message_Alarm_free_upgrade) : getString(R.string.message_special_offer));
                // 上传展示日志
                mConfigPresenter.uploadAlarmPlaybackCloudShowLog(isFreeTrail ? "免费升级" : "特惠升级", mPlayDurationInSec);
            }
            mAlertMessageBuyCloudTipsLl.setVisibility(canRecharge ? View.VISIBLE : View.GONE);
            if (mAlertMessageCompleteVideoLayout != null) {
                mAlertMessageCompleteVideoLayout.setVisibility(lookVideo ? View.VISIBLE : View.GONE);
            }

            DeviceWrapper mDeviceWrapper = mConfigPresenter.getSelectDevice();

            // 如果没购云，屏蔽播放端存储文案，多通道设备除外
            if (!canRecharge && !mDeviceWrapper.isBinocularDevice() && !mDeviceWrapper.isBatteryDualDoorBellDev()
                    && (mConfigPresenter.hasBoughtCloud() || mDeviceWrapper.getChannelCount() > 1 || lookVideo)) {
                mViewCompleteVideoLl.setVisibility(View.VISIBLE);
            } else {
                mViewCompleteVideoLl.setVisibility(View.GONE);
            }
            if (canRecharge) {
                mReplayTv.setVisibility(View.GONE);
                mReplayBigTv.setVisibility(View.GONE);
            } else if (mViewCompleteVideoLl.getVisibility() == View.VISIBLE) {
                mReplayTv.setVisibility(View.VISIBLE);
                mReplayBigTv.setVisibility(View.GONE);
            } else {
                mReplayTv.setVisibility(View.GONE);
                mReplayBigTv.setVisibility(View.VISIBLE);
            }

            // Snaps the text and all bars to the full length when playback ended before the last
            // tick.
            if (mProgressSbPort.getProgress() < mPlayDurationInSec) {
                mProgressTv.setText(sec2Str(mPlayDurationInSec));
                mProgressSbPort.setProgress(mPlayDurationInSec);
                mProgressSbLand.setProgress(mPlayDurationInSec);
                mProgressSbHide.setProgress(mPlayDurationInSec);
            }
        }
    }

    /**
     * A finished GIF never offers the complete-video links. The big replay button shows unless the
     * upgrade prompt takes its place.
     */
    protected void showGifCompletedTipsView(boolean canRecharge) {
        if (canRecharge) {
            mAlertMessageBuyCloudTitleTv.setText(getString(SrcStringManager.SRC_alarmMessage_free_alert_end));
            boolean isFreeTrail = mConfigPresenter.existFreeTrailPackage();
            mAlertMessageBuyCloudTv.setText(isFreeTrail ? getString(R.string.message_Alarm_free_upgrade) : getString(R.string.message_special_offer));
            // 上传展示日志
            mConfigPresenter.uploadAlarmPlaybackCloudShowLog(isFreeTrail ? "免费升级" : "特惠升级", mPlayDurationInSec);
        }
        mPlayEndLL.setVisibility(View.VISIBLE);
        mAlertMessageBuyCloudTipsLl.setVisibility(canRecharge ? View.VISIBLE : View.GONE);
        mViewCompleteVideoLl.setVisibility(View.GONE);
        mReplayTv.setVisibility(View.GONE);
        mReplayBigTv.setVisibility(canRecharge ? View.GONE : View.VISIBLE);
        if (mAlertMessageCompleteVideoLayout != null) {
            mAlertMessageCompleteVideoLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void hidePlayButton() {
        mPlayEndLL.setVisibility(View.GONE);
    }

    @Override
    public void showPlayButton() {

    }

    @Override
    public boolean isPlayButtonShowing() {
        return mPlayEndLL.getVisibility() == View.VISIBLE;
    }

    /**
     * Runs on the UI thread. On success, dual-camera devices show the lens-linked thumbnail; on a
     * triple-camera device its height is 2 for fake triples, 3 for thumbnail captures and 1
     * otherwise, and on plain dual devices it is 2. Other devices show a 16:9 thumbnail whose
     * start and bottom margins are 30/60 dp in landscape and 10/30 dp in portrait.
     */
    @Override
    public void showCaptureResult(boolean success, boolean notify, boolean isFromThumb, String... filePath) {
        if (isFinishing()) {
            return;
        }
        runOnUiThread(() -> {
            if (notify) {
                showToast(success ? SrcStringManager.SRC_play_screenshot_success : SrcStringManager.SRC_play_screenshot_fail);
            }
            if (success) {
                // 多目设备
                if (mConfigPresenter.getSelectDevice().isDualCameraDevice()) {
                    if (mConfigPresenter.getSelectDevice().isTripleCameraDevice()) {
                        mDisplayScreenshotSnvDualCamera.showPlayIcon(isFromThumb && !mConfigPresenter.getSelectDevice().isFakeTripleCameraDevice());
                        int desireHeight = mConfigPresenter.getSelectDevice().isFakeTripleCameraDevice()? 2 : (isFromThumb ? 3 : 1);
                        mDisplayScreenshotSnvDualCamera.updateDesireHeight(desireHeight);
                    } else {
                        mDisplayScreenshotSnvDualCamera.showPlayIcon(false);
                        mDisplayScreenshotSnvDualCamera.updateDesireHeight(2.0f);
                    }
                    mDisplayScreenshotSnvDualCamera.setPath(filePath[0]);
                    mDisplayScreenshotSnvDualCamera.setVisibility(View.VISIBLE);
                } else {
                    mDisplayScreenshotSnv.setVisibility(View.GONE);
                    ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(0, 0);
                    layoutParams.setMargins(
                            (int) (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ?
                                    DisplayUtil.dp2px(this, 30) : DisplayUtil.dp2px(this, 10)),
                            0,
                            0,
                            (int) (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ?
                                    DisplayUtil.dp2px(this, 60) : DisplayUtil.dp2px(this, 30)));
                    mDisplayScreenshotSnv.setPath(filePath[0], 16, 9, true, layoutParams);
                    mDisplayScreenshotSnv.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void showRecordStatus(int second) {
        // The formatter is created once with GMT so the elapsed time is not shifted by the local
        // time zone.
        if (mRecordOSDFormat == null) {
            mRecordOSDFormat = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
            mRecordOSDFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        }
        mDisplayFloatRecordStatusTv.setText(mRecordOSDFormat.format(second));
        mDisplayFloatRecordStatusV.setVisibility(View.VISIBLE);
        mDisplayFloatRecordStatusLl.setVisibility(View.VISIBLE);

        mRecordingAnimator.start();
    }

    /**
     * Besides hiding the indicator, both record checkboxes are unchecked, which unblocks exit,
     * settings and screenshots.
     */
    @Override
    public void hideRecordStatus() {
        if (mDisplayFloatRecordStatusLl != null) {
            mDisplayFloatRecordStatusLl.setVisibility(View.GONE);
            if (mRecordingAnimator.isRunning()) {
                mRecordingAnimator.cancel();
            }
            mRecordCb.setChecked(false);
            mRecordLandCb.setChecked(false);
        }
    }

    @Override
    public void requestSDWritePermissions() {

    }

    /**
     * Takes seconds. Minutes are not wrapped into hours, so 75 gives "01:15" and 3600 gives
     * "60:00".
     */
    protected String sec2Str(int sec) {
        String minutes = "" + sec / 60;
        String second = "" + sec % 60;
        minutes = minutes.length() < 2 ? "0" + minutes : minutes;
        second = second.length() < 2 ? "0" + second : second;
        String timeStr = minutes + ":" + second;
        return timeStr;
    }

    protected void cancelAlphaAnimator() {
        if (mPlayDisappearAnimation != null && mPlayDisappearAnimation.isRunning()) {
            mPlayDisappearAnimation.cancel();
        }
    }

    /**
     * Fades every given view together over 500 ms. At the end they become GONE with full alpha
     * restored for their next showing. In landscape the small frames move up, and while playing
     * the thin progress bar appears.
     */
    protected ObjectAnimator getHideAnimator(final View... views) {
        ObjectAnimator hideAnimator = ObjectAnimator.ofFloat(views.length > 0 ? views[0] : views, "alpha", 1.0f, 0);
        hideAnimator.addUpdateListener(animation -> {
            for (View view : views) {
                view.setAlpha((float) animation.getAnimatedValue());
            }
        });
        hideAnimator.setDuration(500);
        hideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                for (View view : views) {
                    view.setVisibility(View.GONE);
                    view.setAlpha(1.0f);
                }
                if (isLandscapeDisplay()) {
                    updateSmallScreenTopMargin(false);
                }
                if (mIsVideoPlaying && null != mProgressSbHide) {
                    mProgressSbHide.setVisibility(View.VISIBLE);
                }
            }
        });
        return hideAnimator;
    }

    /**
     * Adds the zone's raw offset, which ignores daylight saving, and stores the result before the
     * cancel checks. Resets progress and every tip, clears the clip length and always searches on
     * the cloud presenter first; the TF card is only tried through trySearchTFCardRecord.
     */
    protected void playVideo(AlertMessageInfo messageInfo) {
        mAlarmTimeInMillis = messageInfo.getHandledTime().time() + messageInfo.getHandledTime().getFormatTimezone().getRawOffset();
        if (isFinishing() || mIsFinished || mShouldCancelRequest) { // 请求取消
            return;
        }
        MessageCenterPlotLogger.get().recordStartTime();

        resetPlayProgress();
        hideTipsView();
        hideDisplayReloadTipsView();
        hidePlayButton();
        mPlayDurationInSec = 0;
        mCloudEventControlPresenter.setEnabled(true, true);
        mEventControlPresenter = mCloudEventControlPresenter;
        mEventControlPresenter.searchSameDayRecord(mAlarmTimeInMillis, true);

        mAlertMessageLogger.startLoad();
    }

    /**
     * Same flow as the alert-message overload, for an entry that came from a search result.
     */
    protected void playVideo(AlertSimpleInfo searchResultInfo) {
        mAlarmTimeInMillis = searchResultInfo.getHandledTime().time() + searchResultInfo.getHandledTime().getFormatTimezone().getRawOffset();
        if (isFinishing() || mIsFinished || mShouldCancelRequest) { // 请求取消
            return;
        }
        MessageCenterPlotLogger.get().recordStartTime();

        resetPlayProgress();
        hideTipsView();
        hideDisplayReloadTipsView();
        hidePlayButton();
        mPlayDurationInSec = 0;
        mCloudEventControlPresenter.setEnabled(true, true);
        mEventControlPresenter = mCloudEventControlPresenter;
        mEventControlPresenter.searchSameDayRecord(mAlarmTimeInMillis, true);

        mAlertMessageLogger.startLoad();
    }

    protected  abstract void showTipsView(final String tip, final String... btnTxtOrAction);

    /**
     * Posted to the UI thread; only the first text is used, and with no text the previous wording
     * stays.
     */
    protected void showDisplayReloadTipsView(final String... tips) {
        runOnUiThread(() -> {
            if (tips.length > 0) {
                mReloadTipsTv.setText(tips[0]);
            }
            mDisplayReLoadLl.setVisibility(View.VISIBLE);
        });
    }

    protected void hideDisplayReloadTipsView() {
        mDisplayReLoadLl.setVisibility(View.GONE);
    }

    /**
     * The refresh button is hidden together with the tip row.
     */
    protected void hideTipsView() {
        mTipsLl.setVisibility(View.GONE);
        mRefreshBtn.setVisibility(View.GONE);
    }

    /**
     * Created once. Later calls clear the input and reuse it.
     */
    private X35CommonInputDialog mInputPasswordDialog;

    protected abstract void onPwdModifySuccess();

    /**
     * Submitting sends the new password to the server. A reply of type 17 closes the dialog, and a
     * result of 1 refreshes the device list and reconnects on the message's channel. A connection
     * status of 6 then calls onPwdModifySuccess on the UI thread.
     */
    protected void showInputPasswordDialog() {
        if (mInputPasswordDialog == null) {
            mInputPasswordDialog = new X35CommonInputDialog(this);
            // show() runs before the title is set, and the isShowing check at the end prevents a
            // second show.
            mInputPasswordDialog.show();
            mInputPasswordDialog.mTitleTv.setText(SrcStringManager.SRC_adddevice_Wireless_add_mode_wired_device_password);
            mInputPasswordDialog.setCanceledOnTouchOutside(false);
            mInputPasswordDialog.setCancelable(false);

            mInputPasswordDialog.setOnClickListener(new X35CommonInputDialog.OnClickListener() {
                @Override
                public void onComplete(String inputStr) {
                    mListHelper.modifyServerPassword(mConfigPresenter.getSelectDevice(), inputStr,
                            1, command -> {
                        if (isFinishing()) {
                            return;
                        }
                        if (command.type == 17) {
                            mInputPasswordDialog.dismiss();
                            if (command.result == 1) {
                                refreshList();
                            }
                        }
                    });
                }

                private void refreshList() {
                    DeviceListManager.getDefault().refresh(1, new ListChangedCallback() {
                        @Override
                        public void onRefreshCompleted(int refreshParam, boolean fromCache) {
                            if (refreshParam == 1) {
                                DeviceEventCallback callback = new DeviceEventCallback() {
                                    @Override
                                    public void onConnectChanged(MonitorDevice monitorDevice, int status, int channel) {
                                        super.onConnectChanged(monitorDevice, status, channel);
                                        if (isFinishing()) {
                                            return;
                                        }
                                        if (status == 6) {
                                            runOnUiThread(() -> onPwdModifySuccess());
                                        }
                                    }

                                    @Override
                                    public int onRegisterParamGet() {
                                        return DeviceEventCallback.EVENT_CONNECTION;
                                    }
                                };
                                // Without an alert message there is no channel to reconnect on, so
                                // the callback is never registered.
                                if (mMessageInfo == null) return;
                                mConfigPresenter.getSelectDevice().getDevice().registerEventCallback(callback);
                                mConfigPresenter.getSelectDevice().getDevice().connect(mMessageInfo.getChannel());
                            }
                        }
                    });
                }

                @Override
                public void onCancel() {
                    mInputPasswordDialog.dismiss();
                }
            });
        } else {
            mInputPasswordDialog.mInputEt.setText("");
        }
        if (!mInputPasswordDialog.isShowing()) {
            mInputPasswordDialog.show();
        }
    }

    /**
     * Builds a new dialog on every call and appends the items in the order given.
     */
    protected void showPlayErrorDialog(String title, String... items) {
        X35PlayErrorDialog dialog = new X35PlayErrorDialog(this);
        dialog.setFixWidth(true);
        dialog.show();
        dialog.setTitle(title);
        for (String item : items) {
            dialog.appendContent(item);
        }
    }

    /**
     * With alarms switched off the user is offered settings; otherwise a numbered list of help
     * tips is shown.
     */
    @Override
    public void showNoMessageHelpTips(boolean isAlarmFunctionOff) {
        if (isAlarmFunctionOff) {
            showOpenAlarmDialog();
        } else {
            showPlayErrorDialog(getString(SrcStringManager.SRC_message_No_message_help),
                    getString(SrcStringManager.SRC_playback_check_following_questions),
                    "1." + getString(SrcStringManager.SRC_message_No_message_help_1),
                    "2." + getString(SrcStringManager.SRC_message_No_message_help_2),
                    "3." + getString(SrcStringManager.SRC_message_No_message_help_3));
        }
    }

    @Override
    public void showNoPlaybackPermission() {
        showToast(SrcStringManager.SRC_devicelist_no_permissions_view_playback);
    }

    /**
     * Built once and not cancellable. Confirm opens settings without revealing the push section,
     * and cancel does nothing.
     */
    private void showOpenAlarmDialog() {
        if (mOpenAlarmDialog == null) {
            mOpenAlarmDialog = new CommonTipDialog(this);
            mOpenAlarmDialog.setFixWidth(true);
            mOpenAlarmDialog.show();
            mOpenAlarmDialog.setCanceledOnTouchOutside(false);
            mOpenAlarmDialog.setCancelable(false);
            mOpenAlarmDialog.mContentTv.setText(SrcStringManager.SRC_message_device_turned_off_smart_alarm);
            mOpenAlarmDialog.mConfirmBtn.setText(SrcStringManager.SRC_service_map_Immediately_open);
            mOpenAlarmDialog.setClickListener(new CommonTipDialog.ClickListener() {
                @Override
                public void confirm(View view) {
                    goSetting(false);
                }

                @Override
                public void cancel(View view) {

                }

                @Override
                public void dismiss(boolean b) {

                }
            });
        }

        if (!mOpenAlarmDialog.isShowing()) {
            mOpenAlarmDialog.show();
        }
    }

    /**
     * Applies only to triple-camera devices in landscape. The small frames move to 65 dp from the
     * top with the menu shown, or 15 dp without it, and the toggle icons are centred on them.
     * Their measured heights are used, which are 0 before the first layout.
     */
    public void updateSmallScreenTopMargin(boolean isMenuShow) {
        if (!mConfigPresenter.getSelectDevice().isTripleCameraDevice()) return;
        if (!isLandscapeDisplay()) return;

        mIsMenuShow = isMenuShow;
        int marginTop = (int) DisplayUtil.dp2px(this, isMenuShow ? 65 : 15);

        ViewGroup.LayoutParams layoutParams;
        if (mConfigPresenter.getSelectDevice().isFakeTripleCameraDevice() && mCurrentBigLayout != mDisplayFl) {
            layoutParams = mDisplayFl.getLayoutParams();
            ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = marginTop;
            mDisplayFl.setLayoutParams(layoutParams);
        } else {
            layoutParams = mCurrentSmallLayoutLeft.getLayoutParams();
            ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = marginTop;
            mCurrentSmallLayoutLeft.setLayoutParams(layoutParams);

            ViewGroup.LayoutParams param = mCurrentSmallLayoutRight.getLayoutParams();
            ((ViewGroup.MarginLayoutParams) param).topMargin = marginTop;
            mCurrentSmallLayoutRight.setLayoutParams(param);
        }

        int centerY = ((ViewGroup.MarginLayoutParams) layoutParams).topMargin + layoutParams.height / 2;
        int topHide = centerY - mSmallScreenHideIv.getHeight() / 2;
        int topShow = centerY - mSmallScreenShowIv.getHeight() / 2;

        ViewGroup.LayoutParams paramHide = mSmallScreenHideIv.getLayoutParams();
        ((ViewGroup.MarginLayoutParams) paramHide).topMargin = topHide;
        mSmallScreenHideIv.setLayoutParams(paramHide);

        ViewGroup.LayoutParams paramShow = mSmallScreenShowIv.getLayoutParams();
        ((ViewGroup.MarginLayoutParams) paramShow).topMargin = topShow;
        mSmallScreenShowIv.setLayoutParams(paramShow);
    }

    /**
     * Ignored in portrait and before a video has loaded. Frames become INVISIBLE rather than GONE
     * so they keep their place in the layout.
     */
    public void updateSmallScreenVisibility(boolean isShow) {
        if (!isLandscapeDisplay() || !mLoadVideoSuccess) return;
        mSmallScreenShowIv.setVisibility(isShow ? View.GONE : View.VISIBLE);
        mSmallScreenHideIv.setVisibility(isShow ? View.VISIBLE : View.GONE);
        if (mConfigPresenter.getSelectDevice().isFakeTripleCameraDevice() && mCurrentBigLayout != mDisplayFl) {
            mDisplayFl.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        } else {
            mCurrentSmallLayoutLeft.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
            mCurrentSmallLayoutRight.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Fake-triple layout. With ballCamera true, mDisplayFl fills the area and both lens frames sit
     * at the end. With false, the two lens frames form the large picture, each taking half the
     * long side in landscape or half the width in portrait, and mDisplayFl becomes the small
     * frame. With changeLayout false the drawing order and borders are updated too.
     */
    public void changePipViewLayoutParams(boolean ballCamera,boolean changeLayout) {
        if (!changeLayout) {
            mRootFl.setShouldChangeOrder(!ballCamera);
            mRootFl.setShouldChangeTripleOrder(!ballCamera);
            showBorder(!ballCamera, mContainerMcv);
            showBorder(ballCamera, mFloatMcv);
            showBorder(ballCamera, mFloatTripleMcv);
        }
        int marginTop = (int) DisplayUtil.dp2px(this, mIsMenuShow && isLandscapeDisplay() ? 65 : 15);

        int bigWidth = (int) DisplayUtil.dp2px(this, isLandscapeDisplay() ? 180 : 102);
        int bigHeight = (int) DisplayUtil.dp2px(this, isLandscapeDisplay() ? 104 : 57);

        int smallWidth = (int) DisplayUtil.dp2px(this, isLandscapeDisplay() ? 108 : 66);
        int smallHeight = (int) DisplayUtil.dp2px(this, isLandscapeDisplay() ? 98 : 60);
        int rightMargin = (int) DisplayUtil.dp2px(this, (isLandscapeDisplay() ? 45 : 10));
        // Places the left small frame beside the right one with 1 dp of overlap; in landscape that
        // is 45 + 108 − 1 = 152 dp from the end.
        int smallRightMargin = rightMargin + smallWidth - (int) DisplayUtil.dp2px(this, 1);
        int bigMarginTop = 0, smallMarginTop = 0;

        if (ballCamera) {
            bigWidth = ViewGroup.LayoutParams.MATCH_PARENT;
            bigHeight = isLandscapeDisplay() ? ViewGroup.LayoutParams.MATCH_PARENT : mDisplayAreaHeight;
            smallMarginTop = isLandscapeDisplay() ? marginTop : (int) DisplayUtil.dp2px(this, 10);
        } else {
            // mScreenSize is stored in portrait, so the landscape half uses its height; a portrait
            // width of 1080 gives 540 px per lens frame.
            smallWidth = (isLandscapeDisplay() ? mScreenSize.getHeight() : mScreenSize.getWidth()) / 2;
            smallHeight = isLandscapeDisplay() ? ViewGroup.LayoutParams.MATCH_PARENT : mDisplayAreaHeight;
            bigMarginTop = isLandscapeDisplay() ? marginTop : (int) DisplayUtil.dp2px(this, 10);
        }

        ViewGroup.MarginLayoutParams layoutParam = (ViewGroup.MarginLayoutParams) mDisplayFl.getLayoutParams();
        layoutParam.topMargin = bigMarginTop;
        layoutParam.setMarginEnd(ballCamera ? 0 : rightMargin);
        layoutParam.width = bigWidth;
        layoutParam.height = bigHeight;
        ((FrameLayout.LayoutParams) layoutParam).gravity = ballCamera ? Gravity.START : Gravity.END;
        mDisplayFl.setLayoutParams(layoutParam);
        // mCurrentBigLayout becomes null while the lens frames are the large picture, so scale
        // rules and the ball camera tag treat mDisplayFl as small.
        mCurrentBigLayout = ballCamera ? mDisplayFl : null;
        mBallCameraTagTv.setVisibility(isLandscapeDisplay() && mCurrentBigLayout == mDisplayFl ? View.VISIBLE : View.GONE);

        FrameLayout.LayoutParams floatParam = (FrameLayout.LayoutParams) mDisplayAreaFlFloat.getLayoutParams();
        floatParam.width = smallWidth;
        floatParam.height = smallHeight;
        floatParam.gravity = ballCamera ? Gravity.END : Gravity.START;
        floatParam.topMargin = smallMarginTop;
        floatParam.setMarginEnd(ballCamera ? smallRightMargin : 0);
        mDisplayAreaFlFloat.setLayoutParams(floatParam);
        mCurrentSmallLayoutLeft = mDisplayAreaFlFloat;

        FrameLayout.LayoutParams float1Param = (FrameLayout.LayoutParams) mDisplayAreaTripleFlFloat.getLayoutParams();
        float1Param.width = smallWidth;
        float1Param.height = smallHeight;
        float1Param.gravity = Gravity.END;
        float1Param.topMargin = smallMarginTop;
        float1Param.setMarginEnd(ballCamera ? rightMargin : 0);
        mDisplayAreaTripleFlFloat.setLayoutParams(float1Param);
        mCurrentSmallLayoutRight = mDisplayAreaTripleFlFloat;

        // The toggle icons are centred on the small picture, using fixed icon heights of 39 dp and
        // 32 dp.
        int marginTopWithHeight = (ballCamera ? floatParam.topMargin : layoutParam.topMargin)
                + (ballCamera ? floatParam.height : layoutParam.height) / 2;
        int topHide = marginTopWithHeight - (int) DisplayUtil.dp2px(this, 39) / 2;
        int topShow = marginTopWithHeight - (int) DisplayUtil.dp2px(this, 32) / 2;

        ViewGroup.LayoutParams paramHide = mSmallScreenHideIv.getLayoutParams();
        ((ViewGroup.MarginLayoutParams) paramHide).topMargin = topHide;
        mSmallScreenHideIv.setLayoutParams(paramHide);

        ViewGroup.LayoutParams paramShow = mSmallScreenShowIv.getLayoutParams();
        ((ViewGroup.MarginLayoutParams) paramShow).topMargin = topShow;
        mSmallScreenShowIv.setLayoutParams(paramShow);
        changeScaleEnabled();

        if (isLandscapeDisplay()) {
            mSmallScreenHideIv.setVisibility(View.VISIBLE);
            mSmallScreenShowIv.setVisibility(View.GONE);
            mPlayEndLL.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            mDisplayFl.setVisibility(View.VISIBLE);
            mDisplayAreaFlFloat.setVisibility(View.VISIBLE);
            mDisplayAreaTripleFlFloat.setVisibility(View.VISIBLE);
            mSmallScreenShowIv.setVisibility(View.GONE);
            mSmallScreenHideIv.setVisibility(View.GONE);
            mPlayEndLL.getLayoutParams().height = mDisplayAreaHeight;
        }
    }

    /**
     * Real triple layout. bigFl fills the area, and the two small frames are 112×64 dp at the end,
     * the left one 162 dp from the end in landscape or 127 dp in portrait, and the right one 45 or
     * 10 dp. The toggle icons are centred on the right frame.
     */
    public void changePipViewLayoutParams(FrameLayout bigFl, FrameLayout smallFlLeft, FrameLayout smallFlRight, boolean changeLayout) {
        if (!changeLayout) {
            mRootFl.setShouldChangeOrder(bigFl != mDisplayFl);
            mRootFl.setShouldChangeTripleOrder(bigFl == mDisplayAreaTripleFlFloat);
            showBorder(bigFl != mDisplayFl, mContainerMcv);
            showBorder(bigFl != mDisplayAreaFlFloat, mFloatMcv);
            showBorder(bigFl != mDisplayAreaTripleFlFloat, mFloatTripleMcv);
        }
        ViewGroup.LayoutParams layoutParams = bigFl.getLayoutParams();
        ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(0, 0, 0, 0);
        ((ViewGroup.MarginLayoutParams) layoutParams).width = ViewGroup.LayoutParams.MATCH_PARENT;
        ((ViewGroup.MarginLayoutParams) layoutParams).height = isLandscapeDisplay() ?
                ViewGroup.LayoutParams.MATCH_PARENT : mDisplayAreaHeight;
        ((ViewGroup.MarginLayoutParams) layoutParams).setMarginStart(0);
        ((ViewGroup.MarginLayoutParams) layoutParams).setMarginEnd(0);
        bigFl.setLayoutParams(layoutParams);
        mCurrentBigLayout = bigFl;

        mBallCameraTagTv.setVisibility(isLandscapeDisplay() && mCurrentBigLayout == mDisplayFl ? View.VISIBLE : View.GONE);

        int marginTop = (int) DisplayUtil.dp2px(this, mIsMenuShow && isLandscapeDisplay() ? 65 : 15);
        layoutParams = smallFlLeft.getLayoutParams();
        ((ViewGroup.MarginLayoutParams) layoutParams).width = (int) DisplayUtil.dp2px(this, 112);
        ((ViewGroup.MarginLayoutParams) layoutParams).height = (int) DisplayUtil.dp2px(this, 64);
        ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.END;
        ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = isLandscapeDisplay() ?
                marginTop : (int) DisplayUtil.dp2px(this, 10);
        ((ViewGroup.MarginLayoutParams) layoutParams).setMarginEnd(
                (int) DisplayUtil.dp2px(this, isLandscapeDisplay() ? 45 + 102 + 15 : 127));
        smallFlLeft.setLayoutParams(layoutParams);
        mCurrentSmallLayoutLeft = smallFlLeft;

        layoutParams = smallFlRight.getLayoutParams();
        ((ViewGroup.MarginLayoutParams) layoutParams).width = (int) DisplayUtil.dp2px(this, 112);
        ((ViewGroup.MarginLayoutParams) layoutParams).height = (int) DisplayUtil.dp2px(this, 64);
        ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.END;
        ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = !isLandscapeDisplay() ?
                (int) DisplayUtil.dp2px(this, 10) : marginTop;
        ((ViewGroup.MarginLayoutParams) layoutParams).setMarginEnd((int) DisplayUtil.dp2px(this, isLandscapeDisplay() ? 45 : 10) );
        smallFlRight.setLayoutParams(layoutParams);
        mCurrentSmallLayoutRight = smallFlRight;
        changeScaleEnabled();

        int marginTopWithHeight = ((ViewGroup.MarginLayoutParams) layoutParams).topMargin + layoutParams.height / 2;
        int topHide = marginTopWithHeight - (int) DisplayUtil.dp2px(this, 39) / 2;
        int topShow = marginTopWithHeight - (int) DisplayUtil.dp2px(this, 32) / 2;

        ViewGroup.LayoutParams paramHide = mSmallScreenHideIv.getLayoutParams();
        ((ViewGroup.MarginLayoutParams) paramHide).topMargin = topHide;
        mSmallScreenHideIv.setLayoutParams(paramHide);

        ViewGroup.LayoutParams paramShow = mSmallScreenShowIv.getLayoutParams();
        ((ViewGroup.MarginLayoutParams) paramShow).topMargin = topShow;
        mSmallScreenShowIv.setLayoutParams(paramShow);

        if (isLandscapeDisplay()) {
            mSmallScreenHideIv.setVisibility(View.VISIBLE);
            mSmallScreenShowIv.setVisibility(View.GONE);
        } else {
            mDisplayFl.setVisibility(View.VISIBLE);
            mDisplayAreaFlFloat.setVisibility(View.VISIBLE);
            mDisplayAreaTripleFlFloat.setVisibility(View.VISIBLE);
            mSmallScreenShowIv.setVisibility(View.GONE);
            mSmallScreenHideIv.setVisibility(View.GONE);
        }
    }

    /**
     * An explicit argument applies to all renderers. Otherwise only the renderer of the large
     * frame may scale. On fake-triple devices both lens renderers scale whenever mDisplayFl is not
     * the large frame.
     */
    protected void changeScaleEnabled(boolean... enable) {
        if (mRenderPipe != null) {
            mRenderPipe.enableScale(enable.length > 0 ? enable[0] : mCurrentBigLayout == mDisplayFl);
        }
        if (mGLRenderHelper != null) {
            boolean floatEnable = mConfigPresenter.getSelectDevice().isFakeTripleCameraDevice() ?
                    mCurrentBigLayout != mDisplayFl :
                    mCurrentBigLayout == mDisplayAreaFlFloat;
            mGLRenderHelper.enableScale(enable.length > 0 ? enable[0] : floatEnable);
        }
        if (mGLRenderHelper1 != null) {
            boolean floatEnable1 = mConfigPresenter.getSelectDevice().isFakeTripleCameraDevice() ?
                    mCurrentBigLayout != mDisplayFl :
                    mCurrentBigLayout == mDisplayAreaTripleFlFloat;
            mGLRenderHelper1.enableScale(enable.length > 0 ? enable[0] : floatEnable1);
        }
    }

    /**
     * Re-applies the current arrangement after rotation with changeLayout true, keeping the order
     * and borders. For two-lens devices that are binocular or battery dual doorbells the flag is
     * false, so order and borders are refreshed as well.
     */
    public void changeOrientationPipViewLayoutParams() {
        if (mConfigPresenter.getSelectDevice().isTripleCameraDevice()) {
            if (mConfigPresenter.getSelectDevice().isFakeTripleCameraDevice()) {
                changePipViewLayoutParams(mCurrentBigLayout == mDisplayFl, true);
            } else {
                changePipViewLayoutParams(mCurrentBigLayout, mCurrentSmallLayoutLeft, mCurrentSmallLayoutRight, true);
            }
        } else {
            if (mCurrentBigLayout == mDisplayFl) {
                changePipViewLayoutParams(mDisplayFl, mDisplayAreaFlFloat,
                        !mConfigPresenter.getSelectDevice().isBinocularDevice()
                                && !mConfigPresenter.getSelectDevice().isBatteryDualDoorBellDev());
            } else {
                changePipViewLayoutParams(mDisplayAreaFlFloat, mDisplayFl,
                        !mConfigPresenter.getSelectDevice().isBinocularDevice()
                                && !mConfigPresenter.getSelectDevice().isBatteryDualDoorBellDev());
            }
        }
    }

    /**
     * Gives a shown border a 1 dp stroke and 5 dp corners. On fake-triple devices the two lens
     * cards round only their outer corners, left for mFloatMcv and right for mFloatTripleMcv, so
     * together they read as one box.
     */
    public void showBorder(boolean show, MaterialCardView cardView) {
        cardView.setStrokeWidth(show ? (int) DisplayUtil.dp2px(this, 1) : 0);
        if (mConfigPresenter.getSelectDevice().isFakeTripleCameraDevice()) {
            if (show) {
                if (cardView == mFloatMcv) {
                    ShapeAppearanceModel oldShapeModel = cardView.getShapeAppearanceModel();
                    ShapeAppearanceModel.Builder newShapeModelBuilder = oldShapeModel.toBuilder();
                    newShapeModelBuilder.setTopLeftCorner(CornerFamily.ROUNDED, (int) DisplayUtil.dp2px(this, 5));
                    newShapeModelBuilder.setBottomLeftCorner(CornerFamily.ROUNDED, (int) DisplayUtil.dp2px(this, 5));
                    ShapeAppearanceModel newShapeModel = newShapeModelBuilder.build();
                    cardView.setShapeAppearanceModel(newShapeModel);
                    cardView.setPreventCornerOverlap(true);
                } else if (cardView == mFloatTripleMcv) {
                    ShapeAppearanceModel oldShapeModel = cardView.getShapeAppearanceModel();
                    ShapeAppearanceModel.Builder newShapeModelBuilder = oldShapeModel.toBuilder();
                    newShapeModelBuilder.setTopRightCorner(CornerFamily.ROUNDED, (int) DisplayUtil.dp2px(this, 5));
                    newShapeModelBuilder.setBottomRightCorner(CornerFamily.ROUNDED, (int) DisplayUtil.dp2px(this, 5));
                    ShapeAppearanceModel newShapeModel = newShapeModelBuilder.build();
                    cardView.setShapeAppearanceModel(newShapeModel);
                    cardView.setPreventCornerOverlap(true);
                } else {
                    cardView.setRadius((int) DisplayUtil.dp2px(this, 5));
                }
            } else {
                cardView.setRadius(0);
                cardView.setPreventCornerOverlap(false);
            }
        } else {
            cardView.setRadius(show ? (int) DisplayUtil.dp2px(this, 5) : 0);
        }
    }

    @Override
    protected void onDestroy() {
        // Detaches the render listeners so no callbacks reach the activity after it is destroyed.
        if (mRenderPipe != null) {
            mRenderPipe.setOnRenderChangedListener(null);
        }
        if (mGLRenderHelper != null) {
            mGLRenderHelper.setOnRenderChangedListener(null);
        }
        LiveDataBus.getInstance().remove("preview_cloud_buy_success");
        super.onDestroy();
    }

    /**
     * Dual-lens layout. bigFl fills the area, and the floating frame becomes 180×104 dp in
     * landscape or 102×57 dp in portrait, 15 or 10 dp from the top and 10 dp from the right.
     */
    public void changePipViewLayoutParams(FrameLayout bigFl, FrameLayout float_fl, boolean changeLayout) {
        if (!changeLayout) {
            mRootFl.setShouldChangeOrder(bigFl != mDisplayFl);
            showBorder(bigFl != mDisplayFl, mContainerMcv);
            showBorder(bigFl != mDisplayAreaFlFloat, mFloatMcv);
        }
        ViewGroup.LayoutParams layoutParams = bigFl.getLayoutParams();
        ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(0, 0, 0, 0);
        ((ViewGroup.MarginLayoutParams) layoutParams).setMarginStart(0);
        ((ViewGroup.MarginLayoutParams) layoutParams).setMarginEnd(0);
        ((ViewGroup.MarginLayoutParams) layoutParams).width = ViewGroup.LayoutParams.MATCH_PARENT;
        ((ViewGroup.MarginLayoutParams) layoutParams).height = isLandscapeDisplay() ?
                ViewGroup.LayoutParams.MATCH_PARENT : mDisplayAreaHeight;
        bigFl.setLayoutParams(layoutParams);
        mCurrentBigLayout = bigFl;


        layoutParams = float_fl.getLayoutParams();
        ((ViewGroup.MarginLayoutParams) layoutParams).width = (int) DisplayUtil.dp2px(this, isLandscapeDisplay() ? 180 : 102);
        ((ViewGroup.MarginLayoutParams) layoutParams).height = (int) DisplayUtil.dp2px(this, isLandscapeDisplay() ? 104 : 57);
        ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.END;
        ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = (int) DisplayUtil.dp2px(this, isLandscapeDisplay() ? 15 : 10);
        ((ViewGroup.MarginLayoutParams) layoutParams).rightMargin = (int) DisplayUtil.dp2px(this, 10);
        float_fl.setLayoutParams(layoutParams);
        changeScaleEnabled();
    }

    @Override
    public void showBatteryInfo(String status, int percent, boolean isCharging) {

    }

    @Override
    public void showBatteryReconnectTips() {

    }

    /**
     * Creates the popup once, anchored to the display, and measures its offset once as title
     * height plus display height minus 30 dp. It starts the count only when the popup is hidden,
     * resumes it each time and broadcasts the change with the device uid.
     */
    @Override
    public void showIOTOnTrialTips(DeviceWrapper deviceWrapper, int type, String info) {
        if (trialTipsTarget == null) {
            trialTipsTarget = new IOT4GTrailTimeTipsPopupWindow(this, mDisplay);
            trialTipsTarget.setLayoutClickListener(v -> goIOTStoreRecharge(1));
        }
        trialTipsTarget.setDeviceWrapper(deviceWrapper);

        if (trialTimeTipsOffset == 0) {
            trialTimeTipsOffset = mTitleCl.getHeight() + mDisplay.getHeight() - (int) DisplayUtil.dp2px(this, 30);
        }

        if (!trialTipsTarget.isShow()) {
            trialTipsTarget.showWithCount(trialTimeTipsOffset, this.mConfigPresenter.getIOTOnTrialPlayOnce());
            trialTipsTarget.updateInfo(info);
        }
        trialTipsTarget.resumeCount();

        if (trialTipsTarget != null) {
            Intent intent = new Intent("on_trial_times_change");
            if (deviceWrapper != null) {
                intent.putExtra("uid_key", deviceWrapper.getUID());
            }
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
        }
    }

    /**
     * Skipped once the page is finishing. On the UI thread it closes the popup and resets it to
     * the per-play allowance.
     */
    @Override
    public void hideIOTOnTrialTips(DeviceWrapper deviceWrapper, int type, boolean force) {
        if (isFinishing()) {
            return;
        }
        runOnUiThread(() -> {
            if (this.trialTipsTarget != null && this.trialTipsTarget.isShow()) {
                this.trialTipsTarget.dismissImmediately();
                this.trialTipsTarget.resetCountWithMax(this.mConfigPresenter.getIOTOnTrialPlayOnce());
                mOnTrialTimeOutTipsLayout.setVisibility(View.GONE);
            }
        });
    }

    protected void goCloudStoreWithTag(String tag) {
        mConfigPresenter.goCloudStore(tag);
    }

    /**
     * Called on each progress tick. When count() reports the end of the trial, playback is paused.
     */
    protected void updateOnTrialTips() {
        if (this.trialTipsTarget != null) {
            if (this.trialTipsTarget.count()) {
                handleTrialTimeout();
            }
        }
    }

    /**
     * Hook called with the clip length before playback starts; the base version does nothing.
     */
    protected void updateVideoDuration(long duration) {

    }

    /**
     * Stops recording without a prompt, pauses and shows the timeout layout. With no trials left
     * the button leads to purchase. Otherwise it continues: a timed-out popup replays from the
     * start with a fresh count, and any other case resumes from the clip start.
     */
    protected void handleTrialTimeout() {
        checkStopRecord(false);
        mEventControlPresenter.pausePlay();

        // 剩余试看次数
        int remainTime = mConfigPresenter.getIOTOnTrialCanUseTime();
        if (remainTime <= 0) {
            if (this.trialTipsTarget != null && this.trialTipsTarget.isShow()) {
                this.trialTipsTarget.dismissImmediately();
            }

            mOnTrialTimeOutTipsTitle.setText(SrcStringManager.SRC_devicelist_number_trial_been_exhausted);
            mOnTrialTimeOutTipsBtn.setText(SrcStringManager.SRC_preview_Purchase_Package);
            mOnTrialTimeOutTipsBtn.setOnClickListener(v -> {
                goIOTStoreRecharge(-1);
            });
        } else {
            mOnTrialTimeOutTipsTitle.setText(getString(SrcStringManager.SRC_preview_trial_playback_over, "" + remainTime));
            mOnTrialTimeOutTipsBtn.setText(SrcStringManager.SRC_palyback_keep_playing);
            mOnTrialTimeOutTipsBtn.setOnClickListener(v -> {
                if (this.trialTipsTarget != null && this.trialTipsTarget.hasTimeOut()) {
                    this.onReplayClicked();

                    hasSendOnTrialDecrement = false;
                    this.trialTipsTarget.resetCountWithMax(this.mConfigPresenter.getIOTOnTrialPlayOnce());
                } else {
                    mEventControlPresenter.startPlay(mPlayTimeInSec);
                }

                mOnTrialTimeOutTipsLayout.setVisibility(View.GONE);
            });
        }

        // The empty click listener makes the layout clickable, so taps on it do not reach the
        // views behind.
        mOnTrialTimeOutTipsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        mOnTrialTimeOutTipsLayout.setVisibility(View.VISIBLE);

        mPlayEndLL.setVisibility(View.GONE);
        if (this.trialTipsTarget != null && this.trialTipsTarget.hasTimeOut()) {
            updatePlayStatus(3);
        }
    }

    /**
     * Navigates only when the presenter supplies arguments. The custom style always opens the card
     * manager. A "from" of 24 opens the cloud store. A "from" of 22 opens web recharge when the
     * uid is missing or a recharge URL exists, and the cloud store otherwise. Any other value
     * opens the card manager.
     */
    protected void goIOTStoreRecharge(int from) {
        Bundle argument = mConfigPresenter.handleIOTRecharge();
        if (argument != null) {
            int type = argument.getInt("from");
            if (JAODMManager.mJAODMManager.getJaMe().isLieJuStyle()) {
                // 定制风格直接进入流量卡管理界面
                Intent intent = new Intent(this, X35DevSetting4gCardManagerActivity.class);
                intent.putExtras(argument);
                startActivity(intent);
            } else if (type == 24) {
                RouterUtil.build("/ModuleDevice/CloudStoreActivity03")
                        .with(argument)
                        .navigation(this);
            } else if (type == 22) {
                String uid = argument.getString("uid_key");
                String rechargeUrl = argument.getString("recharge_url");
                if (uid == null || !TextUtils.isEmpty(rechargeUrl)) {
                    // NO_SN和IOT_LTE转跳网页充值
                    Intent intent = new Intent(this, OfficialAccountRechargeActivity.class);
                    intent.putExtras(argument);
                    startActivity(intent);
                } else {
                    // 调用API获取充值链接和跳转小程序
                    RouterUtil.build("/ModuleDevice/CloudStoreActivity03")
                            .with(argument)
                            .navigation(this);
                }
            } else {
                Intent intent = new Intent(this, X35DevSetting4gCardManagerActivity.class);
                intent.putExtras(argument);
                startActivity(intent);
            }
        }
    }

    @Override
    public final void openMiniProgram(LTEAPI lteApi, Bundle info) {
        // The failure callback is set before the mini program opens. It falls back to the official
        // account recharge page when that URL exists, then to the cloud store when the LTE
        // recharge URL exists, and does nothing otherwise.
        WeChatMiniProgramUtil.getInstance().setCallback(new WeChatMiniProgramUtil.Callback() {
            @Override
            public void onFailed() {
                // 降级为网页充值
                String lteApiRechargeUrl = lteApi.getRechargeUrl();
                String officialRechargeUrl = lteApi.getOfficialAccountRechargeUrl();
                if (!TextUtils.isEmpty(officialRechargeUrl)) {
                    Intent intent = new Intent(BaseAlertMessageDisplayActivity.this, OfficialAccountRechargeActivity.class);
                    intent.putExtras(info);
                    startActivity(intent);
                } else if (!TextUtils.isEmpty(lteApiRechargeUrl)) {
                    RouterUtil.build("/ModuleDevice/CloudStoreActivity03")
                            .with(info)
                            .navigation(BaseAlertMessageDisplayActivity.this);
                }
            }
        });
        WeChatMiniProgramUtil.getInstance().openMini(this,
                lteApi.getRechargeMiniProgram().getConfig().getId(),
                lteApi.getRechargeMiniProgram().getConfig().getPath());
    }

    @Override
    public void showExistFreeTrailPackage(boolean exist) {
        if (mAlertMessageBuyCloudTv != null) {
            mAlertMessageBuyCloudTv.setText(getString(
                    exist ? R.string.message_Alarm_free_upgrade : R.string.message_special_offer));
        }
    }

    /**
     * Resumes at the absolute second reached before the drop, mPlayTimeInSec + mPlayProgress. The
     * pending control-hiding task and fade are cancelled so the controls stay visible while
     * loading.
     */
    @Override
    public void reconnectedAutoPlay() {
        showLoading();
        mLoadVideoSuccess = false;
        mProgressSbHide.setVisibility(View.GONE);
        cancelAlphaAnimator();
        TimeoutManager.getInstance().cancelTask(mDisappearTag);
        mEventControlPresenter.startPlay(mPlayTimeInSec + mPlayProgress);
    }

    /**
     * The state is checked again inside the posted task because the page may start closing in
     * between. The GIF is stopped right away, outside the posted task.
     */
    @Override
    public void showPlayGifComplete() {
        if (isFinishing() || hasBeginExit || mShouldCancelRequest) {
            return;
        }
        runOnUiThread(()-> {
            if (isFinishing() || hasBeginExit || mShouldCancelRequest) {
                return;
            }
            onPlayGifComplete();
        });

        if(mGifControlPresenter != null) {
            mGifControlPresenter.stopPlayGif();
        }
    }

    /**
     * The upgrade prompt needs both the GIF presenter's permission and the device's discount
     * switch.
     */
    protected void onPlayGifComplete() {
        boolean canBuyCloud = mConfigPresenter.getSelectDevice().getCustomConfig().discountUpgradeSwitchEnable();
        showGifCompletedTipsView(mGifControlPresenter.canShowBuyCloud() && canBuyCloud);
    }

    /**
     * The GIF presenter can veto loading; otherwise a GIF exists only when the message carries at
     * least one attachment URL.
     */
    protected boolean shouldLoadMessageGif() {
        if(mGifControlPresenter != null) {
            if(!mGifControlPresenter.canLoadMessageGif())
                return false;
        }
        return mMessageInfo != null && mMessageInfo.getPerSignAttachUrlList() != null && !mMessageInfo.getPerSignAttachUrlList().isEmpty();
    }

    /**
     * Shows loading, stops any running GIF and loads the message's GIF. Both the callback and the
     * posted UI task re-check the exit state. On success the thumbnail is kept and the length
     * becomes whole seconds, so 4500 ms gives 4. On failure the no-photo tip appears only when no
     * earlier thumbnail has a path.
     */
    protected void loadMessageGifAndPlay() {
        if(isFinishing() || hasBeginExit || mShouldCancelRequest) return;

        hidePlayButton();
        showLoading();
        mGifControlPresenter.stopPlayGif();
        if(this.mMessageInfo == null) return;
        mGifControlPresenter.startLoadGif(this.mMessageInfo, (success, thumbInfo) -> {
            if(isFinishing() || hasBeginExit || mShouldCancelRequest) return;

            runOnUiThread(()->{
                if (isFinishing() || hasBeginExit || mShouldCancelRequest) {
                    return;
                }
                hideLoading();
                if (success && thumbInfo != null && !TextUtils.isEmpty(thumbInfo.getFilePath())) {
                    this.mThumbInfo = thumbInfo;
                    if(mGifControlPresenter != null)
                        this.mPlayDurationInSec = (int) (mGifControlPresenter.getGifPlayDuration() / 1000);
                    onGifLoadSuccess();
                } else {
                    if(this.mThumbInfo == null || this.mThumbInfo.getFilePath() == null) {
                        showTipsView(getString(SrcStringManager.SRC_alarmMessage_no_alarm_photo),
                                "");
                    }
                }
            });
        });
    }

    /**
     * Hook run after a GIF loads; the base version only clears the tip row.
     */
    protected void onGifLoadSuccess() {
        hideTipsView();
    }

    protected boolean canRecPicRecord() {
        if (mConfigPresenter.getSelectDevice().canRecPicRecord()) {
            return true;
        }
        return false;
    }

    /**
     * Reports 1 for fake triple-camera devices and 0 for every other device.
     */
    @Override
    public int getDisplayType() {
        if (mConfigPresenter.getSelectDevice().isFakeTripleCameraDevice()) {
            return 1;
        }
        return 0;
    }
}
