/*
 * Holds state shared by the share-to-family screens: the device chosen for sharing, set through
 * selectDevice, and a finish flag that starts as false and ends the flow for its observer when set
 * to true; setShareToFamilyFinish uses setValue, so it must run on the main thread.
 */
package com.dalvafen.device.activity;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

public class ShareToFamilyViewModel  extends ViewModel {


    private final MutableLiveData<Boolean> shareToFamilyFinish = new MutableLiveData<>(false);

    private DeviceWrapper selectedDevice;

    public void setShareToFamilyFinish(boolean finish){
        shareToFamilyFinish.setValue(finish);
    }

    public DeviceWrapper getSelectedDevice() {
        return selectedDevice;
    }

    public MutableLiveData<Boolean> getShareToFamilyFinish() {
        return shareToFamilyFinish;
    }

    public void selectDevice(DeviceWrapper deviceWrapper){
        this.selectedDevice = deviceWrapper;
    }
}
