/*
 * Shows a list of devices, each with a nested list of cloud-service channels the user can tick,
 * and reports the ticked set. The outer adapter binds one TitleHolder per device and gives it a
 * new ChannelItemAdapter over that device's channels. Every inner adapter shares the outer fields
 * mHasCheck, mMaxCheck and mLastCheckChannelInfo, so the tick count and limit apply across all
 * devices. The ticks live as flags on the ChannelInfo objects, and the public getters walk mData
 * afterwards to collect cloud ids, channel numbers or the owning device id. Both holders choose
 * between two binding layouts by ListConstants.X35_STYLE_ENABLED.
 */
package com.bradelor.moduleperson.adapter;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.moduleperson.databinding.PersonItemRebindChannelItemLayoutv2Binding;
import com.bradelor.moduleperson.databinding.PersonItemRebindTitleLayoutv2Binding;
import com.bradelor.moduleperson.databinding.PersonItemX35RebindChannelItemLayoutv2Binding;
import com.bradelor.moduleperson.databinding.PersonItemX35RebindTitleLayoutv2Binding;
import com.bravora.commonutils.odm.ListConstants;
import com.bravora.modulesrc.SrcStringManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CloudOfflineRebindAdapterV3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<DeviceItemInfo> mData;
    private onOfflineCheckListener mOnOfflineCheckListener;

    /**
     * Running count of ticked channels across all devices, changed only by the click handler and
     * never recomputed from the flags.
     */
    private int mHasCheck = 0;
    /**
     * A value of 1 selects single-choice mode, where a new tick replaces the old one; any other
     * value caps how many channels may be ticked at once.
     */
    private int mMaxCheck = 0;
    /**
     * Scratch buffers refilled by getCheckCloudIdList; the list returned there is this same
     * object, so a later call overwrites what an earlier caller holds.
     */
    private List<Integer> mCheckCloudIdList = new ArrayList<>();
    private Set<Integer> mCheckIdSet = new HashSet<>();
    /**
     * Formats expiry dates as yyyy-MM-dd in the device's default time zone.
     */
    private SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd");

    public CloudOfflineRebindAdapterV3(Context context, List<DeviceItemInfo> data, int maxCheck) {
        this.mContext = context;
        this.mData = data;
        this.mMaxCheck = maxCheck;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both layouts are inflated on every call; the holder keeps only the root and views of the
        // one the style flag selects.
        return new TitleHolder(PersonItemX35RebindTitleLayoutv2Binding.inflate(LayoutInflater.from(mContext), parent, false),
                PersonItemRebindTitleLayoutv2Binding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TitleHolder titleHolder = (TitleHolder) holder;
        DeviceItemInfo item = mData.get(position);
        titleHolder.name.setText(item.deviceName);
        titleHolder.id.setText("ID：" + item.deviceEseeId);
        // A new inner adapter and layout manager are attached on every bind, so each rebind
        // rebuilds that device's channel list from the current flags.
        ChannelItemAdapter adapter = new ChannelItemAdapter(item.channel);
        titleHolder.channelRv.setLayoutManager(new LinearLayoutManager(mContext));
        titleHolder.channelRv.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public final class TitleHolder extends RecyclerView.ViewHolder {
        private TextView name, id;
        private RecyclerView channelRv;
        private DeviceItemInfo mSubInfo;

        public TitleHolder(PersonItemX35RebindTitleLayoutv2Binding x35Binding,
                           PersonItemRebindTitleLayoutv2Binding legacyBinding) {
            // The style flag is read when the holder is built, so all holders made before a change
            // to it keep the old layout.
            super(ListConstants.X35_STYLE_ENABLED ? x35Binding.getRoot() : legacyBinding.getRoot());
            name = ListConstants.X35_STYLE_ENABLED ? x35Binding.deviceNameTv : legacyBinding.deviceNameTv;
            id = ListConstants.X35_STYLE_ENABLED ? x35Binding.deviceIdTv : legacyBinding.deviceIdTv;
            channelRv = ListConstants.X35_STYLE_ENABLED ? x35Binding.checkChannelRv : legacyBinding.checkChannelRv;
            mSubInfo = new DeviceItemInfo();
        }
    }

    /**
     * Plain holder for one device; the getters below iterate channel without a null check, so it
     * must be set before they run.
     */
    public static class DeviceItemInfo {
        private String deviceName;
        private String deviceEseeId;
        private List<ChannelInfo> channel;

        public List<ChannelInfo> getChannel() { return channel; }

        public String getDeviceEseeId() { return deviceEseeId; }

        public String getDeviceName() { return deviceName; }

        public void setChannel(List<ChannelInfo> channel) { this.channel = channel; }

        public void setDeviceEseeId(String deviceEseeId) { this.deviceEseeId = deviceEseeId; }

        public void setDeviceName(String deviceName) { this.deviceName = deviceName; }
    }

    /**
     * Non-static so it can read mContext, sdfDate and the shared tick state of the enclosing
     * adapter.
     */
    private class ChannelItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<ChannelInfo> mChannelData;

        public ChannelItemAdapter(List<ChannelInfo> data) {
            this.mChannelData = data;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ChannelItemHolder(PersonItemX35RebindChannelItemLayoutv2Binding.inflate(LayoutInflater.from(mContext), parent, false),
                    PersonItemRebindChannelItemLayoutv2Binding.inflate(LayoutInflater.from(mContext), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ChannelItemHolder channelHolder = (ChannelItemHolder) holder;
            ChannelInfo info = mChannelData.get(position);
            // endTime is held in seconds and scaled to milliseconds with a long multiply, e.g.
            // 86400 becomes 86400000.
            String endTime = sdfDate.format(info.getEndTime() * 1000L);
            channelHolder.mTimeTv.setText(mContext.getString(SrcStringManager.SRC_cloud_will_expire, endTime));
            channelHolder.mOrderNameTv.setText(info.getCloudName());
            // Stored channel numbers start at zero and are shown plus one, so channel 0 appears as
            // 1.
            channelHolder.mChannelTv.setText(mContext.getString(SrcStringManager.SRC_channel) + (info.getChannel() + 1));

            // In single-choice mode only the ticked row shows an icon; every other row hides its
            // check box.
            if (mMaxCheck == 1) {
                if (info.isSelect()) {
                    channelHolder.mCheckIv.setImageResource(com.bradelor.moduleperson.R.mipmap.cloud_service_icon_selected);
                    channelHolder.mCheckIv.setVisibility(View.VISIBLE);
                } else {
                    channelHolder.mCheckIv.setVisibility(View.INVISIBLE);
                }
            } else {
                // In multi mode an unticked row hides its box once the limit is reached, e.g. with
                // mMaxCheck 3 and three ticked, only the three ticked rows keep an icon.
                channelHolder.mCheckIv.setVisibility(View.VISIBLE);
                if (info.isSelect()) {
                    channelHolder.mCheckIv.setImageResource(com.bradelor.moduleperson.R.mipmap.cloud_service_icon_selected);
                } else if (mHasCheck == mMaxCheck) {
                    channelHolder.mCheckIv.setVisibility(View.INVISIBLE);
                } else {
                    channelHolder.mCheckIv.setImageResource(com.bradelor.moduleperson.R.drawable.shape_check_cloud_service_mang_select);
                }
            }

            // The listener captures this row's ChannelInfo and is replaced on every bind, so a
            // recycled view always acts on its current item.
            channelHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mMaxCheck == 1) {
                        if (info.isSelect()) {
                            info.setSelect(false);
                            mHasCheck = 0;
                        } else {
                            info.setSelect(true);
                            mHasCheck = 1;
                            // Clears the earlier pick, which may belong to another device; when it
                            // is not in this list the outer adapter is refreshed, rebuilding every
                            // device's inner adapter so the old tick disappears there too.
                            if (mLastCheckChannelInfo != null && mLastCheckChannelInfo != info) {
                                mLastCheckChannelInfo.setSelect(false);
                                if (mChannelData == null || !mChannelData.contains(mLastCheckChannelInfo)) {
                                    CloudOfflineRebindAdapterV3.this.notifyDataSetChanged();
                                }
                            }
                            // Deselecting does not clear this reference, so it can point to an
                            // item that is no longer ticked.
                            mLastCheckChannelInfo = info;
                        }
                    } else {
                        // At the limit only untick is allowed; a tap on an unticked row returns
                        // before any refresh or callback.
                        if (mHasCheck == mMaxCheck) {
                            if (info.isSelect()) {
                                info.setSelect(false);
                                mHasCheck--;
                            } else {
                                return;
                            }
                        } else {
                            if (info.isSelect()) {
                                info.setSelect(false);
                                mHasCheck--;
                            } else {
                                info.setSelect(true);
                                mHasCheck++;
                            }
                        }
                    }
                    // Redraws only this device's channel list; other devices pick up the new
                    // mHasCheck when they are rebound.
                    notifyDataSetChanged();
                    if (mOnOfflineCheckListener != null) {
                        // Passes the running count, not the number of changed items.
                        mOnOfflineCheckListener.onOfflineCheck(mHasCheck);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return mChannelData == null ? 0 : mChannelData.size();
        }
    }

    public final class ChannelItemHolder extends RecyclerView.ViewHolder {
        private LinearLayout mItemLl;
        private TextView mTimeTv;
        private TextView mOrderNameTv;
        private TextView mChannelTv;
        private ImageView mCheckIv;

        public ChannelItemHolder(PersonItemX35RebindChannelItemLayoutv2Binding x35Binding,
                                 PersonItemRebindChannelItemLayoutv2Binding legacyBinding) {
            super(ListConstants.X35_STYLE_ENABLED ? x35Binding.getRoot() : legacyBinding.getRoot());
            mItemLl = ListConstants.X35_STYLE_ENABLED ? x35Binding.itemLl : legacyBinding.itemLl;
            mTimeTv = ListConstants.X35_STYLE_ENABLED ? x35Binding.timeTv : legacyBinding.timeTv;
            mOrderNameTv = ListConstants.X35_STYLE_ENABLED ? x35Binding.orderNameTv : legacyBinding.orderNameTv;
            mChannelTv = ListConstants.X35_STYLE_ENABLED ? x35Binding.channelTv : legacyBinding.channelTv;
            mCheckIv = ListConstants.X35_STYLE_ENABLED ? x35Binding.checkIv : legacyBinding.checkIv;
        }
    }

    /**
     * One channel's cloud service; select is the tick flag that every getter in the outer adapter
     * reads.
     */
    public static class ChannelInfo {
        private int channel;
        private int cloudId;
        private String cloudName;
        private long endTime;
        private boolean select;

        public int getChannel() { return channel; }
        public int getCloudId() { return cloudId; }
        public String getCloudName() { return cloudName; }
        public long getEndTime() { return endTime; }
        public boolean isSelect() { return select; }
        public void setChannel(int channel) { this.channel = channel; }
        public void setCloudId(int cloudId) { this.cloudId = cloudId; }
        public void setCloudName(String cloudName) { this.cloudName = cloudName; }
        public void setEndTime(long endTime) { this.endTime = endTime; }
        public void setSelect(boolean select) { this.select = select; }
    }

    /**
     * Collects cloud ids of ticked channels in data order and records the index of each device
     * they belong to. For example, ticks on ids 5 and 7 of device 0 return [5, 7]; adding a tick
     * on device 1 makes the set hold two indexes and the result empty.
     */
    public List<Integer> getCheckCloudIdList() {
        mCheckCloudIdList.clear();
        mCheckIdSet.clear();
        for (int i = 0; i < mData.size(); i++) {
            for (int j = 0; j < mData.get(i).getChannel().size(); j++) {
                if (mData.get(i).getChannel().get(j).isSelect()) {
                    ChannelInfo channelInfo = mData.get(i).getChannel().get(j);
                    mCheckCloudIdList.add(channelInfo.getCloudId());
                    mCheckIdSet.add(i);
                }
            }
        }
        // A selection spanning more than one device yields an empty list
        if (mCheckIdSet.size() > 1) {
            mCheckCloudIdList.clear();
        }
        return mCheckCloudIdList;
    }

    /**
     * Returns the id of the first device in list order with any ticked channel, or an empty string
     * when nothing is ticked.
     */
    public String getEseeId() {
        for (DeviceItemInfo info : mData) {
            List<ChannelInfo> channelInfoList = info.getChannel();
            for (ChannelInfo channelInfo : channelInfoList) {
                if (channelInfo.isSelect()) {
                    return info.deviceEseeId;
                }
            }
        }
        return "";
    }

    /**
     * Gathers the stored zero-based channel numbers of every ticked channel across all devices,
     * with no removal of repeats.
     */
    public List<Integer> getChannelList() {
        List<Integer> channelList = new ArrayList<>();
        for (DeviceItemInfo info : mData) {
            List<ChannelInfo> channelInfoList = info.getChannel();
            for (ChannelInfo channelInfo : channelInfoList) {
                if (channelInfo.isSelect()) {
                    channelList.add(channelInfo.getChannel());
                }
            }
        }
        return channelList;
    }

    /**
     * Keys by channel number, so ticked channels with the same number on different devices collide
     * and the later one wins, e.g. put(2, 10) then put(2, 20) leaves 2 mapped to 20.
     */
    public SparseIntArray getChannelAndCloudIdArray() {
        SparseIntArray array = new SparseIntArray();
        for (DeviceItemInfo info : mData) {
            List<ChannelInfo> channelInfoList = info.getChannel();
            for (ChannelInfo channelInfo : channelInfoList) {
                if (channelInfo.isSelect()) {
                    array.put(channelInfo.getChannel(), channelInfo.getCloudId());
                }
            }
        }
        return array;
    }

    /**
     * Called after each tap that changes a tick, with the new total.
     */
    public interface onOfflineCheckListener {
        void onOfflineCheck(int checkNum);
    }

    public void setOnOfflineCheckListener(onOfflineCheckListener onOfflineCheckListener) {
        this.mOnOfflineCheckListener = onOfflineCheckListener;
    }

    /**
     * Last channel picked in single-choice mode, shared by all inner adapters; null until the
     * first pick.
     */
    private ChannelInfo mLastCheckChannelInfo;
}
