package com.dalvafen.modulelogin.base;

import java.io.IOException;

/**
 * 接口请求结果（LiveData 传递）
 */
public class BaseApiResult {

    private final boolean mSuccess;
    private int mErrorCode;
    private IOException mIOException;

    public BaseApiResult(boolean success) {
        mSuccess = success;
    }

    public boolean isSuccess() {
        return mSuccess;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public void setErrorCode(int errorCode) {
        mErrorCode = errorCode;
    }

    public IOException getIOException() {
        return mIOException;
    }

    public void setIOException(IOException e) {
        mIOException = e;
    }
}
