/*
 * Reports the cloud-service state of each channel of one device as two JSON arrays of ints.
 * setChannelCount must come first: it creates both maps and fills channels 0 to count−1 with 2,
 * which the setters then overwrite; calling it again discards earlier statuses. beforeGenContent
 * writes the arrays in channel order as strings.
 */
package com.bravora.modulemain.helper.log;

import android.util.SparseIntArray;

import com.dalvafen.http.log.CommonStsLog;

import org.json.JSONArray;

public class CloudServicesLogger extends CommonStsLog implements CloudServicesLogCollector {
    private String mDeviceId;
    private int mChannelCount;
    private SparseIntArray mChannelStatus;
    private SparseIntArray mChannelChangeStatus;


    @Override
    public void setDeviceId(String deviceId) {
        mDeviceId = deviceId;
    }

    @Override
    public void setChannelCount(int channelCount) {
        mChannelCount = channelCount;
        mChannelStatus = new SparseIntArray(channelCount);
        mChannelChangeStatus = new SparseIntArray(channelCount);
        for (int channel = 0; channel < channelCount; channel ++){
            mChannelStatus.put(channel, 2);
            mChannelChangeStatus.put(channel, 2);
        }
    }

    @Override
    public void setChannelStatus(int channel, int status) {
        // A channel outside 0 to count−1 is stored but never written, since beforeGenContent reads
        // only that range.
        mChannelStatus.put(channel, status);
    }

    @Override
    public void setChannelChangeStatus(int channel, int status) {
        mChannelChangeStatus.put(channel, status);
    }

    @Override
    protected void beforeGenContent() {
        JSONArray statusArray = new JSONArray();
        JSONArray changeStatusArray = new JSONArray();
        for (int channel = 0; channel < mChannelCount; channel ++){
            statusArray.put(mChannelStatus.get(channel));
            changeStatusArray.put(mChannelChangeStatus.get(channel));
        }
        put("DeviceID", mDeviceId);
        put("ChannelCnt", mChannelCount);
        // For example, two channels with channel 1 set to 1 give "[2,1]".
        put("Status", statusArray.toString());
        put("ChangeStatus", changeStatusArray.toString());
    }

    @Override
    protected boolean verifySelf() {
        return true;
    }

    @Override
    public String getSource() {
        return "CloudServices";
    }

    @Override
    public boolean isUploaded() {
        return false;
    }

}
