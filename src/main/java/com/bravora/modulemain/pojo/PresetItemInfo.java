/*
 * Models one preset entry: either an add-preset entry, or a preset with an image path, a preset
 * position, a name, a second position index and a bound PTZPreset. itemType tells the two kinds
 * apart, and every value is set one at a time by its setter or by bindPreset.
 */
package com.bravora.modulemain.pojo;

import com.dalvafen.bussiness.device.ptz.PTZPreset;

public class PresetItemInfo {

    public static final int TYPE_ADD_PRESET = 1;
    public static final int TYPE_ITEM_PRESET = 2;

    /**
     * New items are preset items until setItemType changes them.
     */
    private int itemType = TYPE_ITEM_PRESET;
    private String mImagePath;  //图片绝对路径
    /**
     * Starts at INVALID_PRESET_POSITION (-1). That is a compile-time constant, so using it before
     * its declaration compiles.
     */
    private int mPresetPosition = INVALID_PRESET_POSITION;   //预置点位置
    private String presetName;
    private int mPosition;
    private PTZPreset mPreset;

    public static final int INVALID_PRESET_POSITION = -1;

    /**
     * Builds a JSON-style string by concatenation. String values are wrapped in quotes without
     * escaping, so a null path or name prints as null inside quotes; mPreset uses its own
     * toString.
     */
    @Override
    public String toString() {
        return "{" +
                "\"itemType\":" + itemType + "," +
                "\"mImagePath\":\"" + mImagePath + "\"," +
                "\"mPresetPosition\":" + mPresetPosition + "," +
                "\"presetName\":\"" + presetName + "\"," +
                "\"mPosition\":" + mPosition + "," +
                "\"mPreset\":" + mPreset +
                '}';
    }

    public void bindPreset(PTZPreset preset){
        this.mPreset = preset;
    }

    public String getImagePath() {
        return mImagePath;
    }

    public int getItemType() {
        return itemType;
    }

    public int getPosition() {
        return mPosition;
    }

    public PTZPreset getPreset() {
        return mPreset;
    }

    public String getPresetName() {
        return presetName;
    }

    public int getPresetPosition() {
        return mPresetPosition;
    }

    /**
     * 是否被选中（是否是当前预置点）
     */
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setImagePath(String imagePath) {
        mImagePath = imagePath;
    }

    public void setItemType(int type) {
        itemType = type;
    }

    public void setPosition(int position) {
        mPosition = position;
    }

    public void setPresetName(String presetName) {
        this.presetName = presetName;
    }

    public void setPresetPosition(int presetPosition) {
        mPresetPosition = presetPosition;
    }
}
