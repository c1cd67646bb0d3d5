package com.dalvafen.device.task;

/**
 * 执行某一步任务前由界面填写的参数
 */
public class TaskExecParam {

    /**
     * 为 true 时跳过该步骤
     */
    public boolean skip;
}
