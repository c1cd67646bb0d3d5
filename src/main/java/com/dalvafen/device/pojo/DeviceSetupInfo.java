/*
 * Holds everything gathered while one device is being added: identifiers read from scanned codes,
 * login credentials, Wi-Fi details, the setup type and progress flags for the add flow. Most
 * members read or write a single field. A few queries combine fields to make decisions:
 * shouldAddWithShareMode looks at the static flags, the HabitCache preference, the setup type,
 * third-party info and serial prefixes, and shouldResetPassword checks it before anything else.
 * CodeExtra supplies the device type numbers used by isMultiChannelIPC and isAPNGatewayDevice. The
 * connect helper and the two Wi-Fi holders are created on first access. Reads and writes of the
 * bonded tutk id lock on the instance.
 */
package com.dalvafen.device.pojo;

import android.text.TextUtils;

import com.dalvafen.device.dev.DeviceSetupType;
import com.dalvafen.device.dev.PasswordSetupType;
import com.dalvafen.http.pojo.base.BaseInfo;
import com.dalvafen.http.pojo.device.DeviceListInfo;
import com.dalvafen.http.pojo.device.ThirdDeviceInfo;
import com.dalvafen.http.pojo.user.PrivateStoreInfo;
import com.bravora.commonutils.cache.HabitCache;

import java.io.Serializable;
import java.util.List;

public class DeviceSetupInfo implements Serializable {

    // Available config mode
    public static final int CONFIG_MODE_AP = 0;
    /**
     * Possible values of mConfigMode. A new instance starts at CONFIG_MODE_AP, and setConfigMode
     * stores any int without checking it against these constants.
     */
    public static final int CONFIG_MODE_SCAN = 1;
    public static final int CONFIG_MODE_WIFI = 2;

    /**
     * These statics are shared by every instance in the process, and Java serialization never
     * writes static fields, so a deserialized copy sees whatever values the process currently
     * holds. isLocalAPI alone is enough to make shouldAddWithShareMode return true.
     */
    public static boolean hasNickSet = false;
    public static boolean isLocalAPI = false;
    public static String defaultNick = null;

    /**
     * Also process-wide and not serialized. It starts at NONE until code outside this class
     * changes it.
     */
    public static PasswordSetupType passwordSetupType = PasswordSetupType.NONE;

    private boolean isInfoChanged;
    private String code;
    private BaseInfo deviceList;
    private PrivateStoreInfo privateInfo;
    private VConInfo vconInfo;
    private PreConnectHelper connectHelper;
    /**
     * Defaults to COMMON. COMMON matches none of the explicit branches in shouldResetPassword, so
     * it reaches the final return true unless share mode applies first.
     */
    private DeviceSetupType setupType = DeviceSetupType.COMMON;
    private boolean isSSIDNeedEncrypt;
    private boolean isTemp;
    private boolean isMGDevice;

    private String corseeVersion;
    protected String eseeId;
    private String tutkIdWritten;
    private String tutkIdBond;
    private String sDeviceId;
    private String serialId;
    private String shareId;
    /**
     * Defaults to 1. isMultiChannelIPC needs more than 1 before a CodeExtra type of 49 counts.
     */
    protected int channelCount = 1;
    protected int deviceType;
    private String module;
    private long lDeviceId;
    protected String deviceNick;
    /**
     * Starts as "" rather than null so that shouldResetPassword compares passwordNeedToSet against
     * an actual string. setDevicePassword ignores null, so only clearDevicePassword can make it
     * null.
     */
    protected String devicePassword = "";
    /**
     * Starts as "admin". Both setDeviceUser and clearDeviceUser can set it to null.
     */
    protected String deviceUser = "admin";
    private String passwordNeedToSet;//连接设备后获得的需要设置的密码
    private String deviceAddress;
    private CommonWifiInfo deviceAP;
    private CommonWifiInfo userWifi;
    private String detail;
    private String testStr;
    private CodeExtra mCodeExtra;
    private ThirdDeviceInfo mThirdDeviceInfo;
    private boolean isLinkVisual;//生成码中是否具有LinkVisual标志量
    private String mCloudUrl;//生成码中的u的值--云视通Url
    private int mCloudChannel;//生成码中的c的值--云视通Channel
    private int mCloudTrialStatus;//用户设备通道的试用是否到期
    private String mQrSession;
    /**
     * Starts at 0. setAddMode keeps it within 0..2, and for ID or LAN setup shouldResetPassword
     * treats any value other than 0 as needing a reset.
     */
    private int mAddMode;//添加方式，取值0-2
    /**
     * -1 is the starting value, which is distinct from both 0 and 1, so callers can tell that no
     * value has been stored yet.
     */
    private int mAllowed = -1;//是否允许让绑定，0需要通知用户更换归属账户，1不需要通知用户。
    private boolean mMonopoly;//是否允许通知用户重置密码。
    private String mQrCode;
    private String mPairCode;
    /**
     * Only configFailed changes this counter, and it only counts upward. No method in this class
     * resets it.
     */
    private int mConfigFailedCount;
    private boolean mUseBluePair;
    private int mConfigMode = CONFIG_MODE_AP;
    /**
     * -1 until setHavePriorityMode is called. havePriorityMode returns this raw int, not a
     * boolean.
     */
    private int mHavePriorityMode = -1;// 判断扫码获取设备信息的时候是否有AP/SMART优先级设置
    /**
     * -1 until setLastConfigMode is called. It is read back through hasLastConfigMode, which also
     * returns the int.
     */
    private int mLastConfigMode = -1;

