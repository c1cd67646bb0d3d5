/*
 * Two-value enum; is() compares by identity, like ==.
 */
package com.dalvafen.device.dev;

/**
 * 列表界面样式的版本
 */
public enum UIUpgrade {
    Origin, V2;

    public boolean is(UIUpgrade other) {
        return this == other;
    }
}
