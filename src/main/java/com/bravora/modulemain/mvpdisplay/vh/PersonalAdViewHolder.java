/*
 * Shows a personal-centre ad inside a RecyclerView row and logs at most one impression event per
 * visible period. Binding styles the row's frame by item type, then asks the ad service for the
 * ad. When the ad hands back its view, that view replaces the frame's children. A fragment
 * lifecycle observer reloads the ad on resume and clears the impression flag on pause, so the next
 * resume or attach can log again.
 */
package com.bravora.modulemain.mvpdisplay.vh;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.nordatra.base.utils.view.DisplayUtil;
import com.dalvafen.bussiness.ad.ADService;
import com.dalvafen.bussiness.ad.ADTYPE;
import com.dalvafen.bussiness.ad.IAD;
import com.dalvafen.bussiness.ad.SimpleAdListener;
import com.dalvafen.http.log.StatLog;
import com.bravora.commonutils.utils.ViewUtil;
import com.bravora.modulemain.R;
import com.bravora.modulemain.adapter.X35PersonCentreAdapter;
import com.bravora.modulemain.databinding.MainItemX35PersonAdBinding;
import com.bravora.modulemain.mvpdisplay.fragment.X35PersonalCentreFragment;

import java.lang.ref.SoftReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The frame, fragment reference and impression flag are shared by the lifecycle observer, the
 * attach listener and the ad callbacks.
 */
public class PersonalAdViewHolder extends RecyclerView.ViewHolder {
    /**
     * Hosts the ad view; reportImpress treats a child count above zero as the ad being on screen.
     */
    FrameLayout mContainerFl;

    Context mContext;

    //防止多次上报
    AtomicBoolean mReportImpress = new AtomicBoolean(false);

    /**
     * Soft reference so the holder does not pin the fragment; reportImpress stops early once it
     * has been cleared.
     */
    SoftReference<X35PersonalCentreFragment> mFragmentRef;

    public PersonalAdViewHolder(MainItemX35PersonAdBinding itemView, X35PersonalCentreFragment mFragment) {
        super(itemView.getRoot());
        mContainerFl = itemView.adContainerFl;
        mContext = itemView.getRoot().getContext();
        mFragmentRef = new SoftReference<>(mFragment);

        // Each holder observes the fragment's lifecycle while its row is attached to the window.
        listenerLifecycle(mFragment);
    }