    //生成码中的usr的值--表明该设备已经被用户绑定
    private String hasBindUser;
    //生成码中的(n)lt的值--表明生成码生成时间，分类
    private int mBindUserType;
    //标记此设备支持的功能
    private List<Integer> capabilities;
    //摇一摇配对seq
    private int mBleScanSeq = -1;

    /**
     * -1 until setAddDeviceWayFrom is called. Like mSupportShare, it is left out of toString.
     */
    private int mAddDeviceWayFrom = -1;
    //标记是否获得免费的套餐包
    private boolean mTryGetFreeTrialPack = false;
    //是否已经到达等待流量到达界面
    private boolean mGoToWaitFlowReachPage = false;
    //是否检测设备上电后与目标设备匹配
    private boolean mCheckDevPowerOnIsMatchDevice = false;
    //显示多种按钮设备在向导界面中进入到了添加方式选择界面--表示跳过了向导到后面流程
    private boolean mKitDevHasGoToAddTypePage = false;

    private boolean mSupportShare = true;//是否支持分享

    /**
     * Built on the first call and then reused, so every caller works with the same helper for this
     * setup. toString shows null for it until this getter has run once.
     */
    public PreConnectHelper getConnectHelper() {
        if (connectHelper == null) {
            connectHelper = new PreConnectHelper();
        }

        return connectHelper;
    }

    /**
     * Picks the written id only when it is non-empty, otherwise falls back to eseeId. The bonded
     * id is never considered here. For example, tutkIdWritten "" with eseeId "X1" returns "X1".
     */
    public String getConnectId() {
        return TextUtils.isEmpty(this.tutkIdWritten) ? this.eseeId : this.tutkIdWritten;
    }

    // 获取TutkId,优先写入的TutkId,否则取之前获得的TutkId
    public String getTutkId() {
        // Locks on the instance, the same lock setTutkIdBond uses, so the written-or-bond choice
        // sees a bond value that was fully set. Unlike getConnectId, this tests for null only, so
        // an empty written id still wins over the bond.
        synchronized (this) {
            String tutkId = this.tutkIdWritten == null ? this.tutkIdBond : this.tutkIdWritten;
            return tutkId;
        }
    }

    public String getTutkIdBond() {
        synchronized (this) {
            return this.tutkIdBond;
        }
    }

    /*
    绑定tutkId
     */
    public void setTutkIdBond(String tutkIdBond) {
        // Null or empty input is dropped without any change, so an earlier bonded id survives. For
        // example, setTutkIdBond("") after setTutkIdBond("A") still leaves "A".
        if (!TextUtils.isEmpty(tutkIdBond)) {
            synchronized (this) {
                this.tutkIdBond = tutkIdBond;
            }
        }
    }

    /**
     * Created the first time it is read, so this method and getUserWifi never return null, and
     * callers can fill the object in place.
     */
    public CommonWifiInfo getDeviceAP() {
        if (deviceAP == null) {
            deviceAP = new CommonWifiInfo();
        }

        return deviceAP;
    }

    public CommonWifiInfo getUserWifi() {
        if (userWifi == null) {
            userWifi = new CommonWifiInfo();
        }

        return userWifi;
    }

