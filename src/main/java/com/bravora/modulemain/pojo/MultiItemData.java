/*
 * Holds one entry for a selection list: a title, two drawable resource ids for the selected and
 * unselected states, and an int value.
 */
package com.bravora.modulemain.pojo;

/**
 * 弹窗选择列表的一项：标题、选中与未选中图标和取值
 */
public class MultiItemData {

    private String title;
    private int selectedImgResId;
    private int unselectedImgResId;
    /**
     * This is set only in the constructor, and no setter exists, so an item keeps the values it
     * was created with.
     */
    private int value;

    public MultiItemData(String title, int selectedImgResId, int unselectedImgResId, int value) {
        this.title = title;
        this.selectedImgResId = selectedImgResId;
        this.unselectedImgResId = unselectedImgResId;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public int getSelectedImgResId() {
        return selectedImgResId;
    }

    public int getUnselectedImgResId() {
        return unselectedImgResId;
    }

    public int getValue() {
        return value;
    }
}
