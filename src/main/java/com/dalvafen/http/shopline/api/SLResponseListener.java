package com.dalvafen.http.shopline.api;

public interface SLResponseListener<D> {
    void onSuccess(D data);

    void onFailure(String code, String message);
}
