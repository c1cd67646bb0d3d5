/*
 * Queues NVR devices that need a firmware repair upgrade and, after a delay, sends each one an
 * upgrade command and reports the IDs that failed. add2CheckList fills the queue, setFocus and
 * isShouldCheck let the page decide when to run, and checkDeviceShouldUpdate drains the queue into
 * updateNvrFw. All counting and status changes happen on the main-thread handler. release cancels
 * pending work and drops the callback.
 */
package com.bravora.modulemain.helper;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentManager;

import com.dalvafen.bussiness.device.base.MonitorDevice;
import com.dalvafen.bussiness.device.option.OptionSessionCallback;
import com.dalvafen.http.pojo.device.DeviceNvrUpdateInfo;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * NVR 固件修复升级: 设备列表记下需要修复的 NVR, 页面在前台时向设备发送升级命令, 汇总失败的设备
 */
public class NvrUpdateHelper {

    public interface FWStatusCallback {
        void onFWStatusResult(List<String> failedIds);
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Pending devices, unique by device ID; checkDeviceShouldUpdate drains the whole list.
     */
    private final List<DeviceNvrUpdateInfo> mCheckList = new ArrayList<>();
    private FWStatusCallback mCallback;
    private boolean mFocus;

    public NvrUpdateHelper(Activity activity, FragmentManager manager, FWStatusCallback callback) {
        mCallback = callback;
    }

    public void setFocus(boolean focus) {
        mFocus = focus;
    }

    public boolean isShouldCheck() {
        return mFocus && !mCheckList.isEmpty();
    }

    public void add2CheckList(DeviceNvrUpdateInfo info) {
        for (DeviceNvrUpdateInfo item : mCheckList) {
            // An entry whose stored ID is null never matches, so only the first entry for a given
            // non-null ID is kept.
            if (item.getDeviceId() != null && item.getDeviceId().equals(info.getDeviceId())) {
                return;
            }
        }
        mCheckList.add(info);
    }

    /**
     * 延时 delay 毫秒后升级待检查列表中的设备
     */
    public void checkDeviceShouldUpdate(int delay) {
        if (mCheckList.isEmpty()) {
            return;
        }
        // Works on a copy and clears the queue at once, so devices added during the delay wait for
        // the next check.
        final List<DeviceNvrUpdateInfo> list = new ArrayList<>(mCheckList);
        mCheckList.clear();
        updateNvrFw(list, false, delay);
    }

    /**
     * 向列表中的每台 NVR 发送固件升级(修复), 全部结束后回调失败的设备号
     */
    public void updateNvrFw(final List<DeviceNvrUpdateInfo> list, boolean force, int delay) {
        mHandler.postDelayed(() -> {
            final List<String> failed = new ArrayList<>();
            // Countdown of devices still pending, held in an array so the lambdas can decrement
            // it. With an empty list it starts at 0 and onDone is never reached, so no result is
            // reported.
            final int[] left = {list.size()};
            for (DeviceNvrUpdateInfo info : list) {
                DeviceWrapper wrapper = DeviceListManager.getDefault().findDevice(info.getDeviceId());
                // A device no longer in the device list, or one already upgraded when force is
                // false, counts as done without being marked failed.
                if (wrapper == null || (!force && info.getStatus() == DeviceNvrUpdateInfo.STATUS_SUCCESS)) {
                    onDone(left, failed);
                    continue;
                }
                info.setStatus(DeviceNvrUpdateInfo.STATUS_UPDATING);
                wrapper.getDevice().getOptions().newSetSession().usePassword().closeAfterFinish().upgradeFirmware(false)
                        .addListener(new OptionSessionCallback() {
                            @Override
                            public void onSessionListener(MonitorDevice device, int resultCode, int errorCode, int requestCode) {
                                // Results are posted back to the main handler, so the failed list
                                // and the counter are only touched on that thread. The loop itself
                                // also runs there, so no result is counted before every command
                                // has been sent.
                                mHandler.post(() -> {
                                    info.setStatus(resultCode == 0 ? DeviceNvrUpdateInfo.STATUS_SUCCESS : DeviceNvrUpdateInfo.STATUS_FAILED);
                                    if (resultCode != 0) {
                                        failed.add(info.getDeviceId());
                                    }
                                    onDone(left, failed);
                                });
                            }
                        }).commit();
            }
        }, Math.max(0, delay));
    }

    private void onDone(int[] left, List<String> failed) {
        // Reports once, when the last device finishes, passing the shared failed list, which is
        // empty when every upgrade succeeded. Nothing is reported after release because the
        // callback is then null.
        if (--left[0] == 0 && mCallback != null) {
            mCallback.onFWStatusResult(failed);
        }
    }

    public void release() {
        // Removes the delayed upgrade run and any posted results that have not executed yet.
        mHandler.removeCallbacksAndMessages(null);
        mCheckList.clear();
        mCallback = null;
    }
}
