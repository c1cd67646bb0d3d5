/*
 * Binds the views of a SecurityAuthActivity layout into the activity's fields. It also routes taps
 * on the OK button, protocol checkbox changes and taps on the back icon to the activity's
 * handlers. The constructor looks up each view under the given root and throws if one is missing
 * or has the wrong type. unbind later clears the same fields and listeners, so it must run after
 * the constructor and only once, because a second call throws.
 */
package com.dalvafen.modulelogin.business.security;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvafen.modulelogin.R;
import com.dalvafen.modulelogin.view.JALoginEditText;

/**
 * 安全认证基类页面ViewBinding
 */
public class SecurityAuthActivity_ViewBinding implements Unbinder {
    private SecurityAuthActivity target;

    /**
     * Views that received listeners are kept only so that unbind can detach those listeners later.
     */
    private View okButtonView;
    private View protocolCbView;
    private View backView;

    public SecurityAuthActivity_ViewBinding(SecurityAuthActivity target) {
        // Uses the window's decor view as the lookup root, so the content view must already be set
        // when this binding is built.
        this(target, target.getWindow().getDecorView());
    }

    public SecurityAuthActivity_ViewBinding(final SecurityAuthActivity target, View source) {
        this.target = target;

        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mTipsTv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'mTipsTv'", TextView.class);
        target.mJALoginEditText = Utils.findRequiredViewAsType(source, R.id.login_edt, "field 'mJALoginEditText'", JALoginEditText.class);

        View view;
        // A single lookup serves both the field and the click handler. The description string
        // names both so that a failure message points at each of them.
        view = Utils.findRequiredView(source, R.id.ok_button, "field 'mOKButton' and method 'onClickOK'");
        target.mOKButton = Utils.castView(view, R.id.ok_button, "field 'mOKButton'", TextView.class);
        okButtonView = view;
        // The debouncing listener ignores further clicks until the current one has been posted, so
        // a fast double tap reaches onClickOK only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickOK(p0);
            }
        });

        target.mProtocolGroup = Utils.findRequiredViewAsType(source, R.id.protocol_group, "field 'mProtocolGroup'", Group.class);

        view = Utils.findRequiredView(source, R.id.protocol_cb, "field 'mProtocolCb' and method 'onProtocolCheckedChanged'");
        target.mProtocolCb = Utils.castView(view, R.id.protocol_cb, "field 'mProtocolCb'", CheckBox.class);
        protocolCbView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                // Passes the new checked state straight through. It fires on every change,
                // including changes made in code with setChecked.
                target.onProtocolCheckedChanged(p0, p1);
            }
        });

        target.mProtocolTv = Utils.findRequiredViewAsType(source, R.id.agree_protocol_tv, "field 'mProtocolTv'", TextView.class);

        // The back icon is wired for clicks only, and no activity field receives it.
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
        // The activity is read into a local first because this.target is nulled before the
        // activity fields are cleared.
        SecurityAuthActivity target = this.target;
        // A second unbind call fails here instead of reaching null views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleTv = null;
        target.mTipsTv = null;
        target.mJALoginEditText = null;
        target.mOKButton = null;
        target.mProtocolGroup = null;
        target.mProtocolCb = null;
        target.mProtocolTv = null;

        // The anonymous listeners capture the activity, so clearing them drops the views'
        // references to it.
        okButtonView.setOnClickListener(null);
        okButtonView = null;
        ((CompoundButton) protocolCbView).setOnCheckedChangeListener(null);
        protocolCbView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
