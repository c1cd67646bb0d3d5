/*
 * Holds a set of values for one device: a connect key, a serial id, a type, a firmware version, a
 * channel count, a push node, a connected flag and a timestamp, keyed by a nullable _id. The full
 * constructor copies each argument into the field of the same position, and the empty constructor
 * leaves strings null, numbers 0 and the flag false. There is no validation and no equals
 * override, so two instances holding the same values are still unequal.
 */
package com.dalvafen.http.pojo.device.database;

public class GlobalDeviceInfo {
    /**
     * Boxed Long so it can be null, unlike the other numeric fields, which start at 0.
     */
    private Long _id;
    private String connectkey;
    private String serial_id;
    private String devicetype;
    private String fwversion;
    private int channelCount;
    private String pushNode;
    private boolean connectedFlag;
    /**
     * Stored as a raw long with no unit fixed here; nothing in the class relates it to pushNode.
     */
    private long pnTimestamp;

    /**
     * Arguments follow field order; devicetype and fwversion are adjacent strings, so swapping
     * them compiles without error.
     */
    public GlobalDeviceInfo(Long _id, String connectkey, String serial_id,String devicetype,
                            String fwversion, int channelCount, String pushNode,
                            boolean connectedFlag, long pnTimestamp) {
        this._id = _id;
        this.connectkey = connectkey;
        this.serial_id = serial_id;
        this.devicetype = devicetype;
        this.fwversion = fwversion;
        this.channelCount = channelCount;
        this.pushNode = pushNode;
        this.connectedFlag = connectedFlag;
        this.pnTimestamp = pnTimestamp;
    }

    public GlobalDeviceInfo(){}

    public int getChannelCount() {
        return channelCount;
    }

    public boolean getConnectedFlag() {
        return connectedFlag;
    }

    public String getConnectkey() {
        return connectkey;
    }

    public String getDevicetype() {
        return devicetype;
    }

    public String getFwversion() {
        return fwversion;
    }

    public long getPnTimestamp() {
        return pnTimestamp;
    }

    public String getPushNode() {
        return pushNode;
    }

    public String getSerial_id() {
        return serial_id;
    }

    public Long get_id() {
        return _id;
    }

    public void setChannelCount(int channelCount) {
        this.channelCount = channelCount;
    }

    public void setConnectedFlag(boolean connectedFlag) {
        this.connectedFlag = connectedFlag;
    }

    public void setConnectkey(String connectkey) {
        this.connectkey = connectkey;
    }

    public void setDevicetype(String devicetype) {
        this.devicetype = devicetype;
    }

    public void setFwversion(String fwversion) {
        this.fwversion = fwversion;
    }

    public void setPnTimestamp(long pnTimestamp) {
        this.pnTimestamp = pnTimestamp;
    }

    public void setPushNode(String pushNode) {
        this.pushNode = pushNode;
    }

    public void setSerial_id(String serial_id) {
        this.serial_id = serial_id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }
}
