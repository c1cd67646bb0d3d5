/*
 * Declares how device failure codes are collected in sequence, how ability, type and server
 * capabilities are attached, and whether to upload.
 */
package com.dalvafen.http.log.ans;

import com.dalvafen.bussiness.log.IStsLogCollector;

import java.util.List;

/**
 * 设备错误码日志收集器
 */
public interface CollFailMsgCollector extends IStsLogCollector {

    boolean addFailCode(int seq, int failCode);

    boolean shouldUpload();

    void setDeviceAbility(int deviceAbility);

    void setDeviceType(int deviceType);

    void setAbilityServer(List<Integer> abilityServer);
}
