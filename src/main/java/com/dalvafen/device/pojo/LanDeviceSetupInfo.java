/*
 * Builds the ordered list of form rows used to add a LAN device, starting from the values of an
 * existing DeviceSetupInfo. Each row is a DeviceAddItemInfo identified by a tag constant. map
 * records each tag's list position, so getData(tag) can find a row without a search. addData and
 * removeData change the list and keep map in step; editing the list returned by getData() directly
 * skips that bookkeeping.
 */
package com.dalvafen.device.pojo;

import com.dalvafen.device.R;
import com.dalvafen.device.dev.DeviceSetupType;
import com.bravora.modulesrc.SrcStringManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 备注: 局域网设备添加对应Model
 */
public class LanDeviceSetupInfo extends DeviceSetupInfo {

    public final static String ITEM_DEV_ID = "item_dev_id";
    public final static String ITEM_DEV_USER = "item_dev_user";
    public final static String ITEM_DEV_PSW = "item_dev_psw";
    public final static String ITEM_DEV_CHANNEL = "item_dev_channel";
    public final static String ITEM_DEV_NAME = "item_dev_name";
    public final static String ITEM_DEV_ID_IP = "item_dev_id_ip";
    public final static String ITEM_DEV_SW = "item_dev_sw";

    /**
     * 设备添加条目列表
     */
    private List<DeviceAddItemInfo> data;
    private DeviceAddItemInfo panoramaItem;
    private Map<String,Integer> map;

    /**
     * Copies identity, login and capability fields from the given setup, then appends rows in a
     * fixed order: cloud id, name, user and password, then channel and possibly panorama only when
     * isLocalAPI is set. Each map.put uses data.size() before the add, which is the index the row
     * is about to take, so the first row maps to 0.
     */
    public LanDeviceSetupInfo(DeviceSetupInfo deviceSetupInfo) {
        this.eseeId = deviceSetupInfo.getEseeId();
        this.deviceNick = deviceSetupInfo.getDeviceNick();
        this.deviceUser = deviceSetupInfo.getDeviceUser();
        this.devicePassword = deviceSetupInfo.getDevicePassword();
        this.deviceType = deviceSetupInfo.getDeviceType();
        this.channelCount = deviceSetupInfo.getChannelCount();
        this.setCorseeVersion(deviceSetupInfo.getCorseeVersion());
        this.setDeviceId(deviceSetupInfo.getDeviceId());
        this.setSerialId(deviceSetupInfo.getSerialId());
        this.setTutkIdWritten(deviceSetupInfo.getTutkIdWritten());
        this.setTutkIdBond(deviceSetupInfo.getTutkIdBond());
        this.setLinkVisual(deviceSetupInfo.isLinkVisual());

        data = new ArrayList<>();
        map = new HashMap<>();

        DeviceAddItemInfo itemCloudId = new DeviceAddItemInfo(ITEM_DEV_ID,
                SrcStringManager.SRC_cloud_ID,
                eseeId,
                SrcStringManager.SRC_cloud_ID,
                false);
        map.put(ITEM_DEV_ID,data.size());
        this.data.add(itemCloudId);

        DeviceAddItemInfo itemDeviceNick = new DeviceAddItemInfo(ITEM_DEV_NAME,
                SrcStringManager.SRC_addDevice_name,
                "",
                DeviceSetupInfo.defaultNick,
                true);

        // Caps the name content at 25.
        itemDeviceNick.setContentMaxLength(25);
        map.put(ITEM_DEV_NAME,data.size());
        this.data.add(itemDeviceNick);

        DeviceAddItemInfo itemDeviceUser = new DeviceAddItemInfo(ITEM_DEV_USER,
                SrcStringManager.SRC_addDevice_user_name,
                "admin",
                SrcStringManager.SRC_addDecice_user_input,
                true);

        map.put(ITEM_DEV_USER,data.size());
        this.data.add(itemDeviceUser);

        DeviceAddItemInfo itemDevicePassword = new DeviceAddItemInfo(ITEM_DEV_PSW,
                SrcStringManager.SRC_password,
                "",
                SrcStringManager.SRC_editDevice_enter_password,
                true,
                true,
                R.mipmap.device_icon_add_hide,
                R.mipmap.device_icon_add_show);
        itemDevicePassword.setForceFocusable(true);
        map.put(ITEM_DEV_PSW,data.size());
        this.data.add(itemDevicePassword);

        if (isLocalAPI) {
            //单通道绑定
            boolean singleChannel = deviceSetupInfo.getChannelCount() == 1;
            DeviceAddItemInfo itemDevChannel = new DeviceAddItemInfo(ITEM_DEV_CHANNEL
                    , SrcStringManager.SRC_addDevice_choose_channel
                    , deviceSetupInfo.getChannelCount() + ""
                    , singleChannel
                    , com.dalvafen.device.R.mipmap.icon_arrow_right);
            map.put(ITEM_DEV_CHANNEL,data.size());
            this.data.add(itemDevChannel);

            // The switch starts on only when the device type equals 46. It is always built in this
            // branch but joins the list only for a single-channel device, so for a multi-channel
            // device it can be reached only through getPanoramaItem.
            panoramaItem = new DeviceAddItemInfo(ITEM_DEV_SW
                    , SrcStringManager.SRC_addDevice_choose_panorama
                    , deviceSetupInfo.getDeviceType() == 46
                    , true);
            if (deviceSetupInfo.getChannelCount() == 1) {
                map.put(ITEM_DEV_SW,data.size());
                this.data.add(panoramaItem);
            }
        }
        setType(DeviceSetupType.LAN);
    }


    /**
     * Returns null for a null or unknown tag. It also returns null when the stored index is out of
     * range or points at a row with another tag, so a stale map never yields the wrong row.
     */
    public DeviceAddItemInfo getData(String s) {

        if (s != null) {
            Integer integer = map.get(s);

            if (integer != null) {
                int pos = integer.intValue();
                if (pos >= 0 && pos < data.size()) {
                    DeviceAddItemInfo item = data.get(pos);
                    String tag = item.getTag();
                    if (tag.equals(s)) {
                        return item;
                    }
                }
            }
        }
        return null;
    }


    /**
     * Rejects null and any row already present by equals, returning -1. Otherwise returns the new
     * list size, which is the row's index plus one, not its index.
     */
    public int addData(DeviceAddItemInfo item) {
        if (item != null && !data.contains(item)) {
            map.put(item.getTag(),data.size());
            data.add(item);
            return data.size();
        }
        return -1;
    }

    /**
     * Returns the removed row's former index, or -1 for a null or absent row. map is rebuilt only
     * if a later row shifted down. Removing B from [A, B, C] gives index 1 and size 2, so C is
     * remapped to 1. Removing C leaves size 2 equal to its index, and nothing moves.
     */
    public int removeData(DeviceAddItemInfo item) {
        int res = -1;
        if (item != null) {
            int index = data.indexOf(item);
            if (index != -1) {
                data.remove(item);
                map.remove(item.getTag());
                if (index != data.size()) {
                    for (int i = 0; i < data.size(); i++) {
                        DeviceAddItemInfo info = data.get(i);
                        map.put(info.getTag(),i);
                    }
                }
                res = index;
            }

        }
        return res;
    }
    public List<DeviceAddItemInfo> getData() {
        return data;
    }

    public DeviceAddItemInfo getPanoramaItem() {
        return panoramaItem;
    }
}
