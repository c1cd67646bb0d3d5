/*
 * A row model for an alarm tone in a multi-type list: item type, display name, optional tone id
 * and a checked flag.
 */
package com.bravora.modulemain.x350.bean;

import com.bravora.commonutils.adapter.quick.entity.MultiItemEntity;

/**
 * X35设备报警音
 **/
public class X35DevAlarmWarningTone implements MultiItemEntity {

    private int itemType;

    private String name;

    /**
     * Boxed so it stays null until withToneId or setToneId supplies a value.
     */
    private Integer toneId;

    private boolean isChecked = false;

    public X35DevAlarmWarningTone(int type, String name) {
        this.itemType = type;
        this.name = name;
    }

    public X35DevAlarmWarningTone(int type, String name, boolean inChecked) {
        this.itemType = type;
        this.name = name;
        this.isChecked = inChecked;
    }

    /**
     * Sets the id and returns the same object, so it can be chained directly after a constructor.
     */
    public X35DevAlarmWarningTone withToneId(int toneId) {
        setToneId(toneId);
        return this;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getName() {
        return name;
    }

    public Integer getToneId() {
        return toneId;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setToneId(Integer toneId) {
        this.toneId = toneId;
    }
}
