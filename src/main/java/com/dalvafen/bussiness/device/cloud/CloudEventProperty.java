/*
 * Adds the cloud copy's storage details (bucket, path, cloud type, token prefix, thumbnail) to a
 * recorded event, plus callback-based lookups of its thumbnail and URL.
 */
package com.dalvafen.bussiness.device.cloud;

import com.dalvafen.bussiness.bus.BusCallback1;
import com.dalvafen.bussiness.device.event.EventProperty;

public interface CloudEventProperty extends EventProperty {
    void getThumbnailSync(BusCallback1 callback);

    void getUrl(BusCallback1 callback);

    String getDate();

    String getBucket();

    int getCloudType();

    String getPath();

    String getThumbnail();

    String getTokenPrefix();
}
