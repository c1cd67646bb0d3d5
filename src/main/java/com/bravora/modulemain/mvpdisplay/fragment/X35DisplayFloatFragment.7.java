package com.bravora.modulemain.mvpdisplay.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.nordatra.base.utils.view.DisplayUtil;
import com.dalvafen.bussiness.bus.ContactBridge;
import com.dalvafen.bussiness.device.option.Options;
import com.dalvafen.device.dialog.DevicePwdDialog;
import com.dalvafen.modulelist.listener.ListChangedCallback;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.bravora.commonutils.dialog.CommonTipDialog;
import com.bravora.commonutils.dialog.LoadingDialog;
import com.bravora.commonutils.utils.TimeoutManager;
import com.bravora.commonutils.weight.RoundBackgroundColorSpan;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.MainFragmentDisplayFloatLayoutX35Binding;
import com.bravora.modulemain.mvpdisplay.contact.FloatWidgetContact;
import com.bravora.modulesrc.SrcStringManager;

/**
 * Float overlay layer of the display screen. It shows error, tip, cloud and replay panels and
 * forwards user actions as ContactBridge bundles.
 */
public class X35DisplayFloatFragment extends X35DisplayFragment<MainFragmentDisplayFloatLayoutX35Binding>
        implements FloatWidgetContact.IView, ContactBridge.Bridge, TimeoutManager.TimeoutCallback {

    /**
     * Channel that the repair span deletes and then adds back.
     */
    protected int mCurrentChannel;

    private Handler mHandler;

    /* 门铃维修 */
    private CommonTipDialog mDoorbellRepairedDialog;

    private LoadingDialog mLoadingDialog;

    private DevicePwdDialog mInputNewPwdDialog;

    protected Options mDeviceOption;

    private final FloatWidgetContact.Presenter mFloatWidgetPresenter;

    private void showPlayErrorDialog(boolean isDoorbell) {
        // The dialog is built once and then cached. isDoorbell and the content text take effect
        // only on the first call; later calls just re-show the same dialog.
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
                // The doorbell layout prepends help_5 as step 1, so the later steps shift by one
                // and the repairing line falls between steps 4 and 5.
                content = String.format("1.%1$s\n2.%2$s\n3.%3$s\n4.%4$s\n%5$s\n5.%6$s",
                        getString(SrcStringManager.SRC_preview_Code_connection_help_5),
                        getString(SrcStringManager.SRC_preview_Code_connection_help_1),
                        getString(SrcStringManager.SRC_preview_Code_connection_help_2),
                        getString(SrcStringManager.SRC_preview_Code_connection_help_3),
                        getString(SrcStringManager.SRC_Addevice_repairing),
                        getString(SrcStringManager.SRC_preview_Code_connection_help_4));
            }
            // The last occurrence of the repairing text in the help content becomes the clickable,
            // highlighted span. That text is an unnumbered line between the numbered steps in both
            // layouts.
            result.append(colorSpan(content, new ColorSpan(getString(SrcStringManager.SRC_Addevice_repairing), obtainListener())));
            // The dialog is shown before its title and content views are configured. The isShowing
            // check below keeps it from being shown a second time.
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
            // lastIndexOf makes only the last match styled. If the target does not occur, f is -1
            // and this span is skipped, leaving the text plain.
            int f = target.lastIndexOf(span.target);
            int l = f + span.target.length();
            if (f >= 0 && l >= 0) {
                temp.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // mLoadingDialog is not created in this class. When it is null, the repair
                        // still runs with no progress shown.
                        if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
                            mLoadingDialog.show();
                        }
                        // Repair runs as two sessions: the channel is deleted, and it is added
                        // back only after the delete reports 0. Both dialogs are dismissed only
                        // when the add also reports 0.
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
                                                    if (result1 == 0) {
                                                        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                                                            mLoadingDialog.dismiss();
                                                        }
                                                        if (mDoorbellRepairedDialog != null && mDoorbellRepairedDialog.isShowing()) {
                                                            mDoorbellRepairedDialog.dismiss();
                                                        }
                                                    }
                                                })
                                                .commit();
                                    }
                                })
                                .commit();
                    }
                }, f, l, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                temp.setSpan(new RoundBackgroundColorSpan(getResources().getColor(com.dalvafen.device.R.color.src_c1),
                                getResources().getColor(R.color.src_c8)), f, l,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                // Three spans share the range [f, l): the repair click handler, the rounded
                // background, and the caller's listener. The listener span alone is inclusive at
                // both ends.
                temp.setSpan(span.listener, f, l, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }
        return temp;
    }

    /**
     * This span only turns off the underline, and its click does nothing. It is attached after the
     * repair click span on the same range.
     */
    private ClickableSpan obtainListener() {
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
        // show() is called both before the views are configured and again at the end.
        DevicePwdDialog dialog = new DevicePwdDialog(getActivity());

        dialog.show();
        // SrcStringManager constants are passed straight to setText, which takes them as string
        // resource ids.
        dialog.mCommitBtn.setText(SrcStringManager.SRC_newbie_guide_text_1);
        dialog.mPwdEt.setVisibility(View.GONE);

        dialog.mTitleTv.setText(SrcStringManager.SRC_devicelist_not_supported_prompt);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) dialog.mTitleTv.getLayoutParams();
        // Title margins are given in dp and converted to pixels: 33dp above and 22dp below, with
        // 31dp side padding.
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
        DeviceListManager.getDefault().refresh(1, new ListChangedCallback() {
            @Override
            public void onRefreshCompleted(int refreshKind, boolean fromCache) {
                // The replay request is sent only when the completed refresh is of kind 1, the
                // kind requested here. It is delayed 1000 ms on mHandler, which must be set before
                // this runs.
                if (refreshKind == 1) {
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
        // Nothing is done when the fragment is detached or when no focused view with a window
        // token exists.
        if (getActivity() == null) {
            return;
        }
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
        if (mInputNewPwdDialog != null) {
            mInputNewPwdDialog.dismiss();
        }
        if (getActivity() == null) {
            return;
        }
        // The new dialog is not stored in mInputNewPwdDialog, so the dismiss above only affects a
        // dialog assigned elsewhere.
        DevicePwdDialog dialog = new DevicePwdDialog(getActivity());

        dialog.show();
        dialog.mCommitBtn.setText(SrcStringManager.SRC_newbie_guide_text_1);
        dialog.mPwdEt.setVisibility(View.GONE);

        dialog.mDescBottomTv.setVisibility(View.VISIBLE);
        dialog.mDescBottomTv.setTextColor(getActivity().getResources().getColor(R.color.src_text_c1));

        String des = getString(SrcStringManager.SRC_devicelist_password_changed_new);
        String tip = getString(SrcStringManager.SRC_Addevice_forget_password);

        // Any device reporting more than one channel is treated as an NVR.
        boolean isNVR = deviceWrapper.getChannelCount() > 1;
        // Checks are ordered: shared devices win over the NVR case, which wins over monopoly
        // devices. Only the default case keeps the forgot-password title.
        if (deviceWrapper.isFromShare()) {
            tip = getString(SrcStringManager.SRC_hint);
            des = getString(SrcStringManager.SRC_devicelist_contact_sharer_password);
        } else if (isNVR) {
            des = getString(SrcStringManager.SRC_add_forget_password_NVR_retrieve_desktop_software);
        } else if (deviceWrapper.isMonopolyDevice()) {
            tip = getString(SrcStringManager.SRC_hint);
            des = getString(SrcStringManager.SRC_adddevice_delete_reset_add);
            // Only the monopoly case removes the description's top margin and adds a 29dp bottom
            // margin.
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
        if (show) {
            mBinding.displayFloatLocationMapIv.setVisibility(View.VISIBLE);
            // A click listener is attached each time the icon is shown. Hiding the icon leaves the
            // listener in place.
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
        // The free tag is used whenever the presenter reports that experience cloud can still be
        // bought; otherwise the default tag is used.
        mFloatWidgetPresenter.goCloudStore(mFloatWidgetPresenter.canBuyExperienceCloud()? freeTag : defaultTag);
    }

    @Override
    public String bridgeTag() {
        return "float";
    }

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
        String target;
        ClickableSpan listener;

        ColorSpan(String target, ClickableSpan listener) {
            this.target = target;
            this.listener = listener;
        }
    }

    public class FloatHolder {
        /**
         * getClass() runs on the runtime instance, so a PlayTipHolder gets the tag
         * "PlayTipHolder", not "FloatHolder".
         */
        private String mTag = getClass().getSimpleName();

        public FloatHolder(View parentView) {

        }

        public String getTag() {
            return mTag;
        }
    }

    public class PlayErrorHolder extends FloatHolder {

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

        /**
         * -1 means no action is assigned. The tag is read when the button is clicked, so it can be
         * changed after construction.
         */
        int mStartActionTag = -1;
        int mEndActionTag = -1;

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
            // isNeedConnect chooses the button label: reconnect when true, offline help otherwise.
            if (isNeedConnect) {
                mErrorBtn.setText(SrcStringManager.SRC_preview_Reconnect);
            } else {
                mErrorBtn.setText(SrcStringManager.SRC_devicelist_Offline_help_view);
            }
        }

        private boolean isNeedConnect;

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

            mTipIv = parentView.findViewById(R.id.display_float_play_tips_iv);
            mTipTv = parentView.findViewById(R.id.display_float_play_tips_tv);
            mReconnectBtn = parentView.findViewById(R.id.reconnect_btn);
            mTipBtn = parentView.findViewById(R.id.play_tips_btn);
            mDescIv = parentView.findViewById(R.id.display_float_play_tips_desc_iv);
            mSubTipTv = parentView.findViewById(R.id.display_float_play_tips_sub_tv);
            mReconnectBtn.setOnClickListener(this::onReconnect);
        }

        void onReconnect(View v) {
            Bundle args = new Bundle();
            // The reconnect request is a boolean flag sent through ContactBridge under this
            // fragment's tag.
            args.putBoolean("play_prompt_conn", true);
            ContactBridge.send(X35DisplayFloatFragment.this, args);
        }

        public void checkTextLine(int lineCount, float margin) {
            // A non-positive line count disables the check.
            if (lineCount <= 0) {
                return;
            }

            // Posting defers the check until mTipTv has been laid out, so getLineCount reflects
            // the wrapped text.
            mTipTv.post(() -> {
                int count = mTipTv.getLineCount();
                if (count >= lineCount) {
                    final ViewGroup.MarginLayoutParams params =
                            (ViewGroup.MarginLayoutParams) mTipTv.getLayoutParams();
                    if (params != null) {
                        // margin is in dp and is applied to both start and end. For example, 16 at
                        // density 2.0 gives 32px per side. The margins are only ever increased
                        // here; they are never reset when the text becomes shorter.
                        final int paddings = (int) DisplayUtil.dp2px(mTipTv.getContext(), margin);
                        params.setMarginStart(paddings);
                        params.setMarginEnd(paddings);
                        mTipTv.setLayoutParams(params);
                    }
                }
            });
        }

    }

    public class CloudBuyTipHolder extends FloatHolder {

        LinearLayout mBenefitsLl;
        TextView mTipTv;
        TextView mGotoBuyTv;
        TextView mAdTv;
        TextView mTitleTv;

        public CloudBuyTipHolder(View parentView) {
            super(parentView);

            mBenefitsLl = parentView.findViewById(R.id.benefits_ll);
            mTipTv = parentView.findViewById(R.id.display_float_cloud_buy_tips_tv);
            mGotoBuyTv = parentView.findViewById(R.id.display_float_goto_buy_tv);
            mAdTv = parentView.findViewById(R.id.display_float_cloud_buy_tips_ad_tv);
            mTitleTv = parentView.findViewById(R.id.display_float_cloud_buy_title_tv);
        }

    }

    public class CloudUpgradeTipHolder extends FloatHolder {

        TextView mGotoUpgradeTv;

        public CloudUpgradeTipHolder(View parentView) {
            super(parentView);

            mGotoUpgradeTv = parentView.findViewById(R.id.display_float_goto_upgrade_tv);
        }

    }

    public class ReplayAndPlayNextHolder extends FloatHolder {

        public ReplayAndPlayNextHolder(View parentView) {
            super(parentView);
            // Replay and play-next each send their own boolean key through ContactBridge.
            parentView.findViewById(R.id.display_float_replay_tv).setOnClickListener(this::onReplay);
            parentView.findViewById(R.id.display_float_play_next_tv).setOnClickListener(this::onPlayNext);
        }

        void onReplay(View v) {
            Bundle args = new Bundle();
            args.putBoolean("bundle_play_msg_replay", true);
            ContactBridge.send(X35DisplayFloatFragment.this, args);
        }

        void onPlayNext(View v) {
            Bundle args = new Bundle();
            args.putBoolean("bundle_play_msg_next", true);
            ContactBridge.send(X35DisplayFloatFragment.this, args);
        }

    }

}
