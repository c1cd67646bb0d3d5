/*
 * Read and update contract for a recorded event: time range and local time strings, type and
 * index, AI types and abstract info, the records it contains, and splitting itself into parts.
 */
package com.dalvafen.bussiness.device.event;

import java.util.List;
import java.util.Set;

public interface EventProperty {
    int getStartTime();

    int getEndTime();

    int getDuration();

    List<Integer> getTimePoints();

    int getFinalStartTimePoint();

    void addContainRecordList(List<EventProperty> linkedList);

    AIType getHighPriorityAIType();

    void addAITypes(List<AIType> aiTypes);

    void addAIAbstractInfo(AIAbstractInfo info);

    List<AIAbstractInfo> getAIAbstractInfos();

    Set<AIType> getAITypes();

    List<EventProperty> getContainRecordList();

    int getIndex();

    String getLocalStartTime();

    String getLocalEndTime();

    int getType();

    boolean isHumanoidType();

    List<EventProperty> splitSelf();
}
