/*
 * Dialog listing nearby Bluetooth devices, one row per device with add and ignore actions. Callers
 * change it through addItemInfo, removeItem and clearAllItem. Items are kept in mItems and matched
 * by device name only, so repeated scans of one name stay as one row. Each change tells the
 * adapter to redraw the whole list, and rows are built in code as three text views.
 */
package com.dalvafen.device.dialog;

import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvafen.device.R;
import com.dalvafen.device.databinding.DeviceDialogX35BleListBinding;
import com.dalvafen.device.pojo.CodeExtra;

import java.util.ArrayList;
import java.util.List;

/**
 * 扫码页发现附近蓝牙设备时弹出的列表，每项可添加或忽略
 */
public class X35BleDeviceListDialog extends Dialog {

    /**
     * Scan entry; only mDeviceName and mDeviceId are read here, the name for matching and both for
     * the row label.
     */
    public static class ItemInfo {
        public String mDeviceName;
        public BluetoothDevice mDevice;
        public int mRssi;
        public String mDeviceId;
        public int mDeviceType;
        public int mSeq;
    }

    public interface ClickListener {
        void clickAdd(ItemInfo itemInfo);

        void clickIgnore(ItemInfo itemInfo);

        void clickClose();
    }

    /**
     * Items in display order; no two added through addItemInfo share a device name.
     */
    private final List<ItemInfo> mItems = new ArrayList<>();
    private final ItemAdapter mAdapter = new ItemAdapter();
    private ClickListener mClickListener;

    public X35BleDeviceListDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DeviceDialogX35BleListBinding binding = DeviceDialogX35BleListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.bleListTitleTv.setText(R.string.device_ble_list_title);
        // Close dismisses first, then tells the listener.
        binding.bleListCloseIv.setOnClickListener(v -> {
            dismiss();
            if (mClickListener != null) {
                mClickListener.clickClose();
            }
        });
        binding.bleListRv.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.bleListRv.setAdapter(mAdapter);
    }

    public void setClickListener(ClickListener listener) {
        mClickListener = listener;
    }

    public boolean containItem(ItemInfo info) {
        return indexOf(info) >= 0;
    }

    /**
     * Linear search by device name using TextUtils.equals, so two null names also match and other
     * fields are ignored; returns -1 when no item matches.
     */
    private int indexOf(ItemInfo info) {
        for (int i = 0; i < mItems.size(); i++) {
            if (TextUtils.equals(mItems.get(i).mDeviceName, info.mDeviceName)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * An item whose name is already listed is dropped even if its other fields differ, so the
     * first item stays.
     */
    public void addItemInfo(ItemInfo info) {
        if (!containItem(info)) {
            mItems.add(info);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Removes the listed item with the same name, which may be a different object from the one
     * passed.
     */
    public void removeItem(ItemInfo info) {
        int index = indexOf(info);
        if (index >= 0) {
            mItems.remove(index);
            mAdapter.notifyDataSetChanged();
        }
    }

    public void clearAllItem() {
        mItems.clear();
        mAdapter.notifyDataSetChanged();
    }

    private class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setGravity(Gravity.CENTER_VERTICAL);
            // setPadding takes pixels, not dp.
            row.setPadding(24, 24, 24, 24);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // Three children: label, add and ignore. The label has width 0 and weight 1, so it
            // fills the space the two wrapped buttons leave.
            for (int i = 0; i < 3; i++) {
                TextView tv = new TextView(parent.getContext());
                tv.setPadding(16, 8, 16, 8);
                row.addView(tv, new LinearLayout.LayoutParams(i == 0 ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, i == 0 ? 1 : 0));
            }
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ItemInfo info = mItems.get(position);
            LinearLayout row = (LinearLayout) holder.itemView;
            // A name that CodeExtra.build parses shows its eseeId; otherwise the device ID, and
            // failing that the raw name.
            CodeExtra extra = CodeExtra.build(info.mDeviceName);
            ((TextView) row.getChildAt(0)).setText(extra != null ? extra.getEseeId()
                    : (info.mDeviceId != null ? info.mDeviceId : info.mDeviceName));
            TextView addTv = (TextView) row.getChildAt(1);
            addTv.setText(R.string.device_ble_list_add);
            // Listeners are set on every bind, which replaces those of the item a recycled row
            // showed before; add and ignore leave the list unchanged themselves.
            addTv.setOnClickListener(v -> {
                if (mClickListener != null) {
                    mClickListener.clickAdd(info);
                }
            });
            TextView ignoreTv = (TextView) row.getChildAt(2);
            ignoreTv.setText(R.string.device_ble_list_ignore);
            ignoreTv.setOnClickListener(v -> {
                if (mClickListener != null) {
                    mClickListener.clickIgnore(info);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }
    }
}
