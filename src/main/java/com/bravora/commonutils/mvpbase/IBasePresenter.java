package com.bravora.commonutils.mvpbase;

/**
 * Presenter of a view: attached when the view is created, detached when it goes.
 */
public interface IBasePresenter<V extends IBaseView> {

    void onAttach(V view);

    void onDetach();
}
