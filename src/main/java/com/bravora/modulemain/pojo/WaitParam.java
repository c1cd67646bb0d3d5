/*
 * Plain mutable holder of pending prompt flags with public fields. Every int flag starts at -1 and
 * reconnect starts false until a caller sets it.
 */
package com.bravora.modulemain.pojo;

/**
 * 一台设备连接成功后待处理的提示, 值 >= 0 表示待处理, -1 表示无
 */
public class WaitParam {
    public int promptLTEFlowPeriod = -1;
    public int autoBindCloud = -1;
    public int promptMigrateCloud = -1;
    public int promptMotionStatus = -1;
    public int promptCloudPromotion = -1;
    public int promptCloudPeriod = -1;
    public int promptCloudUploadStatus = -1;
    public int promptBuyCloud = -1;
    public int promptFreeTrialCloudAd = -1;
    public boolean reconnect;
}
