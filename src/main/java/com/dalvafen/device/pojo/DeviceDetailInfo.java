/*
 * Holds device details as a serializable value made of a version string and three nested parts:
 * device identity (mode, model, scene, serial), speciality (battery, ledPwm, ptz) and time
 * settings (timeZone, daylightSavingTime). Nothing is validated or filled at construction, so
 * every field reads null, 0 or false until its setter runs, and each part object stays null until
 * assigned.
 */
package com.dalvafen.device.pojo;

import java.io.Serializable;

/**
 * 设备信息实体类
 */
public class DeviceDetailInfo implements Serializable {

    private static final long SerialVersionUID = 1L;

    private String version;

    private DeviceInfoClass  deviceInfo;

    private SpecialityClass  speciality;

    private TimeInfoClass timeInfo;

    public DeviceInfoClass getDeviceInfo() {
        return deviceInfo;
    }

    public SpecialityClass getSpeciality() {
        return speciality;
    }

    public TimeInfoClass getTimeInfo() {
        return timeInfo;
    }

    public String getVersion() {
        return version;
    }

    public void setDeviceInfo(DeviceInfoClass deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setSpeciality(SpecialityClass speciality) {
        this.speciality = speciality;
    }

    public void setTimeInfo(TimeInfoClass timeInfo) {
        this.timeInfo = timeInfo;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Static nested and Serializable in its own right, so it can be created without a
     * DeviceDetailInfo and written out as part of one; if a field held a non-serializable object,
     * serializing the outer object would throw NotSerializableException.
     */
    public static class DeviceInfoClass implements Serializable {

        private String mode;

        private String model;

        private int scene;

        private String serial;

        public String getMode() {
            return mode;
        }

        public String getModel() {
            return model;
        }

        public int getScene() {
            return scene;
        }

        public String getSerial() {
            return serial;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public void setScene(int scene) {
            this.scene = scene;
        }

        public void setSerial(String serial) {
            this.serial = serial;
        }
    }

    public static class SpecialityClass implements Serializable {

        private int battery;

        /**
         * Typed with the LedPwm type nested in VConInfo, so this value shares its type with
         * VConInfo.
         */
        private VConInfo.LedPwm ledPwm;

        private boolean ptz;

        public int getBattery() {
            return battery;
        }

        public VConInfo.LedPwm getLedPwm() {
            return ledPwm;
        }

        public boolean isPtz() {
            return ptz;
        }

        public void setBattery(int battery) {
            this.battery = battery;
        }

        public void setLedPwm(VConInfo.LedPwm ledPwm) {
            this.ledPwm = ledPwm;
        }

        public void setPtz(boolean ptz) {
            this.ptz = ptz;
        }
    }

    public static class TimeInfoClass implements Serializable {

        /**
         * Also typed from VConInfo; it stays null until setDaylightSavingTime is called, while
         * timeZone defaults to 0.
         */
        private VConInfo.DaylightSavingTimeClass daylightSavingTime;

        private int timeZone;

        public VConInfo.DaylightSavingTimeClass getDaylightSavingTime() {
            return daylightSavingTime;
        }

        public int getTimeZone() {
            return timeZone;
        }

        public void setDaylightSavingTime(VConInfo.DaylightSavingTimeClass daylightSavingTime) {
            this.daylightSavingTime = daylightSavingTime;
        }

        public void setTimeZone(int timeZone) {
            this.timeZone = timeZone;
        }
    }
}
