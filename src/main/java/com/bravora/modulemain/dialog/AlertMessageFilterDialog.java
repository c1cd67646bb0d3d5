/*
 * Bottom sheet that filters alarm messages either by event type or by channel, depending on the
 * selectType passed to initData. initData wires the check-all, cancel and confirm buttons and
 * fills a single adapter. Confirm passes that adapter's selected items to the
 * OnAlertMessageListener and closes the sheet. Type mode builds its entries from the device's
 * capabilities and keeps the "all" entry, always row 0, exclusive of the specific types. Channel
 * mode lists channels 1 to N and flips the select-all label to match the selection. initData uses
 * the binding that createDialogView inflates, and the listener must be set before confirm is
 * tapped.
 */
package com.bravora.modulemain.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.bravora.commonutils.dialog.X35BottomSheetDialog;
import com.bravora.commonutils.helper.ApplicationHelper;
import com.bravora.modulemain.R;
import com.bravora.modulemain.adapter.CommonSelectCheckAdapter;
import com.bravora.modulemain.databinding.MainDialogAlertMessageDisplayFilterBinding;
import com.bravora.modulemain.pojo.FilterTypeInfo;
import com.bravora.modulesrc.SrcStringManager;

import java.util.ArrayList;
import java.util.List;

public class AlertMessageFilterDialog extends X35BottomSheetDialog {
    private MainDialogAlertMessageDisplayFilterBinding mBinding;
    private OnAlertMessageListener mListener;
    private Context mContext;
    private int mSelectType;
    private CommonSelectCheckAdapter mTypeSelectAdapter;
    private CommonSelectCheckAdapter mChannelSelectAdapter;
    public static final String TAG = "AlertMessageFilterPopWindow";

    /**
     * 消息筛选类型
     */
    public static final int FILTER_TYPE_MESSAGE = 1;
    /**
     * Mode values passed to initData and checked again by the check-all and confirm handlers.
     */
    public static final int FILTER_TYPE_CHANNEL = 2;

