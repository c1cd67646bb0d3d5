/*
 * Shows a list of cloud service orders that can be rebound, lets the user select up to a set
 * number of them, and reports the selected cloud IDs. An item whose service list holds more than
 * one entry gets view type 2 and a MultiItemHolder that draws one selectable row per service.
 * Every other item gets an ItemHolder that draws a single row in one of two layouts, chosen by
 * ListConstants.X35_STYLE_ENABLED. Both holders' click handlers change the check state stored in
 * the shared ItemInfo objects and update the counter hasChecked (and, in single-select mode,
 * mLastCheckPosition), then redraw the whole list and pass the new count to the OnCheckedListener.
 * setData should run first because it sets the selection limit and resets the counters;
 * getCheckedCloudId reads the check state back out.
 */
package com.bradelor.moduleperson.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.databinding.PersonItemCloudRebindv2Binding;
import com.bradelor.moduleperson.databinding.PersonItemX35CloudRebindMultiBinding;
import com.bradelor.moduleperson.databinding.PersonItemX35CloudRebindMultiIncludeBinding;
import com.bradelor.moduleperson.databinding.PersonItemX35CloudRebindv2Binding;
import com.dalvafen.http.pojo.cloud.CloudServiceInfo;
import com.bravora.commonutils.odm.ListConstants;
import com.bravora.modulesrc.SrcStringManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/***
 * 云服务续绑 V2支持x35单店多服务
 */
