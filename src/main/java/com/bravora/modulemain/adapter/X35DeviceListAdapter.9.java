package com.bravora.modulemain.adapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.LayoutDirection;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.text.TextUtilsCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.bradelor.moduleperson.activity.share.vm.MyDeviceShareViewModel;
import com.bradelor.moduleperson.pojo.MineDeviceAllShareInfo;
import com.bradelor.moduleperson.pojo.MineDeviceShareInfo;
import com.nordatra.base.log.JALog;
import com.nordatra.base.utils.util.JsonUtils;
import com.nordatra.base.utils.view.DisplayUtil;
import com.dalvafen.http.log.collector.DeviceListShowCloudLogger;
import com.dalvafen.http.log.stat.EventSourceDefine;
import com.dalvafen.http.log.stat.NewAliStatLog;
import com.dalvafen.modulelist.absInterface.LTEAPI;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.dalvafen.modulelist.util.IOTOnTrialBeanHelper;
import com.dalvafen.modulelist.util.IOTOnTrialTipsTool;
import com.dalvafen.modulelist.util.ReportSLSDeviceParamUtils;
import com.bravora.commonutils.cache.HabitCache;
import com.bravora.commonutils.odm.JAODMManager;
import com.bravora.commonutils.weight.ScrollTextView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.widget.UnreadDrawable;
import com.bravora.modulesrc.SrcStringManager;
import java.util.List;
import java.util.Locale;

public class X35DeviceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements ScrollTextView.NeedFocusCallBack {

    private final Context mContext;
    private final boolean mODMStyle;
    private MyDeviceShareViewModel deviceShareViewModelViewModel;

    protected class CommonDevViewHolder extends RecyclerView.ViewHolder {

        private final List<Integer> mShowLayout;
        private boolean mHasVideoThumbnail;
        private boolean shouldShowLTELayout = false;
        private boolean shouldShowLTETopRightLayout = false;

        /**
         * Returns true only when share info exists and no entry has confirm status 1. A null
         * record or null list returns false. An empty list returns true. Each decided result is
         * also written to HabitCache under the device UID.
         */
        private boolean deviceNotShareSucceed(DeviceWrapper deviceWrapper) {
            MineDeviceAllShareInfo mineDeviceAllShareInfo = deviceShareViewModelViewModel.getMineDeviceInfoByDev_id(deviceWrapper.getInfo().getDevice_id());
            if (mineDeviceAllShareInfo == null || mineDeviceAllShareInfo.getDeviceShareInfoList() == null) {
                return false;
            }
            for (MineDeviceShareInfo mineDeviceShareInfo : mineDeviceAllShareInfo.getDeviceShareInfoList()) {
                if (mineDeviceShareInfo.getConfirmStatus() == 1) {
                    HabitCache.setDeviceSuccessfullyShared(deviceWrapper.getUID(), true);
                    return false;
                }
            }
            HabitCache.setDeviceSuccessfullyShared(deviceWrapper.getUID(), false);
            return true;
        }

        /**
         * The bubble is shown only while the share icon is visible. RTL locales get the alternate
         * bubble background.
         */
        private void showShareTipBubble() {
            if (mShareIv != null && shareTipBubbleTv != null && mShareIv.getVisibility() == View.VISIBLE) {
                shareTipBubbleTv.setVisibility(View.VISIBLE);
                int directionality = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault());
                if (LayoutDirection.RTL == directionality) {
                    shareTipBubbleTv.setBackgroundResource(R.drawable.share_img_prompt_text_bg_en);
                } else {
                    shareTipBubbleTv.setBackgroundResource(R.drawable.share_img_prompt_text_bg);
                }
            }
        }

        /**
         * Hides the bubble and swaps the share icon for a drawable carrying a dot offset 10dp left
         * and 10dp down.
         */
        private void showShareTipRedDot() {
            shareTipBubbleTv.setVisibility(View.GONE);
            if (mShareIv != null && mShareIv.getVisibility() == View.VISIBLE) {
                final UnreadDrawable drawable = new UnreadDrawable(mContext, R.mipmap.devicelist_ic_share);
                drawable.setCircleColor(mContext.getResources().getColor(R.color.src_text_c56));
                drawable.setCircleMarginLeft(DisplayUtil.dp2px(mContext, 10f));
                drawable.setCircleMarginBottom(DisplayUtil.dp2px(mContext, 10f));
                mShareIv.setImageDrawable(drawable);
            }
        }

