/*
 * Drives the code-and-password step for registration (action 0) and password reset (any other
 * action type). Resending a code reuses the base LiveData. setPassword chains register then login,
 * or reset alone, and publishes a PswSettingResult; a successful login after registration also
 * fills UserCache and the version info. setActionType must be called before any request, and every
 * request id is kept so that all of them are cancelled when the view model is cleared.
 */
package com.dalvafen.modulelogin.business.security.setting;

import androidx.lifecycle.MutableLiveData;

import com.nordatra.base.http.RequestManager;
import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;
import com.dalvafen.http.business.EseeUserApi;
import com.dalvafen.http.pojo.user.LoginUserInfo;
import com.dalvafen.modulelogin.business.security.base.BaseVerifyCodeViewModel;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.modulemain.utils.VersionUpgradeHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置密码：注册（action 0，注册后登录）或找回密码（action 1，重置密码）
 */
public class PswSettingViewModel extends BaseVerifyCodeViewModel {
    /**
     * Outcome of setPassword, kept separate from the code-resend result in the base class.
     */
    private final MutableLiveData<PswSettingResult> mPswSettingResult = new MutableLiveData<>();
    /**
     * Ids of every request started here, including finished ones, passed to cancelRequest in
     * onCleared.
     */
    private final List<String> mRequestList = new ArrayList<>();
    /**
     * Defaults to 0, so without setActionType requests go down the registration path.
     */
    private int mActionType;

    public void setActionType(int actionType) {
        mActionType = actionType;
    }

    @Override
    public void getVerifyCode(String account, String ticket, int randstr) {
        // Maps action 0 to code type 1 (register) and any other action to 2 (recovery), matching
        // RegisterViewModel and ForgotPswViewModel.
        mRequestList.add(EseeUserApi.sendVerifyCode(account, mActionType == 0 ? 1 : 2, new IHttpObserver<String>() {
            @Override
            public void onHttpSuccess(String requestID, String token) {
                handleSuccess(token);
            }

            @Override
            public void onHttpError(String requestID, int httpCode, HttpError error) {
                handleError(error.getAckCode());
            }
        }));
    }

    public void setPassword(String account, String code, String password, String regionCode) {
        IHttpObserver<String> observer = new IHttpObserver<String>() {
            @Override
            public void onHttpSuccess(String requestID, String result) {
                // Registration does not finish until the login succeeds; a reset reports success
                // right away.
                if (mActionType == 0) {
                    login(account, password);
                } else {
                    mPswSettingResult.postValue(new PswSettingResult(true));
                }
            }

            @Override
            public void onHttpError(String requestID, int httpCode, HttpError error) {
                postError(error.getAckCode());
            }
        };
        if (mActionType == 0) {
            // regionCode may be null when no region was passed in.
            mRequestList.add(EseeUserApi.register(account, password, code, regionCode, observer));
        } else {
            mRequestList.add(EseeUserApi.resetPassword(account, code, password, observer));
        }
    }

    private void login(String account, String password) {
        // Logs in with the just-registered credentials.
        mRequestList.add(EseeUserApi.login(account, password, new IHttpObserver<LoginUserInfo>() {
            @Override
            public void onHttpSuccess(String requestID, LoginUserInfo info) {
                UserCache userCache = UserCache.getInstance();
                // Cache values: login type 0, account and password as entered, and token and
                // region from the response.
                userCache.setLoginType(0);
                userCache.setUserName(account);
                userCache.setUserPassword(password);
                userCache.setAccessToken(info.getAccess_token());
                userCache.setRegionCode(info.getRegionCode());
                // Login time is stored in milliseconds.
                userCache.setLoginTime(System.currentTimeMillis());
                // Expiry is stored as absolute epoch seconds: expire_in 7200 at second 1000000
                // gives 1007200.
                userCache.setExpireIn(info.getExpire_in() + System.currentTimeMillis() / 1000L);
                // 登录结果带有最新版本信息, 首页据此提示更新
                VersionUpgradeHelper.setVersionInfo(info);
                mPswSettingResult.postValue(new PswSettingResult(true));
            }

            @Override
            public void onHttpError(String requestID, int httpCode, HttpError error) {
                // A failed login after a successful registration is reported as a failure of the
                // whole step.
                postError(error.getAckCode());
            }
        }));
    }

    private void postError(int code) {
        // The error code is set before posting, as in the base class.
        PswSettingResult result = new PswSettingResult(false);
        result.setErrorCode(code);
        mPswSettingResult.postValue(result);
    }

    MutableLiveData<PswSettingResult> getPswSettingResult() {
        return mPswSettingResult;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Cancels every id in the list at once.
        RequestManager.getInstance().cancelRequest(mRequestList);
    }
}
