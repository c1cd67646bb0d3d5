/*
 * Presents a device-sharing permission picker with three option rows (use only, manage, custom)
 * and a RecyclerView of permission items that is shown only in custom mode. setDeviceWrapper
 * appends items, each carrying a bit value (1 view, 2 playback plus optional 128 and 256, 8
 * setting, 16 events, 32 ring or call), chosen by the kind of device. The two-argument overload
 * then marks the items from a stored bitmask and selects the matching mode by simulating a row
 * click. getPermission turns the visible mode and the selected items back into a bitmask and
 * always adds 4. Items that cannot be selected start selected and ignore taps.
 */
package com.bravora.modulemain.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bradelor.moduleperson.R;
import com.nordatra.base.utils.view.DisplayUtil;
import com.dalvafen.bussiness.device.option.base.CommonOption;
import com.dalvafen.bussiness.helper.DevSettingOptionsHelper;
import com.dalvafen.device.cloud.helper.LteDevCloudHelper;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.bravora.commonutils.decoration.VerticalItemDecoration;
import com.bravora.commonutils.dialog.CommonTipDialog;
import com.bravora.commonutils.odm.ListConstants;
import com.bravora.modulemain.adapter.DeviceSharPermissionAdapter;
import com.bravora.modulemain.databinding.MainDeviceSharePermissionBinding;
import com.bravora.modulemain.pojo.SharePermissionItemInfo;
import com.bravora.modulemain.utils.DeviceSharePermissionManager;
import com.bravora.modulesrc.SrcStringManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Items are appended to mData and the list is never cleared in this class, so the item set
 * reflects every setDeviceWrapper call made on the view.
 */
public class DeviceSharePermissionView extends ConstraintLayout {

    /**
     * 权限项内容列表
     */
    private List<SharePermissionItemInfo> mData = new ArrayList<>();

    /**
     * 分享权限管理
     */
    private DeviceSharePermissionManager mSharePermission;

    /**
     * Its root is the single child added by initView; every row, check icon and the list are
     * reached through it.
     */
    private MainDeviceSharePermissionBinding mBinding;

    /**
     * Built over the same mData list, so in-place changes to items appear after a notify call.
     */
    private DeviceSharPermissionAdapter mAdapter;

    /**
     * Must be stored before items are added, because addPlayBackItem reads it to choose the cloud
     * bits.
     */
    private DeviceWrapper mDeviceWrapper;

    /**
     * 当前选中权限状态
     */
    private PermissionType mCurrentPermissionMode = PermissionType.ONLY_USE;

    public DeviceSharePermissionView(@NonNull Context context) {
        this(context, null);
    }

