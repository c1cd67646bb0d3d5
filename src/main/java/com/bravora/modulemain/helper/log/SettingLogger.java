/*
 * Collects the device settings a user touches during a session and turns them into one log record.
 * The SettingLogCollector methods only store values in nullable fields, where null means "not
 * touched". beforeGenContent later copies the stored values into the log through the inherited
 * put, under the key constants declared here. Flags become 1 or 0, and one-shot actions become a
 * fixed 1. The constructor publishes the newest instance statically for restoreFromMemory, and
 * clearLogNotSave resets the per-session fields between records.
 */
package com.bravora.modulemain.helper.log;

import com.dalvafen.http.log.CommonStsLog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SettingLogger extends CommonStsLog implements SettingLogCollector{
    /**
     * Value returned by getSource, naming the module that all these entries belong to.
     */
    public static final String LOG_MODULE_DEVICE_SETTINGS = "DeviceSettings";

    /**
     * Key names used by beforeGenContent; each setting is written under exactly one of them, and
     * DeviceID is the only key written whatever its field holds.
     */
    public static final String LOG_KEY_DEVICE_ID = "DeviceID";
    public static final String LOG_KEY_CAMERA_CHANNEL = "CameraChannel";
    public static final String LOG_KEY_DEVICE_FIRMWARE = "DeviceFirmware";
    public static final String LOG_KEY_DEVICE_CAMERA_FIRMWARE = "DeviceCameraFirmware";
    public static final String LOG_KEY_TIME_ZONE = "Timezone";
    public static final String LOG_KEY_TIME_SYNC = "TimeSync";
    public static final String LOG_KEY_MOTION_ENABLE = "MotionEnable";
    public static final String LOG_KEY_AUDIO_ENABLE = "AudioEnable";
    public static final String LOG_KEY_FEATURE = "Feature";
    public static final String LOG_KEY_MOTION_SENSITIVITY = "MotionSensitivity";
    public static final String LOG_KEY_HUMANOID_SENSITIVITY = "HumanoidSensitivity";
    public static final String LOG_KEY_MOTION_RECORD_ENABLE = "MotionRecordEnable";
    public static final String LOG_KEY_TIME_RECORD_ENABLE = "TimeRecordEnable";
    public static final String LOG_KEY_PROMPT_LANGUAGE = "PromptLanguage";
    public static final String LOG_KEY_PROMPT_ENABLE = "PromptEnable";
    public static final String LOG_KEY_IMAGE_STYLE = "ImageStyle";
    public static final String LOG_KEY_IMAGE_ACQUISITION = "ImageAcquisition";
    public static final String LOG_KEY_MODE = "Mode";
    public static final String LOG_KEY_CONVENIENT = "Convenient";
    public static final String LOG_KEY_TFCARD_SCHEDULE = "TFCardSchedule";
    public static final String LOG_KEY_TFCARD_FORMAT = "TFCardFormat";
    public static final String LOG_KEY_CHANGE_WIFI = "ChangeWiFi";
    public static final String LOG_KEY_PIR_SCHEDULE = "PIRSchedule";
    public static final String LOG_KEY_PIR_RECORD_DUR = "PIRRecordDur";
    public static final String LOG_KEY_PIR_RECORD_DELAY = "PIRRecordDelay";
    public static final String LOG_KEY_FIRMWARE_UPDATE = "FirmwareUpdate";
    public static final String LOG_KEY_MOTION_PUSH_ENABLE = "MotionPushEnable";
    public static final String LOG_KEY_DAY_LIGHT_TIME = "DayLightTime";
    public static final String LOG_KEY_DAY_LIGHT_TIME_COUNTRY = "DayLightTimeCountry";
    public static final String LOG_KEY_DATE_FORMAT = "DateFormat";
    public static final String LOG_KEY_VIDEO_DEFINITION = "VideoDefinition";
    public static final String LOG_KEY_DEVICE_MODEL = "Model";
    public static final String LOG_KEY_DEVICE_RESET = "Reset";
    public static final String LOG_KEY_DEVICE_WARNTONE = "WarnTone";

    /**
     * Last constructed instance; each new SettingLogger overwrites it, and restoreFromMemory hands
     * it back.
     */
    private static SettingLogger sLogger;

    /**
     * Decides which firmware key is used: a null or negative channel logs DeviceFirmware, while
     * channel 2 logs CameraChannel 2 plus DeviceCameraFirmware.
     */
    private Integer mChannel;
    private String mFWVersion;
    /**
     * Boxed Booleans keep three states so that an explicit false is still logged as 0, and only
     * null is skipped.
     */
    private Boolean mAudioEnabled;
    private Boolean mMotionEnabled;
    private Boolean mMotionPushEnabled;
    private String mTimezone;
    /**
     * Primitive counter rather than a nullable field: 0 means no sync happened, and it survives
     * clearLogNotSave, so counts accumulate across records.
     */
    private int mSyncTime;
    private String mMotionSensitivity;
    private String mHumanoidSensitivity;
    private Boolean mMotionRecordEnabled;
    private Boolean mTimeRecordEnabled;
    private Boolean mPromptEnabled;
    private String mPromptLanguage;
    private String mImageStyle;
    private String mMode;
    private String mId;
    private String mConvenientSetting;
    /**
     * Action markers are only ever set to true or reset to null, so their presence alone produces
     * a logged 1.
     */
    private Boolean mTimeRecordScheduleOperated;
    private Boolean mTFCardFormatted;
    private Boolean mWifiChanged;
    private Boolean mPIRScheduleChanged;
    private Integer mPIRRecordDuration;
    private Integer mPIRRecordDelayTime;
    private String mImageAcquisition;
    private Boolean mFirmwareUpgraded;
    private Boolean mDSTEnabled;
    private String mDSTCountry;
    private String mDateFormat;
    private String mDefinition;
    private String mDeviceMoudle;
    private Integer mDeviceReset;
    /**
     * Created lazily by setWarnTome and dropped by clearLogNotSave, so it is null whenever no tone
     * was set in the current session.
     */
    private Map<String, Integer> mWarnToneMap;

    /**
     * Registers itself as the static instance so code without a reference can reach it through
     * restoreFromMemory.
     */
    public SettingLogger() {
        sLogger = this;
    }

    @Override
    public void channel(int channel) {
        mChannel = channel;
    }

    @Override
    public void enableAudio(boolean enable) {
        mAudioEnabled = enable;
    }

    @Override
    public void enableMotion(boolean enable) {
        mMotionEnabled = enable;
    }

    @Override
    public void enableMotionPush(boolean enable) {
        mMotionPushEnabled = enable;
    }

    @Override
    public void enableMotionRecord(boolean enable) {
        mMotionRecordEnabled = enable;
    }

    @Override
    public void enableTimeRecord(boolean enable) {
        mTimeRecordEnabled = enable;
    }

    @Override
    public void operateTimeRecordSchedule() {
        mTimeRecordScheduleOperated = true;
    }

    @Override
    public void enablePromptSound(boolean enable) {
        mPromptEnabled = enable;
    }

    @Override
    public void formatTFCard() {
        mTFCardFormatted = true;
    }

    @Override
    public void changeWifi() {
        mWifiChanged = true;
    }

    @Override
    public void modifyPIRSchedule() {
        mPIRScheduleChanged = true;
    }

    @Override
    public void setPIRRecordDuration(int duration) {
        mPIRRecordDuration = duration;
    }

    @Override
    public void setPIRRecordDelayTime(int delayTime) {
        mPIRRecordDelayTime = delayTime;
    }

    @Override
    public void upgradeFirmware() {
        mFirmwareUpgraded = true;
    }

    @Override
    public void enableDayLightTime(boolean enable) {
        mDSTEnabled = enable;
    }

    @Override
    public void setDeviceReset(int type) {
        mDeviceReset = type;
    }

    @Override
    public void setWarnTome(String key, int value) {
        if (mWarnToneMap == null) {
            mWarnToneMap = new HashMap<>();
        }
        mWarnToneMap.put(key, value);
    }

    @Override
    protected void beforeGenContent() {
        // Written even when id was never called.
        put(LOG_KEY_DEVICE_ID, mId);
        // The channel and firmware version are read here at generation time, so the order in which
        // channel and firmwareVersion were called does not matter.
        if (mChannel != null && mChannel >= 0) {
            put(LOG_KEY_CAMERA_CHANNEL, mChannel);
            put(LOG_KEY_DEVICE_CAMERA_FIRMWARE, mFWVersion);
        } else {
            put(LOG_KEY_DEVICE_FIRMWARE, mFWVersion);
        }
        if (mTimezone != null) {
            put(LOG_KEY_TIME_ZONE, mTimezone);
        }
        // Three syncTime calls give TimeSync 3, and with no calls the key is omitted.
        if (mSyncTime > 0) {
            put(LOG_KEY_TIME_SYNC, mSyncTime);
        }
        if (mAudioEnabled != null) {
            // A Boolean true becomes 1 and false becomes 0, so the record carries numbers rather
            // than booleans.
            put(LOG_KEY_AUDIO_ENABLE, mAudioEnabled ? 1 : 0);
        }
        if (mMotionEnabled != null) {
            put(LOG_KEY_MOTION_ENABLE, mMotionEnabled ? 1 : 0);
        }
        if (mMotionPushEnabled != null) {
            put(LOG_KEY_MOTION_PUSH_ENABLE, mMotionPushEnabled ? 1 : 0);
        }
        if (mMotionSensitivity != null) {
            put(LOG_KEY_MOTION_SENSITIVITY, mMotionSensitivity);
        }
        if (mHumanoidSensitivity != null) {
            put(LOG_KEY_HUMANOID_SENSITIVITY, mHumanoidSensitivity);
        }
        if (mMotionRecordEnabled != null) {
            put(LOG_KEY_MOTION_RECORD_ENABLE, mMotionRecordEnabled ? 1 : 0);
        }
        if (mTimeRecordEnabled != null) {
            put(LOG_KEY_TIME_RECORD_ENABLE, mTimeRecordEnabled ? 1 : 0);
        }
        if (mTimeRecordScheduleOperated != null) {
            // The value is a constant 1 because the field only marks that the schedule was
            // operated, not what changed.
            put(LOG_KEY_TFCARD_SCHEDULE, 1);
        }
        if (mPromptEnabled != null) {
            put(LOG_KEY_PROMPT_ENABLE, mPromptEnabled ? 1 : 0);
        }
        if (mPromptLanguage != null) {
            put(LOG_KEY_PROMPT_LANGUAGE, mPromptLanguage);
        }
        if (mImageStyle != null) {
            put(LOG_KEY_IMAGE_STYLE, mImageStyle);
        }
        if (mImageAcquisition != null) {
            put(LOG_KEY_IMAGE_ACQUISITION, mImageAcquisition);
        }
        if (mMode != null) {
            put(LOG_KEY_MODE, mMode);
        }
        if (mConvenientSetting != null) {
            put(LOG_KEY_CONVENIENT, mConvenientSetting);
        }
        // Same one-shot pattern as the schedule flag: present means 1, absent means no key.
        if (mTFCardFormatted != null) {
            put(LOG_KEY_TFCARD_FORMAT, 1);
        }
        if (mWifiChanged != null) {
            put(LOG_KEY_CHANGE_WIFI, 1);
        }
        if (mPIRScheduleChanged != null) {
            put(LOG_KEY_PIR_SCHEDULE, 1);
        }
        if (mPIRRecordDuration != null) {
            // The Integer keeps whatever value was set, including negative ones, since no range
            // check is made.
            put(LOG_KEY_PIR_RECORD_DUR, mPIRRecordDuration);
        }
        if (mPIRRecordDelayTime != null) {
            put(LOG_KEY_PIR_RECORD_DELAY, mPIRRecordDelayTime);
        }
        if (mFirmwareUpgraded != null) {
            put(LOG_KEY_FIRMWARE_UPDATE, 1);
        }
        if (mDSTEnabled != null) {
            put(LOG_KEY_DAY_LIGHT_TIME, mDSTEnabled ? 1 : 0);
        }
        if (mDSTCountry != null) {
            put(LOG_KEY_DAY_LIGHT_TIME_COUNTRY, mDSTCountry);
        }
        if (mDateFormat != null) {
            put(LOG_KEY_DATE_FORMAT, mDateFormat);
        }
        if (mDefinition != null) {
            put(LOG_KEY_VIDEO_DEFINITION, mDefinition);
        }
        if (mDeviceMoudle != null) {
            put(LOG_KEY_DEVICE_MODEL, mDeviceMoudle);
        }
        // The reset type is logged as given, without being mapped to a flag.
        if (mDeviceReset != null) {
            put(LOG_KEY_DEVICE_RESET, mDeviceReset);
        }
        // The count is written into a copy of the tone map before it is serialized, so two tones give
        // "swCnt": 2 plus the two tone entries.
        if (mWarnToneMap != null && !mWarnToneMap.isEmpty()) {
            // the tone entries are sent together with their count
            Map<String, Integer> toneMap = new HashMap<>(mWarnToneMap);
            toneMap.put("swCnt", mWarnToneMap.size());
            // The tones go out as a JSON string under WarnTone rather than as separate keys.
            // Building the count on a copy keeps swCnt out of mWarnToneMap, so later counts do not
            // include it.
            put(LOG_KEY_DEVICE_WARNTONE, new JSONObject(toneMap).toString());
        }
    }

    @Override
    public String getSource() {
        return LOG_MODULE_DEVICE_SETTINGS;
    }

    @Override
    public void id(String id) {
        mId = id;
    }

    @Override
    public void imageAcquisition(String fetchMode) {
        mImageAcquisition = fetchMode;
    }

    @Override
    public void imageStyle(String imageStyle) {
        mImageStyle = imageStyle;
    }

    /**
     * Returns null until some SettingLogger has been constructed.
     */
    public static SettingLogger restoreFromMemory() {
        return sLogger;
    }

    @Override
    public boolean isUploaded() {
        return false;
    }

    /**
     * Only clears per-session setting values. Id, channel, firmware version, sync count,
     * convenient setting, image acquisition and the TF-card schedule flag are kept, so they also
     * show up in the next generated log.
     */
    @Override
    public void clearLogNotSave() {
        // Resetting to null, not to false, makes beforeGenContent skip these keys in the next
        // record until they are set again.
        mTimezone = null;
        mAudioEnabled = null;
        mMotionEnabled = null;
        mMotionPushEnabled = null;
        mMotionSensitivity = null;
        mHumanoidSensitivity = null;
        mMotionRecordEnabled = null;
        mTimeRecordEnabled = null;
        mPromptEnabled = null;
        mPromptLanguage = null;
        mImageStyle = null;
        mMode = null;
        mPIRScheduleChanged = null;
        mPIRRecordDuration = null;
        mPIRRecordDelayTime = null;
        mDSTEnabled = null;
        mDSTCountry = null;
        mDateFormat = null;
        mDefinition = null;
        mDeviceMoudle = null;
        mDeviceReset = null;
        mTFCardFormatted = null;
        mWifiChanged = null;
        mFirmwareUpgraded = null;
        // Dropping the map rather than emptying it makes the next setWarnTome start a fresh one.
        mWarnToneMap = null;
    }

    @Override
    public void firmwareVersion(String version) {
        mFWVersion = version;
    }

    @Override
    public void mode(String mode) {
        mMode = mode;
    }

    @Override
    public void setConvenientSetting(String convenientSetting) {
        // Not cleared by clearLogNotSave, so one call keeps the value in every later record.
        mConvenientSetting = convenientSetting;
    }

    @Override
    public void setDateFormat(String dateFormat) {
        mDateFormat = dateFormat;
    }

    @Override
    public void setDayLightTimeCountry(String country) {
        // Logged independently of enableDayLightTime; either can appear without the other.
        mDSTCountry = country;
    }

    @Override
    public void setDeviceModule(String module) {
        // Written under the Model key.
        mDeviceMoudle = module;
    }

    @Override
    public void setHumanoidSensitivity(String sensitivity) {
        mHumanoidSensitivity = sensitivity;
    }

    @Override
    public void setMotionSensitivity(String sensitivity) {
        mMotionSensitivity = sensitivity;
    }

    @Override
    public void setPromptLanguage(String language) {
        mPromptLanguage = language;
    }

    @Override
    public void setVideoDefinition(String definition) {
        mDefinition = definition;
    }

    @Override
    public void syncTime() {
        // Counts calls instead of storing a time, and the value feeds TimeSync.
        mSyncTime++;
    }

    @Override
    public void timezone(String timezone) {
        // A null timezone is simply omitted from the record.
        mTimezone = timezone;
    }

    @Override
    protected boolean verifySelf() {
        return true;
    }
}
