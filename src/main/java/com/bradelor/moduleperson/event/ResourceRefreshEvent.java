/*
 * Keeps a process-wide static list of listeners and calls each one's onResourceRefresh when post
 * is called. Registration ignores a listener that is already in the list.
 */
package com.bradelor.moduleperson.event;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells the local-resource list that files were deleted or added elsewhere (gallery, player).
 */
public class ResourceRefreshEvent {

    private static final List<OnResourceRefreshListener> sListeners = new ArrayList<>();

    public static void register(OnResourceRefreshListener listener) {
        if (!sListeners.contains(listener)) {
            sListeners.add(listener);
        }
    }

    public static void unregister(OnResourceRefreshListener listener) {
        sListeners.remove(listener);
    }

    public static void post() {
        // Iterates over a copy, so a listener may unregister itself during the callback without
        // disturbing the loop.
        for (OnResourceRefreshListener listener : new ArrayList<>(sListeners)) {
            listener.onResourceRefresh();
        }
    }

    public interface OnResourceRefreshListener {
        void onResourceRefresh();
    }
}