    /**
     * The observer is registered right away and again on each attach, and removed on detach, so a
     * detached row stops reloading on resume. LifecycleRegistry brings a newly added observer up
     * to the current state, so attaching while the fragment is resumed fires onResume at once.
     */
    private void listenerLifecycle(X35PersonalCentreFragment fragment) {
        DefaultLifecycleObserver observer = new DefaultLifecycleObserver() {
            @Override
            public void onResume(LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onResume(owner);
                // The ad is reloaded before logging; if the frame is still empty, reportImpress
                // logs nothing, and the attach callback logs once the view arrives.
                LoadOrRemoveAd();
                //曝光上报
                reportImpress();
            }

            @Override
            public void onPause(LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onResume(owner);
                //如果页面不可见，则广告重新上报
                mReportImpress.set(false);
            }
        };
        fragment.getLifecycle().addObserver(observer);
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                fragment.getLifecycle().addObserver(observer);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                fragment.getLifecycle().removeObserver(observer);
            }
        });
    }

    /**
     * 上报广告的曝光
     */
    private void reportImpress(){
        // Guard for a missing or cleared fragment reference.
        if (mFragmentRef == null || mFragmentRef.get() == null){
            return;
        }
        X35PersonalCentreFragment fragment = mFragmentRef.get();
        // Logs only while the fragment is resumed and an ad view is in the frame.
        if (fragment.isResumed() && mContainerFl.getChildCount() > 0){
            // Once set, further calls log nothing until onPause clears the flag.
            if (!mReportImpress.get()) {
                new StatLog("ad_impression")
                        .putStatItem("ADType", "抖音电商入口")
                        .putStatItem("ad_location","个人中心")
                        .putStatItem("screen_orientation",0)
                        .upload();
                mReportImpress.set(true);
            }
        }
    }

    /**
     * Item type picks the rounded shape and spacing: 0 top, 1 middle, 2 bottom, 3 single. At
     * density 3, 16dp gives 48 px of margin and 7.5dp gives 22.5, cast to 22 px of padding. Other
     * types keep whatever a recycled row last had.
     */
    private void handleItemBackground(X35PersonCentreAdapter.PersonItem item) {

        int margin = (int) DisplayUtil.dp2px(mContainerFl.getContext(), 16);
        int padding = (int) DisplayUtil.dp2px(mContainerFl.getContext(), 7.5f);

        // The existing params object is mutated in place, which assumes the parent supplies
        // margin-capable params.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mContainerFl.getLayoutParams();

        switch (item.getItemType()) {
            case 3:
                Drawable drawable = ResourcesCompat.getDrawable(mContainerFl.getResources(), R.drawable.main_item_x35_single_shape, null);
                mContainerFl.setBackground(drawable);

                layoutParams.topMargin = margin;
                layoutParams.bottomMargin = margin;
                mContainerFl.setPaddingRelative(0, padding, 0, padding);
                break;
            case 0:
                drawable = ResourcesCompat.getDrawable(mContainerFl.getResources(), R.drawable.main_item_x35_top_shape, null);
                mContainerFl.setBackground(drawable);

                layoutParams.topMargin = margin;
                layoutParams.bottomMargin = 0;
                mContainerFl.setPaddingRelative(0, padding, 0, 0);
                break;
            case 1:
                drawable = ResourcesCompat.getDrawable(mContainerFl.getResources(), R.drawable.main_item_x35_middle_shape, null);
                mContainerFl.setBackground(drawable);

                layoutParams.topMargin = 0;
                layoutParams.bottomMargin = 0;
                mContainerFl.setPaddingRelative(0,0, 0, 0);
                break;
            case 2:
                drawable = ResourcesCompat.getDrawable(mContainerFl.getResources(), R.drawable.main_item_x35_bottom_shape, null);
                mContainerFl.setBackground(drawable);

                layoutParams.topMargin = 0;
                layoutParams.bottomMargin = margin;
                mContainerFl.setPaddingRelative(0,0, 0, padding);
                break;
        }
    }

    /**
     * Runs on each bind: background first, then an ad load that may replace the frame's content.
     */
    public void handleItemBind(X35PersonCentreAdapter.PersonItem item) {
        handleItemBackground(item);
        LoadOrRemoveAd();
    }

    private void LoadOrRemoveAd() {
        // A null service result leaves the frame as it was.
        IAD personCenterAd = ADService.obtain(mContext, ADTYPE.PERSONAL_CENTER_AD);
        if (personCenterAd == null) {
            return;
        }
        // When loading or showing is not allowed, the frame is emptied, so a recycled row drops
        // any old ad.
        if (!personCenterAd.allowLoad() || !personCenterAd.allowShow()) {
            if (mContainerFl != null) {
                mContainerFl.removeAllViews();
            }
            return;
        }

        // The listener is installed before load so the ready and attach callbacks are in place.
        personCenterAd.setAdListener(new SimpleAdListener() {
            @Override
            public void onAdReady() {
                // Display is requested only after the ad reports it is ready.
                personCenterAd.show();
            }

            @Override
            public void onAttachView(Object... infos) {
                // An empty payload carries no view to attach.
                if (infos == null || infos.length == 0){
                    return;
                }

                if (infos[0] instanceof View && mContainerFl != null) {
                    View view = (View) infos[0];
                    // The view goes through removeFromParent before it is added, because addView
                    // throws for a view that still has a parent.
                    ViewUtil.removeFromParent(view);
                    mContainerFl.removeAllViews();
                    mContainerFl.addView(view);

                    //曝光上报
                    reportImpress();
                }
            }
        });
        // Starts the load; the results arrive through the listener above.
        personCenterAd.load();
    }

}
