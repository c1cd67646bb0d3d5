/*
 * Builds the device settings screen: a header with the device details, a list of settings and a
 * reboot row, all in one RecyclerView. The view model supplies items and header through LiveData.
 * It also sends actions that close the rename dialog, show a message or open an item's page. The
 * activity builds the rename, volume, password and reboot dialogs and starts the linked screens.
 * The adapter puts the header at position 0 and the footer last, so item i sits at adapter
 * position i + 1, and it watches every item so a changed property redraws that row.
 */
package com.bravora.modulemain.x350.view;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.dialog.CommonTipDialog;
import com.bravora.commonutils.dialog.X35CommonInputDialog;
import com.bravora.commonutils.dialog.X35LoadingDialog;
import com.bravora.commonutils.mvvmbase.BaseMVVMActivity;
import com.bravora.commonutils.router.RouterUtil;
import com.bravora.modulemain.R;
import com.bravora.modulemain.activity.setting.DeviceWifiInfoActivity;
import com.bravora.modulemain.databinding.X35MainActivityCommonListBinding;
import com.bravora.modulemain.databinding.X35MainDeviceSettingHeaderBinding;
import com.bravora.modulemain.databinding.X35MainDeviceSettingSectionBinding;
import com.bravora.modulemain.databinding.X35MainDialogDevSettingSetDevNameBinding;
import com.bravora.modulemain.databinding.X35MainDialogFramesVolumeBinding;
import com.bravora.modulemain.databinding.X35MainItemDeviceRebootFootBinding;
import com.bravora.modulemain.databinding.X35MainItemDeviceSettingBinding;
import com.bravora.modulemain.databinding.X35MainItemDeviceSettingCheckboxBinding;
import com.bravora.modulemain.pojo.X35SettingItem;
import com.bravora.modulemain.x350.bean.X35DevSettingHeaderInfo;
import com.bravora.modulemain.x350.model.X35DevSettingGatewayVM;
import com.bravora.modulesrc.SrcStringManager;
import com.dalvafen.device.helper.BleDeviceHelper;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.http.http.response.JAResultListener;
import com.dalvafen.http.pojo.base.BaseInfo;
import com.dalvafen.http.pojo.device.DeviceInfo;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备设置页: 头部(名称, 型号, ID, 固件, 状态, 电量/信号), 设置项列表与重启
 */
public class X35DevSettingGatewayActivity extends BaseMVVMActivity<X35DevSettingGatewayVM, X35MainActivityCommonListBinding> {