        /**
         * Reports at most once per wrapper. The flag is set only after both uploads have run, so
         * an exception in between lets the next bind retry.
         */
        private void uploadCloudLogger(DeviceWrapper deviceWrapper) {
            if (deviceWrapper.hasUpLoadListCaredLteCloudLogger()) return;

            DeviceListShowCloudLogger cloudLogger = new DeviceListShowCloudLogger();
            cloudLogger.deviceId(deviceWrapper.getUID());
            cloudLogger.channelCnt(deviceWrapper.getChannelCount());
            cloudLogger.deviceNetType(deviceWrapper.getLTE().isSupport() ? "4G" : "Wi-Fi");
            cloudLogger.model(deviceWrapper.getModel());
            cloudLogger.deviceType(deviceWrapper.getDeviceTypeName());
            cloudLogger.upload();

            NewAliStatLog aliLog = new NewAliStatLog(EventSourceDefine.LOG_SOURCE_LIST_CLOUD_ICON, "ImageView", "appActivation");
            aliLog.putStatItem("DeviceID", deviceWrapper.getUID())
                    .putStatItem("ChannelCnt", deviceWrapper.getChannelCount())
                    .putStatItem("DeviceNetType", !deviceWrapper.getLTE().isSupport() ? "Wi-Fi" : "4G")
                    .putStatItem("Model", deviceWrapper.getModel())
                    .putStatItem("DeviceType", deviceWrapper.getDeviceTypeName())
                    .putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(deviceWrapper));
            aliLog.upload();
            deviceWrapper.setHasUpLoadListCaredLteCloudLogger(true);
        }

        /**
         * Rebuilds the card overlay for one bind: the play icon, the LTE layouts and the dynamic
         * layer's children, background and alpha. Branch order matters, because later assignments
         * override earlier ones.
         */
        protected void handlePlayOrOtherStatus(DeviceWrapper deviceWrapper) {
            int playIvVisibility;
            // Defaults leave the dynamic layer invisible with a transparent background unless a
            // branch below raises them.
            float dynamicFlAlpha = 0f;
            int dynamicBackgroundAlpha = 0;

            int resId = R.mipmap.card_icon_dev_offline;
            int connectDescription = deviceWrapper.getConnectDescription();

            LTEAPI lte = deviceWrapper.getLTE();

            // These flags are cleared on every bind. Unless something sets them again during this
            // pass, the LTE layouts are hidden at the end.
            shouldShowLTETopRightLayout = false;
            shouldShowLTELayout = false;

            // Devices without LTE hide both layouts at once. LTE devices hide them later, only if
            // no step asked to show them.
            if (!lte.isSupport()) {
                //不支持4G
                hideLTEFlowLayout();
                hide4GTopRightLayout();
            }

            int canBindOnTrialStatus = IOTOnTrialBeanHelper.overOnTrialStatus(deviceWrapper);
            // Any nonzero trial status counts as on trial. Values 1 and 2 choose different tip
            // types below.
            boolean isOnTrial = canBindOnTrialStatus != 0;

            if (!deviceWrapper.isGroup()) {
                boolean support = lte.isSupport();
                if (support) {
                    IOTOnTrialTipsTool.OnTrialCacheBean cacheBean = IOTOnTrialBeanHelper.getCacheBean(deviceWrapper);
                    String netWork = deviceWrapper.tryGetDeviceCurNetWorkV2();
                    JALog.i("X35DeviceListAdapter", "handlePlayOrOtherStatus: " + deviceWrapper.getUID() + ", " + support + ", " + lte.getPackageType() + ", " + isOnTrial + ", " + netWork + ", " + '\n' + JsonUtils.toJson(cacheBean));
                }
            }

            // The play icon shows only for online, dormant or connecting devices, and never for
            // binocular or doorbell devices.
            if (connectDescription == SrcStringManager.SRC_myDevice_online
                    || connectDescription == SrcStringManager.SRC_devicelist_dormancy
                    || connectDescription == SrcStringManager.SRC_myDevice_connection) {
                if (deviceWrapper.isBinocularDevice() || deviceWrapper.isBatteryDualDoorBellDev() || deviceWrapper.isBatterySingleDoorBellDev()) {//双目
                    playIvVisibility = View.GONE;
                } else {
                    playIvVisibility = View.VISIBLE;
                }
            } else {
                playIvVisibility = View.GONE;
            }

            handleCloudStatusLayout(deviceWrapper, connectDescription);

            handleUnKnowLteCardLayout(deviceWrapper, connectDescription);

            handleTfCardLayout(deviceWrapper, connectDescription);

            // A non-null result from the video service handler overrides the play icon visibility
            // chosen above.
            Integer videoServiceVisibility = handleVideoServiceLayout(deviceWrapper, connectDescription);
            if (videoServiceVisibility != null) {
                playIvVisibility = videoServiceVisibility;
            }

            // Offline causes are checked in priority order and only the first match applies. With
            // no match, the generic offline text and stat 4 remain, and -1 means an extra is
            // unused.
            if (connectDescription == SrcStringManager.SRC_myDevice_offline) {
                //设备离线状态
                int desc = SrcStringManager.SRC_devicelist_Device_offline_1;
                int descOther = -1;
                int btn = SrcStringManager.SRC_devicesetting_see_details;
                int stat = 4;
                int tipType = -1;
                int tipOther = -1;
                int tipOtherStat = -1;
                int tipRes = -1;

                if (lte.isLimitByUsingOtherCard()) {
                    desc = SrcStringManager.SRC_devicelist_not_supported;
                    resId = R.mipmap.card_icon_lock_card;
                } else if (isOnTrial) {
                    controlStateTv(View.GONE, deviceWrapper.getUID());
                    if (lte.canRecharge()) {
                        desc = SrcStringManager.SRC_devicelist_4G_trial_package_exhaust;
                        btn = SrcStringManager.SRC_devicelist_recharge_now;
                        resId = -1;
                        playIvVisibility = View.GONE;
                        stat = 43;
                        // On trial with recharge possible: status 1 gives tip type 4 and status 2
                        // gives tip type 3. Other values leave -1.
                        if (canBindOnTrialStatus == 1) {
                            tipType = 4;
                        } else if (canBindOnTrialStatus == 2) {
                            tipType = 3;
                        }
                    } else {
                        desc = SrcStringManager.SRC_devicelist_Trial_package_exhausted;
                        resId = R.mipmap.card_icon_lock_card;
                        btn = SrcStringManager.SRC_devicesetting_see_details;
                        playIvVisibility = View.GONE;
                        stat = 44;
                    }
                } else if (lte.isLockCard()) {
                    desc = SrcStringManager.SRC_devicesetting_lock_card;
                    resId = R.mipmap.card_icon_lock_card;

                    controlStateTv(View.VISIBLE, deviceWrapper.getUID());
                } else if (lte.isCardStateException()) {
                    desc = SrcStringManager.SRC_devicelist_Card_status_abnormal_4G;
                    resId = R.mipmap.card_icon_lock_card;

                    controlStateTv(View.VISIBLE, deviceWrapper.getUID());
                } else if (lte.getSpChannel() == 8 && lte.hasValidPackageBoughtByTime()) {
                    // recharged package on channel 8: the device has to be rebooted
                    desc = SrcStringManager.SRC_devicelist_4G_recharge_successful_reboot_1;
                    descOther = SrcStringManager.SRC_devicelist_4G_recharge_successful_reboot_2;
                    tipOther = SrcStringManager.SRC_devicesetting_refresh;
                    tipRes = R.mipmap.devicelist_ic_card_refre;
                    if (deviceWrapper.isSupportBLEConfig()) {
                        btn = SrcStringManager.SRC_devicesetting_reboot_device;
                        stat = 35;
                    } else {
                        btn = SrcStringManager.SRC_devicelist_4G_recharge_successful_how_reboot;
                        stat = 36;
                    }
                    resId = -1;
                    tipOtherStat = 42;
                } else if (lte.isLimitTraffic() != null && lte.isLimitTraffic()) {
                    desc = R.string.device_data_exhausted_recharge_active;
                    btn = R.string.devicelist_keep_life_go_recharge;
                    resId = -1;
                    stat = 15;
                } else if (lte.getFlowStopTime() > 0 && lte.isExpired() && !(lte.isNoFlow() && !TextUtils.isEmpty(obtainPhoneNumber(deviceWrapper)))) {
                    desc = SrcStringManager.SRC_devicesetting_4G_card_package_expired;
                    resId = R.mipmap.card_icon_lock_card;
                    controlStateTv(View.VISIBLE, deviceWrapper.getUID());
                    stat = 24;
                    tipType = 1;
                } else if (lte.isNoFlow()) {
                    desc = SrcStringManager.SRC_devicesetting_no_traffic;
                    // The lock icon is used only when no phone number is known. Otherwise the
                    // offline icon is kept.
                    resId = TextUtils.isEmpty(obtainPhoneNumber(deviceWrapper)) ? R.mipmap.card_icon_lock_card : resId;
                    controlStateTv(View.VISIBLE, deviceWrapper.getUID());
                    tipType = 2;
                }

                // When no specific cause matched, the button text becomes the offline-help label
                // instead of the details button.
                handleCommonEventLayout(deviceWrapper, resId, desc, descOther,
                        desc == SrcStringManager.SRC_devicelist_Device_offline_1
                                ? SrcStringManager.SRC_devicelist_Offline_help_view : btn,
                        stat, tipType, tipOther, tipOtherStat, tipRes, true);

                // Offline cards always get a fully opaque background.
                dynamicBackgroundAlpha = 255;
            } else if (deviceWrapper.getConnectDescription() == SrcStringManager.SRC_devicelist_wrong_user_name_password) {
                // Monopoly devices show the lock icon, a details button and no top-right layout.
                // Other devices pass -1 for the icon and offer password re-entry.
                resId = !deviceWrapper.isMonopolyDevice() ? -1 : R.mipmap.card_icon_lock;
                int desc = deviceWrapper.isMonopolyDevice() ? SrcStringManager.SRC_devicelist_wrong_user_name_password : SrcStringManager.SRC_preview_password_wrong_enter_correct;
                int btn = deviceWrapper.isMonopolyDevice() ? SrcStringManager.SRC_devicesetting_see_details : SrcStringManager.SRC_login_wrong_password_enter_again;

                dynamicBackgroundAlpha = 255;
                boolean shouldShowTopRightLayout = !deviceWrapper.isMonopolyDevice();

                handleCommonEventLayout(deviceWrapper, resId, desc, -1, btn, 1, -1, -1, -1, -1, shouldShowTopRightLayout);

            } else if (connectDescription == SrcStringManager.SRC_myDevice_online) {
                // Flow warnings are evaluated only when usage is non-negative and the total is
                // positive.
                if (lte.getUsedFlow() >= 0f && lte.getAllFlow() > 0f) {
                    //在线 并且有流量数据
                    float mLeftFluxNum = lte.getLeftFlow();
                    // A left value of exactly 0.01 with zero used, zero unused and a total of 0.01
                    // is treated as no data left.
                    if (mLeftFluxNum == 0.01f && lte.getUsedFlow() == 0f && lte.getUnUsedFlow() == 0f && lte.getAllFlow() == 0.01f) {
                        mLeftFluxNum = 0f;
                    }
                    // Lifetime, unlimited, LYS-style and exception packages never show the
                    // low-flow warnings.
                    if (!(lte.lifeTimePackage() || lte.isUnlimited() || JAODMManager.mJAODMManager.getJaMe().isLYSStyle() || lte.isFlowPackageException())) {
                        if (mLeftFluxNum <= 0) {
                            mShowLayout.add(R.id.flow_tv);
                            //流量不足
                            handleLTEFlowLayout(SrcStringManager.SRC_devicelist_Insufficient_traffic_out, 4, 0);

                            if (!lte.isExpired()) {
                                handleLteFlowLayoutWaring(deviceWrapper, connectDescription);
                            }

                        } else {
                            // The low-data warning appears at 300 or less, and only when the
                            // package total is known.
                            if (mLeftFluxNum <= 300f && lte.hasKnowPackageTotalFlow()) {
                                mShowLayout.add(R.id.flow_tv);
                                handleLTEFlowLayout(SrcStringManager.SRC_devicelist_Insufficient_traffic_less_100, 4, 0);
                            }
                        }
                    }

                    handlerCardStateExceptionWaring(deviceWrapper, connectDescription);

                    if (!lte.lifeTimePackage()) {
                        handlerPackageExpiredWaring(deviceWrapper, connectDescription);
                    }
                }

            }


            if (lte.isSupport() && !shouldShowLTELayout) {
                hideLTEFlowLayout();
            }

            if (lte.isSupport() && !shouldShowLTETopRightLayout) {
                hide4GTopRightLayout();
            }

            // The visibility is applied at once, but the alpha fades over 1500 ms. Any earlier
            // fade stored in the tag is cancelled first.
            if (mPlayIv.getVisibility() != playIvVisibility) {
                Object playAnimatorTag = mPlayIv.getTag(R.id.play_alpha_animator);
                if (playAnimatorTag instanceof ObjectAnimator) {
                    ((ObjectAnimator) playAnimatorTag).cancel();
                }
                float playToAlpha = playIvVisibility == View.GONE ? 0f : 1f;
                if (mPlayIv.getAlpha() != playToAlpha) {
                    ObjectAnimator animator = ObjectAnimator.ofFloat(mPlayIv, "alpha", mPlayIv.getAlpha(), playToAlpha);
                    animator.setDuration(1500);

                    mPlayIv.setTag(R.id.play_alpha_animator, animator);

                    // The posted start reads the tag again, so only the most recently stored
                    // animator runs. A fade replaced before the post executes never starts.
                    mPlayIv.post(() -> {
                        Object tag = mPlayIv.getTag(R.id.play_alpha_animator);
                        if (tag instanceof ObjectAnimator) {
                            ((ObjectAnimator) tag).start();
                        }
                    });

                }

                mPlayIv.setVisibility(playIvVisibility);
            }

            // Children whose id is not in mShowLayout are removed. The i-- keeps the next child
            // from being skipped after a removal shifts the indices.
            for (int i = 0; i < mDynamicFl.getChildCount(); i++) {
                View child = mDynamicFl.getChildAt(i);
                if (!mShowLayout.contains(child.getId())) {
                    mDynamicFl.removeView(child);
                    i--;
                }
            }

            // This assumes the background is either null or a ColorDrawable. It is created once
            // with alpha 0, so the first bind fades in from transparent.
            ColorDrawable dynamicColorDrawable = (ColorDrawable) mDynamicFl.getBackground();
            if (dynamicColorDrawable == null) {
                dynamicColorDrawable = new ColorDrawable(mContext.getResources().getColor(R.color.trans_black_80));
                dynamicColorDrawable.setAlpha(0);
                mDynamicFl.setBackground(dynamicColorDrawable);
            }

            // The layer becomes visible only when it has children. Common-event cards go fully
            // opaque when a thumbnail exists, in ODM style, on a wrong password, or when the card
            // is locked by another card.
            if (mDynamicFl.getChildCount() != 0) {
                if (mShowLayout.contains(R.id.list_common_event_layout)) {
                    if (mHasVideoThumbnail || mODMStyle) {
                        dynamicBackgroundAlpha = 255;
                    }
                    if (deviceWrapper.getConnectDescription() == SrcStringManager.SRC_devicelist_wrong_user_name_password || deviceWrapper.getLTE().isLimitByUsingOtherCard()) {
                        dynamicBackgroundAlpha = 255;
                    }
                }
                dynamicFlAlpha = 1f;

            }

            Object tag = mDynamicFl.getTag(R.id.dynamic_background_animator);
            if (tag instanceof ObjectAnimator) {
                ((ObjectAnimator) tag).cancel();
            }

            // ColorDrawable.getAlpha reports the set alpha scaled by the base color's own alpha.
            // Dividing by 0.8 maps that back to the 0..255 scale of setAlpha when the base alpha
            // is 0.8 of full, e.g. reported 204 / 0.8 = 255. Without it, an opaque layer would
            // never compare equal to 255 and would animate on every bind.
            int tempAlpha = (int) Math.round(dynamicColorDrawable.getAlpha() / 0.8);
            if (tempAlpha != dynamicBackgroundAlpha) {
                ObjectAnimator animator = ObjectAnimator.ofInt(dynamicColorDrawable, "alpha",
                        tempAlpha, dynamicBackgroundAlpha);
                animator.setDuration(1500);

                mDynamicFl.setTag(R.id.dynamic_background_animator, animator);

                mDynamicFl.post(() -> {
                    Object tag1 = mDynamicFl.getTag(R.id.dynamic_background_animator);
                    if (tag1 instanceof ObjectAnimator) {
                        ((ObjectAnimator) tag1).start();
                    }
                });

            }

            // The layer alpha follows the same cancel, tag and post pattern as the background, so
            // rapid rebinds leave only the latest fade running.
            Object alphaAnimatorTag = mDynamicFl.getTag(R.id.dynamic_alpha_animator);
            if (alphaAnimatorTag instanceof ObjectAnimator) {
                ((ObjectAnimator) alphaAnimatorTag).cancel();
            }
            if (mDynamicFl.getAlpha() != dynamicFlAlpha) {
                ObjectAnimator animator = ObjectAnimator.ofFloat(mDynamicFl, "alpha",
                        mDynamicFl.getAlpha(), dynamicFlAlpha);
                animator.setDuration(1500);

                mDynamicFl.setTag(R.id.dynamic_alpha_animator, animator);

                mDynamicFl.post(() -> {
                    Object tag1 = mDynamicFl.getTag(R.id.dynamic_alpha_animator);
                    if (tag1 instanceof ObjectAnimator) {
                        ((ObjectAnimator) tag1).start();
                    }
                });
            }
        }


        FrameLayout mDynamicFl;
        ImageView mPlayIv;

        AppCompatImageView mShareIv;

        TextView shareTipBubbleTv;

    }
}
