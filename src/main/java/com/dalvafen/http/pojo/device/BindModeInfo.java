/*
 * Holds binding-mode values as a serializable object: three boxed Integers that stay null when
 * absent, a capability list, a user string and an int user type that defaults to 0, all with
 * unchecked getters and setters.
 */
package com.dalvafen.http.pojo.device;

import java.io.Serializable;
import java.util.List;

public class BindModeInfo implements Serializable {

    private Integer addMode;
    private Integer allowed;

    private Integer appMode;
    private List<Integer> capabilities;
    private String usr;
    private int usrType;

    @Override
    public String toString() {
        // The printed label is DataBean rather than this class's name, so log output from this
        // object reads DataBean{...}.
        return "DataBean{" +
                "addMode=" + addMode +
                ", allowed=" + allowed +
                ", appMode=" + appMode +
                ", usr='" + usr + '\'' +
                ", usrType=" + usrType +
                ", capabilities=" + capabilities +
                '}';
    }

    public Integer getAddMode() {
        // Like getAllowed and getAppMode, this can return null, and assigning the result straight
        // to an int then throws NullPointerException.
        return addMode;
    }

    public Integer getAllowed() {
        return allowed;
    }

    public Integer getAppMode() {
        return appMode;
    }

    public List<Integer> getCapabilities() {
        // Returns the stored list or null; no empty-list fallback is applied.
        return capabilities;
    }

    public String getUsr() {
        return usr;
    }

    public int getUsrType() {
        return usrType;
    }

    public void setAddMode(Integer addMode) {
        this.addMode = addMode;
    }

    public void setAllowed(Integer allowed) {
        this.allowed = allowed;
    }

    public void setAppMode(Integer appMode) {
        this.appMode = appMode;
    }

    public void setCapabilities(List<Integer> capabilities) {
        this.capabilities = capabilities;
    }

    public void setUsr(String usr) {
        this.usr = usr;
    }

    public void setUsrType(int usrType) {
        this.usrType = usrType;
    }
}
