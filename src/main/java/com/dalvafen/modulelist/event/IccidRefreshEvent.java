/*
 * Holds process-wide listeners for changes to a 4G device's ICCID, passed as the device id, old
 * value and new value; addListener ignores null and listeners already registered.
 */
package com.dalvafen.modulelist.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 4G设备的卡号(ICCID)变化通知
 */
public class IccidRefreshEvent {

    private static final IccidRefreshEvent INSTANCE = new IccidRefreshEvent();

    /**
     * Copy-on-write, so listeners can be added or removed while another thread iterates the list
     * without a ConcurrentModificationException.
     */
    private final List<OnIccidRefreshListener> mListeners = new CopyOnWriteArrayList<>();

    public static IccidRefreshEvent getInstance() {
        return INSTANCE;
    }

    public void addListener(OnIccidRefreshListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeListener(OnIccidRefreshListener listener) {
        mListeners.remove(listener);
    }

    public interface OnIccidRefreshListener {
        void iccidChange(String eseeid, String old, String change);
    }
}
