/*
 * Shows the home device list: a search box when any device exists, then the devices whose nickname
 * or UID contains the search text, and an add-device entry last. showList rebuilds this from
 * DeviceListManager's list. A refresh goes to DeviceListManager, and its completion rebuilds the
 * list, registers a connection callback once per device, and hands the list to DeviceListHelper.
 * DeviceListHelper connects devices, reads capability sets and sends back ViewCommand objects,
 * which onListViewCallback turns into adapter updates, prompts and toasts. Card taps arrive in
 * onItemClicked with an action code that selects a page, a store entry, a menu or a dialog.
 */
package com.bravora.modulemain.mvpdisplay.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.mvvmbase.LiveDataBus;
import com.bravora.commonutils.router.RouterUtil;
import com.bravora.modulemain.R;
import com.bravora.modulemain.adapter.X35DeviceListAdapter;
import com.bravora.modulemain.base.BaseRefreshMVPFragment;
import com.bravora.modulemain.databinding.MainFragmentX35DeviceListBinding;
import com.bravora.modulemain.dialog.HomePopupImageDialog;
import com.bravora.modulemain.helper.DeviceListHelper;
import com.bravora.modulemain.listenner.OnItemChangedListener;
import com.bravora.modulemain.mvpdisplay.activity.X35MainActivity;
import com.bravora.modulemain.pojo.ViewCommand;
import com.bravora.modulesrc.SrcStringManager;
import com.chenenyu.router.Router;
import com.dalvafen.bussiness.device.base.MonitorDevice;
import com.dalvafen.bussiness.device.dispatcher.DeviceEventCallback;
import com.dalvafen.bussiness.device.option.OptionSessionCallback;
import com.dalvafen.device.pojo.DeviceSetupInfo;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.http.pojo.device.ListOperationSlotInfo;
import com.dalvafen.modulelist.listener.OnListChangedListener;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.list.ListItemInfo;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.nordatra.base.log.JALog;

import java.util.ArrayList;
import java.util.List;

/**
 * Func : 首页设备列表, 每台设备按类型显示卡片, 点击卡片和菜单按动作码跳转
 */
