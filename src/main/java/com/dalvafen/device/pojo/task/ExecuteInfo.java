/*
 * Records one setup step, tagged by a DeviceSetupTag, with its current state and the elapsed times
 * added for it in milliseconds.
 */
package com.dalvafen.device.pojo.task;

import com.dalvafen.device.dev.DeviceSetupTag;

import java.util.ArrayList;
import java.util.List;

public class ExecuteInfo {

    private DeviceSetupTag tag;
    private Enum state;
    /**
     * Stays null until the first addCostTime or setCostList call, so getCostList can return null.
     */
    private List<Long> costList;

    public ExecuteInfo(DeviceSetupTag tag, Enum state) {
        this.tag = tag;
        this.state = state;
    }

    public void addCostTime(long milliTime) {
        if (costList == null) {
            costList = new ArrayList<>();
        }
        costList.add(milliTime);
    }

    /**
     * Returns the held list itself, so changes made by the caller show up here.
     */
    public List<Long> getCostList() {
        return costList;
    }

    public Enum getState() {
        return state;
    }

    public DeviceSetupTag getTag() {
        return tag;
    }

    public void setCostList(List<Long> costList) {
        this.costList = costList;
    }

    public void setState(Enum state) {
        this.state = state;
    }

    public void setTag(DeviceSetupTag tag) {
        this.tag = tag;
    }
}
