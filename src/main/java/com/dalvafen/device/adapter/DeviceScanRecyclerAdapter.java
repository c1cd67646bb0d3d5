/*
 * Shows devices found by scanning in a RecyclerView, merging LAN devices, Bluetooth devices and
 * Wi-Fi scan results into one ScanData store that hands them out by position: LAN first, then
 * Bluetooth, then Wi-Fi. Callers feed results through addData and setData. These drop duplicates,
 * and under DisplayUtil.USE_UNION_ENTRANCE they also disable entries whose id is already in the
 * registered device list. After that they call onAdapterNotify and refresh the whole list. Rows
 * use the origin layout or a V2 layout, chosen by the UI upgrade level when the holder is created,
 * and are bound per entry kind. A tap either toggles a LAN entry's checked flag in check mode, or
 * passes the eseeId and the raw device object to the listener.
 */
package com.dalvafen.device.adapter;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.text.TextUtilsCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nordatra.base.utils.view.DisplayUtil;
import com.dalvafen.bussiness.utils.DeviceTool;
import com.dalvafen.device.R;
import com.dalvafen.device.databinding.DeviceItemDeviceScanBinding;
import com.dalvafen.device.databinding.DeviceItemDeviceScanLanV2Binding;
import com.dalvafen.device.databinding.DeviceItemDeviceScanV2Binding;
import com.dalvafen.device.dev.DeviceType;
import com.dalvafen.device.dev.UIUpgrade;
import com.dalvafen.device.pojo.LanDeviceInfo;
import com.dalvafen.http.pojo.device.DeviceInfo;
import com.dalvafen.http.pojo.device.DeviceListInfo;
import com.bravora.commonutils.odm.JAODMManager;
import com.bravora.modulesrc.SrcStringManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * getItemViewType is not overridden, so every row shares one view type and gets whichever holder
 * kind mUIUpgradeLevel selected when that holder was created.
 */
