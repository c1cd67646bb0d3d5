/*
 * Immutable pair of a preset position number and its name; toString renders it as a small JSON
 * object, e.g. {"position":3,"name":"door"}.
 */
package com.dalvafen.bussiness.device.ptz;

/**
 * 云台预置点
 */
public class PTZPreset {
    private final int mPosition;
    private final String mName;

    public PTZPreset(int position, String name) {
        mPosition = position;
        mName = name;
    }

    public int getPosition() {
        return mPosition;
    }

    public String getName() {
        return mName;
    }

    @Override
    public String toString() {
        return "{\"position\":" + mPosition + ",\"name\":\"" + mName + "\"}";
    }
}
