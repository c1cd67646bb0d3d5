/*
 * Steps run on the main looper, and each network result is posted back to it before the callback
 * runs, so callbacks arrive on the main thread. mRunning gates success callbacks: stopTask and
 * clearTask clear it and remove pending posts, so late results are dropped. An error is delivered
 * whatever mRunning is, and it ends the run. The expected order is nextTask and then doTask for
 * the returned step. mIndex and mCurrentTag form the cursor that setType and moveToFirst reset.
 */
package com.dalvafen.device.task;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dalvafen.device.dev.DeviceSetupTag;
import com.dalvafen.device.dev.DeviceSetupType;
import com.dalvafen.device.listener.OnTaskChangedListener;
import com.dalvafen.device.pojo.DeviceSetupInfo;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.http.business.EseeDeviceApi;
import com.dalvafen.http.http.response.JAResultListener;
import com.dalvafen.http.pojo.base.BaseInfo;
import com.dalvafen.http.pojo.device.DeviceInfo;
import com.dalvafen.http.pojo.device.DeviceListInfo;
import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;

import java.io.IOException;

/**
 * 按 TaskCollections 中某一类型的步骤依次执行任务：nextTask 取下一步，doTask 执行当前步，
 * 结果通过 OnTaskChangedListener 在主线程回调。目前实现同步临时设备（SYNC_TEMP）用到的步骤：
 * GET_TEMP_DEVICE_LIST（token, 用户名）找出账户中的临时设备，
 * ADD_TO_SERVER（token, DeviceSetupInfo）把它改为正式设备，DELETE_TEMP_DEVICE（设备 ID）结束。
 */
public class DeviceTaskManager {

    private final Context mContext;
    /**
     * Every step and callback goes through this handler, which stopTask empties.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private DeviceSetupType mType = DeviceSetupType.COMMON;
    private OnTaskChangedListener mCallback;
    /**
     * -1 means before the first step; nextTask increments first, so its first call reads index 0.
     */
    private int mIndex = -1;
    private DeviceSetupTag mCurrentTag;
    private boolean mRunning;
    private String mRequestId;

    public DeviceTaskManager(Context context) {
        mContext = context.getApplicationContext();
    }

    public void setType(DeviceSetupType type) {
        mType = type;
        // Changing type restarts the cursor, so the next nextTask returns step 0 of the new type.
        moveToFirst();
    }

    public void setCallback(OnTaskChangedListener callback) {
        mCallback = callback;
    }

    public boolean isRunning() {
        return mRunning;
    }

    public void moveToFirst() {
        mIndex = -1;
        mCurrentTag = null;
    }

    /**
     * 下一步的标签，没有更多步骤时为 null
     */
    public DeviceSetupTag nextTask() {
        mIndex++;
        Object step = TaskCollections.getStep(mType, mIndex, 0);
        // Anything that is not a DeviceSetupTag, null included, counts as the end and clears
        // mRunning.
        mCurrentTag = step instanceof DeviceSetupTag ? (DeviceSetupTag) step : null;
        if (mCurrentTag == null) {
            mRunning = false;
        }
        return mCurrentTag;
    }

    public void doTask(long delayMs, Object[] args) {
        DeviceSetupTag tag = mCurrentTag;
        // Without a prior nextTask, or after the last step, nothing runs.
        if (tag == null) {
            return;
        }
        // Set before posting so changed results from this step pass the mRunning check.
        mRunning = true;
        // tag and args are captured now, so a later nextTask does not change what this post
        // executes.
        mMainHandler.postDelayed(() -> execute(tag, args), delayMs);
    }

    private void execute(DeviceSetupTag tag, Object[] args) {
        switch (tag) {
            case GET_TEMP_DEVICE_LIST:
                // args[0] must be a String, or the cast throws ClassCastException.
                mRequestId = EseeDeviceApi.getDeviceList((String) args[0], new IHttpObserver<DeviceListInfo>() {
                    @Override
                    public void onHttpSuccess(String taskId, DeviceListInfo data) {
                        DeviceInfo temp = null;
                        if (data != null && data.getList() != null) {
                            for (DeviceInfo info : data.getList()) {
                                // Only the first temporary device not shared from another account
                                // is reported.
                                if (info.isTemp() && !info.isFromShare()) {
                                    temp = info;
                                    break;
                                }
                            }
                        }
                        if (temp == null) {
                            // With no temporary device, the run ends without any callback, because
                            // stopTask clears mRunning.
                            stopTask();
                        } else {
                            changed(tag, temp, true);
                        }
                    }

                    @Override
                    public void onHttpError(String taskId, int code, HttpError error) {
                        error(tag, code);
                    }
                });
                break;
            case ADD_TO_SERVER:
                // args[0] must be a String and args[1] a DeviceSetupInfo; the same info object is
                // the success payload.
                DeviceSetupInfo info = (DeviceSetupInfo) args[1];
                OpenAPIManager.getInstance().getDeviceController().modifyDevice((String) args[0], info.getlDeviceId(),
                        info.getEseeId(), info.getDeviceUser(), info.getDevicePassword(), info.getDeviceNick(),
                        info.getDeviceType(), info.getChannelCount(), info.getSerialId(), false, BaseInfo.class,
                        new JAResultListener<Integer, BaseInfo>() {
                            @Override
                            public void onResultBack(Integer flag, BaseInfo result, IOException e) {
                                // Only flag 1 counts as success. Null or any other value is an
                                // error, with the server result as payload when present, else the
                                // flag.
                                if (flag != null && flag == 1) {
                                    changed(tag, info, true);
                                } else {
                                    error(tag, result != null ? result : flag);
                                }
                            }
                        });
                break;
            default:
                // 转为正式设备后已没有需要删除的临时记录
                changed(tag, null, true);
                break;
        }
    }

    private void changed(DeviceSetupTag tag, Object payload, boolean finished) {
        mMainHandler.post(() -> {
            // Checked when the post runs, so a stopTask made after posting suppresses the result.
            if (mCallback != null && mRunning) {
                mCallback.onTaskChanged(tag, payload, finished);
            }
        });
    }

    private void error(DeviceSetupTag tag, Object payload) {
        mMainHandler.post(() -> {
            // Cleared before the callback runs, so isRunning already reads false inside it.
            mRunning = false;
            if (mCallback != null) {
                mCallback.onTaskError(tag, payload);
            }
        });
    }

    public void stopTask() {
        mRunning = false;
        // null removes every pending post on this handler, whichever step queued it.
        mMainHandler.removeCallbacksAndMessages(null);
    }

    public void clearTask() {
        stopTask();
        // Dropping the callback means the manager no longer holds the listener.
        mCallback = null;
        moveToFirst();
    }
}