    public DeviceSharePermissionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, ConstraintLayout.LayoutParams.UNSET);
    }

    public DeviceSharePermissionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // The view is inflated with attachToRoot false and then added explicitly, so the binding
        // root becomes this layout's child.
        mBinding = MainDeviceSharePermissionBinding.inflate(LayoutInflater.from(getContext()), this, false);
        addView(mBinding.getRoot());
        mSharePermission = new DeviceSharePermissionManager();
        // Starts at 1; replaced by the stored value in the two-argument setDeviceWrapper.
        mSharePermission.setPermission(1);
        mAdapter = new DeviceSharPermissionAdapter(mData);
        // Taps on fixed items are ignored. Selecting the unselected setting item (type 8) first
        // asks for confirmation in a dialog. Any other tap simply toggles the item.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            final SharePermissionItemInfo itemInfo = mData.get(position);
            if (!itemInfo.isCanSelect()) {
                return;
            }
            //管理权限二次弹框
            if (!itemInfo.isSelected()) {
                if (itemInfo.getPermissionType() == 8) {
                    //弹框界面
                    CommonTipDialog sharePermissionTipDialog = new CommonTipDialog(getContext());
                    sharePermissionTipDialog.setTitleText(getSourceString(R.string.hint));
                    //显示弹框
                    sharePermissionTipDialog.show();
                    sharePermissionTipDialog.setFixWidth(true);
                    sharePermissionTipDialog.mContentTv.setText(getSourceString(R.string.share_your_friend_can_modify_parameters));
                    sharePermissionTipDialog.mTitleTv.setTextSize(16);
                    sharePermissionTipDialog.setTitleTopMargin(24);
                    sharePermissionTipDialog.setContentMargins(22, 16, 22, 32);
                    sharePermissionTipDialog.mCancelBtn.setText(SrcStringManager.SRC_cancel);
                    sharePermissionTipDialog.mConfirmBtn.setText(SrcStringManager.SRC_confirm);

                    //对话框按钮监听
                    sharePermissionTipDialog.setClickListener(new CommonTipDialog.ClickListener() {
                        @Override
                        public void cancel(View v) {

                        }

                        @Override
                        public void confirm(View v) {
                            // Only confirm selects the setting item; cancel and dismiss leave it
                            // unselected. Only the tapped row is refreshed, using the position
                            // captured when the item was tapped.
                            itemInfo.setSelected(true);
                            mAdapter.notifyItemChanged(position);
                        }

                        @Override
                        public void dismiss(boolean isCancel) {
                        }
                    });
                    return;
                }
            }
            itemInfo.setSelected(!itemInfo.isSelected());
            mAdapter.notifyItemChanged(position);
        });
        mBinding.rcvPermission.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.rcvPermission.addItemDecoration(new VerticalItemDecoration.Builder(getContext())
                .size((int) DisplayUtil.dp2px(getContext(), 16)).colorResId(R.color.src_trans).build());
        mBinding.rcvPermission.setAdapter(mAdapter);

        initPermissionViewClickListener();
    }

    private void initPermissionViewClickListener() {
        // Builds one bubble background with an upward arrow (16dp wide, 12dp tall, 26dp corners),
        // shared by every custom selection.
        final float arrowWidth = SizeUtils.dp2px(16);
        final float arrowHeight = SizeUtils.dp2px(12);
        final float cornerRadius = SizeUtils.dp2px(26);
        final BubbleDrawable drawable = new BubbleDrawable(BubbleDrawable.ArrowDirection.TOP, ColorUtils.getColor(com.bravora.modulemain.R.color.src_c135), SizeUtils.dp2px(8), arrowWidth, arrowHeight, cornerRadius);
        // One listener serves all three rows. It compares the clicked view's id with each row's
        // id, so a click on a row sets exactly one flag, and that row gets the highlight colour
        // and the check icon while the other two are dimmed.
        final OnClickListener l = v -> {
            boolean isSelectUse = mBinding.permissionUseDeviceLayout.getId() == v.getId();
            boolean isSelectManage = mBinding.permissionManageDeviceLayout.getId() == v.getId();
            boolean isSelectCustom = mBinding.permissionCustomDeviceLayout.getId() == v.getId();
            mBinding.permissionUseTitleTv.setTextColor(ColorUtils.getColor(isSelectUse ? R.color.src_c1 : R.color.src_text_c40));
            mBinding.permissionUseSelectIv.setVisibility(isSelectUse ? View.VISIBLE : View.GONE);
            mBinding.permissionManageTitleTv.setTextColor(ColorUtils.getColor(isSelectManage ? R.color.src_c1 : R.color.src_text_c40));
            mBinding.permissionManageSelectIv.setVisibility(isSelectManage ? View.VISIBLE : View.GONE);
            mBinding.permissionCustomTitleTv.setTextColor(ColorUtils.getColor(isSelectCustom ? R.color.src_c1 : R.color.src_text_c40));
            mBinding.permissionCustomSelectIv.setVisibility(isSelectCustom ? View.VISIBLE : View.GONE);
            mBinding.rcvPermissionLayout.setVisibility(isSelectCustom ? View.VISIBLE : View.GONE);
            //重新切换自定义模式，重置选中状态
            if (isSelectCustom && mCurrentPermissionMode != PermissionType.CUSTOMIZE) {
                if (mData != null) {
                    for (SharePermissionItemInfo info : mData) {
                        if (info.isCanSelect()) {
                            info.setSelected(false);
                        }
                    }
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
            //保存当前操作状态
            if (isSelectUse) {
                mCurrentPermissionMode = PermissionType.ONLY_USE;
            } else if (isSelectManage) {
                mCurrentPermissionMode = PermissionType.ALLOW_MANAGE;
            } else if (isSelectCustom) {
                mCurrentPermissionMode = PermissionType.CUSTOMIZE;
            }
            if (isSelectCustom) {
                // Posted, so the background is set on a later pass of the main message queue
                // rather than during this click.
                mBinding.rcvPermissionLayout.post(() -> mBinding.rcvPermissionLayout.setBackground(drawable));
                // In custom mode the row loses its bottom padding and the list gets a -4dp top
                // margin so it overlaps the row. Other modes restore a 14dp bottom padding; the
                // margin is not reset, but the list is hidden then.
                mBinding.permissionCustomDeviceLayout.setPadding(mBinding.permissionCustomDeviceLayout.getPaddingLeft(),
                        mBinding.permissionCustomDeviceLayout.getPaddingTop(),
                        mBinding.permissionCustomDeviceLayout.getPaddingRight(),
                        0);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mBinding.rcvPermissionLayout.getLayoutParams();
                layoutParams.topMargin = -(SizeUtils.dp2px(4));
                mBinding.rcvPermissionLayout.setLayoutParams(layoutParams);
            } else {
                mBinding.permissionCustomDeviceLayout.setPadding(mBinding.permissionCustomDeviceLayout.getPaddingLeft(),
                        mBinding.permissionCustomDeviceLayout.getPaddingTop(),
                        mBinding.permissionCustomDeviceLayout.getPaddingRight(),
                        SizeUtils.dp2px(14));
            }
        };
        mBinding.permissionUseDeviceLayout.setOnClickListener(l);
        mBinding.permissionManageDeviceLayout.setOnClickListener(l);
        mBinding.permissionCustomDeviceLayout.setOnClickListener(l);
    }

    public void setDeviceWrapper(DeviceWrapper deviceWrapper) {
        this.mDeviceWrapper = deviceWrapper;
        // Binocular and doorbell devices get a fixed, always-selected events item and a ring item.
        // Video-call and one-key-call devices get a call item with bit 32 instead. Every branch
        // starts with the fixed view item.
        if (deviceWrapper.isBinocularDevice() || deviceWrapper.isDoorBellDev()) {
            addViewItem();
            addNewsItem(false);
            addRingItem();
            addPlayBackItem();
            addSettingItem();
        } else if (deviceWrapper.isVideoCallDev()) {
            //可视门铃设备
            addViewItem();
            addVideoCallItem();
            addPlayBackItem();
            addNewsItem(true);
            addSettingItem();
        } else if (deviceWrapper.isOneKeyCallDev()) {
            //一键呼叫设备
            addViewItem();
            addOneKeyCallItem();
            addPlayBackItem();
            addNewsItem(true);
            addSettingItem();
        } else {
            addViewItem();
            addPlayBackItem();
            addNewsItem(true);
            // For an NVR, no setting item is added under the ODM_STYLE_LIEJU style. Otherwise,
            // when support is unknown and no settings option has been fetched, the option is
            // filled from the database cache for the device's connect key and support is checked
            // again.
            if (deviceWrapper.isNVR()) {
                if (!ListConstants.ODM_STYLE_LIEJU) {
                    boolean nvrSupportSetting = deviceWrapper.nvrSupportSetting();
                    CommonOption option = (CommonOption) deviceWrapper.getDevice().getOptions();
                    JSONObject gettingOption = option.getGettingOptionObj();
                    if (!nvrSupportSetting && gettingOption == null && DevSettingOptionsHelper.getInstance() != null) {
                        String connectKey = deviceWrapper.getDevice().getConnectKey();
                        if (DevSettingOptionsHelper.getInstance().hasDbCache(connectKey)) {
                            JSONObject jsonObject = DevSettingOptionsHelper.getInstance().getCache(connectKey);
                            if (option.getGettingOptionObj() == null) {
                                option.setGettingOptionObj(jsonObject);
                            }
                            nvrSupportSetting = deviceWrapper.nvrSupportSetting();
                        }
                    }
                    if (nvrSupportSetting) {
                        addSettingItem();
                    }
                }
            } else {
                addSettingItem();
            }
        }

    }

    private void addViewItem() {
        // Type 1 and not selectable, so it is always selected and its bit is always included.
        addItem(R.mipmap.share_icon_view, getSourceString(R.string.share_Live_Video), getSourceString(R.string.share_can_view_the_screen),
                1, false);
    }

    private void addNewsItem(boolean isCanSelect) {
        addItem(R.mipmap.share_icon_news, getSourceString(R.string.preview_Events), getSourceString(R.string.share_Alarm_messages),
                16, isCanSelect);
    }

    private void addRingItem() {
        addItem(R.mipmap.share_icon_ring, getSourceString(R.string.devicelist_Ringer_push),
                getSourceString(R.string.share_View_and_receive_ring), 32, true);
    }

    private void addPlayBackItem() {
        String displayName = getSourceString(R.string.share_View_video_playback);
        // Base playback is bit 2. It becomes 130 when cloud playback can be shared, and 386 when
        // buying a cloud service can also be shared and the device supports cloud directly or
        // through an allowed LTE plan; in that last case the description changes too.
        int shareType = 2;
        if (mDeviceWrapper != null) {
            if (mDeviceWrapper.enableShareDeviceCloudPlayback(getContext())) {
                shareType += 128;
            }

            //开放分享云录像权限
            if (mDeviceWrapper.enableShareDeviceBuyCloudService(getContext())
                    && (mDeviceWrapper.getCloud().isSupport() || (mDeviceWrapper.getLTE().isSupport() && LteDevCloudHelper.getInstance().isAllowBuyCloud(mDeviceWrapper)))) {
                shareType += 256;
                displayName = getSourceString(R.string.share_permissions_support_cloud_playback);
            }
        }
        addItem(R.mipmap.share_icon_playback, getSourceString(R.string.devicelist_share_equipment_Video_playback), displayName, shareType, true);
    }

    private void addSettingItem() {
        addItem(R.mipmap.share_icon_setting, getSourceString(R.string.device_setting), getSourceString(R.string.share_View_and_modify_settings),
                8, true);
    }

    private void addVideoCallItem() {
        addItem(R.mipmap.share_icon_video, getSourceString(R.string.preview_Video_telephone),
                getSourceString(R.string.device_share_receive_device_call), 32, true);
    }

    private void addOneKeyCallItem() {
        addItem(R.mipmap.share_icon_call, getSourceString(R.string.call_device_called_in),
                getSourceString(R.string.device_share_receive_notifications), 32, true);
    }

    private String getSourceString(int stringResId) {
        return getResources().getString(stringResId);
    }

    /**
     * Rebuilds the items for the device, then marks each selectable item from the stored bitmask,
     * refreshes the mode rows and redraws the list.
     */
    public void setDeviceWrapper(DeviceWrapper deviceWrapper, int permission) {
        this.setDeviceWrapper(deviceWrapper);
        mSharePermission.setPermission(permission);
        for (int i = 0; i < mData.size(); i++) {
            SharePermissionItemInfo info = mData.get(i);
            if (!info.isCanSelect()) {
                continue;
            }
            // 回看项可能带有云回看位，只按基础回看权限判断
            if ((info.getPermissionType() & 2) == 2) {
                // For example, a playback item of type 386 gives 386 & 2 = 2, so it is checked
                // against bit 2 alone.
                info.setSelected(mSharePermission.isAllow(2));
            } else {
                info.setSelected(mSharePermission.isAllow(info.getPermissionType()));
            }
        }
        initPermissionViewState();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Chooses the mode from the item selections. If every item is selected, the mode is manage. If
     * the only unselected item is the setting one, the mode is use only. Otherwise it is custom;
     * for instance, an unselected events item forces custom.
     */
    private void initPermissionViewState() {
        boolean allChecked = true;
        // 未选中的只有设置项时视为仅使用模式
        boolean onlyControlUnchecked = true;
        for (SharePermissionItemInfo info : mData) {
            if (!info.isSelected()) {
                allChecked = false;
                if (info.getPermissionType() != 8) {
                    onlyControlUnchecked = false;
                }
            }
        }
        if (allChecked) {
            mCurrentPermissionMode = PermissionType.ALLOW_MANAGE;
            mBinding.permissionManageDeviceLayout.callOnClick();
        } else {
            if (onlyControlUnchecked) {
                mCurrentPermissionMode = PermissionType.ONLY_USE;
                mBinding.permissionUseDeviceLayout.callOnClick();
            } else {
                // The mode is stored before the simulated click, so the listener sees custom as
                // already current and keeps the selections just restored instead of clearing them.
                mCurrentPermissionMode = PermissionType.CUSTOMIZE;
                mBinding.permissionCustomDeviceLayout.callOnClick();
            }
        }
    }

    /**
     * 获取权限
     */
    public int getPermission() {
        // allPermission is the OR of every item's type. Custom ORs the selected items, fixed ones
        // included. Use only takes everything except 8, and manage takes everything. For items 1,
        // 130, 16 and 8, use only gives 147 and manage 155. Bit 4 is then added; if no check icon
        // is visible, the result is just 4.
        int permission = 0;
        int allPermission = 0;
        for (SharePermissionItemInfo data : mData) {
            allPermission |= data.getPermissionType();
        }
        boolean customSelected = mBinding.permissionCustomSelectIv.getVisibility() == VISIBLE;
        if (customSelected) {
            for (SharePermissionItemInfo data : mData) {
                if (data.isSelected()) {
                    permission |= data.getPermissionType();
                }
            }
        } else if (mBinding.permissionUseSelectIv.getVisibility() == VISIBLE) {
            permission = allPermission & ~8;
        } else if (mBinding.permissionManageSelectIv.getVisibility() == VISIBLE) {
            permission = allPermission;
        }
        permission += 4;
        return permission;
    }

    private void addItem(int icon, String title, String content, int permission, boolean isCanSelect) {
        addItem(icon, title, content, permission, isCanSelect, false);
    }

    /**
     * A non-selectable item is always stored as selected, whatever isSelected is passed.
     */
    private void addItem(int icon, String title, String content, int permission, boolean isCanSelect, boolean isSelected) {
        SharePermissionItemInfo info = new SharePermissionItemInfo();
        info.setPermissionIcon(icon);
        info.setPermissionName(title);
        info.setPermissionDesc(content);
        info.setCanSelect(isCanSelect);
        info.setPermissionType(permission);
        if (!isCanSelect) {
            info.setSelected(true);
        } else {
            info.setSelected(isSelected);
        }
        mData.add(info);
    }

    /**
     * Holds the last mode chosen. Its only effect is deciding whether a click on the custom row
     * resets the item selections.
     */
    enum PermissionType {
        ONLY_USE, ALLOW_MANAGE, CUSTOMIZE
    }
}
