/*
 * Response holding a count and a list of cloud record segments, each with a start, end and type;
 * it inherits the error fields from BaseInfo.
 */
package com.dalvafen.http.pojo.cloud;

import com.dalvafen.http.pojo.base.BaseInfo;

import java.util.List;

/**
 * 云录像片段列表, 时间为秒
 */
public class CloudRecordInfoList extends BaseInfo {
    private int count;
    private List<Record> list;

    public int getCount() {
        return count;
    }

    /**
     * Stays null when the response carries no list, so check before iterating.
     */
    public List<Record> getList() {
        return list;
    }

    public static class Record {
        private long start_time;
        private long end_time;
        private String type;

        public long getStart_time() {
            return start_time;
        }

        public long getEnd_time() {
            return end_time;
        }

        public String getType() {
            return type;
        }
    }
}
