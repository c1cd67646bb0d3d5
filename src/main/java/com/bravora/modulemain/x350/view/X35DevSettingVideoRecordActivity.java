package com.bravora.modulemain.x350.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravora.commonutils.dialog.X35LoadingDialog;
import com.bravora.commonutils.mvvmbase.BaseMVVMActivity;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.X35MainActivityCommonListBinding;
import com.bravora.modulemain.databinding.X35MainDeviceSettingSectionBinding;
import com.bravora.modulemain.databinding.X35MainItemDeviceSettingBinding;
import com.bravora.modulemain.databinding.X35MainItemDeviceSettingCheckboxBinding;
import com.bravora.modulemain.pojo.X35SettingItem;
import com.bravora.modulemain.x350.model.X35DevSettingVideoRecordVM;
import com.bravora.modulemain.x350.view.dialog.X35VideoRecordModeDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 录像设置: 录像模式, 休眠时长, 非人过滤等开关
 */
public class X35DevSettingVideoRecordActivity extends BaseMVVMActivity<X35DevSettingVideoRecordVM, X35MainActivityCommonListBinding> {

    private final ItemAdapter mAdapter = new ItemAdapter();
    private X35LoadingDialog mLoadingDialog;
    private X35VideoRecordModeDialog mRecordModeDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.x35_main_activity_common_list;
    }

    @Override
    protected X35DevSettingVideoRecordVM bindViewModel() {
        return new ViewModelProvider(this).get(X35DevSettingVideoRecordVM.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.tvTitle.setText(R.string.setting_video_record);
        binding.ivBack.setOnClickListener(v -> finish());
        binding.rvSetting.setLayoutManager(new LinearLayoutManager(this));
        binding.rvSetting.setAdapter(mAdapter);
        viewModel.getSettingItems().observe(this, mAdapter::setItems);
        viewModel.getLoading().observe(this, loading -> {
            if (loading.isShow()) {
                if (mLoadingDialog == null) mLoadingDialog = new X35LoadingDialog(this);
                mLoadingDialog.show();
            } else if (mLoadingDialog != null) {
                mLoadingDialog.dismiss();
            }
        });
        viewModel.getErrorMsg().observe(this, event -> showToast(event.getContentIfNotHandled()));
        viewModel.getTipsMsg().observe(this, event -> showToast(event.getContentIfNotHandled()));
        viewModel.getShowRecordModeDialog().observe(this, v -> showRecordModeDialog());
        viewModel.getAovRecordModeSetting().observe(this, v -> startActivity(new android.content.Intent(this, X35DevSettingRecordModeActivity.class)
                .putExtra("uid_key", viewModel.getDeviceWrapper().getUID())));
        viewModel.initData(getIntent());
        if (viewModel.getDeviceWrapper() == null) {
            finish();
        }
    }

    private void showRecordModeDialog() {
        if (viewModel.getRecordMode().getValue() == null) {
            return;
        }
        if (mRecordModeDialog == null) {
            mRecordModeDialog = new X35VideoRecordModeDialog(this);
            mRecordModeDialog.setData(viewModel.getRecordMode().getValue());
            mRecordModeDialog.getAdapter().setOnItemClickListener((adapter, view, position) -> viewModel.onRecordModeDialogChecked(position));
            mRecordModeDialog.setOnLeftButtonOnClickListener(v -> {
                viewModel.cancelChangeMode();
                mRecordModeDialog.dismiss();
            });
            mRecordModeDialog.setOnRightButtonClickListener(v -> {
                mRecordModeDialog.dismiss();
                viewModel.onRecordModeDialogConfirm();
            });
        }
        mRecordModeDialog.show();
    }

    private void onItemClick(X35SettingItem item) {
        if ("record_setting_item_record_mode".equals(item.getItemTag())) {
            viewModel.onRecordModeSetting();
        }
    }

    private void showToast(String msg) {
        if (msg != null) Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        if (mLoadingDialog != null) mLoadingDialog.dismiss();
        if (mRecordModeDialog != null) mRecordModeDialog.dismiss();
        super.onDestroy();
    }

    private class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<X35SettingItem> mItems = new ArrayList<>();

        void setItems(List<X35SettingItem> items) {
            mItems.clear();
            mItems.addAll(items);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }

        @Override
        public int getItemViewType(int position) {
            int type = mItems.get(position).getItemType();
            return type == X35SettingItem.TYPE_SECTION_TITLE_WITH_DIVIDER ? X35SettingItem.TYPE_SECTION_TITLE : type;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            ViewDataBinding b;
            if (viewType == X35SettingItem.TYPE_SECTION_TITLE) {
                b = X35MainDeviceSettingSectionBinding.inflate(inflater, parent, false);
            } else if (viewType == X35SettingItem.TYPE_CHECKBOX) {
                b = X35MainItemDeviceSettingCheckboxBinding.inflate(inflater, parent, false);
            } else {
                b = X35MainItemDeviceSettingBinding.inflate(inflater, parent, false);
            }
            return new RecyclerView.ViewHolder(b.getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ViewDataBinding b = androidx.databinding.DataBindingUtil.getBinding(holder.itemView);
            X35SettingItem item = mItems.get(position);
            if (b instanceof X35MainDeviceSettingSectionBinding) {
                ((X35MainDeviceSettingSectionBinding) b).tvSectionTitle.setText(item.getTitle());
            } else if (b instanceof X35MainItemDeviceSettingCheckboxBinding) {
                X35MainItemDeviceSettingCheckboxBinding cb = (X35MainItemDeviceSettingCheckboxBinding) b;
                cb.tvTitle.setText(item.getTitle());
                cb.tvSubtitle.setText(item.getSubTitle());
                cb.tvSubtitle.setVisibility(isEmpty(item.getSubTitle()) ? View.GONE : View.VISIBLE);
                cb.cbSetting.setOnCheckedChangeListener(null);
                cb.cbSetting.setChecked(item.isChecked());
                cb.cbSetting.setOnCheckedChangeListener((buttonView, isChecked) ->
                        viewModel.onItemCheckedChanged(holder.getBindingAdapterPosition(), isChecked));
            } else if (b instanceof X35MainItemDeviceSettingBinding) {
                X35MainItemDeviceSettingBinding cb = (X35MainItemDeviceSettingBinding) b;
                cb.tvTitle.setText(item.getTitle());
                cb.tvSubtitle.setText(item.getSubTitle());
                cb.tvSubtitle.setVisibility(isEmpty(item.getSubTitle()) ? View.GONE : View.VISIBLE);
                cb.tvRightText.setText(item.getRightText());
                cb.ivNext.setVisibility(item.isShowNext() ? View.VISIBLE : View.GONE);
                b.getRoot().setOnClickListener(v -> onItemClick(item));
            }
            holder.itemView.setVisibility(item.getVisibility());
        }

        private boolean isEmpty(CharSequence s) {
            return s == null || s.length() == 0;
        }
    }
}
