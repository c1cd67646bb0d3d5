/*
 * Declares the statistics calls of the device settings pages on top of IStsLogCollector. Boolean
 * methods take an on or off state, String and int methods take a chosen value, and no-argument
 * methods mark single actions. setWarnTome pairs a key with an int value, so one method can record
 * several settings.
 */
package com.bravora.modulemain.helper.log;

import com.dalvafen.bussiness.log.IStsLogCollector;

public interface SettingLogCollector extends IStsLogCollector {
    void channel(int channel);

    void enableAudio(boolean enable);

    void enableMotion(boolean enable);

    void enableMotionPush(boolean enable);

    void enableMotionRecord(boolean enable);

    void enableTimeRecord(boolean enable);

    void operateTimeRecordSchedule();

    void enablePromptSound(boolean enable);

    void formatTFCard();

    void changeWifi();

    void modifyPIRSchedule();

    void setPIRRecordDuration(int duration);

    void setPIRRecordDelayTime(int delayTime);

    void upgradeFirmware();

    void enableDayLightTime(boolean enable);

    void setDeviceReset(int type);

    void setWarnTome(String key, int value);

    void id(String id);

    void imageAcquisition(String fetchMode);

    void imageStyle(String imageStyle);

    void clearLogNotSave();

    void firmwareVersion(String version);

    void mode(String mode);

    void setConvenientSetting(String convenientSetting);

    void setDateFormat(String dateFormat);

    void setDayLightTimeCountry(String country);

    void setDeviceModule(String module);

    void setHumanoidSensitivity(String sensitivity);

    void setMotionSensitivity(String sensitivity);

    void setPromptLanguage(String language);

    void setVideoDefinition(String definition);

    void syncTime();

    void timezone(String timezone);
}
