/*
 * Binds the views of a PIRScheduleActivity layout into the activity's fields and wires three click
 * handlers, using ButterKnife's lookup helpers. The constructor finds each view by id under the
 * given root and casts it to the field's type. It stores the view on the activity. Clickable views
 * are also kept in this object's own fields, so unbind can detach their listeners later. Binding
 * happens in the constructor and unbind may then run exactly once, since a second call throws.
 */
package com.bravora.modulemain.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;

public class PIRScheduleActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, so it also serves as the flag that the bindings are
     * still live.
     */
    private PIRScheduleActivity target;

    /**
     * These views are held only so unbind can remove their listeners. The back frame has no
     * activity field, so commonTitleBackFlView is its sole reference here.
     */
    private View commonTitleRightFlView;
    private View recordTimeRlView;
    private View commonTitleBackFlView;

    @UiThread
    public PIRScheduleActivity_ViewBinding(PIRScheduleActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set or the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PIRScheduleActivity_ViewBinding(final PIRScheduleActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws IllegalStateException naming the field when the id is absent.
        // The typed variant also throws if the view found is of another class.
        target.mCommonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'mCommonTitleTv'", TextView.class);
        target.mCommonTitleRightTv = Utils.findRequiredViewAsType(source, R.id.common_title_right_tv, "field 'mCommonTitleRightTv'", TextView.class);
        // The description names both the field and the handler, so a failure message points at
        // both bindings that depend on this id.
        view = Utils.findRequiredView(source, R.id.common_title_right_fl, "field 'mCommonTitleRightFl' and method 'onCompleteClicked'");
        target.mCommonTitleRightFl = Utils.castView(view, R.id.common_title_right_fl, "field 'mCommonTitleRightFl'", FrameLayout.class);
        commonTitleRightFlView = view;
        // The debouncing listener drops further clicks until the re-enable step it posts to the
        // main thread has run, so a quick double tap calls onCompleteClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCompleteClicked();
            }
        });
        target.mPrompt1Tv = Utils.findRequiredViewAsType(source, R.id.prompt1_tv, "field 'mPrompt1Tv'", TextView.class);
        target.mPrompt2Tv = Utils.findRequiredViewAsType(source, R.id.prompt2_tv, "field 'mPrompt2Tv'", TextView.class);
        target.mHourRecyclerView = Utils.findRequiredViewAsType(source, R.id.hour_indicate_rv, "field 'mHourRecyclerView'", JARecyclerView.class);
        target.mDayRecyclerView = Utils.findRequiredViewAsType(source, R.id.day_indicate_rv, "field 'mDayRecyclerView'", JARecyclerView.class);
        view = Utils.findRequiredView(source, R.id.record_time_rl, "field 'mRecordTimeRl' and method 'onRecordTimeClicked'");
        target.mRecordTimeRl = Utils.castView(view, R.id.record_time_rl, "field 'mRecordTimeRl'", RelativeLayout.class);
        recordTimeRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRecordTimeClicked();
            }
        });
        target.mRecordTimeTv = Utils.findRequiredViewAsType(source, R.id.record_time_tv, "field 'mRecordTimeTv'", TextView.class);
        // The back frame is bound for its click only, and no activity field receives it.
        view = Utils.findRequiredView(source, R.id.common_title_back_fl, "method 'onBackClicked'");
        commonTitleBackFlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PIRScheduleActivity target = this.target;
        // Rejects a second unbind. Because target is cleared before anything else, any later call
        // reaches this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, code in the activity that touches these fields gets null instead of a view
        // from the released hierarchy.
        target.mCommonTitleTv = null;
        target.mCommonTitleRightTv = null;
        target.mCommonTitleRightFl = null;
        target.mPrompt1Tv = null;
        target.mPrompt2Tv = null;
        target.mHourRecyclerView = null;
        target.mDayRecyclerView = null;
        target.mRecordTimeRl = null;
        target.mRecordTimeTv = null;

        // Each anonymous listener captures the activity, so removing them stops these views from
        // keeping it reachable.
        commonTitleRightFlView.setOnClickListener(null);
        commonTitleRightFlView = null;
        recordTimeRlView.setOnClickListener(null);
        recordTimeRlView = null;
        commonTitleBackFlView.setOnClickListener(null);
        commonTitleBackFlView = null;
    }
}
