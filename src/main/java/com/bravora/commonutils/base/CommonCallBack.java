package com.bravora.commonutils.base;

/**
 * Result of an asynchronous request.
 */
public interface CommonCallBack<T> {

    void onSuccess(T data);

    /**
     * Callers that only act on success leave errors out.
     */
    default void onError(int code, String msg) {
    }
}
