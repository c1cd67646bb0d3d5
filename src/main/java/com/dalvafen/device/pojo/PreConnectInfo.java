/*
 * Records one connection attempt: a start time from the constructor, an end time moved to the
 * current time by every addStatus call, and the statuses in arrival order.
 */
package com.dalvafen.device.pojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PreConnectInfo implements Serializable {

    private long startTime;
    private long endTime;
    private List<Integer> statusList;

    public PreConnectInfo(long time ) {
        this.startTime = time;
    }

    public void addStatus(int status) {
        if(statusList == null) {
            statusList = new ArrayList<>();
        }

        this.endTime = System.currentTimeMillis();

        statusList.add(status);
    }

    /**
     * Returns -1 until a status has been added.
     */
    public int getNewlyStatus() {
        int status = -1;
        if(statusList != null) {
            status = statusList.get(statusList.size() - 1);
        }
        return status;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * Returns 0 while no status has been added. Otherwise gives the elapsed time up to the latest
     * status: a start of 1000 and a last status at 1250 give 250.
     */
    public long getTimeSpend() {
        return endTime != 0 ? endTime - startTime : 0;
    }

    @Override
    public String toString() {

        String outStr = "";

        // The statuses are listed only once an end time exists, each followed by a comma and a
        // space.
        if(endTime == 0) {
            outStr += "cost：unknown";
        } else {
            outStr += "cost：" + (endTime - startTime) + " -- status:";
            if(statusList != null) {
                for (Integer state : statusList) {
                    outStr += state;
                    outStr += ", ";
                }
            }
        }

        return outStr;
    }
}
