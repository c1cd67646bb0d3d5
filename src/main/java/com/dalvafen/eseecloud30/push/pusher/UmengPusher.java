/*
 * Umeng channel of VendorPusher; its only member forwards the config.
 */
package com.dalvafen.eseecloud30.push.pusher;

/**
 * Umeng push.
 */
public class UmengPusher extends VendorPusher {

    protected UmengPusher(PushConfig config) {
        super(config);
    }
}
