/*
 * Overlay drawn over a camera's live or playback video: it shows the play button, one swappable
 * prompt or error panel, battery, record timer, signal, zoom indicator, trial-time popup and
 * several banners. Most input arrives as Bundles in onContactAvailable, and user actions leave as
 * Bundles through ContactBridge.send under the tag "float". The presenter supplies device facts
 * and runs navigation. mFloatHolder records which single layout sits in floatTipContainerFl, so
 * repeated prompts reuse it. init must run first, registering the bridge and the two
 * TimeoutManager tags that layout and timer code rely on; onDestroyView undoes this.
 */
package com.bravora.modulemain.mvpdisplay.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.TextUtilsCompat;
import com.blankj.utilcode.util.ConvertUtils;
import com.bravora.commonutils.cache.HabitCache;
import com.bravora.commonutils.dialog.CommonTipDialog;
import com.bravora.commonutils.dialog.LoadingDialog;
import com.bravora.commonutils.mvvmbase.LiveDataBus;
import com.bravora.commonutils.odm.JAODMManager;
import com.bravora.commonutils.odm.ReferConstant;
import com.bravora.commonutils.router.RouterUtil;
import com.bravora.commonutils.utils.Opt;
import com.bravora.commonutils.utils.StatusBarUtils;
import com.bravora.commonutils.utils.TimeoutManager;
import com.bravora.commonutils.weight.BatteryView;
import com.bravora.commonutils.weight.RoundBackgroundColorSpan;
import com.bravora.modulemain.R;
import com.bravora.modulemain.activity.setting.SingleSettingActivityV2;
import com.bravora.modulemain.databinding.MainFragmentDisplayFloatLayoutX35Binding;
import com.bravora.modulemain.dialog.BLEDevRebootDialog;
import com.bravora.modulemain.dialog.IOT4GTrailTimeTipsPopupWindow;
import com.bravora.modulemain.dialog.TFPlaybackExceptionDialog;
import com.bravora.modulemain.dialog.TFPlaybackLackDialog;
import com.bravora.modulemain.dialog.TFPlaybackOffLineDialog;
import com.bravora.modulemain.dialog.X35DevOfflineHelpDialog;
import com.bravora.modulemain.dialog.X35LteCardExceptionDialog;
import com.bravora.modulemain.dialog.X35PlayErrorDialog;
import com.bravora.modulemain.feature.binocular.mvvm.view.X35DevSettingBinocularActivity;
import com.bravora.modulemain.helper.DeviceListHelper;
import com.bravora.modulemain.helper.display.ImageViewHelper;
import com.bravora.modulemain.helper.display.ViewHelper;
import com.bravora.modulemain.mvpdisplay.activity.X35CommonDisplayActivity;
import com.bravora.modulemain.mvpdisplay.activity.X35DualCameraDeviceDisplayActivity;
import com.bravora.modulemain.mvpdisplay.activity.X35TripleCameraDeviceDisplayActivity;
import com.bravora.modulemain.mvpdisplay.contact.FloatWidgetContact;
import com.bravora.modulemain.mvpdisplay.presenter.X35FloatWidgetPresenter;
import com.bravora.modulemain.x350.view.X35DevSettingGatewayActivity;
import com.bravora.modulemain.x350.view.X35DevSettingSingleActivity;
import com.bravora.modulesrc.SrcStringManager;
import com.dalvafen.bussiness.bus.ContactBridge;
import com.dalvafen.bussiness.device.base.MonitorDevice;
import com.dalvafen.bussiness.device.option.Options;
import com.dalvafen.device.cloud.helper.LteDevCloudHelper;
import com.dalvafen.device.cloud.log.CloudStorageMigrationTipsLogger;
import com.dalvafen.device.dialog.DevicePwdDialog;
import com.dalvafen.http.log.ans.DeviceOfflineHelpPopLogger;
import com.dalvafen.http.log.ans.UnfindTFHelpPopLogger;
import com.dalvafen.http.log.stat.EventSourceDefine;
import com.dalvafen.http.log.stat.NewAliStatLog;
import com.dalvafen.http.pojo.device.DeviceInfo;
import com.dalvafen.modulelist.listener.ListChangedCallback;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.dalvafen.modulelist.util.IOTOnTrialTipsTool;
import com.dalvafen.modulelist.util.ReportSLSDeviceParamUtils;
import com.nordatra.base.utils.phone.StatusBarCompatUtil;
import com.nordatra.base.utils.view.DisplayUtil;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;
import static com.bravora.modulesrc.SrcStringManager.*;

/**
 * Implements three inbound channels: FloatWidgetContact.IView receives presenter updates,
 * ContactBridge.Bridge receives Bundles in onContactAvailable, and TimeoutManager.TimeoutCallback
 * receives timer ticks in onTimeout. Every outgoing action Bundle is sent with this fragment as
 * the sender, so the host side sees it as coming from the bridge tag "float".
 */
public class X35DisplayFloatFragment extends X35DisplayFragment<MainFragmentDisplayFloatLayoutX35Binding> implements FloatWidgetContact.IView, ContactBridge.Bridge, TimeoutManager.TimeoutCallback {
    // 设备信息
    protected int mCurrentChannel;
    /**
     * Device fields are filled by initData from the host activity's intent: the channel, the
     * DeviceWrapper found by uid, and that wrapper's info, device and options. The doorbell
     * branches of showPlayError reassign mDeviceOption from the presenter's wrapper. The repair
     * link built in colorSpan later uses mDeviceOption with mCurrentChannel.
     */
    protected Options mDeviceOption;
    protected MonitorDevice mDevice;
    protected DeviceInfo mDeviceInfo;
    protected DeviceWrapper mDeviceWrapper;
    protected int mFrom;
    protected Intent mIntent;

    /**
     * Wraps the centre play ImageView. Its pressed state stands for "playing": "play_state"
     * bundles set it, and onPlayClicked flips it only after the host accepts. It is nulled in
     * onDestroyView, so posted work that reaches it afterwards must be dropped first.
     */
    private ViewHelper mPlayPanel;

    /**
     * Built lazily by zoomAnimation and reused on later zooms. cancelZoomAnimationAndHide cancels
     * it and sets it to null, so the next zoom builds a fresh set with a fresh listener.
     */
    private AnimatorSet mRuleViewAnimatorSet;
    /**
     * Built in init as an endless alpha fade-in and started on the fast-play icon whenever
     * "play_fast" is true; clearAnimation stops it.
     */
    private Animation mFastReplyAnimation;

    private BLEDevRebootDialog mRebootDialog;
    /**
     * Saved and restored under "IS_LANDUI" so that init picks changeLand or changePort to match
     * the orientation the fragment had before it was recreated.
     */
    private boolean mIsLandUI;
    /**
     * Last value of the "play_channel_switch" key. In landscape the channel selector also follows
     * the float panel's visibility; in portrait it is shown whenever this flag is true.
     */
    private boolean mIsChannelPanelShow;
    /**
     * Main-looper handler created in init and set to null in onDestroyView after its queue is
     * cleared. Most posting code checks it for null, so bundles or timer ticks arriving after the
     * view is gone do nothing.
     */
    private Handler mHandler;
    /**
     * Created on the first showRecordStatus call and then reused for every later tick.
     */
    private SimpleDateFormat mRecordTimeFormat;

    /**
     * Base of the holders inflated into floatTipContainerFl. The runtime type of mFloatHolder is
     * what show methods test with instanceof to decide whether to reuse the current layout or
     * clear it and inflate a new one. The constructor ignores its view; subclasses bind their own
     * children.
     */
    public class FloatHolder {
        /**
         * getClass() runs on the instance, so the tag is the simple name of the concrete holder,
         * for example "PlayTipHolder", not "FloatHolder".
         */
        private String mTag = getClass().getSimpleName();

        public FloatHolder(View view) {
        }

        public String getTag() {
            return mTag;
        }
    }

    /**
     * Null whenever the tip container is empty. It is set by showPlayError, showPlayPrompt,
     * showReplayAndPlayNextPrompt and the two cloud prompts, and it is cleared only by
     * clearFloatContent.
     */
    private FloatHolder mFloatHolder;

    public X35DisplayFloatFragment() {
    }

    /**
     * Tags returned by TimeoutManager.addTask in init. They stay -1 before that, and the
     * "float_display_action" handler skips the timer when the tag is still -1. onTimeout compares
     * incoming tags against these two values.
     */
    private int mFloatVisibleTimeout = -1;
    private int mRecordVisibleTimeout = -1;

    /**
     * 4 * 60 * 60 * 1000 = 14,400,000 ms, four hours; the realtime-doorbell branch of
     * showPlayError compares its elapsed time against the same span written as a literal.
     */
    private final long DOORBELL_NOT_WOKEN_UP_SHOW_TIME = 4 * 60 * 60 * 1000;

    /**
     * Created once in initView. The repair link in the doorbell dialog shows it, and either repair
     * session step dismisses it.
     */
    private LoadingDialog mLoadingDialog;
    /** 是否显示浮层界面 */
    private boolean mIsFloatPanelShow = true;
    /** 是否显示电池百分比 */
    private boolean mIsBatteryShow = false;
    /** 是否显示播放标志 */
    private boolean mIsPlayShow = false;
    /** 是否可以显示云迁移的提示 */
    private boolean mCanShowCloudMigration = false;
    /** 是否SurfaceView设置了半屏显示 */
    private boolean mIsSurfaceViewHalfScreenStyle;
    /** 是否是回放界面 */
    private boolean mIsPlaybackPage;
    /** 回放文件缺失提示 */
    private TFPlaybackLackDialog mTFPlaybackLackDialog;
    /** TF卡录像文件异常提示 */
    private TFPlaybackExceptionDialog mTFPlaybackExceptionDialog;
    /** TF卡不可用离线提示 */
    private TFPlaybackOffLineDialog mPlaybackOffLineDialog;
    /** 录像是否影响安防 */
    private boolean mPreviewAffectSecurity;
    /** X35设备离线帮助指导页面 */
    private X35DevOfflineHelpDialog mHelpDialog;
    /** 修改密码弹窗 */
    private DevicePwdDialog mInputNewPwdDialog;

    /**
     * Final and created with the fragment, so setArguments can hand it arguments before the view
     * exists. addPresenters registers it with the base class.
     */
    private final FloatWidgetContact.Presenter mFloatWidgetPresenter = new X35FloatWidgetPresenter();
    /**
     * Used only by the password dialog to send the new device password.
     */
    private final DeviceListHelper mListHelper = new DeviceListHelper();
    /**
     * Built on the first showPlayErrorDialog(boolean) call and then only re-shown; onDestroyView
     * dismisses it and sets it to null.
     */
    private CommonTipDialog mDoorbellRepairedDialog;

    /**
     * Gate that keeps only one zoom rotation running. zoomAnimation clears it before it starts,
     * and the animator listener sets it back on end or cancel.
     */
    private boolean canZoomAnimation = true;

    // 标题栏下试看提示靠顶部的偏移
    private int trialTimeTipsOffset = 0;
    /**
     * Popup created on the first showIOTOnTrialTips call. Its portrait top offset is kept in
     * trialTimeTipsOffset, where 0 or less means not yet measured, which is why
     * onConfigurationChanged recomputes it in that case.
     */
    private IOT4GTrailTimeTipsPopupWindow trialTipsTarget = null;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The flag is read back before super.onCreateView, so it is already set when setup code
        // reached from there, such as init, chooses between the landscape and portrait layouts.
        if (savedInstanceState != null) {
            mIsLandUI = savedInstanceState.getBoolean("IS_LANDUI", false);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Saved so that a recreated fragment restores mIsLandUI in onCreateView.
        outState.putBoolean("IS_LANDUI", mIsLandUI);
        super.onSaveInstanceState(outState);
    }

    /**
     * 设置参数
     *
     * @param arguments
     */
    @Override
    public void setArguments(@Nullable Bundle arguments) {
        // Arguments go only to the presenter, and a null bundle is ignored. super.setArguments is
        // not called, so the fragment's own arguments stay unset.
        if (arguments != null) {
            mFloatWidgetPresenter.setArguments(arguments);
        }
    }

