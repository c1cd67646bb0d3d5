/*
 * Fluent record search: set a time range, add listeners, then commit or cancel; by default
 * cloudDay does nothing and returns the same session.
 */
package com.dalvafen.bussiness.device.event;

public interface SearchSession {
    SearchSession from(int startTime);

    SearchSession to(int endTime);

    int getFrom();

    int commit();

    boolean isClosed();

    int cancel();

    SearchSession addListener(SearchSessionCallback callback);

    SearchSession addListener(SearchRecordTimeListener callback);

    /**
     * 云录像按天数检索, 设备录像忽略
     */
    default SearchSession cloudDay(int day) {
        return this;
    }
}
