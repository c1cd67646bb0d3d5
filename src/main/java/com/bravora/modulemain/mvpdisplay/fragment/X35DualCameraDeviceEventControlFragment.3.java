package com.bravora.modulemain.mvpdisplay.fragment;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.core.text.TextUtilsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.blankj.utilcode.util.BarUtils;
import com.nordatra.base.utils.view.DisplayUtil;
import com.dalvafen.bussiness.bus.ContactBridge;
import com.dalvafen.bussiness.device.event.AIAbstractInfo;
import com.dalvafen.bussiness.device.event.EventProperty;
import com.dalvafen.http.log.stat.EventSourceDefine;
import com.dalvafen.http.log.stat.NewAliStatLog;
import com.dalvafen.modulelist.util.IOTOnTrialTipsTool;
import com.dalvafen.modulelist.util.ReportSLSDeviceParamUtils;
import com.bravora.commonutils.router.RouterUtil;
import com.bravora.modulemain.R;
import com.bravora.modulemain.adapter.DisplayFunctionRecyclerAdapter;
import com.bravora.modulemain.databinding.MainFragmentLenslinkageEventCtrlLayoutX35Binding;
import com.bravora.modulemain.mvpdisplay.contact.EventConfigContact;
import com.bravora.modulemain.mvpdisplay.contact.EventControlContact;
import com.bravora.modulemain.mvpdisplay.presenter.CommonEventControlPresenter;
import com.bravora.modulemain.mvpdisplay.presenter.X35EventConfigPresenter;
import com.bravora.modulemain.pojo.FunctionViewInfo;
import com.bravora.modulemain.widget.DateTimeBarViewScale;
import com.bravora.modulesrc.SrcStringManager;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Hosts the live/playback controls for dual-camera devices: timeline dragging, the AI abstract
 * overlay, AI-type shortcuts, record source switching and the TF card tips banner.
 */
public class X35DualCameraDeviceEventControlFragment extends X35DisplayFragment<MainFragmentLenslinkageEventCtrlLayoutX35Binding> implements EventConfigContact.IView, EventControlContact.IView, ContactBridge.Bridge, DisplayFunctionRecyclerAdapter.FunctionViewStateListener, RadioGroup.OnCheckedChangeListener {


    private EventControlContact.Presenter mEventControlPresenter;
    private EventConfigContact.Presenter mEventConfigPresenter = new X35EventConfigPresenter();
    /**
     * Kept final because the timeline callbacks test mEventControlPresenter.equals(this) to choose
     * behaviour. Replacing this instance would silently route every device through the other
     * branch.
     */
    private final EventControlContact.Presenter mCommonEventControlPresenter = new CommonEventControlPresenter();
    protected SimpleDateFormat mTimeFormat;
    private DisplayFunctionRecyclerAdapter mUsualFunctionAdapter;
    protected final List<FunctionViewInfo> mUsualFunctionList = new ArrayList<>();
    /**
     * Last value reported by the timeline. configAITypeViews runs only when this flips, not on
     * every report.
     */
    private boolean mHasAiType = false;

