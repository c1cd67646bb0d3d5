/*
 * Holds geometry values for one key and channel: a center point, a radius, three angles, a string
 * of angle data and an _index, with a nullable _id. All values are stored exactly as passed, with
 * no range checks or conversions. No equals is defined, so two instances are equal only if they
 * are the same object.
 */
package com.dalvafen.http.pojo.device.database;

public class LocalDeviceFishParam {
    private Long _id;
    private String key;
    private int channel;
    private float centerX;
    private float centerY;
    private float radius;
    private float angleX;
    private float angleY;
    private float angleZ;
    /**
     * Kept apart from angleX, angleY and angleZ; nothing here derives one from the other, so
     * updating only one side leaves them out of step.
     */
    private String angleData;
    /**
     * A primitive int, so an unset value reads as 0.
     */
    private int _index;

    /**
     * Eleven arguments, seven of them floats in a row; their order must match centerX, centerY,
     * radius, angleX, angleY, angleZ, because a swapped pair compiles unchanged.
     */
    public LocalDeviceFishParam(Long _id, String key, int channel, float centerX, float centerY,
                                float radius, float angleX, float angleY, float angleZ,
                                String angleData, int _index) {
        this._id = _id;
        this.key = key;
        this.channel = channel;
        this.centerX = centerX;
        this.centerY = centerY;
        this.radius = radius;
        this.angleX = angleX;
        this.angleY = angleY;
        this.angleZ = angleZ;
        this.angleData = angleData;
        this._index = _index;
    }

    public LocalDeviceFishParam(){}

    public String getAngleData() {
        return angleData;
    }

    public float getAngleX() {
        return angleX;
    }

    public float getAngleY() {
        return angleY;
    }

    public float getAngleZ() {
        return angleZ;
    }

    public float getCenterX() {
        return centerX;
    }

    public float getCenterY() {
        return centerY;
    }

    public int getChannel() {
        return channel;
    }

    public String getKey() {
        return key;
    }

    public float getRadius() {
        return radius;
    }

    public Long get_id() {
        return _id;
    }

    public int get_index() {
        return _index;
    }

    public void setAngleData(String angleData) {
        this.angleData = angleData;
    }

    public void setAngleX(float angleX) {
        this.angleX = angleX;
    }

    public void setAngleY(float angleY) {
        this.angleY = angleY;
    }

    public void setAngleZ(float angleZ) {
        this.angleZ = angleZ;
    }

    public void setCenterX(float centerX) {
        this.centerX = centerX;
    }

    public void setCenterY(float centerY) {
        this.centerY = centerY;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public void set_index(int _index) {
        this._index = _index;
    }
}
