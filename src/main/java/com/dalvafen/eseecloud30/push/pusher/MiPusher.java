/*
 * Xiaomi channel of VendorPusher; its only member forwards the config.
 */
package com.dalvafen.eseecloud30.push.pusher;

/**
 * Xiaomi MiPush push.
 */
public class MiPusher extends VendorPusher {

    protected MiPusher(PushConfig config) {
        super(config);
    }
}