    public AlertMessageFilterDialog(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    /**
     * For FILTER_TYPE_MESSAGE, selectInfo must hold the currently selected List<FilterTypeInfo>
     * followed by a DeviceWrapper; for FILTER_TYPE_CHANNEL, a ChannelInfo. Any other mode only
     * wires the buttons. Wrong element types throw ClassCastException.
     */
    public void initData(int selectType, Object... selectInfo) {
        mSelectType = selectType;
        mBinding.tvCheckAll.setOnClickListener(this::onClickCheckAll);
        mBinding.tvCancel.setOnClickListener(this::onClickCancel);
        mBinding.tvConfirm.setOnClickListener(this::onClickConfirm);
        switch (selectType) {
            case FILTER_TYPE_MESSAGE:
                initType((List<FilterTypeInfo>) selectInfo[0], (DeviceWrapper) selectInfo[1]);
                break;
            case FILTER_TYPE_CHANNEL:
                initChannel((ChannelInfo) selectInfo[0]);
                break;
            default:
        }
    }

    @Override
    protected View createDialogView(Context context) {
        mBinding = MainDialogAlertMessageDisplayFilterBinding.inflate(LayoutInflater.from(context));
        // Also stores the root in the base class's mRootView field.
        mRootView = mBinding.getRoot();
        return mRootView;
    }

    private void initType(List<FilterTypeInfo> selectTypeList, DeviceWrapper deviceWrapper) {
        mBinding.tvTitle.setText(SrcStringManager.SRC_AlarmMessage_alarm_type);
        // Check-all is hidden in type mode, because the "all" entry plays that role.
        mBinding.tvCheckAll.setVisibility(View.GONE);
        mTypeSelectAdapter = new CommonSelectCheckAdapter<FilterTypeInfo>(mContext);
        mTypeSelectAdapter.setItemClickListener((position, dataItemInfo) -> {
            FilterTypeInfo selectInfo = (FilterTypeInfo)dataItemInfo.getData();
            List<CommonSelectCheckAdapter.DataItemInfo> itemList = mTypeSelectAdapter.getItemList();
            // Tapping an unchecked "all" selects it and clears every other row. Tapping it when it
            // is already checked changes nothing, so "all" cannot be cleared directly.
            if ("all".equals(selectInfo.getKey())) {//点击了全部类型
                if (!dataItemInfo.isSelected()){
                    for (int i = 0; i < itemList.size(); i++) {
                        CommonSelectCheckAdapter.DataItemInfo itemInfo = itemList.get(i);
                        // Only rows whose state actually changes are notified, with the "Select"
                        // payload for a partial rebind.
                        boolean selected = itemInfo.equals(dataItemInfo);
                        if (itemInfo.isSelected() != selected) {
                            itemInfo.setSelected(selected);
                            mTypeSelectAdapter.notifyItemChanged(i, "Select");
                        }
                    }
                }
            } else {//点击了其他类型
                dataItemInfo.setSelected(!dataItemInfo.isSelected());
                mTypeSelectAdapter.notifyItemChanged(position, "Select");
                // Counts the selected specific types by starting from size minus one (the "all"
                // row) and subtracting each unselected row from index 1. Example: 4 rows with rows
                // 1 and 3 unselected gives 4 - 1 - 2 = 1, so "all" is cleared.
                int total = itemList.size();
                if (total > 0) {
                    total--;
                    for (int i = 1; i < itemList.size(); i++) {
                        if (!itemList.get(i).isSelected()) {
                            total--;
                        }
                    }
                    // With no specific type selected, "all" is re-checked, so the selection is
                    // never empty.
                    if (total <= 0) {
                        //除"全部类型"外都未选中时，选中"全部类型"
                        if (!itemList.get(0).isSelected()) {
                            itemList.get(0).setSelected(true);
                            mTypeSelectAdapter.notifyItemChanged(0, "Select");
                        }
                    } else {
                        //选中"全部类型"之外的项后，取消"全部类型"
                        if (itemList.get(0).isSelected()) {
                            itemList.get(0).setSelected(false);
                            mTypeSelectAdapter.notifyItemChanged(0, "Select");
                        }
                    }
                }
            }
            return true;
        });

        mBinding.rvFilterList.setAdapter(mTypeSelectAdapter);
        mBinding.rvFilterList.setLayoutManager(new LinearLayoutManager(mContext));
        // Earlier selections are matched by key, so FilterTypeInfo objects from a previous build
        // still mark their rows checked.
        List<FilterTypeInfo> filterTypes = getFilterTypeList(deviceWrapper);
        for (int i = 0; i < filterTypes.size(); i++){
            FilterTypeInfo filterTypeInfo = filterTypes.get(i);
            mTypeSelectAdapter.addItem(filterTypeInfo, filterTypeInfo.getDesc(), isSelect(selectTypeList, filterTypeInfo));
        }
        mTypeSelectAdapter.notifyDataSetChanged();
    }

    /**
     * Matches on key alone; a null list selects nothing.
     */
    public static boolean isSelect(List<FilterTypeInfo> selectTypeList, FilterTypeInfo filterTypeInfo){
        if (selectTypeList == null)return false;
        for (FilterTypeInfo info : selectTypeList){
            if (info.getKey().equals(filterTypeInfo.getKey())){
                return true;
            }
        }
        return false;
    }

    @NonNull
    public static List<FilterTypeInfo> getFilterTypeList(DeviceWrapper deviceWrapper) {
        List<FilterTypeInfo> filterTypes = new ArrayList<>();
        Resources res = ApplicationHelper.getInstance().getContext().getResources();
        FilterTypeInfo filterTypeAll = new FilterTypeInfo(FilterTypeInfo.TYPE_EVENT, "all", res.getString(SrcStringManager.SRC_AlarmMessage_all_type));
        filterTypes.add(filterTypeAll);
        if (deviceWrapper.isBinocularDevice()
                || deviceWrapper.isBatterySingleDoorBellDev()
                || deviceWrapper.isBatteryDualDoorBellDev()){
            //双目或者门铃，增加门铃呼叫选项，增加有人经过，增加有人停留
            FilterTypeInfo filterTypeDoorBellCall = new FilterTypeInfo(FilterTypeInfo.TYPE_EVENT, "doorbell_call", res.getString(SrcStringManager.SRC_message_Someone_rings_doorbell));
            filterTypes.add(filterTypeDoorBellCall);
            FilterTypeInfo filterTypeSomeOnePass = new FilterTypeInfo(FilterTypeInfo.TYPE_EVENT, "someone_pass", res.getString(SrcStringManager.SRC_message_Someone_passed_by));
            filterTypes.add(filterTypeSomeOnePass);
            FilterTypeInfo filterTypeSomeOneStays = new FilterTypeInfo(FilterTypeInfo.TYPE_EVENT, "someone_stays", res.getString(SrcStringManager.SRC_message_Someone_stopped));
            filterTypes.add(filterTypeSomeOneStays);
            //强拆警报单品不支持
            if (!deviceWrapper.isBatterySingleDoorBellDev()) {
                FilterTypeInfo filterTypeForcedDemolition = new FilterTypeInfo(FilterTypeInfo.TYPE_EVENT, "forced_demolition", res.getString(SrcStringManager.SRC_message_demoli_alarm));
                filterTypes.add(filterTypeForcedDemolition);
            }
        }else {//单目
            int messageStringId = SrcStringManager.SRC_alarmMessage_someone_is_active;
            // Hunting models keep the "hd" key but label it with a different string.
            if (deviceWrapper.isHuntIPC()){//生物移动侦测狩猎版本
                messageStringId = R.string.message_biological_motion_detected;
            }
            FilterTypeInfo filterTypeMd = new FilterTypeInfo(FilterTypeInfo.TYPE_EVENT, "md", res.getString(SrcStringManager.SRC_Screen_change));
            filterTypes.add(filterTypeMd);
            FilterTypeInfo filterTypeHd = new FilterTypeInfo(FilterTypeInfo.TYPE_EVENT, "hd", res.getString(messageStringId));
            filterTypes.add(filterTypeHd);
            if (deviceWrapper.isOneKeyCallDev() || deviceWrapper.isVideoCallDev() || deviceWrapper.isDoorBellDev()){//单目一键呼叫
                FilterTypeInfo filterTypeOneKeyCall = new FilterTypeInfo(FilterTypeInfo.TYPE_EVENT, "one_key_call", res.getString(SrcStringManager.SRC_call_device_called_in));
                filterTypes.add(filterTypeOneKeyCall);
            }
        }
        return filterTypes;
    }

    private void initChannel(ChannelInfo channelInfo) {
        mBinding.tvTitle.setText(SrcStringManager.SRC_channel_choose);
        // measureText gives the text's own width in pixels, independent of the view's current
        // width; past that limit, the title's maximum width is capped.
        if (mBinding.tvTitle.getPaint().measureText(mBinding.tvTitle.getText().toString()) > 650) {
            mBinding.tvTitle.setMaxWidth(500);
        }
        mBinding.tvCheckAll.setVisibility(View.VISIBLE);
        mChannelSelectAdapter = new CommonSelectCheckAdapter<Integer>(mContext);

        mBinding.rvFilterList.setAdapter(mChannelSelectAdapter);
        mBinding.rvFilterList.setLayoutManager(new LinearLayoutManager(mContext));
        // Channels are stored as 0-based indexes but labelled from 1, so index 0 shows as the
        // channel string followed by " 1". An empty channels list means no filter, and every row
        // starts checked.
        for (int i = 0; i < channelInfo.getChannelCount(); i++) {
            mChannelSelectAdapter.addItem(i, mContext.getResources().getString(SrcStringManager.SRC_channel) + " " +
                                              (i + 1), channelInfo.getChannels().isEmpty() ||
                                                               channelInfo.getChannels().contains(i));
        }
        mChannelSelectAdapter.notifyDataSetChanged();
        // Example: 4 channels with an empty list gives 4 of 4 checked, so the button offers to
        // cancel select-all.
        if (mChannelSelectAdapter.getSelectItemInfoList().size() == mChannelSelectAdapter.getItemList().size()){
            mBinding.tvCheckAll.setText(R.string.selectAll_cancel);
        }else {
            mBinding.tvCheckAll.setText(R.string.selectAll);
        }
        // Each tap toggles one channel and then re-evaluates the select-all label.
        mChannelSelectAdapter.setItemClickListener((CommonSelectCheckAdapter.ItemClickListener<CommonSelectCheckAdapter.DataItemInfo>) (position, dataItemInfo) -> {
            dataItemInfo.setSelected(!dataItemInfo.isSelected());
            mChannelSelectAdapter.notifyItemChanged(position, "Select");
            if (mChannelSelectAdapter.getSelectItemInfoList().size() == mChannelSelectAdapter.getItemList().size()){
                mBinding.tvCheckAll.setText(R.string.selectAll_cancel);
            }else {
                mBinding.tvCheckAll.setText(R.string.selectAll);
            }
            return true;
        });
    }

    void onClickCheckAll(View v) {
        // tvCheckAll is hidden in type mode, so this branch only runs if that view is made visible
        // again.
        if (mSelectType == FILTER_TYPE_MESSAGE) {
            if (mTypeSelectAdapter != null)mTypeSelectAdapter.checkAll();
        } else if (mSelectType == FILTER_TYPE_CHANNEL) {
            if (mChannelSelectAdapter != null){
                // When every channel is already checked, the button clears them all; otherwise it
                // checks them all. The label is flipped to match.
                if (mChannelSelectAdapter.getSelectItemInfoList().size() == mChannelSelectAdapter.getItemList().size()){
                    mChannelSelectAdapter.unCheckAll();
                    mBinding.tvCheckAll.setText(R.string.selectAll);
                }else {
                    mChannelSelectAdapter.checkAll();
                    mBinding.tvCheckAll.setText(R.string.selectAll_cancel);
                }
            }
        }
    }

    void onClickConfirm(View view) {
        if (mSelectType == FILTER_TYPE_MESSAGE) {
            // Type mode reports FilterTypeInfo items; channel mode reports 0-based Integer channel
            // indexes.
            mListener.onTypeSelectItemClick(mTypeSelectAdapter.getSelectItemInfoList());
        } else if (mSelectType == FILTER_TYPE_CHANNEL) {
            mListener.onChannelSelectItemClick(mChannelSelectAdapter.getSelectItemInfoList());
        }
        dismiss();
    }

    void onClickCancel(View view) {
        dismiss();
    }

    public void setOnAlertMessageItemClickListener(OnAlertMessageListener listener) {
        mListener = listener;
    }

    public interface OnAlertMessageListener {
        void onTypeSelectItemClick(List<FilterTypeInfo> typeInfoList);

        void onChannelSelectItemClick(List<Integer> channelInfoList);
    }

    /**
     * Channel count plus the 0-based indexes the filter currently selects; an empty list shows
     * every channel as checked.
     */
    public static class ChannelInfo {
        private int channelCount;
        private int channel;
        private List<Integer> channels = new ArrayList<>();

        public int getChannel() {
            return channel;
        }

        public int getChannelCount() {
            return channelCount;
        }

        public List<Integer> getChannels() {
            return channels;
        }

        public void setChannel(int channel) {
            this.channel = channel;
        }

        public void setChannelCount(int channelCount) {
            this.channelCount = channelCount;
        }

        public void setChannels(List<Integer> channels) {
            // A null argument keeps the existing list, so getChannels never returns null.
            if (channels != null)this.channels = channels;
        }
    }
}
