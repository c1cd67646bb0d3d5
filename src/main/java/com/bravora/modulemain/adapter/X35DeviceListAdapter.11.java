package com.bravora.modulemain.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.MipmapRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.text.TextUtilsCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.blankj.utilcode.util.ConvertUtils;
import com.nordatra.base.log.JALog;
import com.nordatra.base.utils.view.DisplayUtil;
import com.dalvafen.http.log.StatLog;
import com.dalvafen.modulelist.pojo.list.ListItemInfo;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.bravora.commonutils.weight.ScrollTextView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.MainItemLtePackageExpiredBinding;
import com.bravora.modulemain.listenner.OnItemChangedListener;
import com.bravora.modulemain.utils.MyMovementMethod;
import com.bravora.modulesrc.SrcStringManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Adapter for the device list. Holds the view holder that lays out LTE flow,
 * event and recharge rows on a device item, plus the diff callback that
 * compares two lists of items.
 */
public class X35DeviceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ScrollTextView.NeedFocusCallBack {

    private final Context mContext;
    private OnItemChangedListener mListener;

    /**
     * Click handlers index this list with adapter positions, so it must hold exactly the items the
     * adapter shows.
     */
    private final List<ListItemInfo> mItemInfos = new ArrayList<>();


    /**
     * 此类Item Adapter 的ViewHolder
     */
    protected class CommonDevViewHolder extends RecyclerView.ViewHolder {

        FrameLayout mDynamicFl;
        ScrollTextView mStateTv;

        // 是否显示流量不足布局,是否试用到期布局
        private boolean shouldShowLTELayout = false;

        private final List<Integer> mShowLayout;
        private boolean shouldUploadCloudBannerExposeLog = false;
        private boolean shouldUploadWechatCallExposeLog = false;
        private boolean shouldUploadAIExposeLog = false;
        private DeviceWrapper currentItemBindDeviceWrapper;
        MainItemLtePackageExpiredBinding mainItemLtePackageExpiredBinding;

        /**
         * @param clickType 点击 "立即续费" 或 "立即充值" 的跳转事件类型
         */
        private void handleLTEFlowLayout(@StringRes int resId, int clickType, int marginEnd) {
            int index;
            View flowView = null;
            // The container is searched first so a reused holder keeps one flow view instead of
            // inflating another on every bind.
            for (index = 0; index < mDynamicFl.getChildCount(); index++) {
                View child = mDynamicFl.getChildAt(index);
                if (child.getId() == R.id.flow_tv) {
                    flowView = child;
                    break;
                }
            }
            if (flowView == null) {
                // Inflating with a root attaches the layout and returns the root, so the new flow
                // view is found by searching the container.
                View view = View.inflate(mContext, R.layout.main_item_x35_device_flow, mDynamicFl);
                flowView = view.findViewById(R.id.flow_tv);
            }
            shouldShowLTELayout = true;
            flowView.setVisibility(View.VISIBLE);
            TextView flowTV = (TextView) flowView;
            // Setting the text only when it differs avoids a relayout on every rebind.
            if (!mContext.getString(resId).equals(flowTV.getText().toString())) {
                flowTV.setText(resId);
            }
            // A margin of zero or less means the default of 15dp.
            if (marginEnd <= 0) {
                marginEnd = (int) DisplayUtil.dp2px(flowTV.getContext(), 15.0F);
            }
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) flowTV.getLayoutParams();
            //复用注意判断
            if (params != null && params.getMarginEnd() != marginEnd) {
                params.setMarginEnd(marginEnd);
                flowTV.setLayoutParams(params);
            }

            if (View.LAYOUT_DIRECTION_RTL == TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault())) {
                // The tag records which direction's background was applied, so the drawable is
                // only replaced when the locale direction changes.
                if (!"rtl".equals((String) flowTV.getTag())) {
                    flowTV.setBackgroundResource(R.drawable.main_item_x35_flow_rtl_selector);
                    flowTV.setTag("rtl");
                }
            } else {
                if (!"ltr".equals((String) flowTV.getTag())) {
                    flowTV.setBackgroundResource(R.drawable.main_item_x35_flow_ltr_selector);
                    flowTV.setTag("ltr");
                }
            }

