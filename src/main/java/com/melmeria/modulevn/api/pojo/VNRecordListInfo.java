/*
 * Holds one page of recording entries from the record-list call, plus a hasMore flag. Each Record
 * keeps the service's start and end times as millisecond strings and converts them on demand to
 * seconds shifted by the local standard-time offset. A Record can also collect EventProperty
 * sub-records, which start unset and are created on first add.
 */
package com.melmeria.modulevn.api.pojo;

import com.dalvafen.bussiness.device.event.EventProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class VNRecordListInfo {

    private int hasMore;

    /**
     * Starts empty and addRecord appends to it; setRecordList replaces it outright, including with
     * null.
     */
    private List<Record> recordList = new ArrayList<>();

    public void addRecord(Record value) {
        recordList.add(value);
    }

    @Override
    public String toString() {
        return "RecordListData{" +
                "recordList=" + recordList +
                ", hasMore=" + hasMore +
                '}';
    }

    public int getHasMore() {
        return hasMore;
    }

    public List<Record> getRecordList() {
        // Returns the live list, so a caller's changes alter this object.
        return recordList;
    }

    public void setHasMore(int hasMore) {
        this.hasMore = hasMore;
    }

    public void setRecordList(List<Record> recordList) {
        this.recordList = recordList;
    }

    public static class Record {
        private String recordId;
        private String clusterId;
        private String storageType;
        private int recordType;
        private String startTime;
        private String endTime;
        private int storagePolicy;
        private String url;
        private String expireTime;
        private List<EventProperty> subRecordList;

        /**
         * subRecordList is not set here and stays null until addSubRecord is called.
         */
        public Record(String recordId, String clusterId, String storageType, int recordType, String startTime, String endTime, int storagePolicy, String url, String expireTime) {
            this.recordId = recordId;
            this.clusterId = clusterId;
            this.storageType = storageType;
            this.recordType = recordType;
            this.startTime = startTime;
            this.endTime = endTime;
            this.storagePolicy = storagePolicy;
            this.url = url;
            this.expireTime = expireTime;
        }

        /**
         * getRawOffset ignores daylight saving. For example, "3600000" in a zone with a +8h raw
         * offset gives (3600000 + 28800000) / 1000 = 32400. A null or non-numeric startTime throws
         * NumberFormatException, and a result above Integer.MAX_VALUE seconds does not fit the int
         * cast.
         */
        public int getStartTimeInSec() {
            // 毫秒时间戳加上本地时区偏移后转为秒
            return (int)((Long.parseLong(startTime) + TimeZone.getDefault().getRawOffset()) / 1000);
        }

        /**
         * Same conversion and the same exceptions as getStartTimeInSec, applied to endTime.
         */
        public int getEndTimeInSec() {
            // 毫秒时间戳加上本地时区偏移后转为秒
            return (int)((Long.parseLong(endTime) + TimeZone.getDefault().getRawOffset()) / 1000);
        }

        /**
         * Creates the list on the first add, so getSubRecordList returns null for a record that
         * has no sub-records.
         */
        public void addSubRecord(EventProperty subRecord) {
            if (subRecordList == null) {
                subRecordList = new ArrayList<>();
            }
            subRecordList.add(subRecord);
        }

        @Override
        public String toString() {
            return "Record{" +
                    "recordId='" + recordId + '\'' +
                    ", clusterId='" + clusterId + '\'' +
                    ", storageType='" + storageType + '\'' +
                    ", recordType=" + recordType +
                    ", startTime='" + startTime + '\'' +
                    ", endTime='" + endTime + '\'' +
                    ", storagePolicy=" + storagePolicy +
                    ", url='" + url + '\'' +
                    ", expireTime='" + expireTime + '\'' +
                    '}';
        }

        public String getClusterId() {
            return clusterId;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public String getRecordId() {
            return recordId;
        }

        public int getRecordType() {
            return recordType;
        }

        public String getStartTime() {
            return startTime;
        }

        public int getStoragePolicy() {
            return storagePolicy;
        }

        public String getStorageType() {
            return storageType;
        }

        public List<EventProperty> getSubRecordList() {
            return subRecordList;
        }

        public String getUrl() {
            return url;
        }

        public void setClusterId(String clusterId) {
            this.clusterId = clusterId;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setExpireTime(String expireTime) {
            this.expireTime = expireTime;
        }

        public void setRecordId(String recordId) {
            this.recordId = recordId;
        }

        public void setRecordType(int recordType) {
            this.recordType = recordType;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setStoragePolicy(int storagePolicy) {
            this.storagePolicy = storagePolicy;
        }

        public void setStorageType(String storageType) {
            this.storageType = storageType;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

}
