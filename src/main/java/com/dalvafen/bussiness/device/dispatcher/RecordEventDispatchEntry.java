/*
 * Two entry points for record search results, one carrying cloud file details and one carrying
 * channel and request code; both pass whether this reply is the last one.
 */
package com.dalvafen.bussiness.device.dispatcher;

/**
 * 录像检索结果的分发入口, 返回 true 表示检索已结束
 */
public interface RecordEventDispatchEntry {
    boolean onRecordAvailable(int startTimeInSec, int endTimeInSec, String localStartTime, String localEndTime, int recType,
                              String fileName, int cloudType, String prefix, String bucket, boolean isLastReply);

    boolean onRecordAvailable(int startTimeInSec, int endTimeInSec, int recType, int channel, int requestCode, boolean isLastReply);
}
