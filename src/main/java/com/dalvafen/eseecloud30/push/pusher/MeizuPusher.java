/*
 * Meizu channel of VendorPusher; its only member forwards the config.
 */
package com.dalvafen.eseecloud30.push.pusher;

/**
 * Meizu Flyme push.
 */
public class MeizuPusher extends VendorPusher {

    protected MeizuPusher(PushConfig config) {
        super(config);
    }
}
