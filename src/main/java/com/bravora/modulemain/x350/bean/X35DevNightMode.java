/*
 * A row model for a list of night-mode options, handed to a multi-type adapter through
 * getItemType. key identifies the option, while title, subTitle and imgId are display content.
 * Each constructor fills a different subset of these fields and leaves the rest null, 0 or false.
 * Setters then let callers change the checked, recommend, last-position and tip state after
 * construction.
 */
package com.bravora.modulemain.x350.bean;

import com.bravora.commonutils.adapter.quick.entity.MultiItemEntity;

public class X35DevNightMode implements MultiItemEntity {
    private int itemType;
    private int imgId;
    /**
     * Set by every constructor, unlike title, subTitle and imgId.
     */
    private String key;
    private boolean isChecked = false;
    private boolean isRecommendShow = false;
    private String title;
    private String subTitle;

    private boolean isLastPosition = false;

    /**
     * Starts empty rather than null, so getBeforeV2Tips returns a non-null value unless
     * setBeforeV2 is given null.
     */
    private String beforeV2Tips = "";

    /**
     * Image-only form: title and subTitle stay null.
     */
    public X35DevNightMode(int itemType, int imgId, String key) {
        this.itemType = itemType;
        this.imgId = imgId;
        this.key = key;
    }

    /**
     * Text-only form: imgId stays 0 and subTitle stays null.
     */
    public X35DevNightMode(int itemType, String title, String key) {
        this.itemType = itemType;
        this.title = title;
        this.key = key;
    }

    public X35DevNightMode(int itemType, String title, String subTitle, String key) {
        this.itemType = itemType;
        this.title = title;
        this.subTitle = subTitle;
        this.key = key;
    }

    public X35DevNightMode(int itemType, String title, String subTitle, int imgId, String key) {
        this.itemType = itemType;
        this.title = title;
        this.subTitle = subTitle;
        this.imgId = imgId;
        this.key = key;
    }

    /**
     * The only constructor that sets isLastPosition; the others leave it false until
     * setLastPosition is called.
     */
    public X35DevNightMode(int itemType, String title, String subTitle, int imgId, String key, boolean isLastPosition) {
        this.itemType = itemType;
        this.title = title;
        this.subTitle = subTitle;
        this.imgId = imgId;
        this.key = key;
        this.isLastPosition = isLastPosition;
    }

    public String getBeforeV2Tips() {
        return beforeV2Tips;
    }

    public int getImgId() {
        return imgId;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getKey() {
        return key;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isLastPosition() {
        return isLastPosition;
    }

    public boolean isRecommendShow() {
        return isRecommendShow;
    }

    /**
     * Its name differs from the getter: it writes the value that getBeforeV2Tips returns.
     */
    public void setBeforeV2(String beforeV2) {
        beforeV2Tips = beforeV2;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLastPosition(boolean lastPosition) {
        isLastPosition = lastPosition;
    }

    public void setRecommendShow(boolean recommendShow) {
        isRecommendShow = recommendShow;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
