/*
 * Process-wide registry of native ad controllers keyed by list position. Adding a controller at a
 * position first destroys a different controller already there, then clears the container and
 * loads the new controller's ad into it.
 */
package com.dalvafen.modulelogin.ad;

import android.util.SparseArray;
import android.widget.FrameLayout;

/**
 * 列表中的多个原生广告位：每个位置一个广告，同一位置再次加入时换掉旧的
 */
public class MultipleNativeAdHelper {

    private static final MultipleNativeAdHelper sInstance = new MultipleNativeAdHelper();

    private final SparseArray<AdController> mControllers = new SparseArray<>();

    public static MultipleNativeAdHelper get() {
        return sInstance;
    }

    public void add(AdController controller, FrameLayout container, int position) {
        AdController old = mControllers.get(position);
        // Re-adding the same controller keeps it alive; only a replaced one is destroyed.
        if (old != null && old != controller) {
            old.destroy();
        }
        mControllers.put(position, controller);
        container.removeAllViews();
        controller.loadAndShowNativeAd(container);
    }
}
