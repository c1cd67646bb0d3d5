/*
 * Holds three settings as a plain serializable object: an int button-text value, an int redirect
 * page type and a redirect URL, each read and written through an unchecked getter and setter.
 */
package com.dalvafen.http.pojo.device;

import java.io.Serializable;

public class AddDeviceConfigDetailInfo implements Serializable {

    /**
     * Nothing assigns these fields at creation, so an unset int reads as 0 and the URL reads as
     * null.
     */
    int bootPageButtonText;
    int redirectPageType;
    String redirectUrl;

    public int getBootPageButtonText() {
        return bootPageButtonText;
    }

    public int getRedirectPageType() {
        return redirectPageType;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setBootPageButtonText(int bootPageButtonText) {
        this.bootPageButtonText = bootPageButtonText;
    }

    public void setRedirectPageType(int redirectPageType) {
        this.redirectPageType = redirectPageType;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }
}
