/*
 * Holds a tree of device configuration and status data as plain mutable objects, built for Gson
 * (whose SerializedName annotation it uses). The root is VConInfo, which reaches through nested
 * static types for authorization, a capability set and a camera section with many feature
 * subsections. Gson reads and writes the private fields directly, so under its default naming each
 * field's exact spelling, letter case included, is the JSON key it binds to; the getters and
 * setters serve Java callers only. No member validates, copies or derives anything: every setter
 * stores its argument and every getter returns the stored value or reference. Absent keys leave
 * reference fields null and primitive fields at zero or false, so callers must null-check each
 * level before descending.
 */
package com.dalvafen.device.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Root of the tree, mixing nested objects with two plain strings. The capitalized field names are
 * kept because they are the JSON keys. Renaming Method to method, for example, would make Gson
 * stop filling it from a document whose key is Method, and it would stay null with no error, since
 * unknown keys are ignored.
 */
public class VConInfo implements Serializable {

    /**
     * Null until set or parsed. getAuthorization returns this same reference, so changes made
     * through the returned object show up here without calling the setter.
     */
    private AuthorizationClass Authorization;
    private CapabilitySetClass CapabilitySet;
    private IPCamClass IPCam;
    /**
     * Method and Version are stored as received text. Nothing here parses or compares them, so any
     * check on their content belongs to the caller.
     */
    private String Method;
    private String Version;

    public AuthorizationClass getAuthorization() {
        return Authorization;
    }

    public CapabilitySetClass getCapabilitySet() {
        return CapabilitySet;
    }

    public IPCamClass getIPCam() {
        return IPCam;
    }

    public String getMethod() {
        return Method;
    }

    public String getVersion() {
        return Version;
    }

    public void setAuthorization(AuthorizationClass Authorization) {
        this.Authorization = Authorization;
    }

    public void setCapabilitySet(CapabilitySetClass CapabilitySet) {
        this.CapabilitySet = CapabilitySet;
    }

    public void setIPCam(IPCamClass IPCam) {
        this.IPCam = IPCam;
    }

    public void setMethod(String Method) {
        this.Method = Method;
    }

    public void setVersion(String Version) {
        this.Version = Version;
    }

    /**
     * Holder for three strings whose keys do not share one casing: password and username are lower
     * case while Verify is capitalized. Gson matches keys case-sensitively, so each must stay
     * spelled exactly as declared. Values are kept as given, with no trimming or emptiness check,
     * so an empty string stays distinct from null.
     */
    public static class AuthorizationClass implements Serializable {

        private String password;
        private String username;
        private String Verify;

        public String getPassword() {
            return password;
        }

        public String getUsername() {
            return username;
        }

        public String getVerify() {
            return Verify;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setVerify(String Verify) {
            this.Verify = Verify;
        }
    }

    /**
     * Camera section with one field per feature subtree, each independent of the others. A
     * document that carries only DeviceInfo yields an object where DeviceInfo is set and every
     * other field is null. A caller reading getLte().getSignal() on such an object therefore gets
     * a NullPointerException rather than a zero.
     */
    public static class IPCamClass implements Serializable {

        private LteModuleDetailClass LteModuleDetail;
        private SystemOperationClass SystemOperation;
        private AlarmSettingClass AlarmSetting;
        private ChannelManagerClass ChannelManager;
        private OsscloudSettingClass OsscloudSetting;
        private LteClass Lte;
        private DeviceInfoClass DeviceInfo;
        private ModeSettingClass ModeSetting;
        private RecordManagerClass RecordManager;
        private TfcardManagerClass TfcardManager;
        /**
         * ChannelStatus and ChannelInfo are separate lists whose entries each carry their own
         * channel number. Nothing in this class keeps the two lists the same length or in the same
         * order, so pairing a status with its info by list position works only if the sender
         * orders them alike. A missing key leaves the list null, not empty.
         */
        private List<ChannelStatusClass> ChannelStatus;
        private List<ChannelInfoClass> ChannelInfo;
        private WirelessStationClass WirelessStation;
        private PromptSoundsClass PromptSounds;
        /**
         * Unlike its capitalized siblings, this field is spelled ledPwm, so its JSON key starts
         * with a lower-case letter; the accessor names do not affect that.
         */
        private LedPwm ledPwm;

