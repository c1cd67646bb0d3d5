// Stand-in for the JAGLES native remote-setting call that sets a device's hotspot (AP) password;
// the simulated device (CameraSim) keeps it in its option set.
package com.app.jagles.helper.remote;

import com.app.jagles.sim.CameraSim;

import org.json.JSONObject;

public class RemoteHelper {
    public static void setDeviceAPPwd(String connectKey, int channel, String passwordBase64, String verify, String user, String extra) {
        try {
            CameraSim.writeOptions(connectKey, new JSONObject().put("APPassword", passwordBase64).put("APChannel", channel));
        } catch (Exception ignored) {
        }
    }
}
