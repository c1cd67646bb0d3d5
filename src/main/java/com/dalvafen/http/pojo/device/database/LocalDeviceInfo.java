/*
 * Describes one device as a greenDAO entity: identity, login and display fields, plus a lazily
 * loaded list of LocalCameraInfo rows. refresh, update, delete and getCameralist all work through
 * a DaoSession that must first be bound with __setDaoSession. An instance made by either
 * constructor has no session and throws DaoException on those calls. The camera list is fetched by
 * querying the camera DAO with device_id, cached on first read, and cleared by resetCameralist so
 * the next read queries again.
 */
package com.dalvafen.http.pojo.device.database;

import com.dalvafen.http.database.gen.DaoSession;
import com.dalvafen.http.database.gen.LocalCameraInfoDao;
import com.dalvafen.http.database.gen.LocalDeviceInfoDao;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/*
**
* device_id： 设备标识
**/
public class LocalDeviceInfo {
    private Long _id;
    /**
     * The camera list is queried by this value, not by _id, so changing it after the list is
     * cached has no effect until resetCameralist.
     */
    private long device_id;         //设备的ID
    private String eseeid;          //设备的eseeid
    private String serial_id;       //设备的序列号
    private int status;             //设备当前状态
    private String verify;          //设备的授权ID
    private int channel_count;      //设备的通道数
    private String nickname;        //设备的名称
    private String imgurl;          //图标地址
    private int devicetype;         //设备的类型
    private String tutkid;          //设备的tutk ID
    private String detail;          //设备的描述
    private String device_user;
    private String device_password;
    private String monopoly;
    private int is_editpwd;         //1-表示默认密码
    private int real_type;          //设备的IPC类型
    private String capabilities;    //设备的能力集(暂时扩展)
    private boolean isTemp;
    private String account;
    private String token;
    private String id_system;
    /**
     * Null means not yet loaded; getCameralist fills it and resetCameralist clears it.
     */
    private List<LocalCameraInfo> cameralist;
    /**
     * Set only through __setDaoSession, which also derives myDao, so the two are bound or cleared
     * together.
     */
    private transient DaoSession daoSession;
    private transient LocalDeviceInfoDao myDao;
    /**
     * Copies the stored columns in order; many adjacent parameters share a type, so a swapped
     * argument compiles unnoticed. cameralist and the session stay null.
     */
    public LocalDeviceInfo(Long _id, long device_id, String eseeid,
            String serial_id, int status, String verify, int channel_count,
            String nickname, String imgurl, int devicetype, String tutkid,
            String detail, String device_user, String device_password,
            String monopoly, int is_editpwd, int real_type, String capabilities,
            boolean isTemp, String account, String token, String id_system) {
        this._id = _id;
        this.device_id = device_id;
        this.eseeid = eseeid;
        this.serial_id = serial_id;
        this.status = status;
        this.verify = verify;
        this.channel_count = channel_count;
        this.nickname = nickname;
        this.imgurl = imgurl;
        this.devicetype = devicetype;
        this.tutkid = tutkid;
        this.detail = detail;
        this.device_user = device_user;
        this.device_password = device_password;
        this.monopoly = monopoly;
        this.is_editpwd = is_editpwd;
        this.real_type = real_type;
        this.capabilities = capabilities;
        this.isTemp = isTemp;
        this.account = account;
        this.token = token;
        this.id_system = id_system;
    }
    public LocalDeviceInfo() {
    }

    /** Reloads the entity from the database. */
    public void refresh() {
    // The same guard appears in refresh, update and delete: without a bound session there is no
    // DAO to act through.
    if (myDao == null) {
        throw new DaoException("Entity is detached from DAO context");
    }
    // Overwrites this object's fields with the values stored for its key.
    myDao.refresh(this);
}

/** Used to update entity in the database (the entity must already exist in the database, or an exception will be thrown). */
public void update() {
    if (myDao == null) {
        throw new DaoException("Entity is detached from DAO context");
    }
    myDao.update(this);
}

/** Used to delete entity in the database. */
public void delete() {
    if (myDao == null) {
        throw new DaoException("Entity is detached from DAO context");
    }
    myDao.delete(this);
}

/**
 * To-many relationship, resolved on first access (and after reset). Changes to
 * to-many relations are not persisted, make changes to the target entity.
 */
public synchronized void resetCameralist() {
    // Only drops the cache; the next getCameralist call runs a fresh query, which needs a bound
    // session.
    cameralist = null;
}
/**
 * To-many relationship, resolved on first access (and after reset).
 * Changes to to-many relations are not persisted, make changes to the target entity.
 */
public List<LocalCameraInfo> getCameralist() {
    if (cameralist == null) {
        // Read into a local once, so a concurrent __setDaoSession(null) cannot clear it between
        // the check and its use.
        final DaoSession daoSession = this.daoSession;
        if (daoSession == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        LocalCameraInfoDao targetDao = daoSession.getLocalCameraInfoDao();
        List<LocalCameraInfo> cameralistNew = targetDao
                ._queryLocalDeviceInfo_Cameralist(device_id);
        synchronized (this) {
            // Only the first stored result is kept; a thread that loses this race discards its own
            // result and returns the list already in place.
            if (cameralist == null) {
                cameralist = cameralistNew;
            }
        }
    }
    // Returns the cached list itself, so changes to it are seen by later callers until
    // resetCameralist.
    return cameralist;
}
/** called by internal mechanisms, do not call yourself. */
public void __setDaoSession(DaoSession daoSession) {
    this.daoSession = daoSession;
    // Passing null detaches the entity: both fields become null and the DAO-backed methods throw
    // again.
    myDao = daoSession != null ? daoSession.getLocalDeviceInfoDao() : null;
}


    public String getAccount() {
        return account;
    }

    public String getCapabilities() {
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

    public String getId_system() {
        return id_system;
    }

    public String getImgurl() {
        return imgurl;
    }

    public boolean getIsTemp() {
        return isTemp;
    }

    public int getIs_editpwd() {
        return is_editpwd;
    }

    public String getMonopoly() {
        return monopoly;
    }

    public String getNickname() {
        return nickname;
    }

    public int getReal_type() {
        return real_type;
    }

    public String getSerial_id() {
        return serial_id;
    }

    public int getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }

    public String getTutkid() {
        return tutkid;
    }

    public String getVerify() {
        return verify;
    }

    public Long get_id() {
        return _id;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setCapabilities(String capabilities) {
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

    public void setId_system(String id_system) {
        this.id_system = id_system;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public void setIsTemp(boolean isTemp) {
        this.isTemp = isTemp;
    }

    public void setIs_editpwd(int is_editpwd) {
        this.is_editpwd = is_editpwd;
    }

    public void setMonopoly(String monopoly) {
        this.monopoly = monopoly;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setReal_type(int real_type) {
        this.real_type = real_type;
    }

    public void setSerial_id(String serial_id) {
        this.serial_id = serial_id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTutkid(String tutkid) {
        this.tutkid = tutkid;
    }

    public void setVerify(String verify) {
        this.verify = verify;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }
}
