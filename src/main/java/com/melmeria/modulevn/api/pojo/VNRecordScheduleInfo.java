/*
 * Holds one date and its record flag from the record-schedule call, both kept as strings exactly
 * as received.
 */
package com.melmeria.modulevn.api.pojo;

public class VNRecordScheduleInfo {

    private String date;
    private String hasRecord;

    public String getDate() {
        return date;
    }

    public String getHasRecord() {
        return hasRecord;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setHasRecord(String hasRecord) {
        this.hasRecord = hasRecord;
    }
}
