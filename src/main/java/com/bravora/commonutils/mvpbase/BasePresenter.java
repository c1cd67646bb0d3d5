package com.bravora.commonutils.mvpbase;

import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * Holds its view weakly; getView() is null once the view is detached or gone.
 */
public abstract class BasePresenter<V extends IBaseView> implements IBasePresenter<V> {

    private WeakReference<V> mViewRef;

    /**
     * Called once the view is attached.
     */
    protected abstract void init();

    @Override
    public void onAttach(V view) {
        mViewRef = new WeakReference<>(view);
        init();
    }

    @Override
    public void onDetach() {
        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
        }
    }

    public V getView() {
        return mViewRef == null ? null : mViewRef.get();
    }

    public boolean isViewAttached() {
        return getView() != null;
    }

    public boolean isAttach() {
        return isViewAttached();
    }

    /**
     * The view's context, null when detached.
     */
    public Context getContext() {
        V view = getView();
        return view == null ? null : view.getContext();
    }
}
