/*
 * Answers company customization switches from the last CustomConfigInfo given to updateCustomInfo.
 * Until then, or when that info has no switch block, every switch reads false and the preview
 * limit falls back to the default.
 */
package com.dalvafen.modulelist.helper.wrapper;

import com.dalvafen.http.pojo.cloud.CustomInfo;
import com.dalvafen.modulelist.absInterface.CustomConfigAPI;
import com.dalvafen.modulelist.pojo.CustomConfigInfo;

/**
 * 设备所属公司的自定义配置
 */
public class CustomConfigHelper implements CustomConfigAPI {
    /**
     * Returned when the config is missing or its value is not positive.
     */
    private static final int DEFAULT_MAX_PREVIEW_DURATION = 120;
    private CustomConfigInfo mInfo;

    private CustomInfo.CompanyCustomSwitch customSwitch() {
        return mInfo != null ? mInfo.getCustomSwitch() : null;
    }

    /**
     * Treats an absent boxed switch as off instead of unboxing null.
     */
    private static boolean yes(Integer value) {
        return value != null && value == CONFIG_YES;
    }

    @Override
    public boolean supportService() {
        return customSwitch() != null && customSwitch().getCustomerSwitch() == CONFIG_YES;
    }

    @Override
    public boolean discountUpgradeSwitchEnable() {
        return customSwitch() != null && yes(customSwitch().getDiscountUpgradeSwitch());
    }

    @Override
    public boolean supportKeepDefinition() {
        return customSwitch() != null && customSwitch().getDefinitionStatus() == CONFIG_YES;
    }

    @Override
    public boolean supportOssCloudGuideForAlarmPage() {
        return customSwitch() != null && yes(customSwitch().getOssCloudGuideForAlarmPage());
    }

    @Override
    public int getMaxPreviewDuration() {
        // A zero or negative configured value falls back to the default, so callers always get a
        // positive duration.
        if (mInfo != null && mInfo.getConfig() != null && mInfo.getConfig().getMaxPreviewDuration() > 0) {
            return mInfo.getConfig().getMaxPreviewDuration();
        }
        return DEFAULT_MAX_PREVIEW_DURATION;
    }

    @Override
    public boolean isMultyChnDevEnterPlaybackSwitchOpen() {
        return customSwitch() != null && customSwitch().getVideoPlaybackSwitch() == CONFIG_YES;
    }

    @Override
    public void updateCustomInfo(CustomConfigInfo info) {
        // Replaces the whole snapshot; passing null turns every switch off again.
        mInfo = info;
    }
}
