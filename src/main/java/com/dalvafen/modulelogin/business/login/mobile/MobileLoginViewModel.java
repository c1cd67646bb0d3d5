/*
 * Drives phone-number login: it requests an SMS code, then registers or logs in with the phone and
 * code, stores the returned session in the shared UserCache and publishes the outcome through a
 * LiveData of MobileLoginResult. The ID of each request is kept so that any request still pending
 * is cancelled when the ViewModel is cleared. Login results are sent with postValue, so observers
 * receive them on the main thread whichever thread the HTTP callback runs on.
 */
package com.dalvafen.modulelogin.business.login.mobile;

import androidx.lifecycle.MutableLiveData;

import com.nordatra.base.http.RequestManager;
import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;
import com.dalvafen.http.business.EseeUserApi;
import com.dalvafen.modulelogin.bean.user.LoginInfoBean;
import com.dalvafen.modulelogin.business.security.base.BaseVerifyCodeViewModel;
import com.dalvafen.modulelogin.event.VerifyEvent;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.modulemain.utils.VersionUpgradeHelper;

import java.util.ArrayList;
import java.util.List;

public class MobileLoginViewModel extends BaseVerifyCodeViewModel {

    private final MutableLiveData<MobileLoginResult> mMobileLoginResult = new MutableLiveData<>();

    private List<String> mRequestList = new ArrayList<>();

    private final UserCache mUserCache = UserCache.getInstance();

    @Override
    public void getVerifyCode(final String phoneNumber, String ticket, int randstr) {
        // A failed code request is reported in two ways: as an EVENT_CODE_FAIL event carrying the
        // server message and ack code, and through the base class's handleError.
        final String requestID = EseeUserApi.sendLoginSmsCode(phoneNumber, ticket, randstr,
                new IHttpObserver<String>() {
            @Override
            public void onHttpSuccess(String requestID, String successResult) {
                handleSuccess();
            }

            @Override
            public void onHttpError(String requestID, int httpCode, HttpError error) {
                VerifyEvent.getInstance().post(VerifyEvent.EVENT_CODE_FAIL, error.getMessage(), error.getAckCode());
                handleError(error.getAckCode());
            }
        });
        // Stored so that onCleared can cancel the request if the ViewModel goes away before it
        // completes.
        mRequestList.add(requestID);
    }

    public void doLogin(final int loginType, final String phoneNumber, String verifyCode) {
        final String requestID = EseeUserApi.regAndLoginByPhone(phoneNumber, verifyCode, 0,
                new IHttpObserver<LoginInfoBean>() {
                    @Override
                    public void onHttpSuccess(String requestID, LoginInfoBean successResult) {
                        handleLoginSuccess(loginType, successResult, phoneNumber);
                    }

                    @Override
                    public void onHttpError(String requestID, int httpCode, HttpError error) {
                        handleLoginError(error.getAckCode());
                        // The ack code is sent to the login log as text, along with the same mode
                        // value 9 that a successful login stores.
                        uploadAnsLoginLog(9, false, error.getAckCode() + "");
                    }
                });
        mRequestList.add(requestID);
    }

    private void handleLoginSuccess(int loginType, LoginInfoBean loginInfo, String phoneNumber) {
        mUserCache.setLoginType(loginType);

        // A phone login has no password, so any saved password is blanked and remembering is
        // turned off, and the phone number becomes the cached user name.
        mUserCache.setUserName(phoneNumber);
        mUserCache.setUserPassword("");
        mUserCache.setUserRememberPassword(false);

        mUserCache.setAccessToken(loginInfo.getAccessToken());
        // The same answer as the password login: the bound mobile and region (cleared on logout)
        // for Personal information, the newest version for the home's update prompt.
        mUserCache.setBindMobile(loginInfo.getMobile());
        mUserCache.setRegionCode(loginInfo.getRegionCode());
        VersionUpgradeHelper.setVersionInfo(loginInfo);
        mUserCache.setLoginTime(System.currentTimeMillis());
        // Expiry is stored as an absolute time in seconds: an expiresIn of 7200 returned at
        // 1,000,000 s gives 1,007,200.
        mUserCache.setExpireIn(loginInfo.getExpiresIn() + (System.currentTimeMillis() / 1000));

        mUserCache.setUserLoginMode(9);

        // Posted only after every cache write, so an observer that reacts to success finds the
        // session already stored.
        mMobileLoginResult.postValue(new MobileLoginResult(true));
    }

    private void handleLoginError(int errorCode) {
        MobileLoginResult loginResult = new MobileLoginResult(false);
        loginResult.setErrorCode(errorCode);
        mMobileLoginResult.postValue(loginResult);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        RequestManager.getInstance().cancelRequest(mRequestList);
    }

    public MutableLiveData<MobileLoginResult> getMobileLoginResult() {
        return mMobileLoginResult;
    }
}
