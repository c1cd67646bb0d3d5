package com.bravora.modulemain.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.text.TextUtilsCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.nordatra.base.log.JALog;
import com.nordatra.base.utils.util.JsonUtils;
import com.dalvafen.bussiness.device.option.Options;
import com.dalvafen.http.pojo.cloud.GetUserContractInfo;
import com.dalvafen.http.pojo.cloud.LocalCloudServiceInfo;
import com.dalvafen.http.pojo.device.CameraInfo;
import com.dalvafen.http.pojo.device.SimCardInfo;
import com.dalvafen.modulelist.pojo.list.ListItemInfo;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.bravora.commonutils.cache.HabitCache;
import com.bravora.commonutils.weight.AutoVerticalTextSwitcher;
import com.bravora.commonutils.weight.ScrollTextView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.dialog.X35LteCardWaringDialog;
import com.bravora.modulemain.helper.ServicePromptHelper;
import com.bravora.modulemain.helper.UserContractHelper;
import com.bravora.modulemain.listenner.OnItemChangedListener;
import com.bravora.modulemain.utils.SettingUtil;
import com.bravora.modulesrc.SrcStringManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Binds device rows and serves as the focus callback for the cloud text switcher.
 */
public class X35DeviceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ScrollTextView.NeedFocusCallBack {

    private final Context mContext;
    private OnItemChangedListener mListener;

    private final List<ListItemInfo> mItemInfos = new ArrayList<>();

    protected class CommonDevViewHolder extends RecyclerView.ViewHolder {

        FrameLayout mDynamicFl;     //底部布局信息航放置的布局

        ImageView mPlayIv;

        /**
         * Ids of the tip layouts chosen during the current bind.
         */
        private final List<Integer> mShowLayout;
        /**
         * Set to true whenever an LTE tip is placed; nothing in this class resets it.
         */
        private boolean shouldShowLTETopRightLayout = false;  //是否要显示4gdialog布局

        /**
         * Shows an LTE tip in the shared top-right container, inflating the container on first
         * use. The label identifies the tip to the item listener.
         */
        private void handlerTopRightLayout(int contentText, int ImgRes, int label) {
            // The LTE tips and the cloud badge share this container, so the id is added only once.
            if (!mShowLayout.contains(R.id.ll_4g_and_clound)) {
                mShowLayout.add(R.id.ll_4g_and_clound);
            }
            View view = null;
            // Reuse an existing child so that rebinding a recycled holder does not stack another
            // copy into mDynamicFl.
            for (int index = 0; index < mDynamicFl.getChildCount(); index++) {
                View child = mDynamicFl.getChildAt(index);
                if (child.getId() == R.id.ll_4g_and_clound) {
                    view = child;
                    break;
                }
            }

            if (null == view) {
                // With a non-null root, View.inflate attaches the new layout to mDynamicFl and
                // returns mDynamicFl itself, so the new child is looked up by id.
                view = View.inflate(mContext, R.layout.main_item_device_top_right, mDynamicFl);
                view = view.findViewById(R.id.ll_4g_and_clound);
            }

            shouldShowLTETopRightLayout = true;
            TextView using4gTv = view.findViewById(R.id.using_other_card_tv);
            using4gTv.setVisibility(View.VISIBLE);
            using4gTv.setText(contentText);
            using4gTv.setCompoundDrawablesRelativeWithIntrinsicBounds(ResourcesCompat.getDrawable(mContext.getResources(), ImgRes, null), null, null, null);

            using4gTv.setOnClickListener(v -> {
                // The position is read at click time, so it follows later moves. It is negative
                // once the item has left the adapter, and then the click is ignored.
                int index = getAdapterPosition();
                if (index >= 0 && null != mListener) {
                    // The label is forwarded to onItemClicked unchanged.
                    mListener.onItemClicked(v, mItemInfos.get(index), index, label);
                }
            });
        }

        /**
         * Only the LTE text view is hidden; the container and mShowLayout are left as they are.
         */
        private void hide4GTopRightLayout() {
            if (mDynamicFl == null || mShowLayout == null) {
                return;
            }
            TextView using3GTv = mDynamicFl.findViewById(R.id.using_other_card_tv);
            if (using3GTv != null) {
                using3GTv.setVisibility(View.GONE);
            }
        }

