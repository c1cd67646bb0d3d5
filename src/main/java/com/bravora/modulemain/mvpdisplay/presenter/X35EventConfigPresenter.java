package com.bravora.modulemain.mvpdisplay.presenter;

/**
 * X35 回放页配置: 在 EventConfigPresenter 的基础上按设备实际的云存状态回答
 */
public class X35EventConfigPresenter extends EventConfigPresenter {

    @Override
    public boolean hasBought() {
        return mWrapper != null && mWrapper.getCloud() != null && mWrapper.getCloud().hasBought(Math.max(mChannel, 0));
    }

    @Override
    public boolean isGroup() {
        return mWrapper != null && mWrapper.isGroup();
    }
}
