/*
 * Describes one filter entry, either a device or an event filter by type, with a key, a
 * description, an optional image resource and a checked flag. Equality and hashing rest only on
 * type, key and description, so the checked state and image can change without affecting matches
 * or a hash set's buckets.
 */
package com.bravora.modulemain.pojo;

import java.io.Serializable;
import java.util.Objects;

public class FilterTypeInfo implements Serializable {

    /**
     * These are the values for mType; the class does not check that a stored type is one of them.
     */
    public static final int TYPE_DEVICE = 0;
    public static final int TYPE_EVENT = 1;

    private int mType;
    private String mKey;
    private String mDesc;
    private int mImgRes;
    private boolean mChecked;

    /**
     * Leaves mImgRes at 0 and mChecked false.
     */
    public FilterTypeInfo(int type, String key, String desc) {
        this.mType = type;
        this.mKey = key;
        this.mDesc = desc;
    }

    public FilterTypeInfo(int type, String key, String desc, int imgRes) {
        this.mType = type;
        this.mKey = key;
        this.mDesc = desc;
        this.mImgRes = imgRes;
    }

    /**
     * Both objects need a non-null key and description, since each is compared by calling equals
     * on it. An instance never equals one of a different runtime class, because the classes must
     * match exactly.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FilterTypeInfo that = (FilterTypeInfo) o;
        return mType == that.mType &&
                mKey.equals(that.mKey) &&
                mDesc.equals(that.mDesc);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mType, mKey, mDesc);
    }

    @Override
    public String toString() {
        return "FilterTypeInfo{" +
                "mType=" + mType +
                ", mKey='" + mKey + '\'' +
                ", mDesc='" + mDesc + '\'' +
                ", mChecked=" + mChecked +
                '}';
    }

    public String getDesc() {
        return mDesc;
    }

    public int getImgRes() {
        return mImgRes;
    }

    public String getKey() {
        return mKey;
    }

    public int getType() {
        return mType;
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        this.mChecked = checked;
    }

    public void setDesc(String desc) {
        this.mDesc = desc;
    }

    public void setImgRes(int imgRes) {
        this.mImgRes = imgRes;
    }

    public void setKey(String key) {
        this.mKey = key;
    }

    public void setType(int type) {
        this.mType = type;
    }
}
