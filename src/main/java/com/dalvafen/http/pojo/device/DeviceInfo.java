/*
 * Holds one device's data on top of BaseInfo: ids, device_user and device_password, state ints, a
 * camera list, capability codes, third-party info and share details. The only logic ties three
 * members together. getNickname asks isFromShare, which parses share_id as a long, and for a
 * non-zero result puts mShareNickNamePre in front of nickname. Set the prefix before showing a
 * shared device's name, since a null prefix is concatenated as the text null. Every other accessor
 * reads or writes one field.
 */
package com.dalvafen.http.pojo.device;

import com.dalvafen.http.pojo.base.BaseInfo;
import com.dalvafen.http.pojo.share.ShareUserInfo;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also needs the objects held in cameralist, capabilities,
 * thirdDeviceInfo and target_user to be serializable, or writeObject throws
 * NotSerializableException.
 */
public class DeviceInfo extends BaseInfo implements Serializable {

    private List<CameraInfo> cameralist;
    private long device_id;// 设备的id
    private String eseeid;// 设备的UID
    private String serial_id;
    private int status;// 设备的在线状态
    private String system;
    private String verify;
    private int channel_count;
    private String nickname;// 设备的名称
    private String imgurl;
    private int devicetype;
    /**
     * tutkid and tutk_id are separate fields with their own accessors; nothing here copies one
     * into the other.
     */
    private String tutkid;
    private String tutk_id;
    private String detail;// 设备描述
    private String device_user;
    private String device_password;
    private String monopoly;
    private long log_time;
    private int is_editpwd;
    private int real_type;
    private List<Integer> capabilities;
    private ThirdDeviceInfo thirdDeviceInfo;
    private String mShareNickNamePre;// 分享使用的昵称前缀
    /**
     * Kept as a String; isFromShare counts a device as shared only when this parses as a long
     * other than zero.
     */
    private String share_id;// 分享id，非0表示设备来自分享
    private List<ShareUserInfo> target_user;
    private int share_status;
    private int trial_status;
    private int sleep_status;// 休眠状态
    private boolean isTemp;// 本地临时标记
    /**
     * Starts true for each new instance; within this class only setCanModifyName changes it.
     */
    private boolean canModifyName = true;
    private String port;

    /**
     * 获取昵称，设备来自分享时加上分享昵称前缀
     * @return 设备昵称信息
     */
    public String getNickname() {
        // Example: share_id "15", prefix "Shared-" and nickname "Cam" give "Shared-Cam"; share_id
        // "0", null or "abc" gives plain "Cam". A shared device with no prefix set reads
        // "nullCam".
        return isFromShare() ? mShareNickNamePre + nickname : nickname;
    }

    /**
     * Long.parseLong throws NumberFormatException for a null, empty or non-numeric share_id such
     * as "12a", and for values outside the long range; the catch turns all of these into false.
     * "0" and "-0" parse to zero and also give false, while "-5" gives true.
     */
    public boolean isFromShare() {
        try {
            return Long.parseLong(getShare_id()) != 0;
        } catch (NumberFormatException e) {

        }
        return false;
    }

    /**
     * Covers all 31 declared fields but nothing from BaseInfo. It prints the raw nickname rather
     * than getNickname's prefixed form and wraps the long log_time in quotes like a string.
     */
    @Override
    public String toString() {
        return "DeviceInfo{" +
                "cameralist=" + cameralist +
                ", device_id=" + device_id +
                ", eseeid='" + eseeid + '\'' +
                ", serial_id='" + serial_id + '\'' +
                ", status=" + status +
                ", system='" + system + '\'' +
                ", verify='" + verify + '\'' +
                ", channel_count=" + channel_count +
                ", nickname='" + nickname + '\'' +
                ", imgurl='" + imgurl + '\'' +
                ", devicetype=" + devicetype +
                ", tutkid='" + tutkid + '\'' +
                ", tutk_id='" + tutk_id + '\'' +
                ", detail='" + detail + '\'' +
                ", device_user='" + device_user + '\'' +
                ", device_password='" + device_password + '\'' +
                ", monopoly='" + monopoly + '\'' +
                ", log_time='" + log_time + '\'' +
                ", is_editpwd=" + is_editpwd +
                ", real_type=" + real_type +
                ", capabilities=" + capabilities +
                ", thirdDeviceInfo=" + thirdDeviceInfo +
                ", mShareNickNamePre='" + mShareNickNamePre + '\'' +
                ", share_id='" + share_id + '\'' +
                ", target_user=" + target_user +
                ", share_status=" + share_status +
                ", trial_status=" + trial_status +
                ", sleep_status=" + sleep_status +
                ", isTemp=" + isTemp +
                ", port='" + port + '\'' +
                ", canModifyName=" + canModifyName +
                '}';
    }

