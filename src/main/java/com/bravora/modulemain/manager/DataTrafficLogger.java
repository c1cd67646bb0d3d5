/*
 * Binds one device, channel and page source to DataTrafficManager, so a page can call enterPage
 * and leavePage around its visible time and release when done.
 */
package com.bravora.modulemain.manager;

import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

/**
 * 一个页面的4G流量统计, 设备不支持时不做任何事
 */
public class DataTrafficLogger {
    private DeviceWrapper mWrapper;
    private final int mChannel;
    private final String mSource;
    private boolean mEntered;

    public DataTrafficLogger(DeviceWrapper wrapper, int channel, String source) {
        mWrapper = wrapper;
        mChannel = channel;
        mSource = source;
    }

    public void enterPage() {
        if (mWrapper != null && DataTrafficManager.isSupportUploadDataTraffic(mWrapper, mChannel)) {
            DataTrafficManager.getInstance().enterPage(mWrapper.getUID(), mChannel, mSource);
            // Set only when the manager accepted the device, so leavePage does nothing for devices
            // without LTE support.
            mEntered = true;
        }
    }

    public void leavePage() {
        if (mEntered && mWrapper != null) {
            DataTrafficManager.getInstance().leavePage(mWrapper.getUID(), mSource);
            mEntered = false;
        }
    }

    public void release() {
        leavePage();
        // After release the wrapper is null, so later enterPage and leavePage calls do nothing.
        mWrapper = null;
    }
}
