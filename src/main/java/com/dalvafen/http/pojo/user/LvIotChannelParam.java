/*
 * Carries one authCode string through a plain getter and setter; toString prints the code in
 * quotes, so logging this object shows it.
 */
package com.dalvafen.http.pojo.user;

public class LvIotChannelParam {

    private String authCode;

    @Override
    public String toString() {
        return "LvIotChannelParam{" +
                "authCode='" + authCode + '\'' +
                '}';
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }
}
