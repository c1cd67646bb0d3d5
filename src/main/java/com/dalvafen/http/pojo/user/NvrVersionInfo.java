/*
 * Carries a channel count, an eseeid, a fwversion and a version string on top of BaseInfo, and
 * bases equality on eseeid alone.
 */
package com.dalvafen.http.pojo.user;

import com.dalvafen.http.pojo.base.BaseInfo;

public class NvrVersionInfo extends BaseInfo {

    private int ch_count;
    private String eseeid;
    private String fwversion;
    private String version;

    public int getCh_count() {
        return ch_count;
    }


    public String getEseeid() {
        return eseeid;
    }


    public String getFwversion() {
        return fwversion;
    }


    public String getVersion() {
        return version;
    }


    public void setCh_count(int ch_count) {
        this.ch_count = ch_count;
    }


    public void setEseeid(String eseeid) {
        this.eseeid = eseeid;
    }


    public void setFwversion(String fwversion) {
        this.fwversion = fwversion;
    }


    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Two instances with the same eseeid are equal even when their versions or channel counts
     * differ, so list lookups such as contains or indexOf match by eseeid alone. The receiver's
     * eseeid must be non-null, or the call throws NullPointerException.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof NvrVersionInfo){
            return eseeid.equals(((NvrVersionInfo) obj).getEseeid());
        }
        return false;
    }
}
