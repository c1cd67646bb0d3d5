/*
 * Issues GET calls to the MG device platform for a device id and passes the raw reply to
 * MGCallAdapter, which parses it for the typed listener. Both public calls share one private
 * request method and differ only in the endpoint path. The instance is a lazily created,
 * double-checked singleton, and its host is read from a system property once, when that instance
 * is built, then kept in a public mutable field.
 */
package com.melmeria.module.mg.api;

import com.dalvafen.http.http.JAHttpManager;
import com.dalvafen.http.http.request.JARequestBuild;
import com.dalvafen.http.http.response.JAResponseListener;
import com.melmeria.module.mg.api.pojo.MGDevOnlineState;
import com.melmeria.module.mg.api.pojo.MGDeviceInfo;

import java.io.IOException;
import java.net.URLEncoder;

import okhttp3.Call;

/**
 * Calls of the MG device platform. The host is the setting "mg.api.host".
 */
public class MgApiManager {

    interface Path {

        String GET_DEVICE_BASE_INFO = "/api/v1/device/info";

        String GET_DEVICE_ONLINE_STATE = "/api/v1/device/online";
    }

    private static volatile MgApiManager mInstance;
    /**
     * This is evaluated when the singleton is constructed, so a property set later has no effect
     * unless the field is reassigned.
     */
    public String host = System.getProperty("mg.api.host", "https://mg.example");

    private MgApiManager() {
    }

    /**
     * Uses double-checked locking; because mInstance is volatile, other threads see a fully
     * constructed object.
     */
    public static MgApiManager getInstance() {
        if (mInstance == null) {
            synchronized (MgApiManager.class) {
                if (mInstance == null) {
                    mInstance = new MgApiManager();
                }
            }
        }
        return mInstance;
    }

    public void getMGDeviceBaseInfo(String imei, MGResponseListener<MGDeviceInfo> listener) {
        request(Path.GET_DEVICE_BASE_INFO, imei, listener);
    }

    public void getMGDevOnlineState(String imei, MGResponseListener<MGDevOnlineState> listener) {
        request(Path.GET_DEVICE_ONLINE_STATE, imei, listener);
    }

    private <D> void request(String path, String imei, final MGResponseListener<D> listener) {
        JARequestBuild requestBuild = new JARequestBuild();
        // A null imei becomes an empty device_id, and the id is URL-encoded, so "86 1" is sent as
        // "86+1".
        requestBuild.setUrl(host + path + "?device_id=" + URLEncoder.encode(imei == null ? "" : imei));
        JAHttpManager.getInstance().doCall(requestBuild.build(), new JAResponseListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Transport failures bypass MGCallAdapter and reach the listener directly, with
                // code -1 and the exception message.
                listener.onFailure(-1, e.getMessage());
            }

            @Override
            public void onResponse(Call call, int code, Object data) {
                // Every delivered response comes here whatever its code; data is cast to String
                // and parsing is left to MGCallAdapter.
                MGCallAdapter.adapterCall((String) data, listener);
            }
        });
    }
}
