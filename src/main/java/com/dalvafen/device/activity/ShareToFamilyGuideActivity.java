/*
 * Turns the device-setup data passed in the intent into a temporary device and offers to share it
 * with family before the add flow ends. onCreate reads the setup info and builds a DeviceInfo with
 * one camera entry per channel. It registers that device through DeviceListManager, stores it in
 * an activity-scoped ShareToFamilyViewModel, and registers a broadcast helper on that same view
 * model. Tapping invite opens ShareToFamilyFragment as a dialog. The flow ends through
 * onTaskFinish when the user cancels, when the temporary device cannot be created, or when the
 * view model's finish flag becomes true, and onDestroy unregisters the helper.
 */
package com.dalvafen.device.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.dalvafen.device.activity.base.Add2ServerActivity;
import com.dalvafen.device.databinding.ActivityShareToFamilyGuideBinding;
import com.dalvafen.device.helper.ShareBroadcastReceiverHelper;
import com.dalvafen.device.pojo.DeviceSetupInfo;
import com.dalvafen.http.pojo.device.CameraInfo;
import com.dalvafen.http.pojo.device.DeviceInfo;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

import java.util.ArrayList;
import java.util.List;

public class ShareToFamilyGuideActivity extends Add2ServerActivity<ActivityShareToFamilyGuideBinding> {

    private ShareToFamilyViewModel shareViewModel;

    private DeviceWrapper deviceWrapper;

    private ShareBroadcastReceiverHelper shareBroadcastReceiverHelper;

    private ShareToFamilyFragment shareToFamilyFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityShareToFamilyGuideBinding.inflate(getLayoutInflater());

        // Scoped to this activity, so a fragment that requests ShareToFamilyViewModel from it gets
        // this same instance and its selected device.
        shareViewModel = new ViewModelProvider(ShareToFamilyGuideActivity.this).get(ShareToFamilyViewModel.class);
        setContentView(mBinding.getRoot());
        setODMColor(null);
        initData();
        initView();
    }

    private void initData() {
        mSetupInfo = (DeviceSetupInfo) getIntent().getSerializableExtra("intent_setup_info");
        deviceWrapper = createTempDevice();
        // With no temporary device the flow ends here, leaving the helper null and the observer
        // unset; onDestroy checks for that null.
        if (deviceWrapper == null) {
            onTaskFinish();
            return;
        }

        shareBroadcastReceiverHelper = new ShareBroadcastReceiverHelper(shareViewModel);
        shareBroadcastReceiverHelper.register(ShareToFamilyGuideActivity.this);

        shareViewModel.selectDevice(deviceWrapper);

        // The flag starts as false, so the first delivery when observing begins does nothing; only
        // a later true ends the flow.
        shareViewModel.getShareToFamilyFinish().observe(ShareToFamilyGuideActivity.this, finish -> {
            if (finish) {
                onTaskFinish();
            }
        });
    }

    private void initView() {
        bindCommonDeviceAddTitleBar(mBinding.getRoot(), mSetupInfo == null ? "" : mSetupInfo.getEseeId());
        mCommonAddTitleBinding.commonDeviceAddCustomerServiceTv.setVisibility(View.GONE);
        //邀请家人
        mBinding.inviteFamilyTv.setOnClickListener(view -> inviteFamily());

        //取消
        mBinding.inviteFamilyCancelTv.setOnClickListener(view -> onTaskFinish());
    }

    private void inviteFamily() {
        if (shareToFamilyFragment == null) {
            shareToFamilyFragment = new ShareToFamilyFragment();
        }
        // The fragment instance is reused, and this check keeps a second tap from adding it again
        // while it is already shown.
        if (shareToFamilyFragment.isAdded()) {
            return;
        }
        shareToFamilyFragment.show(getSupportFragmentManager(), "share_to_user");
    }

    private DeviceWrapper createTempDevice() {
        DeviceInfo deviceInfo = genDeviceInfo();
        return DeviceListManager.getDefault().createTemporaryDevice(deviceInfo);
    }

    private DeviceInfo genDeviceInfo() {
        DeviceInfo deviceInfo = new DeviceInfo();
        if (TextUtils.isEmpty(deviceInfo.getPort())) {
            deviceInfo.setEseeid(mSetupInfo.getEseeId());
        }
        if (mSetupInfo.getThirdDeviceInfo() != null) {
            deviceInfo.setThirdDeviceInfo(mSetupInfo.getThirdDeviceInfo());
        }
        deviceInfo.setTutkid(mSetupInfo.getTutkId());
        deviceInfo.setSystem(null);
        deviceInfo.setDevice_user(mSetupInfo.getDeviceUser());
        deviceInfo.setDevice_password(mSetupInfo.getDevicePassword());
        deviceInfo.setSerial_id(mSetupInfo.getSerialId());
        if (mSetupInfo.getCapabilities() != null) {
            deviceInfo.setCapabilities(mSetupInfo.getCapabilities());
        } else {
            // Without capabilities in the setup info, they are copied from the device-list entry
            // whose eseeid matches; if several match the last one wins, and with none the field
            // stays unset.
            List<DeviceInfo> deviceInfoList = mSetupInfo.getDeviceList().getList();
            if (deviceInfoList != null && !deviceInfoList.isEmpty()) {
                for (DeviceInfo info : deviceInfoList) {
                    if (!TextUtils.isEmpty(info.getEseeid()) && info.getEseeid().equals(deviceInfo.getEseeid())) {
                        deviceInfo.setCapabilities(info.getCapabilities());
                    }
                }
            }
        }
        deviceInfo.setVerify("");

        List<CameraInfo> cameraInfoList = new ArrayList<>();
        // One CameraInfo per channel, numbered from zero: a channel count of 4 gives channels 0,
        // 1, 2 and 3, and a count of 0 gives an empty list.
        for (int i = 0; i < mSetupInfo.getChannelCount(); i++) {
            CameraInfo info = new CameraInfo();
            info.setChannel(i);
            if (!TextUtils.isEmpty(deviceInfo.getPort())) {
                info.setPort(deviceInfo.getPort());
                info.setEseeid(deviceInfo.getEseeid());
            } else {
                info.setEseeid(mSetupInfo.getEseeId());
            }
            info.setTutkid(mSetupInfo.getTutkId());
            info.setVerify("");
            cameraInfoList.add(info);
        }
        deviceInfo.setCameralist(cameraInfoList);
        deviceInfo.setChannel_count(mSetupInfo.getChannelCount());
        return deviceInfo;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (shareBroadcastReceiverHelper != null) {
            // A failure while unregistering is only printed, so it cannot interrupt destruction.
            try {
                shareBroadcastReceiverHelper.unregister(ShareToFamilyGuideActivity.this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected ActivityShareToFamilyGuideBinding bindView() {
        return ActivityShareToFamilyGuideBinding.inflate(getLayoutInflater());
    }
}
