/*
 * Combines the server read flag with a local record, keyed by device and time, in private
 * SharedPreferences, so setRead still counts when the same alert is loaded again.
 */
package com.bravora.modulemain.alertmessage.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.nordatra.base.utils.app.AppContext;
import com.dalvafen.http.pojo.message.AlertSimpleInfo;

/**
 * 本地记录已查看过的告警消息（设备ID + 告警时间）
 */
public class MessageReadStatusManager {

    private static final String SP_NAME = "alert_message_read_status";

    private static final MessageReadStatusManager sInstance = new MessageReadStatusManager();

    public static MessageReadStatusManager getInstance() {
        return sInstance;
    }

    private SharedPreferences sp() {
        return AppContext.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    private static String key(String eseeid, long time) {
        // Example: device "A1" at time 1000 gives the key "A1_1000".
        return eseeid + "_" + time;
    }

    public boolean isRead(AlertSimpleInfo info) {
        // A null info counts as unread; either flag being set is enough.
        return info != null && (info.isRead() || sp().getBoolean(key(info.getEseeid(), info.getTime()), false));
    }

    public void setRead(AlertSimpleInfo info) {
        if (info != null) {
            // apply writes in the background; the object's own flag is set too, so isRead on it is
            // true at once.
            sp().edit().putBoolean(key(info.getEseeid(), info.getTime()), true).apply();
            info.setRead(true);
        }
    }
}
