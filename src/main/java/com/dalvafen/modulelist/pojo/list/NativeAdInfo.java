/*
 * Represents a list row for a native ad object, and the constructor sets the ITEM_NATIVE_AD view
 * type. Callers attach the IAD instance, the View currently showing it with its FrameLayout layout
 * parameters, a position index, a validity duration and a force-load flag. The class only stores
 * these values, and any loading or rendering is done by code that reads them.
 */
package com.dalvafen.modulelist.pojo.list;

import android.view.View;
import android.widget.FrameLayout;

import com.dalvafen.bussiness.ad.IAD;

public class NativeAdInfo extends ListItemInfo {
    private IAD mAd;
    private long exDur;                        //广告有效时长
    private boolean mForceLoad;        //true:强制拉广告
    /**
     * Stays 0 until setItemIndex is called.
     */
    private int mItemIndex;
    /**
     * Holds a strong reference, so a stored item keeps this view in memory until setView(null) is
     * called or the item itself is released.
     */
    private View mView;                    //当前广告显示的view
    private FrameLayout.LayoutParams layoutParams;//布局

    public NativeAdInfo() {
        mViewType = ITEM_NATIVE_AD;
    }

    public IAD getAd() {
        return mAd;
    }

    public long getExDur() {
        return exDur;
    }

    public int getItemIndex() {
        return mItemIndex;
    }

    public FrameLayout.LayoutParams getLayoutParams() {
        return layoutParams;
    }

    public View getView() {
        return mView;
    }

    public boolean isForceLoad() {
        return mForceLoad;
    }

    public void setAd(IAD ad) {
        this.mAd = ad;
    }

    public void setExDur(long exDur) {
        this.exDur = exDur;
    }

    public void setForceLoad(boolean forceLoad) {
        this.mForceLoad = forceLoad;
    }

    public void setItemIndex(int itemIndex) {
        this.mItemIndex = itemIndex;
    }

    public void setLayoutParams(FrameLayout.LayoutParams layoutParams) {
        this.layoutParams = layoutParams;
    }

    public void setView(View view) {
        this.mView = view;
    }

}