    @Override
    protected MainFragmentDisplayFloatLayoutX35Binding bindView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToRoot) {
        // Uses the fragment's own inflater and always passes attachToRoot false, ignoring the
        // inflater and flag it is given, so the caller must attach the returned root.
        return MainFragmentDisplayFloatLayoutX35Binding.inflate(getLayoutInflater(), container, false);
    }

    @Override
    protected void addPresenters() {
        // Registers the single presenter with the base class so that it shares the fragment's
        // lifecycle.
        addToPresenters(mFloatWidgetPresenter);
    }

    @Override
    protected void init() {
        // Registered first, so bundles can arrive as soon as initialisation starts; onDestroyView
        // unregisters.
        ContactBridge.register(X35DisplayFloatFragment.this);
        // The float-panel hide timer: 5000 ms after it is started with doTask, onTimeout hides the
        // panel. It must exist before changeLand or changePort below, which call doTask on this
        // tag.
        mFloatVisibleTimeout = TimeoutManager.getInstance().addTask(5000, this);
        // Record-indicator task, built from 600 ms and a count argument of 1. Each time it reaches
        // onTimeout, the red dot toggles between visible and invisible; showRecordStatus starts it
        // and hideRecordStatus cancels it.
        mRecordVisibleTimeout = TimeoutManager.getInstance().addTask(600, 1, this);

        initView();
        // A 0-to-1 alpha fade over 1000 ms with deceleration, restarting without end: the
        // fast-play icon keeps pulsing until clearAnimation is called.
        mFastReplyAnimation = new AlphaAnimation(0, 1);
        mFastReplyAnimation.setInterpolator(new DecelerateInterpolator());
        mFastReplyAnimation.setDuration(1000);
        mFastReplyAnimation.setRepeatMode(Animation.RESTART);
        mFastReplyAnimation.setRepeatCount(Animation.INFINITE);

        mHandler = new Handler(Looper.getMainLooper());

        // mIsLandUI may already have been restored from saved state, so the layout matches the
        // previous orientation.
        if (mIsLandUI) {
            changeLand();
        } else {
            changePort();
        }

        // Reads the host activity's intent last, after the views exist; this assumes the fragment
        // is attached, because getActivity() is dereferenced directly.
        initData(getActivity().getIntent());

    }

    public void initData(Intent intent) {
        mIntent = intent;

        // Optional-style chain: each map step stops the chain if it yields null. Channel (default
        // 0) and from (default -1) are always written, but if no device matches the uid,
        // mDeviceWrapper becomes null while mDeviceInfo, mDevice and mDeviceOption keep their
        // previous values.
        Opt.ofNullable(mIntent)
                .map(data -> {
                    mCurrentChannel = data.getIntExtra("channel", 0);
                    mFrom = data.getIntExtra("from", -1);
                    String uid = data.getStringExtra("uid_key");
                    mDeviceWrapper = DeviceListManager.getDefault().findDevice(uid);
                    return mDeviceWrapper;
                })
                .map(wrapper -> {
                    mDeviceInfo = wrapper.getInfo();
                    mDevice = wrapper.getDevice();
                    return mDevice;
                })
                .ifPresent(device -> mDeviceOption = device.getOptions());

        // Observed with this fragment as lifecycle owner. The flag is always stored; a true value
        // while channel 0 is not playing only stores it, leaving the banner for a later
        // showTransferCloudTips call. A false value calls showTransferCloudTips, which then sets
        // the banner GONE because the visibility is taken from the flag.
        LiveDataBus.getInstance().with("live_data_bus_key_transfer_cloud", Boolean.class)
                .observe(this, aBoolean -> {
                    if (mHandler != null) {
                        mCanShowCloudMigration = aBoolean;
                        // 可以显示时只在播放中展示
                        if (aBoolean && !mFloatWidgetPresenter.isPlaying(0)) {
                            return;
                        }
                        showTransferCloudTips();
                    }
                });

        // 接收到检查是否可以显示云迁移的通知
        LiveDataBus.getInstance().with("checkCanShowCloudTransfer", String.class)
                .observe(this, s -> {
                    if (mHandler != null) {
                        mFloatWidgetPresenter.checkCanShowCloudTransfer();
                    }
                });

    }

    @Override
    public void onDestroyView() {

        // Stops the shared trial-time counting for "preview_with_playback" and closes the popup at
        // once, so no countdown keeps running over a view that no longer exists.
        if (null != trialTipsTarget) {
            IOTOnTrialTipsTool.getDefault().setTipsTimeCounting(
                    "preview_with_playback", false);
            trialTipsTarget.dismissImmediately();
        }

        // Unregistering from the bridge and removing both timer tags comes before anything is
        // nulled, so no bundle or tick arrives while the fields are being torn down.
        ContactBridge.unregister(this);
        TimeoutManager.getInstance().removeTask(mFloatVisibleTimeout);
        TimeoutManager.getInstance().removeTask(mRecordVisibleTimeout);
        // mPlayPanel and mIDisplayView are set to null here, so later posted code that touches
        // them must already have been stopped; the handler queue is cleared further down for that
        // reason.
        mPlayPanel = null;
        mIDisplayView = null;
        cancelZoomAnimationAndHide();
        if (mHelpDialog != null && mHelpDialog.isShowing()) {
            mHelpDialog.dismiss();
        }

        if (mPlaybackOffLineDialog != null && mPlaybackOffLineDialog.isShowing()) {
            mPlaybackOffLineDialog.dismiss();
            mPlaybackOffLineDialog = null;
        }

        if (mTFPlaybackLackDialog != null && mTFPlaybackLackDialog.isShowing()) {
            mTFPlaybackLackDialog.dismiss();
            mTFPlaybackLackDialog = null;
        }

        if (mTFPlaybackExceptionDialog != null && mTFPlaybackExceptionDialog.isShowing()) {
            mTFPlaybackExceptionDialog.dismiss();
            mTFPlaybackExceptionDialog = null;
        }

        if (mInputNewPwdDialog != null) {
            if (mInputNewPwdDialog.isShowing()) {
                mInputNewPwdDialog.dismiss();
            }
            mInputNewPwdDialog = null;
        }

        // Removing every callback and message drops pending panels, delayed hides and trial
        // updates. Setting the field to null makes the mHandler null checks elsewhere skip new
        // work.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if (mDoorbellRepairedDialog != null) {
            if (mDoorbellRepairedDialog.isShowing()) {
                mDoorbellRepairedDialog.dismiss();
            }
            mDoorbellRepairedDialog = null;
        }
        // Runs before super.onDestroyView, because clearing the tip container needs mBinding to
        // still hold the views.
        clearFloatContent();

        if (mRebootDialog != null) {
            if (mRebootDialog.isShowing()) {
                mRebootDialog.dismiss();
            }
            mRebootDialog = null;
        }
        // Only this LiveDataBus key is removed here; the cloud-migration observer is bound to this
        // fragment's lifecycle.
        LiveDataBus.getInstance().remove("checkCanShowCloudTransfer");
        super.onDestroyView();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Portrait: the float layout is restored, the zoom indicator sits half a status bar below
        // the top, and the trial popup moves to its portrait offset. Landscape: the zoom
        // indicator's top margin is 0 and the popup sits 50 dp from the top.
        if (Configuration.ORIENTATION_PORTRAIT == newConfig.orientation) {
            // 竖屏正常显示
            changePort();
            // In landscape togglePlayViewVisibility may have hidden the channel selector together
            // with the panel, so portrait shows it again whenever the channel switch is enabled.
            if (mIsChannelPanelShow) {
                mBinding.displayFloatChnLl.setVisibility(View.VISIBLE);
            }
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mBinding.commonZoom.digitalZoomLayout.getLayoutParams();

            layoutParams.topMargin = StatusBarCompatUtil.getStatusBarHeight(getContext()) / 2;

            mBinding.commonZoom.digitalZoomLayout.setLayoutParams(layoutParams);

            if (null != trialTipsTarget && trialTipsTarget.isShow()) {
                // The offset is measured only if it was never computed. Example: a 600 px video
                // frame at density 3 gives 600 + 55 * 3 = 765 px from the top.
                if (0 >= trialTimeTipsOffset) {
                    trialTimeTipsOffset = mBinding.displayFloatFl.getHeight() + (int) DisplayUtil.dp2px(getContext(), 55);
                }
                trialTipsTarget.showTop(trialTimeTipsOffset);
            }
        } else if (Configuration.ORIENTATION_LANDSCAPE == newConfig.orientation) {
            // 横屏全屏显示
            changeLand();

            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mBinding.commonZoom.digitalZoomLayout.getLayoutParams();

            layoutParams.topMargin = 0;

            mBinding.commonZoom.digitalZoomLayout.setLayoutParams(layoutParams);

            if (null != trialTipsTarget && trialTipsTarget.isShow()) {
                trialTipsTarget.showTop((int) DisplayUtil.dp2px(getContext(), 50));
            }
        }
    }

    // ==========================================================================================
    // UI相关
    // ==========================================================================================
    private void initView() {
        // Posted so that the frame has been laid out and has real width and height. It re-checks
        // mBinding and mIDisplayView because the view may be destroyed before the runnable runs.
        mBinding.displayFloatFl.post(new Runnable() {
            @Override
            public void run() {
                if (null != mBinding && null != mIDisplayView) {
                    // 方形View，边长为较短边的一半
                    int min = Math.min(mBinding.displayFloatFl.getWidth(), mBinding.displayFloatFl.getHeight());

                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mBinding.commonZoom.digitalZoomLayout.getLayoutParams();

                    layoutParams.width = (int) (min / 2f);
                    layoutParams.height = (int) (min / 2f);

                    if (!isLandscapeDisplay()) {
                        layoutParams.topMargin = StatusBarCompatUtil.getStatusBarHeight(getContext()) / 2;
                    }

                    mBinding.commonZoom.digitalZoomLayout.setLayoutParams(layoutParams);
                }
            }
        });

        mBinding.displayFloatPlayIv.setOnClickListener(this::onPlayClicked);
        mBinding.displayFloatChnLl.setOnClickListener(this::onChannelClicked);
        mBinding.cancelMobileDataTipsIv.setOnClickListener(v -> {
            onClickedCancelMobileDataTips();
        });

        // The helper gets both images, and its pressed state selects between them; pressed means
        // playing here.
        mPlayPanel = new ImageViewHelper(getActivity(), mBinding.displayFloatPlayIv);
        mPlayPanel.setImageResId(R.mipmap.play_icon, R.mipmap.person_icon_stop);
        // Whether a page indicator can appear at all is decided once by the presenter; showPage
        // later sets visibility only from the page count.
        mBinding.displayFloatPageLl.setVisibility(mFloatWidgetPresenter.shouldShowPage() ? View.VISIBLE : View.GONE);

        mLoadingDialog = new LoadingDialog(getContext());
        // In right-to-left locales the mobile-data tip gets a mirrored background drawable.
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            mBinding.mobileDataTipsLl.setBackgroundResource(R.drawable.main_item_x35_flow_rtl_shape_normal);
        }
    }

    @Override
    public Object onContactAvailable(Bundle bundle) {

        // The playback mode is re-read on every bundle, and the mobile-data tip margin is only
        // recomputed when the mode changed, which keeps repeated bundles cheap. Only
        // X35CommonDisplayActivity hosts can report playback.
        boolean isPlaybackPage = isCurrentlyInSinglePlaybackMode();

        if (mIsPlaybackPage != isPlaybackPage) {
            mIsPlaybackPage = isPlaybackPage;
            if (mBinding != null) {
                updateMobileDataTipsBottomMargin();
            }
        }

        // A query, not a command: the caller gets mPreviewAffectSecurity back as a Boolean, and no
        // other key in that bundle is processed. Every other bundle falls through the independent
        // key checks below, so one bundle may carry several instructions and gets null back.
        if (bundle.containsKey("preview_security_status")) {
            return mPreviewAffectSecurity;
        } else if (bundle.containsKey("play_prompt")) {
            // A null prompt removes the tip. Otherwise the prompt text is shown with
            // "play_prompt_iv": 0 picks the default icon and a negative value hides the icon
            // inside showPlayPrompt. In portrait the host is asked to hold the portrait
            // orientation.
            String prompt = bundle.getString("play_prompt", null);
            int promptIvRes = bundle.getInt("play_prompt_iv", 0);
            if (prompt != null) {
                showPlayPrompt(prompt, promptIvRes);
                if (isPortrait()) {
                    mIDisplayView.requestOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            } else {
                hidePlayPrompt();
            }

            // This only configures a tip panel that is currently in the container. After a null
            // prompt hidePlayPrompt has cleared the holder, so the block is then skipped.
            if (mFloatHolder instanceof PlayTipHolder) {
                PlayTipHolder playTipHolder = (PlayTipHolder) this.mFloatHolder;

                if (bundle.getBoolean("play_prompt_btn", false)) {
                    playTipHolder.mReconnectBtn.setVisibility(View.VISIBLE);
                    playTipHolder.mTipBtn.setVisibility(View.GONE);
                } else {
                    playTipHolder.mReconnectBtn.setVisibility(View.GONE);
                }
                // -1 means "leave the tip text colour as it is". Every error type above 0 ends
                // with either -1 or a colour resource, and that resource is applied to mTipTv, not
                // to the button.
                int btnTextColorRes = 0;

                // The description icon and sub-tip are hidden first because the holder may be
                // reused from an earlier prompt; only cases 10, 12 and 13 show them again.
                if (playTipHolder.mDescIv != null) {
                    playTipHolder.mDescIv.setVisibility(View.GONE);
                }
                if (playTipHolder.mSubTipTv != null) {
                    playTipHolder.mSubTipTv.setVisibility(View.GONE);
                }

                // A missing key reads as 0, which takes the else branch and hides the tip button.
                // Any positive type shows the button with its default background, and the switch
                // then picks its text and may hide or restyle it.
                int needShowTFCardOrCloudErrorType = bundle.getInt("bundle_show_tfcard_or_cloud_error_type");
                if (needShowTFCardOrCloudErrorType > 0) {
                    playTipHolder.mReconnectBtn.setVisibility(View.GONE);
                    playTipHolder.mTipBtn.setVisibility(View.VISIBLE);
                    playTipHolder.mTipBtn.setBackgroundResource(R.drawable.main_shape_float_play_btn_bg);
                    // prompt is reused here as the text of the tip button
                    switch (needShowTFCardOrCloudErrorType) {
                        // Types 1 to 4 only change the button label and leave the tip text colour
                        // alone. Type 1 hides the button entirely for users without setting
                        // permission.
                        case 1:
                            btnTextColorRes = -1;
                            prompt = getString(SrcStringManager.SRC_playbcak_go_to_now);
                            if (!mFloatWidgetPresenter.hasSettingPermission()) {
                                playTipHolder.mTipBtn.setVisibility(View.GONE);
                            }
                            break;
                        case 2:
                            btnTextColorRes = -1;
                            prompt = getString(SrcStringManager.SRC_playback_Migrate_now);
                            break;
                        case 3:
                            btnTextColorRes = -1;
                            prompt = getString(SrcStringManager.SRC_playback_go_buy_cloud);
                            break;
                        case 4:
                            btnTextColorRes = -1;
                            prompt = getString(SrcStringManager.SRC_service_map_Immediately_open);
                            break;
                        // Types 7, 8 and 9 share one label and set the tip text white.
                        case 7:
                        case 8:
                        case 9:
                            prompt = getString(SrcStringManager.SRC_devicelist_Offline_help_view);
                            btnTextColorRes = R.color.src_white;
                            break;
                        // Type 10 swaps the button for a question-mark icon whose click reports
                        // type 10 back to the host. The empty prompt blanks the hidden button's
                        // text.
                        case 10:
                            btnTextColorRes = R.color.src_white;
                            playTipHolder.mTipBtn.setVisibility(View.GONE);
                            if (playTipHolder.mDescIv != null) {
                                playTipHolder.mDescIv.setVisibility(View.VISIBLE);
                                playTipHolder.mDescIv.setImageResource(R.mipmap.alarm_icon_question_mark);
                                playTipHolder.mDescIv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("bundle_show_tfcard_or_cloud_error_click", needShowTFCardOrCloudErrorType);
                                        ContactBridge.send(X35DisplayFloatFragment.this, bundle);
                                    }
                                });
                            }
                            prompt = "";
                            break;
                        case 11:
                            playTipHolder.mTipBtn.setVisibility(View.GONE);
                            btnTextColorRes = R.color.src_white;
                            prompt = "";
                            break;
                        // Types 12 and 13 add a second line of text and restyle the button:
                        // 25/7/23/7 dp padding, 35 dp height and 16 dp top margin, which at
                        // density 3 is 75/21/69/21 px, 105 px and 48 px. Type 12's label depends
                        // on whether an experience cloud plan can be bought.
                        case 12:
                            btnTextColorRes = R.color.src_white;
                            if (playTipHolder.mSubTipTv != null) {
                                playTipHolder.mSubTipTv.setText(getString(SrcStringManager.SRC_playback_selected_date_no_recording_tip_2));
                                playTipHolder.mSubTipTv.setVisibility(View.VISIBLE);
                            }
                            if (playTipHolder.mTipBtn != null) {
                                prompt = getString(mFloatWidgetPresenter.canBuyExperienceCloud() ? SrcStringManager.SRC_playback_card_capacity_free_upgrade : SrcStringManager.SRC_playback_selected_date_no_recording_upgrade_storage);
                                playTipHolder.mTipBtn.setBackgroundResource(R.drawable.playback_offline_dialog_action_btn_bg);
                                playTipHolder.mTipBtn.setTextColor(getResources().getColor(R.color.src_text_c86));
                                playTipHolder.mTipBtn.setPadding((int) DisplayUtil.dp2px(getContext(), 25), (int) DisplayUtil.dp2px(getContext(), 7),
                                        (int) DisplayUtil.dp2px(getContext(), 23), (int) DisplayUtil.dp2px(getContext(), 7));
                                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) playTipHolder.mTipBtn.getLayoutParams();
                                params.height = (int) DisplayUtil.dp2px(getContext(), 35);
                                params.topMargin = (int) DisplayUtil.dp2px(getContext(), 16);
                                playTipHolder.mTipBtn.setLayoutParams(params);
                                // This break leaves the switch itself, skipping the else below.
                                break;
                            } else {
                                prompt = "";
                            }
                            break;
                        case 13:
                            btnTextColorRes = R.color.src_white;
                            if (playTipHolder.mSubTipTv != null) {
                                playTipHolder.mSubTipTv.setText(getString(SrcStringManager.SRC_playback_selected_date_no_recording_tip_1));
                                playTipHolder.mSubTipTv.setVisibility(View.VISIBLE);
                            }
                            if (playTipHolder.mTipBtn != null) {
                                prompt = getString(SrcStringManager.SRC_playback_selected_date_no_recording_upgrade_storage);
                                playTipHolder.mTipBtn.setTextColor(getResources().getColor(R.color.src_text_c86));
                                playTipHolder.mTipBtn.setBackgroundResource(R.drawable.playback_offline_dialog_action_btn_bg);
                                playTipHolder.mTipBtn.setPadding((int) DisplayUtil.dp2px(getContext(), 25), (int) DisplayUtil.dp2px(getContext(), 7),
                                        (int) DisplayUtil.dp2px(getContext(), 23), (int) DisplayUtil.dp2px(getContext(), 7));
                                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) playTipHolder.mTipBtn.getLayoutParams();
                                params.height = (int) DisplayUtil.dp2px(getContext(), 35);
                                params.topMargin = (int) DisplayUtil.dp2px(getContext(), 16);
                                playTipHolder.mTipBtn.setLayoutParams(params);
                                break;
                            } else {
                                prompt = "";
                            }
                            break;
                        // Unknown types keep the button visible but with empty text.
                        default:
                            prompt = "";
                            btnTextColorRes = -1;
                            break;
                    }
                    playTipHolder.mTipBtn.setText(prompt);
                    // The button never acts on its own: it reports the error type back through the
                    // bridge under "bundle_show_tfcard_or_cloud_error_click", and the receiver
                    // decides what each type does.
                    playTipHolder.mTipBtn.setOnClickListener(v -> {
                        Bundle bundle1 = new Bundle();
                        bundle1.putInt("bundle_show_tfcard_or_cloud_error_click", needShowTFCardOrCloudErrorType);
                        ContactBridge.send(X35DisplayFloatFragment.this, bundle1);
                    });
                    if (btnTextColorRes != -1) {
                        playTipHolder.mTipTv.setTextColor(requireContext().getResources().getColor(btnTextColorRes));
                    }
                } else {
                    playTipHolder.mTipBtn.setVisibility(View.GONE);
                }
            }
        }

        if (bundle.containsKey("play_btn")) {
            // Stored for togglePlayViewVisibility and for the play-error code below, which only
            // hide the play button when this is false.
            mIsPlayShow = bundle.getBoolean("play_btn", false);
        }
        if (bundle.containsKey("play_state")) {
            boolean isPlaying = bundle.getBoolean("play_state", false);

            // Keeps the button image in step with the real stream state reported by the host.
            mPlayPanel.setPressed(isPlaying);
        }
        if (bundle.containsKey("play_error")) {
            String error = bundle.getString("play_error", null);
            // A null error removes the panel. Otherwise the text and reconnect flag may be
            // rewritten below before the panel is posted.
            if (error != null) {
                boolean needConnect = bundle.getBoolean("play_need_connect", false);

                // After more than one reconnect attempt on any of the three host types, the
                // message becomes an offline text (playback or live, chosen by
                // "bundle_page_playback_tag") and reconnecting is switched off. Example: with
                // getReConnectTimes() at 2 on a live page, the device-offline text is shown and
                // the button becomes help.
                if (getActivity() instanceof X35CommonDisplayActivity) {
                    if (((X35CommonDisplayActivity) getActivity()).getReConnectTimes() > 1) {
                        if (bundle.getBoolean("bundle_page_playback_tag", false)) {
                            error = getString(SrcStringManager.SRC_devicesetting_device_offline_not_view);
                        } else {
                            error = getString(SrcStringManager.SRC_devicelist_Device_offline_1);
                        }
                        needConnect = false;
                    }
                } else if (getActivity() instanceof X35DualCameraDeviceDisplayActivity) {
                    if (((X35DualCameraDeviceDisplayActivity) getActivity()).getReConnectTimes() > 1) {
                        if (bundle.getBoolean("bundle_page_playback_tag", false)) {
                            error = getString(SrcStringManager.SRC_devicesetting_device_offline_not_view);
                        } else {
                            error = getString(SrcStringManager.SRC_devicelist_Device_offline_1);
                        }
                        needConnect = false;
                    }
                } else if (getActivity() instanceof X35TripleCameraDeviceDisplayActivity) {
                    if (((X35TripleCameraDeviceDisplayActivity) getActivity()).getReConnectTimes() > 1) {
                        if (bundle.getBoolean("bundle_page_playback_tag", false)) {
                            error = getString(SrcStringManager.SRC_devicesetting_device_offline_not_view);
                        } else {
                            error = getString(SrcStringManager.SRC_devicelist_Device_offline_1);
                        }
                        needConnect = false;
                    }
                }

                // These cases always offer reconnect, even after the offline rewrite above. The
                // trial case is matched with contains because its text carries the timeout marker
                // as a prefix.
                if (getString(SrcStringManager.SRC_preview_fail_to_play_channel_full).equals(error)
                        || getString(SrcStringManager.SRC_devicelist_number_trial_been_exhausted).equals(error)
                        || error.contains("iot_on_trail_count_timeout")) {
                    needConnect = true;
                }

                // "play_error_btn" defaults to true. showPlayError builds the panel on the
                // handler, so it appears after this method returns.
                showPlayError(error, needConnect, bundle.getBoolean("play_error_btn", true));

                // When the offline-playback text ended up displayed, a load-failure stat is
                // uploaded with Msg 1 and the device parameters.
                if (TextUtils.equals(error, getString(SrcStringManager.SRC_devicesetting_device_offline_not_view))) {
                    new NewAliStatLog(EventSourceDefine.CARDREPLAY_LOAD, "ConstraintLayout")
                            .putStatItem("LoadStatus", false)
                            .putStatItem("Msg", 1)
                            .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(1))
                            .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud() ? 1 : 0)
                            .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper()))
                            .upload();
                }
                // When the panel offers reconnect and the host has not asked for the play button,
                // the play button is hidden so it does not sit on top of the reconnect action.
                if (mPlayPanel != null && needConnect && !mIsPlayShow) {
                    mPlayPanel.setVisibility(View.GONE, true);
                }
                if (isPortrait()) {
                    mIDisplayView.requestOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            } else {
                hidePlayError();
            }
        }
        if (bundle.containsKey("bat_status")) {
            // Missing values default to 0 percent and not charging; the tag decides how
            // showBatteryInfo draws it.
            showBatteryInfo(bundle.getString("bat_status"), bundle.getInt("bat_val", 0), bundle.getBoolean("bat_charging", false));
        }
        if (bundle.containsKey("float_display_visibility")) {
            boolean show = bundle.getBoolean("float_display_visibility");
            // Only a real change is applied, because togglePlayViewVisibility always sends a new
            // visibility bundle out.
            if (mIsFloatPanelShow != show) {
                togglePlayViewVisibility(show);
            }
        }
        if (bundle.containsKey("float_display_action")) {
            boolean illuminate = bundle.getBoolean("float_display_action");
            // true calls doTask on the hide timer so the panel is hidden again after 5 s; false
            // cancels it so the panel stays up. Both are skipped until init has registered the
            // tag.
            if (mFloatVisibleTimeout != -1) {
                if (illuminate) {
                    TimeoutManager.getInstance().doTask(mFloatVisibleTimeout);
                } else {
                    TimeoutManager.getInstance().cancelTask(mFloatVisibleTimeout);
                }
            }
        }
        if (bundle.containsKey("play_fast")) {
            boolean show = bundle.getBoolean("play_fast");

            mBinding.displayFloatFastLl.setVisibility(show ? View.VISIBLE : View.GONE);
            if (show) {
                mBinding.displayFloatFastIv.startAnimation(mFastReplyAnimation);
            } else {
                mBinding.displayFloatFastIv.clearAnimation();
            }
        }
        if (bundle.containsKey("bundle_show_relay_and_play_next_prompt")) {
            // A missing value reads as false and removes whatever float content is showing.
            Boolean isShow = bundle.getBoolean("bundle_show_relay_and_play_next_prompt", false);
            if (isShow) {
                showReplayAndPlayNextPrompt();
            } else {
                hideReplayAndPlayNextPrompt();
            }
        }
        if (bundle.containsKey("bundle_show_cloud_buy_prompt")) {
            // The prompt is shown when either the title or the description is present, otherwise
            // it is removed. The ad flag goes into the parameter that hides the ad text, so true
            // hides it, and the span key picks the part of the title to colour.
            String titleText = bundle.getString("bundle_show_cloud_buy_prompt", null);
            String btnText = bundle.getString("bundle_show_cloud_buy_prompt_btn", null);
            Boolean isAd = bundle.getBoolean("bundle_show_cloud_buy_prompt_ad", false);
            String descText = bundle.getString("bundle_show_cloud_buy_prompt_desc", null);
            String spanKey = bundle.getString("bundle_show_cloud_buy_prompt_span_key", null);
            if (titleText != null || descText != null) {
                showCloudBuyPrompt(titleText, spanKey, descText, btnText, isAd);
                if (isPortrait()) {
                    mIDisplayView.requestOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            } else {
                hideCloudBuyPrompt();
            }
        }

        if (bundle.containsKey("bundle_show_cloud_upgrade_prompt")) {
            // Only the presence of the key matters; its value is never read.
            showCloudUpgradePrompt();
            if (isPortrait()) {
                mIDisplayView.requestOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }

        if (bundle.containsKey("play_channel_switch")) {
            mIsChannelPanelShow = bundle.getBoolean("play_channel_switch");
            if (mIsChannelPanelShow) {
                // In landscape the selector only shows while the float panel is visible; in
                // portrait it shows at once.
                if (!mIsLandUI || mIsFloatPanelShow) {
                    mBinding.displayFloatChnLl.setVisibility(View.VISIBLE);
                }
            } else {
                mBinding.displayFloatChnLl.setVisibility(View.GONE);
            }
        }

        if (bundle.containsKey("record_total_time")) {
            String recordTotalTime = bundle.getString("record_total_time");
            // A non-null string shows and updates the label, and null hides it; the time-bar label
            // below follows the same rule.
            if (recordTotalTime != null) {
                if (mBinding.displayRecordTotalTimeLl.getVisibility() != View.VISIBLE) {
                    mBinding.displayRecordTotalTimeLl.setVisibility(View.VISIBLE);

                }
                mBinding.displayRecordTotalTimeTv.setText(recordTotalTime);
            } else {
                mBinding.displayRecordTotalTimeLl.setVisibility(View.GONE);
            }
        }
        if (bundle.containsKey("timebar_move_time")) {
            String timebarMoveTime = bundle.getString("timebar_move_time");
            if (timebarMoveTime != null) {
                if (mBinding.displayTimebarMoveTimeLl.getVisibility() != View.VISIBLE) {
                    mBinding.displayTimebarMoveTimeLl.setVisibility(View.VISIBLE);
                }
                mBinding.displayTimebarMoveTimeTv.setText(timebarMoveTime);
            } else {
                mBinding.displayTimebarMoveTimeLl.setVisibility(View.GONE);
            }
        }

        // While zooming, the indicator shows the live value with both rings hidden.
        if (bundle.containsKey("ruleview_value")) {
            String value = bundle.getString("ruleview_value");
            if (mBinding.commonZoom.digitalZoomLayout.getVisibility() != View.VISIBLE) {
                mBinding.commonZoom.digitalZoomLayout.setVisibility(View.VISIBLE);
            }
            mBinding.commonZoom.innerCircle.setVisibility(View.GONE);
            mBinding.commonZoom.outerCircle.setVisibility(View.GONE);
            mBinding.commonZoom.innerText.setText(value);
        }
        if (bundle.containsKey("ruleview_complete_value")) {
            String value = bundle.getString("ruleview_complete_value");

            // Posted so it runs after the current bundle. It acts only if the indicator is still
            // visible, meaning no force stop or finished animation has hidden it: the rings appear
            // and rotate once, and the animation hides the layout when it ends. An empty value
            // keeps the last text.
            mHandler.post(() -> {
                if (mBinding == null) {
                    return;
                }
                if (!TextUtils.isEmpty(value)) {
                    mBinding.commonZoom.innerText.setText(value);
                }
                if (mBinding.commonZoom.digitalZoomLayout.getVisibility() == View.VISIBLE) {
                    mBinding.commonZoom.digitalZoomLayout.setVisibility(View.VISIBLE);
                    mBinding.commonZoom.innerCircle.setVisibility(View.VISIBLE);
                    mBinding.commonZoom.outerCircle.setVisibility(View.VISIBLE);
                    zoomAnimation();
                }
            });
        }
        if (bundle.containsKey("ruleview_force_stop")) {
            cancelZoomAnimationAndHide();
        }
        if (bundle.containsKey("device_channel_signal")) {
            boolean needShowWeakSignal = bundle.getBoolean("device_channel_signal", false);
            // Signal strength is shown only in the isLieJuStyle variant; for a weak signal the
            // presenter fetches the value and answers through showSignalNUmber.
            if (JAODMManager.mJAODMManager.getJaMe().isLieJuStyle()) {
                if (needShowWeakSignal) {
                    // 获取信号值进行展示
                    mFloatWidgetPresenter.signalNumber();
                } else {
                    mBinding.displayFloatSignalNumberLl.setVisibility(View.GONE);
                }
            }
        }
        if (bundle.containsKey("iot_on_trail_show_tips")) {
            // The trial type defaults to 1 and is later used to pick the portrait offset. Showing
            // is posted so it runs after the host's current bundle dispatch.
            String tips = bundle.getString("iot_on_trail_show_tips", "");
            boolean isLandTips = bundle.getBoolean("iot_on_trail_show_tips_config", false);
            int tips_type = bundle.getInt("iot_on_trail_show_tips_TYPE", 1);
            mHandler.post(() -> showIOTOnTrialTips(mFloatWidgetPresenter.getDeviceWrapper(), tips, isLandTips, tips_type));
        }
        if (bundle.containsKey("iot_on_trail_dismiss_tips")) {
            int tips_type = bundle.getInt("iot_on_trail_show_tips_TYPE", 1);
            dismissIOT4GTrailTimeTips(tips_type);
        }
        if (bundle.containsKey("iot_on_trail_count")) {
            // true, the default, resumes the countdown and false pauses it.
            boolean sendStartMsg = bundle.getBoolean("iot_on_trail_count", true);
            int tips_type = bundle.getInt("iot_on_trail_show_tips_TYPE", 1);
            controlIOT4GTrailTimeTips(tips_type, sendStartMsg);
        }
        if (bundle.containsKey("iot_on_trail_tips_location_change")) {
            int tips_type = bundle.getInt("iot_on_trail_show_tips_TYPE", 1);
            updateIOT4GTrailTimeTipsLocation(tips_type);
        }
        if (bundle.containsKey("iot_on_trail_reset")) {
            resetIOT4GTrailTimeTips();
        }
        if (bundle.containsKey("enable_4G_use_too_fast_tips")) {
            // A true value shows the tip now and hides it 3000 ms later; false hides it. Both are
            // posted and re-check mBinding because they may run after teardown.
            boolean show = bundle.getBoolean("enable_4G_use_too_fast_tips");
            if (mHandler != null) {
                if (show) {
                    mHandler.post(() -> {
                        if (mBinding != null) {
                            mBinding.display4gUseTooFastTisLl.setVisibility(View.VISIBLE);
                        }
                    });
                    mHandler.postDelayed(() -> {
                        if (mBinding != null) {
                            mBinding.display4gUseTooFastTisLl.setVisibility(View.GONE);
                        }
                    }, 3000);
                } else {
                    mHandler.post(() -> {
                        if (mBinding != null) {
                            mBinding.display4gUseTooFastTisLl.setVisibility(View.GONE);
                        }
                    });
                }
            }
        }
        if (bundle.containsKey("preview_location_map")) {
            changePreviewLocationMapIconStatus(bundle.getBoolean("preview_location_map", false));
        }

        // Commands return null; only the security-status query above returns a value.
        return null;
    }

    private void zoomAnimation() {
        // While the flag is false a rotation is already running, so a second completion value
        // during it only updates the text and does not restart the animation.
        if (!canZoomAnimation) {
            return;
        }
        canZoomAnimation = false;
        if (null != mBinding) {
            if (mRuleViewAnimatorSet == null) {
                // Inner ring turns 0 to 180 degrees and outer ring 0 to -180 degrees together over
                // 1500 ms. The listener makes the indicator visible at start and hides it on end
                // or cancel, re-enabling the gate each time.
                ObjectAnimator upAnimator = ObjectAnimator.ofFloat(mBinding.commonZoom.innerCircle,
                        "rotation", 0f, 180);
                ObjectAnimator downAnimator = ObjectAnimator.ofFloat(mBinding.commonZoom.outerCircle,
                        "rotation", 0f, -180);

                mRuleViewAnimatorSet = new AnimatorSet();
                mRuleViewAnimatorSet.play(upAnimator).with(downAnimator);
                mRuleViewAnimatorSet.setDuration(1500);
                mRuleViewAnimatorSet.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        canZoomAnimation = false;
                        if (null != mBinding) {
                            mBinding.commonZoom.digitalZoomLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (null != mBinding) {
                            mBinding.commonZoom.digitalZoomLayout.setVisibility(View.GONE);
                        }
                        canZoomAnimation = true;
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        if (null != mBinding) {
                            mBinding.commonZoom.digitalZoomLayout.setVisibility(View.GONE);
                        }
                        canZoomAnimation = true;
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
            }
            mRuleViewAnimatorSet.start();
        }
    }

    @Override
    public void updateOnTrialTips(int kbs) {
        // Only a positive value counts as a tick of the trial timer. The tick is posted to the
        // main thread, and when count() reports the limit reached, the trial timeout is handled.
        if (kbs > 0) {
            if (mHandler != null) {
                mHandler.post(() -> {
                    if (trialTipsTarget != null && trialTipsTarget.count()) {
                        handleTrialTimeout();
                    }
                });
            }
        }
    }

    @Override
    public void showToast(int resId) {
        mIDisplayView.showToast(resId);
    }

    @Override
    public void showToast(String content) {
        mIDisplayView.showToast(content);
    }


    /**
     * Landscape layout: the float panel is forced visible and its hide timer restarted, margins
     * move to landscape dp values, and the battery view is hidden but remembered in mIsBatteryShow
     * so changePort can bring it back.
     */
    private void changeLand() {
        mIsLandUI = true;

        // The margin work is skipped when detached; the battery and panel handling below still
        // runs and needs mBinding.
        if (null != getContext()) {
            TimeoutManager.getInstance().doTask(mFloatVisibleTimeout);

            //调整录像状态布局位置
            setViewTopMargin(mBinding.displayFloatRecordStatusLl, (int) DisplayUtil.dp2px(getContext(), 50));

            //改变底部浮层位置
            setViewBottomMargin(mBinding.displayFloatPageLl, (int) DisplayUtil.dp2px(getContext(), 6));
            // Bottom controls move up 135 dp, 405 px at density 3, so they clear the landscape
            // control bar; the time labels use 129 dp.
            setViewBottomMargin(mBinding.displayFloatChnLl, (int) DisplayUtil.dp2px(getContext(), 135));
            setViewBottomMargin(mBinding.displayFloatFastLl, (int) DisplayUtil.dp2px(getContext(), 135));
            setViewBottomMargin(mBinding.displayRecordTotalTimeLl, (int) DisplayUtil.dp2px(getContext(), 129));
            setViewBottomMargin(mBinding.displayTimebarMoveTimeLl, (int) DisplayUtil.dp2px(getContext(), 129));

            //修改信号布局上边界偏移量
            setViewTopMargin(mBinding.displayFloatSignalNumberLl, (int) DisplayUtil.dp2px(getContext(), 60));

            //设置4G使用过快提示布局位置
            setLand4GUseTooFastLlMargin();

            DeviceWrapper deviceWrapper = mFloatWidgetPresenter.getDeviceWrapper();
            //移动4G流量提示布局位置
            ViewGroup.MarginLayoutParams mobileDataTipsLlParams = (ViewGroup.MarginLayoutParams) mBinding.mobileDataTipsLl.getLayoutParams();
            // Dual-camera devices put the mobile-data tip 10 dp from the bottom, all others 69 dp.
            if (null != deviceWrapper && deviceWrapper.isDualCameraDevice()) {
                mobileDataTipsLlParams.bottomMargin = (int) DisplayUtil.dp2px(getContext(), 10);
            } else {
                mobileDataTipsLlParams.bottomMargin = (int) DisplayUtil.dp2px(getContext(), 69);
            }
            mBinding.mobileDataTipsLl.setLayoutParams(mobileDataTipsLlParams);
        }

        if (mBinding.displayFloatBatteryLl.getVisibility() == View.VISIBLE) {
            mIsBatteryShow = true;
            mBinding.displayFloatBatteryLl.setVisibility(View.GONE);
        }

        // Landscape always starts with the panel shown, which also sends the new visibility out.
        if (!mIsFloatPanelShow) {
            togglePlayViewVisibility(true);
        }
    }

    /**
     * Portrait layout: margins depend on whether the video is in half-screen style, and the
     * battery view is shown again if changeLand hid it.
     */
    private void changePort() {
        mIsLandUI = false;
        if (null != getContext()) {
            TimeoutManager.getInstance().doTask(mFloatVisibleTimeout);

            //调整录像状态布局位置
            setViewTopMargin(mBinding.displayFloatRecordStatusLl, (int) DisplayUtil.dp2px(getContext(), mIsSurfaceViewHalfScreenStyle ? 114 : 10));

            setViewBottomMargin(mBinding.displayFloatPageLl, (int) DisplayUtil.dp2px(getContext(), mIsSurfaceViewHalfScreenStyle ? 60 : 15));
            setViewBottomMargin(mBinding.displayFloatChnLl, (int) DisplayUtil.dp2px(getContext(), 15));
            setViewBottomMargin(mBinding.displayRecordTotalTimeLl, (int) DisplayUtil.dp2px(getContext(), 15));
            setViewBottomMargin(mBinding.displayFloatFastLl, (int) DisplayUtil.dp2px(getContext(), 15));

            setViewTopMargin(mBinding.displayFloatSignalNumberLl, (int) DisplayUtil.dp2px(getContext(), mIsSurfaceViewHalfScreenStyle ? 130 : 60));
            setViewTopMargin(mBinding.mobileDataTipsLl, (int) DisplayUtil.dp2px(getContext(), mIsSurfaceViewHalfScreenStyle ? 70 : 10));
            updateMobileDataTipsBottomMargin();

            DeviceWrapper deviceWrapper = mFloatWidgetPresenter.getDeviceWrapper();
            // The time-bar label sits 30 dp above the bottom for single cameras, 100 dp for dual
            // cameras and 150 dp for real triple cameras; at density 3 that is 90, 300 or 450 px.
            int offset = 30;
            if (null != deviceWrapper && deviceWrapper.isDualCameraDevice()) {
                offset = deviceWrapper.isRealTripleCameraDevice() ? 150 : 100;
            }
            setViewBottomMargin(mBinding.displayTimebarMoveTimeLl, (int) DisplayUtil.dp2px(getContext(), offset));
        }

        // The 4G-too-fast tip is placed after layout; setPortraitSomeViewInFrame posts its work.
        setPortraitSomeViewInFrame();

        if (mIsBatteryShow) {
            mIsBatteryShow = false;
            mBinding.displayFloatBatteryLl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateSurfaceViewHalfScreenStyle(boolean isHalfScreen) {
        // The flag is stored even when the view is not ready, so the next changePort call uses it;
        // the margins here are only applied once a device wrapper exists.
        mIsSurfaceViewHalfScreenStyle = isHalfScreen;
        if ((getContext() != null) && (null != mBinding)) {
            if (null == mFloatWidgetPresenter.getDeviceWrapper()) {
                return;
            }
            setViewTopMargin(mBinding.displayFloatRecordStatusLl, (int) DisplayUtil.dp2px(getContext(), mIsSurfaceViewHalfScreenStyle ? 114 : 10));
            setViewBottomMargin(mBinding.displayFloatPageLl, (int) DisplayUtil.dp2px(getContext(), mIsSurfaceViewHalfScreenStyle ? 60 : 15));
            setViewTopMargin(mBinding.displayFloatSignalNumberLl, (int) DisplayUtil.dp2px(getContext(), mIsSurfaceViewHalfScreenStyle ? 130 : 60));
            setViewTopMargin(mBinding.mobileDataTipsLl, (int) DisplayUtil.dp2px(getContext(), mIsSurfaceViewHalfScreenStyle ? 70 : 10));
            //半屏时还需加上状态栏高度
            setViewTopMargin(mBinding.transferCloudLl, ConvertUtils.dp2px(mIsSurfaceViewHalfScreenStyle ? 70 : 10)
                    + (mIsSurfaceViewHalfScreenStyle ? StatusBarUtils.getStatusBarHeight(requireContext()) : 0));
            updateMobileDataTipsBottomMargin();
        }
    }

    private boolean isCurrentlyInSinglePlaybackMode() {
        // Only X35CommonDisplayActivity reports playback; any other host counts as live view.
        if (getActivity() instanceof X35CommonDisplayActivity) {
            return ((X35CommonDisplayActivity) getActivity()).isPlayBack();
        }
        return false;
    }

    /**
     * 竖屏时，设置4G使用过快提示布局的位置
     */
    private void setPortraitSomeViewInFrame() {
        // Posted so heights are measured. In half-screen style the tip's bottom margin is the gap
        // below a centred 16:9 video. Example: a 1080 x 2000 frame gives a 607 px video height, so
        // the margin is 1000 - 303 = 697 px. A result of 0 or less, or one larger than the frame,
        // falls back to 90 dp.
        if (null != mBinding) {
            mBinding.displayFloatFl.post(() -> {
                if (isDetached()) {
                    return;
                }
                DeviceWrapper deviceWrapper = mFloatWidgetPresenter.getDeviceWrapper();
                if (null == deviceWrapper) {
                    return;
                }

                if (mIsSurfaceViewHalfScreenStyle) {
                    if (null != mBinding) {
                        int ffHeight = mBinding.displayFloatFl.getHeight();

                        //宽高比 16：9
                        float aspectRatio = 16 * 1.0f / 9;
                        //view 宽度自适应 拿到高度
                        int viewHeight = (int) (mBinding.displayFloatFl.getWidth() * 1.0f / aspectRatio);

                        int topMargin = ffHeight / 2 - viewHeight / 2;
                        if (topMargin <= 0 || topMargin > ffHeight) {
                            topMargin = (int) DisplayUtil.dp2px(getContext(), 90);
                        }

                        if (null != mBinding) {
                            setViewBottomMargin(mBinding.display4gUseTooFastTisLl, topMargin);
                        }
                    }
                } else {
                    if (null != mBinding) {
                        setViewBottomMargin(mBinding.display4gUseTooFastTisLl, (int) DisplayUtil.dp2px(getContext(), 10));
                    }
                }
            });
        }
    }

    /**
     * 设置4G使用过快提示布局位置
     */
    private void setLand4GUseTooFastLlMargin() {
        if (null != mBinding) {
            // Centres the tip vertically but never lower than 135 dp. Example: a 1080 px frame and
            // a 120 px tip give 480 px, above the 405 px floor at density 3, so 480 is used.
            mBinding.displayFloatFl.post(() -> {
                if (isDetached()) {
                    return;
                }

                if (null != mBinding) {
                    int flHeight = mBinding.displayFloatFl.getHeight();
                    int llHeight = mBinding.display4gUseTooFastTisLl.getHeight();

                    int topMargin = (flHeight - llHeight) / 2;
                    topMargin = Math.max(topMargin, (int) DisplayUtil.dp2px(getContext(), 135));
                    setViewBottomMargin(mBinding.display4gUseTooFastTisLl, topMargin);
                }
            });
        }
    }


    private void setViewTopMargin(View view, int topMargin) {
        // Both margin helpers cast to FrameLayout.LayoutParams, so they only work on views whose
        // parent is a FrameLayout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        params.topMargin = topMargin;
        view.setLayoutParams(params);
    }

    private void setViewBottomMargin(View view, int bottomMargin) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        params.bottomMargin = bottomMargin;
        view.setLayoutParams(params);
    }

    @Override
    public void onSelectScreenChanged(boolean byUser, int oldScreenIndex, int newScreenIndex) {
        // The label is 1-based: screen index 0 is shown as channel 1.
        mFloatWidgetPresenter.selectChannel(newScreenIndex);
        mBinding.displayFloatChnTv.setText(getString(SrcStringManager.SRC_channel) + " " + (newScreenIndex + 1));
    }

    @Override
    public void onSingleClicked(int pageCount, int currentPage, int screenMode, int screenIndex) {
        togglePlayViewVisibility();
    }

    @Override
    public void onPageChanged(int pageCount, int currentPage, int screenMode, int screenIndex) {
        // Receives a 0-based page index; showPage turns it into a 1-based label.
        showPage(currentPage, pageCount);
    }

    private void togglePlayViewVisibility(boolean... show) {
        // With an argument the state is forced; without one it flips, and flipping to visible
        // restarts the 5 s hide timer. Example: no argument while the panel is shown gives GONE.
        int status = -1;
        if (show.length > 0) {
            status = show[0] ? View.VISIBLE : View.GONE;
        }
        if (status < 0) {
            status = mIsFloatPanelShow ? View.GONE : View.VISIBLE;
            if (status == View.VISIBLE) {
                TimeoutManager.getInstance().doTask(mFloatVisibleTimeout);
            }
        }
        mIsFloatPanelShow = status == View.VISIBLE;

        // The play button follows the panel only while pressed, that is while playing, so a pause
        // button fades with the panel. A stopped stream keeps its play button; if the host did not
        // ask for the button at all, it is always gone.
        if (mIsPlayShow) {
            if (mPlayPanel.isPressed()) {
                mPlayPanel.setVisibility(status, true);
            }
        } else {
            mPlayPanel.setVisibility(View.GONE, true);
        }

        // The channel selector follows the panel only in landscape, and an open channel dialog is
        // closed with it.
        if (mIsLandUI && mIsChannelPanelShow) {
            mBinding.displayFloatChnLl.setVisibility(status);
            if (status == View.GONE) {
                dismissChannelDialog();
            }
        }

        // The new state is always sent out, including when a forced value did not change anything.
        Bundle b = new Bundle();
        b.putBoolean("float_display_visibility", mIsFloatPanelShow);
        ContactBridge.send(this, b);
    }

    @Override
    public void onTimeout(final int tag) {
        if (mHandler == null) {
            return;
        }
        // Work is moved to the main-thread handler, so both UI changes happen on the main thread.
        mHandler.post(() -> {
            if (tag == mFloatVisibleTimeout) {
                if (isDetached()) {
                    return;
                }
                togglePlayViewVisibility(false);
            } else if (tag == mRecordVisibleTimeout) {
                if (null == mBinding) {
                    return;
                }
                // 录像状态指示闪烁
                mBinding.displayFloatRecordStatusV.setVisibility(mBinding.displayFloatRecordStatusV.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
            }
        });
    }

    private void cancelZoomAnimationAndHide() {
        if (mRuleViewAnimatorSet != null) {
            // Cancelling fires the listener's cancel callback, which re-enables zooming; setting
            // the field to null makes the next zoom build a new set.
            mRuleViewAnimatorSet.cancel();
            mRuleViewAnimatorSet = null;
        }
        if (null != mBinding) {
            mBinding.commonZoom.digitalZoomLayout.setVisibility(View.GONE);
        }
    }

    private void updateMobileDataTipsBottomMargin() {
        if ((getContext() != null) && (null != mBinding)) {
            // Landscape margins are set by changeLand, so this only runs in portrait: 15 dp on the
            // playback page, 69 dp otherwise.
            if (mIsLandUI) {
                return;
            }
            ViewGroup.MarginLayoutParams mobileDataTipsLlParams = (ViewGroup.MarginLayoutParams) mBinding.mobileDataTipsLl.getLayoutParams();
            if (mIsPlaybackPage) {
                //回播页面位置往下移动
                mobileDataTipsLlParams.bottomMargin = (int) DisplayUtil.dp2px(getContext(), 15);
            } else {
                mobileDataTipsLlParams.bottomMargin = (int) DisplayUtil.dp2px(getContext(), 69);
            }
            mBinding.mobileDataTipsLl.setLayoutParams(mobileDataTipsLlParams);
        }
    }


    public void showIOTOnTrialTips(DeviceWrapper wrapper, String info, boolean isLand, int type) {
        if (wrapper == null || getContext() == null || getActivity() == null) {
            return;
        }

        // The popup is built once, anchored to the video frame. Tapping it sends
        // "iot_on_trail_recharge" with 1, and its counting starts as soon as it exists.
        if (trialTipsTarget == null) {
            trialTipsTarget = new IOT4GTrailTimeTipsPopupWindow(getActivity(), mBinding.displayFloatFl);
            trialTipsTarget.setLayoutClickListener((v) -> {
                Bundle b = new Bundle();
                b.putInt("iot_on_trail_recharge", 1);
                ContactBridge.send(this, b);
            });
            trialTipsTarget.enableLog();
            trialTipsTarget.resumeCount();
        }

        // A popup that is already showing is left as it is, so only the first show of a session
        // places it and sets its text.
        if (trialTipsTarget != null && !trialTipsTarget.isShow()) {
            trialTipsTarget.setDeviceWrapper(wrapper);

            // Landscape places it 50 dp from the top. In portrait, linkage-lens devices use the
            // frame height plus 55 dp for type 1 or plus 11 dp for type 2, and other types keep
            // the previous offset. All other devices use the frame height minus 77 dp: a 600 px
            // frame at density 3 gives 369 px.
            if (isLand || mIsLandUI) {
                trialTipsTarget.showWithCount((int) DisplayUtil.dp2px(getContext(), 50), mFloatWidgetPresenter.getIOTOnTrialPlayOnce());
            } else {
                //支持联动镜头和不支持联动
                if (mFloatWidgetPresenter.getDeviceWrapper().isLensSupportLinkageDevice() || mFloatWidgetPresenter.getDeviceWrapper().isLensNotSupportLinkageDevice()) {
                    if (1 == type) {
                        trialTimeTipsOffset = mBinding.displayFloatFl.getHeight() + (int) DisplayUtil.dp2px(getContext(), 55);
                    } else if (2 == type) {
                        trialTimeTipsOffset = mBinding.displayFloatFl.getHeight() + (int) DisplayUtil.dp2px(getContext(), 11);
                    }
                } else {
                    trialTimeTipsOffset = mBinding.displayFloatFl.getHeight() - (int) DisplayUtil.dp2px(getContext(), 77);
                }
                trialTipsTarget.showWithCount(trialTimeTipsOffset, mFloatWidgetPresenter.getIOTOnTrialPlayOnce());
            }
            trialTipsTarget.updateInfo(info);
            trialTipsTarget.resumeCount();
        }
    }

    private void handleTrialTimeout() {
        // Stops the shared trial count for "preview_with_playback" and tells the host the trial
        // ran out; the host is expected to send the matching play error.
        IOTOnTrialTipsTool.getDefault().setTipsTimeCounting("preview_with_playback", false);

        Bundle b = new Bundle();
        b.putBoolean("iot_on_trail_count_timeout", true);
        ContactBridge.send(this, b);
    }

    private void dismissIOT4GTrailTimeTips(int type) {
        if (mHandler != null) {
            // Posted so it runs after any pending show of the popup; counting stops before the
            // popup closes.
            mHandler.post(() -> {
                if (trialTipsTarget != null) {
                    IOTOnTrialTipsTool.getDefault().setTipsTimeCounting("preview_with_playback", false);
                    trialTipsTarget.dismissImmediately();
                }
            });
        }
    }

    @Override
    public boolean isPlayButtonShowing() {
        // True only when the button is visible and not pressed, that is while it offers "play".
        return null != mPlayPanel && mPlayPanel.isVisible() && !mPlayPanel.isPressed();
    }

    @Override
    public void showSignalNUmber(boolean show, int signalNUmber) {
        mBinding.displayFloatSignalNumberLl.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            // Signal strength in dBm mapped to an icon level
            if (signalNUmber <= 0 && signalNUmber >= -30) {
                mBinding.displayFloatSignalNumberIv.setImageResource(R.mipmap.ic_wifi_signal_powerful);
            } else if (signalNUmber <= -31 && signalNUmber >= -60) {
                mBinding.displayFloatSignalNumberIv.setImageResource(R.mipmap.ic_wifi_signal_middle);
            } else if (signalNUmber <= -61 && signalNUmber >= -90) {
                mBinding.displayFloatSignalNumberIv.setImageResource(R.mipmap.ic_wifi_signal_weak);
            } else if (signalNUmber <= -91 && signalNUmber >= -99) {
                mBinding.displayFloatSignalNumberIv.setImageResource(R.mipmap.ic_wifi_signal_poor);
            }
            mBinding.displayFloatSignalNumberTv.setText(String.format("%ddBm", signalNUmber));
        }
    }

    @Override
    public void showPage(int currentPage, int totalPage) {
        // Dual-camera devices and binocular channel calls manage paging elsewhere, so they are
        // left untouched. Example: page 0 of 3 shows "1/3", and a single page hides the indicator.
        if (!mFloatWidgetPresenter.getDeviceWrapper().isDualCameraDevice() && !mIDisplayView.isBinocularChannelCalling()) {
            mBinding.displayFloatPageLl.setVisibility(totalPage > 1 ? View.VISIBLE : View.GONE);
            mBinding.displayFloatPageTv.setText(currentPage + 1 + "/" + totalPage);
        }
    }

    @Override
    public void showPlayButton() {
        // Any prompt or error is removed first, and the button is reset to the not-playing state.
        clearFloatContent();
        mPlayPanel.setPressed(false);
        mPlayPanel.show();
    }

    @Override
    public void hidePlayButton() {
        mPlayPanel.gone();
    }

    private void updateIOT4GTrailTimeTipsLocation(int scale) {
        // Landscape keeps its fixed 50 dp position. In portrait only scales 1 and 2 change the
        // offset, and the popup moves only if it is showing.
        if (mIsLandUI){
            return;
        }
        if (1 == scale) {
            trialTimeTipsOffset = mBinding.displayFloatFl.getHeight() + (int) DisplayUtil.dp2px(getContext(), 55f);
        } else if (2 == scale) {
            trialTimeTipsOffset = mBinding.displayFloatFl.getHeight() + (int) DisplayUtil.dp2px(getContext(), 11f);
        }
        if (null != mHandler && null != trialTipsTarget && trialTipsTarget.isShow()) {
            mHandler.post(() -> trialTipsTarget.showTop(trialTimeTipsOffset));
        }
    }

    private void controlIOT4GTrailTimeTips(final int scale, boolean action) {
        if (null != mHandler) {
            // The scale argument is not consulted; the action alone decides between resume and
            // pause.
            mHandler.post(() -> {
                if (null != trialTipsTarget) {
                    if (action) {
                        trialTipsTarget.resumeCount();
                    } else {
                        trialTipsTarget.pauseCount();
                    }
                }
            });
        }
    }

    private void resetIOT4GTrailTimeTips() {
        if (null != mHandler && null != trialTipsTarget) {
            // Restarts the countdown from the presenter's per-play limit.
            mHandler.post(() -> trialTipsTarget.resetCountWithMax(mFloatWidgetPresenter.getIOTOnTrialPlayOnce()));
        }
    }

    private void showPlayError(String error, boolean needLeftButton, boolean needRightBtn) {
        // Nothing is shown once the view is torn down. The panel is built on the handler,
        // replacing any existing content. The holder's main button defaults to reconnect or help,
        // and the chain below matches the error text against localized strings to retarget it; the
        // first match wins.
        if (mHandler == null) {
            return;
        }
        mHandler.post(() -> {
            clearFloatContent();
            View content = addFloatContent(R.layout.main_layout_display_float_play_error_x35);
            if (content == null) {
                return;
            }

            PlayErrorHolder errorHolder = new PlayErrorHolder(content, needLeftButton);
            errorHolder.mErrorTv.setText(error);
            errorHolder.mErrorBtn.setVisibility(needRightBtn ? View.VISIBLE : View.GONE);


            // 30 dp side padding, 90 px at density 3, is the default; the LTE recharge branch
            // narrows it to 2 dp.
            int padding = (int) DisplayUtil.dp2px(getContext(), 30);
            errorHolder.mErrorTv.setPaddingRelative(padding, 0, padding, 0);
            errorHolder.mErrorTv.setPadding(padding, 0, padding, 0);
            errorHolder.mErrorDescTv.setVisibility(View.GONE);
            // Trial timeouts arrive as the marker followed by the message. Example:
            // "iot_on_trail_count_timeout" followed by "Trial ended" displays just "Trial ended".
            boolean isTrialMode = !TextUtils.isEmpty(error) && error.startsWith("iot_on_trail_count_timeout");
            // 匹配关于4G卡状态关键字
            boolean isLteKeyword = getString(SRC_devicelist_abnormal_data_plan).equals(error)
                    || getString(SRC_devicesetting_no_traffic).equals(error)
                    || getString(SRC_devicesetting_4G_card_package_expired).equals(error)
                    || getString(SRC_devicesetting_lock_card).equals(error);
            if (isTrialMode) {
                // 试用模式超时，去掉前缀后显示
                String trialError = error.substring("iot_on_trail_count_timeout".length());
                errorHolder.mErrorTv.setText(trialError);
                // Keep-playing asks the host to resume through "iot_on_trail_count_play" and
                // restarts the local countdown from the per-play limit.
                errorHolder.mErrorBtn.setText(SRC_palyback_keep_playing);
                errorHolder.mErrorBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle mBundle = new Bundle();
                        mBundle.putBoolean("iot_on_trail_count_play", true);
                        ContactBridge.send(X35DisplayFloatFragment.this, mBundle);
                        if (null != trialTipsTarget) {
                            trialTipsTarget.resetCountWithMax(mFloatWidgetPresenter.getIOTOnTrialPlayOnce());
                        }
                    }
                });
            } else if (isLteKeyword) {
                // 对应关键字才进行4G卡套餐状态处理
                errorHolder.mErrorBtn.setText(SRC_devicesetting_see_details);
                // LTE设备播放提示布局设置
                if (mFloatWidgetPresenter.checkAndManagementLte(false)) {
                    // 4G设备异常情况显示查看详情并进入详情页面，只有为4G设备时候才进行查看详情功能
                    errorHolder.mErrorBtn.setOnClickListener(v -> {
                        mFloatWidgetPresenter.checkAndManagementLte(true);
                    });
                }
            } else if (getString(SRC_playback_camera_dormant).equals(error)) {
                // The wake-up button sends the same "play_prompt_conn" request as the tip panel's
                // reconnect button.
                errorHolder.mErrorBtn.setText(SRC_preview_wake_up_camera);
                errorHolder.mErrorBtn.setOnClickListener(v -> {
                    Bundle mBundle = new Bundle();
                    mBundle.putBoolean("play_prompt_conn", true);
                    ContactBridge.send(X35DisplayFloatFragment.this, mBundle);
                });
            } else if (getString(SRC_preview_video_turnedoff_turn_check).equals(error)) {
                errorHolder.mErrorBtn.setText(SRC_preview_Go_open);
                errorHolder.mErrorBtn.setOnClickListener(v -> {
                    mFloatWidgetPresenter.goSetting();
                });
            } else if (getString(SRC_device_password_error).equals(error)) {
                String help = getString(SRC_help);
                errorHolder.mErrorBtn.setText(help);
                errorHolder.mErrorBtn.setOnClickListener(v -> {
                    // The help text differs for shared devices and for devices the user owns.
                    showPlayErrorDialog(help, getString(mFloatWidgetPresenter.isShareDevice() ? SRC_adddevice_change_device_password_add : SRC_adddevice_delete_reset_add));
                });
            } else if (getString(SRC_preview_password_wrong_enter_correct).equals(error)) {
                errorHolder.mErrorBtn.setText(SRC_login_wrong_password_enter_again);
                errorHolder.mErrorBtn.setOnClickListener(v -> {
                    showInputPasswordDialog();
                });
            } else if (getString(SRC_playback_not_detected_storage_card).equals(error)) {
                // Missing-card panel: the main button is hidden and the start action opens help
                // (tag 1). The end action upgrades storage (tag 2) only when cloud is supported,
                // not bought and the card-to-cloud strategy 1 applies; otherwise it is hidden with
                // tag -1, which onActionClick ignores.
                errorHolder.mStartActionTv.setText(getString(SRC_devicelist_Offline_help_view));
                errorHolder.mStartActionTag = 1;
                if (mFloatWidgetPresenter.supportCloud() && !mFloatWidgetPresenter.hasCloudBought()
                        && mFloatWidgetPresenter.supportTFCard2CloudStrategy(1)) {
                    errorHolder.mEndActionTv.setText(getString(SRC_playback_selected_date_no_recording_upgrade_storage));

                    errorHolder.mEndActionTv.setTextColor(getContext().getResources().getColor(R.color.src_text_c86));
                    errorHolder.mEndActionTv.setBackgroundResource(R.drawable.playback_offline_dialog_action_btn_bg);
                    errorHolder.mEndActionTv.setVisibility(View.VISIBLE);
                    errorHolder.mEndActionTag = 2;
                    errorHolder.mEndActionTv.setPadding((int) DisplayUtil.dp2px(getContext(), 20),
                            (int) DisplayUtil.dp2px(getContext(), 7),
                            (int) DisplayUtil.dp2px(getContext(), 20),
                            (int) DisplayUtil.dp2px(getContext(), 7));
                } else {
                    errorHolder.mEndActionTv.setText("");
                    errorHolder.mEndActionTv.setVisibility(View.GONE);
                    errorHolder.mEndActionTag = -1;
                }
                errorHolder.mErrorBtn.setVisibility(View.GONE);

                errorHolder.mActionLayout.setVisibility(View.VISIBLE);
                mFloatHolder = errorHolder;
                // Returns early so the action row stays visible; the common tail below would hide
                // it.
                return;
            } else if (getString(SRC_Devicesetting_Memory_card_exception).equals(error)) {
                // Card-exception panel, three outcomes. With cloud bought it offers cloud playback
                // (tag 4) and help (tag 3). Without cloud but with strategy 1 it offers help (tag
                // 3) and upgrade (tag 5). Otherwise it shows only the read-failure text and help.
                // Device without cloud support gets the same as the last.
                errorHolder.mStartActionTv.setText(getString(SRC_devicelist_Offline_help_view));
                errorHolder.mStartActionTag = 3;
                if (mFloatWidgetPresenter.supportCloud()) {
                    if (mFloatWidgetPresenter.hasCloudBought()) {
                        errorHolder.mErrorTv.setText(getString(SRC_playback_memory_card_exception_read_fail));

                        errorHolder.mStartActionTv.setText(getString(SRC_video_Cloud_Playback));
                        errorHolder.mStartActionTag = 4;
                        errorHolder.mEndActionTv.setText(getString(SRC_devicelist_Offline_help_view));
                        errorHolder.mEndActionTag = 3;
                        errorHolder.mEndActionTv.setVisibility(View.VISIBLE);
                        errorHolder.mErrorDescTv.setText(getString(SRC_playback_tf_recommend_storage_playback));
                        errorHolder.mErrorDescTv.setVisibility(View.VISIBLE);
                    } else {
                        if (mFloatWidgetPresenter.supportTFCard2CloudStrategy(1)) {
                            errorHolder.mErrorTv.setText(getString(SRC_Devicesetting_Memory_card_exception));
                            errorHolder.mStartActionTv.setText(getString(SRC_devicelist_Offline_help_view));
                            errorHolder.mStartActionTag = 3;
                            errorHolder.mEndActionTv.setText(getString(SRC_playback_selected_date_no_recording_upgrade_storage));

                            errorHolder.mEndActionTag = 5;
                            errorHolder.mEndActionTv.setTextColor(getContext().getResources().getColor(R.color.src_text_c86));
                            errorHolder.mEndActionTv.setBackgroundResource(R.drawable.playback_offline_dialog_action_btn_bg);
                            errorHolder.mEndActionTv.setVisibility(View.VISIBLE);
                            errorHolder.mEndActionTv.setPadding((int) DisplayUtil.dp2px(getContext(), 20),
                                    (int) DisplayUtil.dp2px(getContext(), 7),
                                    (int) DisplayUtil.dp2px(getContext(), 20),
                                    (int) DisplayUtil.dp2px(getContext(), 7));
                            errorHolder.mErrorDescTv.setText(getString(SRC_playback_card_abnormal_tip));
                            errorHolder.mErrorDescTv.setVisibility(View.VISIBLE);
                        } else {
                            errorHolder.mErrorTv.setText(getString(SRC_playback_memory_card_exception_read_fail));
                            errorHolder.mEndActionTv.setVisibility(View.GONE);
                            errorHolder.mEndActionTag = 3;
                            errorHolder.mErrorDescTv.setVisibility(View.GONE);
                        }
                    }
                } else {
                    errorHolder.mErrorTv.setText(getString(SRC_playback_memory_card_exception_read_fail));
                    errorHolder.mEndActionTv.setVisibility(View.GONE);
                    errorHolder.mEndActionTag = 3;
                    errorHolder.mErrorDescTv.setVisibility(View.GONE);
                }
                errorHolder.mErrorBtn.setVisibility(View.GONE);
                errorHolder.mActionLayout.setVisibility(View.VISIBLE);
                mFloatHolder = errorHolder;
                return;
            } else if (getString(SRC_playback_Cloud_not_activated).equals(error)) {
                errorHolder.mErrorBtn.setText(SRC_buy_now);
                errorHolder.mErrorBtn.setOnClickListener(v -> {
                    Bundle mBundle = new Bundle();
                    mBundle.putInt("bundle_show_tfcard_or_cloud_error_click", 3);
                    ContactBridge.send(X35DisplayFloatFragment.this, mBundle);
                });
            } else if (getString(SRC_playback_have_cloud_can_migrate).equals(error)) {
                errorHolder.mErrorBtn.setText(SRC_playback_Migrate_now);
                // The stronger gradient style and colour are used when the presenter asks for
                // enhanced migration tips. The click reports type 2, and each display is logged.
                Drawable drawable = mFloatWidgetPresenter.enhanceMigrationTips() ?
                        requireContext().getDrawable(R.drawable.main_item_x35_event_select_gradient) :
                        requireContext().getDrawable(R.drawable.main_item_x35_event_selector_16);
                int textColor = mFloatWidgetPresenter.enhanceMigrationTips() ?
                        requireContext().getResources().getColor(R.color.src_text_c64) :
                        requireContext().getResources().getColor(R.color.src_white);
                errorHolder.mErrorBtn.setBackground(drawable);
                errorHolder.mErrorBtn.setTextColor(textColor);
                errorHolder.mErrorBtn.setOnClickListener(v -> {
                    Bundle mBundle = new Bundle();
                    mBundle.putInt("bundle_show_tfcard_or_cloud_error_click", 2);
                    ContactBridge.send(X35DisplayFloatFragment.this, mBundle);
                });
                CloudStorageMigrationTipsLogger logger = new CloudStorageMigrationTipsLogger();
                logger.tipPosition("设备回放页");
                logger.upload();
            } else if (getString(SRC_devicelist_not_supported).equals(error)) {
                errorHolder.mErrorBtn.setText(SRC_devicesetting_see_details);
                errorHolder.mErrorBtn.setOnClickListener(v -> {
                    showLimitOtherCardDialog();
                });
            } else if (getString(SRC_preview_fail_to_play_channel_full).equals(error)) {
                //通道已满
                errorHolder.mErrorBtn.setText(SRC_preview_Reconnect);
            } else if (getString(SRC_preview_video_played_onwatched_affect_informa_security).equals(error)) {
                errorHolder.mErrorBtn.setText(SRC_palyback_keep_playing);
                // Keep-playing asks the host to replay and clears the security flag that
                // showSteamDisconnectStatus set.
                errorHolder.mErrorBtn.setOnClickListener(v -> {
                    Bundle mBundle = new Bundle();
                    mBundle.putBoolean("bundle_replay_action", true);
                    ContactBridge.send(X35DisplayFloatFragment.this, mBundle);
                    mPreviewAffectSecurity = false;
                });
            } else if (getString(SRC_devicelist_Trial_days_exhausted).equals(error)
                    || getString(SRC_devicelist_number_trial_been_exhausted).equals(error)) {
                //试用 到期/次数 已用完
                dismissIOT4GTrailTimeTips(0);
                errorHolder.mErrorBtn.setText(SRC_preview_Purchase_Package);
                errorHolder.mErrorBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle mBundle = new Bundle();
                        mBundle.putBoolean("iot_on_trail_recharge", true);
                        ContactBridge.send(X35DisplayFloatFragment.this, mBundle);
                    }
                });
            } else if (getString(SRC_message_doorbell_Liveview_someone).equals(error)) {
                DeviceWrapper deviceWrapper = mFloatWidgetPresenter.getDeviceWrapper();
                mDeviceOption = deviceWrapper.getDevice().getOptions();
                String mDeviceDoorbellWorkingMode = mDeviceOption.getDetectWorkModeType(true);
                boolean hasPermission = mFloatWidgetPresenter.hasSettingPermission();
                // Without setting permission there is no button. For mains-powered doorbells in
                // realtime mode the text changes and the button only returns once more than four
                // hours have passed since realtime was turned on. Example: 5 h is 18,000,000 ms,
                // above 14,400,000, so the repair button shows. Otherwise it opens detection-alarm
                // settings.
                if (!hasPermission) {
                    errorHolder.mErrorBtn.setVisibility(View.GONE);
                } else if ("realtime".equals(mDeviceDoorbellWorkingMode) && !mDeviceWrapper.isBatterySingleDoorBellDev() && !mDeviceWrapper.isBatteryDualDoorBellDev()) {
                    errorHolder.mErrorBtn.setVisibility(View.GONE);
                    long hours2b2ndError = System.currentTimeMillis() - HabitCache.getDoorBellTurnOnRealTimeTime(mDeviceWrapper.getUID());
                    if (hours2b2ndError > 1000 * 60 * 60 * 4) {
                        errorHolder.mErrorBtn.setVisibility(View.VISIBLE);
                        errorHolder.mErrorBtn.setText(getString(SRC_preview_doorbell_not_wokenup));

                        errorHolder.mErrorBtn.setOnClickListener(v -> {
                            showPlayErrorDialog(true);
                        });
                    }
                    errorHolder.mErrorTv.setText(getString(SRC_preview_mode_remotely_set));
                } else {
                    errorHolder.mErrorBtn.setText(R.string.devicelist_to_set);
                    errorHolder.mErrorBtn.setOnClickListener(v -> {
                        String deviceName = mFloatWidgetPresenter.getDeviceWrapper().getNickname();
                        String deviceUid = mFloatWidgetPresenter.getDeviceUid();

                        // Navigation needs both a nickname and a uid; if either is null the tap
                        // does nothing.
                        if (null != deviceName && null != deviceUid) {
                            Bundle extras = new Bundle();
                            extras.putString("uid_key", mFloatWidgetPresenter.getDeviceUid());
                            RouterUtil.navigation("/ModuleMain/X35DevSettingBinocularDetectionAlarmActivity", extras);
                        }
                    });
                }
            } else if (getString(R.string.preview_single_ring_set_power_save_tip).equals(error)) {
                // This advice only makes sense during playback of channel 0; otherwise the panel
                // is cleared and the holder is not stored.
                if (!mFloatWidgetPresenter.isPlaying(0)) {
                    hidePlayError();
                    return;
                }
                DeviceWrapper deviceWrapper = mFloatWidgetPresenter.getDeviceWrapper();
                mDeviceOption = deviceWrapper.getDevice().getOptions();
                boolean hasPermission = mFloatWidgetPresenter.hasSettingPermission();
                if (!hasPermission) {
                    errorHolder.mErrorBtn.setVisibility(View.GONE);
                } else {
                    errorHolder.mErrorBtn.setText(R.string.devicelist_to_set);
                    errorHolder.mErrorBtn.setOnClickListener(v -> {
                        String deviceName = mFloatWidgetPresenter.getDeviceWrapper().getNickname();
                        String deviceUid = mFloatWidgetPresenter.getDeviceUid();

                        if (null != deviceName && null != deviceUid) {
                            Bundle extras = new Bundle();
                            extras.putString("uid_key", mFloatWidgetPresenter.getDeviceUid());
                            RouterUtil.navigation("/ModuleMain/X35DevSettingSingleBatteryDoorbellDetectionAlarmActivity", extras);
                        }
                    });
                }
            } else if (getString(SRC_preview_doorbell_offline_check).equals(error)) {
                // Transparent background with the text pushed 100 dp down; the button opens the
                // repair dialog in its non-doorbell form.
                errorHolder.mRootLl.setBackgroundColor(getResources().getColor(R.color.src_trans));

                LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) errorHolder.mErrorTv.getLayoutParams();
                mLayoutParams.topMargin = (int) DisplayUtil.dp2px(getContext(), 100);
                errorHolder.mErrorTv.setLayoutParams(mLayoutParams);
                errorHolder.mErrorBtn.setText(SRC_preview_Doorbell_still_offline);
                errorHolder.mErrorBtn.setOnClickListener(v -> {
                    showPlayErrorDialog(false);
                });
            } else if (getString(SRC_devicelist_not_supported).equals(error)) {
                errorHolder.mErrorBtn.setText(SRC_devicesetting_see_details);
                errorHolder.mErrorBtn.setOnClickListener(v -> {
                    Bundle mBundle = new Bundle();
                    mBundle.putInt("play_error", 5);
                    ContactBridge.send(X35DisplayFloatFragment.this, mBundle);
                });
            } else if (getString(SRC_devicelist_Card_status_abnormal_4G).equals(error)) {
                // 锁卡
                errorHolder.mErrorBtn.setText(SRC_devicesetting_see_details);
                errorHolder.mErrorIv.setVisibility(View.VISIBLE);
                errorHolder.mErrorIv.setImageResource(R.mipmap.card_icon_lock_card);
                errorHolder.mErrorBtn.setOnClickListener(v -> {
                    Context context = getContext();
                    if (context == null) {
                        return;
                    }
                    // A new X35LteCardExceptionDialog is constructed with the host wrapper on each
                    // tap; nothing else is called on it here.
                    new X35LteCardExceptionDialog(context, mDeviceWrapper);
                });
            } else if (getString(SRC_devicelist_lte_recharge_remind).equals(error)) {
                // Only the label is changed for devices with BLE config, and clicks reach
                // onHelpClicked, which branches on the same displayed text. The text is tightened
                // to 2 dp padding, 13 sp and 1.2 line spacing so the long message fits.
                if (mFloatWidgetPresenter.devSupportBLEConfig()) {
                    errorHolder.mErrorBtn.setText(SRC_devicelist_go_to_reboot);
                }
                padding = (int) DisplayUtil.dp2px(getContext(), 2);
                errorHolder.mErrorTv.setPaddingRelative(padding, 0, padding, 0);
                errorHolder.mErrorTv.setPadding(padding, 0, padding, 0);
                errorHolder.mErrorTv.setTextSize(13);
                errorHolder.mErrorTv.setLineSpacing(0, 1.2f);
            } else if (getString(SRC_preview_seem_left).equals(error)) {
                errorHolder.mErrorBtn.setText(SRC_preview_seem_left_kepp_play);
                // 手动更新开始时间
                mFloatWidgetPresenter.resetStartPlayTime();
            } else if (getString(R.string.device_data_exhausted_recharge_live_view).equals(error)
                    || getString(R.string.device_data_exhausted_recharge_resume_recording).equals(error)) {
                // The icon is hidden, recharge sends int 0, and a second button asks the host to
                // refresh the traffic limit.
                errorHolder.mErrorIv.setVisibility(View.GONE);
                errorHolder.mErrorBtn.setText(getString(R.string.devicelist_keep_life_go_recharge));
                errorHolder.mErrorBtn.setOnClickListener(v -> {
                    Bundle mBundle = new Bundle();
                    mBundle.putInt("iot_on_trail_recharge", 0);
                    ContactBridge.send(X35DisplayFloatFragment.this, mBundle);
                });
                errorHolder.mRefreshBtn.setVisibility(View.VISIBLE);
                errorHolder.mRefreshBtn.setOnClickListener(v -> {
                    Bundle mBundle = new Bundle();
                    mBundle.putBoolean("refresh_limit_traffic", true);
                    ContactBridge.send(X35DisplayFloatFragment.this, mBundle);
                });
            } else if (null != mDeviceWrapper && !mFloatWidgetPresenter.isGroupDevice()) {
                // 单通道非低功耗设备固件升级中时，提示等待并可重连

                boolean isBindMode = mDeviceWrapper.getChannelCount() == 1 && !mDeviceWrapper.isLvDevice();
                boolean isRTCUpdateRestart = HabitCache.isDevFirmwareUpdating(mDeviceWrapper.getUID());
                boolean isBindCloud = mDeviceWrapper.getCloud().findFirstBoughtChannel() < 0 ? false : true;
                boolean isCloudPlayback = isCloudPlayback();
                // 横屏不显示RTC 固件升级、云回看可以操作
                if (!mIsLandUI && isBindMode && isRTCUpdateRestart && (!isPlayBack() || !isCloudPlayback || !isBindCloud)) {
                    errorHolder.mErrorTv.setText(getString(R.string.deviceSetting_firmware_updating_wait));
                    errorHolder.mErrorBtn.setVisibility(View.VISIBLE);
                    errorHolder.mErrorBtn.setText(R.string.preview_Reconnect);
                    errorHolder.mErrorIv.setVisibility(View.VISIBLE);
                    errorHolder.mErrorIv.setImageResource(R.mipmap.playback_icon_firm_updating);
                    errorHolder.mErrorBtn.setOnClickListener(v -> {
                        Bundle mBundle = new Bundle();
                        mBundle.putBoolean("bundle_replay_action", true);
                        ContactBridge.send(X35DisplayFloatFragment.this, mBundle);
                    });
                }
            }
            // Common tail for every branch that did not return: the TF-card action row is hidden
            // and the panel becomes the current holder.
            errorHolder.mActionLayout.setVisibility(View.GONE);
            mFloatHolder = errorHolder;
        });
    }

    private void hidePlayError() {
        clearFloatContent();
    }

    public void showPlayPrompt(String content, int type) {
        // An existing tip panel is updated in place; any other content is replaced. The play
        // button is hidden either way.
        hidePlayButton();

        PlayTipHolder tipHolder;
        if (mFloatHolder instanceof PlayTipHolder) {
            tipHolder = (PlayTipHolder) mFloatHolder;
        } else {
            clearFloatContent();
            View view = addFloatContent(R.layout.main_layout_display_float_play_tip_x35);
            if (view != null) {
                tipHolder = new PlayTipHolder(view);
                mFloatHolder = tipHolder;
            } else {
                tipHolder = null;
            }
        }

        if (tipHolder != null) {
            tipHolder.mTipTv.setText(content);
            // Prompts of 4 or more lines get 10 dp side margins so more text fits on each line.
            tipHolder.checkTextLine(4, 10f);

            // Negative hides the icon, 0 means the default package icon, and anything else is used
            // as a drawable resource id.
            if (type < 0) {
                tipHolder.mTipIv.setVisibility(View.GONE);
            } else {
                type = type == 0 ? R.mipmap.icon_video_package : type;
                tipHolder.mTipIv.setImageResource(type);
            }
        }
    }

    public class ReplayAndPlayNextHolder extends FloatHolder{

        /**
         * Both buttons only report the choice to the host as booleans; nothing is changed locally.
         */
        public ReplayAndPlayNextHolder(View view) {
            super(view);
            view.findViewById(R.id.display_float_replay_tv).setOnClickListener(this::onReplay);
            view.findViewById(R.id.display_float_play_next_tv).setOnClickListener(this::onPlayNext);
        }

        void onReplay(View view){
            Bundle bundle = new Bundle();
            bundle.putBoolean("bundle_play_msg_replay", true);
            ContactBridge.send(X35DisplayFloatFragment.this, bundle);
        }

        void onPlayNext(View view){
            Bundle bundle = new Bundle();
            bundle.putBoolean("bundle_play_msg_next", true);
            ContactBridge.send(X35DisplayFloatFragment.this, bundle);
        }
    }

    //云购买云套餐提示
    public class CloudBuyTipHolder extends FloatHolder{
        /**
         * Views of the cloud purchase prompt. The title view may be absent, and showCloudBuyPrompt
         * checks it for null.
         */
        LinearLayout mBenefitsLl;
        TextView mTipTv;
        TextView mGotoBuyTv;
        TextView mAdTv;
        TextView mTitleTv;

        public CloudBuyTipHolder(View view) {
            super(view);

            mBenefitsLl = (LinearLayout) view.findViewById(R.id.benefits_ll);
            mTipTv = (TextView) view.findViewById(R.id.display_float_cloud_buy_tips_tv);
            mGotoBuyTv = (TextView) view.findViewById(R.id.display_float_goto_buy_tv);
            mAdTv = (TextView) view.findViewById(R.id.display_float_cloud_buy_tips_ad_tv);
            mTitleTv = (TextView) view.findViewById(R.id.display_float_cloud_buy_title_tv);


        }
    }

    //云套餐升级提示
    public class CloudUpgradeTipHolder extends FloatHolder {
        /**
         * Button of the cloud upgrade prompt; its click is bound in showCloudUpgradePrompt.
         */
        TextView mGotoUpgradeTv;

        public CloudUpgradeTipHolder(View view) {
            super(view);

            mGotoUpgradeTv = (TextView) view.findViewById(R.id.display_float_goto_upgrade_tv);
        }
    }

    public void hidePlayPrompt() {
        // Every hide method clears whatever occupies the container, whichever prompt it is.
        clearFloatContent();
    }

    public void hideReplayAndPlayNextPrompt() {
        clearFloatContent();
    }

    public void showReplayAndPlayNextPrompt() {

        // Always inflates a fresh layout, even if the same prompt is already showing.
        clearFloatContent();
        hidePlayButton();
        View view = addFloatContent(R.layout.main_layout_display_float_replay_and_play_next);
        if (view != null) {
            mFloatHolder = new ReplayAndPlayNextHolder(view);
        }
    }

    public void showCloudBuyPrompt(String cloudBuyTitle, String titleKey, String cloudBuyTip, String btnText, boolean isHiddenBuyTip) {
        // The float panel and play button are hidden first so only the purchase prompt remains.
        // The prompt is reused if it is already showing.
        togglePlayViewVisibility(false);
        hidePlayButton();

        CloudBuyTipHolder holder = null;
        if (mFloatHolder instanceof CloudBuyTipHolder) {
            holder = (CloudBuyTipHolder) mFloatHolder;
        } else {
            clearFloatContent();
            View view = addFloatContent(R.layout.main_layout_display_float_cloud_buy_tip);
            if (view != null) {
                holder = new CloudBuyTipHolder(view);
                mFloatHolder = holder;
            }
        }

        if(holder != null) {
            holder.mTipTv.setText(cloudBuyTip);
            holder.mGotoBuyTv.setText(btnText);
            holder.mAdTv.setVisibility(isHiddenBuyTip ? View.GONE : View.VISIBLE);
            if (holder.mTitleTv != null) {
                // An empty title hides the title view. When the span key occurs in it, that part
                // is coloured.
                if (TextUtils.isEmpty(cloudBuyTitle)) {
                    holder.mTitleTv.setVisibility(View.GONE);
                } else {
                    holder.mTitleTv.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(titleKey) && !TextUtils.isEmpty(cloudBuyTitle) && cloudBuyTitle.contains(titleKey)) {
                        holder.mTitleTv.setText(genBuyCloudSpannableString(cloudBuyTitle, titleKey));
                    } else {
                        holder.mTitleTv.setText(cloudBuyTitle);
                    }
                }
            }

            ViewGroup.LayoutParams params = holder.mBenefitsLl.getLayoutParams();
            //用getDisplayMetrics 获取到的非竖屏宽度
            DisplayMetrics metrics = DisplayUtil.getDisplayMetrics(getContext());
            // The benefits row spans the shorter screen side. Example: on a 1080 x 2340 screen it
            // is 1080 px in portrait, and also 1080 px in landscape, where heightPixels is the
            // short side.
            params.width = isPortrait() ? metrics.widthPixels : metrics.heightPixels;
            holder.mBenefitsLl.setLayoutParams(params);

            holder.mGotoBuyTv.setOnClickListener(view1 -> {
                Bundle bundle = new Bundle();
                bundle.putInt("bundle_show_tfcard_or_cloud_error_click", 3);
                ContactBridge.send(this, bundle);
            });
        }
    }

    private SpannableString genBuyCloudSpannableString(String text, String key) {
        // Colours only the first occurrence of the key. Example: text "Get 7 days free" with key
        // "7 days" colours characters 4 to 10.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(text) || !text.contains(key)) {
            return new SpannableString(text);
        }
        SpannableString spannableString = new SpannableString(text);
        int index = text.indexOf(key);
        int end = index + key.length();
        spannableString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.src_text_c63)), index, end, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public void showCloudUpgradePrompt() {
        // The prompt is reused if it is already showing; its button reports type 3 like the
        // purchase prompt.
        hidePlayButton();

        CloudUpgradeTipHolder holder = null;
        if (mFloatHolder instanceof CloudUpgradeTipHolder) {
            holder = (CloudUpgradeTipHolder) mFloatHolder;
        } else {
            clearFloatContent();
            View view = addFloatContent(R.layout.main_layout_display_float_cloud_upgrade_tip);
            if (view != null) {
                holder = new CloudUpgradeTipHolder(view);
                mFloatHolder = holder;
            }
        }

        if (holder != null) {
            holder.mGotoUpgradeTv.setOnClickListener(view -> {
                Bundle bundle = new Bundle();
                bundle.putInt("bundle_show_tfcard_or_cloud_error_click", 3);
                ContactBridge.send(this, bundle);
            });
        }
    }

    public void hideCloudBuyPrompt() {
        clearFloatContent();
    }

    @Override
    public void showRecordStatus(int durationTillNow) {
        // The value is formatted as milliseconds since midnight GMT, which turns it into an
        // elapsed time. Example: 3,725,000 ms shows "01:02:05", and durations of 24 h or more wrap
        // back to 00.
        if (mRecordTimeFormat == null) {
            mRecordTimeFormat = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
            mRecordTimeFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        }
        mBinding.displayFloatRecordStatusTv.setText(mRecordTimeFormat.format(durationTillNow));
        mBinding.displayFloatRecordStatusV.setVisibility(View.VISIBLE);
        mBinding.displayFloatRecordStatusLl.setVisibility(View.VISIBLE);

        // Each report restarts the blink task, so the dot keeps toggling while recording.
        TimeoutManager.getInstance().doTask(mRecordVisibleTimeout);
    }

    @Override
    public void hideRecordStatus() {
        mBinding.displayFloatRecordStatusLl.setVisibility(View.GONE);

        // Cancelling stops the dot's blink; the layout is already gone.
        TimeoutManager.getInstance().cancelTask(mRecordVisibleTimeout);
    }

    @Override
    public void showBatteryInfo(String tag, int energy, boolean isCharging) {
        String text = energy + "%";
        // Percentages outside 0 to 100 show no text. In landscape the view stays hidden and is
        // only marked for changePort to show.
        if (energy < 0 || energy > 100) {
            text = "";
        }
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mIsBatteryShow = true;
        } else {
            mBinding.displayFloatBatteryLl.setVisibility(View.VISIBLE);
        }
        BatteryView.Builder builder = new BatteryView.Builder();
        // "ok" draws charging mode in white, or the level with a warning colour at 15 % or less.
        // Example: 12 % not charging draws level 12 in the warning colour with "12%". "low_power"
        // draws an empty warning battery, "none" hides the view and any other tag draws mode 1.
        if ("ok".equals(tag)) {
            if (isCharging) {
                builder.setBatteryMode(2);
                builder.setPaintColor(getResources().getColor(R.color.src_white));
            } else {
                builder.setPower(energy);
                if (energy <= 15) {
                    builder.setPaintColor(getResources().getColor(R.color.src_text_c5));
                } else {
                    builder.setPaintColor(getResources().getColor(R.color.src_white));
                }
            }
        } else if ("low_power".equals(tag)) {
            builder.setPower(0);
            builder.setPaintColor(getResources().getColor(R.color.src_text_c5));
        } else if ("none".equals(tag)) {
            mBinding.displayFloatBatteryLl.setVisibility(View.GONE);
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                mIsBatteryShow = false;
            }
            return;
        } else {
            builder.setBatteryMode(1);
            builder.setPaintColor(getResources().getColor(R.color.src_text_c5));
        }

        mBinding.displayFloatBatteryBv.updateBatteryInfo(builder.build());
        mBinding.displayFloatBatteryTv.setText(text);
    }

    @Override
    public void changeControlCurtain(boolean isDisplay) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("event_change_curtain", isDisplay);
        // Sent through sendByStick rather than send; the curtain change is not handled here.
        ContactBridge.sendByStick(this, bundle);
    }

    protected void onPlayClicked(View view) {
        Bundle play = new Bundle();
        // Asks the host for the opposite of the current state and flips the button only if the
        // host answers Boolean true. Example: stopped, so "play_action" is true; an answer of true
        // marks the button pressed.
        play.putBoolean("play_action", !mPlayPanel.isPressed());
        Object result = ContactBridge.send(this, play);
        if (result instanceof Boolean && (boolean) result) {
            mPlayPanel.setPressed(!mPlayPanel.isPressed());
        }
    }

    protected void onClickedCancelMobileDataTips(){
        if (mBinding != null){
            mBinding.mobileDataTipsLl.setVisibility(View.GONE);
        }
    }

    protected void onChannelClicked(View trigger) {
        // The channel dialog opens only when the presenter's recording check passes.
        if (mFloatWidgetPresenter.checkRecording()) {
            showChannelDialog(trigger);
        }
    }

    private boolean isPortrait() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    private View addFloatContent(int layoutRoe) {
        if (getActivity() == null) {
            return null;
        }
        // Inflated with the container as parent so its layout params fit, then added by hand.
        // Earlier children are not removed, so callers clear first. Without an activity nothing is
        // added and null is returned.
        View view = LayoutInflater.from(getActivity())
                .inflate(layoutRoe, mBinding.floatTipContainerFl, false);
        mBinding.floatTipContainerFl.addView(view);
        mBinding.floatTipContainerFl.setVisibility(View.VISIBLE);
        return view;
    }

    private void clearFloatContent() {
        // Clearing also resets mPreviewAffectSecurity, tying that flag to the visible panel. With
        // an empty container nothing changes.
        if (mBinding.floatTipContainerFl.getChildCount() > 0) {
            mBinding.floatTipContainerFl.removeAllViews();
            mBinding.floatTipContainerFl.setVisibility(View.GONE);
            mFloatHolder = null;
            mPreviewAffectSecurity = false;
        }
    }

    private void uploadDeviceOfflineHelpPopLog() {
        DeviceOfflineHelpPopLogger deviceOfflineHelpPopLogger = new DeviceOfflineHelpPopLogger();
        deviceOfflineHelpPopLogger.DeviceID(mFloatWidgetPresenter.getDeviceWrapper().getUID());
        deviceOfflineHelpPopLogger.Model(mFloatWidgetPresenter.getDeviceWrapper().getModel());
        deviceOfflineHelpPopLogger.DeviceType(mFloatWidgetPresenter.getDeviceWrapper().getDeviceTypeName());
        deviceOfflineHelpPopLogger.setChannelID(mFloatWidgetPresenter.getSelectChannel());
        deviceOfflineHelpPopLogger.upload();
    }

    @Override
    public void showMobileDataTips(boolean show) {
        // Dual-camera devices other than binocular ones show this tip in the host view instead of
        // here.
        DeviceWrapper wrapper = mFloatWidgetPresenter.getDeviceWrapper();
        if (wrapper != null && wrapper.isDualCameraDevice() && !wrapper.isBinocularDevice()) {
            mIDisplayView.showMobileDataTips(show);
            return;
        }
        if (show) {
            mBinding.mobileDataTipsLl.setVisibility(View.VISIBLE);
        } else {
            onClickedCancelMobileDataTips();
        }
    }


    @Override
    public void showSteamDisconnectStatus() {
        // Existing content wins: no security panel is raised over it. The flag set below survives
        // the posted panel build, because at that point the container is empty and
        // clearFloatContent leaves the flag alone.
        if (mBinding.floatTipContainerFl.getChildCount() > 0) {
            return;
        }

        showPlayError(getString(SrcStringManager.SRC_preview_video_played_onwatched_affect_informa_security), false, true);
        Bundle bundle = new Bundle();
        bundle.putBoolean("preview_video_played_onwatched_affect_informa_security", true);
        ContactBridge.send(this, bundle);
        mPreviewAffectSecurity = true;
    }

    private void showInputPasswordDialog() {
        if (getActivity() == null) {
            return;
        }
        // Shared devices cannot change the password, so they go straight to the explanation
        // dialog.
        if (mFloatWidgetPresenter.getDeviceWrapper().isFromShare()) {
            initForgotPasswdDialog(mFloatWidgetPresenter.getDeviceWrapper());
            return;
        }
        // The dialog is built and styled once and then kept; its listeners are bound again on
        // every call so they use the current presenter wrapper.
        if (mInputNewPwdDialog == null) {
            mInputNewPwdDialog = new DevicePwdDialog(getActivity());
            mInputNewPwdDialog.show();
            mInputNewPwdDialog.mPwdEt.setHint("");
            mInputNewPwdDialog.setCanceledOnTouchOutside(true);
            mInputNewPwdDialog.setConfirmDismiss(false);

            LinearLayout.LayoutParams pwdEtLayoutParams = (LinearLayout.LayoutParams) mInputNewPwdDialog.mPwdEt.getLayoutParams();
            pwdEtLayoutParams.setMarginStart(ConvertUtils.dp2px(51f));
            pwdEtLayoutParams.setMarginEnd(ConvertUtils.dp2px(51f));
            mInputNewPwdDialog.mPwdEt.setLayoutParams(pwdEtLayoutParams);
            mInputNewPwdDialog.mPwdEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            mInputNewPwdDialog.mCancelBtn.setVisibility(View.VISIBLE);
            mInputNewPwdDialog.mDescBottomTv.setVisibility(View.VISIBLE);
            mInputNewPwdDialog.mDescBottomTv.setText(getString(SrcStringManager.SRC_forgot_password));

            LinearLayout.LayoutParams titleTvLayoutParams = (LinearLayout.LayoutParams) mInputNewPwdDialog.mTitleTv.getLayoutParams();
            titleTvLayoutParams.topMargin = ConvertUtils.dp2px(30);
            mInputNewPwdDialog.mTitleTv.setLayoutParams(titleTvLayoutParams);

            mInputNewPwdDialog.mCancelBtn.setOnClickListener(v -> mInputNewPwdDialog.dismiss());
        } else {
            mInputNewPwdDialog.mPwdEt.setHint("");
        }
        mInputNewPwdDialog.mDescBottomTv.setOnClickListener(v -> initForgotPasswdDialog(mFloatWidgetPresenter.getDeviceWrapper()));
        // On confirm the keyboard closes and a loading view shows while the new password is sent.
        // A type-17 answer closes the dialog: result 1 refreshes the device list, which later
        // triggers a replay, and any other result asks for a replay at once.
        mInputNewPwdDialog.setOnClickBtnListener((oldPwd, newPwd) -> {
            hideInputMethod();
            showX35Loading();
            mListHelper.modifyServerPassword(mFloatWidgetPresenter.getDeviceWrapper(), newPwd, 1,
                    command -> {
                        if (getActivity() == null) {
                            return;
                        }
                        dismissX35Loading();
                        switch (command.type) {
                            case 17:
                                mInputNewPwdDialog.dismiss();
                                if (command.result == 1) {
                                    refreshList();
                                } else {
                                    Bundle bundle = new Bundle();
                                    bundle.putBoolean("bundle_replay_action", true);
                                    ContactBridge.send(this, bundle);
                                }
                                break;
                        }
                    });
        });

        if(!mInputNewPwdDialog.isShowing()){
            mInputNewPwdDialog.show();
        }
    }


    @Override
    public void showTransferCloudTips() {
        DeviceWrapper wrapper = mFloatWidgetPresenter.getDeviceWrapper();
        // The migration banner is hidden for a missing wrapper, a shared device, a device with any
        // bought cloud channel, or an LTE device that may not buy cloud. Otherwise its visibility
        // follows mCanShowCloudMigration, and a display log is uploaded only when it becomes
        // visible.
        if (wrapper == null || wrapper.isFromShare() || wrapper.getCloud().findFirstBoughtChannel() >= 0) {
            mBinding.transferCloudLl.setVisibility(View.GONE);
        } else {
            if (wrapper.getLTE().isSupport() && !LteDevCloudHelper.getInstance().isAllowBuyCloud(wrapper)) {
                mBinding.transferCloudLl.setVisibility(View.GONE);
                return;
            }

            int marginTop = ConvertUtils.dp2px(mIsSurfaceViewHalfScreenStyle ? 70.0F : 10.0F) + (mIsSurfaceViewHalfScreenStyle ? StatusBarUtils.getStatusBarHeight(requireContext()) : 0);
            setViewTopMargin(mBinding.transferCloudLl, marginTop);
            int visibility = mCanShowCloudMigration ? View.VISIBLE : View.GONE;
            mBinding.transferCloudLl.setVisibility(visibility);

            mBinding.transferCloudSl.setOnClickListener(v -> {
                mFloatWidgetPresenter.gotoCloudMigrateIfCan();
            });

            mBinding.transferCloudIv.setOnClickListener(v -> {
                // Closing tells the presenter and hides the banner at once.
                mFloatWidgetPresenter.closeCloudMigrateTips();
                mBinding.transferCloudLl.setVisibility(View.GONE);
            });

            if (visibility == View.VISIBLE) {
                CloudStorageMigrationTipsLogger logger = new CloudStorageMigrationTipsLogger();
                logger.tipPosition("设备预览页");
                logger.upload();
            }
        }
    }

    private void showPlayErrorDialog(String title, String... contents) {
        // The buy-cloud part appears only when the presenter allows it and the title is the
        // no-TF-card text; a help-popup log is uploaded in that case.
        boolean showBuyCloudTip = mFloatWidgetPresenter.shouldShowBuyCloudTip() && getString(SrcStringManager.SRC_playback_No_TFcard_found).equals(title);

        X35PlayErrorDialog dialog = new X35PlayErrorDialog(getContext());
        dialog.setShowBuyCLoudTips(showBuyCloudTip);
        if (showBuyCloudTip) {
            dialog.setDeviceWrapper(mFloatWidgetPresenter.getDeviceWrapper());
            dialog.setChannel(mFloatWidgetPresenter.getSelectChannel());
            uploadUnfindTFHelpPopLog();
        }

        dialog.setOnBuyCloudClickListener(() -> mFloatWidgetPresenter.goCloudStore(ReferConstant.CloudStoreV03.REFER_PLAYBACK_DEVICE_NO_TF_CARD_BUTTON.referTag));
        dialog.show();
        // Title and contents are set after show, and each content is appended in argument order.
        dialog.setTitle(title);
        for (String content : contents) {
            dialog.appendContent(content);
        }
    }

    private void uploadUnfindTFHelpPopLog() {
        UnfindTFHelpPopLogger unfindTFHelpPopLogger = new UnfindTFHelpPopLogger();
        unfindTFHelpPopLogger.DeviceID(mFloatWidgetPresenter.getDeviceWrapper().getUID());
        unfindTFHelpPopLogger.Model(mFloatWidgetPresenter.getDeviceWrapper().getModel());
        unfindTFHelpPopLogger.DeviceType(mFloatWidgetPresenter.getDeviceWrapper().getDeviceTypeName());
        unfindTFHelpPopLogger.setChannelID(mFloatWidgetPresenter.getSelectChannel());
        unfindTFHelpPopLogger.upload();
    }

    private void showPlayErrorDialog(boolean isDoorbell) {
        // The text is fixed when the dialog is first built; later calls only show it again,
        // whatever flag they pass. The doorbell form adds one extra first step, and the repair
        // line, which has no number, becomes a link.
        if (mDoorbellRepairedDialog == null) {
            mDoorbellRepairedDialog = new CommonTipDialog(getContext());
            mDoorbellRepairedDialog.setTitleText(getString(SrcStringManager.SRC_preview_Code_connection));
            mDoorbellRepairedDialog.setConfirmText(getString(SrcStringManager.SRC_newbie_guide_text_1));
            SpannableStringBuilder result = new SpannableStringBuilder();
            String content = String.format("1.%1$s\n2.%2$s\n3.%3$s\n%4$s\n4.%5$s",
                    getString(SrcStringManager.SRC_preview_Code_connection_help_1),
                    getString(SrcStringManager.SRC_preview_Code_connection_help_2),
                    getString(SrcStringManager.SRC_preview_Code_connection_help_3),
                    getString(SrcStringManager.SRC_Addevice_repairing),
                    getString(SrcStringManager.SRC_preview_Code_connection_help_4));
            if (isDoorbell) {
                content = String.format("1.%1$s\n2.%2$s\n3.%3$s\n4.%4$s\n%5$s\n5.%6$s",
                        getString(SrcStringManager.SRC_preview_Code_connection_help_5),
                        getString(SrcStringManager.SRC_preview_Code_connection_help_1),
                        getString(SrcStringManager.SRC_preview_Code_connection_help_2),
                        getString(SrcStringManager.SRC_preview_Code_connection_help_3),
                        getString(SrcStringManager.SRC_Addevice_repairing),
                        getString(SrcStringManager.SRC_preview_Code_connection_help_4));
            }
            result.append(colorSpan(content, new ColorSpan(getString(SrcStringManager.SRC_Addevice_repairing), obtainListener())));
            mDoorbellRepairedDialog.show();
            mDoorbellRepairedDialog.setCancelable(false);
            mDoorbellRepairedDialog.setCanceledOnTouchOutside(false);
            mDoorbellRepairedDialog.mTitleTv.setVisibility(View.VISIBLE);
            mDoorbellRepairedDialog.mTitleTv.setTypeface(Typeface.DEFAULT_BOLD);
            mDoorbellRepairedDialog.hideCancelBtn();
            mDoorbellRepairedDialog.mContentTv.setMovementMethod(LinkMovementMethod.getInstance());
            mDoorbellRepairedDialog.mContentTv.setLineSpacing(0f, 1.2f);
            mDoorbellRepairedDialog.mContentTv.setText(result);
            mDoorbellRepairedDialog.mContentTv.setGravity(Gravity.LEFT);
            mDoorbellRepairedDialog.setTitleTopMargin(28);
            mDoorbellRepairedDialog.setContentMargins(25, 12, 25, 24);
        }
        if (!mDoorbellRepairedDialog.isShowing()) {
            mDoorbellRepairedDialog.show();
        }
    }

    private SpannableString colorSpan(String target, ColorSpan... spans) {
        SpannableString temp = new SpannableString(target);
        for (ColorSpan span : spans) {
            // Spans go on the last occurrence of each target; a target that is absent gets no
            // spans. The range gets the repair click, a rounded background and the supplied span.
            int f = target.lastIndexOf(span.target);
            int l = f + span.target.length();
            if (f >= 0 && l >= 0) {
                temp.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // Each tap shows the loading dialog if it is not already showing and
                        // starts the repair sessions.
                        if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
                            mLoadingDialog.show();
                        }
                        // Repair runs as two sessions: the channel is deleted, and it is added
                        // back only after the delete reports 0. The loading dialog is dismissed
                        // when either step finishes; the repair dialog only when the add reports 0.
                        mDeviceOption.newGetSession()
                                .closeAfterFinish()
                                .usePassword()
                                .delChannelOperation(mCurrentChannel)
                                .addListener((object, result, arg1, arg2) -> {
                                    if (result == 0) {
                                        //结果回调后再去添加
                                        mDeviceOption.newGetSession()
                                                .closeAfterFinish()
                                                .usePassword()
                                                .addChannelOperation(mCurrentChannel)
                                                .addListener((object1, result1, arg3, arg4) -> {
                                                    if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                                                        mLoadingDialog.dismiss();
                                                    }
                                                    if (result1 == 0) {
                                                        if (mDoorbellRepairedDialog != null && mDoorbellRepairedDialog.isShowing()) {
                                                            mDoorbellRepairedDialog.dismiss();
                                                        }
                                                    }
                                                })
                                                .commit();
                                    } else if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                                        mLoadingDialog.dismiss();
                                    }
                                })
                                .commit();
                    }
                }, f, l, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                temp.setSpan(new RoundBackgroundColorSpan(getResources().getColor(com.dalvafen.device.R.color.src_c1),
                                getResources().getColor(R.color.src_c8)), f, l,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                // The supplied span covers the same range.
                temp.setSpan(span.listener, f, l, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }
        return temp;
    }

    private ClickableSpan obtainListener() {
        // Removes the underline from the link range; its own click does nothing.
        return new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {

            }
        };
    }

    private void showLimitOtherCardDialog() {
        // Reuses the password dialog as a plain message box: the password field is hidden and the
        // confirm button only dismisses.
        DevicePwdDialog dialog = new DevicePwdDialog(getActivity());

        dialog.show();
        dialog.mCommitBtn.setText(SrcStringManager.SRC_newbie_guide_text_1);
        dialog.mPwdEt.setVisibility(View.GONE);

        dialog.mTitleTv.setText(SrcStringManager.SRC_devicelist_not_supported_prompt);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) dialog.mTitleTv.getLayoutParams();
        params.topMargin = ConvertUtils.dp2px(33);
        params.bottomMargin = ConvertUtils.dp2px(22);
        dialog.mTitleTv.setLayoutParams(params);
        dialog.mTitleTv.setGravity(Gravity.CENTER);
        dialog.mTitleTv.setPaddingRelative(ConvertUtils.dp2px(31), 0, ConvertUtils.dp2px(31), 0);

        dialog.setCanceledOnTouchOutside(true);

        dialog.setOnClickBtnListener((type, v) -> dialog.dismiss());

        dialog.show();
    }

    private void refreshList() {
        // The refresh is requested with kind 1; the callback below only reacts to that same kind.
        DeviceListManager.getDefault().refresh(1, new ListChangedCallback() {
            @Override
            public void onRefreshCompleted(int refreshKind, boolean fromCache) {
                // The replay request is sent only when the completed refresh is of kind 1, the
                // kind requested here. It is delayed 1000 ms on mHandler, and skipped once the
                // view has been destroyed.
                if (refreshKind == 1 && mHandler != null) {
                    mHandler.postDelayed(() -> {
                        Bundle args = new Bundle();
                        args.putBoolean("bundle_replay_action", true);
                        ContactBridge.send(X35DisplayFloatFragment.this, args);
                    }, 1000);
                }
            }
        });
    }

    private void hideInputMethod() {
        if (getActivity() == null) {
            return;
        }
        // Without a focused view that has a window token there is no keyboard to hide.
        View v = getActivity().getWindow().getCurrentFocus();
        if (v == null || v.getWindowToken() == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void initForgotPasswdDialog(DeviceWrapper deviceWrapper) {
        // The password dialog is dismissed first so that the two do not stack.
        if (mInputNewPwdDialog != null) {
            mInputNewPwdDialog.dismiss();
        }
        if (getActivity() == null) {
            return;
        }
        DevicePwdDialog dialog = new DevicePwdDialog(getActivity());

        dialog.show();
        dialog.mCommitBtn.setText(SrcStringManager.SRC_newbie_guide_text_1);
        dialog.mPwdEt.setVisibility(View.GONE);

        dialog.mDescBottomTv.setVisibility(View.VISIBLE);
        dialog.mDescBottomTv.setTextColor(getActivity().getResources().getColor(R.color.src_text_c1));

        String des = getString(SrcStringManager.SRC_devicelist_password_changed_new);
        String tip = getString(SrcStringManager.SRC_Addevice_forget_password);

        // Text per case, checked in order: shared devices get the contact-the-sharer hint,
        // multi-channel devices the desktop-software hint, and single-owner devices the
        // delete-and-re-add hint with tighter margins. All others get the default forgot-password
        // text.
        boolean isNVR = deviceWrapper.getChannelCount() > 1;
        if (deviceWrapper.isFromShare()) {
            tip = getString(SrcStringManager.SRC_hint);
            des = getString(SrcStringManager.SRC_devicelist_contact_sharer_password);
        } else if (isNVR) {
            des = getString(SrcStringManager.SRC_add_forget_password_NVR_retrieve_desktop_software);
        } else if (deviceWrapper.isMonopolyDevice()) {
            tip = getString(SrcStringManager.SRC_hint);
            des = getString(SrcStringManager.SRC_adddevice_delete_reset_add);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) dialog.mDescBottomTv.getLayoutParams();
            params.topMargin = 0;
            params.bottomMargin = ConvertUtils.dp2px(29);
            dialog.mDescBottomTv.setLayoutParams(params);
        }
        dialog.mDescBottomTv.setText(des);
        dialog.mDescBottomTv.setGravity(Gravity.CENTER);

        dialog.mTitleTv.setText(tip);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) dialog.mTitleTv.getLayoutParams();
        params.topMargin = ConvertUtils.dp2px(30);
        params.bottomMargin = ConvertUtils.dp2px(17);
        dialog.mTitleTv.setLayoutParams(params);

        dialog.setCanceledOnTouchOutside(true);

        dialog.setOnClickBtnListener((type, v) -> dialog.dismiss());

        dialog.show();
    }

    private void changePreviewLocationMapIconStatus(boolean show) {
        // Each show binds the click again; hiding leaves the old listener on the hidden view.
        if (show) {
            mBinding.displayFloatLocationMapIv.setVisibility(View.VISIBLE);
            mBinding.displayFloatLocationMapIv.setOnClickListener(v -> {
                handlePreviewLocationMapIconClick();
            });
        } else {
            mBinding.displayFloatLocationMapIv.setVisibility(View.GONE);
        }
    }

    private void handlePreviewLocationMapIconClick() {
        Bundle args = new Bundle();
        args.putBoolean("preview_location_map_show", true);
        ContactBridge.send(this, args);
    }

    private void handleCard2CloudGoStore(String freeTag, String defaultTag) {
        // The free-trial refer tag is used when an experience cloud plan can be bought, otherwise
        // the default tag.
        mFloatWidgetPresenter.goCloudStore(mFloatWidgetPresenter.canBuyExperienceCloud()? freeTag : defaultTag);
    }

    @Override
    public String bridgeTag() {
        // Name this bridge is registered under with ContactBridge.
        return "float";
    }

    /**
     * These IView callbacks are empty here, so cruise, talk, traffic, weak-network, stream-speed
     * and playback-position updates change nothing on this overlay.
     */
    @Override
    public void switchCruise(boolean start) {
    }

    @Override
    public void onScaleZoomBack(float viewX, float viewY, float scale) {
    }

    @Override
    public void showTalkStatus(int status, int imgRes) {
    }

    @Override
    public void hideTalkStatus() {
    }

    @Override
    public void showLTEDataTraffic(float lteData) {
    }

    @Override
    public void showCruise(boolean cruise) {
    }

    @Override
    public void showWeekNetworkUI(boolean visible) {
    }

    @Override
    public void showStreamSpeed(String speed) {
    }

    @Override
    public void handleLastPlayBackTo(int playBackToTime, String hmsTime) {
    }

    class ColorSpan {
        /**
         * Pairs the text to mark with an extra span; colorSpan places it on the last occurrence.
         */
        String target;
        ClickableSpan listener;

        ColorSpan(String target, ClickableSpan listener) {
            this.target = target;
            this.listener = listener;
        }
    }

    public class PlayErrorHolder extends FloatHolder {

        /**
         * Action tags for the two TF-card buttons; onActionClick switches on the same values 1 to
         * 5, and -1 means no action.
         */
        public static final int ACTION_TAG_PLAYBACK_NO_TFCARD_HELP = 0x1;
        public static final int ACTION_TAG_PLAYBACK_NO_TFCARD_STORE = 0x2;
        public static final int ACTION_TAG_PLAYBACK_TFCARD_EXCEPTION_HELP = 0x3;
        public static final int ACTION_TAG_PLAYBACK_TFCARD_EXCEPTION_CLOUD = 0x4;
        public static final int ACTION_TAG_PLAYBACK_TFCARD_EXCEPTION_STORE = 0x5;

        LinearLayout mRootLl;
        TextView mErrorTv;
        TextView mErrorBtn;
        ImageView mErrorIv;
        LinearLayout mActionLayout;
        TextView mStartActionTv;
        TextView mEndActionTv;
        TextView mErrorDescTv;
        TextView mRefreshBtn;

        int mStartActionTag = -1;
        int mEndActionTag = -1;

        /**
         * The main button calls onHelpClicked and its default label depends on isNeedConnect;
         * showPlayError may then replace the label or listener for specific errors.
         */
        public PlayErrorHolder(View parentView, final boolean isNeedConnect) {
            super(parentView);

            mRootLl = parentView.findViewById(R.id.display_float_play_error_ll);
            mErrorTv = parentView.findViewById(R.id.display_float_play_error_tv);
            mErrorBtn = parentView.findViewById(R.id.display_float_play_error_btn);
            mErrorIv = parentView.findViewById(R.id.display_float_play_error_iv);
            mActionLayout = parentView.findViewById(R.id.display_float_play_error_action_layout);
            mStartActionTv = parentView.findViewById(R.id.display_float_play_error_start_btn);
            mEndActionTv = parentView.findViewById(R.id.display_float_play_error_end_btn);
            mErrorDescTv = parentView.findViewById(R.id.display_float_play_error_desc_tv);
            mErrorBtn.setOnClickListener(v -> {
                onHelpClicked();
            });
            mRefreshBtn = parentView.findViewById(R.id.display_float_play_error_refresh_btn);
            mStartActionTv.setOnClickListener(v -> {
                onActionClick(v, mStartActionTag);
            });
            mEndActionTv.setOnClickListener(v -> {
                onActionClick(v, mEndActionTag);
            });

            this.isNeedConnect = isNeedConnect;
            if (isNeedConnect) {
                mErrorBtn.setText(SrcStringManager.SRC_preview_Reconnect);
            } else {
                mErrorBtn.setText(SrcStringManager.SRC_devicelist_Offline_help_view);
            }
        }

        private boolean isNeedConnect;

        /**
         * 用户点击查看帮助按钮对应的事件
         */
        void onHelpClicked() {
            // With reconnect, the panel clears, the reconnect count goes up on the common and
            // dual-camera hosts, and "play_action" is sent. Without it, the help shown depends on
            // the text actually displayed, which showPlayError may have rewritten.
            if (getContext() == null) {
                return;
            }
            if (isNeedConnect) {
                hidePlayError();
                if (getActivity() instanceof X35CommonDisplayActivity) {
                    ((X35CommonDisplayActivity) getActivity()).setReConnectTimes();
                } else if (getActivity() instanceof X35DualCameraDeviceDisplayActivity) {
                    ((X35DualCameraDeviceDisplayActivity) getActivity()).setReConnectTimes();
                }
                Bundle bundle = new Bundle();
                bundle.putBoolean("play_action", true);
                ContactBridge.send(X35DisplayFloatFragment.this, bundle);
            } else {
                if (getString(SrcStringManager.SRC_Preview_connect_number_full).equals(mErrorTv.getText().toString())) {
                    showPlayErrorDialog(getString(SrcStringManager.SRC_help), getString(SrcStringManager.SRC_Preview_connect_number_full_help));
                } else if (getString(SrcStringManager.SRC_devicelist_lte_recharge_remind).equals(mErrorTv.getText().toString())) {//lte无可用流量相关问题
                    // Devices without BLE config get the reboot dialog. Those with it open device
                    // settings with action 9.
                    if (!mFloatWidgetPresenter.devSupportBLEConfig()) {
                        showBLEDevRebootDialog(mFloatWidgetPresenter.getDeviceWrapper());
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("uid_key", mFloatWidgetPresenter.getDeviceWrapper().getUID());
                        bundle.putInt("action", 9);
                        handleSettingDev(bundle, mFloatWidgetPresenter.getDeviceWrapper());
                    }
                } else if (getString(SrcStringManager.SRC_preview_seem_left).equals(mErrorTv.getText().toString())) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("play_action", true);
                    ContactBridge.send(X35DisplayFloatFragment.this, bundle);
                } else if (getString(SrcStringManager.SRC_devicesetting_device_offline_not_view)
                        .equals(mErrorTv.getText().toString())) {
                    // Offline during playback: with cloud supported, not bought and strategy 2,
                    // the dialog offers an upgrade whose label depends on the free trial, and taps
                    // go to the store with dialog refer tags. Otherwise it only offers a confirm
                    // button. Display and click stats are logged with Msg 1.
                    mPlaybackOffLineDialog = new TFPlaybackOffLineDialog(getContext());
                    if (mFloatWidgetPresenter.supportCloud() && !mFloatWidgetPresenter.hasCloudBought()
                            && mFloatWidgetPresenter.supportTFCard2CloudStrategy(2)) {
                        if (mFloatWidgetPresenter.canBuyExperienceCloud()) {
                            mPlaybackOffLineDialog.setTips(true, getString(SrcStringManager.SRC_devicesetting_device_offline_not_view_3))
                                    .setActionButton(getString(SrcStringManager.SRC_playback_card_capacity_free_upgrade)
                                            , R.color.src_text_c86, R.drawable.playback_offline_dialog_action_btn_bg);
                        } else {
                            mPlaybackOffLineDialog.setTips(true, getString(SrcStringManager.SRC_devicesetting_device_offline_not_view_3))
                                    .setActionButton(getString(SrcStringManager.SRC_devicesetting_device_offline_try),
                                            R.color.src_text_c86, R.drawable.playback_offline_dialog_action_btn_bg);
                        }
                        mPlaybackOffLineDialog.setListener(() -> {
                            handleCard2CloudGoStore(
                                    ReferConstant.CloudStoreV03.REFER_CARD_PLAYBACK_ERROR_DIALOG_FREE.referTag,
                                    ReferConstant.CloudStoreV03.REFER_CARD_PLAYBACK_ERROR_DIALOG_DEFAULT.referTag);
                            new NewAliStatLog(EventSourceDefine.HELPPAGE_CLICK_BTN, "TextView")
                                    .putStatItem("btn_name", mFloatWidgetPresenter.canBuyExperienceCloud() ? "免费升级" : "去试试")
                                    .putStatItem("Msg", 1)
                                    .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(2))
                                    .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud() ? 1 : 0)
                                    .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper()))
                                    .upload();
                        });
                        new NewAliStatLog(EventSourceDefine.HELPPAGE_SHOW_BTN, "TextView")
                                .putStatItem("btn_name", mFloatWidgetPresenter.canBuyExperienceCloud() ? "免费升级" : "去试试")
                                .putStatItem("Msg", 1)
                                .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(2))
                                .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud() ? 1 : 0)
                                .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper()))
                                .upload();

                    } else {
                        mPlaybackOffLineDialog.setTips(false, "")
                                .setActionButton(getString(SrcStringManager.SRC_newbie_guide_text_1),
                                        R.color.src_white, R.drawable.circle_white_shape_50_bg_press);
                        mPlaybackOffLineDialog.setListener(null);
                        new NewAliStatLog(EventSourceDefine.HELPPAGE_SHOW_BTN, "TextView")
                                .putStatItem("btn_name", "我知道了")
                                .putStatItem("Msg", 1)
                                .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(2))
                                .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud() ? 1 : 0)
                                .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper()))
                                .upload();
                    }
                    mPlaybackOffLineDialog.show();
                    new NewAliStatLog(EventSourceDefine.CARDREPLAY_CLICK_BTN, "TextView")
                            .putStatItem("btn_name", "查看帮助")
                            .putStatItem("Msg", 1)
                            .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(1))
                            .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud() ? 1 : 0)
                            .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper()))
                            .upload();
                } else {
                    // Generic offline help. The buy-cloud button appears only when the presenter
                    // allows it and the page is playback, and only then is a popup log uploaded.
                    boolean showBuyCloudRefreshBtn = mFloatWidgetPresenter.shouldShowBuyCloudTip() && isPlayBack();
                    mHelpDialog = new X35DevOfflineHelpDialog(getContext())
                            .setShowBuyCLoudTips(showBuyCloudRefreshBtn)
                            .setChannel(mFloatWidgetPresenter.getSelectChannel())
                            .setDeviceWrapper(mFloatWidgetPresenter.getDeviceWrapper());
                    if (showBuyCloudRefreshBtn) {
                        uploadDeviceOfflineHelpPopLog();
                    }
                    mHelpDialog.setOnBuyCloudClickListener(() -> mFloatWidgetPresenter.goCloudStore(ReferConstant.CloudStoreV03.REFER_PLAYBACK_DEVICE_OFFLINE_BUTTON.referTag));
                    mHelpDialog.show();
                }
            }
        }

        /**
         * Leaves every view field null; only the tag from FloatHolder is set.
         */
        public PlayErrorHolder(View parent) {
            super(parent);
        }

        void onActionClick(View v, int actionTag) {
            Bundle params;
            // Tag 1 (missing card, stats Msg 3) and tag 3 (card exception, Msg 2) open dialogs
            // with the same upsell rule as the offline help. Tags 2 and 5 go straight to the store
            // with page refer tags. Tag 4 asks the host to switch to cloud mode. -1 and unknown
            // tags do nothing.
            switch (actionTag) {
                case 1:
                    mTFPlaybackLackDialog = new TFPlaybackLackDialog(X35DisplayFloatFragment.this.getContext());
                    if (mFloatWidgetPresenter.supportCloud()
                            && !mFloatWidgetPresenter.hasCloudBought()
                            && mFloatWidgetPresenter.supportTFCard2CloudStrategy(2)) {
                        if (mFloatWidgetPresenter.canBuyExperienceCloud()) {
                            mTFPlaybackLackDialog.setTips(true,
                                    X35DisplayFloatFragment.this.getString(SrcStringManager.SRC_playback_not_detected_storage_card_help_tip))
                                    .setActionButton(
                                            X35DisplayFloatFragment.this.getString(SrcStringManager.SRC_playback_card_capacity_free_upgrade),
                                            R.color.src_text_c86, R.drawable.playback_offline_dialog_action_btn_bg);
                        } else {
                            mTFPlaybackLackDialog.setTips(true,
                                    X35DisplayFloatFragment.this.getString(SrcStringManager.SRC_playback_not_detected_storage_card_help_tip))
                                    .setActionButton(
                                            X35DisplayFloatFragment.this.getString(SrcStringManager.SRC_devicesetting_device_offline_try),
                                            R.color.src_text_c86, R.drawable.playback_offline_dialog_action_btn_bg);
                        }
                        mTFPlaybackLackDialog.setListener(() -> {
                            X35DisplayFloatFragment.this.handleCard2CloudGoStore(
                                    ReferConstant.CloudStoreV03.REFER_CARD_PLAYBACK_ERROR_DIALOG_FREE.referTag,
                                    ReferConstant.CloudStoreV03.REFER_CARD_PLAYBACK_ERROR_DIALOG_DEFAULT.referTag
                            );
                            new NewAliStatLog(EventSourceDefine.HELPPAGE_CLICK_BTN, "TextView")
                                    .putStatItem("btn_name", mFloatWidgetPresenter.canBuyExperienceCloud() ? "免费升级" : "去试试")
                                    .putStatItem("Msg", 3)
                                    .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(2))
                                    .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud() ? 1 : 0)
                                    .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper()))
                                    .upload();
                        });
                        new NewAliStatLog(EventSourceDefine.HELPPAGE_SHOW_BTN, "TextView")
                                .putStatItem("btn_name", mFloatWidgetPresenter.canBuyExperienceCloud() ? "免费升级" : "去试试")
                                .putStatItem("Msg", 3)
                                .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(2))
                                .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud() ? 1 : 0)
                                .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper()))
                                .upload();
                    } else {
                        mTFPlaybackLackDialog.setTips(false, "")
                                .setActionButton(
                                        X35DisplayFloatFragment.this.getString(SrcStringManager.SRC_newbie_guide_text_1),
                                        R.color.src_white, R.drawable.circle_white_shape_50_bg_press);
                        mTFPlaybackLackDialog.setListener(() -> new NewAliStatLog(EventSourceDefine.HELPPAGE_CLICK_BTN, "TextView")
                                .putStatItem("btn_name", "我知道了")
                                .putStatItem("Msg", 3)
                                .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(2))
                                .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud() ? 1 : 0)
                                .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper()))
                                .upload());
                        new NewAliStatLog(EventSourceDefine.HELPPAGE_SHOW_BTN, "TextView")
                                .putStatItem("btn_name", "我知道了")
                                .putStatItem("Msg", 3)
                                .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(2))
                                .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud() ? 1 : 0)
                                .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper()))
                                .upload();
                    }
                    mTFPlaybackLackDialog.show();
                    new NewAliStatLog(EventSourceDefine.CARDREPLAY_CLICK_BTN, "TextView")
                            .putStatItem("btn_name", "查看帮助")
                            .putStatItem("Msg", 3)
                            .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(1))
                            .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud() ? 1 : 0)
                            .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper()))
                            .upload();
                    break;
                case 2:
                    X35DisplayFloatFragment.this.handleCard2CloudGoStore(
                            ReferConstant.CloudStoreV03.REFER_CARD_PLAYBACK_ERROR_PAGE_FREE.referTag,
                            ReferConstant.CloudStoreV03.REFER_CARD_PLAYBACK_ERROR_PAGE_DEFAULT.referTag
                    );
                    new NewAliStatLog(EventSourceDefine.CARDREPLAY_CLICK_BTN, "TextView")
                            .putStatItem("btn_name", "升级存储方案")
                            .putStatItem("Msg", 3)
                            .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(1))
                            .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud() ? 1 : 0)
                            .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper()))
                            .upload();
                    break;
                case 3:
                    mTFPlaybackExceptionDialog = new TFPlaybackExceptionDialog(X35DisplayFloatFragment.this.getContext());
                    if (mFloatWidgetPresenter.supportCloud()
                            && !mFloatWidgetPresenter.hasCloudBought()
                            && mFloatWidgetPresenter.supportTFCard2CloudStrategy(2)) {
                        if (mFloatWidgetPresenter.canBuyExperienceCloud()) {
                            mTFPlaybackExceptionDialog.setTips(true,
                                    X35DisplayFloatFragment.this.getString(SrcStringManager.SRC_playback_card_abnormal_help_tip_4))
                                    .setActionButton(
                                            X35DisplayFloatFragment.this.getString(SrcStringManager.SRC_playback_card_capacity_free_upgrade),
                                            R.color.src_text_c86, R.drawable.playback_offline_dialog_action_btn_bg);
                        } else {
                            mTFPlaybackExceptionDialog.setTips(true,
                                    X35DisplayFloatFragment.this.getString(SrcStringManager.SRC_playback_card_abnormal_help_tip_4))
                                    .setActionButton(
                                            X35DisplayFloatFragment.this.getString(SrcStringManager.SRC_devicesetting_device_offline_try),
                                            R.color.src_text_c86, R.drawable.playback_offline_dialog_action_btn_bg);
                        }
                        // Besides the upsell, this dialog's fix action opens storage settings with
                        // from 23.
                        mTFPlaybackExceptionDialog.setListener(new TFPlaybackExceptionDialog.IActionListener() {
                            @Override
                            public void onActionClick() {
                                X35DisplayFloatFragment.this.handleCard2CloudGoStore(
                                        ReferConstant.CloudStoreV03.REFER_CARD_PLAYBACK_ERROR_DIALOG_FREE.referTag,
                                        ReferConstant.CloudStoreV03.REFER_CARD_PLAYBACK_ERROR_DIALOG_DEFAULT.referTag
                                );
                                new NewAliStatLog(EventSourceDefine.HELPPAGE_CLICK_BTN, "TextView")
                                        .putStatItem("btn_name", mFloatWidgetPresenter.canBuyExperienceCloud() ? "免费升级" : "去试试")
                                        .putStatItem("Msg", 2)
                                        .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(2))
                                        .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud() ? 1 : 0)
                                        .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper()))
                                        .upload();
                            }

                            @Override
                            public void onFixActionClick() {
                                Bundle bundle = new Bundle();
                                bundle.putString("uid_key", mFloatWidgetPresenter.getDeviceUid());
                                bundle.putInt("from", 23);
                                RouterUtil.navigation("/ModuleMain/X35DevSettingStorageActivity", bundle);
                                //上报阿里sls 统计：点击其他按钮
                                new NewAliStatLog(EventSourceDefine.HELPPAGE_CLICK_BTN, "TextView")
                                        .putStatItem("btn_name", "其他")
                                        .putStatItem("Msg", 2)
                                        .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(2))
                                        .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud() ? 1 : 0)
                                        .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper()))
                                        .upload();
                            }
                        });
                        //上报阿里sls 统计：卡片回放收费弹窗显示，这里来自x35的设备
                        new NewAliStatLog(EventSourceDefine.HELPPAGE_SHOW_BTN, "TextView")
                                .putStatItem("btn_name", mFloatWidgetPresenter.canBuyExperienceCloud() ? "免费升级" : "去试试")
                                .putStatItem("Msg", 2)
                                .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(2))
                                .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud() ? 1 : 0)
                                .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper()))
                                .upload();
                    } else {
                        mTFPlaybackExceptionDialog.setTips(false, "")
                                .setActionButton(
                                        X35DisplayFloatFragment.this.getString(SrcStringManager.SRC_newbie_guide_text_1),
                                        R.color.src_white, R.drawable.circle_white_shape_50_bg_press);
                        mTFPlaybackExceptionDialog.setListener(new TFPlaybackExceptionDialog.IActionListener() {
                            @Override
                            public void onActionClick() {
                                //上报阿里sls 统计：点击我知道了按钮
                                new NewAliStatLog(EventSourceDefine.HELPPAGE_CLICK_BTN, "TextView")
                                        .putStatItem("btn_name", "我知道了")
                                        .putStatItem("Msg", 2)
                                        .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(2))
                                        .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud() ? 1 : 0)
                                        .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper()))
                                        .upload();
                            }

                            @Override
                            public void onFixActionClick() {
                                Bundle bundle = new Bundle();
                                bundle.putString("uid_key", mFloatWidgetPresenter.getDeviceUid());
                                bundle.putInt("from", 23);
                                RouterUtil.navigation("/ModuleMain/X35DevSettingStorageActivity", bundle);
                                //上报阿里sls 统计：点击其他按钮
                                new NewAliStatLog(EventSourceDefine.HELPPAGE_CLICK_BTN, "TextView")
                                        .putStatItem("btn_name", "其他")
                                        .putStatItem("Msg", 2)
                                        .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(2))
                                        .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud() ? 1 : 0)
                                        .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper()))
                                        .upload();
                            }
                        });
                        //上报阿里sls 统计：卡片回放收费弹窗显示，这里来自x35的设备
                        new NewAliStatLog(EventSourceDefine.HELPPAGE_SHOW_BTN, "TextView")
                                .putStatItem("btn_name", "我知道了")
                                .putStatItem("Msg", 2)
                                .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(2))
                                .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud() ? 1 : 0)
                                .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper()))
                                .upload();
                    }
                    mTFPlaybackExceptionDialog.show();
                    //上报阿里sls 统计：点击查看帮助按钮，来自x35的
                    new NewAliStatLog(EventSourceDefine.CARDREPLAY_CLICK_BTN, "TextView")
                            .putStatItem("btn_name", "查看帮助")
                            .putStatItem("Msg", 2)
                            .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(1))
                            .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud() ? 1 : 0)
                            .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper()))
                            .upload();
                    break;
                case 4:
                    params = new Bundle();
                    params.putBoolean("bundle_change_2_cloud_mode", true);
                    ContactBridge.send(X35DisplayFloatFragment.this, params);
                    new NewAliStatLog(EventSourceDefine.CARDREPLAY_CLICK_BTN, "TextView")
                            .putStatItem("btn_name", "其他")
                            .putStatItem("Msg", 2)
                            .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(1))
                            .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud() ? 1 : 0)
                            .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper()))
                            .upload();
                    break;
                case 5:
                    X35DisplayFloatFragment.this.handleCard2CloudGoStore(
                            ReferConstant.CloudStoreV03.REFER_CARD_PLAYBACK_ERROR_PAGE_FREE.referTag,
                            ReferConstant.CloudStoreV03.REFER_CARD_PLAYBACK_ERROR_PAGE_DEFAULT.referTag
                    );
                    new NewAliStatLog(EventSourceDefine.CARDREPLAY_CLICK_BTN, "TextView")
                            .putStatItem("btn_name", "升级存储方案")
                            .putStatItem("Msg", 2)
                            .putStatItem("Status", mFloatWidgetPresenter.supportTFCard2CloudStrategy(1))
                            .putStatItem("trial_status", mFloatWidgetPresenter.canBuyExperienceCloud() ? 1 : 0)
                            .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mFloatWidgetPresenter.getDeviceWrapper()))
                            .upload();
                    break;
            }
        }

        private void showBLEDevRebootDialog(DeviceWrapper hostWrapper) {
            // Built and shown once, then only shown again; the listener is set again on each call.
            // The button starts the presenter's online-service intent when one exists.
            if (mRebootDialog == null) {
                mRebootDialog = new BLEDevRebootDialog(getActivity());
                mRebootDialog.show();
            }
            mRebootDialog.setOnClickListener(() -> {
                Intent intent = mFloatWidgetPresenter.handleOnlineServices();
                if (intent != null) {
                    startActivity(intent);
                }
            });
            if (!mRebootDialog.isShowing()) {
                mRebootDialog.show();
            }
        }

        private void handleSettingDev(Bundle extras, DeviceWrapper hostWrapper) {
            Class clazz;
            // Checked in order, so a panorama device always uses SingleSettingActivityV2 even if
            // it is also an NVR. Devices outside those types use the single-device screen for one
            // channel and the gateway screen otherwise.
            if (hostWrapper.isPanoramaDev()) {
                clazz = SingleSettingActivityV2.class;
            } else if (hostWrapper.isNVR()) {
                clazz = X35DevSettingGatewayActivity.class;
            } else if (hostWrapper.isBinocularDevice()) {
                clazz = X35DevSettingBinocularActivity.class;
            } else {
                if (hostWrapper.getChannelCount() == 1) {
                    clazz = X35DevSettingSingleActivity.class;
                } else {
                    clazz = X35DevSettingGatewayActivity.class;
                }
            }

            startActivity(new Intent(requireContext(), clazz).putExtras(extras));
        }
    }

    public class PlayTipHolder extends FloatHolder {

        ImageView mTipIv;
        TextView mTipTv;
        TextView mReconnectBtn;
        TextView mTipBtn;
        ImageView mDescIv;
        TextView mSubTipTv;

        public PlayTipHolder(View parentView) {
            super(parentView);

            // The description icon and sub-tip may be absent from the layout, which is why callers
            // check them for null.
            mTipIv = parentView.findViewById(R.id.display_float_play_tips_iv);
            mTipTv = parentView.findViewById(R.id.display_float_play_tips_tv);
            mReconnectBtn = parentView.findViewById(R.id.reconnect_btn);
            mTipBtn = parentView.findViewById(R.id.play_tips_btn);
            mDescIv = parentView.findViewById(R.id.display_float_play_tips_desc_iv);
            mSubTipTv = parentView.findViewById(R.id.display_float_play_tips_sub_tv);
            // Reconnect sends the same "play_prompt_conn" request as the wake-up button.
            mReconnectBtn.setOnClickListener(this::onReconnect);
        }

        void onReconnect(View v) {
            Bundle args = new Bundle();
            args.putBoolean("play_prompt_conn", true);
            ContactBridge.send(X35DisplayFloatFragment.this, args);
        }

        public void checkTextLine(int lineCount, float margin) {
            if (lineCount <= 0) {
                return;
            }

            // Posted so the line count is known after layout. Margins are only narrowed here and
            // never restored on this view. Example: 10 dp at density 3 gives 30 px on each side.
            mTipTv.post(() -> {
                int count = mTipTv.getLineCount();
                if (count >= lineCount) {
                    final ViewGroup.MarginLayoutParams params =
                            (ViewGroup.MarginLayoutParams) mTipTv.getLayoutParams();
                    if (params != null) {
                        final int paddings = (int) DisplayUtil.dp2px(mTipTv.getContext(), margin);
                        params.setMarginStart(paddings);
                        params.setMarginEnd(paddings);
                        mTipTv.setLayoutParams(params);
                    }
                }
            });
        }

    }
}
