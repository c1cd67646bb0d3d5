/*
 * Runs a LAN scan while the page is visible and adds one clickable row per distinct device reply.
 * The scan starts in onResume, stops in onPause and is released in onDestroy. Tapping a row builds
 * a LAN setup info and continues to naming. The button closes the page.
 */
package com.dalvafen.device.activity.discover;

import android.text.TextUtils;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;
import com.dalvafen.bussiness.utils.DeviceTool;
import com.dalvafen.device.R;
import com.dalvafen.device.activity.X35DeviceNameActivity;
import com.dalvafen.device.activity.base.SimpleStepActivity;
import com.dalvafen.device.dev.DeviceSetupTag;
import com.dalvafen.device.dev.DeviceSetupType;
import com.dalvafen.device.listener.OnTaskChangedListener;
import com.dalvafen.device.pojo.DeviceSetupInfo;
import com.dalvafen.device.pojo.LanDeviceInfo;
import com.dalvafen.device.task.wifi.TaskScanLanDevice;

/**
 * 局域网添加：列出本网络中搜索到的设备，点击一个进入设备命名
 */
public class AddLanDeviceActivityV2 extends SimpleStepActivity implements OnTaskChangedListener {

    private TaskScanLanDevice mScanTask;
    /**
     * Counts rows shown, so the timeout can tell whether anything was found.
     */
    private int mFoundCount;
    /**
     * Device IDs already shown; used to drop repeated replies.
     */
    private final Set<String> mShownIds = new HashSet<>();

    @Override
    protected int getTitleRes() {
        return R.string.device_lan_add_title;
    }

    @Override
    protected void initStep() {
        mContentTv.setText(R.string.device_lan_searching);
        mNextTv.setText(R.string.device_step_done);
        // The task is created once here, so every onResume reuses the same scan instance.
        mScanTask = new TaskScanLanDevice(this, DeviceSetupTag.SEARCH_DEVICE_2, 10000);
        mScanTask.setCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the scan when returning to the page, unless it is still running.
        if (!mScanTask.isRunning()) {
            mScanTask.exec(0, (Object) null);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mScanTask.requestStop();
    }

    @Override
    protected void onDestroy() {
        mScanTask.release();
        super.onDestroy();
    }

    @Override
    public boolean onTaskTimeout(DeviceSetupTag tag, Object payload, long durationMs) {
        // Shows the no-devices text only if nothing was found; rows already listed remain.
        if (mFoundCount == 0) {
            mContentTv.setText(R.string.device_lan_none);
        }
        return false;
    }

    @Override
    public void onTaskChanged(DeviceSetupTag tag, Object payload, boolean finished) {
        LanDeviceInfo info = AddCommonDeviceActivity.convertToLanDeviceInfo(payload);
        // Replies that cannot be parsed or have no ID are ignored.
        if (info == null) {
            return;
        }
        if (TextUtils.isEmpty(info.getEseeId())) {
            // Without an eseeid in the reply, one is derived from the device ID.
            info.setEseeId(DeviceTool.getEseeIdFromSSID(info.getDeviceID()));
        }
        // A repeated device ID is ignored, so each device appears once however often it replies.
        if (!mShownIds.add(info.getDeviceID())) {
            return;
        }
        mFoundCount++;
        mContentTv.setText(R.string.device_lan_add_title);
        TextView item = new TextView(this);
        item.setPadding(0, 24, 0, 24);
        item.setTextSize(16);
        // Example: model "C1" and eseeid "123456" give "C1  123456"; with no eseeid the device ID
        // is shown instead.
        item.setText((info.getModel() == null ? "" : info.getModel() + "  ")
                + (info.getEseeId() == null ? info.getDeviceID() : info.getEseeId()));
        item.setOnClickListener(v -> addDevice(info));
        mInputLl.addView(item);
    }

    @Override
    public void onTaskError(DeviceSetupTag tag, Object payload) {
        // An error replaces the text but leaves rows already listed in place.
        mContentTv.setText(R.string.device_lan_none);
    }

    private void addDevice(LanDeviceInfo info) {
        DeviceSetupInfo setupInfo = new DeviceSetupInfo();
        setupInfo.setType(DeviceSetupType.LAN);
        // Falls back to the device ID when no eseeid was found.
        setupInfo.setEseeId(info.getEseeId() == null ? info.getDeviceID() : info.getEseeId());
        setupInfo.setDeviceId(info.getDeviceID());
        setupInfo.setSerialId("JA" + info.getDeviceID());
        // A reported channel count of 0 or less becomes 1.
        setupInfo.setChannelCount(Math.max(1, info.getChannelCount()));
        setupInfo.setDeviceUser("admin");
        setupInfo.setDevicePassword("");
        setupInfo.setAddDeviceWayFrom(5);
        mSetupInfo = setupInfo;
        // Stops the scan before leaving, so no more rows are added after the tap.
        mScanTask.requestStop();
        startStep(X35DeviceNameActivity.class);
    }

    @Override
    protected void onNext() {
        finish();
    }
}
