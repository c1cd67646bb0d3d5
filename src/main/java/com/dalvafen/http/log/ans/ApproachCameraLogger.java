/*
 * Behaves as ReOfflineCameraLogger but reports under the source ApproachCamera.
 */
package com.dalvafen.http.log.ans;

public class ApproachCameraLogger extends ReOfflineCameraLogger {

    @Override
    public String getSource() {
        return "ApproachCamera";
    }
}
