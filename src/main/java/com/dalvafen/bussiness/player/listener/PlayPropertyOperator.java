/*
 * Receives changed property values as a map and reads one property per channel.
 */
package com.dalvafen.bussiness.player.listener;

import java.util.Map;

public interface PlayPropertyOperator {
    void onPropertyChanged(Map<String, Object> values);

    Object get(String property, int channel);
}
