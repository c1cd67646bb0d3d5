package com.dalvafen.bussiness.push;

public interface PushCallback {

    /**
     * The pusher got its registration id and can be bound to the account.
     */
    void onPusherAvailable(IPusher pusher);
}
