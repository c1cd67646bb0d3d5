/*
 * Holds one audio entry with two display names, a file name and a nullable _id, plus a fromRecord
 * flag.
 */
package com.dalvafen.http.pojo.device.database;

public class LocalAudioAnswerInfo {
    private Long _id;
    private String audioNameCN;
    private String audioNameEN;
    /**
     * Stored as given; nothing here checks that it names an existing file.
     */
    private String fileName;
    //非数据库字段
    private boolean fromRecord;

    /**
     * Does not set fromRecord, and neither does the empty constructor, so it stays false until
     * setFromRecord is called.
     */
    public LocalAudioAnswerInfo(Long _id, String audioNameCN, String audioNameEN, String fileName) {
        this._id = _id;
        this.audioNameCN = audioNameCN;
        this.audioNameEN = audioNameEN;
        this.fileName = fileName;
    }

    public LocalAudioAnswerInfo(){}

    public String getAudioNameCN() {
        return audioNameCN;
    }

    public String getAudioNameEN() {
        return audioNameEN;
    }

    public String getFileName() {
        return fileName;
    }

    public Long get_id() {
        return _id;
    }

    public boolean isFromRecord() {
        return fromRecord;
    }

    public void setAudioNameCN(String audioNameCN) {
        this.audioNameCN = audioNameCN;
    }

    public void setAudioNameEN(String audioNameEN) {
        this.audioNameEN = audioNameEN;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFromRecord(boolean fromRecord) {
        this.fromRecord = fromRecord;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }
}
