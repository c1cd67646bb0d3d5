/*
 * Connects a RecordScheduleActivity screen: it finds the title bar, a list and two action labels
 * by id and stores them in the activity's fields. It routes clicks on five views to the activity's
 * back, cancel, edit, add and delete handlers. Each clicked view is also held here so unbind can
 * strip its listener. Construction happens on the UI thread, then unbind runs a single time, after
 * which this object holds nothing.
 */
package com.bravora.modulemain.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.commonutils.weight.JARecyclerView;
import com.bravora.modulemain.R;

public class RecordScheduleActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled first in unbind, so it doubles as the already-unbound
     * flag.
     */
    private RecordScheduleActivity target;

    /**
     * Kept only for unbind; one per view that received a click listener below.
     */
    private View commonTitleBackFlView;
    private View commonTitleLeftFlView;
    private View commonTitleRightFlView;
    private View operateTvView;
    private View deleteTvView;

    @UiThread
    public RecordScheduleActivity_ViewBinding(RecordScheduleActivity target) {
        // Searches from the decor view, so setContentView must have run before this constructor.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecordScheduleActivity_ViewBinding(final RecordScheduleActivity target, View source) {
        this.target = target;

        View view;
        // Views that need both a field and a listener are fetched untyped first, then cast. A view
        // of the wrong class makes castView throw IllegalStateException naming the field.
        view = Utils.findRequiredView(source, R.id.common_title_back_fl, "field 'mCommonTitleBackFl' and method 'onBackClicked'");
        target.mCommonTitleBackFl = Utils.castView(view, R.id.common_title_back_fl, "field 'mCommonTitleBackFl'", FrameLayout.class);
        commonTitleBackFlView = view;
        // Debounced: once a click is handled, further clicks are ignored until the main thread
        // re-enables them, so onBackClicked does not run twice for one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClicked();
            }
        });
        target.mCommonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'mCommonTitleTv'", TextView.class);
        target.mCommonTitleLeftTv = Utils.findRequiredViewAsType(source, R.id.common_title_left_tv, "field 'mCommonTitleLeftTv'", TextView.class);
        // The left title frame sends clicks to onCancelClicked.
        view = Utils.findRequiredView(source, R.id.common_title_left_fl, "field 'mCommonTitleLeftFl' and method 'onCancelClicked'");
        target.mCommonTitleLeftFl = Utils.castView(view, R.id.common_title_left_fl, "field 'mCommonTitleLeftFl'", FrameLayout.class);
        commonTitleLeftFlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancelClicked();
            }
        });
        target.mCommonTitleRightTv = Utils.findRequiredViewAsType(source, R.id.common_title_right_tv, "field 'mCommonTitleRightTv'", TextView.class);
        // The right title frame sends clicks to onEditClicked.
        view = Utils.findRequiredView(source, R.id.common_title_right_fl, "field 'mCommonTitleRightFl' and method 'onEditClicked'");
        target.mCommonTitleRightFl = Utils.castView(view, R.id.common_title_right_fl, "field 'mCommonTitleRightFl'", FrameLayout.class);
        commonTitleRightFlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEditClicked();
            }
        });
        // The cast is to the app's JARecyclerView, so the layout must use that class at this id or
        // the lookup throws.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.schedule_list_rv, "field 'mRecyclerView'", JARecyclerView.class);
        // The operate label both fills mOperateTv and calls onAddClicked when clicked.
        view = Utils.findRequiredView(source, R.id.operate_tv, "field 'mOperateTv' and method 'onAddClicked'");
        target.mOperateTv = Utils.castView(view, R.id.operate_tv, "field 'mOperateTv'", TextView.class);
        operateTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddClicked();
            }
        });
        // The delete label is handled like the operate label, calling onDeleteClicked.
        view = Utils.findRequiredView(source, R.id.delete_tv, "field 'mDeleteTv' and method 'onDeleteClicked'");
        target.mDeleteTv = Utils.castView(view, R.id.delete_tv, "field 'mDeleteTv'", TextView.class);
        deleteTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDeleteClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RecordScheduleActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means a failure partway through still leaves later
        // unbind calls rejected.
        this.target = null;

        // Nulls every activity field set in the constructor, in the same order they were bound.
        target.mCommonTitleBackFl = null;
        target.mCommonTitleTv = null;
        target.mCommonTitleLeftTv = null;
        target.mCommonTitleLeftFl = null;
        target.mCommonTitleRightTv = null;
        target.mCommonTitleRightFl = null;
        target.mRecyclerView = null;
        target.mOperateTv = null;
        target.mDeleteTv = null;

        // Every listener captured the activity, so each is detached before its view reference is
        // dropped.
        commonTitleBackFlView.setOnClickListener(null);
        commonTitleBackFlView = null;
        commonTitleLeftFlView.setOnClickListener(null);
        commonTitleLeftFlView = null;
        commonTitleRightFlView.setOnClickListener(null);
        commonTitleRightFlView = null;
        operateTvView.setOnClickListener(null);
        operateTvView = null;
        deleteTvView.setOnClickListener(null);
        deleteTvView = null;
    }
}
