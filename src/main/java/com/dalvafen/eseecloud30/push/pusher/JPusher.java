/*
 * JPush channel of VendorPusher; its only member forwards the config.
 */
package com.dalvafen.eseecloud30.push.pusher;

/**
 * JPush (JiGuang) push.
 */
public class JPusher extends VendorPusher {

    protected JPusher(PushConfig config) {
        super(config);
    }
}
