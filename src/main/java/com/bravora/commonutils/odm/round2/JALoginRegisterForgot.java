/*
 * Holds the login page's privacy policy link, read as getLogin().getPrivacyPolicy().getUrl(); no
 * code here sets the URL, so it stays null unless something writes the field.
 */
package com.bravora.commonutils.odm.round2;

/**
 * ODM config: login, register and forgot password pages.
 */
public class JALoginRegisterForgot {

    /**
     * Built eagerly, so the getter chain never returns null.
     */
    private LoginBean login = new LoginBean();

    public LoginBean getLogin() {
        return login;
    }

    public static class LoginBean {
        private PrivacyPolicyBean privacyPolicy = new PrivacyPolicyBean();

        public PrivacyPolicyBean getPrivacyPolicy() {
            return privacyPolicy;
        }
    }

    public static class PrivacyPolicyBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
