/*
 * Sends a bind-phone request with the cached access token. Each outcome is published as a
 * OneClickBindPhoneResult through LiveData for observers.
 */
package com.dalvafen.modulelogin.business.bind;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.http.http.response.JAResultListener;
import com.dalvafen.http.pojo.base.EmptyDataResp;
import com.bravora.commonutils.cache.UserCache;

import java.io.IOException;

public class OneClickBindViewModel extends ViewModel {

    private final MutableLiveData<OneClickBindPhoneResult> mBindPhoneResult = new MutableLiveData<>();

    public MutableLiveData<OneClickBindPhoneResult> getBindPhoneResult() {
        return mBindPhoneResult;
    }

    public void bindPhone(String account) {
        OpenAPIManager.getInstance().getUserController().bindPhone(UserCache.getInstance().getAccessToken(), account, EmptyDataResp.class,
                new JAResultListener<Integer, EmptyDataResp>() {
                    @Override
                    public void onResultBack(Integer integer, EmptyDataResp emptyDataResp, IOException e) {
                        // Success needs a non-null response whose ack is exactly the string "200";
                        // any other response reports its own ack code.
                        if (emptyDataResp != null && "200".equals(emptyDataResp.getAck())) {
                            handleSuccess();
                        } else if (emptyDataResp != null) {
                            handleError(emptyDataResp.getAckCode());
                        } else {
                            // A null response body reports -999 whatever the exception was, and
                            // the exception itself is not passed on.
                            handleError(-999);
                        }
                    }
                });
    }

    private void handleSuccess() {
        OneClickBindPhoneResult result = new OneClickBindPhoneResult(true);
        // postValue works from any thread, so the callback's thread does not matter; if two
        // results post before delivery, observers see only the last one.
        mBindPhoneResult.postValue(result);
    }

    private void handleError(int errorCode) {
        OneClickBindPhoneResult result = new OneClickBindPhoneResult(false);
        result.setErrorCode(errorCode);
        mBindPhoneResult.postValue(result);
    }
}