public class X35DeviceListFragment extends BaseRefreshMVPFragment<MainFragmentX35DeviceListBinding>
        implements OnItemChangedListener, OnListChangedListener {

    private static final String TAG = "X35DeviceListFragment";

    private X35DeviceListAdapter mAdapter;
    /**
     * The search and add entries are single reused instances; showList sets their view type and
     * appends them on every rebuild.
     */
    private final ListItemInfo mSearchItem = new ListItemInfo();
    private final ListItemInfo mAddItem = new ListItemInfo();
    /**
     * Holds the trimmed search text; when it is empty, every device is shown.
     */
    private String mSearchKey = "";
    /**
     * Holds the vertical scroll offset in pixels, which is forwarded to the refresh callback and
     * used by getAlpha.
     */
    private int mScrollY;
    /**
     * Lists the devices that carry mConnectCallback, keeping registration to one per device and
     * telling onDestroyView which devices to unregister.
     */
    private final List<MonitorDevice> mRegisteredDevices = new ArrayList<>();
    private final DeviceListHelper mListHelper = new DeviceListHelper();
    /**
     * Holds the password typed in the password dialog until SHOW_MODIFY_PASSWORD_PROMPT reports
     * the server result, because the command does not carry the password.
     */
    private String mPendingPassword;

    private final DeviceEventCallback mConnectCallback = new DeviceEventCallback() {
        @Override
        public void onConnectChanged(MonitorDevice device, int status, int channel) {
            super.onConnectChanged(device, status, channel);
            // The wrapper is looked up by connect key, and changes for devices no longer in the
            // list are ignored; the helper decides what follows and uses mOptionCallback for the
            // capability read.
            DeviceWrapper wrapper = DeviceListManager.getDefault().findDevice(device.getConnectKey());
            if (wrapper != null) {
                mListHelper.handleConnectResult(wrapper, status, channel, mOptionCallback);
            }
        }
    };

    /**
     * 设置页改名后刷新卡片上的名称
     */
    private final BroadcastReceiver mNickChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * 能力集读完后由 DeviceListHelper 处理 4G 卡、云存、固件等检查与提示
     */
    private final OptionSessionCallback mOptionCallback = (device, resultCode, errorCode, requestCode) -> {
        DeviceWrapper wrapper = DeviceListManager.getDefault().findDevice(device.getConnectKey());
        // Only resultCode 0 is handled; other results, devices missing from the list, and
        // callbacks arriving while the fragment is detached are dropped.
        if (resultCode == 0 && wrapper != null && isAdded()) {
            mListHelper.handleOptionGot(wrapper);
        }
    };

    @Override
    protected MainFragmentX35DeviceListBinding bindView(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return MainFragmentX35DeviceListBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    protected void addPresenters() {
    }

    @Override
    protected void init() {
        super.init();
        // The helper receives the activity, the child fragment manager and onListViewCallback,
        // through which every ViewCommand returns.
        mListHelper.init(requireActivity(), getChildFragmentManager(), this::onListViewCallback);
        mAdapter = new X35DeviceListAdapter(getContext(), mODMStyle);
        // 卡片 ViewHolder 创建时要用到生命周期, 必须先设置
        mAdapter.setLifeCycle(getViewLifecycleOwner());
        mAdapter.setOnItemChangedListener(this);
        mBinding.deviceListRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.deviceListRv.setAdapter(mAdapter);
        mBinding.deviceListRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // The absolute offset is read on every scroll instead of summing dy.
                mScrollY = recyclerView.computeVerticalScrollOffset();
                if (mRefreshCallback != null) {
                    mRefreshCallback.scrollChange(mScrollY);
                }
            }
        });
        // Registered here and unregistered in onDestroyView, so the receiver lives as long as the
        // view.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(mNickChangedReceiver, new IntentFilter("device_nick_changed"));
        // showList first shows the manager's current list, then onRefresh requests a fresh one,
        // whose completion rebuilds the list again.
        showList();
        onRefresh();
    }

    @Override
    public void onDestroyView() {
        // Removes the connection callback from every tracked device so that no device keeps
        // calling into a destroyed view.
        for (MonitorDevice device : mRegisteredDevices) {
            device.unregisterEventCallback(mConnectCallback);
        }
        mRegisteredDevices.clear();
        mListHelper.destroy();
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(mNickChangedReceiver);
        super.onDestroyView();
    }

    @Override
    public float getAlpha() {
        // Alpha grows linearly with scroll and is capped at 1: an offset of 100 px gives 0.5, and
        // 200 px or more gives 1.
        return Math.min(1f, mScrollY / 200f);
    }

    @Override
    public void onRefresh() {
        if (mRefreshCallback != null) {
            mRefreshCallback.showRefresh();
        }
        // This fragment is passed as the listener, so completion arrives in onRefreshCompleted.
        DeviceListManager.getDefault().refresh(0, this);
    }

    public void scrollToTop() {
        if (mBinding != null) {
            mBinding.deviceListRv.smoothScrollToPosition(0);
        }
    }

    /**
     * 列表: 有设备时顶部为搜索框, 然后是名称或设备号含搜索词的设备, 末尾为添加设备
     */
    private void showList() {
        if (mAdapter == null) {
            return;
        }
        List<DeviceWrapper> devices = DeviceListManager.getDefault().getList();
        List<ListItemInfo> items = new ArrayList<>();
        // With no devices, the list holds only the add entry.
        if (!devices.isEmpty()) {
            mSearchItem.setViewType(ListItemInfo.ITEM_SEARCH);
            items.add(mSearchItem);
        }
        // Matching is case-insensitive on nickname or UID, so a key of "cam" matches "Front
        // Camera". String.valueOf keeps a null nickname or UID from throwing.
        String key = mSearchKey.toLowerCase();
        for (DeviceWrapper wrapper : devices) {
            if (key.isEmpty() || String.valueOf(wrapper.getNickname()).toLowerCase().contains(key)
                    || String.valueOf(wrapper.getUID()).toLowerCase().contains(key)) {
                items.add(wrapper);
            }
        }
        mAddItem.setViewType(ListItemInfo.ITEM_ADD);
        items.add(mAddItem);
        mAdapter.updateListItems(items, true);
    }

    /**
     * 连接列表中的每台设备, 连接、读能力集和状态(在线/离线/休眠/密码错误)由 DeviceListHelper 处理
     */
    private void connectAll() {
        List<DeviceWrapper> list = DeviceListManager.getDefault().getList();
        for (DeviceWrapper wrapper : list) {
            MonitorDevice device = wrapper.getDevice();
            // The callback is registered only on devices not yet tracked, so repeated refreshes do
            // not stack duplicate callbacks.
            if (!mRegisteredDevices.contains(device)) {
                device.registerEventCallback(mConnectCallback);
                mRegisteredDevices.add(device);
            }
        }
        // The helper still receives the whole list, including devices that were already tracked.
        mListHelper.handleRefreshList(getContext(), list, mOptionCallback);
    }

    /**
     * DeviceListHelper 发来的界面命令
     */
    private void onListViewCallback(ViewCommand command) {
        // Commands can arrive after the view or fragment is gone, and they are dropped then.
        if (mAdapter == null || !isAdded()) {
            return;
        }
        switch (command.type) {
            case DeviceListHelper.NOTIFY_LIST:
            case DeviceListHelper.UPDATE_DEVICE_LIST_WHEN_PWD_CHANGE:
                mAdapter.notifyDataSetChanged();
                break;
            case DeviceListHelper.NOTIFY_LIST_ITEM:
            case DeviceListHelper.SHOW_LTE_GETTING_RESULT: // 4G 卡信息已查询: 刷新卡片的流量状态
                if (command.wrapper != null) {
                    mAdapter.updateItem(command.wrapper);
                }
                break;
            case DeviceListHelper.SHOW_DELETE_DEVICE_PROMPT:
                // A result of 1 is success: the device stops reporting connection changes and
                // leaves the tracked set, its UID goes to other pages on action_delete_device, and
                // the list is rebuilt.
                if (command.result == 1) {
                    command.wrapper.getDevice().unregisterEventCallback(mConnectCallback);
                    mRegisteredDevices.remove(command.wrapper.getDevice());
                    showToast(SrcStringManager.SRC_devicelist_device_been_deleted);
                    LiveDataBus.getInstance().with("action_delete_device", String.class).postValue(command.wrapper.getUID());
                    showList();
                } else {
                    showToast(SrcStringManager.SRC_devicesetting_setup_fail);
                }
                break;
            case DeviceListHelper.SHOW_MODIFY_PASSWORD_PROMPT:
                // 服务器已保存新密码: 更新设备信息后重新连接
                if (command.result == 1 && command.wrapper != null) {
                    // The stored password is written into the device info first, then the device
                    // disconnects and reconnects so its session uses the new password.
                    command.wrapper.getInfo().setDevice_password(mPendingPassword);
                    command.wrapper.updateInfo(command.wrapper.getInfo());
                    command.wrapper.getDevice().disconnect();
                    command.wrapper.getDevice().connect();
                    mAdapter.updateItem(command.wrapper);
                } else {
                    showToast(SrcStringManager.SRC_devicesetting_setup_fail);
                }
                break;
            case DeviceListHelper.SHOW_OPERATION_DIALOG:
                // 首次加载到设备后的首页弹窗, 有内容时弹出图片
                ListOperationSlotInfo.SlotInfo result = (ListOperationSlotInfo.SlotInfo) command.extras[0];
                ListOperationSlotInfo.ContentValue value = result.getContent_Value();
                if (value != null) {
                    new HomePopupImageDialog(requireContext(), value).showImage(value.getImg_url());
                }
                break;
            case DeviceListHelper.FOUND_A_DEVICE_NEED_TO_UPGRADE_FW:
                // 有新固件: 确认后升级, 结果由 SHOW_UPGRADE_FIRMWARE_PROMPT_OK 返回
                showPrompt(command.wrapper, SrcStringManager.SRC_Update_Version_update_tips,
                        () -> mListHelper.performUpgradeFW(command.wrapper, (String) command.extras[0]));
                break;
            case DeviceListHelper.SHOW_UPGRADE_FIRMWARE_PROMPT_OK:
                // Here a result of 0 means success, unlike the delete and password commands, which
                // use 1.
                showToast(command.result == 0 ? SrcStringManager.SRC_updated : SrcStringManager.SRC_devicesetting_setup_fail);
                break;
            case DeviceListHelper.SHOW_BUY_CLOUD_PROMPT:
            case DeviceListHelper.SHOW_ENABLE_CLOUD_UPLOAD_PROMPT:
                // Both cloud prompts open the store with from 10, and the LTE prompt uses 22,
                // matching the values the card actions pass.
                showPrompt(command.wrapper, SrcStringManager.SRC_playback_go_buy_cloud, () -> openStore(command.wrapper, 10));
                break;
            case DeviceListHelper.SHOW_LTE_RECHARGE_PROMPT:
                showPrompt(command.wrapper, SrcStringManager.SRC_devicelist_lte_recharge_remind, () -> openStore(command.wrapper, 22));
                break;
            default:
                break;
        }
    }

    /**
     * Confirmation dialog titled with the device nickname; only the positive button runs
     * onConfirm, and cancel does nothing.
     */
    private void showPrompt(DeviceWrapper wrapper, int message, Runnable onConfirm) {
        new AlertDialog.Builder(requireContext())
                .setTitle(wrapper.getNickname())
                .setMessage(message)
                .setNegativeButton(SrcStringManager.SRC_cancel, null)
                .setPositiveButton(SrcStringManager.SRC_confirm, (d, w) -> onConfirm.run())
                .show();
    }

    private void openStore(DeviceWrapper wrapper, int from) {
        RouterUtil.build("/ModuleDevice/CloudStoreActivity03")
                .withString("uid_key", wrapper.getUID())
                .withInt("from", from)
                .navigation(getContext());
    }

    // OnListChangedListener

    @Override
    public void onDeviceAdded(DeviceWrapper deviceWrapper) {
    }

    @Override
    public void onDeviceInfoChanged(DeviceWrapper deviceWrapper) {
    }

    @Override
    public void onDeviceRemoved(DeviceWrapper deviceWrapper) {
        // A device removed from the manager loses its callback and its tracking before the list is
        // rebuilt.
        deviceWrapper.getDevice().unregisterEventCallback(mConnectCallback);
        mRegisteredDevices.remove(deviceWrapper.getDevice());
        showList();
    }

    @Override
    public void onRefreshCompleted(int code, boolean changed) {
        // Runs after every refresh regardless of the code: rebuild, connect, notify other pages
        // (sending the code as text), then end the refresh indicator.
        showList();
        connectAll();
        LiveDataBus.getInstance().with("action_refresh_complete", Boolean.class).postValue(true);
        // 设备列表变化通知其它页(消息页重置设备和类型筛选)
        LiveDataBus.getInstance().with("device_list_chane_notify_other_page", String.class).postValue(String.valueOf(code));
        if (mRefreshCallback != null) {
            mRefreshCallback.refreshComplete();
        }
    }

    @Override
    public void onCommandResult(int cmd) {
    }

    @Override
    public void onCameraCountChanged(DeviceWrapper deviceWrapper, int oldCount, int newCount) {
        // Rebuilt as after a refresh; connectAll skips devices that are already tracked.
        showList();
        connectAll();
    }

    // OnItemChangedListener

    @Override
    public void onItemClicked(View view, ListItemInfo info, int position, int action, Object... extras) {
        JALog.i(TAG, "onItemClicked action " + action);
        // The search and add entries react only to actions 19 and 45, which open device-type
        // selection.
        if (!(info instanceof DeviceWrapper)) {
            if (action == 19 || action == 45) {
                RouterUtil.build("/ModuleDevice/AddDeviceTypeActivity").navigation(getContext());
            }
            return;
        }
        DeviceWrapper wrapper = (DeviceWrapper) info;
        switch (action) {
            case 1:
                // Compares the connect description with the wrong-password string id; in that
                // state the tap asks for a password instead of opening the preview.
                if (wrapper.getConnectDescription() == SrcStringManager.SRC_devicelist_wrong_user_name_password) {
                    showPasswordDialog(wrapper);
                } else {
                    openDisplay(wrapper, 0);
                }
                break;
            case 7:
                openDisplay(wrapper, 7);
                break;
            // Actions 21 and 38 share a target and both open the display with from 21.
            case 21:
            case 38:
                openDisplay(wrapper, 21);
                break;
            case 15:
            case 17:
            case 47:
                // Action 47 opens the store with from 61, while 15 and 17 use 10.
                openStore(wrapper, action == 47 ? 61 : 10);
                break;
            case 4:
                // 4G 流量提示的 "立即充值": 流量充值页
                openStore(wrapper, 22);
                break;
            case 6:
                // The message tab opens only when the host is X35MainActivity; otherwise the tap
                // does nothing.
                if (getActivity() instanceof X35MainActivity) {
                    ((X35MainActivity) getActivity()).showMessageTab(wrapper.getUID());
                }
                break;
            case 5:
                // the device's share page: invite family with the device's QR code
                DeviceSetupInfo setupInfo = new DeviceSetupInfo();
                setupInfo.setEseeId(wrapper.getUID());
                setupInfo.setDeviceUser(wrapper.getInfo().getDevice_user());
                setupInfo.setDevicePassword(wrapper.getInfo().getDevice_password());
                // A null capability list is replaced by an empty one before the setup info goes to
                // the share page.
                setupInfo.setCapabilities(wrapper.getInfo().getCapabilities() == null
                        ? new java.util.ArrayList<>() : wrapper.getInfo().getCapabilities());
                setupInfo.setChannelCount(wrapper.getChannelCount());
                Router.build("com.dalvafen.device.activity.ShareToFamilyGuideActivity")
                        .with("intent_setup_info", setupInfo).go(getContext());
                break;
            case 8:
            case 41:
                // Binocular devices get their own settings page and every other device gets the
                // single-device settings page, both with from 1.
                Router.build(wrapper.isBinocularDevice()
                                ? "com.bravora.modulemain.feature.binocular.mvvm.view.X35DevSettingBinocularActivity"
                                : "com.bravora.modulemain.x350.view.X35DevSettingSingleActivity")
                        .with("uid_key", wrapper.getUID()).with("from", 1).go(getContext());
                break;
            case 2:
            case 34:
                showDeviceMenu(wrapper);
                break;
            default:
                break;
        }
    }

    /**
     * 预览/回放页面按设备类型选择
     */
    private void openDisplay(DeviceWrapper wrapper, int from) {
        // Checks run in order and later ones override earlier ones: triple-camera picks its page
        // first, the dual-camera group replaces it, and panorama replaces any of them. For
        // example, a device that is both triple-camera and panorama opens CommonDisplayActivityV3.
        String path = wrapper.isTripleCameraDevice() ? "/ModuleMain/X35TripleCameraDeviceDisplayActivity"
                : "/ModuleMain/X35CommonDisplayActivity";
        if (wrapper.isLensSupportLinkageDevice() || wrapper.isLensNotSupportLinkageDevice() || wrapper.isCloseupDevice()
                || wrapper.isBinocularDevice() || wrapper.isBatteryDualDoorBellDev()) {
            path = "/ModuleMain/X35DualCameraDeviceDisplayActivity";
        }
        if (wrapper.isPanoramaDev()) {
            path = "/ModuleMain/CommonDisplayActivityV3";
        }
        Bundle bundle = new Bundle();
        bundle.putString("uid_key", wrapper.getUID());
        bundle.putInt("from", from);
        // Channel 0 is always used here, while onChannelItemClicked passes the tapped channel.
        bundle.putInt("channel", 0);
        RouterUtil.build(path).with(bundle).navigation(getContext());
    }

    /**
     * 卡片菜单: 重命名, 置顶, 删除, 设置
     */
    private void showDeviceMenu(DeviceWrapper wrapper) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        String[] items = {getString(R.string.main_device_menu_rename), getString(R.string.main_device_menu_top),
                getString(R.string.main_device_menu_delete), getString(R.string.main_device_menu_setting)};
        new AlertDialog.Builder(context)
                .setTitle(wrapper.getNickname())
                .setItems(items, (dialog, which) -> {
                    // which follows the items array order: rename, set to top, delete, settings.
                    if (which == 0) {
                        showRenameDialog(wrapper);
                    } else if (which == 1) {
                        // Set-to-top goes through DeviceListManager with this fragment as
                        // listener, so its list callbacks follow.
                        DeviceListManager.getDefault().x35Set2Top(wrapper, this);
                    } else if (which == 2) {
                        confirmDelete(wrapper);
                    } else {
                        // 非 LieJu 风格的卡片不显示设置按钮, 从菜单进入
                        onItemClicked(null, wrapper, -1, 8);
                    }
                })
                .show();
    }

    private void confirmDelete(DeviceWrapper wrapper) {
        new AlertDialog.Builder(requireContext())
                .setMessage(getString(R.string.main_device_delete_confirm, wrapper.getNickname()))
                .setNegativeButton(SrcStringManager.SRC_cancel, null)
                .setPositiveButton(SrcStringManager.SRC_confirm, (d, w) -> mListHelper.deleteDevice(wrapper))
                .show();
    }

    private void showRenameDialog(DeviceWrapper wrapper) {
        EditText input = new EditText(requireContext());
        input.setId(R.id.name_edt);
        input.setSingleLine(true);
        input.setHint(R.string.main_device_rename_hint);
        input.setText(wrapper.getNickname());
        new AlertDialog.Builder(requireContext())
                .setTitle(R.string.main_device_menu_rename)
                .setView(input)
                .setNegativeButton(SrcStringManager.SRC_cancel, null)
                .setPositiveButton(SrcStringManager.SRC_confirm, (d, w) -> {
                    String name = input.getText().toString().trim();
                    // A blank or whitespace-only name is ignored with no message.
                    if (!TextUtils.isEmpty(name)) {
                        renameDevice(wrapper, name);
                    }
                })
                .show();
    }

    /**
     * 密码错误时输入设备密码, 由 DeviceListHelper 保存到服务器, 成功后重新连接
     */
    private void showPasswordDialog(DeviceWrapper wrapper) {
        EditText input = new EditText(requireContext());
        input.setSingleLine(true);
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        input.setHint(SrcStringManager.SRC_editDevice_enter_password);
        new AlertDialog.Builder(requireContext())
                .setTitle(SrcStringManager.SRC_devicelist_wrong_user_name_password)
                .setView(input)
                .setNegativeButton(SrcStringManager.SRC_cancel, null)
                .setPositiveButton(SrcStringManager.SRC_confirm, (d, w) -> {
                    // Stored before the call because the helper's result command does not carry
                    // the password.
                    mPendingPassword = input.getText().toString();
                    // The server result returns to onListViewCallback as
                    // SHOW_MODIFY_PASSWORD_PROMPT.
                    mListHelper.modifyServerPassword(wrapper, mPendingPassword, 0, this::onListViewCallback);
                })
                .show();
    }

    private void renameDevice(DeviceWrapper wrapper, String nickname) {
        // Sends the existing user and password along with the new nickname.
        OpenAPIManager.getInstance().getDeviceController().modifyDevice(UserCache.getInstance().getAccessToken(),
                wrapper.getInfo().getDevice_id(), wrapper.getUID(), wrapper.getInfo().getDevice_user(), wrapper.getInfo().getDevice_password(),
                nickname, -1, 0, null, wrapper.isTemporaryDev(), String.class, (result, data, e) -> {
                    // Only a result of exactly 1 counts as success; a null result or a detached
                    // fragment shows the failure toast, and the local info and card are left
                    // unchanged.
                    if (result == null || result != 1 || !isAdded()) {
                        showToast(SrcStringManager.SRC_devicesetting_setup_fail);
                        return;
                    }
                    wrapper.getInfo().setNickname(nickname);
                    wrapper.updateInfo(wrapper.getInfo());
                    mAdapter.updateItem(wrapper);
                });
    }

    @Override
    public void onItemThirdAdClicked(View view, int position, int action) {
    }

    @Override
    public void onChannelItemClicked(View view, DeviceWrapper wrapper, int position, int channel, int action) {
        // Channel taps always open the common display page, whatever the device type.
        Bundle bundle = new Bundle();
        bundle.putString("uid_key", wrapper.getUID());
        bundle.putInt("channel", channel);
        RouterUtil.build("/ModuleMain/X35CommonDisplayActivity").with(bundle).navigation(getContext());
    }

    @Override
    public void onItemAttach(ListItemInfo info, int position) {
        // 卡片显示时查询未读消息数; 回调会刷新卡片, 所以等这次布局结束
        if (info instanceof DeviceWrapper && mBinding != null) {
            mBinding.deviceListRv.post(() -> mListHelper.handleAttachList((DeviceWrapper) info));
        }
    }

    @Override
    public void onTextChange(ListItemInfo info, int position, int action, CharSequence content) {
        // Null counts as empty, and the trimmed text is compared, so the list is rebuilt only when
        // the effective key changes; for example, adding a trailing space does nothing.
        String key = content == null ? "" : content.toString().trim();
        if (!key.equals(mSearchKey)) {
            mSearchKey = key;
            showList();
        }
    }
}
