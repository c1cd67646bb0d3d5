/*
 * Carries one setting operation for a device: an id, an optional channel, a single data value and
 * an optional array of values, plus an action tag. Constructors decide which of data and dataArray
 * get filled, and most setters return this so calls can chain.
 */
package com.bravora.modulemain.pojo;

/**
 * 操作数据
 */
public class DevSettingAction {
    /**
     * No constructor sets it, so it stays null until setAction is called.
     */
    private String action;
    private String eseeId;
    private Object data;
    private int channel;
    private Object[] dataArray;


    public DevSettingAction(){
    }
    public DevSettingAction(String eseeId,  Object data){
        this.eseeId = eseeId;
        this.data = data;
    }

    /**
     * With exactly one argument, that value goes into both data and dataArray. With zero or
     * several arguments, data stays null and only dataArray holds them. A call with one non-array
     * Object binds to the two-argument constructor instead, which leaves dataArray null.
     */
    public DevSettingAction(String eseeId,  Object... data){
        this.eseeId = eseeId;
        if (data == null || data.length != 1){
        }else{
            this.data = data[0];
        }
        this.dataArray = data;
    }

    public DevSettingAction(String eseeId, int channel, Object data) {
        this.eseeId = eseeId;
        this.channel = channel;
        this.data = data;
    }

    /**
     * Uses the same split as the form without a channel. A single Object with a channel binds to
     * the three-argument constructor.
     */
    public DevSettingAction(String eseeId, int channel, Object... data) {
        this.eseeId = eseeId;
        this.channel = channel;
        if (data == null || data.length != 1){
        }else{
            this.data = data[0];
        }
        this.dataArray = data;
    }

    public String getAction() {
        return action;
    }

    public int getChannel() {
        return channel;
    }

    public Object getData() {
        return data;
    }

    public Object[] getDataArray() {
        return dataArray;
    }

    public String getEseeId() {
        return eseeId;
    }

    /**
     * 操作标识（用于处理结果身份验证）
     */
    public DevSettingAction setAction(String action) {
        this.action = action;
        return this;
    }

    public void setChannel(int currentChannel) {
        this.channel = currentChannel;
    }

    /**
     * 具体数据
     */
    public DevSettingAction setData(Object data) {
        this.data = data;
        return this;
    }

    /**
     * 具体数据（一般多个）
     */
    public DevSettingAction setDataArray(Object... data) {
        this.dataArray = data;
        return this;
    }

    public DevSettingAction setEseeId(String eseeId) {
        this.eseeId = eseeId;
        return this;
    }
}
