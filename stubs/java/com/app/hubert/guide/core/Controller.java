// Stand-in for the NewbieGuide library: shows the first guide page over the activity content and removes it.
package com.app.hubert.guide.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.hubert.guide.model.GuidePage;

public class Controller {
    private final Builder builder;
    private View guideView;

    Controller(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        if (guideView != null || builder.pages.isEmpty()) {
            return;
        }
        GuidePage page = builder.pages.get(0);
        ViewGroup content = builder.activity.findViewById(android.R.id.content);
        guideView = LayoutInflater.from(builder.activity).inflate(page.getLayoutRes(), content, false);
        if (page.isEverywhereCancelable()) {
            guideView.setOnClickListener(v -> remove());
        } else {
            guideView.setClickable(true);
        }
        content.addView(guideView);
        if (page.getOnLayoutInflatedListener() != null) {
            page.getOnLayoutInflatedListener().onLayoutInflated(guideView, this);
        }
        if (builder.listener != null) {
            builder.listener.onShowed(this);
        }
    }

    public void remove() {
        if (guideView == null) {
            return;
        }
        ((ViewGroup) guideView.getParent()).removeView(guideView);
        guideView = null;
        if (builder.listener != null) {
            builder.listener.onRemoved(this);
        }
    }
}
