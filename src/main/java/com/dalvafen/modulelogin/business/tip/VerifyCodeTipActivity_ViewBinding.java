/*
 * Binds the title, "know it" and action text views of VerifyCodeTipActivity. It routes taps on
 * them, and on the back icon, to onKnowItClick, onPswLoginClick and onClickBack. The constructor
 * throws if any required view is missing or is not a TextView. unbind nulls the three fields,
 * detaches the three listeners, and throws if it is called again.
 */
package com.dalvafen.modulelogin.business.tip;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvafen.modulelogin.R;

/**
 * 验证码收不到疑难解答页面ViewBinding
 */
public class VerifyCodeTipActivity_ViewBinding implements Unbinder {
    private VerifyCodeTipActivity target;

    private View knowItView;
    private View actionView;
    private View backView;

    public VerifyCodeTipActivity_ViewBinding(VerifyCodeTipActivity target) {
        // Uses the decor view as root, so this must run after the layout is set.
        this(target, target.getWindow().getDecorView());
    }

    public VerifyCodeTipActivity_ViewBinding(final VerifyCodeTipActivity target, View source) {
        this.target = target;

        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.verify_code_tip_title, "field 'mTitleTv'", TextView.class);

        View view;
        // One lookup feeds both the field and its click handler, and the description names both
        // for error messages.
        view = Utils.findRequiredView(source, R.id.know_it_tv, "field 'mKnowItTv' and method 'onKnowItClick'");
        target.mKnowItTv = Utils.castView(view, R.id.know_it_tv, "field 'mKnowItTv'", TextView.class);
        knowItView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onKnowItClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.action_tv, "field 'mActionTv' and method 'onPswLoginClick'");
        // castView throws if the view is not a TextView.
        target.mActionTv = Utils.castView(view, R.id.action_tv, "field 'mActionTv'", TextView.class);
        actionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPswLoginClick(p0);
            }
        });

        // The back icon only gets a handler, with no field.
        view = Utils.findRequiredView(source, R.id.common_title_back_iv, "method 'onClickBack'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The activity is read into a local because this.target is nulled before the fields are
        // cleared.
        VerifyCodeTipActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleTv = null;
        target.mKnowItTv = null;
        target.mActionTv = null;

        // Removing the listeners drops the views' references to the activity captured by the
        // anonymous listeners.
        knowItView.setOnClickListener(null);
        knowItView = null;
        actionView.setOnClickListener(null);
        actionView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
