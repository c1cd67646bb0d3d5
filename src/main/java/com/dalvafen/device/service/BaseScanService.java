/*
 * Service base that lets clients register java.util.Observer objects on the observable a subclass
 * creates in onCreate. Add and delete calls made while mObservable is still null do nothing.
 */
package com.dalvafen.device.service;

import android.app.Service;

import java.util.Observer;

/**
 * 扫描服务的基类，扫描结果通过 mObservable 通知观察者
 */
public abstract class BaseScanService extends Service {

    protected IObservable mObservable;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void addObserver(Observer observer) {
        if (mObservable != null) {
            mObservable.addObserver(observer);
        }
    }

    public void deleteObserver(Observer observer) {
        if (mObservable != null) {
            mObservable.deleteObserver(observer);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mObservable != null) {
            // Removes all observers so none is notified or kept after the service ends.
            mObservable.deleteObservers();
        }
    }
}
