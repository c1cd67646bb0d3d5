package com.dalvafen.device.listener;

import com.dalvafen.device.dev.DeviceSetupTag;

/**
 * 添加流程中任务的回调，都在主线程调用
 */
public interface OnTaskChangedListener {

    /**
     * 任务运行满一轮（超时时间）仍未结束时调用，返回 true 结束任务，false 继续
     */
    boolean onTaskTimeout(DeviceSetupTag tag, Object payload, long durationMs);

    /**
     * 任务得到结果，finished 为 true 表示这一步已完成
     */
    void onTaskChanged(DeviceSetupTag tag, Object payload, boolean finished);

    void onTaskError(DeviceSetupTag tag, Object payload);
}
