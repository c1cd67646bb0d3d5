/*
 * Drives a camera's pan-tilt head by writing a PTZAction value of "cruise", "preset" or "stop"
 * into the options of the camera's channel and committing it; the cruise mode is read from the
 * same options.
 */
package com.dalvafen.bussiness.device.ptz;

import com.dalvafen.bussiness.device.base.MonitorCamera;

/**
 * 云台控制, 巡航指令通过通道的选项下发
 */
public class PTZ {
    private final MonitorCamera mCamera;

    public PTZ(MonitorCamera camera) {
        mCamera = camera;
    }

    public String getPTZCruiseMode() {
        String mode = mCamera.getOptions().getPTZCruiseMode(false);
        // A null mode falls back to "auto".
        return mode != null ? mode : "auto";
    }

    public void cruise() {
        send("cruise");
    }

    public void cruiseByPosition() {
        send("preset");
    }

    public void stop() {
        send("stop");
    }

    private void send(String action) {
        mCamera.getOptions().newSetSession().enableChannelSetting(mCamera.getChannel()).set("PTZAction", action).commit();
    }
}
