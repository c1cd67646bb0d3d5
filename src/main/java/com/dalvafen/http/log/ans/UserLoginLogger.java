/*
 * Logs a login attempt. The setters record the login mode, success and error messages.
 * beforeGenContent then adds a timestamp, the outcome, any messages and a readable mode label, and
 * reportSLSLog passes the shared SLS parameters to AccountReporter. verifySelf rejects the event
 * until UserLoginMode has been given a non-negative value.
 */
package com.dalvafen.http.log.ans;

import android.text.TextUtils;

import com.dalvafen.http.log.sls.AccountReporter;
import com.bravora.commonutils.utils.ANSConstant;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class UserLoginLogger extends CommonANSLogger implements UserLoginCollector {
    /**
     * Static and shared by all instances; the pattern gives local time to the second, in the form
     * year-month-day hours:minutes:seconds.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    private int loginType = -1;
    private boolean loginStatus;
    private List<String> mMsgList;
    @Override
    protected boolean verifySelf() {
        return loginType > -1;
    }
    @Override
    protected void beforeGenContent() {
        super.beforeGenContent();
        // The time is taken when content is generated, not when the login itself happened.
        put("Userlogintime", dateFormat.format(System.currentTimeMillis()));
        put("Status", loginStatus ? "成功" : "失败");
        // Unlike registration logging, messages are sent whether the login succeeded or failed.
        if (null != mMsgList && !mMsgList.isEmpty()) {
            put("Msg", mMsgList);
        }

        // Modes 0 to 9 map to labels; a mode of 10 or more passes verifySelf but adds no
        // UserLoginMode field.
        switch (loginType) {
            case 0:
                put("UserLoginMode", "本地");
                break;
            case 1:
                put("UserLoginMode", "账号");
                break;
            case 2:
                put("UserLoginMode", "邮箱");
                break;
            case 3:
                put("UserLoginMode", "手机（密码登录）");
                break;
            case 4:
                put("UserLoginMode", "微信");
                break;
            case 5:
                put("UserLoginMode", "Google");
                break;
            case 6:
                put("UserLoginMode", "苹果");
                break;
            case 7:
                put("UserLoginMode", "line");
                break;
            case 8:
                put("UserLoginMode", "手机（一键登录）");
                break;
            case 9:
                put("UserLoginMode", "手机（验证码登录）");
                break;
        }
    }
    @Override
    public void UserLoginMode(int type) {
        loginType = type;
    }
    @Override
    public void Status(boolean status) {
        loginStatus = status;
    }
    @Override
    public void Msg(String msg) {
        if (null == mMsgList) {
            mMsgList = new ArrayList<>();
        }
        // Empty messages are skipped; others are converted by ANSConstant.loginMsg2Content and
        // kept in call order.
        if (!TextUtils.isEmpty(msg)) {
            mMsgList.add(ANSConstant.loginMsg2Content(msg));
        }
    }
    @Override
    public String getSource() {
        return "Userlogin";
    }
    @Override
    public boolean supportSLSInjectBaseMap() {
        return true;
    }
    @Override
    public boolean supportSLSReport() {
        return true;
    }
    @Override
    public void reportSLSLog() {
        AccountReporter.reportUserLogin(genSLSLogParams());
    }
}
