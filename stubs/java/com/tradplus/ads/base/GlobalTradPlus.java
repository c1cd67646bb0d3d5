// Stand-in for the TradPlus ad SDK (com.tradplus.ads, not served by the registry): holder of the current context.
package com.tradplus.ads.base;

import android.content.Context;

public class GlobalTradPlus {

    private static final GlobalTradPlus INSTANCE = new GlobalTradPlus();
    private Context mContext;

    public static GlobalTradPlus getInstance() {
        return INSTANCE;
    }

    public void refreshContext(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }
}
