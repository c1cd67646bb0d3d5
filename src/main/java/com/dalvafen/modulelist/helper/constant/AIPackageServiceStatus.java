package com.dalvafen.modulelist.helper.constant;

/**
 * 通道 AI 服务状态
 */
public enum AIPackageServiceStatus {
    NOT_SUPPORTED, NOT_ACTIVATED, IN_SERVICE, EXPIRED
}
