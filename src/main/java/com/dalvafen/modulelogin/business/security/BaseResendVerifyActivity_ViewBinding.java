package com.dalvafen.modulelogin.business.security;

import android.view.View;

import butterknife.Unbinder;

/**
 * BaseResendVerifyActivity binds its views through ActivityPswSettingsBinding, so this base binding
 * only holds the target for the subclasses' bindings.
 */
public class BaseResendVerifyActivity_ViewBinding implements Unbinder {
    private BaseResendVerifyActivity target;

    public BaseResendVerifyActivity_ViewBinding(BaseResendVerifyActivity target, View source) {
        this.target = target;
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
    }
}
