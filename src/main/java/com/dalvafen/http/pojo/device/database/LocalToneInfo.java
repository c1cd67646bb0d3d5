/*
 * Holds one tone record for a device entry: a nullable database id, the eseeid, a tone index and
 * id, Chinese and English names, a recorder flag and a channel index. It can be built empty and
 * filled through setters, or filled at once by the full constructor, and toString renders it as
 * JSON-style text.
 */
package com.dalvafen.http.pojo.device.database;

public class LocalToneInfo  {

    /**
     * Boxed so it can hold null; the primitive fields below fall back to 0 or false instead.
     */
    private Long _id;
    private String eseeid;
    private int toneIndex;
    private String toneId;
    private String toneNameCN;
    private String toneNameEN;
    private boolean fromRecorder;
    private int channelIndex;

    /**
     * Copies every argument straight into its field with no checks, so null strings are kept as
     * null.
     */
    public LocalToneInfo(Long _id, String eseeid, int toneIndex, String toneId, String toneNameCN, String toneNameEN, boolean fromRecorder, int channelIndex) {
        this._id = _id;
        this.eseeid = eseeid;
        this.toneIndex = toneIndex;
        this.toneId = toneId;
        this.toneNameCN = toneNameCN;
        this.toneNameEN = toneNameEN;
        this.fromRecorder = fromRecorder;
        this.channelIndex = channelIndex;
    }

    public LocalToneInfo() {
    }

    @Override
    public String toString() {
        // Builds the text by concatenation with string values wrapped in quotes, so a null toneId
        // prints as "toneId":"null", while a null _id prints bare as "_id":null.
        return "{" +
                "\"_id\":" + _id +
                ",\"eseeid\":\"" + eseeid + '\"' +
                ",\"toneIndex\":" + toneIndex +
                ",\"toneId\":\"" + toneId + '\"' +
                ",\"toneNameCN\":\"" + toneNameCN + '\"' +
                ",\"toneNameEN\":\"" + toneNameEN + '\"' +
                ",\"fromRecorder\":" + fromRecorder +
                '}';
    }

    public int getChannelIndex() {
        return channelIndex;
    }

    public void setChannelIndex(int channelIndex) {
        this.channelIndex = channelIndex;
    }

    public String getEseeid() {
        return eseeid;
    }

    public void setEseeid(String eseeid) {
        this.eseeid = eseeid;
    }

    public boolean getFromRecorder() {
        return this.fromRecorder;
    }

    public void setFromRecorder(boolean fromRecorder) {
        this.fromRecorder = fromRecorder;
    }

    public String getToneId() {
        return this.toneId;
    }

    public void setToneId(String toneId) {
        this.toneId = toneId;
    }

    public int getToneIndex() {
        return toneIndex;
    }

    public void setToneIndex(int toneIndex) {
        this.toneIndex = toneIndex;
    }

    public String getToneNameCN() {
        return toneNameCN;
    }

    public void setToneNameCN(String toneNameCN) {
        this.toneNameCN = toneNameCN;
    }

    public String getToneNameEN() {
        return toneNameEN;
    }

    public void setToneNameEN(String toneNameEN) {
        this.toneNameEN = toneNameEN;
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }
}