    /**
     * Created with the activity; the items and header arrive later through observe.
     */
    private final SettingAdapter mAdapter = new SettingAdapter();
    private X35LoadingDialog mLoadingDialog;
    /**
     * Kept so the view model's dismiss action and onDestroy can close it.
     */
    private Dialog mRenameDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.x35_main_activity_common_list;
    }

    @Override
    protected X35DevSettingGatewayVM bindViewModel() {
        return new ViewModelProvider(this).get(X35DevSettingGatewayVM.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.tvTitle.setText(SrcStringManager.SRC_setting);
        binding.ivBack.setOnClickListener(v -> finish());
        binding.rvSetting.setLayoutManager(new LinearLayoutManager(this));
        binding.rvSetting.setAdapter(mAdapter);
        observe();
        viewModel.initData(getIntent());
        // initData runs after the observers are registered; with no device the screen closes.
        if (viewModel.getDeviceWrapper() == null) {
            finish();
        }
    }

    private void observe() {
        viewModel.getSettingItems().observe(this, items -> mAdapter.setItems(items));
        viewModel.getHeadInfo().observe(this, mAdapter::setHeader);
        viewModel.getLoading().observe(this, loading -> {
            if (loading.isShow()) {
                if (mLoadingDialog == null) mLoadingDialog = new X35LoadingDialog(this);
                mLoadingDialog.show();
            } else if (mLoadingDialog != null) {
                mLoadingDialog.dismiss();
            }
        });
        // showToast skips null messages, so an event that has already been handled shows nothing.
        viewModel.getErrorMsg().observe(this, event -> showToast(event.getContentIfNotHandled()));
        viewModel.getTipsMsg().observe(this, event -> showToast(event.getContentIfNotHandled()));
        viewModel.getAction().observe(this, action -> {
            // Actions are matched in order: the two codes first, then any payload that is a
            // setting item opens its page.
            if (action.getAction() == X35DevSettingGatewayVM.ACTION_DISMISS_RENAME_DIALOG) {
                if (mRenameDialog != null) mRenameDialog.dismiss();
            } else if (action.getAction() == X35DevSettingGatewayVM.ACTION_MESSAGE_SHOW) {
                showToast(String.valueOf(action.getData()));
            } else if (action.getData() instanceof X35SettingItem) {
                openItem((X35SettingItem) action.getData());
            }
        });
        // Each value is passed straight to startActivity.
        viewModel.getChannelItem().observe(this, this::startActivity);
        // The bundle sent with the event is not used; the dialog reads the device from the view
        // model later.
        viewModel.getPwdSetting().observe(this, bundle -> showPasswordDialog());
        viewModel.getAlarmVolume().observe(this, this::showAlarmVolumeDialog);
    }

    /**
     * 其它设置项打开对应页面
     */
    private void openItem(X35SettingItem item) {
        if ("base_station_setting_storage".equals(item.getItemTag())) {
            // The storage page is opened through the router with the device uid.
            RouterUtil.build("/ModuleMain/X35DevSettingStorageActivity")
                    .withString("uid_key", viewModel.getDeviceWrapper().getUID())
                    .navigation(this);
        } else if ("base_station_setting_wifi_connect".equals(item.getItemTag())) {
            startActivity(new android.content.Intent(this, DeviceWifiInfoActivity.class)
                    .putExtra("uid_key", viewModel.getDeviceWrapper().getUID()));
        } else if ("base_station_setting_lte_manager".equals(item.getItemTag())) {
            // A null state means the card can be managed, so its page opens. Any other state is
            // shown as a message: one text for another card, and an error text for everything
            // else.
            Integer state = viewModel.handlerLteManager();
            if (state == null) {
                startActivity(new android.content.Intent(this, X35DevSetting4gCardManagerActivity.class)
                        .putExtra("uid_key", viewModel.getDeviceWrapper().getUID()));
            } else {
                showToast(getString(state == X35DevSettingGatewayVM.CARD_MANAGER_4G_USING_OTHER_CARD
                        ? R.string.setting_4g_other_card : R.string.setting_4g_card_exception));
            }
        }
    }

    private void showToast(String msg) {
        if (msg != null) Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    void showRenameDialog() {
        X35MainDialogDevSettingSetDevNameBinding dialogBinding = X35MainDialogDevSettingSetDevNameBinding.inflate(getLayoutInflater());
        dialogBinding.tvDialogTitle.setText(SrcStringManager.SRC_adddevice_set_name);
        dialogBinding.etDevName.setText(viewModel.getEditDeviceName().get());
        dialogBinding.tvCancel.setText(SrcStringManager.SRC_cancel);
        dialogBinding.tvConfirm.setText(SrcStringManager.SRC_confirm);
        mRenameDialog = new Dialog(this);
        mRenameDialog.setContentView(dialogBinding.getRoot());
        dialogBinding.tvCancel.setOnClickListener(v -> {
            viewModel.cancelRename();
            mRenameDialog.dismiss();
        });
        // Confirm does not close the dialog; it stays open until the view model sends the dismiss
        // action.
        dialogBinding.tvConfirm.setOnClickListener(v -> {
            // The name is trimmed before it is stored for the rename.
            viewModel.getEditDeviceName().set(dialogBinding.etDevName.getText().toString().trim());
            viewModel.doDeviceRename();
        });
        mRenameDialog.show();
    }

    /**
     * 报警音量: 拖动选择 0-100, 确定后写入设备
     */
    void showAlarmVolumeDialog(Integer volume) {
        X35MainDialogFramesVolumeBinding dialogBinding = X35MainDialogFramesVolumeBinding.inflate(getLayoutInflater());
        dialogBinding.titleTv.setText(SrcStringManager.SRC_Devicesetting_Alarm_volume_device);
        dialogBinding.tvCancel.setText(SrcStringManager.SRC_cancel);
        dialogBinding.tvConfirm.setText(SrcStringManager.SRC_confirm);
        // The label follows the bar while it is dragged.
        dialogBinding.setOnProgressChanged((seekBar, progress, fromUser) -> dialogBinding.setProgressStr(String.valueOf(progress)));
        dialogBinding.setProgress(volume == null ? 0 : volume);
        // Shows the starting value, which is 0 when no volume was given.
        dialogBinding.setProgressStr(String.valueOf(dialogBinding.getProgress()));
        Dialog dialog = new Dialog(this);
        dialog.setContentView(dialogBinding.getRoot());
        dialogBinding.tvCancel.setOnClickListener(v -> dialog.dismiss());
        dialogBinding.tvConfirm.setOnClickListener(v -> {
            dialog.dismiss();
            // The value sent is read from the seek bar at the moment of confirm.
            viewModel.changeAlarmVolume(dialogBinding.seekBar.getProgress());
        });
        dialog.show();
    }

    /**
     * 设备密码: 先写入设备, 成功后同步到服务器
     */
    void showPasswordDialog() {
        X35CommonInputDialog dialog = new X35CommonInputDialog(this);
        dialog.setOnClickListener(new X35CommonInputDialog.OnClickListener() {
            @Override
            public void onComplete(String inputStr) {
                dialog.dismiss();
                // Surrounding spaces are removed before the password is used.
                modifyDevicePassword(inputStr.trim());
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        dialog.show();
        dialog.setTitleText(getString(SrcStringManager.SRC_setting_password_module));
    }

    private void modifyDevicePassword(String password) {
        DeviceWrapper wrapper = viewModel.getDeviceWrapper();
        // One loading dialog covers both the device write and the server update, and it is hidden
        // when either step ends.
        if (mLoadingDialog == null) mLoadingDialog = new X35LoadingDialog(this);
        mLoadingDialog.show();
        wrapper.getDevice().getOptions().newSetSession().usePassword().closeAfterFinish()
                .modifyPassword("admin", password)
                .addListener((device, resultCode, errorCode, requestCode) -> {
                    // Any nonzero result stops here, so the server is not updated.
                    if (resultCode != 0) {
                        mLoadingDialog.dismiss();
                        showToast(getString(SrcStringManager.SRC_devicesetting_setup_fail));
                        return;
                    }
                    // The cached device info takes the new password before the server call, so it
                    // holds the new value even if the server update fails.
                    DeviceInfo info = wrapper.getInfo();
                    info.setDevice_password(password);
                    wrapper.updateInfo(info);
                    // The server receives the device's current identity fields with the account
                    // "admin" and the new password.
                    OpenAPIManager.getInstance().getDeviceController().modifyDevice(UserCache.getInstance().getAccessToken(),
                            info.getDevice_id(), wrapper.getUID(), "admin", password, wrapper.getNickname(), info.getDevicetype(),
                            wrapper.getChannelCount(), info.getSerial_id(), wrapper.isTemporaryDev(), BaseInfo.class,
                            (JAResultListener<Integer, BaseInfo>) (result, data, e) -> {
                                mLoadingDialog.dismiss();
                                // The device info is saved whether or not the server accepted the
                                // change.
                                wrapper.saveDeviceInfo(OpenAPIManager.getInstance().isLocalMode());
                                // Only a result of 1 counts as success; null or any other value
                                // shows the failure message.
                                if (result == null || result != 1) {
                                    showToast(getString(SrcStringManager.SRC_devicesetting_setup_fail));
                                }
                            });
                }).commit();
    }

    void showRebootDialog() {
        // For a Bluetooth operation, the reboot order is passed as an ordinal under the discover
        // screen's key. The failure screen reads the same key to pick its title.
        if (viewModel.isShowBleOperate()) {
            // 离线的蓝牙设备: 到相机旁边通过蓝牙重启
            startActivity(new android.content.Intent(this, X35DevSetting4gBleDiscoverActivity.class)
                    .putExtra("uid_key", viewModel.getDeviceWrapper().getUID())
                    .putExtra(X35DevSetting4gBleDiscoverActivity.KEY_ORDER_TYPE, BleDeviceHelper.OrderType.REBOOT.ordinal()));
            return;
        }
        CommonTipDialog dialog = new CommonTipDialog(this);
        dialog.setTitleText(getString(SrcStringManager.SRC_deviceSetting_Restart_describe));
        dialog.setConfirmText(getString(SrcStringManager.SRC_deviceSetting_Restart));
        // The reboot is requested only after the user confirms.
        dialog.setClickListener(view -> viewModel.rebootDev());
        dialog.show();
    }

    private void copyDeviceInfo() {
        // The ID and firmware copy icons both copy the same text from the view model.
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("device", viewModel.getNeedCopyString()));
    }

    @Override
    protected void onDestroy() {
        if (mLoadingDialog != null) mLoadingDialog.dismiss();
        if (mRenameDialog != null) mRenameDialog.dismiss();
        // The items come from the view model and can outlive the activity. The callbacks added in
        // setItems are removed so the items stop pointing at this adapter.
        for (X35SettingItem item : mAdapter.mItems) item.removeOnPropertyChangedCallback(mAdapter.mItemChanged);
        super.onDestroy();
    }

    /**
     * 头部 + 设置项 + 重启
     */
    private class SettingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Negative codes are reserved for the two fixed rows; item types must not use these
         * values.
         */
        private static final int TYPE_HEADER = -1;
        private static final int TYPE_FOOTER = -2;
        private final List<X35SettingItem> mItems = new ArrayList<>();
        /**
         * Null until the view model sends header info; while it is null the list shows nothing.
         */
        private X35DevSettingHeaderInfo mHeader;

        /**
         * 设置项的值改变(如音量写入设备后)时刷新该行
         */
        private final androidx.databinding.Observable.OnPropertyChangedCallback mItemChanged = new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                // Item i is drawn at adapter position i + 1 because the header takes position 0.
                // An item no longer in the list is ignored.
                int index = mItems.indexOf(sender);
                if (index >= 0) notifyItemChanged(index + 1);
            }
        };

        void setItems(List<X35SettingItem> items) {
            // Callbacks on the old items are removed first, so stale items cannot trigger redraws.
            for (X35SettingItem item : mItems) item.removeOnPropertyChangedCallback(mItemChanged);
            mItems.clear();
            mItems.addAll(items);
            for (X35SettingItem item : items) item.addOnPropertyChangedCallback(mItemChanged);
            notifyDataSetChanged();
        }

        void setHeader(X35DevSettingHeaderInfo header) {
            mHeader = header;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // Nothing is shown until a header arrives. After that the count is the items plus the
            // header and footer, so 5 items give 7 rows.
            return mHeader == null ? 0 : mItems.size() + 2;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) return TYPE_HEADER;
            // The footer check comes before the item lookup, so the last position never indexes
            // past mItems.
            if (position == getItemCount() - 1) return TYPE_FOOTER;
            int type = mItems.get(position - 1).getItemType();
            // Both kinds of section title share one layout and one view type.
            return type == X35SettingItem.TYPE_SECTION_TITLE_WITH_DIVIDER ? X35SettingItem.TYPE_SECTION_TITLE : type;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            androidx.databinding.ViewDataBinding b;
            if (viewType == TYPE_HEADER) {
                X35MainDeviceSettingHeaderBinding header = X35MainDeviceSettingHeaderBinding.inflate(inflater, parent, false);
                // Gives the header binding this activity as its lifecycle owner, so any LiveData
                // it binds can update the views.
                header.setLifecycleOwner(X35DevSettingGatewayActivity.this);
                header.tvDevName.setOnClickListener(v -> {
                    // The rename dialog opens only when the header says the name can be edited.
                    if (mHeader != null && mHeader.isCanEdit()) showRenameDialog();
                });
                header.ivDevIdCopy.setOnClickListener(v -> copyDeviceInfo());
                header.ivDevFirmwareVersionCopy.setOnClickListener(v -> copyDeviceInfo());
                b = header;
            } else if (viewType == TYPE_FOOTER) {
                X35MainItemDeviceRebootFootBinding foot = X35MainItemDeviceRebootFootBinding.inflate(inflater, parent, false);
                foot.tvReboot.setText(SrcStringManager.SRC_deviceSetting_Restart);
                foot.tvReboot.setOnClickListener(v -> showRebootDialog());
                b = foot;
            } else if (viewType == X35SettingItem.TYPE_SECTION_TITLE) {
                b = X35MainDeviceSettingSectionBinding.inflate(inflater, parent, false);
            } else if (viewType == X35SettingItem.TYPE_CHECKBOX) {
                b = X35MainItemDeviceSettingCheckboxBinding.inflate(inflater, parent, false);
            } else {
                // Every other type, including unknown ones, uses the plain row layout.
                b = X35MainItemDeviceSettingBinding.inflate(inflater, parent, false);
            }
            return new Holder(b);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            androidx.databinding.ViewDataBinding b = ((Holder) holder).binding;
            if (b instanceof X35MainDeviceSettingHeaderBinding) {
                ((X35MainDeviceSettingHeaderBinding) b).setData(mHeader);
                // Forces the header data into the views during this bind rather than on a later
                // frame.
                b.executePendingBindings();
                return;
            }
            if (b instanceof X35MainItemDeviceRebootFootBinding) {
                return;
            }
            // Past the header and footer checks, position - 1 is the item index.
            X35SettingItem item = mItems.get(position - 1);
            if (b instanceof X35MainDeviceSettingSectionBinding) {
                ((X35MainDeviceSettingSectionBinding) b).tvSectionTitle.setText(item.getTitle());
            } else if (b instanceof X35MainItemDeviceSettingCheckboxBinding) {
                X35MainItemDeviceSettingCheckboxBinding cb = (X35MainItemDeviceSettingCheckboxBinding) b;
                cb.tvTitle.setText(item.getTitle());
                cb.tvSubtitle.setText(item.getSubTitle());
                cb.tvSubtitle.setVisibility(isEmpty(item.getSubTitle()) ? View.GONE : View.VISIBLE);
                // The old listener is removed before the state is set, so a recycled row does not
                // report the programmatic change to the view model.
                cb.cbSetting.setOnCheckedChangeListener(null);
                cb.cbSetting.setChecked(item.isChecked());
                cb.cbSetting.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    item.setChecked(isChecked);
                    // The position is read at click time, so it stays correct if rows have moved
                    // since binding.
                    viewModel.onItemCheck(holder.getBindingAdapterPosition() - 1, item, isChecked);
                });
            } else {
                X35MainItemDeviceSettingBinding cb = (X35MainItemDeviceSettingBinding) b;
                cb.tvTitle.setText(item.getTitle());
                cb.tvSubtitle.setText(item.getSubTitle());
                cb.tvSubtitle.setVisibility(isEmpty(item.getSubTitle()) ? View.GONE : View.VISIBLE);
                cb.tvRightText.setText(item.getRightText());
                cb.ivNext.setVisibility(item.isShowNext() ? View.VISIBLE : View.GONE);
                b.getRoot().setOnClickListener(v -> viewModel.onItemClick(item));
            }
            // Visibility comes from the item, so a hidden item keeps its row position and only its
            // view is hidden.
            b.getRoot().setVisibility(item.getVisibility());
        }

        private boolean isEmpty(CharSequence s) {
            return s == null || s.length() == 0;
        }
    }

    /**
     * Wraps whichever binding onCreateViewHolder made; onBindViewHolder picks the row kind by
     * checking the binding's class.
     */
    private static class Holder extends RecyclerView.ViewHolder {
        final androidx.databinding.ViewDataBinding binding;

        Holder(androidx.databinding.ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
