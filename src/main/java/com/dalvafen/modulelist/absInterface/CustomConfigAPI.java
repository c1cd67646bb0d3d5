package com.dalvafen.modulelist.absInterface;

import com.dalvafen.modulelist.pojo.CustomConfigInfo;

public interface CustomConfigAPI {
    /**
     * Flag values for on and off settings in the custom configuration. A value other than 1 or 0
     * matches neither.
     */
    int CONFIG_YES = 1;
    int CONFIG_NO = 0;

    /**
     * 是否支持服务
     *
     * @return boolean
     */
    boolean supportService();

    /**
     * 是否开启折扣升级
     *
     * @return boolean
     */
    boolean discountUpgradeSwitchEnable();

    /**
     * 是否支持保持清晰度
     *
     * @return boolean
     */
    boolean supportKeepDefinition();

    /**
     * 报警页是否支持OSS云引导
     *
     * @return boolean
     */
    boolean supportOssCloudGuideForAlarmPage();

    /**
     * @return 预览最大时长
     */
    int getMaxPreviewDuration();

    /**
     * @return 多通道设备是否支持通道进入回放
     */
    boolean isMultyChnDevEnterPlaybackSwitchOpen();

    /**
     * 解析自定义配置信息
     *
     * @param info 自定义配置
     */
    void updateCustomInfo(CustomConfigInfo info);
}
