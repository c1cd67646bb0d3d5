package com.bravora.modulemain.mvpdisplay.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.InputType;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.nordatra.base.utils.view.DisplayUtil;
import com.dalvafen.bussiness.bus.ContactBridge;
import com.dalvafen.device.cloud.helper.LteDevCloudHelper;
import com.dalvafen.device.cloud.log.CloudStorageMigrationTipsLogger;
import com.dalvafen.device.dialog.DevicePwdDialog;
import com.dalvafen.http.log.ans.DeviceOfflineHelpPopLogger;
import com.dalvafen.http.log.ans.UnfindTFHelpPopLogger;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.bravora.commonutils.odm.ReferConstant;
import com.bravora.commonutils.utils.StatusBarUtils;
import com.bravora.commonutils.utils.TimeoutManager;
import com.bravora.commonutils.weight.BatteryView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.MainFragmentDisplayFloatLayoutX35Binding;
import com.bravora.modulemain.dialog.X35PlayErrorDialog;
import com.bravora.modulemain.helper.DeviceListHelper;
import com.bravora.modulemain.helper.display.ViewHelper;
import com.bravora.modulemain.mvpdisplay.contact.FloatWidgetContact;
import com.bravora.modulesrc.SrcStringManager;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Float-widget fragment for the X35 display screen: floating tip panels (replay/next, cloud buy and
 * upgrade prompts), record status and battery indicators, mobile data and cloud migration tips,
 * the password dialog and the play error dialog.
 */
