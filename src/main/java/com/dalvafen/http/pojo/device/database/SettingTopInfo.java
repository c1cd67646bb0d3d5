/*
 * Holds one entry with a nullable id, a local flag, a user name, a connect key and an integer
 * priority, set through the full constructor or the setters.
 */
package com.dalvafen.http.pojo.device.database;

public class SettingTopInfo {

    /**
     * _id : 1
     * isLocal : false
     * userName :
     * connectKey :
     * settingTopPriority : 0
     */

    private Long _id;
    /**
     * Read through getIsLocal and written through setIsLocal; it defaults to false when the empty
     * constructor is used.
     */
    private boolean isLocal;
    private String userName;
    private String connectKey;
    private int settingTopPriority;

    /**
     * Copies arguments unchanged; the sample above shows userName and connectKey as empty, and
     * nothing here turns a null into an empty string.
     */
    public SettingTopInfo(Long _id, boolean isLocal, String userName, String connectKey, int settingTopPriority) {
        this._id = _id;
        this.isLocal = isLocal;
        this.userName = userName;
        this.connectKey = connectKey;
        this.settingTopPriority = settingTopPriority;
    }

    public SettingTopInfo() {
    }

    public String getConnectKey() {
        return connectKey;
    }

    public void setConnectKey(String connectKey) {
        this.connectKey = connectKey;
    }

    public boolean getIsLocal() {
        return isLocal;
    }

    public void setIsLocal(boolean local) {
        this.isLocal = local;
    }

    public int getSettingTopPriority() {
        return settingTopPriority;
    }

    public void setSettingTopPriority(int settingTopPriority) {
        this.settingTopPriority = settingTopPriority;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long id) {
        this._id = id;
    }
}
