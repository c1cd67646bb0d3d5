package com.dalvafen.eseecloud30.push.pusher;

/**
 * Firebase Cloud Messaging push.
 */
public class FCMPusher extends VendorPusher {

    protected FCMPusher(PushConfig config) {
        super(config);
    }
}
