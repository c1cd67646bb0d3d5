/*
 * Binds BLE scan results to list rows that show a device icon, a name, an "ID:" label, a signal
 * indicator on the name text, and an add control. updateList replaces the backing list and redraws
 * every row. Partial updates sent with the payload constants redraw only the signal indicator or
 * only the type icon. Taps go to the registered OnItemClickListener with the ScanInfo and its
 * position. The flag chosen at construction decides which add control shows and whether the whole
 * row reacts to taps.
 */
package com.dalvafen.device.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalvafen.device.R;
import com.dalvafen.device.receiver.bluetooth.controller.BLEScanController;
import com.bravora.modulesrc.SrcStringManager;

import java.util.ArrayList;
import java.util.List;

public class BleDeviceRecyclerAdapter extends RecyclerView.Adapter<BleDeviceRecyclerAdapter.Holder> {

    /**
     * Payload keys: UPDATE_SIGNAL redraws only the signal indicator and UPDATE_LOADING_UI only the
     * type icon; any other payload falls back to a full bind.
     */
    public static final String UPDATE_SIGNAL = "EXTRA";
    public static final String UPDATE_LOADING_UI = "update_loading_ui";

    /**
     * Null until the first updateList call; getItemCount reports 0 until then, so no row is bound
     * against a null list.
     */
    private List<BLEScanController.ScanInfo> mList;
    private Context mContext;
    /**
     * Set only by the constructor. When true, every row hides the add button, shows the one-key
     * label and makes the whole row clickable.
     */
    private boolean mIsOneKeyAdd;
    private OnItemClickListener mListener;

    public BleDeviceRecyclerAdapter(Context context) {
        mContext = context;
    }

    public BleDeviceRecyclerAdapter(Context context, boolean isOneKeyAdd) {
        mContext = context;
        mIsOneKeyAdd = isOneKeyAdd;
    }

    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_scan_ble_device_info, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        BLEScanController.ScanInfo info = mList.get(position);
        holder.mDeviceIdTv.setText(String.format("ID:%1$s", info.getDeviceId()));
        // Cancels any Glide load still pending on this recycled ImageView, so an image requested
        // for an earlier item cannot land on this row after the icon below is set.
        Glide.with(mContext).clear(holder.mDeviceTypeIv);
        // The type code picks a default icon and name: 67 and 72 share one pair, and 70, 73 and 74
        // share another. Any unlisted code gets the generic device icon with the camera name.
        switch (info.getDeviceType()) {
            case 67:
            case 72:
                holder.mDeviceTypeIv.setImageResource(R.mipmap.add_bluetooth_ic_gun_ball);
                holder.mDeviceNameTv.setText(SrcStringManager.SRC_network_camera);
                break;
            case 55:
                holder.mDeviceTypeIv.setImageResource(R.mipmap.add_bluetooth_ic_gateway_list);
                holder.mDeviceNameTv.setText(SrcStringManager.SRC_deviceSetting_Base_station_equipment);
                break;
            case 68:
                holder.mDeviceTypeIv.setImageResource(R.mipmap.add_btlist_ic_device);
                holder.mDeviceNameTv.setText(SrcStringManager.SRC_add_indoor_base_doorbell);
                break;
            case 70:
            case 73:
            case 74:
                holder.mDeviceTypeIv.setImageResource(R.mipmap.add_btlist_ic_doorbell);
                holder.mDeviceNameTv.setText(SrcStringManager.SRC_adddevice_find_visual_doorbell);
                break;
            default:
                holder.mDeviceTypeIv.setImageResource(R.mipmap.search_list_ic_device);
                holder.mDeviceNameTv.setText(SrcStringManager.SRC_network_camera);
                break;
        }
        // A loading entry swaps the type icon for the default icon, which then also becomes the
        // error image for the Glide load below.
        if (info.isLoading()) {
            holder.mDeviceTypeIv.setImageResource(R.mipmap.add_icon_device_default_list);
        }
        String url = info.getDevProductImg();
        String devProductName = info.getDevProductName();
        if (!TextUtils.isEmpty(url)) {
            // The icon set at this point is reused as the error image, so a failed download shows
            // the type or loading icon rather than an empty view.
            Drawable defaultIcon = holder.mDeviceTypeIv.getDrawable();
            Glide.with(mContext)
                    .load(url)
                    .error(defaultIcon)
                    .placeholder(R.mipmap.add_icon_device_default_list)
                    .into(holder.mDeviceTypeIv);
        }
        // A non-empty product name overrides the type-based name chosen in the switch.
        if (!TextUtils.isEmpty(devProductName)) {
            holder.mDeviceNameTv.setText(devProductName);
        }

