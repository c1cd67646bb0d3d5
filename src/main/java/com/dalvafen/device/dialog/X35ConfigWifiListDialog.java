/*
 * Dialog for choosing a Wi-Fi network from a scan list, with cancel, manual input and settings
 * actions. Content text, the loading flag and the selected SSID are kept in fields, and applyState
 * pushes them to the views once the binding exists, so they may be set before or after onCreate.
 * Loading hides the list and shows a progress bar. A network offered only on 5 GHz is labelled,
 * and for a 2.4 GHz-only device it is greyed out and cannot be clicked.
 */
package com.dalvafen.device.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvafen.device.R;
import com.dalvafen.device.databinding.DeviceDialogX35WifiListBinding;
import com.dalvafen.device.pojo.ScanWifiInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择 Wi-Fi 的列表弹窗；只支持 2.4 GHz 的设备不能选择 5 GHz 的 Wi-Fi
 */
public class X35ConfigWifiListDialog extends Dialog {

    public interface OnClickListener {
        void clickItem(String ssid);

        void clickCancel();

        void clickManualInput();

        void clickSetting(String ssid);
    }

    /**
     * True when the device supports only 2.4 GHz; fixed for the dialog's life.
     */
    private final boolean mOnly24G;
    private final List<ScanWifiInfo> mList = new ArrayList<>();
    private final WifiAdapter mAdapter = new WifiAdapter();
    private OnClickListener mListener;
    private DeviceDialogX35WifiListBinding mBinding;
    /**
     * SSID drawn in bold and handed to clickSetting; may be null.
     */
    private String mSelectSsid;
    private CharSequence mContentText;
    private boolean mLoading;

    public X35ConfigWifiListDialog(Context context, boolean only24G) {
        super(context);
        mOnly24G = only24G;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DeviceDialogX35WifiListBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.wifiListTitleTv.setText(R.string.device_wifi_list_title);
        mBinding.wifiListManualTv.setText(R.string.device_wifi_list_manual);
        mBinding.wifiListSettingTv.setText(R.string.device_wifi_list_setting);
        mBinding.wifiListCancelTv.setText(R.string.cancel);
        mBinding.wifiListCancelTv.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.clickCancel();
            }
        });
        mBinding.wifiListManualTv.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.clickManualInput();
            }
        });
        mBinding.wifiListSettingTv.setOnClickListener(v -> {
            if (mListener != null) {
                // Passes the current selection, null if none was set.
                mListener.clickSetting(mSelectSsid);
            }
        });
        mBinding.wifiListRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.wifiListRv.setAdapter(mAdapter);
        // Applies any state that was set before the view existed.
        applyState();
    }

    public void setOnClickListener(OnClickListener listener) {
        mListener = listener;
    }

    /**
     * The dialog keeps its own list, so later changes to the caller's list do not show; null
     * clears it.
     */
    public void updateList(List<ScanWifiInfo> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Only the bold marking changes; no click is sent.
     */
    public void setSelectItem(String ssid) {
        mSelectSsid = ssid;
        mAdapter.notifyDataSetChanged();
    }

    public void setContentText(String text) {
        mContentText = text;
        applyState();
    }

    public void showLoadingView() {
        mLoading = true;
        applyState();
    }

    public void hideLoadingView() {
        mLoading = false;
        applyState();
    }

    /**
     * Clears the list, ends loading and shows the disabled message; a later updateList keeps that
     * message, and only setContentText replaces it.
     */
    public void setWifiDisable() {
        mList.clear();
        mAdapter.notifyDataSetChanged();
        mLoading = false;
        mContentText = getContext().getString(R.string.device_wifi_list_disabled);
        applyState();
    }

    /**
     * Does nothing until onCreate creates the binding. After that the content text is shown only
     * when non-empty, and mLoading shows exactly one of the list and the progress bar.
     */
    private void applyState() {
        if (mBinding == null) {
            return;
        }
        mBinding.wifiListContentTv.setText(mContentText);
        mBinding.wifiListContentTv.setVisibility(TextUtils.isEmpty(mContentText) ? View.GONE : View.VISIBLE);
        mBinding.wifiListLoadingPb.setVisibility(mLoading ? View.VISIBLE : View.GONE);
        mBinding.wifiListRv.setVisibility(mLoading ? View.GONE : View.VISIBLE);
    }

    private class WifiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView tv = new TextView(parent.getContext());
            tv.setPadding(32, 28, 32, 28);
            tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(tv) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ScanWifiInfo info = mList.get(position);
            TextView tv = (TextView) holder.itemView;
            // A dual-band network counts as 2.4 GHz, so it is never labelled or disabled.
            boolean only5G = info.is5GHz && !info.is24GHz;
            tv.setText(only5G ? info.ssid + "  " + getContext().getString(R.string.device_wifi_5g) : info.ssid);
            tv.setTypeface(null, TextUtils.equals(info.ssid, mSelectSsid) ? Typeface.BOLD : Typeface.NORMAL);
            // Disabled only when the device is 2.4 GHz-only and the network is 5 GHz-only.
            boolean enabled = !(mOnly24G && only5G);
            tv.setEnabled(enabled);
            tv.setAlpha(enabled ? 1f : 0.4f);
            // Disabled rows get a null listener, so a recycled row does not keep the click of an
            // earlier enabled item.
            tv.setOnClickListener(enabled ? v -> {
                if (mListener != null) {
                    mListener.clickItem(info.ssid);
                }
            } : null);
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }
    }
}
