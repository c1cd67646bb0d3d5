/*
 * Declares setters for a live-view help record: a list of question types plus the device id, type
 * and model.
 */
package com.dalvafen.http.log.collector;

import com.dalvafen.bussiness.log.IStsLogCollector;
import java.util.List;

public interface LiveSurfaceHelpCollector extends IStsLogCollector {
    void questionType(List<String> questionType);

    void deviceId(String deviceId);

    void deviceType(String deviceType);

    void model(String model);
}
