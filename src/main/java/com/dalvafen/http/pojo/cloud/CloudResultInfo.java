/*
 * Holds one channel's open and close status codes as ints, with accessors and a toString. Unlike
 * CloudResultInfoList, which wraps a list of these, it does not extend BaseInfo.
 */
package com.dalvafen.http.pojo.cloud;

public class CloudResultInfo {

    private int channel;
    /**
     * Both status codes default to 0 in a fresh object, so an unset value cannot be told from a
     * reported 0.
     */
    private int open_status;
    private int close_status;

    @Override
    public String toString() {
        return "CloudResultInfo{" +
                "channel=" + channel +
                ", open_status=" + open_status +
                ", close_status=" + close_status +
                '}';
    }

    public int getChannel() {
        return channel;
    }

    public int getClose_status() {
        return close_status;
    }

    public int getOpen_status() {
        return open_status;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setClose_status(int close_status) {
        this.close_status = close_status;
    }

    public void setOpen_status(int open_status) {
        this.open_status = open_status;
    }

}
