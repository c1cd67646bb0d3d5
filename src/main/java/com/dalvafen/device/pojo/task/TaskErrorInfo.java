/*
 * Holds the result of a failed setup task: the step tag that failed, whether it timed out, and
 * separate enum codes for the wifi, search, connect, vcon and bluetooth stages. Each field is set
 * and read on its own, and any code left unset stays null.
 */
package com.dalvafen.device.pojo.task;

import com.dalvafen.device.dev.DeviceSetupTag;

public class TaskErrorInfo {

    /**
     * Tag of the setup step reported as the error, unlike the enum codes below.
     */
    private DeviceSetupTag errCode;
    /**
     * Defaults to false, so a task counts as not timed out unless setTimeout(true) is called.
     */
    private boolean isTimeout;

    private Enum wifiCode;
    private Enum searchCode;
    private Enum connectCode;
    private Enum vconCode;
    private Enum bluetoothCode;

    /*********************************/
    /************* Getter ************/
    /*********************************/
    public Enum getBluetoothCode() {
        return bluetoothCode;
    }

    public Enum getConnectCode() {
        return connectCode;
    }

    public DeviceSetupTag getErrCode() {
        return errCode;
    }

    public Enum getSearchCode() {
        return searchCode;
    }

    public Enum getVconCode() {
        return vconCode;
    }

    public Enum getWifiCode() {
        return wifiCode;
    }

    public boolean isTimeout() {
        return isTimeout;
    }


    /*********************************/
    /************* Setter ************/
    /*********************************/
    public void setBluetoothCode(Enum bluetoothCode) {
        this.bluetoothCode = bluetoothCode;
    }

    public void setConnectCode(Enum connectCode) {
        this.connectCode = connectCode;
    }

    public void setErrCode(DeviceSetupTag errCode) {
        this.errCode = errCode;
    }

    public void setSearchCode(Enum searchCode) {
        this.searchCode = searchCode;
    }

    public void setTimeout(boolean timeout) {
        isTimeout = timeout;
    }

    public void setVconCode(Enum vconCode) {
        this.vconCode = vconCode;
    }

    public void setWifiCode(Enum wifiCode) {
        this.wifiCode = wifiCode;
    }

    @Override
    public String toString() {
        // Builds a one-line debug string of every field, and unset codes print as null.
        return "TaskErrorInfo{" +
                "errCode=" + errCode +
                ", isTimeout=" + isTimeout +
                ", wifiCode=" + wifiCode +
                ", searchCode=" + searchCode +
                ", connectCode=" + connectCode +
                ", vconCode=" + vconCode +
                ", bluetoothCode=" + bluetoothCode +
                '}';
    }
}
