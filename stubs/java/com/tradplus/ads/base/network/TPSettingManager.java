// Stand-in for the TradPlus ad SDK (com.tradplus.ads, not served by the registry): global settings.
package com.tradplus.ads.base.network;

public class TPSettingManager {

    private static final TPSettingManager INSTANCE = new TPSettingManager();
    private boolean mCloseAutoload;

    public static TPSettingManager getInstance() {
        return INSTANCE;
    }

    public void setGlobalCloseAutoload(boolean close) {
        mCloseAutoload = close;
    }

    public boolean isGlobalCloseAutoload() {
        return mCloseAutoload;
    }
}
