/*
 * Shows live-control service cards (cloud storage, AI alert, video call) in a RecyclerView and
 * keeps them in step with status updates. Callers add or update cards through updateItem, addItem
 * and updateWechatCallItem, which change the shared list and notify the adapter. Binding then
 * sizes each card by how many cards exist and fills it by its type string. Each view holder
 * records its inflated background, icon, text colours and width, so the cloud card and the
 * single-card layout can restore them after a recycled view showed another type.
 */
package com.bravora.modulemain.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nordatra.base.utils.view.DisplayUtil;
import com.dalvafen.modulelist.helper.wrapper.WechatCallAPI;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.LiveCtrlCardLayoutX35Binding;
import com.bravora.modulemain.pojo.ServiceCardInfo;

import java.util.ArrayList;
import java.util.List;

public class LiveControlServiceRecyclerAdapter extends RecyclerView.Adapter<LiveControlServiceRecyclerAdapter.ServiceCardViewHolder> {

    private static final String COLOR_AI_DESC = "#D54B547E";
    private static final String COLOR_AI_TITLE = "#4B547E";
    private static final String COLOR_WECHAT = "#049288";

    /**
     * Card width used when more than three cards are shown; it scrolls horizontally instead of
     * fitting the screen.
     */
    private static final float DP_ITEM_WIDTH = 175f;
    private static final int DP_GAP_SINGLE = 24;
    private static final int DP_GAP_MULTIPLE = 12;

    private Context mContext;
    private List<ServiceCardInfo> mData;

    private OnItemClickListener mClickListener;
    /**
     * Despite its name, this holds the DP_ITEM_WIDTH card width converted to pixels in the
     * constructor.
     */
    private float mItemsOnScreen;
    /**
     * Read once in the constructor, so later changes to the display width are not picked up here.
     */
    private int screenWidth;

    public LiveControlServiceRecyclerAdapter(Context context, OnItemClickListener listener) {
        mContext = context;
        mData = new ArrayList<>();
        mItemsOnScreen = DP_ITEM_WIDTH;
        mItemsOnScreen = DisplayUtil.dp2px(context, mItemsOnScreen);
        screenWidth = DisplayUtil.getDisplayMetrics(context).widthPixels;

        mClickListener = listener;
    }

