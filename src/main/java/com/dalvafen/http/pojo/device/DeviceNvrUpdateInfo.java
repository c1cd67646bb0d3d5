/*
 * Records an update state for one NVR: a status int taking the STATUS_* constants, a name and an
 * id. equals and hashCode use mDeviceId only, so sets and list lookups treat entries with the same
 * id as one device whatever their name or status.
 */
package com.dalvafen.http.pojo.device;

/**
 * NVR升级的信息
 */

public class DeviceNvrUpdateInfo {

    // 未开始升级
    public final static int STATUS_NONE = -1;
    // 状态正常
    public final static int STATUS_NORMAL = 0;
    // 升级中
    public final static int STATUS_UPDATING = 1;
    // 升级已完成
    public final static int STATUS_SUCCESS = 2;
    // 升级失败
    public final static int STATUS_FAILED = 3;

    /**
     * Defaults to 0, which is STATUS_NORMAL rather than STATUS_NONE, until setStatus runs.
     */
    private int mStatus;
    private String mDeviceName;
    private String mDeviceId;

    @Override
    public String toString() {
        return "DeviceNvrUpdateInfo{" +
                "mStatus=" + mStatus +
                ", mDeviceName='" + mDeviceName + '\'' +
                ", mDeviceId='" + mDeviceId + '\'' +
                '}';
    }

    /**
     * Two null ids compare equal. So do ids "A1" and "A1" even when one status is 1 and the other
     * 3. An instance of a subclass with the same id also matches.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof DeviceNvrUpdateInfo)) {
            return false;
        }
        String otherId = ((DeviceNvrUpdateInfo) obj).getDeviceId();
        return this.mDeviceId == null ? otherId == null : this.mDeviceId.equals(otherId);
    }

    /**
     * Agrees with equals, and a null id hashes to 0. Calling setDeviceId while the object sits in
     * a HashSet or as a map key leaves it filed under its old hash.
     */
    @Override
    public int hashCode() {
        return mDeviceId == null ? 0 : mDeviceId.hashCode();
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public String getDeviceName() {
        return mDeviceName;
    }

    public int getStatus() {
        return mStatus;
    }

    public void setDeviceId(String mDeviceId) {
        this.mDeviceId = mDeviceId;
    }

    public void setDeviceName(String mDeviceName) {
        this.mDeviceName = mDeviceName;
    }

    public void setStatus(int mStatus) {
        this.mStatus = mStatus;
    }
}
