/*
 * Holds one preset record: a nullable id, a device preset key, position and value integers, a name
 * and a magnification, set either by the full constructor or by the empty constructor and setters.
 */
package com.dalvafen.http.pojo.device.database;

public class PresetInfo {

    /**
     * _id : 1
     * devicePresetKey : aaa1
     * presetPosition : 0
     * presetValue : 0
     * presetName : abc
     * presetMagnification : 0.00
     */

    private Long _id;
    private String devicePresetKey;
    private int presetPosition;
    private int presetValue;
    private String presetName;
    /**
     * Stored as a double, so the 0.00 in the sample above is held as 0.0; this class keeps no
     * formatting to two places.
     */
    private double presetMagnification;

    /**
     * Assigns each argument to its field unchanged; position and value are both int, so swapping
     * them at a call site compiles without complaint.
     */
    public PresetInfo(Long _id, String devicePresetKey, int presetPosition, int presetValue, String presetName, double presetMagnification) {
        this._id = _id;
        this.devicePresetKey = devicePresetKey;
        this.presetPosition = presetPosition;
        this.presetValue = presetValue;
        this.presetName = presetName;
        this.presetMagnification = presetMagnification;
    }

    /**
     * Leaves _id, devicePresetKey and presetName null and the numbers at zero until the setters
     * run.
     */
    public PresetInfo() {
    }

    public String getDevicePresetKey() {
        return devicePresetKey;
    }

    public void setDevicePresetKey(String devicePresetKey) {
        this.devicePresetKey = devicePresetKey;
    }

    public double getPresetMagnification() {
        return presetMagnification;
    }

    public void setPresetMagnification(double presetMagnification) {
        this.presetMagnification = presetMagnification;
    }

    public String getPresetName() {
        return presetName;
    }

    public void setPresetName(String presetName) {
        this.presetName = presetName;
    }

    public int getPresetPosition() {
        return presetPosition;
    }

    public void setPresetPosition(int presetPosition) {
        this.presetPosition = presetPosition;
    }

    public int getPresetValue() {
        return presetValue;
    }

    public void setPresetValue(int presetValue) {
        this.presetValue = presetValue;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long id) {
        this._id = id;
    }
}
