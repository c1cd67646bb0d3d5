/*
 * Holds one cached-video record: its cache path, start and end time strings, duration, cache size,
 * spliced result, cache state code, M3U8 list count and completed ts files. It can be built empty
 * and then filled through its setters, or filled at once through the all-argument constructor. The
 * CacheState enum defines the int codes stored in cacheStat.
 */
package com.dalvafen.http.pojo.cloud.database;

public class CloudVideoInfo {
    
    /**
     * Boxed Long, so it stays null until set by the constructor or set_id.
     */
    private Long _id;
    /**
     * 视频缓存文件路径
     */
    private String mediaCachePath;
    /**
     * 视頻开始时间
     */
    private String startTime;
    /**
     * 视頻结束时间
     */
    private String endTime;
    /**
     * 视频时长差值
     */
    private int duration;
    /**
     * 文件缓存大小
     */
    private long cacheSize;
    /**
     * 拼接出来的视频
     */
    private String SplicingResult;
    /**
     * 缓存状态，取值见 CacheState
     */
    private Integer cacheStat;
    /**
     * 用来记录完整的M3U8列表条数
     */
    private Integer m3u8ListCount;
    /**
     * 完整M3U8列表缓存完成的ts文件
     */
    private String completeTs;
    
    /**
     * The arguments are assigned in the same order as the field declarations. Nothing is
     * validated, so null paths or negative sizes are stored as given.
     */
    public CloudVideoInfo(Long _id, String mediaCachePath, String startTime, String endTime, int duration, long cacheSize, String splicingResult, Integer cacheStat, Integer m3u8ListCount, String completeTs) {
        this._id = _id;
        this.mediaCachePath = mediaCachePath;
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = duration;
        this.cacheSize = cacheSize;
        // The field name differs from the parameter only in its capital S, so no this. is needed
        // here.
        SplicingResult = splicingResult;
        this.cacheStat = cacheStat;
        this.m3u8ListCount = m3u8ListCount;
        this.completeTs = completeTs;
    }
    
    public CloudVideoInfo() {
    }
    
    public long getCacheSize() {
        return this.cacheSize;
    }
    
    /**
     * Returns null when no state was set. Unboxing that into an int throws a NullPointerException.
     */
    public Integer getCacheStat() {
        return cacheStat;
    }
    
    public String getCompleteTs() {
        return completeTs;
    }
    
    public int getDuration() {
        return this.duration;
    }
    
    public String getEndTime() {
        return this.endTime;
    }
    
    /**
     * Also boxed, so it may be null when the count was never recorded.
     */
    public Integer getM3u8ListCount() {
        return m3u8ListCount;
    }
    
    public String getMediaCachePath() {
        return this.mediaCachePath;
    }
    
    public String getSplicingResult() {
        return this.SplicingResult;
    }
    
    public String getStartTime() {
        return this.startTime;
    }
    
    public Long get_id() {
        return this._id;
    }
    
    public void setCacheSize(long cacheSize) {
        this.cacheSize = cacheSize;
    }
    
    public void setCacheStat(Integer cacheStat) {
        this.cacheStat = cacheStat;
    }
    
    public void setCompleteTs(String completeTs) {
        this.completeTs = completeTs;
    }
    
    public void setDuration(int duration) {
        this.duration = duration;
    }
    
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
    
    public void setM3u8ListCount(Integer m3u8ListCount) {
        this.m3u8ListCount = m3u8ListCount;
    }
    
    public void setMediaCachePath(String mediaCachePath) {
        this.mediaCachePath = mediaCachePath;
    }
    
    public void setSplicingResult(String splicingResult) {
        this.SplicingResult = splicingResult;
    }
    
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
    
    public void set_id(Long _id) {
        this._id = _id;
    }
    
    /**
     * Each constant carries its own int code. Here the codes equal the declaration positions, but
     * getState returns the explicit code, so reordering the constants does not change the stored
     * values.
     */
    public enum CacheState{
        INAVALID(0),//不可用的
        AVAILABLE(1),//可用
        DONE(2),//完成
        PRELOAD(3);//预加载
        
        private int state;
        
        CacheState(int state){
            this.state = state;
        }
    
        /**
         * This gives enum-to-int only; mapping a stored cacheStat back to a constant means
         * matching its value against each code, for example 2 matches DONE.
         */
        public int getState() {
            return state;
        }
    }
}
