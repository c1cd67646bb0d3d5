/*
 * Routes taps on the troubleshooting page's back icon and "know it" text to the activity's
 * handlers, without assigning any fields. Both views are required, so the constructor throws if
 * the layout lacks either one. The views are kept only so that unbind can remove their listeners,
 * and a second unbind call throws.
 */
package com.dalvafen.modulelogin.business.tip;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvafen.modulelogin.R;

/**
 * 登录疑难解答页面ViewBinding
 */
public class LoginTipActivity_ViewBinding implements Unbinder {
    private LoginTipActivity target;

    private View backView;
    private View knowItView;

    public LoginTipActivity_ViewBinding(LoginTipActivity target) {
        // The decor view is the lookup root, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    public LoginTipActivity_ViewBinding(final LoginTipActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.common_title_back_iv, "method 'onClickBack'");
        backView = view;
        // The debouncing listener lets only one click through until the current one has been
        // posted.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.know_it_tv, "method 'onKnowItClick'");
        knowItView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onKnowItClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // This binding has no activity fields to clear. Only the two listeners are removed below.
        target = null;

        backView.setOnClickListener(null);
        backView = null;
        knowItView.setOnClickListener(null);
        knowItView = null;
    }
}
