/*
 * Presents a single picture taken at one moment through the EventProperty interface, so it can sit
 * in a record list beside ranged events. It has no span: the end time equals the start time and
 * the duration is 0, and the type is the picture type given to the constructor. The list getters
 * return empty lists, except getContainRecordList and getAITypes, which return null, and every add
 * method ignores its input.
 */
package com.bravora.modulemain.pojo;

import com.dalvafen.bussiness.device.event.AIAbstractInfo;
import com.dalvafen.bussiness.device.event.AIType;
import com.dalvafen.bussiness.device.event.EventProperty;

import java.util.Collections;
import java.util.List;
import java.util.Set;

public class RecordPicEventProperty implements EventProperty {
    private int mStartTime;
    private int mPicType;
    private int mIdentifyIndex;

    /**
     * index is kept only for getIdentifyIndex; getIndex still returns 0.
     */
    public RecordPicEventProperty(int startTime, int picType, int index) {
        mStartTime = startTime;
        mPicType = picType;
        mIdentifyIndex = index;
    }

    @Override
    public int getStartTime() {
        return mStartTime;
    }

    @Override
    public int getEndTime() {
        return mStartTime;
    }

    @Override
    public int getDuration() {
        return 0;
    }

    @Override
    public int getType() {
        return mPicType;
    }

    @Override
    public String getLocalStartTime() {
        return "";
    }

    @Override
    public String getLocalEndTime() {
        return "";
    }

    @Override
    public List<EventProperty> splitSelf() {
        return Collections.emptyList();
    }

    @Override
    public int getIndex() {
        return 0;
    }

    /**
     * Returns null rather than an empty list, so callers must check before iterating.
     */
    @Override
    public List<EventProperty> getContainRecordList() {
        return null;
    }

    @Override
    public void addContainRecordList(List<EventProperty> eventProperties) {

    }

    @Override
    public int getFinalStartTimePoint() {
        return 0;
    }

    @Override
    public boolean isHumanoidType() {
        return false;
    }

    @Override
    public List<AIAbstractInfo> getAIAbstractInfos() {
        return Collections.emptyList();
    }

    @Override
    public void addAIAbstractInfo(AIAbstractInfo abstractInfo) {

    }

    @Override
    public List<Integer> getTimePoints() {
        return Collections.emptyList();
    }

    /**
     * Also null, like getHighPriorityAIType below, so a picture reports no AI types.
     */
    @Override
    public Set<AIType> getAITypes() {
        return null;
    }

    @Override
    public void addAITypes(List<AIType> aiTypes) {

    }

    @Override
    public AIType getHighPriorityAIType() {
        return null;
    }

    public int getIdentifyIndex() {
        return mIdentifyIndex;
    }
}
