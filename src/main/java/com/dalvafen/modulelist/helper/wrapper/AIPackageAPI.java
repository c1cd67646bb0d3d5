/*
 * Declares per-channel AI service queries for a device, plus access to its purchased-package list.
 */
package com.dalvafen.modulelist.helper.wrapper;

import com.dalvafen.modulelist.helper.constant.AIPackageServiceStatus;

/**
 * 设备的 AI 服务
 */
public interface AIPackageAPI {
    boolean deviceIsSupportAI();

    AIPackageServiceStatus getAISimpleState(int channel);

    boolean isAIPackageIsService(int channel);

    boolean isAIPro(int channel);

    int getPackageExpiredDay(int channel);

    AIPackageListHelper getAIPackageListHelper();
}
