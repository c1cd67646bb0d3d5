/*
 * Drives account login and publishes results through LiveData. login sends the credentials through
 * EseeUserApi. On success it stores the session, credentials and profile in UserCache and posts a
 * successful AccountLoginResult. On failure it may stamp a lock time, posts the error and uploads
 * a failure log. checkAccountLocked reports whether that lock time is under five minutes old, and
 * firstStartLockTime keeps repeated failures from moving it. Request tokens are kept so onCleared
 * can cancel whatever is still pending.
 */
package com.dalvafen.modulelogin.business.login.account;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.nordatra.base.http.RequestManager;
import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;
import com.nordatra.base.log.JALog;
import com.nordatra.base.utils.util.RegularUtil;
import com.dalvafen.bussiness.thirdService.ThirdServiceManager;
import com.dalvafen.bussiness.thirdService.listener.LoginCallback;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.http.business.EseeUserApi;
import com.dalvafen.http.http.response.JAResultListener;
import com.dalvafen.http.log.ans.UserLoginCollector;
import com.dalvafen.http.log.ans.UserLoginLogger;
import com.dalvafen.http.pojo.base.BaseInfo;
import com.dalvafen.http.pojo.user.LoginUserInfo;
import com.dalvafen.http.pojo.user.LvIotChannelParam;
import com.dalvafen.http.pojo.user.UsualLoginUserInfo;
import com.dalvafen.http.pojo.user.UsualLoginUserList;
import com.dalvafen.modulelogin.business.UsualLoginUsersResult;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.modulemain.utils.VersionUpgradeHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AccountLoginViewModel extends ViewModel {
    private static final String TAG = "AccountLoginViewModel";

    /**
     * Lockout window of 300000 ms. It is held as a float, so the long difference in
     * checkAccountLocked is widened to float for the comparison.
     */
    private static final float WAIT_TIME = 5 * 60 * 1000f; //300s
    private final MutableLiveData<AccountLoginResult> mLoginResult = new MutableLiveData<>();
    private final MutableLiveData<UsualLoginUsersResult> mUsualLoginUserResult = new MutableLiveData<>();
    /**
     * Tokens returned by each login request, cancelled together in onCleared; usual-user requests
     * are not tracked here.
     */
    private final List<String> mRequestList = new ArrayList<>();
    /**
     * Set only after a successful login; handleLoginSuccess compares it with 7 to decide whether
     * to disable the local API and register the user.
     */
    private int mLoginType = 0;

    /**
     * True while no lockout is running. Success or an expired window sets it back to true.
     */
    private boolean firstStartLockTime = true;
    private final UserCache mUserCache;

    public AccountLoginViewModel() {
        mUserCache = UserCache.getInstance();
    }

    public boolean checkAccountLocked() {
        String usualLoginName = mUserCache.getUsualLoginName();
        // A stored usual login name skips the lock check entirely and leaves firstStartLockTime as
        // it was.
        if (!TextUtils.isEmpty(usualLoginName)) {
            return false;
        }
        long lockTime = mUserCache.getLockTime();
        long recentTime = System.currentTimeMillis();
        JALog.d(TAG, () -> {
            return "lockTime-->" + lockTime + "-----recentTime---->" + recentTime + "--usualLoginName-->" + usualLoginName;
        });
        // Example: lockTime 1000000 and now 1200000 differ by 200000, which is not over 300000, so
        // the account counts as locked and a later failure won't move the lock time. At now
        // 1400000 the difference of 400000 clears the lock.
        if ((recentTime - lockTime) > WAIT_TIME) {
            firstStartLockTime = true;
            return false;
        } else {
            firstStartLockTime = false;
            return true;
        }
    }

    public void getUsualLoginUsers() {
        OpenAPIManager.getInstance().getUserController().getUsualLoginUsers(UsualLoginUserList.class,
                new JAResultListener<Integer, UsualLoginUserList>() {
                    @Override
                    public void onResultBack(Integer integer, UsualLoginUserList usualLoginUserList, IOException e) {
                        // A null response becomes an empty list, so observers still receive a
                        // result. Entries are then sorted by ascending priority.
                        List<UsualLoginUserInfo> usualLoginUserList1 = usualLoginUserList != null ? usualLoginUserList.getList() : new ArrayList<>();
                        if (usualLoginUserList1.size() > 1) {
                            Collections.sort(usualLoginUserList1, (first, second) -> Integer.compare(first.getPriority(), second.getPriority()));
                        }
                        // postValue may be called from any thread and delivers the value on the
                        // main thread.
                        mUsualLoginUserResult.postValue(new UsualLoginUsersResult(usualLoginUserList1));
                    }
                });
    }

    /**
     * The loginType argument is committed to mLoginType and UserCache only when the request
     * succeeds, so a failed attempt keeps the previous type.
     */
    public void login(int loginType, final String userName, final String userPwd) {
        String token = EseeUserApi.login(userName, userPwd, new IHttpObserver<LoginUserInfo>() {
            @Override
            public void onHttpSuccess(String token, LoginUserInfo resultObj) {
                mLoginType = loginType;
                mUserCache.setLoginType(loginType);
                mUserCache.setUserName(userName);
                mUserCache.setUserPassword(userPwd);
                mUserCache.setUserRememberPassword(true);
                mUserCache.setAccessToken(resultObj.getAccess_token());
                // 登录结果带有账号绑定的手机号与地区 (退出登录时清除), 个人信息页据此显示
                mUserCache.setBindMobile(resultObj.getMobile());
                mUserCache.setRegionCode(resultObj.getRegionCode());
                mUserCache.setLoginTime(System.currentTimeMillis());
                // Converts the relative lifetime into an absolute time in epoch seconds. For
                // expire_in 7200 at 1000000 ms, the stored value is 1000 + 7200 = 8200.
                mUserCache.setExpireIn(resultObj.getExpire_in() + System.currentTimeMillis() / 1000L);
                // 登录结果带有最新版本信息, 首页据此提示更新
                VersionUpgradeHelper.setVersionInfo(resultObj);
                handleLoginSuccess(userName, userPwd);
            }

            @Override
            public void onHttpError(String token, int httpCode, HttpError error) {
                // The error's remaining-attempt count feeds the lockout check. The log upload
                // classifies the user name the same way handleLoginMode does.
                handleLoginError(error.getAckCode(), error.getTimes(), null);
                uploadLoginErrLog(getLoginMode(userName), error.getAckCode(), error.getMessage());
            }
        });
        // Kept so onCleared can cancel the request if the ViewModel is cleared before a reply.
        mRequestList.add(token);
    }

    /**
     * Maps the user name to 3 for a mobile number, 2 for an email address and 1 otherwise. The
     * mobile test runs first, so a string matching both gets 3.
     */
    private int getLoginMode(String username) {
        int loginMode;
        if (RegularUtil.isMobilePhoneNumber(username)) {
            loginMode = 3;
        } else if (RegularUtil.checkMailFormat(username)) {
            loginMode = 2;
        } else {
            loginMode = 1;
        }
        return loginMode;
    }

    private void getLvAuthCodeAndLogin(final String userName, final String userPwd, final int count) {
        String token = EseeUserApi.iotThirdChannelLogin(mUserCache.getAccessToken(), new IHttpObserver<LvIotChannelParam>() {
            @Override
            public void onHttpSuccess(String taskId, LvIotChannelParam lvIotChannelParam) {
                try {
                    loginWithLv(lvIotChannelParam.getAuthCode(), userName, userPwd, 0);
                } catch (Exception e) {
                    handleLoginSuccess(userName, userPwd);
                }
            }

            @Override
            public void onHttpError(String taskId, int statusCode, HttpError httpError) {
                if (count == 0) {
                    getLvAuthCodeAndLogin(userName, userPwd,count + 1);
                } else {
                    handleLoginSuccess(userName, userPwd);
                }
            }
        });
        mRequestList.add(token);
    }

    private void loginWithLv(final String authCode, final String userName, final String userPwd, final int count) {
        ThirdServiceManager.getInstance().login(authCode, new LoginCallback() {
            @Override
            public void onLoginSuccess() {
                mUserCache.setAuthCode(authCode);
                handleLoginSuccess(userName, userPwd);

            }

            @Override
            public void onLoginFailed(int code, String error) {
                if (count == 0 && code == 0) {
                    try {
                        loginWithLv(authCode, userName, userPwd,count + 1);
                        return;
                    } catch (Exception e) {
                    }
                }
                handleLoginSuccess(userName, userPwd);

            }
        });
    }

    /**
     * Resets firstStartLockTime so the next failure can start a fresh lockout, records the login
     * mode, and posts a success result carrying the credentials.
     */
    private void handleLoginSuccess(String userName, String userPwd) {
        firstStartLockTime = true;
        handleLoginMode(userName);
        // Skipped when the last successful login type was 7. Otherwise the local API is turned off
        // and the user is registered with type 7 and no result listener.
        if (mLoginType != 7) {
            OpenAPIManager.getInstance().enableLocalAPI(false);
            OpenAPIManager.getInstance().getUserController().addLoginUser(userName, userPwd, 7, BaseInfo.class,null);
        }
        AccountLoginResult loginResult = new AccountLoginResult(true);
        loginResult.setUserName(userName);
        loginResult.setUserPwd(userPwd);
        mLoginResult.postValue(loginResult);
    }

    private void handleLoginError(int errCode, int times, IOException e) {
        // Lockout starts on codes 3208 or 3209 when no attempts remain, or on code 3011 whatever
        // the count.
        if (((errCode == 3208 || errCode == 3209) && times == 0) || (errCode == 3011)) {
            // Only the first qualifying failure stamps the lock time, so the five-minute window
            // counts from that failure rather than from the latest one.
            if (firstStartLockTime) {
                long currentTimeMillis = System.currentTimeMillis();
                mUserCache.setLockTime(currentTimeMillis);
                JALog.d(TAG, () -> {
                    return "开始锁定时间-sdsd-锁定账号--》" + mUserCache.getUserName();
                });
            }
            firstStartLockTime = false;
        }

        AccountLoginResult loginResult = new AccountLoginResult(false);
        loginResult.setErrorCode(errCode);
        loginResult.setTimes(times);
        loginResult.setIOException(e);
        mLoginResult.postValue(loginResult);
    }

    /**
     * Stores the same 3, 2 or 1 classification that getLoginMode computes for the error log.
     */
    private void handleLoginMode(String userName) {
        if (RegularUtil.isMobilePhoneNumber(userName)) {
            mUserCache.setUserLoginMode(3);
        } else if (RegularUtil.checkMailFormat(userName)) {
            mUserCache.setUserLoginMode(2);
        } else {
            mUserCache.setUserLoginMode(1);
        }
    }

    //上报登录错误日志
    private void uploadLoginErrLog(int loginmode, int errcode, String msg) {
        UserLoginCollector userLoginCollector = new UserLoginLogger();
        userLoginCollector.UserLoginMode(loginmode);
        userLoginCollector.Status(false);
        userLoginCollector.Msg("[" + errcode + "：" + msg + "]");
        userLoginCollector.upload();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Cancels every tracked login request token through RequestManager.
        RequestManager.getInstance().cancelRequest(mRequestList);
    }

    public LiveData<AccountLoginResult> getLoginResult() {
        return mLoginResult;
    }

    public MutableLiveData<UsualLoginUsersResult> getUsualLoginUserResult() {
        return mUsualLoginUserResult;
    }
}
