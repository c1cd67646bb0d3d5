/*
 * Holds a device access point's id, password and network name, keeping the password and name
 * Base64-encoded in its fields. Setters encode non-empty input and getters decode it, while null
 * or empty values pass through unchanged both ways. Equality and hash code depend only on the id.
 */
package com.dalvafen.modulelist.pojo.list;

import android.text.TextUtils;

import com.nordatra.base.encryption.Base64Utils;

import java.util.Objects;

public class ApInfo {
    private String eseeid;
    private String pwd;
    private String ssid;

    public String getPwd() {
        // A null or empty stored value skips decoding, so setPwd(null) followed by getPwd()
        // returns null.
        if (!TextUtils.isEmpty(pwd)) {
            return Base64Utils.decodeBase64(pwd);
        }
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = !TextUtils.isEmpty(pwd) ? Base64Utils.encodeBase64(pwd) : pwd;
    }

    public String getSsid() {
        if (!TextUtils.isEmpty(ssid)) {
            return Base64Utils.decodeBase64(ssid);
        }
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = !TextUtils.isEmpty(ssid) ? Base64Utils.encodeBase64(ssid) : ssid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares exact classes, so a subclass instance never equals a plain ApInfo.
        if (o == null || getClass() != o.getClass()) return false;
        ApInfo apInfo = (ApInfo) o;
        // Two entries with the same id but a different password or name count as equal, for
        // example as keys in a HashSet.
        return Objects.equals(eseeid, apInfo.eseeid);
    }

    @Override
    public int hashCode() {

        return Objects.hash(eseeid);
    }

    @Override
    public String toString() {
        // Reads the fields directly rather than through the getters, so pwd and ssid appear in
        // their encoded form.
        return "ApInfo{" +
                "eseeid='" + eseeid + '\'' +
                ", pwd='" + pwd + '\'' +
                ", ssid='" + ssid + '\'' +
                '}';
    }

    public String getEseeid() {
        return eseeid;
    }

    public void setEseeid(String eseeid) {
        this.eseeid = eseeid;
    }
}
