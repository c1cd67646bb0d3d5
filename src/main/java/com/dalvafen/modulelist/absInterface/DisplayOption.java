/*
 * Declares a contract for reading and writing playback display settings and cached device-option
 * state, mostly as matched setter and getter pairs. Many values are scoped by a channel index,
 * while others are single values for the whole implementing object. Only signatures are fixed
 * here, so where values are stored and what an unset getter returns are left to each implementing
 * class.
 */
package com.dalvafen.modulelist.absInterface;

public interface DisplayOption {

    /**
     * 设置播放类型
     */
    void setPlayType(int type);

    /**
     * 获取播放类型
     */
    int getPlayType();

    /**
     * 获取时区
     */
    int getTimezone();

    /**
     * 设置时区
     */
    void setTimezone(int position);

    /**
     * 获取通道的清晰度
     */
    int getLastDefinition(int currentChannel);

    /**
     * 设置通道的清晰度
     */
    void setLastDefinition(int currentChannel, int displayIndex);

    /**
     * 获取场景模式
     */
    int getScene(int channel);

    /**
     * 设置场景模式
     */
    void setScene(int channel, int mode);

    /**
     * Takes the channel first, like setScene. The value is read back through getDisplayMode
     * further down.
     */
    void setDisplayMode(int channel, int mode);

    /**
     * 是否支持ptz控制
     */
    boolean isSupportPTZ();

    void setSupportPTZ(boolean isSupportPTZ);

    /**
     * 是否支持图片录像
     */
    boolean isSupportRecPicRecord();

    void setSupportRecPicRecord(boolean isSupportPicRecord);

    int getDisplayMode(int channel);

    int getAspectMode();

    /**
     * 动态获取数字变焦的最大级别
     * 级别区间：[0,N]
     */
    int getDigitalZoomShowMax(int channel);

    /**
     * Its getter is looked up by channel, but this setter takes a device version and a default
     * maximum and no channel, so the call itself does not say which channel it affects.
     */
    void setDigitalZoomShowMax(int currentDeviceVersion, int maxDefault);

    /**
     * 当前数字变焦的级别
     * 显示级别区间：[1,max+1]
     */
    float getDigitalZoomShowValue(int channel);

    /**
     * The value comes before the channel here, the reverse of setScene and setDisplayMode. A call
     * passing two int arguments in swapped order still compiles.
     */
    void setDigitalZoomShowValue(float value, int channelIndex);

    float getAspectValue();

    /**
     * Sets the type and the value in one call. They are read back separately through getAspectMode
     * and getAspectValue.
     */
    void setAspect(int type, float aspectValue);

    String getMultiNetStyle();

    void setMultiNetStyle(String string);

    boolean getPtzShouldShow(int channelIndex);

    /**
     * The flag comes first and the channel second, matching setDigitalZoomShowValue rather than
     * setScene.
     */
    void setPtzShouldShow(boolean flag, int channelIndex);

    boolean canGetDeviceOption();

    void resetGetDeviceOption(boolean currentOptionSessionVersion);

    boolean alreadyObtainOptionSessionVersion();

    void setOptionSessionVersion(String optionSessionVersion);

    String getOptionSessionVersion();

    boolean alreadyObtainOptionLte();

    void setObtainOptionLte(boolean currentOptionVersionObtainLte);

    int getLastBackToCloudTime();

    void setLastBackToCloudTime(int time);

    int getLastBackToTFTime();

    void setLastBackToTFTime(int time);

    boolean isCruiseEnabled();

    void setCruiseEnabled(boolean isCruise);

    void cacheSplitMode(int nDataValue);

    int getCacheSplitMode();

    String getAlertMsgDotCache();

    void setAlertMsgDotCache(String type);

    String getOptionSessionVirtualSplicing();

    void setOptionSessionVirtualSplicing(String virtualSplicing);

    void clearAllOption();

    boolean isAudioEnabled();

    void setAudioEnabled(boolean audioEnabled);

    /**
     * 是否可以使用硬解
     *
     * @return true是
     */
    boolean canUseHardwareDecode();

    /**
     * 禁用硬解
     */
    void disableHardwareDecode();

    void setDormancy(boolean isDormancy);

    boolean isDormancy();


    /**
     * ODM巡航是否显示
     */
    boolean isODMCruiseShouldShow();

    void setODMCruiseShouldShow(boolean isODMCruiseShouldShow);

    boolean isRealTripleDeviceRightBullet();

    boolean isRealTripleDeviceTriplePtz();

    void setRealTripleDeviceRightBullet(boolean isRealTripleDeviceRightBullet);

    void setRealTripleDeviceTriplePtz(boolean isRealTripleDeviceTriplePtz);

    boolean hasShowBinocularDeviceCallPermissionTips();

    /**
     * Takes no argument, so this method can only record that the tips were shown; it cannot set
     * the flag back to false.
     */
    void setShowBinocularDeviceCallPermissionTips();

    /**
     * 关闭转移不能播放套餐的tip提示
     */
    void closeTransferCloudTips();

    /**
     * 获取不能播放套餐的tip提示关闭的次数
     */
    int getCloseTransferCloudTimes();

    /**
     * 获取上次关闭的不能播放套餐的时间戳
     */
    long getCloseTransferCloudTimestamp();

    /**
     * The mode comes first and the channel second, the same order as setDigitalZoomShowValue.
     */
    void setInstallMode(int installMode, int channel);

    int getInstallMode(int channel);

    void cacheDevStatusHelper(String data);

    String getDevStatusHelper();

    void cacheLastConnectDescription(int status);

    int getLastConnectDescription();

    /**
     * The setter takes both a mode and sn, while getX35DefaultLightMode below takes only a mode
     * and returns a String.
     */
    void setX35DefaultLightMode(int mode, String sn);

    String getX35DefaultLightMode(int mode);
}
