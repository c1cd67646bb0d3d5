/*
 * Wraps a single int flag named allow, with get and set access.
 */
package com.dalvafen.http.pojo.device;

import java.io.Serializable;

public class SelfcardAllowInfo implements Serializable {
    /**
     * Reads 0 until set, as the int field default.
     */
    private int allow;

    @Override
    public String toString() {
        return "SelfcardAllowInfo{" +
                "allow=" + allow +
                '}';
    }

    public int getAllow() {
        return allow;
    }

    public void setAllow(int allow) {
        this.allow = allow;
    }
}