    private void initView() {
        initAdapter();

        mBinding.displayLiveTv.setText(SrcStringManager.SRC_playback_Live_view);
        mBinding.displayFunctionControlRv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mBinding.displayFunctionControlRv.setAdapter(mUsualFunctionAdapter);

        mBinding.displayLiveLl.setOnClickListener(this::onLiveClicked);

        mBinding.playbackContentFl.setOnClickListener(v -> {
            onPlayBackContentClicked();
        });

        mBinding.playbackToLiveTv.setOnClickListener(this::onLiveClicked);

        mBinding.playbackDateTimeShowHideIv.setOnClickListener(this::onDateTimeShowHideClicked);

        // 合体机特别处理
        if (mEventConfigPresenter.isRealTripleCameraDevice()) {
            mBinding.displayLiveLl.setBackgroundResource(R.drawable.shape_corner_right);

            // 文字放到图标前面
            mBinding.displayLiveLl.removeView(mBinding.displayLiveIv);
            mBinding.displayLiveLl.removeView(mBinding.displayLiveTv);

            // The text now sits before the icon, so its end margin becomes the gap between them.
            LinearLayout.LayoutParams liveTextLayoutParams = (LinearLayout.LayoutParams) mBinding.displayLiveTv.getLayoutParams();
            liveTextLayoutParams.setMarginEnd((int) DisplayUtil.dp2px(getContext(), 4.6f));
            mBinding.displayLiveTv.setLayoutParams(liveTextLayoutParams);

            // Both children were removed first, so indices 0 and 1 are counted from an empty
            // start. The text ends up ahead of the icon.
            mBinding.displayLiveLl.addView(mBinding.displayLiveTv, 0);
            mBinding.displayLiveLl.addView(mBinding.displayLiveIv, 1);

            // This cast assumes the live button's parent is a FrameLayout. Any other parent throws
            // ClassCastException.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mBinding.displayLiveLl.getLayoutParams();
            layoutParams.gravity = Gravity.START | Gravity.BOTTOM;
            layoutParams.bottomMargin = (int) DisplayUtil.dp2px(getContext(), 24);
            mBinding.displayLiveLl.setLayoutParams(layoutParams);

            handleChangeDisplayLayoutStyle(isDisplayListStyle());
        }

        // This runs after the triple-camera branch, so in RTL locales it replaces the background
        // set there with a tinted copy. SRC_IN keeps the shape and takes the src_c78 colour.
        int direction = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault());
        if (direction == View.LAYOUT_DIRECTION_RTL) {
            Drawable drawable = getResources().getDrawable(R.drawable.shape_corner_right);
            drawable.setColorFilter(getResources().getColor(R.color.src_c78), PorterDuff.Mode.SRC_IN);
            mBinding.displayLiveLl.setBackground(drawable);
            mBinding.playbackToLiveTv.setBackgroundResource(R.drawable.bg_shape_ltr_half_black_ptz_preview);
        }

        // The alpha only dims the button. setEnabled(false) is what blocks the live click.
        if (mCommonEventControlPresenter.isUsingOtherCard()) {
            mBinding.displayLiveLl.setAlpha(0.5f);
            mBinding.displayLiveLl.setEnabled(false);
        }

        if (mEventConfigPresenter.devHasAIProService()) {
            configAIAbstractView();
        }

