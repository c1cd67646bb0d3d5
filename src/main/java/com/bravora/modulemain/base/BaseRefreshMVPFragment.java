/*
 * Base for refreshable MVP fragments. init reads an ODM list-style flag into mODMStyle, and a host
 * can register a RefreshCallback to receive refresh and scroll events; subclasses supply getAlpha
 * and onRefresh.
 */
package com.bravora.modulemain.base;

import androidx.viewbinding.ViewBinding;

import com.bravora.commonutils.mvpbase.BaseMVPFragment;
import com.bravora.commonutils.odm.JAODMManager;
import com.bravora.commonutils.odm.round2.JAIndex;

public abstract class BaseRefreshMVPFragment<VB extends ViewBinding> extends BaseMVPFragment<VB> {

    protected boolean mODMStyle;

    public void setRefreshCallback(RefreshCallback refreshCallback) {
        mRefreshCallback = refreshCallback;
    }

    protected RefreshCallback mRefreshCallback;

    public interface RefreshCallback {
        void showRefresh();
        void refreshComplete();
        void scrollChange(float scrollY);
    }

    @Override
    protected void init() {
        JAODMManager.initManager();
        JAIndex jaIndex = JAODMManager.mJAODMManager.getJaIndex();
        // With no JAIndex available, mODMStyle keeps its default of false.
        if (jaIndex != null) {
            mODMStyle = jaIndex.isX35ListODMStyle();
        }
    }

    public abstract float getAlpha();

    public abstract void onRefresh();
}
