/*
 * Observable whose subclasses decide how a new value is recorded and then published.
 */
package com.dalvafen.device.service;

import java.util.Observable;

/**
 * 扫描服务向界面发布结果
 */
public abstract class IObservable extends Observable {

    public abstract void notifyChanged(Object object);
}
