/*
 * Huawei channel of VendorPusher; its only member forwards the config.
 */
package com.dalvafen.eseecloud30.push.pusher;

/**
 * Huawei HMS push.
 */
public class HWPusher extends VendorPusher {

    protected HWPusher(PushConfig config) {
        super(config);
    }
}