public class X35DisplayFloatFragment extends X35DisplayFragment<MainFragmentDisplayFloatLayoutX35Binding> implements FloatWidgetContact.IView,
        ContactBridge.Bridge, TimeoutManager.TimeoutCallback {

    private final FloatWidgetContact.Presenter mFloatWidgetPresenter;
    private ViewHelper mPlayPanel;

    private SimpleDateFormat mRecordTimeFormat;
    private int mRecordVisibleTimeout = -1;

    private boolean mIsBatteryShow;
    private boolean mCanShowCloudMigration;

    // 是否是 SurfaceView 半屏样式
    private boolean mIsSurfaceViewHalfScreenStyle;

    /**
     * 浮层控制
     */
    private FloatHolder mFloatHolder;

    private boolean mPreviewAffectSecurity;

    public class FloatHolder {

        private String mTag;

        /**
         * The tag is the simple name of the runtime subclass, for example "CloudBuyTipHolder".
         */
        public FloatHolder(View view) {
            mTag = getClass().getSimpleName();
        }

        public String getTag() {
            return mTag;
        }
    }

    private final DeviceListHelper mListHelper;
    private DevicePwdDialog mInputNewPwdDialog;

    public class ReplayAndPlayNextHolder extends FloatHolder{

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
        TextView mGotoUpgradeTv;

        public CloudUpgradeTipHolder(View view) {
            super(view);

            mGotoUpgradeTv = (TextView) view.findViewById(R.id.display_float_goto_upgrade_tv);
        }
    }

    /**
     * All three hide methods clear whatever float panel is showing, not only their own kind.
     */
    public void hidePlayPrompt() {
        clearFloatContent();
    }

    public void hideReplayAndPlayNextPrompt() {
        clearFloatContent();
    }

    public void showReplayAndPlayNextPrompt() {

        clearFloatContent();
        hidePlayButton();
        View view = addFloatContent(R.layout.main_layout_display_float_replay_and_play_next);
        if (view != null) {
            mFloatHolder = new ReplayAndPlayNextHolder(view);
        }
    }

    public void showCloudBuyPrompt(String cloudBuyTitle, String titleKey, String cloudBuyTip, String btnText, boolean isHiddenBuyTip) {
        // Unlike the upgrade prompt, the buy prompt also hides the play view.
        togglePlayViewVisibility(false);
        hidePlayButton();

        CloudBuyTipHolder holder = null;
        // Only one float panel exists at a time. An existing cloud-buy panel is reused with its
        // views, and any other panel is cleared first.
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
                if (TextUtils.isEmpty(cloudBuyTitle)) {
                    holder.mTitleTv.setVisibility(View.GONE);
                } else {
                    holder.mTitleTv.setVisibility(View.VISIBLE);
                    // Only the first occurrence of titleKey is coloured. If the key is absent, the
                    // title is set as plain text.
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
            // In landscape, heightPixels is the short side, so the benefits row always gets the
            // portrait screen width. On a 1080x2340 screen it is 1080 in both orientations.
            params.width = isPortrait() ? metrics.widthPixels : metrics.heightPixels;
            holder.mBenefitsLl.setLayoutParams(params);

            // The buy and upgrade buttons send the same click code 3.
            holder.mGotoBuyTv.setOnClickListener(view1 -> {
                Bundle bundle = new Bundle();
                bundle.putInt("bundle_show_tfcard_or_cloud_error_click", 3);
                ContactBridge.send(this, bundle);
            });
        }
    }

    private SpannableString genBuyCloudSpannableString(String text, String key) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(text) || !text.contains(key)) {
            return new SpannableString(text);
        }
        SpannableString spannableString = new SpannableString(text);
        // For text "Get 30% off" and key "30%", the span covers index 4 up to 7.
        int index = text.indexOf(key);
        int end = index + key.length();
        spannableString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.src_text_c63)), index, end, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public void showCloudUpgradePrompt() {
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
        // The GMT zone makes the formatter print a duration rather than a local clock time.
        // 3,725,000 ms shows as "01:02:05", and anything of 24 hours or more wraps back to "00".
        if (mRecordTimeFormat == null) {
            mRecordTimeFormat = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
            mRecordTimeFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        }
        // The int is boxed and DateFormat reads a Number as milliseconds, so durationTillNow must
        // be in milliseconds.
        mBinding.displayFloatRecordStatusTv.setText(mRecordTimeFormat.format(durationTillNow));
        mBinding.displayFloatRecordStatusV.setVisibility(View.VISIBLE);
        mBinding.displayFloatRecordStatusLl.setVisibility(View.VISIBLE);

        // hideRecordStatus cancels the task under this same key, so both must keep using
        // mRecordVisibleTimeout.
        TimeoutManager.getInstance().doTask(mRecordVisibleTimeout);
    }

    @Override
    public void hideRecordStatus() {
        mBinding.displayFloatRecordStatusLl.setVisibility(View.GONE);

        TimeoutManager.getInstance().cancelTask(mRecordVisibleTimeout);
    }

    @Override
    public void showBatteryInfo(String tag, int energy, boolean isCharging) {
        // An energy value outside 0..100 leaves the percentage text blank.
        String text = energy + "%";
        if (energy < 0 || energy > 100) {
            text = "";
        }
        // In landscape this only records that the battery should show and leaves visibility
        // unchanged. In portrait the indicator is made visible at once.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mIsBatteryShow = true;
        } else {
            mBinding.displayFloatBatteryLl.setVisibility(View.VISIBLE);
        }
        BatteryView.Builder builder = new BatteryView.Builder();
        // Recognised tags are "ok", "low_power" and "none". Any other tag draws battery mode 1 in
        // the warning colour.
        if ("ok".equals(tag)) {
            if (isCharging) {
                builder.setBatteryMode(2);
                builder.setPaintColor(getResources().getColor(R.color.src_white));
            } else {
                builder.setPower(energy);
                // The threshold is inclusive, so 15% already uses the warning colour.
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
            // "none" hides the indicator in either orientation, but clears mIsBatteryShow only in
            // landscape.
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
        ContactBridge.sendByStick(this, bundle);
    }

    protected void onPlayClicked(View view) {
        Bundle play = new Bundle();
        // This asks the receiver for the opposite of the current pressed state. The button flips
        // only when the receiver returns Boolean true, and null or any other result leaves it
        // unchanged.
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
        // The channel dialog opens only when checkRecording returns true.
        if (mFloatWidgetPresenter.checkRecording()) {
            showChannelDialog(trigger);
        }
    }

    private boolean isPortrait() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * Inflating with attachToRoot false returns the child itself with the container's layout
     * params, and addView then attaches it. This returns null when detached from an activity, and
     * callers then create no holder.
     */
    private View addFloatContent(int layoutRoe) {
        if (getActivity() == null) {
            return null;
        }
        View view = LayoutInflater.from(getActivity())
                .inflate(layoutRoe, mBinding.floatTipContainerFl, false);
        mBinding.floatTipContainerFl.addView(view);
        mBinding.floatTipContainerFl.setVisibility(View.VISIBLE);
        return view;
    }

    /**
     * When the container is already empty, this does nothing, and mFloatHolder and
     * mPreviewAffectSecurity keep their current values.
     */
    private void clearFloatContent() {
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
        DeviceWrapper wrapper = mFloatWidgetPresenter.getDeviceWrapper();
        // Dual-camera devices that are not binocular delegate the tip to mIDisplayView and leave
        // this fragment's own tip untouched.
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
        // A float panel already on screen takes precedence, so the disconnect message is not
        // stacked on top of it.
        if (mBinding.floatTipContainerFl.getChildCount() > 0) {
            return;
        }

        showPlayError(getString(SrcStringManager.SRC_preview_video_played_onwatched_affect_informa_security), false, true);
        Bundle bundle = new Bundle();
        bundle.putBoolean("preview_video_played_onwatched_affect_informa_security", true);
        ContactBridge.send(this, bundle);
        // This flag is reset only by clearFloatContent, when the panel is removed.
        mPreviewAffectSecurity = true;
    }

    private void showInputPasswordDialog() {
        if (getActivity() == null) {
            return;
        }
        // Shared devices skip password entry and go straight to the forgot-password dialog.
        if (mFloatWidgetPresenter.getDeviceWrapper().isFromShare()) {
            initForgotPasswdDialog(mFloatWidgetPresenter.getDeviceWrapper());
            return;
        }
        // The dialog is built and configured only once. Later calls just reset the hint.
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
        // Both listeners are set on every call, whether the dialog is new or reused.
        mInputNewPwdDialog.mDescBottomTv.setOnClickListener(v -> initForgotPasswdDialog(mFloatWidgetPresenter.getDeviceWrapper()));
        mInputNewPwdDialog.setOnClickBtnListener((oldPwd, newPwd) -> {
            hideInputMethod();
            showX35Loading();
            mListHelper.modifyServerPassword(mFloatWidgetPresenter.getDeviceWrapper(), newPwd, 1,
                    command -> {
                        // If the fragment has lost its activity, the callback returns before the
                        // loading indicator is dismissed.
                        if (getActivity() == null) {
                            return;
                        }
                        dismissX35Loading();
                        // Only type 17 is acted on. It dismisses the dialog, then refreshes the
                        // list on result 1 or otherwise asks for a replay.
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

        // A newly created dialog is already showing from the show() above, so this only reopens a
        // reused one.
        if(!mInputNewPwdDialog.isShowing()){
            mInputNewPwdDialog.show();
        }
    }


    @Override
    public void showTransferCloudTips() {
        DeviceWrapper wrapper = mFloatWidgetPresenter.getDeviceWrapper();
        // The tip is hidden when there is no device, the device is shared, or
        // findFirstBoughtChannel returns 0 or more.
        if (wrapper == null || wrapper.isFromShare() || wrapper.getCloud().findFirstBoughtChannel() >= 0) {
            mBinding.transferCloudLl.setVisibility(View.GONE);
        } else {
            // LTE devices that may not buy cloud service also never see the tip.
            if (wrapper.getLTE().isSupport() && !LteDevCloudHelper.getInstance().isAllowBuyCloud(wrapper)) {
                mBinding.transferCloudLl.setVisibility(View.GONE);
                return;
            }

            // With the half-screen style, the margin is 70dp plus the status bar, otherwise 10dp.
            // At density 3 with a 72px status bar, that is 282px versus 30px.
            int marginTop = ConvertUtils.dp2px(mIsSurfaceViewHalfScreenStyle ? 70.0F : 10.0F) + (mIsSurfaceViewHalfScreenStyle ? StatusBarUtils.getStatusBarHeight(requireContext()) : 0);
            setViewTopMargin(mBinding.transferCloudLl, marginTop);
            int visibility = mCanShowCloudMigration ? View.VISIBLE : View.GONE;
            mBinding.transferCloudLl.setVisibility(visibility);

            mBinding.transferCloudSl.setOnClickListener(v -> {
                mFloatWidgetPresenter.gotoCloudMigrateIfCan();
            });

            mBinding.transferCloudIv.setOnClickListener(v -> {
                mFloatWidgetPresenter.closeCloudMigrateTips();
                mBinding.transferCloudLl.setVisibility(View.GONE);
            });

            // A log entry is uploaded on every call that leaves the tip visible.
            if (visibility == View.VISIBLE) {
                CloudStorageMigrationTipsLogger logger = new CloudStorageMigrationTipsLogger();
                logger.tipPosition("设备预览页");
                logger.upload();
            }
        }
    }

    private void showPlayErrorDialog(String title, String... contents) {
        // The buy-cloud section appears only for the no-TF-card title, and only when the presenter
        // allows it. The help-pop log is uploaded in that case only.
        boolean showBuyCloudTip = mFloatWidgetPresenter.shouldShowBuyCloudTip() && getString(SrcStringManager.SRC_playback_No_TFcard_found).equals(title);

        X35PlayErrorDialog dialog = new X35PlayErrorDialog(getContext());
        dialog.setShowBuyCLoudTips(showBuyCloudTip);
        if (showBuyCloudTip) {
            dialog.setDeviceWrapper(mFloatWidgetPresenter.getDeviceWrapper());
            dialog.setChannel(mFloatWidgetPresenter.getSelectChannel());
            uploadUnfindTFHelpPopLog();
        }

        dialog.setOnBuyCloudClickListener(() -> mFloatWidgetPresenter.goCloudStore(ReferConstant.CloudStoreV03.REFER_PLAYBACK_DEVICE_NO_TF_CARD_BUTTON.referTag));
        // Title and contents are applied after show(), and contents are appended in argument
        // order. With no contents, only the title is set.
        dialog.show();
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
}
