/*
 * Holds one device's id, name and channel list for a grouping screen, together with enabled and
 * expanded flags for display. Checked state lives only on the channels. Every checked-related
 * method here walks channelList on each call and derives its answer from each channel's isChecked,
 * so nothing is cached and a change to a channel shows up at once.
 */
package com.dalvafen.device.pojo;

import java.util.ArrayList;
import java.util.List;

public class GroupDeviceInfo {

    private String eseeid;

    private String name;

    private List<GroupChannelInfo> channelList;
    /**
     * Starts true, so a new instance counts as enabled until setEnabled(false) is called.
     */
    private boolean isEnabled = true;
    private boolean isExpand;

    public GroupDeviceInfo() {
    }

    /**
     * Returns null, not an empty list, when channelList is null or no channel is checked, so
     * callers must check for null. Ids keep channel order: channels that are checked, unchecked
     * and checked give two ids, first and third.
     */
    public List<Long> getCheckedChannelIdList() {
        List<Long> cameraIdList = null;
        if (channelList != null) {
            for (GroupChannelInfo group : channelList) {
                if (group.isChecked()) {
                    if (cameraIdList == null) {
                        cameraIdList = new ArrayList<>();
                    }
                    cameraIdList.add(group.getCameraId());
                }
            }
        }
        return cameraIdList;
    }

    /**
     * Follows the same null-for-none rule as getCheckedChannelIdList, but returns the channel
     * objects themselves.
     */
    public List<GroupChannelInfo> getCheckedChannelList() {
        List<GroupChannelInfo> checkedList = null;
        if (channelList != null) {
            for (GroupChannelInfo group : channelList) {
                if (group.isChecked()) {
                    if (checkedList == null) {
                        checkedList = new ArrayList<>();
                    }
                    checkedList.add(group);
                }
            }
        }
        return checkedList;
    }

    public int getCheckedCount() {
        int count = 0;
        if (channelList != null) {
            for (GroupChannelInfo group : channelList) {
                if (group.isChecked()) {
                    count++;
                }
            }
        }
        return count;
    }


    /**
     * Stops at the first checked channel, and returns false for a null or empty list.
     */
    public boolean isChecked() {
        if (channelList != null) {
            for (GroupChannelInfo group : channelList) {
                if (group.isChecked()) {
                    return true;
                }
            }
        }
        return false;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<GroupChannelInfo> getChannelList() {
        return channelList;
    }

    public void setChannelList(List<GroupChannelInfo> channelList) {
        this.channelList = channelList;
    }

    public String getEseeid() {
        return eseeid;
    }

    public void setEseeid(String eseeid) {
        this.eseeid = eseeid;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public boolean isExpand() {
        return isExpand;
    }
}