        /**
         * 判断设备的该类警告是否需要显示
         */
        private boolean checkTopRightLayout(X35LteCardWaringDialog.WaringType waringType, DeviceWrapper wrapper) {
            // The default is to show the warning. It stays true when there is no UID, no cached
            // info, or no entry for this tag; only a stored false hides it.
            boolean link = true;
            if (null != wrapper && !TextUtils.isEmpty(wrapper.getUID())) {
                String waringInfo = HabitCache.getDeviceOnLineWaringInfo(wrapper.getUID());
                Map<String, Boolean> waring;
                if (TextUtils.isEmpty(waringInfo)) {
                    waring = new HashMap<>(X35LteCardWaringDialog.WaringType.values().length + 1);
                } else {
                    waring = JsonUtils.fromJsonToMap(waringInfo, String.class, Boolean.class);
                }
                if (waring.containsKey(waringType.tag)) {
                    link = Boolean.TRUE.equals(waring.get(waringType.tag));
                }
            }

            return link;
        }

        /**
         * 处理4g卡不识别问题
         * @param wrapper DeviceWrapper
         */
        private void handleUnKnowLteCardLayout(DeviceWrapper wrapper, int connectStatus) {
            // The warning needs the LTE option data to have been obtained, so an empty ICCID seen
            // before that never raises it.
            if (connectStatus == SrcStringManager.SRC_myDevice_online && null != wrapper
                    && wrapper.getLTE() != null && wrapper.getLTE().isSupport()
                    && TextUtils.isEmpty(wrapper.getLTE().getICCID())
                    && wrapper.getDisplay().getCache().alreadyObtainOptionLte()
                    && checkTopRightLayout(X35LteCardWaringDialog.WaringType.LTE_UN_KNOW_CARD, wrapper)) {
                handlerTopRightLayout(SrcStringManager.SRC_devicelist_not_recognized_4G, R.mipmap.card_unidentified, 28);
            }
        }

        /**
         * 无流量的提示
         */
        private void handleLteFlowLayoutWaring(DeviceWrapper wrapper, int connectStatus) {
            // The only gates are online state, LTE support and the stored flag.
            if (connectStatus == SrcStringManager.SRC_myDevice_online && null != wrapper
                    && wrapper.getLTE() != null && wrapper.getLTE().isSupport()
                    && checkTopRightLayout(X35LteCardWaringDialog.WaringType.NO_FLOW, wrapper)) {

                handlerTopRightLayout(SrcStringManager.SRC_Devicesetting_No_flow, R.mipmap.card_null, 29);
            }
        }

        /**
         * 提示4G卡状态异常
         * @param wrapper DeviceWrapper
         * @param connectStatus connectStatus
         */
        private void handlerCardStateExceptionWaring(DeviceWrapper wrapper, int connectStatus) {
            if (connectStatus == SrcStringManager.SRC_myDevice_online && null != wrapper
                    && wrapper.getLTE() != null
                    && wrapper.getLTE().isSupport()
                    && SimCardInfo.TipsType.ONLY_TIPS.equals(wrapper.getLTE().getTipsType())
                    && 100 == wrapper.getLTE().getCardStatus()
                    && checkTopRightLayout(X35LteCardWaringDialog.WaringType.LTE_CARD_EXCEPTION, wrapper)) {
                handlerTopRightLayout(SrcStringManager.SRC_devicelist_Card_status_abnormal_4G, R.mipmap.card_exceptions, 31);
            }
        }

        /**
         * 流量卡套餐已过期
         * @param wrapper DeviceWrapper
         * @param connectStatus connectStatus
         */
        private void handlerPackageExpiredWaring(DeviceWrapper wrapper, int connectStatus) {
            if (connectStatus == SrcStringManager.SRC_myDevice_online && null != wrapper
                    && wrapper.getLTE() != null
                    && wrapper.getLTE().isSupport()
                    && wrapper.getLTE().getFlowStopTime() > 0
                    && wrapper.getLTE().isExpired()
                    && checkTopRightLayout(X35LteCardWaringDialog.WaringType.PACKAGE_EXPIRED, wrapper)) {
                handlerTopRightLayout(SrcStringManager.SRC_devicesetting_4G_card_package_expired, R.mipmap.card_null, 30);
            }
        }

