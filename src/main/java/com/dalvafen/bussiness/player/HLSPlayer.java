/*
 * Player variant whose type is fixed to TYPE_HLS and which stores a data source address and a
 * cache path.
 */
package com.dalvafen.bussiness.player;

/**
 * 描述:HLS功能，例如直播
 */
public abstract class HLSPlayer extends Player {
    public static final String PROP_CACHE_ON = "PROP_CACHE_ON";

    private String mDataSource, mCachePath;

    public HLSPlayer() {
        // Player's constructor has already run initProperty, so the map exists; seeding this key
        // with a Boolean lets later Boolean commits of PROP_CACHE_ON pass the type check in
        // onPropertyChanged.
        mPropertyValue.put(PROP_CACHE_ON, false);
    }

    @Override
    public final int getType() {
        return TYPE_HLS;
    }

    public void setDataSource(String addr) throws IllegalArgumentException {
        mDataSource = addr;
    }

    public void setCachePath(String path) {
        mCachePath = path;
    }
}