        updateSignalDrawable(holder, info);
        if (mIsOneKeyAdd) {
            holder.mDeviceAddTv.setVisibility(View.GONE);
            holder.mOneKeyAddTv.setVisibility(View.VISIBLE);
        } else {
            holder.mDeviceAddTv.setVisibility(View.VISIBLE);
            holder.mOneKeyAddTv.setVisibility(View.GONE);
        }
        // mListener is read at tap time, so a listener set after binding still receives clicks.
        holder.mDeviceAddTv.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onItemClick(info,position);
            }
        });

        if (holder.mOneKeyAddTv.getVisibility() == View.VISIBLE) {
            holder.itemView.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onItemClick(info, position);
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full rebind, which super routes to the two-argument
        // onBindViewHolder. Only the first payload is examined.
        if (payloads.size() == 0) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            Object payload = payloads.get(0);
            if (UPDATE_SIGNAL.equals(payload)) {
                updateSignalDrawable(holder, mList.get(position));
            } else if (UPDATE_LOADING_UI.equals(payload)){
                updateLoadingDrawable(holder, position);
            } else {
                super.onBindViewHolder(holder, position, payloads);
            }
        }
    }

    /**
     * Resets only the type icon to the default image; position is not read.
     */
    public void updateLoadingDrawable(Holder holder, int position) {
        holder.mDeviceTypeIv.setImageResource(R.mipmap.add_icon_device_default_list);

    }
    /**
     * Sets the end drawable of the name text. An lteSignal of -1 lets the UUID extra data pick one
     * of three icons (9, 10 or 11), and any other value gives none. Otherwise 27 gives strong (25
     * to 31), 20 gives medium (15 to 24) and 3 gives weak (1 to 14), while 0 or 32 leave it null.
     */
    private void updateSignalDrawable(Holder holder, BLEScanController.ScanInfo info) {
        Drawable drawable = null;
        if (info.getLteSignal() == -1) {
            if (info.getUUIDExtraData() == 9) {
                drawable = ResourcesCompat.getDrawable(holder.mDeviceNameTv.getResources(), R.mipmap.add_ico_signal_unplugged_card, null);
            } else if (info.getUUIDExtraData() == 10) {
                drawable = ResourcesCompat.getDrawable(holder.mDeviceNameTv.getResources(), R.mipmap.add_ico_signal_no, null);
            } else if (info.getUUIDExtraData() == 11) {
                drawable = ResourcesCompat.getDrawable(holder.mDeviceNameTv.getResources(), R.mipmap.add_ico_signal_no_abnormal, null);
            }
        } else {
            int lteSignal = info.getLteSignal();
            // Only signal values within 1..31 get an indicator
            if (lteSignal >= 1 && lteSignal <= 31) {
                if (lteSignal >= 25) {
                    drawable = ResourcesCompat.getDrawable(holder.mDeviceNameTv.getResources(), R.mipmap.add_ico_signal_strong, null);
                } else if (lteSignal >= 15) {
                    drawable = ResourcesCompat.getDrawable(holder.mDeviceNameTv.getResources(), R.mipmap.add_ico_signal_medium, null);
                } else {
                    drawable = ResourcesCompat.getDrawable(holder.mDeviceNameTv.getResources(), R.mipmap.add_ico_signal_weak, null);
                }
            }
        }
        // Runs even when drawable is null, so a recycled row drops the previous item's indicator.
        holder.mDeviceNameTv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Keeps the same list object and clears it before copying. A null or empty input leaves the
     * list empty but still redraws every row.
     */
    public void updateList(List<BLEScanController.ScanInfo> list) {
        if (mList == null) {
            mList = new ArrayList<>();
        } else {
            mList.clear();
        }
        if (null != list && !list.isEmpty()) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(BLEScanController.ScanInfo info, int position);
    }

    public void setListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Looks up the row's views once per inflated item, so binding does not repeat the findViewById
     * calls.
     */
    public class Holder extends RecyclerView.ViewHolder {

        private LinearLayout mRootLl;

        private ImageView mDeviceTypeIv;

        private TextView mDeviceNameTv;

        private TextView mDeviceSignalTv;

        private TextView mDeviceIdTv;

        private TextView mDeviceAddTv;

        private TextView mOneKeyAddTv;

        public Holder(View itemView) {
            super(itemView);
            mRootLl = itemView.findViewById(R.id.root_ll);
            mDeviceTypeIv = itemView.findViewById(R.id.device_type_iv);
            mDeviceNameTv = itemView.findViewById(R.id.device_name_tv);
            mDeviceIdTv = itemView.findViewById(R.id.device_id_tv);
            mDeviceAddTv = itemView.findViewById(R.id.device_add_tv);
            mOneKeyAddTv = itemView.findViewById(R.id.one_key_add_tv);
        }
    }
}