        /**
         * 处理tf坏卡
         */
        private void handleTfCardLayout(DeviceWrapper wrapper, int connectStatus) {
            // TF tips are evaluated for online and dormant devices only.
            if (connectStatus != SrcStringManager.SRC_myDevice_online
                    && connectStatus != SrcStringManager.SRC_devicelist_dormancy) {
                return;
            }
            // There is no null check on wrapper here, unlike the LTE handlers.
            Options options = wrapper.getDevice().getOptions();
            String tfCardTipStr = mContext.getResources().getString(SrcStringManager.SRC_alarm_tf_exception);
            if (!wrapper.isNoTFCardDev() && options.isGot() && options.getTFCardStatus() != null
                    && SettingUtil.getTFStateValue(mContext, options.getTFCardStatus()).equals(tfCardTipStr)) {
                mShowLayout.add(R.id.tfcard_tv);

                View view = null;
                for (int index = 0; index < mDynamicFl.getChildCount(); index++) {
                    View child = mDynamicFl.getChildAt(index);
                    if (child.getId() == R.id.tfcard_tv) {
                        view = child;
                        break;
                    }
                }

                if (null == view) {
                    view = View.inflate(mContext, R.layout.main_item_x35_device_tfcard, mDynamicFl);
                    view = view.findViewById(R.id.tfcard_tv);
                }

                TextView tfCardTipsTv = (TextView) view;
                tfCardTipsTv.setOnClickListener(v -> {
                    int index = getAdapterPosition();
                    if (index >= 0 && null != mListener) {
                        mListener.onItemClicked(v, mItemInfos.get(index), index, 14);
                    }
                });
                // 按布局方向选择背景
                if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
                    if (!"rtl".equals((String) tfCardTipsTv.getTag())) {
                        tfCardTipsTv.setBackgroundResource(R.drawable.main_item_x35_cloud_rtl_shape);
                        tfCardTipsTv.setTag("rtl");
                    }
                } else {
                    if (!"ltr".equals((String) tfCardTipsTv.getTag())) {
                        tfCardTipsTv.setBackgroundResource(R.drawable.main_item_x35_cloud_ltr_shape);
                        tfCardTipsTv.setTag("ltr");
                    }
                }
            }
        }

        /**
         * 回放以及直播均不支持时显示开通布局并返回View.GONE，否则返回null
         */
        private Integer handleVideoServiceLayout(DeviceWrapper wrapper, int connectStatus) {
            if (connectStatus == SrcStringManager.SRC_myDevice_online) {
                    // A null result leaves both features unknown. In that case nothing is shown
                    // and null is returned.
                    Boolean isEnablePB = wrapper.getDevice().getOptions().isPlaybackFeatureEnabled(false);
                    Boolean powerLive = wrapper.getDevice().getOptions().isLiveFeatureEnabled(false);
                    if(null != isEnablePB && null != powerLive && !isEnablePB && !powerLive) {
                            // This drops only the tip ids added earlier in this bind, so the
                            // open-service layout takes their place. Ids added after this call
                            // still remain.
                            mShowLayout.clear();  //中断其他提示信息图层的出现
                            mShowLayout.add(R.id.video_service_layout);
                            // Visibility is changed only when it differs from GONE.
                            if(mPlayIv.getVisibility() != View.GONE) {
                                mPlayIv.setVisibility(View.GONE);
                            }

                            View view = null;
                            for(int index = 0; index < mDynamicFl.getChildCount(); index++) {
                                View child = mDynamicFl.getChildAt(index);
                                if(child.getId() == R.id.video_service_layout) {
                                    view = child;
                                    break;
                                }
                            }

                            if(null == view) {
                                view = View.inflate(mContext, R.layout.main_item_x35_device_video_service, mDynamicFl);
                                view = view.findViewById(R.id.video_service_layout);
                            }

                            view.findViewById(R.id.open_tv).setOnClickListener(v -> {
                                int index = getAdapterPosition();
                                if(index >= 0 && null != mListener) {
                                    mListener.onItemClicked(v, mItemInfos.get(index), index, 9);
                                }
                            });

                            return View.GONE;
                    }
            }

            return null;
        }