    /**
     * Returns the stored list itself, so a caller's changes to it show up in this object.
     */
    public List<CameraInfo> getCameralist() {
        return cameralist;
    }

    public List<Integer> getCapabilities() {
        return capabilities;
    }

    public int getChannel_count() {
        return channel_count;
    }

    public String getDetail() {
        return detail;
    }

    public long getDevice_id() {
        return device_id;
    }

    public String getDevice_password() {
        return device_password;
    }

    public String getDevice_user() {
        return device_user;
    }

    public int getDevicetype() {
        return devicetype;
    }

    public String getEseeid() {
        return eseeid;
    }

    public String getImgurl() {
        return imgurl;
    }

    public int getIs_editpwd() {
        return is_editpwd;
    }

    public long getLog_time() {
        return log_time;
    }

    public String getMonopoly() {
        return monopoly;
    }

    public String getPort() {
        return port;
    }

    public int getReal_type() {
        return real_type;
    }

    public String getSerial_id() {
        return serial_id;
    }

    /**
     * Returns only the prefix; getNickname is where it is joined to nickname.
     */
    public String getShareNickNamePre() {
        return mShareNickNamePre;
    }

    public String getShare_id() {
        return share_id;
    }

    public int getShare_status() {
        return share_status;
    }

    public int getSleep_status() {
        return sleep_status;
    }

    public int getStatus() {
        return status;
    }

    public String getSystem() {
        return system;
    }

    public List<ShareUserInfo> getTarget_user() {
        return target_user;
    }

    public ThirdDeviceInfo getThirdDeviceInfo() {
        return thirdDeviceInfo;
    }

    public int getTrial_status() {
        return trial_status;
    }

    public String getTutk_id() {
        return tutk_id;
    }

    public String getTutkid() {
        return tutkid;
    }

    public String getVerify() {
        return verify;
    }

    public boolean isCanModifyName() {
        return canModifyName;
    }

    public boolean isTemp() {
        return isTemp;
    }

    public void setCameralist(List<CameraInfo> cameralist) {
        this.cameralist = cameralist;
    }

    public void setCanModifyName(boolean canModifyName) {
        this.canModifyName = canModifyName;
    }

    public void setCapabilities(List<Integer> capabilities) {
        this.capabilities = capabilities;
    }

    public void setChannel_count(int channel_count) {
        this.channel_count = channel_count;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setDevice_id(long device_id) {
        this.device_id = device_id;
    }

    public void setDevice_password(String device_password) {
        this.device_password = device_password;
    }

    public void setDevice_user(String device_user) {
        this.device_user = device_user;
    }

    public void setDevicetype(int devicetype) {
        this.devicetype = devicetype;
    }

    public void setEseeid(String eseeid) {
        this.eseeid = eseeid;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public void setIs_editpwd(int is_editpwd) {
        this.is_editpwd = is_editpwd;
    }

    public void setLog_time(long log_time) {
        this.log_time = log_time;
    }

    public void setMonopoly(String monopoly) {
        this.monopoly = monopoly;
    }

    /**
     * Stores the bare name; getNickname adds the share prefix on each read, so storing an already
     * prefixed name would show the prefix twice.
     */
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public void setReal_type(int real_type) {
        this.real_type = real_type;
    }

    public void setSerial_id(String serial_id) {
        this.serial_id = serial_id;
    }

    public void setShareNickNamePre(String mShareNickNamePre) {
        this.mShareNickNamePre = mShareNickNamePre;
    }

    /**
     * Decides isFromShare and so getNickname: any value parsing to a non-zero long, for example
     * "7", marks the device as shared.
     */
    public void setShare_id(String share_id) {
        this.share_id = share_id;
    }

    public void setShare_status(int share_status) {
        this.share_status = share_status;
    }

    public void setSleep_status(int sleep_status) {
        this.sleep_status = sleep_status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSystem(String system) {
        this.system = system;
    }

    public void setTarget_user(List<ShareUserInfo> target_user) {
        this.target_user = target_user;
    }

    /**
     * Named setTemp while the field and getter are isTemp; bean tools that derive names from
     * accessors see this as a property called temp.
     */
    public void setTemp(boolean temp) {
        isTemp = temp;
    }

    public void setThirdDeviceInfo(ThirdDeviceInfo thirdDeviceInfo) {
        this.thirdDeviceInfo = thirdDeviceInfo;
    }

    public void setTrial_status(int trial_status) {
        this.trial_status = trial_status;
    }

    public void setTutk_id(String tutk_id) {
        this.tutk_id = tutk_id;
    }

    public void setTutkid(String tutkid) {
        this.tutkid = tutkid;
    }

    public void setVerify(String verify) {
        this.verify = verify;
    }
}
