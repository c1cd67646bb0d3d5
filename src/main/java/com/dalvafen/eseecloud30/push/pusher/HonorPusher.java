/*
 * Honor channel of VendorPusher; its only member forwards the config.
 */
package com.dalvafen.eseecloud30.push.pusher;

/**
 * Honor push.
 */
public class HonorPusher extends VendorPusher {

    protected HonorPusher(PushConfig config) {
        super(config);
    }
}
