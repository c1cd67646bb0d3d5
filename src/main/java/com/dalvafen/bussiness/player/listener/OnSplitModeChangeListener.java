/*
 * Receives the new split mode as an int when it changes.
 */
package com.dalvafen.bussiness.player.listener;

public interface OnSplitModeChangeListener {
    void onSplitModeChange(int splitMode);
}
