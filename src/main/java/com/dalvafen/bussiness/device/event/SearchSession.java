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
}
