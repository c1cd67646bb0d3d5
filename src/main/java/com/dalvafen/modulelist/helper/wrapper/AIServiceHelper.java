/*
 * Works out one device's AI service state from its option flags and its package list. getInstance
 * returns an instance with no device, so it reports NOT_SUPPORTED; it is used for account-wide
 * queries that walk the device list. getAISimpleState checks support first, then whether a package
 * is in service, then whether any package exists. isAIPro and isAIPackageIsService are built on
 * that state.
 */
package com.dalvafen.modulelist.helper.wrapper;

import com.dalvafen.modulelist.helper.constant.AIPackageServiceStatus;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备的 AI 服务状态; getInstance 汇总账号下所有设备
 */
public class AIServiceHelper implements AIPackageAPI {
    private static final String KEY_SUPPORT_AI = "supportAI";
    private static final String KEY_AI_PRO = "AIPro";
    private static final AIServiceHelper sInstance = new AIServiceHelper(null);

    private final DeviceWrapper mWrapper;
    private final AIPackageListHelper mListHelper = new AIPackageListHelper();

    public AIServiceHelper(DeviceWrapper wrapper) {
        mWrapper = wrapper;
    }

    public static AIServiceHelper getInstance() {
        return sInstance;
    }

    /**
     * 账号下开通了 AI 专业版的设备
     */
    public List<String> getDeviceIdsAIPro() {
        List<String> ids = new ArrayList<>();
        for (DeviceWrapper wrapper : DeviceListManager.getDefault().getList()) {
            // Only channel 0 is checked for each device, so AI Pro on other channels is not
            // counted.
            if (wrapper.getAIHelper().isAIPro(0)) ids.add(wrapper.getUID());
        }
        return ids;
    }

    public boolean isContainAIPro() {
        return !getDeviceIdsAIPro().isEmpty();
    }

    @Override
    public boolean deviceIsSupportAI() {
        // The null check runs first, because optBool dereferences mWrapper. isAIPro reaches
        // optBool only after this has returned true.
        return mWrapper != null && Boolean.TRUE.equals(optBool(KEY_SUPPORT_AI));
    }

    private Boolean optBool(String key) {
        // A missing option or a value that is not a Boolean both give null, which the callers
        // treat as false.
        Object v = mWrapper.getDevice().getOptions().optObject(key);
        return v instanceof Boolean ? (Boolean) v : null;
    }

    @Override
    public AIPackageServiceStatus getAISimpleState(int channel) {
        if (!deviceIsSupportAI()) return AIPackageServiceStatus.NOT_SUPPORTED;
        if (mListHelper.isInService(channel)) return AIPackageServiceStatus.IN_SERVICE;
        // Once not in service, any known package at all means EXPIRED; only an empty list gives
        // NOT_ACTIVATED.
        return mListHelper.getLastUsePackageInfo() != null ? AIPackageServiceStatus.EXPIRED : AIPackageServiceStatus.NOT_ACTIVATED;
    }

    @Override
    public boolean isAIPackageIsService(int channel) {
        return getAISimpleState(channel) == AIPackageServiceStatus.IN_SERVICE;
    }

    @Override
    public boolean isAIPro(int channel) {
        return isAIPackageIsService(channel) && Boolean.TRUE.equals(optBool(KEY_AI_PRO));
    }

    @Override
    public int getPackageExpiredDay(int channel) {
        long end = mListHelper.getCurrentUsePackageEndTime();
        // The channel is ignored and days are rounded up. An end 1.5 days ahead gives 2. An end
        // 0.3 days past gives ceil(-0.3) = -0.0, which casts to 0.
        return end == 0 ? 0 : (int) Math.ceil((end - System.currentTimeMillis()) / 86400000d);
    }

    @Override
    public AIPackageListHelper getAIPackageListHelper() {
        return mListHelper;
    }
}
