/*
 * Builds a single shared registration log record whose fields are filled in through the
 * RegisterLogCollector setters. beforeGenContent copies those fields into the record under fixed
 * keys. Because the instance is shared, values carry over between records until clearCache resets
 * them.
 */
package com.dalvafen.modulelogin.log;

import com.dalvafen.http.log.CommonStsLog;

/**
 * <pre>
 *     desc   : 用户注册日志
 * </pre>
 */
public class RegisterLogger extends CommonStsLog implements RegisterLogCollector {

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static RegisterLogger mInstance = null;
    private static final String LOG_REGISTER = "UserReg";

    public static RegisterLogger getInstance() {
        // Only callers that find no instance take the lock; the second check stops two threads
        // from creating it twice.
        if (mInstance == null) {
            synchronized (RegisterLogger.class) {
                if (mInstance == null) {
                    mInstance = new RegisterLogger();
                }
            }
        }
        return mInstance;
    }

    /**
     * 注册方式
     */
    private Integer mAccountType;

    /**
     * 账号
     */
    private String mAccount;

    /**
     * 用户的Action行为
     */
    private int mAction;

    /**
     * 有错误或者返回Msg的时候记录
     */
    private String mMsg;

    /**
     * 注册中的流程步骤
     */
    private int mStep;

    /**
     * Action and Step are always written, defaulting to 0. Optional keys are removed when null so
     * an earlier value does not leak into this record.
     */
    @Override
    protected void beforeGenContent() {
        put("Action", mAction);
        put("Step", mStep);

        if (mAccount != null) {
            put("Account", mAccount);
        } else {
            remove("Account");
        }

        // Boxed Integer, so null (not set) is kept separate from a real type of 0.
        if (mAccountType != null) {
            put("AccountType", mAccountType);
        } else {
            remove("AccountType");
        }

        if (mMsg != null) {
            put("Msg", mMsg);
        } else {
            remove("Msg");
        }
    }

    @Override
    public String getAcceptPlatform() {
        return "ONLY_ALI";
    }

    @Override
    public String getSource() {
        return LOG_REGISTER;
    }

    /**
     * Always reports false.
     */
    @Override
    public boolean isUploaded() {
        return false;
    }

    @Override
    public void AccountType(int accountType) {
        mAccountType = accountType;
    }

    @Override
    public void Account(String account) {
        mAccount = account;
    }

    @Override
    public void Action(int action) {
        mAction = action;
    }

    @Override
    public void Msg(String msg) {
        mMsg = msg;
    }

    @Override
    public void Step(int type) {
        mStep = type;
    }

    /**
     * Resets Action, Step, Account, AccountType and Msg. The next record then omits Account,
     * AccountType and Msg unless they are set again.
     */
    @Override
    public void clearCache() {
        mAction = 0;
        mStep = 0;
        mAccount = null;
        mAccountType = null;
        mMsg = null;
    }

    /**
     * Always passes, so no field is required before content is built.
     */
    @Override
    protected boolean verifySelf() {
        return true;
    }
}