public class CloudRebindAdapterV2 extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Selection limit given to setData; a value of 1 switches both holders to single-select, where
     * checking one item clears the previous one. It stays 0 until setData runs, and with 0 the
     * counter already equals the limit, so taps on unchecked items do nothing.
     */
    private int mMaxCheck;
    /**
     * Number of checked items, kept in step by the click handlers rather than counted from
     * mInfoList; binding compares it with mMaxCheck to hide or grey out the mark of unchecked rows
     * once the limit is reached.
     */
    private int hasChecked = 0;
    /**
     * Position of the item last checked in single-select mode, or -1 after setData; it is used to
     * uncheck that item when another one is checked.
     */
    private int mLastCheckPosition = -1;
    private List<ItemInfo> mInfoList;
    private OnCheckedListener mOnCheckedListener;
    /**
     * Formats expiry times as year-month-day using the default locale and time zone.
     */
    private SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Result list reused by getCheckedCloudId and cleared on every call.
     */
    List<Integer> mCloudIdList;

    public CloudRebindAdapterV2(Context context) {
        this.mContext = context;
        this.mInfoList = new ArrayList<>();
        mCloudIdList = new ArrayList<>();
    }

    /**
     * Type 2 marks an item with several services (see getItemViewType). Any other type, including
     * the default 0 returned for an item with no service list, gets a single-row ItemHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 2) {
            return new MultiItemHolder(PersonItemX35CloudRebindMultiBinding.inflate(LayoutInflater.from(mContext), parent, false));
        }else{
            return new ItemHolder(PersonItemX35CloudRebindv2Binding.inflate(LayoutInflater.from(mContext),parent,false),
                    PersonItemCloudRebindv2Binding.inflate(LayoutInflater.from(mContext),parent,false));
        }
    }

    /**
     * Dispatches on the holder class rather than on the view type; both overloads read the item at
     * the same position.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MultiItemHolder) {
            handleBindDefaultViewHolder((MultiItemHolder) holder, position);
        }else{
            handleBindDefaultViewHolder((ItemHolder) holder, position);
        }
    }

    private void handleBindDefaultViewHolder(MultiItemHolder holder, int position) {
        holder.bind(mInfoList.get(position));
    }

    /**
     * Fills the single row with the expiry date, the cloud name and a check mark whose look
     * depends on the style flag, the limit and how many items are already checked.
     */
    private void handleBindDefaultViewHolder(ItemHolder holder, int position) {
        ItemInfo cloudServiceInfo = mInfoList.get(position);

        // endtime is multiplied by 1000 because the formatter takes milliseconds, so a stored
        // value of 90 is formatted as 90000 ms.
        String endTime = sdfDate.format(cloudServiceInfo.getEndtime() * 1000);
        holder.mTimeTv.setText(mContext.getString(SrcStringManager.SRC_cloud_will_expire, endTime));
        holder.mOrderNameTv.setText(cloudServiceInfo.getCloud_name());

        // In single-select mode an unchecked row shows no mark. In multi-select mode an unchecked
        // row shows an open mark until hasChecked reaches mMaxCheck, after which the mark is
        // hidden; for example, with a limit of 3 and 3 items checked, every unchecked row loses
        // its open mark.
        if (ListConstants.X35_STYLE_ENABLED) {
            if (mMaxCheck == 1) {
                if (cloudServiceInfo.isCheck()) {
                    holder.mCheckIv.setImageResource(R.mipmap.cloud_service_icon_selected);
                    holder.mCheckIv.setVisibility(View.VISIBLE);
                } else {
                    holder.mCheckIv.setVisibility(View.INVISIBLE);
                }
            } else {
                holder.mCheckIv.setVisibility(View.VISIBLE);
                if (cloudServiceInfo.isCheck()) {
                    holder.mCheckIv.setImageResource(R.mipmap.cloud_service_icon_selected);
                } else if (hasChecked == mMaxCheck) {
                    holder.mCheckIv.setVisibility(View.INVISIBLE);
                } else {
                    holder.mCheckIv.setImageResource(R.drawable.shape_check_cloud_service_mang_select);
                }
            }
        } else {
            // Same rules with the other style's icons, except that an unchecked row at the limit
            // shows a distinct disabled icon instead of being hidden.
            if (mMaxCheck == 1) {
                if (cloudServiceInfo.isCheck()) {
                    holder.mCheckIv.setImageResource(R.mipmap.icon_check_cloud_service_single);
                    holder.mCheckIv.setVisibility(View.VISIBLE);
                } else {
                    holder.mCheckIv.setVisibility(View.INVISIBLE);
                }
            } else {
                holder.mCheckIv.setVisibility(View.VISIBLE);
                if (cloudServiceInfo.isCheck()) {
                    holder.mCheckIv.setImageResource(R.mipmap.icon_check_cloud_service_many);
                } else if (hasChecked == mMaxCheck) {
                    holder.mCheckIv.setImageResource(R.mipmap.icon_check_cloud_service_many_no);
                } else {
                    holder.mCheckIv.setImageResource(R.mipmap.icon_check_cloud_service_many_select);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return mInfoList == null ? 0 : mInfoList.size();
    }

    /**
     * Returns 2 when the item holds more than one service and 1 when it holds zero or one. It
     * falls back to the framework default for an out-of-range position, a null item or a null
     * service list.
     */
    @Override
    public int getItemViewType(int position) {
        if (mInfoList != null && position >= 0 && position < mInfoList.size()) {
            ItemInfo itemInfo = mInfoList.get(position);
            if (itemInfo != null && itemInfo.getServiceInfoList() != null) {
                if (itemInfo.getServiceInfoList().size() > 1) {
                    // 多店铺
                    return 2;
                }
                // 单店铺
                return 1;
            }
        }
        return super.getItemViewType(position);
    }

    /**
     * Replaces the items and sets the selection limit, resetting the checked counter and the last
     * single-select position. The adapter keeps its own list but holds the same ItemInfo objects,
     * so later clicks change the check state on the caller's objects.
     */
    public void setData(List<ItemInfo> data, int maxCheckNum) {
        this.hasChecked = 0;
        this.mLastCheckPosition = -1;
        this.mMaxCheck = maxCheckNum;
        mInfoList.clear();
        // A null or empty list leaves the adapter empty.
        if (data != null && data.size() > 0) {
            mInfoList.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * 获取添加的云服务ID List
     */
    public List<Integer> getCheckedCloudId() {
        // Collects one cloud ID per checked item. For a multi-service item it takes the service at
        // checkIndex, skipping the item if that index is out of range or the entry is null. For a
        // one-service item it takes the only entry, whatever checkIndex holds. Items with a null
        // or empty service list add nothing; for example, one item checked at index 1 of three
        // services plus one checked single-service item give two IDs.
        mCloudIdList.clear();
        for (int i = 0; i < mInfoList.size(); i++) {
            ItemInfo itemInfo = mInfoList.get(i);
            if (itemInfo != null && itemInfo.isCheck()) {
                // 若当前项选中了，则将对应的选中服务ID添加到mCloudIdList中
                List<CloudServiceInfo> cloudServiceInfoList = itemInfo.getServiceInfoList();
                if (cloudServiceInfoList != null && !cloudServiceInfoList.isEmpty()) {
                    if (cloudServiceInfoList.size() > 1) {
                        // 该集合中不止一个项，那么取出
                        if (itemInfo.getCheckIndex() >= 0 && itemInfo.getCheckIndex() < cloudServiceInfoList.size()) {
                            CloudServiceInfo serviceInfo = cloudServiceInfoList.get(itemInfo.getCheckIndex());
                            if (serviceInfo != null) {
                                mCloudIdList.add(serviceInfo.getCloud_id());
                            }
                        }
                    } else {
                        // 大小为1，那么将其添加
                        mCloudIdList.add(cloudServiceInfoList.get(0).getCloud_id());
                    }
                }
            }
        }
        // The same list object is returned every time and is cleared on the next call, so a caller
        // that keeps the result should copy it.
        return mCloudIdList;
    }

    /**
     * The listener receives hasChecked after each click; with no listener set, clicks still update
     * the selection state.
     */
    public void setOnCheckedListener(OnCheckedListener onCheckedListener) {
        this.mOnCheckedListener = onCheckedListener;
    }

    /**
     * Selection state and display data for one order; check and checkIndex are written by the
     * click handlers, the other fields by the caller.
     */
    public static class ItemInfo {
        /**
         * 是否选中了
         */
        private boolean check = false;
        private String cloud_name;
        private long endtime;
        private int order_id;

        /**
         * 选中的云服务子项序号
         */
        private int checkIndex = -1;

        private long starttime;

        /**
         * 服务列表
         */
        private List<CloudServiceInfo> mServiceInfoList = new ArrayList<>();

        public int getCheckIndex() {
            return checkIndex;
        }

        public String getCloud_name() {
            return cloud_name;
        }

        public long getEndtime() {
            return endtime;
        }

        public int getOrder_id() {
            return order_id;
        }

        /**
         * Returns the live list rather than a copy. It starts empty, and setServiceInfoList can
         * replace it even with null, in which case the view type falls back to the default and
         * getCheckedCloudId collects no ID for the item.
         */
        public List<CloudServiceInfo> getServiceInfoList() {
            return mServiceInfoList;
        }

        public long getStarttime() {
            return starttime;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public void setCheckIndex(int checkIndex) {
            this.checkIndex = checkIndex;
        }

        public void setCloud_name(String cloud_name) {
            this.cloud_name = cloud_name;
        }

        public void setEndtime(long endtime) {
            this.endtime = endtime;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public void setServiceInfoList(List<CloudServiceInfo> serviceInfoList) {
            this.mServiceInfoList = serviceInfoList;
        }

        public void setStarttime(long starttime) {
            this.starttime = starttime;
        }
    }

    /**
     * Holder for an item with several services. It draws one selectable row per service, and at
     * most one row per item can be checked because the item stores a single checkIndex.
     */
    class MultiItemHolder extends RecyclerView.ViewHolder {
        private final LinearLayout mMultiContentLayout;

        public MultiItemHolder(PersonItemX35CloudRebindMultiBinding binding) {
            super(binding.getRoot());
            this.mMultiContentLayout = binding.multiContentLayout;
        }

        /**
         * Rows are rebuilt from scratch on every bind because a recycled holder may still hold
         * rows from another item, so each bind inflates a fresh row per service.
         */
        public void bind(ItemInfo info) {
            // 先清空内容
            mMultiContentLayout.removeAllViews();
            // 遍历添加进去
            List<CloudServiceInfo> cloudServiceInfoList = info.getServiceInfoList();
            if (cloudServiceInfoList != null && !cloudServiceInfoList.isEmpty()) {
                for (int i = 0; i < cloudServiceInfoList.size(); i++) {
                    // The row is inflated without a parent, so its layout params are set
                    // explicitly when it is added to the container below.
                    PersonItemX35CloudRebindMultiIncludeBinding includeBinding = PersonItemX35CloudRebindMultiIncludeBinding.inflate(LayoutInflater.from(mContext));
                    // Captured by the click listener so each row knows which service it stands
                    // for.
                    final int serviceIndex = i;
                    CloudServiceInfo cloudServiceInfo = cloudServiceInfoList.get(i);
                    includeBinding.orderNameTv.setText(cloudServiceInfo.getCloud_name());
                    // Every row shows the item's endtime, not a per-service time, multiplied by
                    // 1000 as in the single-row case.
                    String endTime = sdfDate.format(info.getEndtime() * 1000);
                    includeBinding.timeTv.setText(mContext.getString(SrcStringManager.SRC_cloud_will_expire, endTime));
                    // Both branches mark only the row whose index equals checkIndex on a checked
                    // item. They differ for unchecked items: in single-select mode their rows show
                    // no mark, while in multi-select mode the rows show an open mark until the
                    // limit is reached.
                    if (mMaxCheck == 1) {
                        if (info.isCheck()) {
                            // 根据当前位置序号是否选中
                            if (i == info.getCheckIndex()) {
                                includeBinding.checkIv.setImageResource(R.mipmap.cloud_service_icon_selected);
                                includeBinding.checkIv.setVisibility(View.VISIBLE);
                            } else {
                                includeBinding.checkIv.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            includeBinding.checkIv.setVisibility(View.INVISIBLE);
                        }
                        // 分隔线仅在最后一项隐藏
                        if (i == cloudServiceInfoList.size() - 1) {
                            // 最后一个
                            includeBinding.multiDiver.setVisibility(View.INVISIBLE);
                        } else {
                            includeBinding.multiDiver.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (info.isCheck()) {
                            // 根据当前位置序号是否选中
                            if (i == info.getCheckIndex()) {
                                includeBinding.checkIv.setImageResource(R.mipmap.cloud_service_icon_selected);
                                includeBinding.checkIv.setVisibility(View.VISIBLE);
                            } else {
                                includeBinding.checkIv.setVisibility(View.INVISIBLE);
                            }
                        } else if (hasChecked == mMaxCheck) {
                            includeBinding.checkIv.setVisibility(View.INVISIBLE);
                        } else {
                            includeBinding.checkIv.setImageResource(R.drawable.shape_check_cloud_service_mang_select);
                            includeBinding.checkIv.setVisibility(View.VISIBLE);
                        }
                        // 分隔线仅在最后一项隐藏
                        if (i == cloudServiceInfoList.size() - 1) {
                            // 最后一个
                            includeBinding.multiDiver.setVisibility(View.INVISIBLE);
                        } else {
                            includeBinding.multiDiver.setVisibility(View.VISIBLE);
                        }
                    }
                    // In single-select mode, tapping the checked row clears the item, and tapping
                    // another row of a checked item moves checkIndex without changing the count.
                    // Tapping an unchecked item checks it and clears the item at
                    // mLastCheckPosition. Multi-select follows the same moves, except that at the
                    // limit only tapping the checked row itself does anything.
                    includeBinding.getRoot().setOnClickListener(v -> {
                        int adapterPosition = getAdapterPosition();
                        // getAdapterPosition returns NO_POSITION (-1) while the holder has no
                        // current position, such as during a pending data-set change, so the tap
                        // is ignored then.
                        if (adapterPosition < 0) {
                            return;
                        }
                        if (mMaxCheck == 1) {
                            if (mInfoList.get(adapterPosition).isCheck()) {
                                if (serviceIndex == mInfoList.get(adapterPosition).getCheckIndex()) {
                                    mInfoList.get(adapterPosition).setCheck(false);
                                    mInfoList.get(adapterPosition).setCheckIndex(-1);
                                    hasChecked = 0;
                                } else {
                                    mInfoList.get(adapterPosition).setCheckIndex(serviceIndex);
                                    hasChecked = 1;
                                }
                            } else {
                                // 不处于选中状态，那么将需要选中的设置为选中
                                mInfoList.get(adapterPosition).setCheck(true);
                                mInfoList.get(adapterPosition).setCheckIndex(serviceIndex);
                                hasChecked = 1;
                                // Clears the previously checked item so that at most one item
                                // stays checked. The current item is skipped because it was just
                                // checked.
                                if (mLastCheckPosition != -1 && mLastCheckPosition != adapterPosition) {
                                    mInfoList.get(mLastCheckPosition).setCheck(false);
                                    mInfoList.get(mLastCheckPosition).setCheckIndex(-1);
                                }
                                mLastCheckPosition = adapterPosition;
                            }
                        } else {
                            if (hasChecked == mMaxCheck) {
                                // 如果是当前序号的选中，那么将其取消选中
                                if (mInfoList.get(adapterPosition).isCheck() && serviceIndex == mInfoList.get(adapterPosition).getCheckIndex()) {
                                    mInfoList.get(adapterPosition).setCheck(false);
                                    mInfoList.get(adapterPosition).setCheckIndex(-1);
                                    hasChecked--;
                                }
                            } else {
                                if (mInfoList.get(adapterPosition).isCheck()) {
                                    if (serviceIndex == mInfoList.get(adapterPosition).getCheckIndex()) {
                                        mInfoList.get(adapterPosition).setCheck(false);
                                        mInfoList.get(adapterPosition).setCheckIndex(-1);
                                        hasChecked--;
                                    } else {
                                        mInfoList.get(adapterPosition).setCheckIndex(serviceIndex);
                                    }
                                } else {
                                    mInfoList.get(adapterPosition).setCheck(true);
                                    mInfoList.get(adapterPosition).setCheckIndex(serviceIndex);
                                    hasChecked++;
                                }
                            }
                        }
                        // Redraws every row because one change can alter the marks of other items,
                        // such as the cleared single-select item or the open marks at the limit.
                        notifyDataSetChanged();
                        if (mOnCheckedListener != null) {
                            mOnCheckedListener.onCheckClick(hasChecked);
                        }
                    });
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    mMultiContentLayout.addView(includeBinding.getRoot(), params);
                }
            }
        }
    }

    /**
     * Holder for an item with zero or one service; it checks or unchecks the item as a whole and
     * never sets checkIndex.
     */
    class ItemHolder extends RecyclerView.ViewHolder {
        private LinearLayout mItemLl;
        private TextView mTimeTv, mOrderNameTv;
        private ImageView mCheckIv;

        /**
         * Both layouts are inflated, but only the one picked by X35_STYLE_ENABLED becomes the item
         * view. Every view field is taken from that same binding so all of them belong to the
         * displayed hierarchy.
         */
        public ItemHolder(PersonItemX35CloudRebindv2Binding x35Binding,PersonItemCloudRebindv2Binding v2Binding) {
            super(ListConstants.X35_STYLE_ENABLED?x35Binding.getRoot():v2Binding.getRoot());
            mItemLl = ListConstants.X35_STYLE_ENABLED?x35Binding.itemLl:v2Binding.itemLl;
            mTimeTv = ListConstants.X35_STYLE_ENABLED?x35Binding.timeTv:v2Binding.timeTv;
            mOrderNameTv = ListConstants.X35_STYLE_ENABLED?x35Binding.orderNameTv:v2Binding.orderNameTv;
            mCheckIv = ListConstants.X35_STYLE_ENABLED?x35Binding.checkIv:v2Binding.checkIv;
            mItemLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int adapterPosition = getAdapterPosition();
                    if (adapterPosition < 0) return;

                    // In single-select mode, tapping the checked item unchecks it and sets the
                    // count to 0, while tapping another item checks it and unchecks the one at
                    // mLastCheckPosition. In multi-select mode only unchecking works at the limit;
                    // below it, each tap toggles the item and moves the count by one. For example,
                    // with a limit of 2 and one item checked, tapping an unchecked item brings the
                    // count to 2, and further taps on unchecked items are ignored.
                    if (mMaxCheck == 1) {
                        if (mInfoList.get(adapterPosition).isCheck()) {
                            mInfoList.get(adapterPosition).setCheck(false);
                            hasChecked = 0;
                        } else {
                            mInfoList.get(adapterPosition).setCheck(true);
                            hasChecked = 1;
                            if (mLastCheckPosition != -1 && mLastCheckPosition != adapterPosition) {
                                mInfoList.get(mLastCheckPosition).setCheck(false);
                            }
                            mLastCheckPosition = adapterPosition;
                        }
                    } else {
                        if (hasChecked == mMaxCheck) {
                            if (mInfoList.get(adapterPosition).isCheck()) {
                                mInfoList.get(adapterPosition).setCheck(false);
                                hasChecked--;
                            }
                        } else {
                            if (mInfoList.get(adapterPosition).isCheck()) {
                                mInfoList.get(adapterPosition).setCheck(false);
                                hasChecked--;
                            } else {
                                mInfoList.get(adapterPosition).setCheck(true);
                                hasChecked++;
                            }
                        }
                    }
                    // Full redraw for the same reason as in the multi-row holder, then reports the
                    // new count.
                    notifyDataSetChanged();
                    if (mOnCheckedListener != null) {
                        mOnCheckedListener.onCheckClick(hasChecked);
                    }
                }
            });
        }
    }

    /**
     * Callback fired after every row click, receiving the current value of hasChecked.
     */
    public interface OnCheckedListener {
        void onCheckClick(int checkedNum);
    }

}
