/*
 * Binds MainLoginActivity's views and click handlers from a root view, and clears them again in
 * unbind. Each required lookup goes through ButterKnife's Utils, which throws an exception naming
 * the field when the id is missing from the layout. Four views also get debounced click listeners
 * that forward to the activity. Each of those views is kept in its own field so unbind can remove
 * its listener. unbind may run only once, because a second call throws.
 */
package com.dalvafen.modulelogin.business;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvafen.modulelogin.R;
import com.dalvafen.modulelogin.view.ThirdpartyLoginView;

public class MainLoginActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which also marks the bindings as already cleared.
     */
    private MainLoginActivity target;

    /**
     * Kept only so unbind can detach the click listener from the experience view.
     */
    private View view7f0b034b;
    private View view7f0b034e;
    private View view7f0b034d;
    private View view7f0b034f;

    /**
     * Searches from the activity window's decor view, so the activity's content view must already
     * be set when this runs.
     */
    public MainLoginActivity_ViewBinding(MainLoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MainLoginActivity_ViewBinding(final MainLoginActivity target, View source) {
        this.target = target;

        View view;
        target.mLoginRootLayout = Utils.findRequiredViewAsType(source, R.id.login_root, "field 'mLoginRootLayout'", ConstraintLayout.class);
        target.mThirdLoginTitleTv = Utils.findRequiredViewAsType(source, R.id.third_login_title, "field 'mThirdLoginTitleTv'", TextView.class);
        target.mThirdLoginLayout = Utils.findRequiredViewAsType(source, R.id.third_login_layout, "field 'mThirdLoginLayout'", ThirdpartyLoginView.class);
        // Looked up once as a plain View, so the same instance can be cast into the field and can
        // also receive the listener.
        view = Utils.findRequiredView(source, R.id.login_experience_tv, "field 'mLoginExperienceTv' and method 'onClickExperience'");
        target.mLoginExperienceTv = Utils.castView(view, R.id.login_experience_tv, "field 'mLoginExperienceTv'", TextView.class);
        view7f0b034b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // onClickExperience takes no argument, unlike the other three handlers, which
                // receive the clicked view.
                target.onClickExperience();
            }
        });
        view = Utils.findRequiredView(source, R.id.verify_code_login_tv, "field 'mVerifyLoginTv' and method 'onClickVerifyCodeLogin'");
        // Stored without castView, so no type check runs on this view.
        target.mVerifyLoginTv = view;
        view7f0b034e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickVerifyCodeLogin(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.psw_login_tv, "field 'mPswLoginTv' and method 'onClickPswLogin'");
        target.mPswLoginTv = view;
        view7f0b034d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickPswLogin(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_problem_tv, "field 'mLoginProblemTv' and method 'onClickLoginProblem'");
        target.mLoginProblemTv = Utils.castView(view, R.id.login_problem_tv, "field 'mLoginProblemTv'", TextView.class);
        view7f0b034f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickLoginProblem(p0);
            }
        });
        target.mTitleWelcomeTv = Utils.findRequiredViewAsType(source, R.id.title_welcome, "field 'mTitleWelcomeTv'", TextView.class);
        target.mLoginRadioGroup = Utils.findRequiredViewAsType(source, R.id.login_tab_layout, "field 'mLoginRadioGroup'", RadioGroup.class);
    }

    @Override
    public void unbind() {
        // Copies the target into a local before nulling the field, so the activity's fields can
        // still be cleared below.
        MainLoginActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mLoginRootLayout = null;
        target.mThirdLoginTitleTv = null;
        target.mThirdLoginLayout = null;
        target.mLoginExperienceTv = null;
        target.mVerifyLoginTv = null;
        target.mPswLoginTv = null;
        target.mLoginProblemTv = null;
        target.mTitleWelcomeTv = null;
        target.mLoginRadioGroup = null;

        // Listeners are removed as well as fields, so the views no longer hold the anonymous
        // classes that reference the activity.
        view7f0b034b.setOnClickListener(null);
        view7f0b034b = null;
        view7f0b034e.setOnClickListener(null);
        view7f0b034e = null;
        view7f0b034d.setOnClickListener(null);
        view7f0b034d = null;
        view7f0b034f.setOnClickListener(null);
        view7f0b034f = null;
    }
}
