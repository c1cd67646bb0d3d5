/*
 * Holds an MG device's properties on top of the base device property, caching two things fetched
 * through MgApiManager: online state and base info. Requests are keyed by the third-party device
 * id found in the DeviceInfo extra. Base info is also persisted to SharedPreferences as JSON, so
 * getMgDeviceInfo can fall back to the last saved copy before any network refresh. A successful
 * online-state refresh is announced on a LiveDataBus channel. Base-info results are pushed to
 * every listener registered through addMgBaseInfoCallback.
 */
package com.melmeria.module.mg.device;

import com.app.jagles.realDevice.JADevProperty;
import com.blankj.utilcode.util.SPUtils;
import com.nordatra.base.utils.util.JsonUtils;
import com.dalvafen.bussiness.device.common.DevProperty;
import com.dalvafen.http.pojo.device.DeviceInfo;
import com.melmeria.module.mg.api.MGResponseListener;
import com.melmeria.module.mg.api.MgApiManager;
import com.melmeria.module.mg.api.pojo.MGDevOnlineState;
import com.melmeria.module.mg.api.pojo.MGDeviceInfo;
import com.bravora.commonutils.mvvmbase.LiveDataBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MGProperty extends JADevProperty {

    /**
     * The SharedPreferences file is named after the runtime class's simple name, so entries
     * written here live in a file called MGProperty.
     */
    private final String TABLE_NAME = getClass().getSimpleName();

    public static final String KEY_DEVICE_SN = "device_sn";

    /**
     * Prefix of the preference key; the third-party device id is appended to it, giving one saved
     * base-info entry per device.
     */
    private final String SP_KEY_BASE_INFO = "sp_key_base_info_";

    private MGDeviceInfo mgDeviceInfo;

    private MGDevOnlineState mgDevOnlineState; //mg在线状态

    /**
     * Created lazily on the first registration. Listeners are never removed, so every refresh
     * notifies all listeners added so far.
     */
    private ArrayList<MGResponseListener<MGDeviceInfo>> mgBaseInfoCallback;

    @Override
    public DevProperty clone() {
        // Shallow copy: the clone shares the same info and state objects and the same map. The
        // listener list is not carried over, so the copy starts with no listeners.
        MGProperty property = new MGProperty();
        property.mgDeviceInfo = mgDeviceInfo;
        property.mgDevOnlineState = mgDevOnlineState;
        property.thirdProperty = thirdProperty;
        property.eseeId = eseeId;
        property.tutkId = tutkId;
        property.serialId = serialId;
        property.system = system;
        property.user = user;
        property.password = password;
        property.verify = verify;
        property.port = port;
        return property;
    }

    public void addMgBaseInfoCallback(MGResponseListener<MGDeviceInfo> listener) {
        if (mgBaseInfoCallback == null) {
            mgBaseInfoCallback = new ArrayList<>();
        }
        mgBaseInfoCallback.add(listener);
    }

    @Override
    public Map<String, String> getThirdProperty() {
        // Created on demand so callers can always put entries into the returned map without a null
        // check.
        if (thirdProperty == null) {
            thirdProperty = new HashMap<>();
        }
        return thirdProperty;
    }

    public MGDeviceInfo getMgDeviceInfo() {
        // Loads lazily from preferences only while nothing is cached. The result can still be null
        // if nothing was saved or the saved JSON does not parse.
        if (mgDeviceInfo == null) {
            refreshBaseInfoFromSp();
        }
        return mgDeviceInfo;
    }

    public void refreshDeviceOnlineState() {
        // A request is sent only when the extra is a DeviceInfo carrying third-party info;
        // otherwise the call does nothing.
        if (getExtra() instanceof DeviceInfo) {
            DeviceInfo deviceInfo = (DeviceInfo) getExtra();
            if (deviceInfo.getThirdDeviceInfo() != null) {
                String imei = deviceInfo.getThirdDeviceInfo().getThirdDeviceId();
                MgApiManager.getInstance().getMGDevOnlineState(imei, new MGResponseListener<MGDevOnlineState>() {
                    @Override
                    public void onSuccess(MGDevOnlineState mgDevOnlineState) {
                        // The new state is stored before the broadcast, so observers that query
                        // isDevOnline see the fresh value.
                        MGProperty.this.mgDevOnlineState = mgDevOnlineState;
                        // Observers of this channel receive the device id, which tells them which
                        // device's state changed.
                        LiveDataBus.getInstance().with("live_key_online_state", String.class).postValue(mgDevOnlineState.getDevice_id());
                    }

                    @Override
                    public void onFailure(int code, String message) {
                    }
                });
            }
        }
    }

    private void refreshBaseInfoFromSp() {
        // For a device whose third-party id is X, the key is sp_key_base_info_X.
        String baseJson = SPUtils.getInstance(TABLE_NAME).getString(SP_KEY_BASE_INFO + getImei(), "");
        MGDeviceInfo deviceBaseInfo = JsonUtils.fromJson(baseJson, MGDeviceInfo.class);
        // Only a non-null parse result replaces the cache, so a missing or unreadable entry leaves
        // the current value unchanged.
        if (deviceBaseInfo != null) {
            mgDeviceInfo = deviceBaseInfo;
        }
    }

    private void saveBaseInfoToSp() {
        SPUtils.getInstance(TABLE_NAME).put(SP_KEY_BASE_INFO + getImei(), JsonUtils.toJson(mgDeviceInfo));
    }

    private String getImei() {
        // Falls back to an empty id when the extra carries no third-party info.
        String imei = "";
        if (getExtra() instanceof DeviceInfo) {
            DeviceInfo deviceInfo = (DeviceInfo) getExtra();
            if (deviceInfo.getThirdDeviceInfo() != null) {
                imei = deviceInfo.getThirdDeviceInfo().getThirdDeviceId();
            }
        }
        return imei;
    }

    public void refreshDeviceBaseDeviceInfo() {
        if (getExtra() instanceof DeviceInfo) {
            DeviceInfo deviceInfo = (DeviceInfo) getExtra();
            if (deviceInfo.getThirdDeviceInfo() != null) {
                String imei = deviceInfo.getThirdDeviceInfo().getThirdDeviceId();
                MgApiManager.getInstance().getMGDeviceBaseInfo(imei, new MGResponseListener<MGDeviceInfo>() {
                    @Override
                    public void onSuccess(MGDeviceInfo mgDeviceInfo) {
                        // The field is set before saveBaseInfoToSp, which serializes this field,
                        // so the new info is what gets persisted.
                        MGProperty.this.mgDeviceInfo = mgDeviceInfo;
                        saveBaseInfoToSp();
                        if (mgBaseInfoCallback != null) {
                            for (MGResponseListener<MGDeviceInfo> listener : mgBaseInfoCallback) {
                                listener.onSuccess(mgDeviceInfo);
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // Failures are forwarded to every registered listener, while the cached
                        // and saved info stay as they were.
                        if (mgBaseInfoCallback != null) {
                            for (MGResponseListener<MGDeviceInfo> listener : mgBaseInfoCallback) {
                                listener.onFailure(code, message);
                            }
                        }
                    }
                });
            }
        }
    }

    public boolean isDevOnline() {
        // Until a state query has succeeded, the device is reported as online.
        if (mgDevOnlineState != null) {
            return mgDevOnlineState.isOnline();
        }
        return true;
    }

    public String getIccId() {
        // Reads the field directly, without the preference fallback of getMgDeviceInfo, so it
        // returns an empty string until info is loaded.
        if (mgDeviceInfo != null) {
            return mgDeviceInfo.getIccid();
        }
        return "";
    }

    public int getUsedSpace() {
        // Returns 0 while no info has been loaded or set.
        if (mgDeviceInfo != null) {
            return mgDeviceInfo.getUsed_space();
        }
        return 0;
    }

    public int getTotalSpace() {
        // Returns 0 while no info has been loaded or set.
        if (mgDeviceInfo != null) {
            return mgDeviceInfo.getTotal_space();
        }
        return 0;
    }

    public void setMgDeviceInfo(MGDeviceInfo mgDeviceInfo) {
        // Only updates memory; the value is not written to preferences here.
        this.mgDeviceInfo = mgDeviceInfo;
    }
}
