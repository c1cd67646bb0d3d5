// Stand-in for the TradPlus ad SDK (com.tradplus.ads, not served by the registry): native ad renderer: the app builds the layout and names its parts.
package com.tradplus.ads.open.nativead;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public abstract class TPNativeAdRender {

    private final Map<String, View> mViews = new HashMap<>();

    public abstract ViewGroup createAdLayoutView();

    public void setImageView(ImageView view, boolean click) {
        mViews.put("image", view);
    }

    public void setTitleView(TextView view, boolean click) {
        mViews.put("title", view);
    }

    public void setSubTitleView(TextView view, boolean click) {
        mViews.put("subTitle", view);
    }

    public void setCallToActionView(TextView view, boolean click) {
        mViews.put("callToAction", view);
    }

    public void setIconView(ImageView view, boolean click) {
        mViews.put("icon", view);
    }

    public void setAdChoicesContainer(FrameLayout view, boolean click) {
        mViews.put("adChoices", view);
    }

    public Map<String, View> getRenderViews() {
        return mViews;
    }
}
