/*
 * Shows firmware update rows whose title, check box, spinner and status text depend on each row's
 * ItemState. Separator rows made by addItemTipLine are shown as a plain tip layout instead. Rows
 * are built with the static factories and handed to setData, which copies them into the adapter's
 * own list. Row 0 acts as the "all" choice. Tapping its check box clears every other selectable
 * row, while tapping any other selectable row clears row 0. Each change is reported through
 * OnCheckChangeListener and followed by a full refresh. One shared rotating animation drives the
 * loading icon of Updating rows when the X35 style is off.
 */
package com.bravora.modulemain.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravora.commonutils.odm.ListConstants;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.MainItemFirmwareUpdateLayoutBinding;
import com.bravora.modulesrc.SrcStringManager;

import java.util.ArrayList;
import java.util.List;

public class FirmwareUpdateRecyclerAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<ItemInfo> mData;
    /**
     * A single animation instance shared by every holder, so every spinner that uses it turns in
     * step.
     */
    private Animation mAnimation;//动画
    /**
     * 标题文字颜色
     */
    private final int mTitleTextColor = ListConstants.X35_STYLE_ENABLED ? R.color.src_text_c40 : R.color.src_text_c1;

    public FirmwareUpdateRecyclerAdapter(Context context) {
        mContext = context;
        mData = new ArrayList<>();

        // 实例化动画
        mAnimation = new RotateAnimation(
                0f, 359f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        //设置匀速运动
        mAnimation.setInterpolator(new LinearInterpolator());
        //设定无限循环
        mAnimation.setDuration(5000);//旋转的时间
        // Together with the pivot at the view's center, the linear interpolator and the 5000 ms
        // duration, the icon turns from 0 to 359 degrees every five seconds, repeating until the
        // animation is cleared.
        mAnimation.setRepeatCount(Animation.INFINITE);

    }

    /**
     * Builds a normal row. Every field not set here keeps its default, so content, description and
     * tag stay null and the other flags stay false.
     */
    public static ItemInfo addItem(String title, ItemInfo.ItemState itemState) {
        ItemInfo itemInfo = new ItemInfo();
        itemInfo.setTitle(title);
        itemInfo.setItemState(itemState);
        itemInfo.setChoose(false);
        itemInfo.setNullLine(false);

        return itemInfo;
    }

    /**
     * A separator row has a null title and a null itemState. This is safe only because
     * onBindViewHolder returns for separators before it switches on the state.
     */
    public static ItemInfo addItemTipLine() {
        ItemInfo itemInfo = new ItemInfo();
        itemInfo.setNullLine(true);
        itemInfo.setChoose(false);

        return itemInfo;
    }

    /**
     * The list is cleared and refilled rather than replaced, so the object returned by getData
     * stays the adapter's list. The argument must not be null, because addAll reads it.
     */
    public void setData(List<ItemInfo> data) {
        mData.clear();

        mData.addAll(data);

        notifyDataSetChanged();
    }

    /**
     * 是否所有项都未被选中
     */
    public boolean isAllUnChoose() {
        // The count reaches the list size only when no row is chosen. For example, with three rows
        // and none chosen, count reaches 3 at i = 2 and the method returns true. An empty list
        // never enters the loop and returns false. Separator rows count as unchosen, because
        // addItemTipLine sets them to not chosen.
        int count = 0;
        for (int i = 0; i < mData.size(); i++) {
            if (!mData.get(i).isChoose()) {
                count++;
                if (count == mData.size()) {
                    return true;
                }
            }
        }
        return false;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // viewType comes from getItemViewType: 0 for normal rows and 1 for separators.
        if (viewType == 0) {
            MainItemFirmwareUpdateLayoutBinding binding = MainItemFirmwareUpdateLayoutBinding.inflate(LayoutInflater.from(mContext), parent, false);
            viewHolder = new MyItemViewHolder(binding);
        } else {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.main_item_setting_tips_t1_layout, parent, false);
            viewHolder = new TipT1ViewHolder(inflate);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemInfo itemInfo = mData.get(position);
        // Separators use TipT1ViewHolder, which has nothing to bind. Returning here also keeps
        // that holder away from the MyItemViewHolder cast below.
        if (itemInfo.isNullLine) {
            return;
        }
        // The cast holds because every row that is not a separator was created with view type 0.
        MyItemViewHolder myItemViewHolder = (MyItemViewHolder) holder;
        myItemViewHolder.titleTv.setText(itemInfo.getTitle());
        // Each case sets only some views. Any view a case does not touch keeps what a recycled
        // holder last showed, so a new or changed state must set every view it relies on.
        switch (itemInfo.getItemState()) {
            case Normal:
                //默认列表项是标准设置的样式
                myItemViewHolder.titleTv.setTextColor(mContext.getResources().getColor(mTitleTextColor));
                // Detaches the shared spinner animation from this icon.
                myItemViewHolder.loadingIv.setAnimation(null);
                myItemViewHolder.loadingIv.setVisibility(View.GONE);
                myItemViewHolder.contentTv.setVisibility(View.GONE);
                // Even a Normal row can hide its check box when its dismissChooseItem flag is set.
                if (itemInfo.isDismissChooseItem()) {
                    myItemViewHolder.chooseIv.setVisibility(View.GONE);
                } else {
                    myItemViewHolder.chooseIv.setVisibility(View.VISIBLE);
                }

                final Drawable drawable = mContext.getResources().getDrawable(R.drawable.x35_dev_setting_red_dot);
                // Bounds are required because setCompoundDrawables draws using the drawable's own
                // bounds. Without them, the red dot next to the title would have zero size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                if (itemInfo.isNewVersion()) {
                    myItemViewHolder.titleTv.setCompoundDrawables(null, null, drawable, null);
                } else {
                    myItemViewHolder.titleTv.setCompoundDrawables(null, null, null, null);
                }

                // In the X35 style, a chosen row shows the selected icon and an unchosen row shows
                // no image. Otherwise, chosen and unchosen rows show checked and unchecked box
                // icons.
                if (itemInfo.isChoose()) {
                    if (ListConstants.X35_STYLE_ENABLED) {
                        myItemViewHolder.chooseIv.setImageResource(R.mipmap.share_icon_selected);
                    } else {
                        myItemViewHolder.chooseIv.setImageResource(R.mipmap.icon_deviceset_checking);
                    }
                } else {
                    if (ListConstants.X35_STYLE_ENABLED) {
                        myItemViewHolder.chooseIv.setImageDrawable(null);
                    } else {
                        myItemViewHolder.chooseIv.setImageResource(R.mipmap.icon_deviceset_check);
                    }
                }
                break;
            // The row is shown in the greyed text color with no check box. onClickItemChoose never
            // changes rows in this state.
            case UnEnable:
                myItemViewHolder.chooseIv.setVisibility(View.GONE);
                myItemViewHolder.titleTv.setTextColor(mContext.getResources().getColor(R.color.src_text_c4));
                myItemViewHolder.contentTv.setVisibility(View.GONE);
                break;
            case Updating:
                myItemViewHolder.titleTv.setTextColor(mContext.getResources().getColor(mTitleTextColor));
                myItemViewHolder.chooseIv.setVisibility(View.GONE);
                // Content is hidden first and then shown again only in the X35 branch. There it
                // shows whatever text this holder's contentTv already holds, since this case sets
                // no text.
                myItemViewHolder.contentTv.setVisibility(View.GONE);
                //显示转动的图标，隐藏选择框
                if (ListConstants.X35_STYLE_ENABLED) {
                    //显示进度文字
                    myItemViewHolder.contentTv.setVisibility(View.VISIBLE);
                    myItemViewHolder.contentTv.setTextColor(mContext.getResources().getColor(mTitleTextColor));
                } else {
                    myItemViewHolder.loadingIv.setVisibility(View.VISIBLE);
                    // The shared animation is attached only if the icon has none. It is started
                    // only if it has not started yet, so rebinding an Updating row does not
                    // restart the rotation.
                    if (myItemViewHolder.loadingIv.getAnimation() == null) {
                        myItemViewHolder.loadingIv.setAnimation(mAnimation);
                    }
                    if (!myItemViewHolder.loadingIv.getAnimation().hasStarted()) {
                        myItemViewHolder.loadingIv.getAnimation().start();
                    }
                }
                break;
            case Ready:
                myItemViewHolder.chooseIv.setVisibility(View.GONE);
                //部分版本或设备不一定需要显示版本详情描述
                if (itemInfo.isContentDisMiss()) {
                    myItemViewHolder.contentTv.setVisibility(View.GONE);
                } else {
                    myItemViewHolder.contentTv.setVisibility(View.VISIBLE);
                }
                myItemViewHolder.titleTv.setTextColor(mContext.getResources().getColor(mTitleTextColor));
                myItemViewHolder.contentTv.setTextColor(mContext.getResources().getColor(mTitleTextColor));
                myItemViewHolder.contentTv.setText(mContext.getResources().getString(SrcStringManager.SRC_to_be_updated));
                break;
            case Complete:
                // clearAnimation stops and detaches the spinner, which may have been attached
                // while the row was Updating.
                myItemViewHolder.loadingIv.clearAnimation();
                myItemViewHolder.loadingIv.setVisibility(View.GONE);
                myItemViewHolder.chooseIv.setVisibility(View.GONE);
                myItemViewHolder.titleTv.setTextColor(mContext.getResources().getColor(mTitleTextColor));
                myItemViewHolder.contentTv.setText(mContext.getResources().getString(SrcStringManager.SRC_updated));
                myItemViewHolder.contentTv.setTextColor(mContext.getResources().getColor(R.color.src_text_c2));
                myItemViewHolder.contentTv.setVisibility(View.VISIBLE);
                break;
            case EnableDismissChoose:
                // The check box is hidden here, but onClickItemChoose still treats rows in this
                // state as selectable.
                myItemViewHolder.titleTv.setTextColor(mContext.getResources().getColor(mTitleTextColor));
                myItemViewHolder.chooseIv.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A separator row gets view type 1 and every other row gets 0; onCreateViewHolder picks
        // the holder from this value.
        return mData.get(position).isNullLine() ? 1 : 0;
    }

    /**
     * Returns the adapter's own list object, so changes made through it show up after the next
     * refresh.
     */
    public List<ItemInfo> getData() {
        return mData;
    }
    /**
     * The listener may stay null, so both places that call it check it first.
     */
    private OnCheckChangeListener mListener;

    public void setOnCheckChangeListener(OnCheckChangeListener listener) {
        mListener = listener;
    }

    /**
     * 固件更新项
     */
    public static class ItemInfo {
        /**
         * 项标题
         */
        private String title;
        /**
         * 项简介
         */
        private String description;
        /**
         * 项内容
         */
        private String content;
        /**
         * 项的是否选中值
         */
        private boolean isChoose;
        /**
         * 项 tag
         */
        private String tag;
        /**
         * 项状态
         */
        private ItemState itemState;

        private boolean enablePadding;

        /**
         * 是否是空行，用于列表分隔
         */
        private boolean isNullLine;

        /**
         * 是否有新版本
         */
        private boolean isNewVersion;

        /**
         * 部分版本或设备不一定需要显示版本详情描述
         */
        private boolean isContentDisMiss;

        /**
         * 是否在列表中隐藏选择按钮
         */
        private boolean isDismissChooseItem;

        /**
         * 项的状态类型
         */
        public enum ItemState {
            /**
             * 正常、未选定状态
             */
            Normal,
            /**
             * 无法进行选择的状态，不显示选择框
             */
            UnEnable,
            /**
             * 能进行单项选择，但在列表中不显示选择框
             */
            EnableDismissChoose,
            /**
             * 更新中状态，显示转动的加载图标
             */
            Updating,
            /**
             * 可更新状态，显示待更新提示
             */
            Ready,
            /**
             * 完成状态，显示完成提示文字
             */
            Complete;
        }


        public String getContent() {
            return content;
        }

        public String getDescription() {
            return description;
        }

        /**
         * Separator rows built by addItemTipLine return null here.
         */
        public ItemState getItemState() {
            return itemState;
        }

        public String getTag() {
            return tag;
        }

        public String getTitle() {
            return title;
        }

        public boolean isChoose() {
            return isChoose;
        }

        public boolean isContentDisMiss() {
            return isContentDisMiss;
        }

        public boolean isDismissChooseItem() {
            return isDismissChooseItem;
        }

        public boolean isEnablePadding() {
            return enablePadding;
        }

        public boolean isNewVersion() {
            return isNewVersion;
        }

        public boolean isNullLine() {
            return isNullLine;
        }

        public void setChoose(boolean choose) {
            isChoose = choose;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setContentDisMiss(boolean contentDisMiss) {
            isContentDisMiss = contentDisMiss;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDismissChooseItem(boolean dismissChooseItem) {
            isDismissChooseItem = dismissChooseItem;
        }

        public void setEnablePadding(boolean enablePadding) {
            this.enablePadding = enablePadding;
        }

        /**
         * Sets the flag read by isNewVersion; in the Normal state it shows a red dot to the right
         * of the title.
         */
        public void setHasNewVersion(boolean hasNewVersion) {
            isNewVersion = hasNewVersion;
        }

        public void setItemState(ItemState itemState) {
            this.itemState = itemState;
        }

        /**
         * This flag decides the view type, so changing it on a row that is already bound only
         * takes effect after a refresh.
         */
        public void setNullLine(boolean nullLine) {
            isNullLine = nullLine;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * 选中项改变时回调
     */
    public interface OnCheckChangeListener {
        /**
         * 传递上次选中项和本次选中项
         *
         * @param lastPosition
         * @param position
         */
        void check(int lastPosition, int position);
    }

    public class MyItemViewHolder extends RecyclerView.ViewHolder {
        TextView titleTv;
        TextView descriptionTv;
        TextView contentTv;
        ImageView chooseIv;
        ImageView loadingIv;

        public MyItemViewHolder(MainItemFirmwareUpdateLayoutBinding binding) {
            super(binding.getRoot());
            titleTv = binding.itemTitleTv;
            descriptionTv = binding.itemDescriptionTv;
            contentTv = binding.itemContentTv;
            chooseIv = binding.itemChooseIv;
            loadingIv = binding.itemLoadingIv;
            // Taps on the whole row reach onClickItemRoot. That method forwards them only in the
            // X35 style and only while the check box is visible.
            binding.rootFl.setOnClickListener(this::onClickItemRoot);
            binding.itemChooseIv.setOnClickListener(this::onClickItemChoose);
        }

        /**
         * 点击项目
         */
        void onClickItemRoot(View view) {
            // In the other style, only a tap on the check box itself changes the choice.
            if (!ListConstants.X35_STYLE_ENABLED || chooseIv.getVisibility() != View.VISIBLE) {
                return;
            }
            onClickItemChoose(view);
        }

        /**
         * 点击勾选框
         */
        void onClickItemChoose(View view) {
            int position = getAdapterPosition();
            // getAdapterPosition returns -1 while the holder is not bound, and that case is
            // ignored.
            if (position < 0 || position > mData.size()) {
                return;
            }
            if (position == 0) {
                // Tapping the "all" row again while it is already chosen changes nothing: there is
                // no callback and no refresh.
                if (mData.get(position).isChoose()) {
                    return;
                }

                //点击全部选择框，将其他项都取消选中
                int lastCheckIndex = -1;
                // Clears every Normal or EnableDismissChoose row after row 0 and remembers the
                // highest one that was chosen, or -1 if none was. For example, if rows 2 and 4
                // were chosen, lastCheckIndex ends at 4. Rows in any other state keep their flag.
                for (int i = 0; i < mData.size(); i++) {
                    if (((mData.get(i).getItemState() == ItemInfo.ItemState.Normal || mData.get(i).getItemState() == ItemInfo.ItemState.EnableDismissChoose)) && (i != 0)) {
                        if (mData.get(i).isChoose) {
                            lastCheckIndex = i;
                        }
                        mData.get(i).setChoose(false);
                    }
                }

                //“全部”置为选中
                mData.get(position).setChoose(true);

                if (mListener != null) {
                    //通知列表选中项改变
                    mListener.check(lastCheckIndex, position);
                }
            } else {
                //点击其它选择框,且其他选择框之前未被选中
                //将“全部”项取消选中，该项选中
                for (int i = 0; i < mData.size(); i++) {
                    if ((mData.get(i).getItemState() == ItemInfo.ItemState.Normal || mData.get(i).getItemState() == ItemInfo.ItemState.EnableDismissChoose) && (i != 0)) {
                        // Only the tapped row is changed, and only if it was not already chosen.
                        // Other chosen rows after row 0 are left as they are. For example, with
                        // row 2 chosen, tapping row 3 leaves both 2 and 3 chosen, clears row 0 and
                        // calls check(0, 3).
                        if (i == position && !mData.get(i).isChoose()) {
                            //之前选中项取消选中
                            mData.get(0).setChoose(false);
                            //点击项设置选中
                            mData.get(i).setChoose(true);

                            if (mListener != null) {
                                //通知列表选中项改变
                                mListener.check(0, i);
                            }
                        }
                    }
                }
            }
            // The full refresh runs even when the tap changed nothing, for example a tap on a row
            // that is already chosen or not selectable.
            notifyDataSetChanged();
        }
    }

    /**
     * Holder for separator rows; it binds no views.
     */
    public class TipT1ViewHolder extends RecyclerView.ViewHolder {

        public TipT1ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

}
