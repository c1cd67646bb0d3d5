/*
 * Batches property writes: put collects values in a map, and commit hands the whole batch to the
 * operator in one onPropertyChanged call and then empties it. get reads straight through the
 * operator and never sees pending values.
 */
package com.dalvafen.bussiness.player;

import android.util.ArrayMap;

import com.dalvafen.bussiness.player.listener.PlayPropertyOperator;

import java.util.Map;

/**
 * <p>
 * 描述：获取&设置播放状态、音视频等
 * </p>
 */
public class PlayProperty {
    private PlayPropertyOperator mOperator;
    private Map<String, Object> mMap;

    protected PlayProperty() {
        mMap = new ArrayMap<>();
    }

    public PlayProperty put(String property, Object value) {
        mMap.put(property, value);

        return this;
    }

    public Object get(String property) {
        return get(property, 0);
    }

    /**
     * Returns null when no operator has been set.
     */
    public Object get(String property, int channel) {
        if (mOperator != null) {
            return mOperator.get(property, channel);
        }

        return null;
    }

    public void clear() {
        mMap.clear();
    }

    /**
     * An empty batch sends nothing. The operator must already be set, as Player.initProperty does;
     * if the operator throws, the batch is kept, because clear runs only after it returns.
     */
    public void commit() {
        if (!mMap.isEmpty()) {
            mOperator.onPropertyChanged(mMap);
            mMap.clear();
        }
    }

    protected void setOnPropertyOperator(PlayPropertyOperator operator) {
        mOperator = operator;
    }
}
