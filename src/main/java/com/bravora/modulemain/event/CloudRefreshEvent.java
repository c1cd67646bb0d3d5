package com.bravora.modulemain.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 设备的自定义云商店地址刷新结果通知
 */
public class CloudRefreshEvent {

    private static final CloudRefreshEvent INSTANCE = new CloudRefreshEvent();

    private final List<OnCustomerStoreRefreshListener> mListeners = new CopyOnWriteArrayList<>();

    public static CloudRefreshEvent getInstance() {
        return INSTANCE;
    }

    public void addListener(OnCustomerStoreRefreshListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeListener(OnCustomerStoreRefreshListener listener) {
        mListeners.remove(listener);
    }

    public void notifyCustomerStoreRefreshResult(String uid, String url) {
        for (OnCustomerStoreRefreshListener listener : mListeners) {
            listener.onCustomerStoreRefresh(uid, url);
        }
    }

    public interface OnCustomerStoreRefreshListener {
        void onCustomerStoreRefresh(String uid, String url);
    }
}