            flowTV.setOnClickListener(v -> {
                // The position is read at click time. It is -1 while the item is being removed or
                // laid out, and the guard keeps that from indexing the list.
                int currentPosition = getAdapterPosition();
                if (currentPosition >= 0 && mListener != null) {
                    mListener.onItemClicked(v, mItemInfos.get(currentPosition), currentPosition, clickType);
                }
            });
        }

        private void hideLTEFlowLayout() {
            // The flag is cleared only when a flow view was found, so a holder that never inflated
            // one keeps its current flag.
            if (mDynamicFl == null || mShowLayout == null) {
                return;
            }
            View flowView = null;
            for (int index = 0; index < mDynamicFl.getChildCount(); index++) {
                View child = mDynamicFl.getChildAt(index);
                if (child.getId() == R.id.flow_tv) {
                    flowView = child;
                    break;
                }
            }
            if (flowView != null) {
                shouldShowLTELayout = false;
                flowView.setVisibility(View.GONE);
            }
        }

        protected CommonDevViewHolder(@NonNull View itemView) {
            super(itemView);
            mDynamicFl = itemView.findViewById(R.id.dynamic_fl);
            mStateTv = itemView.findViewById(R.id.main_item_dev_x35_state);
            mShowLayout = new ArrayList<>();
            mainItemLtePackageExpiredBinding = MainItemLtePackageExpiredBinding.bind(itemView);
        }


        public void onViewDetachedFromWindow() {
            // Exposure-log flags are cleared when the row leaves the window.
            shouldUploadCloudBannerExposeLog = false;
            shouldUploadWechatCallExposeLog = false;
            shouldUploadAIExposeLog = false;
        }

        /**
         * @param messageId     主要提示语
         * @param anotherMessageId  次级提示语，不为 -1 时换行追加在主要提示语之后
         * @param eventId       事件按钮描述语id
         * @param clickType     按钮点击类型
         * @param clickStatus   按钮点击/跳转类型
         * @param anotherEventBtnDescId     其他事件类型按钮描述语id
         * @param anotherEventBtnClickType  其他事件按钮点击跳转类型
         * @param anotherEventBtnIconId     其他事件类型按钮图片id
         * @param showEvent     是否显示事件按钮描述语
         */
        private void handleCommonEventLayout(DeviceWrapper deviceWrapper, @MipmapRes int tipsIvResId, @StringRes int messageId, int anotherMessageId, @StringRes int eventId, int clickType, int clickStatus,
                                             final int anotherEventBtnDescId, final int anotherEventBtnClickType, final int anotherEventBtnIconId, boolean showEvent) {
            View commonView = null;
            for (int index = 0; index < mDynamicFl.getChildCount(); index++) {
                View child = mDynamicFl.getChildAt(index);
                if (child.getId() == R.id.list_common_event_layout) {
                    commonView = child;
                    break;
                }
            }
            if (commonView == null) {
                View view = View.inflate(mContext, R.layout.main_item_x35_device_event_common, mDynamicFl);
                commonView = view.findViewById(R.id.list_common_event_layout);
            }
            if (commonView != null) {
                commonView.setVisibility(View.VISIBLE);
            }
            // The id is added on every call, so it can appear more than once in the list.
            mShowLayout.add(R.id.list_common_event_layout);
            TextView messageTv = commonView.findViewById(R.id.message_tv);
            ImageView tipsIv = commonView.findViewById(R.id.tips_iv);
            // -1 hides the icon.
            if (tipsIvResId != -1) {
                tipsIv.setVisibility(View.VISIBLE);
                tipsIv.setImageResource(tipsIvResId);
            } else {
                tipsIv.setVisibility(View.GONE);
            }
            // These three recharge messages may wrap to four lines; all others are single line.
            // Size and spacing are set in both branches because the holder is reused.
            if (SrcStringManager.SRC_devicelist_lte_recharge_remind == messageId ||
                    SrcStringManager.SRC_devicelist_4G_recharge_successful_reboot_1 == messageId
                    || SrcStringManager.SRC_devicelist_4G_trial_package_exhaust == messageId) {
                messageTv.setMaxLines(4);
                messageTv.setSingleLine(false);
               messageTv.setTextSize(14f);
                messageTv.setLineSpacing(0, 1f);
            } else {
                messageTv.setMaxLines(1);
                messageTv.setSingleLine(true);
                messageTv.setTextSize(14f);
                messageTv.setLineSpacing(0, 1f);
            }
            String message;
            if (SrcStringManager.SRC_devicesetting_no_traffic == messageId ||
                    SrcStringManager.SRC_devicesetting_4G_card_package_expired == messageId) {
                boolean outOfflineLTETips = handleLTEOutOfflineSpecialLayout(deviceWrapper, messageTv, messageId, tipsIv);
                // When no special tip took over and the card can be recharged, the common event
                // view is hidden and the recharge banner is shown instead. No traffic maps to
                // package_exhaust2, and an expired card maps to subscription_exhaust. The early
                // return leaves the event buttons as they were.
                if (!outOfflineLTETips && (currentItemBindDeviceWrapper != null
                        && currentItemBindDeviceWrapper.getLTE() != null && currentItemBindDeviceWrapper.getLTE().canRecharge())) {
                    if (commonView != null) {
                        commonView.setVisibility(View.GONE);
                    }
                    handleLTERemindLayout(true, SrcStringManager.SRC_devicesetting_no_traffic == messageId ?
                            SrcStringManager.SRC_devicelist_4G_package_exhaust2 : SrcStringManager.SRC_devicelist_4G_subscription_exhaust, clickStatus);
                    return;
                }
            } else {
                // -1 means there is no secondary message; otherwise it goes on a new line.
                if (anotherMessageId != -1) {
                    message = mContext.getString(messageId) + "\n" + mContext.getString(anotherMessageId);
                } else {
                    message = mContext.getString(messageId);
                }
                if (!message.equals(messageTv.getText().toString())) {
                    messageTv.setText(message);
                }
            }
            // Every path that does not return above hides the recharge banner, so a reused holder
            // does not keep one from an earlier bind.
            handleLTERemindLayout(false, -1, -1);

            TextView eventBottomTv = commonView.findViewById(R.id.event_bottom_tv);
            // Only this message shows the bottom button, which reports click type 48. The top
            // padding is reset in the other branch for reuse.
            if (messageId == R.string.device_data_exhausted_recharge_active) {
                messageTv.setPaddingRelative(0, (int) DisplayUtil.dp2px(mContext, 15f), 0, 0);
                eventBottomTv.setVisibility(View.VISIBLE);
                eventBottomTv.setOnClickListener(v -> {
                    int currentPosition = getAdapterPosition();
                    if (currentPosition >= 0 && mListener != null) {
                        mListener.onItemClicked(v, mItemInfos.get(currentPosition), currentPosition, 48);
                    }
                });
            } else {
                messageTv.setPaddingRelative(0, 0, 0, 0);
                eventBottomTv.setVisibility(View.GONE);
            }
            TextView eventTv = commonView.findViewById(R.id.event_tv);
            TextView eventOtherTv = commonView.findViewById(R.id.event_other_tv);
            ImageView eventOtherImage = commonView.findViewById(R.id.event_other_image);
            ConstraintLayout eventOtherLayout = commonView.findViewById(R.id.event_other_layout);
            if (showEvent) {
                if (!mContext.getString(eventId).equals(eventTv.getText().toString())) {
                    eventTv.setText(eventId);
                }
                eventTv.setOnClickListener(v -> {
                    int currentPosition = getAdapterPosition();
                    if (currentPosition >= 0 && mListener != null) {
                        mListener.onItemClicked(v, mItemInfos.get(currentPosition), currentPosition, clickType, clickStatus);
                    }
                });
                eventTv.setVisibility(View.VISIBLE);
                if (eventOtherTv != null && eventOtherImage != null && eventOtherLayout != null) {
                    // -1 means there is no second button. The icon and click type are each
                    // optional inside it.
                    if (anotherEventBtnDescId != -1) {
                        eventOtherTv.setText(anotherEventBtnDescId);
                        if (anotherEventBtnIconId != -1) {
                            eventOtherImage.setImageResource(anotherEventBtnIconId);
                        }
                        if (anotherEventBtnClickType != -1) {
                            eventOtherTv.setOnClickListener(v -> handleEventOtherClick(v, anotherEventBtnClickType));
                            eventOtherImage.setOnClickListener(v -> handleEventOtherClick(v, anotherEventBtnClickType));
                        }
                        eventOtherLayout.setVisibility(View.VISIBLE);
                    } else {
                        eventOtherLayout.setVisibility(View.GONE);
                    }
                }
            } else {
                eventTv.setVisibility(View.GONE);
                if (eventOtherLayout != null) {
                    eventOtherLayout.setVisibility(View.GONE);
                }
            }
        }

        private void handleEventOtherClick(View v, int anotherEventBtnClickType) {
            int currentPosition = getBindingAdapterPosition();
            if (currentPosition >= 0 && mListener != null) {
                mListener.onItemClicked(v, mItemInfos.get(currentPosition), currentPosition, anotherEventBtnClickType);
            }
        }

        private void handleLTERemindLayout(boolean shouldShow, @StringRes int textID, int statusType) {
            JALog.i("X35DeviceListAdapter","handleLTERemindLayout "+shouldShow);
            if (shouldShow) {
                mainItemLtePackageExpiredBinding.messageLteTip.setText(textID);
                // A click uploads the expired-remind stat when LTE data is present, then reports
                // click type 43 with the given status type.
                mainItemLtePackageExpiredBinding.rechargeNow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (currentItemBindDeviceWrapper != null && currentItemBindDeviceWrapper.getLTE() != null) {
                            new StatLog("Click4GExpiredRemind")
                                    .putStatItem("DeviceID", currentItemBindDeviceWrapper.getUID())
                                    .putStatItem("expiration_days", currentItemBindDeviceWrapper.getLTE().getLteExpiredDay())
                                    .upload();
                        }
                        int currentPosition = getBindingAdapterPosition();
                        if (currentPosition >= 0 && mListener != null) {
                            mListener.onItemClicked(view, mItemInfos.get(currentPosition), currentPosition, 43, statusType);
                        }
                    }
                });
                mainItemLtePackageExpiredBinding.getRoot().setVisibility(View.VISIBLE);
            } else {
                mainItemLtePackageExpiredBinding.getRoot().setVisibility(View.GONE);
            }
        }

        /**
         * Returns true when this method fully owns the message line: either a customer service
         * number was found, or a flow package exception message was shown. Returns false when only
         * the plain hint text was set. The caller then may swap in the recharge banner.
         */
        private boolean handleLTEOutOfflineSpecialLayout(DeviceWrapper deviceWrapper, TextView messageTv, @StringRes int messageId, ImageView tipsIv) {
            if (messageTv == null) return false;

            final String hintTips = mContext.getString(messageId);
            final String subdivideTips = subdivideFlowOutTips(deviceWrapper);
            boolean isFlowPackageException = !TextUtils.isEmpty(subdivideTips);
            final String message = isFlowPackageException ? subdivideTips : hintTips;

            String telephoneCustomer = obtainPhoneNumber(deviceWrapper);
            if (TextUtils.isEmpty(telephoneCustomer)) {
                messageTv.setText(message);
                tipsIv.setVisibility(View.VISIBLE);
                return isFlowPackageException;
            } else {
                if (tipsIv != null) {
                    tipsIv.setVisibility(View.GONE);
                }
            }

            // With a customer service number, the state text is hidden and the message moves to
            // the top right flow out tip. The message line shows the service number.
            controlStateTv(View.GONE, deviceWrapper.getUID());
            mShowLayout.add(R.id.flow_out_tv);
            initFlowOutTips(message, View.VISIBLE);

            // The spans are rebuilt only when the text differs. The comparison uses the plain
            // text, so an unchanged number keeps the existing spans.
            String telCustomerInfo = mContext.getString(SrcStringManager.SRC_devicelist_Recharge_customer_service) + " " + telephoneCustomer;
            if (!telCustomerInfo.equals(messageTv.getText().toString())) {
                SpannableString spannableString = new SpannableString(telCustomerInfo);
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        int index = getAdapterPosition();
                        if (index >= 0 && mListener != null) {
                            mListener.onItemClicked(widget, mItemInfos.get(index), index, 23);
                        }
                    }
                };
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(ConvertUtils.sp2px(17f));
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.WHITE);
                // 末尾 11 位为电话号码
                spannableString.setSpan(clickableSpan, telCustomerInfo.length() - 11, telCustomerInfo.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(foregroundColorSpan, telCustomerInfo.length() - 11, telCustomerInfo.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                spannableString.setSpan(sizeSpan, 0, telCustomerInfo.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                messageTv.setText(spannableString);
                // A movement method is needed for the ClickableSpan to receive taps. The tap
                // reports click type 23.
                messageTv.setMovementMethod(MyMovementMethod.getInstance());
            }
            return true;
        }

        /**
         * 细分流量欠费提示语句
         * @return 流量套餐异常时返回细分提示语句，否则返回空字符串
         */
        private String subdivideFlowOutTips(DeviceWrapper deviceWrapper) {
            // Returns an empty string rather than null, since the caller tests with isEmpty.
            if (deviceWrapper == null) return "";

            if (deviceWrapper.getLTE().isFlowPackageException()) {
                return mContext.getString(SrcStringManager.SRC_devicelist_abnormal_data_plan);
            }
            return "";
        }

        private String obtainPhoneNumber(DeviceWrapper deviceWrapper) {
            // Only the first customer service number is used. Null means none is available.
            if (deviceWrapper == null || deviceWrapper.getInfo() == null) return null;

            List<String> tels = deviceWrapper.getLTE().getTelephoneCustomer();
            if (tels == null) return null;

            if (tels.size() > 0) {
                return tels.get(0);
            }
            return null;
        }

        /**
         * @param message 需要显示的语句
         * @param mode 需要显示模式
         */
        private void initFlowOutTips(String message, int mode) {
            View flowOutView = null;
            for (int index = 0; index < mDynamicFl.getChildCount(); index++) {
                View child = mDynamicFl.getChildAt(index);
                if (child.getId() == R.id.flow_out_tv) {
                    flowOutView = child;
                    break;
                }
            }
            if (flowOutView == null) {
                View view = View.inflate(mContext, R.layout.main_item_x35_device_flow_out, mDynamicFl);
                flowOutView = view.findViewById(R.id.flow_out_tv);
            }
            TextView flowOutTv = (TextView) flowOutView;
            // The state text's parent must be a LinearLayout. Its end padding is 13dp while the
            // state text shows and 0 once it is replaced by the flow out tip.
            LinearLayout parent = (LinearLayout) mStateTv.getParent();
            //判断为去除操作
            if (mode == View.GONE) {
                flowOutTv.setVisibility(mode);
                parent.setPaddingRelative(parent.getPaddingStart(), parent.getPaddingTop(), ConvertUtils.dp2px(13f), parent.getPaddingBottom());
            } else {
                controllerTopRightTips(View.VISIBLE, flowOutTv);
                // Styling is applied only when the text changes. A rebind with the same text keeps
                // the styling from the earlier bind.
                if (!message.equals(flowOutTv.getText().toString())) {
                    flowOutTv.setText(message);
                    flowOutTv.setCompoundDrawablesRelativeWithIntrinsicBounds(ResourcesCompat.getDrawable(mContext.getResources(),R.mipmap.list_icon_no_flow,null), null, null, null);
                    flowOutTv.setHeight(ConvertUtils.dp2px(28f));
                    flowOutTv.setGravity(Gravity.CENTER_VERTICAL);
                    flowOutTv.setPaddingRelative(ConvertUtils.dp2px(10f), flowOutTv.getPaddingTop(), ConvertUtils.dp2px(6f), flowOutTv.getPaddingBottom());
                    flowOutTv.setTextColor(mContext.getResources().getColor(R.color.src_text_c48));
                    //去除状态文字后，没有边框，右侧距离为 0
                    parent.setPaddingRelative(parent.getPaddingStart(), parent.getPaddingTop(), 0, parent.getPaddingBottom());
                }
            }
        }

        private void controllerTopRightTips(int mode, TextView stateTv) {
            // Visibility is changed only when it differs, to avoid redundant layout passes.
            if (stateTv != null && stateTv.getVisibility() != mode) {
                stateTv.setVisibility(mode);
            }
        }

        private void controlStateTv(int mode, String uid){
            if (mStateTv.getVisibility() != mode) {
                this.mStateTv.setVisibility(mode);
            }
        }
    }


    /**
     * 数据对比工具类
     */
    private static class ListDataDiffCallback extends DiffUtil.Callback {
        private final List<ListItemInfo> mOlds;
        private final List<ListItemInfo> mNews;
        /**
         * Optional; without it, the diff runs with no attach callbacks.
         */
        private OnItemChangedListener mListener;

        public ListDataDiffCallback(List<ListItemInfo> mOlds, List<ListItemInfo> mNews) {
            this.mOlds = mOlds;
            this.mNews = mNews;
        }

        public void setOnItemChangedListener(OnItemChangedListener listener) {
            this.mListener = listener;
        }

        @Override
        public int getOldListSize() {
            // A null list counts as empty.
            return mOlds == null ? 0 : mOlds.size();
        }

        @Override
        public int getNewListSize() {
            return mNews == null ? 0 : mNews.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            ListItemInfo oldItem = mOlds.get(oldItemPosition);
            ListItemInfo newItem = mNews.get(newItemPosition);
            // For view types 14, 13, 10, 17 and 16, identity and contents are judged by view type
            // alone, so two such items of the same type always match. All other items match only
            // when equals says so.
            if (oldItem.getViewType() == 14
                    || oldItem.getViewType() == 13
                    || oldItem.getViewType() == 10
                    || oldItem.getViewType() == 17
                    || oldItem.getViewType() == 16) {
                return oldItem.getViewType() == newItem.getViewType();
            }
            return newItem.equals(oldItem);
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            ListItemInfo oldItem = mOlds.get(oldItemPosition);
            ListItemInfo newItem = mNews.get(newItemPosition);
            if (oldItem.getViewType() == 14
                    || oldItem.getViewType() == 13
                    || oldItem.getViewType() == 10
                    || oldItem.getViewType() == 17
                    || oldItem.getViewType() == 16) {
                return oldItem.getViewType() == newItem.getViewType();
            }
            // For other items, contents always count as changed, so DiffUtil always dispatches an
            // update for them. Device wrappers that are not pre-connecting also fire onItemAttach
            // with their new position while the diff is being computed.
            if (newItem instanceof DeviceWrapper && !((DeviceWrapper) newItem).isPreConnect()) {
                if (mListener != null) {
                    mListener.onItemAttach(newItem, newItemPosition);
                }
            }
            return false;
        }

        @Nullable
        @Override
        public Object getChangePayload(int oldItemPosition, int newItemPosition) {
            // Returning a non-null payload makes DiffUtil dispatch every change with a payload, so
            // onBindViewHolder gets a non-empty payload list and the default item animator rebinds
            // the same holder instead of cross-fading a new one.
            return "";
        }
    }
}
