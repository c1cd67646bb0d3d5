/*
 * Contract for one push platform's client: registration with a callback, alias binding by sn and
 * group, platform identity, registration id, enable or disable, and cancelling a notification.
 */
package com.dalvafen.bussiness.push;

import android.content.Context;

public interface IPusher {

    boolean register(PushCallback callback);

    void unregister();

    boolean isRegistered();

    void deleteAlias(String alias, String group, PushCallback callback);

    void setAlias(String sn, String group, PushCallback callback);

    String getPlatform();

    IPushFactory.PlatformType getPlatformType();

    String getRegId();

    void enable();

    void disable();

    boolean isPushStopped(Context context);

    void cancelNotify(int notifyId);
}
