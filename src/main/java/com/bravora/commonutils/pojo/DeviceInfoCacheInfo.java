/*
 * Holds cached display settings for a list of devices, one DeviceDisplayBean per entry, through
 * plain getters and setters with no logic beyond the aspect-ratio conversion. The aspect ratio is
 * kept as an integer in hundredths and converted to and from float only at its accessors.
 * displayMode and scene start at -1 instead of 0. The outer list is stored and returned as the
 * same reference, so edits made through either side are shared.
 */
package com.bravora.commonutils.pojo;

import java.util.List;

public class DeviceInfoCacheInfo {

    /**
     * Null until setDeviceDisplay is called; no empty list is created by default.
     */
    private List<DeviceDisplayBean> deviceDisplay;

    public List<DeviceDisplayBean> getDeviceDisplay() {
        return deviceDisplay;
    }

    public void setDeviceDisplay(List<DeviceDisplayBean> deviceDisplay) {
        this.deviceDisplay = deviceDisplay;
    }

    /**
     * Per-device display record. Boolean fields named with an is prefix get setters without it
     * (setCloseDevice, setPanorama, setSupportPtz, setSupportPtzSpeed), so their property names
     * drop the prefix.
     */
    public static class DeviceDisplayBean {

        private boolean autoCruise;
        private int channel;
        private List<Integer> definition;
        private String deviceConnectKey;
        private String deviceEseeId;
        private String devicePassword;
        private int deviceType;
        /**
         * Stored as the ratio times 100 and truncated, so only two decimal places survive a round
         * trip through setDisplayAspect and getDisplayAspect.
         */
        private int displayAspect;
        private int displayAspectMode;
        private boolean enableAudio;
        private boolean isCloseDevice;
        private boolean isPanorama;
        private boolean isSupportPtz;
        private boolean isSupportPtzSpeed;
        private String purpose;
        private int setupMode;
        private int spanMode;
        /**
         * Starts at -1 rather than 0, so a stored 0 can be told apart from a value that was never
         * set; scene below follows the same rule.
         */
        private int displayMode = -1;
        private int scene = -1;
       /*
      设备类型
       */

        public static final int DEVICE_TYPE_DOUBLE_LIGHT = 1;
        /**
         * Values meant for deviceType; nothing in this class checks deviceType against them, so
         * any int is accepted.
         */
        public static final int DEVICE_TYPE_LIGHT = 2;
        public static final int DEVICE_TYPE_BLUETOOTH = 3;

        public int getChannel() {
            return channel;
        }

        public List<Integer> getDefinition() {
            return definition;
        }

        public String getDeviceConnectKey() {
            return deviceConnectKey;
        }

        public String getDeviceEseeId() {
            return deviceEseeId;
        }

        public String getDevicePassword() {
            return devicePassword;
        }

        public int getDeviceType() {
            return deviceType;
        }

        /**
         * Divides the stored hundredths by 100 in float arithmetic; a stored 133 comes back as
         * 1.33, not the exact 4/3 that was set.
         */
        public float getDisplayAspect() {
            //将 int 转float
            return displayAspect*1.0f/100;
        }

        /**
         * The cast truncates toward zero rather than rounding, so 1.999f stores 199 and reads back
         * as 1.99; NaN is caught first and stores 0.
         */
        public void setDisplayAspect(float displayAspect) {
            //将 float 转int 4/3->133 3/4->75
            if (Float.isNaN(displayAspect))
            this.displayAspect = 0;
            else this.displayAspect = (int)( displayAspect*100);
        }

        public int getDisplayAspectMode() {
            return displayAspectMode;
        }

        public int getScene() {
            return this.scene;
        }

        public int getSetupMode() {
            return setupMode;
        }

        public int getSpanMode() {
            return spanMode;
        }

        public boolean isAutoCruise() {
            return autoCruise;
        }

        public boolean isCloseDevice() {
            return isCloseDevice;
        }

        public boolean isEnableAudio() {
            return enableAudio;
        }

        public void setAutoCruise(boolean autoCruise) {
            this.autoCruise = autoCruise;
        }

        public void setChannel(int channel) {
            this.channel = channel;
        }

        public void setCloseDevice(boolean closeDevice) {
            isCloseDevice = closeDevice;
        }

        /**
         * Keeps the caller's list reference, so later changes to that list show through
         * getDefinition.
         */
        public void setDefinition(List<Integer> definition) {
            this.definition = definition;
        }

        public void setDeviceConnectKey(String deviceConnectKey) {
            this.deviceConnectKey = deviceConnectKey;
        }

        public void setDeviceEseeId(String deviceEseeId) {
            this.deviceEseeId = deviceEseeId;
        }

        public void setDevicePassword(String devicePassword) {
            this.devicePassword = devicePassword;
        }

        public void setDeviceType(int deviceType) {
            this.deviceType = deviceType;
        }

        public void setDisplayAspectMode(int displayAspectMode) {
            this.displayAspectMode = displayAspectMode;
        }

        public void setScene(int scene) {
            this.scene = scene;
        }

        public boolean isPanorama() {
            return isPanorama;
        }

        public void setPanorama(boolean panorama) {
            isPanorama = panorama;
        }

        public void setEnableAudio(boolean enableAudio) {
            this.enableAudio = enableAudio;
        }

        public String getPurpose() {
            return purpose;
        }

        public void setPurpose(String purpose) {
            this.purpose = purpose;
        }

        public void setSetupMode(int setupMode) {
            this.setupMode = setupMode;
        }

        public void setSpanMode(int spanMode) {
            this.spanMode = spanMode;
        }


        public int getDisplayMode() {
            return displayMode;
        }

        public void setDisplayMode(int displayMode) {
            this.displayMode = displayMode;
        }

        public boolean isSupportPtz() {
            return isSupportPtz;
        }

        public boolean isSupportPtzSpeed() {
            return isSupportPtzSpeed;
        }

        public void setSupportPtz(boolean supportPtz) {
            isSupportPtz = supportPtz;
        }

        public void setSupportPtzSpeed(boolean supportPtzSpeed) {
            isSupportPtzSpeed = supportPtzSpeed;
        }
    }
}
