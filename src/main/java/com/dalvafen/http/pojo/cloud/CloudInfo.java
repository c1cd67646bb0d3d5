/*
 * Maps one channel number to one cloud id on top of BaseInfo. ActivityParticipateInfo.cloud_list
 * holds a list of these.
 */
package com.dalvafen.http.pojo.cloud;

import com.dalvafen.http.pojo.base.BaseInfo;

public class CloudInfo extends BaseInfo {

    /**
     * channel : 0
     * cloud_id : 3672
     */

    private int channel;
    private int cloud_id;

    /**
     * Prints only channel and cloud_id, nothing inherited from BaseInfo.
     */
    @Override
    public String toString() {
        return "CloudInfo{" +
                "channel=" + channel +
                ", cloud_id=" + cloud_id +
                '}';
    }

    public int getChannel() {
        return channel;
    }

    public int getCloud_id() {
        return cloud_id;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setCloud_id(int cloud_id) {
        this.cloud_id = cloud_id;
    }
}
