/*
 * Builds the log for recovering an offline camera: whether the camera was found, whether restart
 * or reset were used, the Bluetooth state, and any messages. Everything is written in
 * beforeGenContent without calling the base implementation, and verifySelf always passes.
 */
package com.dalvafen.http.log.ans;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * control to deliver re offline camera log
 */
public class ReOfflineCameraLogger extends CommonANSLogger implements ReOfflineCameraCollector {

    protected boolean hasFoundCamera,usedRestartCamera,usedResetCamera,bluetoothHasOpen;
    /**
     * Created eagerly and only ever appended to; blank messages are dropped by Msg.
     */
    private List<String> mMsgList = new ArrayList<>();

    @Override
    public void Msg(String msg) {
        if(!TextUtils.isEmpty(msg)){
            mMsgList.add(msg);
        }
    }

    @Override
    protected boolean verifySelf() {
        return true;
    }

    @Override
    protected void beforeGenContent() {
        // The ability list and device ID come from base-class fields and are put directly, because
        // the base beforeGenContent is not called here.
        if(mAbility!=null && !mAbility.isEmpty()) {
            put("Abilityserver", mAbility);
        }
        if(!TextUtils.isEmpty(mDeviceID)) {
            put("DeviceID", mDeviceID);
        }
        // Unset flags default to false, so they are reported as not found, not used and off.
        put("DiscoverCamera",hasFoundCamera);
        put("RestartCamera",usedRestartCamera?"有使用":"未使用");
        put("ResetCamera",usedResetCamera?"有使用":"未使用");
        put("Status",bluetoothHasOpen?"开":"关");
        if(mMsgList!=null && !mMsgList.isEmpty()){
            put("Msg",mMsgList);
        }
    }

    @Override
    public void discoverCamera(boolean result) {
        hasFoundCamera=result;
    }

    @Override
    public String getSource() {
        return "ReOfflineCamera";
    }

    @Override
    public void resetCamera(boolean result) {
        usedResetCamera=result;
    }

    @Override
    public void restartCamera(boolean result) {
        usedRestartCamera=result;
    }

    @Override
    public void status(boolean result) {
        bluetoothHasOpen=result;
    }
}
