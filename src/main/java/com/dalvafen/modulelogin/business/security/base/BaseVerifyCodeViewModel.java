/*
 * Base for view models that request a verification code. Subclasses implement getVerifyCode and
 * report through handleSuccess or handleError, which wrap the outcome in a VerifyCodeResult and
 * post it to one LiveData that pages observe. It also offers a helper that uploads a login log.
 */
package com.dalvafen.modulelogin.business.security.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dalvafen.http.log.ans.UserLoginCollector;
import com.dalvafen.http.log.ans.UserLoginLogger;

/**
 * 获取验证码的 ViewModel 基类，结果通过 getVerifyCodeResult 发布
 */
public abstract class BaseVerifyCodeViewModel extends ViewModel {

    /**
     * postValue lets the HTTP callbacks publish from any thread; LiveData also hands the latest
     * result to an observer that registers later.
     */
    private final MutableLiveData<VerifyCodeResult> mVerifyCodeResult = new MutableLiveData<>();

    /**
     * @param ticket  人机验证票据
     * @param randstr 人机验证随机数
     */
    public abstract void getVerifyCode(String phone, String ticket, int randstr);

    /**
     * Success without a token.
     */
    protected void handleSuccess() {
        mVerifyCodeResult.postValue(new VerifyCodeResult(true));
    }

    /**
     * @param token 发送验证码接口返回的凭证，传给下一步
     */
    protected void handleSuccess(String token) {
        mVerifyCodeResult.postValue(new VerifyCodeResult(true, token));
    }

    protected void handleError(int code) {
        VerifyCodeResult result = new VerifyCodeResult(false);
        // The error code is set before posting, so observers never see a failure without it.
        result.setErrorCode(code);
        mVerifyCodeResult.postValue(result);
    }

    //上报登录日志
    protected void uploadAnsLoginLog(int loginMode, boolean success, String msg) {
        // Each call builds a new logger and uploads one entry with mode, status and message.
        UserLoginCollector collector = new UserLoginLogger();
        collector.UserLoginMode(loginMode);
        collector.Status(success);
        collector.Msg(msg);
        collector.upload();
    }

    public MutableLiveData<VerifyCodeResult> getVerifyCodeResult() {
        return mVerifyCodeResult;
    }
}
