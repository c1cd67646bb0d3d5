package com.melmeria.module.mg.api;

/**
 * Answer of an MG platform call, on the main thread. The type argument is the type of the
 * response's result (MGCallAdapter reads it from the listener's class).
 */
public interface MGResponseListener<D> {

    void onSuccess(D result);

    void onFailure(int code, String message);
}