        mBinding.playbackTimeDtv.setOnTimeBarMoveListener(new DateTimeBarViewScale.OnTimeBarMoveListener() {
            @Override
            public void onTimeBarScale(int percent, boolean increase) {
            }

            @Override
            public void onTimeBarStart(int timeInSecond) {
                // Drops the pending delayed task so it cannot fire while the user drags.
                removeDelayRunnable();
                if (mEventControlPresenter != null) {
                    List<EventProperty> records = mEventControlPresenter.getRecords();
                    //如果存在录像
                    if (records != null && !records.isEmpty()) {
                        // Switches to the stopped look only when records exist and the play button
                        // is not already shown.
                        if (!isPlayButtonShowing()) {
                            showStopPlayState();
                        }
                    }

                    // Sound is muted only when the common presenter is active.
                    if (mEventControlPresenter.equals(mCommonEventControlPresenter)) {
                        mEventControlPresenter.enableSound(false, false);
                    }
                }
            }

            @Override
            public void onTimeBarMove(int timeInSecond) {
                if (mHandler != null) {
                    // Cancels any queued what=44 message on every move.
                    mHandler.removeMessages(44);
                }

                if (mEventControlPresenter != null) {
                    // For the common presenter with isThirdDevice("2"), playback is stopped and
                    // the UI is reset unconditionally. Otherwise the UI is reset only when
                    // stopPlay reports that it stopped.
                    if (mEventControlPresenter.equals(mCommonEventControlPresenter) && mEventControlPresenter.isThirdDevice("2")) {
                        mEventControlPresenter.stopPlay();
                        hideErrorPrompt();
                        showStopPlayState();
                        mViewHelper.updateAdapterData(mUsualFunctionAdapter, mUsualFunctionList, true);
                    } else {
                        // True only for the common presenter with the "preview_with_playback" tag
                        // set. A missing tag reads as false.
                        boolean isFromPreviewToPlayback = mEventControlPresenter.equals(mCommonEventControlPresenter) && IOTOnTrialTipsTool.getDefault().getTipsTimeOutTag("preview_with_playback", false);
                        if (mEventControlPresenter.stopPlay(isFromPreviewToPlayback)) {
                            showStopPlayState();
                            mViewHelper.updateAdapterData(mUsualFunctionAdapter, mUsualFunctionList, true);
                        }
                    }
                }

                if (mEventConfigPresenter.devHasAIProService()) {
                    showAIAbstractView(timeInSecond);
                } else {
                    // Multiplying by 1000L keeps the math in long. For example, 3,000,000 s times
                    // 1000 is 3,000,000,000, which would overflow int (max 2,147,483,647).
                    updateTimeText(mTimeFormat.format(timeInSecond * 1000L));
                }
            }

            @Override
            public void onTimeBarMoveStop(boolean isChangeDateTime) {
                // After release, what=33 carries isChangeDateTime and is handled 1 s later.
                Message message = Message.obtain();
                message.what = 33;
                message.obj = isChangeDateTime;
                mHandler.sendMessageDelayed(message, 1000);

                if (mEventConfigPresenter.devHasAIProService()) {
                    hideAIAbstractView();
                }
            }
        });

        // Both arrows fade from 1 to 0 over 1 s and their images swap. When scaleDurations is true
        // they slide outward, left 0→-100 and right 0→100. Otherwise they slide inward from ∓100
        // to 0.
        mBinding.playbackTimeDtv.setOnScaleChangeListener(scaleDurations -> {
            mBinding.scaleImgLeftIv.setImageResource(scaleDurations ? R.mipmap.playback_timeline_arrow_left : R.mipmap.playback_timeline_arrow_right);
            mBinding.scaleImgRightIv.setImageResource(scaleDurations ? R.mipmap.playback_timeline_arrow_right : R.mipmap.playback_timeline_arrow_left);

            //左边箭头
            PropertyValuesHolder playbackTimeIVPvhFIRST_LEFT_IV = PropertyValuesHolder
                    .ofFloat("translationX", scaleDurations ? 0f : -100f, !scaleDurations ? 0f : -100f);
            //右边箭头
            PropertyValuesHolder playbackTimeIVPvhFIRST_RIGHT_IV = PropertyValuesHolder
                    .ofFloat("translationX", scaleDurations ? 0f : 100f, scaleDurations ? 100f : 0f);

            ObjectAnimator playbackTimeIVAnimatorFIRST_LEFT_IV = ObjectAnimator
                    .ofPropertyValuesHolder(mBinding.scaleImgLeftIv, playbackTimeIVPvhFIRST_LEFT_IV, PropertyValuesHolder.ofFloat("alpha", 1f, 0f));
            ObjectAnimator playbackTimeIVAnimatorFIRST_RIGHT_IV = ObjectAnimator
                    .ofPropertyValuesHolder(mBinding.scaleImgRightIv, playbackTimeIVPvhFIRST_RIGHT_IV, PropertyValuesHolder.ofFloat("alpha", 1f, 0f));

            playbackTimeIVAnimatorFIRST_LEFT_IV.setDuration(1000);
            playbackTimeIVAnimatorFIRST_LEFT_IV.start();
            playbackTimeIVAnimatorFIRST_RIGHT_IV.setDuration(1000);
            playbackTimeIVAnimatorFIRST_RIGHT_IV.start();
        });

