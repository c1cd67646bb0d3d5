/*
 * Carries one alarm record for a device channel: an identifier, a channel, a date string, two
 * timestamps, a type, a boolean flag and a read count, plus a nullable _id. Equality covers the
 * alarm's content but leaves out _id and lastReadCount. A record built from fresh data therefore
 * equals a stored copy of the same alarm, whatever its id or read count. hashCode uses a subset of
 * the fields that equals checks, so equal objects always get equal hashes.
 */
package com.dalvafen.http.pojo.device.database;

import java.util.Objects;

/*
**
* eseeid：   设备标识
* time：     报警时间
* channel：  报警通道
* type：     报警类型
* dateStr：  日期
**/
public class AlarmMessageInfo {
    private Long _id;
    private String eseeid;
    private int channel;
    private String dateStr;
    private long time;
    private long devTime;
    private String type;
    private boolean flag;
    private int lastReadCount;

    /**
     * Sets every field; the no-argument form leaves _id null, numbers at 0 and flag false.
     */
    public AlarmMessageInfo(Long _id, String eseeid, int channel, String dateStr, long time, long devTime, String type, boolean flag, int lastReadCount) {
        this._id = _id;
        this.eseeid = eseeid;
        this.channel = channel;
        this.dateStr = dateStr;
        this.time = time;
        this.devTime = devTime;
        this.type = type;
        this.flag = flag;
        this.lastReadCount = lastReadCount;
    }

    public AlarmMessageInfo(){
    }

    @Override
    public String toString() {
        return "AlarmMessageInfo{" +
                "_id=" + _id +
                ", eseeid='" + eseeid + '\'' +
                ", channel=" + channel +
                ", dateStr='" + dateStr + '\'' +
                ", time=" + time +
                ", devTime=" + devTime +
                ", type='" + type + '\'' +
                ", flag=" + flag +
                ", lastReadCount=" + lastReadCount +
                '}';
    }

    @Override
    public boolean equals(Object o){
        if(this == o){
            return true;
        }else if(null == o || getClass() != o.getClass()){
            return false;
        }else{
            // eseeid, dateStr and type are compared null-safely: two nulls match, and a null on
            // one side only yields false rather than an exception.
            AlarmMessageInfo info = (AlarmMessageInfo) o;
            return channel == info.channel && time == info.time
                    && devTime == info.devTime && flag == info.flag
                    && Objects.equals(eseeid, info.eseeid)
                    && Objects.equals(dateStr, info.dateStr)
                    && Objects.equals(type, info.type);
        }
    }

    @Override
    public int hashCode(){
        // flag is left out here although equals checks it, so two records that differ only in flag
        // share a hash but are unequal. These fields are mutable: changing one while the object is
        // a HashSet member or HashMap key leaves it in the wrong bucket.
        return Objects.hash(eseeid, channel, dateStr, time, devTime, type);
    }

    public int getChannel() {
        return channel;
    }

    public String getDateStr() {
        return dateStr;
    }

    public long getDevTime() {
        return devTime;
    }

    public String getEseeid() {
        return eseeid;
    }

    /**
     * getFlag and isFlag return the same field.
     */
    public boolean getFlag() {
        return this.flag;
    }

    public int getLastReadCount() {
        return lastReadCount;
    }

    public long getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public Long get_id() {
        return _id;
    }

    public boolean isFlag() {
        return this.flag;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public void setDevTime(long devTime) {
        this.devTime = devTime;
    }

    public void setEseeid(String eseeid) {
        this.eseeid = eseeid;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    /**
     * lastReadCount is not part of equals or hashCode, so changing it does not move the object
     * within a hash collection.
     */
    public void setLastReadCount(int lastReadCount) {
        this.lastReadCount = lastReadCount;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }
}
