/*
 * Records one alarm playback cloud tips event from its name and fields.
 */
package com.dalvafen.http.log.ans;

public interface AlarmPlaybackCloudTipsCollector {

    void recordLogger(String loggerName, String deviceId, String modelName, String type, String buttName);
}
