package com.dalvafen.modulelogin.business.bind;

import androidx.lifecycle.MutableLiveData;

import com.nordatra.base.http.RequestManager;
import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;
import com.dalvafen.http.business.EseeUserApi;
import com.dalvafen.modulelogin.business.security.base.BaseVerifyCodeViewModel;
import com.bravora.commonutils.cache.UserCache;

import java.util.ArrayList;
import java.util.List;

/**
 * 绑定手机号：发送绑定验证码，校验验证码并绑定到当前账号
 */
public class BindPhoneViewModel extends BaseVerifyCodeViewModel {
    private static final int CODE_TYPE_BIND = 4;

    private final MutableLiveData<BindPhoneResult> mBindPhoneResult = new MutableLiveData<>();
    private final List<String> mRequestList = new ArrayList<>();

    @Override
    public void getVerifyCode(String phone, String ticket, int randstr) {
        mRequestList.add(EseeUserApi.sendVerifyCode(phone, CODE_TYPE_BIND, new IHttpObserver<String>() {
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

    public void bindPhone(String phone, String code) {
        mRequestList.add(EseeUserApi.bindAccount(UserCache.getInstance().getAccessToken(), phone, code, new IHttpObserver<String>() {
            @Override
            public void onHttpSuccess(String requestID, String result) {
                UserCache.getInstance().setBindMobile(phone);
                mBindPhoneResult.postValue(new BindPhoneResult(true));
            }

            @Override
            public void onHttpError(String requestID, int httpCode, HttpError error) {
                BindPhoneResult result = new BindPhoneResult(false);
                result.setErrorCode(error.getAckCode());
                mBindPhoneResult.postValue(result);
            }
        }));
    }

    public MutableLiveData<BindPhoneResult> getBindPhoneResult() {
        return mBindPhoneResult;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        RequestManager.getInstance().cancelRequest(mRequestList);
    }
}