    @NonNull
    @Override
    public ServiceCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ServiceCardViewHolder(LiveCtrlCardLayoutX35Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    /**
     * The click lambda captures the info object bound at this moment. Since updateItem changes
     * that same object in place, later status changes are still seen by the listener.
     */
    @Override
    public void onBindViewHolder(@NonNull ServiceCardViewHolder holder, int position) {
        ServiceCardInfo info = mData.get(position);

        // Width is reapplied on every bind because it depends on the current card count, not just
        // this card.
        updateItemWidth(holder);
        holder.itemView.setOnClickListener(view -> {
            if (mClickListener != null) {
                mClickListener.onItemClick(info);
            }
        });

        // A type other than the three handled here gets no content set, so a recycled view keeps
        // whatever an earlier bind left in it.
        switch (info.type) {
            case "cloud":
                buildCloudItem(holder, info);
                break;
            case "ai":
                buildAIItem(holder, info);
                break;
            case "call":
                buildWeChatCallItem(holder, info);
                break;
        }
    }

    /**
     * 动态调整每个item的布局宽度
     */
    private void updateItemWidth(@NonNull ServiceCardViewHolder holder) {
        int size = mData.size();
        // With zero or one card the width from the inflated layout is restored.
        if (size <= 1) {
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            params.width = holder.mDefaultWidth;
            holder.itemView.setLayoutParams(params);
            return;
        }

        float containerWidth;
        if (size == 2) {
            containerWidth = 2f;
        } else if (size == 3) {
            containerWidth = 2.5f;
        } else {
            containerWidth = mItemsOnScreen;
        }

        float gapWidth = (size - 1) * DisplayUtil.dp2px(mContext, size == 2 ? DP_GAP_SINGLE : DP_GAP_MULTIPLE);

        int rightWidth = size > 3 ? Math.round(mItemsOnScreen) : Math.round((screenWidth - gapWidth) / containerWidth);
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        params.width = rightWidth;
        holder.itemView.setLayoutParams(params);
    }

    /**
     * Always overwrites background, texts, colours and icon, so the cloud card must restore the
     * defaults later. The status label is set only for the two statuses handled below; any other
     * status leaves the label from the previous bind.
     */
    private void buildWeChatCallItem(@NonNull ServiceCardViewHolder viewHolder, ServiceCardInfo info) {
        // 设置背景
        viewHolder.mBinding.cloudBg.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.preview_wechat_call_state_bg, null));
        viewHolder.mBinding.statusTitleTv.setText("微信视频通话");
        viewHolder.mBinding.statusDescTv.setText("重要消息不要错过");
        viewHolder.mBinding.statusTitleTv.setTextColor(Color.parseColor(COLOR_WECHAT));
        viewHolder.mBinding.statusDescTv.setTextColor(Color.parseColor(COLOR_WECHAT));
        viewHolder.mBinding.cloudIcon.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.preview_bg_wechat, null));

        int colorBg;
        switch (info.wechatCallStatus) {
            case NOT_ACTIVATED:
                colorBg = R.drawable.state_not_active_bg;
                viewHolder.mBinding.statusLabelTv.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), colorBg, null));
                viewHolder.mBinding.statusLabelTv.setText(mContext.getString(R.string.Nonactivated));
                break;
            case IN_SERVICE:
                colorBg = R.drawable.state_in_service_bg;
                viewHolder.mBinding.statusLabelTv.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), colorBg, null));
                viewHolder.mBinding.statusLabelTv.setText(mContext.getString(R.string.preview_cloud_storage_service));
                break;
        }
    }

    /**
     * Mirrors the call card with AI resources and colours. The status label is likewise changed
     * only for NOT_ACTIVATED and IN_SERVICE.
     */
    private void buildAIItem(@NonNull ServiceCardViewHolder viewHolder, ServiceCardInfo info) {
        // 设置背景
        viewHolder.mBinding.cloudBg.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.preview_ai_state_bg, null));
        viewHolder.mBinding.statusTitleTv.setText(mContext.getString(R.string.me_value_added_AI_intelligent_alert));
        viewHolder.mBinding.statusDescTv.setText(mContext.getString(R.string.preview_AI_card_content));
        viewHolder.mBinding.statusTitleTv.setTextColor(Color.parseColor(COLOR_AI_TITLE));
        viewHolder.mBinding.statusDescTv.setTextColor(Color.parseColor(COLOR_AI_DESC));
        viewHolder.mBinding.cloudIcon.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.preview_bg_ai, null));

        int colorBg;
        switch (info.AIStatus) {
            case NOT_ACTIVATED:
                colorBg = R.drawable.state_not_active_bg;
                viewHolder.mBinding.statusLabelTv.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), colorBg, null));
                viewHolder.mBinding.statusLabelTv.setText(mContext.getString(R.string.Nonactivated));
                break;
            case IN_SERVICE:
                colorBg = R.drawable.state_in_service_bg;
                viewHolder.mBinding.statusLabelTv.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), colorBg, null));
                viewHolder.mBinding.statusLabelTv.setText(mContext.getString(R.string.preview_cloud_storage_service));
                break;
        }
    }

    /**
     * The cloudStatus code picks the label, title and description. Codes 1 to 4 each have their
     * own text, and any other code blanks all three.
     */
    private void buildCloudItem(@NonNull ServiceCardViewHolder viewHolder, ServiceCardInfo info) {
        String statusLabelText;
        String title;
        String content;
        switch (info.cloudStatus) {
            case 1:
                statusLabelText = mContext.getString(R.string.Nonactivated);
                title = mContext.getString(R.string.cloud_storage);
                content = mContext.getString(R.string.preview_cloud_storage_not_break);
                break;
            case 2:
                statusLabelText = mContext.getString(R.string.preview_cloud_storage_service);
                title = mContext.getString(R.string.video_Cloud_Playback);
                content = mContext.getString(R.string.preview_cloud_storage_upload);
                break;
            case 3:
                statusLabelText = mContext.getString(R.string.devicelis_Will_expire);
                title = mContext.getString(R.string.video_Cloud_Playback);
                content = mContext.getString(R.string.preview_cloud_storage_upload);
                break;
            case 4:
                statusLabelText = mContext.getString(R.string.expired);
                title = mContext.getString(R.string.video_Cloud_Playback);
                content = mContext.getString(R.string.preview_cloud_storage_not_service);
                break;
            default:
                statusLabelText = "";
                title = "";
                content = "";
                break;
        }

        // Only code 2 gets the in-service label background. Codes 1, 3, 4 and unknown codes all
        // share the not-active background.
        int colorBg = info.cloudStatus == 2 ? R.drawable.state_in_service_bg : R.drawable.state_not_active_bg;
        viewHolder.mBinding.statusLabelTv.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), colorBg, null));
        viewHolder.mBinding.statusLabelTv.setText(statusLabelText);
        viewHolder.mBinding.statusTitleTv.setText(title);
        viewHolder.mBinding.statusDescTv.setText(content);
        // The cloud card keeps the inflated look, which an AI or call card bound earlier to this
        // holder may have replaced.
        viewHolder.mBinding.cloudBg.setBackground(viewHolder.mDefaultBg);
        viewHolder.mBinding.cloudIcon.setImageDrawable(viewHolder.mDefaultIcon);
        viewHolder.mBinding.statusTitleTv.setTextColor(viewHolder.mDefaultTitleColor);
        viewHolder.mBinding.statusDescTv.setTextColor(viewHolder.mDefaultDescColor);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Matches the first card whose type equals the incoming one and copies over only the status
     * field for that type; other fields of the incoming object are ignored. When no card has that
     * type, the object itself is appended as a new card.
     */
    public void updateItem(ServiceCardInfo info) {
        int len = mData.size();
        for (int i = 0; i < len; i++) {
            ServiceCardInfo temp = mData.get(i);
            // A card with a null type never matches, so an update for it always falls through to
            // addItem.
            if (temp.type != null && temp.type.equals(info.type)) {
                if ("cloud".equals(temp.type)) {
                    temp.cloudStatus = info.cloudStatus;
                } else if ("ai".equals(temp.type)){
                    temp.AIStatus = info.AIStatus;
                } else if ("call".equals(temp.type)) {
                    temp.wechatCallStatus = info.wechatCallStatus;
                }
                notifyItemChanged(i);
                return;
            }
        }
        addItem(info);
    }

    /**
     * Returns false and changes nothing for null. Otherwise the card is appended at the end.
     */
    public boolean addItem(ServiceCardInfo info) {
        if (info == null) {
            return false;
        }
        mData.add(info);
        notifyItemInserted(mData.size() - 1);
        // A full refresh follows the insert because every card's width depends on the total count
        // (see updateItemWidth). The cards already shown must be rebound to resize too.
        notifyDataSetChanged();
        return true;
    }

    /**
     * Sets the status on the first "call" card only and rebinds it. Unlike updateItem, this never
     * adds a card and returns false when none exists.
     */
    public boolean updateWechatCallItem(WechatCallAPI.WechatCallServiceStatus status) {
        for (int i = 0; i < mData.size(); i++) {
            ServiceCardInfo info = mData.get(i);
            if (info != null && "call".equals(info.type)) {
                info.wechatCallStatus = status;
                notifyItemChanged(i);
                return true;
            }
        }
        return false;
    }

    /**
     * Skips the notify when there is nothing to remove, so an empty adapter is not redrawn.
     */
    public void clear() {
        if (mData == null || mData.isEmpty()) {
            return;
        }
        mData.clear();
        notifyDataSetChanged();
    }

    /**
     * Holds the binding plus the inflated appearance, captured before any bind changes it.
     */
    static class ServiceCardViewHolder extends RecyclerView.ViewHolder {

        LiveCtrlCardLayoutX35Binding mBinding;
        int mDefaultWidth;
        Drawable mDefaultBg;
        Drawable mDefaultIcon;
        ColorStateList mDefaultTitleColor;
        ColorStateList mDefaultDescColor;

        public ServiceCardViewHolder(LiveCtrlCardLayoutX35Binding binding) {
            super(binding.getRoot());
            mBinding = binding;
            // This is the layout's declared width. It is restored when zero or one card is shown
            // and is overwritten in all other cases.
            mDefaultWidth = binding.getRoot().getLayoutParams().width;
            mDefaultBg = binding.cloudBg.getBackground();
            mDefaultIcon = binding.cloudIcon.getDrawable();
            mDefaultTitleColor = binding.statusTitleTv.getTextColors();
            mDefaultDescColor = binding.statusDescTv.getTextColors();
        }
    }

    /**
     * Receives the bound card's data object when its card is tapped. A null listener makes taps do
     * nothing.
     */
    public interface OnItemClickListener {
        void onItemClick(ServiceCardInfo info);
    }
}
