/*
 * Holds a page of alert messages with its paging counters and sts key fields, and grows that page
 * as later pages arrive. addMessage takes each new page's total count and moves start forward by
 * the growth in that total plus the new page's item count. It then appends only the incoming
 * messages whose timestamp matches none already held. reset zeroes the paging counters and empties
 * the list so the next addMessage acts as the first, while every other field keeps its value.
 */
package com.dalvafen.http.pojo.message;

import com.nordatra.base.log.JALog;
import com.dalvafen.http.pojo.base.BaseInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AlertMessageList extends BaseInfo {
    private long cacheTime;
    private int count;
    private String devName;
    private boolean fromNode;
    private List<AlertMessageInfo> list;
    private int list_count;
    private int start;
    private String sts_key_id;
    private String sts_key_secret;
    private String sts_token;
    private int unread_count;
    /**
     * Starts at 0 and changes only through setMergeCount.
     */
    private int mergeCount = 0;
    /**
     * Starts at -1 and changes only through setSpecialMessageType.
     */
    private int specialMessageType = -1;

    /**
     * 合并一页新消息，去掉与已有消息时间戳相同的新消息
     */
    public synchronized void addMessage(AlertMessageList addList) {
        if (addList == null) {
            return;
        }

        // Created on the first merge so the addAll below always has a target.
        if (list == null) {
            list = new ArrayList<>();
        }

        int diff = 0;
        // A count of 0 marks the first page, which gives diff 0; later pages give the change in
        // the total, e.g. totals 50 then 53 give diff 3.
        if (count == 0) {
            count = addList.getCount();
        } else {
            diff = addList.getCount() - count;
            count = addList.getCount();
        }

        // Example: a first page with total 50 and list_count 20 sets start to 20; a next page with
        // total 53 and list_count 20 adds 3 + 20, so start becomes 43.
        start += diff + addList.getList_count();
        // When the total grew by more than 20 the incoming messages are dropped, but count and
        // start have already been moved above.
        if (diff > 20) {
            return;
        }

        // diff is reassigned above, so the lambda needs this effectively final copy.
        int diffLog = diff;
        JALog.d("addMessage", () -> "addMessage: diff = " + diffLog);
        List<AlertMessageInfo> messages = addList.getList();
        if (messages != null && messages.size() > 0) {
            int size = list.size();
            // Each held message is compared with each incoming one, so cost grows with the product
            // of the two sizes. Incoming entries that share a time only with each other are all
            // kept.
            for (int i = 0; i < size; i++) {
                AlertMessageInfo alertMessageInfo = list.get(i);
                // Null held entries are skipped, and null incoming entries are never removed.
                if (alertMessageInfo != null) {
                    long time = alertMessageInfo.getTime();
                    Iterator<AlertMessageInfo> it = messages.iterator();
                    while (it.hasNext()) {
                        AlertMessageInfo object = it.next();
                        if (object != null && object.getTime() == time) {
                            // Removing through the iterator avoids
                            // ConcurrentModificationException; it edits the list inside addList in
                            // place.
                            it.remove();
                            JALog.d("addMessage", () -> "addMessage() called with remove: time = [" + time + "]");
                        }
                    }
                }
            }
            // Appends after the held messages and keeps the incoming order.
            list.addAll(messages);
        }
    }

    /**
     * Leaves cacheTime, unread_count, mergeCount and the other non-paging fields unchanged.
     */
    public void reset() {
        start = 0;
        count = 0;
        list_count = 0;
        if (list != null) {
            list.clear();
        }
    }

    @Override
    public String toString() {
        return "AlertMessageList{" +
                "cacheTime=" + cacheTime +
                ", start=" + start +
                ", fromNode=" + fromNode +
                ", devName='" + devName + '\'' +
                ", unread_count=" + unread_count +
                ", mergeCount=" + mergeCount +
                ", count=" + count +
                ", list_count=" + list_count +
                ", sts_token='" + sts_token + '\'' +
                ", sts_key_id='" + sts_key_id + '\'' +
                ", sts_key_secret='" + sts_key_secret + '\'' +
                ", list=" + list +
                ", specialMessageType=" + specialMessageType +
                '}';
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public int getCount() {
        return count;
    }

    public String getDevName() {
        return devName;
    }

    public List<AlertMessageInfo> getList() {
        return list;
    }

    public int getList_count() {
        return list_count;
    }


    public int getMergeCount() {
        return mergeCount;
    }

    public int getSpecialMessageType() {
        return specialMessageType;
    }

    public int getStart() {
        return start;
    }

    public String getSts_key_id() {
        return sts_key_id;
    }

    public String getSts_key_secret() {
        return sts_key_secret;
    }

    public String getSts_token() {
        return sts_token;
    }

    public int getUnread_count() {
        return unread_count;
    }

    public boolean isFromNode() {
        return fromNode;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public void setFromNode(boolean fromNode) {
        this.fromNode = fromNode;
    }

    public void setList(List<AlertMessageInfo> list) {
        this.list = list;
    }

    public void setList_count(int list_count) {
        this.list_count = list_count;
    }

    public void setMergeCount(int mergeCount) {
        this.mergeCount = mergeCount;
    }

    public void setSpecialMessageType(int specialMessageType) {
        this.specialMessageType = specialMessageType;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setSts_key_id(String sts_key_id) {
        this.sts_key_id = sts_key_id;
    }

    public void setSts_key_secret(String sts_key_secret) {
        this.sts_key_secret = sts_key_secret;
    }

    public void setSts_token(String sts_token) {
        this.sts_token = sts_token;
    }

    public void setUnread_count(int unread_count) {
        this.unread_count = unread_count;
    }
}
