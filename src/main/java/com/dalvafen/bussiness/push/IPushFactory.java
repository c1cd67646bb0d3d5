package com.dalvafen.bussiness.push;

import android.content.Context;

import java.util.Set;

/**
 * Builds the pusher of the first platform that is both required and usable on this device.
 */
public interface IPushFactory {

    enum PlatformType {
        FCM, HMS, HONOR, JPUSH, MEIZU, MI, OPPO, UMENG, VIVO
    }

    /**
     * @return the pusher, or null when no required platform is usable
     */
    IPusher create(Context context, Set<PlatformType> requirePlatforms);
}