    /**
     * The field is declared as BaseInfo and filled only through setDeviceList(DeviceListInfo), so
     * the cast always holds, and a null field is returned as null.
     */
    public DeviceListInfo getDeviceList() {
        return (DeviceListInfo) deviceList;
    }

    /**
     * Returns true as soon as any one condition holds: the static isLocalAPI flag, the HabitCache
     * share-mode preference, SYNC_TEMP setup, third-party info with a non-null param, or a serial
     * id starting with JAN, JAD, JAG, JAR or JAT. For example, serial "JAG01" with WIRED setup
     * gives true.
     */
    public boolean shouldAddWithShareMode() {
        return isLocalAPI || HabitCache.useShareModeWhenAddDev()
                || setupType == DeviceSetupType.SYNC_TEMP
                || (mThirdDeviceInfo != null && mThirdDeviceInfo.getThirdParam() != null)
                || (!TextUtils.isEmpty(serialId) && (serialId.startsWith("JAN") || serialId.startsWith("JAD") ||
                serialId.startsWith("JAG") || serialId.startsWith("JAR") || serialId.startsWith("JAT")));
    }

    public boolean isSpecialRemoteProtocolDevice() {
        // A null list means false. Null entries are skipped before the comparison, because `cap ==
        // 33` unboxes the Integer and would throw a NullPointerException on null.
        if (capabilities != null) {
            for (Integer cap : capabilities)
                if (cap != null && cap == 33) {//P2P连接方式为跳跃
                    return true;
                }
        }

        return false;
    }

    public boolean isAPNGatewayDevice() {
        // Without a CodeExtra the answer is false. Otherwise both conditions must hold: the
        // CodeExtra device type equals 55 and apn4GAbility() returns true.
        CodeExtra codeExtra = getCodeExtra();
        if (codeExtra == null) {
            return false;
        } else {
            return getCodeExtra().getDeviceType() == 55 && getCodeExtra().apn4GAbility();
        }
    }

    /**
     * 判断设备是否需要进行重置密码
     */
    public boolean shouldResetPassword() {
        //ID共享
        if (shouldAddWithShareMode()) {
            return false;
        }
        //有线添加 且 存在passwordNeedToSet
        if (setupType == DeviceSetupType.WIRED || setupType == DeviceSetupType.SERVER || setupType == DeviceSetupType.BLUETOOTH) {
            // A reset is needed only when the device gave a password to set and it differs from
            // the current one. For example, passwordNeedToSet "abc" with devicePassword "" gives
            // true, while a null passwordNeedToSet gives false.
            if (passwordNeedToSet != null && !passwordNeedToSet.equals(devicePassword)) {
                return true;
            } else {
                return false;
            }
        }
        //扫码改名配网
        if (setupType == DeviceSetupType.ID || setupType == DeviceSetupType.LAN) {
            if (!TextUtils.isEmpty(serialId) && (serialId.startsWith("JAN") || serialId.startsWith("JAD") || serialId.startsWith("JAT"))) {
                return true;
            }
            // mAddMode 0 gives false, and 1 or 2 give true.
            return mAddMode != 0;
        }

        //同属账户内直接共享
        if (setupType == DeviceSetupType.SYNC_TEMP) {
            return false;
        }

        // COMMON and every other setup type not listed above end here and require a reset.
        return true;
    }

    /**
     * Type 67 counts on its own, whatever the channel count. Type 49 also needs more than one
     * channel: with channelCount 4 it gives true, with 1 it gives false. A null CodeExtra always
     * gives false.
     */
    public boolean isMultiChannelIPC() {
        return (channelCount > 1 && mCodeExtra != null && mCodeExtra.getDeviceType() == 49)
                || (mCodeExtra != null && mCodeExtra.getDeviceType() == 67);
    }