public class DeviceScanRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These hold the most recently inflated origin and V2 bindings; onCreateViewHolder overwrites
     * both on every call.
     */
    private DeviceItemDeviceScanBinding mBinding;
    private DeviceItemDeviceScanV2Binding mV2Binding;

    /**
     * Every position lookup, count, click and bind in the adapter resolves through this one store.
     */
    private ScanData mDataCollection;

    /**
     * When true, taps on enabled LAN rows toggle their checked flag instead of reaching the
     * listener, and origin LAN rows show a check icon.
     */
    private boolean mCheckEnabled;

    private OnDeviceItemChangedListener mOnDeviceItemChangedListener;
    /**
     * Indexed by getLevelIndex: 0 for the weakest signal band, 2 for the strongest.
     */
    private static final int[] WIFI_IMG_LIST = {R.mipmap.icon_add_wifi_1, R.mipmap.icon_add_wifi_2, R.mipmap.icon_add_wifi_3};

    protected Context mContext;
    /**
     * Starts at the origin layout and is read only in onCreateViewHolder.
     */
    private UIUpgrade mUIUpgradeLevel = UIUpgrade.Origin;

    public DeviceScanRecyclerAdapter(Context context) {
        mContext = context;
        mDataCollection = new ScanData();
    }

    /**
     * Holds the row views and tap logic shared by both layouts; the whole item_rl view is the
     * click target.
     */
    public class BaseDeviceItemHolder extends RecyclerView.ViewHolder {

        RelativeLayout itemRl;
        ImageView iconIv;
        TextView contentTv;

        public BaseDeviceItemHolder(View itemView) {
            super(itemView);
            iconIv = itemView.findViewById(R.id.icon_iv);
            contentTv = itemView.findViewById(R.id.content_tv);
            itemRl = itemView.findViewById(R.id.item_rl);
            itemRl.setOnClickListener(this::onItemClicked);
        }

        public void onItemClicked(View v) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while a layout is pending;
            // get returns null for it, so the tap is dropped just below.
            int position = getAdapterPosition();
            Object deviceObj = mDataCollection.get(position);
            if(deviceObj == null) {
                return;
            }
            // Check mode only affects enabled LAN entries, and only this row is redrawn; taps on
            // Wi-Fi, Bluetooth or disabled LAN rows do nothing here.
            if(mCheckEnabled) {
                if(deviceObj instanceof LanDeviceInfo) {
                    LanDeviceInfo info = (LanDeviceInfo) deviceObj;
                    if(info.isEnabled()) {
                        info.setChecked(!info.isChecked());
                        notifyItemChanged(position);
                    }
                }
            } else {
                String eseeId;
                Object object;
                boolean isEnable;
                // Each entry kind yields its eseeId and raw object: the ScanResult for Wi-Fi, the
                // BluetoothDevice for Bluetooth and the LanDeviceInfo itself for LAN. With the
                // union entrance off, disabled entries are swallowed here. With it on, they reach
                // the listener with isEnable false and the listener decides.
                if(deviceObj instanceof ScanData.WifiData) {
                    ScanData.WifiData info  = (ScanData.WifiData) deviceObj;
                    isEnable = info.isEnable();
                    if(!DisplayUtil.USE_UNION_ENTRANCE && !info.isEnable()){
                        return;
                    }
                    eseeId = info.getEseeId();
                    object = info.getResult();
                }else if(deviceObj instanceof ScanData.BTData) {
                    ScanData.BTData info  = (ScanData.BTData) deviceObj;
                    isEnable = info.isEnable();
                    if(!DisplayUtil.USE_UNION_ENTRANCE && !info.isEnable()){
                        return;
                    }
                    eseeId = info.getEseeId();
                    object = info.getBt();
                } else {
                    // Anything that is neither Wi-Fi nor Bluetooth is cast to LanDeviceInfo, the
                    // only other kind ScanData stores.
                    LanDeviceInfo info  = (LanDeviceInfo) deviceObj;
                    isEnable = info.isEnabled();
                    if(!DisplayUtil.USE_UNION_ENTRANCE && !info.isEnabled()) {
                        return;
                    }
                    eseeId = info.getEseeId();
                    object = info;
                }
                if(mOnDeviceItemChangedListener != null) {
                    mOnDeviceItemChangedListener.onDeviceItemClicked(v, eseeId, object, isEnable);
                }
            }

        }

    }

    /**
     * Origin-layout row, which adds a second text line and a trailing arrow.
     */
    public class DeviceItemHolder extends BaseDeviceItemHolder {


        TextView content2Tv;
        ImageView nextIv;

        public DeviceItemHolder(DeviceItemDeviceScanBinding binding) {
            super(binding.getRoot());
            content2Tv = mBinding.content2Tv;
            nextIv = mBinding.nextIv;
            Locale currLocale = Locale.getDefault();
            int layoutDirection = TextUtilsCompat.getLayoutDirectionFromLocale(currLocale);
            //判断语言展示方向
            if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {//阿拉伯语向左展示
                nextIv.setRotation(180);
            }
        }

    }

    public class DeviceItemV2Holder extends BaseDeviceItemHolder {

        TextView addBtn;

        /**
         * V2 row; the add button runs the same tap logic as the row, so both paths honour check
         * mode and the enable flags.
         */
        public DeviceItemV2Holder(DeviceItemDeviceScanV2Binding binding) {
            super(binding.getRoot());
            addBtn = binding.addBtn;
            addBtn.setText(SrcStringManager.SRC_add);
            addBtn.setOnClickListener(this::onAddClicked);
        }

        /**
         * Same setup as above, but built from the LAN variant of the V2 row binding.
         */
        public DeviceItemV2Holder(DeviceItemDeviceScanLanV2Binding binding) {
            super(binding.getRoot());
            addBtn = binding.addBtn;
            addBtn.setText(SrcStringManager.SRC_add);
            addBtn.setOnClickListener(this::onAddClicked);
        }

        void onAddClicked(View v) {
            // Delegates to the row handler, so tapping the add button produces the same listener
            // call as tapping the row.
            super.onItemClicked(v);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both bindings are inflated on every call; the upgrade level decides which one is wrapped
        // in the returned holder.
        mBinding = DeviceItemDeviceScanBinding.inflate(LayoutInflater.from(mContext), parent, false);
        mV2Binding = DeviceItemDeviceScanV2Binding.inflate(LayoutInflater.from(mContext), parent, false);
        return mUIUpgradeLevel.is(UIUpgrade.Origin) ? new DeviceItemHolder(mBinding) : new DeviceItemV2Holder(mV2Binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // get returns null for out-of-range positions, and the row then keeps whatever it showed
        // before.
        Object object = mDataCollection.get(position);
        if (object == null) return;
        if (holder instanceof DeviceItemHolder) {
            bindDeviceItem(object, (DeviceItemHolder) holder);
        } else if (holder instanceof DeviceItemV2Holder) {
            bindDeviceItemV2(object, (DeviceItemV2Holder) holder);
        }
    }

    @Override
    public int getItemCount() {
        // Sum of the LAN, Bluetooth and Wi-Fi entries.
        return mDataCollection.size();
    }

    public boolean isEmpty() {
        return 0 == mDataCollection.size();
    }

    /**
     * Origin-layout dispatch; any entry that is not Wi-Fi or Bluetooth goes to the LAN binder.
     */
    private void bindDeviceItem(Object object, DeviceItemHolder holder) {
        if(object instanceof ScanData.WifiData) {
            bindWifiData(object, holder);
        } else if(object instanceof ScanData.BTData) {
            bindBTData(object, holder);
        } else { // Lan device
            bindLanData(object, holder);
        }
    }

    /**
     * V2 dispatch; unlike the origin path, an entry of an unknown kind is left unbound.
     */
    private void bindDeviceItemV2(Object object, DeviceItemV2Holder holder) {
        if(object instanceof ScanData.WifiData) {
            bindWifiData(object, holder);
        } else if(object instanceof ScanData.BTData) {
            bindBTData(object, holder);
        } else if(object instanceof LanDeviceInfo) { // Lan device
            bindLanData(object, holder);
        }
    }

    /**
     * Takes the generic holder type because it serves both layouts; the signal icon index is used
     * only by the origin layout.
     */
    private void bindWifiData(Object object, RecyclerView.ViewHolder holder) {
        ScanData.WifiData info  = (ScanData.WifiData) object;
        // For a level of -72 the magnitude is 72, which is above 60 but not above 80, so the index
        // is 1 and the icon is icon_add_wifi_2.
        int iconIndex = getLevelIndex(info.getResult().level);

        if (holder instanceof DeviceItemHolder) {
            ((DeviceItemHolder)holder).iconIv.setVisibility(View.VISIBLE);
            ((DeviceItemHolder)holder).content2Tv.setVisibility(View.GONE);
            ((DeviceItemHolder)holder).iconIv.setImageResource(WIFI_IMG_LIST[iconIndex]);
            ((DeviceItemHolder)holder).contentTv.setText(info.getEseeId());
        } else {
            ((DeviceItemV2Holder)holder).iconIv.setImageResource(R.mipmap.icon_add_device_scan_list);
            //添加前缀处理
            String prefix = JAODMManager.mJAODMManager.getJaGeneral().getIDPerfix();
            // A null or empty prefix shows the bare eseeId; otherwise the prefix is prepended, so
            // prefix "X" with id "123" shows "X123".
            if(android.text.TextUtils.isEmpty(prefix)){
                ((DeviceItemV2Holder)holder).contentTv.setText(info.getEseeId());
            }else{
                ((DeviceItemV2Holder)holder).contentTv.setText(prefix+info.getEseeId());
            }

            // Only in union-entrance mode are disabled entries listed and clickable, so only then
            // are they dimmed to half opacity.
            if(DisplayUtil.USE_UNION_ENTRANCE) {
                if(info.isEnable()) {
                    ((DeviceItemV2Holder)holder).contentTv.setAlpha(1f);
                } else {
                    ((DeviceItemV2Holder)holder).contentTv.setAlpha(0.5f);
                }
            }
        }
    }

    /**
     * Origin Bluetooth row: a fixed Bluetooth icon and no second line.
     */
    private void bindBTData(Object object, DeviceItemHolder holder) {

        ScanData.BTData info  = (ScanData.BTData) object;
        holder.iconIv.setVisibility(View.VISIBLE);
        holder.content2Tv.setVisibility(View.GONE);
        holder.iconIv.setImageResource(R.mipmap.device_icon_bluetooth);
        holder.contentTv.setText(info.getEseeId());
    }

    private void bindLanData(Object object, DeviceItemHolder holder) {

        LanDeviceInfo info = (LanDeviceInfo) object;
        // Enabled entries use the black_80 text colour and disabled ones the black_20 colour.
        if(info.isEnabled()) {
            holder.contentTv.setTextColor(mContext.getResources().getColor(R.color.common_utils_black_80_transparent));
        } else {
            holder.contentTv.setTextColor(mContext.getResources().getColor(R.color.common_utils_black_20_transparent));
        }

        // In check mode the arrow is hidden with INVISIBLE so it keeps its space, and the icon
        // shows the checked or unchecked image. Otherwise the icon is hidden here and may be shown
        // again below.
        if(mCheckEnabled) {
            holder.nextIv.setVisibility(View.INVISIBLE);
            holder.iconIv.setImageResource(info.isChecked()
                    ? R.mipmap.icon_profile_elect : R.mipmap.icon_profile_choose_2);
        } else {
            holder.iconIv.setVisibility(View.GONE);
        }
        holder.contentTv.setText(info.getEseeId());
        // The second line appears only when the model equals the NVR type name, and then it shows
        // that model.
        if(null != info.getModel()  && info.getModel().equals(DeviceType.NVR.getName())) {
            holder.content2Tv.setVisibility(View.VISIBLE);
            holder.content2Tv.setText(info.getModel());
        } else {
            holder.content2Tv.setVisibility(View.GONE);
        }
        // In check mode the icon shows the check state set above. Otherwise only wired lan devices
        // (getWired() == 1) show the icon, and it uses the strongest wifi image.
        if(mCheckEnabled) {
            holder.iconIv.setVisibility(View.VISIBLE);
        } else if(info.getWired() == 1){
            holder.iconIv.setVisibility(View.VISIBLE);
            holder.iconIv.setImageResource(R.mipmap.icon_add_wifi_3);
        }else{
            holder.iconIv.setVisibility(View.GONE);
        }
    }

    /**
     * V2 LAN row: the generic list icon and the eseeId only; this layout shows neither the check
     * state nor the model.
     */
    protected void bindLanData(Object object, DeviceItemV2Holder holder) {
        LanDeviceInfo info = (LanDeviceInfo) object;
        holder.iconIv.setImageResource(R.mipmap.icon_add_device_scan_list);
        holder.contentTv.setText(info.getEseeId());
        if(DisplayUtil.USE_UNION_ENTRANCE) {
            if(info.isEnabled()) {
                holder.contentTv.setAlpha(1f);
            } else {
                holder.contentTv.setAlpha(0.5f);
            }
        }
    }

    /**
     * V2 Bluetooth row, bound the same way as the V2 LAN row, including the half-opacity dimming
     * under union entrance.
     */
    private void bindBTData(Object object, DeviceItemV2Holder holder) {
        ScanData.BTData info  = (ScanData.BTData) object;
        holder.iconIv.setImageResource(R.mipmap.icon_add_device_scan_list);
        holder.contentTv.setText(info.getEseeId());
        if(DisplayUtil.USE_UNION_ENTRANCE) {
            if(info.isEnable()) {
                holder.contentTv.setAlpha(1f);
            } else {
                holder.contentTv.setAlpha(0.5f);
            }
        }
    }

    /**
     * Returns a new list of checked LAN entries. It is empty when check mode is off, and only LAN
     * entries carry a checked flag.
     */
    public List<Object> getCheckedItem() {
        List<Object> checkedList = new ArrayList<>();
        if(mCheckEnabled) {
            for(LanDeviceInfo obj : mDataCollection.getLanList()) {
                if(obj != null && obj.isChecked()) {
                    checkedList.add(obj);
                }
            }
        }
        return checkedList;
    }

    /**
     * Returns true only if ScanData accepted the device. onAdapterNotify runs before the full
     * refresh, and since size is at least one after an accepted add, it fires for every accepted
     * device.
     */
    public boolean addData(BluetoothDevice data) {
        if(mDataCollection.addBTData(data)) {
            if (mDataCollection.size() > 0) {
                if(null != mOnDeviceItemChangedListener) {
                    mOnDeviceItemChangedListener.onAdapterNotify();
                }
            }
            notifyDataSetChanged();
            return true;
        }
        return false;
    }

    /**
     * Returns the new entry's index in the LAN list, which equals its adapter position because LAN
     * entries come first, or -1 if the entry was rejected. Nothing is refreshed on rejection.
     */
    public int addData(LanDeviceInfo data) {
        int ret = mDataCollection.addLanData(data);
        if(ret >= 0) {
            if (mDataCollection.size() > 0) {
                if(null != mOnDeviceItemChangedListener) {
                    mOnDeviceItemChangedListener.onAdapterNotify();
                }
            }
            notifyDataSetChanged();
        }
        return ret;
    }

    /**
     * Replaces the whole Wi-Fi list and returns false only for a null list, which leaves
     * everything unchanged. An empty or fully filtered list still returns true, but
     * onAdapterNotify fires only if other entries remain.
     */
    public boolean setData(List<ScanResult> data) {
        if(mDataCollection.setWifiList(data)) {
            if (mDataCollection.size() > 0) {
                if(null != mOnDeviceItemChangedListener) {
                    mOnDeviceItemChangedListener.onAdapterNotify();
                }
            }
            notifyDataSetChanged();
            return true;
        }
        return false;
    }

    /**
     * Searches LAN entries only, by exact eseeId; Wi-Fi and Bluetooth entries are skipped, and
     * null means no match.
     */
    public Object findData(String eseeId) {
        for(int i = 0; i < mDataCollection.size(); i++) {
            Object obj = mDataCollection.get(i);
            if(obj instanceof LanDeviceInfo) {
                if(((LanDeviceInfo)obj).getEseeId().equals(eseeId)) {
                    return obj;
                }
            }
        }
        return null;
    }

    /**
     * Counts only the Wi-Fi list; LAN and Bluetooth entries do not affect the result.
     */
    public boolean isEmptyWifi() {
        return mDataCollection.getWifiList().size() == 0;
    }

    /**
     * Buckets signal strength by magnitude, so either sign works: above 80 gives 0, above 60 gives
     * 1, and anything else gives 2. For example, -85 gives 0 and -55 gives 2.
     */
    private int getLevelIndex(int rssi) {
        rssi = Math.abs(rssi);
        int index = 2;
        if (rssi > 80) {
            index = 0;
        } else if (rssi > 60) {
            index = 1;
        }
        return index;
    }

    public DeviceListInfo getDeviceList() {
        if(mDataCollection != null) {
            return mDataCollection.getDeviceList();
        }
        return null;
    }

    /**
     * The registered list is checked only while entries are being added under union entrance.
     * Entries already stored keep the enable flag they got, so the list must be set before results
     * arrive for them to be marked.
     */
    public void setDeviceList(DeviceListInfo deviceList) {
        if(mDataCollection != null) {
            mDataCollection.setDeviceList(deviceList);
        }
    }

    /*
     * 获取局域网设备列表
     */
    public List<LanDeviceInfo> getLanDeviceList() {
        if(mDataCollection != null) {
            return mDataCollection.getLanList();
        }
        return null;
    }

    /**
     * Clears the three scan lists but keeps the registered device list.
     */
    public void clearData() {
        if(mDataCollection != null) {
            mDataCollection.clearAll();
            notifyDataSetChanged();
        }
    }

    /**
     * Does not refresh any rows; rows already bound keep their look until they are rebound.
     */
    public void setCheckEnabled(boolean checkEnabled) {
        mCheckEnabled = checkEnabled;
    }

    public void setOnDeviceItemChangedListener(OnDeviceItemChangedListener listener) {
        this.mOnDeviceItemChangedListener = listener;
    }

    /**
     * Only holders created after this call use the new layout.
     */
    public void setUIUpgradeLevel(UIUpgrade mUIUpgradeLevel) {
        this.mUIUpgradeLevel = mUIUpgradeLevel;
    }

    /**
     * Stores each entry kind in its own list and flattens them only through get, plus the
     * registered device list used for enable flags. Under union entrance every add rejects an
     * eseeId already held by another kind, so whichever source reports a device first keeps it.
     */
    private static class ScanData {

        /**
         * Pairs a Wi-Fi scan result with the eseeId derived from its SSID; enable starts true and
         * is cleared when that id is registered.
         */
        private static class WifiData {

            private ScanResult result;
            private String eseeId;
            private boolean enable = true;

            public WifiData() {
            }

            public String getEseeId() {
                return eseeId;
            }

            public ScanResult getResult() {
                return result;
            }

            public boolean isEnable() {
                return enable;
            }

            public void setEnable(boolean enable) {
                this.enable = enable;
            }

            public void setEseeId(String eseeId) {
                this.eseeId = eseeId;
            }

            public void setResult(ScanResult result) {
                this.result = result;
            }
        }

        /**
         * Pairs a Bluetooth device with the eseeId derived from its name; enable starts true and
         * is cleared when that id is registered.
         */
        private static class BTData {

            private BluetoothDevice bt;
            private String eseeId;
            private boolean enable = true;

            public BTData() {
            }

            public BluetoothDevice getBt() {
                return bt;
            }

            public String getEseeId() {
                return eseeId;
            }

            public boolean isEnable() {
                return enable;
            }

            public void setBt(BluetoothDevice bt) {
                this.bt = bt;
            }

            public void setEnable(boolean enable) {
                this.enable = enable;
            }

            public void setEseeId(String eseeId) {
                this.eseeId = eseeId;
            }
        }


        private DeviceListInfo mDeviceList;

        private List<LanDeviceInfo> lanList = new ArrayList<>();

        private List<WifiData> wifiList = new ArrayList<>();

        private List<BTData> btList = new ArrayList<>();

        public void clearAll() {
            wifiList.clear();
            btList.clear();
            lanList.clear();
        }

        public int size() {
            return btList.size() + wifiList.size() + lanList.size();
        }

        private Object get(int position) {
            // scan order: lan -> bluetooth -> wifi
            // if exists same eseeId, keep one of the devices
            if(position < 0 || position >= size()) {
                return null;
            }
            // Both branches walk the lists in the same order. With 2 LAN, 1 Bluetooth and 3 Wi-Fi
            // entries, position 4 becomes 2 after the LAN list and 1 after the Bluetooth list, so
            // it returns wifiList[1].
            if(DisplayUtil.USE_UNION_ENTRANCE) {
                if(position < lanList.size()) {
                    return lanList.get(position);
                }
                position -= lanList.size();
                if(position >= 0 && position < btList.size()) {
                    return btList.get(position);
                }
                position -= btList.size();
                if(position >= 0 && position < wifiList.size()) {
                    return wifiList.get(position);
                }
            } else{
                if(position < lanList.size()) {
                    return lanList.get(position);
                }
                position -= lanList.size();
                if(position < btList.size()) {
                    return btList.get(position);
                }
                position -= btList.size();
                if(position >= 0 && position < wifiList.size()) {
                    return wifiList.get(position);
                }
            }
            return null;
        }

        private boolean addBTData(BluetoothDevice data) {
            // Rejects null, an address already in the list, and a name already in the list when
            // its type matches or the new device is Bluetooth LE.
            if(data == null) return false;
            // The eseeId comes from the device name through DeviceTool; if that gives an empty
            // result, the raw name is used instead.
            String prefix = DeviceTool.getEseeIdFromSSID(data.getName());
            if(TextUtils.isEmpty(prefix)) {
                prefix = data.getName();
            }
            BluetoothDevice bt;
            for(BTData btData : btList) {
                bt = btData.getBt();
                if(bt.getAddress().equals(data.getAddress())) {
                    return false;
                }
                if(bt.getName() != null && bt.getName().equals(data.getName())
                        && (bt.getType() == data.getType() || data.getType() == BluetoothDevice.DEVICE_TYPE_LE)) {
                    return false;
                }
            }

            boolean enable = true;
            // In union-entrance mode, an id already shown as Wi-Fi or LAN is dropped so the device
            // appears once, and an id found in the registered list is kept but disabled.
            if(DisplayUtil.USE_UNION_ENTRANCE) {
                for(WifiData wifiData : wifiList) {
                    if(wifiData.getEseeId() != null && wifiData.getEseeId().equals(prefix)) {
                        return false;
                    }
                }
                for (LanDeviceInfo info : lanList) {
                    if(info.getEseeId().equals(prefix)) {
                        return false;
                    }
                }
                if (null != mDeviceList && null != mDeviceList.getList() && !mDeviceList.getList().isEmpty()) {
                    for (DeviceInfo deviceInfo : mDeviceList.getList()) {
                        if (!TextUtils.isEmpty(prefix) && prefix.equals(deviceInfo.getEseeid())) {
                            enable = false;
                            break;
                        }
                    }
                }
            }

            BTData btData = new BTData();
            btData.setEseeId(prefix);
            btData.setBt(data);
            btData.setEnable(enable);
            btList.add(btData);
            return true;
        }

        private boolean setWifiList(List<ScanResult> data) {
            if(data != null) {
                // The list is rebuilt from scratch on each call, so earlier Wi-Fi entries are
                // checked again against the current LAN and Bluetooth lists.
                wifiList.clear();
                for(ScanResult scan : data) {
                    String prefix = DeviceTool.getEseeIdFromSSID(scan.SSID);

                    boolean enable = true;
                    boolean ret = true;
                    // Under union entrance, SSIDs whose id is already a LAN or Bluetooth entry are
                    // skipped, and ids found in the registered list are added as disabled.
                    if(DisplayUtil.USE_UNION_ENTRANCE) {
                        for(LanDeviceInfo info : lanList) {
                            if(info.getEseeId().equals(prefix)) {
                                ret = false;
                                break;
                            }
                        }
                        for(BTData btData : btList) {
                            if(btData.getEseeId().equals(prefix)) {
                                ret = false;
                                break;
                            }
                        }
                        if (null != mDeviceList && null != mDeviceList.getList() && !mDeviceList.getList().isEmpty()) {
                            for (DeviceInfo deviceInfo : mDeviceList.getList()) {
                                if (!TextUtils.isEmpty(prefix) && prefix.equals(deviceInfo.getEseeid())) {
                                    enable = false;
                                    break;
                                }
                            }
                        }
                    }

                    if(ret) {
                        WifiData wifiData = new WifiData();
                        wifiData.setEseeId(prefix);
                        wifiData.setResult(scan);
                        wifiData.setEnable(enable);
                        wifiList.add(wifiData);
                    }
                }
                // Reports success even when every result was filtered out.
                return true;
            }
            return false;
        }

        private int addLanData(LanDeviceInfo data) {
            if(data == null) {
                return -1;
            }
            // Fills a missing eseeId from the device ID through DeviceTool and rejects the entry
            // if none results; the passed object is changed in place here and in the enabled flag
            // below.
            if(data.getEseeId() == null) {
                String eseeId = DeviceTool.getEseeIdFromSSID(data.getDeviceID());
                if(eseeId == null) {
                    return -1;
                } else {
                    data.setEseeId(eseeId);
                }
            }
            // Duplicate eseeIds within the LAN list are rejected in either mode.
            for(LanDeviceInfo info : lanList) {
                if(info.getEseeId().equals(data.getEseeId())) {
                    return -1;
                }
            }

            // The cross-kind checks and the registered-list marking apply only under union
            // entrance; without it, the same device can appear under several kinds.
            if(DisplayUtil.USE_UNION_ENTRANCE) {
                // check wifi list eseeId exists
                for(WifiData wifiData : wifiList) {
                    if(data.getEseeId().equals(wifiData.getEseeId())) {
                        return -1;
                    }
                }
                //check bt list eseeId exists
                for(BTData btData : btList) {
                    if(btData.getEseeId().equals(data.getEseeId())) {
                        return -1;
                    }
                }

                //format enable flag
                if (null != mDeviceList && null != mDeviceList.getList() && !mDeviceList.getList().isEmpty()) {
                    for (DeviceInfo deviceInfo : mDeviceList.getList()) {
                        if (data.getEseeId().equals(deviceInfo.getEseeid())) {
                            data.setEnabled(false);
                            break;
                        }
                    }
                }
            }

            lanList.add(data);
            // Index within lanList, which addData passes back to the caller.
            return lanList.size() - 1;
        }

        private List<LanDeviceInfo> getLanList() {
            return lanList;
        }

        private List<WifiData> getWifiList() {
            return wifiList;
        }

        public DeviceListInfo getDeviceList() {
            return mDeviceList;
        }

        public void setDeviceList(DeviceListInfo deviceList) {
            mDeviceList = deviceList;
        }
    }

    /**
     * onDeviceItemClicked receives the raw object of the tapped kind; onAdapterNotify runs just
     * before a full refresh once data has been accepted.
     */
    public interface OnDeviceItemChangedListener {
        void onDeviceItemClicked(View v, String eseeId, Object object, boolean isEnable);
        void onAdapterNotify();
    }

}
