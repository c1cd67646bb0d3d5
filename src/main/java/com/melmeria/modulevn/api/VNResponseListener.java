package com.melmeria.modulevn.api;

/**
 * Answer of a VN platform call, on the main thread. The type argument is the type of the
 * response's data (VNApiManager reads it from the listener's class).
 */
public interface VNResponseListener<D> {

    void onSuccess(D data);

    void onFailure(String code, String message);
}
