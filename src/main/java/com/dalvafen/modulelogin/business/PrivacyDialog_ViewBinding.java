/*
 * Fills PrivacyDialog's seven TextView fields from a root view and nulls them in unbind.
 * PrivacyDialog calls ButterKnife.bind only after setContentView, so the decor view already holds
 * these ids. A missing id makes the required lookup throw.
 */
package com.dalvafen.modulelogin.business;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvafen.modulelogin.R;

public class PrivacyDialog_ViewBinding implements Unbinder {
    private PrivacyDialog target;

    public PrivacyDialog_ViewBinding(PrivacyDialog target) {
        // Searches the dialog window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public PrivacyDialog_ViewBinding(PrivacyDialog target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        target.tvFirst = Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'tvFirst'", TextView.class);
        target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
        target.tvLast = Utils.findRequiredViewAsType(source, R.id.tv_last, "field 'tvLast'", TextView.class);
        target.reject = Utils.findRequiredViewAsType(source, R.id.reject, "field 'reject'", TextView.class);
        target.agree = Utils.findRequiredViewAsType(source, R.id.agree, "field 'agree'", TextView.class);
    }

    @Override
    public void unbind() {
        PrivacyDialog target = this.target;
        // A null target means unbind already ran, so a second call throws instead of silently
        // doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Only fields are cleared here, because this binding attaches no listeners.
        target.title = null;
        target.content = null;
        target.tvFirst = null;
        target.tvSecond = null;
        target.tvLast = null;
        target.reject = null;
        target.agree = null;
    }
}