    @Override
    public String
    toString() {
        // Prints the fields as they are stored. Lazily created members appear as null until their
        // getters have been called, and mSupportShare, isMGDevice and mAddDeviceWayFrom are not
        // included.
        return "DeviceSetupInfo{" +
                "isInfoChanged=" + isInfoChanged +
                ", code='" + code + '\'' +
                ", deviceList=" + deviceList +
                ", privateInfo=" + privateInfo +
                ", vconInfo=" + vconInfo +
                ", connectHelper=" + connectHelper +
                ", setupType=" + setupType +
                ", isSSIDNeedEncrypt=" + isSSIDNeedEncrypt +
                ", isTemp=" + isTemp +
                ", corseeVersion='" + corseeVersion + '\'' +
                ", eseeId='" + eseeId + '\'' +
                ", tutkIdWritten='" + tutkIdWritten + '\'' +
                ", tutkIdBond='" + tutkIdBond + '\'' +
                ", sDeviceId='" + sDeviceId + '\'' +
                ", serialId='" + serialId + '\'' +
                ", shareId='" + shareId + '\'' +
                ", channelCount=" + channelCount +
                ", deviceType=" + deviceType +
                ", module='" + module + '\'' +
                ", lDeviceId=" + lDeviceId +
                ", deviceNick='" + deviceNick + '\'' +
                ", devicePassword='" + devicePassword + '\'' +
                ", deviceUser='" + deviceUser + '\'' +
                ", passwordNeedToSet='" + passwordNeedToSet + '\'' +
                ", deviceAddress='" + deviceAddress + '\'' +
                ", deviceAP=" + deviceAP +
                ", userWifi=" + userWifi +
                ", detail='" + detail + '\'' +
                ", testStr='" + testStr + '\'' +
                ", mCodeExtra=" + mCodeExtra +
                ", mThirdDeviceInfo=" + mThirdDeviceInfo +
                ", isLinkVisual=" + isLinkVisual +
                ", mCloudUrl='" + mCloudUrl + '\'' +
                ", mCloudChannel=" + mCloudChannel +
                ", mCloudTrialStatus=" + mCloudTrialStatus +
                ", mQrSession='" + mQrSession + '\'' +
                ", mAddMode=" + mAddMode +
                ", mAllowed=" + mAllowed +
                ", mMonopoly=" + mMonopoly +
                ", mQrCode='" + mQrCode + '\'' +
                ", mPairCode='" + mPairCode + '\'' +
                ", mConfigFailedCount=" + mConfigFailedCount +
                ", mUseBluePair=" + mUseBluePair +
                ", mConfigMode=" + mConfigMode +
                ", mHavePriorityMode=" + mHavePriorityMode +
                ", mLastConfigMode=" + mLastConfigMode +
                ", hasBindUser='" + hasBindUser + '\'' +
                ", mBindUserType=" + mBindUserType +
                ", capabilities=" + capabilities +
                ", mBleScanSeq=" + mBleScanSeq +
                ", mTryGetFreeTrialPack=" + mTryGetFreeTrialPack +
                ", mGoToWaitFlowReachPage=" + mGoToWaitFlowReachPage +
                ", mCheckDevPowerOnIsMatchDevice=" + mCheckDevPowerOnIsMatchDevice +
                ", mKitDevHasGoToAddTypePage=" + mKitDevHasGoToAddTypePage +
                '}';
    }

    /**
     * This is the only way to null the password. Afterwards, any non-null passwordNeedToSet
     * differs from it, so shouldResetPassword returns true for WIRED, SERVER and BLUETOOTH setups.
     */
    public void clearDevicePassword() {
        this.devicePassword = null;
    }

    public void clearDeviceUser() {
        this.deviceUser = null;
    }

    /**
     * Each call adds one to the counter that getConfigFailedCount returns.
     */
    public void configFailed(){
        mConfigFailedCount++;
    }

    public int getAddDeviceWayFrom() {
        return mAddDeviceWayFrom;
    }

    public int getAddMode() {
        return mAddMode;
    }

    public int getAllowed() {
        return mAllowed;
    }

    public int getBindUserType() {
        return mBindUserType;
    }

    public int getBleScanSeq() {
        return mBleScanSeq;
    }

    public List<Integer> getCapabilities() {
        return capabilities;
    }

    public int getChannelCount() {
        return channelCount;
    }

    public int getCloudChannel() {
        return mCloudChannel;
    }

    public int getCloudTrialStatus() {
        return mCloudTrialStatus;
    }

    public String getCloudUrl() {
        return mCloudUrl;
    }

    public String getCode() {
        return code;
    }

    public CodeExtra getCodeExtra() {
        return mCodeExtra;
    }

    public int getConfigFailedCount() {
        return mConfigFailedCount;
    }

    public int getConfigMode() {
        return mConfigMode;
    }

    public String getCorseeVersion() {
        return corseeVersion;
    }

    public String getDetail() {
        return detail;
    }

    public String getDeviceAddress() {
        return deviceAddress;
    }

    public String getDeviceId() {
        return sDeviceId;
    }