        public AlarmSettingClass getAlarmSetting() {
            return AlarmSetting;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing entries through the
         * result changes this object. A null result means the key was absent or the setter was
         * given null.
         */
        public List<ChannelInfoClass> getChannelInfo() {
            return ChannelInfo;
        }

        public ChannelManagerClass getChannelManager() {
            return ChannelManager;
        }

        public List<ChannelStatusClass> getChannelStatus() {
            return ChannelStatus;
        }

        public DeviceInfoClass getDeviceInfo() {
            return DeviceInfo;
        }

        public LedPwm getLedPwm() {
            return ledPwm;
        }

        public LteClass getLte() {
            return Lte;
        }

        public LteModuleDetailClass getLteModuleDetail() {
            return LteModuleDetail;
        }

        public ModeSettingClass getModeSetting() {
            return ModeSetting;
        }

        public OsscloudSettingClass getOsscloudSetting() {
            return OsscloudSetting;
        }

        public PromptSoundsClass getPromptSounds() {
            return PromptSounds;
        }

        public RecordManagerClass getRecordManager() {
            return RecordManager;
        }

        public SystemOperationClass getSystemOperation() {
            return SystemOperation;
        }

        public TfcardManagerClass getTfcardManager() {
            return TfcardManager;
        }

        public WirelessStationClass getWirelessStation() {
            return WirelessStation;
        }

        public void setAlarmSetting(AlarmSettingClass AlarmSetting) {
            this.AlarmSetting = AlarmSetting;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list also
         * show up in this object.
         */
        public void setChannelInfo(List<ChannelInfoClass> ChannelInfo) {
            this.ChannelInfo = ChannelInfo;
        }

        public void setChannelManager(ChannelManagerClass ChannelManager) {
            this.ChannelManager = ChannelManager;
        }

        public void setChannelStatus(List<ChannelStatusClass> ChannelStatus) {
            this.ChannelStatus = ChannelStatus;
        }

        public void setDeviceInfo(DeviceInfoClass DeviceInfo) {
            this.DeviceInfo = DeviceInfo;
        }

        public void setLedPwm(LedPwm ledPwm) {
            this.ledPwm = ledPwm;
        }

        public void setLte(LteClass Lte) {
            this.Lte = Lte;
        }

        public void setLteModuleDetail(LteModuleDetailClass LteModuleDetail) {
            this.LteModuleDetail = LteModuleDetail;
        }

        public void setModeSetting(ModeSettingClass ModeSetting) {
            this.ModeSetting = ModeSetting;
        }

        public void setOsscloudSetting(OsscloudSettingClass OsscloudSetting) {
            this.OsscloudSetting = OsscloudSetting;
        }

        /**
         * The parameter differs from the field only in case, which is why the assignment needs no
         * this prefix. If the parameter were renamed to PromptSounds, the line would assign the
         * parameter to itself and leave the field unchanged. The same holds for setRecordManager,
         * setTfcardManager and setWirelessStation below.
         */
        public void setPromptSounds(PromptSoundsClass promptSounds) {
            PromptSounds = promptSounds;
        }

        public void setRecordManager(RecordManagerClass recordManager) {
            RecordManager = recordManager;
        }

        public void setSystemOperation(SystemOperationClass SystemOperation) {
            this.SystemOperation = SystemOperation;
        }

        public void setTfcardManager(TfcardManagerClass tfcardManager) {
            TfcardManager = tfcardManager;
        }

        public void setWirelessStation(WirelessStationClass wirelessStation) {
            WirelessStation = wirelessStation;
        }
    }

    /**
     * All four values are Strings, so an identifier made only of digits is kept as text. A value
     * sent as "0123" stays "0123", where a number type would drop the leading zero.
     */
    public static class LteModuleDetailClass implements Serializable {

        private String IMEI;
        private String Type;
        private String Revision;
        private String Module;

        public String getIMEI() {
            return IMEI;
        }

        public String getModule() {
            return Module;
        }

        public String getRevision() {
            return Revision;
        }

        public String getType() {
            return Type;
        }

        public void setIMEI(String IMEI) {
            this.IMEI = IMEI;
        }

        public void setModule(String module) {
            Module = module;
        }

        public void setRevision(String Revision) {
            this.Revision = Revision;
        }

        public void setType(String Type) {
            this.Type = Type;
        }
    }

    /**
     * Grouping node only: it holds four sub-objects and no values of its own. Reading the upgrade
     * progress therefore takes getSystemOperation().getUpgradeStatus().getProgress(), with a null
     * check at each step.
     */
    public static class SystemOperationClass implements Serializable {

        private DaylightSavingTimeClass DaylightSavingTime;
        private TimeSyncClass TimeSync;
        private UpgradeStatusClass UpgradeStatus;
        private UpgradeClass Upgrade;

        public DaylightSavingTimeClass getDaylightSavingTime() {
            return DaylightSavingTime;
        }

        public TimeSyncClass getTimeSync() {
            return TimeSync;
        }

        public UpgradeClass getUpgrade() {
            return Upgrade;
        }

        public UpgradeStatusClass getUpgradeStatus() {
            return UpgradeStatus;
        }

        public void setDaylightSavingTime(DaylightSavingTimeClass DaylightSavingTime) {
            this.DaylightSavingTime = DaylightSavingTime;
        }

        public void setTimeSync(TimeSyncClass TimeSync) {
            this.TimeSync = TimeSync;
        }

        public void setUpgrade(UpgradeClass upgrade) {
            Upgrade = upgrade;
        }

        public void setUpgradeStatus(UpgradeStatusClass UpgradeStatus) {
            this.UpgradeStatus = UpgradeStatus;
        }
    }

    /**
     * Enabled is a primitive boolean, so a document without that key and one with Enabled set to
     * false produce the same object; isEnabled alone cannot tell the two apart. The same applies
     * to Offset, which reads 0 both when absent and when sent as 0.
     */
    public static class DaylightSavingTimeClass implements Serializable {

        private boolean Enabled;
        private int Offset;
        /**
         * Nothing limits the size of this list or requires a particular number of rules, and
         * entries keep the order of the JSON array.
         */
        private List<WeekClass> Week;

        public int getOffset() {
            return Offset;
        }

        public List<WeekClass> getWeek() {
            return Week;
        }

        public boolean isEnabled() {
            return Enabled;
        }

        public void setEnabled(boolean Enabled) {
            this.Enabled = Enabled;
        }

        public void setOffset(int Offset) {
            this.Offset = Offset;
        }

        public void setWeek(List<WeekClass> Week) {
            this.Week = Week;
        }
    }

    /**
     * Each rule holds its date and time parts as separate ints plus a Type string. The setters
     * accept any int, so a Month of 13 or a Minute of 75 is stored unchanged; any range check must
     * happen where the values are used.
     */
    public static class WeekClass implements Serializable {

        private int Month;
        private String Type;
        private int Hour;
        private int Week;
        private int Weekday;
        private int Minute;

        public int getHour() {
            return Hour;
        }

        public int getMinute() {
            return Minute;
        }

        public int getMonth() {
            return Month;
        }

        public String getType() {
            return Type;
        }

        public int getWeek() {
            return Week;
        }

        public int getWeekday() {
            return Weekday;
        }

        public void setHour(int Hour) {
            this.Hour = Hour;
        }

        public void setMinute(int Minute) {
            this.Minute = Minute;
        }

        public void setMonth(int Month) {
            this.Month = Month;
        }

        public void setType(String Type) {
            this.Type = Type;
        }

        public void setWeek(int Week) {
            this.Week = Week;
        }

        public void setWeekday(int Weekday) {
            this.Weekday = Weekday;
        }
    }

    /**
     * UTCTime is kept as a string and never parsed here, so its format is whatever the sender
     * used. TimeZone is a bare int whose units this class does not define.
     */
    public static class TimeSyncClass implements Serializable {

        private int TimeZone;
        private String UTCTime;

        public int getTimeZone() {
            return TimeZone;
        }

        public String getUTCTime() {
            return UTCTime;
        }

        public void setTimeZone(int TimeZone) {
            this.TimeZone = TimeZone;
        }

        public void setUTCTime(String UTCTime) {
            this.UTCTime = UTCTime;
        }
    }

    /**
     * Three of the four keys are capitalized but error is lower case, so a document key spelled
     * Error would not reach this field. Progress and DeviceIndex are plain ints stored without
     * clamping, so a Progress of 150 or -1 is kept as received.
     */
    public static class UpgradeStatusClass implements Serializable {

        private String Status;
        private int DeviceIndex;
        private int Progress;
        private String error;

        public int getDeviceIndex() {
            return DeviceIndex;
        }

        public String getError() {
            return error;
        }

        public int getProgress() {
            return Progress;
        }

        public String getStatus() {
            return Status;
        }

        public void setDeviceIndex(int DeviceIndex) {
            this.DeviceIndex = DeviceIndex;
        }

        public void setError(String error) {
            this.error = error;
        }

        public void setProgress(int Progress) {
            this.Progress = Progress;
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }
    }

    /**
     * Two independent flags: setting EnabledUpgradeChannel does not touch Enabled, or the reverse,
     * and both read false when their keys are absent.
     */
    public static class UpgradeClass implements Serializable {

        private boolean Enabled;
        private boolean EnabledUpgradeChannel;

        public boolean isEnabled() {
            return Enabled;
        }

        public boolean isEnabledUpgradeChannel() {
            return EnabledUpgradeChannel;
        }

        public void setEnabled(boolean enabled) {
            Enabled = enabled;
        }

        public void setEnabledUpgradeChannel(boolean enabledUpgradeChannel) {
            EnabledUpgradeChannel = enabledUpgradeChannel;
        }
    }

    /**
     * ScheduleSupport and MessagePushEnabled are flags that sit beside the MotionDetection
     * subtree. isScheduleSupport reads its own flag and does not look at MotionDetection.
     */
    public static class AlarmSettingClass implements Serializable {

        private boolean ScheduleSupport;
        private MotionDetectionClass MotionDetection;
        private boolean MessagePushEnabled;

        public MotionDetectionClass getMotionDetection() {
            return MotionDetection;
        }

        public boolean isMessagePushEnabled() {
            return MessagePushEnabled;
        }

        public boolean isScheduleSupport() {
            return ScheduleSupport;
        }

        public void setMessagePushEnabled(boolean messagePushEnabled) {
            MessagePushEnabled = messagePushEnabled;
        }

        public void setMotionDetection(MotionDetectionClass MotionDetection) {
            this.MotionDetection = MotionDetection;
        }

        public void setScheduleSupport(boolean ScheduleSupport) {
            this.ScheduleSupport = ScheduleSupport;
        }
    }

    /**
     * SensitivityLevel is a String rather than a number, so comparing levels numerically needs a
     * parse by the caller.
     */
    public static class MotionDetectionClass implements Serializable {

        private String SensitivityLevel;
        private boolean Enabled;

        public String getSensitivityLevel() {
            return SensitivityLevel;
        }

        public boolean isEnabled() {
            return Enabled;
        }

        public void setEnabled(boolean enabled) {
            Enabled = enabled;
        }

        public void setSensitivityLevel(String SensitivityLevel) {
            this.SensitivityLevel = SensitivityLevel;
        }
    }

    /**
     * Operation and ChannelList are capitalized keys while maxChannel and enableChannel are lower
     * case, and each spelling must be kept for its key to bind. This maxChannel is a separate
     * field from CapabilitySetClass.maxChannel, and nothing keeps the two equal.
     */
    public static class ChannelManagerClass implements Serializable {

        private String Operation;
        /**
         * OperationProperty wraps a single list under the key opt, so reaching an entry takes
         * getOperationProperty().getOpt().get(i), with a null check on both objects first.
         */
        private OperationPropertyClass OperationProperty;
        private int maxChannel;
        private String ChannelList;
        private int enableChannel;

        public String getChannelList() {
            return ChannelList;
        }

        public int getEnableChannel() {
            return enableChannel;
        }

        public int getMaxChannel() {
            return maxChannel;
        }

        public String getOperation() {
            return Operation;
        }

        public OperationPropertyClass getOperationProperty() {
            return OperationProperty;
        }

        public void setChannelList(String ChannelList) {
            this.ChannelList = ChannelList;
        }

        public void setEnableChannel(int enableChannel) {
            this.enableChannel = enableChannel;
        }

        public void setMaxChannel(int maxChannel) {
            this.maxChannel = maxChannel;
        }

        public void setOperation(String Operation) {
            this.Operation = Operation;
        }

        public void setOperationProperty(OperationPropertyClass OperationProperty) {
            this.OperationProperty = OperationProperty;
        }
    }

    public static class OperationPropertyClass implements Serializable {

        private List<optClass> opt;

        public List<optClass> getOpt() {
            return opt;
        }

        public void setOpt(List<optClass> opt) {
            this.opt = opt;
        }
    }

    /**
     * The class name begins with a lower-case letter, which Java allows; it matters only to Java
     * code, not to the JSON. Because the field GetChannel starts with Get, its bean getter comes
     * out as getGetChannel.
     */
    public static class optClass implements Serializable {

        private String GetChannel;
        private String SetChannel;
        private String AddChannel;
        private String DelChannel;

        public String getAddChannel() {
            return AddChannel;
        }

        public String getDelChannel() {
            return DelChannel;
        }

        public String getGetChannel() {
            return GetChannel;
        }

        public String getSetChannel() {
            return SetChannel;
        }

        public void setAddChannel(String AddChannel) {
            this.AddChannel = AddChannel;
        }

        public void setDelChannel(String DelChannel) {
            this.DelChannel = DelChannel;
        }

        public void setGetChannel(String GetChannel) {
            this.GetChannel = GetChannel;
        }

        public void setSetChannel(String SetChannel) {
            this.SetChannel = SetChannel;
        }
    }

    /**
     * The field is IsBound but the accessors are isBound and setBound, so the JSON key is IsBound
     * while bean tools see a property named bound. ChNum is an int and Upload a list, and nothing
     * checks that ChNum equals the list's size.
     */
    public static class OsscloudSettingClass implements Serializable {

        private boolean IsBound;
        private int ChNum;
        private List<UploadClass> Upload;

        public int getChNum() {
            return ChNum;
        }

        public List<UploadClass> getUpload() {
            return Upload;
        }

        public boolean isBound() {
            return IsBound;
        }

        public void setBound(boolean Bound) {
            IsBound = Bound;
        }

        public void setChNum(int ChNum) {
            this.ChNum = ChNum;
        }

        public void setUpload(List<UploadClass> Upload) {
            this.Upload = Upload;
        }
    }

    /**
     * ID and Type are ints here, unlike the String ID fields in RecordScheduleClass and
     * DeviceInfoClass. A JSON value that is not a whole number within int range makes Gson reject
     * the document rather than store it.
     */
    public static class UploadClass implements Serializable {

        private int ID;
        private boolean Enabled;
        private int Type;

        public int getID() {
            return ID;
        }

        public int getType() {
            return Type;
        }

        public boolean isEnabled() {
            return Enabled;
        }

        public void setEnabled(boolean Enabled) {
            this.Enabled = Enabled;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public void setType(int Type) {
            this.Type = Type;
        }
    }

    /**
     * All identifiers here are Strings, so values made of digits keep any leading zeros. Only
     * Signal is an int, and it reads as 0 when its key is absent.
     */
    public static class LteClass implements Serializable {

        private String ICCID;
        private String OperatorsName;
        private String PhoneNumber;
        private String APN;
        private String SIMType;
        private String IMSI;
        private int Signal;

        public String getAPN() {
            return APN;
        }

        public String getICCID() {
            return ICCID;
        }

        public String getIMSI() {
            return IMSI;
        }

        public String getOperatorsName() {
            return OperatorsName;
        }

        public String getPhoneNumber() {
            return PhoneNumber;
        }

        public String getSIMType() {
            return SIMType;
        }

        public int getSignal() {
            return Signal;
        }

        public void setAPN(String APN) {
            this.APN = APN;
        }

        public void setICCID(String ICCID) {
            this.ICCID = ICCID;
        }

        public void setIMSI(String IMSI) {
            this.IMSI = IMSI;
        }

        public void setOperatorsName(String OperatorsName) {
            this.OperatorsName = OperatorsName;
        }

        public void setPhoneNumber(String PhoneNumber) {
            this.PhoneNumber = PhoneNumber;
        }

        public void setSIMType(String SIMType) {
            this.SIMType = SIMType;
        }

        public void setSignal(int Signal) {
            this.Signal = Signal;
        }
    }

    /**
     * Five strings kept verbatim. Because FWVersion stays text, ordering two versions needs
     * parsing by the caller: as strings, "1.10" sorts before "1.9", since the character 1 compares
     * below 9 at the third position.
     */
    public static class DeviceInfoClass implements Serializable {

        private String OEMNumber;
        private String ID;
        private String Model;
        private String FWMagic;
        private String FWVersion;

        public String getFWMagic() {
            return FWMagic;
        }

        public String getFWVersion() {
            return FWVersion;
        }

        public String getID() {
            return ID;
        }

        public String getModel() {
            return Model;
        }

        public String getOEMNumber() {
            return OEMNumber;
        }

        public void setFWMagic(String FWMagic) {
            this.FWMagic = FWMagic;
        }

        public void setFWVersion(String FWVersion) {
            this.FWVersion = FWVersion;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setModel(String Model) {
            this.Model = Model;
        }

        public void setOEMNumber(String OEMNumber) {
            this.OEMNumber = OEMNumber;
        }
    }

    /**
     * Mixes capitalized keys with lower-case ones (imageStyle, ledType, ledBrightness, ledColour),
     * and each must keep its spelling. ledType is a boolean, so its accessor is isLedType. The two
     * led ints are stored without any range check.
     */
    public static class ModeSettingClass implements Serializable {

        private String ConvenientSetting;
        private String Definition;
        private String SceneMode;
        private String IRCutFilterMode;
        private String imageStyle;
        private boolean AudioEnabled;
        private boolean ledType;
        private int ledBrightness;
        private int ledColour;

        public String getConvenientSetting() {
            return ConvenientSetting;
        }

        public String getDefinition() {
            return Definition;
        }

        public String getIRCutFilterMode() {
            return IRCutFilterMode;
        }

        public String getImageStyle() {
            return imageStyle;
        }

        public int getLedBrightness() {
            return ledBrightness;
        }

        public int getLedColour() {
            return ledColour;
        }

        public String getSceneMode() {
            return SceneMode;
        }

        public boolean isAudioEnabled() {
            return AudioEnabled;
        }

        public boolean isLedType() {
            return ledType;
        }

        public void setAudioEnabled(boolean AudioEnabled) {
            this.AudioEnabled = AudioEnabled;
        }

        public void setConvenientSetting(String ConvenientSetting) {
            this.ConvenientSetting = ConvenientSetting;
        }

        public void setDefinition(String Definition) {
            this.Definition = Definition;
        }

        public void setIRCutFilterMode(String IRCutFilterMode) {
            this.IRCutFilterMode = IRCutFilterMode;
        }

        public void setImageStyle(String imageStyle) {
            this.imageStyle = imageStyle;
        }

        public void setLedBrightness(int ledBrightness) {
            this.ledBrightness = ledBrightness;
        }

        public void setLedColour(int ledColour) {
            this.ledColour = ledColour;
        }

        public void setLedType(boolean ledType) {
            this.ledType = ledType;
        }

        public void setSceneMode(String SceneMode) {
            this.SceneMode = SceneMode;
        }
    }

    /**
     * Single-string wrapper; Mode is stored as received and is null when absent.
     */
    public static class RecordManagerClass implements Serializable {

        private String Mode;

        public String getMode() {
            return Mode;
        }

        public void setMode(String Mode) {
            this.Mode = Mode;
        }
    }

    /**
     * LeaveSpacesize and TotalSpacesize are Strings, so working out used space means parsing both
     * first. The schedule list binds to the key TFcard_recordSchedule, underscore included, and
     * its accessors keep that spelling.
     */
    public static class TfcardManagerClass implements Serializable {

        private String Status;
        private String LeaveSpacesize;
        private String TotalSpacesize;
        private List<RecordScheduleClass> TFcard_recordSchedule;

        public String getLeaveSpacesize() {
            return LeaveSpacesize;
        }

        public String getStatus() {
            return Status;
        }

        public List<RecordScheduleClass> getTFcard_recordSchedule() {
            return TFcard_recordSchedule;
        }

        public String getTotalSpacesize() {
            return TotalSpacesize;
        }

        public void setLeaveSpacesize(String LeaveSpacesize) {
            this.LeaveSpacesize = LeaveSpacesize;
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }

        public void setTFcard_recordSchedule(List<RecordScheduleClass> TFcard_recordSchedule) {
            this.TFcard_recordSchedule = TFcard_recordSchedule;
        }

        public void setTotalSpacesize(String TotalSpacesize) {
            this.TotalSpacesize = TotalSpacesize;
        }
    }

    /**
     * Every field, ID and Weekday included, is a String. Times held as text compare by character,
     * so a BeginTime of "9:00" sorts after "10:00" unless hours are padded to two digits.
     */
    public static class RecordScheduleClass implements Serializable {

        private String BeginTime;
        private String EndTime;
        private String Weekday;
        private String ID;

        public String getBeginTime() {
            return BeginTime;
        }

        public String getEndTime() {
            return EndTime;
        }

        public String getID() {
            return ID;
        }

        public String getWeekday() {
            return Weekday;
        }

        public void setBeginTime(String BeginTime) {
            this.BeginTime = BeginTime;
        }

        public void setEndTime(String EndTime) {
            this.EndTime = EndTime;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setWeekday(String Weekday) {
            this.Weekday = Weekday;
        }
    }

    /**
     * The field is IsLastest, spelled as it stands, with accessors isLastest and setLastest, and
     * the JSON key is the field name. Battery and Signal are ints stored without a range check,
     * while BatteryStatus and RecordStatus are free text.
     */
    public static class ChannelStatusClass implements Serializable {

        private int Battery;
        private int Channel;
        private boolean IsLastest;
        private boolean PowerCablePlugIn;
        private String RecordStatus;
        private int Signal;
        private String BatteryStatus;

        public int getBattery() {
            return Battery;
        }

        public String getBatteryStatus() {
            return BatteryStatus;
        }

        public int getChannel() {
            return Channel;
        }

        public String getRecordStatus() {
            return RecordStatus;
        }

        public int getSignal() {
            return Signal;
        }

        public boolean isLastest() {
            return IsLastest;
        }

        public boolean isPowerCablePlugIn() {
            return PowerCablePlugIn;
        }

        public void setBattery(int Battery) {
            this.Battery = Battery;
        }

        public void setBatteryStatus(String BatteryStatus) {
            this.BatteryStatus = BatteryStatus;
        }

        public void setChannel(int Channel) {
            this.Channel = Channel;
        }

        public void setLastest(boolean Lastest) {
            IsLastest = Lastest;
        }

        public void setPowerCablePlugIn(boolean PowerCablePlugIn) {
            this.PowerCablePlugIn = PowerCablePlugIn;
        }

        public void setRecordStatus(String RecordStatus) {
            this.RecordStatus = RecordStatus;
        }

        public void setSignal(int Signal) {
            this.Signal = Signal;
        }
    }

    /**
     * Here channel is lower case while the other eight keys are capitalized, the reverse of
     * ChannelStatusClass, whose key is Channel. The two types do not share one spelling for the
     * channel number.
     */
    public static class ChannelInfoClass implements Serializable {

        private int channel;
        private boolean Enabled;
        private String Model;
        private String OdmNum;
        private String SerialNum;
        private String Version;
        private int Battery;
        private int Signal;
        private String FWMagic;

        public int getBattery() {
            return Battery;
        }

        public int getChannel() {
            return channel;
        }

        public String getFWMagic() {
            return FWMagic;
        }

        public String getModel() {
            return Model;
        }

        public String getOdmNum() {
            return OdmNum;
        }

        public String getSerialNum() {
            return SerialNum;
        }

        public int getSignal() {
            return Signal;
        }

        public String getVersion() {
            return Version;
        }

        public boolean isEnabled() {
            return Enabled;
        }

        public void setBattery(int Battery) {
            this.Battery = Battery;
        }

        public void setChannel(int channel) {
            this.channel = channel;
        }

        public void setEnabled(boolean Enabled) {
            this.Enabled = Enabled;
        }

        public void setFWMagic(String FWMagic) {
            this.FWMagic = FWMagic;
        }

        public void setModel(String Model) {
            this.Model = Model;
        }

        public void setOdmNum(String OdmNum) {
            this.OdmNum = OdmNum;
        }

        public void setSerialNum(String SerialNum) {
            this.SerialNum = SerialNum;
        }

        public void setSignal(int Signal) {
            this.Signal = Signal;
        }

        public void setVersion(String Version) {
            this.Version = Version;
        }
    }

    /**
     * Wraps a single list under the key APs. A missing key leaves it null, while an empty JSON
     * array gives an empty list.
     */
    public static class WirelessStationClass implements Serializable {
        private List<APsClass> APs;

        public List<APsClass> getAPs() {
            return APs;
        }

        public void setAPs(List<APsClass> APs) {
            this.APs = APs;
        }
    }

    /**
     * All three keys are lower case. rssi is a plain int stored as received, and encrypt is a
     * primitive boolean, so isEncrypt returns false for an entry that lacks the key.
     */
    public static class APsClass implements Serializable {

        private boolean encrypt;
        private int rssi;
        private String ssid;

        public int getRssi() {
            return rssi;
        }

        public String getSsid() {
            return ssid;
        }

        public boolean isEncrypt() {
            return encrypt;
        }

        public void setEncrypt(boolean encrypt) {
            this.encrypt = encrypt;
        }

        public void setRssi(int rssi) {
            this.rssi = rssi;
        }

        public void setSsid(String ssid) {
            this.ssid = ssid;
        }
    }

    /**
     * As in several setters above, the parameters differ from the fields only by case, so the
     * assignments need no this prefix and must not be renamed to match.
     */
    public static class PromptSoundsClass implements Serializable {
        private boolean Enabled;
        private String Type;

        public String getType() {
            return Type;
        }

        public boolean isEnabled() {
            return Enabled;
        }

        public void setEnabled(boolean enabled) {
            Enabled = enabled;
        }

        public void setType(String type) {
            Type = type;
        }
    }

    /**
     * This type is public, so code outside VConInfo can name the entries that
     * LedPwm.getChannelInfo returns. Gson still fills it by reflection.
     */
    public static class LedChannelInfo implements Serializable {
        /**
         * Three ints stored as received; nothing ties channel to the entry's position in the
         * owning list.
         */
        private int channel;
        private int num;
        private int type;

        public int getChannel() {
            return channel;
        }

        public int getNum() {
            return num;
        }

        public int getType() {
            return type;
        }

        public void setChannel(int channel) {
            this.channel = channel;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * channelCount is stored separately from channelInfo, so the count and the list's size can
     * disagree. Iterating by the list's size avoids an index past its end when they differ. Every
     * key in this type is lower case.
     */
    public static class LedPwm implements Serializable {
        private int channelCount;
        private List<LedChannelInfo> channelInfo;
        // JSON key "switch" is a Java keyword
        @SerializedName("switch")
        private int newSwitch;
        /**
         * infraredLampSwitch, project and newSwitch are ints, not booleans, so any on/off test is
         * a comparison the caller chooses.
         */
        private int infraredLampSwitch;
        private int project;
        private String product;

        public int getChannelCount() {
            return channelCount;
        }

        public List<LedChannelInfo> getChannelInfo() {
            return channelInfo;
        }

        public int getInfraredLampSwitch() {
            return infraredLampSwitch;
        }

        /**
         * Both accessors use the Java name newSwitch, so searching the Java code for the JSON key
         * will not find them.
         */
        public int getNewSwitch() {
            return newSwitch;
        }

        public String getProduct() {
            return product;
        }

        public int getProject() {
            return project;
        }

        public void setChannelCount(int channelCount) {
            this.channelCount = channelCount;
        }

        public void setChannelInfo(List<LedChannelInfo> channelInfo) {
            this.channelInfo = channelInfo;
        }

        public void setInfraredLampSwitch(int infraredLampSwitch) {
            this.infraredLampSwitch = infraredLampSwitch;
        }

        public void setNewSwitch(int newSwitch) {
            this.newSwitch = newSwitch;
        }

        public void setProduct(String product) {
            this.product = product;
        }

        public void setProject(int project) {
            this.project = project;
        }
    }

    /**
     * Capability values read as one block. Most entries are booleans that read false when absent,
     * but lightControl, bulbControl, fisheye, version and maxChannel are ints this class does not
     * interpret, so treating them as on/off is the caller's choice. All keys here are lower case,
     * unlike the capitalized CapabilitySet field that holds this object in VConInfo.
     */
    public static class CapabilitySetClass implements Serializable {

        /**
         * This model is a separate value from DeviceInfoClass.Model and ChannelInfoClass.Model,
         * and nothing links the three.
         */
        private String model;
        private boolean audioInput;
        private boolean audioOutput;
        private boolean lte;
        private boolean rtc;
        private boolean ptz;
        private int lightControl;
        private int bulbControl;
        private int version;
        private boolean sdCard;
        private int maxChannel;
        private int fisheye;
        private boolean wifiStationCanSet;
        private boolean powerBattery;
        private boolean rj45;
        private boolean wifi;
        private boolean bluetooth;

        public int getBulbControl() {
            return bulbControl;
        }

        public int getFisheye() {
            return fisheye;
        }

        public int getLightControl() {
            return lightControl;
        }

        public int getMaxChannel() {
            return maxChannel;
        }

        public String getModel() {
            return model;
        }

        public int getVersion() {
            return version;
        }

        public boolean isAudioInput() {
            return audioInput;
        }

        public boolean isAudioOutput() {
            return audioOutput;
        }

        public boolean isBluetooth() {
            return bluetooth;
        }

        public boolean isLte() {
            return lte;
        }

        public boolean isPowerBattery() {
            return powerBattery;
        }

        public boolean isPtz() {
            return ptz;
        }

        public boolean isRj45() {
            return rj45;
        }

        public boolean isRtc() {
            return rtc;
        }

        public boolean isSdCard() {
            return sdCard;
        }

        public boolean isWifi() {
            return wifi;
        }

        public boolean isWifiStationCanSet() {
            return wifiStationCanSet;
        }

        public void setAudioInput(boolean audioInput) {
            this.audioInput = audioInput;
        }

        public void setAudioOutput(boolean audioOutput) {
            this.audioOutput = audioOutput;
        }

        public void setBluetooth(boolean bluetooth) {
            this.bluetooth = bluetooth;
        }

        public void setBulbControl(int bulbControl) {
            this.bulbControl = bulbControl;
        }

        public void setFisheye(int fisheye) {
            this.fisheye = fisheye;
        }

        public void setLightControl(int lightControl) {
            this.lightControl = lightControl;
        }

        public void setLte(boolean lte) {
            this.lte = lte;
        }

        public void setMaxChannel(int maxChannel) {
            this.maxChannel = maxChannel;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public void setPowerBattery(boolean powerBattery) {
            this.powerBattery = powerBattery;
        }

        public void setPtz(boolean ptz) {
            this.ptz = ptz;
        }

        public void setRj45(boolean rj45) {
            this.rj45 = rj45;
        }

        public void setRtc(boolean rtc) {
            this.rtc = rtc;
        }

        public void setSdCard(boolean sdCard) {
            this.sdCard = sdCard;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        public void setWifi(boolean wifi) {
            this.wifi = wifi;
        }

        public void setWifiStationCanSet(boolean wifiStationCanSet) {
            this.wifiStationCanSet = wifiStationCanSet;
        }
    }
}