        mBinding.playbackTimeDtv.setOnBlockInfoTypeListener(new DateTimeBarViewScale.OnBlockInfoTypeListener() {
            @Override
            public void aiType(boolean hasAiType) {
                if(mHasAiType != hasAiType){
                    mHasAiType = hasAiType;
                    configAITypeViews(hasAiType,mEventConfigPresenter.getDeviceWrapper());
                }

            }

            @Override
            public void humanoidType(boolean hasHumanoidType) {

            }
        });

        // A tap opens the AI store only while the tip badge is visible. The same rule applies to
        // car, pet and package.
        mBinding.eventTypePrecisionHumanChange.setOnClickListener(v->{
            if (mBinding.aiTipsPrecisionHuman.getVisibility()==View.VISIBLE){
                gotoAIStore("精准人形");
            }
        });

        mBinding.eventTypeCarChange.setOnClickListener(v->{
            if (mBinding.aiTipsCar.getVisibility()==View.VISIBLE){
                gotoAIStore("车辆出现");
            }
        });

        mBinding.eventTypePetChange.setOnClickListener(v->{
            if (mBinding.aiTipsPet.getVisibility()==View.VISIBLE){
                gotoAIStore("宠物出现");
            }
        });

        mBinding.eventTypePackageChange.setOnClickListener(v->{
            if (mBinding.aiTipsPackage.getVisibility()==View.VISIBLE){
                gotoAIStore("发现包裹");
            }
        });