    public String getDeviceNick() {
        return deviceNick;
    }

    public String getDevicePassword() {
        return devicePassword;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public String getDeviceUser() {
        return deviceUser;
    }

    public String getEseeId() {
        return eseeId;
    }

    public String getHasBindUser() {
        return hasBindUser;
    }

    public String getModule() {
        return module;
    }

    public String getPairCode() {
        return mPairCode;
    }

    public String getPasswordNeedToSet() {
        return passwordNeedToSet;
    }

    public PrivateStoreInfo getPrivateInfo() {
        return privateInfo;
    }

    public String getQrCode() {
        return mQrCode;
    }

    public String getQrSession() {
        return mQrSession;
    }

    public String getSerialId() {
        return serialId;
    }

    public String getShareId() {
        return shareId;
    }

    public String getTestStr() {
        return testStr;
    }

    public ThirdDeviceInfo getThirdDeviceInfo() {
        return mThirdDeviceInfo;
    }

    public String getTutkIdWritten() {
        return tutkIdWritten;
    }

    public DeviceSetupType getType() {
        return setupType;
    }

    public VConInfo getVconInfo() {
        return vconInfo;
    }

    public long getlDeviceId() {
        return lDeviceId;
    }

    public int hasLastConfigMode() {
        return mLastConfigMode;
    }

    public boolean hasThirdDeviceInfo() {
        return mThirdDeviceInfo != null;
    }

    public int havePriorityMode() {
        return mHavePriorityMode;
    }

    public boolean isCheckDevPowerOnIsMatchDevice() {
        return mCheckDevPowerOnIsMatchDevice;
    }

    public boolean isGoToWaitFlowReachPage() {
        return mGoToWaitFlowReachPage;
    }

    public boolean isInfoChanged() {
        return isInfoChanged;
    }

    public boolean isKitDevHasGoToAddTypePage() {
        return mKitDevHasGoToAddTypePage;
    }

    public boolean isLinkVisual() {
        return isLinkVisual;
    }

    public boolean isMGDevice() {
        return isMGDevice;
    }

    public boolean isMonopoly() {
        return mMonopoly;
    }

    public boolean isSSIDNeedEncrypt() {
        return isSSIDNeedEncrypt;
    }

    public boolean isSupportShare() {
        return mSupportShare;
    }

    public boolean isTemp() {
        return isTemp;
    }

    public boolean isTryGetFreeTrialPack() {
        return mTryGetFreeTrialPack;
    }

    public boolean isUseBluePair() {
        return mUseBluePair;
    }

    public void setAddDeviceWayFrom(int addDeviceWayFrom) {
        this.mAddDeviceWayFrom = addDeviceWayFrom;
    }

    /**
     * Values outside 0..2 are ignored without any change, so the old mode is kept. For example,
     * setAddMode(3) after a fresh construction leaves the mode at 0.
     */
    public void setAddMode(int addMode) {
        if (addMode >= 0 && addMode <= 2) {
            this.mAddMode = addMode;
        }
    }

    public void setAllowed(int allowed) {
        mAllowed = allowed;
    }

    public void setBindUserType(int bindUserType) {
        this.mBindUserType = bindUserType;
    }

    public void setBleScanSeq(int bleScanSeq) {
        this.mBleScanSeq = bleScanSeq;
    }

    public void setCapabilities(List<Integer> capabilities) {
        this.capabilities = capabilities;
    }

    public void setChannelCount(int channelCount) {
        this.channelCount = channelCount;
    }

    public void setCheckDevPowerOnIsMatchDevice(boolean checkDevPowerOnIsMatchDevice) {
        mCheckDevPowerOnIsMatchDevice = checkDevPowerOnIsMatchDevice;
    }

    public void setCloudChannel(int cloudChannel) {
        mCloudChannel = cloudChannel;
    }

    public void setCloudTrialStatus(int cloudTrialStatus) {
        mCloudTrialStatus = cloudTrialStatus;
    }

    public void setCloudUrl(String cloudUrl) {
        mCloudUrl = cloudUrl;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCodeExtra(CodeExtra codeExtra) {
        this.mCodeExtra = codeExtra;
    }

    public void setConfigMode(int configMode) {
        this.mConfigMode = configMode;
    }

    public void setCorseeVersion(String corseeVersion) {
        this.corseeVersion = corseeVersion;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setDeviceAddress(String deviceAddress) {
        this.deviceAddress = deviceAddress;
    }

    public void setDeviceId(String sDeviceId) {
        this.sDeviceId = sDeviceId;
    }

    public void setDeviceList(DeviceListInfo deviceList) {
        this.deviceList = deviceList;
    }

    public void setDeviceNick(String deviceNick) {
        this.deviceNick = deviceNick;
    }

    /**
     * Null is ignored here, which keeps the "" default in place. Use clearDevicePassword to set
     * null on purpose.
     */
    public void setDevicePassword(String devicePassword) {
        if (devicePassword != null) {
            this.devicePassword = devicePassword;
        }
    }

    /**
     * Sets the int field returned by getDeviceType. isMultiChannelIPC and isAPNGatewayDevice read
     * the CodeExtra device type instead, not this value.
     */
    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * Unlike setDevicePassword, this accepts null and stores it.
     */
    public void setDeviceUser(String deviceUser) {
        this.deviceUser = deviceUser;
    }

    public void setEseeId(String eseeId) {
        this.eseeId = eseeId;
    }

    public void setGoToWaitFlowReachPage(boolean goToWaitFlowReachPage) {
        mGoToWaitFlowReachPage = goToWaitFlowReachPage;
    }

    public void setHasBindUser(String hasBindUser) {
        this.hasBindUser = hasBindUser;
    }

    public void setHavePriorityMode(int havePriorityMode) {
        mHavePriorityMode = havePriorityMode;
    }

    public void setInfoChanged(boolean infoChanged) {
        isInfoChanged = infoChanged;
    }

    public void setKitDevHasGoToAddTypePage(boolean kitDevHasGoToAddTypePage) {
        mKitDevHasGoToAddTypePage = kitDevHasGoToAddTypePage;
    }

    public void setLastConfigMode(int lastConfigMode) {
        mLastConfigMode = lastConfigMode;
    }

    public void setLinkVisual(boolean linkVisual) {
        isLinkVisual = linkVisual;
    }

    public void setMGDevice(boolean MGDevice) {
        isMGDevice = MGDevice;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setMonopoly(boolean monopoly) {
        mMonopoly = monopoly;
    }

    public void setPairCode(String pairCode) {
        mPairCode = pairCode;
    }

    public void setPasswordNeedToSet(String passwordNeedToSet) {
        this.passwordNeedToSet = passwordNeedToSet;
    }

    public void setPrivateInfo(PrivateStoreInfo privateInfo) {
        this.privateInfo = privateInfo;
    }

    public void setQrCode(String qrCode) {
        mQrCode = qrCode;
    }

    public void setQrSession(String qrSession) {
        mQrSession = qrSession;
    }

    public void setSSIDNeedEncrypt(boolean SSIDNeedEncrypt) {
        isSSIDNeedEncrypt = SSIDNeedEncrypt;
    }

    public void setSerialId(String serialId) {
        this.serialId = serialId;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }

    public void setSupportShare(boolean supportShare) {
        mSupportShare = supportShare;
    }

    public void setTemp(boolean temp) {
        isTemp = temp;
    }

    public void setTestStr(String testStr) {
        this.testStr = testStr;
    }

    public void setThirdDeviceInfo(ThirdDeviceInfo thirdDeviceInfo) {
        this.mThirdDeviceInfo = thirdDeviceInfo;
    }

    public void setTryGetFreeTrialPack(boolean tryGetFreeTrialPack) {
        mTryGetFreeTrialPack = tryGetFreeTrialPack;
    }

    /**
     * The value stored here takes precedence in getTutkId whenever it is non-null, and in
     * getConnectId whenever it is non-empty.
     */
    public void setTutkIdWritten(String tutkIdWritten) {
        this.tutkIdWritten = tutkIdWritten;
    }

    /**
     * The parameter is named deviceType, but it sets setupType, the DeviceSetupType that the share
     * and reset decisions read.
     */
    public void setType(DeviceSetupType deviceType) {
        this.setupType = deviceType;
    }

    public void setUseBluePair(boolean useBluePair) {
        this.mUseBluePair = useBluePair;
    }

    public void setVconInfo(VConInfo vconInfo) {
        this.vconInfo = vconInfo;
    }

    /**
     * The long id is stored separately from the string id set by setDeviceId. This class does not
     * derive either one from the other.
     */
    public void setlDeviceId(long lDeviceId) {
        this.lDeviceId = lDeviceId;
    }
}
