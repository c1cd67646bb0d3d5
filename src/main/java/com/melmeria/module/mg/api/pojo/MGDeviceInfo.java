/*
 * Plain data object for one MG device: identity, brand and factory, camera channels, network and
 * operating state, storage figures and timestamps. Fields keep snake_case names matching their
 * JSON keys, while most accessors use camelCase; the two space accessors keep the underscore.
 */
package com.melmeria.module.mg.api.pojo;

import java.util.Arrays;

public class MGDeviceInfo {

    /**
     * Times are kept as the raw strings from the reply; no parsing or time zone is applied here.
     */
    private String active_time;
    private String brand;
    /**
     * Channel numbers as an array whose length may differ from camera_count; nothing here keeps
     * the two in step.
     */
    private int[] camera_channel;
    private int camera_count;
    private String create_time;
    private int device_form;
    private String device_id;
    private String device_name;
    private String factory;
    private String iccid;
    private int network_type;
    private int ops_state;
    /**
     * Both space fields are Integer rather than int, so a missing key stays null instead of
     * reading as 0; callers must check for null before unboxing.
     */
    private Integer total_space;
    private int typeid;
    private String update_time;
    private Integer used_space;

    /**
     * Prints every field except total_space and used_space; the channel array goes through
     * Arrays.toString so its numbers show instead of an array identity.
     */
    @Override
    public String toString() {
        return "MGDeviceInfo{" +
                "active_time='" + active_time + '\'' +
                ", brand='" + brand + '\'' +
                ", camera_channel=" + Arrays.toString(camera_channel) +
                ", camera_count=" + camera_count +
                ", create_time='" + create_time + '\'' +
                ", device_form=" + device_form +
                ", device_id='" + device_id + '\'' +
                ", device_name='" + device_name + '\'' +
                ", factory='" + factory + '\'' +
                ", iccid='" + iccid + '\'' +
                ", network_type=" + network_type +
                ", ops_state=" + ops_state +
                ", typeid=" + typeid +
                ", update_time='" + update_time + '\'' +
                '}';
    }

    public String getActiveTime() {
        return active_time;
    }

    public String getBrand() {
        return brand;
    }

    /**
     * Returns the stored array itself, so writing into it changes this object.
     */
    public int[] getCameraChannel() {
        return camera_channel;
    }

    public int getCameraCount() {
        return camera_count;
    }

    public String getCreateTime() {
        return create_time;
    }

    public int getDeviceForm() {
        return device_form;
    }

    public String getDeviceId() {
        return device_id;
    }

    public String getDeviceName() {
        return device_name;
    }

    public String getFactory() {
        return factory;
    }

    public String getIccid() {
        return iccid;
    }

    public int getNetworkType() {
        return network_type;
    }

    public int getOpsState() {
        return ops_state;
    }

    /**
     * May return null; assigning it to an int then throws NullPointerException.
     */
    public Integer getTotal_space() {
        return total_space;
    }

    public int getTypeid() {
        return typeid;
    }

    public String getUpdateTime() {
        return update_time;
    }

    /**
     * Same null rule as getTotal_space.
     */
    public Integer getUsed_space() {
        return used_space;
    }

    public void setActiveTime(String active_time) {
        this.active_time = active_time;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    /**
     * Keeps the caller's array, not a copy; later changes by the caller show here.
     */
    public void setCameraChannel(int[] camera_channel) {
        this.camera_channel = camera_channel;
    }

    public void setCameraCount(int camera_count) {
        this.camera_count = camera_count;
    }

    public void setCreateTime(String create_time) {
        this.create_time = create_time;
    }

    public void setDeviceForm(int device_form) {
        this.device_form = device_form;
    }

    public void setDeviceId(String device_id) {
        this.device_id = device_id;
    }

    public void setDeviceName(String device_name) {
        this.device_name = device_name;
    }

    public void setFactory(String factory) {
        this.factory = factory;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public void setNetworkType(int network_type) {
        this.network_type = network_type;
    }

    public void setOpsState(int ops_state) {
        this.ops_state = ops_state;
    }

    public void setTotal_space(Integer total_space) {
        this.total_space = total_space;
    }

    public void setTypeid(int typeid) {
        this.typeid = typeid;
    }

    public void setUpdateTime(String update_time) {
        this.update_time = update_time;
    }

    public void setUsed_space(Integer used_space) {
        this.used_space = used_space;
    }
}