        // TF卡回放提示相关
        mBinding.tfPlaybackCardTipsLayout.tfPlaybackCardLayoutCloseIv.setOnClickListener(v -> {
            // The close is recorded by the presenter before the banner is hidden. The log sends
            // trial_status as 1 when experience cloud can be bought, else 0.
            mEventConfigPresenter.handleTFPlaybackUsageRemindClose();
            hideTFPlaybackUsageLayout();
            new NewAliStatLog(EventSourceDefine.CARDREPLAY_CLICK_BOTTOMBANNER, "ImageView")
                    .putStatItem("trial_status", mEventConfigPresenter.canBuyExperienceCloud() ? 1 : 0)
                    .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mEventConfigPresenter.getDeviceWrapper()))
                    .upload();
        });
        mBinding.tfPlaybackCardTipsLayout.includeTfPlaybackCardTipsLayoutRoot.setOnClickListener(v -> {
            RouterUtil.build("/ModuleMain/TFCardUsageTipsActivity")
                    .withString("device_id", mEventConfigPresenter.getDeviceEseeId())
                    .navigation();
            new NewAliStatLog(EventSourceDefine.CARDREPLAY_CLICK_BOTTOMBANNER, "ConstraintLayout")
                    .putStatItem("trial_status", mEventConfigPresenter.canBuyExperienceCloud() ? 1 : 0)
                    .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mEventConfigPresenter.getDeviceWrapper()))
                    .upload();
        });

        mBinding.playbackCloudRecordRb.setText(SrcStringManager.SRC_playback_storage_simplify);
        mBinding.playbackTfRecordRb.setText(SrcStringManager.SRC_playback_Card_storage_simplify);
        mBinding.playbackRecordTypeRg.setOnCheckedChangeListener(this);

        mBinding.dateTv.setOnClickListener(v -> {
            showCalendarDialog();
            new NewAliStatLog(EventSourceDefine.DATE_FILTER_BUTTON_CLICK, "TextView")
                    .putStatItem("BtnName", "日期筛选")
                    .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mEventConfigPresenter.getDeviceWrapper()))
                    .upload();
        });

        mBinding.previousIv.setOnClickListener(v -> {
            onPreviousOrNextDayClicked(false);
        });

        mBinding.nextIv.setOnClickListener(v -> {
            onPreviousOrNextDayClicked(true);
        });
    }

    /**
     * 配置AI摘要视图的遮罩和位置
     */
    private void configAIAbstractView() {
        // Skipped when the display view has no AI abstract overlay.
        if (mIDisplayView.getPlaybackAIAbstractView() == null) {
            return;
        }

        // 等待尺寸确定适配
        mIDisplayView.getPlaybackAIAbstractView().getRoot().post(() -> {
            // 获取时间轴在屏幕上的位置
            int[] location = new int[2];
            mBinding.playbackTimeDtv.getLocationOnScreen(location);

            int navigationBarHeight = getResources().getDimensionPixelSize(R.dimen.common_utils_title_bar_height_x35);
            // height is the timeline's top measured below the status bar, and radiusHeight is its
            // bottom. For example, with screen y 900, status bar 60 and timeline height 120,
            // height is 840 and radiusHeight is 960.
            int height = location[1] - BarUtils.getStatusBarHeight();
            int radiusHeight = mBinding.playbackTimeDtv.getHeight() + height;

            // 遮罩设置
            mIDisplayView.getPlaybackAIAbstractView().maskView.setHighlightRegion(navigationBarHeight,
                    height, radiusHeight);

            // 描述容器的位置设置
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mIDisplayView.getPlaybackAIAbstractView().abstractLl
                    .getLayoutParams();
            // Puts the description container's bottom 24dp above the timeline top. For example,
            // with parent 2000, height 840 and 24dp = 72px, the margin is 2000 - 768 = 1232.
            layoutParams.bottomMargin = getParentHeight() - (height - (int) DisplayUtil.dp2px(getContext(), 24f));
            mIDisplayView.getPlaybackAIAbstractView().abstractLl.setLayoutParams(layoutParams);
        });
    }


    /**
     * Usable overlay height without the status and navigation bars. Before layout the parent
     * reports 0, so the screen height is used instead.
     */
    private int getParentHeight() {
        View viewGroup = (View) mIDisplayView.getPlaybackAIAbstractView().abstractLl.getParent();
        int height = viewGroup.getHeight();
        if (height == 0) {
            height = mIDisplayView.getScreenSize().getHeight();
        }

        return height - BarUtils.getStatusBarHeight() - BarUtils.getNavBarHeight();
    }

    /**
     * 展示回放摘要
     */
    private void showAIAbstractView(int timeInSecond) {
        if (mIDisplayView.getPlaybackAIAbstractView() == null) {
            return;
        }

        // Nav bar colour, visibility and the white timeline background are applied only on first
        // show. Later moves only refresh content.
        if (mIDisplayView.getPlaybackAIAbstractView().getRoot().getVisibility() != View.VISIBLE) {

            // 设置导航栏颜色
            getActivity().getWindow().setNavigationBarColor(getResources().getColor(R.color.common_utils_black_50_transparent));
            mIDisplayView.getPlaybackAIAbstractView().getRoot().setVisibility(View.VISIBLE);

            // 时间轴背景
            mBinding.playbackTimeDtv.setBackgroundResource(R.color.src_white);
        }

        updateAIAbstractAndImage(timeInSecond);
    }

    /**
     * 更新AIAbstract
     */
    private void updateAIAbstractAndImage(int timeInSecond) {
        // Uses long math for the same overflow reason as the timeline text.
        String timeStr = mTimeFormat.format(timeInSecond * 1000L);
        String abstractStr = null;
        String imgUrl = null;

        // With no info for this second, abstract and image stay null and only the time string
        // carries data.
        AIAbstractInfo aiAbstractInfo = mEventControlPresenter.getAIAbstractInfo(timeInSecond);
        if (aiAbstractInfo != null) {
            abstractStr = aiAbstractInfo.getAIAbstract();
            imgUrl = aiAbstractInfo.getImgUrl();
        }

        mIDisplayView.showPlaybackAIAbstractView(timeStr, abstractStr, imgUrl);
    }

}
