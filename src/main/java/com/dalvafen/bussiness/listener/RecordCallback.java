/*
 * Recording callbacks: start, elapsed milliseconds per channel, and stop with the file name.
 */
package com.dalvafen.bussiness.listener;

public interface RecordCallback {
    void onRecordStart();

    void onRecording(int durationInMillis, int channel);

    void onRecordStop(String fileName, boolean success);

    void onRecordStopVideoStop(String fileName);
}
