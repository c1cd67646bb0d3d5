package com.dalvafen.http.pojo.message.database;

/**
 * 待上传的统计日志
 */
public class LocalLogInfo {
    private Long _id;
    private String tag;
    private String topic;
    private String source;
    private String content;
    private int time;

    public LocalLogInfo() {
    }

    public LocalLogInfo(Long _id, String tag, String topic, String source, String content, int time) {
        this._id = _id;
        this.tag = tag;
        this.topic = topic;
        this.source = source;
        this.content = content;
        this.time = time;
    }

    public Long get_id() { return _id; }
    public void set_id(Long _id) { this._id = _id; }
    public String getTag() { return tag; }
    public void setTag(String tag) { this.tag = tag; }
    public String getTopic() { return topic; }
    public void setTopic(String topic) { this.topic = topic; }
    public String getSource() { return source; }
    public void setSource(String source) { this.source = source; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public int getTime() { return time; }
    public void setTime(int time) { this.time = time; }
}
