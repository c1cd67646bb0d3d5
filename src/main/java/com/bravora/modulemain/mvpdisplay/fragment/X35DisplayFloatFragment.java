package com.bravora.modulemain.mvpdisplay.fragment;

import android.animation.AnimatorSet;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.TextUtilsCompat;
import com.nordatra.base.utils.phone.StatusBarCompatUtil;
import com.nordatra.base.utils.view.DisplayUtil;
import com.dalvafen.bussiness.bus.ContactBridge;
import com.dalvafen.bussiness.device.base.MonitorDevice;
import com.dalvafen.bussiness.device.option.Options;
import com.dalvafen.device.dialog.DevicePwdDialog;
import com.dalvafen.http.pojo.device.DeviceInfo;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.dalvafen.modulelist.util.IOTOnTrialTipsTool;
import com.bravora.commonutils.dialog.CommonTipDialog;
import com.bravora.commonutils.dialog.LoadingDialog;
import com.bravora.commonutils.mvvmbase.LiveDataBus;
import com.bravora.commonutils.utils.Opt;
import com.bravora.commonutils.utils.TimeoutManager;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.MainFragmentDisplayFloatLayoutX35Binding;
import com.bravora.modulemain.dialog.BLEDevRebootDialog;
import com.bravora.modulemain.dialog.IOT4GTrailTimeTipsPopupWindow;
import com.bravora.modulemain.dialog.TFPlaybackExceptionDialog;
import com.bravora.modulemain.dialog.TFPlaybackLackDialog;
import com.bravora.modulemain.dialog.TFPlaybackOffLineDialog;
import com.bravora.modulemain.dialog.X35DevOfflineHelpDialog;
import com.bravora.modulemain.helper.DeviceListHelper;
import com.bravora.modulemain.helper.display.ImageViewHelper;
import com.bravora.modulemain.helper.display.ViewHelper;
import com.bravora.modulemain.mvpdisplay.contact.FloatWidgetContact;
import com.bravora.modulemain.mvpdisplay.presenter.X35FloatWidgetPresenter;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class X35DisplayFloatFragment extends X35DisplayFragment<MainFragmentDisplayFloatLayoutX35Binding> implements FloatWidgetContact.IView, ContactBridge.Bridge, TimeoutManager.TimeoutCallback {
    // 设备信息
    protected int mCurrentChannel;
    protected Options mDeviceOption;
    protected MonitorDevice mDevice;
    protected DeviceInfo mDeviceInfo;
    protected DeviceWrapper mDeviceWrapper;
    protected int mFrom;
    protected Intent mIntent;

    private ViewHelper mPlayPanel;

    private AnimatorSet mRuleViewAnimatorSet;
    private Animation mFastReplyAnimation;

    private BLEDevRebootDialog mRebootDialog;
    private boolean mIsLandUI;
    private boolean mIsChannelPanelShow;
    private Handler mHandler;
    private SimpleDateFormat mRecordTimeFormat;

    public class FloatHolder {
        private String mTag = getClass().getSimpleName();

        public FloatHolder(View view) {
        }

        public String getTag() {
            return mTag;
        }
    }

    private FloatHolder mFloatHolder;

    public X35DisplayFloatFragment() {
    }

    /**
     * -1 means no TimeoutManager task has been registered yet.
     */
    private int mFloatVisibleTimeout = -1;
    private int mRecordVisibleTimeout = -1;

    /**
     * 4 × 60 × 60 × 1000 = 14,400,000 ms, which is 4 hours. It is computed in int and fits well
     * below the int limit.
     */
    private final long DOORBELL_NOT_WOKEN_UP_SHOW_TIME = 4 * 60 * 60 * 1000;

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

    private final FloatWidgetContact.Presenter mFloatWidgetPresenter = new X35FloatWidgetPresenter();
    private final DeviceListHelper mListHelper = new DeviceListHelper();
    private CommonTipDialog mDoorbellRepairedDialog;

    private boolean canZoomAnimation = true;

    // 标题栏下试看提示靠顶部的偏移
    private int trialTimeTipsOffset = 0;
    private IOT4GTrailTimeTipsPopupWindow trialTipsTarget = null;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Restores the orientation flag before init() uses it to choose between changeLand and
        // changePort.
        if (savedInstanceState != null) {
            mIsLandUI = savedInstanceState.getBoolean("IS_LANDUI", false);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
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
        // Null arguments are ignored. Non-null arguments are handed only to the float widget
        // presenter.
        if (arguments != null) {
            mFloatWidgetPresenter.setArguments(arguments);
        }
    }

    @Override
    protected MainFragmentDisplayFloatLayoutX35Binding bindView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToRoot) {
        // The view is always inflated without attaching to the container.
        return MainFragmentDisplayFloatLayoutX35Binding.inflate(getLayoutInflater(), container, false);
    }

    @Override
    protected void addPresenters() {
        addToPresenters(mFloatWidgetPresenter);
    }

    @Override
    protected void init() {
        ContactBridge.register(X35DisplayFloatFragment.this);
        // The task ids are kept so onDestroyView can remove both tasks. They stay -1 until
        // registered.
        mFloatVisibleTimeout = TimeoutManager.getInstance().addTask(5000, this);
        mRecordVisibleTimeout = TimeoutManager.getInstance().addTask(600, 1, this);

        initView();
        mFastReplyAnimation = new AlphaAnimation(0, 1);
        mFastReplyAnimation.setInterpolator(new DecelerateInterpolator());
        mFastReplyAnimation.setDuration(1000);
        mFastReplyAnimation.setRepeatMode(Animation.RESTART);
        mFastReplyAnimation.setRepeatCount(Animation.INFINITE);

        mHandler = new Handler(Looper.getMainLooper());

        // The layout orientation is applied before initData reads the device from the activity
        // intent.
        if (mIsLandUI) {
            changeLand();
        } else {
            changePort();
        }

        // This needs an attached activity, because it reads that activity's intent.
        initData(getActivity().getIntent());

    }

    public void initData(Intent intent) {
        mIntent = intent;

        // Each step runs only if the previous one yielded a value. With no intent or no matching
        // uid, the device fields keep their earlier values. Channel defaults to 0 and from
        // defaults to -1.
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

        // Trial time counting is stopped before the popup is dismissed, so the count does not
        // continue without the tips.
        if (null != trialTipsTarget) {
            IOTOnTrialTipsTool.getDefault().setTipsTimeCounting(
                    "preview_with_playback", false);
            trialTipsTarget.dismissImmediately();
        }

        ContactBridge.unregister(this);
        TimeoutManager.getInstance().removeTask(mFloatVisibleTimeout);
        TimeoutManager.getInstance().removeTask(mRecordVisibleTimeout);
        // mIDisplayView is cleared here so the layout runnable posted in initView does nothing if
        // it runs after the view is destroyed.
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

        // Callbacks are removed before the handler is nulled. A null mHandler also tells both
        // LiveDataBus observers to ignore further events.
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
        clearFloatContent();

        if (mRebootDialog != null) {
            if (mRebootDialog.isShowing()) {
                mRebootDialog.dismiss();
            }
            mRebootDialog = null;
        }
        // Only the cloud-transfer check key is removed from the bus here.
        LiveDataBus.getInstance().remove("checkCanShowCloudTransfer");
        super.onDestroyView();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (Configuration.ORIENTATION_PORTRAIT == newConfig.orientation) {
            // 竖屏正常显示
            changePort();
            // The channel panel is shown again only if it was visible before.
            if (mIsChannelPanelShow) {
                mBinding.displayFloatChnLl.setVisibility(View.VISIBLE);
            }
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mBinding.commonZoom.digitalZoomLayout.getLayoutParams();

            // In portrait the zoom view is pushed down by half the status bar height. Landscape
            // resets this to 0.
            layoutParams.topMargin = StatusBarCompatUtil.getStatusBarHeight(getContext()) / 2;

            mBinding.commonZoom.digitalZoomLayout.setLayoutParams(layoutParams);

            if (null != trialTipsTarget && trialTipsTarget.isShow()) {
                // The offset is computed once and then reused. Example: a 600 px float area plus
                // 55 dp at density 3 (165 px) gives 765. The value stays 0 and is retried if the
                // area has not been laid out yet.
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
                // In landscape the trial tips use a fixed 50 dp offset instead of the cached
                // portrait offset.
                trialTipsTarget.showTop((int) DisplayUtil.dp2px(getContext(), 50));
            }
        }
    }

    // ==========================================================================================
    // UI相关
    // ==========================================================================================
    private void initView() {
        // Posted so the float area has been measured. Example: 1080 x 608 gives min 608, so the
        // zoom square is 304 x 304.
        mBinding.displayFloatFl.post(new Runnable() {
            @Override
            public void run() {
                // The runnable may run after onDestroyView, so it checks that the binding and
                // display view still exist.
                if (null != mBinding && null != mIDisplayView) {
                    // 方形View，边长为较短边的一半
                    int min = Math.min(mBinding.displayFloatFl.getWidth(), mBinding.displayFloatFl.getHeight());

                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mBinding.commonZoom.digitalZoomLayout.getLayoutParams();

                    layoutParams.width = (int) (min / 2f);
                    layoutParams.height = (int) (min / 2f);

                    // The top margin is set only in portrait, the same as in
                    // onConfigurationChanged. Landscape keeps it at 0.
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

        mPlayPanel = new ImageViewHelper(getActivity(), mBinding.displayFloatPlayIv);
        // The two resources are the play and stop states of the play button.
        mPlayPanel.setImageResId(R.mipmap.play_icon, R.mipmap.person_icon_stop);
        mBinding.displayFloatPageLl.setVisibility(mFloatWidgetPresenter.shouldShowPage() ? View.VISIBLE : View.GONE);

        mLoadingDialog = new LoadingDialog(getContext());
        // Right-to-left locales get a mirrored background for the mobile data tips.
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            mBinding.mobileDataTipsLl.setBackgroundResource(R.drawable.main_item_x35_flow_rtl_shape_normal);
        }
    }

}