        private void handleCloudStatusLayout(DeviceWrapper wrapper, int connectStatus) {
            // The cloud badge is for single-channel devices that are online or dormant. Every
            // other case hides it.
            if (wrapper.getCloud().isSupport() && wrapper.getChannelCount() == 1 &&
                    (connectStatus == SrcStringManager.SRC_myDevice_online || connectStatus == SrcStringManager.SRC_devicelist_dormancy)) {
                // A shared device without purchase permission never shows the badge.
                if (wrapper.isFromShare() && !wrapper.shareDeviceSupportBuyCloudService()) {
                    // 共享设备，没有权限时不允许显示售卖页面
                    hideCloudLayout();
                    return;
                }

                if (!mShowLayout.contains(R.id.ll_4g_and_clound)) {
                    mShowLayout.add(R.id.ll_4g_and_clound);
                }
                View view = null;
                for (int index = 0; index < mDynamicFl.getChildCount(); index++) {
                    View child = mDynamicFl.getChildAt(index);
                    if (child.getId() == R.id.ll_4g_and_clound) {
                        view = child;
                        break;
                    }
                }

                if (null == view) {
                    view = View.inflate(mContext, R.layout.main_item_device_top_right, mDynamicFl);
                    view = view.findViewById(R.id.ll_4g_and_clound);
                }

                LinearLayout cloudStatusLl = view.findViewById(R.id.cloud_status_ll);
                cloudStatusLl.setVisibility(View.VISIBLE);
                // Dual-camera devices get no background.
                cloudStatusLl.setBackground(wrapper.isDualCameraDevice() ? null : mContext.getResources().getDrawable(R.drawable.main_shape_dialog_black_50_bg));

                cloudStatusLl.setOnClickListener(v -> {
                    int index = getAdapterPosition();
                    if (index >= 0 && null != mListener) {
                        mListener.onItemClicked(v, mItemInfos.get(index), index, 27);
                    }
                });

                AutoVerticalTextSwitcher cloudStatusAvts = view.findViewById(R.id.cloud_status_avts);
                // The adapter itself is the focus callback for the switcher.
                cloudStatusAvts.setNeedFocusCallBack(X35DeviceListAdapter.this);
                TextView cloudStatusTV = view.findViewById(R.id.cloud_status_tv);
                ImageView cloudStatusIV = view.findViewById(R.id.cloud_status_iv);
                // A negative result means no channel has bought cloud storage.
                if (wrapper.getCloud().findFirstBoughtChannel() >= 0) {
                    // 以第一个购买了云存的通道的到期时间为依据
                    CameraInfo cameraInfo = (CameraInfo) wrapper.getInfo().getCameralist().get(wrapper.getCloud().findFirstBoughtChannel());
                    // getEndtime() is in seconds, so it is scaled to milliseconds before
                    // subtracting the current time. For example, an end time of 1,700,000,000 s
                    // becomes 1,700,000,000,000 ms; a positive remainder means the first bought
                    // channel has not yet expired.
                    long scheduleEndtime = cameraInfo.getEndtime() * 1000L - System.currentTimeMillis();
                    if (scheduleEndtime > 0) {
                        // Days left, contract and using package are all read for channel 0, while
                        // the end time above comes from the first bought channel.
                        int showEndTime = wrapper.getCloud().getShowEndTime(0);
                        String showEndDayStr = String.format(mContext.getString(SrcStringManager.SRC_devicelist_days_left), "" + showEndTime);
                        boolean devHasCloudContract = devHasCloudContract(wrapper, 0);
                        LocalCloudServiceInfo localCloudServiceInfo = wrapper.getCloud().getUsingPackageInfo(0);
                        int totalDay = localCloudServiceInfo != null ? localCloudServiceInfo.getUsingPackageTotalDay() : 0;
                        int cloudBoundaryByUsingPackageTotalDay = ServicePromptHelper.getCloudBoundaryByUsingPackageTotalDay(totalDay);
                        // This decides between three states. With a boundary of 7 and no contract,
                        // 1 to 7 days left shows the alternating "days left" and "please renew"
                        // text. Any contract, or 8 or more days, shows the in-use text. No
                        // contract with 0 or fewer days hides the badge.
                        if (!devHasCloudContract && showEndTime > 0 && showEndTime <= cloudBoundaryByUsingPackageTotalDay) {
                            // Return early if the same text is already on screen, so the switcher
                            // is not reset on every rebind.
                            if (cloudStatusAvts.getVisibility() == View.VISIBLE && showEndDayStr.equals(cloudStatusAvts.getTextSourceFirst())) {
                                return;
                            }

                            cloudStatusAvts.setVisibility(View.VISIBLE);
                            cloudStatusTV.setVisibility(View.GONE);
                            cloudStatusIV.setImageResource(R.mipmap.devicelist_cloud_ic_expired);
                            cloudStatusAvts.setTextSource(new String[]{showEndDayStr,
                                    mContext.getString(SrcStringManager.SRC_devicelist_please_renew)});
                            if (!cloudStatusAvts.isSwitching()) {
                                cloudStatusAvts.startSwitch();
                            }
                        } else if (devHasCloudContract || showEndTime > cloudBoundaryByUsingPackageTotalDay) {
                            // Return early if the in-use text is already shown, so the views are
                            // not set again.
                            if (cloudStatusTV.getVisibility() == View.VISIBLE && mContext.getString(SrcStringManager.SRC_devicesetting_4G_card_package_using).equals(cloudStatusTV.getText().toString())) {
                                return;
                            }

                            cloudStatusTV.setVisibility(View.VISIBLE);
                            cloudStatusAvts.setVisibility(View.GONE);
                            cloudStatusIV.setImageResource(R.mipmap.devicelist_cloud_ic_open);
                            cloudStatusTV.setText(SrcStringManager.SRC_devicesetting_4G_card_package_using);
                        } else {
                            hideCloudLayout();
                        }
                    } else {
                        // A getExpireDay(0) value above 7 hides the badge. At 7 or less, "Expired"
                        // alternates with "please renew".
                        if (wrapper.getCloud().getExpireDay(0) > 7) {
                            hideCloudLayout();
                            return;
                        }
                        if (cloudStatusAvts.getVisibility() == View.VISIBLE && mContext.getString(SrcStringManager.SRC_expired).equals(cloudStatusAvts.getTextSourceFirst())) {
                            return;
                        }
                        cloudStatusAvts.setVisibility(View.VISIBLE);
                        cloudStatusTV.setVisibility(View.GONE);
                        cloudStatusIV.setImageResource(R.mipmap.devicelist_cloud_ic_close);
                        cloudStatusAvts.setTextSource(new String[]{mContext.getString(SrcStringManager.SRC_expired),
                                mContext.getString(SrcStringManager.SRC_devicelist_please_renew)});
                        if (!cloudStatusAvts.isSwitching()) {
                            cloudStatusAvts.startSwitch();
                        }
                    }
                } else {
                    // No channel has bought cloud storage, so the same 7-day rule applies as for
                    // an expired one.
                    if (wrapper.getCloud().getExpireDay(0) > 7) {
                        hideCloudLayout();
                        return;
                    }
                    if (cloudStatusAvts.getVisibility() == View.VISIBLE && mContext.getString(SrcStringManager.SRC_expired).equals(cloudStatusAvts.getTextSourceFirst())) {
                        return;
                    }
                    cloudStatusAvts.setVisibility(View.VISIBLE);
                    cloudStatusTV.setVisibility(View.GONE);
                    cloudStatusIV.setImageResource(R.mipmap.devicelist_cloud_ic_close);
                    cloudStatusAvts.setTextSource(new String[]{mContext.getString(SrcStringManager.SRC_expired),
                            mContext.getString(SrcStringManager.SRC_devicelist_please_renew)});
                    if (!cloudStatusAvts.isSwitching()) {
                        cloudStatusAvts.startSwitch();
                    }
                }
            } else {
                hideCloudLayout();
            }
        }

        /**
         * Only the cloud part is hidden. The shared container and its id in mShowLayout stay, so
         * an LTE tip in the same container keeps showing.
         */
        private void hideCloudLayout() {
            JALog.i("X35DeviceListAdapter", "hideCloudLayout");

            View llLTEAndClould = mDynamicFl.findViewById(R.id.ll_4g_and_clound);
            if(null != llLTEAndClould) {
                View llCloud = llLTEAndClould.findViewById(R.id.cloud_status_ll);
                if(null != llCloud) {
                    llCloud.setVisibility(View.GONE);
                }
            }
        }

        /**
         * True only when the helper returns a non-empty contract list for this UID and channel. A
         * null or empty list counts as no contract.
         */
        private boolean devHasCloudContract(DeviceWrapper wrapper, int channel) {
            List<GetUserContractInfo.UserContractItem> contractItems = UserContractHelper.findCloudContractByEseeId(wrapper.getUID(), channel);
            return contractItems != null && !contractItems.isEmpty();
        }
    }
}
