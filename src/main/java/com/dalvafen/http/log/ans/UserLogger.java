/*
 * Gathers the result of a registration or a password reset, with setType choosing which of the two
 * this logger represents. That choice decides the source name, how ANSConstant translates each
 * message, and which AccountReporter method receives the SLS parameters. beforeGenContent writes
 * the outcome and account kind, and attaches messages only for failures.
 */
package com.dalvafen.http.log.ans;

import android.text.TextUtils;

import com.dalvafen.http.log.sls.AccountReporter;
import com.bravora.commonutils.utils.ANSConstant;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UserLogger extends CommonANSLogger implements UserCollector {
    /**
     * Changed by setType, which should be called before Msg, because each message is converted
     * with the tag in force at the moment it is added.
     */
    private String SOURCE_TAG = "UserReg";
    private int accountType;
    private boolean mStatus;
    private String mRegionCode;
    private List<String> mMsgList;
    @Override
    public void AccountType(int type) {
        accountType = type;
    }
    @Override
    public void Msg(String msg) {
        if (null == mMsgList) {
            mMsgList = new ArrayList<>();
        }
        // Null or empty messages are ignored; non-empty ones are converted once and kept in call
        // order.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        switch (SOURCE_TAG) {
            case "UserReg":
                mMsgList.add(ANSConstant.regMsg2Content(msg));
                break;
            case "ForgetPsWord":
                mMsgList.add(ANSConstant.forgetPwdMsg2Content(msg));
                break;
            default:
                mMsgList.add(ANSConstant.regMsg2Content(msg));
                break;
        }
    }
    @Override
    public void Status(boolean status) {
        mStatus = status;
    }
    @Override
    public String getSource() {
        return SOURCE_TAG;
    }
    @Override
    public void setRegionCode(String regionCode) {
        mRegionCode = regionCode;
    }
    @Override
    public void setType(int type) {
        // Only 1 selects the password-reset tag; every other value resets it to registration.
        switch (type) {
            case 1:
                SOURCE_TAG = "ForgetPsWord";
                break;
            default:
                SOURCE_TAG = "UserReg";
                break;
        }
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
    protected boolean verifySelf() {
        return true;
    }
    @Override
    protected void beforeGenContent() {
        super.beforeGenContent();
        put("Status", mStatus ? "成功" : "失败");
        // Any account type other than 1, including the default 0, is reported as phone.
        if (accountType == 1)
        {
            put("AccountType", "邮箱");
        }else{
            put("AccountType", "手机");
        }

        // Messages are sent only with a failed status, so any collected messages are dropped when
        // mStatus is true.
        if (!mStatus && null != mMsgList && !mMsgList.isEmpty()) {
            put("Msg", mMsgList);
        }
    }
    @Override
    public void reportSLSLog() {
        switch (SOURCE_TAG) {
            case "UserReg":
                Map<String, Object> kvMap = genSLSLogParams();
                // Only registration events carry the region, and only when a non-empty code was
                // set.
                if (!TextUtils.isEmpty(mRegionCode)) {
                    kvMap.put("region", mRegionCode);
                }
                AccountReporter.reportUserReg(kvMap);
                break;
            case "ForgetPsWord":
                AccountReporter.reportForgetPsWord(genSLSLogParams());
                break;
            default:
                break;
        }
    }
}
