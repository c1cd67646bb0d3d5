/*
 * Plain holder for one guide entry: a numeric image id, a numeric text id, a text string and a
 * SpannableString, each set and read on its own with no checks.
 */
package com.dalvafen.device.pojo;

import android.text.SpannableString;

public class GuideItemInfo {

    private int mImageId;
    private int mTextId;
    private String mTextStr;
    private SpannableString mSpannableString;

    public GuideItemInfo() {
    }

    @Override
    public String toString() {
        // Builds a debug string of all four fields. The SpannableString appears through its own
        // toString, and a null field prints as null.
        return "GuideItemInfo{" +
                "mImageId=" + mImageId +
                ", mTextId=" + mTextId +
                ", mTextStr='" + mTextStr + '\'' +
                ", mSpannableString=" + mSpannableString +
                '}';
    }

    public int getImageId() {
        return mImageId;
    }

    public void setImageId(int imageId) {
        mImageId = imageId;
    }

    public SpannableString getSpannableString() {
        return mSpannableString;
    }

    public void setSpannableString(SpannableString spannableString) {
        mSpannableString = spannableString;
    }

    public int getTextId() {
        return mTextId;
    }

    public void setTextId(int textId) {
        mTextId = textId;
    }

    public String getTextStr() {
        return mTextStr;
    }

    public void setTextStr(String textStr) {
        mTextStr = textStr;
    }
}
