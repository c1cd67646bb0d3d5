/*
 * Serves as the row model for a multi-type share list. The adapter reads getItemType to pick a
 * layout. Each row fills only the fields its type needs: a header row carries a title, while
 * device and user rows carry share records, invitation data, or a device with all its shares. Two
 * flags hold the row's UI state, a highlighted border and a check mark used while sharing or
 * cancelling shares.
 */
package com.bradelor.moduleperson.pojo;

import com.dalvafen.http.pojo.device.DeviceInfo;
import com.dalvafen.http.pojo.share.ShareInvitation;
import com.dalvafen.http.pojo.share.ShareUserInfo;
import com.bravora.commonutils.adapter.quick.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * MultiItemEntity comes from the quick adapter package and makes getItemType the link between this
 * row and the layout chosen for it. Serializable lets a row be put into a Bundle or Intent, but
 * every object it refers to must then be serializable as well.
 */
public class DeviceShareItemInfo implements Serializable, MultiItemEntity {

    /**
     * 多类型的item
     */
    private int itemType;
    /**
     * 抬头栏目的文字
     */
    private String title;
    /**
     * 设备信息
     */
    @Deprecated
    private DeviceInfo deviceInfo;
    /**
     * 设备分享信息
     */
    private MineDeviceShareInfo mineDeviceShareInfo;
    /**
     * 分享对象信息
     */
    private ShareUserInfo shareUserInfo;
    /**
     * 分享信息
     */
    private ShareInvitation shareInvitation;
    /**
     * 设备及其全部分享对象
     */
    private MineDeviceAllShareInfo mDeviceAllShareInfo;
    /**
     * 是否是选中状态的分享对象
     */
    private boolean shareUserBgStoke;
    /**
     * 分享对象是否被选中 用于设备的共享和取消流程
     */
    private boolean checked;

    /**
     * These are the possible values of itemType. Nothing in this class checks that setItemType
     * receives one of them, so an unknown value reaches the adapter unchanged.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_TIP = 1;
    /**
     * 共享设备
     */
    public static final int TYPE_MY_SHARE = 2;
    public static final int TYPE_FRIEND_SHARE = 3;
    public static final int TYPE_SHARE_DEVICE = 4;
    public static final int TYPE_SHARE_USER = 5;
    public static final int TYPE_EMPTY = 6;
    public static final int TYPE_DEVICE_SHARE = 7;
    public static final int TYPE_DEVICE_SHARE_TO_ME = 8;
    /**
     * 新的我的设备分享界面需要用到的 item type
     */
    public static final int TYPE_MY_SHARE_V2 = 9;

    /**
     * This is kept only for older callers. Newer rows carry device data through
     * MineDeviceAllShareInfo.
     */
    @Deprecated
    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    /**
     * The accessor names differ from the field name mineDeviceShareInfo. Use getDeviceShareInfo
     * and setDeviceShareInfo to reach that field.
     */
    public MineDeviceShareInfo getDeviceShareInfo() {
        return mineDeviceShareInfo;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * This returns the field mDeviceAllShareInfo, which holds a device together with every share
     * made of it.
     */
    public MineDeviceAllShareInfo getMineDeviceAllShareInfo() {
        return mDeviceAllShareInfo;
    }

    public ShareInvitation getShareInvitation() {
        return shareInvitation;
    }

    public ShareUserInfo getShareUserInfo() {
        return shareUserInfo;
    }

    public String getTitle() {
        return title;
    }

    /**
     * This flag is separate from isShareUserBgStoke. A row can be drawn highlighted without being
     * selected, and the reverse is also true.
     */
    public boolean isChecked() {
        return checked;
    }

    public boolean isShareUserBgStoke() {
        return shareUserBgStoke;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setDeviceShareInfo(MineDeviceShareInfo deviceShareInfo) {
        this.mineDeviceShareInfo = deviceShareInfo;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setMineDeviceAllShareInfo(MineDeviceAllShareInfo deviceAllShareInfo) {
        this.mDeviceAllShareInfo = deviceAllShareInfo;
    }

    public void setShareInvitation(ShareInvitation shareInvitation) {
        this.shareInvitation = shareInvitation;
    }

    public void setShareUserBgStoke(boolean shareUserBgStoke) {
        this.shareUserBgStoke = shareUserBgStoke;
    }

    public void setShareUserInfo(ShareUserInfo shareUserInfo) {
        this.shareUserInfo = shareUserInfo;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
