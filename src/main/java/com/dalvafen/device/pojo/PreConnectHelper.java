/*
 * Logs pre-connection attempts as a list of PreConnectInfo records, one per attempt. It summarizes
 * them as a count, an average duration and a guess at whether connecting is stuck.
 */
package com.dalvafen.device.pojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PreConnectHelper implements Serializable {

    List<PreConnectInfo> mData = new ArrayList<>();
    private boolean mIsPreConnected;

    /**
     * Status 0 opens a new record stamped with the current time. Any other status is appended to
     * the latest record, and is dropped if no record exists yet.
     */
    public void addConnectStatus(int status) {
        PreConnectInfo connectInfo = null;

        if (status == 0) {
            connectInfo = new PreConnectInfo(System.currentTimeMillis());
            mData.add(connectInfo);
        } else if (mData.size() > 0) {
            connectInfo = mData.get(mData.size() - 1);
        }

        if (connectInfo != null) {
            connectInfo.addStatus(status);
        }
    }

    public int getConnectCount() {
        return mData.size();
    }

    /**
     * Records with no measured time are left out of both the sum and the count. Spends of 300, 0
     * and 500 ms give 800 / 2 = 400, and no usable record gives 0.
     */
    public long getAverageConnectTime() {
        int count = mData.size();
        long total = 0;

        Iterator<PreConnectInfo> iterator = mData.iterator();
        while (iterator.hasNext()) {
            PreConnectInfo connectInfo = iterator.next();
            long timeSpend = connectInfo.getTimeSpend();

            if (timeSpend > 0) {
                total += timeSpend;
            } else {
                count--;
            }
        }

        return count <= 0 ? 0 : (total / count);
    }

    @Override
    public String toString() {
        String outStr = "";

        Iterator<PreConnectInfo> iterator = mData.iterator();
        while (iterator.hasNext()) {
            PreConnectInfo connectInfo = iterator.next();
            outStr += connectInfo.toString();
            outStr += "\n";
        }

        return outStr;
    }

    /**
     * Two or more records always count as not blocked, whatever their statuses.
     */
    public boolean isProbablyBlocked() {
        if(mData.size() == 0) {
            //无连接记录
            return true;
        }

        if(mData.size() == 1) {
            //仅一条连接记录，且最新状态仍为0
            return mData.get(0).getNewlyStatus() == 0 ? true : false;
        }

        return false;
    }

    public boolean isPreConnected() {
        return mIsPreConnected;
    }

    public void setPreConnected(boolean preConnected) {
        mIsPreConnected = preConnected;
    }
}
