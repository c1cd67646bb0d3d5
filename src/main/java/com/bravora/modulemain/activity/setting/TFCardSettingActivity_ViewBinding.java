/*
 * Binds a TFCardSettingActivity's swipe-refresh layout, list and a title frame into its fields.
 * Clicks on the title's back frame go to onClickBack, which receives the clicked view. Only that
 * one clicked view is held here, for unbind to remove its listener.
 */
package com.bravora.modulemain.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.modulemain.R;

public class TFCardSettingActivity_ViewBinding implements Unbinder {
    private TFCardSettingActivity target;

    private View commonTitleBackFlView;

    @UiThread
    public TFCardSettingActivity_ViewBinding(TFCardSettingActivity target) {
        // Uses the window's decor view as root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TFCardSettingActivity_ViewBinding(final TFCardSettingActivity target, View source) {
        this.target = target;

        View view;
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        // mBackFl receives the frame at common_title_right_fl. The click handler below is attached
        // to a different id, common_title_back_fl.
        target.mBackFl = Utils.findRequiredViewAsType(source, R.id.common_title_right_fl, "field 'mBackFl'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.common_title_back_fl, "method 'onClickBack'");
        commonTitleBackFlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBack(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TFCardSettingActivity target = this.target;
        // A second unbind throws here, since target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mRecyclerView = null;
        target.mBackFl = null;

        // Drops the listener that captured the activity before releasing the view.
        commonTitleBackFlView.setOnClickListener(null);
        commonTitleBackFlView = null;
    }
}
