/*
 * Renders TradPlus native ads into a banner layout and shows the ad source name in the layout's
 * ad-choice text view. TPBannerAd pushes the name through postAdSourceName. The inner holder keeps
 * the last name and forwards it to a callback bound to the most recently created layout. Because
 * the name can arrive before the view is on screen, the text view also re-reads the stored name
 * each time it attaches.
 */
package com.nordatra.ad.tradplus.banner;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordatra.ad.tradplus.R;
import com.nordatra.base.log.JALog;
import com.tradplus.ads.open.nativead.TPNativeAdRender;
import com.bravora.commonutils.utils.ViewUtil;

public class NativeBannerRender extends TPNativeAdRender {

    private final String TAG = "TPBannerAd_render";
    private final Context context;
    /**
     * Holds the latest ad source name and the callback for the current layout. It is shared by
     * every layout this renderer creates.
     */
    private final ViscosityObserver adSourceNameObserver = new ViscosityObserver();

    private interface Observer {
        void getAdSourceName(String adSourceName);
    }

    public void postAdSourceName(String name) {
        adSourceNameObserver.postAdSourceName(name);
    }

    /**
     * Stores each posted name even when no observer is set, so a reader that arrives later can
     * still pick it up.
     */
    private static class ViscosityObserver {
        String adSourceName;
        Observer observer;

        public void postAdSourceName(String name) {
            adSourceName = name;
            if (observer != null) {
                observer.getAdSourceName(adSourceName);
            }
        }

        public void setObserver(Observer observer) {
            this.observer = observer;
        }
    }

    public NativeBannerRender(Context context) {
        this.context = context;
    }

    @Override
    public ViewGroup createAdLayoutView() {
        // Without a context no layout can be inflated, so null is returned.
        if (this.context == null) {
            return null;
        }
        JALog.d(TAG, () ->"createAdLayoutView");
        final ViewGroup adLayout = (ViewGroup) ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.tp_native_banner_ad_unit, null);
        adLayout.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            // Children are removed only on a detach that follows an attach, which empties the
            // layout once it has left the window.
            private boolean alreadyAttached = false;
            @Override
            public void onViewAttachedToWindow(View v) {
                alreadyAttached = true;
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (alreadyAttached) {
                    adLayout.removeAllViews();
                }
            }
        });
        setImageView((ImageView) adLayout.findViewById(R.id.tp_mopub_native_main_image), true);
        setTitleView((TextView) adLayout.findViewById(R.id.tp_native_title), true);
        setSubTitleView((TextView) adLayout.findViewById(R.id.tp_native_text), true);
        setCallToActionView((TextView) adLayout.findViewById(R.id.tp_native_cta_btn), true);
        setIconView((ImageView) adLayout.findViewById(R.id.tp_native_icon_image), true);
        TextView originalTv = (TextView) adLayout.findViewById(R.id.tp_native_ad_choice);
        // Each call replaces the observer, so only the newest layout's text view receives pushed
        // names. Updates are switched to the main thread, and a null or empty name hides the text
        // view.
        adSourceNameObserver.setObserver(name -> ViewUtil.switchMainThread( () -> {
            if (!TextUtils.isEmpty(name)) {
                originalTv.setText(name);
            } else {
                originalTv.setVisibility(View.GONE);
            }
        }));
        originalTv.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Covers names posted before the view attached. An empty stored name leaves the
                // current text unchanged.
                if (!TextUtils.isEmpty(adSourceNameObserver.adSourceName)) {
                    originalTv.setText(adSourceNameObserver.adSourceName);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {

            }
        });
        setAdChoicesContainer((FrameLayout) adLayout.findViewById(R.id.tp_ad_choices_container), false);
        return adLayout;
    }


}
