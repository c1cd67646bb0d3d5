/*
 * Adds the OK button's click binding on top of the bindings made by
 * BaseResendVerifyActivity_ViewBinding. The superclass binds first in the constructor. unbind
 * clears this class's listener before delegating to the superclass, so the two layers are undone
 * in reverse order.
 */
package com.dalvafen.modulelogin.business.bind;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvafen.modulelogin.R;
import com.dalvafen.modulelogin.business.security.BaseResendVerifyActivity_ViewBinding;

public class BindPhoneActivity_ViewBinding extends BaseResendVerifyActivity_ViewBinding {
    private BindPhoneActivity target;

    private View view7f0b0279;

    public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        // The button is stored only for unbinding, and no field on the activity receives it.
        view = Utils.findRequiredView(source, R.id.ok_button, "method 'onClickOK'");
        view7f0b0279 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickOK(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Guards this level's unbind, so a second call throws before it reaches the superclass.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        view7f0b0279.setOnClickListener(null);
        view7f0b0279 = null;

        super.unbind();
    }
}
