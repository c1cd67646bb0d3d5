/*
 * Cloud storage calls keyed by cloud type, token prefix, bucket and path: signing a playlist path
 * and fetching a thumbnail, both answered through callbacks.
 */
package com.dalvafen.bussiness.device.cloud;

import com.dalvafen.bussiness.bus.BusCallback;
import com.dalvafen.bussiness.bus.BusCallback1;

public interface CloudOperator {
    void signContent(int cloudType, String tokenPrefix, String bucket, String m3u8Path, BusCallback1 callback);

    void getThumbnail(int cloudType, String tokenPrefix, String bucket, String jpgPath, BusCallback callback);
}
