/*
 * Wraps a cloud event for a record list and reads thumbnail, type, times and duration from it. It
 * can also stand as an empty placeholder built from an item type alone.
 */
package com.bravora.modulemain.pojo;

import com.dalvafen.bussiness.device.cloud.CloudEventProperty;
import com.dalvafen.bussiness.device.event.EventProperty;

public class RecordItemInfoV2{
    private CloudEventProperty mEvent;
    private boolean mSelected;
    private int mItemType;
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_EMPTY = 1;

    /**
     * Casts the event, so an EventProperty that is not a CloudEventProperty throws
     * ClassCastException here.
     */
    public RecordItemInfoV2(EventProperty event) {
        this.mEvent = (CloudEventProperty) event;
        this.mItemType = TYPE_NORMAL;
    }

    /**
     * Leaves mEvent null, so only the item-type and selection accessors can be used on such an
     * item.
     */
    public RecordItemInfoV2(int type) {
        this.mItemType = type;
    }

    public String getThumbnail() {
        return mEvent.getThumbnail();
    }

    public int getType() {
        return mEvent.getType();
    }

    public int getStartTime() {
        return mEvent.getStartTime();
    }

    public int getEndTime() {
        return mEvent.getEndTime();
    }

    public int getDuration() {
        return mEvent.getDuration();
    }

    public int getItemType() {
        return mItemType;
    }

    public boolean isSelected() {
        return mSelected;
    }

    public void setSelected(boolean selected) {
        this.mSelected = selected;
    }
}
