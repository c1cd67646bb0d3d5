/*
 * Extends the resend-verify binding with one handler. After the parent binds its views, taps on
 * the OK button go to the activity's onClickOK. unbind detaches that listener, then hands over to
 * the parent's unbind.
 */
package com.dalvafen.modulelogin.business.security.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvafen.modulelogin.R;
import com.dalvafen.modulelogin.business.security.BaseResendVerifyActivity_ViewBinding;

/**
 * 新设置密码页面ViewBinding
 */
public class PswSettingsActivity_ViewBinding extends BaseResendVerifyActivity_ViewBinding {
    private PswSettingsActivity target;

    private View okButtonView;

    public PswSettingsActivity_ViewBinding(PswSettingsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PswSettingsActivity_ViewBinding(final PswSettingsActivity target, View source) {
        // The parent binding must run first, so its views are bound before the OK button is wired.
        super(target, source);
        this.target = target;

        View view;
        // The OK button gets no field assignment here. It is only wired for clicks.
        view = Utils.findRequiredView(source, R.id.ok_button, "method 'onClickOK'");
        okButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickOK(p0);
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the listener means a second unbind call fails at the check above.
        target = null;

        okButtonView.setOnClickListener(null);
        okButtonView = null;

        super.unbind();
    }
}
