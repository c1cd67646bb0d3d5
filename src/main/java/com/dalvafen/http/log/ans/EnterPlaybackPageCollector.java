/*
 * A collector contract for the playback type, the cloud status flag and the referring model.
 */
package com.dalvafen.http.log.ans;

import com.dalvafen.bussiness.log.IStsLogCollector;

public interface EnterPlaybackPageCollector extends IStsLogCollector {
    void setPlaybackType(String type);

    void setCloudStatus(boolean isCloudStatus);

    void setReferModel(String referModel);
}
